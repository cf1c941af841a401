/*
 * Holds the shared vocabulary of the performance monitor: integer ids for collectors and measures,
 * SNMP object names and arithmetic expressions, display labels, and time spans in milliseconds.
 * Two static initializer blocks run once when the class loads. They fill sets, lists and maps that
 * group measure ids (error, utilization, newly added, related, read/write) and link each measure
 * id to the collector ids that gather it. The static query methods only read those collections,
 * and class initialization finishes the blocks before any of these methods can run. Collector ids
 * and measure ids are separate numbering spaces that reuse small values.
 */
package com.obroren.dcm.perfmon.common;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every member is static and the class keeps no per-instance state; its collections are static
 * containers filled by the two static blocks below and then read by the static helpers.
 */
public class PerformanceMonitorConstants {

    public final static String JMS_TOPIC = "/topic/dcm/perfmon/performancemonitor.ip";
    public static final String NA_STR = "N/A";
    /**
     * Logger used only by the catch blocks of getAmpMaxAvgId and getAmpMaxAvgDrillId.
     */
    private static final Logger LOG = LoggerFactory.getLogger(PerformanceMonitorConstants.class);

    /**
     * Collector ids are matched by value in isSanCollector, isMarchingAntsCollector, the switch in
     * getMeasureIdListForCollectorId and the lists stored in SYSTEM_COLLECTOR_MAPPING, so each
     * collector constant needs a value no other collector constant uses; the switch also needs
     * them to be compile-time constants, which a static final int with a literal initializer
     * provides.
     */
    public static final int IP_PORT_UTIL_COLLECTOR_ID = 1;
    public static final int IP_PORT_ERROR_COLLECTOR_ID = 2;
    public static final int IP_PORT_DISCARD_COLLECTOR_ID = 3;
    public static final int IP_PORT_THROUGHPUT_COLLECTOR_ID = 4;
    public static final int FINI_CPU_MEM_COLLECTORID = 5;
    public static final int NOS_CPU_MEM_COLLECTOR_ID = 6;
    public static final int SYS_UP_TIME_COLLECTOR_ID = 7;
    public static final int FINI_TEMP_COLLECTOR_ID = 8;
    public static final int NOS_TEMP_COLLECTOR_ID = 9;
    public static final int PORT_NOT_IN_USE_COLLECTOR_ID = 10;
    public static final int ALL_SAN_FC_PORT_STATS_COLLECTOR_ID = 11;
    public static final int ALL_SAN_TE_PORT_STATS_COLLECTOR_ID = 12;
    public static final int ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID = 13;
    public static final int PING_STATS_COLLECTOR_ID = 14;
    public static final int ALL_SAN_PRODUCT_COLLECTOR_ID = 15;
    public static final int ALL_SAN_EE_MONITOR_COLLECTOR_ID = 16;
    public static final int WIRELESS_PRODUCT_COLLECTOR_ID = 17;
    public static final int WIRELESS_PORT_COLLECTOR_ID = 18;
    public static final int NI_SFP_OPTICS_COLLECTOR_ID = 19;
    public static final int PORT_ACL_ACCOUNTING_COLLECTOR_ID = 20;
    public static final int NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID = 21;

    /**
     * The declaration order here does not follow the numbers (26 appears before 22 to 25 and 27 to
     * 29); only the values matter, since every lookup compares ids, never positions.
     */
    public static final int EVENTS_SUMMARY_COLLECTOR_ID = 26;
    public static final int ALL_GIGE_PORT_STATS_COLLECTOR_ID = 22;
    public static final int NI_ETHER_STATS_COLLECTOR_ID = 23;
    public static final int NOS_ETHERNET_PORT_OPTICS_COLLECTOR_ID = 24;
    public static final int NI_LANE_PORT_OPTICS_COLLECTOR_ID = 25;
    /**
     * This collector id is 99, outside the 1 to 29 run the other collector constants use, and no
     * helper or map in this class refers to it.
     */
    public static final int VERIZON_TELEMETRY_COLLECTOR_ID = 99;
    public static final int AMP_SUB_FLOW_COLLECTOR_ID = 27;
    public static final int ADX_MEMORY_UTILIZATION_COLLECTOR_ID = 28;
    public static final int ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID = 29;

    /**
     * Returns true for collector ids 11, 12, 13, 15, 16, 22 and 29 and false for all others; for
     * example 22, the gigabit port stats collector, counts here, while 4, the IP port throughput
     * collector, does not, even though both gather TE throughput measures in
     * SYSTEM_COLLECTOR_MAPPING.
     */
    public static boolean isSanCollector(int colId) {
        if (colId == ALL_SAN_FC_PORT_STATS_COLLECTOR_ID ||
            colId == ALL_SAN_TE_PORT_STATS_COLLECTOR_ID ||
            colId == ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID ||
            colId == ALL_SAN_PRODUCT_COLLECTOR_ID ||
            colId == ALL_SAN_EE_MONITOR_COLLECTOR_ID ||
            colId == ALL_GIGE_PORT_STATS_COLLECTOR_ID ||
            colId == ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID) {


            return true;
        }
        return false;
    }
    
    /**
     * True only for collector 21, the collector that SYSTEM_COLLECTOR_MAPPING gives every NP
     * sub-flow measure.
     */
    public static boolean isFlowVisionCollector(int colId) {
        if (colId == NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID) {


            return true;
        }
        return false;
    } 
    
    /**
     * True only for collector 27; no value list in SYSTEM_COLLECTOR_MAPPING contains 27, so
     * getSystemCollectorId never yields an id this method accepts.
     */
    public static boolean isAMPCollector(int colId) {
        if (colId == AMP_SUB_FLOW_COLLECTOR_ID) {
            return true;
        }
        return false;
    } 
    
    /**
     * True only for collector 20; the direct comparison answers the same way the if-based checks
     * above do.
     */
    public static boolean isAclAccountingCollector(int colId) {
        return colId == PORT_ACL_ACCOUNTING_COLLECTOR_ID;
    }
    
    //FOS measure ids
    public static final int FOS_CPU_UTIL_MEASURE_ID = 1;
    /**
     * Measure ids live in their own numbering space apart from collector ids: measure 1 here and
     * collector 1 (IP_PORT_UTIL_COLLECTOR_ID) are unrelated, and which space a value belongs to
     * depends on the method or map that receives it. Measures 1 and 2 are the ones listed in
     * OTHER_UTIL_MEASURES, AG_UNSUPPORTED_PRODUCT_MEASURE and the ALL_SAN_PRODUCT_COLLECTOR_ID
     * case of getMeasureIdListForCollectorId.
     */
    public static final int FOS_MEM_UTIL_MEASURE_ID = 2;
    /**
     * Up-time 190 and ports-not-in-use 192 each map to two collectors in SYSTEM_COLLECTOR_MAPPING,
     * their own collector first and the SAN product collector 15 second.
     */
    public static final int SYS_UP_TIME_MEASURE_ID = 190;
    public static final int PORTS_NOT_IN_USE = 192;
    /**
     * Both ping measures map to [14, 15], so getSystemCollectorId(205) and
     * getSystemCollectorId(206) return the same two collector ids in the same order.
     */
    public static final int PING_RESPONSE_TIME_MEASURE_ID = 205;
    public static final int PING_PACKET_LOSS_PERCENTAGE_MEASURE_ID = 206;
    
    //Measure ids for custom collectors
    public static final int CUSTOM_CPU_UTILIZATION_MEASURE_ID = 302;

    //FOS measure ids for FC Ports
    public static final int FC_PORT_TX_OBJECTS_MEASURE_ID = 53;
    public static final int FC_PORT_RX_OBJECTS_MEASURE_ID = 54;
    /**
     * Ids 186 and 187 are FC utilization: they belong to SAN_PORT_UTIL_MEASURES, pass
     * isMarchingAntsTxOrRxMeasureId, and map to collector 11 alone.
     */
    public static final int FC_PORT_RX_UTILIZATION_MEASURE_ID = 186;
    public static final int FC_PORT_TX_UTILIZATION_MEASURE_ID = 187;
    /**
     * For throughput, Rx is 189 and Tx is 188, the reverse of the utilization pair above, so pair
     * these ids by name rather than by numeric order.
     */
    public static final int FC_PORT_RX_MEASURE_ID = 189;
    public static final int FC_PORT_TX_MEASURE_ID = 188;
    /**
     * The FC error counters from here down to FC_TRUNCATED_FRAMES_MEASURE_ID go into
     * ERROR_MEASURES and map to collector 11; 89, 93, 77, 240 and 266 also drive the
     * related-measure lookups in getRelatedMeasureIds.
     */
    public static final int FC_CRC_ERROR_MEASURE_ID = 89;
    public static final int FC_SIGNAL_LOSS_MEASURE_ID = 92;
    public static final int FC_SYNC_LOSS_MEASURE_ID = 93;
    public static final int FC_LINK_FAILURES_MEASURE_ID = 88;
    public static final int FC_SEG_PROTOCOL_ERROR_MEASURE_ID = 91;
    public static final int FC_INVALID_TRANSMISSIONS_MEASURE_ID = 90;
    public static final int FC_RX_LINK_RESET_MEASURE_ID = 82;
    public static final int FC_TX_LINK_RESET_MEASURE_ID = 83;
    /**
     * Class 3 discard total 77 and its breakdown 240 to 243 are linked by getRelatedMeasureIds: 77
     * returns [240, 242] and 240 returns [77].
     */
    public static final int FC_C3_DISCRD_MEASURE_ID = 77;
    public static final int FC_C3_DISCRD_RX_TO_MEASURE_ID = 240;
    public static final int FC_C3_DISCRD_TX_TO_MEASURE_ID = 242;
    public static final int FC_C3_DISCRD_UNREACH_MEASURE_ID = 241;
    public static final int FC_C3_DISCRD_OTHER_MEASURE_ID = 243;
    /**
     * PCS error 266 is one of the five ids in RELATED_MEASURE_SUPPORTED and also sits in
     * NEWLY_ADDED_FOS_MEASURES and READ_WRITE_MEASURE_SUPPORTED.
     */
    public static final int FC_PCS_ERROR_MEASURE_ID = 266;
    /**
     * 244 and 245 are the only ids isFECMeasure accepts; both are also error measures and newly
     * added FOS measures.
     */
    public static final int FC_FEC_CORRECTED_MEASURE_ID = 244;
    public static final int FC_FEC_UNCORRECTED_MEASURE_ID = 245;
    public static final int FC_INVALID_ORDERED_MEASURE_ID = 246;
    public static final int FC_BB_CREDIT_MEASURE_ID = 247;
    public static final int FC_TRUNCATED_FRAMES_MEASURE_ID = 248;
    /**
     * Encode-out 366 is in ERROR_MEASURES and NEWLY_ADDED_FOS_MEASURES and maps to collector 11.
     */
    public static final int FC_ENCODE_ERROR_OUT_ID = 366;
    public static final int FC_ENCODE_ERROR_IN_ID = 99;
    public static final int FC_TOO_LONG_ERRORS_MEASURE_ID = 95;
    public static final int FC_CRC_ERROR_BAD_EOF_MEASURE_ID = 216;
    public static final int FC_BAD_EOF_MEASURE_ID = 230;

    //FOS measure ids for TE Ports   
    public static final int TE_PORT_RX_UTILIZATION_MEASURE_ID = 193;
    /**
     * TE utilization 193 and 194 are SAN utilization and marching-ants ids; TE throughput 195 and
     * 196 are the only measures mapped to both TE collector 12 and IP port throughput collector 4.
     */
    public static final int TE_PORT_TX_UTILIZATION_MEASURE_ID = 194;
    public static final int TE_PORT_TX_MEASURE_ID = 195;
    public static final int TE_PORT_RX_MEASURE_ID = 196;
    /**
     * The TE error ids from here down are added to ERROR_MEASURES and mapped to collector 12, so
     * isErrorMeasure treats them like the FC error counters.
     */
    public static final int TE_RECEIVE_EOF_MEASURE_ID = 36;
    public static final int TE_CRC_ERRORS_MEASURE_ID = 39;
    public static final int TE_UNDERFLOW_ERRORS_MEASURE_ID = 40;
    public static final int TE_OVERFLOW_ERRORS_MEASURE_ID = 41;
    public static final int TE_ALIGNMENT_ERRORS_MEASURE_ID = 43;
    public static final int TE_RUNT_ERRORS_MEASURE_ID = 42;
    public static final int TE_TOO_LONG_ERRORS_MEASURE_ID = 43;

    //FOS measure ids for GigE Ports
    public static final int GE_PORT_RX_UTILIZATION_MEASURE_ID = 201;
    /**
     * GigE ids 201 to 204 map only to collector 22, and 201 and 202 are also SAN utilization
     * measures.
     */
    public static final int GE_PORT_TX_UTILIZATION_MEASURE_ID = 202;
    public static final int GE_PORT_RX_MEASURE_ID = 203;
    public static final int GE_PORT_TX_MEASURE_ID = 204;

