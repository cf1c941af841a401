/*
 * Takes the peer's leaf certificate and collects the names it holds: its DNS and IP subject
 * alternative names, or, only when there are none, the common names of its subject. The host is
 * accepted when any of those names matches it. A failure while reading the session or the
 * certificate is logged, and the host is rejected.
 */
package com.obroren.dcm.http.ssl;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Accepts a host only when the server certificate names it: a DNS or IP subject alternative name,
 * or else the subject's common name ("*." matches one label).
 */
public class CustomHostnameVerifier implements HostnameVerifier {

	private static final Logger log = LoggerFactory.getLogger(CustomHostnameVerifier.class);
	/**
	 * The X.509 GeneralName tags for a DNS name and an IP address, as the first item of each entry
	 * from getSubjectAlternativeNames.
	 */
	private static final int SAN_DNS = 2;
	private static final int SAN_IP = 7;

	@Override
	public boolean verify(String hostname, SSLSession session) {
		try {
			Certificate[] chain = session.getPeerCertificates();
			// An empty chain or a leaf that is not X.509 is rejected without a log entry.
			if (chain.length == 0 || !(chain[0] instanceof X509Certificate)) {
				return false;
			}
			for (String name : getNames((X509Certificate) chain[0])) {
				if (matches(hostname, name)) {
					return true;
				}
			}
		} catch (SSLPeerUnverifiedException | CertificateParsingException | InvalidNameException e) {
			log.warn("Host name verification of {0} failed: {1}", hostname, e.getMessage());
		}
		return false;
	}

	private static List<String> getNames(X509Certificate cert) throws CertificateParsingException, InvalidNameException {
		List<String> names = new ArrayList<String>();
		Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
		if (altNames != null) {
			for (List<?> altName : altNames) {
				int type = (Integer) altName.get(0);
				if (type == SAN_DNS || type == SAN_IP) {
					names.add((String) altName.get(1));
				}
			}
		}
		// A certificate whose only alternative names are of other types, such as email, also falls
		// back to the common name.
		if (names.isEmpty()) {
			for (Rdn rdn : new LdapName(cert.getSubjectX500Principal().getName()).getRdns()) {
				if ("CN".equalsIgnoreCase(rdn.getType())) {
					names.add(rdn.getValue().toString());
				}
			}
		}
		return names;
	}

	private static boolean matches(String hostname, String name) {
		if (name.startsWith("*.")) {
			int dot = hostname.indexOf('.');
			// The part from the host's first dot must equal the name without its '*', ignoring
			// case: "a.b.c" matches "*.b.c", but "x.a.b.c" does not, and a host with no dot or a
			// leading dot never matches.
			return dot > 0 && hostname.substring(dot).equalsIgnoreCase(name.substring(1));
		}
		return hostname.equalsIgnoreCase(name);
	}

} // end
