package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.common.util.Base64Converter;
import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.OpProperties;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.UserAccount;
import com.obroren.dcm.domain.model.config.ConfigParams;
import com.obroren.dcm.domain.model.config.ConfigResponse;
import com.obroren.dcm.http.HttpConnector;
import com.obroren.dcm.http.HttpConnectorException;
import com.obroren.dcm.http.HttpResponse;
import com.obroren.dcm.http.HttpUtil;
import com.obroren.dcm.http.Scheme;
import com.obroren.dcm.util.Base64;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Following Class contains all application specific logic used by the UI + a Facade to a CIM operation.
 * Also a main method demonstrating the usage of the Base64 converted methods to upload the
 * Configuration.
 * 
 * Account Commands are implemented in this class, similarly trigger command(s) need to implemented here.
 */
public class SystemFacade {
	
	//Data Members
	LoginCredentials loginCredentials = null;

	private Connection userConn = null;
	private String address = null;
	
	private static Logger logger = LoggerFactory.getLogger(SystemFacade.class.getName());
	
	/** default constructor */
	public SystemFacade() {
    }
	
	/**
	 * Constructor SystemFacade
	 * @param conn The Connection object.
	 */
	public SystemFacade(Connection conn) {
		if (conn == null) {
			throw new IllegalArgumentException("userConn can't be null");
		}
		this.userConn = conn;
	}
	
	/**
	 * Constructor SystemFacade
	 * @param address The IP Address of switch to connect to.
	 * @param credentials The login credentials.
	 */
	public SystemFacade(String address, LoginCredentials credentials) {
		if (credentials == null) {
			throw new IllegalArgumentException("LoginCredentials can't be null");
		}
		
		if (address == null) {
			throw new IllegalArgumentException("address can't be null");
		}
		
		if (credentials.getUsername() == null) {
			throw new IllegalArgumentException("username can't be null");
		}
		
		if (credentials.getPassword() == null) {
			throw new IllegalArgumentException("password can't be null");
		}
		this.address = address;
		this.loginCredentials = credentials;
	}

	/**
	 * This method returns list of accounts.
	 * 
	 * @return List of user accounts
	 * @throws ConnectException             If the CIM agent is not reachable.
	 *             
	 * @throws ConnectionFailedException    If the connection failed due to 
	 *                                      incorrect user name or password.
	 * 
	 * @throws CALException                 If there was an issue the CIM 
	 *                                      operation CIMClient returns an entity
	 *                                      reference that encapsulates error
	 *                                      data.
	 */
	@SuppressWarnings("unchecked")
	public List<UserAccount> getUserAccounts() throws ConnectException, ConnectionFailedException, CALException {
		
		List<UserAccount> adList = new ArrayList<UserAccount>();

		return adList;
	}
	


	/**
	 * This method returns the User Account associated with the name.
	 * If the lookup fails, the account built so far is returned.
	 * @param user Account name
	 * @return UserAccount object.
	 * @throws ConnectException If closing the connection fails.
	 * @throws ConnectionFailedException If closing the connection fails.
	 * @throws CALException If closing the connection fails.
	 */
	public UserAccount getUserAccount (String user) throws ConnectException, ConnectionFailedException, CALException {

		UserAccount userAccount = new UserAccount();
		// The connection is opened here and closed in the finally block only when none was
		// supplied; a connection passed to the constructor stays open and belongs to the caller.
		boolean isConnSupplied = (userConn != null) ? true : false;
		try {			
			userConn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);			

			Map<String, Property> properties = new HashMap<String, Property>();
			properties.put("Name", new Property("Name", "string", user));
			Response response = userConn.getObject("Obroren_Account", properties);
			if (response != null) {
				userAccount = DTOFactory.createUserAccount(response.getProperties());
			}
		} catch (Throwable e) {
			// Any failure during the lookup, including a failed connection, is swallowed and the
			// account built so far is returned, which may be an empty UserAccount rather than
			// null.
			return userAccount;
		} finally {
			// This closes only a connection opened by this call, so a connection handed to the
			// constructor can be reused across several facade calls.
			if (!isConnSupplied && userConn != null) {
				userConn.close();
			}			
		}
		
