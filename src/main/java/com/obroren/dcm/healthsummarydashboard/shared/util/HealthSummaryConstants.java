/*
 * Shared constants for the health summary: string codes for monitored switch and end-device
 * statuses, weight numbers 60, 30 and 10 that add up to 100, event field names, category labels,
 * index names, job timing numbers, two sets of status labels and a tree of dotted configuration
 * keys. The keys fall under three elements, Fabric, Switch and EndDevice. Each category under an
 * element has an enable key and a weightage key, and most items under a category repeat that pair
 * with one more name segment. The nested EntityType enum maps integers to entity kinds by
 * declaration position.
 */
package com.obroren.dcm.healthsummarydashboard.shared.util;

/**
 * The status codes are strings such as "1", not ints, so String.equals matches them only against
 * other strings holding the same text.
 */
public class HealthSummaryConstants {
    /**
     * Status of Monitoring System of switch is Unknown.
     */
    public static final String STATUS_UNKNOWN = "0";
    /**
     * Status of Monitoring System of switch is Healthy.
     */
    public static final String STATUS_HEALTHY = "1";
    /**
     * Status of Monitoring System of switch is Marginal(Medium).
     */
    public static final String STATUS_MARGINAL = "2";
    /**
     * Status of Monitoring System of switch is Down(High).
     */
    public static final String STATUS_DOWN = "3";
    /**
     * Status of Monitoring System of endDevice is Reachable.
     */
    public static final String STATUS_REACHABLE = "5";
    /**
     * Status of Monitoring System of endDevice is Unreachable.
     */
    public static final String STATUS_UNREACHABLE = "6";
    /**
     * Status of Monitoring System of endDevice is Degraded.
     */
    public static final String STATUS_DEGRADEDLINK = "7";
    /**
     * SWITCH_EVENTS weightage score is there for each inputParameter.
     */
    public static final int SWITCH_EVENTS_WEIGHTAGE_SCORE = 60;
    /**
     * STATUS weightage score is there for each inputParameter.
     */
    public static final int STATUS_WEIGHTAGE_SCORE = 30;
    /**
     * CONFIG_VIOLATIONS weightage score is there for each inputParameter.
     */
    public static final int CONFIG_VIOLATIONS_WEIGHTAGE_SCORE = 10;
    /**
     * The Constant RULE_CONDITION.
     */
    public static final String RULE_CONDITION = "ruleCondition";
    /**
     * The Constant MAPS_SEVERITY.
     */
    public static final String MAPS_SEVERITY = "severity";
    /**
     * The Constant VIOLATION_CATEGORY.
     */
    public static final String VIOLATION_CATEGORY = "violationCategory";
    /**
     * The Constant SOURCE_GUID.
     */
    public static final String SOURCE_GUID = "sourceGuid";
    /**
     * The Constant SOURCE_TYPE.
     */
    public static final String SOURCE_TYPE = "sourceType";
    /**
     * The Constant SERVER_TIME.
     */
    public static final String SERVER_TIME = "serverTime";
    /**
     * The Constant ACKNOWLEDGED.
     */
    public static final String ACKNOWLEDGED = "acknowledged";
    /**
     * The Constant SOURCE_NAME.
     */
    public static final String SOURCE_NAME = "sourceName";
    /**
     * The Constant SPECIAL_EVENT.
     */
    public static final String SPECIAL_EVENT = "specialEvent";
    /**
     * The Constant CALL_HOME_EVENT.
     */
    public static final String CALL_HOME_EVENT = "callhomeEvent";
    /**
     * The Constant LAST_OCCURRENCE_HOST_TIME.
     */
    public static final String LAST_OCCURRENCE_HOST_TIME = "lastOccurrenceHostTime";
    /**
     * The Constant FIRST_OCCURRENCE_HOST_TIME.
     */
    public static final String FIRST_OCCURRENCE_HOST_TIME = "firstOccurenceHostTime";
    /**
     * The Constant SEVERITY WARNING.
     */
    public static final String SEVERITY_WARNING = "warning";
    /**
     * The Constant SEVERITY ERROR.
     */
    public static final String SEVERITY_ERROR = "error";
    /**
     * The Port Health.
     */
    public static final String PORT_HEALTH = "Port Health";
    /**
     * The Traffic Performance.
     */
    public static final String TRAF_PERF = "Traffic Performance";
    /**
     * The Extension Health.
     */
    public static final String EXTN_HEALTH = "Extension Health";
    /**
     * The Fabric Health.
     */
    public static final String FABRIC_HEALTH = "Fabric Health";
    /**
     * The Switch Resource.
     */
    public static final String SW_RESOURCES = "Switch Resource";
    /**
     * The Switch Status Policy.
     */
    public static final String SW_POLICY_STATUS = "Switch Status Policy";
    /**
     * The FRU Health.
     */
    public static final String FRU_HEALTH = "FRU Health";
    /**
     * The Security Violations.
     */
    public static final String SEC_VIOLATIONS = "Security Violations";
    /**
     * The BE Port Health.
     */
    public static final String BACK_END_PORT_HEALTH = "BE Port Health";
    /**
     * The Fabric Performance Impact.
     */
    public static final String FABRIC_PERF_IMPACT = "Fabric Performance Impact";
    /**
     * The LogicalSwitch.
     */
    public static final String VIRTUAL_SWITCH = "VIRTUAL_SWITCH";
    /**
     * FIELDS to be captured from the event for Incident.
     */
    public static String[] responseFields = { CALL_HOME_EVENT, SPECIAL_EVENT };

