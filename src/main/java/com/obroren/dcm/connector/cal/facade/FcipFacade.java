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
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.model.fcip.FcipTunnelInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Facade for a service to perform the various fcip Tunnel related operations.
 * 
 *
 */
public class FcipFacade {
	
	/**
	 * Returned by pollAsyncOpStatus when no final status arrives within the timeout.
	 */
	public static final String ASYNC_OP_TIMEOUT    = "TimedOut";
	
	private Connection userConn=null;
	private String address=null;

    private static final int MSEC_PER_SEC = 1000;   //milliseconds per second
	private static final String  IP_PING_FIELD_GIGEPORTTYPE = "GigEPortType";
	
	private LoginCredentials credentials = null;
	
	private static final Logger log = LoggerFactory.getLogger(FcipFacade.class.getName());

    /**
     * Must pass in a connection, or a host and its credentials
     *
     */
    public FcipFacade(Connection con) {
    	// A supplied connection is kept and reused, and it is never closed by this class.
    	if (con == null){
			throw new IllegalArgumentException("userConn can't be null");  	
        }
		userConn = con;
    }
    public FcipFacade(String addr,
    		LoginCredentials credentials) {
    	
    	// Address-based use needs a username and password; a connection is opened per call and
    	// closed afterwards.
    	if (credentials == null){
			throw new IllegalArgumentException("LoginCredentials can't be null");  	
        }
    	if (addr == null){
			throw new IllegalArgumentException("address can't be null");
    	}
    	if (credentials.getUsername() == null){
			throw new IllegalArgumentException("username can't be null");  	
        }
    	if (credentials.getPassword() == null){
			throw new IllegalArgumentException("password can't be null");  	
        } 

    	this.address = addr;
    	this.credentials = credentials;

    }
    
    public String getAddress() {
		return address;
	}

