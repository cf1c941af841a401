/*
 * Makes every HttpsURLConnection in the JVM use one SSLContext built around NullX509TrustManager,
 * together with a hostname verifier picked by the constructor flag. The constructor builds the
 * context first, then installs the verifier and the socket factory as static defaults. The TLS
 * protocol name is read from the tls.protocol.version system property, and any failure while
 * building the context becomes an unchecked HttpsSchemeInitializationError.
 */
package com.obroren.dcm.http.ssl;

import com.obroren.dcm.http.SecureSchemeHandler;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class NullHttpsSchemeHandler implements SecureSchemeHandler {
	private static final Logger log = LoggerFactory.getLogger(NullHttpsSchemeHandler.class);

	private boolean verifyHostname = false;
	private SSLContext sslContext = null;

	public NullHttpsSchemeHandler() {
		this(false);
	}

	public NullHttpsSchemeHandler(boolean verifyHostname) {
		this.verifyHostname = verifyHostname;

		sslContext = createSSLContext();
		// These are static defaults, so a handler constructed later replaces what this one
		// installed.
		setDefaultHostnameVerifier(this.verifyHostname);
		setDefaultSSLSocketFactory(sslContext);
	}

	private SSLContext createSSLContext() {
		try {
			// Create a trust manager that does not validate certificate chains
			final TrustManager[] trustAllCerts = new TrustManager[] { new NullX509TrustManager() };

			if (log.isTraceEnabled()) {
				System.setProperty("javax.net.debug", "all");
			}

			// Install the all-trusting trust manager
			final SSLContext sslContext = SSLContext.getInstance(System.getProperty("tls.protocol.version"));
			// Null key managers and null randomness leave those choices to the installed
			// providers' defaults.
			sslContext.init(null, trustAllCerts, null);

			return sslContext;
		}
		catch(final NoSuchAlgorithmException e) {
			// This catch is listed before GeneralSecurityException because it is a subclass; an
			// unsupported protocol name ends up here.
			log.error(e.getMessage(), e);
			throw new HttpsSchemeInitializationError("Unsupported algorithm exception: " + e.getMessage());
		}
		catch(final GeneralSecurityException e) {
			log.error(e.getMessage(), e);
			throw new HttpsSchemeInitializationError("Key management exception: " + e.getMessage());
		}
	}

	private static void setDefaultHostnameVerifier(boolean verifyHostname) {
		if(verifyHostname) {
			HttpsURLConnection.setDefaultHostnameVerifier(new CustomHostnameVerifier());
		}
		else {
			HttpsURLConnection.setDefaultHostnameVerifier(new NullHostnameVerifier());
		}
	}

	private static void setDefaultSSLSocketFactory(SSLContext sslContext) {
		// createSSLContext either returns a context or throws, so the constructor never trips this
		// check.
		if(sslContext == null) {
			throw new IllegalArgumentException("sslContext cannot be null");
		}

		HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
	}
}