    /**
     * ES_INDEX for logsEvents
     */
    public static final String INDEX = "events";
    /**
     * ES_INDEX for MAPS Events
     */
    public static final String INDEX_MAPS = "mapsevents";
    /**
     * ES_TYPE
     */
    public static final String TYPE = "logs";
    /**
     * Intial Job Execution time.
     */
    public static final int INTIAL_JOB_EXECUTION_ZERO = 0;
    /**
     * Job Execution Interval time.
     */
    public static final int JOB_EXECUTION_INTERVAL = 900;
    /**
     * The Entity Status.
     */
    public static final String ENTITY_STATUS_HEALTHY = "Healthy";
    /**
     * Mixed-case label set; the upper-case set below holds the same three words, and String.equals
     * between, for example, "Degraded" and "DEGRADED" is false, so comparisons must use the same
     * set or equalsIgnoreCase.
     */
    public static final String ENTITY_STATUS_DEGRADED = "Degraded";
    public static final String ENTITY_STATUS_POOR = "Poor";
    /** Application Event Providers **/
    public static final String APP_EVENT_MESSAGE_ID = "SSMP-HLTH-1001";

    public static final String TOPIC_HSD_SCORE_DETAILS = "topic_dcm_HSD_SCORE_DETAILS";

    /**
     * HSD Score details information
     */

    public static final String HEALTHY_STATUS = "HEALTHY";
    /**
     * Upper-case counterparts of the Healthy, Degraded and Poor labels above.
     */
    public static final String DEGRADED_STATUS = "DEGRADED";
    public static final String POOR_STATUS = "POOR";

    /** Fabric as one of the element **/

    public static final String FABRIC_SWHEALTH_ENABLE = "Fabric.SwHealth.enable";
    /**
     * Category-level pair for Fabric.SwHealth, separate from the Degraded and Poor item pairs
     * below it, which add one segment to the same prefix.
     */
    public static final String FABRIC_SWHEALTH_WEIGHTAGE = "Fabric.SwHealth.weightage";
    /**
     * The Degraded and Poor items reuse two of the three entity status label words; this category
     * has no Healthy item.
     */
    public static final String FABRIC_SWHEALTH_DEGRADED_ENABLE = "Fabric.SwHealth.Degraded.enable";
    public static final String FABRIC_SWHEALTH_DEGRADED_WEIGHTAGE = "Fabric.SwHealth.Degraded.weightage";
    public static final String FABRIC_SWHEALTH_POOR_ENABLE = "Fabric.SwHealth.Poor.enable";
    public static final String FABRIC_SWHEALTH_POOR_WEIGHTAGE = "Fabric.SwHealth.Poor.weightage";

    /**
     * Fabric.Incidents category pair; each of its four items has both an enable key and a
     * weightage key.
     */
    public static final String FABRIC_INCIDENTS_ENABLE = "Fabric.Incidents.enable";
    public static final String FABRIC_INCIDENTS_WEIGHTAGE = "Fabric.Incidents.weightage";
    public static final String FABRIC_INCIDENTS_LINKDOWN_ENABLE = "Fabric.Incidents.LinkDown.enable";
    public static final String FABRIC_INCIDENTS_LINKDOWN_WEIGHTAGE = "Fabric.Incidents.LinkDown.weightage";
    public static final String FABRIC_INCIDENTS_FPIVIOLATIONS_ENABLE = "Fabric.Incidents.FpiViolations.enable";
    public static final String FABRIC_INCIDENTS_FPIVIOLATIONS_WEIGHTAGE = "Fabric.Incidents.FpiViolations.weightage";
    /**
     * Two segments follow the category here, FcipTunnelLink and AnyCircuitOffline, so this key
     * splits on dots into five parts where LinkDown and FpiViolations give four; the
     * CongestionStateMedium.Fports pair below has the same five-part shape.
     */
    public static final String FABRIC_INCIDENTS_FCIPTUNNELLINK_ANYCIRCUITOFFLINE_ENABLE = "Fabric.Incidents.FcipTunnelLink.AnyCircuitOffline.enable";
    public static final String FABRIC_INCIDENTS_FCIPTUNNELLINK_ANYCIRCUITOFFLINE_WEIGHTAGE = "Fabric.Incidents.FcipTunnelLink.AnyCircuitOffline.weightage";
    public static final String FABRIC_INCIDENTS_CONGESTIONSTATEMEDIUM_FPORTS_ENABLE = "Fabric.Incidents.CongestionStateMedium.Fports.enable";
    public static final String FABRIC_INCIDENTS_CONGESTIONSTATEMEDIUM_FPORTS_WEIGHTAGE = "Fabric.Incidents.CongestionStateMedium.Fports.weightage";

