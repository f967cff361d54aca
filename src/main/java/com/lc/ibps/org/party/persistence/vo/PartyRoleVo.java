/*
 * Wraps only a role id, for PartyEmployeeVo's role list.
 */
package com.lc.ibps.org.party.persistence.vo;

public class PartyRoleVo {
	private String id;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
}
