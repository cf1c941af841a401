/*
 * Shared constants for fabric and switch discovery: defaults for switch access, status and action
 * labels, tag names, text fragments for building messages, event message ids, and two enums that
 * turn stored integers back into enum values. Every member is static and final, so the class holds
 * no changing state. Values are compared as exact strings, so casing matters: "On" and "ON" are
 * separate constants and are not equal under String.equals.
 */
package com.obroren.dcm.helper;

public class DiscoveryConstants {

    public static final String DEFAULT_USERNAME = "admin";

    /**
     * 161 is the standard SNMP agent port.
     */
    public static final int DEFAULT_SNMPPORT = 161;

    /**
     * The default SNMP version is v3, while v1 is kept below as the unsupported version.
     */
    public static final String DEFAULT_SNMPVERSION = "v3";

    public static final int DEFAULT_TIMEOUT = 5;

    public static final int DEFAULT_RETRIES = 3;

    public static final String TEST_STRING = "test";

    /**
     * This is a non-empty label, distinct from EMPTY_STRING, so a check for an empty protocol
     * value will not match it.
     */
    public static final String DEFAULT_PROTOCOL = "- None -";

    public static final String UNSUPPORTED_SNMPVERSION = "v1";

    public static final String SNMP_USERNAME = "snmpadmin1";

    public static final String MONITOR_ACTION = "monitor";

    public static final String UNMONITOR_ACTION = "unmonitor";

    /**
     * Holds the key name of a property, not the property's value.
     */
    public static final String SYSTEM_PROPERTY = "discovery.fabric.policy";

    /**
     * These title-case On/Off values differ from the upper-case ON/OFF used for fabric tracking,
     * and the two pairs do not match each other under equals.
     */
    public static final String ON_STATUS="On";

    public static final String OFF_STATUS="Off";

    /**
     * These flags are the strings "0" and "1", not booleans or numbers, so compare them with
     * equals against text.
     */
    public static final String FALSE ="0";

    public static final String TRUE ="1";

    public static final String STATUS_MONITORING = "Monitoring";

    public static final String STATUS_UNMONITORING = "Unmonitoring";

    public static final String RE_DISCOVERING = "Rediscovering";

    public static final String STATUS_HEALTHY = "Healthy";

    public static final String STATUS_MARGINAL = "Marginal";

    public static final String STATUS_CRITICAL = "Critical";

    public static final String STATUS_UNKNOWN = "Unknown";

    public static final String EMPTY_STRING = "";

    public static final String TAG_UNCHECKED = "unchecked";

    public static final String TAG_RAWTYPES = "rawtypes";

    /**
     * Same text as the HTTP Authorization header name.
     */
    public static final String TAG_AUTHORIZATION = "Authorization";

    /**
     * Tag values are camel-case names and match only where the case is exactly the same.
     */
    public static final String TAG_ID = "fabricId";

    public static final String TAG_SWITCH_ID = "switchId";

    public static final String TAG_MONITORACTION = "monitorAction";
    
    public static final String TAG_FABRIC_TRACKING = "fabricTracking";

    public static final String SEED_SWITCH_STATUS = "CHANGE_SEED_SWITCH_SUCCESS";
    
    public static final String FABRIC_TRACKING_STATUS_ON = "ON";
    
    public static final String FABRIC_TRACKING_STATUS_OFF = "OFF";

    public static final String MONITORED_STATUS = "Monitored";

	public static final String UNMONITORED_STATUS = "Unmonitored";
	
	public static final String STATUS_DISCOVERED = "Discovered";
    
    public static final String STATUS_MISSING = "Missing";
    
    public static final String STATUS_TRUSTED = "Trusted";
    
    public static final String SWITCH_TYPE = "Seed Switch";    
    
    public static final String INVALID_IPADDRESS = "0.0.0.0"; 
    
    /**
     * These fragments carry their own spacing. For example, SWITCH + "sw1" + OPEN_SQUARE_BRACKET +
     * "x" + CLOSE_SQUARE_BRACKET gives "Switch sw1 [x]", and HYPHEN puts a space on both sides of
     * the dash.
     */
    public static final String OPEN_SQUARE_BRACKET = " [";
    
    public static final String CLOSE_SQUARE_BRACKET = "]";
    
    public static final String HYPHEN = " - ";
    
    public static final String SWITCHES = "Switches";
    
    public static final String EMPTY_SPACE = " ";
    
    public static final String SWITCH = "Switch ";
    
    public static final String COLON = ":";
    
    /**
     * Boxed true values of two types: Integer 1 and Short 1 are not equal under equals, so use the
     * one whose type matches the value being compared.
     */
    public static final Integer DB_TRUE_INTEGER = 1;
    
    public static final Short DB_TRUE_SHORT = 1; 
    
    /**
     * Message severity, with ordinals 0, 1 and 2 in declaration order.
     */
    public enum MessageType {
        INFORMATION, WARNING, ERROR;

