/*
 * Shared constants for performance monitoring: topic names each paired with key and value
 * serializer class names, collector queue names, SNMP OIDs and OID prefixes, numeric counter ids,
 * limits and message ids, plus small enums for context, state, collector and entity types. As
 * interface members, all fields are implicitly public static final and the nested enums implicitly
 * static.
 */
package com.obroren.dcm.perfmon.common;

public interface PerfmonConstants {

    String PERFMON_HISTORICAL_REALTIME_STATS_TOPIC = "perfmon.statistics";
    String PERFMON_HISTORICAL_INVESTIGATION_STATS_TOPIC = "perfmon.statistics.investigation";

    /**
     * Serializer classes are named in strings, so a misspelt name is not caught at compile time
     * and only fails when the class is loaded by name.
     */
    String PERFMON_HISTORICAL_REALTIME_STATS_KEY_SERIALIZER = "org.apache.kafka.common.serialization.StringSerializer";
    String PERFMON_HISTORICAL_REALTIME_STATS_KEY_DESERIALIZER = "org.apache.kafka.common.serialization.StringDeserializer";
    /**
     * Names the class that values on this topic decode to, separate from the generic deserializer
     * named two entries below.
     */
    String PERFMON_HISTORICAL_REALTIME_STATS_VALUE_DESERIALIZER_CLASS = "com.obroren.dcm.perfmon.model.PerformanceStatisticsResponse";
    String PERFMON_HISTORICAL_REALTIME_STATS_VALUE_SERIALIZER = "com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer";
    String PERFMON_HISTORICAL_REALTIME_STATS_VALUE_DESERIALIZER = "com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer";

    // processed time series data topic
    String PERFMON_CORE_TIME_SERIES_DATA_TOPIC = "perfmon.timeseriesdata.processed";

    String PERFMON_CORE_TIME_SERIES_DATA_KEY_SERIALIZER = "org.apache.kafka.common.serialization.StringSerializer";
    String PERFMON_CORE_TIME_SERIES_DATA_KEY_DESERIALIZER = "org.apache.kafka.common.serialization.StringDeserializer";
    String PERFMON_CORE_TIME_SERIES_DATA_VALUE_DESERIALIZER_CLASS = "com.obroren.dcm.perfmon.model.ProcessedTimeSeriesData";

    String PERFMON_CORE_TIME_SERIES_DATA_VALUE_SERIALIZER = "com.obroren.dcm.framework.kafka.serializer.JavaObjectSerializer";
    String PERFMON_CORE_TIME_SERIES_DATA_VALUE_DESERIALIZER = "com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer";

    /**
     * Values on this topic are Avro-encoded and read into the class named next; no key settings
     * are declared for it.
     */
    String PERFMON_STREAMING_PORT_STATS_DATA_TOPIC = "PortMetrics";
    String PERFMON_STREAMING_PORT_STATS_DATA_VALUE_DESERIALIZER = "io.confluent.kafka.serializers.KafkaAvroDeserializer";
    String PERFMON_STREAMING_PORT_STATS_DATA_VALUE_DESERIALIZER_CLASS = "com.obroren.streaming.PortMetrics";

    // perfmon collector queue
    String PERFMON_STATISTICS_COLLECTOR_QUEUE = "perfmonjobqueue";
    String PERFMON_STATISTICS_REALTIME_COLLECTOR_QUEUE = "perfmonrealtimejobqueue";
    // counter protocol type FC
    String FC_PROTOCOL = "FC";

    // interface description OID
    String IF_DESCR_OID = ".1.3.6.1.2.1.2.2.1.2";

    /**
     * Full OIDs in this group carry a leading dot, while the prefixes further down do not, which
     * matters when OID strings are compared or joined.
     */
    String ETHERSTATE_DATASOURCE_OID=".1.3.6.1.2.1.16.1.1.1.2";

    String IF_NAME_OID = ".1.3.6.1.2.1.31.1.1.1.1";

    String OUT_UCASTPACKETS_UID = ".1.3.6.1.2.1.2.2.1.17";
    String OUT_MULTICASTPACKETS_UID = ".1.3.6.1.2.1.31.1.1.1.4";
    String OUT_BROADCASTPACKETS_UID = ".1.3.6.1.2.1.31.1.1.1.5";

    /**
     * Integer counter ids rather than OIDs: 271 to 273 for received packets and 281 to 283 for
     * sent packets.
     */
    int SWITCHTEPORT_IN_UCASTPACKETS = 271;
    int SWITCHTEPORT_IN_MULTICASTPACKETS = 272;
    int SWITCHTEPORT_IN_BROADCASTPACKETS = 273;

    String IN_UCASTPACKETS_UID = ".1.3.6.1.2.1.2.2.1.11";
    String IN_MULTICASTPACKETS_UID = ".1.3.6.1.2.1.31.1.1.1.2";
    String IN_BROADCASTPACKETS_UID = ".1.3.6.1.2.1.31.1.1.1.3";

    int SWITCHTEPORT_OUT_UCASTPACKETS = 281;
    int SWITCHTEPORT_OUT_MULTICASTPACKETS = 282;
    int SWITCHTEPORT_OUT_BROADCASTPACKETS = 283;

    String UNKNOWN_USER_NAME_OID = ".1.3.6.1.6.3.15.1.1.3.0";

