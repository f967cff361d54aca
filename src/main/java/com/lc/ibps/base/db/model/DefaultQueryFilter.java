/*
 * Collects query parameters in one map whose "filters" entry is the live list of column
 * conditions.
 */
package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认查询过滤器。条件以 column op #{value} 的形式由映射文件的 base.filters 片段渲染。
 */
public class DefaultQueryFilter implements QueryFilter {
	private final Map<String, Object> params = new HashMap<>();
	private final List<Map<String, Object>> filters = new ArrayList<>();

	public DefaultQueryFilter() {
		// The list is stored by reference, so later addFilterWithRealValue calls show up in
		// getParams().
		params.put("filters", filters);
	}

	public void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op) {
		Map<String, Object> filter = new HashMap<>();
		filter.put("column", column);
		// realValue wins when not null, e.g. value "ab" with realValue "%ab%" binds "%ab%".
		filter.put("value", realValue == null ? value : realValue);
		filter.put("op", op.op());
		filters.add(filter);
	}

	@Override
	public void addParamsFilter(String key, Object value) {
		// A key of "filters" replaces the condition list.
		params.put(key, value);
	}

	@Override
	public Map<String, Object> getParams() {
		return params;
	}
}
