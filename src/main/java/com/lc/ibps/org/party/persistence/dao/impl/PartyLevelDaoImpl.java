/*
 * Spring repository bean that gives PartyLevelPo the shared MyBatis DAO base and supplies only its
 * statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyLevelDao;
import com.lc.ibps.org.party.persistence.entity.PartyLevelPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyLevelDaoImpl extends MyBatisDaoImpl<String, PartyLevelPo> implements PartyLevelDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyLevelQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyLevelPo.class.getName();
	}
}
