/*
 * Persistence record for a desktop layout, tied to a group and carrying a default marker.
 */
package com.lc.ibps.common.desktop.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 桌面布局；groupId 为空时属于全局范围
 */
public class DesktopManagePo extends AbstractPo<String> {
	private String groupId;
	/**
	 * Default marker kept as text; DesktopManageRepository filters layouts on it.
	 */
	private String isDef;

	public String getGroupId() { return groupId; }
	public void setGroupId(String groupId) { this.groupId = groupId; }
	public String getIsDef() { return isDef; }
	public void setIsDef(String isDef) { this.isDef = isDef; }
}
