/*
 * Persistent row that pairs a role id with a rights id. It takes its own String id from AbstractPo
 * and holds only the two plain references, with no checks in its accessors.
 */
package com.lc.ibps.org.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 角色的授权
 */
public class PartyRoleRightsPo extends AbstractPo<String> {
	private String roleId;
	private String rightsId;

	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRightsId() { return rightsId; }
	public void setRightsId(String rightsId) { this.rightsId = rightsId; }
}
