/*
 * Position record tying a position to its organization through orgID and to a level through
 * levelID.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 岗位：实体行加 ibps_party_position（所属组织、等级）
 */
public class PartyPositionPo extends AbstractPo<String> {
	private String name;
	private String posAlias;
	/**
	 * Parent in the entity tree, which need not be the organization named by orgID.
	 */
	private String parentId;
	private String orgID;
	/**
	 * findByLevelIds selects positions by this field, and a level still referenced here cannot be
	 * deleted.
	 */
	private String levelID;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPosAlias() { return posAlias; }
	public void setPosAlias(String posAlias) { this.posAlias = posAlias; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getOrgID() { return orgID; }
	public void setOrgID(String orgID) { this.orgID = orgID; }
	public String getLevelID() { return levelID; }
	public void setLevelID(String levelID) { this.levelID = levelID; }
}
