/*
 * Holds the shared vocabulary for fabric and switch discovery: web page paths and query strings
 * fetched from a switch, attribute tag names read from its responses (with alternate tags for
 * Mcdata switches), numeric modes, limits and defaults, and status bit flags. Two enums map
 * integers to fabric models and Mcdata switch types, each falling back to an unknown member. Three
 * of the static predicates resolve a raw board type through SwitchType.getBySwBdType and switch on
 * the resulting constant, while isVirtualConnectSwitchType compares the raw int directly with four
 * SwitchType codes. The class is never instantiated; every member is reached statically.
 */
package com.obroren.dcm.constants.fcs;

import com.obroren.dcm.common.util.SwitchType;

/**
 * Constants related to fabric and switch discovery.
 */
public class FabricConstants {

    public static final String FC_SERVICE_MGMT_OBJECT_NAME = "FCServiceMBean"; //$NON-NLS-1$

    public static final String FC_SERVICE_JNDI_NAME = "discovery-san-server/FCServiceBean"; //$NON-NLS-1$

	/**
	 * Paths begin with a slash so they can be appended to a switch's base address; the include
	 * parameter here carries the same FAB_INFO token held by FABRIC_INFO_BLOCK.
	 */
	public final static String FABRIC_INFO_HTML = "/FabricInfo.html?include=FAB_INFO"; //$NON-NLS-1$
	public final static String USER_ADMIN_HTML = "/useradmin.html"; //$NON-NLS-1$
	public final static String NEW_SWITCH_HTML = "/NewSwitch.html"; //$NON-NLS-1$

	// Url which can provide some details about the switch
	public final static String SWITCH_HTML_FOR_BASIC_INFO = "/switch.html?includeFiconInfo=true&pdcmInfo=1&switchBlockOnly=1"; //$NON-NLS-1$
	/**
	 * Shorter variant of SWITCH_HTML_FOR_BASIC_INFO that keeps only switchBlockOnly=1 and drops
	 * the FICON and pdcmInfo parameters.
	 */
	public final static String SWITCH_HTML_BASIC_INFO = "/switch.html?switchBlockOnly=1"; //$NON-NLS-1$

	// SwitchType for TOM2
	public final static int TOM2_SWITCH_TYPE = 118;

	public static final String DISCOVERY_FABRIC_POLICY = "discovery.fabric.policy"; //$NON-NLS-1$
	/**
	 * Holds the same token that FABRIC_INFO_HTML passes as its include value, so changing one
	 * without the other lets the two disagree.
	 */
	public static final String FABRIC_INFO_BLOCK ="FAB_INFO"; //$NON-NLS-1$
	public static final String SWITCH_INFO_BLOCK = "SWITCH INFORMATION"; //$NON-NLS-1$
	public static final String SWITCH_BLOCK ="SWITCH"; //$NON-NLS-1$

	// fabric level attr
	public static final String ACTIVE_ZONE_CONFIGURATION = "activeZoneConfiguration"; //$NON-NLS-1$
	// Alternate tag in case of Mcdata switches
	public static final String ALT_ACTIVE_ZONE_CONFIGURATION = "currentConfig"; //$NON-NLS-1$


	public static final String FABRIC_RECONFIGURING = "fabricReconfiguring"; //$NON-NLS-1$
	public static final String LAST_FABRIC_CHANGED = "lastFabricChanged"; //$NON-NLS-1$

	// Switch level attributes
	public static final String SECURE_FABRIC = "isFabricSecure"; //$NON-NLS-1$
	public static final String FCS_POLICY_ENABLED = "isFCSPolicyPresent"; //$NON-NLS-1$
	// Alternate tag for security in case of Mcdata switches
	public static final String ALT_SECURE_FABRIC = "security"; //$NON-NLS-1$
	public static final String AD_ENVIRONMENT = "isTrueADEnvironment"; //$NON-NLS-1$
	public static final String WWN = "worldname"; //$NON-NLS-1$
			/**
			 * CHASSIS_WWN and CHASSIS_WWN_NEW differ only in letter case, so a case-sensitive
			 * lookup finds a tag under one spelling and not the other.
			 */
			public static final String CHASSIS_WWN = "chassisWWN"; //$NON-NLS-1$
			public static final String CHASSIS_WWN_NEW = "chassisWwn"; //$NON-NLS-1$
	public static final String VF_ENABLED = "isVFEnabled"; //$NON-NLS-1$
			public static final String VF_SUPPORTED = "isVFSupported"; //$NON-NLS-1$

