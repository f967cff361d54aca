package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write DAO for client rows keyed by a String id; it adds nothing.
 */
public interface AuthClientDao extends IDao<String, AuthClientPo> {
}
