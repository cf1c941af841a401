/*
 * Wraps CAL Connection calls for switch diagnostics: memory statistics, support save, port
 * commissioning, trace route and FC ping, auto trace dump settings, D-port mode and loopback
 * tests. Each public operation uses the connection given to the constructor, or else opens one
 * from the stored address and credentials and closes it in a finally block, so a caller's
 * connection is never closed here. Long-running work is split into a start call that returns a
 * transaction id from the first async response row (0 when there is none), a status call that
 * polls by that id, and a result call that reads the finished result map keyed by CAL class name.
 * Several methods rethrow IllegalDataException as CALException, keeping the original as the cause.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.AsyncResponse;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.LoopbackTestStatus;
import com.obroren.dcm.connector.cal.dto.MemoryStats;
import com.obroren.dcm.connector.cal.dto.OpProperties;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.domain.model.event.AutoTraceDump;
import com.obroren.dcm.domain.model.traceroute.FCPingInfo;
import com.obroren.dcm.domain.model.traceroute.FCPingTimeStatistics;
import com.obroren.dcm.domain.model.traceroute.Hop;
import com.obroren.dcm.domain.model.traceroute.TraceInfo;
import com.obroren.dcm.util.Base64;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.security.CryptoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An instance is built either around a caller-owned connection or around an address and
 * credentials; each method tests userConn for null to decide which mode it is in.
 */
public class DiagnosticsFacade {
	
	/**
	 * Set only by the one-argument constructor; when non-null, every call runs on it and leaves it
	 * open, so its lifetime belongs to the caller.
	 */
	private Connection userConn = null;
	/**
	 * Used together with credentials to open a fresh connection for each call when no connection
	 * was supplied.
	 */
	private String address      = null;
	private LoginCredentials credentials = null;
	/**
	 * Sent as the boolean isReverse value in trace route requests; getTraceRouteResult later sorts
	 * hops by each hop's own isReverse flag.
	 */
	public static final String WANT_REVERSE_PATH = "1";
	/**
	 * Sent as the boolean zoneCheck value in every FC ping request.
	 */
	public static final String ZONE_CHECK = "1";
	protected static final Logger logger = LoggerFactory.getLogger(DiagnosticsFacade.class.getName());
	
	
	/**
	 * Private so no instance can exist with neither a connection nor an address to connect with.
	 */
	private DiagnosticsFacade() {	}
	
	/*
	 * Constructor If Connection Object is Passed
	 */
	public DiagnosticsFacade(Connection userConn) {
		// Rejecting null here means later calls can treat a non-null userConn as the sign that the
		// caller owns the connection.
		if(userConn == null) {
			throw new IllegalArgumentException("userConn can't be null");
		}
		this.userConn = userConn;
	}
	
	/*
	 * Constructor If Address and Credentials Object is Passed
	 */
	public DiagnosticsFacade(String address, LoginCredentials credentials) {
		// Checks the address and both credential fields up front, so a missing value fails at
		// construction rather than on the first connection attempt.
		if(address == null) {
			throw new IllegalArgumentException ( "address can't be null");
		} if(credentials.getUsername() == null) {
			throw new IllegalArgumentException ( "username can't be null");
		} if(credentials.getPassword() == null) {
			throw new IllegalArgumentException ( "password can't be null");
		}
		this.address = address;
		this.credentials = credentials;
	}
	
