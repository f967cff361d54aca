/*
 * Tests the numbering rules behind auto-number fields. A rule formats today's date into a prefix
 * and pads a counter that starts at 5 and steps by 2. The test separates preview calls, which do
 * not advance the counter, from calls that use a number up. It also checks that a stored day
 * before today restarts the count and that recover resets it. Finally it covers alias checks and
 * shows that a delete is blocked while a form field still names the alias.
 */
package com.lc.ibps.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.system.domain.Identity;
import com.lc.ibps.common.system.persistence.entity.IdentityPo;
import com.lc.ibps.common.system.repository.IdentityRepository;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class IdentityTest {
	@Resource
	private IdentityRepository repository;
	@Resource
	private DataSource dataSource;

	private IdentityPo save(String alias) {
		IdentityPo po = new IdentityPo();
		po.setName("n");
		po.setAlias(alias);
		// {yyyyMMdd} becomes today's date and {NO} becomes the counter padded to three digits, so
		// 5 gives 005.
		po.setRegulation("A{yyyyMMdd}-{NO}");
		po.setGenType(1);
		po.setNoLength(3);
		po.setInitValue(5);
		po.setStep(2);
		// The creation time is one day back. Later assertions use today's date, so they show that
		// the number is built from the current date.
		po.setCreateTime(new Date(System.currentTimeMillis() - 86400000L));
		repository.newInstance().save(po);
		return repository.getPoByAlias(alias);
	}

	@Test
	public void successiveNumbersRestartAndRecover() {
		String alias = "id" + UniqueIdUtil.getId();
		IdentityPo po = save(alias);
		String day = "A" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-";
		// The test methods only preview: testGetByAlias and getByAlias both return 005, so
		// getByAlias uses the number and the previews did not.
		assertEquals(day + "005", repository.testGetByAlias(alias));
		assertEquals(day + "005", repository.getByAlias(alias));
		// The preview of the next number is 005 plus the step of 2, which is 007.
		assertEquals(day + "007", repository.testNextNo(alias));
		assertEquals(day + "007", repository.testAlways(repository.getPoByAlias(alias)));
		assertEquals(day + "007", repository.nextNo(alias));
		// nextNo used up 007, so the following getByAlias moves on to 009.
		assertEquals(day + "009", repository.getByAlias(alias));

		IdentityPo stored = repository.getPoByAlias(alias);
		// Saving the stored row unchanged keeps the counter, so the next number is 011.
		repository.newInstance().save(stored);
		assertEquals(day + "011", repository.getByAlias(alias));
		stored.setCurData(new Date(System.currentTimeMillis() - 86400000L));
		Identity identity = repository.newInstance();
		identity.update(stored);
		// With the current-data date set to yesterday, the counter restarts at the initial value,
		// giving 005.
		assertEquals(day + "005", repository.getByAlias(alias));
		identity.recover(po);
		// recover with the row as first saved also brings the next number back to 005.
		assertEquals(day + "005", repository.getByAlias(alias));
		assertNull(repository.getByAlias("no-such-alias"));
	}

	@Test
	public void aliasChecksSaveAndDelete() {
		String alias = "id" + UniqueIdUtil.getId();
		// isExistByAlias passes quietly for a free alias and throws once the alias is taken.
		repository.isExistByAlias(alias);
		IdentityPo po = save(alias);
		// isAliasExist returns 1 when the alias is found, and 0 when the only match is the
		// excluded id.
		assertEquals("1 0", repository.isAliasExist(alias) + " " + repository.isAliasExist(alias, po.getId()));
		repository.isExistByIdAndAlias(alias, po.getId());
		try {
			repository.isExistByAlias(alias);
			fail();
		} catch (BaseException e) {
			assertEquals(StateEnum.ERROR_IDENTITIFIER_EXIST.getCode(), e.getCode());
		}
		po.setName("renamed");
		repository.newInstance().save(po);
		assertEquals("renamed", repository.getPoByAlias(alias).getName());

		JdbcTemplate jdbcTemplate = new JdbcTemplate(dataSource);
		// The form field is of type autoNumber and names the alias, which makes the identity count
		// as referenced.
		jdbcTemplate.update("INSERT INTO ibps_form_def (id_, key_, name_, fields_) VALUES (?, ?, ?, ?)", alias, alias, "f",
				"[{\"name\":\"no\",\"field_type\":\"autoNumber\",\"field_options\":{\"identity\":\"" + alias + "\"}}]");
		try {
			repository.newInstance().delete(po.getId());
			fail();
		} catch (BaseException e) {
			assertEquals(StateEnum.ERROR_IDENTITIFIER_FORM_REFERENCED_DELETED.getCode(), e.getCode());
		}
		// Once no field refers to the alias, the delete is allowed.
		jdbcTemplate.update("UPDATE ibps_form_def SET fields_ = ? WHERE id_ = ?",
				"[{\"name\":\"" + alias + "\",\"field_type\":\"text\"}]", alias);
		repository.newInstance().delete(po.getId());
		assertNull(repository.getPoByAlias(alias));
	}
}
