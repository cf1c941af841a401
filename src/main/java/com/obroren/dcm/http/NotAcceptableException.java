/*
 * HttpConnectorException for an HTTP 406 Not Acceptable outcome. Constructors that take no
 * errorCode call initErrorCode after the superclass constructor, setting 406; the two that take
 * one keep the caller's code, which need not be 406. The no-argument form also supplies the
 * message "Not Acceptable".
 */
package com.obroren.dcm.http;

import java.net.HttpURLConnection;

public class NotAcceptableException extends HttpConnectorException {
	
	private static final long serialVersionUID = -3673381668502872737L;

	public NotAcceptableException() {
		super("Not Acceptable");
		initErrorCode();
	}
	
	public NotAcceptableException(String message) {
		super(message);
		initErrorCode();
	}
	
	public NotAcceptableException(String message, int errorCode) {
		super(message, errorCode);
	}
	
	public NotAcceptableException(String message, Throwable throwable) {
		super(message, throwable);
		initErrorCode();
	}

	public NotAcceptableException(String message, int errorCode, Throwable throwable) {
		super(message, errorCode, throwable);
	}

	public NotAcceptableException(Throwable throwable) {
		super(throwable);
		initErrorCode();
	}

	/*
	 * initialize the error code to HTTP status code NOT ACCEPTABLE (406)
	 */
	private void initErrorCode() {
		setErrorCode(HttpURLConnection.HTTP_NOT_ACCEPTABLE);
	} // end

} // end
