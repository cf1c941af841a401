/*
 * Ranks the text management states of switches and fabrics by severity and picks the most critical
 * one. ManagedStates pairs each known status message, written as a regular expression, with a
 * severity code, where a smaller code means a more critical state. Both getCriticalFabricStatus
 * overloads match text against the constants in declaration order and keep the first match. They
 * collect the results in a TreeMap keyed by code and return the entry with the smallest key. The
 * map overload also looks up switch names in DiscoverySwitchesCache to label a status seen on only
 * one switch.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ManagedStatusUtil {
	
	private static final Logger LOG = LoggerFactory.getLogger(ManagedStatusUtil.class.getName());
	
	/**
	 * Each message is passed to String.matches, so it must match the whole trimmed status text,
	 * and regex metacharacters in a message act as patterns, not literals.
	 */
	public static enum ManagedStates {

        FABRIC_UNDISCOVERED_TEXT(0, "Not Discovered"),
        FABRIC_AUTH_FAILURE_TEXT(2, "Authentication Failure"),
        FABRIC_UNREACHABLE_TEXT(3, "Not Reachable"),
        FABRIC_UNMANAGABLE_TEXT(4, "Not Manageable"),
        FABRIC_UNMANAGEABLE_UNSUPPORTED_FIRMWARE(5, "Unsupported Firmware Version"),
        FABRIC_UNMANAGEABLE_UNKNOWN_FIRMWARE(6, "Unknown Firmware Version"),
        SEED_SWITCH_WWN_CHANGED(7, "Seed Switch WWN changed. Change Seed Switch"),
        FABRIC_SEED_SWITCH_NOT_RECOMMENDED(8, "Current seed switch is not recommended. Change Seed Switch"),
        SWITCH_SNMP_CREDENTIALS_INVALID(9, "SNMP user credentials are invalid"),
        SNMP_COMMUNICATION_FAILED(10, "SNMP communication failed. SNMP credentials may be invalid"),
        M_MODEL_SWITCH_TRAP_REGISTRATION_FAILED(11, "Switch trap registration failed"),
        SWITCH_SNMP_NOT_REGISTERED(12, "Not registered for SNMP Traps"),
        VIRTUAL_SWITCH_DELETED(13, "Chassis reachable; Logical switch not found"),
        FABRIC_UNSTABLE_TEXT(14, "Unstable Fabric"),  
        FABRIC_FIRMWARE_INVALID(15, "Invalid Firmware"),
        FABRIC_NOT_FCS_PRIMARY(16, "Not FCS Primary"),
        SWITCH_BUSY_ERROR(17, "Switch is busy"),
        /**
         * The ".{0,}" part matches any user name, even an empty one, so "User admin should have
         * Chassis Admin role" maps to code 18.
         */
        NO_CHASSIS_ACCESS(18, "User .{0,} should have Chassis Admin role"),
        VF_LIST_NOT_VISIBLE(19, "User .{0,} should have access rights to all logical switches"),
        SWITCH_SNMP_V3_NO_CHASSIS_ACCESS(20, "SNMP V3 user .{0,} should have Chassis Admin role"),
        SWITCH_SNMP_V3_VF_LIST_NOT_VISIBLE(21, "SNMP user .{0,} should have access rights to all logical switches"),
        SWITCH_SNMP_V3_USER_NOT_FOUND(22, "The SNMP User ID entered is not defined as a Fabric OS based switch user"),
        SNMPV3_USER_NOT_USED(23, "SNMP V3 configuration is needed for VF enabled switch"),
        WEB_TOOLS_LICENSE_ERROR(24, "Switch is missing WebTool's license"),
        UNSUPPORTED_VENDOR(25, "Unsupported Vendor"),
        FABRIC_PASSWD_DECRYPT_FAILED(26, "Password Decryption Failed"),
        M_MODEL_SWITCH_TIMEOUT(27, "Switch timed out"),
        M_MODEL_SWITCH_PROTOCOL_MISMATCH(28, "Switch protocol mismatch"),
        M_MODEL_SWITCH_TOOMANY_SESSIONS(29, "Switch has too many sessions"),
        M_MODEL_SWITCH_INVALID_PRODUCT_TYPE(30, "Invalid product"),
        M_MODEL_SWITCH_INVALID_NETWORK_ADDRESS(31, "Invalid address"),
        M_MODEL_SWITCH_PROTOCOL_ERROR(32, "Protocol error"),
        M_MODEL_SWITCH_PRODUCT_DELETED(33, "Product deleted"),
        M_MODEL_SWITCH_INITIALIZING(34, "Switch is initializing"),
        M_MODEL_SWITCH_NO_AVAILABLE_TRAP_REGISTRATIONS(35, "No available trap registration"),
        M_MODEL_SWITCH_SSL_FAILURE(36, "SSL Failure"),
        M_MODEL_SWITCH_LINK_DISABLED(37, "Link disabled"),
        M_MODEL_SWITCH_TRAP_REGISTRATION_LOST(38, "Trap registration lost"),
        SWITCH_SNMP_TIMEOUT(39, "SNMP Timeout"),
        SWITCH_WWN_CHANGED(40,"Switch WWN changed"),
        FABRIC_SEED_SWITCH_AG_INVALID(41, "Access gateway cannot be used as a seed switch"),
        SWITCH_SUPPORT_SAVE_INPROGRESS(42, "Support save collection is in progress and this process will suspend all other collectors till completion"),
        MMODEL_LINK_NEVER_CONNECTED(43, "Link Never Connected"),
        MMODEL_CONNECTION_LOST(44, "Connection Lost"),
        MMODEL_SNMP_SURVEY_FAILED(45, "Survey Failed"),
        CERTIFICATE_VALIDATION_FAILED(46,"Security certificate validation error"),
        DECOMMISSIONED_N_PORT(47, "Decommissioned N Port"),
        DECOMMISSION_IN_PROGRESS(48, "Decommission In Progress"),
        DECOMMISSION_E_PORT(49, "Decommissioned E Port"),
        DECOMMISSION_F_PORT(50, "Decommissioned F Port"),
        /**
         * The parentheses are escaped so the message matches the literal status text.
         */
        DECOMMISSION_F_PORT_SWITCHPORT_ONLINE(51, "Decommissioned F Port \\(Switch Port Online\\)"),
        /**
         * Shares code 52 with RECOMMISSIONED, so when both states occur, the severity maps keep
         * whichever was put last.
         */
        RECOMMISSION_IN_PROGRESS(52, "Recommission In Progress"),
        RECOMMISSIONED(52,"Recommissioned"),
        ONLINE(53, "Online"),
        DECOMMISSIONED(54,"Decommissioned"),
        FABRIC_SEED_SWITCH_TEXT(55,"Seed Switch"),
        FABRIC_UNMONITOR_TEXT(56,"Unmonitored"),
        FABRIC_DISCOVERED_TEXT(57,"Discovered");
        
        /**
         * Used as the TreeMap key; firstKey picks the smallest, so lower codes win over higher
         * ones, for example 3 beats 57.
         */
        private final int severityCode;
        private final String managedMsg;

        public int getSeverityCode() {
            return severityCode;
        }

        /**
         * Returns the pattern text, not a display string, so escapes such as those in code 51
         * remain in it.
         */
        public String getManagedMsg() {
            return managedMsg;
        }

        ManagedStates(int severityCode, String managedMsg) {
            this.severityCode = severityCode;
            this.managedMsg = managedMsg;
        }
    }
	
	private void MangedStatusUtil() {
	}
	
	/**
	 * Holder idiom: the instance is created when getInstance first touches this class, and JVM
	 * class initialisation makes that happen once.
	 */
	private static class ManagedStatusUtilHolder{
		static final ManagedStatusUtil instance = new ManagedStatusUtil();
	}
	public static ManagedStatusUtil getInstance(){
		return ManagedStatusUtilHolder.instance;
	}
	
	
	/**
	 * Splits a colon-separated list of states and returns the original text of the most critical
	 * recognised state; a string without ":", or with no recognised state, is returned unchanged.
	 */
	public String getCriticalFabricStatus(String managedState) {

		
		// Keyed by severity code, so firstKey yields the most critical recognised part.
		TreeMap<Integer, String> statusMap = new TreeMap<Integer, String>();
			  
		LOG.trace("ManagedStatusUtil :In getCriticalFabricStatus with management states : {0} ",managedState);

		// managedState must not be null, since contains is called on it directly.
		if(managedState.contains(":")) {
			  
			// Example: "Not Reachable:Discovered" splits into "Not Reachable" (code 3) and
			// "Discovered" (code 57), so the method returns "Not Reachable".
			String[] managedStatus = managedState.split(":");

			for(String status : managedStatus ){
				
				LOG.trace("ManagedStatusUtil :In getCriticalFabricStatus with management state : {0} ",status);

				for (ManagedStates definedPatternmanagedStatus : ManagedStates.values()) {
					// Only the trimmed copy is matched; the untrimmed part is what gets stored and
					// returned.
					boolean match = status.trim().matches(definedPatternmanagedStatus.getManagedMsg());					
					if(match){
						// If two parts have the same code, only the later one stays in the map.
						statusMap.put(definedPatternmanagedStatus.getSeverityCode(), status);
						break;
					}
				}
			}

			// If no part matched any constant, the states are returned unchanged, like a single
			// unrecognised state.
			if (statusMap.isEmpty()) {
				return managedState;
			}
			LOG.trace("ManagedStatusUtil :In getCriticalFabricStatus: calculated Worst status for each switch in a fabric : {0}",
					statusMap.get(statusMap.firstKey()));
			return statusMap.get(statusMap.firstKey());
		}else{
			LOG.trace("ManagedStatusUtil :Leaving getCriticalFabricStatus: managed state {0}",managedState);
			return managedState;
		}
	}
	
	/**
	 * Takes switch id to status text and returns a summary of the most critical status across the
	 * fabric, for example "Switch sw1:Not Reachable" for a single switch or "Not Reachable - 3
	 * Switches" when three share it; null when no status is recognised.
	 */
	public String getCriticalFabricStatus(Map<Integer, String> fabricManagedStatus) {
		
		
		LOG.trace("ManagedStatusUtil :In getCriticalFabricStatus with  fabricManagedStatus : {0}",fabricManagedStatus);
		
		Collection<String> fabricManagedStatusList = new ArrayList<String>();
		fabricManagedStatusList = fabricManagedStatus.values();
		
		TreeMap<Integer, String> fabricStatusMap = new TreeMap<Integer, String>();
		
		// Deduplicates the statuses so each distinct text is counted and ranked once, while
		// frequency still counts over all values.
		Set<String> FabricStatusSet = new HashSet<String>(fabricManagedStatusList);
		
		String status = "";
		
		for(String fabricStatus : FabricStatusSet ){
			
			// Example: for {1:"Not Reachable", 2:"Not Reachable", 3:"Online"}, the count for "Not
			// Reachable" is 2 and the count for "Online" is 1.
			int fabricStatusCount = Collections.frequency(fabricManagedStatusList, fabricStatus);
			
			LOG.trace("ManagedStatusUtil :In getCriticalFabricStatus fabricStatus is : {0} and count {1} ",fabricStatus,fabricStatusCount);

			if(fabricStatusCount == 1){
				
				// Scans all entries to find the one switch holding this status; the cache lookup
				// happens for every single-occurrence status, whether or not it matches a
				// constant.
				for(Map.Entry<Integer,String> entry : fabricManagedStatus.entrySet()){
					if(entry.getValue().equals(fabricStatus)){
						int switchId = entry.getKey();
						SwitchInfo switchDetails = DiscoverySwitchesCache.getSwitchById(switchId);
						status = "Switch " + switchDetails.getName() + ":" + fabricStatus;
					}
				}
			}else{
				// Continuing the example, "Not Reachable" becomes "Not Reachable - 2 Switches",
				// and "Online" becomes "Switch " plus the name of switch 3, then ":Online".
				status = fabricStatus + " - " + fabricStatusCount + " " + "Switches";
			}
			
			// The summary is built before matching, so a status that no constant matches is
			// dropped here and never reaches the map.
			for (ManagedStates definedPatternmanagedStatus : ManagedStates.values()) {
				boolean match = fabricStatus.trim().matches(definedPatternmanagedStatus.getManagedMsg());					
				if(match){
					// Keyed by the code of the raw status, so in the example code 3 outranks code
					// 53 and the method returns "Not Reachable - 2 Switches".
					fabricStatusMap.put(definedPatternmanagedStatus.getSeverityCode(), status);
					break;
				}
			}		
		}
		
		// An empty map, or one where no status matches any constant, gives no summary: null,
		// which the fabric listing shows as unmonitored.
		if (fabricStatusMap.isEmpty()) {
			return null;
		}
		LOG.trace("ManagedStatusUtil :Leaving getCriticalFabricStatus: calculated generic status of fabric is : {0}", 
				fabricStatusMap.get(fabricStatusMap.firstKey()));
		return fabricStatusMap.get(fabricStatusMap.firstKey());
		
	}

}
