package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityRepositoryImpl extends AbstractRepository<String, PartyEntityPo, PartyEntity> implements PartyEntityRepository {
	@Resource
	private PartyEntityQueryDao partyEntityQueryDao;

	@Override
	protected Class<PartyEntityPo> getPoClass() {
		return PartyEntityPo.class;
	}

	@Override
	protected IQueryDao<String, PartyEntityPo> getQueryDao() {
		return partyEntityQueryDao;
	}

	@Override
	public PartyEntity newInstance() {
		return newInstance(new PartyEntityPo());
	}

	@Override
	public PartyEntity newInstance(PartyEntityPo po) {
		PartyEntity domain = new PartyEntity();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public PartyEntityPo getByAliasPartyType(String alias, String type) {
		return partyEntityQueryDao.getByKey("getByAliasPartyType", b().a("alias", alias).a("partyType", type).p());
	}
}