	/**
	 * Retrieve the fcip tunnel configuration information of a device,
	 * grouped by slot/port key and tunnel id.
	 * 
	 * @param boolean collectFiconEmulDetails - collect ficon emulation parametrs too or not
	 * 
	 * @return the map
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public Map<String,Map<Integer,FcipTunnelInfo>> getFCIPTunnelCfg(boolean collectFiconEmulDetails) 
					throws ConnectException, ConnectionFailedException, CALException {
		Map<String,Map<Integer, FcipTunnelInfo>> slotPortMap = new HashMap<String,Map<Integer, FcipTunnelInfo>>();
		// A supplied connection belongs to the caller and is never closed here; one opened from
		// the address and credentials is closed in finally. The same rule holds in every method
		// that uses this pattern.
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(
					address, credentials);	
			List<Response> responses = conn.getObjects("Obroren_FCIPTunnelCfg");
			for (Response response : responses) {
				FcipTunnelInfo tunnelCfg = DTOFactory.createFcipTunnel(response.getProperties());
			    final StringBuilder slotPort = new StringBuilder();
			    // The key is always the empty string, so all tunnels end up in a single inner map
			    // keyed by tunnel id.
			    Map<Integer,FcipTunnelInfo> tunnelMap = slotPortMap.get(slotPort.toString()); 
			    if (tunnelMap == null) {
			    	tunnelMap = new HashMap<Integer,FcipTunnelInfo>();
			    	// Tunnel id is narrowed to short before widening to int, so ids outside the
			    	// short range wrap. A later tunnel with the same id replaces the earlier one.
			    	tunnelMap.put((int) tunnelCfg.getTunnelId().shortValue(), tunnelCfg);
			    	slotPortMap.put(slotPort.toString(), tunnelMap);
			    } else {
			    	tunnelMap.put((int) tunnelCfg.getTunnelId().shortValue(), tunnelCfg);
			    }
			} 
			
			if (collectFiconEmulDetails) {
				// Retrieve ficon emul parametrs for each tunnel
				List<Response> ficonEmulResponses = conn.
						getObjects("Obroren_FICONEmulationCfg");
				// One shared object is passed to every addFiconEmulParametersToTunnel call.
				FcipTunnelInfo fcipTunnelInfo = new FcipTunnelInfo();
				// This map is never assigned after this line, so the merge block below never runs
				// and the tunnels in the result keep their emulation fields unchanged.
				Map<Integer,FcipTunnelInfo> tunnelForEmulMap = null;
				
				for (Response ficonEmulResponse : ficonEmulResponses) {
					FcipTunnelInfo tunnelInfoWithFiconEmul = DTOFactory.
							addFiconEmulParametersToTunnel(ficonEmulResponse.getProperties(), fcipTunnelInfo);
					if (tunnelForEmulMap != null) {
						FcipTunnelInfo tunnelInfoForWithFiconParams = tunnelForEmulMap.
								get(tunnelInfoWithFiconEmul.getTunnelId().intValue());
						if (tunnelInfoForWithFiconParams != null) {
							tunnelInfoForWithFiconParams.
								setFiconXrcEmulationEnabled(tunnelInfoWithFiconEmul.getFiconXrcEmulationEnabled());
							tunnelInfoForWithFiconParams.
								setFiconTapeWriteEmulationEnabled(tunnelInfoWithFiconEmul.getFiconTapeWriteEmulationEnabled());
							tunnelInfoForWithFiconParams.
								setFiconTapeReadEmulationEnabled(tunnelInfoWithFiconEmul.getFiconTapeReadEmulationEnabled());
							tunnelInfoForWithFiconParams.
								setFiconTinTirEmulationEnabled(tunnelInfoWithFiconEmul.getFiconTinTirEmulationEnabled());			   
							tunnelInfoForWithFiconParams.
								setFiconDeviceLevelAckEmulationEnabled(tunnelInfoWithFiconEmul.getFiconDeviceLevelAckEmulationEnabled());
							tunnelInfoForWithFiconParams.
								setFiconTapeReadBlockIdEnabled(tunnelInfoWithFiconEmul.getFiconTapeReadBlockIdEnabled());
							tunnelInfoForWithFiconParams.
								setFiconTapeWriteMaxPipe(tunnelInfoWithFiconEmul.getFiconTapeWriteMaxPipe());			   
							tunnelInfoForWithFiconParams.
								setFiconTapeReadMaxPipe(tunnelInfoWithFiconEmul.getFiconTapeReadMaxPipe());			   
							tunnelInfoForWithFiconParams.
								setFiconTapeWriteMaxOps(tunnelInfoWithFiconEmul.getFiconTapeWriteMaxOps());
							tunnelInfoForWithFiconParams.
								setFiconTapeReadMaxOps(tunnelInfoWithFiconEmul.getFiconTapeReadMaxOps());			   
							tunnelInfoForWithFiconParams.
								setFiconTapeWriteTimer(tunnelInfoWithFiconEmul.getFiconTapeWriteTimer());			   
							tunnelInfoForWithFiconParams.
								setFiconTapeMaxWriteChain(tunnelInfoWithFiconEmul.getFiconTapeMaxWriteChain());			   
							tunnelInfoForWithFiconParams.
								setFiconOxidBase(tunnelInfoWithFiconEmul.getFiconOxidBase());
							tunnelInfoForWithFiconParams.
								setFiconDebugFlags(tunnelInfoWithFiconEmul.getFiconDebugFlags());
						}
					} 	// end if (tunnelForEmulMap != null)
				}
			}	
		} catch (IllegalDataException ide) {
			// Data errors from the CAL layer are rethrown as CALException so callers handle a
			// single checked type.
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return slotPortMap;
	}
	
	
	/**
	 * Delete a fcip Tunnel on device
	 * 
	 * @param fcipTunnelInfo
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public void removeFcipTunnel (FcipTunnelInfo fcipTunnelInfo) throws
						ConnectException, ConnectionFailedException, CALException {
		// The true flag builds the property set used to identify an existing tunnel; the false
		// flag used for create and modify builds the full configuration.
		Map<String, Property> properties = 
							DTOFactory.constructFcipTunnelProperties(fcipTunnelInfo, true);
		// Uses the supplied connection, or opens one from the address and credentials and closes
		// it afterwards; the add, modify and FICON configure methods do the same.
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			conn.deleteObject("Obroren_FCIPTunnelCfg", properties);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
	}

	/**
	 * Create a fcip Tunnel on device
	 * 
	 * @param fcipTunnelInfo
	 * @return FcipTunnelInfo - created FCIP tunnel configuration 
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public FcipTunnelInfo addFcipTunnel (FcipTunnelInfo fcipTunnelInfo) throws ConnectException, ConnectionFailedException, CALException {
		FcipTunnelInfo createdTunnel = null;
		Map<String, Property> properties = DTOFactory.constructFcipTunnelProperties(fcipTunnelInfo, false);
		// The tunnel is created first and then read back by its keys, so the returned object shows
		// what the device actually stored.
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			conn.createObject("Obroren_FCIPTunnelCfg", properties);
			properties = DTOFactory.constructFcipTunnelProperties(fcipTunnelInfo, true);
			Response response = conn.getObject("Obroren_FCIPTunnelCfg", properties);
			// A create that succeeded but cannot be read back returns null rather than throwing.
			if (response != null) {
				createdTunnel = DTOFactory.createFcipTunnel(response.getProperties(), fcipTunnelInfo);		
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return createdTunnel;
	}
	

	/**
	 * Modify a fcip Tunnel on device
	 * 
	 * @param fcipTunnelInfo
	 * @return FcipTunnelInfo - modified FCIP tunnel configuration 
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public FcipTunnelInfo modifyFcipTunnel (FcipTunnelInfo fcipTunnelInfo) throws
	ConnectException, ConnectionFailedException, CALException {
		FcipTunnelInfo createdTunnel = null;
		Map<String, Property> properties = DTOFactory.constructFcipTunnelProperties(fcipTunnelInfo, false);
		// Same write-then-read-back order as addFcipTunnel; null means the tunnel could not be
		// read back.
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			conn.setObject("Obroren_FCIPTunnelCfg", properties);
			properties = DTOFactory.constructFcipTunnelProperties(fcipTunnelInfo, true);
			Response response = conn.getObject("Obroren_FCIPTunnelCfg", properties);
			if (response != null) {
				createdTunnel = DTOFactory.createFcipTunnel(response.getProperties(), fcipTunnelInfo);		
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return createdTunnel;
	}
	
	/**
	 * Configures ficon emulation settings for a fcip Tunnel on device
	 * 
	 * @param fcipTunnelInfo
	 * @return FcipTunnelInfo - tunnel configuration with the new ficon emulation parameters
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public FcipTunnelInfo configureFiconEmulPropertiesForFCIPTunnel 
					(FcipTunnelInfo fcipTunnelInfo) throws ConnectException, ConnectionFailedException, CALException {
		FcipTunnelInfo tunnelWithFiconEmulParametrs = null;
		Map<String, Property> properties = DTOFactory.constructFiconEmulProperties(fcipTunnelInfo, false);
		// Writes the FICON emulation settings and then reads them back into the passed tunnel;
		// null if the read returns nothing.
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			conn.setObject("Obroren_FICONEmulationCfg", properties);
			properties = DTOFactory.constructFiconEmulProperties(fcipTunnelInfo, true);
			Response response = conn.getObject("Obroren_FICONEmulationCfg", properties);
			if (response != null) {
				tunnelWithFiconEmulParametrs = DTOFactory.addFiconEmulParametersToTunnel(response.getProperties(), fcipTunnelInfo);		
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return tunnelWithFiconEmulParametrs;
	}
	
	/**
	 * Construct and return the map of fcip tunnels keyed on ethernet port ve wwn.
	 * This routine does call to get the ve port wwn for each GigE port.
	 * This method applies the sort on virtual E(VE) port and tunnel to create their association.
	 * 
	 * @return the map
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public Map<String, FcipTunnelInfo> getVeToTunnelIdMap() 
					throws ConnectException, ConnectionFailedException, CALException {
		// Result is built across every GigE port on the switch; a switch with no GigE ports gives
		// an empty map.
		Map<String, FcipTunnelInfo> portTunnelMap = new HashMap<String, FcipTunnelInfo>();
		boolean isConnSupplied = userConn != null;
		Connection conn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			List<Response> responses = conn.getObjects("Obroren_SwitchGigEPort");
			for(Response response: responses){
				List<Response> switchPortAssocResp = conn.getAssociatedObjects(
						"Obroren_SwitchGigEPort", response.getProperties(), 
						"FCPort_In_Port", "Obroren_SwitchFCPort");
				// TreeMap keyed by port number so that values() yields WWNs in ascending port
				// order, which the index pairing below depends on.
				Map  sortedPorts=  new TreeMap();
				for (Response switchPortResp : switchPortAssocResp) {
					final Map<String, Property> properties = switchPortResp.getProperties();
					final Integer portNumber = CALUtil.getPropertyIntValue(properties, "PortNumber");
					final String  portWwn    = CALUtil.getPropertyStringValue(properties, "PermanentAddress");
					// WWNs are stored upper-cased so keys of the returned map compare
					// consistently; a port with the same number reported twice keeps only the last
					// WWN.
					sortedPorts.put(portNumber, portWwn.toUpperCase());
					log.debug("CAPS WWN =>" + portWwn.toUpperCase());
				}
				if (log.isDebugEnabled()){
					log.debug("### getVeToTunnelIdMap: sorted port map - "+ sortedPorts);
				}
				List<Response> tunnelCfgAssResp = conn.getAssociatedObjects(
						"Obroren_SwitchGigEPort", response.getProperties(), 
						"FCIPTunnel_In_Port", "Obroren_FCIPTunnelCfg");
				// Keyed by tunnel id, so a later tunnel with the same id replaces an earlier one
				// within the same GigE port.
				Map<Integer,FcipTunnelInfo> tunnelMap= new TreeMap<Integer,FcipTunnelInfo>();
				for (Response tunnelCfgResp : tunnelCfgAssResp) {
					FcipTunnelInfo tunnelCfg = DTOFactory.createFcipTunnel(tunnelCfgResp.getProperties());
					tunnelMap.put((int) tunnelCfg.getTunnelId().shortValue(), tunnelCfg);
				}	
				if (log.isDebugEnabled()){
					log.debug("getVeToTunnelIdMap: sorted tunnel map - "+ tunnelMap);
				}
				// Pairs tunnels with ports by position: the tunnel id is used as an index into the
				// port WWNs ordered by ascending port number. Example: ports 16, 17, 18 give
				// indexes 0, 1, 2, so tunnel 1 maps to the WWN of port 17.
				Object[] portValArray = sortedPorts.values().toArray();
				int portVallen = portValArray.length;
				Iterator  iterTunnel = tunnelMap.values().iterator();
				while(iterTunnel.hasNext()) {
					FcipTunnelInfo nextTunnel = (FcipTunnelInfo)iterTunnel.next();
					int tunnelId = nextTunnel.getTunnelId().shortValue();
					// A tunnel id at or past the number of ports gets no WWN and is only logged; a
					// negative id would throw ArrayIndexOutOfBoundsException.
					if (tunnelId < portVallen){
						String wwn = (String)portValArray[tunnelId];
						wwn = wwn.toUpperCase();
						if (log.isDebugEnabled()){
							log.debug("port wwn - "+ wwn + " found for tunnel Id - "+ tunnelId + " from array - "+ portValArray);
						}
						// Keys are WWNs across all GigE ports, so the same WWN seen under two GigE
						// ports keeps only the last tunnel.
						portTunnelMap.put(wwn, nextTunnel);
					}
					else {
						log.error("not all the tunnels were mapped to VE ports as there were more tunnels then ports returned from switch");
					}
				}
			}
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}		

		return portTunnelMap;
	}
	
	/**
	 * Identify the Virtual E port wwn now associated for the passed fcip tunnel. 
	 * 
	 * @param fcipTunnelInfo 
	 * @return the Virtual E port wwn, or null if no VE port is available for the tunnel
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public String getVeWwnForTunnel(FcipTunnelInfo fcipTunnelInfo) 
	throws ConnectException, ConnectionFailedException, CALException {
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		String wwn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			final Map<String, Property> getProperties = DTOFactory.constructFcipTunnelProperties(fcipTunnelInfo, true);
			// The GigE port used is the one the passed tunnel is associated with.
			final Response response = conn.getAssociatedObjects("Obroren_FCIPTunnelCfg", getProperties,
					"FCIPTunnel_In_Port", "Obroren_SwitchGigEPort").get(0);
			List<Response> switchPortAssocResp = conn.getAssociatedObjects(
					"Obroren_SwitchGigEPort", response.getProperties(), 
					"FCPort_In_Port", "Obroren_SwitchFCPort");
			Map  sortedPorts=  new TreeMap();
			for (Response switchPortResp : switchPortAssocResp) {
				final Map<String, Property> properties = switchPortResp.getProperties();
				final Integer portNumber = CALUtil.getPropertyIntValue(properties, "PortNumber");
				final String  portWwn    = CALUtil.getPropertyStringValue(properties, "PermanentAddress");
				sortedPorts.put(portNumber, portWwn.toUpperCase());
			}
			if (log.isDebugEnabled()){
				log.debug("### getVeToTunnelIdMap: sorted port map - "+ sortedPorts);
			}
			Object[] portValArray = sortedPorts.values().toArray();
			int portVallen = portValArray.length;
			// Same positional pairing as getVeToTunnelIdMap: tunnel id indexes the WWNs sorted by
			// port number.
			int tunnelId = fcipTunnelInfo.getTunnelId().shortValue();
			if (tunnelId < portVallen){
				wwn = (String)portValArray[tunnelId];
				if (log.isDebugEnabled()){
					log.debug("port wwn - "+ wwn + " found for tunnel Id - "+ tunnelId + " from array - "+ portValArray);
				}
			}
			else {
				log.error("VE port was not available for tunnel at this time.");
			}


		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}		

		// Returns null when the tunnel id has no matching port position.
		return wwn != null ? wwn.toUpperCase() : null;
	}
	
	
	/**
	 * Trigger ip ping response on the device.
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param waitTime
	 * @param size
	 * @param ttl
	 * @param qos
	 * @param numTries
	 * @return long transaction identifier
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public long triggerIpPing(String sourceIpAddr,
			String destIpAddr,
			Integer slotNumber,
			Integer gigePortNumber, 
			Integer waitTime,
			Integer size,
			Integer ttl,
			Integer qos,
			Integer numTries,
			Short gigePortType) throws ConnectException, ConnectionFailedException, CALException {

		boolean isAsync = true;
		long transactionId = 0L;
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> properties = new HashMap<String, Property>();
			// Slot number, port number and both addresses are required; a null slot or port number
			// throws NullPointerException. The optional values below are sent only when non-null,
			// so anything left out is not sent to the device.
			properties.put("SlotNumber", new Property("SlotNumber", "uint16", slotNumber.toString()));
			properties.put("GigEPortNumber", new Property("GigEPortNumber", "uint16", gigePortNumber.toString()));
			properties.put("SourceIPAddress", new Property("SourceIPAddress", "string", sourceIpAddr));
			properties.put("DestIPAddress", new Property("DestIPAddress", "string", destIpAddr));

			if (numTries != null) {
				properties.put("NumRequests", new Property("NumRequests", "uint16", numTries.toString()));
			}

			if (waitTime != null) {
				properties.put("WaitTime", new Property("WaitTime", "uint16", waitTime.toString()));
			}

			if (size != null) {
				properties.put("Size", new Property("Size", "uint16", size.toString()));
			}

			if (ttl != null) {
				properties.put("TTL", new Property("TTL", "uint16", ttl.toString()));
			}

			if (qos != null) {
				properties.put("Qos", new Property("Qos", "uint16", qos.toString()));
			}
			
			// The port type is sent only when it equals 1; any other value, or null, leaves the
			// field out.
			if(gigePortType!=null && gigePortType.shortValue()== 1){
				properties.put(IP_PING_FIELD_GIGEPORTTYPE, new Property(IP_PING_FIELD_GIGEPORTTYPE, "uint16", "1"));
			}

			List<String> assocNames = new ArrayList<String>();
			assocNames.add("FCIPPingSummary");
			assocNames.add("FCIPPingDetail");

			List<String> targetNames = new ArrayList<String>();
			targetNames.add("Obroren_FCIPPingSummary");
			targetNames.add("Obroren_FCIPPingDetail");

			// Runs asynchronously; the first response carries the transaction id used later for
			// status and results.
			List<Response> responses = conn.getAssociatedObjects("Obroren_FCIPPing", properties, assocNames, targetNames, isAsync);
			
			if (log.isDebugEnabled()){
			}

			AsyncResponse async = null;
			// An empty or null response list leaves the transaction id at 0, which callers must
			// treat as not started.
			if (responses != null && responses.size() > 0) {
				final Response response = responses.get(0);
				async = new AsyncResponse(response.getProperties());
				if (log.isDebugEnabled()){
					log.debug("ipping response properties are - "+ response.getProperties());
				}
			}
			if (async != null) {
				transactionId = async.getId();
				if (log.isDebugEnabled()){
					log.debug("transaction id set for ipping - "+ transactionId);
				}   	
			}
			else {
				if (log.isDebugEnabled()){
					log.debug("transaction id not set for ipping as async was null - responses were - "+ responses);
				}   
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return transactionId;
	}

	/**
	 * Trigger abort of IP perf operation on the device.
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param abortMode
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public void triggerIpPerfAbort(String sourceIpAddr, 
			String destIpAddr, 
			Integer slotNumber, 
			Integer gigePortNumber,
			String abortMode) throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null;
		Connection conn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			// The abort always uses index 1 and sends the caller's mode string unchanged.
			Map<String, Property> receiveProperties = createAbortProperties(sourceIpAddr, destIpAddr, slotNumber, gigePortNumber,abortMode);

			conn.setObject("Obroren_FCIPPerf", receiveProperties);

		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}

	}

	/**
	 * Trigger receive mode IP perf operation on the device.
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param index
	 * @param runDuration
	 * @return long transaction identifier
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public long triggerIpPerfReceive(String sourceIpAddr, 
			String destIpAddr, 
			Integer slotNumber, 
			Integer gigePortNumber,
			Integer index,
			Integer runDuration) throws ConnectException, ConnectionFailedException, CALException {

		boolean isAsync = true;
		long transactionId = 0L;
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);          

			Map<String, Property> receiveProperties = createReceiveProperties(sourceIpAddr, destIpAddr, slotNumber, gigePortNumber, 
					index, runDuration);

			List<String> assocNames = new ArrayList<String>();
			assocNames.add("FCIPPerfSummary");
			assocNames.add("FCIPPerfResp");

			List<String> targetNames = new ArrayList<String>();
			targetNames.add("Obroren_FCIPPerfSummary");
			targetNames.add("Obroren_FCIPPerfResp");

			// Receive and send both target Obroren_FCIPPerf and differ only in the Mode property
			// set by the builders.
			List<Response> responses = conn.getAssociatedObjects("Obroren_FCIPPerf", receiveProperties, assocNames, targetNames, isAsync);

			AsyncResponse async = null;
			if (responses != null && responses.size() > 0) {
				final Response response = responses.get(0);
				async = new AsyncResponse(response.getProperties());
			}
			// Transaction id stays 0 when no response comes back.
			if (async != null) {
				transactionId = async.getId();
				if (log.isDebugEnabled()){
					log.debug("transaction id set for ipperf receive - "+ transactionId);
				}   	
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return transactionId;
	}

	/**
	 * Trigger send mode IP perf operation on the device.
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param index
	 * @param CommittedBW
	 * @param bufferSize
	 * @param pollInterval
	 * @param runDuration
	 * @return long transaction identifier
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public long triggerIpPerfSend(String sourceIpAddr, 
			String destIpAddr, 
			Integer slotNumber, 
			Integer gigePortNumber,
			Integer index,
			Double  CommittedBW,
			Integer bufferSize,
			Integer pollInterval,
			Integer runDuration) throws ConnectException, ConnectionFailedException, CALException {

		boolean isAsync = true;
		long transactionId = 0L;
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> sendProperties = createSendProperties(sourceIpAddr, destIpAddr, slotNumber, 
					gigePortNumber, index, CommittedBW, bufferSize, pollInterval, runDuration);

			List<String> assocNames = new ArrayList<String>();
			assocNames.add("FCIPPerfSummary");
			assocNames.add("FCIPPerfResp");

			List<String> targetNames = new ArrayList<String>();
			targetNames.add("Obroren_FCIPPerfSummary");
			targetNames.add("Obroren_FCIPPerfResp");

			List<Response> responses = conn.getAssociatedObjects("Obroren_FCIPPerf", sendProperties, assocNames, targetNames, isAsync);

			AsyncResponse async = null;
			if (responses != null && responses.size() > 0) {
				final Response response = responses.get(0);
				async = new AsyncResponse(response.getProperties());
			}
			if (async != null) {
				transactionId = async.getId();
				if (log.isDebugEnabled()){
					log.debug("transaction id set for ipperf send - "+ transactionId);
				}   	
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return transactionId;
	}

	/**
	 * Trigger ip trace route operation on the device.
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param maxHops
	 * @param ttl
	 * @param qos
	 * @param timeWait
	 * @param size
	 * @return long transaction identifier
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public long triggerIpTraceRoute(String sourceIpAddr,
			String destIpAddr,
			Integer slotNumber,
			Integer gigePortNumber, 
			Integer maxHops,
			Integer ttl,
			Integer qos,
			Integer timeWait,
			Integer size,
			Short gigePortType) throws ConnectException, ConnectionFailedException, CALException {

		boolean isAsync = true;
		long transactionId = 0L;
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			Map<String, Property> properties = new HashMap<String, Property>();
			properties.put("SlotNumber", new Property("SlotNumber", "uint16", slotNumber.toString()));
			properties.put("GigEPortNumber", new Property("GigEPortNumber", "uint16", gigePortNumber.toString()));
			properties.put("SourceIPAddress", new Property("SourceIPAddress", "string", sourceIpAddr));
			properties.put("DestIPAddress", new Property("DestIPAddress", "string", destIpAddr));

			if (maxHops != null) {
				properties.put("MaxHops", new Property("MaxHops", "uint16", maxHops.toString()));
			}

			if (ttl != null) {
				// The caller's ttl value is sent as FirstTTL for trace route.
				properties.put("FirstTTL", new Property("FirstTTL", "uint16", ttl.toString()));
			}

			if (qos != null) {
				properties.put("Qos", new Property("Qos", "uint16", qos.toString()));
			}

			if (timeWait != null) {
				properties.put("TimeWait", new Property("TimeWait", "uint16", timeWait.toString()));
			}

			if (size != null) {
				properties.put("Size", new Property("Size", "uint16", size.toString()));
			}
			
			// Same port-type rule as ping: sent only when it equals 1.
			if(gigePortType!=null && gigePortType.shortValue()== 1){
				properties.put(IP_PING_FIELD_GIGEPORTTYPE, new Property(IP_PING_FIELD_GIGEPORTTYPE, "uint16", "1"));
			}
			
			List<String> assocNames = new ArrayList<String>();
			assocNames.add("FCIPTraceRouteResp");
			
			List<String> targetNames = new ArrayList<String>();
			targetNames.add("Obroren_FCIPTracerouteResponse");				

			List<Response> responses = conn.getAssociatedObjects("Obroren_FCIPTraceRoute", properties, assocNames, targetNames, isAsync);

			AsyncResponse async = null;
			if (responses != null && responses.size() > 0 ) {
				final Response response = responses.get(0);
				async = new AsyncResponse(response.getProperties());
				
			}
			// Returns 0 when no async response arrives.
			if (async != null) {
				transactionId = async.getId();   	
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return transactionId;
	}

	
	public AsyncResponse getIpPingStatus(long transactionId)
			throws ConnectException, ConnectionFailedException, CALException {
		return getAsynchStatus(transactionId);
	}

	/**
	 * Get the IP perf operation completion status
	 * 
	 * @param transactionId
	 * @return
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public AsyncResponse getIpPerfStatus(long transactionId) 
	throws ConnectException, ConnectionFailedException, CALException {
		return getAsynchStatus(transactionId);
	}

	/**
	 * Get the IP trace route operation completion status
	 * 
	 * @param transactionId
	 * @return
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public AsyncResponse getIpTraceRouteStatus(long transactionId) 
	throws ConnectException, ConnectionFailedException, CALException {
		return  getAsynchStatus(transactionId);
	}	

	/**
	 * Retrieve the results of IP ping operation
	 * 
	 * @param txnID
	 * @return
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	
	public Map<String, List<Response>> getIpPingResult(long txnID) 
			throws ConnectException, ConnectionFailedException, CALException {
		return getAsyncResult("Obroren_FCIPPing",txnID);
	}

	
	/**
	 * Retrieve the results of IP perf operation for send mode
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param index
	 * @param CommittedBW
	 * @param bufferSize
	 * @param pollInterval
	 * @param runDuration
	 * @param txnID
	 * @return Map of values of ipperf result
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public Map<String, List<Response>> getIpPerfSendResult(String sourceIpAddr,
			String destIpAddr, 
			Integer slotNumber, 
			Integer gigePortNumber,
			Integer index,
			Double  CommittedBW,
			Integer bufferSize,
			Integer pollInterval,
			Integer runDuration,
			long txnID
			) throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null;
		Connection conn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			// The result request must repeat the same properties used to start the send operation,
			// with the transaction id from that trigger call.
			Map<String, Property> props = createSendProperties(sourceIpAddr, destIpAddr, slotNumber, gigePortNumber, 
					index, CommittedBW, bufferSize, pollInterval, runDuration);

			List<String> assocNames = new ArrayList<String>();
			assocNames.add("FCIPPerfSummary");
			assocNames.add("FCIPPerfResp");

			List<String> targetNames = new ArrayList<String>();
			targetNames.add("Obroren_FCIPPerfSummary");
			targetNames.add("Obroren_FCIPPerfResp");

			List<Response> results = conn.retrieveAsyncRequestResult("Obroren_FCIPPerf", "EnumerateAssociatedInstances", 
					props, assocNames, targetNames, txnID, true);

			Map<String,List<Response>> respMap = new HashMap<String,List<Response>>();

			// Groups the results by CAL class name, so the summary and response objects come back
			// under separate keys while keeping their original order within each key.
			for (Response next: results){
				String className = next.getCalClassName();
				List<Response> resp = null;
				if (respMap.containsKey(className)){
					resp = respMap.get(className);
				}else{
					resp = new ArrayList<Response>();
				}
				resp.add(next);
				respMap.put(className,resp);
			}
			return respMap;
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}		
	}

	/**
	 * Retrieve the results of IP perf operation for receive mode
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param index
	 * @param txnID
	 * @param runDuration
	 * @return Map of values of ipperf result
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public Map<String, List<Response>> getIpPerfReceiveResult(String sourceIpAddr, String destIpAddr, 
			Integer slotNumber, 
			Integer gigePortNumber,
			Integer index,
			long txnID, 
			Integer runDuration) throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null;
		Connection conn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

			// Must match the properties passed to triggerIpPerfReceive.
			Map<String, Property> props = createReceiveProperties(sourceIpAddr, destIpAddr, slotNumber, gigePortNumber, index, runDuration);

			List<String> assocNames = new ArrayList<String>();
			assocNames.add("FCIPPerfSummary");
			assocNames.add("FCIPPerfResp");

			List<String> targetNames = new ArrayList<String>();
			targetNames.add("Obroren_FCIPPerfSummary");
			targetNames.add("Obroren_FCIPPerfResp");

			List<Response> results = conn.retrieveAsyncRequestResult("Obroren_FCIPPerf", "EnumerateAssociatedInstances", 
					props, assocNames, targetNames, txnID, true);

			Map<String,List<Response>> respMap = new HashMap<String,List<Response>>();

			for (Response next: results){
				String className = next.getCalClassName();
				List<Response> resp = null;
				if (respMap.containsKey(className)){
					resp = respMap.get(className);
				}else{
					resp = new ArrayList<Response>();
				}
				resp.add(next);
				respMap.put(className,resp);
			}
			return respMap;
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}		
	}

	/**
	 * Retrieve the results of IP trace route operation
	 * 
	 * @param txnID
	 * @return Map of values of trace route output
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	
	public Map<String, List<Response>> getIpTraceRouteResult(long txnID) 
			throws ConnectException, ConnectionFailedException, CALException {
		return getAsyncResult("Obroren_FCIPTraceRoute",txnID);
	
	}	
	
	/**
	 * Construct and return  a map of VE port wwn mapped to its GigE port mac address
	 * based on the association between VE and GigE port database instances.
	 * 
	 * @return the map
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public Map<String,String> getVeToGigEMap() throws ConnectException, ConnectionFailedException, CALException{

		Map<String,String> objMap = new HashMap<String,String>();
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			List<Response> responses = conn.getObjects("Obroren_SwitchGigEPort");
			for(Response response: responses){
				Map<String, Property> gigeprops = response.getProperties();
				String macAddress = CALUtil.getPropertyStringValue(gigeprops, "MACAddress");
				List<Response> switchPortAssocResp = conn.getAssociatedObjects(
						"Obroren_SwitchGigEPort", response.getProperties(), 
						"FCPort_In_Port", "Obroren_SwitchFCPort");
				for(Response swPortResp: switchPortAssocResp){
					Map<String, Property> portprops = swPortResp.getProperties();
					String portWwn = CALUtil.getPropertyStringValue(portprops, "DeviceID");
					// A VE WWN under several GigE ports keeps only the last MAC address.
					objMap.put(portWwn,macAddress); 

				}
			}
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return objMap;
	}		
	
	/**
	 * Construct and return  a map of GigE port mac address mapped to list of VE port wwn
	 * based on the association on VE and GigE port database instances.
	 * 
	 * @return the map
	 * 
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	public Map<String, List<String>> getGigEToVEListMap() throws ConnectException, ConnectionFailedException, CALException{
		
		Map<String,List<String>> objMap = new HashMap<String,List<String>>();
		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			List<Response> responses = conn.getObjects("Obroren_SwitchGigEPort");
			for(Response response: responses){
				Map<String, Property> gigeprops = response.getProperties();
				String macAddress = CALUtil.getPropertyStringValue(gigeprops, "MACAddress");
				List<Response> switchPortAssocResp = conn.getAssociatedObjects(
						"Obroren_SwitchGigEPort", response.getProperties(), 
						"FCPort_In_Port", "Obroren_SwitchFCPort");
				for(Response swPortResp: switchPortAssocResp){
					Map<String, Property> portprops = swPortResp.getProperties();
					String portWwn = CALUtil.getPropertyStringValue(portprops, "DeviceID");
					// Builds lists per MAC address; duplicate WWNs are kept, and two GigE ports
					// with the same MAC address share one list.
					List<String> portList= objMap.get(macAddress);
					if (portList != null){
						portList.add(portWwn);
						objMap.put(macAddress,portList); 

					}else{
						List<String> newPortList = new ArrayList<String>();
						newPortList.add(portWwn);
						objMap.put(macAddress,newPortList); 
					}
				}
			}
		} catch (IllegalDataException ide) {
			throw new CALException(ide.getMessage(), ide);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return objMap;
	}		
	/**
	 * Fetch the async results
	 *  
	 * @param className
	 * @param txnID
	 * @return
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	private Map<String, List<Response>> getAsyncResult(String className, long txnID) 
			throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null;
		Connection conn = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			// Ping and trace route results use the "Extrinsic" retrieval, while perf results use
			// the associated-instance retrieval.
			return conn.retrieveAsyncRequestResult(className, "Extrinsic", txnID);
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}		
	}

	/**
	 * Fetch the async operation status
	 * 
	 * @param transactionId
	 * @return
	 * @throws ConnectException
	 * @throws ConnectionFailedException
	 * @throws CALException
	 */
	private AsyncResponse getAsynchStatus(long transactionId) 
			throws ConnectException, ConnectionFailedException, CALException {

		boolean isConnSupplied = userConn != null;
		Connection conn = null;
		AsyncResponse async = null;

		try {
			conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
			final Response response = conn.retrieveAsyncRequestStatus(transactionId);
			// Returns null when the device has no status for the id.
			if (response != null) {
				async = new AsyncResponse(response.getProperties());
			}
		} finally {
			if (!isConnSupplied && conn != null) {
				conn.close();
			}
		}
		return async;
	}
	
