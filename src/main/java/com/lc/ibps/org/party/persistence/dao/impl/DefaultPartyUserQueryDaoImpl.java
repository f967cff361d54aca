/*
 * MyBatis query DAO for DefaultPartyUserPo; its statements are looked up in the mapper namespace
 * named by that class's fully qualified name.
 */
package com.lc.ibps.org.party.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyUserQueryDao;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import org.springframework.stereotype.Repository;

@Repository
public class DefaultPartyUserQueryDaoImpl extends MyBatisQueryDaoImpl<String, DefaultPartyUserPo> implements DefaultPartyUserQueryDao {
	@Override
	public String getNamespace() {
		return DefaultPartyUserPo.class.getName();
	}
}
