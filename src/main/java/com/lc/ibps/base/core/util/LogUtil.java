/*
 * Error logging with placeholder values computed by suppliers.
 */
package com.lc.ibps.base.core.util;

import java.util.function.Supplier;

import org.slf4j.Logger;

public class LogUtil {
	/**
	 * 记录错误，消息中的 {} 依次由 args 的值替换
	 */
	public static void error(Logger logger, Throwable e, String msg, Supplier<?>... args) {
		Object[] values = new Object[args.length + 1];
		for (int i = 0; i < args.length; i++) {
			values[i] = args[i].get();
		}
		// Placed last so SLF4J logs it as the exception with its stack trace, not as a placeholder
		// value.
		values[args.length] = e;
		logger.error(msg, values);
	}
}
