/*
 * HttpConnectorException for HTTP 501 Not Implemented. Constructors without an errorCode argument
 * set 501 after the superclass constructor runs; the two with one keep the caller's code. 501 is
 * among the codes HttpUtil.processReachability reports as unreachable, and the no-argument form
 * supplies the message "Not Implemented".
 */
package com.obroren.dcm.http;

import java.net.HttpURLConnection;

public class NotImplementedException extends HttpConnectorException {

	private static final long serialVersionUID = -5307343305191155531L;

	public NotImplementedException() {
		super("Not Implemented");
		initErrorCode();
	}
	
	public NotImplementedException(String message) {
		super(message);
		initErrorCode();
	}
	
	public NotImplementedException(String message, int errorCode) {
		super(message, errorCode);
	}
	
	public NotImplementedException(String message, Throwable throwable) {
		super(message, throwable);
		initErrorCode();
	}

	public NotImplementedException(String message, int errorCode, Throwable throwable) {
		super(message, errorCode, throwable);
	}

	public NotImplementedException(Throwable throwable) {
		super(throwable);
		initErrorCode();
	}

	/*
	 * initialize the error code to HTTP status code NOT IMPLEMENTED (501)
	 */
	private void initErrorCode() {
		setErrorCode(HttpURLConnection.HTTP_NOT_IMPLEMENTED);
	} // end

} // end