    //FOS measure ids for FCPIP Ports/Tunnels
    public static final int FCIP_PORT_RX_UTILIZATION_MEASURE_ID = 197;
    /**
     * FCIP tunnel utilization 197 and 198 complete the six ids isMarchingAntsTxOrRxMeasureId
     * accepts.
     */
    public static final int FCIP_PORT_TX_UTILIZATION_MEASURE_ID = 198;
    public static final int FCIP_PORT_RX_MEASURE_ID = 199;
    public static final int FCIP_PORT_TX_MEASURE_ID = 200;
    /**
     * Cumulative compression 304 and latency 103 map to collector 13 but sit in none of the error
     * or utilization sets this class fills, so isErrorMeasure and isSanUtilMeasures return false
     * for them.
     */
    public static final int FCIP_COMPRESSION_MEASURE_ID = 304;
    public static final int FCIP_LATENCY_MEASURE_ID = 103;
    /**
     * Dropped packets 101 and the retransmit counters 100, 107 and 108 go into ERROR_MEASURES, as
     * do 109 to 112 below.
     */
    public static final int FCIP_DROPPED_PACKETS_MEASURE_ID = 101;
    public static final int FCIP_LINK_RETRANSMIT_MEASURE_ID = 100;
    public static final int FCIP_TIMEOUT_RETRANSMIT_MEASURE_ID = 107;
    public static final int FCIP_FAST_RETRANSMIT_MEASURE_ID = 108;
    public static final int FCIP_DUP_ACK_RECEIVED_MEASURE_ID = 109;
    public static final int FCIP_WINDOW_SIZE_RTT_MEASURE_ID = 110;
    public static final int FCIP_TCP_OUTOF_ORDER_MEASURE_ID = 111;
    public static final int FCIP_SLOW_START_STATUS_MEASURE_ID = 112;
    public static final int FCIP_UNCOMPRESSED_BYTES_MEASURE_ID = 301;
    public static final int FCIP_REAL_TIME_COMPRESSION_RATIO_MEASURE_ID = 340;
    /**
     * ACL accounting 989 is in ERROR_MEASURES but has no entry in SYSTEM_COLLECTOR_MAPPING, so
     * getSystemCollectorId(989) returns an empty list.
     */
    public static final int ACL_ACCNT_INFO_MEASURE_ID = 989;

    //FOS measure ids for FCPIP Ports/Circuits
    public static final int FCIP_CIRCUIT_OVER_ALL_UTILIZATION_MEASURE_ID = 716;
    /**
     * Every circuit id below except 716 maps to collector 29; the port, IPEX and FC Rx/Tx
     * utilization pairs (717/718, 728/729, 723/724) are SAN utilization measures.
     */
    public static final int FCIP_CIRCUIT_PORT_RX_UTILIZATION_MEASURE_ID = 717;
    public static final int FCIP_CIRCUIT_PORT_TX_UTILIZATION_MEASURE_ID = 718;
    public static final int FCIP_CIRCUIT_PORT_RX_MEASURE_ID = 719;
    public static final int FCIP_CIRCUIT_PORT_TX_MEASURE_ID = 720;
    public static final int FCIP_CIRCUIT_FC_RX_UTILIZATION_MEASURE_ID = 723;
    public static final int FCIP_CIRCUIT_FC_TX_UTILIZATION_MEASURE_ID = 724;
    public static final int FCIP_CIRCUIT_FC_RX_MEASURE_ID = 725;
    public static final int FCIP_CIRCUIT_FC_TX_MEASURE_ID = 726;
    public static final int FCIP_CIRCUIT_IPEX_RX_UTILIZATION_MEASURE_ID = 728;
    public static final int FCIP_CIRCUIT_IPEX_TX_UTILIZATION_MEASURE_ID = 729;
    public static final int FCIP_CIRCUIT_IPEX_RX_MEASURE_ID = 730;
    public static final int FCIP_CIRCUIT_IPEX_TX_MEASURE_ID = 731;
    /**
     * Jitter 721 and RTT 706 map to collector 29 only; 707, 708 and 709 form FCIP_CIRCUIT_ERRORS,
     * a set kept apart from ERROR_MEASURES.
     */
    public static final int FCIP_CIRCUIT_JITTER_MEASURE_ID = 721;
    public static final int FCIP_CIRCUIT_RTT_MEASURE_ID = 706;
    public static final int FCIP_CIRCUIT_OUTOF_ORDER_MEASURE_ID = 707;
    public static final int FCIP_CIRCUIT_DUP_ACK_RECEIVED_MEASURE_ID = 708;
    public static final int FCIP_CIRCUIT_SLOW_START_STATUS_MEASURE_ID = 709;

    //FOS measure ids for SFP
    public static final int SFP_TEMPERATURE_MEASURE_ID = 211;
    /**
     * SFP ids 211 to 215 are accepted by isSFPMeasure through its explicit comparisons, are newly
     * added FOS measures, and map to FC port collector 11.
     */
    public static final int SFP_VOLTAGE_MEASURE_ID = 212;
    public static final int SFP_CURRENT_MEASURE_ID = 213;
    public static final int SFP_RX_POWER_MEASURE_ID = 214;
    public static final int SFP_TX_POWER_MEASURE_ID = 215;
    /**
     * The SFP_NI ids 312 to 315 map to collector 19 instead, and isSFPMeasure does not compare
     * against them, so it returns false for them unless SFP_COUNTER_MEASURE_MAPPING holds the key.
     */
    public static final int SFP_NI_TEMPERATURE_MEASURE_ID = 312;
    public static final int SFP_NI_TX_POWER_MEASURE_ID = 313;
    public static final int SFP_NI_RX_POWER_MEASURE_ID = 314;
    public static final int SFP_NI_TX_CURRENT_MEASURE_ID = 315;

    //FOS measure ids for EEMonitor
    public static final int EEMONITOR_PORT_TX = 208;
    /**
     * EE monitor ids 208 to 210 map to collector 16; only the CRC error id 210 is an error
     * measure.
     */
    public static final int EEMONITOR_PORT_RX = 209;
    public static final int EEMONITOR_CRC_ERR = 210;

    //host measure ids
    public static final int HBA_PORT_RX_UTILIZATION_ID = 267;
    /**
     * HBA utilization 267 and 268 are SAN utilization measures and 271 to 283 are error measures;
     * no HBA id appears in SYSTEM_COLLECTOR_MAPPING, so getSystemCollectorId returns an empty list
     * for each of them.
     */
    public static final int HBA_PORT_TX_UTILIZATION_ID = 268;
    public static final int HBA_PORT_RX_ID = 269;
    public static final int HBA_PORT_TX_ID = 270;
    public static final int HBA_CRC_ERROR_ID = 271;
    public static final int HBA_SIGNAL_LOSS_ID = 272;
    public static final int HBA_SYNC_LOSS_ID = 273;
    public static final int HBA_LINK_FAILURES_ID = 274;
    public static final int HBA_NOS_COUNT_ID = 275;
    public static final int HBA_ERROR_FRAMES_ID = 276;
    public static final int HBA_UNDER_SIZED_FRAMES_ID = 277;
    public static final int HBA_OVER_SIZED_FRAMES_ID = 278;
    public static final int HBA_PRIMITIVE_SEQUENCE_PROTOCOL_ERRORS_ID = 279;
    public static final int HBA_DROPED_FRAMES_ID = 280;
    public static final int HBA_BAD_EOF_FRAMES_ID = 281;
    public static final int HBA_INVALID_ORDERED_SETS_ID = 282;
    public static final int HBA_NON_FRAME_CODING_ERRORS_ID = 283;

    // CNA Measure Ids
    public static final int CNA_PORT_TX_ID = 287;
    /**
     * CNA Tx is 287 and Rx is 286, declared in that order; 284 and 285 are SAN utilization
     * measures and 288 to 296 are error measures.
     */
    public static final int CNA_PORT_RX_ID = 286;
    public static final int CNA_PORT_RX_UTILIZATION_ID = 284;
    public static final int CNA_PORT_TX_UTILIZATION_ID = 285;
    public static final int CNA_RECEIVED_PAUSE_FRAMES_ID = 288;
    public static final int CNA_TRANSMITTED_PAUSE_FRAMES_ID = 289;
    public static final int CNA_RECEIVED_FCOE_PAUSE_FRAMES_ID = 290;
    public static final int CNA_TRANSMITTED_FCOE_PAUSE_FRAMES_ID = 291;
    public static final int CNA_TRANSMITTED_FCS_ERROR_FRAMES_ID = 292;
    public static final int CNA_RECEIVED_FCS_ERROR_FRAMES_ID = 293;
    public static final int CNA_RECEIVED_ALIGNMENT_ERROR_FRAMES_ID = 294;
    public static final int CNA_RECEIVED_LENGTH_ERROR_FRAMES_ID = 295;
    public static final int CNA_RECEIVED_CODE_ERROR_FRAMES_ID = 296;

    // Network Patroller Sub Flow stats measures
    public static final int NP_MIRROR_RXFRAMES_ID = 336;
    /**
     * NP sub-flow ids run from 316 to 336, plus 338, 339, 364 and 365; each maps to collector 21,
     * has a position in NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING and a token in NP_MEASURE_MAP.
     */
    public static final int NP_MIRROR_TXFRAMES_ID = 335;
    public static final int NP_MIRROR_FRAMECOUNT_ID = 334;
    public static final int NP_GENERATOR_RXCOUNT_ID = 333;
    public static final int NP_GENERATOR_TXCOUNT_ID = 332;
    public static final int NP_GENERATOR_COMPLETE_RUNS_ID = 364;
    public static final int NP_GENERATOR_PERCENTAGE_COMPLETION_RUNS_ID = 365;
    public static final int NP_SCSI_WDR_ID = 331;
    public static final int NP_SCSI_RDR_ID = 330;
    public static final int NP_SCSI_WRDATA_ID = 329;
    public static final int NP_SCSI_RDDATA_ID = 328;
    public static final int NP_SCSI_WRRT_ID = 327;
    public static final int NP_SCSI_RDRT_ID = 326;
    public static final int NP_SCSI_WCNT_ID = 325;
    public static final int NP_SCSI_RDCNT_ID = 324;
    public static final int NP_FRAME_RXTH_ID = 323;
    public static final int NP_FRAME_TXTH_ID = 322;
    public static final int NP_FRAME_RXWDCNT_ID = 321;
    public static final int NP_FRAME_TXWDCNT_ID = 320;
    public static final int NP_FRAME_RXFRT_ID = 319;
    public static final int NP_FRAME_TXFRT_ID = 318;
    public static final int NP_FRAME_RXFCNT_ID = 317;
    public static final int NP_FRAME_TXFCNT_ID = 316;

    // TRAPS
    public final static int SYSLOG_EMERGENCY_ID = 401;
    /**
     * Event ids come in runs of eight, one per severity from emergency to debug: syslog 401 to
     * 408, application events 409 to 416, traps 417 to 424, then call-home 437 to 444 and special
     * events 445 to 452.
     */
    public final static int SYSLOG_ALERT_ID = 402;
    public final static int SYSLOG_CRITICAL_ID = 403;
    public final static int SYSLOG_ERROR_ID = 404;
    public final static int SYSLOG_WARNING_ID = 405;
    public final static int SYSLOG_NOTICE_ID = 406;
    public final static int SYSLOG_INFO_ID = 407;
    public final static int SYSLOG_DEBUG_ID = 408;

    public final static int APPLICATION_EVENT_EMERGENCY_ID = 409;
    public final static int APPLICATION_EVENT_ALERT_ID = 410;
    public final static int APPLICATION_EVENT_CRITICAL_ID = 411;
    public final static int APPLICATION_EVENT_ERROR_ID = 412;
    public final static int APPLICATION_EVENT_WARNING_ID = 413;
    public final static int APPLICATION_EVENT_NOTICE_ID = 414;
    public final static int APPLICATION_EVENT_INFO_ID = 415;
    public final static int APPLICATION_EVENT_DEBUG_ID = 416;

    public final static int TRAP_EMERGENCY_ID = 417;
    public final static int TRAP_ALERT_ID = 418;
    public final static int TRAP_CRITICAL_ID = 419;
    public final static int TRAP_ERROR_ID = 420;
    public final static int TRAP_WARNING_ID = 421;
    public final static int TRAP_NOTICE_ID = 422;
    public final static int TRAP_INFO_ID = 423;
    public final static int TRAP_DEBUG_ID = 424;

    /**
     * Call-home starts at 437 because 425 to 436 are taken by the second HBA measure family
     * declared further down.
     */
    public final static int CALLHOME_EMERGENCY_ID = 437;
    public final static int CALLHOME_ALERT_ID = 438;
    public final static int CALLHOME_CRITICAL_ID = 439;
    public final static int CALLHOME_ERROR_ID = 440;
    public final static int CALLHOME_WARNING_ID = 441;
    public final static int CALLHOME_NOTICE_ID = 442;
    public final static int CALLHOME_INFO_ID = 443;
    public final static int CALLHOME_DEBUG_ID = 444;

    public final static int SPLEVENT_EMERGENCY_ID = 445;
    public final static int SPLEVENT_ALERT_ID = 446;
    public final static int SPLEVENT_CRITICAL_ID = 447;
    public final static int SPLEVENT_ERROR_ID = 448;
    public final static int SPLEVENT_WARNING_ID = 449;
    public final static int SPLEVENT_NOTICE_ID = 450;
    public final static int SPLEVENT_INFO_ID = 451;
    public final static int SPLEVENT_DEBUG_ID = 452;

    /**
     * Time spans in milliseconds, each the product of its parts: 30 minutes is 30 × 60 × 1000 =
     * 1800000.
     */
    public final static long THIRTY_MINUTES_MILLISEC = 1800000;
    public final static long ONE_HOUR_MILLISEC = 3600000;
    public final static long SIX_HOUR_MILLISEC = 21600000;
    public final static long TWELVE_HOUR_MILLISEC = 43200000;
    /**
     * One day is 24 × 3600000 = 86400000; the three-day and one-week values are 3 and 7 times
     * that, 259200000 and 604800000.
     */
    public final static long ONE_DAY_MILLISEC = 86400000;
    public final static long THREE_DAY_MILLISEC = 259200000;
    public final static long ONE_WEEK_MILLISEC = 604800000;
    /**
     * A month here is 30 days: 30 × 86400000 = 2592000000, which exceeds Integer.MAX_VALUE
     * (2147483647), so the literal needs the L suffix or it does not compile.
     */
    public final static long ONE_MONTH_MILLISEC = 2592000000L;

    /**
     * Average frame size ids 338 and 339 are NP sub-flow measures at positions 22 and 23 of
     * NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.
     */
    public static final int NP_AVE_TXFRAME_SIZE_ID = 338;
    public static final int NP_AVE_RXFRAME_SIZE_ID = 339;

    /**
     * NOS Ethernet optics ids 355 to 360 map to collector 24; isSFPMeasure does not compare
     * against them.
     */
    public static final int SFP_NOS_ETH_TEMPERATURE_MEASURE_ID = 355;
    public static final int SFP_NOS_ETH_TX_POWER_MEASURE_ID = 356;
    public static final int SFP_NOS_ETH_RX_POWER_MEASURE_ID = 357;
    public static final int SFP_NOS_ETH_TX_CURRENT_MEASURE_ID = 358;
    public static final int SFP_NOS_ETH_WAVELENGTH_MEASURE_ID = 359;
    public static final int SFP_NOS_ETH_VOLTAGE_MEASURE_ID = 360;

