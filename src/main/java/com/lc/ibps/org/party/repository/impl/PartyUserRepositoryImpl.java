/*
 * Stores party users through AbstractRepository, reading through the DAO from getQueryDao and
 * wrapping rows in PartyUser via newInstance. Its one addition fetches a user record by account
 * through a named single-row query.
 */
package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserRepositoryImpl extends AbstractRepository<String, PartyUserPo, PartyUser> implements PartyUserRepository {
	@Resource
	private PartyUserQueryDao partyUserQueryDao;

	@Override
	protected Class<PartyUserPo> getPoClass() {
		return PartyUserPo.class;
	}

	@Override
	protected IQueryDao<String, PartyUserPo> getQueryDao() {
		return partyUserQueryDao;
	}

	@Override
	public PartyUser newInstance() {
		return newInstance(new PartyUserPo());
	}

	@Override
	public PartyUser newInstance(PartyUserPo po) {
		PartyUser domain = new PartyUser();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public PartyUserPo getByAccount(String account) {
		// The account string itself is the whole query parameter, with no parameter map.
		return partyUserQueryDao.getByKey("getByAccount", account);
	}
}
