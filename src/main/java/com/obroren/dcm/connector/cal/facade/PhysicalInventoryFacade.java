/*
 * Reads blade, chassis and FRU inventory from a CAL connection and changes a blade's power state,
 * turning each raw response's property map into a typed DTO. Every public method follows the same
 * pattern. It uses the connection given to the constructor if there is one, or else opens a new
 * one from the stored address and credentials. It then makes one getObjects, getObject or
 * setObject call, and closes only a self-opened connection in a finally block. A supplied
 * connection is therefore shared across calls and stays owned by the caller, while the address
 * form opens and closes a connection on every call.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.Blade;
import com.obroren.dcm.connector.cal.dto.Chassis;
import com.obroren.dcm.connector.cal.dto.FRU;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhysicalInventoryFacade {
    /**
     * Set only by the address constructor and passed with address to CALConnector.getConnection
     * whenever no connection was supplied; unlike the other fields it is package-private.
     */
    LoginCredentials                loginCredentials = null;
    /**
     * Non-null only after the connection constructor; every method checks it to decide between
     * reusing it and opening its own connection.
     */
    private Connection              userConn         = null;
    private String                  address          = null;
    private static Logger           logger           = LoggerFactory.getLogger(PhysicalInventoryFacade.class.getName());

    /**
     * Leaves all three instance fields null, so every method takes the self-opened path with a
     * null address and null credentials.
     */
    public PhysicalInventoryFacade() {
    }

    /**
     * Wraps a caller-owned connection that no method here closes; the caller must keep it open
     * while the facade is used and close it afterwards.
     */
    public PhysicalInventoryFacade(Connection conn) {
        if (conn == null) {
            throw new IllegalArgumentException("userConn can't be null");
        }
        userConn = conn;
    }

    /**
     * The checks run in the order credentials, address, username, password, so a null credentials
     * object is reported before a null address. Nothing connects here; each method connects when
     * it is called.
     */
    public PhysicalInventoryFacade(String address, LoginCredentials credentials) {
        // Parameter validations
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
        loginCredentials = credentials;
    }

    public ArrayList<Blade> getBlades() throws ConnectException, ConnectionFailedException, CALException {
        ArrayList<Blade> blades = new ArrayList<Blade>();
        Connection conn = null;
        // Captured before conn is assigned, so the finally block can tell a borrowed connection
        // from one this call opened itself.
        boolean isConnSupplied = (userConn != null);
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
            logger.debug("<PhysicalInventoryFacade>:  Got the connection successfully! Getting te list of Blades", new Object[0]);
            List<com.obroren.dcm.connector.cal.dto.Response> responses = conn.getObjects("Obroren_Blade");
            logger.debug("<PhysicalInventoryFacade>: Got the list of Blades successfully \n " + responses, new Object[0]);
            // One Blade per returned Obroren_Blade object, in the order the connection lists them.
            for (com.obroren.dcm.connector.cal.dto.Response response : responses) {
                blades.add(new Blade(response.getProperties()));
            }
        } finally {
            // Runs on success and on any exception; conn is still null if getConnection threw, so
            // close is skipped in that case.
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return blades;
    }

    public Blade getBlade(int slotNumber) throws ConnectException, ConnectionFailedException, CALException {
        Blade resultantBlade = null;
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
            logger.debug("<PhysicalInventoryFacade>:  Got the connection successfully! Getting te list of Blades", new Object[0]);
            // Setup properties
            Map<String, Property> properties = new HashMap<String, Property>();
            // The slot is the lookup key, sent as a uint16 property whose value is the decimal
            // text; for example, slot 3 becomes "3".
            properties.put("SlotNumber", new Property("SlotNumber", "uint16", Integer.toString(slotNumber)));

            // Get the CAL Response
            com.obroren.dcm.connector.cal.dto.Response response = conn.getObject("Obroren_Blade", properties);
            logger.debug("<PhysicalInventoryFacade>: Got the list of Blades successfully \n " + response, new Object[0]);
            // Only the single response matched by the slot key is converted into a Blade.
            resultantBlade = new Blade(response.getProperties());
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return resultantBlade;
    }

    /**
     * Writes the Obroren_Blade object identified by SlotNumber with the requested PoweredOn value.
     * Nothing is read back, so success means only that no exception was thrown.
     */
    public void setBladePoweredOnState(int slotnumber, boolean poweredOn) throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
            logger.debug("Retrieved connection to switch", new Object[0]);
            Map<String, Property> properties = new HashMap<String, Property>();
            properties.put("SlotNumber", new Property("SlotNumber", "uint16", Integer.toString(slotnumber)));
            // Booleans are sent as "1" or "0": poweredOn true sends "1", and false sends "0".
            properties.put("PoweredOn", new Property("PoweredOn", "boolean", poweredOn ? "1" : "0"));
            logger.debug("Setting poweredOn state of blade with slotNumber " + slotnumber + " to " + poweredOn, new Object[0]);

            conn.setObject("Obroren_Blade", properties);
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
    }

    public ArrayList<Chassis> getChassis() throws ConnectException, ConnectionFailedException, CALException {
        ArrayList<Chassis> chassis = new ArrayList<Chassis>();
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
            logger.debug("<PhysicalInventoryFacade>: getting the list of Chassis ", new Object[0]);
            List<com.obroren.dcm.connector.cal.dto.Response> responses = conn.getObjects("Obroren_Chassis");
            logger.debug("<PhysicalInventoryFacade>: Got the list of chassis successfully \n " + responses, new Object[0]);
            // Iterate through responses and create list of chassis
            for (com.obroren.dcm.connector.cal.dto.Response response : responses) {
                // Each Obroren_Chassis response becomes one Chassis, with no filtering.
                chassis.add(new Chassis(response.getProperties()));
            }
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return chassis;
    }

    /**
     * Returns every Obroren_FRU object unfiltered; getOEMInfo reads the same class but keeps only
     * one FRU's fields.
     */
    public ArrayList<FRU> getFRU() throws ConnectException, ConnectionFailedException, CALException {
        ArrayList<FRU> fru = new ArrayList<FRU>();
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);
        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);
            logger.debug("<PhysicalInventoryFacade>: Getting the List of FRU", new Object[0]);
            List<com.obroren.dcm.connector.cal.dto.Response> responses = conn.getObjects("Obroren_FRU");
            logger.debug("<PhysicalInventoryFacade>: Got the List of FRU's successfully " + responses, new Object[0]);
            for (com.obroren.dcm.connector.cal.dto.Response response : responses) {
                fru.add(new FRU(response.getProperties()));
            }
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return fru;
    }

    /**
     * Scans all FRU objects for one whose VendorEquipmentType is WWN and whose SlotNumber is 1,
     * and copies its VendorPartNumber and Version into a two-key map. If none matches, the map is
     * empty. If several match, the last one in response order overwrites the earlier values.
     */
    public HashMap<String, String> getOEMInfo() throws ConnectException, ConnectionFailedException, CALException {

        HashMap<String, String> oemInfo = new HashMap<String, String>();
        Connection conn = null;
        boolean isConnSupplied = (userConn != null);

        try {
            conn = isConnSupplied ? userConn : CALConnector.getConnection(address, loginCredentials);

            logger.debug("Getting OEM details from WWN FRU", new Object[0]);

            // Get the FRU(Field Replacebale Unit) objects
            List<com.obroren.dcm.connector.cal.dto.Response> responses = conn.getObjects("Obroren_FRU");

            // Iterate the response objects and set all the needed properties
            for (com.obroren.dcm.connector.cal.dto.Response response : responses) {
                Map<String, Property> properties = response.getProperties();
                String equipmentType = CALUtil.getPropertyStringValue(properties, "VendorEquipmentType");
                int slotNumber = CALUtil.getPropertyIntValue(properties, "SlotNumber");

                // Attributes should be of WWN FRU With slot number as 1
                if (equipmentType.equals("WWN") && slotNumber == 1) {
                    oemInfo.put("VendorPartNumber", CALUtil.getPropertyStringValue(properties, "VendorPartNumber"));
                    oemInfo.put("Version", CALUtil.getPropertyStringValue(properties, "Version"));
                }
            }
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return oemInfo;
    }
}
