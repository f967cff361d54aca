package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

public interface PartyUserRepository extends IRepository<String, PartyUserPo, PartyUser> {
	/**
	 * 此账号的用户，没有时为null
	 */
	PartyUserPo getByAccount(String account);
}
