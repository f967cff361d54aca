/*
 * Row carrying the main account that a client key and client-side account map to; the lookup keys
 * appear only in the query, not as fields.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 客户端用户（client_key_ 与客户端中的账号 client_account_）对应的主账号
 */
public class AuthClientUserPo extends AbstractPo<String> {
	private String account;

	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
}
