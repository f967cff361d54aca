/*
 * Row shared by every kind of party, told apart by partyType and linked into one tree through
 * parentId and path.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者实体（ibps_party_entity）：各类参与者共有的一行，path_ 为自根而下以点分隔的id
 */
public class PartyEntityPo extends AbstractPo<String> {
	private String name;
	/**
	 * Alias together with partyType is the lookup pair for getByAliasPartyType, and isAliasExist
	 * rejects an alias reused within one type.
	 */
	private String alias;
	private String partyType;
	private String parentId;
	/**
	 * For an entity under root 1 and parent 2 the path begins 1.2, so a change of parentId leaves
	 * this path out of step until it is rewritten.
	 */
	private String path;
	private String tenantId;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getPartyType() { return partyType; }
	public void setPartyType(String partyType) { this.partyType = partyType; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
}
