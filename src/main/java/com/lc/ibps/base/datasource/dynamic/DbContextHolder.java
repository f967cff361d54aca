/*
 * The values are read by DynamicDataSource for connections and by DbUtil for the type.
 */
package com.lc.ibps.base.datasource.dynamic;

/**
 * 当前线程所用数据源的别名和数据库类型；别名为空时用默认数据源
 */
public class DbContextHolder {
	private static final ThreadLocal<String> ALIAS = new ThreadLocal<>();
	private static final ThreadLocal<String> DB_TYPE = new ThreadLocal<>();

	public static void setDataSource(String alias, String dbType) {
		ALIAS.set(alias);
		DB_TYPE.set(dbType);
	}

	public static void setDefaultDataSource() {
		// Clearing both values matters on pooled threads, where a leftover alias would carry into
		// the next task.
		ALIAS.remove();
		DB_TYPE.remove();
	}

	public static String getDataSource() {
		return ALIAS.get();
	}

	public static String getDbType() {
		return DB_TYPE.get();
	}
}
