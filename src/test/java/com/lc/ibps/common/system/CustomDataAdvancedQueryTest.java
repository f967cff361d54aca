/*
 * Checks saved advanced queries, which are keyed by user and template key. Three queries are
 * created for one user, two of them under the same template. Listing by user and template returns
 * only the matching pair, and after an update and a delete only the updated query is left.
 */
package com.lc.ibps.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.system.domain.CustomDataAdvancedQuery;
import com.lc.ibps.common.system.persistence.entity.CustomDataAdvancedQueryPo;
import com.lc.ibps.common.system.repository.CustomDataAdvancedQueryRepository;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class CustomDataAdvancedQueryTest {
	@Resource
	private CustomDataAdvancedQueryRepository repository;

	@Test
	public void savedQueriesOfUserAndTemplate() {
		// A fresh id as the user keeps the counts free of rows from other runs.
		String user = UniqueIdUtil.getId();
		CustomDataAdvancedQuery domain = repository.newInstance();
		CustomDataAdvancedQueryPo a = po(user, "tpl", "a"), b = po(user, "tpl", "b");
		domain.create(a);
		domain.create(b);
		domain.create(po(user, "other", "c"));
		// The query under "other" is left out, so both user and template must match.
		assertEquals(2, repository.findByUserIdTemplateKey(user, "tpl").size());

		a.setName("a2");
		domain.update(a);
		assertEquals("a2", repository.get(a.getId()).getName());
		domain.delete(b.getId());
		assertNull(repository.get(b.getId()));
		// After b is deleted, only the renamed a remains for that user and template.
		assertEquals(a.getId(), repository.findByUserIdTemplateKey(user, "tpl").get(0).getId());
	}

	private static CustomDataAdvancedQueryPo po(String user, String template, String name) {
		CustomDataAdvancedQueryPo po = new CustomDataAdvancedQueryPo();
		po.setUserId(user);
		po.setTemplateKey(template);
		po.setName(name);
		po.setCondition("{}");
		return po;
	}
}
