/*
 * One membership row naming a group by groupId; PartyEmployeeVo carries a list of these for each
 * employee.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户所属的用户组
 */
public class PartyUserGroupPo extends AbstractPo<String> {
	private String groupId;

	public String getGroupId() { return groupId; }
	public void setGroupId(String groupId) { this.groupId = groupId; }
}
