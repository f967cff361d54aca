/*
 * Integration test, run in the Spring context built from AppConfig, for how news grants on
 * departments are resolved through the organisation tree. org builds a chain of orgs through
 * PartyOrg, and grant stores grant rows through the repository. The single test then reads back
 * news ids per department and checks that a grant on an ancestor counts only when its includeSub
 * flag is Y. Generated ids keep each run's rows apart from earlier ones.
 */
package com.lc.ibps.common.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lc.ibps.base.core.exception.NotRequiredI18nException;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.common.system.persistence.entity.NewsRightsPo;
import com.lc.ibps.common.system.repository.NewsRightsRepository;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class NewsRightsTest {
	@Resource
	private NewsRightsRepository repository;
	@Resource
	private PartyOrg partyOrg;

	/**
	 * Creates an org under parentId (null gives a root) and returns the id that create set on the
	 * object. The generated suffix gives each call a distinct alias.
	 */
	private String org(String parentId) {
		PartyOrgPo po = new PartyOrgPo();
		po.setName("o");
		po.setOrgAlias("o" + UniqueIdUtil.getId());
		po.setParentId(parentId);
		partyOrg.create(po);
		return po.getId();
	}

	/**
	 * Stores one grant through a fresh domain instance and returns the id set by create.
	 * includeSub is Y or N, deciding whether departments below deptId also see the news.
	 */
	private String grant(String newsId, String deptId, String includeSub) {
		NewsRightsPo po = new NewsRightsPo();
		po.setNewsId(newsId);
		po.setDeptId(deptId);
		po.setIncludeSub(includeSub);
		repository.newInstance().create(po);
		return po.getId();
	}

	@Test
	public void newsOfDepartmentAndAncestors() {
		// Chain a, then b under a, then c under b. n is a shared prefix, so the news ids belong to
		// this run only.
		String a = org(null), b = org(a), c = org(b), n = UniqueIdUtil.getId();
		grant(n + "1", a, "Y");
		grant(n + "2", a, "N");
		grant(n + "3", b, "Y");
		grant(n + "4", c, "N");
		// Grants n1 a second time on c, on top of the copy c already inherits from a. The list
		// expected for c holds n1 once, so lookups must drop duplicates.
		grant(n + "1", c, "N");
		// Worked case for c: n1 from a (Y), n3 from b (Y), and n4 and n1 granted on c itself. n2
		// is left out because its grant on a has includeSub N. Sorting is needed because the
		// returned order is not fixed by the test.
		assertEquals(Arrays.asList(n + "1", n + "3", n + "4"), sorted(repository.getNewsIdList(c)));
		// The comma-joined string form must hold the same three ids.
		assertEquals(3, repository.getNewsIdStr(c).split(",").length);
		// For b, only a's Y grant and b's own n3 apply; grants on c, below b, are not seen.
		assertEquals(Arrays.asList(n + "1", n + "3"), sorted(repository.getNewsIdList(b)));

		// a holds two grants, n1 (Y) and n2 (N). The boolean overload returns only n1, so it
		// selects includeSub Y rows.
		assertEquals(2, repository.findByDeptId(a).size());
		assertEquals(n + "1", repository.findByDeptId(a, true).stream().map(NewsRightsPo::getNewsId).reduce("", String::concat));
		// n1 is granted on both a and c.
		assertEquals(2, repository.findByNewsId(n + "1").size());
		// Creating and deleting by the returned id leaves a with its two grants.
		repository.newInstance().delete(grant(n + "5", a, "Y"));
		assertEquals(2, repository.findByDeptId(a).size());
		// An unknown department id must raise NotRequiredI18nException whose message names that
		// id.
		try {
			repository.getNewsIdList("no-such-org");
			fail();
		} catch (NotRequiredI18nException e) {
			assertTrue(e.getMessage().contains("no-such-org"));
		}
	}

	/**
	 * Sorts in place by natural order (null comparator) and returns the same list, so the caller's
	 * list is changed.
	 */
	private static List<String> sorted(List<String> list) {
		list.sort(null);
		return list;
	}
}
