/*
 * Spring repository bean that gives PartyEntityPo the MyBatis query DAO base and adds nothing
 * beyond the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEntityPo> implements PartyEntityQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyEntityPo changes this string for both DAOs of the entity at
		// once.
		return PartyEntityPo.class.getName();
	}
}
