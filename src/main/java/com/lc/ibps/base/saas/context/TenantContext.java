/*
 * Keeps per-thread tenant state: the tenant map set at login, an optional forced tenant that
 * overrides it, and a flag for skipping tenant filtering. Readers take the id and dsAlias entries
 * from whichever map wins.
 */
package com.lc.ibps.base.saas.context;

import java.util.Map;

/**
 * 当前线程的租户：登录租户、强制切换的租户和忽略租户过滤的标记
 */
public class TenantContext {
	private static final ThreadLocal<Map<String, Object>> CURRENT = new ThreadLocal<>();
	private static final ThreadLocal<Map<String, Object>> FORCED = new ThreadLocal<>();
	private static final ThreadLocal<Boolean> IGNORE = new ThreadLocal<>();

	public static void setTenantObject(Map<String, Object> tenant) {
		CURRENT.set(tenant);
	}

	public static void forceTenantObject(Map<String, Object> tenant) {
		FORCED.set(tenant);
	}

	public static void clearForceTenantObject() {
		FORCED.remove();
	}

	private static Map<String, Object> current() {
		// The forced tenant wins while it is set; clearing it falls back to the login tenant, and
		// with neither set the readers return null.
		return FORCED.get() != null ? FORCED.get() : CURRENT.get();
	}

	public static String getCurrentTenantId() {
		Map<String, Object> tenant = current();
		return tenant == null ? null : (String) tenant.get("id");
	}

	/**
	 * 当前租户（强制切换的优先）的数据源别名，没有时为null即默认数据源
	 */
	public static String getTenantDsAlias() {
		Map<String, Object> tenant = current();
		return tenant == null ? null : (String) tenant.get("dsAlias");
	}

	public static void ignore() {
		IGNORE.set(true);
	}

	public static void clearIgnore() {
		IGNORE.remove();
	}

	public static boolean isIgnore() {
		// Never set or cleared counts as false.
		return Boolean.TRUE.equals(IGNORE.get());
	}
}
