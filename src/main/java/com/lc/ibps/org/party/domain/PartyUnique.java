/*
 * Handles PartyUniquePo records by giving AbstractDomain's generic persistence and query logic the
 * matching DAO pair and the shared "ibps.party" cache; this object adds no rules of its own.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueDao;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import org.springframework.stereotype.Service;

@Service
public class PartyUnique extends AbstractDomain<String, PartyUniquePo> {
	protected void init() {
	}

	protected IDao<String, PartyUniquePo> getInternalDao() {
		return AppUtil.getBean(PartyUniqueDao.class);
	}

	protected IQueryDao<String, PartyUniquePo> getInternalQueryDao() {
		return AppUtil.getBean(PartyUniqueQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}
}
