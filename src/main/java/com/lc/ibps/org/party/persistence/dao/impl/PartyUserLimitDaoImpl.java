/*
 * Spring repository bean that gives PartyUserLimitPo the shared MyBatis DAO base and supplies only
 * its statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitDaoImpl extends MyBatisDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyUserLimitQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyUserLimitPo.class.getName();
	}
}
