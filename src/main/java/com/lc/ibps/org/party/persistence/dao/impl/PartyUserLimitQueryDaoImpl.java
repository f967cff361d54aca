/*
 * Spring repository bean that gives PartyUserLimitPo the MyBatis query DAO base and adds nothing
 * beyond the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyUserLimitQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyUserLimitPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyUserLimitQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyUserLimitPo> implements PartyUserLimitQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyUserLimitPo changes this string for both DAOs of the login-limit
		// entity at once.
		return PartyUserLimitPo.class.getName();
	}
}
