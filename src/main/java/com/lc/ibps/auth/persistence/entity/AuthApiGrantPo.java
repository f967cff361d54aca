/*
 * Persistent row for one API grant: it records which app and API the grant covers, its call
 * limits, the grantee key and type, its status and its expiry. Every field is a plain nullable
 * value with no checks here.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

import java.util.Date;

/**
 * 接口授权：把接口授予资源（grantKey 为资源key）或角色（grantKey 为角色别名）
 */
public class AuthApiGrantPo extends AbstractPo<String> {
	private String appKey;
	private String apiKey;
	private String apiUrl;
	/**
	 * These are Long wrappers, so a limit can be null as well as zero, and nothing here enforces a
	 * range.
	 */
	private Long limit;
	private Long testLimit;
	private String grantKey;
	/**
	 * Holds an ApiGrantType value, "res" or "role", which decides whether grantKey is read as a
	 * resource key or a role alias.
	 */
	private String grantType;
	/**
	 * Takes ClientStatus values such as "pending", "effect" or "nopass".
	 */
	private String status;
	private Date expireTime;

	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getApiKey() { return apiKey; }
	public void setApiKey(String apiKey) { this.apiKey = apiKey; }
	public String getApiUrl() { return apiUrl; }
	public void setApiUrl(String apiUrl) { this.apiUrl = apiUrl; }
	public Long getLimit() { return limit; }
	public void setLimit(Long limit) { this.limit = limit; }
	public Long getTestLimit() { return testLimit; }
	public void setTestLimit(Long testLimit) { this.testLimit = testLimit; }
	public String getGrantKey() { return grantKey; }
	public void setGrantKey(String grantKey) { this.grantKey = grantKey; }
	public String getGrantType() { return grantType; }
	public void setGrantType(String grantType) { this.grantType = grantType; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	/**
	 * Returns the stored Date itself, not a copy, so a caller who changes it also changes this
	 * row.
	 */
	public Date getExpireTime() { return expireTime; }
	public void setExpireTime(Date expireTime) { this.expireTime = expireTime; }
}
