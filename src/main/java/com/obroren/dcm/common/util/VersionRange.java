package com.obroren.dcm.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <p>
 * A range of firmware versions, with an optional open end.
 *
 */
public class VersionRange {

    /** First version that supports TCL. */
    private static final String TSUNAMI_PLUS = "4.4-";

    /** First version that supports Admin domains. */
    private static final String VOYAGER_PLUS = "5.1-";

    /** First version that supports Custom agent name. */
    private static final String QUANTUM_PLUS = "5.2-";

    /** First version that supports IP setup configuration. */
    private static final String JAVELIN_PLUS = "5.3-";

    /** First version that supports Discovery for >v6.0 switches. */
    public static final String SCORPIUS_PLUS = "6.0.1-";

    /** First 6.x version. */
    private static final String CASSINI_PLUS = "6-";

    /**
     * First version support for device discovery scanning IP address range
     * without MCTP.
     */
    private static final String MARINER_PLUS = "6.1-";

    /** First version that supports CEE switch. */
    public static final String DISCOVERY_PLUS = "6.3-";

    /** Support for non-CEE switches with FOS 6.4 and above. */
    public static final String EUREKA_PLUS = "6.4-";

    /** First version that supports edison. */
    public static final String EDISON_VERSION = "6.4.1_fcoe";

    /** Support for newly brand CEE switches with FOS 6.4.1 and above. */
    public static final String EDISON_PLUS = "6.4.1-";

    /** First version that supports CEE network. */
    public static final String MATADOR_PLUS = "7.0-";

    /** First version that supports Frisco. */
    public static final String FRISCO_VERSION = "6.3.1_cee";

    /** First version that supports DCB Frisco. */
    public static final String FRISCO_DCB_VERSION = "6.3.1_dcb";

    /** Keyword to identify firmware supporting Frisco. */
    public static final String FRISCO = "frisco";

    /** First version that supports Centaur. */
    public static final String CENTAUR_VERSION = "6.3.1_del";

    /** Keyword to identify firmware supporting Centaur. */
    public static final String CENTAUR = "centaur";

    /** First version that support credential. */
    public static final String TORO_PLUS = "7.0.1-";

    /** First version that supports fcping/fctraceroute in security master. */
    public static final String ELDORADO_PLUS = "7.1-";

    /** Support for ECMP on LB. */
    public static final String XWING_PLUS = "7.2-";

    /** First version where DPORT Test on host supported. */
    public static final String HOST_DPORT_SUPPORT = "3.2-";
    public static final String QLOGIC_HOST_DPORT_SUPPORT = "8-";

    /** First version of FOS firmware that supports FEC SNMP Stats info. */
    public static final String FEC_SNMP_STATS_SUPPORT = "7.2.1-";

    /** Switch type - MARS. */
    private static final int MARS_SWITCH_TYPE = 38;

    /** XPATH firmware version range. */
    public static final String XPATH_VERSION_RANGE = "7-7.9.9";

    /** First version to support google protobuffer and support save. */
    public static final String SUPPORT_SAVE_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support Discovery for >= v5.0 fabric swiches. */
    public static final String DISCOVERY_SUPPORT_RANGE = "5-";

    /** First version to support FMS Mode. */
    public static final String FMS_MODE_SUPPORT_RANGE = TSUNAMI_PLUS;

    /** First version to support SSO. */
    public static final String SSO_SUPPORT_RANGE = TSUNAMI_PLUS;

    /** Firmware versions that dont have enforcement of strong password */
    public static final String PASSWORD_CHECK_SUPPORT_RANGE = "-5.1";

    public static final String IP_SUPPORT_RANGE = VOYAGER_PLUS;

    /** Range to support seed switch. */
    public static final String EOS_SEED_SWITCH_VERSION_RANGE = "9.6-";

    /** Range to support fabricInfo on EOS(c). */
    public static final String FABRICINFO_CAPABLE_EOSC_VERSION_RANGE = "9.9.2-";

    /** Range to support fabricInfo on EOS(n). */
    public static final String FABRICINFO_CAPABLE_EOSN_VERSION_RANGE = "9.9.2-";

    /** Range to support trace route on EOS. */
    public static final String EOS_TRACE_ROUTE_SUPPORTED_VERSION_RANGE = "9.8-";

    /** Range to support IP trace route. */
    public static final String IP_TRACE_ROUTE_SUPPORTED_VERSION_RANGE = "3.0-";

