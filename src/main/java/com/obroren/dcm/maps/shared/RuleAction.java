/*
 * Enumerates the actions a rule can take, each pairing a numeric value with a display label;
 * lookups by position or by constant name fall back to NONE.
 */
package com.obroren.dcm.maps.shared;

public enum RuleAction {
    NONE(0, "None"),
    RASLOG(1, "RasLog"),
    SNMP(2, "Snmp"),
    FENCE_PORT(8, "Fence"),
    EMAIL(16, "Email"),
    SW_DOWN(64, "SW Critical"),
    SW_MARGINAL(128, "SW Marginal"),
    SFP_MARGINAL(1024, "SFP Marginal"),
    DECOM(2048, "Port Decommission"),
    TOGGLE(4096, "Toggle"),
    UNQUAR(262144, "UnQuarantine"),
    UNINSTALL_VTAP(524288, "Uninstall VTAP"),
    FMS(32768, "FMS"),
    SDDQ(65536, "SDDQ"),
    RE_BALANCE(/*0x100000*/1048576, "RE Balance");


    private final int value;
    private String displayString;

    private RuleAction(int value) {
        this.value = value;
    }

    private RuleAction(int value, String displayString) {
        this.value = value;
        this.displayString = displayString;
    }

    public int getValue() {
        return value;
    }

    /**
     * Matches by declaration position, not by getValue: valueOf(8) returns DECOM, the ninth
     * constant, while FENCE_PORT holds value 8; any unmatched number gives NONE.
     */
    public static RuleAction valueOf(final int ordinal) {
        for(RuleAction action : RuleAction.values()) {
            if(ordinal == action.ordinal()) {
                return action;
            }
        }
        return NONE;
    }

    /**
     * Returns RuleAction enum with the name, or NONE if there is none
     */
    public static RuleAction fromName(String name) {
        // Comparison is exact and case-sensitive against the constant name, so "RASLOG" matches
        // but "RasLog" and null fall through to NONE.
        for(RuleAction action : RuleAction.values()) {
            if(action.name().equals(name)) {
                return action;
            }
        }
        return NONE;
    }

    public String getDisplayString() {
        return displayString;
    }
}
