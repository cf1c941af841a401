/*
 * Gathers fixed values for fibre channel routing: result messages, license and mode numbers, port
 * kinds, speeds and long distance settings. Static blocks fill the lists when the class first
 * loads, running in source order after the fields above them. The map methods build a new map on
 * each call, translating long distance codes and link init names to numbers and back.
 */
package com.obroren.dcm.fcrouting.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds FCR constants
 * 
 *
 */
public class FcrConstants {

	public static final String CREATE_BACKBONE_SUCCESS = "Creation of Backbone fabric successful";
	public static final String UPDATE_BACKBONE_SUCCESS = "Updation of Backbone fabric successful";
	public static final String DELETE_BACKBONE_SUCCESS = "Deletion of Backbone fabric successful";
	
	public static final String ASSETS_MIDDLEWARE_HOST = "ASSETS_MW_SERVICE_NAME";
	// License constants
	public static final Integer INTEGRATED_ROUTING_LICENSE_ID = 61;
	public static final Integer EXTENDED_FABRIC_LICENSE = 9;
	//PODs constants
	public static final Integer INTEGRATED_ROUTING_POD = 91;
	
	public static final String MAX_ROUTER_SUPPORTED_LT = "12";
	public static final String MAX_ROUTER_SUPPORTED = "16";

	public static final String FCIP_PORT_PROTO = "FCIP";
	public static final String ETH_PORT_PROTO  = "Ethernet";
	public static final String ICL_PORT_KIND = "ICL";
	public static final String CORE_BLADE  = "CORE_BLADE";
	public static final int MAX_PORTS_IN_QSFP = 4;



	public static final short ACCESS_GATEWAY_MODE = 2;
	
	public static final short AMP_MODE = 4;
	
	/**
	 * Stays empty until the static block below adds FCIP and Ethernet.
	 */
	public static final List<String> FCR_NOT_SUPPORTED_PROTOCOLS = new ArrayList<>();
	
	// Long distance config constants
	public static final String LD_NORMAL = "L0:Normal";
	/**
	 * Each long distance label starts with the two-letter code that getCALConstantsLinkDistanceMap
	 * uses as a key; for example, LD_AUTO begins with LD.
	 */
	public static final String LD_DISATANCE = "LE:<=10 Km";
	public static final String LD_AUTO = "LD:Auto";
	public static final String LD_STATIC = "LS:Static";
	
	public static final List<String> SUPPORTED_LD_CONFIG = new ArrayList<>();
	
	// Edge default link speed per platform generation
	public static final String GEN6_SPEED = "32";
	public static final String GEN5_SPEED = "16";
	public static final String GEN4_SPEED = "8";
	
	public static final String GEN4_PLATFORM = "GEN-4";
	public static final String GEN5_PLATFORM = "GEN-5";
	public static final String GEN6_PLATFORM = "GEN-6";
	
	public static final String AUTO_NEGOTIATE_HW = "Auto Negotiate (Hardware)";
	
	public static final int DEFAULT_FRONT_DOMAIN_ID = 160;
	
	public static final String EX_PORT_TYPE = "EX-Port";
	public static final String VEX_PORT_TYPE = "VEX-Port";
	
	public static final short SWITCH_FCR_SUPPORTED = 1;
	public static final short SWITCH_FCR_ENABLED = 2;

	
	public static final List<String> ROUTING_PORT_TYPES = new ArrayList<>();
	static {
		ROUTING_PORT_TYPES.add(FcrConstants.EX_PORT_TYPE);
		ROUTING_PORT_TYPES.add(FcrConstants.VEX_PORT_TYPE);
		
		FCR_NOT_SUPPORTED_PROTOCOLS.add(FCIP_PORT_PROTO);
		FCR_NOT_SUPPORTED_PROTOCOLS.add(ETH_PORT_PROTO);

		SUPPORTED_LD_CONFIG.add(LD_NORMAL);
		SUPPORTED_LD_CONFIG.add(LD_DISATANCE);
		SUPPORTED_LD_CONFIG.add(LD_AUTO);
		SUPPORTED_LD_CONFIG.add(LD_STATIC);
		
	}	
	
