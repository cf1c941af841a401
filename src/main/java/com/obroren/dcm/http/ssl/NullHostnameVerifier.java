package com.obroren.dcm.http.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts every host name (switches present self-signed certificates for their IP address).
 */
public class NullHostnameVerifier implements HostnameVerifier {

	@Override
	public boolean verify(String hostname, SSLSession session) {
		// The certificate's names are not consulted, so any host name or IP address passes.
		return true;
	}

} // end
