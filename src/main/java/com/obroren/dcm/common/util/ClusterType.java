package com.obroren.dcm.common.util;

/**
 * Enumeration of Cluster Types
 */
public enum ClusterType {

    // -----------------------
    // enum constants
    // -----------------------

    /** Unknown mode */
    UNKNOWN("vcs-unknown-cluster","Unknown"),

    /** Standalone mode */
    STAND_ALONE("vcs-stand-alone","Standalone"),

    /** Fabric Cluster mode */
    FABRIC_CLUSTER("vcs-fabric-cluster","Fabric Cluster"),

    /** Management Cluster mode */
    MANAGEMENT_CLUSTER("vcs-management-cluster","Management Cluster");

    // -----------------------
    // member variables
    // -----------------------

    /** The constant value */
    private String value;

    /** The constant description */
    private String desc;

    // -----------------------
    // constructors
    // -----------------------

    /**
     * Constructs a new cluster type
     * 
     * @param val The value
     * @param desc The description name
     */
    private ClusterType(String val, String desc) {
        // value is the device string that getByValue matches; desc is for display only.
        this.value = val;
        this.desc = desc;
    }

    // -----------------------
    // static methods
    // -----------------------

    /**
     * @return The description
     */
    public String getDescription() {
        return (this.desc);
    }


    /**
     * Gets the cluster type with the given ordinal value
     * 
     * @param val The value to find
     * @return The cluster type or UNKNOWN if not found
     */
    public static ClusterType getByOrdinal(int val) {
        // Matches on declaration order, so reordering or inserting constants changes which type a
        // stored ordinal maps to. Out-of-range values give UNKNOWN.
        ClusterType ret = UNKNOWN;
        for (ClusterType ctype : ClusterType.values()) {
            if (ctype.ordinal() == val) {
                ret = ctype;
                break;
            }
        }
        return ret;
    }


    /**
     * Gets the cluster type with the given value
     * 
     * @param val The value to find
     * @return The cluster type or UNKNOWN if not found
     */
    public static ClusterType getByValue(String val) {
        ClusterType ret = UNKNOWN;
        // Null and unmatched strings both give UNKNOWN; matching is exact and case sensitive.
        if(val != null) {
            for (ClusterType ctype : ClusterType.values()) {
                if (ctype.getValue().equals(val)) {
                    ret = ctype;
                    break;
                }
            }
        }

        return ret;
    }

    // -----------------------
    // accessors
    // -----------------------

    /**
     * @return The value
     */
    public String getValue() {
        return (this.value);
    }

}
