/*
 * Gives callers typed access to fabric-router data held by a CAL service: zones, devices, ports,
 * routes and phantom switches, plus a few writes to switch port settings. Every public method
 * follows the same path. It picks a connection, sends a getObjects, getObject,
 * getAssociatedObjects or setObject request keyed by a Property map, and wraps each Response's
 * properties in a DTO or passes them to DTOFactory. The only state the methods share is either the
 * caller's Connection or the address and credentials used to open a fresh one per call. Any
 * IllegalDataException is rethrown as CALException, so callers see only connection and CAL
 * exceptions.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.FCPort;
import com.obroren.dcm.connector.cal.dto.Fabric;
import com.obroren.dcm.connector.cal.dto.LSANDevice;
import com.obroren.dcm.connector.cal.dto.LSANZone;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.connector.cal.factory.DTOFactory;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.domain.model.fcip.FcipVexPortDetails;
import com.obroren.dcm.domain.model.metasan.FcRouter;
import com.obroren.dcm.domain.model.metasan.FcrRoute;
import com.obroren.dcm.domain.model.metasan.Ifl;
import com.obroren.dcm.domain.model.metasan.LsanZoneDetails;
import com.obroren.dcm.domain.model.metasan.PhantomPort;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides a facade to the low level CAL operations.
 */
public class FCRFacade {
    /**
     * Shared by all instances; only getBackboneFabricIds and getLSANTagInfo write to it.
     */
    private static Logger logger = LoggerFactory.getLogger(FCRFacade.class.getName());

    // Stores user supplied connection information.
    private Connection userConn = null;
    /**
     * Set only by the address constructor, together with credentials, and used to open a new
     * connection on each call when userConn is null.
     */
    private String address = null;
    private LoginCredentials credentials = null;

    // Must provide either a connection or login details, and provide via the
    // constructor.
    private FCRFacade() {
    }

    /**
     * When this constructor is used, every method runs on the given connection and never closes
     * it, so the caller owns its lifetime and must keep it open while the facade is in use.
     */
    public FCRFacade(Connection userConn) {
        if (userConn == null) {
            throw new IllegalArgumentException("userConn can't be null");
        }

        this.userConn = userConn;
    }

    /**
     * Methods on a facade built this way open a connection per call and close it in their finally
     * block, so no connection outlives a single method.
     */
    public FCRFacade(String address, LoginCredentials credentials) {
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
        this.credentials = credentials;
    }

