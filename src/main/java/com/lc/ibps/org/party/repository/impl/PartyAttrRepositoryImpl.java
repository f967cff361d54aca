package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;
import com.lc.ibps.org.party.repository.PartyAttrRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrRepositoryImpl extends AbstractRepository<String, PartyAttrPo, PartyAttr> implements PartyAttrRepository {
	@Resource
	private PartyAttrQueryDao partyAttrQueryDao;

	@Override
	protected Class<PartyAttrPo> getPoClass() {
		return PartyAttrPo.class;
	}

	@Override
	protected IQueryDao<String, PartyAttrPo> getQueryDao() {
		return partyAttrQueryDao;
	}

	@Override
	public PartyAttr newInstance() {
		return newInstance(new PartyAttrPo());
	}

	@Override
	public PartyAttr newInstance(PartyAttrPo po) {
		PartyAttr domain = new PartyAttr();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
