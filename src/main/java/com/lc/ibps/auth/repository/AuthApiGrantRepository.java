/*
 * Repository contract for API grants; it returns AuthApiGrant domain objects over AuthApiGrantPo
 * rows and adds no members.
 */
package com.lc.ibps.auth.repository;

import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.repository.IRepository;

public interface AuthApiGrantRepository extends IRepository<String, AuthApiGrantPo, AuthApiGrant> {
}
