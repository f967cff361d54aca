/*
 * Routes each connection request to the data source registered for the calling thread's current
 * alias.
 */
package com.lc.ibps.base.datasource.dynamic;

import java.sql.Connection;
import java.sql.SQLException;

import org.springframework.jdbc.datasource.AbstractDataSource;

/**
 * 按 DbContextHolder 中的别名取登记的数据源
 */
public class DynamicDataSource extends AbstractDataSource {
	@Override
	public Connection getConnection() throws SQLException {
		// The alias is looked up at each call, so switching it affects only connections taken
		// afterwards.
		return DataSourceUtil.getDataSource(DbContextHolder.getDataSource()).getConnection();
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		return DataSourceUtil.getDataSource(DbContextHolder.getDataSource()).getConnection(username, password);
	}
}
