/*
 * System category keys; key() returns the stored type key, such as DIC_TYPE for data dictionaries.
 */
package com.lc.ibps.api.common.cat.constants;

/**
 * 系统分类
 */
public enum CategoryConstants {
	/** 数据字典 */
	CAT_DIC("DIC_TYPE");

	private final String key;

	CategoryConstants(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
