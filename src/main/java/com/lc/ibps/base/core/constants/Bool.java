package com.lc.ibps.base.core.constants;

/**
 * 是否标志的存储值
 */
public enum Bool {
	TRUE("Y"), FALSE("N");

	private final String value;

	Bool(String value) {
		this.value = value;
	}

	public String value() {
		return value;
	}
}
