/*
 * Read DAO for news rights, adding nothing to IQueryDao; NewsRights gets it through AppUtil.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

public interface NewsRightsQueryDao extends IQueryDao<String, NewsRightsPo> {
}