        /**
         * Maps an int back to a constant by scanning values() for the matching ordinal. Any int
         * outside 0 to 2 falls back to INFORMATION, so valueOf(1) gives WARNING and valueOf(7)
         * gives INFORMATION. Adding or reordering constants shifts the ordinals and changes what
         * stored ints decode to.
         */
        public static MessageType valueOf(int ordinal) {
            for (MessageType rc : MessageType.values()) {
                if (ordinal == rc.ordinal()) return rc;
            }
            return INFORMATION;
        }
    }
    
    public enum DiscoveryStatus {
        NO_DISCOVERY,
        UN_MONITORED,        
        DISCOVERY_IN_PROGRESS,
        DISCOVERED,
        INDIRECTLY_DISCOVERED,
        NOT_DISCOVERED;

        /**
         * Uses the same ordinal lookup as MessageType. The six constants take 0 to 5, so
         * valueOf(3) gives DISCOVERED, while a negative or too-large int gives NO_DISCOVERY, which
         * is also what 0 decodes to. A constant inserted anywhere but the end renumbers every
         * constant after it.
         */
        public static DiscoveryStatus valueOf(int ordinal) {
            for (DiscoveryStatus rc : DiscoveryStatus.values()) {
                if (ordinal == rc.ordinal()) return rc;
            }
            return NO_DISCOVERY;
        }
    }
    
    // Message ids for discovery events
    public static final String DISCOVERY_SWITCH_STARTED_MONITORING_MSGID = "SSMP-DISC-1001";
    public static final String DISCOVERY_SWITCH_STOPPED_MONITORING_MSGID = "SSMP-DISC-1002"; 
    public static final String DISCOVERY_FABRIC_STARTED_MONITORING_MSGID = "SSMP-DISC-1003";
    public static final String DISCOVERY_FABRIC_STOPPED_MONITORING_MSGID = "SSMP-DISC-1004";

    public static final String DISCOVERY_FABRIC_TRACKING_ON_MSGID = "SSMP-DISC-1005";
    public static final String DISCOVERY_FABRIC_TRACKING_OFF_MSGID = "SSMP-DISC-1006";

    public static final String DISCOVERY_FABRIC_DELETED_MSGID = "SSMP-DISC-1007";
    
    public static final String DISCOVERY_SWITCH_CREDENTIALS_UPDATE_SUCCESS_MSGID = "SSMP-DISC-1008";
    public static final String DISCOVERY_SWITCH_CREDENTIALS_UPDATE_FAILED_MSGID = "SSMP-DISC-1009";
    
    /**
     * Ids are grouped in 1xxx, 2xxx and 3xxx blocks. They are plain strings, so nothing checks
     * that each one stays unique, and a new id has to be picked by hand.
     */
    public static final String DISCOVERY_HOST_CREATE_NO_FDMI_MSGID = "SSMP-DISC-2001";
    public static final String DISCOVERY_HOST_CREATE_NAME_ALREADY_EXIST_MSGID = "SSMP-DISC-2002";
    public static final String DISCOVERY_HOST_CREATE_MAPPING_CONFLICT_MSGID = "SSMP-DISC-2003";
    
    public static final String DISCOVERY_SWITCH_MANAGEMENT_STATE_MSGID = "SSMP-DISC-3001";
    public static final String DISCOVERY_SWITCH_INVALID_CREDENTIALS_MSGID = "SSMP-DISC-3002";
    public static final String DISCOVERY_SNMP_MISMATCH_VF_ACCESS_MSGID = "SSMP-DISC-3003";
    public static final String DISCOVERY_SNMP_MISMATCH_VF_CHASSIS_MSGID = "SSMP-DISC-3004"; 
    public static final String DISCOVERY_SWITCH_PASSWORD_EXPIRE_MSGID = "SSMP-DISC-3005";
    public static final String DISCOVERY_SWITCH_VALID_CREDENTIAL_MSGID = "SSMP-DISC-3006";
    public static final String DISCOVERY_ERROR_RESOLVING_FABRIC_CHANGES_MSGID = "SSMP-DISC-3007";
    public static final String DISCOVERY_SEED_SWITCH_CHANGED_MSGID = "SSMP-DISC-3008";
    public static final String DISCOVERY_FABRIC_SEED_SWITCH_NOT_REACHABLE_MSGID = "SSMP-DISC-3009";
    public static final String DISCOVERY_FABRIC_RECONFIGURING_ACTIVELY_MSGID = "SSMP-DISC-3010";
    public static final String DISCOVERY_FABRIC_STABLE_MSGID = "SSMP-DISC-3011";
    public static final String DISCOVERY_SWITCH_NOT_REACHABLE_MSGID = "SSMP-DISC-3012";
    public static final String DISCOVERY_SEED_SWITCH_NOT_REACHABLE_MSGID = "SSMP-DISC-3013";
    public static final String DISCOVERY_SWITCH_REACHABLE_MSGID = "SSMP-DISC-3014";
    public static final String DISCOVERY_SEED_SWITCH_REACHABLE_MSGID = "SSMP-DISC-3015";
    public static final String DISCOVERY_SEED_SWITCH_NOT_FCS_MSGID = "SSMP-DISC-3016";
    public static final String DISCOVERY_SEED_SWITCH_FCS_MSGID = "SSMP-DISC-3017";
    public static final String DISCOVERY_SEED_SWITCH_RUNNING_NOTLATEST_FIRMWARE_MSGID = "SSMP-DISC-3018";
    public static final String DISCOVERY_SEED_SWITCH_RUNNING_LATEST_FIRMWARE_MSGID = "SSMP-DISC-3019";
    public static final String DISCOVERY_SEED_SWITCH_MODE_INVALID_MSGID = "SSMP-DISC-3020";   
    public static final String DISCOVERY_SEED_SWITCH_MODE_VALID_MSGID = "SSMP-DISC-3021";
    public static final String DISCOVERY_SEED_SWITCH_WWN_CHANGED_MSGID = "SSMP-DISC-3022";
    public static final String DISCOVERY_SEED_SWITCH_WWN_CHANGE_RESOLVED_MSGID = "SSMP-DISC-3023";
    public static final String DISCOVERY_SWITCH_SECURITY_CERTIFICATION_INVALID_MSGID = "SSMP-DISC-3024";
    public static final String DISCOVERY_SEED_SWITCH_NOT_RECOMMENDED_MSGID = "SSMP-DISC-3025";
    public static final String DISCOVERY_FABRIC_DISCOVERED_MSGID = "SSMP-DISC-3026";
    public static final String DISCOVERY_SWITCH_MISSING_MSGID = "SSMP-DISC-3027";    
    public static final String DISCOVERY_FABRIC_UNMONITORED_CAUSE_MSGID = "SSMP-DISC-3028";
    
