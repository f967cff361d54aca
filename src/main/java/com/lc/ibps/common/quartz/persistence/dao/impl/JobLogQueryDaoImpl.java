/*
 * MyBatis read DAO for JobLogPo, whose only task is to name its mapper namespace.
 */
package com.lc.ibps.common.quartz.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Repository;

@Repository
public class JobLogQueryDaoImpl extends MyBatisQueryDaoImpl<String, JobLogPo> implements JobLogQueryDao {
	@Override
	public String getNamespace() {
		// Matches JobLogDaoImpl's namespace, so both DAOs use one mapper for job logs.
		return JobLogPo.class.getName();
	}
}
