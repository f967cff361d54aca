/*
 * Read-query DAO contract for SubSystemPo rows, used by SubSystemRepositoryImpl for its counts and
 * finders.
 */
package com.lc.ibps.org.auth.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

public interface SubSystemQueryDao extends IQueryDao<String, SubSystemPo> {
}