    /**
     * Receive uses ids 1 and 3, transmit uses 2 and 4.
     */
    int PORT_TX_PERCENT_UTIL = 2;
    int PORT_RX_PERCENT_UTIL = 1;

    int PORT_RX = 3;
    int PORT_TX = 4;

    /**
     * Ids 25 through 38 in this block are each used once but declared out of order, so CRC errors
     * is 30 while underflow and overflow are 31 and 32.
     */
    int SWITCHTEPORT_TRANSMIT_OK_PERCENT_UTIL = 26;
	int SWITCHTEPORT_RECEIVE_OK_PERCENT_UTIL = 25;

    // switch te port stats parameters
    int SWITCHTEPORT_RECEIVE_OK = 27;
    int SWITCHTEPORT_TRANSMIT_OK = 28;
    int SWITCHTEPORT_RECEIVE_EOF = 29;
    int SWITCHTEPORT_UNDERFLOW_ERRORS = 31;
    int SWITCHTEPORT_OVERFLOW_ERRORS = 32;
    int SWITCHTEPORT_CRC_ERRORS = 30;
    int SWITCHTEPORT_ALIGNMENT_ERRORS = 33;
    int SWITCHTEPORT_RUNT_ERRORS = 34;
    int SWITCHTEPORT_TOO_LONG_ERRORS = 35;
    int SWITCHTEPORT_EXCESS_COLL_ERRORS = 38;
    int SWITCHTEPORT_EXCESS_FCTRL_ERRORS = 36;
    int SWITCHTEPORT_LOST_FCTRL_ERRORS = 37;

    // fc ports stats OID prefix
    String CONN_UNIT_PORT_STATS_OID_PREFIX = "1.3.6.1.3.94.4.5.1";

    // switch conn unit OID prefix
    String SW_CONN_UNIT_OID_PREFIX = "1.3.6.1.4.1.1588.2.1.1.1.27.1";

    // fcip circuit OID prefixes
    String FCIP_CIRCUIT_FC_IN_OID_PREFIX = "1.3.6.1.4.1.1588.4.2.1.19";
    String FCIP_CIRCUIT_FC_OUT_OID_PREFIX = "1.3.6.1.4.1.1588.4.2.1.20";
    String FCIP_CIRCUIT_IP_IN_OID_PREFIX = "1.3.6.1.4.1.1588.4.2.1.22";
    String FCIP_CIRCUIT_IP_OUT_OID_PREFIX = "1.3.6.1.4.1.1588.4.2.1.23";
    String FCIP_TUNNEL_RAW_BYTES_OID_PREFIX = "1.3.6.1.4.1.1588.4.1.1.6";
    String FCIP_TUNNEL_COMP_BYTES_OID_PREFIX = "1.3.6.1.4.1.1588.4.1.1.7";

    // for ge-ports stats.
    String IF_OID_PREFIX = "1.3.6.1.2.1.31.1.1.1";

    String IF_HIGH_SPEED_OID = "1.3.6.1.2.1.31.1.1.1.15";

    String SFP_UNIT_STATS_PREFIX = "1.3.6.1.4.1.1588.2.1.1.1.28.1";

    /**
     * Model codes are shorts, so comparisons with int values widen without a cast.
     */
    short B_MODEL = 2;

    short M_MODEL = 3;

    String SNMP_V3 = "v3";

    /**
     * Constant names are mixed case, so name() and valueOf(String) use forms such as Fabric and
     * Switch.
     */
    enum CONTEXT_TYPE {
        Fabric,
        Switch,
        Port,
        Custom,
        Tunnel,
        EE,
        Circuits;
    }

    enum State {
        UNSET,
        ENABLE_AND_INCLUDE_ALL_NEWFABRICS,
        ENABLE,
        DISABLE;

        /**
         * Looks up by position, not name, so reordering or inserting constants changes what stored
         * numbers mean: 2 gives ENABLE, while out-of-range input such as -1 or 4 returns UNSET
         * instead of throwing.
         */
        public static State valueOf(int ordinal) {
            for (State action : State.values()) {
                if (ordinal == action.ordinal()) {
                    return action;
                }
            }
            return UNSET;
        }
    }

    enum  SCHEDULED_COLLECTOR_TYPE{
        DATA_COLLECTION;
    }

    enum SCHEDULED_COLLECTOR_STATUS{
        CREATED, IN_PROGRESS, ABORTED, COMPLETED, PAUSED;
    }

    public enum NETWORK_ENTITY_TYPE {
        SWITCH_PORT, CORE_SWITCH, LOGICAL_SWITCH;
    }

    String PERFMON_SAN_LEVEL_KEY = "PERFMON.san.level";
    int MAX_PORTS_REALTIME = 10;
    int MAX_SCHEDULED_COLLECTOR_COUNT = 100;

    /**
     * App server bind/unbind message ids
     */
    String MSG_APP_SERVER_BOUND_SUCCESS_ID = "SSMP-PERF-1001";
    String MSG_APP_SERVER_BOUND_FAILED_ID = "SSMP-PERF-1002";
    String MSG_APP_SERVER_UNBOUND_SUCCESS_ID = "SSMP-PERF-1003";
    String MSG_APP_SERVER_UNBOUND_FAILED_ID = "SSMP-PERF-1004";
    String MSG_OTHER_APP_SERVER_BOUND_ERROR_ID = "SSMP-PERF-1005";
}