    public static final String DISCOVERY_SWITCH_COLLECTION_FAILED_MSGID = "SSMP-DISC-3029";    
    public static final String DISCOVERY_SWITCH_COLLECTION1_FAILED_MSGID = "SSMP-DISC-3030"; 
    public static final String DISCOVERY_SWITCH_INFORMATION_SUCCESS_MSGID = "SSMP-DISC-3031"; 
    public static final String DISCOVERY_ISL_DOMAIN_MSGID = "SSMP-DISC-3032"; 
    public static final String DISCOVERY_FABRIC_COLLECTION_FAILED_MSGID = "SSMP-DISC-3033";
    public static final String DISCOVERY_FABRIC_COLLECTION1_FAILED_MSGID = "SSMP-DISC-3034";
    public static final String DISCOVERY_FAILURE_FABRIC_INFORAMTION_COLLECTION1_MSGID = "SSMP-DISC-3035";
    public static final String DISCOVERY_FAILURE_FABRIC_INFORAMTION_COLLECTION2_MSGID = "SSMP-DISC-3036";
    public static final String DISCOVERY_FAILURE_FABRIC_INFORAMTION_COLLECTION3_MSGID = "SSMP-DISC-3037";
    public static final String DISCOVERY_FAILURE_FABRIC_INFORAMTION_COLLECTION4_MSGID = "SSMP-DISC-3038";
    public static final String DISCOVERY_FAILURE_FABRIC_INFORAMTION_COLLECTION5_MSGID = "SSMP-DISC-3039";
    public static final String DISCOVERY_FABRIC_INFORMATION_SUCCESS_MSGID = "SSMP-DISC-3040";
    public static final String DISCOVERY_COULD_NOT_DETERMINE_FABRIC_INFORMATION_MSGID = "SSMP-DISC-3041";
    
    /**
     * These two ids end the 3xxx block at 3043 and, unlike the ones above, have no _MSGID suffix.
     */
    public static final String DISCOVERY_FABRIC_MONITOR_FAILED = "SSMP-DISC-3042";
    public static final String DISCOVERY_FABRIC_STOP_MONITOR_FAILED = "SSMP-DISC-3043";
    
    public static final short FRONT_DOMAIN = 40;
    public static final short TRANSLATE_DOMAIN = 41;
    
    public static final String SWITCH_UNMANAGABLE_TEXT = "Not Manageable";
    public static final String SWITCH_UNMANAGEABLE_UNSUPPORTED_FIRMWARE = "Unsupported Firmware Version";
    
    // Middleware service names and ports
    public static final String DISCOVERY_MIDDLEWARE_HOST = "DISCOVERY_MW_SERVICE_NAME";
    
    /**
     * Ports are held as strings and must be parsed before numeric use. Both middleware services
     * share the same value.
     */
    public static final String DISCOVERY_MIDDLEWARE_HOST_PORT = "7021";
    
    public static final String ASSETS_MIDDLEWARE_HOST = "ASSETS_MW_SERVICE_NAME";
    
    public static final String ASSETS_MIDDLEWARE_HOST_PORT = "7021";
    
    public static final int SERVER_BASE_LICENSE = 1;
}