	/**
	 * Assemble the asynch call properties for send mode IP perf operation
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param index
	 * @param CommittedBW
	 * @param bufferSize
	 * @param pollInterval
	 * @param runDuration
	 * @return Map of CAL properties
	 */
	private Map<String, Property> createSendProperties(String sourceIpAddr, 
			String destIpAddr, Integer slotNumber, Integer gigePortNumber, Integer index,		
			Double  CommittedBW, Integer bufferSize, Integer pollInterval, Integer runDuration) {

		Map<String, Property> properties = new HashMap<String, Property>();
		properties.put("SlotNumber", new Property("SlotNumber", "uint16", slotNumber.toString()));
		properties.put("GigEPortNumber", new Property("GigEPortNumber", "uint16", gigePortNumber.toString()));
		properties.put("Index", new Property("Index", "uint16", index.toString()));
		// "S" marks send mode; the receive builder uses "R".
		properties.put("Mode", new Property("Mode", "string", "S"));
		properties.put("SourceIPAddress", new Property("SourceIPAddress", "string", sourceIpAddr));
		properties.put("DestIPAddress", new Property("DestIPAddress", "string", destIpAddr));

		if (CommittedBW != null) {
			// CommittedBW is a Double, so its string form keeps a decimal part, for example
			// "100.0", even though the type is marked uint32.
			properties.put("CommittedBW", new Property("CommittedBW", "uint32", CommittedBW.toString()));
		}

		if (bufferSize != null) {
			properties.put("BufferSize", new Property("BufferSize", "uint16", bufferSize.toString()));
		}

		if (pollInterval != null) {
			properties.put("PollInterval", new Property("PollInterval", "uint16", pollInterval.toString()));
		}

		if (runDuration != null) {
			properties.put("RunDuration", new Property("RunDuration", "uint16", runDuration.toString()));
		}

		return properties;

	}

