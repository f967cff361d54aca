/*
 * Plain data holder for one saved query row, keyed by a String id from AbstractPo.
 * CustomDataAdvancedQueryRepository lists rows by the pair userId and templateKey, so one user can
 * keep several named conditions for the same template, each condition held as a single string.
 */
package com.lc.ibps.common.system.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 自定义表格高级查询：用户在某个数据模板上保存的查询条件
 */
public class CustomDataAdvancedQueryPo extends AbstractPo<String> {
	private String userId;
	private String templateKey;
	private String name;
	private String condition;

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getTemplateKey() { return templateKey; }
	public void setTemplateKey(String templateKey) { this.templateKey = templateKey; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCondition() { return condition; }
	public void setCondition(String condition) { this.condition = condition; }
}