	public static final String VF_CONTEXT ="VfContext"; //$NON-NLS-1$

	// Alternate Tag for worldname in case of MCDATA
	public static final String MORPHED_WWN = "morphWorldname"; //$NON-NLS-1$
	public static final String SWITCH_NAME = "switchname"; //$NON-NLS-1$
	public static final String SWITCH_ETHER_IP = "switchetherIP"; //$NON-NLS-1$
	public static final String SWITCH_ETHER_IPV6 = "switchetherIPV6"; //$NON-NLS-1$
	public static final String SWITCH_ETHER_MASK = "switchetherMsk"; //$NON-NLS-1$
	public static final String SWITCH_FC_IP = "switchfcIP"; //$NON-NLS-1$
	public static final String SWITCH_FC_MASK = "switchfcMsk"; //$NON-NLS-1$
	public static final String SWITCH_GW_IP = "switchgwIP"; //$NON-NLS-1$
	public static final String SWITCH_TYPE = "switchType"; //$NON-NLS-1$
	public static final String MAX_ZONE_CONFIG_SIZE ="maxZoneCfgSize"; //$NON-NLS-1$

	public static final String SWITCH_STATUS = "switchStatus"; //$NON-NLS-1$
	public static final String SWITCH_ROLE = "switchRole"; //$NON-NLS-1$
	public static final String FIRMWARE_VERSION = "firmwareVersion"; //$NON-NLS-1$
	public static final String VENDOR_NAME = "vendorName";//$NON-NLS-1$
	public static final String DOMAIN_ID = "domainid"; //$NON-NLS-1$
	public static final String DOMAIN_ID_OFFSET = "didOffset"; //$NON-NLS-1$
	public static final String FABRIC_VERSION = "fabricVersion"; //$NON-NLS-1$
	public static final String FCS_ROLE = "fcs"; //$NON-NLS-1$

	// Tag for the connection IP address
	public static final String CONNECTION_IP = "connectionIP"; //$NON-NLS-1$

	// Tag by which we can come to know about AD
	// capability of switch
	public static final String AD_CAPABLE = "isAdSupported"; //$NON-NLS-1$

	// Alternate Tags for security, FCS related info
	// in case of Mcdata switches
	public static final String IS_FCS_PRIMARY = "IsSwitchPrimary"; //$NON-NLS-1$
	public static final String COLLECTION_BIND_ADDRESS = "BoundApplication"; //$NON-NLS-1$


	public static final String MAX_PARTITION = "maxPartitions"; //$NON-NLS-1$
	public static final String CURRENT_PARTITION_COUNT = "currentPartitionCount"; //$NON-NLS-1$
	public static final String CHASSIS_NAME = "chassisName"; //$NON-NLS-1$
	public static final String ENHANCED_TI_ZONE_SUPPORT = "isEnhTIZoningSupported"; //$NON-NLS-1$
	public static final String FABRIC_NAME = "FabricName"; //$NON-NLS-1$
	public static final String SW_TYPE = "swType"; //$NON-NLS-1$
	public static final String SW_MODE = "swMode"; //$NON-NLS-1$
	public static final String SW_FIRMWARE_VERSION = "swFWVersion"; //$NON-NLS-1$
	public static final String MCDATA_FABRIC_MODE = "McDataFabricMode"; //$NON-NLS-1$
	public static final String IS_FCOE_ENABLED = "isFCoEEnabled"; //$NON-NLS-1$
	// Alternate tag for WWN for mcdata
	public static final String SW_WWN = "swWwn"; //$NON-NLS-1$

	// constants for extracting fabric members
	/** supported fabric modes against which we determine AG/NOS capability */
	public static final short INTEROPMODE_NATIVE_MODE = 0;
	public static final short INTEROPMODE_MCDATA_FABRIC = 2;
	public static final short INTEROPMODE_OPEN_FABRIC = 3;

	/**  represents switch mode which is n/a */
	public static final short SWITCH_MODE_NA = -1;

