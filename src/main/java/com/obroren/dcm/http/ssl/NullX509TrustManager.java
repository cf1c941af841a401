/*
 * Implements X509TrustManager with check methods that only log. When trace logging is on, each
 * certificate of a non-null chain is written out, numbered from 1, with its subject, signature
 * algorithm, validity window and issuer. Neither check throws, so every chain is accepted, and no
 * accepted issuers are advertised.
 */
package com.obroren.dcm.http.ssl;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class NullX509TrustManager implements X509TrustManager {
	private static Logger log = LoggerFactory.getLogger(NullX509TrustManager.class);

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * javax.net.ssl.X509TrustManager#checkClientTrusted(java.security.cert.
	 * X509Certificate[], java.lang.String)
	 */
	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// The trace check comes first so nothing is formatted when trace is off, and a null chain
		// is skipped rather than dereferenced.
		if(log.isTraceEnabled() && (chain != null)) {
			for(int c = 0; c < chain.length; c++) {
				final X509Certificate cert = chain[c];
				// Numbering starts at 1, so a two-certificate chain logs Client certificate 1 and
				// Client certificate 2.
				log.trace(" Client certificate " + (c + 1) + ":", new Object[0]);
				log.trace("  Subject DN: " + cert.getSubjectDN(), new Object[0]);
				log.trace("  Signature Algorithm: " + cert.getSigAlgName(), new Object[0]);
				log.trace("  Valid from: " + cert.getNotBefore(), new Object[0]);
				log.trace("  Valid until: " + cert.getNotAfter(), new Object[0]);
				log.trace("  Issuer: " + cert.getIssuerDN(), new Object[0]);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * javax.net.ssl.X509TrustManager#checkServerTrusted(java.security.cert.
	 * X509Certificate[], java.lang.String)
	 */
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Mirrors checkClientTrusted, with a Server label.
		if(log.isTraceEnabled() && (chain != null)) {
			for(int c = 0; c < chain.length; c++) {
				final X509Certificate cert = chain[c];
				log.trace(" Server certificate " + (c + 1) + ":", new Object[0]);
				log.trace("  Subject DN: " + cert.getSubjectDN(), new Object[0]);
				log.trace("  Signature Algorithm: " + cert.getSigAlgName(), new Object[0]);
				log.trace("  Valid from: " + cert.getNotBefore(), new Object[0]);
				log.trace("  Valid until: " + cert.getNotAfter(), new Object[0]);
				log.trace("  Issuer: " + cert.getIssuerDN(), new Object[0]);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see javax.net.ssl.X509TrustManager#getAcceptedIssuers()
	 */
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		// Returns no issuer list at all, not even an empty array.
		return null;
	}
}
