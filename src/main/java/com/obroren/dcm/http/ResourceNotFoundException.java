/*
 * HttpConnectorException carrying HTTP 404 Not Found. Constructors without an errorCode argument
 * set 404 after the superclass constructor runs; the two with one keep the caller's code. 404 is
 * not among the codes HttpUtil.processReachability treats as unreachable.
 */
package com.obroren.dcm.http;

import java.net.HttpURLConnection;

public class ResourceNotFoundException extends HttpConnectorException {

	private static final long serialVersionUID = 5681469123468171162L;

	/**
	 * The no-argument form supplies the message "Not Found".
	 */
	public ResourceNotFoundException() {
		super("Not Found");
		initErrorCode();
	}

	public ResourceNotFoundException(String message) {
		super(message);
		initErrorCode();
	}
	
	public ResourceNotFoundException(String message, int errorCode) {
		super(message, errorCode);
	}
	
	public ResourceNotFoundException(String message, Throwable throwable) {
		super(message, throwable);
		initErrorCode();
	}

	public ResourceNotFoundException(String message, int errorCode, Throwable throwable) {
		super(message, errorCode, throwable);
	}

	public ResourceNotFoundException(Throwable throwable) {
		super(throwable);
		initErrorCode();
	}

	/*
	 * initialize the error code to HTTP status code NOT FOUND (404)
	 */
	private void initErrorCode() {
		setErrorCode(HttpURLConnection.HTTP_NOT_FOUND);
	} // end

} // end
