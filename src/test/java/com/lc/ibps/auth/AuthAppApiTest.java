/*
 * Integration tests for API import, resource-to-role grant sync and lookups in the auth
 * repositories, run against the full Spring context from AppConfig. Each test builds its keys from
 * a fresh unique id, so runs do not collide in the shared database. importApi serves a JSON
 * document from an embedded HTTP server, swaps the document between imports and checks plain,
 * "append" and "cover" imports in that order, since each step depends on the rows left by the one
 * before. The static assertRaises helper is shared with AuthClientTest.
 */
package com.lc.ibps.auth;

import static org.junit.Assert.*;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.constants.ApiGrantType;
import com.lc.ibps.auth.domain.AuthApiGrant;
import com.lc.ibps.auth.domain.AuthApp;
import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.persistence.entity.AuthApiGrantPo;
import com.lc.ibps.auth.persistence.entity.AuthAppApiPo;
import com.lc.ibps.auth.persistence.entity.AuthAppPo;
import com.lc.ibps.auth.repository.AuthApiGrantRepository;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.auth.repository.AuthAppRepository;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.MapBuilder;
import com.lc.ibps.base.core.util.time.DateUtil;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.boot.AppConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(classes = AppConfig.class)
public class AuthAppApiTest {
	@Resource
	private AuthAppApi authAppApi;
	@Resource
	private AuthApiGrant authApiGrant;
	@Resource
	private AuthApp authApp;
	@Resource
	private AuthAppRepository authAppRepository;
	@Resource
	private AuthAppApiRepository authAppApiRepository;
	@Resource
	private AuthApiGrantRepository authApiGrantRepository;

	/**
	 * The USERS path holds two operations and ADD holds one, so the first import expects three
	 * APIs; only delete carries submitCtrl "Y".
	 */
	private static final String USERS = "\"/users/{id}\":{\"get\":{\"summary\":\"Get user\"},\"delete\":{\"summary\":\"Del\",\"submitCtrl\":\"Y\"}}";
	private static final String ADD = "\"/users\":{\"post\":{\"summary\":\"Add\"}}";

	@Test
	public void importApi() throws Exception {
		String u = UniqueIdUtil.getId(), app = "app" + u, role = "role" + u;
		// The prefix is written as u followed by "//", and the asserts expect it stored as "/"
		// plus u. API keys are built from method, prefix and path, for example "get_" + u +
		// "_users_id".
		String head = "{\"info\":{\"title\":\"Demo\",\"appId\":\"" + app + "\",\"apiPrefix\":\"" + u + "//\"},\"paths\":{";
		// Held in an AtomicReference so the server's handler serves whatever the test last set,
		// which lets the cover step import a smaller document from the same URL.
		AtomicReference<String> doc = new AtomicReference<>(head + USERS + "," + ADD + "}}");
		// Port 0 asks the system for any free port; the real port is read back when the URL is
		// built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api-docs", ex -> {
			byte[] body = doc.get().getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api-docs";
		try {
			// A null mode is the first, plain import; the app is expected to get its name from
			// info.title and a createBy of "-1".
			authAppApi.importApi(url, null);
			AuthAppPo appPo = authAppRepository.getByAppKey(app);
			assertEquals("Demo", appPo.getAppName());
			assertEquals("-1", appPo.getCreateBy());
			List<String> ids = ids(authAppApiRepository.findByAppKey(app));
			assertEquals(3, ids.size());
			AuthAppApiPo get = authAppApiRepository.getByApiKey("get_" + u + "_users_id");
			assertEquals("/" + u, get.getApiPrefix());
			assertEquals("/users/{id}", get.getApiUri());
			assertEquals("auth", get.getScope());
			// The document sets no limits, so 120 and 60 come from the import's defaults.
			assertEquals(Long.valueOf(120), get.getLimit());
			assertEquals(Long.valueOf(60), get.getTestLimit());
			assertEquals("Y", authAppApiRepository.getByApiKey("delete_" + u + "_users_id").getSubmitCtrl());

			grant(app, get.getApiKey(), ApiGrantType.ROLE, role, DateUtil.addYears(new Date(), 1));
			// This grant names an API that the document lacks. After the append, only the grant
			// for the existing get API is still found for the role.
			grant(app, "gone_" + u, ApiGrantType.ROLE, role, DateUtil.addYears(new Date(), 1));
			authAppApi.importApi(url, "append");
			// Append keeps the same API rows, so the id list matches the first import exactly,
			// order included.
			assertEquals(ids, ids(authAppApiRepository.findByAppKey(app)));
			assertEquals(Collections.singleton(get.getApiKey()), apiKeys(ApiGrantType.ROLE, role));

			doc.set(head + ADD + "}}");
			// Cover replaces the app and its APIs with new rows. The ids therefore differ, the
			// dropped get API is gone, and the role's grants are cleared.
			authAppApi.importApi(url, "cover");
			List<AuthAppApiPo> apis = authAppApiRepository.findByAppKey(app);
			assertEquals(1, apis.size());
			assertEquals("post_" + u + "_users", apis.get(0).getApiKey());
			assertFalse(ids.contains(apis.get(0).getId()));
			assertNull(authAppApiRepository.getByApiKey(get.getApiKey()));
			assertNotEquals(appPo.getId(), authAppRepository.getByAppKey(app).getId());
			assertTrue(apiKeys(ApiGrantType.ROLE, role).isEmpty());
		} finally {
			// Stopped in finally so a failed assertion does not leave the server bound to its
			// port.
			server.stop(0);
		}
		try {
			// With the server stopped the URL is unreachable, and the import must raise a
			// BaseException with ILLEGAL_AUTH_SWAGGER_ADDRESS.
			authAppApi.importApi(url, null);
			fail();
		} catch (BaseException e) {
			assertEquals(StateEnum.ILLEGAL_AUTH_SWAGGER_ADDRESS.getCode(), e.getCode());
		}
	}

