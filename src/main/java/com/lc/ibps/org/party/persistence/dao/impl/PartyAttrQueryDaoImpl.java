/*
 * MyBatis query DAO for PartyAttrPo; it uses the same mapper namespace as the write DAO, so both
 * resolve statements in one mapper.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrQueryDaoImpl extends MyBatisQueryDaoImpl<String, PartyAttrPo> implements PartyAttrQueryDao {
	@Override
	public String getNamespace() {
		return PartyAttrPo.class.getName();
	}
}
