package com.lc.ibps.api.org.constant;

/**
 * 参与者关系（ibps_party_rel.biz_）：主方 main_id_，从方 sub_id_
 */
public enum PartyRelType {
	/** 上下级：主方为上级，从方为下级 */
	UNDER("under"),
	/** 用户的角色：主方为用户 */
	USER_ROLE("userRole"),
	/** 用户的用户组：主方为用户 */
	USER_GROUP("userGroup"),
	/** 组织的负责人：主方为组织 */
	ORG_MANAGER("orgManager"),
	/** 岗位的负责人：主方为岗位 */
	POS_PRINCIPAL("posPrincipal");

	private final String key;

	PartyRelType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