	/**
	 * Switch mode codes are 0 for a plain switch and 1 or 2 for the two AG modes, with
	 * SWITCH_MODE_NA (-1) when no mode applies.
	 */
	public static final short CORE_AG_MODE = 1;
	public static final short EDGE_AG_MODE = 2;
	public static final short SWITCH_MODE = 0;

	/**
	 * Same numeric value as EDGE_AG_MODE (2), but declared int rather than short.
	 */
	public static final int AG_MODE = 2;

	public static final int ANALYTICS_MONITORING_MODE = 4;

	// boundaries for DID/FID allocations
	public static final int MAX_DOMAIN_ID = 239;

	// pool size for Authorization thread pool
	public static final int AUTHORIZATION_POOL_SIZE = 10;

	// fabric operation default timeout
	public static final long DEFAULT_TIMEOUT = 30;
	// auth operation default timeout
	public static final long AUTH_TASK_TIMEOUT = 60;
	// default switch attributes
	public static final int DEFAULT_SAN_ID = 1;
	public static final String DEFAULT_PROTOCOL = "http"; //$NON-NLS-1$
	public static final int DEFAULT_PORT = 80;

	// offsets for specifying domain id
	public static final short FOS_239_DOMAIN_ID_OFFSET = (short)255;
	/**
	 * Offsets are shorts built with explicit casts; DOMAIN_ID_239_ENABLED and
	 * DOMAIN_ID_239_DISABLED are the flag values 1 and 0, not offsets.
	 */
	public static final short DEFAULT_DOMAIN_ID_OFFSET = (short)96;
	public static final short DOMAIN_ID_OFFSET_32 = (short)32;
	public static final short DOMAIN_ID_239_ENABLED = (short)1;
	public static final short DOMAIN_ID_239_DISABLED= (short)0;

	/**
	 * Role labels as values, distinct from FCS_ROLE, which is the tag name "fcs" and not a role
	 * value.
	 */
	public static final String FCS_PRIMARY = "Primary";
	public static final String FCS_SECONDARY = "Secondary";
	public static final String FCS_NONE = "None";

	public static final int EUROPA_CARD_TYPE =74;
	public static final int CP_CARD_TYPE =50;

	/**
	 * Declaration order is the integer encoding read by valueOf(int), with UNKNOWN at position 0.
	 */
	public enum FabricModel {
		UNKNOWN,
		PURE_FOS_FABRIC,
		MIXED_FABRIC_WITH_FOS_SEED,
		MIXED_FABRIC_WITH_EOS_SEED,
		PURE_EOS_FABRIC;

		/**
		 * Overloads the compiler-generated valueOf(String) with a lookup by declaration position:
		 * a linear scan over values() returns the member whose ordinal equals the argument, so
		 * valueOf(2) gives MIXED_FABRIC_WITH_FOS_SEED, while a negative number or one above 4
		 * gives UNKNOWN instead of an exception. Reordering the members changes every mapping.
		 */
		public static FabricModel valueOf(int ordinal){
			for (FabricModel ft : values()){
				if(ordinal == ft.ordinal()){
					return ft;
				}
			}
			return FabricModel.UNKNOWN;
		}
	}


	/** Management states of fabric, switch and product */

	public static final int MANAGEMENT_STATUS_OK = 0;
	/**
	 * Each nonzero management state is a distinct power of two, so several can be OR-ed into one
	 * int and tested with &, e.g. SEED_SWITCH_UNREACHABLE | INSUFFICIENT_PRIVILEGE = 4 | 32 = 36.
	 */
	public static final int SEED_SWITCH_UNREACHABLE = 4;
	public static final int NO_CHASSIS_ACCESS = 8;
	public static final int FABRIC_ACTIVELY_RECONFIGURING = 16;
	public static final int INSUFFICIENT_PRIVILEGE = 32;
	public static final int FABRIC_SEED_FIRMWARE_INVALID = 64;
	public static final int VF_LIST_NOT_VISIBLE = 128;
	public static final int FABRIC_SEED_NOT_FCS_PRIMARY = 256;
	public static final int PASSWORD_DECRYPTION_FAILED = 512;

