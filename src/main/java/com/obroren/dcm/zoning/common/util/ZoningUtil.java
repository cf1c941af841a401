/*
 * Holds the constants and static helpers for zoning: marker strings and keys for the text
 * exchanged with switches, error codes, grouped CategoryKey sets, and checks on zone, zone set,
 * alias and member names. No helper keeps state between calls; each reads its arguments and the
 * class constants. Text parsing goes through getBufferedReader, which reads a byte array as UTF-8
 * lines. hasTiZoneDuplicateMembers first cuts out the TI zone block with getSubStringInclusive,
 * and processInfoProperties turns name=value lines into a map before looking up one key. Peer zone
 * support writes an eight-octet property member in generatePropertyMember, and isValidPeerZone
 * tests a zone's first member against the PEER_ZONE_NAME pattern.
 */
package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.domain.model.zoning.LsanTagConfig;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneDbInfoEx;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;
import com.obroren.dcm.zoning.common.model.ZoningElementType;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ZoningUtil {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ZoningUtil.class);
    
	
	public final static char CFG = 1;
	public final static char ZONE = 2;
	public final static char ALIAS = 3;
	public final static char CFG_END = 5;
	public final static char ENABLE= 7;
	public final static char DEL_SPACE = ' ';
	public final static char DEL_SEMI = ';';
	public final static short CFG_STATE_INACTIVE = 0;
	public final static short CFG_STATE_ACTIVE = 1;
	public static final String ZONING_ALL_FABRICS_ACCESS = "ALL_FABRICS";
	/**
	 * Holds a space before and after the word; isZoneDbMaxSizeExceeded compares the limit text
	 * against this exact spaced literal and also against the bare word.
	 */
	public static final String NULL=" null ";
    public static final String SAVE_ONLY = "saveonly";
	public final static String CFG_INFO= "zonecfginfo";
	public final static String DEFAULT_CFG = "d__efault__Cfg";//No I18N
	public final static String DEFAULT_ZONE_NO_ACCESS = "defZoneNoAccess=true";//No I18N
	public final static String DEFAULT_ZONE_ALL_ACCESS = "defZoneNoAccess=false";//No I18N
	public final static String CONFIG_FILE_NAME="gzoneinfo.htm";//No I18N
	public final static String ACTIVE_CONFIG_FILE_NAME="gzoneinfo.htm?cmd=getActiveZone";//No I18N
	public final static String TI_ZONE_INFO_HTML="gzoneinfo.htm?cmd=getTIZones";//No I18N
	public final static String COMMIT_TI_ZONES="commitTIZones";//No I18N 
    public final static String TI_ZONE_BUFFER = "zonecfginfo";//No I18N
	public static final String TI_ZONES_COMMIT = "?cmd=commitTIZones";//No I18N
	public final static Integer MAX_CONFIG_LENGTH = 1048576; // 1MB
	public final static String FORWARD_SLASH="/";//No I18N 
	public final static String BEGIN_ZONE_TAG = "--BEGIN ZONE INFO";//No I18N
	public final static String END_ZONE_TAG = "--END ZONE INFO";//No I18N
	public final static String BEGIN_ZONE_CHANGE_LABEL = "--BEGIN ZONE CHANGE";//No I18N
	public final static String END_ZONE_CHANGE_LABEL = "--END ZONE CHANGE";//No I18N

	//RD Cfg Info Tags
	public final static String BEGIN_RD_CFG_INFO = "--BEGIN RD_CFG_INFO";//No I18N
	public final static String END_RD_CFG_INFO = "--END RD_CFG_INFO";//No I18N
	public final static String BEGIN_RDCFG_INFO = "--BEGIN RDCFG_INFO";//No I18N
	public final static String END_RDCFG_INFO = "--END RDCFG_INFO";//No I18N
	public final static String BEGIN_RDZONE= "--BEGIN RDZONE";//No I18N
	public final static String END_RDZONE= "--END RDZONE";//No I18N
	
	//MSFR Cfg Info Tags
	public final static String BEGIN_MSFR_CFG_INFO = "--BEGIN MSFR_CFG_INFO";
	public final static String END_MSFR_CFG_INFO = "--END MSFR_CFG_INFO";
	public final static String BEGIN_MSRFCFG_INFO = "--BEGIN MSRFCFG_INFO";
	public final static String END_MSFRCFG_INFO = "--END MSFRCFG_INFO";
	public final static String BEGIN_MSFR_ZONE= "--BEGIN MSFR_ZONE";
	public final static String END_MSFR_ZONE= "--END MSFR_ZONE";

	//TI Zone Tags
	public final static String BEGIN_ACTIVE_TIZONECOUNT_LABEL = "--BEGIN ACTIVE_TI_ZONE_INFO";//No I18N
	public final static String END_ACTIVE_TIZONECOUNT_LABEL = "--END ACTIVE_TI_ZONE_INFO";//No I18N
	/**
	 * hasTiZoneDuplicateMembers cuts the text from the first occurrence of this marker to the end
	 * of the last END_TIZONE_LABEL and scans only that part.
	 */
	public final static String BEGIN_TIZONE_LABEL = "--BEGIN TIZONE_INFO";//No I18N
	public final static String END_TIZONE_LABEL = "--END TIZONE_INFO";//No I18N
	public final static String BEGIN_TIZONECOUNT_LABEL = "--BEGIN TI_ZONE_INFO";//No I18N
	public final static String END_TIZONECOUNT_LABEL = "--END TI_ZONE_INFO";//No I18N
	public static final String TI_ZONES_COUNT = "zonesCount=";//No I18N
	public static final String TI_NAME = "name=";//No I18N
	/**
	 * hasTiZoneDuplicateMembers does not use this constant; it tests keys with the literal prefix
	 * port_list, which is the same text without the equals sign.
	 */
	public static final String TI_PORT_LIST="port_list=";
	public static final String TI_ACTIVATE="activate=";
	public final static String TI_FO_ENABLED = "failoverEnabled=";//No I18N
	public static final String TI_ENABLED_FAILOVER = "Enabled_failover=";//No I18N
	public static final String TI_ENABLED_ACTIVATE = "Enabled_activate=";//No I18N
	public static final String TI_CONFIGURED_FAILOVER = "Configured_failover=";//No I18N
	public static final String TI_CONFIGURED_ACTIVATE = "Configured_activate=";//No I18N
	public static final String ENHANCED_TI_ZONE_SUPPORTED = "isEnhTIZoningSupported";//No I18N
	public static final String ALIAS_PEERZONE_SUPPORTED = "isPeerZoneAliasCapable";//No I18N
	public static final String AVAILABLE_ZONE_DB_SIZE = "AvailableZoneSize";//No I18N
	public final static String LAST_ZONE_CHANGE_TIME = "LastZoneChangeTime";//No I18N
	/**
	 * getBufferedReader names the same charset as a literal rather than through this constant.
	 */
	public static final String DEFAULT_CHARSET="UTF-8";//No I18N
	public final static String FAB_INFO_HTML = "/fabricInfo.html?include=FAB_INFO";//No I18N
	public final static  String BEGIN_FAB_INFO = "--BEGIN FAB_INFO";//No I18N
	public final static String END_FAB_INFO = "--END FAB_INFO";//No I18N
	public final static char NL='\n';
	public final static String ENABLED="Enabled";//No I18N
	public final static String DISABLED="Disabled";//No I18N
	/**
	 * These codes are the memberType input of generatePropertyMember, which writes "02" for
	 * ZONE_MEMBER_D_COMMA_P and "03" for ZONE_MEMBER_TYPE_WWN; any other code leaves the member
	 * type octet empty.
	 */
	public static final short ZONE_MEMBER_TYPE_WWN = 0X02;
	public static final short ZONE_MEMBER_D_COMMA_P = 0X04;
	public static final short ZONE_MEMBER_ALIAS = 0X06;
	public static final short ZONE_MEMBER_VIRTUAL_PORT_WWN = 0X08;
	public static final short FULL_VIEW = 0;
	public static final short HOST_TO_STORAGE_VIEW = 1;
	public static final short STORAGE_TO_HOST_VIEW = 2;
	public static final String PRINCIPAL_SWITCH_ROLE = "Principal";//No I18N
	public static final String PRIMARY_SWITCH_ROLE = "Primary";//No I18N
	public final static String TREELEVEL_ALL="All Level";//No I18N
	public final static String TREELEVEL_ZONECONFIGS="Zone Configurations";//No I18N
	public final static String TREELEVEL_ZONES="Zones";//No I18N
	public final static String TREELEVEL_ALIAS="Alias";//No I18N
	public final static String NEW_ZDB_PREFIX = "ZDB-";//No I18N
	public static final String M_STR_INTERNAL_NAME_SEPARATOR = "_#_";
	public static final String TI_PROP="t_r_a_f_f_i_c_i_s_o_prop__zn";
    public static final String TI_CONFIG="t_r_a_f_f_i_c_i_s_o_c__fg";
    public static final String BLUN = "_BLUN";
    public static final String MSFR_ZONE="msfr_zn_";
    /**
     * This is a regular expression, not a plain prefix: "msfr_zn_", then exactly five digits, then
     * an underscore, so "msfr_zn_00042_a" matches and "msfr_zn_42_a" does not.
     */
    public static final String MSFR_ZONE_NAME ="msfr_zn_[0-9]{5}_";
    public static final String BFA = "BFA_";
    public static final String RED_ZONESET_NAME = "r_e_d_i_r_c__fg";
    public static final String RED_ZONE_NAME_1 = "red_0917";
    public static final String RED_ZONE_NAME_2 = "red_1109";
    public static final String RED_ZONE_NAME_3 = "red_______base";
    public static final String LSAN_RED_ZONE_NAME_1 = "lsan_red_0917";
    public static final String LSAN_RED_ZONE_NAME_2 = "lsan_red_1109";
    public static final String MIN_RED_VERSION = "v6.1.1";
    public static final String MIN_MSFR_VERSION = "v6.3.0";
    public static final String MIN_TI_NEW_PARAM_NAMES_VERSION = "v6.2.0";
    public static final String MIN_QOS_DPI_VERSION = "v6.3.0";
    public static final String MIN_TIZONE_SAVE_VERSION = "v6.3.0";
    public static final String MIN_NOS_ZONE_ALIAS_VERSION = "3.0-";
    /**
     * Java interns string literals already, so this field refers to the same instance as
     * MIN_NOS_ZONE_ALIAS_VERSION.
     */
    public static final String MIN_NOS_BULK_EDIT_SUPPORT_VERSION = "3.0-".intern();
    public static final String MIN_TIZONE_DUP_DPI_VERSION = "v6.4.0";
    public static final String EDIT_RESTRICTION_ENFORCEMENT = "zoning.fabricEditRestriction.enforcement";
    public static final String EDIT_RESTRICTION_DEFAULT_CHANGE_COUNT = "zoning.fabricEditRestriction.defaultChangeCount";
    public static final String MSFR_MASTER_CONFIG = "m_u_l_t_i_r_e_d_i_r__cfg";
    public static final String MSFR_ZONECONFIG_NAME = "msfr_cfg_";
    private static final int MAX_ZONE_IDENTIFIER_LENGTH = 64;
    public static final int MAX_MSFR_ZONECONFIG_LENGTH = 56;
    public static final String EMPTY_STRING = "";
    public static final String NULL_WITHOUT_SPACE = "null";
    /**
     * Has a space before the comma; COMMA_WITHOUT_SPACE below is the bare comma.
     */
    public static final String COMMA = " ,";
    private static final String COMMA_WITHOUT_SPACE = ",";
    public static final int DEF_ZONE_TYPE = 2;
    public static final int DEF_ZONE_SUBTYPE = 0;
    public static final int TI_ZONE_TYPE = 8;
    public static final String LSAN_NAME_PREFIX = "LSAN_";
    public static final int OPEN_FABRIC_MODE = 1;
    public static final int MCDATA_FABRIC_MODE = 2;
    public static final int MCDATA_OPEN_MODE = 3;
    public static final int OBROREN_NATIVE_MODE = 0;
    public static final String MCDATA_DEFAULT_ZONE = "McDataDefaultZone";
    public static final String MCDATA_SAFE_ZONE = "McDataSafeZone";
    public static final int DEFAULT_ADDRESSING_MODE = 0;
    public static final int ZERO_BASED_ADDRESSING_MODE = 1;
    public static final int PORT_BASED_ADDRESSING_MODE = 2;
	/**
	 * Each constant carries the display label of one tree level, and toString returns that label
	 * instead of the constant name, so ZONES prints as "Zones".
	 */
	public enum TreeLevelView{
		
		ALL(TREELEVEL_ALL),
		ZONESETS(TREELEVEL_ZONECONFIGS),
		ZONES(TREELEVEL_ZONES); 
		
		private String treeLevel;
		
		private TreeLevelView(String treeLv) {
			this.treeLevel = treeLv;
        }
		
		/**
		 * Sets the label to TREELEVEL_ALL for a constant declared without an argument; each of the
		 * three listed constants passes its own label.
		 */
		private TreeLevelView() {
			this.treeLevel = TREELEVEL_ALL;
	    }
		
		@Override
		public String toString(){
			return treeLevel;
		}
	}
    /**
     * Groups CategoryKey values into categories; the sets are public, static and not final, so
     * every caller shares the same instances.
     */
    public static EnumSet<CategoryKey> DB_OP_1 = EnumSet.of(
    		CategoryKey.DUPLICATE_ZONEDB, 
    		CategoryKey.FABRIC_NOT_FOUND, 
    		CategoryKey.ZONEDB_NOT_FOUND, 
    		CategoryKey.ZONEDB_FETCH_ERROR, 
    		CategoryKey.ZONEDB_PERSIST_FAILED, 
    		CategoryKey.ZONEDB_LOAD_FAILED, 
    		CategoryKey.ADD_USER_FAILED, 
    		CategoryKey.REM_USER_FAILED, 
            CategoryKey.LOAD_EFF_CFG, 
            CategoryKey.ZONEDB_SAVE, 
            CategoryKey.BACKUP_MISSING,
            CategoryKey.CORRUPT_ZONEDB
    		);
    public static EnumSet<CategoryKey> DB_OP_2 = EnumSet.of(CategoryKey.NO_META_DATA);
    public static EnumSet<CategoryKey> DB_OP_3 = EnumSet.of(CategoryKey.ZONEDB_DELETE);
    public static EnumSet<CategoryKey> DB_OP_4 = EnumSet.of(CategoryKey.SEED_SW_MISSING);
    public static EnumSet<CategoryKey> DB_OP_5 = EnumSet.of(CategoryKey.NO_BACKUP_DATA_FOUND);
    
    /**
     * SWITCH_1 and SWITCH_2 have the same members; SWITCH_3 adds LOGOUT_FAILED to them.
     */
    public static EnumSet<CategoryKey> SWITCH_1 = EnumSet.of(
    		CategoryKey.NO_CREDENTIALS, 
            CategoryKey.COMMIT_FAILED
    		);
    public static EnumSet<CategoryKey> SWITCH_2 = EnumSet.of(
    		CategoryKey.NO_CREDENTIALS, 
            CategoryKey.COMMIT_FAILED
    		);
    public static EnumSet<CategoryKey> SWITCH_3 = EnumSet.of(
    		CategoryKey.NO_CREDENTIALS, 
            CategoryKey.COMMIT_FAILED, 
            CategoryKey.LOGOUT_FAILED
            );
    public static EnumSet<CategoryKey> SWITCH_4 = EnumSet.of(CategoryKey.LSAN_FAILED);
    public static EnumSet<CategoryKey> SWITCH_5 = EnumSet.of(CategoryKey.INTEROP_MISMATCH);
    public static EnumSet<CategoryKey> SWITCH_6 = EnumSet.of(
    		CategoryKey.ACTIVATE_MMODEL_FAILED, 
            CategoryKey.DEACTIVATE_MMODEL_FAILED
            );
    public static EnumSet<CategoryKey> SWITCH_7 = EnumSet.of(
    		CategoryKey.SWITCH_CONFIG_FAILED,
            CategoryKey.ROLLBACK_FAILED
    		);
    public static EnumSet<CategoryKey> SWITCH_8 = EnumSet.of(CategoryKey.CONNECT_FAILED);

    public static EnumSet<CategoryKey> SWITCH_9 = EnumSet.of(CategoryKey.SWITCH_CONFIG_NOS_FAILED);

    /**
     * CONFIG_BUF_SIZE belongs to both SERVER_1 and SERVER_2, so one key can fall in more than one
     * group.
     */
    public static EnumSet<CategoryKey> SERVER_1 = EnumSet.of(
    		CategoryKey.PROGRAMMING_ERROR,
    		CategoryKey.PARAMETER_ERROR,
    		CategoryKey.CONFIG_BUF_SIZE,
            CategoryKey.JMS_FAILURE,
            CategoryKey.INIT_FAILED,
            CategoryKey.INVOKE_BUS_ADMIN,
            CategoryKey.UNKNOWN_CODE
    		);
    public static EnumSet<CategoryKey> SERVER_2 = EnumSet.of(CategoryKey.CONFIG_BUF_SIZE);
    public static EnumSet<CategoryKey> ENHANCED_TI_ZONE = EnumSet.of(CategoryKey.ENHANCED_TI_ZONE_ERROR);
 	// Error Codes
    public static final String ERR_DUPLICATE_ZONEDB = "Z_0001";//No I18N
    public static final String ERR_FABRIC_MISSING = "Z_0002";//No I18N
    public static final String ERR_ZONEDB_MISSING = "Z_0003";//No I18N
    public static final String ERR_ZDB_FETCH = "Z_0004";//No I18N
    public static final String ERR_PERSIST_FAILED = "Z_0005";//No I18N
    public static final String ERR_LOAD_FAILED = "Z_0006";//No I18N
    public static final String ERR_SWITCH_CREDENTIAL_MISSING = "Z_0007";//No I18N
    public static final String ERR_ADD_USER = "Z_0008";//No I18N
    public static final String ERR_REM_USER = "Z_0009";//No I18N
    public static final String ERR_HTTP_POST = "Z_0012";//No I18N
    public static final String ERR_META_DATA = "Z_0013";//No I18N
    public static final String ERR_EFF_CFG = "Z_0014";//No I18N
    public static final String ERR_ZDB_DELETE = "Z_0015";//No i18n
    public static final String ERR_ZDB_SAVE = "Z_0016";//No i18n

    public static final String ERR_ZDB_SEND = "Z_0017";//No i18n
    public static final String ERR_LSAN_FAILED = "Z_0018";//No i18n
    public static final String ERR_SAVE_BU = "Z_0019";//No i18n
    public static final String ERR_BU_MISSING = "Z_0020";//No i18n
    public static final String ERR_ZONEDB_CORRUPT = "Z_0021";//No i18n
    public static final String ERR_INVALID_ACTION = "Z_0022";//No i18n
    public static final String ERR_MISSING_EFF_CFG_NAME = "Z_0023";// no i18n
    public static final String ERR_ROLLBACK_FAILED = "Z_0024";// no i18n
    public static final String ERR_SEED_SW = "Z_0025";//No i18n
    public static final String SEED_SW_NOT_FOUND_FOR_FABRIC = "Seed switch not found for the fabric";//No i18n
    public static final String ERR_CFG_BUF = "Z_0026";//No i18n
    public static final String ERR_JMS = "Z_0027";//No i18n
    public static final String JMS_INIT_FAILED = "JMS init failed";//No i18n
    public static final String JMS_SEND_FAILED = "JMS send failed";//No i18n
    public static final String ERR_COMMIT = "Z_0028";//No i18n
    public static final String ERR_CONNECT = "Z_0128";//No i18n
    public static final String ERR_ACTIVATE_MMODEL = "Z_0029";//No i18n
    public static final String ACTIVATE_MMODEL_FAILED = "Activate zone set in EOS fabric failed";//No i18n
    public static final String REQUEST_TIMEOUT = "Request timeout or was rejected";//No i18n
    public static final String ZONESET_INVALID = "The zone set to be activated is not valid";//No i18n
    public static final String NOT_MANAGEABLE = "Seed Switch is not manageable";//No i18n
    public static final String FABRIC_OPERATION_FAILED = "The fabric operation failed and contains fabric error codes";//No i18n
    public static final String INVALID_SESSIONID = "Session id is invalid";//No i18n
    public static final String NOT_CAPABLE = "At least one switch in fabric does not support Safe Zoning";//No i18n
    public static final String FABRIC_ACTIVELY_RECONFIGURING = "Fabric is currently not operational";//No i18n
    public static final String ERR_DEACTIVATE_MMODEL = "Z_0030";//No i18n
    public static final String DEACTIVATE_MMODEL_FAILED = "Deactivate zone set in McData Open Fabric failed";//No i18n
    public static final String ERR_INTEROPMODE_NOT_MATCH = "Z_0031";//No i18n
    public static final String DEFAULT_ZONE_NOT_APPLY = "Default zone does not apply to this fabric interop mode";//No i18n
    public static final String ENABLE_SAFE_AND_DEFAULT = "Cannot enable both default zone and safe zone modes";//No i18n
    public static final String SAFE_ZONE_NOT_APPLY_IM3 = "Safe zone does not apply to the combination of this fabric type and interopmode";//No i18n
    public static final String ERR_INITIALIZE = "Z_0031";//No i18n
    public static final String INITIALIZE_FAILED = "Failed to initialize Zone Admin bean";//No i18n
    public static final String DISPATCHER_INITIALIZE_FAILED = "Failed to initialize zoning message dispatcher";//No i18n
    public static final String ERR_BUSINESS_ADMIN_INVOKE = "Z_0032";//No i18n
    public static final String BUSINESS_ADMIN_INVOKE_FAILED = "Failed to invoke business admin. Please make sure all parameters are valid.";//No i18n
    public static final String OFFLINE_ZONEDB_NAME_MISSING = "Offline zone DB name is not defined";//No i18n
    public static final String ERR_EDITION_UNSUPPORTED="Z_0033";//No i18n
    public static final String EDITION_NOT_SUPPORTED="Operation not supported in this Edition ";//No i18n
    public static final String ERR_N0BACKUP_DATA_FOUND = "Z_0034";//No i18n
    public static final boolean ZONE_MEMBER_ONLINESTATE = true;
    public static final boolean ZONE_MEMBER_OFFLINESTATE = false;
    public static final String ZONE_MEMBER_ONLINESTATE_VALUE="online";
    public static final String SMI_ONLINE_DB = "SMI_ONLINE_DB";
    public static final String ENHANCED_TI_ZONE_ERROR_CODE = "Z_0035";
    public static final String ERR_SAVE_TO_NOS_SW = "Z_NOS";
    /**
     * Zero-based indexes into the eight colon-separated octets that generatePropertyMember writes.
     */
    public static final int ZONE_TYPE_POS = 1;
    public static final int ZONE_MEMBER_TYPE_POS = 5;
    public static final int PRINCIPAL_MEMBER_POS = 7;
    public static final int ALIAS_POS = 6;
    /**
     * generatePropertyMember compares its zoneType argument with these values, writing "02" for
     * PEER_ZONE_TYPE and "01" for TDZ_ZONE_TYPE.
     */
    public static final short PEER_ZONE_TYPE = 0x0002;
    public static final int TDZ_ZONE_TYPE = 0x0001;
    /**
     * Returns true for the three zone kinds only and false for every other element type; the
     * switch needs a non-null argument.
     */
    public static boolean isZoneElementType(ZoningElementType elementType) {
        switch (elementType) {
        case ZONE:
            return true;
        case LSAN_ZONE:
            return true;
        case TI_ZONE:
            return true;
        default:
            return false;
        }
    }
    /**
     * Returns true for zone, LSAN zone and alias members only; as with isZoneElementType, a null
     * argument cannot be switched on.
     */
    public static boolean isMemberElementType(ZoningElementType elementType) {
        switch (elementType) {
        case ZONE_MEMBER:
            return true;
        case LSAN_ZONE_MEMBER:
            return true;
        case ZONE_ALIAS_MEMBER:
            return true;
        default:
            return false;
        }
    }

    /**
     * Matching is case-insensitive because both the pattern and the name are upper-cased, and
     * find() accepts a match anywhere, so "X_msfr_zn_12345_y" also counts.
     */
    public static boolean isMSFRZone(ZoneEx zone){
    	boolean isMatch = false;
    	Pattern pattern = Pattern.compile(ZoningUtil.MSFR_ZONE_NAME.toUpperCase());
    	Matcher matcher = pattern.matcher(zone.getName().toUpperCase());
    	isMatch = matcher.find();
    	return isMatch;
    }

    /**
     * First looks for MSFR_ZONECONFIG_NAME anywhere in the upper-cased name and, only when that
     * fails, for MSFR_MASTER_CONFIG; either hit returns true.
     */
    public static boolean isMSFRZoneSet(ZoneSetEx zoneSet){
    	boolean isMatch = false;
    	String zoneSetName = zoneSet.getName().toUpperCase();
    	Pattern mSetPattern = Pattern.compile(MSFR_ZONECONFIG_NAME.toUpperCase());
    	Matcher mSetMatcher = mSetPattern.matcher(zoneSetName);
    	isMatch = mSetMatcher.find();
    	if(!isMatch){
    		Pattern masterPattern = Pattern.compile(MSFR_MASTER_CONFIG.toUpperCase());
    		Matcher masterMatcher = masterPattern.matcher(zoneSetName);
    		isMatch = masterMatcher.find();
    	}
    	return isMatch;
    }
    
    /**
     * Case-insensitive prefix test against the five reserved zone names, so "RED_0917_x" and
     * "Lsan_Red_1109" are both reserved; the name must not be null.
     */
    public static boolean isReservedRDZone(String name){
    	boolean hasReservedZoneName ;
		String nameInUpperCase = name.toUpperCase();
		hasReservedZoneName = (nameInUpperCase.startsWith(RED_ZONE_NAME_1.toUpperCase()) 
							|| nameInUpperCase.startsWith(RED_ZONE_NAME_2.toUpperCase())
							|| nameInUpperCase.startsWith(RED_ZONE_NAME_3.toUpperCase())
							|| nameInUpperCase.startsWith(LSAN_RED_ZONE_NAME_1.toUpperCase())
							|| nameInUpperCase.startsWith(LSAN_RED_ZONE_NAME_2.toUpperCase())
							);
		return hasReservedZoneName;
    }
    
    /**
     * Case-insensitive prefix test against RED_ZONESET_NAME only.
     */
    public static boolean isReservedRDZoneConfig(String name){
    	boolean hasReservedZoneConfigName;
		String nameInUpperCase = name.toUpperCase();
		hasReservedZoneConfigName = (nameInUpperCase.startsWith(RED_ZONESET_NAME.toUpperCase()));
		return hasReservedZoneConfigName;
    }
    
    /**
     * Unlike isReservedRDZone, these tests are case-sensitive, and they cover zone set names and
     * the MSFR zone pattern as well; the pattern is anchored with "^", so the MSFR zone form must
     * start the name.
     */
    public static boolean hasReservedName(String name){
    	boolean hasReservedName = (name.startsWith(RED_ZONE_NAME_1) 
    					|| name.startsWith(RED_ZONE_NAME_2)
    					|| name.startsWith(RED_ZONE_NAME_3)
    					|| name.startsWith(LSAN_RED_ZONE_NAME_1)
    					|| name.startsWith(LSAN_RED_ZONE_NAME_2)
    					|| name.startsWith(RED_ZONESET_NAME)
    					|| name.startsWith(MSFR_MASTER_CONFIG)
    					|| name.startsWith(MSFR_ZONECONFIG_NAME)
    					|| Pattern.compile("^" + MSFR_ZONE_NAME).matcher(name).find()
    					);
    	
    	return hasReservedName;
    }
    
    /**
     * This method will determine the Max Zone Db Size is been exceeding or not
     */
    public static boolean isZoneDbMaxSizeExceeded(ZoneDatabase zoneDatabase){
    	// The size counted is the byte length of the defined content built with the special zones
    	// included, encoded in the platform default charset by getBytes().
    	boolean isExceedsLimit = false ;
    	ZoneDbInfoEx zoneDbInfo = ZoneDatabaseConverter.buildZoneDbInfoFromZoneDatabaseWithSpecials(zoneDatabase,null);
    	int zoneDbSize = zoneDbInfo.getDefinedContent().getBytes().length;
    	String zoneDbMaxLimit = zoneDatabase.getMaxZoneDBSizeValue();

    	try{
    		// The limit is applied only when it is non-null, not a spaced or bare "null", and not
    		// blank; otherwise the result stays false. Example: 1200 content bytes against limit
    		// "1000" gives true, against "1500" false.
    		if(zoneDbMaxLimit!=null && !" null ".equals(zoneDbMaxLimit) && !"null".equals(zoneDbMaxLimit) && !"".equals(zoneDbMaxLimit.trim())){
    			isExceedsLimit = zoneDbSize > Integer.parseInt(zoneDbMaxLimit);
    		}
    	}
    	catch(NumberFormatException expt){
    		// A limit that is not an integer, such as " 1000" with a space, is logged and the
    		// method returns false.
    		LOGGER.error("Number Format Exception occured while parsing Zone Db Max Size : {0}", zoneDbMaxLimit);
    	}

    	return isExceedsLimit;
    }
    
    /**
     * Mixes tests: the reserved zone and RED zone set names must start the text, while the MSFR
     * config names and the MSFR zone pattern may appear anywhere in it.
     */
    public static boolean isDefinedContainsSplecilaZones(String defined){
    	return (defined.startsWith(RED_ZONE_NAME_1) 
    			|| defined.startsWith(RED_ZONE_NAME_2)
    			|| defined.startsWith(RED_ZONE_NAME_3)
    			|| defined.startsWith(LSAN_RED_ZONE_NAME_1)
    			|| defined.startsWith(LSAN_RED_ZONE_NAME_2)
    			|| defined.startsWith(RED_ZONESET_NAME)
    			|| defined.contains(MSFR_MASTER_CONFIG)
    			|| defined.contains(MSFR_ZONECONFIG_NAME)
    			|| Pattern.compile(MSFR_ZONE_NAME).matcher(defined).find()
    			); 
    }
    
	/**
	 * Returns true if a port appears more than once across the TI zone port lists.
	 */
    public static boolean hasTiZoneDuplicateMembers( String tiZoneContent)  
    {
    	
    	// A null input, or one without BEGIN_TIZONE_LABEL, returns false without reading anything.
    	if(tiZoneContent != null)
    	{
	     String line = null;
	     List<String> tiZoneMembers = new ArrayList<String>();
	     if(tiZoneContent.contains(BEGIN_TIZONE_LABEL))
	     {
	     String tiZones = getSubStringInclusive(tiZoneContent,BEGIN_TIZONE_LABEL,END_TIZONE_LABEL);
	     BufferedReader activeBuffer = getBufferedReader(tiZones.getBytes());
	        
	         try {
				while ((line = activeBuffer.readLine()) != null) 
				 {
					 
						    // Lines without "=" are skipped; for the rest, the key before the
						    // first "=" must start with port_list and the text after it is split
						    // on ";".
						    int index=line.indexOf("=");
						    if(index!=-1){
						    String[] splits=line.split("=");
						    if(splits[0].startsWith("port_list"))
						    {
						    	String tiZoneMember = splits[1];
						    	String[] members= tiZoneMember.split(";");				    	
						    	
						    	// The list spans all port lists in the block, so a port repeated
						    	// in two different TI zones is found too. Example:
						    	// "port_list=1,1;1,2" then "port_list=1,2" returns true on the
						    	// second line.
						    	for(String tiMember : members)
						    	{
						    		if(tiZoneMembers.contains(tiMember))
						    		{
						    			return true;
						    		}
						    		else
						    		{
						    			tiZoneMembers.add(tiMember);
						    		}
						    	}
						    }
						 }
				}
			} catch (IOException e) {
				// A read error is printed and the method falls through to return false.
				e.printStackTrace();
			}
	    }
	   }
    	return false;
    }
    
	/**
	 * Returns the text from the first occurrence of start through the end of the last occurrence
	 * of end, markers included, or null when start is absent. Example: "x--B a--E y" with "--B"
	 * and "--E" gives "--B a--E".
	 */
	public static String getSubStringInclusive(String content, String start,
			String end) {
		int startIndex = content.indexOf(start);
		String subStr = null;
		if (startIndex != -1) {
			int lastIndex = content.lastIndexOf(end) + end.length();
			subStr = content.substring(startIndex, lastIndex);
		}
		return subStr;
	}
	
	/**
	 * Each line is split at its first "=", with name and value trimmed; lines with no "=" or
	 * starting with "=" are skipped, and a later line with the same name replaces the earlier
	 * value.
	 */
	private static Map<String,String> readAndProcessFabInfoProperites(
			BufferedReader in) throws IOException {
		Map<String, String> parsedProperties = new HashMap<String, String>();
		String line;
		while ((line = in.readLine()) != null) {
			LOGGER.debug("got a line: "+line);
			int eqIndex = line.indexOf("=");
			if (eqIndex > 0) {
				String name = line.substring(0,eqIndex).trim();
				String value = line.substring(eqIndex + 1).trim();	
				parsedProperties.put(name, value);
				LOGGER.debug("Parse property {0}={1}", name, value);
			}
		}
		return parsedProperties;
	}
	
	/**
	 * Returns the value of propertyName from the name=value lines of the bytes, or null when no
	 * line defines it; read errors propagate to the caller.
	 */
	public static String processInfoProperties(byte[] fabInfoBytes,String propertyName) throws IOException {
		BufferedReader in = getBufferedReader(fabInfoBytes);
		Map<String,String> propertyMap = readAndProcessFabInfoProperites(in);
		return propertyMap.get(propertyName);
	}
	
	/**
	 * Decodes the bytes as UTF-8 lines; the encoding exception is caught only because the
	 * constructor declares it, and on that path the method would return null.
	 */
	private static BufferedReader getBufferedReader(byte[] content) {
		BufferedReader bufferReader = null;
		try {
			bufferReader=new BufferedReader(new InputStreamReader( 
					new ByteArrayInputStream (content), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
			
		return bufferReader;
	}
	
    /**
     * Joins the enforce tags and the speed tags with a comma, trims, and splits on commas.
     * Example: "a,b" and "c" give [a, b, c]; StringBuilder writes a null getter result as the text
     * "null", and an empty side yields an empty entry. The returned list is a new, modifiable
     * ArrayList.
     */
    public static List<String> getLsanTags(LsanTagConfig tagConfig){
		StringBuilder tagsBuilder = new StringBuilder();
		tagsBuilder.append(tagConfig.getEnforceTags());
		tagsBuilder.append(",");
		tagsBuilder.append(tagConfig.getSpeedTags());
		String tags[] = tagsBuilder.toString().trim().split(",");
		return new ArrayList<String>(Arrays.asList(tags));
	}
	
	public enum PEER_ZONE_MEMBER_CATEGORY
	{
		PROPERTY, PRINCIPAL, PEER
	}
	
	/**
	 * These two fields are not final, but PEER_ZONE_NAME is computed from them once when the class
	 * initialises, so reassigning them later does not change that pattern.
	 */
	public static String WWN_OCTET_ZERO = "00";
	public static String COLLON =":";
	public static final String RESERVERVED_PEER_ZONE_WWN_OCTET = "([A-f0-9]{2})";
	/**
	 * Anchored pattern for a peer zone property member: octet 0 "00", octet 1 "01" or "02", octets
	 * 2 to 4 "00", octet 5 "01" to "03", octet 6 "00", and octet 7 any two characters from the
	 * class. Example: "00:02:00:00:00:03:00:04" matches.
	 */
	private static final String PEER_ZONE_NAME = "^"
			+ WWN_OCTET_ZERO
			+ ":(0[1-2]):" 
			+ WWN_OCTET_ZERO
			+ COLLON
			+ WWN_OCTET_ZERO
			+ COLLON
			+ WWN_OCTET_ZERO
			+ COLLON 
			+ "0[1-3]"
			+ COLLON 
			+ WWN_OCTET_ZERO
			+ COLLON
			+ RESERVERVED_PEER_ZONE_WWN_OCTET;		
	
	
	/**
	 * The values are the octet 1 texts that generatePropertyMember writes for PEER_ZONE_TYPE and
	 * TDZ_ZONE_TYPE.
	 */
	public enum Peer_Zone_Type
	{
		PEER_ZONE("02"),
		TARGET_DRIVEN_ZONE("01");
		
		private String peerZoneType ="";
		
		private Peer_Zone_Type(String peerZoneType) {
			this.peerZoneType=peerZoneType;
		}
		
		public String getValue(){
			return peerZoneType;
		}
		
		@Override
		public String toString(){
			return peerZoneType;
		}
	}
	
	/**
	 * The values are the octet 5 texts that generatePropertyMember writes for
	 * ZONE_MEMBER_D_COMMA_P and ZONE_MEMBER_TYPE_WWN.
	 */
	public enum Peer_Zone_Member_Type
	{
		DPI("02"),
		WWN("03");
		
		private String peerZoneMemberType;
		
		private Peer_Zone_Member_Type(String peer_Zone_Member_Type) {
			this.peerZoneMemberType = peer_Zone_Member_Type;
		}
		
		public String getValue(){
			return peerZoneMemberType;
		}
		
		@Override
		public String toString(){
			return peerZoneMemberType;
		}
	}
	
	/**
	 * The eight octets of a property member in order, all "00" except octet BB, which takes the
	 * peer zone type "02".
	 */
	public enum Property
	{
		PROPERTY_MEMBER_OCTET_AA(WWN_OCTET_ZERO),
		PROPERTY_MEMBER_OCTET_BB(Peer_Zone_Type.PEER_ZONE.getValue()),
		PROPERTY_MEMBER_OCTET_CC(WWN_OCTET_ZERO),
		PROPERTY_MEMBER_OCTET_DD(WWN_OCTET_ZERO),
		PROPERTY_MEMBER_OCTET_EE(WWN_OCTET_ZERO),
		PROPERTY_MEMBER_OCTET_FF(WWN_OCTET_ZERO),
		PROPERTY_MEMBER_OCTET_GG(WWN_OCTET_ZERO),
		PROPERTY_MEMBER_OCTET_HH(WWN_OCTET_ZERO);
		
		private String property;
		
		private Property(String property)
		{
			this.property = property;
		}
		public String getValue(){
			return property;
		}
		
		@Override
		public String toString(){
			return property;
		}
	}
	
	/**
	 * Only the first member returned by the zone's collection is tested, so the result depends on
	 * that collection's iteration order; a zone with no members yields "" and so false.
	 */
	public static boolean isValidPeerZone(ZoneEx zoneEx) {
		
		String propertyMember = getPotentialPropertyMemberValue(zoneEx);
		return isPeerZonePropertyMember(propertyMember);
	}
	
	/**
	 * Returns the value of the first member, or "" when the zone has no members; the loop breaks
	 * after one element.
	 */
	private static String getPotentialPropertyMemberValue(ZoneEx zoneEx) {
		String propertyMember = "";
		Collection<ZoneMemberEx> zoneMembers = zoneEx.getZoneMembers();
		
		for (Iterator iterator = zoneMembers.iterator(); iterator.hasNext();) {
			ZoneMemberEx member =  (ZoneMemberEx) iterator.next();
			propertyMember = member.getValue();
			break;
		}
		return propertyMember;
	}
	
	/**
	 * A null value returns false; otherwise pattern and value are both upper-cased, so lower-case
	 * letters in the value match as well.
	 */
	public static boolean isPeerZonePropertyMember(String propertyMember) {
		boolean isMatch = false;
		if (propertyMember != null) {
			Pattern peerZoneZonePattern = Pattern.compile(PEER_ZONE_NAME.toUpperCase());
			Matcher peerZoneZoneMatcher = peerZoneZonePattern.matcher(propertyMember.toUpperCase());
			isMatch = peerZoneZoneMatcher.find();
		}
		return isMatch;
	}
	/**
	 * Upper-cased before compiling and matched with find(), so any name holding "LSAN_" followed
	 * later by "RFID_" and at least one digit matches, whatever its case. Example:
	 * "lsan_x_rfid_12" gives true.
	 */
	private static final String LSAN_LOC_BASED_ZONE = "LSAN_.*RFID_[0-9]+.*"; 
	public static Boolean isLSANLocBasedZone(String zoneName){
		Pattern rsvdPeerZoneZonePattern = Pattern.compile(LSAN_LOC_BASED_ZONE.toUpperCase());
        Matcher rsvdPeerZoneZoneMatcher = rsvdPeerZoneZonePattern.matcher(zoneName.toUpperCase());
		return rsvdPeerZoneZoneMatcher.find();
	}
    
    /**
     * The empty check runs before colons are stripped, so ":" passes it and then fails the length
     * test; the name must not be null.
     */
    public static boolean isValidWWNValue(String name) {
		if (name.isEmpty())
			return false;
		// After removing colons and outer spaces exactly 16 hexadecimal digits must remain.
		// Example: "20:00:00:25:b5:00:00:01" becomes "20000025b5000001" and is valid.
		name = name.replaceAll(":", "").trim();
		if (name.length() != 16)
			return false;
		for (int i = 0; i < 16; i++) {
			if (Character.digit(name.charAt(i), 16) == -1)
				return false;
		}
		return true;
	}

	/**
	 * Expects "domain,port" with domain 1 to 239 and port 0 to 1800. Example: "1,5" is valid; "1,
	 * 5" fails because parseInt rejects the space, and any exception becomes false.
	 */
	public static boolean isValidDPValue(String name) {
		try {
			if(name == null || (name!=null && name.isEmpty()))
				return false;
			String[] dp = name.split(",");
			if (dp.length != 2)
				return false;
			Integer domain = Integer.parseInt(dp[0]);
			Integer port = Integer.parseInt(dp[1]);
			if (domain < 1 || domain > 239)
				return false;
			if (port < 0 || port > 1800)
				return false;
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	/*
	 * Builds a map from alias member name to the name of its alias.
	 */
	public static Map<String , String> getMemberAliasMap(ZoneDatabase zoneDatabase){
		// A member name listed in several aliases maps to the alias visited last; a null or empty
		// alias collection gives an empty map.
		Map<String , String> memberAliasMap = new HashMap<String , String>();
		
		Collection<ZoneAliasEx> aliasList = zoneDatabase.getZoneAliases();
		
		if(aliasList != null && !aliasList.isEmpty()){
			ZoneAliasEx aliasEx = null;
			Collection<ZoneAliasMemberEx> memberList = null;
			ZoneAliasMemberEx aliasMember = null;
			for (Iterator iterator = aliasList.iterator(); iterator.hasNext();) {
				aliasEx = (ZoneAliasEx) iterator.next();
				memberList = aliasEx.getZoneAliasMembers();
				if(memberList != null && !memberList.isEmpty()){
					for (Iterator aliasMemberIter = memberList.iterator(); aliasMemberIter.hasNext();) {
						aliasMember =  (ZoneAliasMemberEx) aliasMemberIter.next();
						memberAliasMap.put(aliasMember.getName(), aliasEx.getName());
					}
				}	
			}
		}
		
		LOGGER.debug("Member Alias Map Constructed: " + memberAliasMap.toString());
		return memberAliasMap;
	}
	
	/**
	 * Example Property Value after decode 00:00:00:00:00:00:00:00
	 * Property Member:= xx:xx:xx:xx:xx:xx:xx:xx
	 * octet 0:- reserved
	 * octet 1:- zone type
	 * octets 2-4:- reserved
	 * octet 5:- zone member type
	 * octet 6:- alias count
	 * octet 7:- principal count
	 */
	public static String generatePropertyMember(int principleMemberCount, short zoneType, short memberType, int aliasCount){
		// Starts from eight "00" octets and overwrites octets 7, 6, 1 and 5 in turn. Example:
		// counts 3 and 0, PEER_ZONE_TYPE and ZONE_MEMBER_TYPE_WWN give "00:02:00:00:00:03:00:03".
		String defaultPropertyMember = "00:00:00:00:00:00:00:00";
		String propertiesArray[] = defaultPropertyMember.split(":");
		ArrayList<String> propertiesList = new ArrayList<String>(Arrays.asList(propertiesArray));
		// Counts become lower-case hexadecimal and are padded only from one digit to two; 26
		// becomes "1a", and a value above 255 is written with all its digits.
		String principalMemberCount = Integer.toString(principleMemberCount,16);
		
		//Pad to two hex digits
		if(principalMemberCount.length() == 1){
			principalMemberCount = "0" + principalMemberCount;
		}
		propertiesList.set(PRINCIPAL_MEMBER_POS, principalMemberCount);
		
		String aliasMemberCount = Integer.toString(aliasCount,16);
		if(aliasMemberCount.length() == 1){
			aliasMemberCount = "0" + aliasMemberCount;
		}
		propertiesList.set(ALIAS_POS, aliasMemberCount);
		
		// A zoneType other than PEER_ZONE_TYPE or TDZ_ZONE_TYPE leaves octet 1 empty, giving text
		// such as "00::00:00:00:03:00:03".
		String zoneTypeNumber = "";
		if(zoneType == PEER_ZONE_TYPE){
			zoneTypeNumber = "02";
		}else if(zoneType == TDZ_ZONE_TYPE){
			zoneTypeNumber = "01";
		}
		propertiesList.set(ZONE_TYPE_POS, zoneTypeNumber);
		
		String memberTypeNumber = "";
		if(memberType == ZONE_MEMBER_D_COMMA_P){
			memberTypeNumber = "02";
		}else if(memberType == ZONE_MEMBER_TYPE_WWN){
			memberTypeNumber = "03";
		}
		
		propertiesList.set(ZONE_MEMBER_TYPE_POS, memberTypeNumber);
		
		String propertyMemberStr = "";
		// Joins the octets with ":" between them and none after the last.
		for(int i=0 ; i< propertiesList.size() - 1; i++){
			propertyMemberStr += propertiesList.get(i) + ":";
		}
		propertyMemberStr += propertiesList.get(propertiesList.size() - 1);
		
		return propertyMemberStr;
	}
	
	/**
	 * Case-sensitive prefix test; besides the reserved RED and MSFR names it covers the TI names,
	 * and because && binds tighter than ||, the last term needs both the BFA_ prefix and the _BLUN
	 * suffix.
	 */
	public static boolean isNameBeginWithSpecialWord(String name){
    	return (name.startsWith(RED_ZONE_NAME_1)
    			|| name.startsWith(RED_ZONE_NAME_2)
    			|| name.startsWith(RED_ZONE_NAME_3)
    			|| name.startsWith(LSAN_RED_ZONE_NAME_1)
    			|| name.startsWith(LSAN_RED_ZONE_NAME_2)
				|| name.startsWith(RED_ZONESET_NAME)
				|| name.startsWith(MSFR_MASTER_CONFIG)
				|| name.startsWith(MSFR_ZONECONFIG_NAME)
				|| name.startsWith(MSFR_ZONE)
				|| name.startsWith(TI_CONFIG)
				|| name.startsWith(TI_PROP)
				|| name.endsWith(BLUN) && name.startsWith(BFA));
	}    
}
