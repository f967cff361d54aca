package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Service;

@Service
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {
	protected void init() {
	}

	protected IDao<String, PartyGroupPo> getInternalDao() {
		return AppUtil.getBean(PartyGroupDao.class);
	}

	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyGroupQueryDao.class);
	}

	public String getInternalCacheName() {
		return "ibps.party";
	}
}
