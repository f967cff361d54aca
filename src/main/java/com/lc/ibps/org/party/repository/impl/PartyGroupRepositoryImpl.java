package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyGroup;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;
import com.lc.ibps.org.party.repository.PartyGroupRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupRepositoryImpl extends AbstractRepository<String, PartyGroupPo, PartyGroup> implements PartyGroupRepository {
	@Resource
	private PartyGroupQueryDao partyGroupQueryDao;

	@Override
	protected Class<PartyGroupPo> getPoClass() {
		return PartyGroupPo.class;
	}

	@Override
	protected IQueryDao<String, PartyGroupPo> getQueryDao() {
		return partyGroupQueryDao;
	}

	@Override
	public PartyGroup newInstance() {
		return newInstance(new PartyGroupPo());
	}

	@Override
	public PartyGroup newInstance(PartyGroupPo po) {
		PartyGroup domain = new PartyGroup();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
