/*
 * Null-tolerant string tests, plus join and literal split.
 */
package com.lc.ibps.base.core.util.string;

public class StringUtil {
	public static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	/**
	 * Blank also covers whitespace-only text; empty does not.
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	public static String join(String[] values, String separator) {
		return String.join(separator, values);
	}

	/**
	 * 按分隔符原样拆分，null 得空数组
	 */
	public static String[] split(String s, String separator) {
		// Pattern.quote makes "." or "|" split literally; trailing empty pieces are dropped, e.g.
		// "a,b,," gives [a, b].
		return s == null ? new String[0] : s.split(java.util.regex.Pattern.quote(separator));
	}
}
