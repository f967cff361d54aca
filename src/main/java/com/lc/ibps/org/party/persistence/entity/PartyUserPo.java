package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 用户（ibps_party_user），与员工同id；lockTime 为锁定分钟数
 */
public class PartyUserPo extends AbstractPo<String> {
	private String account;
	private String password;
	private String isSuper;
	private String lockMode;
	private Integer lockTime;

	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getIsSuper() { return isSuper; }
	public void setIsSuper(String isSuper) { this.isSuper = isSuper; }
	public String getLockMode() { return lockMode; }
	public void setLockMode(String lockMode) { this.lockMode = lockMode; }
	public Integer getLockTime() { return lockTime; }
	public void setLockTime(Integer lockTime) { this.lockTime = lockTime; }
}
