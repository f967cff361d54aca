/*
 * API scopes; Scope.isValid accepts exactly the strings that getValue returns.
 */
package com.lc.ibps.auth.constants;

/**
 * 接口的scope
 */
public enum ApiScope {
	AUTH("auth");

	private final String value;

	ApiScope(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