	@Test
	public void resSynToRole() {
		String u = UniqueIdUtil.getId(), app = "app" + u, role = "role" + u, k1 = "k1" + u, k2 = "k2" + u, k3 = "k3" + u;
		authAppApi.createBatch(Arrays.asList(api(app, k1, "/a", "get"), api(app, k2, "/b", "get"), api(app, k3, "/c", "get")));
		Date later = DateUtil.addYears(new Date(), 1);
		grant(app, k1, ApiGrantType.RES, "r1" + u, later);
		grant(app, k2, ApiGrantType.RES, "r1" + u, later);
		// This resource grant expired a minute ago, so resource r2 contributes nothing to the
		// role.
		grant(app, k3, ApiGrantType.RES, "r2" + u, new Date(System.currentTimeMillis() - 60000));
		// The role already holds k2, so the sync must not add a second grant for it.
		grant(app, k2, ApiGrantType.ROLE, role, later);
		// Runs the sync twice to show that repeating it still leaves exactly two role grants, k1
		// and k2.
		for (int i = 0; i < 2; i++) {
			authAppApi.resSynToRole(role, Arrays.asList("r1" + u, "r2" + u));
			List<AuthApiGrantPo> grants = grants(ApiGrantType.ROLE, role);
			assertEquals(2, grants.size());
			AuthApiGrantPo added = grants.stream().filter(g -> g.getApiKey().equals(k1)).findFirst().get();
			assertEquals("effect", added.getStatus());
			// The limit of 120 and the URL "/a" come from the api helper's API row, not from the
			// resource grant.
			assertEquals(Long.valueOf(120), added.getLimit());
			assertEquals("/a", added.getApiUrl());
			// The new grant should expire about three years from now; the 60000 ms tolerance
			// covers the time the test takes to run.
			assertTrue(Math.abs(added.getExpireTime().getTime() - DateUtil.addYears(new Date(), 3).getTime()) < 60000);
		}
	}

