/*
 * Collects key-value pairs for statement parameters in a chained style.
 */
package com.lc.ibps.base.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 语句参数构造器：b().a(key, value).p()
 */
public class MapBuilder {
	private final Map<String, Object> params = new HashMap<>();

	public MapBuilder a(String key, Object value) {
		params.put(key, value);
		return this;
	}

	public Map<String, Object> p() {
		// Returns the builder's own map, not a copy.
		return params;
	}
}
