package com.obroren.dcm.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * A single HTTP call. Set the timeouts and headers before execute(), because they are applied when
 * the connection is opened.
 */
public interface HttpRequest {

	/**
	 * Mirrors the *_METHOD strings in HttpConstants; the two lists must stay in step.
	 */
	public static enum RequestType {
		GET,
		POST,
		HEAD,
		OPTIONS,
		PUT,
		DELETE,
		TRACE
	}; // end enum
	
	/**
	 * @param value Sets the standard index name indicating the amount of time to wait for a connection to be established, specified in the form of number of seconds 
	 */
	void setConnectTimeout(int value);
	
	/**
	 * @param value Sets the standard index name indicating the amount of time to wait for data to be available for reading, specified in the form of number of seconds
	 */
	void setReadTimeout(int value);
	
	/**
	 * @param value If set greater than 0, uses the value as the date for the If-Modified-Since header (HTTP method GET only)
	 */
	void setIfModifiedSince(long value);
	
	/**
	 * @param name Header key name
	 * @param value Header value
	 */
	void setHeader(String name, String value);
	
	/**
	 * Sends the request; HTTP and I/O failures are reported as HttpConnectorException.
	 */
	void execute() throws HttpConnectorException;
	
	HttpURLConnection getConnection(); 
	
	OutputStream getRequestStream() throws IOException;
	
	InputStream getResponseStream() throws IOException;
	
}
