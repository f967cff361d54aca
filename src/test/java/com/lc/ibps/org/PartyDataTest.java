/*
 * Integration tests for the party data layer: employee reads and their caches, lookups through a
 * per-test H2 tenant database, party levels, graded administrators, account uniqueness across
 * tenants, role and user rights, and alias-to-id translation. Small builders (org, employee,
 * orgAuth, level, unique) create rows through the domain beans and return the stored objects or
 * ids. ids turns results into sorted id lists, so assertions do not depend on row order. Tests
 * that switch DbContextHolder, TenantContext or the Spring environment restore them in finally
 * blocks, because calls made afterwards read that state.
 */
package com.lc.ibps.org;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.api.org.constant.PartyRelType;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEmployeeService;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.db.jdbc.JdbcTemplateProvider;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.model.OperatorParamter;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.boot.AppConfig;
import com.lc.ibps.org.domain.PartyRoleRights;
import com.lc.ibps.org.domain.PartyUserRights;
import com.lc.ibps.org.party.domain.*;
import com.lc.ibps.org.party.persistence.entity.*;
import com.lc.ibps.org.party.persistence.vo.PartyEmployeeVo;
import com.lc.ibps.org.party.repository.*;
import com.lc.ibps.org.persistence.entity.PartyRoleRightsPo;
import com.lc.ibps.org.persistence.entity.PartyUserRightsPo;
import com.lc.ibps.org.repository.PartyRoleRightsRepository;
import com.lc.ibps.org.repository.PartyUserRightsRepository;
import com.lc.ibps.org.spi.SpiUserService;
import com.lc.ibps.org.utils.PartyTransUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class PartyDataTest {
	@Resource
	private PartyOrg partyOrg;
	@Resource
	private PartyPosition partyPosition;
	@Resource
	private PartyEmployee partyEmployee;
	@Resource
	private PartyUser partyUser;
	@Resource
	private PartyEntity partyEntity;
	@Resource
	private PartyLevel partyLevel;
	@Resource
	private PartyOrgAuth partyOrgAuth;
	@Resource
	private PartyUnique partyUnique;
	@Resource
	private PartyEmployeeRepository employeeRepository;
	@Resource
	private IPartyEmployeeService employeeService;
	@Resource
	private PartyLevelRepository levelRepository;
	@Resource
	private PartyOrgAuthRepository orgAuthRepository;
	@Resource
	private PartyUniqueRepository uniqueRepository;
	@Resource
	private DefaultPartyUserRepository defaultPartyUserRepository;
	@Resource
	private PartyEntityRepository entityRepository;
	@Resource
	private PartyRoleRights roleRights;
	@Resource
	private PartyUserRights userRights;
	@Resource
	private PartyRoleRightsRepository roleRepository;
	@Resource
	private PartyUserRightsRepository userRepository;
	@Resource
	private JdbcTemplateProvider jdbcTemplateProvider;
	@Resource
	private ConfigurableEnvironment environment;

	private static String uniq() {
		return UniqueIdUtil.getId();
	}

	/**
	 * Creates an org with a generated alias. parentId and levelId may be null, giving a root org
	 * with no level.
	 */
	private String org(String name, String parentId, String levelId) {
		PartyOrgPo po = new PartyOrgPo();
		po.setName(name);
		po.setOrgAlias("org" + uniq());
		po.setParentId(parentId);
		po.setLevelID(levelId);
		partyOrg.create(po);
		return po.getId();
	}

	/**
	 * Creates an employee, then a user row with the same id and account, marked not super. The
	 * mobile takes the last eight characters of the generated id, so the id must be at least that
	 * long. The email embeds the full id, so mobile, email and account are each distinct per
	 * employee. orgId and positions may be null for an employee outside any org.
	 */
	private PartyEmployeePo employee(String orgId, String positions) {
		String id = uniq();
		PartyEmployeePo po = new PartyEmployeePo();
		po.setName("emp" + id);
		po.setAccount("acc" + id);
		po.setGroupID(orgId);
		po.setPositions(positions);
		po.setMobile("139" + id.substring(id.length() - 8));
		po.setEmail(id + "@ibps.cn");
		partyEmployee.create(po);
		PartyUserPo user = new PartyUserPo();
		user.setId(po.getId());
		user.setAccount(po.getAccount());
		user.setIsSuper("N");
		partyUser.create(user);
		return po;
	}

	/**
	 * Makes managerId a graded administrator of orgId. gradedAdmins passes ids that match no rows,
	 * so the helper must accept them.
	 */
	private PartyOrgAuthPo orgAuth(String managerId, String orgId) {
		PartyOrgAuthPo po = new PartyOrgAuthPo();
		po.setManagerID(managerId);
		po.setOrgID(orgId);
		partyOrgAuth.create(po);
		return po;
	}

	/**
	 * Maps results to their ids, sorted ascending. The varargs form below lets expected values be
	 * written as the created entities.
	 */
	private static List<String> ids(List<? extends AbstractPo<?>> list) {
		return list.stream().map(p -> (String) p.getId()).sorted().collect(Collectors.toList());
	}

	private static List<String> ids(AbstractPo<?>... pos) {
		return ids(Arrays.asList(pos));
	}

	/** 以 _ 结尾的键为列条件，否则为语句参数 */
	private static DefaultQueryFilter filter(String key, String value) {
		// A column condition uses value as both the shown and the real value, with EQUAL.
		DefaultQueryFilter filter = new DefaultQueryFilter();
		if (key.endsWith("_")) {
			filter.addFilterWithRealValue(key, value, value, QueryOP.EQUAL);
		} else {
			filter.addParamsFilter(key, value);
		}
		return filter;
	}

	private JdbcTemplate jdbc(String alias) {
		// A null alias selects the default datasource.
		return jdbcTemplateProvider.getJdbcTemplate(alias == null ? DataSourceUtil.getDefaultDsAlias() : alias);
	}

	/**
	 * Builds a fresh in-memory H2 database in MySQL mode and loads the schema into it.
	 * DB_CLOSE_DELAY=-1 keeps it alive after its last connection closes. The database is
	 * registered under a unique alias, and a tenant row in the default database maps tenantId to
	 * that alias. Returns the alias.
	 */
	private String tenant(String tenantId) {
		String alias = "orgTenant" + uniq();
		DriverManagerDataSource ds = new DriverManagerDataSource("jdbc:h2:mem:" + alias + ";MODE=MySQL;DB_CLOSE_DELAY=-1", "sa", "");
		AppConfig.initSchema(ds);
		DataSourceUtil.addDataSource(alias, ds);
		jdbc(null).update("INSERT INTO ibps_base_tenant (id_, name_, ds_alias_) VALUES (?, ?, ?)", tenantId, tenantId, alias);
		return alias;
	}

	@Test
	public void spiUserLookups() {
		// Takes the first SpiUserService found by ServiceLoader. If none is registered, next
		// throws NoSuchElementException and the test fails.
		SpiUserService spi = ServiceLoader.load(SpiUserService.class).iterator().next();
		PartyEmployeePo emp = employee(null, null);
		String client = "client" + uniq();
		// Maps the client account (c plus the account) under this client key to the employee's
		// account.
		jdbc(null).update("INSERT INTO ibps_auth_client_user (id_, client_key_, client_account_, account_) VALUES (?, ?, ?, ?)",
				uniq(), client, "c" + emp.getAccount(), emp.getAccount());
		String alias = tenant("t" + uniq());
		// The employee lives in the default database while the tenant object names an empty one,
		// yet every lookup below must find it. Afterwards the current data source must be the
		// tenant alias, with tenant ignore off.
		TenantContext.setTenantObject(Collections.singletonMap("dsAlias", alias));
		try {
			// Mobile, email and account all resolve to the same employee.
			for (String account : new String[] { emp.getMobile(), emp.getEmail(), emp.getAccount() }) {
				assertEquals(emp.getId(), spi.getByAccount(account).getId());
			}
			// A client account resolves only when the client key is passed as an operator
			// parameter.
			assertNull(spi.getByAccount("c" + emp.getAccount()));
			assertEquals(emp.getId(), spi.getByAccount("c" + emp.getAccount(), new OperatorParamter("clientKey", client)).getId());
			assertEquals(emp.getAccount(), spi.get(emp.getId()).getAccount());
			assertEquals(alias, DbContextHolder.getDataSource());
			assertFalse(TenantContext.isIgnore());
		} finally {
			// Clears tenant and data source state even when an assertion fails.
			TenantContext.setTenantObject(null);
			DbContextHolder.setDefaultDataSource();
		}
		// Two gets must return the very same instance, so the default user repository hands back a
		// cached object per id.
		assertSame(defaultPartyUserRepository.get(emp.getId()), defaultPartyUserRepository.get(emp.getId()));
	}

	@Test
	public void employeeReads() {
		String root = org("总部", null, null), dept = org("研发部", root, null);
		String pos = "pos" + uniq();
		PartyEmployeePo boss = employee(dept, pos + ",x"), staff = employee(dept, null), loose = employee(null, null);
		// boss manages dept and staff is under boss. These relations drive the manager, superior
		// and under queries below.
		partyEntity.addRel(PartyRelType.ORG_MANAGER, dept, boss.getId());
		partyEntity.addRel(PartyRelType.UNDER, boss.getId(), staff.getId());

		PartyEmployeePo po = employeeRepository.get(boss.getId());
		assertEquals(boss.getAccount(), po.getAccount());
		// isSuper comes from the user row and orgName from the employee's org.
		assertEquals("N", po.getIsSuper());
		assertEquals("研发部", po.getOrgName());
		// While the org-path flag is set, orgName becomes the dot-joined path from the root.
		// removeQueryOrgPath runs in finally, so later reads get the plain name again.
		employeeRepository.setQueryOrgPath();
		try {
			assertEquals("总部.研发部", employeeRepository.get(boss.getId()).getOrgName());
		} finally {
			employeeRepository.removeQueryOrgPath();
		}
		assertEquals("研发部", employeeRepository.get(boss.getId()).getOrgName());
		// queryJson with a column filter returns the same joined account and org name as JSON.
		po = JacksonUtil.getDTOList(employeeService.queryJson(filter("id_", boss.getId())), PartyEmployeePo.class).get(0);
		assertEquals(boss.getAccount() + "研发部", po.getAccount() + po.getOrgName());
		assertEquals(loose.getName(), employeeRepository.get(loose.getId()).getName());
		// A rename made directly in the table is not seen until evict, so get serves a cached copy
		// per id.
		jdbc(null).update("UPDATE ibps_party_entity SET name_ = 'renamed' WHERE id_ = ?", loose.getId());
		assertEquals(loose.getName(), employeeRepository.get(loose.getId()).getName());
		employeeRepository.evict(loose.getId());
		assertEquals("renamed", employeeRepository.get(loose.getId()).getName());

		// group_id_ and id_ are column conditions; orgId, userId and posId below are statement
		// parameters.
		assertEquals(ids(boss, staff), ids(employeeRepository.queryWithOrg(filter("group_id_", dept))));
		assertEquals(ids(loose), ids(employeeRepository.queryWoutOrg(filter("id_", loose.getId()))));
		assertEquals(ids(boss), ids(employeeRepository.queryOrgManager(filter("orgId", dept))));
		assertEquals(ids(boss), ids(employeeRepository.querySuperior(filter("userId", staff.getId()))));
		assertEquals(ids(staff), ids(employeeRepository.queryUnder(filter("userId", boss.getId()))));
		// boss's positions are pos,x, and a position query must still match pos inside that list.
		assertEquals(ids(boss), ids(employeeRepository.queryWithOrgForPos(filter("posId", pos))));

		assertEquals(ids(boss, staff), ids(employeeRepository.findByOrgId(dept)));
		List<String> wout = ids(employeeRepository.findWoutOrg());
		assertTrue(wout.contains(loose.getId()) && !wout.contains(boss.getId()));
		// Accounts are passed comma-joined. With a null second argument both are found; with
		// 'disabled' neither matches.
		assertEquals(ids(boss, loose), ids(employeeRepository.findUserByAccs(boss.getAccount() + "," + loose.getAccount(), null)));
		assertTrue(employeeRepository.findUserByAccs(boss.getAccount(), "disabled").isEmpty());
		assertEquals(ids(staff), ids(employeeRepository.findUnders(boss.getId())));
		assertEquals(ids(boss), ids(employeeRepository.findSuperiors(staff.getId())));
		assertEquals(ids(boss), ids(employeeRepository.findByPosId(pos)));

		// Once boss is a graded administrator, canDelete refuses a batch containing boss. Ids that
		// match nothing, like missing, do not cause a refusal.
		orgAuth(boss.getId(), dept);
		employeeRepository.canDelete(new String[] { staff.getId(), "missing" });
		assertRefused(() -> employeeRepository.canDelete(new String[] { staff.getId(), boss.getId() }),
				"用户【" + boss.getName() + "】下存在分级管理员关联不能删除");
	}

	@Test
	public void loadEmployeesFromAnotherTenant() {
		String tenantId = "t" + uniq();
		// The employee is created only inside the tenant database, so the default repository does
		// not find it. loadEmployees must reach it through the tenant id and skip unknown
		// accounts. It must also leave no data source or tenant id set afterwards.
		String alias = tenant(tenantId);
		DbContextHolder.setDataSource(alias, "h2");
		PartyEmployeePo emp;
		try {
			emp = employee(null, null);
		} finally {
			DbContextHolder.setDefaultDataSource();
		}
		assertNull(employeeRepository.get(emp.getId()));
		List<PartyEmployeeVo> vos = employeeRepository.loadEmployees(tenantId, Arrays.asList(emp.getAccount(), "nobody"));
		assertEquals(1, vos.size());
		assertEquals(emp.getAccount(), vos.get(0).getPartyEmployeePo().getAccount());
		assertNull(DbContextHolder.getDataSource());
		assertNull(TenantContext.getCurrentTenantId());
	}

	/**
	 * The name is L plus the level number, which the canDelete messages below quote.
	 */
	private PartyLevelPo level(String type, int level) {
		PartyLevelPo po = new PartyLevelPo();
		po.setName("L" + level);
		po.setType(type);
		po.setLevel(level);
		partyLevel.create(po);
		return po;
	}

	/**
	 * Passes only when r throws a BaseException with exactly this message.
	 */
	private static void assertRefused(Runnable r, String message) {
		try {
			r.run();
			fail();
		} catch (BaseException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void levels() {
		String type = "t" + uniq();
		// Created out of order; ids sorts both sides, so the comparison still holds.
		PartyLevelPo second = level(type, 2), first = level(type, 1);
		assertEquals(ids(first, second), ids(levelRepository.findByType(type)));
		assertEquals(first.getId(), levelRepository.getByTypeAndLevel(type, 1).getId());
		assertNull(levelRepository.getByTypeAndLevel(type, 3));
		String exists = StateEnum.ILLEGAL_ACCOUNT_LEVEL_DATA_ALREADY_EXISTS.getText();
		// A level number already used within the type is refused for a new level (null id) and for
		// second's id. first's own id passes, because a row does not clash with itself.
		assertRefused(() -> levelRepository.isLevelTypeExits(null, 1, type), exists);
		assertRefused(() -> levelRepository.isLevelTypeExits(second.getId(), 1, type), exists);
		levelRepository.isLevelTypeExits(first.getId(), 1, type);

		// With no org or position linked, every id passes the delete check, an unknown one
		// included.
		levelRepository.canDelete(new String[] { first.getId(), second.getId(), "missing" });
		// Linking an org to first and a position to second makes each deletion refused, with a
		// message naming the level.
		org("org", null, first.getId());
		PartyPositionPo pos = new PartyPositionPo();
		pos.setName("pos");
		pos.setLevelID(second.getId());
		partyPosition.create(pos);
		assertRefused(() -> levelRepository.canDelete(new String[] { first.getId() }), "等级【L1】下存在组织关联不能删除");
		assertRefused(() -> levelRepository.canDelete(new String[] { second.getId() }), "等级【L2】下存在岗位关联不能删除");
	}

	@Test
	public void gradedAdmins() {
		String orgId = org("财务部", null, null);
		PartyEmployeePo manager = employee(orgId, null);
		// ghost points at ids with no employee or org behind them. get then returns the raw ids in
		// place of the manager and org names.
		PartyOrgAuthPo auth = orgAuth(manager.getId(), orgId), ghost = orgAuth("ghost" + uniq(), "nowhere" + uniq());
		PartyOrgAuthPo po = orgAuthRepository.get(auth.getId());
		assertEquals(manager.getName(), po.getManagerName());
		assertEquals("财务部", po.getOrgName());
		po = orgAuthRepository.get(ghost.getId());
		assertEquals(ghost.getManagerID(), po.getManagerName());
		assertEquals(ghost.getOrgID(), po.getOrgName());

		// isGrade is true for a user holding an org auth and false for an unknown id.
		assertTrue(orgAuthRepository.isGrade(manager.getId()));
		assertFalse(orgAuthRepository.isGrade("nobody"));
		// isExist passes when the matching row is the one being edited. It refuses a new row (null
		// id) that would duplicate it.
		orgAuthRepository.isExist(auth.getId(), manager.getId(), orgId);
		assertRefused(() -> orgAuthRepository.isExist(null, manager.getId(), orgId), "该用户已是此组织的分级管理员");

		assertEquals(ids(auth), ids(orgAuthRepository.findByUserId(manager.getId())));
		assertEquals(ids(auth), ids(orgAuthRepository.findByOrgId(orgId)));
		assertEquals(auth.getId(), orgAuthRepository.getByUserIdAndOrgId(manager.getId(), orgId).getId());
		assertNull(orgAuthRepository.getByUserIdAndOrgId(manager.getId(), "other"));
	}

	/**
	 * Stores a uniqueness row whose account, mobile and WeChat account all embed its id, keeping
	 * them distinct per row.
	 */
	private PartyUniquePo unique() {
		PartyUniquePo row = new PartyUniquePo();
		row.setId(uniq());
		row.setAccount("ua" + row.getId());
		row.setMobile("um" + row.getId());
		row.setWcAccount("uw" + row.getId());
		partyUnique.create(row);
		return row;
	}

	@Test
	public void uniqueAcrossTenants() {
		PartyUniquePo first = unique(), second = unique();
		PartyEmployeePo po = new PartyEmployeePo();
		po.setId(first.getId());
		po.setAccount(first.getAccount());
		// The rows were written to the default database, but the checks run while a tenant
		// database is current. The assertions therefore require isExists to see them from there.
		DbContextHolder.setDataSource(tenant("t" + uniq()), "h2");
		try {
			// The same id and account as first count as the row itself, not a clash.
			assertFalse(uniqueRepository.isExists(po));
			po.setWcAccount(second.getWcAccount());
			// Borrowing second's WeChat account is a clash.
			assertTrue(uniqueRepository.isExists(po));
			po.setId(uniq());
			po.setAccount("new" + po.getId());
			po.setWcAccount(null);
			po.setMobile(first.getMobile());
			// A new id carrying first's mobile is a clash.
			assertTrue(uniqueRepository.isExists(po));
			po.setMobile(" ");
			// A blank mobile is not treated as a clash.
			assertFalse(uniqueRepository.isExists(po));
		} finally {
			DbContextHolder.setDefaultDataSource();
		}
	}

	@Test
	public void rightsOfRolesAndUsers() {
		PartyRoleRightsPo role = new PartyRoleRightsPo();
		role.setRoleId(uniq());
		role.setRightsId("r");
		roleRights.create(role);
		PartyUserRightsPo user = new PartyUserRightsPo();
		user.setUserId(uniq());
		userRights.create(user);
		// The role rights row is found by role id with its rightsId, and deleting it through the
		// domain empties the lookup.
		assertEquals("r", roleRepository.findByRoleId(role.getRoleId()).get(0).getRightsId());
		assertEquals(ids(user), ids(userRepository.findByUserId(user.getUserId())));
		roleRights.delete(role.getId());
		assertTrue(roleRepository.findByRoleId(role.getRoleId()).isEmpty());
	}

	@Test
	public void aliasesToIds() {
		String orgId = org("o", null, null);
		String orgAlias = entityRepository.get(orgId).getAlias();
		// For type orgSub, the alias that matches nothing (none) is dropped, leaving only the
		// org's id.
		assertEquals(orgId, PartyTransUtil.transAlias2Id("orgSub", new String[] { "none", orgAlias }));
		// Sets com.lc.context.party.enabled to true, added first so it takes precedence. While it
		// is set, the org alias still resolves after partyEntity.delete, and a repeated alias
		// yields its id twice.
		environment.getPropertySources().addFirst(new MapPropertySource("orgCache", Collections.singletonMap("com.lc.context.party.enabled", "true")));
		try {
			assertEquals(orgId, PartyTransUtil.transAlias2Id("org", new String[] { orgAlias }));
			String groupId = uniq();
			// A group may share the org's alias; the type argument picks which party's id is
			// returned.
			partyEntity.create(groupId, "g", orgAlias, PartyType.GROUP, null, null);
			assertEquals(groupId, PartyTransUtil.transAlias2Id("group", new String[] { orgAlias }));
			partyEntity.delete(orgId);
			assertEquals(orgId + "," + orgId, PartyTransUtil.transAlias2Id("org", new String[] { orgAlias, orgAlias }));
		} finally {
			environment.getPropertySources().remove("orgCache");
		}
		// With the property source removed, the deleted org's alias resolves to an empty string.
		assertEquals("", PartyTransUtil.transAlias2Id("org", new String[] { orgAlias }));
	}
}
