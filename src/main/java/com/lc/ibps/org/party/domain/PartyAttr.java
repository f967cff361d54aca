/*
 * Spring-managed domain object for PartyAttrPo rows: AbstractDomain does the work, and this class
 * only names its DAOs and the cache "ibps.party", which PartyEmployee also uses; init does
 * nothing.
 */
package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Service;

@Service
public class PartyAttr extends AbstractDomain<String, PartyAttrPo> {
	protected void init() {
	}

	/**
	 * The DAO beans are fetched from the application context on every call instead of being
	 * injected.
	 */
	protected IDao<String, PartyAttrPo> getInternalDao() {
		return AppUtil.getBean(PartyAttrDao.class);
	}

	protected IQueryDao<String, PartyAttrPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyAttrQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}
}