    /**
     * Fabric.BestPractices is the only Fabric category whose items do not all have weightage keys;
     * only its PolicyCheckFailure item has both an enable and a weightage key.
     */
    public static final String FABRIC_BESTPRACTICES_ENABLE = "Fabric.BestPractices.enable";
    public static final String FABRIC_BESTPRACTICES_WEIGHTAGE = "Fabric.BestPractices.weightage";
    public static final String FABRIC_BESTPRACTICES_POLICYCHECKFAILURE_ENABLE = "Fabric.BestPractices.PolicyCheckFailure.enable";
    public static final String FABRIC_BESTPRACTICES_POLICYCHECKFAILURE_WEIGHTAGE = "Fabric.BestPractices.PolicyCheckFailure.weightage";
    /**
     * These three checks sit one level under PolicyCheckFailure and have only an enable key, with
     * no weightage of their own.
     */
    public static final String FABRIC_BESTPRACTICES_POLICYCHECKFAILURE_NOREDUNDANTPATHS_ENABLE = "Fabric.BestPractices.PolicyCheckFailure.NoRedundantPaths.enable";
    public static final String FABRIC_BESTPRACTICES_POLICYCHECKFAILURE_FCRNOREDUNDANTIFLS_ENABLE = "Fabric.BestPractices.PolicyCheckFailure.FcrNoRedundantIfls.enable";
    public static final String FABRIC_BESTPRACTICES_POLICYCHECKFAILURE_EHT_ENABLE = "Fabric.BestPractices.PolicyCheckFailure.EHT.enable";
    /**
     * Enable-only item directly under the category: four dot segments and no matching weightage
     * key.
     */
    public static final String FABRIC_BESTPRACTICES_DEFAULTZONINGALLACCESS_ENABLE = "Fabric.BestPractices.DefaultZoningAllAccess.enable";
    public static final String FABRIC_BESTPRACTICES_ZONEDBSIZEWRTMAXSIZE_ENABLE = "Fabric.BestPractices.ZoneDbSizeWrtMaxSize.enable";
    /**
     * The only key in this class that ends in percentage instead of enable or weightage; it sits
     * beside the enable key above for the same zone database size item.
     */
    public static final String FABRIC_BESTPRACTICES_ZONEDBSIZEWRTMAXSIZE_PERCENTAGE = "Fabric.BestPractices.ZoneDbSizeWrtMaxSize.percentage";

    /** Switch as one of the element **/

    public static final String SWITCH_STATUS_ENABLE = "Switch.Status.enable";
    /**
     * Switch.Status category pair; each of the three items below has both an enable key and a
     * weightage key.
     */
    public static final String SWITCH_STATUS_WEIGHTAGE = "Switch.Status.weightage";
    /**
     * The items are named after three of the four switch status codes defined above, Marginal,
     * Down and Unknown; Healthy has no item.
     */
    public static final String SWITCH_STATUS_MARGINAL_ENABLE= "Switch.Status.Marginal.enable";
    public static final String SWITCH_STATUS_MARGINAL_WEIGHTAGE = "Switch.Status.Marginal.weightage";
    public static final String SWITCH_STATUS_DOWN_ENABLE = "Switch.Status.Down.enable";
    public static final String SWITCH_STATUS_DOWN_WEIGHTAGE = "Switch.Status.Down.weightage";
    public static final String SWITCH_STATUS_UNKNOWN_ENABLE = "Switch.Status.Unknown.enable";
    public static final String SWITCH_STATUS_UNKNOWN_WEIGHTAGE = "Switch.Status.Unknown.weightage";
    
