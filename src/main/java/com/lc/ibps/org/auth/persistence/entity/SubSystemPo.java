/*
 * Persistent subsystem node in a tree: parentId names the direct parent and path the full chain,
 * which SubSystemRepositoryImpl matches by prefix to find a subtree.
 */
package com.lc.ibps.org.auth.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 子系统；path 为自根而下以点分隔的id
 */
public class SubSystemPo extends AbstractPo<String> {
	private String name;
	/**
	 * Checked for duplicates through SubSystemRepository.isAliasExist, which leaves out the row's
	 * own id.
	 */
	private String alias;
	private String parentId;
	private String path;
	private String creatorId;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAlias() { return alias; }
	public void setAlias(String alias) { this.alias = alias; }
	public String getParentId() { return parentId; }
	public void setParentId(String parentId) { this.parentId = parentId; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getCreatorId() { return creatorId; }
	public void setCreatorId(String creatorId) { this.creatorId = creatorId; }
}
