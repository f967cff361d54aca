/*
 * Holds the identifiers that PartyUniqueRepository.isExists compares against an employee's
 * account, email, mobile and wcAccount to detect a clash with another person.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 跨租户唯一的账号、邮箱、手机和微信账号（ibps_party_unique），id 为员工id
 */
public class PartyUniquePo extends AbstractPo<String> {
	private String account;
	private String email;
	private String mobile;
	private String wcAccount;

	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getWcAccount() { return wcAccount; }
	public void setWcAccount(String wcAccount) { this.wcAccount = wcAccount; }
}
