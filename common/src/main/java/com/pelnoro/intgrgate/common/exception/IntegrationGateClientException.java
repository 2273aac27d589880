/*
 * Exception for client-side gate failures; each constructor passes its error code, message and
 * cause straight to SupportException, and the overload without a code leaves the code to
 * SupportException.
 */
package com.pelnoro.intgrgate.common.exception;

import com.pelnoro.commons.support.exception.SupportException;

public class IntegrationGateClientException extends SupportException {

	private static final long serialVersionUID = -1871120411165458375L;

	public IntegrationGateClientException(int errorCode) {
		super(errorCode);
	}

	public IntegrationGateClientException(int errorCode, String msg) {
		super(errorCode, msg);
	}

	public IntegrationGateClientException(Throwable cause) {
		super(cause);
	}
	
	public IntegrationGateClientException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}
	
	public IntegrationGateClientException(int errorCode, String msg,
			Throwable cause) {
		super(errorCode, msg, cause);
	}

}
