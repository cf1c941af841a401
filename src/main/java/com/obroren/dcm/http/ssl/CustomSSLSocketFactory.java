/*
 * Wraps the SSLSocketFactory of a TLS context built with NullX509TrustManager, and every socket
 * method delegates to it unchanged. getDefault() builds a new instance, and so a new context, on
 * every call. A failure to set up the context is raised as an Error from the constructor.
 */
package com.obroren.dcm.http.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * An SSL socket factory that trusts the server's certificate (NullX509TrustManager). Named by
 * class for LDAPS (java.naming.ldap.factory.socket) and SMTPS (mail.smtp.socketFactory.class),
 * which create it through the static getDefault().
 */
public class CustomSSLSocketFactory extends SSLSocketFactory {

	private final SSLSocketFactory factory;

	public CustomSSLSocketFactory() {
		try {
			// The protocol comes from the tls.protocol.version system property, defaulting to
			// "TLS"; a name the JVM does not know ends in the Error below.
			SSLContext sslContext = SSLContext.getInstance(System.getProperty("tls.protocol.version", "TLS"));
			// The null arguments select the provider's default key managers and random source.
			sslContext.init(null, new TrustManager[] { new NullX509TrustManager() }, null);
			factory = sslContext.getSocketFactory();
		} catch (GeneralSecurityException e) {
			// Being an Error, this passes through callers' catch (Exception) blocks.
			throw new HttpsSchemeInitializationError("SSL socket factory: " + e.getMessage());
		}
	}

	/**
	 * The frameworks that name this class call this static method reflectively; nothing is cached
	 * between calls.
	 */
	public static SocketFactory getDefault() {
		return new CustomSSLSocketFactory();
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return factory.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return factory.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket() throws IOException {
		return factory.createSocket();
	}

	@Override
	public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already connected socket.
		return factory.createSocket(s, host, port, autoClose);
	}

	@Override
	public Socket createSocket(String host, int port) throws IOException {
		return factory.createSocket(host, port);
	}

	@Override
	public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
		return factory.createSocket(host, port, localHost, localPort);
	}

	@Override
	public Socket createSocket(InetAddress host, int port) throws IOException {
		return factory.createSocket(host, port);
	}

	@Override
	public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return factory.createSocket(address, port, localAddress, localPort);
	}

} // end
