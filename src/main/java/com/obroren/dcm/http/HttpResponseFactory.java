/*
 * Builds an HttpResponse from an HttpURLConnection, or fails with HttpConnectorException.
 */
package com.obroren.dcm.http;

import java.net.HttpURLConnection;

public interface HttpResponseFactory {
	HttpResponse getResponse(HttpURLConnection conn) throws HttpConnectorException;
} // end
