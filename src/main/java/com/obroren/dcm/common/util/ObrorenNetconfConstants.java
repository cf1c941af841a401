/*
 * Holds the string constants used to build and read Netconf messages: XML namespace URNs, element
 * paths and names, names of default policies, and the long and short forms of interface type
 * names. Every member is a public static final String. The private constructor stops instances, so
 * the constants are only read through the class.
 */
package com.obroren.dcm.common.util;

/**
 * Utility constants related to Obroren specific Netconf
 * 
 */
public class ObrorenNetconfConstants {

	//Namespace

	public final static String NAMESERVER_NAMESPACE = "urn:obroren.com:mgmt:obroren-nameserver";
	/**
	 * Each namespace is a URN under "urn:obroren.com:mgmt:". A module and its extension are
	 * separate namespaces, as with "obroren-fcoe" and "obroren-fcoe-ext".
	 */
	public final static String FCOE_EXT_NAMESPACE = "urn:obroren.com:mgmt:obroren-fcoe-ext";
	public final static String SYSTEM_MONITOR_NAMESPACE = "urn:obroren.com:mgmt:obroren-system-monitor-ext";
	public final static String INTERFACE_NAMESPACE = "urn:obroren.com:mgmt:obroren-interface";
	public final static String INTERFACE_EXT_NAMESPACE = "urn:obroren.com:mgmt:obroren-interface-ext";
	public final static String SNMP_NAMESPACE = "urn:obroren.com:mgmt:obroren-snmp";
	public final static String CLOCK_NAMESPACE = "urn:obroren.com:mgmt:obroren-clock";
	public final static String RAS_NAMESPACE = "urn:obroren.com:mgmt:obroren-ras";
	public final static String RAS_EXT_NAMESPACE = "urn:obroren.com:mgmt:obroren-ras-ext";
	/**
	 * The value points at the "obroren-firmware-ext" module, although the constant's name has no
	 * EXT suffix.
	 */
	public final static String FIRMWARE_NAMESPACE = "urn:obroren.com:mgmt:obroren-firmware-ext";
	public final static String VCS_NAMESPACE = "urn:obroren.com:mgmt:obroren-vcs";
	public final static String FABRIC_NAMESPACE = "urn:obroren.com:mgmt:obroren-fabric-service";
	public final static String COMMON_NAMESPACE = "urn:obroren.com:mgmt:obroren-common-def";
	public final static String LICENSE_NAMESPACE = "urn:obroren.com:mgmt:obroren-license";
	public final static String AAA_NAMESPACE = "urn:obroren.com:mgmt:obroren-aaa";
	public final static String LAG_NAMESPACE = "urn:obroren.com:mgmt:obroren-lag";
	public final static String FCOE_NAMESPACE = "urn:obroren.com:mgmt:obroren-fcoe";
	public final static String AAA_EXT_NAMESPACE = "urn:obroren.com:mgmt:obroren-aaa-ext";
	public final static String RBRIDGE_NAMESPACE = "urn:obroren.com:mgmt:obroren-rbridge";
	public final static String LOOPBACK_NAMESPACE = "urn:obroren.com:mgmt:obroren-intf-loopback";
	public final static String HTTP_REDIRECT_NAMESPACE = "urn:obroren.com:mgmt:obroren-http-redirect";

	public final static String AG_NAMESPACE = "urn:obroren.com:mgmt:obroren-ag";
	public final static String OBROREN_HARDWARE_NAMESPACE = "urn:obroren.com:mgmt:obroren-hardware";

