/*
 * Reads and writes FC-SP authentication settings on a switch through two CAL objects:
 * Obroren_AUTHPolicy, which holds the hash type and group type, and Obroren_SecAuthSecret, which
 * holds local and peer secrets keyed by port WWN. Each public method runs on the connection given
 * to the constructor. A connection is opened from the stored address and credentials only when
 * userConn is null, and it is closed in finally only in that case. IllegalDataException is wrapped
 * as CALException, and connection exceptions pass through unchanged. setFCSPSecrets first calls
 * isSecretPresent on the same connection to choose between updating and creating.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FCSPAuthFacade {
	private Connection userConn = null;
	private String switchIpAddress = null;
	private LoginCredentials credentials = null;

	private String GROUP_TYPE = "GroupType";
	private String HASH_TYPE = "HashType";
	private String SYSTEM_NAME = "SystemName";
	private String SWITCH_WWN = "SwitchWwn";
	private String PEER_SECRET = "PeerSecret";
	private String LOCAL_SECRET = "LocalSecret";
	private String STRING_NAME = "String";

	/**
	 * These are the keys of the map returned by getFCSPAuthPolicies: 1 maps to the hash type and 2
	 * maps to the group type.
	 */
	private int HASHTYPE_KEY = 1;
	private int GROUPTYPE_KEY = 2;

	/**
	 * Default constructor should not be used
	 */
	private FCSPAuthFacade() {

	}

	/**
	 * This constructor create an object of FCSPAuthFacade
	 * 
	 * @param userConn
	 * @param switchIp
	 * @param loginCredentials
	 */
	public FCSPAuthFacade(Connection userConn, String switchIp,
			LoginCredentials loginCredentials) {
		if (userConn == null)
			throw new IllegalArgumentException("userConn can't be null");
		this.userConn = userConn;
		this.switchIpAddress = switchIp;
		this.credentials = loginCredentials;

	}

	/**
	 * This method retrieves authentication policies for the provided switch
	 * seed IP/WWN
	 * 
	 * @return map for both the policies(GroupType and Hash type)
	 */
	public Map<Integer, String> getFCSPAuthPolicies() throws CALException,
			ConnectException, ConnectionFailedException {
		Connection conn = null;
		// Records whether the caller owns the connection, so that finally closes only a connection
		// this method opened.
		boolean isConnSupplied = userConn != null ? true : false;
		Map<Integer, String> typeMap = new HashMap<Integer, String>();

		try {
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					switchIpAddress, credentials);
			List<Response> responses = conn.getObjects("Obroren_AUTHPolicy");
			// Every response writes the same two keys, so with several responses the map keeps the
			// last one's values, and with no responses it stays empty.
			for (Response response : responses) {
				Map<String, Property> resultProps = response.getProperties();

				// These property names must match the attribute names of Obroren_AUTHPolicy
				// exactly, including case.
				String grpTypeValue = CALUtil.getPropertyStringValue(
						resultProps, GROUP_TYPE);

				String hashTypeValue = CALUtil.getPropertyStringValue(
						resultProps, HASH_TYPE);
				typeMap.put(HASHTYPE_KEY, hashTypeValue);
				typeMap.put(GROUPTYPE_KEY, grpTypeValue);
			}

		} catch (IllegalDataException ide) {
			// Data errors are rethrown as CALException with the cause kept, while connection
			// exceptions are rethrown as they are.
			throw new CALException(ide.getMessage(), ide);
		} catch (ConnectException ce) {
			throw ce;
		} catch (ConnectionFailedException cfe) {
			throw cfe;
		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();
		}
		return typeMap;
	}

	/**
	 * This method sets the secrets for FCSP
	 */
	public void setFCSPSecrets(String localSecret, String peerSecret,
			String switchWWNvalue, String portWWN) throws CALException,
			ConnectException, ConnectionFailedException {
		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		Map<String, Property> properties = new HashMap<String, Property>();
		try {
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					switchIpAddress, credentials);
			// The system name is sent in lower case, but the port WWN is sent as given.
			// isSecretPresent matches it against stored SwitchWwn values by exact, case-sensitive
			// equality.
			String switchWWN = switchWWNvalue.toLowerCase();
			properties.put(SYSTEM_NAME, new Property(SYSTEM_NAME, STRING_NAME,
					switchWWN));
			properties.put(SWITCH_WWN, new Property(SWITCH_WWN, STRING_NAME,
					portWWN));

			// Each secret is taken as bytes in the platform default charset and Base64-encoded,
			// and each property is marked with that encoding.
			Property peerProp = new Property(PEER_SECRET, STRING_NAME,
					Base64.encode(peerSecret.getBytes()));
			Property localProp = new Property(LOCAL_SECRET, STRING_NAME,
					Base64.encode(localSecret.getBytes()));
			peerProp.setEncoding("Base64 Encoding");
			localProp.setEncoding("Base64 Encoding");

			properties.put(PEER_SECRET, peerProp);
			properties.put(LOCAL_SECRET, localProp);

			// If a secret already exists for this port WWN, the object is updated with setObject;
			// otherwise it is created. The lookup and the write use the same connection.
			if (isSecretPresent(conn, portWWN)) {
				conn.setObject("Obroren_SecAuthSecret", properties);
			} else {
				conn.createObject("Obroren_SecAuthSecret", properties);
			}

		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (ConnectException ce) {
			throw ce;
		} catch (ConnectionFailedException cfe) {
			throw cfe;
		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();

		}

	}

	/**
	 * This method sets the authentication policies(send CAL request to switch)
	 * 
	 * @param switchWWN
	 * @param hashType
	 * @param grpType
	 */
	public void setFCSPAuthPolicy(String switchWWN, String hashType,
			String grpType) throws CALException, ConnectException,
			ConnectionFailedException {
		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		try {
			Map<String, Property> properties = new HashMap<String, Property>();
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					switchIpAddress, credentials);
			// The switch WWN is lower-cased as in setFCSPSecrets. A null value throws
			// NullPointerException, which no catch here handles, so it propagates after finally
			// runs.
			properties.put(SYSTEM_NAME, new Property(SYSTEM_NAME, STRING_NAME,
					switchWWN.toLowerCase()));
			properties.put(GROUP_TYPE, new Property(GROUP_TYPE, STRING_NAME,
					grpType));
			properties.put(HASH_TYPE, new Property(HASH_TYPE, STRING_NAME,
					hashType));
			// The policy is always written with setObject and is never created here.
			conn.setObject("Obroren_AUTHPolicy", properties);

		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (ConnectException ce) {
			throw ce;
		} catch (ConnectionFailedException cfe) {
			throw cfe;
		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();

		}
	}

	/**
	 * This method check if the switch_wwn is already with the secrets
	 * 
	 * @return true or false based on list containing the wwn
	 */

	private boolean isSecretPresent(Connection conection, String wwn)
			throws CALException {
		// Collects the SwitchWwn of every existing secret object and then tests whether wwn is
		// among them.
		List<String> switchWWNList = new ArrayList<String>();
		try {
			List<Response> responses = conection
					.getObjects("Obroren_SecAuthSecret");
			for (Response response : responses) {
				Map<String, Property> resultProps = response.getProperties();
				String switchWWN = CALUtil.getPropertyStringValue(resultProps,
						SWITCH_WWN);
				switchWWNList.add(switchWWN);
			}

		} catch (Exception ide) {
			// Any failure during the lookup, connection errors included, becomes CALException, so
			// setFCSPSecrets reports such failures as CALException rather than ConnectException.
			throw new CALException(ide.getMessage(), ide);
		}
		return switchWWNList.contains(wwn);

	}

}
