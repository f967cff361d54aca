/*
 * Persistent record of one run of a scheduled job, with String ids from AbstractPo and plain
 * getters and setters.
 */
package com.lc.ibps.common.quartz.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 定时任务的一次执行记录
 */
public class JobLogPo extends AbstractPo<String> {
	private String jobName;
	/**
	 * Start and end are mutable Dates; the getters return the stored instances, not copies.
	 */
	private Date startTime;
	private Date endTime;
	/**
	 * Kept as a free string; nothing here limits its values.
	 */
	private String state;
	private String content;

	public String getJobName() { return jobName; }
	public void setJobName(String jobName) { this.jobName = jobName; }
	public Date getStartTime() { return startTime; }
	public void setStartTime(Date startTime) { this.startTime = startTime; }
	public Date getEndTime() { return endTime; }
	public void setEndTime(Date endTime) { this.endTime = endTime; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
}
