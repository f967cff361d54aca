/*
 * Describes one table field: getName gives the bean property and getFieldName gives the column.
 */
package com.lc.ibps.base.framework.table.model;

/**
 * 表字段：属性名与列名
 */
public interface Column {
	String getName();

	String getFieldName();
}