    /**
     * Lane optics ids 361 to 363 are exactly the ids isLanePortMeasure accepts, and they map to
     * collector 25.
     */
    public static final int SFP_NI_LANE_TX_POWER_MEASURE_ID = 361;
    public static final int SFP_NI_LANE_RX_POWER_MEASURE_ID = 362;
    public static final int SFP_NI_LANE_TX_CURRENT_MEASURE_ID = 363;
    
    // Emulex HBA Measures
    public static final int EMULEX_HBA_PORT_RX_UTIL_ID = 425;
    /**
     * Ids 425 to 436 occupy the numbers between the trap and call-home runs, so a new event or
     * measure id must avoid them.
     */
    public static final int EMULEX_HBA_PORT_TX_UTIL_ID = 426;
    public static final int EMULEX_HBA_PORT_RX_ID = 427;
    public static final int EMULEX_HBA_PORT_TX_ID = 428;
    public static final int EMULEX_HBA_CRC_ERROR_ID = 429;
    public static final int EMULEX_HBA_SIGNAL_LOSS_ID = 430;
    public static final int EMULEX_HBA_SYNC_LOSS_ID = 431;
    public static final int EMULEX_HBA_LINK_FAILURES_ID = 432;
    public static final int EMULEX_HBA_NOS_COUNT_ID = 433;
    public static final int EMULEX_HBA_ERROR_FRAMES_ID = 434;
    public static final int EMULEX_HBA_SEQ_PROTOCOL_ERR_ID = 435;
    public static final int EMULEX_HBA_INVALID_ORDERED_SETS_ID = 436;

    /**
     * These labels serve as keys of the three host display-name maps and as entries of the CIM and
     * WMI lists; one label maps to a different id per family, for example "Rx% Utilization" is 267
     * for HBA and 284 for CNA.
     */
    public static final String RX_UTIL_DISPLAY_NAME = "Rx% Utilization";
    public static final String TX_UTIL_DISPLAY_NAME = "Tx% Utilization";
    public static final String RX_MBPS_DISPLAY_NAME = "Rx MBps";
    public static final String TX_MBPS_DISPLAY_NAME = "Tx MBps";
    public static final String CRC_ERRORS_DISPLAY_NAME = "CRC Errors";
    public static final String SINGAL_LOSSES_DISPLAY_NAME = "Signal Losses";
    public static final String SYNC_LOSSES_DISPLAY_NAME = "Sync Losses";
    public static final String LINK_FAILURE_DISPLAY_NAME = "Link Failures";
    public static final String NOS_COUNT_DISPLAY_NAME = "NOS Count";
    public static final String ERROR_FRAMES_DISPLAY_NAME = "Error Frames";
    public static final String INVALID_ORDERED_SETS_DISPLAY_NAME = "Invalid Ordered Sets";
    public static final String PRIMITIVE_SEQ_ERRORS_DISPLAY_NAME = "Primitive Sequence Protocol Errors";
    public static final String UNDER_SIZED_FRAME_DISPLAY_NAME = "Under Sized Frame";
    public static final String OVER_SIZED_FRAMES_DISPLAY_NAME = "Over Sized Frames";
    public static final String BAD_EOF_FRAMES_DISPLAY_NAME = "BAD EOF Frames";
    public static final String DROPPED_FRAMES_DISPLAY_NAME = "Dropped Frames";
    public static final String NON_FRAME_CODING_ERR_DISPLAY_NAME = "Non Frame Coding Errors";

    /**
     * CNA-only labels, used only as keys of CNA_MEASURE_DISPLAY_NAME_ID_MAP.
     */
    public static final String RECEIVED_PAUSE_FRAMES_DISPLAY_NAME = "Received Pause Frames";
    public static final String TRANS_FRAMES_DISPLAY_NAME = "Transmitted Pause Frames";
    public static final String RECEIVED_FCOE_FRAMES_DISPLAY_NAME = "Received FCOE Pause Frames";
    public static final String TRANS_FCOE_FRAMES_DISPLAY_NAME = "Transmitted FCOE Pause Frames";
    public static final String TRAN_FCS_ERROR_FRAMES_DISPLAY_NAME = "Transmitted FCS Error Frames";
    public static final String RECEIVED_FCS_ERROR_DISPLAY_NAME = "Received FCS Error Frames";
    public static final String RECEIVED_ALIGNMENT_ERROR_DISPLAY_NAME = "Received Alignment Error Frames";
    public static final String RECEIVED_LENGTH_ERROR_DISPLAY_NAME = "Received Length Error Frames";
    public static final String RECEIVED_CODE_ERROR_DISPLAY_NAME = "Received Code Error Frames";

    /**
     * Counter maps keyed by measure id, created empty as plain HashMaps; the private ones can
     * change only through code in this class. FC_COUNTER_MEASURE_MAPPING is read by
     * getMeasureIdListForCollectorId and SFP_COUNTER_MEASURE_MAPPING by isSFPMeasure.
     */
    private final static Map<Integer, Integer> FC_COUNTER_MEASURE_MAPPING = new HashMap<>();
    private final static Map<Integer, Integer> TE_COUNTER_MEASURE_MAPPING = new HashMap<>();
    private final static Map<Integer, Integer> GE_COUNTER_MEASURE_MAPPING = new HashMap<>();
    private final static Map<Integer, Integer> FCIP_COUNTER_MEASURE_MAPPING = new HashMap<>();
    private final static Map<Integer, Integer> SFP_COUNTER_MEASURE_MAPPING = new HashMap<>();
    private final static Map<Integer, Integer> EEMONITOR_COUNTER_MEASURE_MAPPING = new HashMap<>();
    /**
     * The public maps are final references to mutable HashMaps: any code may put entries, and
     * HashMap has no locking, so concurrent writers must coordinate outside this class.
     */
    public final static Map<Integer, Integer> HBA_COUNTER_MEASURE_MAPPING = new HashMap<>();
    public final static Map<Integer, Integer> CNA_COUNTER_MEASURE_MAPPING = new HashMap<>();
    //Network Patroller Sub Flow measures
    public final static Map<Integer, Integer> NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING = new HashMap<>();
    
    public final static Map<Integer, Integer> NOS_ETH_SFP_COUNTER_MEASURE_MAPPING = new HashMap<>();
    private final static Map<Integer, Integer> FCIP_CIRCUIT_COUNTER_MEASURE_MAPPING = new HashMap<>();
    public final static Map<Integer, Integer> AMP_MEASURE_ID_MAPPING = new HashMap<>();
    
    /**
     * Membership list for isUnsupportedAGMeasure; the static block adds measure ids 1 and 2.
     */
    public final static List<Integer> AG_UNSUPPORTED_PRODUCT_MEASURE = new ArrayList<>();
  
    /**
     * LinkedHashMap keeps insertion order, which decides the order in which
     * getHostMeasureDisplayName scans the entries and so which label it returns first.
     */
    public static final Map<String, Integer> HBA_MEASURE_DISPLAY_NAME_ID_MAP = new LinkedHashMap<>();
    public static final Map<String, Integer> CNA_MEASURE_DISPLAY_NAME_ID_MAP = new LinkedHashMap<>();
    public static final Map<String, Integer> EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP = new LinkedHashMap<>();
    /**
     * Lists of display names; the static block gives both the same twelve labels in the same
     * order.
     */
    public static final List<String> HBA_CIM_BASED_DISCOVERY_MEASURE_LIST = new ArrayList<>();
    public static final List<String> HBA_WMI_BASED_DISCOVERY_MEASURE_LIST = new ArrayList<>();

    /**
     * Sets backing the is-measure checks; contains with an int argument boxes it to Integer and
     * compares by equals, so any int value can be tested.
     */
    public static final Set<Integer> SAN_PORT_UTIL_MEASURES = new HashSet<>();
    /**
     * This class adds no entries to IP_PORT_UTIL_MEASURES, so isIPUtilMeasure answers only from
     * what other code puts in this public set.
     */
    public static final Set<Integer> IP_PORT_UTIL_MEASURES = new HashSet<>();
    public static final Set<Integer> OTHER_UTIL_MEASURES = new HashSet<>();
    public static final Set<Integer> ERROR_MEASURES = new HashSet<>();
    /**
     * Filled with thirteen ids: four class 3 discard breakdowns, PCS 266, five SFP ids, both FEC
     * ids and encode-out 366.
     */
    public static final Set<Integer> NEWLY_ADDED_FOS_MEASURES = new HashSet<>();
    /**
     * RELATED_MEASURE_SUPPORTED holds the five ids for which getRelatedMeasureIds returns a
     * non-empty list; READ_WRITE_MEASURE_SUPPORTED holds those five plus the two link-reset ids
     * and link failures, eight in all.
     */
    public static final Set<Integer> RELATED_MEASURE_SUPPORTED = new HashSet<>();
    public static final Set<Integer> READ_WRITE_MEASURE_SUPPORTED = new HashSet<>();
    /**
     * An ArrayList of ten NP frame ids; unlike the sets it keeps insertion order and its contains
     * scans linearly.
     */
    public static final List<Integer> FRAMES_MEASUREID_LIST = new ArrayList<>();
    /**
     * Three circuit ids, 707, 708 and 709, read by isFCIPCircutiErrorMeasure.
     */
    public static final Set<Integer> FCIP_CIRCUIT_ERRORS = new HashSet<>();
    
    public static final String SNMP_VERSION = "snmpVersion";
    public static final String FIRMWARE_VERSION = "firmwareVersion";
    public static final String VCS_ID = "vcsId";
    public static final String AMP_COLLECTOR = "AMP Stats Collector";

    /**
     * Multiplying a rate of 4 by these factors gives 4 × 125 = 500 with the int factor, and 4 ×
     * 106.25 = 425 and 4 × 127.5 = 510 with the double ones.
     */
    public static final int CONVERT_GB_MB = 125; //1000/8
    public static final double CONVERT_GB_MB_ACTUAL = 106.25; //850/8
    public static final double CONVERT_GB_MB_ACTUAL_10 = 127.5; // 1020/8
    
    /**
     * Private max-to-average id maps read only by getAmpMaxAvgId and getAmpMaxAvgDrillId; with no
     * entry for a key those getters return 0.
     */
    private final static Map<Integer, Integer> AMP_MAX_AVG_MAPPING = new HashMap<>();
    private final static Map<Integer, Integer> AMP_MAX_AVG_DRILL_MAPPING = new HashMap<>();
    
    //Maps a measure id to the system collector ids that gather it
    private static final Map<Integer, List<Integer>> SYSTEM_COLLECTOR_MAPPING;
    
    // SNMP MIB Name for CPU utilization
    public static final String CPU_UTIL_DATA_MIB_NAME = "snAgGblCpuUtilData";
    
    // SNMP MIB Name for DYNAMIC MEMORY utilization
    public static final String DYN_MEM_UTIL_DATA_MIB_NAME = "snAgGblDynMemUtil";
    
    //SNMP MIB name for CPU Util for Dashboard device
    public static final String DCB_CPU_UTIL_DATA_MIB_NAME = "swCpuUsage";
    
    //SNMP MIB name for memory utilization for Dashboard device
    public static final String DCB_MEM_UTIL_DATA_MIB_NAME = "swMemUsage";
    
    // SNMP MIB Name for Chasis actual temperature    
    public static final String ACTUAL_TEMPERATURE_EXPR_NAME = "ActualTemperature";
    /**
     * The expression string halves the MIB value, so a reading of 80 evaluates to 40;
     * ACTUAL_TEMPERATURE_EXPR_NAME above is its paired name.
     */
    public static final String ACTUAL_TEMPERATURE_EXPRESSION = "snChasActualTemperature / 2";

    // FC Port SNMP MIB Names
    public static final String FC_LINK_FAILURE_MIB_NAME = "connUnitPortStatCountLinkFailures";
    /**
     * FC_LINK_FAILURE_MIB_NAME and FC_LINK_FAILURES below hold the same object name; the "FCPort
     * ..." strings just after are measure labels, not MIB object names.
     */
    public static final String FC_ERROR_MIB_NAME = "connUnitPortStatCountError";
    public static final String FC_PORT_RX_UTILIZATION = "FCPort Rx Utilization";
    public static final String FC_PORT_TX_UTILIZATION = "FCPort Tx Utilization";

    public static final String FC_PORT_RX = "FCPort Rx MB/Sec";
    public static final String FC_PORT_TX = "FCPort Tx MB/Sec";
    public static final String FC_CRC_ERROR = "connUnitPortStatCountInvalidCRC";
    public static final String FC_SIGNAL_LOSS = "connUnitPortStatCountLossofSignal";
    public static final String FC_SYNC_LOSS = "connUnitPortStatCountLossofSynchronization";
    public static final String FC_LINK_FAILURES = "connUnitPortStatCountLinkFailures";
    public static final String FC_SEG_PROTOCOL_ERROR = "connUnitPortStatCountPrimitiveSequenceProtocolErrors";

