/*
 * Maps group kinds to a numeric code and a display name, and offers three integer lookups that
 * each fall back to UNKNOWN. valueOf matches declaration position, getGroupTypeValue matches the
 * stored code, and getGroupType uses its own 0–2 numbering.
 */
package com.obroren.dcm.maps.shared;

/**
 * Represents MAPS group Type.
 */
public enum GroupType {
    /**
     * Codes repeat: DP and CERTIFICATE share 21, GBIC and SFP share 8, and ETHPORT and TUNNEL
     * share 16. A code lookup therefore returns whichever comes first in this list, so
     * getGroupTypeValue(21) gives CERTIFICATE.
     */
    UNKNOWN(1, "Unknown"), PS(2, "POWER SUPPLY"), FAN(3, "FAN"), PORT(4, "PORT"), CIRCUIT(5, "CIRCUIT"), TS(6,
            "TEMPERATURE SENSOR"), SLOT(7, "SLOT"), SFP(8, "SFP"), FLASH(9, "FLASH"), RULE(10, "RULE"), SWITCH(11,
            "SWITCH"), CHASSIS(12, "CHASSIS"), CPU(13, "CPU"), WWN(14, "WWN"), FLOW(15, "FLOW"), TUNNEL(16, "TUNNEL"), TUNNELQOS(
            17, "TUNNEL QOS"), BEPORT(18, "BE Port"), CIRCUITQOS(19, "Circuit Qos"), GEPORT(20, "GE PORT"), CERTIFICATE(
            21, "CERTIFICATE"), ASIC(22, "ASIC"), PID(23, "PID"), DP(21, "DP"), GBIC(8, "GBIC"), ETHPORT(16, "ETHPORT"), INTERFACE(
            24, "INTERFACE"), BLADE(25, "Blade"), VTAP_PORT(26, "VTAP_PORT");

    private final int value;
    private final String displayName;

    private GroupType(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public int getValue() {
        return this.value;
    }

    public String getName() {
        return this.displayName;
    }

    /**
     * Compares against ordinal(), not the stored code. valueOf(3) returns PORT, whose code is 4,
     * and valueOf(0) returns UNKNOWN.
     */
    public static GroupType valueOf(int ordinal) {
        for (GroupType gt : values()) {
            if (ordinal == gt.ordinal())
                return gt;
        }
        return UNKNOWN;
    }

    /**
     * Returns the first constant whose code matches; codes 24 to 26 reach INTERFACE, BLADE and
     * VTAP_PORT.
     */
    public static GroupType getGroupTypeValue(int ordinal) {
        for (GroupType gt : values()) {
            if (ordinal == gt.getValue())
                return gt;
        }
        return UNKNOWN;
    }

    /**
     * Returns GroupType enum value for the integer parameter.
     *
     * @param groupType
     *            int value for a GroupType.
     * @return GroupType for the given value.
     */
    public static GroupType getGroupType(Integer groupType) {
        // The switch unboxes the Integer, so the argument must not be null.
        switch (groupType) {
        case 0:
            return PORT;
        case 1:
            return CIRCUIT;
        case 2:
            return SFP;
        default:
            return UNKNOWN;
        }
    }
}
