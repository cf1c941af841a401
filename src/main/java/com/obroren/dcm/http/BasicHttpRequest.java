/*
 * The constructor opens and configures an HttpURLConnection without connecting; the setters adjust
 * it before execute(). execute() sends the request by asking for the status code, checks the
 * license and reconfiguration headers before looking at the status, returns on any 2xx and
 * otherwise throws a status-specific exception that carries the error reply's body. IO failures
 * while opening or sending become HttpConnectorException with a connector code from
 * toConnectorException. The nested Factory holds the default headers and token shared by every
 * request it builds.
 */
package com.obroren.dcm.http;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

/**
 * The default request implementation: one HttpURLConnection, opened with the method, the
 * factory's headers and the authorization header of its token. execute() maps the outcome to
 * the connector's exceptions and error codes.
 */
public class BasicHttpRequest implements HttpRequest {

	private static final Logger log = LoggerFactory.getLogger(BasicHttpRequest.class);

	/**
	 * One connection per request; after execute() it cannot be reused for another call.
	 */
	private final HttpURLConnection conn;

	protected BasicHttpRequest(RequestType type, URL url, String contentType, Map<String, String> headers, AuthToken authToken)
			throws HttpConnectorException {
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod(type.name());
			// Redirects are not followed, so a 301 or 302 reaches execute() and becomes
			// RedirectRequiredException.
			conn.setInstanceFollowRedirects(false);
			conn.setUseCaches(false);
			// The factory defaults go first, so the content type and authorization set below
			// replace a default header of the same name.
			for (Map.Entry<String, String> header : headers.entrySet()) {
				conn.setRequestProperty(header.getKey(), header.getValue());
			}
			if (contentType != null) {
				conn.setRequestProperty(HttpConstants.CONTENT_TYPE_HEADER, contentType);
			}
			if (authToken != null) {
				// The header value is computed per URL by the token.
				conn.setRequestProperty(HttpConstants.AUTHORIZATION_HEADER, authToken.getAuthorizationHeader(url));
			}
		} catch (IOException ioe) {
			throw toConnectorException(ioe);
		}
	}

	@Override
	public void setConnectTimeout(int value) {
		conn.setConnectTimeout(value);
	}

	@Override
	public void setReadTimeout(int value) {
		conn.setReadTimeout(value);
	}

	@Override
	public void setIfModifiedSince(long value) {
		// Zero or a negative value leaves the connection's default, which sends no
		// If-Modified-Since header.
		if (value > 0) {
			conn.setIfModifiedSince(value);
		}
	}

	@Override
	public void setHeader(String name, String value) {
		// Must be called before execute(); HttpURLConnection rejects request properties once it is
		// connected.
		conn.setRequestProperty(name, value);
	}

	@Override
	public void execute() throws HttpConnectorException {
		int status;
		try {
			// getResponseCode connects, sends the request and any body already written through
			// getRequestStream, and returns 4xx and 5xx codes instead of throwing.
			status = conn.getResponseCode();
		} catch (IOException ioe) {
			throw toConnectorException(ioe);
		}
		log.debug("{0} {1} -> {2}", conn.getRequestMethod(), conn.getURL(), status);

		String webLicense = conn.getHeaderField(HttpConstants.WEB_LICENSE_HEADER);
		// These headers are checked before the status, so even a 2xx reply carrying them fails.
		if (HttpConstants.WEB_LICENSE_LOST_VALUE.equalsIgnoreCase(webLicense)
				|| conn.getHeaderField(HttpConstants.WEB_LICENSE_MISSING_HEADER) != null
				|| conn.getHeaderField(HttpConstants.FABRIC_LICENSE_MISSING_HEADER) != null) {
			String reason = conn.getHeaderField(HttpConstants.WEB_LICENSE_REASON_TEXT);
			throw withBody(new LicenseException(reason != null ? reason : "Switch license missing"));
		}
		if (conn.getHeaderField(HttpConstants.FABRIC_RECONFIGURING_RESPONSE_HEADER) != null) {
			throw withBody(new HttpConnectorException("Fabric is reconfiguring", HttpConstants.FABRIC_UNSTABLE_ERROR));
		}
		// The body of a successful reply is read afterwards through getResponseStream.
		if (status >= 200 && status < 300) {
			return;
		}

		String message = status + " " + conn.getURL();
		// E.g. a 404 becomes ResourceNotFoundException with message "404 " plus the URL; any
		// status not listed, such as 500, becomes a plain HttpConnectorException with the status
		// as its error code.
		switch (status) {
			case HttpURLConnection.HTTP_NOT_MODIFIED:
				throw withBody(new NotModifiedException(message));
			case HttpURLConnection.HTTP_MOVED_PERM:
			case HttpURLConnection.HTTP_MOVED_TEMP:
				throw withBody(new RedirectRequiredException(message, status));
			case HttpURLConnection.HTTP_BAD_REQUEST:
				throw withBody(new BadRequestException(message));
			case HttpURLConnection.HTTP_UNAUTHORIZED:
				throw withBody(new AuthenticationException(message, status));
			case HttpURLConnection.HTTP_NOT_FOUND:
				throw withBody(new ResourceNotFoundException(message));
			case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
				throw withBody(new NotAcceptableException(message));
			case HttpURLConnection.HTTP_PRECON_FAILED:
				throw withBody(new PreconditionFailedException(message));
			case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
				throw withBody(new NotImplementedException(message));
			default:
				throw withBody(new HttpConnectorException(message, status));
		}
	}

	/**
	 * Keeps the error reply's body on the exception.
	 */
	private HttpConnectorException withBody(HttpConnectorException e) {
		// getErrorStream is null when there is no error body, e.g. for a license failure on a 2xx
		// reply, and the exception is then returned without a body.
		InputStream in = conn.getErrorStream();
		if (in != null) {
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				// Reads to the end before closing; a read failure is only logged, and the
				// exception is returned without a body.
				for (int n; (n = in.read(buf)) != -1;) {
					body.write(buf, 0, n);
				}
				in.close();
				// Decoded with the default charset whatever the reply's content type says.
				e.setResponseBody(body.toString(HttpConstants.DEFAULT_CONTENT_CHARSET));
			} catch (IOException ioe) {
				log.debug("Could not read the error reply: {0}", ioe.getMessage());
			}
		}
		return e;
	}

	private static HttpConnectorException toConnectorException(IOException ioe) {
		int code = HttpConstants.GENERAL_IO_FAILURE;
		// SSLHandshakeException is a subclass of SSLException, so it must be tested first or it
		// would get the general SSL code; any other IOException keeps GENERAL_IO_FAILURE.
		if (ioe instanceof ConnectException) {
			code = HttpConstants.CONNECTION_FAILURE;
		} else if (ioe instanceof SocketTimeoutException) {
			code = HttpConstants.CONNECTION_TIMEOUT_ERROR;
		} else if (ioe instanceof UnknownHostException) {
			code = HttpConstants.UNKNOWN_HOST_ERROR;
		} else if (ioe instanceof SSLHandshakeException) {
			code = HttpConstants.SSL_HANDSHAKE_ERROR;
		} else if (ioe instanceof SSLException) {
			code = HttpConstants.GENERAL_SSL_COMMUNICATION_ERROR;
		}
		return new HttpConnectorException(ioe.getMessage(), code, ioe);
	}

	@Override
	public HttpURLConnection getConnection() {
		return conn;
	}

	@Override
	public OutputStream getRequestStream() throws IOException {
		// Output must be enabled before the stream is requested, and everything written must be
		// complete before execute().
		conn.setDoOutput(true);
		return conn.getOutputStream();
	}

	@Override
	public InputStream getResponseStream() throws IOException {
		// For a 4xx or 5xx status HttpURLConnection throws here, so callers check the status with
		// execute() first.
		return conn.getInputStream();
	}

	/**
	 * Creates requests with the default headers and the authentication token set on it.
	 */
	public static class Factory implements HttpRequestFactory {

		/**
		 * The same map is handed to every request this factory builds, so a header set later
		 * applies to requests built afterwards.
		 */
		private final Map<String, String> headers = new HashMap<String, String>();
		private AuthToken authToken;

		@Override
		public void setHeader(String key, String value) {
			headers.put(key, value);
		}

		@Override
		public void setAuthToken(AuthToken value) {
			this.authToken = value;
		}

		/**
		 * @param content the Content-Type of the request (HttpConnector passes its content type)
		 */
		@Override
		public HttpRequest getRequest(RequestType request, URL address, String content) throws HttpConnectorException {
			// Each call opens a new connection with the factory's current headers and token.
			return new BasicHttpRequest(request, address, content, headers, authToken);
		}
	}

} // end
