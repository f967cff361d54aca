/*
 * Spring repository bean that gives PartyGroupPo the shared MyBatis DAO base and supplies only its
 * statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupDaoImpl extends MyBatisDaoImpl<String, PartyGroupPo> implements PartyGroupDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyGroupQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyGroupPo.class.getName();
	}
}
