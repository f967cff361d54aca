/*
 * Read DAO for rights grants; RightsDefRepositoryImpl runs its finders through it.
 */
package com.lc.ibps.common.rights.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

public interface RightsDefQueryDao extends IQueryDao<String, RightsDefPo> {
}
