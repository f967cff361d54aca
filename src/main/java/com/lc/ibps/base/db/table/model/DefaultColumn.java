/*
 * Immutable column descriptor pairing a table column name with its field name.
 */
package com.lc.ibps.base.db.table.model;

import com.lc.ibps.base.framework.table.model.Column;

public class DefaultColumn implements Column {
	private final String name;
	private final String fieldName;

	/**
	 * @param comment 字段说明
	 */
	public DefaultColumn(String name, String fieldName, String comment) {
		this.name = name;
		this.fieldName = fieldName;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getFieldName() {
		return fieldName;
	}
}