	@Test
	public void lookups() {
		String u = UniqueIdUtil.getId(), app = "app" + u, uri = "/x" + u, k1 = "get" + u, k2 = "post" + u;
		AuthAppPo appPo = new AuthAppPo();
		appPo.setAppKey(app);
		appPo.setAppName("Lookup");
		authApp.create(appPo);
		assertEquals("Lookup", authAppRepository.getByAppKey(app).getAppName());
		assertNull(authAppRepository.getByAppKey("none" + u));
		// Passing the app's own id with its key is allowed; any other id with the same key raises.
		authAppRepository.exist(appPo.getId(), app);
		assertRaises(StateEnum.ILLEGAL_AUTH_APPLICATION_ALREADY_EXISTS, () -> authAppRepository.exist("other", app));

		authAppApi.createBatch(Arrays.asList(api(app, k1, uri, "get"), api(app, k2, uri, "post")));
		String id1 = authAppApiRepository.getByApiKey(k1).getId(), id2 = authAppApiRepository.getByApiKey(k2).getId();
		assertEquals(Arrays.asList(id1, id2), ids(authAppApiRepository.findByAppKey(app)));
		assertEquals(uri, authAppApiRepository.getByApiUri(uri).getApiUri());
		// Both APIs share the URI, and the first-match lookup returns k1's row because it was
		// created first.
		assertEquals(id1, authAppApiRepository.getFirstByApiUri(uri).getId());
		assertNull(authAppApiRepository.getFirstByApiUri("/none" + u));
		// The method, the prefix "/p" from the api helper and the URI together pick out the post
		// API; the four-argument form also narrows by app key.
		assertEquals(id2, authAppApiRepository.getByApiMethodPrefixUri("post", "/p", uri).getId());
		assertEquals(id2, authAppApiRepository.getByApiMethodPrefixUri(app, "post", "/p", uri).getId());
		assertNull(authAppApiRepository.getByApiMethodPrefixUri("other", "post", "/p", uri));
		assertNotNull(authAppApiRepository.getByAppKeyApiUri(app, uri));
		assertEquals(2, authAppApiRepository.findByApiKeys(Arrays.asList(k1, k2)).size());
		// An empty key list yields null rather than an empty list, so callers must check for null.
		assertNull(authAppApiRepository.findByApiKeys(Collections.emptyList()));
		authAppApiRepository.exist(id1, k1);
		authAppApiRepository.exist(null, "none" + u);
		assertRaises(StateEnum.ILLEGAL_AUTH_API_ALREADY_EXISTS, () -> authAppApiRepository.exist(id2, k1));
	}

	/**
	 * fail() throws AssertionError, which is not a BaseException, so a call that does not throw
	 * escapes the catch and fails the test. A BaseException with another code fails the equality
	 * check, and other exception types pass straight through.
	 */
	static void assertRaises(StateEnum state, Runnable run) {
		try {
			run.run();
			fail();
		} catch (BaseException e) {
			assertEquals(state.getCode(), e.getCode());
		}
	}

	/**
	 * Every API gets prefix "/p" and limit 120, which the lookup and sync assertions depend on.
	 */
	private static AuthAppApiPo api(String app, String key, String uri, String method) {
		AuthAppApiPo po = new AuthAppApiPo();
		po.setAppKey(app);
		po.setApiKey(key);
		po.setApiPrefix("/p");
		po.setHttpMethod(method);
		po.setApiUri(uri);
		po.setLimit(120L);
		return po;
	}

	private void grant(String app, String apiKey, ApiGrantType type, String grantKey, Date expire) {
		AuthApiGrantPo po = new AuthApiGrantPo();
		po.setAppKey(app);
		po.setApiKey(apiKey);
		po.setGrantType(type.getValue());
		po.setGrantKey(grantKey);
		po.setExpireTime(expire);
		authApiGrant.create(po);
	}

	/**
	 * Passes the current time as nowTime, together with the grant key and type, to the named grant
	 * query.
	 */
	private List<AuthApiGrantPo> grants(ApiGrantType type, String grantKey) {
		return authApiGrantRepository.findByKey("findByGrantTypeGrantKey", "",
				new MapBuilder().a("grantKey", grantKey).a("grantType", type.getValue()).a("nowTime", new Date()).p());
	}

	private Set<String> apiKeys(ApiGrantType type, String grantKey) {
		return grants(type, grantKey).stream().map(AuthApiGrantPo::getApiKey).collect(Collectors.toSet());
	}

	private static List<String> ids(List<AuthAppApiPo> pos) {
		return pos.stream().map(AuthAppApiPo::getId).collect(Collectors.toList());
	}
}
