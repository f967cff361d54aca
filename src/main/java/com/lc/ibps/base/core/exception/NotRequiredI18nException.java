/*
 * BaseException whose state code and message come ready-made from a service, with no i18n lookup.
 */
package com.lc.ibps.base.core.exception;

/**
 * 带有服务已给出的状态和原因、无需再取国际化消息的异常
 */
public class NotRequiredI18nException extends BaseException {
	private static final long serialVersionUID = 1L;

	public NotRequiredI18nException(int state, String cause) {
		super(state, cause);
	}
}
