/*
 * MyBatis write DAO for IdentityPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.system.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.system.persistence.dao.IdentityDao;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;

import org.springframework.stereotype.Repository;

@Repository
public class IdentityDaoImpl extends MyBatisDaoImpl<String, IdentityPo> implements IdentityDao {
	@Override
	public String getNamespace() {
		// Same fully qualified class name as IdentityQueryDaoImpl, so reads and writes share one
		// mapper.
		return IdentityPo.class.getName();
	}
}