    public static final String FC_INVALID_TRANSMISSIONS = "connUnitPortStatCountInvalidTxWords";
    public static final String FC_RX_LINK_RESET = "connUnitPortStatCountRxLinkResets";
    public static final String FC_TX_LINK_RESET = "connUnitPortStatCountTxLinkResets";
    public static final String FC_C3_DISCRD = "connUnitPortStatCountClass3Discards";
    public static final String FC_C3_DISCRD_RX_TO = "swConnUnitC3DiscardDueToRXTimeout";
    public static final String FC_C3_DISCRD_TX_TO = "swConnUnitC3DiscardDueToTXTimeout";
    public static final String FC_C3_DISCRD_UNREACH = "swConnUnitC3DiscardDueToDestUnreachable";
    public static final String FC_C3_DISCRD_OTHER = "swConnUnitC3DiscardOther";
    public static final String FC_PCS_ERROR = "swConnUnitPCSErrorCounter";
    public static final String FC_FEC_CORRECTED = "swConnUnitFECCorrectedCounter";
    public static final String FC_FEC_UNCORRECTED = "swConnUnitFECUnCorrectedCounter";
    public static final String FC_INVALID_ORDERED = "connUnitPortStatCountInvalidOrderedSets";
    public static final String FC_BB_CREDIT = "connUnitPortStatCountBBCreditZero";
    public static final String FC_TRUNCATED_FRAMES = "connUnitPortStatCountFramesTruncated";
    public static final String FC_ENCODE_ERROR_OUT = "swFCPortRxEncOutFrs";
    public static final String ADX_MEMORY_UTIL = "ADX Memory Utilization";
    public static final String FCIP_TUNNEL_RX_UTILIZATION = "FCIP Rx Utilization";
    public static final String FCIP_TUNNEL_TX_UTILIZATION = "FCIP Tx Utilization";
    
    public static final String FCIP_TUNNEL_RX = "FCIP Rx MB/Sec";
    public static final String FCIP_TUNNEL_TX = "FCIP Tx MB/Sec";
    public static final String FCIP_COMPRESSION_RATIO = "FCIP Cumulative Compression Ratio";
    public static final String FCIP_LATENCY = "fcipExtendedLinkTcpSmoothedRTT";
    public static final String FCIP_DROPPED_PACKETS = "fcipExtendedLinkTcpDroppedPackets";
    public static final String FCIP_LINK_RETRANSMIT = "fcipExtendedLinkTcpRetransmits";
    public static final String FCIP_TIMEOUT_RETRANSMIT = "fcipExtendedLinkRtxRtxTO";
    public static final String FCIP_FAST_RETRANSMIT = "fcipExtendedLinkRtxDupAck";
    public static final String FCIP_DUP_ACK_RECEIVED = "fcipExtendedLinkDupAck";
    public static final String FCIP_WINDOW_SIZE_RTT = "fcipExtendedLinkRtt";
    public static final String FCIP_TCP_OUTOF_ORDER = "fcipExtendedLinkOoo";
    public static final String FCIP_SLOW_START_STATUS = "fcipExtendedLinkSlowStarts";
    public static final String FCIP_UNCOMPRESSED_BYTES = "FCIP Uncompressed Bytes";
    public static final String FCIP_REAL_TIME_COMPRESSION_RATIO = "FCIP Current Compression Ratio";
    public static final String CIRCUIT_RX_UTILIZATION = "Circuit Rx Utilization";
    public static final String CIRCUIT_TX_UTILIZATION = "Circuit Tx Utilization";
    public static final String CIRCUIT_RX = "Circuit Rx MB/Sec";
    public static final String CIRCUIT_TX = "Circuit Tx MB/Sec";
    public static final String FCIP_CIRCUIT_RX_UTILIZATION = "FCIP Circuit Rx Utilization";
    public static final String FCIP_CIRCUIT_TX_UTILIZATION = "FCIP Circuit Tx Utilization";
    
    public static final String FCIP_CIRCUIT_RX = "FCIP Circuit Rx MB/Sec";
    public static final String FCIP_CIRCUIT_TX = "FCIP Circuit Tx MB/Sec";
    public static final String FCIP_CIRCUIT_IPEX_RX_UTILIZATION = "IPEX Circuit Rx Utilization";
    public static final String FCIP_CIRCUIT_IPEX_TX_UTILIZATION = "IPEX Circuit Tx Utilization";
    public static final String FCIP_CIRCUIT_IPEX_RX = "IPEX Circuit Rx MB/Sec";
    public static final String FCIP_CIRCUIT_IPEX_TX = "IPEX Circuit Tx MB/Sec";
    public static final String FCIP_CIRCUIT_OVER_ALL_UITLIZATION = "Over All Circuit Utilization";
    public static final String FCIP_CIRCUIT_JITTER = "Circuit Jitter";
    /**
     * The circuit RTT, out-of-order, duplicate-ack and slow-start names use the xfcip objects, in
     * contrast to the fcipExtendedLink objects used for the tunnel-level counters above.
     */
    public static final String FCIP_CIRCUIT_RTT = "xfcipRTTAvg";
    public static final String FCIP_CIRCUIT_OUT_OF_ORDER = "xfcipOOO";
    public static final String FCIP_CIRCUIT_DUP_ACK_RECEIVED = "xfcipDupAcks";
    public static final String FCIP_CIRCUIT_SLOW_START_STATUS = "xfcipSlowStarts";

    public static final String GE_PORT_RX_UTILIZATION = "GEPort Rx Utilization";
    public static final String GE_PORT_TX_UTILIZATION = "GEPort Tx Utilization";
    public static final String GE_PORT_RX = "GEPort Rx MB/Sec";
    public static final String GE_PORT_TX = "GEPort Tx MB/Sec";
    public static final String EEMonitor_PORT_RX = "EEMonitor Rx Utilization";
    public static final String EEMonitor_PORT_TX = "EE Monitor Tx Utilization";
    public static final String EEMonitor_CRCERR = "EEMonitor CRC Error";
    
    public static final String TE_PORT_RX_UTILIZATION = "TEPort Rx Utilization";
    public static final String TE_PORT_TX_UTILIZATION = "TEPort Tx Utilization";
    public static final String TE_PORT_RX = "TEPort Rx MB/Sec";
    public static final String TE_PORT_TX = "TEPort Tx MB/Sec";
    /**
     * The TE error counters use etherStats object names from the RMON statistics table.
     */
    public static final String TE_RECEIVE_EOF = "etherStatsPkts";
    public static final String TE_CRC_ERRORS = "etherStatsCRCAlignErrors";
    public static final String TE_UNDERFLOW_ERRORS = "etherStatsUndersizePkts";
    public static final String TE_OVERFLOW_ERRORS = "etherStatsOversizePkts";
    public static final String TE_ALLIGNMENT_ERRORS = "etherStatsJabbers";
    public static final String TE_RUNTIME_ERRORS = "etherStatsFragments";
    public static final String TE_TOO_LONG_ERRORS = "etherStatsJabbers";

    /**
     * FOS SFP object names, one per SFP measure id 211 to 215.
     */
    public static final String SFP_VOLTAGE_MEASURE = "swSfpVoltage";
    public static final String SFP_CURRENT_MEASURE = "swSfpCurrent";
    public static final String SFP_RX_POWER_MEASURE = "swSfpRxPower";
    public static final String SFP_TX_POWER_MEASURE = "swSfpTxPower";
    public static final String SFP_TEMPERATURE_MEASURE = "swSfpTemperature";

    /**
     * NOS Ethernet optics object names, one per measure id 355 to 360.
     */
    public static final String SFP_NOS_ETH_TEMPERATURE_MEASURE = "OpticalMonitoringTemperature";
    public static final String SFP_NOS_ETH_TX_POWER_MEASURE = "OpticalMonitoringTxPower";
    public static final String SFP_NOS_ETH_RX_POWER_MEASURE = "OpticalMonitoringRxPower";
    public static final String SFP_NOS_ETH_TX_CURRENT_MEASURE = "OpticalMonitoringTxBiasCurrent";
    public static final String SFP_NOS_ETH_WAVELENGTH_MEASURE = "OpticalMonitoringWavelength";
    public static final String SFP_NOS_ETH_VOLTAGE_MEASURE = "OpticalMonitoringVoltage";

    public static final String SFP_NI_LANE_TEMPERATURE_MEASURE = "snIfOpticalLaneMonitoringTemperature";
    public static final String SFP_NI_LANE_TX_POWER_MEASURE = "snIfOpticalLaneMonitoringTxPower";
    public static final String SSFP_NI_LANE_RX_POWER_MEASURE = "snIfOpticalLaneMonitoringRxPower";
    public static final String SFP_NI_LANE_TX_CURRENT_MEASURE = "snIfOpticalLaneMonitoringTxBiasCurrent";

    // Generic Port SNMP MIB Names
    
    public static final String INPUT_ETHER_PORT_UTIL_EXPR_NAME = "InputEtherPortUtilization";
    /**
     * Names paired by position with the expressions in the generic block below, for example
     * InputEtherPortUtilization with INPUT_ETHER_PORT_UTIL_EXPRESSION.
     */
    public static final String OUTPUT_ETHER_PORT_UTIL_EXPR_NAME = "OutputEtherPortUtilization";
    public static final String ALL_IN_PACKETS_EXPR_NAME = "IfHCAllInPackets";
    public static final String ALL_OUT_PACKETS_EXPR_NAME = "IfHCAllOutPackets";
    public static final String IN_ERROR_PERCENTAGE_EXPR_NAME = "If%inErrors";
    public static final String OUT_ERROR_PERCENTAGE_EXPR_NAME = "If%outErrors";
    
    // SNMP MIB Name for SYSTEM DRAM utilization
    public static final String SYS_DRAM_UTIL_DATA_MIB_NAME = "snAgSystemDRAMUtil";

    // Product POE Names
    public static final String PRODUCT_POE_CAPACITY_TOTAL_MIB_NAME = "snAgentPoeUnitPowerCapacityTotal";
    /**
     * Each POE product object comes in a Unit form and a Gbl form; the constants with NS in their
     * names hold the Gbl form, and each expression below uses one form only.
     */
    public static final String PRODUCT_POE_CAPACITY_TOTAL_NS_MIB_NAME = "snAgentPoeGblPowerCapacityTotal";
    public static final String PRODUCT_POE_CAPACITY_FREE_MIB_NAME = "snAgentPoeUnitPowerCapacityFree";
    public static final String PRODUCT_POE_CAPACITY_FREE_NS_MIB_NAME = "snAgentPoeGblPowerCapacityFree";
    public static final String PRODUCT_POE_NUM_ALLOCATIONS_MIB_NAME = "snAgentPoeUnitPowerAllocationsRequestsHonored";
    public static final String PRODUCT_POE_NUM_ALLOCATIONS_NS_MIB_NAME = "snAgentPoeGblPowerAllocationsRequestsHonored";
    public static final String PORT_POE_ALLOCATION_MIB_NAME = "snAgentPoePortWattage";
    public static final String PORT_POE_CONSUMPTION_MIB_NAME = "snAgentPoePortConsumed";
    
    // PORT POE measure names
    public static final String PORT_POE_CONSUMPTION_PERCENTAGE_EXPR_NAME = "Power Consumption %";
    
    // PRODUCT POE measure names
    public static final String PRODUCT_POE_ALLOCATION_STACKABLE_EXPR_NAME = "Power Allocation (Stackable)";
    /**
     * Labels paired with the four PRODUCT_POE expressions: the NS variants with the Gbl objects
     * and the Stackable variants with the Unit objects.
     */
    public static final String PRODUCT_POE_ALLOCATION_NS_EXPR_NAME = "Power Allocation (NS)";
    public static final String PRODUCT_POE_ALLOCATION_PERCENTAGE_STACKABLE_EXPR_NAME = "Power Allocation % (Stackable)";
    public static final String PRODUCT_POE_ALLOCATION_PERCENTAGE_NS_EXPR_NAME = "Power Allocation % (NS)";
    
    // Generic Product SNMP MIB Names
    public static final String INPUT_ETHER_PORT_UTIL_EXPRESSION = "((((ifHCInUcastPkts + ifHCInMulticastPkts + ifHCInBroadcastPkts) * (96 + 64)) + (ifHCInOctets * 8)) / (ifHighSpeed * 1000000)) * 100";
    /**
     * Both utilization expressions add 96 + 64 = 160 bits per packet to octets × 8, divide by
     * ifHighSpeed × 1000000 and scale to percent. Example: 1000000 packets and 100000000 octets
     * with ifHighSpeed 1000 give (160000000 + 800000000) / 1000000000 × 100 = 96.
     */
    public static final String OUTPUT_ETHER_PORT_UTIL_EXPRESSION = "((((ifHCOutUcastPkts + ifHCOutMulticastPkts + ifHCOutBroadcastPkts) * (96 + 64)) + (ifHCOutOctets * 8)) / (ifHighSpeed * 1000000)) * 100";
    /**
     * The in total adds errors, discards and unknown protocols to unicast, multicast and broadcast
     * packets, while the out total on the next line counts only the three packet kinds; for
     * example 900 + 50 + 50 packets with 5 + 3 + 2 problem counts give 1010 in.
     */
    public static final String ALL_IN_PACKETS_EXPRESSION = "(ifHCInUcastPkts + ifHCInMulticastPkts + ifHCInBroadcastPkts) + (ifInErrors + ifInDiscards + ifInUnknownProtos)";
    public static final String ALL_OUT_PACKETS_EXPRESSION = "ifHCOutUcastPkts + ifHCOutMulticastPkts + ifHCOutBroadcastPkts";
    /**
     * Errors as a percent of received packets: 5 errors against 995 + 3 + 2 = 1000 packets gives
     * 0.5; the out expression below works the same way for sent packets.
     */
    public static final String IN_ERROR_PERCENTAGE_EXPRESSION = "(ifInErrors / (ifHCInUcastPkts + ifInMulticastPkts + ifInBroadcastPkts)) * 100";
    public static final String OUT_ERROR_PERCENTAGE_EXPRESSION = "(ifOutErrors / (ifHCOutUcastPkts + ifOutMulticastPkts + ifOutBroadcastPkts)) * 100";
    
    // PORT POE measure names
    public static final String PORT_POE_CONSUMPTION_PERCENTAGE_EXPRESSION = "(100*(snAgentPoePortConsumed/snAgentPoePortWattage))";
    
