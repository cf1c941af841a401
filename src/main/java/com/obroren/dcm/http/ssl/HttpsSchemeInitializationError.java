package com.obroren.dcm.http.ssl;

/**
 * The TLS context for HTTPS connections could not be set up.
 */
public class HttpsSchemeInitializationError extends Error {

	private static final long serialVersionUID = 4413385196530707125L;

	/**
	 * Extends Error, so catch (Exception) blocks let it pass.
	 */
	public HttpsSchemeInitializationError(String message) {
		super(message);
	}

} // end
