/*
 * Gate exception raised by the remote-client helpers, for example with code 0 when a URL lookup
 * finds nothing; each constructor forwards its arguments unchanged to SupportException.
 */
package com.pelnoro.intgrgate.common.exception;

import com.pelnoro.commons.support.exception.SupportException;

public class IntegrationGateException extends SupportException {

	private static final long serialVersionUID = -1871120411165458375L;

	public IntegrationGateException(int errorCode) {
		super(errorCode);
	}

	public IntegrationGateException(int errorCode, String msg) {
		super(errorCode, msg);
	}

	public IntegrationGateException(Throwable cause) {
		super(cause);
	}
	
	public IntegrationGateException(int errorCode, Throwable cause) {
		super(errorCode, cause);
	}
	
	public IntegrationGateException(int errorCode, String msg,
			Throwable cause) {
		super(errorCode, msg, cause);
	}

}
