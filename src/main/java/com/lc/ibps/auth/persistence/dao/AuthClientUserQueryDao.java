package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientUserPo;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

/**
 * Read-only DAO for client user rows keyed by a String id; it adds nothing to IQueryDao.
 */
public interface AuthClientUserQueryDao extends IQueryDao<String, AuthClientUserPo> {
}
