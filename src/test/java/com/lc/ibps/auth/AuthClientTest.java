/*
 * Integration tests for third-party client approval, secret and scope lookups, invoke records,
 * client-user mapping and the yearly renewal of expired system clients, run against the AppConfig
 * Spring context. Clients are created through the client helper with the fixed scope "auth,read",
 * and the scope asserts rely on that value. renewalSystemExpriedTime registers an extra in-memory
 * tenant database and temporary properties, then removes the properties and the tenant row, so
 * later tests do not run in tenant mode.
 */
package com.lc.ibps.auth;

import static com.lc.ibps.auth.AuthAppApiTest.assertRaises;
import static org.junit.Assert.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.auth.constants.ClientStatus;
import com.lc.ibps.auth.domain.AuthApiInvoke;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.auth.persistence.entity.AuthClientPo;
import com.lc.ibps.auth.repository.AuthApiInvokeRepository;
import com.lc.ibps.auth.repository.AuthClientRepository;
import com.lc.ibps.auth.repository.AuthClientUserRepository;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.db.jdbc.JdbcTemplateProvider;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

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
public class AuthClientTest {
	@Resource
	private AuthClient authClient;
	@Resource
	private AuthApiInvoke authApiInvoke;
	@Resource
	private AuthClientRepository authClientRepository;
	@Resource
	private AuthApiInvokeRepository authApiInvokeRepository;
	@Resource
	private AuthClientUserRepository authClientUserRepository;
	@Resource
	private JdbcTemplateProvider jdbcTemplateProvider;
	@Resource
	private ConfigurableEnvironment environment;

	@Test
	public void auditAndReject() {
		String[] ids = new String[4];
		for (int i = 0; i < 4; i++) {
			// Each client is created by "u" plus its index, so each audit or reject returns the
			// creators of the clients it changed; for example, ids[0] yields ["u0"].
			ids[i] = client("c" + UniqueIdUtil.getId(), ClientStatus.PEDDING, "s", "u" + i, null).getId();
		}
		Date expire = DateUtil.addYears(new Date(), 2);
		// The four calls use the two audit and the two reject overloads, with and without an
		// expiry time.
		assertEquals(Collections.singletonList("u0"), authClient.audit("admin", new String[] { ids[0] }, expire));
		assertEquals(Collections.singletonList("u1"), authClient.audit("admin", new String[] { ids[1] }, null, null));
		assertEquals(Collections.singletonList("u2"), authClient.reject("admin", new String[] { ids[2] }, "bad", null));
		assertEquals(Collections.singletonList("u3"), authClient.reject("admin", new String[] { ids[3] }, "bad", expire, null));
		AuthClientPo audited = authClientRepository.get(ids[0]), rejected = authClientRepository.get(ids[3]);
		assertEquals(ClientStatus.EFFECT.getValue(), audited.getStatus());
		assertEquals("admin", audited.getAuditBy());
		// An approval without a given cause stores this fixed approval message.
		assertEquals("审核通过！", audited.getCause());
		assertNotNull(audited.getAuditTime());
		assertEquals(expire.getTime(), audited.getExpireTime().getTime());
		assertEquals(ClientStatus.EFFECT.getValue(), authClientRepository.get(ids[1]).getStatus());
		assertEquals(ClientStatus.NOPASS.getValue(), authClientRepository.get(ids[2]).getStatus());
		assertEquals("bad", rejected.getCause());
		assertEquals(expire.getTime(), rejected.getExpireTime().getTime());

		StateEnum notPending = StateEnum.ERROR_THIRD_PART_NOT_PENDING_REVIEW;
		// Every overload must refuse a client that is no longer pending; by now ids[2] is NOPASS
		// and ids[0] and ids[1] are EFFECT.
		assertRaises(notPending, () -> authClient.audit("other", new String[] { ids[2] }, null));
		assertRaises(notPending, () -> authClient.audit("other", new String[] { ids[0] }, null, null));
		assertRaises(notPending, () -> authClient.reject("other", new String[] { ids[1] }, "x", null));
		assertRaises(notPending, () -> authClient.reject("other", new String[] { ids[2] }, "x", null, null));
		// auditBy is still "admin" on every client, which shows the refused calls wrote nothing.
		for (String id : ids) {
			assertEquals("admin", authClientRepository.get(id).getAuditBy());
		}
		assertEquals(ClientStatus.NOPASS.getValue(), authClientRepository.get(ids[2]).getStatus());
	}

