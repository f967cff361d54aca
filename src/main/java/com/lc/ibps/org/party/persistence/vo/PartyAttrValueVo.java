/*
 * Pairs an attribute id with its value as plain strings; PartyEmployeeVo holds a list of these.
 */
package com.lc.ibps.org.party.persistence.vo;

/**
 * 参与者的一个扩展属性值
 */
public class PartyAttrValueVo {
	private String attrId;
	private String value;

	public String getAttrId() { return attrId; }
	public void setAttrId(String attrId) { this.attrId = attrId; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
