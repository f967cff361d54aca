/*
 * Persistent row describing one API of an application: its key, HTTP method, prefix and URI,
 * display name and description, scope, call limits and submitCtrl. It belongs to an app through
 * appKey, and no field is validated here.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用的接口
 */
public class AuthAppApiPo extends AbstractPo<String> {
	private String appKey;
	private String apiKey;
	/**
	 * The prefix and the URI are stored separately, and nothing here joins them into one path.
	 */
	private String apiPrefix;
	private String httpMethod;
	private String apiUri;
	private String apiName;
	/**
	 * Stored as a plain string with no check; ApiScope lists the scope values an API can have, and
	 * "auth" is the only one.
	 */
	private String scope;
	/**
	 * These are Long wrappers, so null is possible and differs from zero; AuthApiGrantPo carries
	 * limit and testLimit fields of the same shape for each grant.
	 */
	private Long limit;
	private Long testLimit;
	private String apiDesc;
	private String submitCtrl;

	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getApiKey() { return apiKey; }
	public void setApiKey(String apiKey) { this.apiKey = apiKey; }
	public String getApiPrefix() { return apiPrefix; }
	public void setApiPrefix(String apiPrefix) { this.apiPrefix = apiPrefix; }
	public String getHttpMethod() { return httpMethod; }
	public void setHttpMethod(String httpMethod) { this.httpMethod = httpMethod; }
	public String getApiUri() { return apiUri; }
	public void setApiUri(String apiUri) { this.apiUri = apiUri; }
	public String getApiName() { return apiName; }
	public void setApiName(String apiName) { this.apiName = apiName; }
	public String getScope() { return scope; }
	public void setScope(String scope) { this.scope = scope; }
	public Long getLimit() { return limit; }
	public void setLimit(Long limit) { this.limit = limit; }
	public Long getTestLimit() { return testLimit; }
	public void setTestLimit(Long testLimit) { this.testLimit = testLimit; }
	public String getApiDesc() { return apiDesc; }
	public void setApiDesc(String apiDesc) { this.apiDesc = apiDesc; }
	public String getSubmitCtrl() { return submitCtrl; }
	public void setSubmitCtrl(String submitCtrl) { this.submitCtrl = submitCtrl; }
}
