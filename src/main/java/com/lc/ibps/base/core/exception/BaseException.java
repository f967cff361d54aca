/*
 * Unchecked exception carrying an integer status code beside its message.
 */
package com.lc.ibps.base.core.exception;

/**
 * 业务异常，带状态码
 */
public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private int code;

	public BaseException(int code, String text) {
		super(text);
		this.code = code;
	}

	public BaseException(int code, String text, Throwable cause) {
		super(text, cause);
		this.code = code;
	}

	public BaseException(int code, String text, Object... args) {
		// With no args the text is used as is, so a literal % in it is not read as a format.
		super(args.length == 0 ? text : String.format(text, args));
		this.code = code;
	}

	/**
	 * The code stays 0 here, and the message is the cause's.
	 */
	public BaseException(Throwable cause) {
		super(cause.getMessage(), cause);
	}

	public int getCode() {
		return code;
	}
}
