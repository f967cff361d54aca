/*
 * Holds the current user id for each thread; a thread that never set it reads null.
 */
package com.lc.ibps.base.web.context;

/**
 * 当前线程的登录用户，由登录层设置
 */
public class ContextUtil {
	private static final ThreadLocal<String> CURRENT_USER_ID = new ThreadLocal<>();

	public static String getCurrentUserId() {
		return CURRENT_USER_ID.get();
	}

	public static void setCurrentUserId(String userId) {
		CURRENT_USER_ID.set(userId);
	}
}