	public static final int SEED_SWITCH_WWN_CHANGED = 1024;
	public static final int SEED_SWITCH_NOT_RECOMMENDED = 2048;
	public static final int FABRIC_SEED_SWITCH_AG_INVALID = 4096;
	public static final int VIRTUAL_SEED_SWITCH_DELETED = 8192;
	/**
	 * 16384 is 2^14, the highest bit in this group, so these states fit well within an int.
	 */
	public static final int FABRIC_SEED_SWITCH_NOT_SUPPORTED = 16384;

	/**
	 * Switch status flags are longs because the set reaches 0x1000000000000L (bit 48); each
	 * nonzero value is a single bit, so flags combine by OR, e.g. SWITCH_UNREACHABLE |
	 * SWITCH_UNMANAGEABLE = 0x0010 | 0x0020 = 0x0030.
	 */
	public static final long SWITCH_MANAGEMENT_STATUS_OK 				= 0X0000;
	public static final long SWITCH_SNMP_CREDENTIALS_INVALID			= 0X0002;
	public static final long SWITCH_CREDENTIALS_INVALID 				= 0X0004;
	public static final long SWITCH_WWN_CHANGED						 	= 0X0008;
	public static final long SWITCH_UNREACHABLE 						= 0X0010;
	public static final long SWITCH_UNMANAGEABLE 						= 0X0020;
	public static final long SWITCH_MMODEL_REFRESHED_BY_FCS 			= 0X0040;
	public static final long SWITCH_VF_LIST_NOT_VISIBLE					= 0X0080;
	public static final long SWITCH_PROTOCOL_MISMATCH 					= 0X0100;
	public static final long SWITCH_TOOMANY_SESSIONS 					= 0X0200;
	public static final long SWITCH_INVALID_PRODUCT_TYPE 				= 0X0400;
	public static final long SWITCH_INVALID_NETWORK_ADDRESS 			= 0X0800;
	public static final long SWITCH_PROTOCOL_ERROR 						= 0X1000;
	public static final long SWITCH_PRODUCT_DELETED 					= 0X2000;
	public static final long SWITCH_INITIALIZING 						= 0X4000;
	public static final long SWITCH_TRAP_REGISTRATION_FAILED 			= 0X8000;
	public static final long SWITCH_NO_AVAILABLE_TRAP_REGISTRATIONS 	= 0X10000;
	public static final long SWITCH_TRAP_REGISTRATION_LOST 				= 0X20000;
	public static final long SWITCH_SSL_FAILURE 						= 0X40000;
	public static final long SWITCH_LINK_DISABLED 						= 0X80000;
	public static final long SWITCH_SNMP_TIMEOUT 						= 0X100000;
	public static final long SWITCH_SNMP_V3_VF_LIST_NOT_VISIBLE			= 0X200000;
	public static final long SWITCH_SNMP_V3_NO_CHASSIS_ACCESS			= 0X400000;

	public static final long SWITCH_SNMP_V3_USER_NOT_FOUND				= 0X800000;
	public static final long SWITCH_PASSWORD_EXPIRY_PERIOD				= 0X1000000;
	public static final long SWITCH_SNMP_V3_USER_NOT_BEING_USED			= 0X2000000;

	public static final long WEB_TOOLS_LICENSE_ERROR 					= 0X8000000;
	public static final long VIRTUAL_SWITCH_DELETED 					= 0X10000000;


	//unmanaged status
	/** if the switch cannot be managed because currently unknown firmware */
	public static final long SWITCH_UNMANAGEABLE_UNKOWN_FIRMWARE 	  	= 0X20000000;
	/** if the switch cannot be managed because its firmware version is not supported */
	public static final long SWITCH_UNMANAGEABLE_UNSUPPORTED_FIRMWARE 	= 0X40000000;
	/**
	 * From here the literals need the L suffix: a plain 0X80000000 is a negative int that would
	 * widen to 0xFFFFFFFF80000000 and set every upper bit, whereas the two values above are still
	 * positive as ints and widen unchanged.
	 */
	public static final long UNSUPPORTED_VENDOR                       	= 0X80000000L;
	public static final long LINK_NEVER_CONNECTED                     	= 0X100000000L;

	public static final long REQUEST_FAILED 						    = 0X200000000L;
	public static final long NOT_CAPABLE 						 		= 0X400000000L;
	public static final long CONNECTION_LOST			                = 0x800000000L;
	public static final long DISCOVERY_DNS_ERROR                        = 0x1000000000L;
	public static final long SNMP_SURVEY_FAILED                         = 0x2000000000L;
	public static final long DUPLICATE_MANAGED_PRODUCT                  = 0x4000000000L;
	public static final long PRODUCT_CREATION                           = 0x8000000000L;

