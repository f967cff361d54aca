/*
 * Party kinds; getValue returns the stored type string, which RightsType reuses as its key.
 */
package com.lc.ibps.api.org.constant;

/**
 * 参与者类型
 */
public enum PartyType {
	ORG("org"), POSITION("position"), ROLE("role"), GROUP("group"), EMPLOYEE("employee");

	private final String value;

	PartyType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
