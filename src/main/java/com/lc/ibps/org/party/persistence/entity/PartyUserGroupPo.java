package com.lc.ibps.org.party.persistence.entity;

/**
 * 用户所属的用户组
 */
public class PartyUserGroupPo {
	private String userId;
	private String groupId;

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getGroupId() { return groupId; }
	public void setGroupId(String groupId) { this.groupId = groupId; }
}
