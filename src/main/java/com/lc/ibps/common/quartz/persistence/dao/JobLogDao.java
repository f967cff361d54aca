/*
 * Write DAO for job run records keyed by String ids, adding nothing to IDao.
 */
package com.lc.ibps.common.quartz.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

public interface JobLogDao extends IDao<String, JobLogPo> {
}