	public static final long SWITCH_TIMEOUT = 0x10000000000L;
	
	public static final long SWITCH_ACCOUNT_LOCKED				= 0x20000000000L;
	
	public static final long SWITCH_PASSWORD_INVALIDATED				= 0x40000000000L;
	
	public static final long SWITCH_NO_CHASSIS_ACCESS					= 0x80000000000L;
	
	public static final long SWITCH_INSUFFICIENT_PRIVILEGE				= 0x100000000000L;
	
	public static final long SWITCH_SNMP_COMMUNICATION_FAILURE         = 0x200000000000L;
	public static final long CERTIFICATE_VALIDATION_FAILURE			 = 0x400000000000L;
	public static final long SWITCH_SUPPORT_SAVE_INPROGRESS = 0x800000000000L;
	public static final long SWITCH_BUSY = 0x1000000000000L;

	public static final int SWITCH_SNMP_TIMEOUT_EVENT = 1;

	public static final int SWITCH_SNMP_TIMEOUT_CLEAR_EVENT = 2;

	/**
	 * -1 lies below MIN_SUPPORTED_VFID, so it cannot collide with a valid id in the 1 to 128
	 * range.
	 */
	public static final int INVALID_VFID =     -1;

	public static final int MIN_SUPPORTED_VFID =     1;
	public static final int MAX_SUPPORTED_VFID =     128;

	public static final String MIXED_MODEL_SUPPORT_VERSION_RANGE = "6-";

	/**
	 * Fabric type for an Eclipse Router Fabric
	 */
	public static final short ECLIPSE_ROUTER_FABRIC_TYPE = (short)64;

	// SNMP versions
	public final static String SNMP_VERSION_V1 = "v1";
	public final static String SNMP_VERSION_V3 = "v3";

	public final static String DEFAULT_SNMP_V3_PROFILE_NAME = "defaultv3";
	public final static String DEFAULT_SNMP_V3_NONVF_PROFILE_NAME = "defaultv3_nonvf";

	public final static String ROLE_ROOT = "root";
	public final static String ROLE_ADMIN = "admin";
	public final static String ROLE_NON_FCS_ADMIN = "non-FCS Admin";
	/**
	 * Two spellings of the same role, one with spaces and mixed case and one condensed lowercase;
	 * an exact string comparison matches only one of them.
	 */
	public final static String ROLE_NON_FCS_ADMIN_V2 = "nonfcsadmin";
	public final static String ROLE_FACTORY = "factory";
	public final static String MCDATA = "Mcdata";
	public final static String OBROREN = "Obroren";
	public final static String INVALID_SESSION = "Invalid Session";
	public final static String INVALID_SWITCH_IP = "Invalid Switch IP Address";

	// Mcdata switch types
	public enum McDataSwitchType {
		INTREPID_10000_DIRECTOR(0xe0),
		INTREPID_6140_DIRECTOR(0xe1),
		SPHEREON_4700_SWITCH_TYPE(0xe6),
		SPHEREON_4400_SWITCH_TYPE(0xe7),
		SPHEREON_4500_SWITCH_TYPE(0xe4),
		INTREPID_6064_DIRECTOR(0xe2),
		SPHEREON_4300_SWITCH_TYPE(0xe5),
		RAINIER_4710_SWITCH_TYPE(0xe8),
		SPHEREON_3232_SWITCH_TYPE(0xea),
		SPHEREON_3032_SWITCH_TYPE(0xe9),
		SPHEREON_3016_SWITCH_TYPE(0xeb),
		SPHEREON_3216_SWITCH_TYPE(0xec),
		SPIDER_SWITCH_TYPE(0xed),
		ED5000_DIRECTOR(0xe3),
		UNKNOWN_SWITCH(0xef);

		private int switchType;

