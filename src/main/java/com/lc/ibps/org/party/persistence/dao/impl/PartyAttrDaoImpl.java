/*
 * MyBatis write DAO for PartyAttrPo; its statements are looked up in the namespace named by that
 * class's fully qualified name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.org.party.persistence.dao.PartyAttrDao;
import com.lc.ibps.org.party.persistence.entity.PartyAttrPo;

import org.springframework.stereotype.Repository;

@Repository
public class PartyAttrDaoImpl extends MyBatisDaoImpl<String, PartyAttrPo> implements PartyAttrDao {
	@Override
	public String getNamespace() {
		return PartyAttrPo.class.getName();
	}
}