    // PRODUCT POE measure names
    public static final String PRODUCT_POE_ALLOCATION_STACKABLE_EXPRESSION = "snAgentPoeUnitPowerCapacityTotal-snAgentPoeUnitPowerCapacityFree";
    /**
     * Allocated power is total capacity minus free capacity, and the percentage forms divide that
     * by the total: total 740 and free 185 give 555 allocated and 100 × 555 / 740 = 75. The port
     * consumption expression above works alike, 7500 consumed of 15000 allowed giving 50.
     */
    public static final String PRODUCT_POE_ALLOCATION_NS_EXPRESSION = "snAgentPoeGblPowerCapacityTotal-snAgentPoeGblPowerCapacityFree";
    public static final String PRODUCT_POE_ALLOCATION_PERCENTAGE_STACKABLE_EXPRESSION = "(100*((snAgentPoeUnitPowerCapacityTotal-snAgentPoeUnitPowerCapacityFree)/snAgentPoeUnitPowerCapacityTotal))";
    public static final String PRODUCT_POE_ALLOCATION_PERCENTAGE_NS_EXPRESSION = "(100*((snAgentPoeGblPowerCapacityTotal - snAgentPoeGblPowerCapacityFree)/snAgentPoeGblPowerCapacityTotal))";

    /**
     * Short key prefixes for ports, devices, groups and trunks; each value differs from the
     * others.
     */
    public static final String IPPORT_KEY_PREFIX = "IPP";
    public static final String FCPORT_KEY_PREFIX = "FCP";
    public static final String DEVICE_KEY_PREFIX = "DEV";
    public static final String DEVICE_GROUP_KEY_PREFIX = "DG";
    public static final String PORT_GROUP_KEY_PREFIX = "PG";
    public static final String TRUNK_GROUP_KEY_PREFIX = "TG";
    public static final String TRILL_TRUNK_KEY_PREFIX = "TT";

    //host
    public static final String HBA_PORT_RX_UTILIZATION = "HBA Port Rx Utilization";
    /**
     * Labels for the HBA measures; they differ from the shorter keys in
     * HBA_MEASURE_DISPLAY_NAME_ID_MAP, so getHostMeasureDisplayName never returns these strings.
     */
    public static final String HBA_PORT_TX_UTILIZATION = "HBA Port Tx Utilization";
    public static final String HBA_PORT_RX = "HBA Port Rx MB/Sec";
    public static final String HBA_PORT_TX = "HBA Port Tx MB/Sec";
    public static final String HBA_CRC_ERROR = "HBA CRC ERRORS";
    public static final String HBA_SIGNAL_LOSS = "HBA Signal Losses";
    public static final String HBA_SYNC_LOSS = "HBA Sync Losses";
    public static final String HBA_NOS_COUNT = "HBA NOS Count";
    public static final String HBA_ERROR_FRAMES = "HBA Error Frames";
    public static final String HBA_UNDER_SIZED_FRAMES = "HBA Under Sized Frames";
    public static final String HBA_OVER_SIZED_FRAMES = "HBA Over Sized Frames";
    public static final String HBA_PRIMITIVE_SEQUENCE_PROTOCOL_ERRORS = "HBA Primitive Sequence Protocol Errors";
    public static final String HBA_DROPED_FRAMES = "HBA Dropped Frames";
    public static final String HBA_BAD_EOF_FRAMES = "HBA Bad EOF Frames";
    public static final String HBA_INVALID_ORDERED_SETS = "HBA Invalid Ordered Sets";
    public static final String HBA_NON_FRAME_CODING_ERRORS = "HBA NON Frame Coding Error";
    public static final String HBA_LINK_FAILURES = "HBA Link Failures";

    //CNA
    public static final String CNA_PORT_RX_UTILIZATION = "CNA Port Rx Utilization";
    /**
     * CNA labels in the same pattern as the HBA ones; getHostMeasureDisplayName returns the
     * shorter display names, not these.
     */
    public static final String CNA_PORT_TX_UTILIZATION = "CNAPort Tx Utilization";
    public static final String CNA_PORT_RX = "CNAPort Rx MB/Sec";
    public static final String CNA_PORT_TX = "CNAPort Tx MB/Sec";
    public static final String CNA_RECEIVED_PAUSE_FRAMES = "CNA Received Pause Frames";
    public static final String CNA_TRANSMITTED_PAUSE_FRAMES = "CNA Transmitted Pause Frames";
    public static final String CNA_RECEIVED_FCOE_PAUSE_FRAMES = "CNA Received FCOE Pause Frames";
    public static final String CNA_TRANSMITTED_FCOE_PAUSE_FRAMES = "CNA Transmitted FCOE Pause Frames";
    public static final String CNA_TRANSMITTED_FCS_ERROR_FRAMES = "CNA Transmitted FCS Error Frames";
    public static final String CNA_RECEIVED_FCS_ERROR_FRAMES = "CNA Received FCS Error Frames";
    public static final String CNA_RECEIVED_ALIGNMENT_ERROR_FRAMES = "CNA Received Alignment Error Frames";
    public static final String CNA_RECEIVED_LENGTH_ERROR_FRAMES = "CNA Received Length Error Frames";
    public static final String CNA_RECEIVED_CODE_ERROR_FRAMES = "CNA Received Code Error Frames";

    
    // Network Patroller Sub Flow stats Names
    public static final String NP_FRAME_TXFCNT = "Transmit Frame Count";
    /**
     * Human-readable NP labels; NP_MEASURE_MAP below uses separate upper-case tokens for the same
     * ids.
     */
    public static final String NP_FRAME_RXFCNT = "Receive Frame Count";
    public static final String NP_FRAME_TXFRT = "Transmit Frame Rate";
    public static final String NP_FRAME_RXFRT = "Receive Frame Rate";
    public static final String NP_FRAME_TXWDCNT = "Transmit Word Count";
    public static final String NP_FRAME_RXWDCNT = "Receive Word Count";
    public static final String NP_FRAME_TXTH = "Transmit Throughput";
    public static final String NP_FRAME_RXTH = "Receive Throughput";
    public static final String NP_AVE_TXFRAME_SIZE = "Average Transmit Frame Size";
    public static final String NP_AVE_RXFRAME_SIZE = "Average Receive Frame Size";
    public static final String NP_SCSI_RDCNT = "SCSI Read Frame Count";
    public static final String NP_SCSI_WCNT = "SCSI Write Frame Count";
    public static final String NP_SCSI_RDRT = "SCSI Read Frame Rate";
    public static final String NP_SCSI_WRRT = "SCSI Write Frame Rate";
    public static final String NP_SCSI_RDDATA = "SCSI Read Data";
    public static final String NP_SCSI_WRDATA = "SCSI Write Data";
    public static final String NP_SCSI_RDR = "SCSI Read Data Rate";
    public static final String NP_SCSI_WDR = "SCSI Write Data Rate";
    public static final String NP_GENERATOR_TXCOUNT = "Generator Transmit Frame Count";
    public static final String NP_GENERATOR_RXCOUNT = "Generator Receive Frame Count";
    public static final String NP_GENERATOR_COMPLETE_RUNS = "Generator Number of complete runs";
    public static final String NP_GENERATOR_PERCENTAGE_COMPLETION_RUNS = "Generator Percent complete of the current run";
    public static final String NP_MIRROR_FRAMECOUNT = "Mirrored Frames Count";
    public static final String NP_MIRROR_TXFRAMES = "Mirrored Tx Frames";
    public static final String NP_MIRROR_RXFRAMES = "Mirrored Rx Frames";
    
    /**
     * Public, static and not final, so it is assigned in the second static block and any caller
     * could replace it; it maps each of the 25 NP ids to an upper-case token.
     */
    public static Map<Integer, String> NP_MEASURE_MAP;

    /**
     * Display names returned by getPortType; two subtypes share ETHERNET_INTERFACE.
     */
    public final static String INTERFACE = "Interface";
    public final static String LOOP_BACK_INTERFACE = "Loopback Interface";
    public final static String PHYSICAL_INTERFACE = "Physical Interface";
    public final static String ATM_INTERFACE = "ATM Interface";
    public final static String ETHERNET_INTERFACE = "Ethernet Interface";
    public final static String POS_INTERFACE = "POS Interface";
    public final static String RADIO_INTERFACE = "Radio Interface";
    public final static String TRUNK_GROUP_INTERFACE = "Trunk group Interface";
    public final static String VIRTUAL_CIRCUIT_INTERFACE = "Virtual Circuit Interface";
    public final static String VIRTUAL_INTERFACE = "Virtual Interface";
    
    /**
     * Private subtype-to-display-name map, created in the second static block and read only by
     * getPortType.
     */
    private static Map<String, String> PortTypeMap;
    
