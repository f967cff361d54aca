package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 组织：实体行加 ibps_party_org（等级、角色id列表）
 */
public class PartyOrgPo extends AbstractPo<String> {
	private String name;
	private String orgAlias;
	private String parentId;
	private String path;
	private String tenantId;
	private String levelID;
	private String roleIDs;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getOrgAlias() { return orgAlias; }
	public void setOrgAlias(String orgAlias) { this.orgAlias = orgAlias; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
	public String getLevelID() { return levelID; }
	public void setLevelID(String levelID) { this.levelID = levelID; }
	public String getRoleIDs() { return roleIDs; }
	public void setRoleIDs(String roleIDs) { this.roleIDs = roleIDs; }
}
