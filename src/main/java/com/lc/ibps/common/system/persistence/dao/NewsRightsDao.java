/*
 * Write DAO for news rights keyed by String ids; NewsRights gets it through AppUtil.
 */
package com.lc.ibps.common.system.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

public interface NewsRightsDao extends IDao<String, NewsRightsPo> {
}
