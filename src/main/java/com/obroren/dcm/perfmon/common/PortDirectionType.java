/*
 * Maps a port traffic direction to a display label and an integer code, and turns either form back
 * into a constant. Both lookups fall back to NONE when nothing matches, so callers never get null.
 */
package com.obroren.dcm.perfmon.common;

public enum PortDirectionType {

    BOTH("BOTH", -1), NONE("None", 0), RX("RX", 1), TX("TX", 2);

    private final String name;

    private int type;

    private PortDirectionType(String name, int type) {

        this.name = name;
        this.type = type;
    }

    public String getName() {

        return this.name;
    }

    public int getType() {

        return type;
    }

    public static PortDirectionType getPortDirectionType(int type) {

        for (PortDirectionType portDirectType : PortDirectionType.values()) {
            if (portDirectType.getType() == type) {
                return portDirectType;
            }
        }
        return PortDirectionType.NONE;
    }

    /**
     * The match on the label is case-sensitive and exact: "RX" gives RX, but "rx" or "Both" give
     * NONE through the fallback.
     */
    public static PortDirectionType getPortDirectionType(String option) {

        for (PortDirectionType portDirectType : PortDirectionType.values()) {
            if (portDirectType.getName().equals(option)) {
                return portDirectType;
            }
        }
        return PortDirectionType.NONE;
    }

}
