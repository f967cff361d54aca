package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

public interface DefaultPartyUserRepository extends IRepository<String, DefaultPartyUserPo, PartyUser> {
	DefaultPartyUserPo getByMobile(String mobile);

	DefaultPartyUserPo getByEmail(String email);

	DefaultPartyUserPo getByAccount(String account);
}
