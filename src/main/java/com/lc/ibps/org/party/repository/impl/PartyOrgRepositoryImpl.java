package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgRepositoryImpl extends AbstractRepository<String, PartyOrgPo, PartyOrg> implements PartyOrgRepository {
	@Resource
	private PartyOrgQueryDao partyOrgQueryDao;

	@Override
	protected Class<PartyOrgPo> getPoClass() {
		return PartyOrgPo.class;
	}

	@Override
	protected IQueryDao<String, PartyOrgPo> getQueryDao() {
		return partyOrgQueryDao;
	}

	@Override
	public PartyOrg newInstance() {
		return newInstance(new PartyOrgPo());
	}

	@Override
	public PartyOrg newInstance(PartyOrgPo po) {
		PartyOrg domain = new PartyOrg();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public List<PartyOrgPo> findByLevelIds(List<String> levelIds) {
		return findByKey("findByLevelIds", null, b().a("levelIds", levelIds).p());
	}
}
