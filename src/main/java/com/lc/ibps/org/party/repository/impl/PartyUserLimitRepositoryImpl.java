/*
 * Stores PartyUserLimit records through AbstractRepository and adds no queries of its own. Reads
 * go through the DAO returned by getQueryDao, and each row is wrapped in a domain object by
 * newInstance. Its cache name is the same "ibps.party" name the other party repositories return.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUserLimit;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;
import com.lc.ibps.org.party.repository.PartyUserLimitRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitRepositoryImpl extends AbstractRepository<String, PartyUserLimitPo, PartyUserLimit> implements PartyUserLimitRepository {
	@Resource
	private PartyUserLimitQueryDao partyUserLimitQueryDao;

	@Override
	protected Class<PartyUserLimitPo> getPoClass() {
		return PartyUserLimitPo.class;
	}

	@Override
	protected IQueryDao<String, PartyUserLimitPo> getQueryDao() {
		return partyUserLimitQueryDao;
	}

	@Override
	public PartyUserLimit newInstance() {
		// Hands a fresh empty PO to the other overload, so every domain object is built one way.
		return newInstance(new PartyUserLimitPo());
	}

	@Override
	public PartyUserLimit newInstance(PartyUserLimitPo po) {
		PartyUserLimit domain = new PartyUserLimit();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}
}
