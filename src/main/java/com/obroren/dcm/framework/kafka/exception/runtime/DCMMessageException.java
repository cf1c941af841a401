/*
 * Unchecked exception that carries an ErrorCode alongside the usual message and cause, so handlers
 * can branch on the code instead of parsing text.
 */
package com.obroren.dcm.framework.kafka.exception.runtime;

/**
 * DCM custom exception class carrying an error code
 *
 */
public class DCMMessageException extends RuntimeException {

	public enum ErrorCode {
		UNKNOWN, TOPIC_NOT_SET
	};
	private ErrorCode errorCode;
	
	public DCMMessageException() {
		super();
		// The no-argument form defaults to UNKNOWN; the other constructors store whatever code
		// they are given, null included.
		setErrorCode(ErrorCode.UNKNOWN);
	}

	public DCMMessageException(ErrorCode errorCode, String message) {
		super(message);
		setErrorCode(errorCode);
	}

	public DCMMessageException(ErrorCode errorCode, Throwable cause) {
		super(cause);
		setErrorCode(errorCode);
	}

	public DCMMessageException(ErrorCode errorCode, String message, Throwable cause) {
		super(message, cause);
		setErrorCode(errorCode);
	}

	public DCMMessageException(ErrorCode errorCode, String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
		setErrorCode(errorCode);
	}

	/**
	 * Public, so the code can still be changed after the exception is built.
	 */
	public void setErrorCode(ErrorCode errorCode) {
		this.errorCode = errorCode;
	}
	
	public ErrorCode getErrorCode() {
		return errorCode;
	}

}
