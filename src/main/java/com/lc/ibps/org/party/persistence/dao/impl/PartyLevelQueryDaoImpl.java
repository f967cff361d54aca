/*
 * Spring repository bean that gives PartyLevelPo the MyBatis query DAO base and adds nothing
 * beyond the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyLevelQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyLevelPo> implements PartyLevelQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyLevelPo changes this string for both DAOs of the entity at once.
		return PartyLevelPo.class.getName();
	}
}
