/*
 * Business exception for the org module; it always passes -1 as the code, whatever the message.
 */
package com.lc.ibps.api.org.exception;

import com.lc.ibps.base.core.exception.BaseException;

/**
 * 组织模块的业务异常
 */
public class OrgException extends BaseException {
	private static final long serialVersionUID = 1L;

	public OrgException(String message) {
		super(-1, message);
	}
}
