/*
 * Form definition row whose only declared column is the fields JSON text, which
 * DefaultFormDefService parses to find auto-number bindings.
 */
package com.lc.ibps.form.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.AbstractPo;

/**
 * 表单定义；fields 为字段设计的JSON数组，自动编号字段形如
 * {"name":"no","field_type":"autoNumber","field_options":{"identity":"流水号别名"}}
 */
public class FormDefPo extends AbstractPo<String> {
	private String fields;

	public String getFields() { return fields; }
	public void setFields(String fields) { this.fields = fields; }
}
