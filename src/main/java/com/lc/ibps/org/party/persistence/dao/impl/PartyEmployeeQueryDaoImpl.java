/*
 * MyBatis query DAO for PartyEmployeePo; it uses the same mapper namespace as
 * PartyEmployeeDaoImpl, so both resolve statements in one mapper.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyEmployeePo> implements PartyEmployeeQueryDao {
	@Override
	public String getNamespace() {
		return PartyEmployeePo.class.getName();
	}
}