    /** AD-RBAC Support */
    public static final String AD_RBAC_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support Cascaded Ficon */
    public static final String CASCADED_FICON_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support Cascaded Merge Ficon */
    public static final String CASCADED_MERGE_FICON_SUPPORT_RANGE = JAVELIN_PLUS;

    /** First version to support iSCSI */
    public static final String ISCSI_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support custom user agent header for HTTP communication */
    public static final String CUSTOM_USER_AGENT_HTTP_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support Java Web Start */
    public static final String WEBSTART_SUPPORT_RANGE = JAVELIN_PLUS;

    /** First version to support Access Gateway Discovery */
    public static final String AG_DISCOVERY_SUPPORT_RANGE = JAVELIN_PLUS;

    /** First version to support Switch Configuration */
    public static final String SWITCH_CONFIGURATION_SUPPORT_RANGE = JAVELIN_PLUS;

    /** First version to support FCIP */
    public static final String FCIP_SUPPORT_RANGE = JAVELIN_PLUS;

    /** First version to support Trace Route */
    public static final String TRACE_ROUTE_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support SCC Policy Replication. */
    public static final String SCC_POLICY_REPLICATION_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support DCC Policy Replication. */
    public static final String DCC_POLICY_REPLICATION_SUPPORT_RANGE = QUANTUM_PLUS;

    /** First version to support IP Filter Policy Replication. */
    public static final String IP_FILTER_POLICY_REPLICATION_SUPPORT_RANGE = JAVELIN_PLUS;

    /** First firmware version that support AD/LDAP protocol */
    public static final String AD_LDAP_AUTH_POLICY_REPLICATION_SUPPORT_RANGE = "6.0-";

    /** First version of FOS firmware that support native RADIUS Protocol */
    public static final String RADIUS_AUTH_POLICY_REPLICATION_SUPPORT_RANGE = TSUNAMI_PLUS;

    /** NOS firmware version for a NOS E/VDX series fabric. */
    public static final String VULCAN_VCX_NOS_SUPPORT_RANGE = "2.0.0nos";

    /** First version of NOS >= 2.1 firmware that support security command */
    public static final String NOS_FIRMWARE_SUPPORTED = "2.1-";

    /** First version of NOS >= 3.0 firmware */
    public static final String NOS_FIRMWARE_HYDRA_PLUS = "3.0-";

    /** First version of NOS >= 4.0.x firmware that supports MCT functionality  */
    public static final String NOS_FIRMWARE_LEO = "4.0-";

    /** First version of NOS >= 4.1.x firmware */
    public static final String NOS_FIRMWARE_CAPRICORN = "4.1-";

    /** First version of NOS >= 5.x.x firmware that supports MCT functionality and Passwc support */
    public static final String NOS_FIRMWARE_TAURUS = "5.0-";
    /** first version of NOS >= 5.0.1 firmware for password policy support which is used in SPMS as 'passwd policy' command   */
    public static final String NOS_FIRMWARE_TAURUS_PATCH = "5.0.1-";
    /** First version of NOS >= 6.x.x firmware that version 3 for listener */
    public static final String NOS_FIRMWARE_SCORPIUS = "6.0-";

    /** Minimum FOS firmware version supported for Access Gateway. **/
    public static final String FOS_AG_SUPPORT_RANGE = "5.3-";

    /** First version of NOS >= 3.0.1 firmware that support security command */
    public static final String NOS_HYDRA_PATCH = "3.0.1-";
    /** First version of NOS >= 4.1.1 fimrware that supports cluster start command  in the SPMS for debugging the cluster node */
    public static final String NOS_FIRMWARE_CAPRICORN_PLUS = "4.1.1-";

    /** First version of NOS >= 4.1.3 for remote deployment and spms binary upgrade support */
    public static final String NOS_FIRMWARE_Dagobah_PLUS = "4.1.3-";
    /** Zoning supported Firmware version for NOS */
    public static final String NOS_ZONING_FIRMWARE_SUPPORTED = "2.1-";

    /** First version of NOS firmware that required to support local DMT.
     */
    public static final String IP_LOCAL_DMT_SUPPORTED_FIRMWARE = "5.4-";

    /** First version of NOS firmware that supports ni port mirroring.
     */
    public static final String PORT_MIRRORING_SUPPORTED_NI_FIRMWARE = "5.6-";

    /**
     * First version of NOS firmware that supports Event Based Configuration Management
     */
    public static final String CFGMGMT_EVENT_BASED_SUPPORTED = "7.2.1-";

    /**
     * First version of DAGOBAH firmware.
     */
    public static final String DAGOBAH_SUPPORTED = "7.3-";