	/** 
	 * This method retrieves the the system's memory information
	 * 
	 *
	 */
	 public MemoryStats getMemoryStats() throws ConnectException, ConnectionFailedException,CALException {
			
		// This flag decides both which connection is used and whether the finally block closes it.
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		MemoryStats stats = null;

		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
			// One Response is expected per object instance of the queried class.
			List<Response> responses = conn.getObjects("Obroren_MemShow");
			// Any count other than exactly one, including zero, raises CALException.
			if (responses.size() != 1) {
			    throw new CALException("Failed to retrieve memory statistics (multiple responses)");
			}
			// MemoryStats is built from the single row's property map; an IllegalDataException
			// raised anywhere in this try is rewrapped below.
			stats = new MemoryStats(responses.get(0).getProperties());
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} finally {
			// Only a connection opened by this method is closed; the conn != null test covers
			// getConnection throwing before assignment.
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
		}
		return stats;
	}
	
	/**
	* This method invokes a supportsave on the entire fabric in asynchronous mode and returns a transactionID
	*  which can be used to poll the status of the request.
	* @param ftpHostIP
	* @param ftpUname
	* @param ftpPasswd
	* @param path
	* @param protocol
	* @return    long
	* @throws ConnectException, CALException, ConnectionFailedException
	* @throws Exception
	*/
	public long triggerSupportSave(String ftpHostIP, String ftpUname, String ftpPasswd,
	   String path, String protocol) throws ConnectException, ConnectionFailedException, CALException{
		
		// Asks for asynchronous execution; the reply is read for an async response row whose id
		// the caller uses to poll getSupportSaveStatus.
		boolean isAsync = true;
		long transactionId = 0;
    	boolean isConnSupplied = (userConn != null);
    	Connection conn = null;
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
		    List<OpProperties> opProperties = new ArrayList<OpProperties>();
		    Map<String, Property> properties = new HashMap<String, Property>();
		    // Everything from the first % on is dropped, so "fe80::1%eth0" is sent as "fe80::1"
		    // and only the address part of a scoped IPv6 host is passed on.
		    if(ftpHostIP.contains("%")){
		    	String[] splited = ftpHostIP.split("%");
		    	ftpHostIP = splited[0];
		    }
			properties.put("protocol", new Property("protocol", "string", protocol));
			properties.put("hostIp", new Property("hostIp", "string", ftpHostIP));
			properties.put("user", new Property("user", "string", ftpUname));
			// The password is sent as Base64 of its default-charset bytes, and the property
			// carries the "Base64 Encoding" label so it is marked as encoded, unlike the plain
			// user and path values.
			byte[] passwdBytes = ftpPasswd.getBytes();
			String encodedString = Base64.encode(passwdBytes, 0, passwdBytes.length);
			Property passProp = new Property("password", "string", encodedString);
			passProp.setEncoding("Base64 Encoding");
			properties.put("password", passProp);
			properties.put("path", new Property("path", "string", path));
			// Runs the SupportSave operation on the connection class with no extra operation
			// properties; the reply map is keyed by result class name.
			Map<String, List<Response>> responseMap = 
			    conn.executeExtrinsicOperation("Obroren_Connection", properties, "SupportSave", opProperties, isAsync);
			// The transaction ID comes from the first Obroren_AsyncResponse row; if none is
			// returned, 0 is returned, so callers cannot poll a request that did not start.
			List<Response> responses = responseMap.get("Obroren_AsyncResponse");
			
			AsyncResponse async = null;
			if (responses != null && responses.size() > 0) {
			  Response response = responses.get(0);
			  async = new AsyncResponse(response.getProperties());
			}
			if (async != null) {
				transactionId = async.getId();
		    }
		} finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
		}
	    return transactionId;
	}
	
	/**
	 * This method sets the port commission properties on the switch FC ports
	 * @param calClassPropertiesList
	 * @return
	 * @throws ConnectException, CALException, ConnectionFailedException
	 * @throws Exception
	 */
   	//set the portProperties	
 public List<Response> portCommission(List<Map<String,Property>> calClassPropertiesList) 
	 throws ConnectException, ConnectionFailedException, CALException{
	   
	  //connects to the device, sets the CommissionPropeties and returns a Response
	  Connection conn = null;
	  List<Response> responses;
	  
	   boolean isConnSupplied = (userConn != null);
	   
		try {
            conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
             // Writes every property map in the list to the switch FC port class in one call and
             // keeps the per-object responses.
             responses = conn.setObject("Obroren_SwitchFCPort", calClassPropertiesList, "switchfcport", true);
             // Reads the first response for logging, so an empty response list throws
             // IndexOutOfBoundsException, which the generic catch below turns into CALException.
             logger.info("portCommission Response : {0} ", responses.get(0));
		}
		catch (IllegalDataException ide) {
			logger.error("IllegalDataException while port commission : ", ide);
			throw new CALException(ide.getMessage(), ide); 
		}
		catch (CALException e) {
			logger.error("CAL Error Response while port commission : {0}", e.getErrorResponseList());
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception while port commission : ", e);
			throw new CALException(e.getMessage(), e);
	    }  finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
		
		  return responses;
	}
 
 
   /**
	* This method returns the port commission status based on the transaction Id.
	* @param transactionId
	* @return	Response 
	* @throws ConnectException, CALException, ConnectionFailedException
	* @throws Exception
	*/
   public Response getPortCommissionStatus(long transactionId) 
	   throws ConnectException, ConnectionFailedException, CALException{
		
		boolean isConnSupplied = (userConn != null);
        Response response;
        Connection conn = null;
        
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
	    	// Returns the raw status Response for the transaction, unlike getSupportSaveStatus,
	    	// which converts it to an AsyncResponse.
	    	response = conn.retrieveAsyncRequestStatus(transactionId);
	    	logger.info("PortCommissionStatus Response : {0} ", response);
		}
		catch (IllegalDataException ide) {
			logger.error("IllegalDataException while polling the status : ", ide);
			throw new CALException(ide.getMessage(), ide); 
		}
		catch (CALException e) {
			logger.error("CAL Error Response while polling the status : {0}", e.getErrorResponseList());
			throw e;
		}
		catch (Exception e) {
			logger.error("Exception while polling the status : ", e);
			throw new CALException(e.getMessage(), e);
	    }  finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
        return response;
   }
   
   
   /**
	* This method returns the supportsave status based on the transaction Id.
	* @param transactionId
	* @return AsyncResponse
	* @throws ConnectException, CALException, ConnectionFailedException
	* @throws Exception
	*/
	public AsyncResponse getSupportSaveStatus(long transactionId) throws ConnectException, ConnectionFailedException, CALException{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		AsyncResponse async = null;
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
	    	final Response response = conn.retrieveAsyncRequestStatus(transactionId);
	    	// A null status response yields a null AsyncResponse instead of an exception, so
	    	// callers must check for null.
	    	if (response != null) {
	    	    async = new AsyncResponse(response.getProperties());
	    	}
		} finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
		return async;
	}
	/**
	 * Returns the property maps of all chassis objects, which carry the tech support save progress.
	 */
	public List<Map<String, Property>> getTechSupportSaveProgress() throws ConnectException, ConnectionFailedException, CALException {
	       
	  Connection conn = null;
	  boolean isConnSupplied = (userConn != null);
	  List<Response> responses;
	  Map<String, Property> propertyMap=null;
	  List<Map <String , Property>> techSupportProperties = new ArrayList<Map <String , Property>>();
	  try {
           conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
           // One Response comes back per chassis object; their property maps are copied in
           // response order, giving an empty list when there are none.
           responses = conn.getObjects("Obroren_Chassis");
                      
           for(Response response: responses)
           {
        	  propertyMap = response.getProperties();
        	  techSupportProperties.add(propertyMap);
           }
                                
		}catch (IllegalDataException ide) {
			// IllegalDataException is logged by its toString and rethrown as CALException; other
			// exceptions pass through unchanged.
			logger.error("Exception occured while getting PAD configuration {0} ", ide.toString());
			throw new CALException(ide.getMessage(), ide); 
		}finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
		
		  return techSupportProperties;
	}
	
	
    /**
	* This method returns the supportsave status result
	* @param      txnID
	* @return     Map
	* @throws ConnectException, CALException, ConnectionFailedException
	* @throws Exception
	*/
	
	public Map getSupportSaveStatusResult(long txnID) 
	throws ConnectException, ConnectionFailedException, CALException{
    	
		boolean isConnSupplied = (userConn != null);
	    
		Connection conn = null;
		try {
	       conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
		   // The result map is returned unconverted, keyed by result class name, for the caller to
		   // interpret.
		   final Map<String, List<Response>> responseMap = 
		       conn.retrieveAsyncRequestResult("Obroren_Connection", "Extrinsic", txnID);
		   // Returning from inside the try still runs the finally block, so a connection opened
		   // here is closed after the result has been read.
		   return responseMap;
		} finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
	}
	
	public long getTraceRouteTransaction(int domainId, int sourcePort, int destPort, boolean deviceRoutedOverFcr, int fcrFabricId) throws ConnectException, ConnectionFailedException,CALException {
		long transactionId = 0;
		Connection conn = null;
		 boolean isConnSupplied = (userConn != null);
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
			Map<String,Property>  properties = new HashMap<String,Property>();
			// An FCR-routed device is addressed by fabric id alone; otherwise source and
			// destination ports are sent. Example: deviceRoutedOverFcr false, sourcePort 3,
			// destPort 7, domainId 5 sends srcPort "3", destPort "7", destDomainID "5" and
			// isReverse "1".
			if(deviceRoutedOverFcr) {
				properties.put("fabricID", new Property("fabricID", "uint16", Integer.toString(fcrFabricId)));
			} else {
				properties.put("srcPort", new Property("srcPort", "sint16", Integer.toString(sourcePort)));
				properties.put("destPort", new Property("destPort", "sint16", Integer.toString(destPort)));
			}
		    
			// The destination domain id and the reverse-path request are sent in both cases.
			properties.put("destDomainID", new Property("destDomainID", "sint16", Integer.toString(domainId))); 
			properties.put("isReverse", new Property("isReverse", "boolean", WANT_REVERSE_PATH)); 
			List<OpProperties> opProperties = new ArrayList<OpProperties>();
			// CALUtil starts the PathInfo operation asynchronously and returns its transaction id,
			// which getTraceRouteFCPingStatus polls and getTraceRouteResult reads.
			transactionId = CALUtil.getAsyncOperationTransaction("Obroren_PathInfoParams", properties, 
					                        "PathInfo", opProperties, conn);
     	} finally {
     		 if (!isConnSupplied && (conn != null)) {
     			 conn.close();
     		 }
     	}
		return transactionId;
	}
	
	public long getFCPingTransaction(String srcPortWWN, String destPortWWN) throws ConnectException, ConnectionFailedException,CALException {
		long transactionId = 0;
		Connection conn = null;
		boolean isConnSupplied = (userConn != null);
		try {
		    conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
			Map<String,Property>  properties = new HashMap<String,Property>();
			
			// Both port WWNs are passed as plain strings, together with the fixed zoneCheck flag.
			properties.put("srcPortWWN", new Property("srcPortWWN", "string",srcPortWWN));
			properties.put("dstPortWWN", new Property("dstPortWWN", "string",destPortWWN));
			properties.put("zoneCheck", new Property("zoneCheck", "boolean", ZONE_CHECK)); 
			
			List<OpProperties> opProperties = new ArrayList<OpProperties>();
			// Starts the FCPing operation; the returned id goes to getTraceRouteFCPingStatus and
			// then getFCPingResult.
			transactionId = CALUtil.getAsyncOperationTransaction("Obroren_FCPingZoneParams", properties, 
					             "FCPing", opProperties, conn);
		} finally {
     		 if (!isConnSupplied && (conn != null)) {
     			 conn.close();
     		 }
     	}
		return transactionId;
	}
	public AsyncResponse getTraceRouteFCPingStatus(long transactionId) throws ConnectException, ConnectionFailedException,CALException  {
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		AsyncResponse async = null;
		try {
		     conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
		     // The same status poll serves trace route and FC ping transactions, since both are
		     // started through CALUtil's async operation helper.
		     async = CALUtil.getAsyncOperationStatus(transactionId, conn);
		} finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
		
		return async;

	}
	
	
	public TraceInfo getTraceRouteResult(long transactionId) throws ConnectException, ConnectionFailedException,CALException  {
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		// The forward and reverse lists start empty, so a result with no hop rows still yields a
		// TraceInfo with two empty lists.
		List<Hop> hopsForward = new ArrayList<Hop>();
		List<Hop> hopsReverse = new ArrayList<Hop>();
		TraceInfo pathInfo = null;
		try {
		     conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
		     String resultObjectPath=null;
		     // The finished PathInfo result is fetched as a map from result class name to response
		     // rows; only the path info rows are used.
		     Map resultHashMap=conn.retrieveAsyncRequestResult("Obroren_PathInfoParams","Extrinsic",transactionId);
				if (resultHashMap !=null){
				     resultObjectPath="Obroren_PathInfo";
				     List<Response> responses=(List<Response>) resultHashMap.get(resultObjectPath);
				     if(responses !=null){
				    	for(Response response:responses) {
						    Map<String,Property> properties = response.getProperties();
						 
						    // A hop with isReverse 0 goes to the forward list and any other value
						    // goes to the reverse list; for example rows flagged 0, 0, 1 give two
						    // forward hops and one reverse hop, each list keeping response order.
						    if(CALUtil.getPropertyIntValue(properties, "isReverse") == 0){
						    	hopsForward.add(DTOFactory.createHopFromCALPropertyMap(properties));
						    } else{
						    	hopsReverse.add(DTOFactory.createHopFromCALPropertyMap(properties));
						    }
				    	}
						    
					    // A TraceInfo is built only when the result map holds a Obroren_PathInfo
					    // list, even an empty one; otherwise null is returned.
					    pathInfo = DTOFactory.createTraceRoute(hopsForward, hopsReverse, 0, "Success");
				       }
				}

		} finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
		
		return pathInfo;

	}

	public FCPingInfo getFCPingResult(long transactionId) throws ConnectException, ConnectionFailedException,CALException  {
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		List<FCPingTimeStatistics> timeStats=new ArrayList<FCPingTimeStatistics>();
		// Starts as an empty FCPingInfo, so this default, not null, is returned when the result
		// map or either needed list is missing.
		FCPingInfo fcPingInfo=new FCPingInfo();
		
		try {
		     conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);	
		     String resultObjectPath=null;
		     Map resultHashMap=conn.retrieveAsyncRequestResult("Obroren_FCPingZoneParams","Extrinsic",transactionId);
				if (resultHashMap !=null){
				     resultObjectPath="Obroren_FCPingResponse";
				     List<Response> timeStatResponses=(List<Response>) resultHashMap.get(resultObjectPath);
				     resultObjectPath="Obroren_FCPingZoneParams";
				     List<Response> zoneResponse=(List<Response>) resultHashMap.get(resultObjectPath);
				    // Both the timing rows and the zone parameter rows must be present before
				    // anything is built.
				    if (timeStatResponses !=null && zoneResponse !=null){
				    	FCPingTimeStatistics tempStats=null;
				    	for(Response response:timeStatResponses) {
						    Map<String,Property> properties = response.getProperties();
						    // Each timing row becomes one FCPingTimeStatistics entry, kept in
						    // response order.
						    tempStats=DTOFactory.createTimeStatisticsFromCalPropertyMap(properties);
						    timeStats.add(tempStats);
				    	}
				    	
					    // Only the first zone parameter row is used; the status code 0 and
					    // "Success" are fixed values rather than read from the device.
					    fcPingInfo = DTOFactory.createFCPingInfo(timeStats,zoneResponse.get(0).getProperties(), 0, "Success");
				       }
				}

		} finally {
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
		
		return fcPingInfo;

	}

	   /**
		* This method updates AutoTraceDump
		 * @param protocol 
		 * @param autoTraceDumpHostIP 
		 * @param autoTraceDumpUser 
		 * @param autoTraceDumpPassword 
		 * @param autoTraceDumpLocation 
		 * @param isAutoTraceDumpEnabled 
		* @throws ConnectException, CALException, ConnectionFailedException
		* @throws Exception
		*/
	   public void updateAutoTraceDumpConfig(short protocol, String autoTraceDumpHostIP, String autoTraceDumpUser, String autoTraceDumpPassword, String autoTraceDumpLocation, boolean isAutoTraceDumpEnabled) throws ConnectException, ConnectionFailedException,CALException{
		boolean isConnSupplied = (userConn != null);
				
		Connection conn = null;
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
			// property map to be passed
			Map<String,Property> propertiesMap = new HashMap<String, Property>();
			// When enabled, host, user, password, remote directory and autoFtpEnabled "1" are
			// sent; when disabled, only autoFtpEnabled "0" is sent. The password is sent as given,
			// without the Base64 step used by triggerSupportSave.
			if(isAutoTraceDumpEnabled) {
				propertiesMap.put("host", new Property("host", "string", autoTraceDumpHostIP));
				propertiesMap.put("user", new Property("user", "string", autoTraceDumpUser));
		        propertiesMap.put("password", new Property("password", "string", autoTraceDumpPassword));
		        propertiesMap.put("remoteDirectory", new Property("remoteDirectory", "string", autoTraceDumpLocation));
		        propertiesMap.put("autoFtpEnabled", new Property("autoFtpEnabled", "uint32", isAutoTraceDumpEnabled ? "1" : "0"));
			} else {
				propertiesMap.put("autoFtpEnabled", new Property("autoFtpEnabled", "uint32", isAutoTraceDumpEnabled ? "1" : "0"));
			} 
			// The whole map is written to the trace class in a single setObject call.
			conn.setObject("Obroren_Trace", propertiesMap);
	   } finally{
		    if (!isConnSupplied && (conn != null)) {
				conn.close();
			}   
	   }
	}
	
	   /**
		* This method returns AutoTraceDump Object
		* @return AutoTraceDump Object
		* @throws ConnectException, CALException, ConnectionFailedException
		* @throws Exception
		*/
	   public AutoTraceDump getAutoTraceDumpObject(int coreSwitchDbId) throws ConnectException, ConnectionFailedException,CALException{
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		AutoTraceDump autoTraceDump = new AutoTraceDump();
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
			List<Response> responses = conn.getObjects("Obroren_Trace"); 
			// A null or empty reply raises CALException naming the core switch id, so callers
			// never get an unfilled AutoTraceDump.
			if (responses == null || responses.size() <= 0) {
				throw new CALException("Exception in getAutoTraceDumpObject - Cannot Retreive AutoTraceDump from CAL for coreSwitchID "+coreSwitchDbId);
			}
			// Only the first trace row is read; the core switch id comes from the caller, not the
			// device.
			Map<String,Property> propertiesMap = responses.get(0).getProperties();
			autoTraceDump.setCoreSwitchId(coreSwitchDbId);
			autoTraceDump.setIpAddress(CALUtil.getPropertyStringValue(propertiesMap, "host"));
			autoTraceDump.setUserName(CALUtil.getPropertyStringValue(propertiesMap, "user"));
			String pwd = CALUtil.getPropertyStringValue(propertiesMap, "password");
	        try {
	        	// The password read from the device is encrypted with CryptoUtil before it is
	        	// stored in the DTO.
	        	autoTraceDump.setPassword(CryptoUtil.encrypt(pwd));
	        } catch (Exception e1) {
	        	// If encryption throws, the error is logged at debug level and setPassword is not
	        	// called, while the rest of the object is still filled.
	        	logger.debug("Encrypting exception :", e1);
	        }
			// The protocol is set to 1 here, not read from the device properties.
			autoTraceDump.setProtocol((short)1);
			autoTraceDump.setLocation(CALUtil.getPropertyStringValue(propertiesMap, "remoteDirectory"));
			// The autoFtpEnabled integer is narrowed to short for the enabled field.
			autoTraceDump.setEnabled((short)CALUtil.getPropertyIntValue(propertiesMap, "autoFtpEnabled")); 		
		} finally{
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
		}
		return autoTraceDump;
	}
	    
	/**
	 * This method is to enable or disable D port mode 
	 * 
	 */
	 public void configureDiagnosticMode(String swithWWN,String portWWN,boolean enableDiagMode,boolean isDwdmSelected) 
                                  throws ConnectException, ConnectionFailedException,CALException {

		   boolean isConnSupplied = (userConn != null);
			
		   Connection conn = null;
		   try {
				conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
				// LinkedHashMap keeps the properties in insertion order: SystemName, DeviceID,
				// DPortCfg, then DPortCfgParams.
				Map<String,Property> loopbackProperties = new LinkedHashMap<String,Property>();
				loopbackProperties.put("SystemName", new Property("SystemName","string",swithWWN));
				loopbackProperties.put("DeviceID", new Property("DeviceID","string",portWWN));
				
				// Both booleans are encoded as "1" or "0"; DPortCfg switches the mode and the DWDM
				// value travels separately as a parameter.
				String value = enableDiagMode ? "1" : "0";
				String dwdmValueConfigured = isDwdmSelected ? "1" : "0";
				loopbackProperties.put("DPortCfg", new Property("DPortCfg","boolean",value));
				
				// The DWDM setting is sent as a single name-value pair inside a valuemap_array
				// property.
				ArrayList<NameValue> nameValueList = new ArrayList<NameValue>();
				NameValue dwdmValue = new NameValue();
				dwdmValue.setName("DWDM");
				dwdmValue.setValue(dwdmValueConfigured);
				nameValueList.add(dwdmValue);
				loopbackProperties.put("DPortCfgParams",new Property("DPortCfgParams","valuemap_array",nameValueList,true));
				conn.setObject("Obroren_SwitchFCPort", loopbackProperties);
				
		   }catch (IllegalDataException ide) {
				throw new CALException(ide.getMessage(), ide); 
		   } catch (CALException e) {
				logger.error("CAL Error Response while deleting switch : {0}", e.getErrorResponseList());
				throw e;
			}
			catch (ConnectException | ConnectionFailedException e) {
				throw e;
			}
			catch (Exception e) {
				throw new CALException(e.getMessage(), e);
		   }
		   finally{
				if (!isConnSupplied && (conn != null)) {
					conn.close();
				}
		   } 
	 }
	    
	/**
	 * This method performs loopback test in DPort mode for the port
	 * 
	 */
	
	 public long startLoopbackTest(Map<String,Property> loopbackProperties) 
                                  throws ConnectException, ConnectionFailedException,CALException {
		 
		// Runs asynchronously like the support save; the first async response row provides the
		// transaction id, and 0 is returned when there is none.
		boolean isAsync = true;
		long transactionId = 0;
	    boolean isConnSupplied = (userConn != null);
	    Connection conn = null;
	    try {
	    	conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
		    List<OpProperties> opProperties = new ArrayList<OpProperties>();
		     
			Map<String, List<Response>> responseMap = 
			   conn.executeExtrinsicOperation("Obroren_PortDiag", loopbackProperties, "PortDiag", opProperties, isAsync);
			List<Response> responses = responseMap.get("Obroren_AsyncResponse");
			
			AsyncResponse async = null;
			if (responses != null && responses.size() > 0) {
			  Response response = responses.get(0);
			async = new AsyncResponse(response.getProperties());
			}
			if (async != null) {
				transactionId = async.getId();
		     }
	      }finally{
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	      }
	     return transactionId;
       }
	    
	 /**
	     * This method retrieves the port Loopback status based on slot and port
	     * 
	     *
	     */
	 public LoopbackTestStatus retrieveLoopbackTestStatus(String slot,String port) 
                                                      throws ConnectException, ConnectionFailedException,CALException {

		boolean isConnSupplied = (userConn != null);
			
		Connection conn = null;
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
			// The lookup key is one SlotPort valuemap_array property holding Slot and Port
			// name-value pairs, in that order.
			Map<String,Property> loopbackProperties = new LinkedHashMap<String,Property>();
			ArrayList<NameValue> nameValueList = new ArrayList<NameValue>();
			NameValue slotValue = new NameValue();
			slotValue.setName("Slot");
			slotValue.setValue(slot);
			nameValueList.add(slotValue);
					
			NameValue portValue = new NameValue();
			portValue.setName("Port");
			portValue.setValue(port);
			nameValueList.add(portValue);
					
			Property action = new Property("SlotPort","valuemap_array",nameValueList,true);
			loopbackProperties.put("SlotPort", action);
			// Reads the single port diagnostics object selected by the slot and port key.
			Response response = conn.getObject("Obroren_PortDiag", loopbackProperties); 
			// The status is created before the null check, so a null response still returns a
			// status that carries only slot and port.
			LoopbackTestStatus status = new LoopbackTestStatus(slot,port);
			if(response != null){
				Map<String,Property> properties = response.getProperties();
				String stateResult = CALUtil.getPropertyStringValue(properties,"State");
				int distanceVal = CALUtil.getPropertyIntValue(properties,"Distance");
				// FrameCount, FrameSize and RTLatency are read with -1 as the extra argument, and
				// Time, BufferRequired, StartTime and EndTime with an empty string, while State
				// and Distance use the two-argument getters.
				int frameCount  = CALUtil.getPropertyIntValue(properties,"FrameCount",-1);
				int frameSize = CALUtil.getPropertyIntValue(properties,"FrameSize",-1);
				String testTime = CALUtil.getPropertyStringValue(properties,"Time","");
				int latency = CALUtil.getPropertyIntValue(properties,"RTLatency",-1);
				String buffers = CALUtil.getPropertyStringValue(properties,"BufferRequired","");
				
				String startTime = CALUtil.getPropertyStringValue(properties,"StartTime","");
				String endTime = CALUtil.getPropertyStringValue(properties,"EndTime","");
							
				String E_Test_Result = null;
				String E_Test_Comment = null;
				// Each test section is a list of name-value pairs; Result and Comments are matched
				// without regard to case, and a later pair with the same name replaces an earlier
				// one.
				List<NameValue> E_Test_nameValues = CALUtil.getPropertyNameValue(properties,"ElectricalLoopbackTest"); 
				if(E_Test_nameValues.size() > 0){
					for(NameValue nameValue:E_Test_nameValues){
						String name = nameValue.getName();
						if(name.equalsIgnoreCase("Result")){
							E_Test_Result = nameValue.getValue();
						} else if(name.equalsIgnoreCase("Comments")){
							E_Test_Comment = nameValue.getValue();
						}
					}
				}
							
				String O_Test_Result = null;
				String O_Test_Comment = null;
				List<NameValue> O_Test_nameValues = CALUtil.getPropertyNameValue(properties,"OpticalLoopbackTest"); 
				if(O_Test_nameValues.size() > 0){
					for(NameValue nameValue:O_Test_nameValues){
						String name = nameValue.getName();
						if(name.equalsIgnoreCase("Result")){
							O_Test_Result = nameValue.getValue();
						} else if(name.equalsIgnoreCase("Comments")){
							O_Test_Comment = nameValue.getValue();
						}
					}
				}
					
				String R_Test_Result = null;
				String R_Test_Comment = null;
				List<NameValue> R_Test_nameValues = CALUtil.getPropertyNameValue(properties,"RemoteLoopbackTest"); 
				if(R_Test_nameValues.size() > 0){
					for(NameValue nameValue:R_Test_nameValues){
						String name = nameValue.getName();
						if(name.equalsIgnoreCase("Result")){
							R_Test_Result = nameValue.getValue();
						} else if(name.equalsIgnoreCase("Comments")){
							R_Test_Comment = nameValue.getValue();
						}
					}
				}
				
				String payload = null;
				String pattern = null;
				List<NameValue> payload_NameValues = CALUtil.getPropertyNameValue(properties,"PayloadPattern");
				if(payload_NameValues.size() >0){
					for(NameValue nameValue:payload_NameValues){
						String name = nameValue.getName();
						// Only this loop tests the name for null before comparing it.
						if(name != null){
							if(name.equalsIgnoreCase("Pattern")){
								pattern = nameValue.getValue();
							} else if(name.equalsIgnoreCase("Payload")){
								payload = nameValue.getValue();
							}
						}
					}
				}
					
				boolean fecEnabled = false;
				boolean fecActive = false;
				List<NameValue> fecNameValues = CALUtil.getPropertyNameValue(properties,"FEC");
				if(fecNameValues.size() >0){
					for(NameValue nameValue:fecNameValues){
						String name = nameValue.getName();
						if(name.equalsIgnoreCase("Enable")) {
							String value = nameValue.getValue();
							// Only "Yes" in any case counts as true; any other value, such as "No"
							// or "N/A", gives false.
							fecEnabled = value.equalsIgnoreCase("Yes") ? true : false;
						} else if(name.equalsIgnoreCase("Active")) {
							String value = nameValue.getValue();
							fecActive = value.equalsIgnoreCase("Yes") ? true : false;
						}
					}
					// setFEC is called only when the FEC list is non-empty, so the status
					// otherwise keeps whatever it held after construction; the CR block below
					// follows the same rule.
					status.setFEC(fecEnabled, fecActive);
				}
					
				boolean crEnabled = false;
				boolean crActive = false;
				List<NameValue> crNameValues = CALUtil.getPropertyNameValue(properties,"CR");
				if(crNameValues.size() >0){
					for(NameValue nameValue:crNameValues){
						String name = nameValue.getName();
						if(name.equalsIgnoreCase("Enable")){
							String value = nameValue.getValue();
							crEnabled = value.equalsIgnoreCase("Yes") ? true : false;							
						} else if(name.equalsIgnoreCase("Active")){
							String value = nameValue.getValue();
							crActive = value.equalsIgnoreCase("Yes") ? true : false;	
						}
					}
					status.setCR(crEnabled, crActive);
				}
											
				String local = null;
				String remote = null;	
				// The local and remote error reports are kept for the marginal pass test below as
				// well as being stored on the status.
				List<NameValue> failureReportValues = CALUtil.getPropertyNameValue(properties,"FailureReport");
				if(failureReportValues.size() > 0){
				for(NameValue nameValue:failureReportValues){
					String name = nameValue.getName();
					if(name.equalsIgnoreCase("Errors detected-Local")){
						local = nameValue.getValue();
					} else if(name.equalsIgnoreCase("Errors detected-Remote")) {
						remote=nameValue.getValue();
					}
				}
			status.setFailureReport(local, remote);
				 }	
				 // Marginal pass is decided only when the remote test result is PASSED. For
				 // example, local "No" and remote "3 errors" gives true, while both "No" or both
				 // absent gives false; for any other remote result setMarginalPass is not called.
				 if(null != R_Test_Result){
					 if(R_Test_Result.equalsIgnoreCase("PASSED")){
						if(((null != local) && !(local.equalsIgnoreCase("No"))) 
						 	|| ((null != remote) && !(remote.equalsIgnoreCase("No")))) {
							 status.setMarginalPass(true);
						} else {
							status.setMarginalPass(false);
						}
					 }
				}

				 String egressTxPower = null;
				 String egressRxPower = null;
				 String egressLoss = null;
				 String egressComments = null;
				 List<NameValue> egressPowerLoss = CALUtil.getPropertyNameValue(properties, "EgressPowerLoss");
				 if(egressPowerLoss.size() > 0) {
					 for(NameValue nameValue:egressPowerLoss) {
						 String name = nameValue.getName();
						 // These case labels match exactly, so "tx" is ignored, unlike the
						 // case-insensitive matching used for the other sections; unknown names
						 // are skipped.
						 switch(name) {
						 	case "TX":
						 		egressTxPower = nameValue.getValue();
						 		break;
						 	case "RX":
						 		egressRxPower = nameValue.getValue();
						 		break;
						 	case "LOSS":
						 		egressLoss = nameValue.getValue();
						 		break;
						 	case "COMMENTS":
						 		egressComments = nameValue.getValue();
						 		break;
						 }
					 }
					// Egress power is set only when the list has entries; names that never
					// appeared stay null.
					status.setEgressPower(egressTxPower, egressRxPower, egressLoss, egressComments);
				 }

				 String ingressTxPower = null;
				 String ingressRxPower = null;
				 String ingressLoss = null;
				 String ingressComments = null;
				 List<NameValue> ingressPowerLoss = CALUtil.getPropertyNameValue(properties, "IngressPowerLoss");
				 if(ingressPowerLoss.size() > 0) {
					 for(NameValue nameValue:ingressPowerLoss) {
						 String name = nameValue.getName();
						 switch(name) {
						 	case "TX":
						 		ingressTxPower = nameValue.getValue();
						 		break;
						 	case "RX":
						 		ingressRxPower = nameValue.getValue();
						 		break;
						 	case "LOSS":
						 		ingressLoss = nameValue.getValue();
						 		break;
						 	case "COMMENTS":
						 		ingressComments = nameValue.getValue();
						 		break;
						 }
					 }
					// Ingress power follows the same rule as egress: it is set only when the list
					// is non-empty, and missing names stay null.
					status.setIngressPower(ingressTxPower, ingressRxPower, ingressLoss, ingressComments);
				 }
				 
				 // The scalar fields are copied last, after all the list sections have been
				 // parsed.
				 status.setDistance(distanceVal);
				 status.setState(stateResult);
				 status.setElectricalTestStatus(E_Test_Result,E_Test_Comment);
				 status.setOpticalTestStatus(O_Test_Result,O_Test_Comment);
				 status.setRemoteTestStatus(R_Test_Result, R_Test_Comment);
				 status.setFrameCount(frameCount);
				 status.setFrameSize(frameSize);
				 status.setTestTime(testTime);
				 status.setLatency(latency);
				 status.setBufferRequired(buffers);
					
				 status.setStartTime(startTime);
				 status.setEndTime(endTime);
					

				// A non-empty Payload takes priority, then a non-empty Pattern; if both are empty
				// or absent, the payload is set to an empty string rather than left unset.
				if((payload != null) && (!payload.isEmpty())){
					status.setPayload(payload);
				} else if((pattern != null) && (!pattern.isEmpty())){
					status.setPayload(pattern);
				} else {
					status.setPayload("");
				}
			}
			return status;	
		}catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide); 
		}catch (CALException e) {
			logger.error("CAL Error retriving loopback test result : {0}", e.getErrorResponseList());
			throw e;
		}catch (ConnectException | ConnectionFailedException e) {
			throw e;
		}catch (Exception e) {
			throw new CALException(e.getMessage(), e);
		}
	    finally{
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
	    }
	 }
	
    public void setLinkTrafficTestParameters(Map<String,Property> linkTestProperties) 
    		                               throws ConnectException, ConnectionFailedException,CALException{
		
		boolean isConnSupplied = (userConn != null);
		Connection conn = null;
		try {
			conn = (isConnSupplied) ?  userConn : CALConnector.getConnection(address, credentials);
			// The caller-built map is written to the port diagnostics class as given; exceptions
			// are mapped the same way as in configureDiagnosticMode.
			conn.setObject("Obroren_PortDiag", linkTestProperties); 
		}catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide); 
		}catch (CALException e) {
			logger.error("CAL Error Response while deleting switch : {0}", e.getErrorResponseList());
			throw e;
		}catch (ConnectException | ConnectionFailedException e) {
			throw e;
		}catch (Exception e) {
			throw new CALException(e.getMessage(), e);
		}
		finally{
			if (!isConnSupplied && (conn != null)) {
				conn.close();
			}
		      }
	    }
}
