/*
 * Spring-managed domain object for PartyRoleRightsPo rows: AbstractDomain does the work, and this
 * class only names its write and query DAOs and the cache "partyRoleRights"; init does nothing.
 */
package com.lc.ibps.org.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsDao;
import com.lc.ibps.org.persistence.dao.PartyRoleRightsQueryDao;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;

import org.springframework.stereotype.Service;

@Service
public class PartyRoleRights extends AbstractDomain<String, PartyRoleRightsPo> {
	protected void init() {
	}

	/**
	 * The DAO beans are fetched from the application context on every call instead of being
	 * injected.
	 */
	protected IDao<String, PartyRoleRightsPo> getInternalDao() {
		return AppUtil.getBean(PartyRoleRightsDao.class);
	}

	protected IQueryDao<String, PartyRoleRightsPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyRoleRightsQueryDao.class);
	}

	public String getInternalCacheName() {
		return "partyRoleRights";
	}
}
