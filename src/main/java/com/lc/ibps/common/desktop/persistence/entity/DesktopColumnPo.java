/*
 * Persistence record for a desktop column: display name, alias, HTML template, owning tenant id
 * and an enabled flag.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

public class DesktopColumnPo extends AbstractPo<String> {
	private String name;
	private String alias;
	private String templateHtml;
	private String tenantId;
	/**
	 * The enabled flag is kept as text, not as a boolean, so checks compare its string value.
	 */
	private String isEnabled;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getTemplateHtml() { return templateHtml; }
	public void setTemplateHtml(String templateHtml) { this.templateHtml = templateHtml; }
	public String getTenantId() { return tenantId; }
	public void setTenantId(String tenantId) { this.tenantId = tenantId; }
	public String getIsEnabled() { return isEnabled; }
	public void setIsEnabled(String isEnabled) { this.isEnabled = isEnabled; }
}
