/*
 * Read DAO for job run records, adding no queries beyond IQueryDao.
 */
package com.lc.ibps.common.quartz.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

public interface JobLogQueryDao extends IQueryDao<String, JobLogPo> {
}
