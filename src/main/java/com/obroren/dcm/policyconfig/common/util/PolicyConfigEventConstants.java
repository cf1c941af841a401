/*
 * Event-logging codes for policy configuration actions: creation, modification and deletion, both
 * sync directions, scheduled-sync changes, drift results, config download results, product-list
 * changes and monitoring changes. Each of the fifteen constants is a distinct string code, and
 * callers refer to events by these names.
 */
package com.obroren.dcm.policyconfig.common.util;

/**
 * Policy configuration manager event logging constants.
 */
public class PolicyConfigEventConstants {

    /**
     * All codes share one prefix and differ only in the numeric suffix, which runs from 1001 to
     * 1015 in declaration order.
     */
    public static final String CONFIGURATION_CREATED = "SSMP-CMPS-1001";

    public static final String CONFIGURATION_MODIFIED = "SSMP-CMPS-1002";

    public static final String CONFIGURATION_DELETED = "SSMP-CMPS-1003";

    public static final String SYNC_POLICY_TO_SWITCH = "SSMP-CMPS-1004";

    public static final String SYNC_SWITCH_TO_POLICY = "SSMP-CMPS-1005";

    public static final String SCHEDULE_SYNC_ENABLED = "SSMP-CMPS-1006";

    public static final String SCHEDULE_SYNC_MODIFIED = "SSMP-CMPS-1007";

    public static final String SCHEDULE_SYNC_DISABLED = "SSMP-CMPS-1008";

    public static final String DRIFT_DETECTED = "SSMP-CMPS-1009";

    public static final String DRIFT_CHECK_FAILED = "SSMP-CMPS-1010";

    public static final String CONFIG_DNLD_SUCCESS_FOR_POLICY = "SSMP-CMPS-1011";

    public static final String CONFIG_DNLD_FAILED_FOR_POLICY = "SSMP-CMPS-1012";
    
    public static final String CONFIGURATION_PRODUCT_LIST_MODIFIED = "SSMP-CMPS-1013";

    public static final String CONFIGURATION_MONITORED = "SSMP-CMPS-1014";

    public static final String CONFIGURATION_UNMONITORED = "SSMP-CMPS-1015";
}
