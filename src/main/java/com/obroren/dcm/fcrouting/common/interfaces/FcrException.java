/*
 * A checked exception where every instance carries a FcrConstants.ErrorCode. It also holds either
 * an error id, message and cause as fields, or a message and cause passed to Exception.
 */
package com.obroren.dcm.fcrouting.common.interfaces;

import com.obroren.dcm.fcrouting.common.FcrConstants;

/**
 * FCR user defined exception class
 * 
 *
 */
public class FcrException extends Exception {
	
	private static final long serialVersionUID = 1L;
	
	private final FcrConstants.ErrorCode errorCode; 
	
	private FcrConstants.ErrorCode errorId;
	private String responseMessage;
	private Exception exception;
	
	
	/**
	 * Calls the no-argument super, so getMessage and getCause stay null here; the text and cause
	 * live in responseMessage and exception instead.
	 */
	public FcrException(FcrConstants.ErrorCode errorCode, FcrConstants.ErrorCode errorId, String responseMessage,
			Exception exception) {
		super();
		this.errorCode = errorCode;
		this.errorId = errorId;
		this.responseMessage = responseMessage;
		this.exception = exception;
	}
	
	public FcrException(FcrConstants.ErrorCode errorCode, String message) {
		this(errorCode, message, null);
	}
	/**
	 * Leaves errorId, responseMessage and exception null; the message and cause are read through
	 * getMessage and getCause.
	 */
	public FcrException(FcrConstants.ErrorCode errorCode, String message, Throwable e) {
		super(message, e);
		this.errorCode = errorCode;
	}

	
	
	public String getResponseMessage() {
		return responseMessage;
	}
	
	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
	
	public Exception getException() {
		return exception;
	}
	
	public void setException(Exception exception) {
		this.exception = exception;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public FcrConstants.ErrorCode getErrorCode() {
		return errorCode;
	}
	
	public FcrConstants.ErrorCode getErrorId() {
		return errorId;
	}
	
	
}
