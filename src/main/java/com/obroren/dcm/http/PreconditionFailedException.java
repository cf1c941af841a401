/*
 * HttpConnectorException carrying HTTP 412 Precondition Failed (HTTP_PRECON_FAILED). Each
 * constructor without an errorCode argument calls initErrorCode after super, so 412 replaces
 * whatever code the superclass set; the two taking errorCode keep the caller's value unchanged.
 * The no-argument form supplies the message "Precondition Failed".
 */
package com.obroren.dcm.http;

import java.net.HttpURLConnection;

public class PreconditionFailedException extends HttpConnectorException {

	private static final long serialVersionUID = 3667930627724670957L;

    public PreconditionFailedException() {
        super("Precondition Failed");
        initErrorCode();
	}
    
	public PreconditionFailedException(String message) {
		super(message);
		initErrorCode();
	}

	public PreconditionFailedException(String message, int errorCode) {
		super(message, errorCode);  
	}
	
	public PreconditionFailedException(String message, Throwable throwable) {
		super(message, throwable);
		initErrorCode();
	}
	
	public PreconditionFailedException(String message, int errorCode, Throwable throwable) {
		super(message, errorCode, throwable);
	}

	public PreconditionFailedException(Throwable throwable) {
		super(throwable);
		initErrorCode();
	}

	/*
	 * initialize the error code to HTTP status code PRECONDITION FAILED (412)
	 */
	private void initErrorCode() {
		setErrorCode(HttpURLConnection.HTTP_PRECON_FAILED);
	} // end
	
}
