/*
 * Static registry of DataSources by alias, shared by all threads; lookups fall back to the
 * configured default alias.
 */
package com.lc.ibps.base.datasource.dynamic;

import com.lc.ibps.base.core.util.AppUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

/**
 * 已登记的数据源，按别名
 */
public class DataSourceUtil {
	private static final Map<String, DataSource> DATA_SOURCES = new ConcurrentHashMap<>();

	public static void addDataSource(String alias, DataSource dataSource) {
		// Registering an alias again replaces the earlier source.
		DATA_SOURCES.put(alias, dataSource);
	}

	public static DataSource getDataSource(String alias) {
		// A null alias means the default, "dataSource_Default" unless configured otherwise; an
		// unregistered alias throws IllegalStateException.
		DataSource ds = DATA_SOURCES.get(alias == null ? getDefaultDsAlias() : alias);
		if (ds == null) {
			throw new IllegalStateException("No data source registered as " + alias);
		}
		return ds;
	}

	public static String getDefaultDsAlias() {
		return AppUtil.getProperty("datasource.default.alias", "dataSource_Default");
	}
}
