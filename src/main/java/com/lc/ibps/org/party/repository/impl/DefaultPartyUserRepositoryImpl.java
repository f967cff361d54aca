package com.lc.ibps.org.party.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.org.party.repository.DefaultPartyUserRepository;

import javax.annotation.Resource;

import org.springframework.stereotype.Repository;

@Repository
public class DefaultPartyUserRepositoryImpl extends AbstractRepository<String, DefaultPartyUserPo, PartyUser> implements DefaultPartyUserRepository {
	@Resource
	private DefaultPartyUserQueryDao defaultPartyUserQueryDao;

	@Override
	protected Class<DefaultPartyUserPo> getPoClass() {
		return DefaultPartyUserPo.class;
	}

	@Override
	protected IQueryDao<String, DefaultPartyUserPo> getQueryDao() {
		return defaultPartyUserQueryDao;
	}

	@Override
	public PartyUser newInstance() {
		return newInstance(new DefaultPartyUserPo());
	}

	@Override
	public PartyUser newInstance(DefaultPartyUserPo po) {
		PartyUser domain = new PartyUser();
		domain.setData(po);
		return domain;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.party";
	}

	@Override
	public DefaultPartyUserPo getByMobile(String mobile) {
		return defaultPartyUserQueryDao.getByKey("getByMobile", mobile);
	}

	@Override
	public DefaultPartyUserPo getByEmail(String email) {
		return defaultPartyUserQueryDao.getByKey("getByEmail", email);
	}

	@Override
	public DefaultPartyUserPo getByAccount(String account) {
		return defaultPartyUserQueryDao.getByKey("getByAccount", account);
	}
}
