/*
 * Spring repository bean that gives PartyUniquePo the MyBatis query DAO base and adds nothing
 * beyond the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUniqueQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUniquePo> implements PartyUniqueQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyUniquePo changes this string for both DAOs of the entity at
		// once.
		return PartyUniquePo.class.getName();
	}
}
