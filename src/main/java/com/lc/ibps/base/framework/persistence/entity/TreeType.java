/*
 * Persistent object with a String id and a parentId; its children list is filled by
 * TreeUtil.toTree on copied nodes.
 */
package com.lc.ibps.base.framework.persistence.entity;

import java.util.List;

/**
 * 以 parentId 连成树的持久化对象
 */
public abstract class TreeType extends AbstractPo<String> {
	protected String parentId;
	protected List<TreeType> children;

	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public List<TreeType> getChildren() { return children; }
	public void setChildren(List<TreeType> children) { this.children = children; }
}
