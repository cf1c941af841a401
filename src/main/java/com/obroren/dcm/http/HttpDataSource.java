package com.obroren.dcm.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Raw view of a finished HTTP exchange; the body is exposed as a stream rather than buffered.
 */
public interface HttpDataSource {
	
	/**
	 * @return HTTP response status code
	 */
	int getResponseCode();
	
	/**
	 * @return HTTP response message
	 */
	String getResponseMessage();
	
	/**
	 * @return Last-Modified header in local HTTP response time, in milliseconds since January 1, 1970 GMT
	 */
	long getLastModified();
	
	/**
	 * @return HTTP response header collection
	 */
	Map<String, List<String>> getHeaders();

	/**
	 * @return HTTP response content-type header value
	 */
	String getContentType();
	
	/**
	 * @return HTTP response body 
	 * @throws IOException
	 */
	InputStream getResponseStream() throws IOException;
	
} // end
