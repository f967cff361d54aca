package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

public interface PartyAttrRepository extends IRepository<String, PartyAttrPo, PartyAttr> {
}
