/*
 * Domain object for one NewsRightsPo; it gives AbstractDomain its write and read DAOs by looking
 * them up from the Spring context on each call, so it needs no injection.
 */
package com.lc.ibps.common.system.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.system.persistence.dao.NewsRightsDao;
import com.lc.ibps.common.system.persistence.dao.NewsRightsQueryDao;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;

/**
 * 新闻权限隔离领域对象，由 NewsRightsRepository.newInstance 创建
 */
public class NewsRights extends AbstractDomain<String, NewsRightsPo> {
	/**
	 * No setup is needed, so init is left empty.
	 */
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, NewsRightsPo> getInternalDao() {
		// Fetched through AppUtil at each call, so the object works even when built with new
		// rather than by Spring.
		return AppUtil.getBean(NewsRightsDao.class);
	}

	@Override
	protected IQueryDao<String, NewsRightsPo> getInternalQueryDao() {
		// Same lookup as above, for the read side.
		return AppUtil.getBean(NewsRightsQueryDao.class);
	}
}
