/*
 * Repository for user rows that adds a single lookup by account string.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyUser;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

public interface PartyUserRepository extends IRepository<String, PartyUserPo, PartyUser> {
	PartyUserPo getByAccount(String account);
}
