/*
 * Turns top-talker monitoring on and off and reads its results by sending WWN-keyed property maps
 * through a Connection to the Obroren_TopTalker class. Monitoring can be set at fabric scope
 * (domainWWN) or F-port scope (portWWN). It also scans switch FC ports for the F-port mode bit.
 * Each public method uses the connection given at construction, or else opens one from the stored
 * address and credentials and closes it in its finally block, leaving a supplied connection open
 * for its owner. Both stats queries build their keys and hand the connection to getTTStats.
 */
package com.obroren.dcm.connector.cal.facade;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.CALConnector;
import com.obroren.dcm.connector.cal.CALException;
import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.Connection;
import com.obroren.dcm.connector.cal.IllegalDataException;
import com.obroren.dcm.connector.cal.dto.LoginCredentials;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <h1>Description</h1>
 * The class {@code TTFacade} offers Business APIs for TopTalkers
 * for the entities managed by the obroren
 * 
 */
public class TTFacade {
    private static final Logger log = LoggerFactory.getLogger(TTFacade.class);
    
    /**
     * When non-null, every public method runs on this connection and never closes it; it stays
     * null for facades built from address and credentials.
     */
    private Connection userConn = null;
    /**
     * Read only when userConn is null, together with credentials, to open a new connection on each
     * method call.
     */
    private String address = null;
    private LoginCredentials credentials = null;
    
    /**
     * Target class for every setObject call and the source class for the flow association query.
     */
    private static final String TT_CLASS = "Obroren_TopTalker";
    /**
     * portBM bit that isTopTalkerFPortModeEnabled treats as enabled.
     */
    private static final int TOP_TALKERS_ENABLED_AT_FMODE = 8;
    
    /**
     * Not reachable from outside, so callers must choose one of the two public constructors and
     * supply a connection source.
     */
    private TTFacade(){}
    
    public TTFacade(Connection userConn) {
        if ( userConn == null) {
            throw new IllegalArgumentException("userConn can't be null");
        }
        this.userConn = userConn;
    }
    
    /**
     * Only checks that values are present here; no connection is opened yet, so a wrong login
     * shows up on the first method call.
     */
    public TTFacade(String address, LoginCredentials credentials) {
        if (address == null ) {
            throw new IllegalArgumentException("address can't be null");
        }
        if (credentials.getUsername() == null ) {
            throw new IllegalArgumentException("username can't be null");
        }
        if (credentials.getPassword() == null ) {
            throw new IllegalArgumentException("password can't be null");
        }
        
        this.address = address;
        this.credentials = credentials;
    }
    
    public void enableTopTalkerInFabricMode(String wwn) throws ConnectException,
    ConnectionFailedException, CALException {
        Connection conn = null;
        // This one flag picks the connection to use and also decides whether the finally block
        // closes it.
        boolean isConnSupplied = (userConn != null)? true : false;
        try {
            conn = (isConnSupplied)? userConn : CALConnector.getConnection(address, credentials);
            
            log.debug("Enabling Top Talker in FabricMode for switch : ");
            Map<String,Property> properties = new HashMap<String, Property>();
            properties.put("domainWWN", new Property("domainWWN", "String", wwn));
            // TopTalkerMode "1" at domainWWN scope enables fabric mode; the F-port variant sends
            // the caller's mode string in this same property.
            properties.put("TopTalkerMode", new Property("TopTalkerMode", "uint8", "1"));
            conn.setObject(TT_CLASS, properties);
        } catch (IllegalDataException ide) {
            // IllegalDataException is wrapped as CALException, keeping its message and cause; the
            // two connect exceptions are rethrown unchanged so callers can tell connection trouble
            // from data errors.
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            // Closes only a connection this call opened; conn is still null if getConnection
            // threw, and the null check keeps close from being called on it.
            if((isConnSupplied == false) && (conn != null)) {
                conn.close();
            }
        }
    }
    
