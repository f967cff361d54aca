/*
 * A named value passed in varargs, with a lookup that returns the first value whose name matches.
 */
package com.lc.ibps.base.framework.model;

/**
 * 操作参数：名称和值
 */
public class OperatorParamter {
	private final String name;
	private final Object value;

	public OperatorParamter(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public static class Builder {
		public static Builder create() {
			return new Builder();
		}

		/**
		 * 取同名参数的值，没有时为null
		 */
		@SuppressWarnings("unchecked")
		public <T> T get(String name, OperatorParamter... params) {
			if (params != null) {
				for (OperatorParamter p : params) {
					if (p != null && name.equals(p.name)) {
						// Unchecked cast: asking for the wrong type fails at the caller's
						// assignment with ClassCastException.
						return (T) p.value;
					}
				}
			}
			return null;
		}
	}
}
