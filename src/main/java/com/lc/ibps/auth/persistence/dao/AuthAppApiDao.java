package com.lc.ibps.auth.persistence.dao;

import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * Write DAO for application API rows keyed by a String id; it adds nothing.
 */
public interface AuthAppApiDao extends IDao<String, AuthAppApiPo> {
}
