package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者等级：某类型（org、position）下的第 level 级
 */
public class PartyLevelPo extends AbstractPo<String> {
	private String name;
	private Integer level;
	private String type;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Integer getLevel() { return level; }
	public void setLevel(Integer level) { this.level = level; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
}
