/*
 * Spring repository bean that gives PartyOrgAuthPo the shared MyBatis DAO base and supplies only
 * its statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgAuthDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgAuthDaoImpl extends MyBatisDaoImpl<String, PartyOrgAuthPo> implements PartyOrgAuthDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyOrgAuthQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyOrgAuthPo.class.getName();
	}
}
