/*
 * Extends the user row with four plain string properties, so one object carries both the inherited
 * PartyUserPo fields and the contact fields that the four lookups in
 * DefaultPartyUserRepositoryImpl return.
 */
package com.lc.ibps.org.party.persistence.entity;

/**
 * 用户连同其员工的手机、邮箱和微信账号；userId 为用户id
 */
public class DefaultPartyUserPo extends PartyUserPo {
	private String userId;
	private String mobile;
	private String email;
	private String wcAccount;

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getWcAccount() { return wcAccount; }
	public void setWcAccount(String wcAccount) { this.wcAccount = wcAccount; }
}
