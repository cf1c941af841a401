/*
 * Reads everything it needs from the connection in the constructor: status, message, headers,
 * content type, last-modified and the whole body as bytes. After that the getters only return
 * stored values, and the connection is not used again. A body larger than the warn limit is kept
 * in full and only logged.
 */
package com.obroren.dcm.http;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * The default response implementation: status, headers and the whole body, buffered as bytes.
 */
public class BasicHttpResponse implements HttpResponse {

	private static final Logger log = LoggerFactory.getLogger(BasicHttpResponse.class);

	private int responseCode;
	private String responseMessage;
	private Map<String, List<String>> headers;
	private long lastModified;
	private String contentType;
	private byte[] responseBody;

	protected BasicHttpResponse(HttpURLConnection httpConn) throws HttpConnectorException {
		try {
			this.responseCode = httpConn.getResponseCode();
			this.responseMessage = httpConn.getResponseMessage();
			// In HttpURLConnection's map the status line is stored under a null key.
			this.headers = httpConn.getHeaderFields();
			this.contentType = httpConn.getContentType();
			// Zero when the reply has no Last-Modified header.
			this.lastModified = httpConn.getLastModified();

			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// HttpURLConnection throws here for a status of 400 or more, so an error reply ends in
			// HttpConnectorException with GENERAL_IO_FAILURE.
			InputStream in = httpConn.getInputStream();
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
			} finally {
				in.close();
			}
			this.responseBody = body.toByteArray();
			// The limit is read from the system property named by BUFFER_WARN_TRIGGER_LIMIT, else
			// MAX_CONTENT_LENGTH.
			int warnLimit = Integer.getInteger(HttpConstants.BUFFER_WARN_TRIGGER_LIMIT, HttpConstants.MAX_CONTENT_LENGTH);
			if (responseBody.length > warnLimit) {
				log.warn("Response of {0} bytes from {1} buffered", responseBody.length, httpConn.getURL());
			}
		} catch (IOException ioe) {
			throw new HttpConnectorException(ioe.getMessage(), HttpConstants.GENERAL_IO_FAILURE, ioe);
		}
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
	public String getContentType() {
		return contentType;
	}

	@Override
	public byte[] getResponseBody() {
		return responseBody;
	}

	/**
	 * The body decoded with the charset of the Content-Type, else DEFAULT_CONTENT_CHARSET.
	 */
	@Override
	public String getResponseBodyAsString() {
		String charset = HttpConstants.DEFAULT_CONTENT_CHARSET;
		if (contentType != null) {
			// The last charset parameter wins; e.g. text/xml; charset="UTF-8" gives UTF-8 once the
			// quotes are removed.
			for (String param : contentType.split(";")) {
				param = param.trim();
				if (param.toLowerCase().startsWith("charset=")) {
					charset = param.substring("charset=".length()).replace("\"", "").trim();
				}
			}
		}
		try {
			return new String(responseBody, charset);
		} catch (UnsupportedEncodingException e) {
			// A charset the JVM does not support falls back to the platform default.
			return new String(responseBody);
		}
	}

	@Override
	public String toString() {
		// Decodes the whole body again on each call.
		return responseCode + " " + responseMessage + "\n" + getResponseBodyAsString();
	}

	/**
	 * Default factory for HttpResponse objects.
	 */
	public static class Factory implements HttpResponseFactory {
		@Override
		public HttpResponse getResponse(HttpURLConnection conn) throws HttpConnectorException {
			return new BasicHttpResponse(conn);
		}
	}

} // end
