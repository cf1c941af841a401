/*
 * HttpConnectorException for license failures. Constructors without an errorCode argument set
 * WEB_TOOLS_LICENSE_ERROR (5001) after the superclass constructor runs; the two that take one keep
 * the caller's code.
 */
package com.obroren.dcm.http;

public class LicenseException extends HttpConnectorException {
	
	private static final long serialVersionUID = -161477946006725661L;

	public LicenseException(String message) {
		super(message);
		initErrorCode();
	}
	
	public LicenseException(String message, int errorCode) {
		super(message, errorCode);
	}

	public LicenseException(String message, Throwable throwable) {
		super(message, throwable);
		initErrorCode();
	}
	
	public LicenseException(String message, int errorCode, Throwable throwable) {
		super(message, errorCode, throwable);
	}

	public LicenseException(Throwable throwable) {
		super(throwable);
		initErrorCode();
	}
	
	/*
	 * initialize the error code to license exception
	 */
	private void initErrorCode() {
		// 5001 falls in the 5000s fabric and license group of HttpConstants.
		setErrorCode(HttpConstants.WEB_TOOLS_LICENSE_ERROR);
	} // end

} // end
