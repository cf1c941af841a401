/*
 * Property keys for SAN discovery settings, along with fixed numeric defaults and option codes.
 * The private constructor stops anyone from creating an instance, so the class is only a holder of
 * static constants.
 */
package com.obroren.dcm.fcs.service;

public class SANDiscoveryServiceConstants {
    /**
     * This and the other String constants are the keys used to look up settings, not the setting
     * values themselves.
     */
    public static final String PREFERRED_CONNECTOR_PROTOCOL = "dcm.server.switch.comm.preference";
    
    public static final String FCOE_SUPPORTED = "FCOE.supported";
    
    public static final String DISCOVERY_REFRESH_INITIAL_DELAY = "FCS.discovery.refresh.initialDelay";
    public static final String DISCOVERY_REFRESH_PERIOD = "FCS.discovery.refresh.period";
    public static final String PING_REFRESH_INITIAL_DELAY = "FCS.ethernet.refresh.initialDelay";
    public static final String PING_REFRESH_PERIOD = "FCS.ethernet.refresh.period";
    public static final String PUREEOS_SUPPORT_STATE = "FCS.discovery.pureEOS.enabled";
    /**
     * A fixed default with no property key; the code does not state its unit.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 30000;
    
    /**
     * A fixed size of one for the discovery task pool.
     */
    public static final int DISCOVERY_TASK_POOL_SIZE = 1;
    
    /** The default conditional request counter. */
    public static final int DEFAULT_CONDITIONAL_REQUEST_COUNTER = 3;
    
    /** The default number of failures allowed before forced fabric refresh will trigger**/
    public static final int MAX_FABRIC_REFRESH_FAILURE_COUNTER = 3;
    
    /**SNMP validation refresh initial delay*/
    public static final String SNMP_REFRESH_INITIAL_DELAY = "FCS.snmpvalidation.refresh.initialDelay";
    /**SNMP validation refresh period*/
    public static final String SNMP_REFRESH_PERIOD = "FCS.snmpvalidation.refresh.period";
    
 // SAN LMS constants
    public static final int USER_PREFERRED_IPFORMAT_IPV4 = 0;
    
    /**
     * The IP-format codes 0 and 1 are distinct int values to be compared against a stored user
     * preference.
     */
    public static final int USER_PREFERRED_IPFORMAT_IPV6 = 1;
    
    /**
     * The connector-protocol codes are 0, 1 and 2; code 2 names a choice that tries HTTPS before
     * HTTP.
     */
    public static final int USER_PREFERRED_CONNECTOR_PROTOCOL_HTTP = 0;
    
    public static final int USER_PREFERRED_CONNECTOR_PROTOCOL_HTTPS = 1;
    
    public static final int USER_PREFERRED_CONNECTOR_PROTOCOL_HTTPS_THEN_HTTP = 2;
    
    private SANDiscoveryServiceConstants()
    {
    }
}
