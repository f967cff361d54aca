/*
 * MyBatis write DAO for RightsDefPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import org.springframework.stereotype.Repository;

@Repository
public class RightsDefDaoImpl extends MyBatisDaoImpl<String, RightsDefPo> implements RightsDefDao {
	@Override
	public String getNamespace() {
		// Same fully qualified class name as RightsDefQueryDaoImpl, so reads and writes share one
		// mapper.
		return RightsDefPo.class.getName();
	}
}
