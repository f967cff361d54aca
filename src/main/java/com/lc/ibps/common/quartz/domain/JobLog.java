/*
 * Domain object for scheduled job execution log records, supplying the base domain class with the
 * write DAO and the query DAO it works through. Each DAO is fetched from the application context
 * by type on first request and then kept in its field.
 */
package com.lc.ibps.common.quartz.domain;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.quartz.persistence.dao.JobLogDao;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * desc: 定时器执行日志领域对象。
 * </pre>
 */

@Service
public class JobLog extends AbstractDomain<String, JobLogPo> {
	
	/**
	 * Both DAO fields start null and are filled lazily by the matching accessor below, so read
	 * them only through those accessors.
	 */
	private JobLogDao jobLogDao;
	private JobLogQueryDao jobLogQueryDao;
	
	private JobLogDao jobLogDao() {
		if(jobLogDao==null){
			jobLogDao=AppUtil.getBean(JobLogDao.class);
		}
		return jobLogDao;
	}
	private JobLogQueryDao jobLogQueryDao() {
		if(jobLogQueryDao==null){
			jobLogQueryDao=AppUtil.getBean(JobLogQueryDao.class);
		}
		return jobLogQueryDao;
	}
	/**
	* 初始化。
	*
	*/
	@Override
	protected void init() {

	}
	/**
	* 是否开启更新日志，固定为否。
	*
	*/	
	public boolean isUpdateLogOpenning() {
		return false;
	}
	
	@Override
	protected IDao<String, JobLogPo> getInternalDao() {
		return jobLogDao();
	}
	@Override
	protected IQueryDao<String, JobLogPo> getInternalQueryDao() {
		return jobLogQueryDao();
	}
}
