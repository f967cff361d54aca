/*
 * Spring repository bean that gives PartyEntityPo the shared MyBatis DAO base and supplies only
 * its statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEntityDao;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEntityDaoImpl extends MyBatisDaoImpl<String, PartyEntityPo> implements PartyEntityDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyEntityQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyEntityPo.class.getName();
	}
}
