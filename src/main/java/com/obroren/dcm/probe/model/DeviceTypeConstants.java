/*
 * Maps device identifiers to vendor types, and SNMPv3 settings between display strings and numeric
 * code strings. DeviceType resolves an OUI by exact list match or a sysOID by prefix match, and
 * returns UNKNOWN when nothing matches. The two SNMP enums translate in both directions and fall
 * back to NONE for null or unrecognised input. isNOSSysOID checks a sysOID for either of two fixed
 * substrings.
 */
package com.obroren.dcm.probe.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceTypeConstants {
    /**
     * The class holds only static members, and the private constructor blocks instantiation.
     */
    private DeviceTypeConstants() {
    }

    public static enum ReturnCode {
        SUCCESS, UNKNOWN_FAILURE, SNMP_TIMEOUT, UNSUPPORTED_THRIDPARTY_DEVICE, HTTP_TIMEOUT, NOT_APPLICABLE, DCB_ONLY_SUPPORTED, NOS_DEVICE_NOT_SUPPORTED, THIRDPARTY_DISCOVERY_DISABLED, PROFILE_NOT_ACTIVE
    };

    /**
     * Lookups walk values() in declaration order and stop at the first hit, so an identifier
     * listed under two types resolves to the earlier one; UNKNOWN has empty lists and so never
     * matches.
     */
    public static enum DeviceType {
        UNKNOWN(null, null),
        OBROREN(OBROREN_OUIS, OBROREN_OIDS),
        FOUNDRY(null, FOUNDRY_OIDS),
        MCDATA(MCDATA_OUIS, MCDATA_OIDS);

        private List<String> ouis;
        private List<String> oids;

        /**
         * A null array becomes an empty list, so containsOui and containsOid never meet a null
         * list; FOUNDRY has no OUIs, and UNKNOWN has neither OUIs nor OIDs.
         */
        private DeviceType(String[] o, String[] oid) {
            if (o != null) {
                this.ouis = Arrays.asList(o);
            } else {
                ouis = new ArrayList<>();
            }
            if (oid != null) {
                this.oids = Arrays.asList(oid);
            } else {
                oids = new ArrayList<>();
            }
        }

        /**
         * Matching is exact and case-sensitive, so "00051E" misses the lowercase "00051e" entry
         * and yields UNKNOWN, as does a null OUI.
         */
        public static DeviceType getDeviceTypeByOUI(String oui) {
            DeviceType dType = UNKNOWN;
            for (DeviceType type : values()) {
                if (type.containsOui(oui)) {
                    dType = type;
                    break;
                }
            }
            return dType;
        }

        /**
         * Example: "1.3.6.1.4.1.1991.1.3" gains a leading dot, fails OBROREN's prefixes, starts
         * with FOUNDRY's first prefix and so returns FOUNDRY; null yields UNKNOWN.
         */
        public static DeviceType getDeviceTypeByOID(String oid) {
            DeviceType dType = UNKNOWN;
            for (DeviceType type : values()) {
                if (type.containsOid(oid)) {
                    dType = type;
                    break;
                }
            }
            return dType;
        }

        public List<String> getOuis() {
            return ouis;
        }

        public boolean containsOui(String searchKey) {
            return ouis.contains(searchKey);
        }

        /**
         * SysOID of FOS based devices starts with '.1.3.6.1.4.1'
         */
        public boolean containsOid(String oid) {
            boolean contains = false;
            if (oid != null) {
                String localOid = oid;
                // Adds a leading "." when missing, so "1.3.6.1.4.1.1588.2" becomes
                // ".1.3.6.1.4.1.1588.2" and matches the OBROREN prefix.
                if (!oid.startsWith(OID_PREFIX)) {
                    localOid = OID_PREFIX + oid;
                }
                // This is a plain string-prefix test that stops at the first hit; e.g.
                // ".1.3.6.1.4.1.289.2" matches the first MCDATA entry.
                for (String sysOID : oids) {
                    if (localOid.startsWith(sysOID)) {
                        contains = true;
                        break;
                    }
                }
            }
            return contains;
        }

        public List<String> getOids() {
            return oids;
        }
    }

    /**
     * OUIs are lowercase six-hex-digit strings without separators, and lookups compare them
     * exactly.
     */
    public final static String[] OBROREN_OUIS = { "00051e", "006069", "000533" };
    /**
     * Each prefix begins with OID_PREFIX so it can match the dot-normalised sysOID built in
     * containsOid.
     */
    public final static String[] OBROREN_OIDS = { ".1.3.6.1.4.1.1588", ".1.3.6.1.4.1.6905" };
    
    public final static String[] MCDATA_OUIS = { "080088", "0060df", "00010f" };    
    public final static String[] MCDATA_OIDS = {".1.3.6.1.4.1.289",".1.3.6.1.4.1.8244", ".1.3.6.1.4.1.4369"};
    
    public final static String[] FOUNDRY_OIDS = { ".1.3.6.1.4.1.1991", ".1.3.6.1.4.1.30803", ".1.3.6.1.4.1.14823", ".1.3.6.1.4.1.25053" };

    public static enum SnmpV3AuthType {
        MD5(DCB_SNMP_AUTH_TYPE_MD5_STR, "1"), SHA(DCB_SNMP_AUTH_TYPE_SHA_STR, "2"), NONE(DCB_SNMP_AUTH_TYPE_NONE_STR, "0");

        private String authType;
        private String authTypeValue;

        /**
         * Each constant pairs a display string with a numeric code string; NONE's display string
         * is the same text as SnmpV3PrivProtocol.NONE's.
         */
        private SnmpV3AuthType(String authType, String authTypeValue) {
            this.authType = authType;
            this.authTypeValue = authTypeValue;
        }

        public String getType() {
            return authType;
        }

        public String getValue() {
            return authTypeValue;
        }

        /**
         * Null or unknown input falls back to NONE, so an unrecognised string cannot be told apart
         * from "- None -"; comparison is exact and case-sensitive.
         */
        public static SnmpV3AuthType getAuthByType(String authType) {
            SnmpV3AuthType snmpV3AuthType = SnmpV3AuthType.NONE;
            if (authType != null) {
                for (SnmpV3AuthType type : SnmpV3AuthType.values()) {
                    if (type.getType().equals(authType)) {
                        snmpV3AuthType = type;
                        break;
                    }
                }
            } else {
                return SnmpV3AuthType.NONE;
            }
            return snmpV3AuthType;
        }

        /**
         * Example: "2" returns SHA, while "3" or null returns NONE.
         */
        public static SnmpV3AuthType getAuthByValue(String authTypeValue) {
            SnmpV3AuthType snmpV3AuthType = SnmpV3AuthType.NONE;
            if (authTypeValue != null) {
                for (SnmpV3AuthType type : SnmpV3AuthType.values()) {
                    if (type.getValue().equals(authTypeValue)) {
                        snmpV3AuthType = type;
                        break;
                    }
                }
            } else {
                return SnmpV3AuthType.NONE;
            }
            return snmpV3AuthType;
        }
    }

    public static enum SnmpV3PrivProtocol {
        DES(DCB_SNMP_PRIV_PROTO_CBCDES_STR, "1"), AES(DCB_SNMP_PRIV_PROTO_CFBAES128_STR, "2"), NONE(DCB_SNMP_PRIV_PROTO_NONE_STR, "0");

        private String privProto;
        private String privProtoValue;

        private SnmpV3PrivProtocol(String privProto, String privProtoValue) {
            this.privProto = privProto;
            this.privProtoValue = privProtoValue;
        }

        public String getProtocol() {
            return privProto;
        }

        public String getValue() {
            return privProtoValue;
        }

        /**
         * Any string other than "CBC_DES" or "CFB_AES_128", including null, gives NONE.
         */
        public static SnmpV3PrivProtocol getPrivProtoByType(String privProto) {
            SnmpV3PrivProtocol snmpV3PrivProtocol = SnmpV3PrivProtocol.NONE;
            if (privProto != null) {
                for (SnmpV3PrivProtocol proto : SnmpV3PrivProtocol.values()) {
                    if (proto.getProtocol().equals(privProto)) {
                        snmpV3PrivProtocol = proto;
                        break;
                    }
                }
            } else {
                return SnmpV3PrivProtocol.NONE;
            }
            return snmpV3PrivProtocol;
        }

        /**
         * Example: "1" gives DES, "2" gives AES, and any other value gives NONE.
         */
        public static SnmpV3PrivProtocol getPrivProtoByValue(String privProtoValue) {
            SnmpV3PrivProtocol snmpV3PrivProtocol = SnmpV3PrivProtocol.NONE;
            if (privProtoValue != null) {
                for (SnmpV3PrivProtocol proto : SnmpV3PrivProtocol.values()) {
                    if (proto.getValue().equals(privProtoValue)) {
                        snmpV3PrivProtocol = proto;
                        break;
                    }
                }
            } else {
                return SnmpV3PrivProtocol.NONE;
            }
            return snmpV3PrivProtocol;
        }
    }

    /**
     * Prepended in containsOid to sysOIDs that lack a leading dot.
     */
    public static final String OID_PREFIX = ".";
    public static final String DCB_SNMP_AUTH_TYPE_MD5_STR = "HMAC_MD5";
    public static final String DCB_SNMP_AUTH_TYPE_SHA_STR = "HMAC_SHA";
    public static final String DCB_SNMP_AUTH_TYPE_NONE_STR = "- None -";

    public static final String DCB_SNMP_PRIV_PROTO_CBCDES_STR = "CBC_DES";
    public static final String DCB_SNMP_PRIV_PROTO_CFBAES128_STR = "CFB_AES_128";
    public static final String DCB_SNMP_PRIV_PROTO_NONE_STR = "- None -";

    /**
     * Stored without a leading dot, so isNOSSysOID matches them whether or not the sysOID carries
     * one.
     */
    public static final String VCS_OID = "1.3.6.1.4.1.1588.2.2.1.1.1";
    public static final String MERCURY_OID = "1.3.6.1.4.1.1588.3.3.1";

    /**
     * Uses contains rather than startsWith, so either OID may appear anywhere in the string; e.g.
     * ".1.3.6.1.4.1.1588.3.3.1.5" counts as NOS. Null returns false.
     */
    public static boolean isNOSSysOID(String sysOID) {
        boolean isNOS = false;
        if (sysOID != null) {
            isNOS = sysOID.contains(VCS_OID) || sysOID.contains(MERCURY_OID);
        }
        return isNOS;
    }
}
