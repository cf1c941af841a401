/*
 * Integer result codes for authentication and access outcomes when contacting a switch. General
 * codes run from 9000 to 9009, skipping 9005, and SNMPv3, credential and virtual-fabric codes
 * continue from 9110. Being abstract, the class cannot be instantiated directly.
 */
package com.obroren.dcm.fcs.util;

public abstract class AuthenticatorConstants {

	    public static final int CONNECTION_TIMEOUT				= 9000;

	    public static final int INSUFFICIENT_PRIVILEGE			= 9001;

	    public static final int INSUFFICIENT_AD_PRIVILEGE		= 9002;

	    public static final int INSUFFICIENT_ALL_AD_PRIVILEGE	= 9003;

	    public static final int INVALID_SNMP_VERSION			= 9004;

	    public static final int NO_CHASSIS_ACCESS				= 9006;

	    public static final int VF_LIST_NOT_VISIBLE				= 9007;

	    public static final int AD_DETECTED						= 9008;

	    public static final int INVALID_VFID					= 9009;

	    /**
	     * The second block of codes starts at 9110, not right after 9009.
	     */
	    public static final int SNMP_V3_VF_LIST_INVISIBLE		= 9110;

	    public static final int SNMP_V3_NO_CHASSIS_ACCESS		= 9111;

	    public static final int PASSWORD_DECRYPTION_FAILURE		= 9112;

	    public static final int SNMP_V3_USER_NOT_FOUND			= 9113;

	    public static final int SERVICE_UNAVAILABLE				= 9114;

	    public static final int INVALID_SNMP_CREDENTIALS		= 9115;

	    public static final int INSUFFICIENT_VF_PRIVILEGE				= 9116;
	    
	    private static final String AUTHORIZED_AD_LIST_KEY = "adList";
	
}
