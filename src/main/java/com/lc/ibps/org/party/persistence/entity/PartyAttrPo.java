/*
 * Holds an extended attribute's display name and key; PartyAttrRepository.verify rejects a key
 * that another attribute already uses.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 参与者扩展属性
 */
public class PartyAttrPo extends AbstractPo<String> {
	private String name;
	private String key;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getKey() { return key; }
	public void setKey(String key) { this.key = key; }
}
