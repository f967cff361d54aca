/*
 * Repository contract for API invocations; it returns AuthApiInvoke domain objects over
 * AuthApiInvokePo rows and adds no members.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApiInvoke;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthApiInvokeRepository extends IRepository<String, AuthApiInvokePo, AuthApiInvoke> {
}
