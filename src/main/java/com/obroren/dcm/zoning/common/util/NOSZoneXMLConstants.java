/*
 * Holds the XML namespace strings, element and leaf names, path strings and flag names used to
 * read and write zoning data: show roots and paths, defined and enabled configuration entries,
 * zone and alias member entries, default-zone access values and operation-info fields. Interface
 * fields are implicitly public static final, so every value here is a compile-time constant that
 * implementing or referring code can use directly.
 */
package com.obroren.dcm.zoning.common.util;

public interface NOSZoneXMLConstants {
	
/*********************************************************************/
	//Common
	
	String COMMON_NS = "urn:obroren.com:mgmt:obroren-common-def";
	
	/**
	 * Shares its prefix with COMMON_NS and differs only in the last segment.
	 */
	String ZONING_NS = "urn:obroren.com:mgmt:obroren-zone";
	
	/*********************************************************************/

	//GET Wrapper
	String ZONING_ROOT = "zoning";
	
	String EFFECTIVE_ZONE_CONFIG_ROOT = "show-zoning-enabled-configuration";
	
	/*********************************************************************/
	
	//command root element path
	
	String SHOW_PATH = "/show";

	/* ***************************************************************/
	//Vf-Operational Info root path
	
	String ZONE_OPERATIONAL_INFO = "zoning/operation-info";
	
	/**
	 * Equals ZONE_OPERATIONAL_INFO with "show/" in front, which is SHOW_PATH without its leading
	 * slash, so a change to one of these three strings needs the others checked.
	 */
	String ZONE_OPERATIONAL_INFO_PATH = "show/zoning/operation-info";

	/*************************************************************************/
	/*************************************************************************/
	//Zoning Entities
	
	String ENABLED_CONFIG = "enabled-configuration";

	/*************************************************************************/
	/* Defined Configuration  Entity*/
	
	String DEFINED_ZONE_CONFIG = "defined-configuration";
	
	String CFG_NAME_LEAF = "cfg-name";
	
	String DEFAULT_ZONE_ACCESS_LEAF = "default-zone-access";
	
	String CFG_ACTION_LEAF = "cfg-action";

	/*************************************************************************/
	/* Defined Configuration Entry(list) */
	
	String DEFINED_CFG_KEY = "cfg";
	
	/**
	 * Same text as CFG_NAME_LEAF, but the two constants are separate, so changing one leaves the
	 * other as it is.
	 */
	String DEFINED_CFG_NAME = "cfg-name";
	
	String MEMBER_ZONE = "member-zone";
	
	String ZONE_MEMBER_NAME = "zone-name";
	
	/*************************************************************************/
	/* Defined Zone Entry(list) */
	
	String DEFINED_ZONE_KEY = "zone";
	
	String ZONE_MEMBER_ENTRY = "member-entry";
	
	String ZONE_MEMBER_ENTRY_NAME = "entry-name";
	
	/*************************************************************************/
	/* Effective Configuration  Entity*/
	
	String ENABLED_ZONE_KEY = "enabled-zone";
	
	/*************************************************************************/
	/* Defined Alias Entry(list) */
	
	String DEFINED_ZONE_ALIAS_KEY = "alias";
	
	String ZONE_ALIAS_MEMBER_NAME = "alias-name";
	
	String ZONE_ALIAS_MEMBER_ENTRY_NAME = "alias-entry-name";
	
	/**
	 * Same text as ZONE_MEMBER_ENTRY, so zone entries and alias entries use one element name for
	 * their members.
	 */
	String ZONE_ALIAS_MEMBER_ENTRY = "member-entry";
	
	/*************************************************************************/
	//Default value types
	
	String DEFAULT_ZONE_NO_ACCESS = "noaccess";
	
	/**
	 * Together with DEFAULT_ZONE_NO_ACCESS, gives the two values declared here for the
	 * default-zone-access leaf.
	 */
	String DEFAULT_ZONE_ALL_ACCESS = "allaccess";
	
	/*************************************************************************/
	/**Operational info flags*/
	
	String CFG_CLEAR = "cfg-clear";
	
	String CFG_DISABLE = "cfg-disable";
	
	String CFG_NONE = "cfg-none";
	
	String CFG_SAVE = "cfg-save";
	
	String CFG_TRANSACTION_ABORT = "cfg-transaction-abort";
	
	String DB_MAX = "db-max";
	
	String DB_AVAIL = "db-avail";
	
	String DB_COMMITTED = "db-committed";
	
	String DB_TRANSACTION = "db-transaction";
	
	String TRANSACTION_TOKEN = "transaction-token";
	
	String LAST_ZONE_CHANGED_TIMESTAMP = "last-zone-changed-timestamp";

}
