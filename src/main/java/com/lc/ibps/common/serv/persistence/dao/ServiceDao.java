/*
 * Write DAO for services keyed by String ids, adding nothing to IDao.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.serv.persistence.entity.ServicePo;

public interface ServiceDao extends IDao<String, ServicePo> {
}
