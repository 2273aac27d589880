// Stand-in for the maker's commons-support library: unchecked exception with an error code.
package com.pelnoro.commons.support.exception;

public class SupportException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int errorCode;

	public SupportException(int errorCode) {
		this(errorCode, null, null);
	}

	public SupportException(int errorCode, String msg) {
		this(errorCode, msg, null);
	}

	public SupportException(Throwable cause) {
		this(0, cause);
	}

	public SupportException(int errorCode, Throwable cause) {
		this(errorCode, cause == null ? null : cause.toString(), cause);
	}

	public SupportException(int errorCode, String msg, Throwable cause) {
		super(msg, cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
