/*
 * Spring repository bean that gives PartyGroupPo the MyBatis query DAO base and adds nothing
 * beyond the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyGroupQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyGroupPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyGroupQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyGroupPo> implements PartyGroupQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyGroupPo changes this string for both DAOs of the entity at once.
		return PartyGroupPo.class.getName();
	}
}
