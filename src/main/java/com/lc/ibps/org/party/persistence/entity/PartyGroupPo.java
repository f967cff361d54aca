package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户组：只有实体行
 */
public class PartyGroupPo extends AbstractPo<String> {
	private String name;
	private String groupAlias;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getGroupAlias() { return groupAlias; }
	public void setGroupAlias(String groupAlias) { this.groupAlias = groupAlias; }
}
