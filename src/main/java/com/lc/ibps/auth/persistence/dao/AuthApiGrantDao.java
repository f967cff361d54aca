package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write DAO for API grant rows keyed by a String id; it adds nothing to IDao.
 */
public interface AuthApiGrantDao extends IDao<String, AuthApiGrantPo> {
}
