/*
 * Spring-managed domain object for PartyUserRightsPo rows: AbstractDomain does the work, and this
 * class only names its write and query DAOs and the cache "partyUserRights"; init does nothing.
 */
package com.lc.ibps.org.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.persistence.dao.PartyUserRightsDao;
import com.lc.ibps.org.persistence.dao.PartyUserRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;

import org.springframework.stereotype.Service;

@Service
public class PartyUserRights extends AbstractDomain<String, PartyUserRightsPo> {
	protected void init() {
	}

	/**
	 * The DAO beans are fetched from the application context on every call instead of being
	 * injected.
	 */
	protected IDao<String, PartyUserRightsPo> getInternalDao() {
		return AppUtil.getBean(PartyUserRightsDao.class);
	}

	protected IQueryDao<String, PartyUserRightsPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyUserRightsQueryDao.class);
	}

	public String getInternalCacheName() {
		return "partyUserRights";
	}
}
