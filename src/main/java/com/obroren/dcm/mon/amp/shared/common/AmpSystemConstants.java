/*
 * Fixed names for looking up the monitor system service and for two Kafka consumer groups, plus an
 * enum of the ways a materialized view refresh can be triggered.
 */
package com.obroren.dcm.mon.amp.shared.common;

public class AmpSystemConstants {
    public static final String MONITOR_SYSTEM_SERVICE_JNDI_NAME = "dcmmon-system/MonitorSystemService";
    public static final String MONITOR_SYSTEM_SERVICE_OBJECT_NAME = "MonitorSystemService";
    /** Kafka FAS Message Consumer Group ID - FAS Message Collector */
     public final static String KafkaFasConsumerGroupId = "FasMessageCollector";
     public final static String KafkaAmpConsumerGroupId = "AmpStatsMessageCollector";

    public static enum REFRESH_TYPE_MATERIALIZED_VIEW {
        STARTUP, PERIODIC, JMS, FORCED
    };
}