    static {

        // The collections filled here must be declared above this block: Java rejects reading a
        // static field by simple name before its declaration inside a static initializer, and
        // field initializers and static blocks run in textual order, so each collection already
        // exists when these add calls run.
        ERROR_MEASURES.add(FC_CRC_ERROR_MEASURE_ID);
        ERROR_MEASURES.add(FC_SIGNAL_LOSS_MEASURE_ID);
        ERROR_MEASURES.add(FC_SYNC_LOSS_MEASURE_ID);
        ERROR_MEASURES.add(FC_LINK_FAILURES_MEASURE_ID);
        ERROR_MEASURES.add(FC_SEG_PROTOCOL_ERROR_MEASURE_ID);
        ERROR_MEASURES.add(FC_INVALID_TRANSMISSIONS_MEASURE_ID);
        ERROR_MEASURES.add(FC_RX_LINK_RESET_MEASURE_ID);
        ERROR_MEASURES.add(FC_TX_LINK_RESET_MEASURE_ID);
        ERROR_MEASURES.add(FC_C3_DISCRD_MEASURE_ID);
        ERROR_MEASURES.add(FC_C3_DISCRD_RX_TO_MEASURE_ID);
        ERROR_MEASURES.add(FC_C3_DISCRD_TX_TO_MEASURE_ID);
        ERROR_MEASURES.add(FC_C3_DISCRD_UNREACH_MEASURE_ID);
        ERROR_MEASURES.add(FC_C3_DISCRD_OTHER_MEASURE_ID);
        ERROR_MEASURES.add(FC_PCS_ERROR_MEASURE_ID);
        ERROR_MEASURES.add(FC_FEC_CORRECTED_MEASURE_ID);
        ERROR_MEASURES.add(FC_FEC_UNCORRECTED_MEASURE_ID);       
        ERROR_MEASURES.add(FC_BB_CREDIT_MEASURE_ID);
        ERROR_MEASURES.add(FC_INVALID_ORDERED_MEASURE_ID);
        ERROR_MEASURES.add(FC_TRUNCATED_FRAMES_MEASURE_ID);

        // TE error ids join the same set as the FC ones, so isErrorMeasure does not tell the two
        // families apart.
        ERROR_MEASURES.add(TE_RECEIVE_EOF_MEASURE_ID);
        ERROR_MEASURES.add(TE_CRC_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_UNDERFLOW_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_OVERFLOW_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_ALIGNMENT_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_RUNT_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_TOO_LONG_ERRORS_MEASURE_ID);
        
        // Only the CRC id of the EE monitor family counts as an error; its Rx and Tx ids do not.
        ERROR_MEASURES.add(EEMONITOR_CRC_ERR);
        //host.
        ERROR_MEASURES.add(HBA_CRC_ERROR_ID);
        // The HBA error counters 271 to 283 join the set, thirteen ids counting the one on the
        // line above; HBA throughput and utilization ids stay out.
        ERROR_MEASURES.add(HBA_SIGNAL_LOSS_ID);
        ERROR_MEASURES.add(HBA_SYNC_LOSS_ID);
        ERROR_MEASURES.add(HBA_LINK_FAILURES_ID);
        ERROR_MEASURES.add(HBA_NOS_COUNT_ID);
        ERROR_MEASURES.add(HBA_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(HBA_UNDER_SIZED_FRAMES_ID);
        ERROR_MEASURES.add(HBA_OVER_SIZED_FRAMES_ID);
        ERROR_MEASURES.add(HBA_PRIMITIVE_SEQUENCE_PROTOCOL_ERRORS_ID);
        ERROR_MEASURES.add(HBA_DROPED_FRAMES_ID);
        ERROR_MEASURES.add(HBA_BAD_EOF_FRAMES_ID);
        ERROR_MEASURES.add(HBA_INVALID_ORDERED_SETS_ID);
        ERROR_MEASURES.add(HBA_NON_FRAME_CODING_ERRORS_ID);
          
        //CNA.
        ERROR_MEASURES.add(CNA_RECEIVED_PAUSE_FRAMES_ID);
        // CNA pause-frame and frame-error counters 288 to 296 join the error set.
        ERROR_MEASURES.add(CNA_TRANSMITTED_PAUSE_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_FCOE_PAUSE_FRAMES_ID);
        ERROR_MEASURES.add(CNA_TRANSMITTED_FCOE_PAUSE_FRAMES_ID);
        ERROR_MEASURES.add(CNA_TRANSMITTED_FCS_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_FCS_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_ALIGNMENT_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_LENGTH_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_CODE_ERROR_FRAMES_ID);
        
        // For FCIP Tunnels
        ERROR_MEASURES.add(FCIP_DROPPED_PACKETS_MEASURE_ID);
        // FCIP tunnel retransmit counters count as errors here; the circuit-level counterparts go
        // to FCIP_CIRCUIT_ERRORS below instead.
        ERROR_MEASURES.add(FCIP_LINK_RETRANSMIT_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_TIMEOUT_RETRANSMIT_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_FAST_RETRANSMIT_MEASURE_ID);
        // Measures which have mix range of values between 0  & Infinity.
        ERROR_MEASURES.add(FCIP_DUP_ACK_RECEIVED_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_WINDOW_SIZE_RTT_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_TCP_OUTOF_ORDER_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_SLOW_START_STATUS_MEASURE_ID);

        // 989 and 366 are added last; HashSet keeps no order, so where they are added has no
        // effect on lookups.
        ERROR_MEASURES.add(ACL_ACCNT_INFO_MEASURE_ID);
        ERROR_MEASURES.add(FC_ENCODE_ERROR_OUT_ID);
        
        // For FCIP Tunnel - Circuits
        FCIP_CIRCUIT_ERRORS.add(FCIP_CIRCUIT_DUP_ACK_RECEIVED_MEASURE_ID);
        // Only three circuit ids, 707 to 709, are circuit errors.
        FCIP_CIRCUIT_ERRORS.add(FCIP_CIRCUIT_SLOW_START_STATUS_MEASURE_ID);
        FCIP_CIRCUIT_ERRORS.add(FCIP_CIRCUIT_OUTOF_ORDER_MEASURE_ID);

        // SAN port util measures
        SAN_PORT_UTIL_MEASURES.add(FC_PORT_RX_UTILIZATION_MEASURE_ID);
        // This set is what isSanUtilMeasures, and through it isUtilMeasure, reads; FC 186/187, TE
        // 193/194 and GE 201/202 go in first.
        SAN_PORT_UTIL_MEASURES.add(FC_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(TE_PORT_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(TE_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(GE_PORT_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(GE_PORT_TX_UTILIZATION_MEASURE_ID);

        //host
        SAN_PORT_UTIL_MEASURES.add(HBA_PORT_RX_UTILIZATION_ID);
        // HBA utilization 267/268 and, below, CNA 284/285 count as SAN utilization too.
        SAN_PORT_UTIL_MEASURES.add(HBA_PORT_TX_UTILIZATION_ID);
        //CNA
        SAN_PORT_UTIL_MEASURES.add(CNA_PORT_RX_UTILIZATION_ID);
        SAN_PORT_UTIL_MEASURES.add(CNA_PORT_TX_UTILIZATION_ID);

        // For FCIP Tunnels
        SAN_PORT_UTIL_MEASURES.add(FCIP_PORT_RX_UTILIZATION_MEASURE_ID);
        // FCIP tunnel utilization 197/198.
        SAN_PORT_UTIL_MEASURES.add(FCIP_PORT_TX_UTILIZATION_MEASURE_ID);

        // For FCIP Tunnel - Circuits
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_PORT_RX_UTILIZATION_MEASURE_ID);
        // Circuit port and IPEX utilization ids; the FC component pair follows.
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_IPEX_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_IPEX_TX_UTILIZATION_MEASURE_ID);
        // All FC components for FCIP Tunnel - Circuit
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_FC_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_FC_TX_UTILIZATION_MEASURE_ID);

        // Utilization measures that are neither SAN nor IP: CPU 1, memory 2 and custom CPU 302, so
        // isUtilMeasure(302) is true.
        OTHER_UTIL_MEASURES.add(FOS_CPU_UTIL_MEASURE_ID);
        OTHER_UTIL_MEASURES.add(FOS_MEM_UTIL_MEASURE_ID);
        OTHER_UTIL_MEASURES.add(CUSTOM_CPU_UTILIZATION_MEASURE_ID);
        
        //Newly added FOS measures
        NEWLY_ADDED_FOS_MEASURES.add(FC_C3_DISCRD_RX_TO_MEASURE_ID);
        // Read by isNewlyAddedFOSMeasure, so for example 240 and 211 return true while 77 returns
        // false.
        NEWLY_ADDED_FOS_MEASURES.add(FC_C3_DISCRD_TX_TO_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(FC_C3_DISCRD_UNREACH_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(FC_C3_DISCRD_OTHER_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(FC_PCS_ERROR_MEASURE_ID);
        
        NEWLY_ADDED_FOS_MEASURES.add(SFP_TEMPERATURE_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(SFP_VOLTAGE_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(SFP_CURRENT_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(SFP_RX_POWER_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(SFP_TX_POWER_MEASURE_ID);
        
        NEWLY_ADDED_FOS_MEASURES.add(FC_FEC_CORRECTED_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(FC_FEC_UNCORRECTED_MEASURE_ID);
        NEWLY_ADDED_FOS_MEASURES.add(FC_ENCODE_ERROR_OUT_ID);
        
        // Flow Vision *Network Patroller Sub Flow measures
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_TXFCNT_ID, 1);
        // Values 1 to 25 give each NP id a position; isNetworkPatrollerMeasure reads only the
        // keys, so it is true for these 25 ids, for example 316.
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_RXFCNT_ID, 2);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_TXFRT_ID, 3);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_RXFRT_ID, 4);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_TXWDCNT_ID, 5);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_RXWDCNT_ID, 6);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_TXTH_ID, 7);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_FRAME_RXTH_ID, 8);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_RDCNT_ID, 9);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_WCNT_ID, 10);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_RDRT_ID, 11);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_WRRT_ID, 12);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_RDDATA_ID, 13);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_WRDATA_ID, 14);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_RDR_ID, 15);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_SCSI_WDR_ID, 16);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_GENERATOR_TXCOUNT_ID, 17);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_GENERATOR_RXCOUNT_ID, 18);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_MIRROR_FRAMECOUNT_ID, 19);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_MIRROR_TXFRAMES_ID, 20);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_MIRROR_RXFRAMES_ID, 21);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_AVE_TXFRAME_SIZE_ID, 22);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_AVE_RXFRAME_SIZE_ID, 23);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_GENERATOR_COMPLETE_RUNS_ID, 24);
        NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.put(NP_GENERATOR_PERCENTAGE_COMPLETION_RUNS_ID, 25);
        
        //All frame related measures  
        FRAMES_MEASUREID_LIST.add(NP_SCSI_RDCNT_ID);
        // Ten frame-count and frame-rate ids; word counts, throughput, data and mirror ids are
        // left out.
        FRAMES_MEASUREID_LIST.add(NP_SCSI_WCNT_ID);
        FRAMES_MEASUREID_LIST.add(NP_SCSI_RDRT_ID);
        FRAMES_MEASUREID_LIST.add(NP_SCSI_WRRT_ID);
        FRAMES_MEASUREID_LIST.add(NP_FRAME_TXFCNT_ID);
        FRAMES_MEASUREID_LIST.add(NP_FRAME_RXFCNT_ID);
        FRAMES_MEASUREID_LIST.add(NP_FRAME_TXFRT_ID);
        FRAMES_MEASUREID_LIST.add(NP_FRAME_RXFRT_ID);
        FRAMES_MEASUREID_LIST.add(NP_GENERATOR_TXCOUNT_ID);
        FRAMES_MEASUREID_LIST.add(NP_GENERATOR_RXCOUNT_ID);

         // These five ids match the five branches of getRelatedMeasureIds one for one, so
         // isAdditionalMeasureId is true exactly when that method returns a non-empty list.
         RELATED_MEASURE_SUPPORTED.add(FC_CRC_ERROR_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_SYNC_LOSS_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_C3_DISCRD_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_C3_DISCRD_RX_TO_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_PCS_ERROR_MEASURE_ID);   
        //added measure for latency monitor
         READ_WRITE_MEASURE_SUPPORTED.add(FC_CRC_ERROR_MEASURE_ID);
        // The same five plus Tx link reset 83, Rx link reset 82 and link failures 88.
        READ_WRITE_MEASURE_SUPPORTED.add(FC_SYNC_LOSS_MEASURE_ID);
        READ_WRITE_MEASURE_SUPPORTED.add(FC_C3_DISCRD_MEASURE_ID);
        READ_WRITE_MEASURE_SUPPORTED.add(FC_C3_DISCRD_RX_TO_MEASURE_ID);
        READ_WRITE_MEASURE_SUPPORTED.add(FC_PCS_ERROR_MEASURE_ID);
        READ_WRITE_MEASURE_SUPPORTED.add(FC_TX_LINK_RESET_MEASURE_ID);
        READ_WRITE_MEASURE_SUPPORTED.add(FC_RX_LINK_RESET_MEASURE_ID);
        READ_WRITE_MEASURE_SUPPORTED.add(FC_LINK_FAILURES_MEASURE_ID);
        //Unsupported measures or products from snmp AG
        AG_UNSUPPORTED_PRODUCT_MEASURE.add(FOS_CPU_UTIL_MEASURE_ID);
        // CPU 1 and memory 2 are the two ids isUnsupportedAGMeasure reports as unsupported.
        AG_UNSUPPORTED_PRODUCT_MEASURE.add(FOS_MEM_UTIL_MEASURE_ID);
         
        // Seventeen label-to-id entries; this insertion order is the scan order of
        // getHostMeasureDisplayName's first loop.
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(RX_UTIL_DISPLAY_NAME, HBA_PORT_RX_UTILIZATION_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(TX_UTIL_DISPLAY_NAME, HBA_PORT_TX_UTILIZATION_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(RX_MBPS_DISPLAY_NAME, HBA_PORT_RX_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(TX_MBPS_DISPLAY_NAME, HBA_PORT_TX_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(CRC_ERRORS_DISPLAY_NAME, HBA_CRC_ERROR_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(SINGAL_LOSSES_DISPLAY_NAME, HBA_SIGNAL_LOSS_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(SYNC_LOSSES_DISPLAY_NAME, HBA_SYNC_LOSS_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(LINK_FAILURE_DISPLAY_NAME, HBA_LINK_FAILURES_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(NOS_COUNT_DISPLAY_NAME, HBA_NOS_COUNT_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(ERROR_FRAMES_DISPLAY_NAME, HBA_ERROR_FRAMES_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(INVALID_ORDERED_SETS_DISPLAY_NAME, HBA_INVALID_ORDERED_SETS_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(PRIMITIVE_SEQ_ERRORS_DISPLAY_NAME, HBA_PRIMITIVE_SEQUENCE_PROTOCOL_ERRORS_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(UNDER_SIZED_FRAME_DISPLAY_NAME, HBA_UNDER_SIZED_FRAMES_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(OVER_SIZED_FRAMES_DISPLAY_NAME, HBA_OVER_SIZED_FRAMES_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(BAD_EOF_FRAMES_DISPLAY_NAME, HBA_BAD_EOF_FRAMES_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(DROPPED_FRAMES_DISPLAY_NAME, HBA_DROPED_FRAMES_ID);
        HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(NON_FRAME_CODING_ERR_DISPLAY_NAME, HBA_NON_FRAME_CODING_ERRORS_ID);
        
        // Build the map for Emulex HBA Counters
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(RX_UTIL_DISPLAY_NAME, HBA_PORT_RX_UTILIZATION_ID);
        // Twelve entries, in the same label order as the HBA map's first twelve.
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(TX_UTIL_DISPLAY_NAME, HBA_PORT_TX_UTILIZATION_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(RX_MBPS_DISPLAY_NAME, HBA_PORT_RX_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(TX_MBPS_DISPLAY_NAME, HBA_PORT_TX_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(CRC_ERRORS_DISPLAY_NAME, HBA_CRC_ERROR_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(SINGAL_LOSSES_DISPLAY_NAME, HBA_SIGNAL_LOSS_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(SYNC_LOSSES_DISPLAY_NAME, HBA_SYNC_LOSS_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(LINK_FAILURE_DISPLAY_NAME, HBA_LINK_FAILURES_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(NOS_COUNT_DISPLAY_NAME, HBA_NOS_COUNT_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(ERROR_FRAMES_DISPLAY_NAME, HBA_ERROR_FRAMES_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(INVALID_ORDERED_SETS_DISPLAY_NAME, HBA_INVALID_ORDERED_SETS_ID);
        EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.put(PRIMITIVE_SEQ_ERRORS_DISPLAY_NAME, HBA_PRIMITIVE_SEQUENCE_PROTOCOL_ERRORS_ID);
                
        // Build the Map for CNA Counters
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RX_UTIL_DISPLAY_NAME, CNA_PORT_RX_UTILIZATION_ID);
        // Thirteen CNA entries: four throughput and utilization labels, then the nine CNA
        // counters.
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(TX_UTIL_DISPLAY_NAME, CNA_PORT_TX_UTILIZATION_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RX_MBPS_DISPLAY_NAME, CNA_PORT_RX_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(TX_MBPS_DISPLAY_NAME, CNA_PORT_TX_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RECEIVED_PAUSE_FRAMES_DISPLAY_NAME, CNA_RECEIVED_PAUSE_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(TRANS_FRAMES_DISPLAY_NAME, CNA_TRANSMITTED_PAUSE_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RECEIVED_FCOE_FRAMES_DISPLAY_NAME, CNA_RECEIVED_FCOE_PAUSE_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(TRANS_FCOE_FRAMES_DISPLAY_NAME, CNA_TRANSMITTED_FCOE_PAUSE_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(TRAN_FCS_ERROR_FRAMES_DISPLAY_NAME, CNA_TRANSMITTED_FCS_ERROR_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RECEIVED_FCS_ERROR_DISPLAY_NAME, CNA_RECEIVED_FCS_ERROR_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RECEIVED_ALIGNMENT_ERROR_DISPLAY_NAME, CNA_RECEIVED_ALIGNMENT_ERROR_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RECEIVED_LENGTH_ERROR_DISPLAY_NAME, CNA_RECEIVED_LENGTH_ERROR_FRAMES_ID);
        CNA_MEASURE_DISPLAY_NAME_ID_MAP.put(RECEIVED_CODE_ERROR_DISPLAY_NAME, CNA_RECEIVED_CODE_ERROR_FRAMES_ID);
       

        // Measures supported by CIM based discovery
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(RX_UTIL_DISPLAY_NAME);
        // Twelve labels in three groups: throughput and utilization, signal-level errors, then
        // link and frame errors.
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(TX_UTIL_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(RX_MBPS_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(TX_MBPS_DISPLAY_NAME);
        
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(CRC_ERRORS_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(SINGAL_LOSSES_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(SYNC_LOSSES_DISPLAY_NAME);
        
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(LINK_FAILURE_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(NOS_COUNT_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(ERROR_FRAMES_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(INVALID_ORDERED_SETS_DISPLAY_NAME);
        HBA_CIM_BASED_DISCOVERY_MEASURE_LIST.add(PRIMITIVE_SEQ_ERRORS_DISPLAY_NAME);
        
        // The WMI list receives the same twelve labels in the same order as the CIM list.
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(RX_UTIL_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(TX_UTIL_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(RX_MBPS_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(TX_MBPS_DISPLAY_NAME);
        
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(CRC_ERRORS_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(SINGAL_LOSSES_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(SYNC_LOSSES_DISPLAY_NAME);
        
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(LINK_FAILURE_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(NOS_COUNT_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(ERROR_FRAMES_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(INVALID_ORDERED_SETS_DISPLAY_NAME);
        HBA_WMI_BASED_DISCOVERY_MEASURE_LIST.add(PRIMITIVE_SEQ_ERRORS_DISPLAY_NAME);
        
        //built system collector id map
        SYSTEM_COLLECTOR_MAPPING = new HashMap<>();
        
        // SYSTEM_COLLECTOR_MAPPING is a blank final, so this block must assign it exactly once,
        // which the line above does before any put. Two-collector values use Arrays.asList (fixed
        // size) and one-collector values Collections.singletonList (immutable);
        // getSystemCollectorId(1) returns [6, 15] in that order.
        SYSTEM_COLLECTOR_MAPPING.put(FOS_CPU_UTIL_MEASURE_ID, Arrays.asList(NOS_CPU_MEM_COLLECTOR_ID, ALL_SAN_PRODUCT_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FOS_MEM_UTIL_MEASURE_ID, Arrays.asList(NOS_CPU_MEM_COLLECTOR_ID, ALL_SAN_PRODUCT_COLLECTOR_ID));
        // Custom CPU 302 is gathered only by collector 5.
        SYSTEM_COLLECTOR_MAPPING.put(CUSTOM_CPU_UTILIZATION_MEASURE_ID, Collections.singletonList(FINI_CPU_MEM_COLLECTORID));
        SYSTEM_COLLECTOR_MAPPING.put(SYS_UP_TIME_MEASURE_ID, Arrays.asList(SYS_UP_TIME_COLLECTOR_ID, ALL_SAN_PRODUCT_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(PORTS_NOT_IN_USE, Arrays.asList(PORT_NOT_IN_USE_COLLECTOR_ID, ALL_SAN_PRODUCT_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(PING_RESPONSE_TIME_MEASURE_ID, Arrays.asList(PING_STATS_COLLECTOR_ID, ALL_SAN_PRODUCT_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(PING_PACKET_LOSS_PERCENTAGE_MEASURE_ID, Arrays.asList(PING_STATS_COLLECTOR_ID, ALL_SAN_PRODUCT_COLLECTOR_ID));
        
        //FCPort
        SYSTEM_COLLECTOR_MAPPING.put(FC_PORT_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        // FC port measures go to collector 11; getMeasureIdListForCollectorId(11) finds these by
        // checking each value list for that collector.
        SYSTEM_COLLECTOR_MAPPING.put(FC_PORT_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_PORT_RX_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_PORT_TX_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_CRC_ERROR_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_SIGNAL_LOSS_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_SYNC_LOSS_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_LINK_FAILURES_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_SEG_PROTOCOL_ERROR_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_INVALID_TRANSMISSIONS_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_RX_LINK_RESET_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_TX_LINK_RESET_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_C3_DISCRD_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_C3_DISCRD_RX_TO_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_C3_DISCRD_TX_TO_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_C3_DISCRD_UNREACH_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_C3_DISCRD_OTHER_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_FEC_CORRECTED_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_FEC_UNCORRECTED_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        
        SYSTEM_COLLECTOR_MAPPING.put(FC_INVALID_ORDERED_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_BB_CREDIT_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_TRUNCATED_FRAMES_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_PCS_ERROR_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FC_ENCODE_ERROR_OUT_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        
        //SFP
        SYSTEM_COLLECTOR_MAPPING.put(SFP_CURRENT_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        // The SFP ids also map to collector 11, so they appear in
        // getMeasureIdListForCollectorId(11) as well.
        SYSTEM_COLLECTOR_MAPPING.put(SFP_RX_POWER_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_TX_POWER_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_TEMPERATURE_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_VOLTAGE_MEASURE_ID, Collections.singletonList(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID));
        
        //NS SFP
        
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NI_TX_CURRENT_MEASURE_ID, Collections.singletonList(NI_SFP_OPTICS_COLLECTOR_ID));
        // The SFP_NI ids map to collector 19.
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NI_TEMPERATURE_MEASURE_ID, Collections.singletonList(NI_SFP_OPTICS_COLLECTOR_ID));
        
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NI_TX_POWER_MEASURE_ID, Collections.singletonList(NI_SFP_OPTICS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NI_RX_POWER_MEASURE_ID, Collections.singletonList(NI_SFP_OPTICS_COLLECTOR_ID));
        //TE
        SYSTEM_COLLECTOR_MAPPING.put(TE_PORT_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_PORT_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        // TE throughput is the only pair with two port collectors: getSystemCollectorId(195)
        // returns [12, 4].
        SYSTEM_COLLECTOR_MAPPING.put(TE_PORT_TX_MEASURE_ID, Arrays.asList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID, IP_PORT_THROUGHPUT_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_PORT_RX_MEASURE_ID, Arrays.asList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID, IP_PORT_THROUGHPUT_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_RECEIVE_EOF_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_CRC_ERRORS_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_UNDERFLOW_ERRORS_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_OVERFLOW_ERRORS_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_ALIGNMENT_ERRORS_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_RUNT_ERRORS_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(TE_TOO_LONG_ERRORS_MEASURE_ID, Collections.singletonList(ALL_SAN_TE_PORT_STATS_COLLECTOR_ID));
        //FCIP
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_PORT_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        // Every FCIP tunnel id here maps to collector 13.
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_PORT_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_PORT_TX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_PORT_RX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_COMPRESSION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_LATENCY_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_DROPPED_PACKETS_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_LINK_RETRANSMIT_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_TIMEOUT_RETRANSMIT_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_FAST_RETRANSMIT_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_DUP_ACK_RECEIVED_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_WINDOW_SIZE_RTT_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_TCP_OUTOF_ORDER_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_SLOW_START_STATUS_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_UNCOMPRESSED_BYTES_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_REAL_TIME_COMPRESSION_RATIO_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID));
        
        //FCIP Circuit
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_PORT_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        // The circuit ids map to collector 29.
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_PORT_RX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_PORT_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_PORT_TX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_FC_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_FC_RX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_FC_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_FC_TX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_IPEX_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_IPEX_RX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_IPEX_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_IPEX_TX_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_JITTER_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_RTT_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_OUTOF_ORDER_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_SLOW_START_STATUS_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(FCIP_CIRCUIT_DUP_ACK_RECEIVED_MEASURE_ID, Collections.singletonList(ALL_SAN_FCIP_CIRCUIT_STATS_COLLECTOR_ID));
        
        //EE Monitor
        SYSTEM_COLLECTOR_MAPPING.put(EEMONITOR_CRC_ERR, Collections.singletonList(ALL_SAN_EE_MONITOR_COLLECTOR_ID));
        // EE monitor ids map to collector 16.
        SYSTEM_COLLECTOR_MAPPING.put(EEMONITOR_PORT_RX, Collections.singletonList(ALL_SAN_EE_MONITOR_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(EEMONITOR_PORT_TX, Collections.singletonList(ALL_SAN_EE_MONITOR_COLLECTOR_ID));
        //Flow Vision Network Patroller SubFlow measures
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_TXFCNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        // All 25 NP ids map to collector 21, the one isFlowVisionCollector accepts.
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_RXFCNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_TXFRT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_RXFRT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_TXWDCNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_RXWDCNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_TXTH_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_FRAME_RXTH_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_AVE_TXFRAME_SIZE_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_AVE_RXFRAME_SIZE_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_RDCNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_WCNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_RDRT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_WRRT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_RDDATA_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_WRDATA_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_RDR_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_SCSI_WDR_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_GENERATOR_TXCOUNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_GENERATOR_RXCOUNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_GENERATOR_COMPLETE_RUNS_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_GENERATOR_PERCENTAGE_COMPLETION_RUNS_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_MIRROR_FRAMECOUNT_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_MIRROR_TXFRAMES_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(NP_MIRROR_RXFRAMES_ID, Collections.singletonList(NETWORK_PATROLLER_SUB_FLOW_COLLECTOR_ID));
        
        //Gige
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
        // GE ids map to collector 22.
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_RX_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_TX_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
        //NI/NS Port Optics 
        //Optics
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NOS_ETH_TEMPERATURE_MEASURE_ID, Collections.singletonList(NOS_ETHERNET_PORT_OPTICS_COLLECTOR_ID));
        // NOS Ethernet optics map to collector 24.
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NOS_ETH_TX_POWER_MEASURE_ID, Collections.singletonList(NOS_ETHERNET_PORT_OPTICS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NOS_ETH_RX_POWER_MEASURE_ID, Collections.singletonList(NOS_ETHERNET_PORT_OPTICS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NOS_ETH_TX_CURRENT_MEASURE_ID, Collections.singletonList(NOS_ETHERNET_PORT_OPTICS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NOS_ETH_WAVELENGTH_MEASURE_ID, Collections.singletonList(NOS_ETHERNET_PORT_OPTICS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NOS_ETH_VOLTAGE_MEASURE_ID, Collections.singletonList(NOS_ETHERNET_PORT_OPTICS_COLLECTOR_ID));
        // Lane Port Optics
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NI_LANE_TX_CURRENT_MEASURE_ID, Collections.singletonList(NI_LANE_PORT_OPTICS_COLLECTOR_ID));
        // Lane optics map to collector 25.
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NI_LANE_TX_POWER_MEASURE_ID, Collections.singletonList(NI_LANE_PORT_OPTICS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(SFP_NI_LANE_RX_POWER_MEASURE_ID, Collections.singletonList(NI_LANE_PORT_OPTICS_COLLECTOR_ID));
        
        //Gige
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_RX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_TX_UTILIZATION_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_RX_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
        SYSTEM_COLLECTOR_MAPPING.put(GE_PORT_TX_MEASURE_ID, Collections.singletonList(ALL_GIGE_PORT_STATS_COLLECTOR_ID));
    }

    static {
        //NP Sub flow
        NP_MEASURE_MAP = new HashMap<>();
        // This second block runs after the first, in textual order; each of the 25 NP ids gets an
        // upper-case token.
        NP_MEASURE_MAP.put(NP_MIRROR_RXFRAMES_ID, "MIRROR_RXFRAMES");
        NP_MEASURE_MAP.put(NP_MIRROR_TXFRAMES_ID, "MIRROR_TXFRAMES");
        NP_MEASURE_MAP.put(NP_MIRROR_FRAMECOUNT_ID, "MIRROR_FRAMECOUNT");
        NP_MEASURE_MAP.put(NP_GENERATOR_RXCOUNT_ID, "GENERATOR_RXCOUNT");
        NP_MEASURE_MAP.put(NP_GENERATOR_TXCOUNT_ID, "GENERATOR_TXCOUNT");
        NP_MEASURE_MAP.put(NP_GENERATOR_COMPLETE_RUNS_ID, "GENERATOR_NO_OF_COMPLETE_RUNS");
        NP_MEASURE_MAP.put(NP_GENERATOR_PERCENTAGE_COMPLETION_RUNS_ID, "GENERATOR_COMPLETION_OF_CURRENT_RUN");
        NP_MEASURE_MAP.put(NP_SCSI_WDR_ID, "SCSI_WDR");
        NP_MEASURE_MAP.put(NP_SCSI_RDR_ID, "SCSI_RDR");
        NP_MEASURE_MAP.put(NP_SCSI_WRDATA_ID, "SCSI_WRDATA");
        NP_MEASURE_MAP.put(NP_SCSI_RDDATA_ID, "SCSI_RDDATA");
        NP_MEASURE_MAP.put(NP_SCSI_WRRT_ID, "SCSI_WRRT");
        NP_MEASURE_MAP.put(NP_SCSI_RDRT_ID, "SCSI_RDRT");
        NP_MEASURE_MAP.put(NP_SCSI_WCNT_ID, "SCSI_WCNT");
        NP_MEASURE_MAP.put(NP_SCSI_RDCNT_ID, "SCSI_RDCNT");
        NP_MEASURE_MAP.put(NP_FRAME_RXTH_ID, "FRAME_RXTH");
        NP_MEASURE_MAP.put(NP_FRAME_TXTH_ID, "FRAME_TXTH");
        NP_MEASURE_MAP.put(NP_FRAME_RXWDCNT_ID, "FRAME_RXWDCNT");
        NP_MEASURE_MAP.put(NP_FRAME_TXWDCNT_ID, "FRAME_TXWDCNT");
        NP_MEASURE_MAP.put(NP_FRAME_RXFRT_ID, "FRAME_RXFRT");
        NP_MEASURE_MAP.put(NP_FRAME_TXFRT_ID, "FRAME_TXFRT");
        NP_MEASURE_MAP.put(NP_FRAME_RXFCNT_ID, "FRAME_RXFCNT");
        NP_MEASURE_MAP.put(NP_FRAME_TXFCNT_ID, "FRAME_TXFCNT");
        NP_MEASURE_MAP.put(NP_AVE_TXFRAME_SIZE_ID, "AVE_TXFRAME_SIZE");
        NP_MEASURE_MAP.put(NP_AVE_RXFRAME_SIZE_ID, "AVE_RXFRAME_SIZE");

        // Port table subtype to port type display name
        PortTypeMap = new HashMap<>();
        // Keys are subtype strings; both ETHERNET_INTERFACE and GBIT_ETHERNET_INTERFACE resolve to
        // "Ethernet Interface".
        PortTypeMap.put("INTERFACE", INTERFACE);
        PortTypeMap.put("LOOPBACK_INTERFACE", LOOP_BACK_INTERFACE);
        PortTypeMap.put("PHYSICAL_INTERFACE", PHYSICAL_INTERFACE);
        PortTypeMap.put("ATM_INTERFACE", ATM_INTERFACE);
        PortTypeMap.put("ETHERNET_INTERFACE", ETHERNET_INTERFACE);
        PortTypeMap.put("GBIT_ETHERNET_INTERFACE", ETHERNET_INTERFACE);
        PortTypeMap.put("POS_INTERFACE", POS_INTERFACE);
        PortTypeMap.put("RADIO_INTERFACE", RADIO_INTERFACE);
        PortTypeMap.put("TRUNK_GROUP_INTERFACE", TRUNK_GROUP_INTERFACE);
        PortTypeMap.put("VIRTUAL_CIRCUIT_INTERFACE", VIRTUAL_CIRCUIT_INTERFACE);
        PortTypeMap.put("VIRTUAL_INTERFACE", VIRTUAL_INTERFACE);
    }

    /**
     * Returns the system collector ids for the given measure id, or an empty list if none are mapped.
     * @param measureId
     * @return
     */
    public static List<Integer> getSystemCollectorId(int measureId) {
        // A plain map lookup: any unmapped id, including every HBA and CNA id, gives null here.
        List<Integer> collectorIds = SYSTEM_COLLECTOR_MAPPING.get(measureId);
        // Null becomes an immutable empty list, so callers can loop without a null check. Mapped
        // lists are the stored objects, so callers must not change them: add throws
        // UnsupportedOperationException on both list kinds, and set on an Arrays.asList value
        // would alter the shared mapping.
        return collectorIds == null ? Collections.emptyList() : collectorIds;
    }

    public static boolean isSanUtilMeasures(int measureId) {

        // For example 186 returns true and its throughput partner 189 returns false.
        return (SAN_PORT_UTIL_MEASURES.contains(measureId));

    }
    
    public static boolean isIPUtilMeasure(int measureId) {

        return (IP_PORT_UTIL_MEASURES.contains(measureId));

    }

    public static boolean isUtilMeasure(int measureId) {

        // Checks the SAN set, then the IP set, then OTHER_UTIL_MEASURES, stopping at the first
        // hit; 302 reaches the third check.
        return (isSanUtilMeasures(measureId) || isIPUtilMeasure(measureId) || OTHER_UTIL_MEASURES.contains(measureId));

    }
    
    /**
     * For example 214 passes through the explicit comparisons, while 312 and 355 return false
     * unless SFP_COUNTER_MEASURE_MAPPING holds them.
     */
    public static boolean isSFPMeasure(int measureId) {
        // Membership is decided by SFP_COUNTER_MEASURE_MAPPING's keys or the FOS SFP measure id
        // constants; this class never puts entries in that map.
        return (SFP_COUNTER_MEASURE_MAPPING.containsKey(measureId)
                || measureId == SFP_TEMPERATURE_MEASURE_ID || measureId == SFP_VOLTAGE_MEASURE_ID
                || measureId == SFP_CURRENT_MEASURE_ID || measureId == SFP_RX_POWER_MEASURE_ID
                || measureId == SFP_TX_POWER_MEASURE_ID);
    }

    public static boolean isErrorMeasure(int measureId) {
        // True for any id in ERROR_MEASURES, for example 89 or 210; false for 186, and false for
        // circuit errors such as 707, which the static block puts in their own set.
        return (ERROR_MEASURES.contains(measureId));
    }
    public static boolean isFCIPCircutiErrorMeasure(int measureId) {
        // True for 707, 708 and 709 as filled here; RTT 706 returns false.
        return (FCIP_CIRCUIT_ERRORS.contains(measureId));
    }

    public static boolean isNewlyAddedFOSMeasure(int measureId) {
        // For example 366 returns true, while the class 3 discard total 77 returns false.
        return (NEWLY_ADDED_FOS_MEASURES.contains(measureId));
    }

    public static boolean isNetworkPatrollerMeasure(int measureId) {
        // Only the keys of the NP mapping decide; the stored positions play no part.
        return (NETWORK_PATROLLER_COUNTER_MEASURE_MAPPING.containsKey(measureId));
    }
   
    /**
     * Accepts the six Rx/Tx utilization ids of FC ports (186, 187), TE ports (193, 194) and FCIP
     * tunnels (197, 198).
     */
    public static boolean isMarchingAntsTxOrRxMeasureId(int measureId) {

        boolean isValidMeasure = false;

        if (measureId == FC_PORT_TX_UTILIZATION_MEASURE_ID
                || measureId == FC_PORT_RX_UTILIZATION_MEASURE_ID
                || measureId == TE_PORT_TX_UTILIZATION_MEASURE_ID
                || measureId == TE_PORT_RX_UTILIZATION_MEASURE_ID
                || measureId == FCIP_PORT_TX_UTILIZATION_MEASURE_ID
                || measureId == FCIP_PORT_RX_UTILIZATION_MEASURE_ID) {
            isValidMeasure = true;
        }

        return isValidMeasure;
    }

    /**
     * Accepts collectors 11, 12 and 13, the ones SYSTEM_COLLECTOR_MAPPING gives those six
     * utilization measures.
     */
    public static boolean isMarchingAntsCollector(int collectorId) {

        boolean isSysCollector = false;

        if (collectorId == ALL_SAN_FC_PORT_STATS_COLLECTOR_ID
                || collectorId == ALL_SAN_TE_PORT_STATS_COLLECTOR_ID
                || collectorId == ALL_SAN_FCIP_TUNNEL_STATS_COLLECTOR_ID) {
            isSysCollector = true;
        }

        return isSysCollector;
    }

    /**
     * The Integer parameter is unboxed for the switch, so a null argument throws
     * NullPointerException. Each call returns a new ArrayList the caller may change, and collector
     * ids other than 11 and 15 give an empty list.
     */
    public static List<Integer> getMeasureIdListForCollectorId(Integer collectorId) {

        List<Integer> measureIds = new ArrayList<Integer>();
        switch (collectorId) {
            case ALL_SAN_FC_PORT_STATS_COLLECTOR_ID:
                // This list is built from FC_COUNTER_MEASURE_MAPPING's keys, and nothing in this
                // class fills that map, so the measure ids that SYSTEM_COLLECTOR_MAPPING assigns
                // to this collector are added as well.
                measureIds.addAll(FC_COUNTER_MEASURE_MAPPING.keySet());
                // SYSTEM_COLLECTOR_MAPPING is a HashMap, so the added ids come in its iteration
                // order, not sorted; contains compares the boxed collector id by equals.
                for (Map.Entry<Integer, List<Integer>> entry : SYSTEM_COLLECTOR_MAPPING.entrySet()) {
                    if (entry.getValue().contains(ALL_SAN_FC_PORT_STATS_COLLECTOR_ID)) {
                        measureIds.add(entry.getKey());
                    }
                }
                break;
            case ALL_SAN_PRODUCT_COLLECTOR_ID:
                // Collector 15 yields only [1, 2], not the other ids (190, 192, 205, 206) that
                // SYSTEM_COLLECTOR_MAPPING also assigns to 15.
                measureIds.add(FOS_CPU_UTIL_MEASURE_ID);
                measureIds.add(FOS_MEM_UTIL_MEASURE_ID);
                break;
            default:
                break;
        }
        
        return measureIds;
    }
    
    /**
     * Returns true if the 'measureId' is a lane port optics measure, otherwise false.
     * @param measureId
     * @return 
     */
    public static boolean isLanePortMeasure(int measureId) {
    // True for 361, 362 and 363 only.
    return (measureId == SFP_NI_LANE_TX_CURRENT_MEASURE_ID || measureId == SFP_NI_LANE_RX_POWER_MEASURE_ID
            || measureId == PerformanceMonitorConstants.SFP_NI_LANE_TX_POWER_MEASURE_ID);
    }

    /**
     * Both FEC cases share one assignment through switch fall-through; every other id keeps false.
     */
    public static boolean isFECMeasure(int measureId) {

        boolean isFECMeasure = false;

        switch (measureId) {
            case FC_FEC_CORRECTED_MEASURE_ID:
            case FC_FEC_UNCORRECTED_MEASURE_ID:
                isFECMeasure = true;
                break;
            default: break;
        }

        return isFECMeasure;
    }

    /**
     * Membership in RELATED_MEASURE_SUPPORTED, that is 89, 93, 77, 240 and 266.
     */
    public static boolean isAdditionalMeasureId(int measureId) {

        boolean isAdditionMeasure = false;
        if (RELATED_MEASURE_SUPPORTED.contains(measureId)) {
            isAdditionMeasure = true;
        }

        return isAdditionMeasure;
    }

    /**
     * A fixed table that builds a new list on each call: 240 gives [77], 77 gives [240, 242], 93
     * and 266 both give [89, 88, 90], 89 gives [88, 91, 90, 242, 266], and any other id gives an
     * empty list.
     */
    public static List<Integer> getRelatedMeasureIds(int measureId) {
        List<Integer> relatedMeasueIds = new ArrayList<>();
        if (FC_C3_DISCRD_RX_TO_MEASURE_ID == measureId) {
            relatedMeasueIds.add(FC_C3_DISCRD_MEASURE_ID);
        } else if (FC_C3_DISCRD_MEASURE_ID == measureId) {
            relatedMeasueIds.add(FC_C3_DISCRD_RX_TO_MEASURE_ID);
            relatedMeasueIds.add(FC_C3_DISCRD_TX_TO_MEASURE_ID);
        } else if (FC_SYNC_LOSS_MEASURE_ID == measureId) {
            relatedMeasueIds.add(FC_CRC_ERROR_MEASURE_ID);
            relatedMeasueIds.add(FC_LINK_FAILURES_MEASURE_ID);
            relatedMeasueIds.add(FC_INVALID_TRANSMISSIONS_MEASURE_ID);
        } else if (FC_PCS_ERROR_MEASURE_ID == measureId) {
            relatedMeasueIds.add(FC_CRC_ERROR_MEASURE_ID);
            relatedMeasueIds.add(FC_LINK_FAILURES_MEASURE_ID);
            relatedMeasueIds.add(FC_INVALID_TRANSMISSIONS_MEASURE_ID);
        } else if (FC_CRC_ERROR_MEASURE_ID == measureId) {
            relatedMeasueIds.add(FC_LINK_FAILURES_MEASURE_ID);
            relatedMeasueIds.add(FC_SEG_PROTOCOL_ERROR_MEASURE_ID);
            relatedMeasueIds.add(FC_INVALID_TRANSMISSIONS_MEASURE_ID);
            relatedMeasueIds.add(FC_C3_DISCRD_TX_TO_MEASURE_ID);
            relatedMeasueIds.add(FC_PCS_ERROR_MEASURE_ID);
        }

        return relatedMeasueIds;
    }

    /**
     * Method to get display name for host measure and measure id
     * @param measureId
     * @return 
     */
    public static String getHostMeasureDisplayName(int measureId) {
        // Scans the HBA map, then the CNA map, then the third map, returning the first label whose
        // id equals measureId; comparing an Integer with an int unboxes, so values compare
        // numerically. Example: 267 returns "Rx% Utilization", 288 returns "Received Pause
        // Frames", 186 returns null.
        Set<String> keySet = HBA_MEASURE_DISPLAY_NAME_ID_MAP.keySet();
        for (String measure : keySet) {
            Integer id = HBA_MEASURE_DISPLAY_NAME_ID_MAP.get(measure);
            if (id == measureId) {
                return measure;
            }
        }
        // Reached only when no HBA entry matched; CNA ids 284 to 296 are found here.
        keySet = CNA_MEASURE_DISPLAY_NAME_ID_MAP.keySet();
        for (String measure : keySet) {
            Integer id = CNA_MEASURE_DISPLAY_NAME_ID_MAP.get(measure);
            if (id == measureId) {
                return measure;
            }
        }
        // Third and last scan before giving up.
        keySet = EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.keySet();
        for (String measure : keySet) {
            Integer id = EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP.get(measure);
            if (id == measureId) {
                return measure;
            }
        }
        // No map holds the id, so callers get null rather than a label.
        return null;
    }
    
    // unsupported AG measures
    public static boolean isUnsupportedAGMeasure(int measureId) {
        // List.contains boxes the int and compares by equals; true for 1 and 2.
        boolean isUnsupportedAGMeasure = false;
        isUnsupportedAGMeasure = AG_UNSUPPORTED_PRODUCT_MEASURE.contains(measureId);
        return isUnsupportedAGMeasure;
    }
    /**
     * True for the eight ids in READ_WRITE_MEASURE_SUPPORTED, for example 82; false for 91, which
     * is an FC error but not in that set.
     */
    public static boolean isReadWriteLatencySupportedMeasure(int measureId) {
        boolean isAdditionMeasure = false;
        if (READ_WRITE_MEASURE_SUPPORTED.contains(measureId)) {
            isAdditionMeasure = true;
        }
        return isAdditionMeasure;
    }     
    
    /**
     * This method returns the avg measure id for the given max measure id.
     * @param maxMeasureId
     * @return
     * @throws IllegalArgumentException
     */
    public static Integer getAmpMaxAvgId(int maxMeasureId) throws IllegalArgumentException {
        // Starts at 0, so an id with no entry returns 0 rather than null.
        Integer avgMeasureId = 0;
        try {
            // containsKey first, then get, so a present key returns its stored average id.
            if (AMP_MAX_AVG_MAPPING.containsKey(maxMeasureId)) {
                avgMeasureId = AMP_MAX_AVG_MAPPING.get(maxMeasureId);
            }
        } catch (IllegalArgumentException ex) {
            LOG.error("No avg key matches the passed measure ID: {0}", maxMeasureId);
            throw ex;
        }
        
        return avgMeasureId;
    }
    
    /**
     * This method returns the avg drill measure id for the given max measure id.
     * @param maxMeasureId
     * @return
     * @throws IllegalArgumentException
     */
    public static Integer getAmpMaxAvgDrillId(int maxMeasureId) throws IllegalArgumentException {
        // The same lookup against AMP_MAX_AVG_DRILL_MAPPING, returning 0 for an unmapped id.
        Integer avgMeasureId = 0;
        try {
            if (AMP_MAX_AVG_DRILL_MAPPING.containsKey(maxMeasureId)) {
                avgMeasureId = AMP_MAX_AVG_DRILL_MAPPING.get(maxMeasureId);
            }
        } catch (IllegalArgumentException ex) {
            LOG.error("No avg key matches the passed measure ID: {0}", maxMeasureId);
            throw ex;
        }
        
        return avgMeasureId;
    }
    /**
     * Method to get Port Type
     *
     * @param tableSubtype
     * @return
     */
    public static String getPortType(String tableSubtype){
        String value = null;
        // HashMap.get accepts null and returns null here, since no null key is stored.
        value = PerformanceMonitorConstants.PortTypeMap.get(tableSubtype);
        // Unknown subtypes fall back to the input itself: "GBIT_ETHERNET_INTERFACE" returns
        // "Ethernet Interface", "FOO" returns "FOO", and null returns null.
        if(value == null){
            value = tableSubtype;
        }
        return value;
    }
}
