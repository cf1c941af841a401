package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.common.util.IPAddressUtil;
import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.model.net.IpInterface;
import com.obroren.dcm.domain.model.net.IpRoute;
import com.obroren.dcm.domain.model.sw.GigePort;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GigePortFacade {

    protected Connection userConn = null;
    protected String address = null;
    protected LoginCredentials credentials = null;
    protected final static Logger log=LoggerFactory.getLogger(GigePortFacade.class);
    public static final int IP_ADDRESS_TYPE_IPV4 = 1;
    public static final int IP_ADDRESS_TYPE_IPV6 = 2; 
    public static final int INVALID = -1;
    private static final String IPv4_INTERFACE_DEFAULT_FROM_SWITCH = "0.0.0.0";
    private static final String IPv6_INTERFACE_DEFAULT_FROM_SWITCH = "::";

    @SuppressWarnings("unused")
	private GigePortFacade() {
    }

    /**
     *
     * @param con {@link Connection}
     */
    public GigePortFacade(Connection con) {
        // The private constructor does nothing; it is called here only for form.
        this();
        if (con == null) {
            throw new IllegalArgumentException("userConn can't be null");
        }
        userConn = con;
    }

    /**
     *
     * @param addr IP address of switch
     * @param credentials {@link LoginCredentials}
     */
    public GigePortFacade(String addr, LoginCredentials credentials) {
        // All four checks run before any field is set, so an invalid call leaves no half-built
        // object.
        if (credentials == null) {
            throw new IllegalArgumentException("LoginCredentials can't be null");
        }
        if (addr == null) {
            throw new IllegalArgumentException("address can't be null");
        }
        if (credentials.getUsername() == null) {
            throw new IllegalArgumentException("username can't be null");
        }
        if (credentials.getPassword() == null) {
            throw new IllegalArgumentException("password can't be null");
        }
        address = addr;
        this.credentials = credentials;
    }

    /**
     * Get Obroren_SwitchGigEPort details
     * @return
     * @throws ConnectException  
     * @throws ConnectionFailedException 
     * @throws CALException 
     */
    public List<GigePort> getGigePortDetails() throws ConnectException, ConnectionFailedException, CALException {
    	List<GigePort> gigeList = new ArrayList<GigePort>();
    	// A connection supplied by the caller is reused and left open. Otherwise a connection is
    	// opened for this call only.
    	boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_SwitchGigEPort");
            for (Response response: responses) {
                GigePort gigePort = DTOFactory.createGigePort(response.getProperties());
                gigeList.add(gigePort);
            }
        } catch (IllegalDataException ide) {
            // Malformed switch data is turned into a CALException so callers handle a single error
            // type.
            throw new CALException(ide.getMessage(), ide);
        } finally {
            // close connection only if it was created internally
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return gigeList;
    }

    /**
     * List of ip-interfaces
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public Map<String, IpInterface> getPortIPInterfaceDetails(GigePortInfo gport) throws ConnectException,
    																				 ConnectionFailedException,
    																				 CALException {
        Map<String, IpInterface> ipMap = new HashMap<String, IpInterface>();
        List<String> linklocalAddress = new ArrayList<String>();
        linklocalAddress.add("fe80");
        linklocalAddress.add("ffc0");
        linklocalAddress.add("ff00");

        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            
            Map<String, Property> properties = new HashMap<String, Property>();
            // Slot and port identify the GigE port whose associated interfaces are fetched.
            properties.put("SlotNumber", new Property("SlotNumber", "uint16", Integer.toString(gport.getSlotNumber())));
            properties.put("GigEPortNumber", new Property("GigEPortNumber", "uint16", Integer.toString(gport.getPortNumber())));
            
            List<Response> responses = conn.getAssociatedObjects("Obroren_SwitchGigEPort",
            												     properties,
            												     "IPInterface_In_Port",
            												     "Obroren_SwitchPortIPInterface");

            for (Response response : responses) {
                IpInterface ipInterface = DTOFactory.createSwitchPortIPInterface(response.getProperties());
                getIpInterfaceWithSubNetMask(ipInterface);
                String startText = "";
                // Only addresses longer than four characters are checked. The comparison is on the
                // first four characters, is case sensitive, and expects lower-case hex as the
                // switch returns it; "FE80::1" would not be filtered.
                if (ipInterface.getIpAddress() != null && ipInterface.getIpAddress().length()>4) {
                    startText = ipInterface.getIpAddress().substring(0,4);
                }
                // Entries whose address starts with one of the listed prefixes are left out of the
                // result.
                if (!linklocalAddress.contains(startText)) {
                	// The key is the address without its "/prefix", so two interfaces with the
                	// same address and different prefixes collide, and the later response replaces
                	// the earlier one.
                	ipMap.put(getIPAddress(ipInterface.getIpAddress()), ipInterface);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            // close connection only if it was created internally
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return ipMap;
    }
    
    /**
     * Gets the IPv4/ IPv6 address
     * @param ipAddress
     * @return
     */
    private String getIPAddress(String ipAddress) {
        if (null == ipAddress) {
            return null;
        }
        // Drops the "/prefix" part; an address without a slash is returned unchanged.
        String[] parts = ipAddress.split("/");
        return parts[0];
    }

    /**
     * Returns IPRoute properties
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public Map<String, IpRoute> getIPRouteDetails() throws ConnectException, ConnectionFailedException, CALException {
    	Map<String, IpRoute> iprMap = new HashMap<String, IpRoute>();
    	boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_IPRoute");
            for (Response response: responses) {
            	IpRoute ipRoute = DTOFactory.createIPRoute(response.getProperties());
            	String key = getIpRouteKey(ipRoute);
            	iprMap.put(key, ipRoute);
            }
            log.info("Route entries present in switch : getIPRouteDetails() - "+ iprMap.keySet());
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            // close connection only if it was created internally
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
		return iprMap;
	}

    /**
     * Returns the key for the IpRoute entry 
     * @param ipRoute
     * @return string
     */
 	private static String getIpRouteKey(IpRoute ipRoute){
		StringBuilder builder = new StringBuilder();
		Integer slotNumber = ipRoute.getSlotNumber(); 
		Integer portNumber = ipRoute.getPortNumber();
		String gateway = ipRoute.getGateway();
		Integer dpNumber = ipRoute.getDpNumber();
		log.debug("gateway address before formatting: {0}", gateway);


		// The gateway is normalised so that different textual forms of the same address give the
		// same key.
		gateway = IPAddressUtil.formatIpAddress(gateway);

		log.debug("gateway address after formatting: {0}", gateway);
		String subNetMask=null;
		Short gigePortType = ipRoute.getGigePortType();
		String ipRouteAddress = ipRoute.getIpAddress();
		// an address in CIDR format is split into address and netmask/prefix
		if(ipRouteAddress.contains("/")){
			if(IPAddressUtil.isIPv4CIDRAddress(ipRouteAddress)){
				String[] ipRouteAddrArray = ipRouteAddress.split("/");
				ipRouteAddress = ipRouteAddrArray[0];
				String ipRouteNetmask = ipRouteAddrArray[1];
				//get the subnetmask for ipv4
				subNetMask = getIPv4LocalNetMask(ipRouteAddress,ipRouteNetmask);
			}
		    else if (IPAddressUtil.isIPv6CIDRAddress(ipRouteAddress)){
		        String[] ipRouteAddrArray = ipRouteAddress.split("/");
		        ipRouteAddress = ipRouteAddrArray[0];
		        // For IPv6 the prefix length itself is the mask part of the key, and the address
		        // is normalised like the gateway.
		        subNetMask = ipRouteAddrArray[1];

		        log.debug("ipRouteAddress before formatting: {0}", ipRouteAddress);

		        ipRouteAddress = IPAddressUtil.formatIpAddress(ipRouteAddress);

		        log.debug("ipRouteAddress address after formatting: {0}", ipRouteAddress);
		    }
		}else{
		    // Without a slash the route's own netmask is used as it is, which may be null and then
		    // leaves the mask part out of the key.
		    subNetMask = ipRoute.getNetMask();
		}

		builder.append(slotNumber).append("-")
					   .append(portNumber).append("-")
					   .append(ipRouteAddress).append("-")
					   .append(gateway).append("-")
					   .append(dpNumber);
		if(subNetMask!=null){
			builder.append("-").append(subNetMask);
		}
		if(gigePortType!=null){
			builder.append("-").append(gigePortType);
		}
	  return builder.toString();
	}

	/**
	 * Gets the subnet mask for IPv4 input ipAddress
	 * @param ip
	 * @param netmaskPrefix
	 * @return string
	 */
	private static String getIPv4LocalNetMask(String ip, String netmaskPrefix) {

	  try{
	    int netPrefix = Integer.valueOf(netmaskPrefix);
	    int shiftby = 0x80000000;
	    for (int i = netPrefix-1; i>0; i--){
	        shiftby=(shiftby >> 1);
	    }
	    // Shifting 0x80000000 right is an arithmetic shift, so each step copies the sign bit and
	    // adds one more leading 1; after prefix-1 shifts the top prefix bits are set. For prefix
	    // 24, 23 shifts leave 0xFFFFFF00, printed as 255.255.255.0. For prefix 1 the loop does not
	    // run and the mask is 128.0.0.0.
	    return Integer.toString((shiftby >> 24)&255) + "." + Integer.toString((shiftby >> 16)&255) + "." + Integer.toString((shiftby >> 8)&255) + "." + Integer.toString(shiftby&255);
      }catch(Exception e){
        // A prefix that is not a number makes Integer.valueOf throw; it is logged here and the
        // method returns null, so the route key is built without a mask part.
        log.error("Error while construct SubnetMask for the IPAddress {0}, netPrefix {1}",ip,netmaskPrefix,e);
      }
      return null;
	}

    /**
     * Add the IP Interface to the interface object
     * @param ipInterface
     * @param isCreate
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void addIpInterfaces(String slotNumber, String portNumber, IpInterface ipInterface, boolean isCreate) throws ConnectException,
                                                                               ConnectionFailedException,
                                                                               CALException {
    	// This method and the other add, get and remove methods below use userConn directly, so
    	// they need a facade built with the Connection constructor.
    	Map<String, Property> properties = constructIpInterfaceProperties(slotNumber, portNumber, ipInterface, false);
    	//based on the flag, either createObject or setObject will be sent over CAL...
    	if(isCreate){
    		// isCreate chooses between creating a new interface object and changing an existing
    		// one under the same keys.
    		userConn.createObject("Obroren_SwitchPortIPInterface", properties);
    	}else{
    		userConn.setObject("Obroren_SwitchPortIPInterface", properties);
    	}       
    }
    
    /**
     * Add the skybolt IP Interface to the interface object
     * @param ipInterface
     * @param isCreate
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void addSkyboltIpInterfaces(String slotNumber, String portNumber, IpInterface ipInterface, String dpNumber, String vlanId, boolean isCreate) throws ConnectException,
                                                                               ConnectionFailedException,
                                                                               CALException {
    	Map<String, Property> properties = constructSkyBoltIpInterfaceProperties(slotNumber, portNumber, ipInterface, false, dpNumber, vlanId);
    	//based on the flag, either createObject or setObject will be sent over CAL...
    	if(isCreate){
    		userConn.createObject("Obroren_SwitchPortIPInterface", properties);
    	}else{
    		userConn.setObject("Obroren_SwitchPortIPInterface", properties);
    	}       
    }
    
    /**
     * Gets the ipInterface details configured on the switch
     * @param slotNumber
     * @param portNumber
     * @param ipInterface
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public IpInterface getIpInterface(String slotNumber, String portNumber, IpInterface ipInterface) throws ConnectException,
                                                                                               ConnectionFailedException,
                                                                                               CALException{
    	IpInterface switchIpInterface = null;
    	Map<String, Property> properties = constructIpInterfaceProperties(slotNumber, portNumber, ipInterface, false);
		Response ipInterfaceResponse = userConn.getObject("Obroren_SwitchPortIPInterface", properties);
		
		if(ipInterfaceResponse != null){
			switchIpInterface = DTOFactory.createSwitchPortIPInterface(ipInterfaceResponse.getProperties());
			getIpInterfaceWithSubNetMask(switchIpInterface);
		}
		return switchIpInterface;
	}
    
    /**
     * Gets the SkyBolt ipInterface details configured on the switch
     * @param slotNumber
     * @param portNumber
     * @param ipInterface
     * @return
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public IpInterface getSkyBoltIpInterface(String slotNumber, String portNumber, IpInterface ipInterface) throws ConnectException,
                                                                                               ConnectionFailedException,
                                                                                               CALException{
    	IpInterface switchIpInterface = null;
    	Map<String, Property> properties = constructSkyBoltIpInterfaceProperties(slotNumber, portNumber, ipInterface, false, String.valueOf(ipInterface.getDpNumber()), String.valueOf(ipInterface.getVlanId()));
		Response ipInterfaceResponse = userConn.getObject("Obroren_SwitchPortIPInterface", properties);
		
		if(ipInterfaceResponse != null){
			switchIpInterface = DTOFactory.createSwitchPortIPInterface(ipInterfaceResponse.getProperties());
			getIpInterfaceWithSubNetMask(switchIpInterface);
		}
		return switchIpInterface;
	}
    
    
    /**
     * Remove the SkyBolt IP Interface corresponding to the interface object
     * @param slotNumber
     * @param portNumber
     * @param ipInterface
     * @param dpNumber
     * @param vlanId
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void removeSkyboltIpInterfaces(String slotNumber, String portNumber, IpInterface ipInterface, String dpNumber, String vlanId) throws ConnectException,
                                                                                  ConnectionFailedException,
                                                                                  CALException {
    	Map<String, Property> properties = constructSkyBoltIpInterfaceProperties(slotNumber, portNumber, ipInterface, false, dpNumber, vlanId);
        userConn.deleteObject("Obroren_SwitchPortIPInterface", properties);
    }

    /**
     * Remove the IP Interface corresponding to the interface object
     * @param ipInterface
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void removeIpInterfaces(String slotNumber, String portNumber, IpInterface ipInterface) throws ConnectException,
                                                                           ConnectionFailedException,
                                                                           CALException {
        // Only the key properties are sent for a delete: slot, port, address and the port type if
        // set. Netmask and MTU are left out.
        Map<String, Property> properties = constructIpInterfaceProperties(slotNumber, portNumber, ipInterface, true);
        userConn.deleteObject("Obroren_SwitchPortIPInterface", properties);
    }
    
    /**
     * Remove the SkyBolt IP Interface corresponding to the interface object
     * @param ipInterface
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void removeSkyboltIpInterfaces(String slotNumber, String portNumber, IpInterface ipInterface) throws ConnectException,
                                                                           ConnectionFailedException,
                                                                           CALException {
        // The DP property is added after the shared keys so the delete targets the interface on
        // that DP.
        Map<String, Property> properties = constructIpInterfaceProperties(slotNumber, portNumber, ipInterface, true);
        properties.put("DP", new Property("DP",
                "uint16", String.valueOf(ipInterface.getDpNumber())));
        userConn.deleteObject("Obroren_SwitchPortIPInterface", properties);
    }

    /**
     * Add IPRoute entry to the IPRoute object
     * @param ipRoute
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public IpRoute addIpRoute(IpRoute ipRoute) throws ConnectException,
                                                    ConnectionFailedException,
                                                    CALException {
    	
    	Map<String, Property> properties = constructIpRouteProperties(ipRoute, false);
        userConn.createObject("Obroren_IPRoute", properties);
        String key = getIpRouteKey(ipRoute);
        log.info("Route added in switch : addIpRoute - {0}", key);

        // Each getIPRouteDetails call fetches the full route table again and opens and closes its
        // own connection if none was supplied. The route is read back to confirm the switch holds
        // an entry under the same key.
        if (getIPRouteDetails().get(key) == null) {
            throw new CALException(MessageFormat.format("Unable to retrieve created IPRoute information for key {0}", key));
        }

        return getIPRouteDetails().get(key);
    }
    
    /**
     * Add SkyBolt IPRoute entry to the IPRoute object
     * @param ipRoute
     * @param dpNumber
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public IpRoute addSkyboltIpRoute(IpRoute ipRoute, int dpNumber) throws ConnectException,
                                                    ConnectionFailedException,
                                                    CALException {
    	
    	Map<String, Property> properties = constructIpRouteProperties(ipRoute, false);
        // DP is added after the shared properties; it is not part of the lookup key, so the
        // read-back matches on the other fields.
        properties.put("DP", new Property("DP",
                "uint16", String.valueOf(dpNumber)));

        userConn.createObject("Obroren_IPRoute", properties);
        String key = getIpRouteKey(ipRoute);
        log.info("Route added in switch : addIpRoute for skybolt - {0}", key);

        if (getIPRouteDetails().get(key) == null) {
            throw new CALException(MessageFormat.format("Unable to retrieve created skybolt IPRoute information for key {0}", key));
        }

        return getIPRouteDetails().get(key.toString());
    }
    
    /**
     * Removes the IPRoute entry to the IPRoute object
     * @param ipRoute
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void removeIpRoute(IpRoute ipRoute) throws ConnectException,
                                                    ConnectionFailedException,
                                                    CALException {
    	
    	// For a delete, Metric and Flag are left out. Netmask and gateway stay, because they help
    	// identify the route.
    	Map<String, Property> properties = constructIpRouteProperties(ipRoute, true);
        userConn.deleteObject("Obroren_IPRoute", properties);
    }

    /**
     * Removes the IPRoute entry to the IPRoute object for SkyBolt
     * @param ipRoute
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
	public void removeSkyBoltIpRoute(IpRoute ipRoute) throws ConnectException, ConnectionFailedException, CALException {

		Map<String, Property> properties = constructIpRouteProperties(ipRoute, true);
		properties.put("DP", new Property("DP","uint16", String.valueOf(ipRoute.getDpNumber())));

		userConn.deleteObject("Obroren_IPRoute", properties);

	}
	
    /**
     * Return the connection object 
     * @return
     * @throws ConnectionFailedException
     * @throws CALException
     * @throws ConnectException
     */
    private Connection getConnection() throws ConnectionFailedException, CALException, ConnectException{
    	boolean isConnSupplied = (userConn != null);
        return (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
    }
    
    /**
     * Add the skybolt ip interface property to the Map object
     * @param slotNumber
     * @param portNumber
     * @param ipInterface
     * @param onlyKeys
     * @return Map with all the input properties
     */
    private Map<String, Property> constructSkyBoltIpInterfaceProperties(String slotNumber, String portNumber,
																IpInterface ipInterface, boolean onlyKeys, String dpNumber, String vlanId){
    	
        // SkyBolt interfaces never send GigEPortType, even when the interface object has one. DP
        // and Vlan are sent instead, as given by the caller.
        Map<String, Property> properties = constructIpInterfaceProperties(slotNumber, portNumber, ipInterface, onlyKeys);
        if (properties.get("GigEPortType") != null)
            properties.remove("GigEPortType");
        properties.put("DP", new Property("DP","uint16", dpNumber));
        properties.put("Vlan", new Property("Vlan","uint16", vlanId));

    	return properties;
    }
    
    /**
     * Add the ip interface property to the Map object
     * @param slotNumber
     * @param portNumber
     * @param ipInterface
     * @param onlyKeys
     * @return Map with all the input properties
     */
    private Map<String, Property> constructIpInterfaceProperties(String slotNumber, String portNumber,
																IpInterface ipInterface, boolean onlyKeys){
    	Map<String, Property> properties = new HashMap<String, Property>();
        properties.put("SlotNumber", new Property("SlotNumber",
                "uint16", slotNumber));
        properties.put("GigEPortNumber", new Property("GigEPortNumber",
                "uint16", portNumber));
        properties.put("IPAddress", new Property("IPAddress",
                "string", ipInterface.getIpAddress()));
        
        if (!onlyKeys) {
            if(ipInterface.getNetMask() != null)
                properties.put("NetMask", new Property("NetMask",
                    "string", ipInterface.getNetMask()));
            properties.put("MTUSize", new Property("MTUSize",
                    "uint16", Integer.toString(ipInterface.getMtuSize())));
        }
        // The port type is sent even when onlyKeys is true, because it is part of the lookup.
        if (ipInterface.getGigePortType() != null)
            properties.put("GigEPortType", new Property("GigEPortType",
                "uint16", ipInterface.getGigePortType().toString()));

    	return properties;
    }
    
    /**
     * Add the ip route property to the Map object
     * @param ipRoute
     * @param onlyKeys
     * @return Map with all the input properties
     */
    private Map<String, Property> constructIpRouteProperties(IpRoute ipRoute, boolean onlyKeys ){
    	Map<String, Property> properties = new HashMap<String, Property>();
        properties.put("SlotNumber", new Property("SlotNumber",
                "uint16", Integer.toString(ipRoute.getSlotNumber())));
        properties.put("GigEPortNumber", new Property("GigEPortNumber",
                "uint16", Integer.toString(ipRoute.getPortNumber())));
        properties.put("IPAddress", new Property("IPAddress",
                "string", ipRoute.getIpAddress()));
        
        
        // A null netmask is left out rather than sent as an empty value.
        if(ipRoute.getNetMask() != null)
            properties.put("NetMask", new Property("NetMask",
                    "string", ipRoute.getNetMask()));

        properties.put("Gateway", new Property("Gateway",
                "string", ipRoute.getGateway()));
        
        if (!onlyKeys) {
            properties.put("Metric", new Property("Metric",
                    "uint16", Integer.toString(ipRoute.getMetric())));
            properties.put("Flag", new Property("Flag",
                    "uint16", Integer.toString(ipRoute.getFlag())));
        }
        
        if (ipRoute.getGigePortType() != null)
            properties.put("GigEPortType", new Property("GigEPortType",
                "uint16", ipRoute.getGigePortType().toString()));
        
        return properties;
    }
    
    /**
     * Fills in the subnet mask of the ip Interface from the prefix of its address
     * when the switch reports no netmask or a default one
     * @param ipInterface
     * @return ipInterface object
     */
    private static IpInterface getIpInterfaceWithSubNetMask(IpInterface ipInterface) {
    	if(ipInterface.getIpAddress() != null) {
    		// The mask is filled in only when the switch reported none, an empty one, or the
    		// all-zero default for IPv4 or IPv6. A mask the switch did report is never
    		// overwritten. The object passed in is changed in place, so callers can ignore the
    		// return value.
    		if(ipInterface.getNetMask() == null || ipInterface.getNetMask().equals("")
    				|| IPv4_INTERFACE_DEFAULT_FROM_SWITCH.equals(ipInterface.getNetMask().trim())
    				|| IPv6_INTERFACE_DEFAULT_FROM_SWITCH.equals(ipInterface.getNetMask().trim())){
    			int ipaddressType = getIpAddressType(ipInterface.getIpAddress());
    			// Nothing can be derived without a "/prefix" on the address, so the mask stays as
    			// the switch sent it.
    			if (isNetMaskIncluded(ipInterface.getIpAddress())) {
    				if (ipaddressType == IP_ADDRESS_TYPE_IPV4) {
    					ipInterface.setNetMask(getSubnetMask(ipInterface.getIpAddress()));
    				} else if (ipaddressType == IP_ADDRESS_TYPE_IPV6) {
    					// For IPv6 the netmask field holds the prefix length as text, for example
    					// "64", not a dotted mask.
    					ipInterface.setNetMask(String.valueOf(getPrefix(ipInterface.getIpAddress())));
    				}
    			}
    		}
    	}

    	return ipInterface;
    }

    /**
     * Check if net mask is included in the ip address
     * @param ipAddress
     * @return true if netmask is included else false
     */
    public static boolean isNetMaskIncluded(String ipAddress) {
        if ( null == ipAddress) {
            return false;
        }
        String []parts = ipAddress.split("/");
        // True only for exactly one slash; "a/b/c" splits into three parts and counts as having no
        // mask.
        if(parts.length == 2){
             return true;
        }
        return false;
    }

    /**
     * Get the subnet mask from ipAddress
     * @param ipAddress
     * @return subnetMask for the input ipAddress
     */
    public static String getSubnetMask(String ipAddress) {
        if ( null == ipAddress) {
            return null;
        }

        String []parts = ipAddress.split("/");
        String ip = parts[0];
        int prefix;

        if (parts.length < 2) {
            prefix = 0;
        } else {
            // A prefix part that is not a number throws NumberFormatException to the caller; it is
            // not caught here.
            prefix = Integer.parseInt(parts[1]);
        }

        int mask = 0xffffffff << (32 - prefix);
        int value = mask;
        // The bytes are laid out most significant first, which is the network order
        // InetAddress.getByAddress expects for a 4-byte IPv4 address.
        byte[] bytes = new byte[]{
            (byte)(value >>> 24), (byte)(value >> 16 & 0xff), (byte)(value >> 8 & 0xff), (byte)(value & 0xff) 
        };   

        InetAddress netAddr = null;
        try {
            netAddr = InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            log.info("Error in getSubnetMask" + e);
            return null;
        }


        return netAddr.getHostAddress();
    }

    /**
     * Get the prefix length from ipAddress
     * @param ipAddress
     * @return prefix length for the input ipAddress
     */
    public static int getPrefix(String ipAddress) {
        if ( null == ipAddress) {
            return 0;
        }

        String []parts = ipAddress.split("/");
        int prefix;

        if (parts.length < 2) {
            prefix = 0;
        } else {
            // A prefix part that is not a number throws NumberFormatException to the caller. An
            // address with no slash yields 0.
            prefix = Integer.parseInt(parts[1]);
        }

        return prefix;
    }

    public static int getIpAddressType(String ipAddress) {
        if(null == ipAddress) {
            return INVALID;
        }
        String parts[] = ipAddress.split("/");
        String ip = parts[0];

        if(IPAddressUtil.isIPv4LiteralAddress(ip)) {
            return IP_ADDRESS_TYPE_IPV4;
        } else if (IPAddressUtil.isIPv6LiteralAddress(ip)) {
            return IP_ADDRESS_TYPE_IPV6;
        }

        return INVALID;
    } 
}
