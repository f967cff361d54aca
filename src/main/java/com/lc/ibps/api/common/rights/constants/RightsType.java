/*
 * Kinds of grantee in a rights record, each with a stored key and a display label; fromKey turns a
 * stored key back into its constant.
 */
package com.lc.ibps.api.common.rights.constants;

/**
 * 授权对象的类型；参与者类型的键与 PartyType 的值相同
 */
public enum RightsType {
	ALL("all", "所有人"), EMPLOYEE("employee", "用户"), ORG("org", "组织"), ORG_SUB("orgSub", "组织(含子组织)"),
	POSITION("position", "岗位"), ROLE("role", "角色"), GROUP("group", "用户组");

	private final String key;
	private final String label;

	RightsType(String key, String label) {
		this.key = key;
		this.label = label;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * 未知的键得null
	 */
	public static RightsType fromKey(String key) {
		// Keys are matched exactly and case-sensitively: "orgSub" gives ORG_SUB, while "orgsub" or
		// null give null.
		for (RightsType t : values()) {
			if (t.key.equals(key)) {
				return t;
			}
		}
		return null;
	}
}
