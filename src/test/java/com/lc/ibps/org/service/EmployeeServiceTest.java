/*
 * Integration tests for the employee management and read services, driven by JSON strings as
 * callers send them. emp creates an employee through createEmployee with password pw and returns
 * its id by account. rels lists every relation row touching an id as sorted biz:main:sub text, so
 * memberships compare as plain lists. The tests cover updates, form saves, password changes, role,
 * group, position, org and superior memberships, locking, deletion and JSON reads. assertRefused
 * checks exact error messages.
 */
package com.lc.ibps.org.service;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEmployeeMgrService;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.base.core.encrypt.EncryptUtil;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.domain.PartyOrgAuth;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgAuthPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgAuthRepository;
import com.lc.ibps.org.party.repository.PartyUserRepository;

import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class EmployeeServiceTest {
	@Resource
	private IPartyEmployeeMgrService mgr;
	@Resource
	private IPartyEmployeeService reads;
	@Resource
	private PartyEmployeeRepository employees;
	@Resource
	private PartyUserRepository users;
	@Resource
	private PartyEntityRepository entities;
	@Resource
	private PartyEntity partyEntity;
	@Resource
	private PartyOrgAuth partyOrgAuth;
	@Resource
	private PartyOrgAuthRepository orgAuths;
	@Resource
	private DataSource dataSource;

	/**
	 * Lets JSON be written with single quotes by turning every ' into a double quote, so values
	 * cannot contain a single quote.
	 */
	private static String q(String json) {
		return json.replace('\'', '"');
	}

	private static String uniq() {
		return UniqueIdUtil.getId();
	}

	/** 经 createEmployee 新建，密码 pw，返回id */
	private String emp(String more) {
		String acc = "a" + uniq();
		// more is spliced in right after the password field, so it must start with a comma or be
		// empty.
		mgr.createEmployee(q("{'name':'n" + acc + "','account':'" + acc + "','password':'pw'" + more + "}"));
		return users.getByAccount(acc).getId();
	}

	/** 涉及 id 的关系，形如 biz:main:sub */
	private List<String> rels(String id) {
		// ORDER BY 1 sorts on the joined text, and expected lists are written in that order.
		return new JdbcTemplate(dataSource).queryForList("SELECT CONCAT(biz_, ':', main_id_, ':', sub_id_) FROM ibps_party_rel"
				+ " WHERE main_id_ = ? OR sub_id_ = ? ORDER BY 1", String.class, id, id);
	}

	/**
	 * Like Runnable but allowed to throw checked exceptions, which save declares.
	 */
	private interface Call {
		void run() throws Exception;
	}

	/**
	 * Any exception type is accepted; only the exact message is compared.
	 */
	private static void assertRefused(Call r, String message) {
		try {
			r.run();
			fail();
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void createAndUpdateFromJson() {
		// posItemList becomes comma-joined positions, and the item flagged isMainPost also adds a
		// mainPost relation. Roles and user groups become relation rows, and attributes are stored
		// as attribute values.
		String id = emp(",'groupID':'o1','posItemList':[{'id':'p1'},{'id':'p2','isMainPost':true}],'roleItemList':[{'id':'r1'}],"
				+ "'userGroupItemList':[{'groupId':'g1'}],'attrItemList':[{'attrId':'at','value':'v'}],'wcAccount':'wc" + uniq() + "'");
		PartyEmployeePo po = employees.get(id);
		// The auth row records only the manager id, yet its manager name must match the employee's
		// name, before and after the rename.
		String auth = auth(id);
		assertEquals(po.getName(), orgAuths.get(auth).getManagerName());
		// With no parentId in the JSON, the stored parent is 0.
		assertEquals("0", po.getParentId());
		assertEquals("o1", po.getGroupID());
		assertEquals("p1,p2", po.getPositions());
		// The password is stored as the SHA-256 digest from EncryptUtil.
		assertEquals(EncryptUtil.encryptSha256("pw"), users.get(id).getPassword());
		// mainPost rows put the position first; userGroup and userRole rows put the user first.
		assertEquals(List.of("mainPost:p2:" + id, "userGroup:" + id + ":g1", "userRole:" + id + ":r1"), rels(id));
		assertEquals("v", new JdbcTemplate(dataSource).queryForObject("SELECT value_ FROM ibps_party_attr_value WHERE party_id_ = ?", String.class, id));

		// The update replaces what the JSON gives: positions p1,p2 become p3, the mainPost row
		// goes, and r1 becomes r2. The group, not given, is kept.
		mgr.updateEmployee(q("{'id':'" + id + "','name':'renamed','account':'x" + id + "','posItemList':[{'id':'p3'}],'roleItemList':[{'id':'r2'}]}"));
		po = employees.get(id);
		assertEquals("renamed", po.getName());
		assertEquals("renamed", orgAuths.get(auth).getManagerName());
		assertEquals("x" + id, po.getAccount());
		assertEquals("p3", po.getPositions());
		assertEquals(List.of("userGroup:" + id + ":g1", "userRole:" + id + ":r2"), rels(id));
		// When posItemList is absent, positions stay unchanged.
		mgr.updateEmployee(q("{'id':'" + id + "','name':'renamed','account':'x" + id + "'}"));
		assertEquals("p3", employees.get(id).getPositions());

		String wc = "wc" + uniq();
		emp(",'wcAccount':'" + wc + "'");
		// A WeChat account already in use is refused both on create and on updating another
		// employee.
		assertRefused(() -> emp(",'wcAccount':'" + wc + "'"), "微信账号已存在");
		assertRefused(() -> mgr.updateEmployee(q("{'id':'" + id + "','name':'n','account':'x" + id + "','wcAccount':'" + wc + "'}")), "微信账号已存在");
		assertRefused(() -> mgr.createEmployee(q("{'account':'a" + uniq() + "'}")), "员工姓名不能为空");
		assertRefused(() -> emp(",'mobile':'123'"), "手机号码格式不正确");
	}

	@Test
	public void saveFromForm() throws Exception {
		String org = uniq(), acc = "a" + org;
		// The org is created with tenant1, and an employee saved into it takes that tenant id.
		partyEntity.create(org, "org", "o" + org, PartyType.ORG, null, "tenant1");
		String json = q("{'name':'n','account':'" + acc + "','password':'pw','groupID':'" + org + "','roleItemList':[{'id':'r'}]}");
		// save returns a message plus a count after a comma, 1 on success.
		assertEquals("添加员工信息成功,1", mgr.save(json, null));
		String id = users.getByAccount(acc).getId();
		assertEquals("tenant1", entities.get(id).getTenantId());
		assertEquals(List.of("userRole:" + id + ":r"), rels(id));
		// Saving the same account again with second argument p throws instead of returning.
		assertRefused(() -> mgr.save(json, "p"), "别名已存在");
		// Adding the id, while changing the name to m, turns the same call into an update.
		assertEquals("更新员工信息成功,1", mgr.save(json.replace("\"n\"", q("'m','id':'" + id + "'")), "p"));
		assertEquals("m", employees.get(id).getName());
		String wc = "wc" + uniq();
		emp(",'wcAccount':'" + wc + "'");
		// A duplicate WeChat account is reported in the returned string with -1 rather than
		// thrown.
		assertEquals("微信账号已存在,-1", mgr.save(q("{'name':'n','account':'b" + org + "','wcAccount':'" + wc + "'}"), null));
	}

	/**
	 * Builds the password JSON with both passwords Base64-encoded; ids may be comma-joined.
	 */
	private String pw(int isReset, String primitive, String next, String ids) {
		Base64.Encoder b = Base64.getEncoder();
		return q("{'isReset':" + isReset + ",'primitivePassword':'" + b.encodeToString(primitive.getBytes()) + "','newPassword':'"
				+ b.encodeToString(next.getBytes()) + "','id':'" + ids + "'}");
	}

	@Test
	public void changeAndResetPassword() {
		String id = emp(""), other = emp("");
		// With isReset 0 the original password is checked: an empty, a wrong or an unchanged
		// password is each refused.
		assertRefused(() -> mgr.updatePasswd4Employee(pw(0, "", "new", id)), "输入的密码不能为空");
		assertRefused(() -> mgr.updatePasswd4Employee(pw(0, "bad", "new", id)), "您输入的原始密码不正确");
		assertRefused(() -> mgr.updatePasswd4Employee(pw(0, "pw", "pw", id)), "您修改的密码和原始密码相同");
		mgr.updatePasswd4Employee(pw(0, "pw", "new", id));
		assertEquals(EncryptUtil.encryptSha256("new"), users.get(id).getPassword());
		// isReset 1 skips the original check and sets the new password on every listed id.
		mgr.updatePasswd4Employee(pw(1, "", "reset", id + "," + other));
		assertEquals(EncryptUtil.encryptSha256("reset"), users.get(other).getPassword());
	}

	@Test
	public void membershipsOfOneEmployee() {
		String id = emp("");
		// Adds and removes take comma-joined ids; after these steps only g1 and r2 remain.
		mgr.addRole4Employee(id, "r1,r2");
		mgr.removeRole4Employee(id, "r1");
		mgr.addGroup4Employee(id, "g1,g2");
		mgr.removeGroup4Employee(id, "g2");
		assertEquals(List.of("userGroup:" + id + ":g1", "userRole:" + id + ":r2"), rels(id));
		// Positions and org live in the employee's own columns, not in relation rows.
		mgr.addPosition4Employee(id, "p1,p2");
		mgr.removePosition4Employee(id, "p1");
		mgr.addOrg4Employee(id, "o1");
		assertEquals("p2", employees.get(id).getPositions());
		assertEquals("o1", employees.get(id).getGroupID());
		mgr.removeOrg4Employee(id);
		assertNull(employees.get(id).getGroupID());
		// Removing the org again from an employee without one is refused.
		assertRefused(() -> mgr.removeOrg4Employee(id), "组织为空");
		assertRefused(() -> mgr.addRole4Employee("", "r"), "用户ID为空");
		assertRefused(() -> mgr.addPosition4Employee(id, null), "岗位为空");
	}

	@Test
	public void membersOfOrg() {
		String org = "o" + uniq(), a = emp(""), b = emp("");
		mgr.addOrgInfo(org, new String[] { a, b });
		mgr.removeOrgInfo(org, new String[] { a });
		// removeOrgInfo with an org b is not in leaves b in org.
		mgr.removeOrgInfo("other", new String[] { b });
		assertEquals(b, employees.findByOrgId(org).get(0).getId());
		assertEquals(1, employees.findByOrgId(org).size());
		// Adding a twice leaves one orgManager row for a, and removing b leaves only that one.
		mgr.addManager(org, new String[] { a, b });
		mgr.addManager(org, new String[] { a });
		mgr.removeManager(org, new String[] { b });
		assertEquals(List.of("orgManager:" + org + ":" + a), rels(org));
	}

	@Test
	public void positions() {
		// a starts with position x. Adding appends pos, and assignMainPost with a position a lacks
		// (y) appends y too.
		String pos = "p" + uniq(), a = emp(",'positions':'x'"), b = emp("");
		mgr.addUsertoPos(pos, new String[] { a, b });
		mgr.removePositionInfo(pos, new String[] { b });
		assertEquals("x," + pos, employees.get(a).getPositions());
		assertEquals(1, employees.findByPosId(pos).size());
		mgr.assignMainPost(pos, a);
		mgr.assignMainPost("y", a);
		mgr.assignPrincipal(pos, b);
		assertEquals("x," + pos + ",y", employees.get(a).getPositions());
		// The later main post replaces the earlier one, so only mainPost:y remains.
		assertEquals(List.of("mainPost:y:" + a), rels(a));
		assertEquals(List.of("posPrincipal:" + pos + ":" + b), rels(pos));
		mgr.removeMainPost("y", a);
		mgr.removePrincipal(pos, b);
		assertTrue(rels(a).isEmpty() && rels(b).isEmpty());
	}

	@Test
	public void superiors() {
		String boss = emp(""), a = emp(""), b = emp("");
		// addUnder makes boss the superior of each id, and removeUnder drops only b.
		mgr.addUnder(boss, new String[] { a, b });
		mgr.removeUnder(boss, new String[] { b });
		assertEquals(a, employees.findUnders(boss).get(0).getId());
		assertEquals(1, employees.findUnders(boss).size());
		assertEquals(boss, employees.findSuperiors(a).get(0).getId());
		assertTrue(employees.findSuperiors(b).isEmpty());
	}

	@Test
	public void locksAndStatus() {
		String a = emp(""), b = emp("");
		// lock takes comma-joined ids, a lock mode and a lock time; unlock clears the mode.
		mgr.lock(a + "," + b, "manual", 30);
		mgr.unlock(b);
		PartyUserPo u = users.get(a);
		assertEquals("manual", u.getLockMode());
		assertEquals(30, (int) u.getLockTime());
		assertNull(users.get(b).getLockMode());
		// lockByAccount overwrites the lock time, and unlockByAccount clears it.
		mgr.lockByAccount(u.getAccount(), "auto", 5);
		assertEquals(5, (int) users.get(a).getLockTime());
		mgr.unlockByAccount(u.getAccount());
		assertNull(users.get(a).getLockTime());
		// An empty mode or a null time is refused.
		assertRefused(() -> mgr.lock(a, "", 1), "解锁模式为空");
		assertRefused(() -> mgr.lockByAccount(u.getAccount(), "m", null), "锁定时长为空");
		mgr.disable(a);
		assertEquals("disabled", employees.get(a).getStatus());
	}

	/**
	 * Makes managerId a graded administrator of org o, which blocks deleting that employee.
	 */
	private String auth(String managerId) {
		PartyOrgAuthPo auth = new PartyOrgAuthPo();
		auth.setManagerID(managerId);
		auth.setOrgID("o");
		partyOrgAuth.create(auth);
		return auth.getId();
	}

	@Test
	public void deleteEmployees() {
		String admin = emp(""), a = emp(",'roleItemList':[{'id':'r'}]");
		auth(admin);
		// A batch holding a graded administrator is refused with a message naming that employee. a
		// alone is then deleted with its user, entity and relation rows.
		assertRefused(() -> mgr.deleteEmployee(a + "," + admin), "用户【" + employees.get(admin).getName() + "】下存在分级管理员关联不能删除");
		mgr.deleteEmployee(a);
		assertNull(employees.get(a));
		assertNull(users.get(a));
		assertNull(entities.get(a));
		assertTrue(rels(a).isEmpty());
		assertNotNull(employees.get(admin));
	}

	/** JSON 列表中各员工的id，排序 */
	private static List<String> ids(String json) {
		return JacksonUtil.getDTOList(json, PartyEmployeePo.class).stream().map(PartyEmployeePo::getId).sorted().collect(Collectors.toList());
	}

	@Test
	public void readsAsJson() {
		// All three share parentId org. Only boss is placed in the org, holds the position and is
		// made its manager.
		String org = "o" + uniq(), in = ",'parentId':'" + org + "'";
		String boss = emp(in + ",'groupID':'" + org + "','positions':'pp" + org + "'"), a = emp(in), loose = emp(in);
		mgr.addUnder(boss, new String[] { a });
		mgr.addManager(org, new String[] { boss });
		assertEquals(boss, ((PartyEmployeePo) reads.getById(boss)).getId());
		assertTrue(reads.getByIdJson(boss).contains(users.get(boss).getAccount()));
		assertTrue(reads.getWithOrgJson(boss).contains(org));
		// One filter serves every query: parent_id_ is a column condition, and orgId, posId and
		// userId are statement parameters each query may use.
		DefaultQueryFilter f = new DefaultQueryFilter();
		f.addFilterWithRealValue("parent_id_", org, org, QueryOP.EQUAL);
		f.addParamsFilter("orgId", org);
		f.addParamsFilter("posId", "pp" + org);
		f.addParamsFilter("userId", a);
		for (String json : new String[] { reads.queryWithOrgJson(f), reads.queryOrgManagerJson(f), reads.queryWithOrgForPosJson(f),
				reads.querySuperiorJson(f), reads.findByOrgIdJson(org), reads.findSuperiorsJson(a) }) {
			// Each of these must return boss alone; the JSON itself is the failure message.
			assertEquals(json, List.of(boss), ids(json));
		}
		// queryWoutOrgJson keeps the two with no group.
		assertEquals(List.of(a, loose), ids(reads.queryWoutOrgJson(f)));
		// queryJson applies the column condition, so all three match.
		assertEquals(List.of(boss, a, loose), ids(reads.queryJson(f)));
		assertTrue(ids(reads.findAllJson()).containsAll(List.of(boss, a, loose)));
		// With userId set to boss, the under lookups must return a.
		f.addParamsFilter("userId", boss);
		assertEquals(List.of(a), ids(reads.queryUnderJson(f)));
		assertEquals(List.of(a), ids(reads.findUndersJson(boss)));
		// An empty id is refused.
		assertRefused(() -> reads.getById(""), "员工ID为空");
	}
}
