/*
 * Read-only DAO contract for categories keyed by string id.
 */
package com.lc.ibps.common.cat.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.cat.persistence.entity.CategoryPo;

public interface CategoryQueryDao extends IQueryDao<String, CategoryPo> {
}
