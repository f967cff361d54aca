/*
 * Simple ${key} template filling.
 */
package com.lc.ibps.base.core.util.string;

import java.util.Map;

public class StringFormater {
	/** 把模板中的 ${key} 换成 map 中的值 */
	public static String formatByMap(String template, Map<String, String> map) {
		String result = template;
		for (Map.Entry<String, String> e : map.entrySet()) {
			// E.g. "Hi ${n}" with n=Bob gives "Hi Bob"; unknown placeholders stay as they are, and
			// a null value becomes "null".
			result = result.replace("${" + e.getKey() + "}", String.valueOf(e.getValue()));
		}
		return result;
	}
}
