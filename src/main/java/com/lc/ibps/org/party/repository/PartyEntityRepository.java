package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

public interface PartyEntityRepository extends IRepository<String, PartyEntityPo, PartyEntity> {
	PartyEntityPo getByAliasPartyType(String alias, String type);
}
