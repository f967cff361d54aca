/*
 * Read DAO for advanced query settings keyed by String ids, adding no queries beyond IQueryDao.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;

public interface CustomDataAdvancedQueryQueryDao extends IQueryDao<String, CustomDataAdvancedQueryPo> {
}
