/*
 * Status strings for clients and grants; the PEDDING constant stores the value "pending".
 */
package com.lc.ibps.auth.constants;

/**
 * 客户端及授权状态：待审核、生效、未通过
 */
public enum ClientStatus {
	PEDDING("pending"),
	EFFECT("effect"),
	NOPASS("nopass");

	private final String value;

	ClientStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
