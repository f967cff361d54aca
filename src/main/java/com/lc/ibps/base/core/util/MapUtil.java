/*
 * Reads a map value as text via toString, or null when absent.
 */
package com.lc.ibps.base.core.util;

import java.util.Map;

public class MapUtil {
	/** 值的字符串形式，没有时为null */
	public static String getString(Map<String, Object> map, String key) {
		Object value = map.get(key);
		return value == null ? null : value.toString();
	}
}
