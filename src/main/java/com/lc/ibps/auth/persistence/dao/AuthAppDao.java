package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write DAO for application rows keyed by a String id; it adds nothing.
 */
public interface AuthAppDao extends IDao<String, AuthAppPo> {
}
