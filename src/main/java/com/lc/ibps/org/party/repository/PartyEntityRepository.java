/*
 * Repository for entity rows adding a lookup and a uniqueness check on the alias-plus-type pair,
 * so one alias can be reused across party types.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

public interface PartyEntityRepository extends IRepository<String, PartyEntityPo, PartyEntity> {
	PartyEntityPo getByAliasPartyType(String alias, String type);

	/**
	 * 别名已被同类型的另一参与者占用时抛出异常
	 */
	void isAliasExist(String id, String alias, String type);
}
