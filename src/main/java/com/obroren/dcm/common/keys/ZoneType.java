package com.obroren.dcm.common.keys;

/**
 * Zone member entry types
 * 
 */
public interface ZoneType {
	/** Single WWN */
	public static final int WWN = 0;
	/** Domain Port */
	public static final int DOMAIN_PORT = 1;
	/** AL_PA */
	public static final int AL_PA = 2;
	/** QuickLoop */
	public static final int QLOOP = 3;
	/** LUN member - WWN */
	public static final int LUN_WWN = 4;
	/** LUN member - Domain Port */
	public static final int LUN_DOMAIN_PORT = 5;
	/** Protocol zone */
	public static final int PROTOCOL_ZONE = 6;
	/** Zone */
	public static final int ZONE = 7;
}
