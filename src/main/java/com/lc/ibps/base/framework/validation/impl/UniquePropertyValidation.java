package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 唯一性校验的定义：哪些字段在表中不可重复
 */
public class UniquePropertyValidation {
	private final Class<?> domainClass;
	private final Column[] columns;

	public UniquePropertyValidation(Class<?> domainClass, Column[] columns) {
		this.domainClass = domainClass;
		this.columns = columns;
	}

	public Class<?> getDomainClass() {
		return domainClass;
	}

	public Column[] getColumns() {
		return columns;
	}
}
