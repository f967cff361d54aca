/*
 * Row recording that a client called an API, identified by client id and API key; the row's own id
 * comes from AbstractPo.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 客户端调用接口的记录
 */
public class AuthApiInvokePo extends AbstractPo<String> {
	private String clientId;
	private String apiKey;

	public String getClientId() { return clientId; }
	public void setClientId(String clientId) { this.clientId = clientId; }
	public String getApiKey() { return apiKey; }
	public void setApiKey(String apiKey) { this.apiKey = apiKey; }
}