    public void enableTopTalkerInFPortMode(String portWWN, String mode)
    throws ConnectException, ConnectionFailedException,CALException {
        Connection conn = null;
        log.debug("Enabling Top Talker in F-Port Mode for switch : "+ this.address +" and port: "+ portWWN);
        boolean isConnSupplied = (userConn != null)? true : false;
        try {
            conn = (isConnSupplied)? userConn : CALConnector.getConnection(address, credentials);
            
            Map<String,Property> properties = new HashMap<String, Property>();
            properties.put("portWWN", new Property("portWWN", "String", portWWN));
            // The mode string is passed through without checking and sent as a uint8 value.
            properties.put("TopTalkerMode", new Property("TopTalkerMode", "uint8", mode));
            conn.setObject(TT_CLASS, properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            if((isConnSupplied == false) && (conn != null)) {
                conn.close();
            }
        }
    }
    
    public void disableTopTalkerInFabricMode(String wwn)
            throws ConnectException, ConnectionFailedException,CALException {
        Connection conn = null;
        log.debug("Disabling Top Talker in FabricMode for switch : "
                + this.address);
        boolean isConnSupplied = (userConn != null)? true : false;
        try {
            conn = (isConnSupplied)? userConn : CALConnector.getConnection(address, credentials);
            
            Map<String,Property> properties = new HashMap<String, Property>();
            properties.put("domainWWN", new Property("domainWWN", "String", wwn));
            // Disabling uses DeleteMode rather than TopTalkerMode: "1" with domainWWN here, "2"
            // with portWWN in the F-port variant.
            properties.put("DeleteMode", new Property("DeleteMode", "uint8",
                    "1"));
            conn.setObject(TT_CLASS, properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            if((isConnSupplied == false) && (conn != null)) {
                conn.close();
            }
        }
    }
    
    public void disableTopTalkerInFPortMode(String portWWN)
            throws ConnectException, ConnectionFailedException,CALException {
        Connection conn = null;
        log.debug("Disabling Top Talker in F-Port Mode for switch : "
                + this.address +" and Port: "+portWWN);
        boolean isConnSupplied = (userConn != null)? true : false;
        try {
            conn = (isConnSupplied)? userConn : CALConnector.getConnection(address, credentials);
            
            Map<String,Property> properties = new HashMap<String, Property>();
            properties.put("portWWN", new Property("portWWN", "String", portWWN));
            properties.put("DeleteMode", new Property("DeleteMode", "uint8",
                    "2"));
            conn.setObject(TT_CLASS, properties);
        } catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            if((isConnSupplied == false) && (conn != null)) {
                conn.close();
            }
        }
    }
    
    public List<HashMap<String, String>> getTopTalkerStatsForFabric(
            String wwn, String topN) throws ConnectException, ConnectionFailedException,
            CALException {
        
        List<HashMap<String, String>> topTalkerList = new ArrayList<HashMap<String, String>>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = (isConnSupplied)? userConn : CALConnector.getConnection(address, credentials);
            
            Map<String,Property> properties = new HashMap<String, Property>();
            properties.put("domainWWN", new Property("domainWWN", "String", wwn));
            // topN is sent unchanged as the uint8 Flowno property alongside the fabric key.
            properties.put("Flowno", new Property("Flowno", "uint8", topN));
            
            // If getTTStats throws, the empty list created above is never returned, because the
            // exception propagates.
            topTalkerList = this.getTTStats(conn, properties);
        }
        catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            if((isConnSupplied == false) && (conn != null)) {
                conn.close();
            }
        }
        return topTalkerList;
    }
    
    public List<HashMap<String, String>> getTopTalkerStatsForF_Port(String portWWN,String topN, String mode) throws ConnectException, ConnectionFailedException,
            CALException {
        
        List<HashMap<String, String>> topTalkerList = new ArrayList<HashMap<String, String>>();
        boolean isConnSupplied = (userConn != null) ? true : false;
        Connection conn = null;
        try {
            conn = (isConnSupplied)? userConn : CALConnector.getConnection(address, credentials);
            
            Map<String, Property> properties = new HashMap<String, Property>();
            // Same query as the fabric stats, keyed by portWWN instead of domainWWN; the mode
            // argument is not placed in the property map.
            properties.put("portWWN", new Property("portWWN", "String", portWWN));
            properties.put("Flowno", new Property("Flowno", "uint8", topN));
            
            topTalkerList = getTTStats(conn, properties);
        }
        catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            if ((isConnSupplied == false) && (conn != null)) {
                conn.close();
            }
        }
        return topTalkerList;
    }
    
    /**
     * Shared by both stats queries: returns one map per associated Obroren_TopTalkingFlows object,
     * each holding SID, DID and datarate as strings. An empty response list gives an empty list,
     * never null. The connection is not closed here; the caller owns it.
     */
    private List<HashMap<String, String>> getTTStats(Connection conn, Map<String, Property> properties) throws CALException, ConnectException, ConnectionFailedException{
        try{
            
            List<HashMap<String, String>> topTalkerList = new ArrayList<HashMap<String, String>>();
            // Follows the TopTalkingFlows association from the TopTalker object matched by the
            // given properties to its Obroren_TopTalkingFlows objects, with one Response per flow.
            List<Response> responses = conn.getAssociatedObjects(TT_CLASS,
                    properties, "TopTalkingFlows", "Obroren_TopTalkingFlows");                
            for (Response response : responses) {
          
                Map<String, Property> resultProps = new HashMap<String, Property>();
                resultProps = response.getProperties();
                
                String sid = CALUtil.getPropertyStringValue(resultProps, "SID");
                String did = CALUtil.getPropertyStringValue(resultProps, "DID");
                String datarate = CALUtil.getPropertyStringValue(resultProps,
                        "datarate");
                
                // strip the hex prefix from the source and destination IDs
                if(sid != null){
                    // replace removes every "0x" in the string, so "0x010a00" becomes "010a00".
                    sid = sid.replace("0x", "");
                }
                if(did != null){
                    did = did.replace("0x", "");
                }
                        
                HashMap<String, String> resultMap = new HashMap<String, String>();
                
                resultMap.put("SID", sid);
                resultMap.put("DID", did);
                // datarate is stored exactly as returned. Any value that came back null is stored
                // as null under its key, so each map always has all three keys.
                resultMap.put("datarate", datarate);
                
                topTalkerList.add(resultMap);
            }
            return topTalkerList; 
            } 
        catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        }   
    }
    
    public boolean isTopTalkerFPortModeEnabled() throws ConnectException,
            ConnectionFailedException, CALException {
        
        // Stays false when no ports are returned or none has the bit set.
        boolean isTopTalkersEnabledInFMode = false;
        Connection conn = null;
        boolean isConnSupplied = (userConn != null)? true : false;
        try {
            conn = (isConnSupplied)? userConn : CALConnector.getConnection(address, credentials);
            
            // Reads every Obroren_SwitchFCPort object on the connection. No filter properties are
            // sent, so the answer is switch-wide.
            List<Response> responses = conn.getObjects("Obroren_SwitchFCPort");               
            for (Response response : responses) {
                
                log.info("Top talkers enabled F Ports:",
                        new Object[] { responses.toString() });

                Map<String, Property> resultProps = response.getProperties();

                // The port counts as enabled when the bit of value 8 is set in portBM, whatever
                // other bits are set beside it.
                int value = CALUtil.getPropertyIntValue(resultProps, "portBM");
                // Worked example: portBM 12 (binary 1100) gives 12 & 8 = 8, so the port counts as
                // enabled; portBM 7 gives 7 & 8 = 0, so it does not.
                if ((value & TOP_TALKERS_ENABLED_AT_FMODE) != 0) {
                    isTopTalkersEnabledInFMode = true;
                    // One matching port is enough, so true means that at least one port has F-port
                    // mode, not that all of them do.
                    break;
                }
            }
        }
        catch (IllegalDataException ide) {
            throw new CALException(ide.getMessage(), ide);
        } catch (ConnectException ce) {
            throw ce;
        } catch (ConnectionFailedException cfe) {
            throw cfe;
        } finally {
            if((isConnSupplied == false) && (conn != null)) {
                conn.close();
            }
        }
        return isTopTalkersEnabledInFMode;
    }
}
