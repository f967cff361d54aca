package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 分级管理员：managerID 管理组织 orgID；两个名称为读取时填充
 */
public class PartyOrgAuthPo extends AbstractPo<String> {
	private String managerID;
	private String orgID;
	private String managerName;
	private String orgName;

	public String getManagerID() { return managerID; }
	public void setManagerID(String managerID) { this.managerID = managerID; }
	public String getOrgID() { return orgID; }
	public void setOrgID(String orgID) { this.orgID = orgID; }
	public String getManagerName() { return managerName; }
	public void setManagerName(String managerName) { this.managerName = managerName; }
	public String getOrgName() { return orgName; }
	public void setOrgName(String orgName) { this.orgName = orgName; }
}
