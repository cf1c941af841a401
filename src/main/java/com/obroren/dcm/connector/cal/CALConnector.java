/*
 * Builds Connection objects through static overloads; the class is never instantiated. The
 * username/password overloads fill in missing arguments step by step: no timeout becomes
 * DEFAULT_SOCKET_TIMEOUT, and no session flag becomes false. Each then reaches the five-argument
 * form, which constructs ConnectionImpl. The LoginCredentials overloads construct ConnectionImpl
 * directly with only the arguments given, except the timeout overload, which adds needsNewSession
 * false. main opens a connection, lists objects of one class and then closes it.
 */
package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Response;

import java.util.List;

public class CALConnector {
	/**
	 * The three timeouts are in milliseconds and are meant for the timeout argument of the
	 * overloads below, for example 2 * 60 * 1000 = 120000.
	 */
	public static final long SHORT_SOCKET_TIMEOUT = 2 * 60 * 1000L; // 2 minutes in milli secs
	public static final long DEFAULT_SOCKET_TIMEOUT = 3 * 60 * 1000L; // 3 minutes in milli secs
	public static final long LONG_SOCKET_TIMEOUT = 5 * 60 * 1000L; // 5 minutes in milli secs
	/**
	 * A private constructor means the class can only be used through its static methods.
	 */
	private CALConnector() {
	}

	public static Connection getConnection(String address, String username, String password)
	            throws ConnectException, ConnectionFailedException,
	            CALException {
		// A call without a timeout gets 3 * 60 * 1000 = 180000 ms here and then follows the same
		// path as the four-argument form.
		return getConnection(address, username, password, DEFAULT_SOCKET_TIMEOUT);
	}
	public static Connection getConnection(String address, String username, String password, long timeout)
	            throws ConnectException, ConnectionFailedException,
	            CALException {
		// needsNewSession is false unless a caller asks for it through the five-argument overload.
		return getConnection(address, username, password, timeout, false);
	}
	public static Connection getConnection(String address, String username, String password, long timeout, boolean needsNewSession)
	            throws ConnectException, ConnectionFailedException,
	            CALException {
		return new ConnectionImpl(address, username, password, timeout, needsNewSession);
	}	
	public static Connection getConnection(String address, LoginCredentials credentails)
	            throws ConnectException, ConnectionFailedException,
	            CALException {
		// No timeout or session flag is passed, so both are left to this two-argument
		// ConnectionImpl constructor rather than to DEFAULT_SOCKET_TIMEOUT.
		return new ConnectionImpl(address, credentails);
	}
	public static Connection getConnection(String address, LoginCredentials credentials, long timeout)
	throws ConnectException, ConnectionFailedException,
	CALException {
		return getConnection(address, credentials, timeout, false);
	}	
	public static Connection getConnection(String address, LoginCredentials credentials, long timeout, boolean needsNewSession)
	throws ConnectException, ConnectionFailedException,
	CALException {
		return new ConnectionImpl(address, credentials, timeout, needsNewSession);
	}	
	/**
	 * Manual smoke test. It lists "Obroren_Fabric" objects and always tries to close the
	 * connection. Errors from close are ignored so they do not hide the first failure.
	 */
	public static void main(String args[]) {
		// conn stays null if getConnection throws, which is why the finally block checks it before
		// closing.
		Connection conn = null;
		try {
			conn = getConnection("10.32.150.11", "admin", "password");
			List <Response> responses = conn.getObjects("Obroren_Fabric");
			System.out.println("Response Collection: " + responses);
			for (Response response: responses) {
				System.out.println(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (Exception e) {
			}
		}
	}
	/**
	 * This overload passes no timeout, so it is not routed through the timeout-taking overloads
	 * above.
	 */
	public static Connection getConnection(String address, LoginCredentials credentials, boolean needsNewSession) throws ConnectException,
	ConnectionFailedException,
	CALException {
		return new ConnectionImpl(address, credentials, needsNewSession);
	}
}