	@Test
	public void resetAndLookups() {
		String cid = "c" + UniqueIdUtil.getId();
		String id = client(cid, ClientStatus.EFFECT, "old", "u", null).getId();
		authClient.reset(id, "new");
		assertEquals(id, authClientRepository.getByClientIdSecret(cid, "new").getId());
		assertNull(authClientRepository.getByClientIdSecret(cid, "old"));
		// A null secret matches no client, even one whose id exists.
		assertNull(authClientRepository.getByClientIdSecret(cid, null));
		assertEquals(id, authClientRepository.getByClientId(cid).getId());
		assertNull(authClientRepository.getByClientId("none" + cid));
		authClientRepository.exist(id, cid);
		authClientRepository.exist(null, "none" + cid);
		assertRaises(StateEnum.ILLEGAL_AUTH_APPLICATION_ACCESS_EXISTS, () -> authClientRepository.exist("other", cid));

		String pending = client("p" + cid, ClientStatus.PEDDING, "s", "u", null).getClientId();
		assertTrue(authClientRepository.isValidScope(cid, "auth"));
		assertFalse(authClientRepository.isValidScope(cid, "other"));
		assertFalse(authClientRepository.isValidScope("", "auth"));
		// A pending client fails the scope check even though its scope includes "auth", so only
		// effective clients qualify.
		assertFalse(authClientRepository.isValidScope(pending, "auth"));
		AuthClientPo narrow = client("n" + cid, ClientStatus.EFFECT, "s", "u", null);
		narrow.setScope("read");
		// After the update the stored scope is "read" alone, and the check reads the current
		// value.
		authClient.update(narrow);
		assertFalse(authClientRepository.isValidScope(narrow.getClientId(), "auth"));
		authClient.delete(narrow.getId());
		assertNull(authClientRepository.get(narrow.getId()));

		for (String api : Arrays.asList("a1", "a2")) {
			AuthApiInvokePo po = new AuthApiInvokePo();
			po.setClientId(cid);
			po.setApiKey(api);
			authApiInvoke.create(po);
		}
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("client_id_", cid, null, QueryOP.EQUAL);
		List<AuthApiInvokePo> invokes = authApiInvokeRepository.query(filter);
		assertEquals(2, invokes.size());
		// Expects the filtered query to return rows in insert order, so the second row is "a2".
		assertEquals("a2", authApiInvokeRepository.get(invokes.get(1).getId()).getApiKey());

		// Inserted with raw SQL to map client account "wx01" to main account "main01" under this
		// client key.
		jdbc(null).update("INSERT INTO ibps_auth_client_user (id_, client_key_, client_account_, account_) VALUES (?, ?, ?, ?)",
				UniqueIdUtil.getId(), cid, "wx01", "main01");
		assertEquals("main01", authClientUserRepository.getByClientKeyAccount(cid, "wx01").getAccount());
		// The lookup matches on the client account, so passing the main account finds nothing.
		assertNull(authClientUserRepository.getByClientKeyAccount(cid, "main01"));
	}

	@Test
	public void renewalSystemExpriedTime() {
		// 86400000 ms is one day, so every client below starts out already expired.
		Date expired = new Date(System.currentTimeMillis() - 86400000L);
		String alias = "authTenant" + UniqueIdUtil.getId(), tenantId = "t" + alias;
		String main = client(alias, ClientStatus.EFFECT, "s", "u", expired).getId();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its connections close, and
		// MODE=MySQL makes H2 accept MySQL syntax.
		DataSource ds = new DriverManagerDataSource("jdbc:h2:mem:" + alias + ";MODE=MySQL;DB_CLOSE_DELAY=-1", "sa", "");
		// The alias serves both as the system client's id and as the data source alias that the
		// tenant row points to through ds_alias_.
		DataSourceUtil.addDataSource(alias, ds);
		AppConfig.initSchema(ds);
		String insert = "INSERT INTO ibps_auth_client (id_, client_id_, status_, expire_time_) VALUES (?, ?, 'effect', ?)";
		jdbc(alias).update(insert, "tenantExpired", alias, expired);
		jdbc(null).update("INSERT INTO ibps_base_tenant (id_, name_, status_, ds_alias_) VALUES (?, ?, 'passed', ?)", tenantId, alias, alias);
		Map<String, Object> settings = new HashMap<>();
		settings.put("tenant.enabled", "true");
		settings.put("auth.client.system.identify", alias);
		// addFirst puts these settings ahead of every other property source, so they override any
		// configured values.
		environment.getPropertySources().addFirst(new MapPropertySource("authTenant", settings));
		try {
			authClient.renewalSystemExpriedTime();
			// After switching to the tenant database, the renewal must reset the data source
			// context to null.
			assertNull(DbContextHolder.getDataSource());
			// The new expiry is the old expiry plus one year, not one year from now; the same
			// holds in the tenant database.
			assertEquals(DateUtil.addYears(expired, 1), authClientRepository.get(main).getExpireTime());
			assertEquals(DateUtil.addYears(expired, 1),
					jdbc(alias).queryForObject("SELECT expire_time_ FROM ibps_auth_client WHERE id_ = 'tenantExpired'", Date.class));

			// A second run must leave the date unchanged.
			authClient.renewalSystemExpriedTime();
			assertEquals(DateUtil.addYears(expired, 1), authClientRepository.get(main).getExpireTime());
		} finally {
			environment.getPropertySources().remove("authTenant");
			jdbc(null).update("DELETE FROM ibps_base_tenant WHERE id_ = ?", tenantId);
		}
	}

	/**
	 * Creates and persists a client with the fixed scope "auth,read", then returns the same PO,
	 * whose id is read back after create.
	 */
	private AuthClientPo client(String clientId, ClientStatus status, String secret, String createBy, Date expire) {
		AuthClientPo po = new AuthClientPo();
		po.setClientId(clientId);
		po.setClientSecret(secret);
		po.setStatus(status.getValue());
		po.setScope("auth,read");
		po.setCreateBy(createBy);
		po.setExpireTime(expire);
		authClient.create(po);
		return po;
	}

	private JdbcTemplate jdbc(String alias) {
		// A null alias selects the default data source.
		return jdbcTemplateProvider.getJdbcTemplate(alias == null ? DataSourceUtil.getDefaultDsAlias() : alias);
	}
}