	/**
	 * Assemble the asynch call properties for ip perf receive operations
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param index
	 * @param runDuration
	 * @return Map of CAL properties
	 */
	private Map<String, Property> createReceiveProperties(String sourceIpAddr, 
			String destIpAddr, Integer slotNumber, Integer gigePortNumber, Integer index, Integer runDuration) {

		Map<String, Property> properties = new HashMap<String, Property>();
		properties.put("SlotNumber", new Property("SlotNumber", "uint16", slotNumber.toString()));
		properties.put("GigEPortNumber", new Property("GigEPortNumber", "uint16", gigePortNumber.toString()));
		properties.put("Index", new Property("Index", "uint16", index.toString()));
		properties.put("Mode", new Property("Mode", "string", "R"));
		properties.put("SourceIPAddress", new Property("SourceIPAddress", "string", sourceIpAddr));
		properties.put("DestIPAddress", new Property("DestIPAddress", "string", destIpAddr));
		// In receive mode the run duration is required; null throws NullPointerException, unlike
		// the send builder, which treats it as optional.
		properties.put("RunDuration", new Property("RunDuration", "uint16", runDuration.toString()));

		return properties;
	}

	/**
	 * Assemble the asynch call properties for ip perf abort operations
	 * 
	 * @param sourceIpAddr
	 * @param destIpAddr
	 * @param slotNumber
	 * @param gigePortNumber
	 * @param abortMode
	 * @return Map of CAL properties
	 */
	private Map<String, Property> createAbortProperties(String sourceIpAddr, 
			String destIpAddr, Integer slotNumber, Integer gigePortNumber, String abortMode) {

		Map<String, Property> properties = new HashMap<String, Property>();
		properties.put("SlotNumber", new Property("SlotNumber", "uint16", slotNumber.toString()));
		properties.put("GigEPortNumber", new Property("GigEPortNumber", "uint16", gigePortNumber.toString()));
		properties.put("Index", new Property("Index", "uint16", "1"));
		properties.put("Mode", new Property("Mode", "string", abortMode));
		properties.put("SourceIPAddress", new Property("SourceIPAddress", "string", sourceIpAddr));
		properties.put("DestIPAddress", new Property("DestIPAddress", "string", destIpAddr));
		return properties;
	}

