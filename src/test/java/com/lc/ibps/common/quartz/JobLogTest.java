/*
 * Runs a scheduled-job log entry through its whole life in a live Spring context: it is created in
 * a running state, then saved again with an end time, a final state and content. The stored row is
 * read back through the query DAO, and the test checks that deleting it leaves nothing to read.
 */
package com.lc.ibps.common.quartz;

import static org.junit.Assert.*;

import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.quartz.domain.JobLog;
import com.lc.ibps.common.quartz.persistence.dao.JobLogQueryDao;
import com.lc.ibps.common.quartz.persistence.entity.JobLogPo;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class JobLogTest {
	@Resource
	private JobLog jobLog;
	@Resource
	private JobLogQueryDao jobLogQueryDao;

	@Test
	public void createReadDelete() {
		JobLogPo po = new JobLogPo();
		po.setJobName("cleanJob");
		po.setStartTime(new Date());
		po.setState("0");
		// create fills in the id that the later save, read and delete all rely on.
		jobLog.create(po);
		po.setEndTime(new Date());
		po.setState("1");
		po.setContent("ok");
		// save on an object that already has an id overwrites the fields set since create.
		jobLog.save(po);
		JobLogPo read = jobLogQueryDao.get(po.getId());
		assertEquals("1", read.getState());
		assertEquals("cleanJob", read.getJobName());
		assertEquals("ok", read.getContent());
		assertNotNull(read.getEndTime());
		jobLog.delete(po.getId());
		assertNull(jobLogQueryDao.get(po.getId()));
	}
}
