/*
 * Spring repository bean that gives PartyUniquePo the shared MyBatis DAO base and supplies only
 * its statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUniqueDao;
import com.lc.ibps.org.party.persistence.entity.PartyUniquePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUniqueDaoImpl extends MyBatisDaoImpl<String, PartyUniquePo> implements PartyUniqueDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyUniqueQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyUniquePo.class.getName();
	}
}
