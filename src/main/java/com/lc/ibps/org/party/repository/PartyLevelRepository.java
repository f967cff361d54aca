/*
 * Repository for levels that lists them by type, fetches one by type and number, and guards
 * deletion and duplicate type-level pairs by throwing.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyLevel;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import java.util.List;

public interface PartyLevelRepository extends IRepository<String, PartyLevelPo, PartyLevel> {
	List<PartyLevelPo> findByType(String type);

	/**
	 * 有组织或岗位引用其中一个等级时抛出异常
	 */
	void canDelete(String[] aryIds);

	PartyLevelPo getByTypeAndLevel(String partyType, Integer level);

	/**
	 * 该类型的该级已被另一个等级占用时抛出异常
	 */
	void isLevelTypeExits(String id, Integer level, String type);
}