	//Rpc elements
	public static final String SHOW		    								= "/show";
	/**
	 * These element paths begin with "/" and place the interface type under "/interface". Their
	 * last segments match the lowercase prefixes further down.
	 */
	public static final String INTERFACE_PORT_CHANNEL 					= "/interface/port-channel";
	public static final String INTERFACE_MANAGEMENT 					= "/interface/management";
	public static final String INTERFACE_HUNDREDGIGABITETHERNET 		= "/interface/hundredgigabitethernet";
	public static final String INTERFACE_FORTYGIGABITETHERNET 			= "/interface/fortygigabitethernet";
	public static final String INTERFACE_TENGIGABITETHERNET 			= "/interface/tengigabitethernet";
	public static final String INTERFACE_GIGABITETHERNET 	    		= "/interface/gigabitethernet";
	public static final String INTERFACE_FCPORT 	            		= "/interface/fc-port";
	/**
	 * Unlike the paths above, these are bare element names with no leading slash.
	 */
	public final static String RBRIDGE_ID = "rbridge-id";
	public final static String INTERFACE ="interface";
	public final static String LOOPBACK = "loopback";
	public final static String PORT_PROFILE = "/port-profile";
	/**
	 * Nests "port-profile" under "port-profile-global", while PORT_PROFILE is the single top-level
	 * element.
	 */
	public final static String PORT_PROFILE_GLOBAL = "/port-profile-global/port-profile";
	public final static String AG = "ag";
	/**
	 * The MAPS namespace is declared here beside its element names rather than in the namespace
	 * block above.
	 */
	public static final String MAPS_NAMESPACE = "urn:obroren.com:mgmt:obroren-maps";
	public static final String MAPS = "maps";
	/**
	 * These are the standard NETCONF edit-config request elements, with "running" as the target
	 * datastore and "config" holding the payload.
	 */
	public static final String EDIT_CONFIG = "edit-config";
	public static final String TARGET = "target";
	public static final String RUNNING = "running";
	public static final String CONFIG = "config";
	public static final String ENABLE = "enable";
	public static final String RULE = "rule";
	public static final String RULENAME = "rulename";
	public static final String TARGETGROUP = "targetgroup";
	public static final String MONITOR = "monitor";
	public static final String TIMEBASE = "timebase";
	/**
	 * The element name is the short form "op", not the constant's name.
	 */
	public static final String OPERAND = "op";
	public static final String THRESHOLD = "threshold";
	public static final String POLICY = "policy";
	public static final String POLICYNAME = "policyname";
	public static final String RULEACTION = "ruleaction";
	public static final String POLICYRULE = "policyrule";
	public static final String POLICYACTION = "policyaction";
	public static final String ACTIONS = "actions";
	public static final String EMAIL = "email";
	/**
	 * This element name is hyphenated, unlike the single-word names around it.
	 */
	public static final String EMAILLIST = "email-list";
	public static final String RELAY = "relay";
	public static final String HOSTIP = "hostip";
	public static final String DOMAIN_NAME = "domainname";


	/**
	 * The three default policy names all share the "dflt_" prefix.
	 */
	public final static String CONSERVATIVE_POLICY = "dflt_conservative_policy";
	public final static String AGGRESSIVE_POLICY = "dflt_aggressive_policy";
	public final static String MODERATE_POLICY = "dflt_moderate_policy";

	/**
	 * These lowercase prefixes are the same strings as the last segments of the INTERFACE_* paths.
	 */
	public final static String NOS_GIGE_PREFIX = "gigabitethernet";
	public final static String NOS_FORTYGIG_PREFIX = "fortygigabitethernet";
	public final static String NOS_HUNDREDGIG_PREFIX = "hundredgigabitethernet";
	public final static String NOS_TENGIG_PREFIX = "tengigabitethernet";

	/**
	 * Each display name ends with a space, so appending a port id reads naturally, for example
	 * "TenGigabitEthernet " + "1/0/1" gives "TenGigabitEthernet 1/0/1".
	 */
	public final static String NOS_FORTYGIG = "FortyGigabitEthernet ";
	public final static String NOS_TENGIG = "TenGigabitEthernet ";
	public final static String NOS_GIGE = "GigabitEthernet ";
	public final static String NOS_HUNDREDGIG = "HundredGigabitEthernet ";

	/**
	 * Each value is the first two letters of a display name above: "Gi", "Fo", "Te" and "Hu".
	 */
	public final static String NOS_GE = "Gi";
	public final static String NOS_FE = "Fo";
	public final static String NOS_TE = "Te";
	public final static String NOS_HU = "Hu";
	public final static String CONNECTIVITY = "connectivity";
	public final static String DEVICE_CONNECTIVITY = "deviceconnectivity";
	/**
	 * The value is the plain element name "name".
	 */
	public final static String NETCONF_ELEMENT_NAME = "name";
	
	/**
	 * The values keep mixed case, such as "iSCSI". A plain equals comparison against them is
	 * therefore case-sensitive.
	 */
	public final static String NAS = "NAS";
	public final static String ISCSI = "iSCSI";
	public final static String NONE = "None";
	
	/**
	 * private constructor to force static use only
	 */
	private ObrorenNetconfConstants() {
	}
}
