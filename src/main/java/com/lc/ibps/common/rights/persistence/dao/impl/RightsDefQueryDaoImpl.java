/*
 * MyBatis read DAO for RightsDefPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.rights.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.rights.persistence.dao.RightsDefQueryDao;
import com.lc.ibps.common.rights.persistence.entity.RightsDefPo;

import org.springframework.stereotype.Repository;

@Repository
public class RightsDefQueryDaoImpl extends MyBatisQueryDaoImpl<String, RightsDefPo> implements RightsDefQueryDao {
	@Override
	public String getNamespace() {
		// Same fully qualified class name as RightsDefDaoImpl, so reads and writes share one
		// mapper.
		return RightsDefPo.class.getName();
	}
}
