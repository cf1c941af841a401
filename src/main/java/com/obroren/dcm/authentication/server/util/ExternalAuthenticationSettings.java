/*
 * Reads and saves external AAA settings for LDAP, TACACS+ and RADIUS servers, and runs test logins
 * against a candidate server. testExternalServer first loads auth.properties into the shared props
 * field. It then builds a server-info object for the chosen type and hands it to that type's test
 * method, which reads its authorization preference from props and turns AuthenticationUtil's
 * status into an ordered map of connectivity, authentication and authorization flags.
 * getAAAConfigurationSettings and updateAAAConfigurationSettings copy settings field by field
 * between the domain and swagger AuthSettings, keying preferences and fail-over options by the
 * server-type names.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.common.domain.LDAPServerInfo;
import com.obroren.dcm.authentication.common.domain.RadiusServerInfo;
import com.obroren.dcm.authentication.common.domain.TacacsPlusServerInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.authentication.AuthSettings;
import com.obroren.swagger.model.authentication.LDAPServer;
import com.obroren.swagger.model.authentication.RadiusServer;
import com.obroren.swagger.model.authentication.TacacsPlusServer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ExternalAuthenticationSettings {
	
	private static Logger logger = LoggerFactory.getLogger(ExternalAuthenticationSettings.class.getName());
	/**
	 * File name only; loadAuthProperties joins it under conf/security in the container home
	 * directory.
	 */
	private static final String AUTH_PROPERTIES_PATH = "auth.properties";
	
	/**
	 * Assigned only by testExternalServer, before it calls the private test methods that read
	 * their authorization-preference keys from it. It is an instance field, so a later call on the
	 * same object replaces it.
	 */
	Properties props = null;
	
	/**
	 * Wraps getConfiguredLdapServers and swallows every exception, including NumberFormatException
	 * from a bad numeric entry. Callers get null on failure, never an exception.
	 */
	public List<LDAPServerInfo> getConfiguredLDAPServerInfo() {
		
		List<LDAPServerInfo> serverInfos = null;
		
		try{
			
			serverInfos = getConfiguredLdapServers();

		}catch (Exception e) {
			
			e.printStackTrace();			
		}
		
		return serverInfos;
		
	}
	
	/**
	 * The serverType match ignores case. A type other than the three names returns null rather
	 * than an empty map. A failure to load the properties propagates as AuthenticationException
	 * before any server is contacted. Each type copies only the arguments its info object takes:
	 * sharedSecret is not set for LDAP, isSecurityEnabled is set only for LDAP, and for TACACS+
	 * authType travels as a separate argument instead of on the info object.
	 */
	public Map<String, String> testExternalServer(String userName, String password, String serverAddress, int port, int timeout, int retries, String authType, String sharedSecret, boolean isSecurityEnabled, String serverType) throws AuthenticationException {
		
		Map<String, String> testResult = null;
		// Loaded before dispatch because each test method reads its authorization preference from
		// props. If the file is missing the Properties is empty, and the preference lookups return
		// null.
		props = loadAuthProperties();
		
		if(serverType.equalsIgnoreCase("LDAP Server")) {
			
			LDAPServerInfo serverInfo = new LDAPServerInfo();
			serverInfo.setAuthType(authType);
			serverInfo.setPortNumber(port);
			serverInfo.setRetries(retries);
			serverInfo.setSecurityEnabled(isSecurityEnabled);
			serverInfo.setServerAddress(serverAddress);
			serverInfo.setTimeout(timeout);
			
			testResult = testLDAPServer(serverInfo, userName, password);
			
		} else if(serverType.equalsIgnoreCase("TACACS+ Server")) {
			
			TacacsPlusServerInfo serverInfo = new TacacsPlusServerInfo();
			serverInfo.setPortNumber(port);
			serverInfo.setRetries(retries);
			serverInfo.setServerAddress(serverAddress);
			serverInfo.setSharedSecret(sharedSecret);
			serverInfo.setTimeout(timeout);
			
			testResult = testTACASServer(serverInfo, userName, password, authType);
			
		} else if(serverType.equalsIgnoreCase("RADIUS Server")) {
			
			RadiusServerInfo serverInfo = new RadiusServerInfo();
			serverInfo.setAuthType(authType);
			serverInfo.setPortNumber(port);
			serverInfo.setRetries(retries);
			serverInfo.setServerAddress(serverAddress);
			serverInfo.setSharedSecret(sharedSecret);
			serverInfo.setTimeout(timeout);
			
			testResult = testRadiusServer(serverInfo, userName, password);
			
		}
			
		return testResult;
		
	}
	
	private Map<String, String> testLDAPServer(LDAPServerInfo ldapServerInfo, String userName, String password){
		// LinkedHashMap keeps the keys in insertion order, so callers see connectivity, then
		// authentication, then authorization.
		Map<String, String> testResult = new LinkedHashMap<String, String>();
		try{
			AuthenticationUtil util = new AuthenticationUtil();
			
			// The login is attempted only after this reachability probe succeeds. An unreachable
			// host goes straight to the all-false branch.
			boolean hostreachable = AuthenticationUtil.isHostReachable(
					ldapServerInfo.getServerAddress(),
					ldapServerInfo.getPortNumber(),
					3, userName, password);            	
			if (hostreachable) {
				int status = 0;
				try {
					// Recorded before testLdap runs, so connectivity stays "true" even when the
					// login attempt throws.
					testResult.put("Verify connectivity", "true");
					
					// Status meanings follow the comment above the switch. If testLdap throws,
					// status keeps its initial 0 and the result reports authentication and
					// authorization as false.
					status = util.testLdap(ldapServerInfo, userName, password, props.getProperty("auth.ldap.authorizationpreferences"));
					
				} catch (Exception e) {
					e.printStackTrace();
					logger.error("Exception in testLDAPServer()  :{0}", e);
				}
				logger.info("LDAP authentication and authorization status for user: {0} is {1} ",userName,status);
				// 0: not authenticated, 1: authenticated only, 2: authenticated and authorized
				switch (status) {
				case 0:
					testResult.put("Verify Authentication","false");
					testResult.put("Verify Authorization","false");
					break;
				case 1:
					testResult.put("Verify Authentication","true");
					testResult.put("Verify Authorization","false");					
					break;
				case 2:
					testResult.put("Verify Authentication","true");
					testResult.put("Verify Authorization","true");					
					break;
				// Any other status leaves only the connectivity entry in the map.
				default:
					break;
				}

			} else {
				testResult.put("Verify connectivity", "false");
				testResult.put("Verify Authentication","false");
				testResult.put("Verify Authorization","false");
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
			logger.error("Exception in testLDAPServer()  :{0}", e);
		}
		return testResult;
	}
	
	/**
	 * Mirrors testLDAPServer, but reachability is probed with the shared secret through
	 * testTacacsPlusServerConnectivity rather than isHostReachable.
	 */
	private Map<String, String> testTACASServer(TacacsPlusServerInfo server, String userName, String password,String authType){
		
		Map<String, String> testResult = new LinkedHashMap<String, String>();
		try {
			AuthenticationUtil util = new AuthenticationUtil();
			boolean hostreachable = AuthenticationUtil
					.testTacacsPlusServerConnectivity(server.getServerAddress(), server.getPortNumber(), server.getSharedSecret());
			if (hostreachable) {
				int status = 0;
				try {
					// Put before the login attempt, as in the LDAP test, so a throwing testTacacs
					// still reports connectivity true with status 0.
					testResult.put("Verify connectivity", "true");
					
					status = util.testTacacs(server, userName, password, props.getProperty("auth.tacacspuls.authorizationpreferences"));
					
				} catch (Exception e) {
					e.printStackTrace();
					logger.error("Exception in testTACASServer()  :{0}", e);
				}
				logger.info("Tacacs authentication and authorization status for user: {0} is {1} ",userName,status);
				switch (status) {
				case 0:
					testResult.put("Verify Authentication","false");
					testResult.put("Verify Authorization","false");
					break;
				case 1:
					testResult.put("Verify Authentication","true");
					testResult.put("Verify Authorization","false");
					break;
				case 2:
					testResult.put("Verify Authentication","true");
					testResult.put("Verify Authorization","true");
					break;
				// An unrecognised status leaves only the connectivity entry.
				default:
					break;
				}

			} else {
				testResult.put("Verify connectivity", "false");
				testResult.put("Verify Authentication","false");
				testResult.put("Verify Authorization","false");
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
			logger.error("Exception in testTACASServer()  :{0}", e);
		}
		return testResult;
	}
	
	/**
	 * Unlike the other two tests, there is no separate reachability probe: connectivity is
	 * inferred from the login outcome. Any returned status 0–2 means the server answered. Only
	 * AuthenticationException is caught here, so other exceptions reach testExternalServer's
	 * caller.
	 */
	private Map<String, String> testRadiusServer(RadiusServerInfo server, String userName, String password){
		
		Map<String, String> testResult = new LinkedHashMap<String, String>();
		
		try {
			AuthenticationUtil util = new AuthenticationUtil();
			int status = 0;
			
			status = util.testRadius(server,userName, password, props.getProperty("auth.radius.authorizationpreferences"));
				
			logger.info("Radius authentication and authorization status for user: {0} is {1} ",userName,status);
			switch (status) {
			case 0:
				testResult.put("Verify connectivity", "true");
				testResult.put("Verify Authentication","false");
				testResult.put("Verify Authorization","false");
				break;
			case 1:
				testResult.put("Verify connectivity", "true");
				testResult.put("Verify Authentication","true");
				testResult.put("Verify Authorization","false");
				break;
			case 2:
				testResult.put("Verify connectivity", "true");
				testResult.put("Verify Authentication","true");
				testResult.put("Verify Authorization","true");
				break;
			// An unrecognised status leaves the map empty, with not even a connectivity entry.
			default:
				break;
			}
			
		}catch(AuthenticationException ae){
		   logger.error("Exception in testRadiusServer()  :{0}", ae);
		   String message = "";
		   // error code 1000 means the server could not be reached
		   if (ae.getErrorCode() == 1000) { 
			   testResult.put("Verify connectivity", "false");
		   }else {
			   testResult.put("Verify connectivity", "true");
		   }
		   testResult.put("Verify Authentication","false");
		   testResult.put("Verify Authorization","false");
		  
		}
		return testResult;

	}
		

	/**
	 * Scans auth.ldap.server.1, .2, and so on, stopping at the first index whose .ip entry is
	 * missing or blank. Numbering must therefore be contiguous from 1: entries 1, 2 and 4 yield
	 * only two servers. Load failures are rethrown as AuthenticationException, but
	 * NumberFormatException from a non-numeric value is not caught here.
	 */
	public List<LDAPServerInfo> getConfiguredLdapServers() throws AuthenticationException {
		Properties prop = null;
		try {
			prop = loadAuthProperties();
		} catch (Exception ex) {
			throw new AuthenticationException(ex.getMessage());
		}

		ArrayList<LDAPServerInfo> hosts = new ArrayList<LDAPServerInfo>();
		int i = 0;
		while (true) {
			i++;
			String propPrefix = "auth.ldap.server." + i;
			String propIp = prop.getProperty(propPrefix + ".ip");
			// Blank means whitespace-only after trim, so "  " ends the scan just like a missing
			// key.
			if (propIp == null || propIp.trim().length() <= 0)
				break;
			
			LDAPServerInfo server = new LDAPServerInfo();
			server.setServerAddress(propIp.trim());
			
			// Neither trimmed nor defaulted; it is null when the .authtype key is absent.
			server.setAuthType(prop.getProperty(propPrefix + ".authtype"));
			
			
			String propSecEnabled = prop.getProperty(propPrefix + ".security");
			// True only when the trimmed value parses to exactly 1. A value of "0" or "2" gives
			// false, while "true" throws NumberFormatException.
			boolean isSecurityEnabled = (propSecEnabled != null) ? (Integer.parseInt(propSecEnabled.trim()) == 1) : false;
			
			String propServerPort = prop.getProperty(propPrefix + ".port");
			// Defaults when the key is absent: port 0, retries 1, timeout 3, and security off.
			int port = (propServerPort != null) ? Integer.parseInt(propServerPort.trim()) : 0;
			
			String propRetries = prop.getProperty(propPrefix + ".retries");
			int retries = (propRetries != null) ? Integer.parseInt(propRetries.trim()) : 1;
			
			String propTimeout = prop.getProperty(propPrefix + ".timeout");
			int timeout = (propTimeout != null) ? Integer.parseInt(propTimeout.trim()) : 3;
			
			server.setSecurityEnabled(isSecurityEnabled);
			server.setPortNumber(port);
			server.setRetries(retries);
			server.setTimeout(timeout);
			
			hosts.add(server);
		}
		return hosts;
	}
	
	
	/**
	 * Builds the path from the DCM_CONTAINER_HOME environment variable plus
	 * conf/security/auth.properties. If the variable is unset, the concatenation yields a path
	 * starting with "null", which will not normally exist. A missing file is not an error: an
	 * empty Properties is returned. Read failures are logged and replaced by an
	 * AuthenticationException with a generic message, dropping the original exception.
	 */
	private Properties loadAuthProperties()
			throws AuthenticationException {
		Properties props = new Properties();
		try {
			String authFileLocation = System.getenv("DCM_CONTAINER_HOME")
					+ File.separator + "conf" + File.separator + "security"
					+ File.separator + AUTH_PROPERTIES_PATH;
			File authProps = new File(authFileLocation);
			if (authProps.exists()) {
				props.load(authProps.toURI().toURL().openConnection()
						.getInputStream());
			}
		 return props;
	} catch(Exception ex){
	    logger.error("Error in reading the auth settings from server {0}",ex.getMessage());
		throw new AuthenticationException("Could not load authentication settings");
	}
 }
	
	
	/**
	 * Converts the domain settings from AuthenticationUtil into the swagger model. Null comes back
	 * when the util returns null or something throws before the result object exists. An exception
	 * after it is created, such as a null server list or a null fail-over map, returns it partly
	 * filled. Fail-over and preference values are looked up by the exact type names, so a missing
	 * key yields null in the result.
	 */
	public AuthSettings getAAAConfigurationSettings() {
		
		AuthSettings aaaSettings = null;
		
		try{
			AuthenticationUtil util = new AuthenticationUtil();
			com.obroren.dcm.authentication.common.domain.AuthSettings authSettings = util.getAuthenticationSettings();
			
			if (authSettings != null){
				
				aaaSettings = new AuthSettings();
				
				aaaSettings.setPrimaryAuthType(authSettings.getPrimaryAuthType());
				aaaSettings.setSecondaryAuthType(authSettings.getSecondaryAuthType());
				
				List<LDAPServerInfo> ldapServerInfos = authSettings.getLdapServerList();
				List<com.obroren.swagger.model.authentication.LDAPServerInfo> ldapServerInfosList = new ArrayList<com.obroren.swagger.model.authentication.LDAPServerInfo>();
				
				for(LDAPServerInfo serverInfo : ldapServerInfos){
					
					com.obroren.swagger.model.authentication.LDAPServerInfo ldapServerInfo = new com.obroren.swagger.model.authentication.LDAPServerInfo();
					
					ldapServerInfo.setAuthType(serverInfo.getAuthType());
					ldapServerInfo.setIsSecurityEnabled(serverInfo.isSecurityEnabled());
					ldapServerInfo.setPortNumber(serverInfo.getPortNumber());
					ldapServerInfo.setRetries(serverInfo.getRetries());
					ldapServerInfo.setServerAddress(serverInfo.getServerAddress());
					ldapServerInfo.setTimeout(serverInfo.getTimeout());
					
					ldapServerInfosList.add(ldapServerInfo);
				}
				
				LDAPServer ldapServer = new LDAPServer();
				ldapServer.setServerList(ldapServerInfosList);
				ldapServer.setFailOverOption(authSettings.getFailOverOptions().get("LDAP Server"));
				ldapServer.setAuthPref(authSettings.getAuthorizationPreferenceMap().get("LDAP Server"));
				
				aaaSettings.setLdapServer(ldapServer);
				
				List<TacacsPlusServerInfo> tacacsPlusServerInfos = authSettings.getTacacsplusServerList();
				List<com.obroren.swagger.model.authentication.TacacsPlusServerInfo> tacacsPlusServerInfosList = new ArrayList<com.obroren.swagger.model.authentication.TacacsPlusServerInfo>();
				
				for(TacacsPlusServerInfo serverInfo : tacacsPlusServerInfos){
					
					// TACACS+ entries carry no auth type, so only the five connection fields are
					// copied.
					com.obroren.swagger.model.authentication.TacacsPlusServerInfo tacacsPlusServerInfo = new com.obroren.swagger.model.authentication.TacacsPlusServerInfo();
					
					tacacsPlusServerInfo.setPortNumber(serverInfo.getPortNumber());
					tacacsPlusServerInfo.setRetries(serverInfo.getRetries());
					tacacsPlusServerInfo.setServerAddress(serverInfo.getServerAddress());
					tacacsPlusServerInfo.setSharedSecret(serverInfo.getSharedSecret());
					tacacsPlusServerInfo.setTimeout(serverInfo.getTimeout());
					
					tacacsPlusServerInfosList.add(tacacsPlusServerInfo);
				}
				
				TacacsPlusServer tacacsPlusServer = new TacacsPlusServer();
				tacacsPlusServer.setServerList(tacacsPlusServerInfosList);
				tacacsPlusServer.setFailOverOption(authSettings.getFailOverOptions().get("TACACS+ Server"));
				tacacsPlusServer.setAuthPref(authSettings.getAuthorizationPreferenceMap().get("TACACS+ Server"));
				
				aaaSettings.setTacacsplusServer(tacacsPlusServer);
				
				List<RadiusServerInfo> radiusServerInfos = authSettings.getRadiusServerList();
				List<com.obroren.swagger.model.authentication.RadiusServerInfo> radiusServerInfosList = new ArrayList<com.obroren.swagger.model.authentication.RadiusServerInfo>();
				
				for(RadiusServerInfo serverInfo : radiusServerInfos){
					
					com.obroren.swagger.model.authentication.RadiusServerInfo radiusServerInfo = new com.obroren.swagger.model.authentication.RadiusServerInfo();
					
					radiusServerInfo.setAuthType(serverInfo.getAuthType());
					radiusServerInfo.setPortNumber(serverInfo.getPortNumber());
					radiusServerInfo.setRetries(serverInfo.getRetries());
					radiusServerInfo.setServerAddress(serverInfo.getServerAddress());
					radiusServerInfo.setSharedSecret(serverInfo.getSharedSecret());
					radiusServerInfo.setTimeout(serverInfo.getTimeout());
					
					radiusServerInfosList.add(radiusServerInfo);
				}
				
				RadiusServer radiusServer = new RadiusServer();
				radiusServer.setServerList(radiusServerInfosList);
				radiusServer.setFailOverOption(authSettings.getFailOverOptions().get("RADIUS Server"));
				radiusServer.setAuthPref(authSettings.getAuthorizationPreferenceMap().get("RADIUS Server"));
				
				aaaSettings.setRadiusServer(radiusServer);
			}
		}catch(Exception e){
			e.printStackTrace();
			logger.error("Exception in getAAAConfigurationSettins() :{0}", e);
		}
		
		return aaaSettings;
	
	}
	
	/**
	 * Reverse of getAAAConfigurationSettings: builds a fresh domain AuthSettings from the request
	 * and saves it with the userId. Each of the three server sections must be present. A null
	 * section or server list throws, and every failure is logged and rethrown as
	 * IllegalStateException. In that case saveAuthSettings is not reached, so nothing is saved.
	 */
	public void updateAAAConfigurationSettings(AuthSettings newSettings, int userId){
		try{
			
			com.obroren.dcm.authentication.common.domain.AuthSettings authSettings = new com.obroren.dcm.authentication.common.domain.AuthSettings();
			
			authSettings.setPrimaryAuthType(newSettings.getPrimaryAuthType());
			authSettings.setSecondaryAuthType(newSettings.getSecondaryAuthType());
			authSettings.setAAAserverUpdated(newSettings.getIsAAAServerUpdated());
			
			// The preference and fail-over maps are keyed by the same server-type names that
			// getAAAConfigurationSettings reads back.
			Map<String, String> authorizationPreferenceMap = new HashMap<String, String>();
			Map<String, String> failOverOption = new HashMap<String, String>();
			
			LDAPServer ldapServer = newSettings.getLdapServer();
			authorizationPreferenceMap.put("LDAP Server", ldapServer.getAuthPref());
			failOverOption.put("LDAP Server", ldapServer.getFailOverOption());
			
			List<LDAPServerInfo> ldapServerInfos = new ArrayList<LDAPServerInfo>();
			
			for(com.obroren.swagger.model.authentication.LDAPServerInfo serverInfo : ldapServer.getServerList()){
				LDAPServerInfo info = new LDAPServerInfo();
				
				info.setAuthType(serverInfo.getAuthType());
				info.setPortNumber(serverInfo.getPortNumber());
				info.setRetries(serverInfo.getRetries());
				info.setSecurityEnabled(serverInfo.getIsSecurityEnabled());
				info.setServerAddress(serverInfo.getServerAddress());
				info.setTimeout(serverInfo.getTimeout());
				
				ldapServerInfos.add(info);
			}
			
			TacacsPlusServer tacacsPlusServer = newSettings.getTacacsplusServer();
			authorizationPreferenceMap.put("TACACS+ Server", tacacsPlusServer.getAuthPref());
			failOverOption.put("TACACS+ Server", tacacsPlusServer.getFailOverOption());
			
			List<TacacsPlusServerInfo> tacacsPlusServerInfos = new ArrayList<TacacsPlusServerInfo>();
			
			for(com.obroren.swagger.model.authentication.TacacsPlusServerInfo serverInfo : tacacsPlusServer.getServerList()){
				TacacsPlusServerInfo info = new TacacsPlusServerInfo();
				
				info.setPortNumber(serverInfo.getPortNumber());
				info.setRetries(serverInfo.getRetries());
				info.setServerAddress(serverInfo.getServerAddress());
				info.setSharedSecret(serverInfo.getSharedSecret());
				info.setTimeout(serverInfo.getTimeout());
				
				tacacsPlusServerInfos.add(info);
			}
			
			RadiusServer radiusServer = newSettings.getRadiusServer();
			authorizationPreferenceMap.put("RADIUS Server", radiusServer.getAuthPref());
			failOverOption.put("RADIUS Server", radiusServer.getFailOverOption());
			
			List<RadiusServerInfo> radiusServerInfos = new ArrayList<RadiusServerInfo>();
			
			for(com.obroren.swagger.model.authentication.RadiusServerInfo serverInfo : radiusServer.getServerList()){
				RadiusServerInfo info = new RadiusServerInfo();
				
				info.setAuthType(serverInfo.getAuthType());
				info.setPortNumber(serverInfo.getPortNumber());
				info.setRetries(serverInfo.getRetries());
				info.setServerAddress(serverInfo.getServerAddress());
				info.setSharedSecret(serverInfo.getSharedSecret());
				info.setTimeout(serverInfo.getTimeout());
				
				radiusServerInfos.add(info);
			}
			
			// Lists and maps are attached only after all three conversions succeed, just before
			// the single save call.
			authSettings.setLdapServerList(ldapServerInfos);
			authSettings.setTacacsplusServerList(tacacsPlusServerInfos);
			authSettings.setRadiusServerList(radiusServerInfos);
			authSettings.setAuthorizationPreferenceMap(authorizationPreferenceMap);
			authSettings.setFailOverOptions(failOverOption);
			
			
			AuthenticationUtil util = new AuthenticationUtil();
			
			util.saveAuthSettings(authSettings, userId);
			
			
		}catch(Exception e){
			e.printStackTrace();
			logger.error("Exception occurs in updateAAASettings()", e);
			throw new IllegalStateException("Could not save authentication settings", e);
		}
	}

}
