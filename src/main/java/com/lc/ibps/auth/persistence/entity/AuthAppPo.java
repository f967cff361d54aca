/*
 * Row for one application; appKey is the business key that AuthApp.deleteByAppKey and
 * AuthAppRepository.getByAppKey look it up by, and it is separate from the id in AbstractPo.
 */
package com.lc.ibps.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 应用
 */
public class AuthAppPo extends AbstractPo<String> {
	private String appKey;
	private String appName;
	private String appDesc;

	public String getAppKey() { return appKey; }
	public void setAppKey(String appKey) { this.appKey = appKey; }
	public String getAppName() { return appName; }
	public void setAppName(String appName) { this.appName = appName; }
	public String getAppDesc() { return appDesc; }
	public void setAppDesc(String appDesc) { this.appDesc = appDesc; }
}
