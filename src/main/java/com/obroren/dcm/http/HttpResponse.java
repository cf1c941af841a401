/*
 * Response view with the body held as bytes or a string, where HttpDataSource exposes a stream
 * instead.
 */
package com.obroren.dcm.http;

import java.util.List;
import java.util.Map;

public interface HttpResponse {
	
	int getResponseCode();
	
	String getResponseMessage();
	
	long getLastModified();
	
	Map<String, List<String>> getHeaders();

	String getContentType();
	
	byte[] getResponseBody();
	
	String getResponseBodyAsString();
	
} // end
