/*
 * Read DAO for services; ServiceRepositoryImpl runs its lookups through it.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

public interface ServiceQueryDao extends IQueryDao<String, ServicePo> {
}
