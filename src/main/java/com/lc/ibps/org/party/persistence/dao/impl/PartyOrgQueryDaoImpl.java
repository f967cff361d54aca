/*
 * Spring repository bean that gives PartyOrgPo the MyBatis query DAO base and adds nothing beyond
 * the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyOrgQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyOrgQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyOrgPo> implements PartyOrgQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyOrgPo changes this string for both DAOs of the entity at once.
		return PartyOrgPo.class.getName();
	}
}
