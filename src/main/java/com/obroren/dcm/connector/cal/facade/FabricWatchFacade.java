package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Facade for creating, updating, deleting, assigning and reading Obroren_FrameMonitor objects. It
 * is built either on a caller's connection, which it never closes, or on an address and
 * credentials, in which case each call opens its own connection and closes it in finally.
 */
public class FabricWatchFacade {

	private static final Logger log = LoggerFactory
			.getLogger(FabricWatchFacade.class);
	private Connection userConn = null;
	private String address = null;
	private LoginCredentials credentials = null;
	private static final String CAL_ERROR_STRING = "CAL Error Response while deleting switch : {0}";
			
	/**
	 * Constructor that can be used if the Connection is already in place.
	 * 
	 * @param userConn
	 */
	public FabricWatchFacade(Connection userConn) {
		if (userConn == null)
			throw new IllegalArgumentException("userConn is null");
		this.userConn = userConn;

	}

	/**
	 * Constructor that can be used if the Connection is not in place.
	 * 
	 * @param address
	 * @param credentials
	 */
	public FabricWatchFacade(String address, LoginCredentials credentials) {
		if (address == null)
			throw new IllegalArgumentException("address is null");

		// A null credentials object throws NullPointerException here instead of
		// IllegalArgumentException.
		if (credentials.getUsername() == null)
			throw new IllegalArgumentException("username can't be null");

		if (credentials.getPassword() == null)
			throw new IllegalArgumentException("password can't be null");

		this.address = address;
		this.credentials = credentials;
	}

