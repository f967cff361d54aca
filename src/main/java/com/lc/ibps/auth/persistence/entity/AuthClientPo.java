/*
 * Row for a client: its id and secret, granted scope, status, audit fields and expiry.
 * AuthClientRepository finds rows by clientId alone or together with the secret, and it checks
 * scope only for effective clients.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 接入的客户端；scope 为其可调用接口的scope
 */
public class AuthClientPo extends AbstractPo<String> {
	private String clientId;
	private String clientSecret;
	private String scope;
	/**
	 * Holds a ClientStatus value; StateEnum has an error code for a client that is not in the
	 * pending state that ClientStatus.PEDDING stores.
	 */
	private String status;
	private String auditBy;
	private Date auditTime;
	private String cause;
	private Date expireTime;

	public String getClientId() { return clientId; }
	public void setClientId(String clientId) { this.clientId = clientId; }
	public String getClientSecret() { return clientSecret; }
	public void setClientSecret(String clientSecret) { this.clientSecret = clientSecret; }
	public String getScope() { return scope; }
	public void setScope(String scope) { this.scope = scope; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getAuditBy() { return auditBy; }
	public void setAuditBy(String auditBy) { this.auditBy = auditBy; }
	public Date getAuditTime() { return auditTime; }
	public void setAuditTime(Date auditTime) { this.auditTime = auditTime; }
	public String getCause() { return cause; }
	public void setCause(String cause) { this.cause = cause; }
	/**
	 * Both Date getters return the stored objects, not copies.
	 */
	public Date getExpireTime() { return expireTime; }
	public void setExpireTime(Date expireTime) { this.expireTime = expireTime; }
}
