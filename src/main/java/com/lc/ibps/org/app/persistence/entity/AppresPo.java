/*
 * Persistent menu resource node within a subsystem tree: parentId links to the parent, path holds
 * the whole ancestor chain, and sn orders siblings. AppresRepository searches these rows by system
 * and alias, checks sn clashes under one parent and finds subtrees by path.
 */
package com.lc.ibps.org.app.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 资源；path 为自根而下以点分隔的id
 */
public class AppresPo extends AbstractPo<String> {
	private String name;
	private String alias;
	/**
	 * Subsystem id; the pair systemId and alias is what findBySystemIdAlias looks up.
	 */
	private String systemId;
	/**
	 * Id of the direct parent; subtree queries use path rather than following this link.
	 */
	private String parentId;
	private String path;
	/**
	 * Order among siblings; isSnExists checks the value against other children of the same parent.
	 */
	private Integer sn;
	private String defaultUrl;
	private String desc;
	/**
	 * displayInMenu, isFolder and isOpen are flags held as text, not booleans.
	 */
	private String displayInMenu;
	private String icon;
	private String iconBgColor;
	private String iconFontColor;
	private String iconType;
	private String isFolder;
	private String isOpen;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getSystemId() { return systemId; }
	public void setSystemId(String systemId) { this.systemId = systemId; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public Integer getSn() { return sn; }
	public void setSn(Integer sn) { this.sn = sn; }
	public String getDefaultUrl() { return defaultUrl; }
	public void setDefaultUrl(String defaultUrl) { this.defaultUrl = defaultUrl; }
	public String getDesc() { return desc; }
	public void setDesc(String desc) { this.desc = desc; }
	public String getDisplayInMenu() { return displayInMenu; }
	public void setDisplayInMenu(String displayInMenu) { this.displayInMenu = displayInMenu; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getIconBgColor() { return iconBgColor; }
	public void setIconBgColor(String iconBgColor) { this.iconBgColor = iconBgColor; }
	public String getIconFontColor() { return iconFontColor; }
	public void setIconFontColor(String iconFontColor) { this.iconFontColor = iconFontColor; }
	public String getIconType() { return iconType; }
	public void setIconType(String iconType) { this.iconType = iconType; }
	public String getIsFolder() { return isFolder; }
	public void setIsFolder(String isFolder) { this.isFolder = isFolder; }
	public String getIsOpen() { return isOpen; }
	public void setIsOpen(String isOpen) { this.isOpen = isOpen; }
}
