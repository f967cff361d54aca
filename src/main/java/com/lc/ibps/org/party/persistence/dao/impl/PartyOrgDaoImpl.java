/*
 * Spring repository bean that gives PartyOrgPo the shared MyBatis DAO base and supplies only its
 * statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgDaoImpl extends MyBatisDaoImpl<String, PartyOrgPo> implements PartyOrgDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyOrgQueryDaoImpl, since both read it from this PO's class
		// name.
		return PartyOrgPo.class.getName();
	}
}
