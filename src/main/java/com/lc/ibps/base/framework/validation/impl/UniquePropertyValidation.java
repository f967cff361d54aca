/*
 * Lists the columns whose values must stay unique in the table; UniquePropertyValidator reads them
 * through getColumns.
 */
package com.lc.ibps.base.framework.validation.impl;

import com.lc.ibps.base.framework.table.model.Column;

/**
 * 唯一性校验的定义：哪些字段在表中不可重复
 */
public class UniquePropertyValidation {
	private final Column[] columns;

	/**
	 * @param domainClass 所校验的领域类
	 */
	public UniquePropertyValidation(Class<?> domainClass, Column[] columns) {
		this.columns = columns;
	}

	public Column[] getColumns() {
		return columns;
	}
}
