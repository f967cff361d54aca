/*
 * Bundles everything known about one employee: the user row, the employee row, and lists of
 * positions, roles, attribute values and group memberships. PartyEmployeeRepository.loadEmployees
 * returns these when reading employees from another tenant's data source.
 */
package com.lc.ibps.org.party.persistence.vo;

import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyUserGroupPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.List;

public class PartyEmployeeVo {
	/**
	 * Shares its id with partyEmployeePo, as the PartyUserPo class comment states.
	 */
	private PartyUserPo user;
	private PartyEmployeePo partyEmployeePo;
	/**
	 * Each list is stored by reference as given, so changing it after the setter runs also changes
	 * this object, and any list may be null.
	 */
	private List<PartyPositionVo> positionVoList;
	private List<PartyRoleVo> roleVoList;
	private List<PartyAttrValueVo> attrValueVoList;
	private List<PartyUserGroupPo> userGroupPoList;

	public PartyUserPo getUser() { return user; }
	public void setUser(PartyUserPo user) { this.user = user; }
	public PartyEmployeePo getPartyEmployeePo() { return partyEmployeePo; }
	public void setPartyEmployeePo(PartyEmployeePo partyEmployeePo) { this.partyEmployeePo = partyEmployeePo; }
	public List<PartyPositionVo> getPositionVoList() { return positionVoList; }
	public void setPositionVoList(List<PartyPositionVo> positionVoList) { this.positionVoList = positionVoList; }
	public List<PartyRoleVo> getRoleVoList() { return roleVoList; }
	public void setRoleVoList(List<PartyRoleVo> roleVoList) { this.roleVoList = roleVoList; }
	public List<PartyAttrValueVo> getAttrValueVoList() { return attrValueVoList; }
	public void setAttrValueVoList(List<PartyAttrValueVo> attrValueVoList) { this.attrValueVoList = attrValueVoList; }
	public List<PartyUserGroupPo> getUserGroupPoList() { return userGroupPoList; }
	public void setUserGroupPoList(List<PartyUserGroupPo> userGroupPoList) { this.userGroupPoList = userGroupPoList; }
}
