/*
 * Gives the database type of the thread's data source, or else the configured jdbc.dbType, which
 * defaults to h2.
 */
package com.lc.ibps.base.datasource.util;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

public class DbUtil {
	/**
	 * 当前数据源的数据库类型
	 */
	public static String getCurDBtype() {
		String dbType = DbContextHolder.getDbType();
		return dbType == null ? AppUtil.getProperty("jdbc.dbType", "h2") : dbType;
	}
}