		private McDataSwitchType(int switchType) {
			this.switchType = switchType;
		}
		/**
		 * Returns the hex type code given at declaration, e.g. 0xe6 for SPHEREON_4700_SWITCH_TYPE;
		 * no method shown maps a code back to a member.
		 */
		public int getValue() {
			return this.switchType;
		}
		/**
		 * Matches declaration position, not the hex code from getValue: valueOf(0) gives
		 * INTREPID_10000_DIRECTOR, while valueOf(0xe0), which is 224, matches no ordinal and gives
		 * UNKNOWN_SWITCH. Members are not declared in code order (0xe4 follows 0xe7), so the
		 * position order and the code order differ.
		 */
		public static McDataSwitchType valueOf(int ordinal){
			for (McDataSwitchType ft : values()){
				if(ordinal == ft.ordinal()){
					return ft;
				}
			}
			return McDataSwitchType.UNKNOWN_SWITCH;
		}
	}

	/**
	 * Private so the class cannot be instantiated; every member is static.
	 */
	private FabricConstants() {

	}
	/**
	 * Converts the raw board type through SwitchType.getBySwBdType and returns true only for the
	 * twelve listed SwitchType constants; every other constant falls to default and returns false.
	 */
	public static boolean isDCBSwitch(int switchType) {
		SwitchType type = SwitchType.getBySwBdType(switchType);
		switch(type) {
		case FRISCO_SWITCH_TYPE: return true;
		case  FCOE_SWITCH_TYPE: return true;
		case   CENTAUR_SWITCH_TYPE: return true;
		case CALISTO_24: return true;
		case CALISTO_60: return true;
		case CARME: return true;
		case CALISTO_F_24: return true;
		case CALISTO_F_60: return true;
		case MERCURY_4: return true;
		case MERCURY_8: return true;
		case MERCURY_16 : return true;
		case HARRIER: return true;
		default : return false;
		}
	}
	/**
	 * Same lookup as isDCBSwitch over a set of four; ALLEGIANCE_SWITCH_TYPE and
	 * VENATOR_SWITCH_TYPE also appear in isGen6FCoEEnabled, so those two types answer true to both
	 * methods.
	 */
	public static boolean isDCX(int switchType) {
		SwitchType type = SwitchType.getBySwBdType(switchType);
		switch(type) {
		case DCX_SWITCH_TYPE : return true;
		case PLUTO_SWITCH_TYPE : return true;
		case  ALLEGIANCE_SWITCH_TYPE: return true;
		case   VENATOR_SWITCH_TYPE: return true;
		default : return false;
		}
	}

	/**
	 * True for ALLEGIANCE, VENATOR and TYR after the same board-type lookup; TYR is the only one
	 * of the three that isDCX does not count.
	 */
	public static boolean isGen6FCoEEnabled(int switchType) {
		SwitchType type = SwitchType.getBySwBdType(switchType);
		switch(type) {
		case  ALLEGIANCE_SWITCH_TYPE: return true;
		case   VENATOR_SWITCH_TYPE: return true;
		case   TYR_SWITCH_TYPE: return true;
		default : return false;
		}
	}


	/**
	 * Unlike the constants around it, IS_DEFAULT_SWITCH, SWITCH_STATE_ONLINE and
	 * SWITCH_STATE_REPLACING are not final, so code elsewhere can reassign them.
	 */
	public static String IS_DEFAULT_SWITCH ="isDefaultSwitch";
	public static final long FABRIC_OWNERSHIP_LOCK_TIMEOUT =1000;
	public static final String EMPTY_STRING = "";
	public static final int DEFAULT_PARTIAL_FABRIC_ID = -1;
	public static String SWITCH_STATE_ONLINE = "Online";
	public static String SWITCH_STATE_REPLACING = "Replacing";
	public static final int NOS_AG_CONNECTED = 1;
	public static final int NOS_AG_NOT_CONNECTED = 0;

	/**
	 * Compares the raw int against the board codes of four SwitchType constants without converting
	 * it to a SwitchType first, so an unrecognised number just yields false; for example, passing
	 * UTAH_SWITCH_TYPE.getSwBdType() returns true.
	 */
	public static boolean isVirtualConnectSwitchType(int switchType){
		return (switchType==SwitchType.UTAH_SWITCH_TYPE.getSwBdType()
				|| switchType==SwitchType.NON_OBROREN_VC_SWITCH_TYPE.getSwBdType()
				|| switchType==SwitchType.HILL_SWITCH_TYPE.getSwBdType()
			  || switchType==SwitchType.CARBON_SWITCH_TYPE.getSwBdType());
	}
}
