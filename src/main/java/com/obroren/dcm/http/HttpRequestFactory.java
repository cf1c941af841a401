package com.obroren.dcm.http;

import java.net.URL;

/**
 * Builds requests that carry the headers and auth token set on this factory.
 */
public interface HttpRequestFactory {
	
	/**
	 * @param key Name of HTTP header
	 * @param value Value of HTTP header
	 */
	void setHeader(String key, String value);
	
	/**
	 * @param value Authentication token, which includes an authenticated session ID and the associated role 
	 */
	void setAuthToken(AuthToken value);
	
	/**
	 * @param request Type of HTTP request
	 * @param address URL address for request
	 * @param content Content to send to server (POST and PUT requests)
	 * @throws HttpConnectorException
	 */
	HttpRequest getRequest(HttpRequest.RequestType request, URL address, String content) throws HttpConnectorException;	
	
}
