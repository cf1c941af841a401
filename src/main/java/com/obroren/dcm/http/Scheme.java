package com.obroren.dcm.http;

import com.obroren.dcm.http.ssl.NullHttpsSchemeHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The protocol (http or https) and port used to reach switches. The default follows
 * dcm.server.switch.comm.preference (0 = http, 1 = https, 2 = https then http) and the ports in
 * connector.http.port / connector.http.ssl.port; the protocol found to work for a switch is kept
 * per IP address.
 */
public class Scheme {

	private static final String COMM_PREFERENCE = "dcm.server.switch.comm.preference";
	private static final int DEFAULT_HTTP_PORT = 80;
	private static final int DEFAULT_HTTPS_PORT = 443;

	/**
	 * Keyed by the address or host string exactly as passed in. Entries stay until
	 * removeIpProtocolMap is called, even if the switch later answers on another protocol.
	 */
	private static final Map<String, String> ipProtocolMap = new ConcurrentHashMap<String, String>();
	private static SecureSchemeHandler secureSchemeHandler;

	private final String name;
	private final int defaultPort;

	private Scheme(String name, int defaultPort) {
		this.name = name;
		this.defaultPort = defaultPort;
	}

	public static Scheme getDefaultScheme() {
		// An unset or non-numeric property counts as 0. Any other value, including 2, makes HTTPS
		// the default.
		if (Integer.getInteger(COMM_PREFERENCE, 0) == 0) {
			return new Scheme(HttpConnector.HTTP, Integer.getInteger(HttpConnector.CONNECTOR_HTTP_PORT, DEFAULT_HTTP_PORT));
		}
		// Called only for its side effect, so the HTTPS handling is installed before this scheme
		// is used.
		getSecureSchemeHandler();
		return new Scheme(HttpConnector.HTTPS, Integer.getInteger(HttpConnector.CONNECTOR_HTTP_SSL_PORT, DEFAULT_HTTPS_PORT));
	}

	/**
	 * Installs the trust-all HTTPS handling once, before the first HTTPS connection.
	 */
	private static synchronized SecureSchemeHandler getSecureSchemeHandler() {
		if (secureSchemeHandler == null) {
			secureSchemeHandler = new NullHttpsSchemeHandler();
		}
		return secureSchemeHandler;
	}

	public String getName() {
		return name;
	}

	public int getDefaultPort() {
		return defaultPort;
	}

	public static String getProtocolForIP(String ip) {
		// Null when no protocol has been recorded for the address, or when the address itself is
		// null.
		return ip == null ? null : ipProtocolMap.get(ip);
	}

	public static void updateIpProtocolMap(String ip, String protocol) {
		if (HttpConnector.HTTPS.equals(protocol)) {
			getSecureSchemeHandler();
		}
		ipProtocolMap.put(ip, protocol);
	}

	public static void removeIpProtocolMap(String ip) {
		ipProtocolMap.remove(ip);
	}

} // end
