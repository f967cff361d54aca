/*
 * Collects named statement parameters for a query and returns them as one map.
 */
package com.lc.ibps.api.base.query;

import java.util.Map;

/**
 * 查询过滤器：语句参数，其中 filters 为条件列表
 */
public interface QueryFilter {
	void addParamsFilter(String key, Object value);

	Map<String, Object> getParams();
}
