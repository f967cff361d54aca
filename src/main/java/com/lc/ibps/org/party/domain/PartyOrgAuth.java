/*
 * Handles the admin records that tie a user to an organization, by giving AbstractDomain the auth
 * DAO pair and the shared "ibps.party" cache. PartyOrg deletes these records by id through this
 * object when it removes an organization.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Service;

@Service
public class PartyOrgAuth extends AbstractDomain<String, PartyOrgAuthPo> {
	protected void init() {
	}

	protected IDao<String, PartyOrgAuthPo> getInternalDao() {
		return AppUtil.getBean(PartyOrgAuthDao.class);
	}

	protected IQueryDao<String, PartyOrgAuthPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyOrgAuthQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}
}