    /**
     * Returns one Fabric per Obroren_Fabric object, in the order the connection returns them; an
     * empty response gives an empty list, not null.
     */
    public List<Fabric> getFabrics() throws ConnectException, ConnectionFailedException, CALException {
        List<Fabric> fabrics = new ArrayList<Fabric>();
        Connection conn = null;
        // Decides ownership: only a connection this method opened itself is closed at the end.
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_Fabric");
            for (Response response : responses) {
                fabrics.add(new Fabric(response.getProperties()));
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            // conn stays null if getConnection throws, so the null check keeps the finally block
            // from raising a second exception that would hide the first.
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return fabrics;
    }

    /**
     * Looks up a single fabric by key, with the id sent as a uint16 string (for example 5 becomes
     * "5"); the int is not range-checked here before it is sent.
     */
    public Fabric getFabric(int fabricId) throws ConnectException, ConnectionFailedException, CALException {
        boolean isConnSupplied = userConn != null;
        Connection conn = null;
        Fabric fabric = null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("FabricID", new Property("FabricID", "uint16", Integer.toString(fabricId)));

            Response response = conn.getObject("Obroren_Fabric", properties);
            fabric = new Fabric(response.getProperties());
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return fabric;
    }

    /**
     * Lists every LSAN zone known to the connection, with no filtering by fabric; the
     * fabric-scoped overload below walks an association instead.
     */
    public List<LSANZone> getLSANZones() throws ConnectException, ConnectionFailedException, CALException {
        List<LSANZone> zones = new ArrayList<LSANZone>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_LsanZone");
            for (Response response : responses) {
                zones.add(new LSANZone(response.getProperties()));
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return zones;
    }

    /**
     * Fetches the same Obroren_LsanZone objects as getLSANZones but hands the whole list to
     * DTOFactory along with the backbone fabric id, so any grouping or filtering is done there.
     * The result is whatever the factory returns, and stays null only if an exception escapes
     * first.
     */
    public List<LsanZoneDetails> getLSANZoneDetails(int backboneFabricId) throws ConnectException,
            ConnectionFailedException, CALException {
        List<LsanZoneDetails> lsanZones = null;
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_LsanZone");

            lsanZones = DTOFactory.createLsanZoneDetails(responses, backboneFabricId);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return lsanZones;
    }

    /**
     * Collects one backbone fabric id per Obroren_FCRouter object, so two routers reporting the
     * same id produce a duplicate entry in the list.
     */
    public List<Integer> getBackboneFabricIds() throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = userConn != null;
        List<Integer> fcrBBFidList = new ArrayList<Integer>();

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

            List<Response> fcRouterResponses = conn.getObjects("Obroren_FCRouter");
            for (Response response : fcRouterResponses) {
                fcrBBFidList.add(DTOFactory.getBackboneFabricId(response.getProperties()));
            }
            // The list is logged as a single string argument filling the {0} placeholder.
            logger.debug("Backbone fabrioc id:: {0}", new Object[] { fcrBBFidList.toString() });
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return fcrBBFidList;
    }

    /**
     * Starts from the Obroren_Fabric whose FabricID matches and follows the Lsan_Zone_In_Fabric
     * association to its Obroren_LsanZone objects, so only zones linked to that fabric are
     * returned.
     */
    public List<LSANZone> getLSANZones(int fabricId) throws ConnectException, ConnectionFailedException, CALException {
        List<LSANZone> zones = new ArrayList<LSANZone>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("FabricID", new Property("FabricID", "uint16", Integer.toString(fabricId)));

            List<Response> responses = conn.getAssociatedObjects("Obroren_Fabric", properties, "Lsan_Zone_In_Fabric",
                    "Obroren_LsanZone");

            for (Response response : responses) {
                zones.add(new LSANZone(response.getProperties()));
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return zones;
    }

    /**
     * Builds one Ifl per switch FC port that is both EX-port locked and online, each stamped with
     * the given fabric id as its backbone fabric.
     */
    public List<Ifl> getIflDetails(int fabricId) throws ConnectException, ConnectionFailedException, CALException {

        List<Ifl> iflList = new ArrayList<Ifl>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_SwitchFCPort");

            Ifl ifl = null;
            Map<String, Property> properties = new HashMap<String, Property>();
            // Each iteration replaces properties with the response's own map, so the put below
            // adds backboneFabricId to that response's properties before DTOFactory reads them.
            for (Response response : responses) {
                ifl = new Ifl();
                properties = response.getProperties();

                boolean exPortConfigured = CALUtil.getPropertyBooleanValue(properties, "IsEXPortLocked");
                String physicalState = CALUtil.getPropertyStringValue(properties, "PhysicalStateString");
                // The state must equal "Online" after trimming and is case-sensitive: " Online "
                // passes, while "online" or a missing value rejects the port.
                boolean portOnline = (physicalState != null) && "Online".equals(physicalState.trim());
                if (exPortConfigured && portOnline) {
                    properties.put("backboneFabricId", new Property("backboneFabricId", "uint16", Integer
                            .toString(fabricId)));
                    ifl = DTOFactory.createIflDetails(properties);
                    iflList.add(ifl);
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return iflList;
    }

    /**
     * Keys the lookup on lowercase fabricId and lsanZoneName, which differ from the FabricID key
     * used for Obroren_Fabric lookups, so the two maps are not interchangeable.
     */
    public LSANZone getLSANZone(int fabricId, String lsanZoneName) throws ConnectException, ConnectionFailedException,
            CALException {
        LSANZone zone = null;
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("fabricId", new Property("fabricId", "uint16", Integer.toString(fabricId)));
            properties.put("lsanZoneName", new Property("lsanZoneName", "string", lsanZoneName));

            Response response = conn.getObject("Obroren_LsanZone", properties);
            zone = new LSANZone(response.getProperties());
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return zone;
    }

    /**
     * Returns every Obroren_LsanDevice across all fabrics, one LSANDevice per response.
     */
    public List<LSANDevice> getLSANDevices() throws ConnectException, ConnectionFailedException, CALException {
        List<LSANDevice> devices = new ArrayList<LSANDevice>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_LsanDevice");
            for (Response response : responses) {
                devices.add(new LSANDevice(response.getProperties()));
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return devices;
    }

    /**
     * Follows Lsan_Device_In_Fabric from the matching fabric, so devices appear only if the
     * association links them to it.
     */
    public List<LSANDevice> getLSANDevices(int fabricId) throws ConnectException, ConnectionFailedException,
            CALException {
        List<LSANDevice> devices = new ArrayList<LSANDevice>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("FabricID", new Property("FabricID", "uint16", Integer.toString(fabricId)));

            List<Response> responses = conn.getAssociatedObjects("Obroren_Fabric", properties,
                    "Lsan_Device_In_Fabric", "Obroren_LsanDevice");

            for (Response response : responses) {
                devices.add(new LSANDevice(response.getProperties()));
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return devices;
    }

    /**
     * Narrows further than the fabric overload: it starts from the single zone identified by
     * fabricId and lsanZoneName and follows Lsan_Device_In_Zone to that zone's devices.
     */
    public List<LSANDevice> getLSANDevices(int fabricId, String lsanZoneName) throws ConnectException,
            ConnectionFailedException, CALException {
        List<LSANDevice> devices = new ArrayList<LSANDevice>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("fabricId", new Property("fabricId", "uint16", Integer.toString(fabricId)));
            properties.put("lsanZoneName", new Property("lsanZoneName", "string", lsanZoneName));

            List<Response> responses = conn.getAssociatedObjects("Obroren_LsanZone", properties, "Lsan_Device_In_Zone",
                    "Obroren_LsanDevice");

            for (Response response : responses) {
                devices.add(new LSANDevice(response.getProperties()));
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return devices;
    }

    /**
     * Uses the fabric id and the device's port WWN as the key; the WWN is sent as given, with no
     * case change, unlike the setter methods below.
     */
    public LSANDevice getLSANDevice(int fabricId, String portWwn) throws ConnectException, ConnectionFailedException,
            CALException {
        LSANDevice device = null;
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("fabricId", new Property("fabricId", "uint16", Integer.toString(fabricId)));
            properties.put("portWwn", new Property("portWwn", "string", portWwn));

            Response response = conn.getObject("Obroren_LsanDevice", properties);
            device = new LSANDevice(response.getProperties());
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return device;
    }

    /**
     * Filters only on IsEXPortLocked, so EX ports that are offline are still returned; compare
     * getIflDetails, which also requires the port to be online.
     */
    public List<FCPort> getEXPorts() throws ConnectException, ConnectionFailedException, CALException {
        List<FCPort> ports = new ArrayList<FCPort>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_SwitchFCPort");
            for (Response response : responses) {
                // The same properties map is read for the flag and then wrapped in FCPort, so the
                // FCPort sees exactly the values that passed the check.
                if (CALUtil.getPropertyBooleanValue(response.getProperties(), "IsEXPortLocked")) {
                    ports.add(new FCPort(response.getProperties()));
                }
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return ports;
    }

    /**
     * Turns every Obroren_FCRRoute into an FcrRoute without filtering, injecting the given fabric
     * id as backboneFabricId into each response's property map before the factory reads it.
     */
    public List<FcrRoute> getFcrRouteDetails(int fabricId) throws ConnectException, ConnectionFailedException,
            CALException {

        List<FcrRoute> fcrRouteList = new ArrayList<FcrRoute>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_FCRRoute");

            FcrRoute fcrRoute = null;
            Map<String, Property> properties = new HashMap<String, Property>();
            for (Response response : responses) {
                fcrRoute = new FcrRoute();
                properties = response.getProperties();
                properties.put("backboneFabricId", new Property("backboneFabricId", "uint16", Integer
                        .toString(fabricId)));
                fcrRoute = DTOFactory.createFcrRouteDetails(properties);
                fcrRouteList.add(fcrRoute);
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return fcrRouteList;
    }

    /**
     * Injects both fabricId and virtualSwitchId into each router's properties and lets DTOFactory
     * decide which routers match. A null from the factory means that router is skipped, so the
     * list can be shorter than the number of responses.
     */
    public List<FcRouter> getFcRouterDetails(int fabricId, int virtualSwitchId) throws ConnectException,
            ConnectionFailedException, CALException {

        List<FcRouter> fcRouterList = new ArrayList<FcRouter>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            List<Response> responses = conn.getObjects("Obroren_FCRouter");

            Map<String, Property> properties = new HashMap<String, Property>();
            for (Response response : responses) {
                properties = response.getProperties();
                properties.put("fabricId", new Property("fabricId", "uint16", Integer.toString(fabricId)));
                properties.put("virtualSwitchId", new Property("virtualSwitchId", "uint16", Integer
                        .toString(virtualSwitchId)));
                FcRouter fcRouter = DTOFactory.createFcRouterDetails(properties);
                if (fcRouter != null)
                    fcRouterList.add(fcRouter);
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return fcRouterList;
    }

    /**
     * 
     * @param wwn
     * @param domainId
     * @return true if domainId set
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public boolean setPhantomSwitchXlateDomainId(String wwn, String domainId) throws ConnectException,
            ConnectionFailedException, CALException {
        // The method either returns true or throws: the flag becomes true only after setObject
        // returns normally, and any failure leaves the method through an exception.
        Connection conn = null;
        boolean domainIdConfigured = false;
        boolean isConnSupplied = userConn != null;

        try {

            // The WWN is lowercased before it is used as the Name key, so callers can pass it in
            // any case; a null WWN is passed through unchanged.
            if (wwn != null)
                wwn = wwn.toLowerCase();
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("Name", new Property("Name", "string", wwn));
            // The domain id goes out as a string-typed SwitchID property exactly as given, with no
            // parsing or range check here.
            properties.put("SwitchID", new Property("SwitchID", "string", domainId));

            conn.setObject("Obroren_PhantomSwitch", properties);

            domainIdConfigured = true;
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);

        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return domainIdConfigured;
    }

    /**
     * 
     * @param wwn
     * @param domainId
     * @return true if domainId set
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public boolean setPhantomSwitchFrontDomainId(String wwn, String domainId) throws ConnectException,
            ConnectionFailedException, CALException {
        // Works on the switch FC port whose DeviceID is the lowercased WWN and, as with the xlate
        // setter, returns true unless an exception is thrown.
        Connection conn = null;
        boolean domainIdConfigured = false;
        boolean isConnSupplied = userConn != null;

        try {
            if (wwn != null)
                wwn = wwn.toLowerCase();
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("DeviceID", new Property("DeviceID", "string", wwn));

            // The port is read first, but its properties are only printed to standard output and
            // then replaced, so the write below sends just DeviceID and EXPortDomainID.
            Response response2 = conn.getObject("Obroren_SwitchFCPort", properties);
            properties = response2.getProperties();
            System.out.println("Response : " + properties);

            // A fresh map ensures that only these two properties reach setObject, leaving the
            // port's other settings out of the request.
            properties = new HashMap<String, Property>();
            properties.put("DeviceID", new Property("DeviceID", "string", wwn));
            properties.put("EXPortDomainID", new Property("EXPortDomainID", "uint16", domainId));

            conn.setObject("Obroren_SwitchFCPort", properties);

            domainIdConfigured = true;
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);

        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return domainIdConfigured;
    }

    /**
     * Makes three separate requests through enableOrDisablePort and setObject; without a supplied
     * connection each one opens and closes its own connection.
     */
    public void setVexPortProperties(FcipVexPortDetails vexDetails) throws ConnectException, ConnectionFailedException,
            CALException {

        try {
            /*
             * First disable the port, then apply the configuration, and then enable the port
             */
            enableOrDisablePort(vexDetails.getPortWwn(), true);

            Connection conn = null;
            boolean isConnSupplied = userConn != null;
            try {
                // The properties are built before the connection is opened, so a factory failure
                // never opens a connection; the false flag is passed through as is.
                Map<String, Property> properties = DTOFactory.constructSwitchFcrPortProperties(vexDetails, false);
                // Like the other methods, this opens its own connection when none was supplied.
                conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
                conn.setObject("Obroren_SwitchFCPort", properties);
            } finally {
                if (!isConnSupplied && conn != null) {
                    conn.close();
                }
                // The port is re-enabled whether or not the configuration write succeeds.
                enableOrDisablePort(vexDetails.getPortWwn(), false);
            }
        } catch (IllegalDataException ide) {
            // This catch covers the disable, the write and the re-enable, and an exception thrown
            // by the re-enable in finally replaces any exception from the write.
            throw new CALException(ide.getMessage(), ide);
        }

    }

    /**
     * if disable flag is true then port will be Disabled and if it is false then port will be enabled
     * 
     * @param portWwn
     * @param disable
     * @throws ConnectException
     * @throws ConnectionFailedException
     * @throws CALException
     */
    public void enableOrDisablePort(String portWwn, boolean disable) throws ConnectException,
            ConnectionFailedException, CALException {

        // Lowercases the WWN and sets RequestedState on the matching Obroren_SwitchFCPort: "6"
        // when disable is true and "2" when it is false. The map is built before any connection is
        // opened, so only the CAL call itself can fail on the connection.
        Connection conn = null;
        boolean isConnSupplied = userConn != null;
        Map<String, Property> propertiesMap = new HashMap<String, Property>();
        if (portWwn != null)
            portWwn = portWwn.toLowerCase();

        propertiesMap.put("DeviceID", new Property("DeviceID", "string", portWwn));
        if (disable)
            propertiesMap.put("RequestedState", new Property("RequestedState", "uint16", "6"));
        else
            propertiesMap.put("RequestedState", new Property("RequestedState", "uint16", "2"));

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            conn.setObject("Obroren_SwitchFCPort", propertiesMap);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

    }

    /**
     * Sets the EX port fabric id for the port with the given WWN and returns the id now in effect.
     * It accepts "0", "AUTO" in any case, or a numeric id, and a null fabricId throws
     * NullPointerException at the first equals.
     */
    public Short setEXPortFabricId(String wwn, String fabricId) throws ConnectException, ConnectionFailedException,
            CALException {
        Connection conn = null;
        Short newFabricId = new Short("0");
        boolean isConnSupplied = userConn != null;

        try {
            if (wwn != null)
                wwn = wwn.toLowerCase();
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);

            Map<String, Property> properties = new HashMap<String, Property>();
            // Only "0" clears the EX-port lock. Every other value, including "AUTO", sets it to
            // "1", so "0" and "12" lead to different lock states.
            if (fabricId.equals("0"))
                properties.put("IsEXPortLocked", new Property("IsEXPortLocked", "boolean", "0"));
            else
                properties.put("IsEXPortLocked", new Property("IsEXPortLocked", "boolean", "1"));
            properties.put("DeviceID", new Property("DeviceID", "string", wwn));
            // For AUTO no EXPortFabricID is sent, so the write changes only the lock, and the id
            // comes from reading the port back below.
            if ((fabricId.equalsIgnoreCase("AUTO") == false))
                properties.put("EXPortFabricID", new Property("EXPortFabricID", "uint16", fabricId));
            conn.setObject("Obroren_SwitchFCPort", properties);

            if (fabricId.equalsIgnoreCase("AUTO")) {
                /*
                 * Auto discovery is enabled, so get the fabric id dynamically discovered
                 */
                properties = new HashMap<String, Property>();
                properties.put("DeviceID", new Property("DeviceID", "string", wwn));
                // The read-back happens on the same connection right after the write, and the
                // returned EXPortFabricID string is parsed as a Short, so a missing or non-numeric
                // value makes new Short throw NumberFormatException.
                Response response1 = conn.getObject("Obroren_SwitchFCPort", properties);
                properties = response1.getProperties();
                String calEXPortFabricId = CALUtil.getPropertyStringValue(properties, "EXPortFabricID");
                newFabricId = new Short(calEXPortFabricId);
            } else
                newFabricId = new Short(fabricId);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return newFabricId;
    }

    /**
     * Finds the phantom switch by its WWN and follows the PhantomPort association to its
     * Obroren_PhantomPort objects. Each port gets the backbone fabric id added, then DTOFactory
     * builds it with the core switch type and the phantom switch's id.
     */
    public List<PhantomPort> getPhantomPorts(Integer bbFabricId, Short coreSwitchType, VirtualSwitch phantomSwitch)
            throws ConnectException, ConnectionFailedException, CALException {

        List<PhantomPort> phantomPortList = new ArrayList<PhantomPort>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {

            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> props = new HashMap<String, Property>();
            Property prop = new Property("name", "string", phantomSwitch.getWwn());
            props.put("name", prop);

            // This uses the six-argument overload of getAssociatedObjects, and the two extra flags
            // are passed to the connection unchanged.
            List<Response> switchPortAssocResp = conn.getAssociatedObjects("Obroren_PhantomSwitch", props,
                    "PhantomPort", "Obroren_PhantomPort", false, true);

            PhantomPort phantomPort = null;
            Map<String, Property> properties = new HashMap<String, Property>();
            for (Response response : switchPortAssocResp) {
                phantomPort = new PhantomPort();
                properties = response.getProperties();
                // bbFabricId is unboxed here, so a null Integer throws NullPointerException inside
                // the try; that exception is not caught, and the finally block still closes an
                // owned connection.
                properties.put("bbFabricId", new Property("bbFabricId", "uint16", Integer.toString(bbFabricId)));
                phantomPort = DTOFactory.createPhantomPort(properties, coreSwitchType, phantomSwitch.getId());
                phantomPortList.add(phantomPort);
            }
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return phantomPortList;
    }

    /**
     * Reads the Obroren_Switch with the given WWN and groups its LSAN tag values by type into a
     * map with keys "ENFORCE" and "SPEED". It returns an empty map when the lsantags count is zero
     * or negative, when no tag names are returned, or when no tag has one of these two types.
     */
    public Map<String, List<String>> getLSANTagInfo(String wwn) throws ConnectException, ConnectionFailedException,
            CALException {

        Map<String, List<String>> tagsConfigured = new HashMap<String, List<String>>();
        Connection conn = null;
        boolean isConnSupplied = userConn != null;

        try {

            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, credentials);
            Map<String, Property> props = new HashMap<String, Property>();
            Property prop1 = new Property("CreationClassName", "string", "Obroren_Switch");
            props.put("CreationClassName", prop1);
            Property prop2 = new Property("Name", "string", wwn);
            props.put("Name", prop2);

            // The lookup keys on both CreationClassName and Name, and the WWN is sent as given,
            // without the lowercasing the setters apply.
            Response switchAssocResp = conn.getObject("Obroren_Switch", props);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties = switchAssocResp.getProperties();
            int lsanTagsCount = CALUtil.getPropertyIntValue(properties, "lsantags");

            // The count acts only as a gate; the number of values gathered comes from the
            // Lsantagname list, which is not checked against the count.
            if (lsanTagsCount > 0) {

                List<NameValue> lsanTagTypes = CALUtil.getPropertyNameValue(properties, "Lsantagname");

                if (!lsanTagTypes.isEmpty()) {
                    List<String> enforceTags = new ArrayList<String>();
                    List<String> speedTags = new ArrayList<String>();
                    for (NameValue nameValue : lsanTagTypes) {

                        String name = nameValue.getName();
                        // Types match case-insensitively and any other type is dropped. For
                        // example, (enforce,a), (Speed,b) and (zone,c) give {ENFORCE=[a],
                        // SPEED=[b]}.
                        if (name.equalsIgnoreCase("ENFORCE"))
                            enforceTags.add(nameValue.getValue());
                        else if (name.equalsIgnoreCase("SPEED"))
                            speedTags.add(nameValue.getValue());
                    }

                    // A key is added only when it has at least one value, so callers must treat an
                    // absent key as meaning no tags of that type.
                    if (!enforceTags.isEmpty()) {
                        logger.debug("Enforce tags configured in the switch:{0} TAGS: {1}", new Object[] { wwn,
                                enforceTags });
                        tagsConfigured.put("ENFORCE", enforceTags);
                    }
                    if (!speedTags.isEmpty()) {
                        logger.debug("Speed tags configured in the switch:{0} TAGS: {1}", new Object[] { wwn,
                                speedTags });
                        tagsConfigured.put("SPEED", speedTags);
                    }
                }
            }

        } catch (IllegalDataException ide) {
            // Logs the WWN and exception text before rethrowing, unlike the other methods, which
            // only wrap and rethrow.
            logger
                    .error(
                            "Illegal data for retrieving the CAl Objects: LSAN TAG Names for switch: {0} Exception details:{1}",
                            new Object[] { wwn, ide.toString() });
            throw new CALException(ide.getMessage(), ide);
        } catch (CALException calEx) {
            logger.error("CAl Error while retrieving LSAN TAG Names for switch: {0} Exception details:{1}",
                    new Object[] { wwn, calEx.toString() });
            throw calEx;
        } finally {
            // Runs after either catch has logged and rethrown, so an owned connection is closed on
            // every path.
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }

        return tagsConfigured;

    }

}
