/*
 * Spring repository bean that gives PartyPositionPo the shared MyBatis DAO base and supplies only
 * its statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyPositionDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionDaoImpl extends MyBatisDaoImpl<String, PartyPositionPo> implements PartyPositionDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyPositionQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyPositionPo.class.getName();
	}
}
