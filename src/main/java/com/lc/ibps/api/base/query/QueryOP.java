/*
 * Comparison operators for query conditions; op() returns the SQL symbol, and "=" is the only one.
 */
package com.lc.ibps.api.base.query;

/**
 * 查询条件的比较符
 */
public enum QueryOP {
	EQUAL("=");

	private final String op;

	QueryOP(String op) {
		this.op = op;
	}

	public String op() {
		return op;
	}
}
