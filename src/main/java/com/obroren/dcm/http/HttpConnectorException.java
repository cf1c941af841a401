package com.obroren.dcm.http;

/**
 * Base of every connector exception. The error code is an HTTP status or one of the connector
 * codes in HttpConstants; the body of an HTTP error reply is kept for the caller to log.
 */
public class HttpConnectorException extends Exception {

	private static final long serialVersionUID = 2383761521862407219L;

	/**
	 * Stays 0 when a constructor without a code is used, so 0 means no code was given unless
	 * setErrorCode is called later.
	 */
	private int errorCode;
	private String responseBody;

	public HttpConnectorException(String message) {
		super(message);
	}

	public HttpConnectorException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public HttpConnectorException(String message, Throwable throwable) {
		super(message, throwable);
	}

	public HttpConnectorException(String message, int errorCode, Throwable throwable) {
		super(message, throwable);
		this.errorCode = errorCode;
	}

	public HttpConnectorException(Throwable throwable) {
		super(throwable);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the body of the HTTP error reply, or null when there was none
	 */
	public String getResponseBody() {
		return responseBody;
	}

	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}

	@Override
	public String toString() {
		// The code is always appended, even when it is 0, for example "...HttpConnectorException:
		// timeout (error code 3001)".
		return super.toString() + " (error code " + errorCode + ")";
	}

} // end