	/**
	 * This method is responsible to create Frame Monitors on the switch.
	 * 
	 * @param monitorProperties
	 * @return This method returns the list of Response object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public List<Response> createSwitchMonitors(
			List<Map<String, Property>> monitorProperties)
			throws ConnectException, ConnectionFailedException, CALException {

		// True only for the connection constructor. The address constructor leaves userConn null,
		// so each call opens and later closes its own connection.
		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		List<Response> response = new ArrayList<Response>();

		try {
			// With the address constructor, this opens a new connection on every call, so a
			// sequence of calls costs one login each.
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					address, credentials);

			response = conn.createObject("Obroren_FrameMonitor",
					monitorProperties);

		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (CALException e) {
			// CAL errors are logged with their response list and rethrown unchanged, so callers
			// can still read getErrorResponseList. The message says "deleting switch" for every
			// operation.
			log.error(CAL_ERROR_STRING, new Object[] { e.getErrorResponseList() });
			throw e;
			
		} catch (ConnectException | ConnectionFailedException e) {
			throw e;
		} catch (Exception e) {
			throw new CALException(e.getMessage(), e);
			
		} finally {
			// The close runs only for connections opened here, after the success path and after
			// every rethrow.
			if (!isConnSupplied && conn != null)
				conn.close();
		}

		// Returns an empty list only if the request throws nothing and yields no responses. Any
		// failure throws instead.
		return response;
	}

	/**
	 * This method is responsible to update Frame Monitors on the switch.
	 * 
	 * @param monitorProperties
	 * @return This method returns the list of Response object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public List<Response> updateFrameMonitors(
			List<Map<String, Property>> monitorProperties)
			throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		List<Response> response = new ArrayList<Response>();

		try {
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					address, credentials);

			response = conn.setObject("Obroren_FrameMonitor",
					monitorProperties);

		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (CALException e) {
			log.error(CAL_ERROR_STRING, new Object[] { e.getErrorResponseList() });
			throw e;
			
		} catch (ConnectException | ConnectionFailedException e) {
			throw e;
		} catch (Exception e) {
			throw new CALException(e.getMessage(), e);
			
		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();
		}

		return response;
	}

	/**
	 * This method is responsible to delete Frame Monitors from the switch
	 * 
	 * @param monitorProperties
	 * @return This method returns the list of Response object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public List<Response> deleteFrameMonitors(
			List<Map<String, Property>> monitorProperties)
			throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		List<Response> response = new ArrayList<Response>();

		try {
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					address, credentials);

			response = conn.deleteObject("Obroren_FrameMonitor",
					monitorProperties);

		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (CALException e) {
			log.error(CAL_ERROR_STRING, new Object[] { e.getErrorResponseList() });
			throw e;
			
		} catch (ConnectException | ConnectionFailedException e) {
			throw e;
		} catch (Exception e) {
			throw new CALException(e.getMessage(), e);
			
		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();
		}

		return response;
	}

	/**
	 * This method is responsible to assign already created Monitors to the
	 * Ports on the switch
	 * 
	 * @param monitorProperties
	 * @param memberProperties
	 * @return This method returns the list of Response object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public List<Response> assignMointorsToPorts(
			Map<String, Property> monitorProperties,
			List<Map<String, Property>> memberProperties)
			throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		List<Response> response = new ArrayList<Response>();

		try {
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					address, credentials);
			// "Members" names the association linking each monitor to its
			// Obroren_FrameMonitorMember entries. It must match the name used in
			// removeMonitorsFromPorts.
			List<String> assoNames = new ArrayList<String>();
			assoNames.add("Members");
			response = conn.createMultiAssociatedObjects(
					"Obroren_FrameMonitor", monitorProperties, assoNames,
					memberProperties, "Obroren_FrameMonitorMember", 0l);

		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (CALException e) {
			log.error(CAL_ERROR_STRING, new Object[] { e.getErrorResponseList() });
			throw e;
			
		} catch (ConnectException | ConnectionFailedException e) {
			throw e;
		} catch (Exception e) {
			throw new CALException(e.getMessage(), e);
			
		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();
		}

		return response;
	}

	/**
	 * This method is responsible to remove already created Monitors from the
	 * Ports on the switch
	 * 
	 * @param monitorProperties
	 * @param memberProperties
	 * @return This method returns the list of Response object
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public List<Response> removeMonitorsFromPorts(
			Map<String, Property> monitorProperties,
			List<Map<String, Property>> memberProperties)
			throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		List<Response> response = new ArrayList<Response>();

		try {
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					address, credentials);

			List<String> assoNames = new ArrayList<String>();
			assoNames.add("Members");

			// Removes only the member associations given, against the same "Members" association
			// that assignMointorsToPorts creates.
			response = conn.deleteAssociatedObjects("Obroren_FrameMonitor",
					monitorProperties, assoNames, memberProperties,
					"Obroren_FrameMonitorMember");

		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (CALException e) {
			log.error(CAL_ERROR_STRING, new Object[] { e.getErrorResponseList() });
			throw e;
			
		} catch (ConnectException | ConnectionFailedException e) {
			throw e;
		} catch (Exception e) {
			throw new CALException(e.getMessage(), e);

		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();
		}

		return response;
	}

	/**
	 * Returns each monitor's property map in response order. The list is empty when the switch has
	 * no monitors.
	 */
	public List<Map<String, Property>> getFrameMonitors()
			throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null ? true : false;
		Connection conn = null;
		List<Map<String, Property>> monitorProperties = new ArrayList<Map<String, Property>>();

		try {
			conn = (isConnSupplied) ? userConn : CALConnector.getConnection(
					address, credentials);

			List<Response> responses = conn
					.getObjects("Obroren_FrameMonitor");

			for (Response response : responses) {
				// Adds the map returned by getProperties directly, not a copy.
				monitorProperties.add(response.getProperties());
			}
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} catch (CALException e) {
			log.error(CAL_ERROR_STRING, new Object[] { e.getErrorResponseList() });
			throw e;
			
		} catch (ConnectException | ConnectionFailedException e) {
			throw e;
		} catch (Exception e) {
			throw new CALException(e.getMessage(), e);
			
		} finally {
			if (!isConnSupplied && conn != null)
				conn.close();
		}

		return monitorProperties;
	}

	public static void main(String[] args) {

	}

}