	/**
	 * Polls for an asynchronous operation status, and returns a 
	 * constant if the operation is not completed within the timeout.
	 * 
	 * @param transactionId long
	 * @param initialDelay int
	 * @param pollInterval int
	 * @param timeout int
	 * @return String
	 * @throws ConnectionFailedException 
	 * @throws CALException 
     *
     * @throws ConnectException if the thread was interrupted during
     *                          the wait.
	 */
	public String pollAsyncOpStatus(long transactionId, 
		                            int initialDelay, 
                                    int pollInterval,
		                            int timeout) throws ConnectException, ConnectionFailedException, CALException {
        
		final String OP_TIMEOUT = ASYNC_OP_TIMEOUT;

		int elapsedTime = 0;
        int sleepInterval = initialDelay;

        String returnStatus = OP_TIMEOUT;

		// Polls until the cumulative sleep reaches timeout; elapsed time counts only sleeps, not
		// the status calls. Example: initialDelay 5, pollInterval 2, timeout 10 sleeps 5, 2, 2, 2
		// (total 11) before giving up. A timeout of zero or less never polls and returns
		// ASYNC_OP_TIMEOUT at once.
		while (elapsedTime < timeout) {      
            try {
                // Delays are given in seconds and converted here; the product is int arithmetic,
                // so a delay above about 2147483 seconds overflows before reaching sleep.
                Thread.sleep(sleepInterval * MSEC_PER_SEC);
            } catch (InterruptedException interruptedException) {
                // Interruption is reported as ConnectException and the thread's interrupt flag is
                // not restored.
                throw new ConnectException("FCIP async operation status poll interrupted.");
            }

			elapsedTime += sleepInterval;
            // Only the first wait uses initialDelay; every later wait uses pollInterval.
            sleepInterval = pollInterval;

            // Status is read through the ping accessor, which shares getAsynchStatus with the perf
            // and trace-route accessors, so any transaction id from the trigger methods can be
            // polled here.
            AsyncResponse resp = this.getIpPingStatus(transactionId);

            // getAsynchStatus returns null when the device gives no status, and a missing status
            // string also ends here with a NullPointerException.
            String polledStatus = resp.getStatus().trim();

            // Any status other than "progress", compared ignoring case after trimming, ends
            // polling and is returned as is.
            if (!polledStatus.equalsIgnoreCase("progress")) {
                returnStatus = polledStatus;
                break;
            }
		}

        return returnStatus;
	}
	
	
	
}
