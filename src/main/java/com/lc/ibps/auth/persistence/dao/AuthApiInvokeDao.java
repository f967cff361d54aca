package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write DAO for API invocation rows keyed by a String id; it adds nothing to IDao.
 */
public interface AuthApiInvokeDao extends IDao<String, AuthApiInvokePo> {
}
