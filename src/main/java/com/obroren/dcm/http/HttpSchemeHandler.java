/*
 * HTTP implementation of SchemeHandler, with only an empty public constructor.
 */
package com.obroren.dcm.http;

public class HttpSchemeHandler implements SchemeHandler {

	public HttpSchemeHandler() {
		
	}

} // end