    /**
     * First version of CORUSCANT firmware.
     */
    public static final String CORUSCANT_SUPPORTED = "7.4-";

    /**
     * First version of Tatooine firmware.
     */
    public static final String TATOOINE_SUPPORTED = "8.0-";

    /**
     * First version of Tatooine firmware including patch.
     */
    public static final String TATOOINE_PLUS_SUPPORTED = "8.0.1-";

    /**
     * First version supporting AMP.
     */
    public static final String AMP_SUPPORTED_FIRMWARE = "1.5.0-";

    /**
     * AMP Endor supported firmware
     */
    public static final String ENDOR_SUPPORTED = "8.1.-";

    /**
     * Range with a warning message for IP extension mode configuration issue on ethernet VE interfaces of tunnel and GRE .
     */
    public static final String IP_EXTENSION_WARNING_RANGE="7.4.0-8.0.2";

     /**
     * First version needs for Polling solution using ansible scripts
     */
    public static final String KESSELRUN_FIRMWARE = "8.2.1-";
     /**
     * First version of FOS firmware that support advance features
     */
    public static final String HOTH_ADVANCE_VERSION = "8.2.0_ad_";

    /** The start version. */
    private final Version start;

    /** The end version. */
    private final Version end;

    /**
     * Each of these closes a range that starts at CASSINI_PLUS or MARINER_PLUS. Joining the
     * strings gives "6-6.0.0c" and "6.1-6.1.0c".
     */
    private static final String TI_ZONE_LEAK_EXIST_6_0_FOS_END = "6.0.0c";
    private static final String TI_ZONE_LEAK_EXIST_6_1_FOS_END = "6.1.0c";

    /**
     * The range is inclusive at both ends. A null end means the range has no upper bound.
     */
    public VersionRange(Version start, Version end) {
	if (start == null) {
	    throw new IllegalArgumentException("start version cannot be null");
	}
	if (end != null && (start.compareTo(end) > 0)) {
	    throw new IllegalArgumentException("start version must be less than end version. [" + start + "] is not less than [" + end + "]");
	}
	this.start = start;
	this.end = end;
    }

    /**
     * Accepted forms are "a-b", "a-", "-b", "*", "a.*" and "a.b.*", or one version alone. A second
     * dash or a misplaced wildcard throws IllegalArgumentException.
     */
    public VersionRange(String versionRange) {
	if (versionRange == null) {
	    throw new IllegalArgumentException("versionRange string cannot be null");
	}
	String version1;
	String version2;
	int dash = versionRange.indexOf('-');
	if (dash != -1) {
	    if (versionRange.indexOf('-', dash + 1) != -1) {
		throw new IllegalArgumentException("Invalid version range string [" + versionRange + "]");
	    }
	    if (dash == 0) {
		// A leading dash means the range has no lower bound. For example, "-5.1" runs from
		// Version.ZERO up to 5.1.
		start = Version.ZERO;
	    } else {
		version1 = versionRange.substring(0, dash);
		start = new Version(version1, Version.NamingConvention.GENERIC);
	    }
	    if (dash != versionRange.length() - 1) {
		version2 = versionRange.substring(dash + 1);
		end = new Version(version2, Version.NamingConvention.GENERIC);
	    } else {
		// A trailing dash leaves the top open. For example, "5.2-" covers 5.2 and everything after
		// it.
		end = null;
	    }
	} else {
	    int star = versionRange.indexOf('*');
	    if (star != -1) {
		if (star == 0 && versionRange.length() == 1) {
		    // wildcard
		    start = Version.ZERO;
		    end = null;
		} else {
		    // find whether there is another wildcard
		    if (versionRange.indexOf('*', star + 1) != -1 ||
			    star == 0 ||
			    versionRange.charAt(star - 1) != '.') {
			throw new IllegalArgumentException("Invalid version range string [" + versionRange + "]");
		    }
		    // This drops the dot before the star as well. For example, "6.*" parses start from
		    // "6".
		    version1 = versionRange.substring(0, star - 1);
		    start = new Version(version1, Version.NamingConvention.GENERIC);
		    dash = version1.indexOf('.');
		    // "a.*" covers every minor of a, using MAX_VALUE and "z" to stand for the highest
		    // values at each level.
		    if (dash == -1) {
			// use last letter in alphabet
			end = new Version(start.getMajor(), Integer.MAX_VALUE, Integer.MAX_VALUE, "z");
		    } else {
			dash = version1.indexOf('.', dash + 1);
			if (dash != -1) {
			    // version was in a.b.c.* format and not a.b.* or a.*
			    throw new IllegalArgumentException("Invalid version range string [" + versionRange + "]");
			}
			// "a.b.*" covers every maintenance and patch of a.b.
			end = new Version(start.getMajor(), start.getMinor(), Integer.MAX_VALUE, "z");
		    }
		}
	    } else {
		// range is actually just one version
		start = new Version(versionRange, Version.NamingConvention.GENERIC);
		// A single version is a range of one: start and end are the same object.
		end = start;
	    }
	}
    }