	/**
	 * Filled at class load with seven speeds kept as strings, in rising order from 1 to 32.
	 */
	public static List<String> SUPPORTED_SPEEDS = new ArrayList<>();
	static {
		SUPPORTED_SPEEDS.add("1");
		SUPPORTED_SPEEDS.add("2");
		SUPPORTED_SPEEDS.add("4");
		SUPPORTED_SPEEDS.add("8");
		SUPPORTED_SPEEDS.add("10");
		SUPPORTED_SPEEDS.add("16");
		SUPPORTED_SPEEDS.add("32");
		
	}

	public static List<Short> PROXY_SWITCH_TYPES = new ArrayList<>();
	static {
		PROXY_SWITCH_TYPES.add((short) 40);
		PROXY_SWITCH_TYPES.add((short) 41);

	}

	// Port operational status
	public static final String PORT_ONLINE = "Online";
	public static final String PORT_DISABLED = "Disabled";

	/**
	 * Returns a new map from the two-letter long distance code to its number, so callers may
	 * change it freely; the prefix LD gives 5, and an unlisted code gives null from get.
	 */
	public static Map<String, Integer> getCALConstantsLinkDistanceMap(){
		Map<String, Integer> linkDistanceMap = new HashMap<>();
		linkDistanceMap.put("L0", 0);
		linkDistanceMap.put("LE", 3);
		linkDistanceMap.put("LD", 5);
		linkDistanceMap.put("LS", 6);
		return linkDistanceMap;   
	}

	/**
	 * Built separately as the inverse of the map above, so the two must be kept in step for a
	 * round trip such as 5 back to LD to hold.
	 */
	public static Map<Integer, String> getCALConstantsLinkDistanceReverseMap()
	{
		Map<Integer, String> linkDistanceReverseMap = new HashMap<>();
		linkDistanceReverseMap.put(0, "L0");
		linkDistanceReverseMap.put(3, "LE");
		linkDistanceReverseMap.put(5, "LD");
		linkDistanceReverseMap.put(6,"LS");
		return linkDistanceReverseMap;   
	}

	/**
	 * Keys are case sensitive, so a lookup must match IDLE or Arbitary exactly.
	 */
	public static Map<String, Integer> getCalVcXltLinkInitMap(){
		Map<String, Integer> vcXltLinkInitMap = new HashMap<>();
		vcXltLinkInitMap.put("IDLE", 0);
		vcXltLinkInitMap.put("Arbitary", 1);
		return vcXltLinkInitMap;   
	}

	public static Map<Integer, String> getCalVcXltLinkInitReverseMap()
	{
		Map<Integer, String> vcXltLinkInitRevMap = new HashMap<>();
		vcXltLinkInitRevMap.put(0, "IDLE");
		vcXltLinkInitRevMap.put(1, "Arbitary");
		return vcXltLinkInitRevMap;
	}




	/**
	 * enumerated constant for the common errors
	 */
	public enum ErrorCode implements Serializable {
		UNKNOWN("Unknown error occured"),
		HTTP_CONNECTION_FAILED("Failed to connect to switch using HTTP"),
		CAL_CONNECTION_FAILED("Failed to connect to switch using CAL"),
		AUTHENTICATION_FAILED("Authentication failed with switch"),
		INTERNAL_ERROR_OCCURRED("Internal server error occurred");

		private final String errorMessage;

		ErrorCode(String errorMessage){
			this.errorMessage = errorMessage;
		}

		/**
		 * Adds an ordinal lookup beside the built-in name lookup. It scans values in declaration
		 * order, so valueOf(2) gives CAL_CONNECTION_FAILED, while a negative or too large number
		 * such as 9 returns UNKNOWN rather than throwing.
		 */
		public static ErrorCode valueOf(int ordinal){
			for(ErrorCode code:ErrorCode.values())
				if(ordinal == code.ordinal())
					return code;

			// if we couldn't figure what the error is, then it is unknown
			return UNKNOWN;
		}

		/**
		 * Returns the readable message instead of the constant name, so string joins and logs show
		 * the text; name() still gives the constant name.
		 */
		@Override
		public String toString() {
			return this.errorMessage;
		}
	}

}
