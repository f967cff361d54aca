/*
 * Spring repository bean that gives PartyPositionPo the MyBatis query DAO base and adds nothing
 * beyond the statement namespace.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyPositionQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyPositionQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyPositionPo> implements PartyPositionQueryDao {
	@Override
	public String getNamespace() {
		// Moving or renaming PartyPositionPo changes this string for both DAOs of the position
		// entity at once.
		return PartyPositionPo.class.getName();
	}
}