    public Version getStart() {
	return start;
    }

    public Version getEnd() {
	return end;
    }

    public boolean isInRange(Version version) {
	if (version == null) {
	    throw new IllegalArgumentException("version cannot be null");
	}
	// Both bounds are inclusive, so a version equal to start or end is in range.
	return start.compareTo(version) <= 0 &&
	    (end == null || end.compareTo(version) >= 0);
    }

    // return the highest version in this range from provided collection of versions
    public Version highestVersion(Version[] va) {
	if (va == null) {
	    throw new IllegalArgumentException("version collection cannot be null");
	}
	Version highest = null;
	for (int i = 0; i < va.length; i++) {
	    Version version = va[i];
	    if (isInRange(version)) {
		if (highest != null && version.compareTo(highest) > 0) {
		    highest = version;
		} else if (highest == null) {
		    highest = version;
		}
	    }
	}
	return highest;
    }

    // return the highest version in this range from provided collection of versions
    // excluding the provided exclude range
    public Version highestVersion(Version[] va, VersionRange exclude) {
	if (va == null) {
	    throw new IllegalArgumentException("version collection cannot be null");
	}
	if (exclude == null) {
	    throw new IllegalArgumentException("exclude cannot be null");
	}
	Version highest = null;
	for (int i = 0; i < va.length; i++) {
	    Version version = va[i];
	    // A version also falls out when it lies inside the exclude range, including its bounds.
	    if (isInRange(version) && !exclude.isInRange(version)) {
		if (highest != null && version.compareTo(highest) > 0) {
		    highest = version;
		} else if (highest == null) {
		    highest = version;
		}
	    }
	}
	return highest;
    }

    // check whether the version supports Ti Zoning
    public static boolean isInTiZoneSupportedRange(Version version) {
	// This is true for 6.0.0 or later, except 6.0.0 through 6.0.0c and 6.1.0 through 6.1.0c.
	if (version == null) {
	    throw new IllegalArgumentException("version cannot be null");
	}
	VersionRange cassiniPlus = new VersionRange(CASSINI_PLUS);    // 6.0.0 or later
	if (cassiniPlus.isInRange(version)) {
	    // check Ti zone leak FOS version range: 6.0.0 ~ TI_ZONE_LEAK_EXIST_6_0_FOS_END and 6.1.0 ~ TI_ZONE_LEAK_EXIST_6_1_FOS_END
	    VersionRange tiZoneLeakFos_6_0_Range = new VersionRange(CASSINI_PLUS + TI_ZONE_LEAK_EXIST_6_0_FOS_END);
	    if (!tiZoneLeakFos_6_0_Range.isInRange(version)) {
		VersionRange tiZoneLeakFos_6_1_Range = new VersionRange(MARINER_PLUS + TI_ZONE_LEAK_EXIST_6_1_FOS_END);
		if (!tiZoneLeakFos_6_1_Range.isInRange(version))
			return true;    // Ti zone is supported if not in Ti zone leak FOS versions
	    }
	}
	return false;
    }

    /**
     * This helper function is used to check whether version number given belongs to XPATH firmware
     *
     * @param version
     * @param switchType
     * @return true or false
     */
    public static boolean isXPATHVersion(Version version, int switchType) {
        boolean isXPATHVersion = false;
        // The range is built only for MARS switches, because && short-circuits. For every other
        // type the method returns false without reading the version.
        if (switchType == MARS_SWITCH_TYPE &&
            (new VersionRange(VersionRange.XPATH_VERSION_RANGE)).isInRange(version)) {
            isXPATHVersion = true;
        }
        return isXPATHVersion;
    }

    /**
     * To check the version is supporting AG - 5.3.0 or later
     *
     * @param version
     * @return boolean
     */
    public static boolean isFOSAGVersionRange(String version) {
	VersionRange fosAgVerRange = new VersionRange(FOS_AG_SUPPORT_RANGE);
	// The string is parsed with the SWITCH_FIRMWARE convention, while the range is parsed with
	// GENERIC.
	return fosAgVerRange.isInRange(new Version(version, Version.NamingConvention.SWITCH_FIRMWARE));
    }
    
