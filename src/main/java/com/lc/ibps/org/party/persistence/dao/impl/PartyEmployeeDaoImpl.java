/*
 * MyBatis write DAO for PartyEmployeePo; its statements are looked up in the namespace named by
 * that class's fully qualified name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyEmployeeDao;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyEmployeeDaoImpl extends MyBatisDaoImpl<String, PartyEmployeePo> implements PartyEmployeeDao {
	@Override
	public String getNamespace() {
		return PartyEmployeePo.class.getName();
	}
}
