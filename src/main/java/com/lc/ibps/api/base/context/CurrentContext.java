/*
 * Gives the id of the user behind the current request.
 */
package com.lc.ibps.api.base.context;

/**
 * 当前请求的上下文
 */
public interface CurrentContext {
	String getCurrentUserId();
}
