package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.PartyEmployee;
import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 员工：实体行（别名为账号）加 ibps_party_employee；account、isSuper、orgName 为读取时填充的显示字段
 */
public class PartyEmployeePo extends AbstractPo<String> implements PartyEmployee {
	private String name;
	private String account;
	private String isSuper;
	private String orgName;
	private String parentId;
	private String tenantId;
	private String status;
	private String groupID;
	private String positions;
	private String wcAccount;
	private String email;
	private String mobile;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getIsSuper() { return isSuper; }
	public void setIsSuper(String isSuper) { this.isSuper = isSuper; }
	public String getOrgName() { return orgName; }
	public void setOrgName(String orgName) { this.orgName = orgName; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getGroupID() { return groupID; }
	public void setGroupID(String groupID) { this.groupID = groupID; }
	public String getPositions() { return positions; }
	public void setPositions(String positions) { this.positions = positions; }
	public String getWcAccount() { return wcAccount; }
	public void setWcAccount(String wcAccount) { this.wcAccount = wcAccount; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
}