    /**
     * Switch.Incidents category pair; its Callhome, MapsViolations and SpecialEvents items each
     * have an enable and weightage pair one segment deeper.
     */
    public static final String SWITCH_INCIDENTS_ENABLE = "Switch.Incidents.enable";
    public static final String SWITCH_INCIDENTS_WEIGHTAGE = "Switch.Incidents.weightage";
    public static final String SWITCH_INCIDENTS_CALLHOME_ENABLE = "Switch.Incidents.Callhome.enable";
    public static final String SWITCH_INCIDENTS_CALLHOME_WEIGHTAGE = "Switch.Incidents.Callhome.weightage";
    public static final String SWITCH_INCIDENTS_MAPSVIOLATIONS_ENABLE = "Switch.Incidents.MapsViolations.enable";
    public static final String SWITCH_INCIDENTS_MAPSVIOLATIONS_WEIGHTAGE = "Switch.Incidents.MapsViolations.weightage";
    public static final String SWITCH_INCIDENTS_SPECIALEVENTS_ENABLE = "Switch.Incidents.SpecialEvents.enable";
    public static final String SWITCH_INCIDENTS_SPECIALEVENTS_WEIGHTAGE = "Switch.Incidents.SpecialEvents.weightage";
    
    /**
     * Switch.Configuration category pair, covering the CompassDrifts and HttpsNotEnabled items
     * below.
     */
    public static final String SWITCH_CONFIGURATION_ENABLE = "Switch.Configuration.enable";
    public static final String SWITCH_CONFIGURATION_WEIGHTAGE = "Switch.Configuration.weightage";
    public static final String SWITCH_CONFIGURATION_COMPASSDRIFTS_ENABLE = "Switch.Configuration.CompassDrifts.enable";
    public static final String SWITCH_CONFIGURATION_COMPASSDRIFTS_WEIGHTAGE = "Switch.Configuration.CompassDrifts.weightage";
    public static final String SWITCH_CONFIGURATION_HTTPSNOTENABLED_ENABLE = "Switch.Configuration.HttpsNotEnabled.enable";
    public static final String SWITCH_CONFIGURATION_HTTPSNOTENABLED_WEIGHTAGE = "Switch.Configuration.HttpsNotEnabled.weightage";

    /** EndDevice as one of the element **/

    public static final String ENDDEVICE_STATUS_ENABLE = "EndDevice.Status.enable";
    /**
     * EndDevice.Status category pair; PortOffline is its only item.
     */
    public static final String ENDDEVICE_STATUS_WEIGHTAGE = "EndDevice.Status.weightage";
    public static final String ENDDEVICE_STATUS_PORTOFFLINE_ENABLE = "EndDevice.Status.PortOffline.enable";
    public static final String ENDDEVICE_STATUS_PORTOFFLINE_WEIGHTAGE = "EndDevice.Status.PortOffline.weightage";
    
    /**
     * EndDevice.ThresholdEvents category pair, the largest category here with six items, each an
     * enable and weightage pair.
     */
    public static final String ENDDEVICE_THRESHOLDEVENTS_ENABLE = "EndDevice.ThresholdEvents.enable";
    public static final String ENDDEVICE_THRESHOLDEVENTS_WEIGHTAGE = "EndDevice.ThresholdEvents.weightage";
    /**
     * The string spells Flowspassing with a lower-case p while the constant name is all capitals,
     * so the string text, not the constant name, defines the key and must stay exact when edited.
     */
    public static final String ENDDEVICE_THRESHOLDEVENTS_MAPSVIOLATIONSONFLOWSPASSINGTHROUGHFPORTS_ENABLE = "EndDevice.ThresholdEvents.MapsViolationsOnFlowspassingThroughFports.enable";
    public static final String ENDDEVICE_THRESHOLDEVENTS_MAPSVIOLATIONSONFLOWSPASSINGTHROUGHFPORTS_WEIGHTAGE = "EndDevice.ThresholdEvents.MapsViolationsOnFlowspassingThroughFports.weightage";
    public static final String ENDDEVICE_THRESHOLDEVENTS_PORTLEVELVIOLATIONSONFPORTS_ENABLE = "EndDevice.ThresholdEvents.PortLevelViolationsOnFports.enable";
    public static final String ENDDEVICE_THRESHOLDEVENTS_PORTLEVELVIOLATIONSONFPORTS_WEIGHTAGE = "EndDevice.ThresholdEvents.PortLevelViolationsOnFports.weightage";
    /**
     * This string keeps FPI upper case, while the Fabric.Incidents key spells FpiViolations, so
     * the two keys differ in letter case as well as in prefix.
     */
    public static final String ENDDEVICE_THRESHOLDEVENTS_FPIVIOLATIONSONFPORTS_ENABLE = "EndDevice.ThresholdEvents.FPIViolationsOnFports.enable";
    public static final String ENDDEVICE_THRESHOLDEVENTS_FPIVIOLATIONSONFPORTS_WEIGHTAGE = "EndDevice.ThresholdEvents.FPIViolationsOnFports.weightage";
    public static final String ENDDEVICE_THRESHOLDEVENTS_CONGESTIONSTATEMEDIUMFORFPORTS_ENABLE = "EndDevice.ThresholdEvents.CongestionStateMediumForFports.enable";
    public static final String ENDDEVICE_THRESHOLDEVENTS_CONGESTIONSTATEMEDIUMFORFPORTS_WEIGHTAGE = "EndDevice.ThresholdEvents.CongestionStateMediumForFports.weightage";
    public static final String ENDDEVICE_THRESHOLDEVENTS_AGGREGATIONRULEVIOLATIONS_ENABLE = "EndDevice.ThresholdEvents.AggregationRuleViolations.enable";
    public static final String ENDDEVICE_THRESHOLDEVENTS_AGGREGATIONRULEVIOLATIONS_WEIGHTAGE = "EndDevice.ThresholdEvents.AggregationRuleViolations.weightage";
    public static final String ENDDEVICE_THRESHOLDEVENTS_VMALARMSFORSERVERS_ENABLE = "EndDevice.ThresholdEvents.VmAlarmsForServers.enable";
    public static final String ENDDEVICE_THRESHOLDEVENTS_VMALARMSFORSERVERS_WEIGHTAGE = "EndDevice.ThresholdEvents.VmAlarmsForServers.weightage";

