/*
 * Spring repository bean that gives PartyUserPo the shared MyBatis DAO base and supplies only its
 * statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserDaoImpl extends MyBatisDaoImpl<String, PartyUserPo> implements PartyUserDao {
	@Override
	public String getNamespace() {
		// Returns the same string as PartyUserQueryDaoImpl, since both read it from this PO's
		// class name.
		return PartyUserPo.class.getName();
	}
}
