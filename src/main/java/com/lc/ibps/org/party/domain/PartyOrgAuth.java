package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthDao;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Service;

/**
 * 分级管理员 领域对象
 */
@Service
public class PartyOrgAuth extends AbstractDomain<String, PartyOrgAuthPo> {
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyOrgAuthPo> getInternalDao() {
		return AppUtil.getBean(PartyOrgAuthDao.class);
	}

	@Override
	protected IQueryDao<String, PartyOrgAuthPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyOrgAuthQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