    /**
     * EndDevice.BestPractices category pair; unlike Fabric.BestPractices, all three of its items
     * have weightage keys.
     */
    public static final String ENDDEVICE_BESTPRACTICES_ENABLE = "EndDevice.BestPractices.enable";
    public static final String ENDDEVICE_BESTPRACTICES_WEIGHTAGE = "EndDevice.BestPractices.weightage";
    public static final String ENDDEVICE_BESTPRACTICES_SERVERMISSINGREDUNDANTPATHTOZONEDTARGET_ENABLE = "EndDevice.BestPractices.ServerMissingRedundantPathToZonedTarget.enable";
    public static final String ENDDEVICE_BESTPRACTICES_SERVERMISSINGREDUNDANTPATHTOZONEDTARGET_WEIGHTAGE = "EndDevice.BestPractices.ServerMissingRedundantPathToZonedTarget.weightage";
    public static final String ENDDEVICE_BESTPRACTICES_SERVERSNOTZONEDFOLLOWINGBESTPRACTICES_ENABLE = "EndDevice.BestPractices.ServersNotZonedFollowingBestPractices.enable";
    public static final String ENDDEVICE_BESTPRACTICES_SERVERSNOTZONEDFOLLOWINGBESTPRACTICES_WEIGHTAGE = "EndDevice.BestPractices.ServersNotZonedFollowingBestPractices.weightage";
    /**
     * The 10To1 is part of the key's name text; no key in this class holds a ratio value.
     */
    public static final String ENDDEVICE_BESTPRACTICES_FANINRATIOTOTARGETSEXCEEDS10TO1_ENABLE = "EndDevice.BestPractices.FanInRatioToTargetsExceeds10To1.enable";
    public static final String ENDDEVICE_BESTPRACTICES_FANINRATIOTOTARGETSEXCEEDS10TO1_WEIGHTAGE = "EndDevice.BestPractices.FanInRatioToTargetsExceeds10To1.weightage";

    /**
     * Entity kinds; valueOf(int) depends on declaration order, so inserting or reordering
     * constants changes which integer maps to which kind.
     */
    public enum EntityType {
        UNKNOWN, SWITCH, FABRIC, HOST, STORAGE;
        /**
         * Overloads the enum's built-in valueOf(String) with a lookup by position: 0 gives
         * UNKNOWN, 1 SWITCH, 2 FABRIC, 3 HOST and 4 STORAGE.
         */
        public static EntityType valueOf(int action) {
            // Linear scan over values(), which builds a new array on each call; with five
            // constants the scan has at most five steps.
            for (EntityType entityType : values()) {
                if (action == entityType.ordinal()) {
                    return entityType;
                }
            }
            // Any integer without a matching position, such as -1 or 7, falls through to UNKNOWN,
            // the same result as 0, so a caller cannot tell an out-of-range input from an explicit
            // 0.
            return UNKNOWN;
        }
    }
}
