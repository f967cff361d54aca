/*
 * Write DAO for rights grants keyed by String ids, adding nothing to IDao.
 */
package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

public interface RightsDefDao extends IDao<String, RightsDefPo> {
}