    @Override
    public boolean equals(Object other) {
	if (this == other) return true;
	if (other == null || getClass() != other.getClass()) return false;
	VersionRange version = (VersionRange) other;
	if (!start.equals(version.start)) return false;
	// Two ranges with no upper bound compare equal here. A null end is equal only to another null
	// end.
	if (end == null ? version.end != null : !end.equals(version.end)) return false;
	return true;
    }

    @Override
    public int hashCode() {
	int hashCode = start.hashCode();
	if (end != null) {
	    // With no upper bound the hash is just the start hash, which matches equals treating null
	    // ends as equal.
	    hashCode = 29 * hashCode + end.hashCode();
	}
	return hashCode;
    }

    @Override
    public String toString() {
	StringBuilder sb = new StringBuilder();
	sb.append(start.toString()).append("-");
	// A range with no upper bound prints as "start-infinity".
	sb.append(end == null ? "infinity" : end.toString());
	return sb.toString();
    }

    public static void main(String[] args) {
	Version v1 = new Version("v5.1.0ironman_scimitar_pit_05091fmsw65");
	Version v2 = new Version("v5.1.0_main_bld35");
	Version v3 = new Version("v5.0.2");
	Version v4 = new Version("v4.4.0b");
	Version v5 = new Version("v440", Version.NamingConvention.FABRIC_VERSION);
	Version v6 = new Version("v7.4.1a_rc1_bld04");
	Version v7 = new Version("4.4.0a");
	Version v8 = new Version("7.4.1b");
	Version v9 = new Version("v2.6.1");
	Version v10 = new Version("v3.2.0");
	List<Version> versions = new ArrayList<Version>();
	versions.add(v1);
	versions.add(v2);
	versions.add(v3);
	versions.add(v4);
	versions.add(v5);
	versions.add(v6);
	versions.add(v7);
	versions.add(v8);
	versions.add(v9);
	versions.add(v10);

	System.out.println("Version collection (" + versions.size() + "):\n");
	for (Version version : versions) {
	    System.out.println(version.getVersion() + " parsed as " + version);
	}
	System.out.println("\nRange test results:\n");
	VersionRange vr;
	vr = new VersionRange("2-6.*");
	Version highest = vr.highestVersion(versions.toArray(new Version[versions.size()]));
	// highestVersion returns null when nothing matches, so each getVersion call here relies on the
	// sample list holding a version in every range.
	System.out.println("Highest version until 6.0 --- [" + highest.getVersion() + "] --- " + highest);
	vr = new VersionRange("2-7.9");
	highest = vr.highestVersion(versions.toArray(new Version[versions.size()]));
	System.out.println("Highest version until 7.9 --- [" + highest.getVersion() + "] --- " + highest);
	vr = new VersionRange("4-5.*");
	highest = vr.highestVersion(versions.toArray(new Version[versions.size()]));
	System.out.println("Highest version between 4.0 and 5.0 --- [" + highest.getVersion() + "] --- " + highest);
	vr = new VersionRange("*");
	highest = vr.highestVersion(versions.toArray(new Version[versions.size()]));
	System.out.println("Highest version between 0.0 and infinity --- [" + highest.getVersion() + "] --- " + highest);
	vr = new VersionRange("2.6-3.2");
	highest = vr.highestVersion(versions.toArray(new Version[versions.size()]));
	System.out.println("Highest version between 2.6 and 3.2 --- [" + highest.getVersion() + "] --- " + highest);
	vr = new VersionRange("*");
	highest = vr.highestVersion(versions.toArray(new Version[versions.size()]), new VersionRange(VersionRange.XPATH_VERSION_RANGE));
	System.out.println("Highest version between 0.0 and infinity excluding XPATH 7.x --- [" + highest.getVersion() + "] --- " + highest);
	vr = new VersionRange(VersionRange.AD_RBAC_SUPPORT_RANGE);
	highest = vr.highestVersion(versions.toArray(new Version[versions.size()]), new VersionRange(VersionRange.XPATH_VERSION_RANGE));
	if (highest == null) {
	    System.out.println("Firmware version with AD/RBAC support not found in the collection!");
	} else {
	    System.out.println("Highest version between 0.0 and infinity with AD/RBAC support --- [" + highest.getVersion() + "] --- " + highest);
	}
    }
}
