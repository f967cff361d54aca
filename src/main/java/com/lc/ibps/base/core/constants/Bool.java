/*
 * TRUE maps to the stored flag string "Y", returned by value().
 */
package com.lc.ibps.base.core.constants;

public enum Bool {
	TRUE("Y");

	private final String value;

	Bool(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
