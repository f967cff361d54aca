package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 客户端用户与主账号的对应：clientAccount 为客户端中的账号，account 为主账号
 */
public class AuthClientUserPo extends AbstractPo<String> {
	private String clientKey;
	private String clientAccount;
	private String account;

	public String getClientKey() { return clientKey; }
	public void setClientKey(String clientKey) { this.clientKey = clientKey; }
	public String getClientAccount() { return clientAccount; }
	public void setClientAccount(String clientAccount) { this.clientAccount = clientAccount; }
	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
}
