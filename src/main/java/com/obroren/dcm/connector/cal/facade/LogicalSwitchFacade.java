/*
 * Wraps device operations on logical switches (partitions), switch and chassis settings, blades
 * and FC, GigE and CEE ports as calls on a CAL Connection, mostly one object class per method,
 * using property maps keyed by attribute name. Each instance works in one of two modes: with a
 * supplied Connection it is reused and never closed here, and with only address and credentials
 * every method opens its own connection via CALConnector and closes it in finally. Most write
 * methods turn IllegalDataException and other unexpected exceptions into CALException and let
 * ConnectException and ConnectionFailedException through unchanged. Virtual fabric context set on
 * a supplied connection stays set after a method returns and affects later calls.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.common.util.PortType;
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
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.domain.model.others.UnmanagedSwitchPort;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no per-call state beyond the three fields, so one instance can serve many calls; which of
 * them is non-null decides whether each method reuses a connection or opens a fresh one.
 */
public class LogicalSwitchFacade {
    private static final Logger log = LoggerFactory.getLogger(LogicalSwitchFacade.class);
    /**
     * When non-null, every method uses this connection and leaves it open; changeVFContext,
     * getManageableVfIds, renewConnectionAttributes and closeConnectionForcefully use it directly
     * and so need it set.
     */
    private Connection userConn = null;
    /**
     * Target device for per-call connections; used only while userConn is null, and also printed
     * in the getFullPartitionPorts, getFullPorts and getAuthMode error logs.
     */
    private String address      = null;
    /**
     * Passed with address to CALConnector.getConnection each time a per-call connection is opened.
     */
    private LoginCredentials credentials = null;

    /**
     * Builds a facade in supplied-connection mode; the caller owns the connection and must close
     * it, since no method here calls close on it.
     */
    public LogicalSwitchFacade(Connection userConn) {
        if (userConn == null) {
            throw new IllegalArgumentException("userConn is null");
        } else {
            this.userConn = userConn;
        }
    }

    /**
     * Builds a facade in per-call mode, where userConn stays null and each operation logs in
     * again; setConnection can later switch the instance to supplied-connection mode.
     */
    public LogicalSwitchFacade(String address, LoginCredentials credentials) {
        if (address == null) {
            throw new IllegalArgumentException("address is null");
        }
        // Credentials must be non-null; only username and password are checked here, and null in
        // either is rejected before anything is stored.
        if (credentials.getUsername() == null) {
            throw new IllegalArgumentException("username can't be null");
        }
        if (credentials.getPassword() == null) {
            throw new IllegalArgumentException("password can't be null");
        }

        this.address = address;
        this.credentials = credentials;
    }

    /**
     * Switches this instance to the given connection, so every later call reuses it instead of
     * opening a new one; null is rejected so the mode cannot be switched back this way.
     */
    public void setConnection(Connection userConn) {
        if (userConn == null) {
            throw new IllegalArgumentException("userConn is null");
        } else {
            this.userConn = userConn;
        }
    } 	
    
