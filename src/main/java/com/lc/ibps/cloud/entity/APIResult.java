/*
 * Wraps a service result. The data constructor leaves the state at SUCCESS (200) with no cause,
 * while the other constructor sets both. isSuccess only compares the state with 200.
 */
package com.lc.ibps.cloud.entity;

/**
 * 服务调用结果：状态为 SUCCESS 时成功，否则 cause 说明原因
 */
public class APIResult<T> {
	public static final int SUCCESS = 200;

	private int state = SUCCESS;
	private String cause;
	private T data;

	public APIResult(T data) {
		this.data = data;
	}

	public APIResult(int state, String cause) {
		this.state = state;
		this.cause = cause;
	}

	public boolean isSuccess() { return state == SUCCESS; }
	public int getState() { return state; }
	public String getCause() { return cause; }
	public T getData() { return data; }
}
