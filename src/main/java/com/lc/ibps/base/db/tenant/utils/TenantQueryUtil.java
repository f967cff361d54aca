/*
 * Reads tenant rows with plain SQL through the JdbcTemplate for the default data source alias,
 * whatever alias the calling thread has set.
 */
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;
import com.lc.ibps.base.db.jdbc.JdbcTemplateProvider;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 读默认数据源上的租户表
 */
public class TenantQueryUtil {
	/**
	 * The aliases make each row a map with the keys id, name, status and dsAlias.
	 */
	private static final String SELECT = "select id_ id, name_ name, status_ status, ds_alias_ dsAlias from ibps_base_tenant";

	private static JdbcTemplate jdbcTemplate() {
		return AppUtil.getBean(JdbcTemplateProvider.class).getJdbcTemplate(DataSourceUtil.getDefaultDsAlias());
	}

	/**
	 * 审核通过的租户
	 */
	@SuppressWarnings("rawtypes")
	public static List<Map> findAllPassed(String appName) {
		return (List) jdbcTemplate().queryForList(SELECT + " where status_ = ?", "passed");
	}

	public static Map<String, Object> get(String id) {
		List<Map<String, Object>> rows = jdbcTemplate().queryForList(SELECT + " where id_ = ?", id);
		// First matching row, or null when there is none.
		return rows.isEmpty() ? null : rows.get(0);
	}
}
