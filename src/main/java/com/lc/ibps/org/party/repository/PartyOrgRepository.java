package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.List;

public interface PartyOrgRepository extends IRepository<String, PartyOrgPo, PartyOrg> {
	List<PartyOrgPo> findByLevelIds(List<String> levelIds);
}
