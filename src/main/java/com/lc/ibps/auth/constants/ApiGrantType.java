/*
 * Says whether an API grant targets a resource or a role; getValue returns the stored string.
 */
package com.lc.ibps.auth.constants;

/**
 * 接口授权类型：按资源、按角色
 */
public enum ApiGrantType {
	RES("res"),
	ROLE("role");

	private final String value;

	ApiGrantType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
