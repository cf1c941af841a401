/*
 * Fetches Fibre Channel port statistics objects over a CAL connection and returns the raw Response
 * objects without converting them to DTOs. A connection passed to the constructor is reused and
 * never closed here. The address-and-credentials form instead opens a connection on each call and
 * closes it in a finally block.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortStatisticsFacade {

    /**
     * Protected so subclasses can reach the same state. The connection constructor sets only
     * connection, and the other public constructor sets only address and credentials.
     */
    protected Connection   connection;
    protected String       address;
    protected LoginCredentials credentials;

    /**
     * Private, so instances can only come from the two validating public constructors.
     */
    private PortStatisticsFacade() {
        connection = null;
        address = null;
        credentials = null;
    }

    public PortStatisticsFacade(Connection connection) {
        if (connection == null) {
            throw new IllegalArgumentException("userConn can't be null");
        }
        this.connection = connection;
    }

    public PortStatisticsFacade(String addr, LoginCredentials credentials) {
        // Parameter validations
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
        this.address = addr;
        this.credentials = credentials;
    }

    
    public List<Response> getFCPortStats() throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        // Decided before conn is assigned, so the finally block closes only a connection this call
        // opened.
        boolean isConnSupplied = connection != null;
        List<Response> responses = null;

        try {
            conn = isConnSupplied ? connection : CALConnector.getConnection(address, credentials);
            responses = conn.getObjects("Obroren_SwitchFCPortStats");
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        // Returned as the connection produced it, one Response per Obroren_SwitchFCPortStats
        // object.
        return responses;
    }
    
    public Response getFCPortStats(String portWWN) throws ConnectException, ConnectionFailedException, CALException {
        Connection conn = null;
        boolean isConnSupplied = connection != null;
        Response response = null;

        try {
            conn = isConnSupplied ? connection : CALConnector.getConnection(address, credentials);
            //Create port WWN properties
            Map<String, Property> properties = new HashMap<String, Property>();
            // The port WWN is the lookup key, sent as the DeviceID string property; it is not
            // checked for null here.
            properties.put("DeviceID", new Property("DeviceID", "string", portWWN));

            response = conn.getObject("Obroren_SwitchFCPortStats", properties);
           
        } finally {
            if (!isConnSupplied && conn != null) {
                conn.close();
            }
        }
        return response;
    }
}
