/*
 * Holds constants shared across modules: two enums, one giving display strings for per-switch
 * drift summary states and one mapping file transfer protocols to names and integer codes, plus
 * property keys, default policy names and fixed messages.
 */
package com.obroren.dcm.policyconfig.common.domain;

/**
 * Constants class that consists of constants that are required across different modules of FCP.
 * 
 */
public class PolicyConfigConstants {

    /**
     * Enums to represent SwitchDriftSummary status.
     * 
     */
    public enum SwitchDriftSummaryStatusEnum {
        /**
         * The DRIFTED and DRIFT strings carry a %s placeholder; formatting "%s Drifts" with
         * String.format and 3 gives "3 Drifts", while the other three strings have no placeholder.
         */
        NOT_CHECKED("Scheduled for Drift Check"),
        IN_SYNC ("In Sync"),
        CHECK_FAILED ("Check Failed"),
        DRIFTED ("%s Drifts"),
        DRIFT ("%s Drift");
        
        private String driftSummaryStatusString;
        
        private SwitchDriftSummaryStatusEnum(String driftSummaryStatusString) {
            this.driftSummaryStatusString = driftSummaryStatusString;
        }
        
        public String getDriftSummaryStatusString() {
            return this.driftSummaryStatusString;
        }
    };

	/**
     * System property for fcpsvc policy config drifts purging limit. 
     * Policy drifts older than this limit i.e. a configured number of days will be removed from the db by the
     * auto-purging task
     */
    public static final String FCP_DRIFTS_PURGE_DAYS_SYSTEM_PROPERTY = "fcp.drifts.purgeLimitDays";

    /**
     * Enum type for file transfer protocol.
     * 
     */
    public enum ProtocolType {
        FTP("FTP", 1), SCP("SCP", 2), SFTP("SFTP", 3), NONE("NONE", -1);

        private final String name;
        private int type;

        private ProtocolType(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        /**
         * Does a linear scan over values(), and an unknown code falls back to NONE, so 2 gives
         * SCP, 7 gives NONE, and -1 gives NONE either by match or by fallback.
         */
        public static ProtocolType getProtocolType(int type) {
            ProtocolType found = NONE;
            for (ProtocolType protocolype : ProtocolType.values()) {
                if (protocolype.getType() == type) {
                    found = protocolype;
                    break;
                }
            }
            return found;
        }

        /**
         * Matches names ignoring case, so "sftp" gives SFTP; a null or unknown name matches
         * nothing, since equalsIgnoreCase returns false for null, and yields NONE.
         */
        public static ProtocolType getProtocolType(String name) {
            ProtocolType found = NONE;
            for (ProtocolType protocolype : ProtocolType.values()) {
                if (protocolype.getName().equalsIgnoreCase(name)) {
                    found = protocolype;
                    break;
                }
            }
            return found;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final String USER_ACCOUNT_TRACKING_TIMER_DELAY = "fcp.userAccount.driftTracking.pollingPeriod";

    /**
     * The product 24 * 60 * 60 * 1000 is 86,400,000, computed in int arithmetic and within int
     * range before it is widened to long.
     */
    public static final long USER_ACCOUNT_TRACKING_DRIFT_DELAY = 1 * 24 * 60 * 60 * 1000; // 24 hours
                                                                                           // interval

    public static final String[] MAPS_DEFAULT_POLICIES = { "dflt_aggressive_policy", "dflt_conservative_policy",
            "dflt_moderate_policy" };

    public static final String CORUSCANT_DEFAULT_BASE_POLICY = "dflt_base_policy";

    /**
     * Each name in MAPS_DEFAULT_POLICIES and CORUSCANT_DEFAULT_BASE_POLICY begins with this
     * prefix.
     */
    public static final String MAPS_DEFAULT_POLICY_PATTERN = "dflt_";

    public static final String SAVE_CONFIG_SUCCESS = "The configuration saved successfully on this switch.";

    public static final String SAVE_CONFIG_FAILURE = "The FC configuration save failed on this switch.";

    public static final String TOPIC_POLICY_CONFIG = "topic_policy";
}
