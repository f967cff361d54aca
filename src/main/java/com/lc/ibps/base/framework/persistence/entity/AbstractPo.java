/*
 * Shared base for persisted objects, holding id, creator and creation time, and rendering itself
 * as JSON in toString.
 */
package com.lc.ibps.base.framework.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

import java.util.Date;

/**
 * 持久化对象基类：主键、创建人、创建时间；toString 为 JSON
 */
public abstract class AbstractPo<PK> {
	protected PK id;
	protected String createBy;
	protected Date createTime;

	public PK getId() { return id; }
	public void setId(PK id) { this.id = id; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }

	@Override
	public String toString() {
		// Subclass properties are serialized too; a serialization failure makes toString throw
		// IllegalArgumentException.
		return JacksonUtil.toJsonString(this);
	}
}
