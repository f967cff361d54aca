/*
 * Write DAO for service events keyed by String ids, adding nothing to IDao.
 */
package com.lc.ibps.common.serv.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.serv.persistence.entity.EventPo;

public interface EventDao extends IDao<String, EventPo> {
}
