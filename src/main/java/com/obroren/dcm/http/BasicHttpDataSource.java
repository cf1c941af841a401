package com.obroren.dcm.http;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * The default data source implementation for <code>HttpDataSource</code>.
 * 
 */
public class BasicHttpDataSource implements HttpDataSource {

    /** The <code>int</code> value that represents the response code */
    private int responseCode;
    /** The <code>String</code> that represents the response message */
    private String responseMessage;
    /** The key, value pairs report in the response header */
    private Map<String, List<String>> headers;
    /** The long value that represents the lastModified date of the data source. This corresponds
     * to a date in milliseconds since January 1, 1970, 00:00:00 GMT */
    private long lastModified;
    /** The String value that represents the content type of the data source content */
    private String contentType;
    
    /** The <code>InputStream</code> object that represents the actual data being sent over the HTTP connection */
    private InputStream inputStream;

    /** The static Logger instance */
    private static final Logger log = 
        LoggerFactory.getLogger(HttpDataSource.class);

    /**
     * Constructs an <code>BasicHttpDataSource</code> from the specified data within the 
     * <code>HttpUrlConnection</code> specified
     * 
     * @param httpConn the connection to use to populate the data source
     * @throws HttpConnectorException if reading from the connection fails
     */
    protected BasicHttpDataSource(HttpURLConnection httpConn)
            throws HttpConnectorException {
        try {
            // Status, headers, type and date are captured before getInputStream. HttpURLConnection
            // throws IOException from getInputStream for error statuses, which would otherwise
            // happen before any of these fields were read.
            this.responseCode = httpConn.getResponseCode();
            this.responseMessage = httpConn.getResponseMessage();
            this.headers = httpConn.getHeaderFields();
            this.contentType = httpConn.getContentType();
            this.lastModified = httpConn.getLastModified();

            if (log.isTraceEnabled()) {
                log.trace("{0} {1}", Integer.toString(responseCode),
                        responseMessage);
                // The header map from HttpURLConnection can contain a null key for the status
                // line, so one trace line may show "null" as the name.
                for (String name : headers.keySet()) {
                    for (String value : headers.get(name)) {
                        log.trace("{0}: {1}", name, value);
                    }
                }
                log.trace("{0}: {1}", "Content-Type", contentType);
                log.trace("{0}: {1}", "Last-Modified",
                        Long.toString(lastModified));
            }

            this.inputStream = httpConn.getInputStream();
            
        } catch (IOException ioe) {
            // Every IOException, whether from connecting or from opening the stream, becomes an
            // HttpConnectorException with code 3000, keeping its message and cause.
            throw new HttpConnectorException(ioe.getMessage(), HttpConstants.GENERAL_IO_FAILURE, ioe);
        }
    }

    /**
     * Leaves every field at its default: 0 for the code and date, null for the rest.
     */
    protected BasicHttpDataSource() {
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public long getLastModified() {
        return lastModified;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getResponseStream()
            throws IOException {
        // Returns the same stream on every call and never closes it, so the caller reads it once
        // and owns closing it.
        return inputStream;
    }

    /**
     * Default factory method implementation for creating HttpDataSource objects.
     * 
     *
     */
    public static class Factory implements  HttpDataSourceFactory {
        /**
         * Get an HttpDataSource object from an HttpURLConnection object.
         * @param httpConn a HttpURLconnection object
         * @return a newly created HttpDataSource object
         */
        @Override
        public HttpDataSource getDataSource(HttpURLConnection httpConn) throws HttpConnectorException {
            return new BasicHttpDataSource(httpConn);
        }
    }
}
