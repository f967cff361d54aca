/*
 * Tenant settings from configuration, with tenancy off and provider "db" by default, plus lookup
 * of a tenant's own data source alias.
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;

import java.util.Map;

public class TenantUtil {
	public static boolean isTenantEnabled() {
		return AppUtil.getProperty("tenant.enabled", Boolean.class, false);
	}

	public static String getProviderId() {
		return AppUtil.getProperty("tenant.provider.id", "db");
	}

	public static class TenantSchemaUtil {
		/**
		 * 租户自己的数据源别名，没有时为null
		 */
		public static String getRealDsAlias(String tenantId, String providerId) {
			Map<String, Object> tenant = TenantQueryUtil.get(tenantId);
			// Null both for an unknown tenant and for a tenant row without an alias.
			return tenant == null ? null : (String) tenant.get("dsAlias");
		}
	}
}
