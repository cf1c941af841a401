/*
 * Enumerates the actions a setting can enable. Each action carries a string equal to its constant
 * name. Jackson writes that string through value() and reads it back through fromValue, which
 * looks it up in a map built once at class load.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum EnabledAction {

    RASLOG("RASLOG"),

    DECOM("DECOM"),

    FENCE("FENCE"),

    SNMP("SNMP"),

    EMAIL("EMAIL"),

    SW_CRITICAL("SW_CRITICAL"),

    SW_MARGINAL("SW_MARGINAL"),

    SFP_MARGINAL("SFP_MARGINAL"),

    SDDQ("SDDQ"),

    FMS("FMS"),

    TOGGLE("TOGGLE"),

    UNQUAR("UNQUAR"),

    UNINSTALL_VTAP("UNINSTALL_VTAP"),

    RE_BALANCE("RE_BALANCE"),

    NONE("NONE");

    private final String value;
    /**
     * Filled in the static block below from values(), so keys match the constructor strings
     * exactly and lookups are case-sensitive.
     */
    private static final Map<String, EnabledAction> CONSTANTS = new HashMap<String, EnabledAction>();
    static {
        for (EnabledAction c : values()) {
            CONSTANTS.put(c.value, c);
        }
    }

    EnabledAction(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }

    @JsonValue
    public String value() {
        return this.value;
    }

    @JsonCreator
    public static EnabledAction fromValue(String value) {
        EnabledAction constant = CONSTANTS.get(value);
        if (constant == null) {
            // A string with no map entry, such as "raslog" or null, raises
            // IllegalArgumentException carrying the input.
            throw new IllegalArgumentException(value);
        } else {
            return constant;
        }
    }

}
