/*
 * MyBatis write DAO for JobLogPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.quartz.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.quartz.persistence.dao.JobLogDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Repository;

@Repository
public class JobLogDaoImpl extends MyBatisDaoImpl<String, JobLogPo> implements JobLogDao {
	@Override
	public String getNamespace() {
		// The namespace is the PO's fully qualified class name, and JobLogQueryDaoImpl returns the
		// same one, so reads and writes share one mapper.
		return JobLogPo.class.getName();
	}
}
