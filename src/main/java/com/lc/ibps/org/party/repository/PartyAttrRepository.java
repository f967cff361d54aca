/*
 * Repository for extended attributes adding two guards that report a violation by throwing rather
 * than by returning a value.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.org.party.domain.PartyAttr;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

public interface PartyAttrRepository extends IRepository<String, PartyAttrPo, PartyAttr> {

	/**
	 * 键已被另一属性占用时抛出异常
	 */
	void verify(String id, String key);

	/**
	 * 有参与者存了其中一个属性的值时抛出异常
	 */
	void canDelete(String[] ids);
}
