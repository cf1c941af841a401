/*
 * Produces an HttpDataSource, the raw-stream view of a connection's response.
 */
package com.obroren.dcm.http;

import java.net.HttpURLConnection;

public interface HttpDataSourceFactory {	
	HttpDataSource getDataSource(HttpURLConnection conn) throws HttpConnectorException;	
} // end
