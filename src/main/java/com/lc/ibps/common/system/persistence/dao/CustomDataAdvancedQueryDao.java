/*
 * Write DAO for advanced query settings keyed by String ids, adding nothing to IDao.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

public interface CustomDataAdvancedQueryDao extends IDao<String, CustomDataAdvancedQueryPo> {
}
