package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 账号的登录限制
 */
public class PartyUserLimitPo extends AbstractPo<String> {
	private String account;

	public String getAccount() { return account; }
	public void setAccount(String account) { this.account = account; }
}
