/*
 * Hands out one JdbcTemplate per data source alias, created on first request and reused after
 * that.
 */
package com.lc.ibps.base.db.jdbc;

import com.lc.ibps.base.datasource.dynamic.DataSourceUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * 指定数据源别名上的 JdbcTemplate
 */
@Component
public class JdbcTemplateProvider {
	private final Map<String, JdbcTemplate> templates = new ConcurrentHashMap<>();

	public JdbcTemplate getJdbcTemplate(String dsAlias) {
		// If the alias is unregistered the lookup throws and nothing is stored, so a later call
		// tries again.
		return templates.computeIfAbsent(dsAlias, a -> new JdbcTemplate(DataSourceUtil.getDataSource(a)));
	}
}
