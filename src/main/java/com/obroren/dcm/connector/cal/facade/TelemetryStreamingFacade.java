package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.KafkaSSLCertificate;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.dto.TelemetryProfile;
import com.obroren.dcm.connector.cal.dto.TelemetryServer;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelemetryStreamingFacade {

	private static Logger LOGGER = LoggerFactory.getLogger(TelemetryStreamingFacade.class.getName());

	private Connection userConn = null;
	private String address = null;
	private LoginCredentials credentials = null;

	/**
	 * The no-argument constructor is private so that an instance cannot exist with neither a
	 * connection nor an address.
	 */
	@SuppressWarnings("unused")
	private TelemetryStreamingFacade() {}

	/**
	 * Creates a new instance based on a pre-existing CAL-API connection object.  Note that the connection must remain open for the life 
	 * of the class instance, and must be closed at some point after using the class instance.
	 * 
	 * @param userConn - CAL-API connection object. This is required and cannot be null.
	 */
	public TelemetryStreamingFacade(Connection userConn) {

		// Exactly one of userConn or address/credentials is set, depending on the constructor.
		// Every method uses userConn != null to choose between the caller's connection and a new
		// one.
		if (userConn == null) {
			throw new IllegalArgumentException("userConn can't be null");
		}
		this.userConn = userConn;

	}

	/**
	 * Creates a new instance based on a address and credentials.  This will establish and close an individual connection for 
	 * each method call, thereby eliminating the need to directly manage a connection object.
	 * 
	 * @param address - Address of the target management device.
	 * @param credentials - User credentials required for authentication.
	 */
	public TelemetryStreamingFacade(String address, LoginCredentials credentials) {

		if (address == null) {
			throw new IllegalArgumentException("address can't be null");
		}
		// The credentials object itself is not null-checked, so a null credentials argument fails
		// here with a NullPointerException rather than an IllegalArgumentException.
		if (credentials.getUsername() == null) {
			throw new IllegalArgumentException("username can't be null");
		}
		if (credentials.getPassword() == null) {
			throw new IllegalArgumentException("password can't be null");
		}

		this.address = address;
		this.credentials = credentials;

	}

	public Connection getUserConn() {
		return userConn;
	}

	public String getAddress() {
		return address;
	}

	public LoginCredentials getCredentials() {
		return credentials;
	}

	/**
	 * Get all telemetry server configurations.
	 * 
	 * @return List<TelemetryServer> : Telemetry Server configurations
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public List<TelemetryServer> getAllServerConfigs() throws ConnectException, ConnectionFailedException, CALException {   

		List<TelemetryServer> serverConfigList = new ArrayList<TelemetryServer>();
		Connection conn = null;
		// A supplied connection belongs to the caller and is never closed here; only a connection
		// opened by this method is closed in the finally block. The same rule holds in every
		// method below.
		boolean isConnSupplied = (userConn != null) ? true : false;
		try {
			// With the address and credentials constructor, each call opens its own connection, so
			// consecutive calls do not share a session.
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			List<Response> responses = conn.getObjects("Obroren_telemetryServer");
			// One response may yield several server configurations, so they are appended with
			// addAll; an empty response list gives an empty result list, not null.
			for (Response response : responses) {
				serverConfigList.addAll(DTOFactory.createTelemetryServerConfigs(response.getProperties()));
			}
		} catch (IllegalDataException ide) {
			// IllegalDataException from DTO conversion is wrapped in CALException so that callers
			// only handle the declared exception types.
			throw new CALException(ide.getMessage(), ide);
		} finally {
			// The null check covers CALConnector.getConnection throwing before conn is assigned;
			// in that case there is nothing to close and the original exception propagates.
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return serverConfigList;
	} 

	/**
	 * Create a collection of Telemetry Server configurations.
	 * 
	 * @param serverConfigList : Telemetry Server configurations
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void createServerConfig(List<TelemetryServer> serverConfigList) throws ConnectException, ConnectionFailedException, CALException { 
		// An empty list is rejected rather than treated as a no-op. Items are created one by one
		// in list order, each with its own connection when none was supplied, so a failure part
		// way leaves the earlier items created.
		if (serverConfigList == null || serverConfigList.isEmpty()) {
			throw new IllegalArgumentException("Telemetry Server Config can't be null or empty");
		}

		for (TelemetryServer serverConfig : serverConfigList) {
			createServerConfig(serverConfig);
		}
	}

	/**
	 * Creates a telemetry server configuration.
	 * 
	 * @param serverConfig : Telemetry Server Configuration.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void createServerConfig(TelemetryServer serverConfig) throws ConnectException, ConnectionFailedException, CALException { 

		if (serverConfig == null) {
			throw new IllegalArgumentException("Telemetry Server Config can't be null");
		}
		// Type, name and IP address are checked only on create; delete and update accept any
		// non-null configuration and leave validation to DTOFactory and the device.
		if (serverConfig.getServerType() == null || serverConfig.getServerType().isEmpty()) {
			throw new IllegalArgumentException("Telemetry Server Type can't be null or empty");
		}
		if (serverConfig.getName() == null || serverConfig.getName().isEmpty()) {
			throw new IllegalArgumentException("Telemetry Server Name can't be null or empty");
		}
		if (serverConfig.getIpAddress() == null || serverConfig.getIpAddress().isEmpty()) {
			throw new IllegalArgumentException("Telemetry Server IP address can't be null or empty");
		}

		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> props = DTOFactory.constructTelemetryServerconfigProperties(serverConfig);
			conn.createObject("Obroren_telemetryServer", props);
			LOGGER.debug("Created Telemetry Server Config: {0} successfully.", serverConfig.getName()); 
		} catch (IllegalDataException ide) {
			// The whole configuration is logged at info level before the error, so the failing
			// input appears alongside the stack trace.
			LOGGER.info(">createServerConfig: Param ServerConfig : {0}", serverConfig);
			LOGGER.error(">createServerConfig: Exception occured while creating telemetry server config.", ide);
			throw new CALException(ide.getMessage(), ide); 
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Deletes the named telemetry server configuration.
	 * 
	 * @param serverConfig : Telemetry Server Configuration.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void deleteServerConfig(TelemetryServer serverConfig) throws ConnectException, ConnectionFailedException, CALException {   

		if (serverConfig == null) {
			throw new IllegalArgumentException("Telemetry Server Config can't be null");
		}
		boolean isConnSupplied = (userConn != null) ? true : false;

		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> props = DTOFactory.constructTelemetryServerconfigProperties(serverConfig);
			// The full set of configuration properties is sent as the key for deletion, not only
			// the name.
			conn.deleteObject("Obroren_telemetryServer", props);
			LOGGER.debug("Deleted Telemetry Server Config: {0} successfully.", serverConfig); 
		} catch (IllegalDataException ide) {
			LOGGER.info(">deleteServerConfig: Param ServerConfig : {0}", serverConfig);
			LOGGER.error(">deleteServerConfig: Exception occured while deleting telemetry server config.", ide);
			throw new CALException(ide.getMessage(), ide); 
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Updates the named telemetry server configuration.
	 * 
	 * @param serverConfig : Telemetry Server Configuration.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void updateServerConfig(TelemetryServer serverConfig) throws ConnectException, ConnectionFailedException, CALException { 

		if (serverConfig == null) {
			throw new IllegalArgumentException("Telemetry Server Config can't be null");
		}

		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> props = DTOFactory.constructTelemetryServerconfigProperties(serverConfig);
			// setObject sends every property built from serverConfig, so fields left unset on the
			// DTO are sent as the factory builds them.
			conn.setObject("Obroren_telemetryServer", props);
			LOGGER.debug("Updated Telemetry Server Config: {0} successfully.", serverConfig); 
		} catch (IllegalDataException ide) {
			LOGGER.info(">updateServerConfig: Param ServerConfig : {0}", serverConfig);
			LOGGER.error(">updateServerConfig: Exception occured while updating telemetry server config.", ide);
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Get all the telemetry profiles
	 * 
	 * @return List<TelemetryProfile> : telemetry profiles.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public List<TelemetryProfile> getAllProfiles() throws ConnectException, ConnectionFailedException, CALException { 

		List<TelemetryProfile> profileList = new ArrayList<TelemetryProfile>();

		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			List<Response> responses = conn.getObjects("Obroren_telemetryProfile");
			// A null response list is reported as a CALException rather than returned as an empty
			// list, so callers can tell a failed query from zero profiles.
			if (responses == null) {
				LOGGER.error("Failed to get profiles");
				throw new CALException("CAL API Failed to get Telemetry Profiles.");
			}
			LOGGER.debug("Fetched {0} profiles", responses.size());
			// This map is replaced on every iteration; the initial empty HashMap is never read.
			Map<String, Property> properties = new HashMap<String, Property>();
			for (Response response : responses) {
				properties = response.getProperties();
				TelemetryProfile profile = DTOFactory.createTelemetryProfile(properties);
				LOGGER.debug("Fetched TelemetryProfile: {0} successfully.", profile); 
				profileList.add(profile);
			}
		} catch (IllegalDataException ide) {
			LOGGER.error(">getAllProfiles: Exception occured while getting telemetry profiles.", ide);
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return profileList;
	}

	/**
	 * Get the profile.
	 * 
	 * @param profileName : name of the profile.
	 * @return TelemetryProfile
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public TelemetryProfile getProfile(String profileName) throws ConnectException, ConnectionFailedException, CALException { 

		boolean isConnSupplied = (userConn != null) ? true : false;
		TelemetryProfile profile = null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			Map<String, Property> props = new HashMap<String, Property>();
			// Profiles are looked up by name alone, sent as a single "string" property keyed
			// "profileName".
			Property prop = new Property("profileName", "string", profileName);
			props.put("profileName", prop);
			Response response = conn.getObject("Obroren_telemetryProfile", props);
			// A null response means the lookup failed and is raised as CALException; unlike
			// IllegalDataException, it is not turned into a null return.
			if (response == null) {
				LOGGER.error("Failed to fetch TelemetryProfile: {0}", profileName);
				throw new CALException("CAL API Failed to get Telemetry Profile.");
			}
			Map<String, Property> properties = new HashMap<String, Property>();
			properties = response.getProperties();

			profile = DTOFactory.createTelemetryProfile(properties);
			LOGGER.debug("Fetched TelemetryProfile: {0} successfully.", profile); 

		} catch (IllegalDataException ide) {
			LOGGER.info(">getProfile: Param profileName : {0}", profileName);
			LOGGER.error(">getProfile: Exception occured while getting telemetry profile. Exception Message: {}", ide.getMessage());
			// Unlike every other method, an IllegalDataException here is not rethrown: it is
			// logged and null is returned, so callers must treat a null result as "profile not
			// found or unreadable".
			return profile;
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return profile;
	}

	/**
	 * Creates the named profile.
	 * 
	 * @param profile : Telemetry profile.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void createProfile(TelemetryProfile profile) throws ConnectException, ConnectionFailedException, CALException { 

		if (profile == null) {
			throw new IllegalArgumentException("Telemetry Profile can't be null");
		}
		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> props = DTOFactory.constructTelemetryProfileProperties(profile);
			conn.createObject("Obroren_telemetryProfile", props);
			LOGGER.debug("Created Telemetry Profile: {0} successfully.", profile.getProfileName()); 
		} catch (IllegalDataException ide) {
			// profile is known to be non-null here because of the earlier check, so getProfileName
			// cannot fail inside the handler.
			LOGGER.info(">createProfile: Param profileName : {0}", profile.getProfileName());
			LOGGER.error(">createProfile: Exception occured while getting telemetry profile.", ide);
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Deletes the named profile.
	 * 
	 * @param profileName : name of the profile.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void deleteProfile(String profileName) throws ConnectException, ConnectionFailedException, CALException { 

		if (profileName == null) {
			throw new IllegalArgumentException("Telemetry Profile Name can't be null");
		}
		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			Map<String, Property> props = new HashMap<String, Property>();
			Property prop = new Property("profileName", "string", profileName);
			props.put("profileName", prop);
			// Profiles are deleted by name alone, with the same single "profileName" property that
			// getProfile uses.
			conn.deleteObject("Obroren_telemetryProfile", props);
			LOGGER.debug("Deleted Telemetry Profile: {0} successfully.", profileName); 
		} catch (IllegalDataException ide) {
			LOGGER.info(">deleteProfile: Param profileName : {0}", profileName);
			LOGGER.error(">deleteProfile: Exception occured while delete telemetry profile.", ide);
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * 
	 * Updates the named profile.
	 * 
	 * @param profile : Telemetry Profile.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void updateProfile(TelemetryProfile profile) throws ConnectException, ConnectionFailedException, CALException { 

		if (profile == null) {
			throw new IllegalArgumentException("Telemetry Profile can't be null");
		}
		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> props = DTOFactory.constructTelemetryProfileProperties(profile);
			conn.setObject("Obroren_telemetryProfile", props);
			LOGGER.debug("Updated Telemetry Profile: {0} successfully.", profile.getProfileName()); 
		} catch (IllegalDataException ide) {
			LOGGER.info(">updateProfile: Param profileName : {0}", profile.getProfileName());
			LOGGER.error(">updateProfile: Exception occured while update telemetry profile.", ide);
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * 
	 * Enables or disables the named profile.
	 * 
	 * @param profileName : name of the profile.
	 * @param enable : true to enable, false to disable.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void enableProfile(String profileName, boolean enable) throws ConnectException, ConnectionFailedException, CALException { 

		if (profileName == null) {
			throw new IllegalArgumentException("Telemetry Profile Name can't be null");
		}
		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			// Only the key property and cfgState are sent, so this update touches the enable state
			// and leaves the profile's other settings as they are on the device.
			Map<String, Property> props = new HashMap<String, Property>();
			Property prop = new Property("profileName", "string", profileName);
			props.put("profileName", prop);
			// The device expects a numeric configuration state rather than a boolean: 2 is sent to
			// enable and 4 to disable, encoded as a "uint16" string such as "2".
			Integer enableState = enable ? 2 : 4;
			prop = new Property("cfgState", "uint16", enableState.toString());
			props.put("cfgState", prop);
			conn.setObject("Obroren_telemetryProfile", props);
			LOGGER.debug("Telemetry Profile: {0} successfully enabled/disabled: {1}", profileName, enableState);
		} catch (IllegalDataException ide) {
			LOGGER.info(">enableProfile: Param profileName : {0} , enable: {1}", profileName, enable);
			LOGGER.error(">enableProfile: Exception occured while enable/disable telemetry profile.", ide);
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Imports a kafka sslCert.
	 * 
	 * @param sslCert : Kafka SSL certificate.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void importKafkaCertificate(KafkaSSLCertificate sslCert) throws ConnectException, ConnectionFailedException,  CALException {

		if(sslCert == null) {
			throw new IllegalArgumentException("Kafka SSL certificate object cannot be null");
		}
		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			// Certificate import is expressed as a setObject on the "Obroren_seccert_action"
			// class, not as a createObject.
			Map<String, Property> constructKafaCertObject = DTOFactory.constructKafaCertObject(sslCert);
			conn.setObject("Obroren_seccert_action", constructKafaCertObject);

		} catch (IllegalDataException ide) {
			LOGGER.info(">importKafkaCertificate: Param KafkaSSLCertificate : {0}", sslCert );
			LOGGER.error(">importKafkaCertificate: Exception occured while importing kafka SSL certificate.", ide);
			throw new CALException(ide.getMessage(), ide);

		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Deletes a Kafka SSL certificate.
	 * 
	 * @param sslCert : Kafka SSL certificate.
	 * @throws ConnectException : Connect Exception.
	 * @throws ConnectionFailedException : ConnectionFailedException Exception.
	 * @throws CALException : CALException.
	 */
	public void deleteKafkaCertificate(KafkaSSLCertificate sslCert) throws ConnectException, ConnectionFailedException, CALException {

		// Unlike importKafkaCertificate, sslCert is not checked for null here; a null value is
		// passed straight to DTOFactory.constructKafaCertObjectForDelete.
		boolean isConnSupplied = (userConn != null) ? true : false;
		Connection conn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			Map<String, Property> constructKafaCertObject = DTOFactory.constructKafaCertObjectForDelete(sslCert);
			// Deletion uses the same "Obroren_seccert_action" class as import, with properties
			// built by the delete-specific factory method.
			conn.deleteObject("Obroren_seccert_action", constructKafaCertObject);

		} catch (IllegalDataException ide) {
			LOGGER.info(">deleteKafkaCertificate: Param KafkaSSLCertificate : {0}", sslCert );
			LOGGER.error(">deleteKafkaCertificate: Exception occured while deleting kafka SSL Certificate", ide);
			throw new CALException(ide.getMessage(), ide);

		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}

	}
}
