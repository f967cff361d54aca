package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * Read DAO for application rows keyed by a String id; it adds nothing to IQueryDao.
 */
public interface AuthAppQueryDao extends IQueryDao<String, AuthAppPo> {
}
