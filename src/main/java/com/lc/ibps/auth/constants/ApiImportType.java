/*
 * Import modes for APIs; getValue returns the stored string, and "cover" is the only mode.
 */
package com.lc.ibps.auth.constants;

/**
 * 接口导入方式：cover 为覆盖导入
 */
public enum ApiImportType {
	COVER("cover");

	private final String value;

	ApiImportType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
