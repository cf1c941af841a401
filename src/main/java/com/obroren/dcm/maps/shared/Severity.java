/*
 * Severity levels with display labels, looked up by declaration position or by label.
 */
package com.obroren.dcm.maps.shared;

import java.io.Serializable;

public enum Severity implements Serializable {
    DEFAULT("Default"),
    CRITICAL("Critical"),
    ERROR("Error"),
    WARNING("Warning"),
    INFO("Info");

    private final String severity;

    private Severity(String severity) {
        this.severity = severity;
    }

    /**
     * Unmatched positions, such as -1 or 5, fall back to WARNING rather than DEFAULT.
     */
    public static Severity valueOf(final int code) {
        for (Severity c : values()) {
            if (code == c.ordinal()) {
                return c;
            }
        }
        return WARNING;
    }

    public String toString() {
        return severity;
    }

    public static int getIndex(String severity) {
        // Compares case-insensitively against the label, so "critical" gives 1; a null argument
        // throws NullPointerException.
        for (Severity c : values()) {
            if (severity.equalsIgnoreCase(c.toString())) {
                return c.ordinal();
            }
        }
        return -1;
    }
}