    /**
     * Sets the virtual fabric context to vfId, then writes all PAD property maps to
     * Obroren_LogicalSwitch in one setObject call and returns the device responses; only
     * IllegalDataException is translated, other exceptions pass through as thrown.
     */
    public List<Response> updatePADModeConfiguration(List<Map<String, Property>> padProperties, int vfId)
            throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        // Captured once so the finally block closes only a connection this call opened itself.
        boolean isConnSupplied = (userConn != null);
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            // Must run before setObject so the write targets fabric vfId; on a supplied connection
            // this context remains set after the call.
            conn.setVFContext(vfId);
            log.debug("Going to make CAL call ");
            return conn.setObject("Obroren_LogicalSwitch", padProperties);
        }  catch (IllegalDataException ide) {
            log.error("Exception occured while updating PAD configuration {0} ",ide.toString());
            throw new CALException(ide.getMessage(), ide);
        } finally {
            // Per-call connections are closed even when setObject throws; the null check covers
            // failure inside getConnection, where conn was never assigned.
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Create a new partition/switch in 'address' device.
     * 
     * @param lsProperties  attributes for 'logicalSwitch.'
     * @see CALConnector#getConnection
     * @see Connection#createObject
     * @throws ConnectException if the connection is not reachable
     * @throws CALException if any provided params are invalid
     */
    public String createPartition(Map<String, Property> lsProperties)
                            throws ConnectException, ConnectionFailedException, CALException {
        // Returns the Name property of the created Obroren_LogicalSwitch; FabricID must hold a
        // positive integer, checked before anything is sent to the device.
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            // A missing FabricID entry gives NullPointerException and non-numeric text gives
            // NumberFormatException; both reach the generic catch below and leave as CALException,
            // e.g. "abc" becomes a CALException with the NumberFormatException as cause.
            int fabricId = Integer.valueOf(lsProperties.get("FabricID").getValue());
            // Zero or negative, e.g. "0", skips createObject and throws CALException; that throw
            // is inside the try, so the CALException catch below logs it and rethrows it
            // unchanged.
            if (fabricId > 0) {
                Response response = conn.createObject("Obroren_LogicalSwitch", lsProperties, 0);
                log.debug("Create partition with virtual fabric id {0}", fabricId);
                // Reads the Name attribute from the created object's properties in the device
                // response.
                return CALUtil.getPropertyStringValue(response.getProperties(), "Name");
            } else {
                throw new CALException("Couldn't find virtual fabric id associated with partition");
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            // Logs the device error responses carried by the exception, then rethrows the same
            // exception so callers see the original error list.
            log.error("CAL Error Response while \n{0}",e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            // Anything else unexpected, such as the runtime parse failures above, is wrapped so
            // callers only need to handle the three declared exception types.
            throw new CALException(e.getMessage(), e);
        }  finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }
    
    /**
     * Deletes every partition in the list with one deleteObject call and returns its responses;
     * all FabricID values are checked first, so one bad entry aborts the whole batch before any
     * delete is sent.
     */
    public List<Response> deletePartition(List<Map<String, Property>> deleteLsPropertiesList)
                            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        List<Response> responses;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            // Validation pass only: a FabricID of 0 or less, e.g. "-1", throws CALException,
            // caught and logged below; an empty list passes straight through to deleteObject.
            for (Map<String, Property> deleteLsProperties : deleteLsPropertiesList) {
                int fabricId = Integer.valueOf(deleteLsProperties.get("FabricID").getValue());
                if (fabricId > 0) {
                    log.debug("Delete partition with virtual fabric id {0}", fabricId);
                } else {
                    throw new CALException("Couldn't find virtual fabric id associated with partition");
                }
            }
            // The null and true arguments are passed through as given; their meaning is defined by
            // Connection.deleteObject.
            responses = conn.deleteObject("Obroren_LogicalSwitch", deleteLsPropertiesList, null, true);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while deleting switch \n{0}", e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            // Unlike most methods, isClosed is also checked, so a per-call connection already
            // closed during deleteObject is not closed a second time.
            if (!isConnSupplied && conn != null && !conn.isClosed()) {
                conn.close();
            }
        }

        return responses;
    }

    public void updatePartition(Map<String, Property> lsProperties)
            throws ConnectException, ConnectionFailedException, CALException {
         //TODO : perform update partition alias operation.
    }
    
    /**
     * Changes the fabric context of the supplied connection only; it assumes userConn was set, and
     * the new context applies to every later call made through this facade.
     */
    public void changeVFContext(int vfId)
            throws ConnectException, ConnectionFailedException, CALException {
        userConn.setVFContext(vfId);
    }    
    
    /**
     * Reads the fabric ids from the supplied connection's session; it assumes userConn was set and
     * makes no device call here.
     */
    public Set<Integer> getManageableVfIds()
            throws ConnectException, ConnectionFailedException, CALException {
       return userConn.getSession().getManageableVfIds(); 
    }

    /**
     * Writes chassis attributes with one setObject call on Obroren_Chassis; nothing is returned,
     * and failures arrive as the three declared exception types.
     */
    public void setChassisProperties(Map<String, Property> chassisProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_Chassis", chassisProperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }
    
    /**
     * Converts already-fetched responses into VirtualSwitch objects in order, one per response,
     * using DTOFactory; no connection is used, and an empty list gives an empty result.
     */
    public List<VirtualSwitch> getVirtualSwitches(List<Response> responses)
            throws ConnectException, ConnectionFailedException, CALException {
        List<VirtualSwitch> vsList = new ArrayList<VirtualSwitch>();
        for (Response response : responses) {
            vsList.add(DTOFactory.createVirtualSwitch(response.getProperties()));
        }
        return vsList;
    }
    
    
    /**
     * Builds one VirtualSwitch straight from a property map through DTOFactory without contacting
     * the device.
     */
    public VirtualSwitch getVirtualSwitch(Map<String, Property> lsProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        return 
               DTOFactory.createVirtualSwitch(lsProperties);
    }
    
    /**
     * Enumerates every Obroren_LogicalSwitch on the device and converts each into a VirtualSwitch;
     * exceptions from the connection pass through untranslated.
     */
    public List<VirtualSwitch> getVirtualSwitches()
            throws ConnectException, ConnectionFailedException, CALException {
        List<VirtualSwitch> vsList = new ArrayList<VirtualSwitch>();
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            // When no connection was supplied, the new connection is held only in the local conn
            // and closed in finally, so userConn stays null and each call opens its own.
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> reponses = conn.getObjects("Obroren_LogicalSwitch");
            for (Response response : reponses) {
                vsList.add(DTOFactory.createVirtualSwitch(response.getProperties()));
            }
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return vsList;
    }    
    
    /**
     * Fetches all virtual switches and returns the first whose fabric id matches vfId, or null if
     * none matches; each call enumerates the device again.
     */
    public VirtualSwitch getVirtualSwitch(int vfId)
            throws ConnectException, ConnectionFailedException, CALException {
        
        List<VirtualSwitch> vsList = this.getVirtualSwitches();
        for (VirtualSwitch vs : vsList) {
            // Compares the short value of the fabric id, e.g. a fabric id of 128 matches vfId 128.
            if(vs.getVirtualFabricId().shortValue() == vfId)
                return vs;
        }
        return null;
    }

    /**
     * Returns the FabricID of the first logical switch flagged IsDefaultSwitch, checking them in
     * the order getObjects returns them.
     */
    public int getDefaultSwitchId()
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> reponses = conn.getObjects("Obroren_LogicalSwitch");
            for (Response response : reponses) {
                Map<String, Property> lsProperties = response.getProperties();
                boolean isDefaultSwitch = CALUtil.getPropertyBooleanValue(lsProperties, "IsDefaultSwitch");
                if (isDefaultSwitch) {
                    return CALUtil.getPropertyIntValue(lsProperties, "FabricID");
                }
            }
            // No logical switch had the flag set, so -1 signals that none was found; callers must
            // test for it before using the id.
            return -1;
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }    
    
    /**
     * Returns the raw property map of every logical switch, one map per response, for callers such
     * as main that pass them back into other methods here as key properties.
     */
    public List<Map<String, Property>> getPartitionProperties()
                            throws ConnectException, ConnectionFailedException, CALException {
        List<Map<String, Property>> partitionProperties = new ArrayList<Map<String, Property>>();
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_LogicalSwitch");
            for (Response response : responses) {
                partitionProperties.add(response.getProperties());
            }
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return partitionProperties;
    }

    /**
     * Converts each member property map from getPartitionPortProperties into an
     * UnmanagedSwitchPort, so its fabric context change and FabricID check apply here too.
     */
    public List<UnmanagedSwitchPort> getPartitionPorts(Map<String, Property> lsProperties, boolean is63AndAbove)
            throws ConnectException, ConnectionFailedException, CALException {
        List<UnmanagedSwitchPort> portList = new ArrayList<UnmanagedSwitchPort>();
        List<Map<String, Property>> portPropertyList = getPartitionPortProperties(lsProperties, is63AndAbove);
        // getPartitionPortProperties starts from an empty list, so this guard only matters if that
        // changes; with no members the result is empty.
        if(portPropertyList != null){
            for (Map<String, Property> portProperties : portPropertyList) {
                portList.add(DTOFactory.createUnmanagedSwitchPort(portProperties));
            }
        }
        return portList;
    }

    /**
     * Collects member ports of one partition as property maps: first its Obroren_LSMember objects,
     * then, when is63AndAbove is false, its GigE ports rebuilt into the same map shape so callers
     * treat both kinds alike.
     */
    public List<Map<String, Property>> getPartitionPortProperties(Map<String, Property> lsProperties, boolean is63AndAbove)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        List<Map<String, Property>> portPropertyList = new ArrayList<Map<String, Property>>();
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            // No catch block here, so a missing FabricID or non-numeric value leaves this method
            // as an unchecked exception rather than CALException.
            int fabricId = Integer.valueOf(lsProperties.get("FabricID").getValue());
            if (fabricId > 0) {
                // Switches the connection to the partition's fabric before the member query; on a
                // supplied connection this context stays after return.
                conn.setVFContext(fabricId);
                log.debug("getPartitionPortProperties for virtual fabric id {0}", fabricId);
            } else {
                throw new CALException("Couldn't find virtual fabric id associated with partition");
            }
            // Follows the Members association from the logical switch to its Obroren_LSMember
            // objects; each response holds a member valuemap that carries the slot and port.
            List<Response> responses = conn.getAssociatedObjects("Obroren_LogicalSwitch", lsProperties, "Members", "Obroren_LSMember");
            for (Response response : responses) {
                // Starts empty so a member without a Slot/Port entry fails the length check below
                // and is skipped.
                String location = "";
                List<NameValue> nameValueList = response.getProperties().get("member").getNameValues();
                for (NameValue nameValuePair : nameValueList) {
                    // Matches the name ignoring case and keeps scanning, so if several entries
                    // match, the last one wins.
                    if (nameValuePair.getName().equalsIgnoreCase("Slot/Port"))
                        location = nameValuePair.getValue();
                }
                Short portNumber = -1;
                Integer slotNumber = -1;
                if (null != location) {
                    // "3/12" splits into ["3", "12"], giving slot 3 and port 12; "" splits into
                    // [""], length 1, so both stay -1.
                    String[] strArr = location.split("/");
                    if (strArr.length >= 2) {
                        portNumber = new Short(strArr[1]);
                        slotNumber = new Integer(strArr[0]);
                    }
                }
                // Keeps only members whose slot and port were both parsed; a non-numeric part such
                // as "3/x" throws NumberFormatException from the Short constructor instead of
                // being skipped.
                if (portNumber != -1 && slotNumber != -1) {
                    portPropertyList.add(response.getProperties());
                }
            }
            // Empties the member response list before the variable is reused for the GigE query
            // below.
            responses.clear();

            // For is63AndAbove false, GigE ports are gathered separately and appended after the
            // LSMember entries; the fabric check repeats the earlier one and cannot fail here
            // because a non-positive id already threw above.
            if (!is63AndAbove) {
                if (fabricId > 0) {
                    conn.setVFContext(fabricId);
                    log.debug("getPartitionPortProperties for virtual fabric id {0}", fabricId);
                } else {
                    throw new CALException("Couldn't find virtual fabric id associated with partition");
                }
                // Fetches Obroren_SwitchGigEPort objects using the partition properties as the
                // key, in the fabric context just set.
                responses = conn.getObjects("Obroren_SwitchGigEPort", lsProperties);
                log.debug("Retrieved {0} GigE ports for FID {1}", responses.size(), lsProperties.get("FabricID").getValue());
                for (Response response : responses) {
                    UnmanagedSwitchPort port = DTOFactory.createFullUnmanagedSwitchGigePort(response.getProperties());
                    Map<String, Property> portPropertyMap = new HashMap<>();
                    PortType portType = PortType.getPortType(port.getType());
                    // PortType maps the DTO's type; a GigE port becomes member type "GEPort", any
                    // other type is recorded as "FCPort".
                    String lsMemberType = portType.isGigePort() ? "GEPort" : "FCPort";
                    Property type = new Property("type", "string", lsMemberType);
                    portPropertyMap.put("type", type);
                    List<NameValue> nameValueList = new ArrayList<>();
                    NameValue memberNameValue = new NameValue();

                    memberNameValue.setName("Slot/Port");
                    String slotNumber = Integer.toString(port.getSlotNumber());
                    String portNumber = Short.toString(port.getPortNumber());
                    // Rebuilds the same "slot/port" text the LSMember path parses, e.g. slot 2 and
                    // port 5 give "2/5", so both kinds of entry share one shape.
                    memberNameValue.setValue(slotNumber + "/" + portNumber);
                    nameValueList.add(memberNameValue);
                    // Wrapped as a valuemap property named member, matching the member property
                    // read from Obroren_LSMember responses above.
                    Property member = new Property("member", "valuemap", nameValueList, true);

                    portPropertyMap.put("member", member);

                    // Drops ports whose DTO reports -1 for slot or port, mirroring the -1 filter
                    // applied to LSMember entries.
                    if (port.getPortNumber() != -1 && port.getSlotNumber() != -1) {
                        portPropertyList.add(portPropertyMap);
                    }
                }
            }

        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return portPropertyList;
    }

    /**
     * Enumerates every Obroren_SwitchFCPort visible on the connection and builds a full FC port
     * DTO for each.
     */
    public List<UnmanagedSwitchPort> getAllPartitionPorts(Map<String, Property> lsProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        List<Response> responses = null;
        List<UnmanagedSwitchPort> portList = new ArrayList<UnmanagedSwitchPort>();
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.getObjects("Obroren_SwitchFCPort");
            for (Response response : responses) {
                UnmanagedSwitchPort port = DTOFactory.createFullUnmanagedSwitchFCPort(response.getProperties());
                // DTOFactory can return null for a response it cannot map; such entries are
                // skipped rather than added.
                if (port == null)
                    continue;
                portList.add(port);
            }
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return portList;
    }
    
    /**
     * Returns the FC ports linked to the switch through the Port_In_Switch association, plus, when
     * isAMPSwitch is false, every GigE port on the connection; any exception is logged with
     * context and rethrown unchanged.
     */
    public List<UnmanagedSwitchPort> getFullPartitionPorts(Map<String, Property> lsProperties, boolean isAMPSwitch)
            throws ConnectException, ConnectionFailedException, CALException,Exception {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        List<Response> responses = null;
        List<UnmanagedSwitchPort> portList = new ArrayList<UnmanagedSwitchPort>();
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            // FC ports come from the association, so only ports bound to the switch named by
            // lsProperties are included.
            responses = conn.getAssociatedObjects("Obroren_Switch", lsProperties, "Port_In_Switch", "Obroren_SwitchFCPort");
            for (Response response : responses) {
                UnmanagedSwitchPort port = DTOFactory.createFullUnmanagedSwitchFCPort(response.getProperties());
                if (port == null)
                    continue;
                portList.add(port);
            }
            // GigE DTOs are added without a null check, unlike the FC loop above.
            if(!isAMPSwitch) {
                responses.clear();
                responses = conn.getObjects("Obroren_SwitchGigEPort");
                for (Response response : responses) {
                    UnmanagedSwitchPort port = DTOFactory.createFullUnmanagedSwitchGigePort(response.getProperties());
                    portList.add(port);
                }

            }
        } catch (Exception e) {
        	// responses is still null if the failure happened before the first query returned, so
        	// the log then shows no response.
        	String msgTemplate = "Exception in getFullPartitionPorts for switch {0}, lsProp:{1}. Response:{2} ";
        	log.error(msgTemplate, address, lsProperties, responses);
			throw e;
		}
          finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return portList;
    } 
    
    /**
     * Returns the raw Port_In_Switch FC port responses for the switch in lsProperties with no DTO
     * conversion; failures are logged with the getFullPartitionPorts message text and rethrown
     * unchanged.
     */
    public List<Response> getFullPorts(Map<String, Property> lsProperties)
            throws ConnectException, ConnectionFailedException, CALException,Exception {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        List<Response> responses = null;
        List<Response> portList = new ArrayList<Response>();
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.getAssociatedObjects("Obroren_Switch", lsProperties, "Port_In_Switch", "Obroren_SwitchFCPort");

        } catch (Exception e) {
        	String msgTemplate = "Exception in getFullPartitionPorts for switch {0}, lsProp:{1}. Response:{2} ";
        	log.error(msgTemplate, address, lsProperties, responses);
			throw e;
		}
          finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return responses;
    }
    
    /**
     * Reads the SwitchAuthPolicy string from the Obroren_AuthPolicy object keyed by lsProperties;
     * failures are logged with address and inputs and rethrown unchanged.
     */
    public String getAuthMode(Map<String, Property> lsProperties)
        throws ConnectException, ConnectionFailedException, CALException,Exception {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        Response responses = null;
        List<Response> portList = new ArrayList<Response>();
        String authMode = "";
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.getObject("Obroren_AuthPolicy", lsProperties);
            Map<String, Property> bladeProperties = responses.getProperties();
            authMode = CALUtil.getPropertyStringValue(bladeProperties, "SwitchAuthPolicy");

        } catch (Exception e) {
            String msgTemplate = "Exception in getAuthMode for switch {0}, lsProp:{1}. Response:{2} ";
            log.error(msgTemplate, address, lsProperties, responses);
            throw e;
        }
          finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return authMode;
    }

    /**
     * Maps each blade's SlotNumber to its ID by enumerating every Obroren_Blade object; no blades
     * gives an empty map.
     */
    public Map<Integer, Integer> getBladeTypes()
        throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        List<Response> responses = null;
        Map<Integer, Integer> bladeTypeMap = new HashMap<>();
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.getObjects("Obroren_Blade");
            for (Response response : responses) {
                Map<String, Property> bladeProperties = response.getProperties();
                int slotNumber = CALUtil.getPropertyIntValue(bladeProperties, "SlotNumber");
                int id = CALUtil.getPropertyIntValue(bladeProperties, "ID");
                // Two blades reporting the same slot leave only the later ID, since put replaces
                // the earlier entry.
                bladeTypeMap.put(slotNumber, id);
            }

        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return bladeTypeMap;
    }

    /**
     * Writes the given properties to Obroren_Switch with one setObject call; the state change is
     * whatever those properties contain.
     */
    public void enableLogicalSwitchState(Map<String, Property> lsProperties)
        throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_Switch", lsProperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }

    
    /**
     * Returns the Obroren_Switch properties for the given key, or the first error response's
     * properties when the device reports an error that carries responses.
     */
    public Map<String, Property> getSwitchProperties(Map<String, Property> switchKeyProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        Map<String, Property> partitionProperties = null;
        Response response = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            response = conn.getObject("Obroren_Switch", switchKeyProperties);
        } catch (CALException e) {
            // Fall back to the first error response, if any
            log.warn("CAL Error in getSwitchProperties Response {0}",e.getErrorResponseList());
            // With no error responses there is nothing to fall back on, so the failure is rethrown
            // wrapped in a new CALException.
            if(e.getErrorResponseList() == null || e.getErrorResponseList().isEmpty()) {
                throw new CALException(e);
            } else {
                // Uses the first error response as the result, e.g. with two error responses only
                // element 0 is read, so callers may receive error properties instead of switch
                // attributes.
                response = e.getErrorResponseList().get(0);
            }
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        // Null only if the device returned no response object; then the method returns null
        // instead of a map.
        if (response != null)
            partitionProperties = response.getProperties();
        return partitionProperties;
    }
    
    /**
     * Writes switch-level properties to Obroren_Switch; device errors are logged with their error
     * list and rethrown as they are.
     */
    public void setSwitchProperties(Map<String, Property> vfProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_Switch", vfProperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response updating switch properties \n{0}",e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }
    
    /**
     * Writes logical-switch properties to Obroren_LogicalSwitch in one setObject call, logging
     * device errors before rethrowing them.
     */
    public void setVirtualSwitchProperties(Map<String, Property> vsProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_LogicalSwitch", vsProperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while setting switch properties \n{0}",e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }     
    
    /**
     * Renames the Obroren_LogicalSwitch using the given properties, then force-closes the
     * connection, whether or not it was supplied.
     */
    public void changeVfId(Map<String, Property> vfIdProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.renameObject("Obroren_LogicalSwitch", vfIdProperties);
            // Runs only when renameObject returned normally; a supplied userConn is closed too, so
            // later calls through this facade use that closed connection unless setConnection
            // supplies another.
            conn.closeForcefully();
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            // isClosed keeps finally from closing a per-call connection that closeForcefully
            // already shut.
            if (!isConnSupplied && conn != null && !conn.isClosed()) {
                conn.close();
            }
        }
    }    
    
    /**
     * Adds ports to a partition by creating Obroren_LSMember objects through the Members
     * association; FabricID must be a positive integer, else CALException is thrown, logged and
     * rethrown.
     */
    public void addPartitionPorts(Map<String, Property> lsProperties, List<Map<String, Property>> portProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            int fabricId = Integer.valueOf(lsProperties.get("FabricID").getValue());
            if (fabricId > 0) {
                // createMultiAssociatedObjects takes a list of association names, so the single
                // Members name is wrapped in one.
                List<String> assocNameList = new ArrayList<String>();
                assocNameList.add("Members");
                // One call creates a member object for each port map in portProperties under the
                // logical switch identified by lsProperties.
                conn.createMultiAssociatedObjects("Obroren_LogicalSwitch", lsProperties, assocNameList, portProperties, "Obroren_LSMember", 0);
            } else {
                throw new CALException("Couldn't find virtual fabric id associated with partition");
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while adding ports", e);
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }

    /**
     * Synchronous single-port write to Obroren_SwitchFCPort; the list overload further down sends
     * the async form and returns responses.
     */
    public void enablePartitionPorts(Map<String, Property> portEnablePorperties)
                throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_SwitchFCPort", portEnablePorperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while enabling ports \n{0}",e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }    
    
    /**
     * Unbinding is a plain setObject on Obroren_SwitchFCPort, so the map's properties decide what
     * changes; the log text reused here mentions enabling.
     */
    public void unBindPartitionPorts(Map<String, Property> portUnBindPorperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_SwitchFCPort", portUnBindPorperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while enabling ports \n{0}",e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }


    /**
     * Sends the whole list of per-port maps to Obroren_SwitchFCPort in one synchronous setObject
     * call.
     */
    public void disableQoS(List<Map<String, Property>> portDisableQoSPorperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_SwitchFCPort", portDisableQoSPorperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while disabling QoS on ports \n{0}",e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }    
    
    /**
     * Synchronous single-map write to Obroren_SwitchGigEPort, logging device errors before
     * rethrowing them.
     */
    public void enablePartitionGigEPorts(Map<String, Property> portEnablePorperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_SwitchGigEPort", portEnablePorperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while enabling ports \n{0}",e.getErrorResponseList());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }    
    
    /**
     * Sends all FC port maps in one asynchronous setObject with the tag "switchfcport" and returns
     * the device responses; only IllegalDataException is translated.
     */
    public List<Response> enablePartitionPorts(List<Map<String, Property>> portEnablePorpertiesList)
            throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        // Fixed true, so this overload always uses the asynchronous form of setObject.
        final boolean isAsync = true;
        List<Response> responses = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.setObject("Obroren_SwitchFCPort", portEnablePorpertiesList, "switchfcport", isAsync);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return responses;
    }
    
    /**
     * Async counterpart for Obroren_SwitchGigEPort with the tag "switchgeport"; returns the device
     * responses and translates only IllegalDataException.
     */
    public List<Response> enablePartitionGigEPorts(List<Map<String, Property>> portEnablePorpertiesList)
            throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        final boolean isAsync = true;
        List<Response> responses = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.setObject("Obroren_SwitchGigEPort",portEnablePorpertiesList, "switchgeport", isAsync);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }  finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return responses;
    }
    
    /**
     * Writes the list to Obroren_CEEPhysicalInterface synchronously; only IllegalDataException is
     * translated, other failures pass through.
     */
    public void enablePartitionTEPorts(List<Map<String, Property>> portEnablePorpertiesList)
            throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_CEEPhysicalInterface",portEnablePorpertiesList);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        }  finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    } 
    
    /**
     * Synchronous list write to Obroren_SwitchFCPort; CALException is rethrown unchanged without
     * logging.
     */
    public void setPorts(List<Map<String, Property>> portPorpertiesList)
            throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_SwitchFCPort", portPorpertiesList);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException calException) {
        	throw calException;
        } catch (ConnectException | ConnectionFailedException e) {
			throw e;
        } catch (Exception e) {			
			// Uses toString rather than getMessage, so the wrapped message also names the
			// exception class, e.g. a NullPointerException with no message still yields a non-null
			// text.
			throw new CALException(e.toString(), e);
		} finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    } 
    
    /**
     * Builds a two-property key-and-value map for one FC port: DeviceID holds the port WWN and
     * Speed the value as uint64 text.
     */
    public void setPortSpeed(String portWwn, long speed)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            // DeviceID is the key that tells setObject which Obroren_SwitchFCPort to update.
            properties.put("DeviceID", new Property("DeviceID", "string", portWwn));
            properties.put("Speed", new Property("Speed", "uint64", Long.toString(speed)));
            conn.setObject("Obroren_SwitchFCPort", properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    } 
    
    /**
     * Sends all FC port clear-config maps in one asynchronous setObject tagged "switchfcport" and
     * returns the responses; device errors are logged with the batch size and rethrown.
     */
    public List<Response> clearPortConfigsForFcPorts(List<Map<String, Property>> clearPortconfigProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        final boolean isAsync = true;
        List<Response> responses;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.setObject("Obroren_SwitchFCPort", clearPortconfigProperties, "switchfcport",isAsync);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while clearing port configs on {0} FC ports",
                    e, clearPortconfigProperties.size());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return responses;
    }

    /**
     * Looks up the status of an earlier asynchronous request by transaction id through CALUtil,
     * opening a per-call connection when none was supplied.
     */
    public AsyncResponse getAsyncOperationStatus(long transactionId)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        AsyncResponse async;
        
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            async = CALUtil.getAsyncOperationStatus(transactionId, conn);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return async;
    }    
    
    /**
     * GigE counterpart of clearPortConfigsForFcPorts, writing Obroren_SwitchGigEPort
     * asynchronously with the tag "switchgeport".
     */
    public List<Response> clearPortConfigsForGePorts(List<Map<String, Property>> clearPortconfigProperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        final boolean isAsync = true; // Use Async
        List<Response> responses;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            responses = conn.setObject("Obroren_SwitchGigEPort", clearPortconfigProperties,"switchgeport", isAsync);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while clearing port configs on {0} GE ports",
                    e, clearPortconfigProperties.size());
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }  
        return responses;
    }

    /**
     * Synchronous list write to Obroren_SwitchFCPort for port address binding; device errors are
     * logged with the exception and rethrown.
     */
    public void bindPartitionPorts(List<Map<String, Property>> portbindPorperties)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_SwitchFCPort", portbindPorperties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException e) {
            log.error("CAL Error Response while binding Port Address", e);
            throw e;
        } catch (ConnectException | ConnectionFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new CALException(e.getMessage(), e);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }    
    
    
    /**
     * Command-line exercise of the facade: opens one connection, wraps it so every facade call
     * reuses it, then lists the FC ports for each partition found.
     */
    public static void main(String[] args) {
        // Set before the first CALConnector call, so they are in place when the connection is
        // opened.
        System.setProperty("connector.bind.address", "localhost");
        System.setProperty("connector.bind.port", "24613");

        LoginCredentials c = new LoginCredentials();
        c.setUsername("root");
        c.setPassword("<password>");
        c.setVfId(5);


        Connection con = null;
        String switchIP = "203.0.113.15";
        
        
        
        try {
            // Opened here and passed to the facade, so the facade never closes it; the finally
            // block below owns the close.
            con = CALConnector.getConnection(switchIP, c);
            LogicalSwitchFacade facade = new LogicalSwitchFacade(con);
            List<Map<String, Property>> partitionProperties = facade.getPartitionProperties();
            for (Map<String, Property> lsProperties : partitionProperties) {
                List<UnmanagedSwitchPort> portList = facade.getAllPartitionPorts(lsProperties);
                int index = 1;
                for (UnmanagedSwitchPort port : portList) {
                    log.debug("port #{0}: {1}", index++, port);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The close is guarded separately so a failure while closing is printed instead of
            // escaping main.
            try {
                if (con != null)
                    con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }    
    
    /**
     * Delegates to the supplied connection; it assumes userConn was set and does nothing for
     * per-call mode.
     */
    public void renewConnectionAttributes()
            throws ConnectException, ConnectionFailedException, CALException {
         userConn.renewConnection(); 
    }
    
    /**
     * Force-closes the supplied connection; later calls through this facade use that connection
     * unless setConnection replaces it.
     */
    public void closeConnectionForcefully()
            throws ConnectException, ConnectionFailedException, CALException {
         userConn.closeForcefully(); 
    }
    
    /**
     * Retrieves the stored result of an asynchronous EnumerateInstances request on
     * Obroren_LogicalSwitch by transaction id, returned as a map of response lists.
     */
    public Map<String, List<Response>> getAsyncStatus(long txnID)
            throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = (userConn != null);
        Connection conn = null;
        try {
            conn = (isConnSupplied) ? userConn : CALConnector.getConnection(address, credentials);
            return conn.retrieveAsyncRequestResult("Obroren_LogicalSwitch", "EnumerateInstances", txnID);
        }  catch (CALException calException) {
            log.error("Exception occured while getting AsyncStatus{0} ",calException.toString());
            // Rewraps the error in a new CALException whose cause is the original, after logging
            // it.
            throw new CALException(calException.getMessage(), calException);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }    
    

}
