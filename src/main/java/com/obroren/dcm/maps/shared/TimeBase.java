/*
 * Time bases with display labels, converted to and from their declaration position.
 */
package com.obroren.dcm.maps.shared;

import java.io.Serializable;

public enum TimeBase implements Serializable {
    NONE("None"),
    MINUTE("Min"),
    HOUR("Hour"),
    DAY("Day"),
    IO("IO"),
    FIVEMIN("5Min"),
    SEC("Sec"),
    WEEK("Week");

    private final String timeBase;

    private TimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    /**
     * Any position outside 0 to 7 returns NONE.
     */
    public static TimeBase valueOf(int code) {
        for (TimeBase c : values()) {
            if (code == c.ordinal()) {
                return c;
            }
        }
        return NONE;
    }

    public String toString() {
        return timeBase;
    }

    public static int getIndex(String timeBase) {
        // Matches labels case-insensitively, so "5min" gives 5; a null argument throws
        // NullPointerException, and a caller cannot tell an unknown label from "None", since both
        // give 0.
        for (TimeBase c : values()) {
            if (timeBase.equalsIgnoreCase(c.toString())) {
                return c.ordinal();
            }
        }
        // unknown names map to NONE
        return 0;
    }
}
