/*
 * Integration tests that drive the org-party services against the Spring context built from
 * AppConfig and a live database, then read the results back through repositories or raw JDBC
 * counts. Each test makes its own rows with fresh ids or aliases so reruns do not collide.
 * Requests are single-quoted JSON converted by j. Refusals are checked through refused, which
 * hands back the thrown BaseException so its code or message can be asserted. No transactional
 * annotation is present, so rows stay in the database unless the test deletes them itself.
 */
package com.lc.ibps.org.service;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.org.service.*;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.org.party.domain.PartyEmployee;
import com.lc.ibps.org.party.domain.PartyPosition;
import com.lc.ibps.org.party.persistence.entity.*;
import com.lc.ibps.org.party.repository.*;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class OrgServiceTest {
	@Resource
	private IPartyOrgMgrService orgService;
	@Resource
	private IPartyGroupMgrService groupService;
	@Resource
	private IPartyLevelService levelService;
	@Resource
	private IPartyAttrService attrService;
	@Resource
	private IPartyEntityMgrService entityService;
	@Resource
	private IPartyOrgAuthService orgAuthService;
	@Resource
	private IPartyUserLimitMgrService userLimitService;
	@Resource
	private PartyOrgRepository orgRepo;
	@Resource
	private PartyEntityRepository entityRepo;
	@Resource
	private PartyPositionRepository posRepo;
	@Resource
	private PartyEmployeeRepository empRepo;
	@Resource
	private PartyLevelRepository levelRepo;
	@Resource
	private PartyOrgAuthRepository orgAuthRepo;
	/**
	 * Domain beans whose create(po) fills in the po's id, which the tests then read back from pos
	 * and emp.
	 */
	@Resource
	private PartyPosition partyPosition;
	@Resource
	private PartyEmployee partyEmployee;
	@Resource
	private DataSource dataSource;

	/** 单引号写的JSON */
	private static String j(String s) {
		// Example: {'a':'b'} becomes {"a":"b"}, so no value passed through here can contain a
		// literal single quote.
		return s.replace('\'', '"');
	}

	/**
	 * COUNT(*) always yields exactly one row, which is what queryForObject requires.
	 */
	private int count(String sql, Object... args) {
		return new JdbcTemplate(dataSource).queryForObject(sql, Integer.class, args);
	}

	/**
	 * Only BaseException is caught; any other exception propagates and fails the test, and a call
	 * that returns normally fails with AssertionError.
	 */
	private static BaseException refused(Runnable r) {
		try {
			r.run();
		} catch (BaseException e) {
			return e;
		}
		throw new AssertionError("not refused");
	}

	/**
	 * With id 123 and no parent the request is {"id":"123","name":"o123","orgAlias":"oa123"}; a
	 * non-empty more must begin with a comma. Tests rebuild the "oa"+id alias to provoke
	 * duplicates or keep it unchanged on update.
	 */
	private String org(String parentId, String more) {
		String id = UniqueIdUtil.getId();
		orgService.createOrg(j("{'id':'" + id + "','name':'o" + id + "','orgAlias':'oa" + id + "'"
				+ (parentId == null ? "" : ",'parentId':'" + parentId + "'") + more + "}"));
		return id;
	}

	/**
	 * The path is the dot-joined chain of ids from the root, as the assertions below show.
	 */
	private String path(String id) {
		return orgRepo.get(id).getPath();
	}

	@Test
	public void orgs() {
		// Builds two trees, a > b > c and d > e.
		String a = org(null, ""), b = org(a, ""), c = org(b, ""), d = org(null, ""), e = org(d, "");
		// A root org stores "0" as its parent rather than null.
		assertEquals("0", orgRepo.get(a).getParentId());
		assertEquals(a + "." + b + "." + c, path(c));
		assertEquals(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), refused(() -> orgService.createOrg(j("{'name':'x','orgAlias':'oa" + a + "'}"))).getCode());
		orgService.updateOrg(j("{'id':'" + b + "','name':'nb','orgAlias':'oa" + b + "'}"));
		assertEquals("nb", orgRepo.get(b).getName());
		orgAuthService.save(j("{'managerID':'m" + a + "','orgID':'" + a + "'}"));
		assertEquals("o" + a, orgAuthRepo.findByOrgId(a).get(0).getOrgName());
		// Saving an existing id renames the org and also updates the orgName held on its
		// graded-admin record.
		orgService.save(j("{'id':'" + a + "','name':'na','orgAlias':'oa" + a + "'}"));
		assertEquals("na", orgAuthRepo.findByOrgId(a).get(0).getOrgName());

		// Moving b carries its subtree, so c's path becomes d.b.c.
		orgService.move(b, d);
		assertEquals(d + "." + b + "." + c, path(c));
		orgService.moveAndMoveAsc(c, e);
		assertEquals(d + "." + c, path(c));
		assertEquals(d, orgRepo.get(c).getParentId());
		// d is now an ancestor of b, so moving d beneath b would create a cycle and is refused.
		assertEquals("不能移到自身或下级组织之下", refused(() -> orgService.move(d, b)).getMessage());

		// d still has children, so deletion is refused.
		assertTrue(refused(() -> orgService.deleteOrg(d)).getMessage().contains("不能删除"));
		assertEquals("组织ID为空", refused(() -> orgService.deleteOrg("")).getMessage());
		assertEquals(StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getCode(), refused(() -> orgService.deleteByIds(new String[0])).getCode());
		assertEquals(StateEnum.ERROR_PARTY_DATA_INCOMPLETE.getCode(), refused(() -> orgService.save("x")).getCode());
		// a has been childless since b moved; deleting it also removes its graded-admin rows,
		// checked two lines below.
		orgService.deleteOrg(a);
		orgService.deleteByIds(new String[] { c });
		assertNull(orgRepo.get(a));
		assertTrue(orgAuthRepo.findByOrgId(a).isEmpty());
		assertNull(entityRepo.get(c));
	}

	@Test
	public void orgRolesPositionsAndMembers() {
		String o = org(null, "");
		// Role ids merge as a comma list without repeats: r1,r2 plus r2,r3 gives r1,r2,r3.
		orgService.addRoleIds(j("{'id':'" + o + "','roleIDs':'r1,r2'}"));
		orgService.addRole2Org(o, "r2,r3");
		assertEquals("r1,r2,r3", orgRepo.get(o).getRoleIDs());
		orgService.modifyRoleIds(j("{'id':'" + o + "','roleIDs':'r1'}"));
		orgService.removeRole4Org(o, "r3");
		assertEquals("r2", orgRepo.get(o).getRoleIDs());
		// An empty JSON array carries no org id and is refused.
		assertEquals(StateEnum.ERROR_PARTY_ID_DATA_INCOMPLETE.getCode(), refused(() -> orgService.addRoleIds("[]")).getCode());

		PartyPositionPo pos = new PartyPositionPo();
		partyPosition.create(pos);
		orgService.addPosition2Org(o, pos.getId());
		assertEquals(o, posRepo.get(pos.getId()).getOrgID());
		orgService.removePosition4Org(pos.getId());
		assertNull(posRepo.get(pos.getId()).getOrgID());

		PartyEmployeePo emp = new PartyEmployeePo();
		emp.setName("m");
		partyEmployee.create(emp);
		String u = emp.getId();
		orgService.addEmployee2Org(o, u);
		assertEquals(o, empRepo.get(u).getGroupID());
		orgService.removeEmployee4Org(o, u);
		assertNull(empRepo.get(u).getGroupID());
		// The filter narrows the manager query to this org, so counts reflect only u's membership.
		DefaultQueryFilter managers = new DefaultQueryFilter();
		managers.addParamsFilter("orgId", o);
		orgService.addManager4Org(o, u);
		assertEquals(1, empRepo.queryOrgManager(managers).size());
		orgService.removeManager4Org(o, u);
		assertTrue(empRepo.queryOrgManager(managers).isEmpty());
		// Every org-scoped call given an unknown org id is refused with the same message.
		for (Runnable r : new Runnable[] { () -> orgService.addEmployee2Org("none", u), () -> orgService.removeEmployee4Org("none", u),
				() -> orgService.addPosition2Org("none", pos.getId()), () -> orgService.addManager4Org("none", u),
				() -> orgService.removeManager4Org("none", u) }) {
			assertEquals("组织不存在", refused(r).getMessage());
		}
	}

	@Test
	public void groups() {
		String alias = "g" + UniqueIdUtil.getId();
		groupService.createGroup(j("{'name':'g','groupAlias':'" + alias + "'}"));
		String g = entityRepo.getByAliasPartyType(alias, "group").getId();
		assertEquals(StateEnum.ERROR_SYSTEM_ALIAS_ALREADY_EXISTS.getCode(), refused(() -> groupService.save(j("{'name':'g2','groupAlias':'" + alias + "'}"))).getCode());
		groupService.updateGroup(j("{'id':'" + g + "','name':'g3','groupAlias':'" + alias + "'}"));
		assertEquals("g3", entityRepo.get(g).getName());
		String members = "SELECT COUNT(*) FROM ibps_party_rel WHERE biz_ = 'userGroup' AND sub_id_ = ?";
		// u2 is added twice, then u1 is removed; exactly one relation row remaining shows the
		// duplicate was not stored.
		groupService.addEmployee2Group(g, "u1,u2");
		groupService.addEmployee2Group(g, "u2");
		groupService.removeEmployee4Group(g, "u1");
		assertEquals(1, count(members, g));
		groupService.deleteGroup(g);
		assertNull(entityRepo.get(g));
		// Deleting the group also removes its membership rows.
		assertEquals(0, count(members, g));
	}

	@Test
	public void levels() {
		// When nanoTime is non-negative, n falls from 100000 to 199999, so getByTypeAndLevel finds
		// the rows this run created.
		int n = 100000 + (int) (System.nanoTime() % 100000);
		levelService.save(j("{'name':'l','level':" + n + ",'type':'org'}"));
		levelService.save(j("{'name':'l2','level':" + (n + 1) + ",'type':'org'}"));
		String l = levelRepo.getByTypeAndLevel("org", n).getId(), l2 = levelRepo.getByTypeAndLevel("org", n + 1).getId();
		String o = org(null, ",'levelID':'" + l + "'");
		orgService.updateOrg(j("{'id':'" + o + "','name':'x','orgAlias':'oa" + o + "'}"));
		levelService.isCited(l, "org");
		// l is refused with the referenced-org code when checked for type "position" or for a null
		// type, while the unused l2 passes.
		assertEquals(StateEnum.ERROR_DATA_REFERENCED_ORG.getCode(), refused(() -> levelService.isCited(l, "position")).getCode());
		assertEquals(StateEnum.ERROR_DATA_REFERENCED_ORG.getCode(), refused(() -> levelService.isCited(l, null)).getCode());
		levelService.isCited(l2, "position");
		// A blank id string is refused before any lookup.
		assertEquals("ID为空", refused(() -> levelService.deleteByIds(" ")).getMessage());
		levelService.deleteByIds(new String[] { l2 });
		assertNull(levelRepo.get(l2));
	}

	@Test
	public void attrsAndEntities() {
		String key = "k" + UniqueIdUtil.getId();
		attrService.save(j("{'name':'a','key':'" + key + "'}"));
		// The generated id is not exposed by save, so it is read straight from the table by its
		// unique key.
		String a = new JdbcTemplate(dataSource).queryForObject("SELECT id_ FROM ibps_party_attr WHERE key_ = ?", String.class, key);
		// Passing the id updates the row in place, so reusing the key here is allowed, while the
		// next save without an id is refused.
		attrService.save(j("{'id':'" + a + "','name':'a2','key':'" + key + "'}"));
		assertEquals("属性键【" + key + "】已存在", refused(() -> attrService.save(j("{'name':'b','key':'" + key + "'}"))).getMessage());
		// A key containing a hyphen is rejected with the primary-key-type code.
		assertEquals(StateEnum.ERROR_SQL_BUSINESS_PRIMARY_KEY_TYPE.getCode(), refused(() -> attrService.save(j("{'key':'a-b'}"))).getCode());

		String alias = "e" + key;
		entityService.save(j("{'name':'e','alias':'" + alias + "','partyType':'role'}"));
		String e = entityRepo.getByAliasPartyType(alias, "role").getId();
		entityService.save(j("{'id':'" + e + "','name':'e2','alias':'" + alias + "'}"));
		assertEquals("e2", entityRepo.get(e).getName());
		entityService.addAttr(e, j("[{'attrId':'" + a + "','value':'v1'}]"));
		// The second addAttr replaces the value for the same attribute, leaving one row with v2.
		entityService.addAttr(e, j("[{'attrId':'" + a + "','value':'v2'}]"));
		assertEquals(1, count("SELECT COUNT(*) FROM ibps_party_attr_value WHERE party_id_ = ? AND value_ = 'v2'", e));
		// The attribute is still referenced by e's value, so deletion is refused until e is
		// deleted.
		assertTrue(refused(() -> attrService.deleteByIds(a)).getMessage().contains("不能删除"));
		assertEquals(StateEnum.ERROR_ENTITY_DATA_INCOMPLETE.getCode(), refused(() -> entityService.save("x")).getCode());
		entityService.deleteByIds(new String[] { e });
		assertNull(entityRepo.get(e));
		attrService.deleteByIds(a);
		assertEquals(0, count("SELECT COUNT(*) FROM ibps_party_attr WHERE id_ = ?", a));
	}

	@Test
	public void gradedAdminsAndUserLimits() {
		// The same json is reused so the second save hits the duplicate-admin check.
		String u = UniqueIdUtil.getId(), json = j("{'managerID':'" + u + "','orgID':'o1'}");
		orgAuthService.save(json);
		String id = orgAuthRepo.getByUserIdAndOrgId(u, "o1").getId();
		assertEquals("该用户已是此组织的分级管理员", refused(() -> orgAuthService.save(json)).getMessage());
		assertEquals(StateEnum.ERROR_DATA_EMPTY.getCode(), refused(() -> orgAuthService.save("")).getCode());
		// An empty string and an empty array are both refused with the same id-empty code.
		assertEquals(StateEnum.ERROR_DATA_ID_EMPTY.getCode(), refused(() -> orgAuthService.deleteByIds("")).getCode());
		assertEquals(StateEnum.ERROR_DATA_ID_EMPTY.getCode(), refused(() -> orgAuthService.deleteByIds(new String[0])).getCode());
		orgAuthService.deleteByIds(id);
		assertNull(orgAuthRepo.getByUserIdAndOrgId(u, "o1"));

		String limits = "SELECT COUNT(*) FROM ibps_party_user_limit WHERE account_ = ?";
		userLimitService.save(j("{'account':'" + u + "'}"));
		assertEquals(1, count(limits, u));
		userLimitService.deleteByAccount(u);
		assertEquals(0, count(limits, u));
		// A blank request body is refused as empty data.
		assertEquals(StateEnum.ERROR_DATA_EMPTY.getCode(), refused(() -> userLimitService.save(" ")).getCode());
	}
}
