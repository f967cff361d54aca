package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Service;

/**
 * 用户组 领域对象
 */
@Service
public class PartyGroup extends AbstractDomain<String, PartyGroupPo> {
	@Override
	protected void init() {
	}

	@Override
	protected IDao<String, PartyGroupPo> getInternalDao() {
		return AppUtil.getBean(PartyGroupDao.class);
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getInternalQueryDao() {
		return AppUtil.getBean(PartyGroupQueryDao.class);
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