		return userAccount;

	}

	/**
	 * This method triggers configuration download on switch
	 * @param configParams The switch configuration data to be downloaded on the switch.
	 * @param vfId The Virtual Fabric Id to be used if the configuration has to be downloaded to Virtual Fabrics.
	 * 
	 * @return The download response.
	 * @throws ConnectException If the CIM agent is not reachable.
	 * @throws ConnectionFailedException If the connection failed due to 
	 *                                   incorrect user name or password.
	 * @throws CALException If there was an issue the CIM operation CIMClient
	 *                       returns an entity reference that encapsulates error
	 *                       data.
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	public ConfigResponse triggerConfigDownload(ConfigParams configParams, int vfId, boolean isFCoECapable, String templateFabricId) throws ConnectException, ConnectionFailedException, CALException {
		Connection conn= null;
		boolean isAsync = false;
		// A facade built with a Connection uses it as is; one built from an address and
		// credentials opens a fresh connection per call and closes it in the finally block.
		boolean isConnSupplied = (userConn != null) ? true : false;
		ConfigResponse configResponse = new ConfigResponse();
		
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
			List<OpProperties> opProperties = new ArrayList<OpProperties>();
			Map<String, Property> properties = new HashMap<String,Property>();
			Property configPrams = null;
			Map<String, List<Response>> responseMap = null;
			
			//FC Download
			if (configParams.getSrcConfigType() == ConfigParams.SourceConfigType.FC) {
				// A vfId of -99 means no FabricID is sent, so the download targets the switch
				// without a Virtual Fabric context; any other value, including -1, is sent as a
				// signed 16-bit FabricID.
				if (vfId != -99) {
					properties.put("FabricID", new Property("FabricID", "sint16", Integer.toString(vfId)));
					// TemplateFabricID is sent only together with a FabricID, and an empty or null
					// template id leaves it out.
					if (templateFabricId != null && !templateFabricId.equals("")) {
						properties.put("TemplateFabricID", new Property("TemplateFabricID", "uint16", templateFabricId));
					}
				}
				
				// The buffer is encoded from getBytes() using the String length as the byte count,
				// so both counts agree only when each character encodes to exactly one byte in the
				// platform charset.
				String encodedString = Base64.encode(configParams.getBaseCfg().getBytes(), 0, configParams.getBaseCfg().length());
	        	
	        	configPrams = new Property("Buffer", "string", encodedString);
	            configPrams.setEncoding("Base64 Encoding");
	            
	            // When getParams() is true, the "validateOnly" parameter is sent along with the
	            // buffer; the Buffer property is sent in both branches.
	            if(configPrams != null && configParams.getParams()) {
	            	ArrayList<String> paramsList = new ArrayList<String>();
	            	paramsList.add(0,"validateOnly");
	            	properties.put("Params", new Property("Params", "string_array", paramsList));
	            	properties.put("Buffer", configPrams);
	            } else {
	            	properties.put("Buffer", configPrams);
	            }
	            	
	            // The call is synchronous because isAsync is always false, so responseMap holds
	            // the result when it returns.
	            responseMap = conn.executeExtrinsicOperation("Obroren_ConfigParams", properties, "ConfigDownload", opProperties, isAsync);
			} else if (isFCoECapable) {
				//CEE Download
				if (configParams.getSrcConfigType() == ConfigParams.SourceConfigType.CEE) { 

					// The CEE path runs only when the source type is not FC, the switch is FCoE
					// capable and the source type is CEE; any other combination sends nothing and
					// leaves responseMap null.
					String encodedString = Base64.encode(configParams.getBaseCeeCfg().getBytes(), 0, configParams.getBaseCeeCfg().length());

					configPrams = new Property("CfgBuffer", "string", encodedString);
					configPrams.setEncoding("Base64 Encoding");
		            
					//SaveConfig property should be uint8 and the value should be 5
		            properties.put("SaveConfig", new Property("SaveConfig", "uint8", Integer.toString(5)));
		            
		            if(configPrams != null && configParams.getParams()) {
		            	ArrayList<String> paramsList = new ArrayList<String>();
		            	paramsList.add(0,"validateOnly");
		            	properties.put("Params", new Property("Params", "string_array", paramsList));
		            	properties.put("CfgBuffer", configPrams);
		            }else {
		            	properties.put("CfgBuffer", configPrams);
		            }
	            	// CEE configuration goes through CopyConfig on Obroren_CMSHAdmin, not through
	            	// ConfigDownload, and its buffer property is named CfgBuffer instead of
	            	// Buffer.
	            	responseMap = conn.executeExtrinsicOperation("Obroren_CMSHAdmin", properties, "CopyConfig", opProperties, isAsync);
				}
				
			}	else {
				// Reached when the source type is not FC and the switch is not FCoE capable; the
				// method then returns an empty ConfigResponse.
				logger.error("SystemFacade : Dead Else", new Object[]{});
			}

			// The response list is looked up under the same class name that the operation was run
			// against.
			if(responseMap!=null) {
				List<Response> configDwldResponse = null;
				if (configParams.getSrcConfigType() == ConfigParams.SourceConfigType.FC) {
					configDwldResponse = responseMap.get("Obroren_ConfigParams");
				} else if (configParams.getSrcConfigType() == ConfigParams.SourceConfigType.CEE) {
					configDwldResponse = responseMap.get("Obroren_CMSHAdmin");
				}

				if(configDwldResponse != null) {
					for(Response response : configDwldResponse) {
						Map<String, Property> responseProperties = response.getProperties();
						Iterator itc = responseProperties.keySet().iterator();
						while(itc.hasNext()){
							Object propertyName = itc.next();
				            // This logs every returned property at debug level, including the
				            // returned buffer.
				            logger.debug(" **Key**  : " + propertyName.toString() + " **Value** " + responseProperties.get(propertyName).toString(), new Object[]{});
				        }
						// When several responses come back, each one overwrites configResponse, so
						// only the last one is returned.
						configResponse = DTOFactory.createConfigDownloadResponse(responseProperties);
					}
				}
			}
		} finally {
			// Only a connection opened by this method is closed; any exception from the operation
			// still propagates after the close.
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return configResponse;
	}
	
	/**
	 * This method triggers configuration upload on switch
	 * 
	 * @return The base-64 encoded configuration data of the switch.
	 * @throws ConnectException If the CIM agent is not reachable.
	 * @throws ConnectionFailedException If the connection failed due to 
	 *                                   incorrect user name or password.
	 * @throws CALException If there was an issue the CIM operation CIMClient
	 *                       returns an entity reference that encapsulates error
	 *                       data.
	 */
	public String triggerConfigUpload() throws ConnectException, ConnectionFailedException, CALException {
		// A vfId of -1 is sent as the FabricID, and the zone database is left out.
		return (triggerConfigUpload(-1, false));
	}
	
	/**
	 * This method triggers configuration upload on switch
	 * 
	 * @param vfId The Virtual Fabric Id for which the vf configuration needs to be Uploaded 
	 * @param addZoneCfgProperty The flag which indicates whether the zone database needs to be included or not
	 * 
	 * @return The base-64 encoded configuration data of the switch.
	 * @throws ConnectException If the CIM agent is not reachable.
	 * @throws ConnectionFailedException If the connection failed due to 
	 *                                   incorrect user name or password.
	 * @throws CALException If there was an issue the CIM operation CIMClient
	 *                       returns an entity reference that encapsulates error
	 *                       data.
	 */
	@SuppressWarnings("unchecked")
	public String triggerConfigUpload(int vfId, boolean addZoneCfgProperty) throws ConnectException, ConnectionFailedException, CALException {
		logger.debug(" SystemFacade :: triggerConfigUpload vf Id:" + vfId, new Object[]{});
		Connection conn= null;
		boolean isAsync = false;
		boolean isConnSupplied = (userConn != null) ? true : false;
		String configResponse = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
			Map<String, List<Response>> responseMap = null;

			List<OpProperties> opProperties = new ArrayList<OpProperties>();
			Map<String, Property> properties = new HashMap<String,Property>();
			
			// FabricID is always sent for an upload, even for the default -1 passed by the
			// no-argument overload.
			properties.put("FabricID", new Property("FabricID", "sint16", Integer.toString(vfId)));
			if(addZoneCfgProperty) {
				// UploadZoneCfg is sent as a uint32 value of 1 only when requested; when it is
				// left out, the switch applies its own default.
				properties.put("UploadZoneCfg", new Property("UploadZoneCfg", "uint32", Integer.toString(1)));
			}
			
			responseMap = conn.executeExtrinsicOperation("Obroren_ConfigParams", properties, "ConfigUpload", opProperties, isAsync);

			if(responseMap!=null){
				List<Response> configUpldResponse = null;
				configUpldResponse = responseMap.get("Obroren_ConfigParams");

				if(configUpldResponse != null) {
					for(Response response : configUpldResponse) {
						Map<String, Property> responseProperties = response.getProperties();
						// When several responses come back, the last one wins, and null is
						// returned when the map or the list is missing.
						configResponse = DTOFactory.createConfigUploadResponse(responseProperties);
					}
				}	
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return configResponse;
	}
	
	/**
	 * This method triggers CEE configuration upload on switch
	 * 
	 * @param ceeConfigType The type of configuration that needs to be uploaded
	 * 
	 * @return The base-64 encoded configuration data of the switch.
	 * @throws ConnectException If the CIM agent is not reachable.
	 * @throws ConnectionFailedException If the connection failed due to 
	 *                                   incorrect user name or password.
	 * @throws CALException If there was an issue the CIM operation CIMClient
	 *                       returns an entity reference that encapsulates error
	 *                       data.
	 */
	@SuppressWarnings("unchecked")
	public String triggerCEEConfigUpload(int ceeConfigType) throws ConnectException, ConnectionFailedException, CALException {
		logger.debug("Entering SystemFacade.triggerCEEConfigUpload", new Object[]{});
		Connection conn= null;
		boolean isAsync = false;
		boolean isConnSupplied = (userConn != null) ? true : false;
		String configResponse = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
			Map<String, List<Response>> responseMap = null;

			List<OpProperties> ceeOpProperties = new ArrayList<OpProperties>();
			Map<String, Property> ceeProperties = new HashMap<String,Property>();
			
			// ceeConfigType is passed straight through as the uint8 SaveConfig value; the download
			// path uses 5 for this property.
			ceeProperties.put("SaveConfig", new Property("SaveConfig", "uint8", Integer.toString(ceeConfigType)));
			
			responseMap = conn.executeExtrinsicOperation("Obroren_CMSHAdmin", ceeProperties, "CopyConfig", ceeOpProperties, isAsync);

            if(responseMap!=null){
                List<Response> configUpldResponse = null;
				configUpldResponse = responseMap.get("Obroren_CMSHAdmin");

                if(configUpldResponse != null) {
                		for(Response response : configUpldResponse) {
	                	// Read the config buffer from the response properties
	             		Map<String, Property> fcAndCeeProperties = response.getProperties();
	              	    // A response with no property map aborts the whole upload, while a missing
	              	    // CfgBuffer only leaves the result null.
	              	    if(fcAndCeeProperties == null)
	              		    throw new IllegalArgumentException("properties is null");	
	              	                
		              	// When several responses carry CfgBuffer, the last one is returned.
		              	if(fcAndCeeProperties.containsKey("CfgBuffer")) {
		              		configResponse = CALUtil.getPropertyStringValue(fcAndCeeProperties, "CfgBuffer");	            	                	
		              	}
                    }
                }
            }
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		logger.debug("Exiting SystemFacade.triggerCEEConfigUpload", new Object[]{});
        return configResponse;
	}

	/**
	 * Reboots the switch.
	 * @param address IP address of the switch
	 * @throws MalformedURLException
	 * @throws HttpConnectorException
	 */
	public static void rebootSwitch(String address, LoginCredentials credentials) throws MalformedURLException, HttpConnectorException {
		// The scheme and port come from the default Scheme, so the URL below and the connector
		// share the same protocol and port.
		String defaultProtocol = Scheme.getDefaultScheme().getName();
		int defaultPort = Scheme.getDefaultScheme().getDefaultPort();

		HttpConnector connector = new HttpConnector(defaultProtocol, address+":"+defaultPort);
		try {
			String userName = credentials.getUsername();
			String passwd = credentials.getPassword();
			connector.setUserCredentials(userName, passwd);
			
			StringBuilder data = new StringBuilder();
			// The form body is RebootSwitch=<encoded "RebootSwitch">, posted to /rebootAdmin.html.
			data.append("RebootSwitch").append('=').append(HttpUtil.utfEncode("RebootSwitch"));
			HttpResponse postResponse = connector.post(new URL(defaultProtocol, address, defaultPort, "/rebootAdmin.html"), data.toString());
			logger.trace("Response code: {0} {1}", new Object[]{postResponse.getResponseCode(), postResponse.getResponseMessage()});
			logger.trace("Response body:\n{0}", new Object[]{postResponse.getResponseBodyAsString()});
		} catch (MalformedURLException mue) {
			// This is rethrown unchanged so it is not caught by the HttpConnectorException
			// handler, while the finally block still logs out.
			throw mue;
		} catch (HttpConnectorException hce) {
			logger.trace("Failed to trigger switch reboot on {0}", new Object[]{address});
			logger.trace("Error code: {0} {1}", new Object[]{hce.getErrorCode(), hce.getMessage()});
			logger.trace("Response body:\n{0}", new Object[]{hce.getResponseBody()});
			// The failure details are logged at trace level only and then rethrown for the caller
			// to handle.
			throw hce;
		} finally {
			// Logout runs on success and on failure, so the session opened by setUserCredentials
			// is always ended.
			connector.logout();
		}
	}
	
	/**
	 * Note :
	 * The command line is : java -Dconnector.bind.address=localhost -Dconnector.bind.port=24613 com.obroren.dcm.connector.cal.facade.SystemFacade.
	 */
	public static void main(String[] args) {
		// These properties are set before any connection is opened, so CALConnector sees the bind
		// address and port.
		System.setProperty("connector.bind.address", "localhost");
		System.setProperty("connector.bind.port", "24613");
		
		Connection swconn = null; 
		
		LoginCredentials c = new LoginCredentials();
		c.setUsername("root");
		c.setPassword("<password>");
		
		 
		
		Connection con = null;
		 
		try {
			con  = CALConnector.getConnection("10.32.150.242",c);  
			// The facade is given an existing connection, so triggerConfigUpload leaves con open
			// and the VF context can be changed on it afterwards.
			SystemFacade facade = new SystemFacade(con);
			String cfgResp = facade.triggerConfigUpload();
			Map<String, String> sessionAttributes = con.setVFContext(2);
			System.out.println(sessionAttributes);
			
			// The upload result is Base64 encoded and is decoded here for display.
			System.out.println("Cfg Data:"+Base64Converter.decode(cfgResp));
						
			LoginCredentials credentials = new LoginCredentials("root", "<password>", -1);
			swconn = CALConnector.getConnection("10.32.150.242", credentials);
			int vfId = 2;
			System.out.println("session attr after changing vf context : " + swconn.setVFContext(vfId));	
			
			// swconn is closed here and again in the finally block; the finally block also covers
			// the paths where an exception skips this line.
			swconn.close();
			
			
			
		} catch (ConnectException e) {
			e.printStackTrace();
		} catch (ConnectionFailedException e) {
			e.printStackTrace();
		} catch (CALException e) {
			e.printStackTrace();
		} finally {
			// Each close has its own try block so that a failure closing swconn does not stop con
			// from being closed.
			if(swconn != null) {
				try {
					swconn.close();
				} catch (ConnectException e) {
					e.printStackTrace();
				} catch (ConnectionFailedException e) {
					e.printStackTrace();
				} catch (CALException e) {
					e.printStackTrace();
				}
			}
			if(con != null) {
				try {
					con.close();
				} catch (ConnectException e) {
					e.printStackTrace();
				} catch (ConnectionFailedException e) {
					e.printStackTrace();
				} catch (CALException e) {
					e.printStackTrace();
				}
			}
			
		}
	}

}
