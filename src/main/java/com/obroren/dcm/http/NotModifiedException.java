/*
 * HttpConnectorException carrying HTTP 304, the status a server returns when a conditional GET,
 * such as one with If-Modified-Since, finds the resource unchanged. Constructors without an
 * errorCode argument set 304 after the superclass constructor runs; the two with one keep the
 * caller's code.
 */
package com.obroren.dcm.http;

import java.net.HttpURLConnection;

public class NotModifiedException extends HttpConnectorException {

	private static final long serialVersionUID = 897207328537129895L;

	public NotModifiedException() {
		super("Not Modified");
		initErrorCode();
	}
	
	public NotModifiedException(String message) {
		super(message);
		initErrorCode();
	}

	public NotModifiedException(String message, int errorCode) {
		super(message, errorCode);  
	}
	
	public NotModifiedException(String message, Throwable throwable) {
		super(message, throwable);
		initErrorCode();
	}
	
	public NotModifiedException(String message, int errorCode, Throwable throwable) {
		super(message, errorCode, throwable);
	}

	public NotModifiedException(Throwable throwable) {
		super(throwable);
		initErrorCode();
	}

	/*
	 * initialize the error code to HTTP status code NOT MODIFIED
	 */
	private void initErrorCode() {
		setErrorCode(HttpURLConnection.HTTP_NOT_MODIFIED);
	} // end
	
} // end
