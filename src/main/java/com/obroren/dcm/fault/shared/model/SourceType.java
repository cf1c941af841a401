/*
 * Lists the kinds of event source, each with a display string equal to its constant name. toString
 * returns that string and getFromDisplayString maps it back to the constant.
 */
package com.obroren.dcm.fault.shared.model;

import java.text.MessageFormat;

/**
 * This enum specifies the source type of an event.
 */
public enum SourceType {

    CORE_SWITCH("CORE_SWITCH"), VIRTUAL_SWITCH("VIRTUAL_SWITCH"), SERVER("SERVER"), STORAGE("STORAGE"), VCENTER("VCENTER"), INITIATOR_PORT(
            "INITIATOR_PORT"), TARGET_PORT("TARGET_PORT"), OTHERS("OTHERS"), FABRIC("FABRIC"), SWITCH_PORT("SWITCH_PORT");

    private String displayString;

    public String getDisplayString() {
        return this.displayString;
    }

    SourceType(String displayString) {
        this.displayString = displayString;
    }

    @Override
    public String toString() {
        return this.displayString;
    }

    /**
     * Scans all constants in order using case-sensitive equals. "SERVER" yields SERVER, but
     * "server" or null matches nothing and throws IllegalArgumentException, whose message shows
     * the value, for example "null".
     */
    public static SourceType getFromDisplayString(String displayString) {
        for (SourceType sourceType : SourceType.values()) {
            if (sourceType.getDisplayString().equals(displayString)) {
                return sourceType;
            }
        }
        String message = MessageFormat.format("No SourceType can be derived from value: {0}" ,displayString);
        throw new IllegalArgumentException(message);
    }

}
