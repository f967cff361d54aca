/*
 * Spring repository bean that gives PartyUserPo the MyBatis query DAO base and adds nothing beyond
 * the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserPo> implements PartyUserQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyUserPo changes this string for both DAOs of the entity at once.
		return PartyUserPo.class.getName();
	}
}
