/*
 * JAXB-bound form of a resource tree used for import: each element holds one node's fields and a
 * nested list of child appres elements, so a whole menu tree maps to one document. With field
 * access and no element overrides, child element names equal the field names.
 */
package com.lc.ibps.org.app.persistence.vo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 导入的资源节点，子节点为 appres 元素
 */
@XmlRootElement(name = "appres")
@XmlAccessorType(XmlAccessType.FIELD)
public class AppresXml {
	/**
	 * Unlike AppresPo this carries no id, systemId, parentId or path; the only link between nodes
	 * is nesting.
	 */
	private String name;
	private String alias;
	/**
	 * Integer, so a missing sn element leaves null rather than 0.
	 */
	private Integer sn;
	private String defaultUrl;
	private String desc;
	private String displayInMenu;
	private String icon;
	private String iconBgColor;
	private String iconFontColor;
	private String iconType;
	private String isFolder;
	private String isOpen;
	/**
	 * Child nodes, each an appres element again, so the tree nests to any depth.
	 */
	private List<AppresXml> appres;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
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
	public List<AppresXml> getAppres() { return appres; }
	public void setAppres(List<AppresXml> appres) { this.appres = appres; }
}
