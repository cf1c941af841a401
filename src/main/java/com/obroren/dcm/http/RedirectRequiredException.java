/*
 * HttpConnectorException for a required redirect. Unlike its sibling exceptions it sets no fixed
 * code: constructors without an errorCode argument leave the code as the superclass constructor
 * sets it.
 */
package com.obroren.dcm.http;

public class RedirectRequiredException extends HttpConnectorException {

	private static final long serialVersionUID = -1023056651367413752L;

	public RedirectRequiredException(String message) {
		super(message);
	}
	
	public RedirectRequiredException(String message, int errorCode) {
		super(message, errorCode);  
	}
	
	public RedirectRequiredException(String message, Throwable throwable) {
		super(message, throwable);
	}
	
	public RedirectRequiredException(String message, int errorCode, Throwable throwable) {
		super(message, errorCode, throwable);
	}

	public RedirectRequiredException(Throwable throwable) {
		super(throwable);
	}

} // end
