/*
 * Defines the integer ids of every performance-monitoring measure, plus the MIB object names,
 * expression names and display labels that go with them. When the class initializes, its static
 * block sorts the ids into shared sets: errors, related-measure support, SAN utilization, SAN
 * rate, Rx and Tx. The static is* predicates then answer by set membership. getRelatedMeasureIds
 * maps six FC error ids to their companion ids. The nested PerfMonMeasure enum ties each id to a
 * target type, label, unit, column name and aggregation, and offers linear-scan lookups by id,
 * target type and label. main prints those lookups for every target type.
 */
package com.obroren.dcm.perfmon.common;

import static com.obroren.dcm.dashboard.common.model.WidgetPreference.AggregationTypeEnum.AVG;
import static com.obroren.dcm.dashboard.common.model.WidgetPreference.AggregationTypeEnum.SUM;

import com.obroren.dcm.dashboard.common.model.WidgetPreference.AggregationTypeEnum;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Every member is static, so callers use the class only for its constants, sets and helper
 * methods. Because the sets are filled in the static block below, the first access to any member
 * triggers that block before the member is used.
 */
public class PerfmonMeasureConstants {

    private static final Logger LOG = LoggerFactory.getLogger(PerfmonMeasureConstants.class);

    /**
     * Measure ids are compile-time int constants, and their values are what the sets, the enum and
     * isFECMeasure compare against. Renumbering one silently changes which groups it belongs to.
     * The ids are not contiguous. They run roughly by device or port family, so neighbouring ids
     * need not be related.
     */
    public static final int FOS_CPU_UTIL_MEASURE_ID = 1;
    public static final int FOS_MEM_UTIL_MEASURE_ID = 2;
    public static final int FINI_CPU_UTIL_MEASURE_ID = 3;
    public static final int FINI_MEM_UTIL_MEASURE_ID = 4;
    /**
     * 190 and 191 are FOS ids like 1 and 2; the PerfMonMeasure constants SYSTEM_UP_TIME and
     * TEMPERATURE use them with the FOS_PRODUCT target type.
     */
    public static final int SYS_UP_TIME_MEASURE_ID = 190;
    public static final int FINI_TEMP_MEASURE_ID = 180;
    public static final int FOS_TEMP_MEASURE_ID = 191;
    public static final int NI_TEMP_MEASURE_ID = 337;
    public static final int PORTS_NOT_IN_USE = 192;

    /**
     * Most of the ping, CPU, memory and throughput ids from here down to the FC block are not
     * added to any set in the static block, so every is* predicate returns false for them.
     */
    public static final int PING_RESPONSE_TIME_MEASURE_ID = 205;
    public static final int PING_PACKET_LOSS_PERCENTAGE_MEASURE_ID = 206;
    public static final int FOS_FAN_SPEED_MEASURE_ID = 207;
    public static final int CUSTOM_CPU_UTILIZATION_MEASURE_ID = 302;
    public static final int ADX_MEMORY_UTILIZATION_MEASURE_ID = 367;
    public static final int ADX_TOTAL_MEMORY_MEASURE_ID = 368;
    public static final int ADX_PHYSICAL_MEMORY_MEASURE_ID = 369;
    public static final int IP_PORT_IN_UTIL_MEASURE_ID = 178;
    public static final int IP_PORT_OUT_UTIL_MEASURE_ID = 179;

    /**
     * The static block adds these four ids to ERROR_MEASURES, so isErrorMeasure returns true for
     * 13, 14, 19 and 20 even though the enum has no constant for them; getPerfMonMeasure(13), for
     * example, returns UNKNOWN.
     */
    public static final int IP_PORT_IN_ERROR_MEASURE_ID = 14;
    public static final int IP_PORT_OUT_ERROR_MEASURE_ID = 20;
    public static final int IP_PORT_IN_DISCARD_MEASURE_ID = 13;
    public static final int IP_PORT_OUT_DISCARD_MEASURE_ID = 19;

    public static final int IP_PORT_IN_THROUGHPUT_MEASURE_ID = 25;
    public static final int IP_PORT_OUT_THROUGHPUT_MEASURE_ID = 29;
    /**
     * These two values, 196 and 195, are the same ints as TE_PORT_RX_MEASURE_ID and
     * TE_PORT_TX_MEASURE_ID below. Any set check or enum lookup on them therefore behaves exactly
     * like the TE rate ids: isRxTxMeasure(195) is true and getPerfMonMeasure(195) returns
     * TE_PORT_TX_TRAFFIC.
     */
    public static final int IP_PORT_IN_THROUGHPUT_MB_MEASURE_ID = 196;
    public static final int IP_PORT_OUT_THROUGHPUT_MB_MEASURE_ID = 195;
    /**
     * Of the wireless port ids, 250, 251 and 254 to 257 are added to ERROR_MEASURES. The
     * good-octet ids 252 and 253 and the MB ids 260 and 261 are in no set.
     */
    public static final int WIRELESS_PORT_BAD_CRC_MEASURE_ID = 250;
    public static final int WIRELESS_PORT_DROP_EVENTS_MEASURE_ID = 251;
    public static final int WIRELESS_PORT_GOOD_OCTETS_RX_MEASURE_ID = 252;
    public static final int WIRELESS_PORT_GOOD_OCTETS_TX_MEASURE_ID = 253;
    public static final int WIRELESS_PORT_MAC_TRASMIT_ERR_MEASURE_ID = 254;
    public static final int WIRELESS_PORT_MAC_RECV_ERR_MEASURE_ID = 255;
    public static final int WIRELESS_PORT_TX_ERR_MEASURE_ID = 256;
    public static final int WIRELESS_PORT_BAD_PKTS_RECV_MEASURE_ID = 257;

    public static final int WIRELESS_PORT_RX_MB_MEASURE = 260;
    public static final int WIRELESS_PORT_TX_MB_MEASURE = 261;

    /**
     * Wireless CPU, memory and client-count ids, with ADX CPU at 303. No set or enum constant
     * refers to them in this class.
     */
    public static final int WIRELESS_MEM_UTIL_MEASURE_ID = 262;
    public static final int WIRELESS_CPU_UTIL_MEASURE_ID = 263;
    public static final int WIRELESS_AP_CLIENT_COUNT_MEASURE_ID = 264;
    public static final int WIRELESS_CLIENT_RADIO_NUM_MEASURE_ID = 265;
    public static final int ADX_CPU_UTIL_MEASURE_ID = 303;

    public static final int FC_PORT_TX_OBJECTS_MEASURE_ID = 53;
    public static final int FC_PORT_RX_OBJECTS_MEASURE_ID = 54;

    /**
     * Here the Tx ids sit numerically below their Rx partners (188 for Tx, 189 for Rx), so never
     * infer direction from the order of the values. Use RX_MEASURES and TX_MEASURES instead. The
     * two utilization ids go into SAN_PORT_UTIL_MEASURES. All four go into SAN_PORT_RX_TX_MEASURES
     * and the directional sets.
     */
    public static final int FC_PORT_RX_UTILIZATION_MEASURE_ID = 186;
    public static final int FC_PORT_TX_UTILIZATION_MEASURE_ID = 187;
    public static final int FC_PORT_RX_MEASURE_ID = 189;
    public static final int FC_PORT_TX_MEASURE_ID = 188;

    /**
     * Every FC error id from here through FC_BAD_EOF_MEASURE_ID is added to ERROR_MEASURES. Most
     * are added in the first run of the static block; FC_ENCODE_ERROR_OUT_ID (366) is added later,
     * next to the FCIP entries. The rx and tx link-reset ids 82 and 83 are also members of
     * RX_MEASURES and TX_MEASURES.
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
     * 89, 93, 77, 240, 242 and 266 are the six ids in RELATED_MEASURE_SUPPORTED, and each has a
     * branch in getRelatedMeasureIds.
     */
    public static final int FC_C3_DISCRD_MEASURE_ID = 77;
    public static final int FC_C3_DISCRD_RX_TO_MEASURE_ID = 240;
    public static final int FC_C3_DISCRD_TX_TO_MEASURE_ID = 242;
    public static final int FC_C3_DISCRD_UNREACH_MEASURE_ID = 241;
    public static final int FC_C3_DISCRD_OTHER_MEASURE_ID = 243;
    public static final int FC_PCS_ERROR_MEASURE_ID = 266;
    /**
     * 244 and 245 are the only ids for which isFECMeasure returns true. They are also ordinary
     * members of ERROR_MEASURES.
     */
    public static final int FC_FEC_CORRECTED_MEASURE_ID = 244;
    public static final int FC_FEC_UNCORRECTED_MEASURE_ID = 245;
    public static final int FC_INVALID_ORDERED_MEASURE_ID = 246;
    public static final int FC_BB_CREDIT_MEASURE_ID = 247;
    public static final int FC_TRUNCATED_FRAMES_MEASURE_ID = 248;
    public static final int FC_ENCODE_ERROR_OUT_ID = 366;
    public static final int FC_ENCODE_ERROR_IN_ID = 99;
    public static final int FC_TOO_LONG_ERRORS_MEASURE_ID = 95;
    public static final int FC_CRC_ERROR_BAD_EOF_MEASURE_ID = 216;
    public static final int FC_BAD_EOF_MEASURE_ID = 230;

    /**
     * The TE utilization ids 193 and 194 join SAN_PORT_UTIL_MEASURES, and the rate ids 195 and 196
     * join SAN_PORT_RX_TX_MEASURES; all four are in the Rx/Tx sets. The low ids 36 to 43 are the
     * TE counters that the static block places in ERROR_MEASURES.
     */
    public static final int TE_PORT_RX_UTILIZATION_MEASURE_ID = 193;
    public static final int TE_PORT_TX_UTILIZATION_MEASURE_ID = 194;
    public static final int TE_PORT_TX_MEASURE_ID = 195;
    public static final int TE_PORT_RX_MEASURE_ID = 196;
    /**
     * Although it is named as a receive counter, id 36 is added to ERROR_MEASURES. Its enum
     * constant TE_RECEIVE_EOF also aggregates with SUM.
     */
    public static final int TE_RECEIVE_EOF_MEASURE_ID = 36;
    public static final int TE_CRC_ERRORS_MEASURE_ID = 39;
    public static final int TE_UNDERFLOW_ERRORS_MEASURE_ID = 40;
    public static final int TE_OVERFLOW_ERRORS_MEASURE_ID = 41;
    public static final int TE_ALIGNMENT_ERRORS_MEASURE_ID = 43;
    public static final int TE_RUNT_ERRORS_MEASURE_ID = 42;
    public static final int TE_TOO_LONG_ERRORS_MEASURE_ID = 43;

    /**
     * GE ids 201 to 204 get the same treatment as the FC and TE port ids: utilization ids go into
     * the SAN utilization set, and all four go into the SAN rate set and the directional sets.
     */
    public static final int GE_PORT_RX_UTILIZATION_MEASURE_ID = 201;
    public static final int GE_PORT_TX_UTILIZATION_MEASURE_ID = 202;
    public static final int GE_PORT_RX_MEASURE_ID = 203;
    public static final int GE_PORT_TX_MEASURE_ID = 204;

    /**
     * FCIP tunnel traffic ids 197 to 200 follow the same pattern as the port families above.
     */
    public static final int FCIP_PORT_RX_UTILIZATION_MEASURE_ID = 197;
    public static final int FCIP_PORT_TX_UTILIZATION_MEASURE_ID = 198;
    public static final int FCIP_PORT_RX_MEASURE_ID = 199;
    public static final int FCIP_PORT_TX_MEASURE_ID = 200;
    /**
     * Compression ratio (304), latency (103), window-size RTT (110), uncompressed bytes (301) and
     * current compression ratio (340) stay out of ERROR_MEASURES. The dropped-packet, retransmit,
     * duplicate-ack, out-of-order and slow-start ids between 100 and 112 are added to it.
     */
    public static final int FCIP_COMPRESSION_MEASURE_ID = 304;
    public static final int FCIP_LATENCY_MEASURE_ID = 103;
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
     * 989 sits far from the other ids but is still added to ERROR_MEASURES near the end of the
     * error block.
     */
    public static final int ACL_ACCNT_INFO_MEASURE_ID = 989;

    /**
     * Only the directional circuit ids 717 to 720, 723 to 726 and 728 to 731 join any set. The
     * three over-all utilization ids, 716, 722 and 727, are in neither the SAN sets nor the Rx/Tx
     * sets.
     */
    public static final int FCIP_CIRCUIT_OVER_ALL_UTILIZATION_MEASURE_ID = 716;
    public static final int FCIP_CIRCUIT_PORT_RX_UTILIZATION_MEASURE_ID = 717;
    public static final int FCIP_CIRCUIT_PORT_TX_UTILIZATION_MEASURE_ID = 718;
    public static final int FCIP_CIRCUIT_PORT_RX_MEASURE_ID = 719;
    public static final int FCIP_CIRCUIT_PORT_TX_MEASURE_ID = 720;

    public static final int FCIP_CIRCUIT_OVER_ALL_FC_UTILIZATION_MEASURE_ID = 722;
    public static final int FCIP_CIRCUIT_FC_RX_UTILIZATION_MEASURE_ID = 723;
    public static final int FCIP_CIRCUIT_FC_TX_UTILIZATION_MEASURE_ID = 724;
    public static final int FCIP_CIRCUIT_FC_RX_MEASURE_ID = 725;
    public static final int FCIP_CIRCUIT_FC_TX_MEASURE_ID = 726;

    public static final int FCIP_CIRCUIT_OVER_ALL_IPEX_UTILIZATION_MEASURE_ID = 727;
    public static final int FCIP_CIRCUIT_IPEX_RX_UTILIZATION_MEASURE_ID = 728;
    public static final int FCIP_CIRCUIT_IPEX_TX_UTILIZATION_MEASURE_ID = 729;
    public static final int FCIP_CIRCUIT_IPEX_RX_MEASURE_ID = 730;
    public static final int FCIP_CIRCUIT_IPEX_TX_MEASURE_ID = 731;

    /**
     * Jitter (721) and RTT (706) stay out of ERROR_MEASURES. The circuit out-of-order (707),
     * duplicate-ack (708) and slow-start (709) ids are added to it.
     */
    public static final int FCIP_CIRCUIT_JITTER_MEASURE_ID = 721;
    public static final int FCIP_CIRCUIT_RTT_MEASURE_ID = 706;
    public static final int FCIP_CIRCUIT_OUTOF_ORDER_MEASURE_ID = 707;
    public static final int FCIP_CIRCUIT_DUP_ACK_RECEIVED_MEASURE_ID = 708;
    public static final int FCIP_CIRCUIT_SLOW_START_STATUS_MEASURE_ID = 709;

    /**
     * Of the optical ids, only 214 (Rx power) and 215 (Tx power) join any set, RX_MEASURES and
     * TX_MEASURES respectively. As a result, isRxMeasure and isTxMeasure are true for some
     * non-traffic measures as well.
     */
    public static final int SFP_TEMPERATURE_MEASURE_ID = 211;
    public static final int SFP_VOLTAGE_MEASURE_ID = 212;
    public static final int SFP_CURRENT_MEASURE_ID = 213;
    public static final int SFP_RX_POWER_MEASURE_ID = 214;
    public static final int SFP_TX_POWER_MEASURE_ID = 215;
    public static final int SFP_NI_TEMPERATURE_MEASURE_ID = 312;
    public static final int SFP_NI_TX_POWER_MEASURE_ID = 313;
    public static final int SFP_NI_RX_POWER_MEASURE_ID = 314;
    public static final int SFP_NI_TX_CURRENT_MEASURE_ID = 315;

    /**
     * Trunk ids 736 to 739 are in RX_MEASURES and TX_MEASURES but not in SAN_PORT_UTIL_MEASURES or
     * SAN_PORT_RX_TX_MEASURES. For a trunk id, isRxMeasure can therefore be true while
     * isRxTxMeasure and isSanUtilMeasures are false.
     */
    public static final int TRUNK_RX_UTILIZATION_MEASURE_ID = 736;
    public static final int TRUNK_TX_UTILIZATION_MEASURE_ID = 737;
    public static final int TRUNK_RX_MEASURE_ID = 738;
    public static final int TRUNK_TX_MEASURE_ID = 739;

    /**
     * Of these three, only the CRC id 210 is added to a set (ERROR_MEASURES).
     */
    public static final int EEMONITOR_PORT_TX = 208;
    public static final int EEMONITOR_PORT_RX = 209;
    public static final int EEMONITOR_CRC_ERR = 210;

    /**
     * HBA utilization ids 267 and 268 go into SAN_PORT_UTIL_MEASURES and the rate ids 269 and 270
     * into SAN_PORT_RX_TX_MEASURES; the error ids 271 to 283 all go into ERROR_MEASURES. No HBA id
     * is in RX_MEASURES or TX_MEASURES, so isRxMeasure is false for 269 while isRxTxMeasure is
     * true.
     */
    public static final int HBA_PORT_RX_UTILIZATION_ID = 267;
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
    /**
     * CNA ids follow the HBA pattern: 284 and 285 are utilization, 286 and 287 are rates, and 288
     * to 296 are all error measures, including the pause-frame counters. Note that the Tx rate id
     * 287 is declared before the Rx rate id 286.
     */
    public static final int CNA_PORT_TX_ID = 287;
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
    /**
     * Most of these are computed in int arithmetic and only then widened to long. That works only
     * because the largest, one week, is 604,800,000, below the int limit of 2,147,483,647.
     */
    public static final long THIRTY_MINUTES_MILLISEC = 30 * 60 * 1000;
    public static final long ONE_HOUR_MILLISEC = 60 * 60 * 1000;
    public static final long SIX_HOUR_MILLISEC = 6 * 60 * 60 * 1000;
    public static final long TWELVE_HOUR_MILLISEC = 12 * 60 * 60 * 1000;
    public static final long ONE_DAY_MILLISEC = 24 * 60 * 60 * 1000;
    public static final long THREE_DAY_MILLISEC = 3 * 24 * 60 * 60 * 1000;
    public static final long ONE_WEEK_MILLISEC = 7 * 24 * 60 * 60 * 1000;
    /**
     * The 30L forces long arithmetic. Thirty days is 2,592,000,000 ms, which exceeds the int
     * range, so dropping the L would wrap the product to a negative int before widening.
     */
    public static final long ONE_MONTH_MILLISEC = 30L * 24 * 60 * 60 * 1000;
    public static final int NP_AVE_TXFRAME_SIZE_ID = 338;
    public static final int NP_AVE_RXFRAME_SIZE_ID = 339;

    public static final int SFP_NOS_ETH_TEMPERATURE_MEASURE_ID = 355;
    public static final int SFP_NOS_ETH_TX_POWER_MEASURE_ID = 356;
    public static final int SFP_NOS_ETH_RX_POWER_MEASURE_ID = 357;
    public static final int SFP_NOS_ETH_TX_CURRENT_MEASURE_ID = 358;
    public static final int SFP_NOS_ETH_WAVELENGTH_MEASURE_ID = 359;
    public static final int SFP_NOS_ETH_VOLTAGE_MEASURE_ID = 360;
    public static final int SFP_NI_LANE_TX_POWER_MEASURE_ID = 361;
    public static final int SFP_NI_LANE_RX_POWER_MEASURE_ID = 362;
    public static final int SFP_NI_LANE_TX_CURRENT_MEASURE_ID = 363;

    /**
     * None of the Emulex HBA ids 425 to 436 is added to a set, so isErrorMeasure returns false
     * even for the Emulex CRC and link-failure ids, unlike the HBA ids 271 to 283.
     */
    public static final int EMULEX_HBA_PORT_RX_UTIL_ID = 425;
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

    public static final int IP_PORT_IN_OCTETS_MEASURE_ID = 305;
    public static final int IP_PORT_OUT_OCTETS_MEASURE_ID = 306;
    public static final int IP_PORT_IN_PACKETS_MEASURE_ID = 310;
    public static final int IP_PORT_OUT_PACKETS_MEASURE_ID = 311;

    /**
     * LinkedHashMap keeps keys in insertion order, so iterating any of these maps yields display
     * names in the order they were put.
     */
    public static final Map<String, Integer> HBA_MEASURE_DISPLAY_NAME_ID_MAP = new LinkedHashMap<String, Integer>();
    public static final Map<String, Integer> CNA_MEASURE_DISPLAY_NAME_ID_MAP = new LinkedHashMap<String, Integer>();
    public static final Map<String, Integer> EMULEX_HBA_MEASURE_DISPLAY_NAME_ID_MAP = new LinkedHashMap<String, Integer>();
    public static final List<String> HBA_CIM_BASED_DISCOVERY_MEASURE_LIST = new ArrayList<String>();
    public static final List<String> HBA_WMI_BASED_DISCOVERY_MEASURE_LIST = new ArrayList<String>();

    /**
     * These sets are shared static state. They are filled only by the static block in this class,
     * and the is* predicates read them. They are HashSets, so iteration order is unspecified, and
     * an int argument is autoboxed to Integer before contains is called.
     */
    public static final Set<Integer> ERROR_MEASURES = new HashSet<Integer>();
    public static final Set<Integer> RELATED_MEASURE_SUPPORTED = new HashSet<Integer>();
    public static final Set<Integer> SAN_PORT_UTIL_MEASURES = new HashSet<>();
    public static final Set<Integer> SAN_PORT_RX_TX_MEASURES = new HashSet<>();
    public static final Set<Integer> RX_MEASURES = new HashSet<>();
    public static final Set<Integer> TX_MEASURES = new HashSet<>();

    public static final int CONVERT_GB_MB = 125;
    public static final double CONVERT_GB_MB_ACTUAL = 106.25;
    public static final double CONVERT_GB_MB_ACTUAL_10 = 127.5;
    /**
     * MIB object and expression names are matched as exact strings. Note that
     * FC_LINK_FAILURE_MIB_NAME and FC_LINK_FAILURES hold identical text, so both refer to the same
     * object.
     */
    public static final String CPU_UTIL_DATA_MIB_NAME = "snAgGblCpuUtilData";
    public static final String DYN_MEM_UTIL_DATA_MIB_NAME = "snAgGblDynMemUtil";
    public static final String DCB_CPU_UTIL_DATA_MIB_NAME = "swCpuUsage";
    public static final String DCB_MEM_UTIL_DATA_MIB_NAME = "swMemUsage";
    public static final String ACTUAL_TEMPERATURE_EXPR_NAME = "ActualTemperature";
    /**
     * The expression text divides the named MIB value by two; read as arithmetic, a raw reading of
     * 90 gives 45.
     */
    public static final String ACTUAL_TEMPERATURE_EXPRESSION = "snChasActualTemperature / 2";
    public static final String FC_LINK_FAILURE_MIB_NAME = "connUnitPortStatCountLinkFailures";
    public static final String FC_ERROR_MIB_NAME = "connUnitPortStatCountError";

    /**
     * These labels are not the displayName values held by PerfMonMeasure. The enum uses "Rx %
     * Utilization", so getByDisplayName("FCPort Rx Utilization") returns UNKNOWN.
     */
    public static final String FC_PORT_RX_UTILIZATION = "FCPort Rx Utilization";
    public static final String FC_PORT_TX_UTILIZATION = "FCPort Tx Utilization";
    public static final String FC_PORT_RX = "FCPort Rx MB/Sec";
    public static final String FC_PORT_TX = "FCPort Tx MB/Sec";
    /**
     * MIB counter names for the FC error ids declared earlier, paired by constant name:
     * FC_CRC_ERROR for FC_CRC_ERROR_MEASURE_ID, FC_SIGNAL_LOSS for FC_SIGNAL_LOSS_MEASURE_ID, and
     * so on.
     */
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
    public static final String FC_PORT_RX_ELEMENTS = "connUnitPortStatCountRxElements";
    public static final String FC_PORT_TX_ELEMENTS = "connUnitPortStatCountTxElements";

    /**
     * FCIP tunnel labels and, from FCIP_LATENCY on, the MIB objects behind the FCIP entity ids 100
     * to 112. The two compression and uncompressed-byte entries are labels rather than MIB names.
     */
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

    /**
     * Circuit labels come in three families with distinct prefixes: plain "Circuit", "FCIP
     * Circuit" and "IPEX Circuit". None of them equals a PerfMonMeasure displayName.
     */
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
     * MIB objects for the circuit RTT, out-of-order, duplicate-ack and slow-start measures with
     * ids 706 to 709.
     */
    public static final String FCIP_CIRCUIT_RTT = "xfcipRTTAvg";
    public static final String FCIP_CIRCUIT_OUT_OF_ORDER = "xfcipOOO";
    public static final String FCIP_CIRCUIT_DUP_ACK_RECEIVED = "xfcipDupAcks";
    public static final String FCIP_CIRCUIT_SLOW_START_STATUS = "xfcipSlowStarts";

    /**
     * GE and EEMonitor labels. The EEMonitor Tx label is spelled with a space ("EE Monitor") while
     * the Rx and CRC labels are not, so treat each string as exact text.
     */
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
     * RMON-style etherStats object names for the TE counters. TE_ALLIGNMENT_ERRORS and
     * TE_TOO_LONG_ERRORS hold the same text, so a lookup by string cannot tell them apart.
     */
    public static final String TE_RECEIVE_EOF = "etherStatsPkts";
    public static final String TE_CRC_ERRORS = "etherStatsCRCAlignErrors";
    public static final String TE_UNDERFLOW_ERRORS = "etherStatsUndersizePkts";
    public static final String TE_OVERFLOW_ERRORS = "etherStatsOversizePkts";
    public static final String TE_ALLIGNMENT_ERRORS = "etherStatsJabbers";
    public static final String TE_RUNTIME_ERRORS = "etherStatsFragments";
    public static final String TE_TOO_LONG_ERRORS = "etherStatsJabbers";

    public static final String TRUNK_RX_UTILIZATION = "Trunk Rx Utilization";
    public static final String TRUNK_TX_UTILIZATION = "Trunk Tx Utilization";
    public static final String TRUNK_RX = "Trunk Rx MB/Sec";
    public static final String TRUNK_TX = "Trunk Tx MB/Sec";

    /**
     * Optical MIB names for three device families: the swSfp prefix, the OpticalMonitoring prefix,
     * and the snIfOpticalLaneMonitoring prefix for per-lane values.
     */
    public static final String SFP_VOLTAGE_MEASURE = "swSfpVoltage";
    public static final String SFP_CURRENT_MEASURE = "swSfpCurrent";
    public static final String SFP_RX_POWER_MEASURE = "swSfpRxPower";
    public static final String SFP_TX_POWER_MEASURE = "swSfpTxPower";
    public static final String SFP_TEMPERATURE_MEASURE = "swSfpTemperature";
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

    /**
     * Expression names for derived interface values. Two of them contain a literal percent sign,
     * which matters if they are ever passed through a format string.
     */
    public static final String INPUT_ETHER_PORT_UTIL_EXPR_NAME = "InputEtherPortUtilization";
    public static final String OUTPUT_ETHER_PORT_UTIL_EXPR_NAME = "OutputEtherPortUtilization";
    public static final String ALL_IN_PACKETS_EXPR_NAME = "IfHCAllInPackets";
    public static final String ALL_OUT_PACKETS_EXPR_NAME = "IfHCAllOutPackets";
    public static final String IN_ERROR_PERCENTAGE_EXPR_NAME = "If%inErrors";
    public static final String OUT_ERROR_PERCENTAGE_EXPR_NAME = "If%outErrors";
    public static final String SYS_DRAM_UTIL_DATA_MIB_NAME = "snAgSystemDRAMUtil";

    static {

        // Error Measures
        ERROR_MEASURES.add(FC_CRC_ERROR_MEASURE_ID);
        // This block runs once, during class initialization and after the set fields above have
        // been created. The JVM finishes class initialization before any other thread can use the
        // class, so the predicates never see a half-filled set. Adding an id that is already
        // present leaves a set unchanged.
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
        ERROR_MEASURES.add(FC_ENCODE_ERROR_IN_ID);
        ERROR_MEASURES.add(FC_TOO_LONG_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(FC_CRC_ERROR_BAD_EOF_MEASURE_ID);
        ERROR_MEASURES.add(FC_BAD_EOF_MEASURE_ID);
        // The IP port in/out error and discard ids count as error measures alongside the
        // FC counters above.
        ERROR_MEASURES.add(IP_PORT_IN_ERROR_MEASURE_ID);
        ERROR_MEASURES.add(IP_PORT_OUT_ERROR_MEASURE_ID);
        ERROR_MEASURES.add(IP_PORT_IN_DISCARD_MEASURE_ID);
        ERROR_MEASURES.add(IP_PORT_OUT_DISCARD_MEASURE_ID);
        // The TE counter ids, including the receive-EOF id 36, count as errors here. This matches
        // the SUM aggregation their enum constants use.
        ERROR_MEASURES.add(TE_RECEIVE_EOF_MEASURE_ID);
        ERROR_MEASURES.add(TE_CRC_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_UNDERFLOW_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_OVERFLOW_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_ALIGNMENT_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_RUNT_ERRORS_MEASURE_ID);
        ERROR_MEASURES.add(TE_TOO_LONG_ERRORS_MEASURE_ID);
        // Only the error-like wireless ids are added. The good-octet ids 252 and 253 are left out
        // on purpose, since they are traffic counters.
        ERROR_MEASURES.add(WIRELESS_PORT_BAD_CRC_MEASURE_ID);
        ERROR_MEASURES.add(WIRELESS_PORT_DROP_EVENTS_MEASURE_ID);
        ERROR_MEASURES.add(WIRELESS_PORT_MAC_TRASMIT_ERR_MEASURE_ID);
        ERROR_MEASURES.add(WIRELESS_PORT_MAC_RECV_ERR_MEASURE_ID);
        ERROR_MEASURES.add(WIRELESS_PORT_TX_ERR_MEASURE_ID);
        ERROR_MEASURES.add(WIRELESS_PORT_BAD_PKTS_RECV_MEASURE_ID);
        // The EEMonitor CRC id is the only EEMonitor id added; the two EEMonitor traffic ids stay
        // out.
        ERROR_MEASURES.add(EEMONITOR_CRC_ERR);
        // Every HBA id from 271 to 283 is added. The utilization and rate ids 267 to 270 are not.
        ERROR_MEASURES.add(HBA_CRC_ERROR_ID);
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
        // The CNA pause-frame counters 288 to 291 are treated as errors alongside the FCS,
        // alignment, length and code error counters.
        ERROR_MEASURES.add(CNA_RECEIVED_PAUSE_FRAMES_ID);
        ERROR_MEASURES.add(CNA_TRANSMITTED_PAUSE_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_FCOE_PAUSE_FRAMES_ID);
        ERROR_MEASURES.add(CNA_TRANSMITTED_FCOE_PAUSE_FRAMES_ID);
        ERROR_MEASURES.add(CNA_TRANSMITTED_FCS_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_FCS_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_ALIGNMENT_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_LENGTH_ERROR_FRAMES_ID);
        ERROR_MEASURES.add(CNA_RECEIVED_CODE_ERROR_FRAMES_ID);
        // These are the FCIP tunnel entity counters. Latency, window-size RTT and the compression
        // measures are left out, matching the AVG aggregation those measures carry in
        // PerfMonMeasure.
        ERROR_MEASURES.add(FCIP_DROPPED_PACKETS_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_LINK_RETRANSMIT_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_TIMEOUT_RETRANSMIT_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_FAST_RETRANSMIT_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_DUP_ACK_RECEIVED_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_TCP_OUTOF_ORDER_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_SLOW_START_STATUS_MEASURE_ID);
        ERROR_MEASURES.add(ACL_ACCNT_INFO_MEASURE_ID);
        // The FC encode-error-out id (366) is added here rather than with the other FC ids. It
        // still makes isErrorMeasure(366) true.
        ERROR_MEASURES.add(FC_ENCODE_ERROR_OUT_ID);
        // Only three circuit ids (708, 709, 707) count as errors; circuit jitter and RTT do not.
        ERROR_MEASURES.add(FCIP_CIRCUIT_DUP_ACK_RECEIVED_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_CIRCUIT_SLOW_START_STATUS_MEASURE_ID);
        ERROR_MEASURES.add(FCIP_CIRCUIT_OUTOF_ORDER_MEASURE_ID);

        //supported related measures
        RELATED_MEASURE_SUPPORTED.add(FC_CRC_ERROR_MEASURE_ID);
        // This set must list exactly the ids that have a branch in getRelatedMeasureIds. Today
        // both hold the same six ids, so isAdditionalMeasureId(id) is true precisely when
        // getRelatedMeasureIds(id) returns a non-empty list. Keep the two in step when adding a
        // relation.
        RELATED_MEASURE_SUPPORTED.add(FC_SYNC_LOSS_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_C3_DISCRD_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_C3_DISCRD_RX_TO_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_C3_DISCRD_TX_TO_MEASURE_ID);
        RELATED_MEASURE_SUPPORTED.add(FC_PCS_ERROR_MEASURE_ID);

        //San Port util measures
        SAN_PORT_UTIL_MEASURES.add(FC_PORT_RX_UTILIZATION_MEASURE_ID);
        // Only the directional utilization ids are listed. Over-all circuit utilization and trunk
        // utilization are left out, so isSanUtilMeasures is false for 716 and 736.
        SAN_PORT_UTIL_MEASURES.add(FC_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(TE_PORT_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(TE_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(GE_PORT_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(GE_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(HBA_PORT_RX_UTILIZATION_ID);
        SAN_PORT_UTIL_MEASURES.add(HBA_PORT_TX_UTILIZATION_ID);
        SAN_PORT_UTIL_MEASURES.add(CNA_PORT_RX_UTILIZATION_ID);
        SAN_PORT_UTIL_MEASURES.add(CNA_PORT_TX_UTILIZATION_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_PORT_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_PORT_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_PORT_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_IPEX_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_IPEX_TX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_FC_RX_UTILIZATION_MEASURE_ID);
        SAN_PORT_UTIL_MEASURES.add(FCIP_CIRCUIT_FC_TX_UTILIZATION_MEASURE_ID);

        //San Port Rx,Tx measures
        SAN_PORT_RX_TX_MEASURES.addAll(SAN_PORT_UTIL_MEASURES);
        // Copying the utilization set first makes this set a superset of it, so isRxTxMeasure is
        // true for every id for which isSanUtilMeasures is true. This line must stay after the
        // utilization block; moved earlier, it would copy an empty set.
        SAN_PORT_RX_TX_MEASURES.add(FC_PORT_RX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(FC_PORT_TX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(TE_PORT_RX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(TE_PORT_TX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(GE_PORT_RX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(GE_PORT_TX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(FCIP_PORT_RX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(FCIP_PORT_TX_MEASURE_ID);
        SAN_PORT_RX_TX_MEASURES.add(HBA_PORT_RX_ID);
        SAN_PORT_RX_TX_MEASURES.add(HBA_PORT_TX_ID);
        SAN_PORT_RX_TX_MEASURES.add(CNA_PORT_RX_ID);
        SAN_PORT_RX_TX_MEASURES.add(CNA_PORT_TX_ID);

        // Each Rx id here has a Tx partner in the next block.
        RX_MEASURES.add(FC_PORT_RX_UTILIZATION_MEASURE_ID);
        // This set mixes utilization, rate, link-reset, SFP power, trunk and FCIP ids. Membership
        // means only "receive direction", not "traffic rate". It has no HBA or CNA ids.
        RX_MEASURES.add(TE_PORT_RX_UTILIZATION_MEASURE_ID);
        RX_MEASURES.add(GE_PORT_RX_UTILIZATION_MEASURE_ID);
        RX_MEASURES.add(FC_PORT_RX_MEASURE_ID);
        RX_MEASURES.add(GE_PORT_RX_MEASURE_ID);
        RX_MEASURES.add(TE_PORT_RX_MEASURE_ID);
        RX_MEASURES.add(FC_RX_LINK_RESET_MEASURE_ID);
        RX_MEASURES.add(SFP_RX_POWER_MEASURE_ID);
        RX_MEASURES.add(TRUNK_RX_UTILIZATION_MEASURE_ID);
        RX_MEASURES.add(TRUNK_RX_MEASURE_ID);
        RX_MEASURES.add(FCIP_PORT_RX_UTILIZATION_MEASURE_ID);
        RX_MEASURES.add(FCIP_PORT_RX_MEASURE_ID);
        RX_MEASURES.add(FCIP_CIRCUIT_PORT_RX_UTILIZATION_MEASURE_ID);
        RX_MEASURES.add(FCIP_CIRCUIT_PORT_RX_MEASURE_ID);
        RX_MEASURES.add(FCIP_CIRCUIT_FC_RX_UTILIZATION_MEASURE_ID);
        RX_MEASURES.add(FCIP_CIRCUIT_FC_RX_MEASURE_ID);
        RX_MEASURES.add(FCIP_CIRCUIT_IPEX_RX_UTILIZATION_MEASURE_ID);
        RX_MEASURES.add(FCIP_CIRCUIT_IPEX_RX_MEASURE_ID);

        // The Tx set mirrors the Rx set entry for entry: 18 ids each, in the same family order. A
        // new Rx id should get its Tx partner here.
        TX_MEASURES.add(FC_PORT_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(TE_PORT_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(GE_PORT_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(FC_PORT_TX_MEASURE_ID);
        TX_MEASURES.add(GE_PORT_TX_MEASURE_ID);
        TX_MEASURES.add(TE_PORT_TX_MEASURE_ID);
        TX_MEASURES.add(FC_TX_LINK_RESET_MEASURE_ID);
        TX_MEASURES.add(SFP_TX_POWER_MEASURE_ID);
        TX_MEASURES.add(TRUNK_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(TRUNK_TX_MEASURE_ID);
        TX_MEASURES.add(FCIP_PORT_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(FCIP_PORT_TX_MEASURE_ID);
        TX_MEASURES.add(FCIP_CIRCUIT_PORT_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(FCIP_CIRCUIT_PORT_TX_MEASURE_ID);
        TX_MEASURES.add(FCIP_CIRCUIT_FC_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(FCIP_CIRCUIT_FC_TX_MEASURE_ID);
        TX_MEASURES.add(FCIP_CIRCUIT_IPEX_TX_UTILIZATION_MEASURE_ID);
        TX_MEASURES.add(FCIP_CIRCUIT_IPEX_TX_MEASURE_ID);

    }

    /**
     * Uses a switch because the two ids are compile-time constants and so are legal case labels.
     * Any other value, including negative ids, falls through to the default and returns false;
     * isFECMeasure(244) is true and isFECMeasure(89) is false.
     */
    public static boolean isFECMeasure(final int measureId) {
        boolean isFECMeasure = false;
        switch (measureId) {

            case FC_FEC_CORRECTED_MEASURE_ID:
            case FC_FEC_UNCORRECTED_MEASURE_ID:
                isFECMeasure = true;
                break;
            default:
                break;
        }
        return isFECMeasure;
    }

    /**
     * Returns whether getRelatedMeasureIds has companions for the id. It does this by looking the
     * id up in RELATED_MEASURE_SUPPORTED, so a call with 88 (link failures) returns false even
     * though 88 appears among the companions of other ids.
     */
    public static boolean isAdditionalMeasureId(final int measureId) {

        boolean isAdditionMeasure = false;
        if (RELATED_MEASURE_SUPPORTED.contains(measureId)) {
            isAdditionMeasure = true;
        }
        return isAdditionMeasure;
    }

    /**
     * Membership test on the utilization set filled in the static block; trunk and over-all
     * circuit ids give false.
     */
    public static boolean isSanUtilMeasures(final int measureId) {
        return SAN_PORT_UTIL_MEASURES.contains(measureId);
    }

    /**
     * Returns true for both SAN utilization ids and SAN rate ids, because the rate set contains
     * the whole utilization set. Trunk, SFP and over-all circuit ids give false.
     */
    public static boolean isRxTxMeasure(final int measureId) {
        return SAN_PORT_RX_TX_MEASURES.contains(measureId);
    }

    /**
     * Checks direction only. It returns true for SFP Rx power (214) and the rx link-reset id (82)
     * as well as for traffic ids, and false for the HBA and CNA rate ids.
     */
    public static boolean isRxMeasure(final int measureId) {
        return RX_MEASURES.contains(measureId);
    }

    /**
     * The Tx counterpart of isRxMeasure, reading the mirrored TX_MEASURES set; for example it
     * returns true for 83 and 215.
     */
    public static boolean isTxMeasure(final int measureId) {
        return TX_MEASURES.contains(measureId);
    }

    /**
     * Returns whether the id is in ERROR_MEASURES. Ids absent from the static block, such as the
     * Emulex HBA ids or the FCIP latency id, return false.
     */
    public static boolean isErrorMeasure(final int measureId) {

        boolean isErrorMeasure = false;
        if (ERROR_MEASURES.contains(measureId)) {

            isErrorMeasure = true;
        }
        return isErrorMeasure;
    }

    /**
     * Builds a fresh mutable list on every call, in a fixed order per id. Ids without a branch get
     * an empty list, never null. The relations are not all symmetric: 93 lists 89, but 89 does not
     * list 93.
     */
    public static List<Integer> getRelatedMeasureIds(final int measureId) {

        List<Integer> relatedMeasueIds = new ArrayList<Integer>();
        if (FC_C3_DISCRD_RX_TO_MEASURE_ID == measureId) {
            // The rx-timeout C3 discard points back to the aggregate C3 discard id (77).
            relatedMeasueIds.add(FC_C3_DISCRD_MEASURE_ID);
        } else if (FC_C3_DISCRD_MEASURE_ID == measureId) {
            // The aggregate C3 discard id 77 lists both timeout breakdowns, 240 and then 242.
            relatedMeasueIds.add(FC_C3_DISCRD_RX_TO_MEASURE_ID);
            relatedMeasueIds.add(FC_C3_DISCRD_TX_TO_MEASURE_ID);
        } else if (FC_SYNC_LOSS_MEASURE_ID == measureId) {
            // Sync loss (93) yields [89, 88, 90]: CRC, link failures and invalid transmissions, in
            // that order.
            relatedMeasueIds.add(FC_CRC_ERROR_MEASURE_ID);
            relatedMeasueIds.add(FC_LINK_FAILURES_MEASURE_ID);
            relatedMeasueIds.add(FC_INVALID_TRANSMISSIONS_MEASURE_ID);
        } else if (FC_PCS_ERROR_MEASURE_ID == measureId) {
            // The PCS error id 266 yields the same three companions as sync loss, [89, 88, 90].
            relatedMeasueIds.add(FC_CRC_ERROR_MEASURE_ID);
            relatedMeasueIds.add(FC_LINK_FAILURES_MEASURE_ID);
            relatedMeasueIds.add(FC_INVALID_TRANSMISSIONS_MEASURE_ID);
        } else if (FC_CRC_ERROR_MEASURE_ID == measureId) {
            // CRC (89) has the longest list, [88, 91, 90, 242, 266]. That list includes the PCS
            // id, while PCS in turn lists CRC.
            relatedMeasueIds.add(FC_LINK_FAILURES_MEASURE_ID);
            relatedMeasueIds.add(FC_SEG_PROTOCOL_ERROR_MEASURE_ID);
            relatedMeasueIds.add(FC_INVALID_TRANSMISSIONS_MEASURE_ID);
            relatedMeasueIds.add(FC_C3_DISCRD_TX_TO_MEASURE_ID);
            relatedMeasueIds.add(FC_PCS_ERROR_MEASURE_ID);
        } else if (FC_C3_DISCRD_TX_TO_MEASURE_ID == measureId) {
            // The tx-timeout C3 discard id 242 points back to 77, mirroring the rx-timeout branch.
            relatedMeasueIds.add(FC_C3_DISCRD_MEASURE_ID);
        }

        return relatedMeasueIds;
    }

    /**
     * Comparison operators carrying their symbol text; LESS_THAN gives "<" and GREATER_THAN gives
     * ">".
     */
    public enum Operator implements Serializable {

        LESS_THAN("<"),
        GREATER_THAN(">");

        private String operator;

        private Operator(final String operator) {
            this.operator = operator;
        }

        /**
         * Returns the single-character symbol passed to the constructor. Java serializes enum
         * constants by name, so the symbol is not part of the serialized form.
         */
        public String getOperator() {
            return operator;
        }
    }

    /**
     * Each constant binds a measure id to its target type, UI label, unit, column name and
     * aggregation. In these constants, COUNT units always pair with SUM and every other unit
     * except UNKNOWN pairs with AVG. Labels and column names repeat across target types, so only
     * the id is unique among the constants.
     */
    public enum PerfMonMeasure implements Serializable {

        /**
         * Of the device-level constants that follow, only CPU and MEMORY are returned by
         * getSupportedProductMeasures.
         */
        CPU(TargetType.FOS_PRODUCT, "CPU Utilization Percentage", FOS_CPU_UTIL_MEASURE_ID,
            MeasureUnit.PERCENTAGE, "cpuUtil", AVG),
        MEMORY(TargetType.FOS_PRODUCT, "Memory Utilization Percentage", FOS_MEM_UTIL_MEASURE_ID,
            MeasureUnit.PERCENTAGE, "memUtil", AVG),
        TEMPERATURE(TargetType.FOS_PRODUCT, "Temperature", FOS_TEMP_MEASURE_ID, MeasureUnit.CELSIUS,
            "temperature", AVG),
        SYSTEM_UP_TIME(TargetType.FOS_PRODUCT, "System Up Time", SYS_UP_TIME_MEASURE_ID,
            MeasureUnit.SEC, "sysUpTime", AVG),
        /**
         * The only device-level constant that aggregates with SUM, since it is a count of ports
         * rather than a level.
         */
        PORTS_NOT_USED(TargetType.FOS_PRODUCT, "Ports Not In Use", PORTS_NOT_IN_USE,
            MeasureUnit.COUNT, "portsNotInUse", SUM),
        FAN_SPEED(TargetType.FOS_PRODUCT, "Fan Speed", FOS_FAN_SPEED_MEASURE_ID, MeasureUnit.RPM,
            "fanSpeed", AVG),
        /**
         * The port utilization and rate labels repeat for FC, TE and GE ports, as well as for
         * trunks, tunnels and circuits. Because getByDisplayName returns the first match in this
         * order, "Rx % Utilization" always resolves to FC_PORT_RX_UTILIZATION.
         */
        FC_PORT_RX_UTILIZATION(TargetType.FC_PORT, "Rx % Utilization",
            FC_PORT_RX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "fcPortRxUtil", AVG),
        FC_PORT_TX_UTILIZATION(TargetType.FC_PORT, "Tx % Utilization",
            FC_PORT_TX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "fcPortTxUtil", AVG),
        /**
         * TE and GE constants share the column names rxUtil, txUtil, rxRate and txRate. A column
         * name alone does not identify the constant.
         */
        TE_PORT_RX_UTILIZATION(TargetType.TE_PORT, "Rx % Utilization",
            TE_PORT_RX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "rxUtil", AVG),
        TE_PORT_TX_UTILIZATION(TargetType.TE_PORT, "Tx % Utilization",
            TE_PORT_TX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "txUtil", AVG),
        GE_PORT_RX_UTILIZATION(TargetType.GE_PORT, "Rx % Utilization",
            GE_PORT_RX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "rxUtil", AVG),
        GE_PORT_TX_UTILIZATION(TargetType.GE_PORT, "Tx % Utilization",
            GE_PORT_TX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "txUtil", AVG),
        FC_PORT_RX_TRAFFIC(TargetType.FC_PORT, "Rx MB/sec", FC_PORT_RX_MEASURE_ID, MeasureUnit.MBPS,
            "fcPortRxRate", AVG),
        FC_PORT_TX_TRAFFIC(TargetType.FC_PORT, "Tx MB/sec", FC_PORT_TX_MEASURE_ID, MeasureUnit.MBPS,
            "fcPortTxRate", AVG),
        GE_PORT_RX_TRAFFIC(TargetType.GE_PORT, "Rx MB/sec", GE_PORT_RX_MEASURE_ID, MeasureUnit.MBPS,
            "rxRate", AVG),
        GE_PORT_TX_TRAFFIC(TargetType.GE_PORT, "Tx MB/sec", GE_PORT_TX_MEASURE_ID, MeasureUnit.MBPS,
            "txRate", AVG),
        TE_PORT_RX_TRAFFIC(TargetType.TE_PORT, "Rx MB/sec", TE_PORT_RX_MEASURE_ID, MeasureUnit.MBPS,
            "rxRate", AVG),
        TE_PORT_TX_TRAFFIC(TargetType.TE_PORT, "Tx MB/sec", TE_PORT_TX_MEASURE_ID, MeasureUnit.MBPS,
            "txRate", AVG),
        /**
         * The TE counters use SUM. "CRC Errors" here is declared before the FC CRC_ERRORS
         * constant, so getByDisplayName("CRC Errors") returns TE_CRC_ERRORS.
         */
        TE_RECEIVE_EOF(TargetType.TE_PORT, "Receive EOF", TE_RECEIVE_EOF_MEASURE_ID,
            MeasureUnit.COUNT, "teReceiveEof", SUM),
        TE_CRC_ERRORS(TargetType.TE_PORT, "CRC Errors", TE_CRC_ERRORS_MEASURE_ID,
            MeasureUnit.COUNT, "teCrcErrors", SUM),
        TE_UNDERFLOW_ERRORS(TargetType.TE_PORT, "Underflow Errors", TE_UNDERFLOW_ERRORS_MEASURE_ID,
            MeasureUnit.COUNT, "teUnderflowErrors", SUM),
        TE_OVERFLOW_ERRORS(TargetType.TE_PORT, "Overflow Errors", TE_OVERFLOW_ERRORS_MEASURE_ID,
            MeasureUnit.COUNT, "teOverflowErrors", SUM),

        TE_ALIGNMENT_ERRORS(TargetType.TE_PORT, "Alignment Errors",
            TE_ALIGNMENT_ERRORS_MEASURE_ID, MeasureUnit.COUNT, "teAlignmentErrors", SUM),

        /**
         * The label is "Runtime Errors" and the column is teRuntimeErrors, while the constant and
         * id use RUNT; a search by label must use the label text.
         */
        TE_RUNT_ERRORS(TargetType.TE_PORT, "Runtime Errors", TE_RUNT_ERRORS_MEASURE_ID,
            MeasureUnit.COUNT, "teRuntimeErrors", SUM),

        /**
         * These FC constants appear before the "FC Port Error Measures" group, yet they aggregate
         * with SUM exactly like it.
         */
        C3_DISCARDS_RX_TO(TargetType.FC_PORT, "C3 Discard Rx Timeout", FC_C3_DISCRD_RX_TO_MEASURE_ID,
            MeasureUnit.COUNT, "c3DiscardRxTimeoutRate", SUM),
        C3_DISCARDS_TX_TO(TargetType.FC_PORT, "C3 Discard Tx Timeout", FC_C3_DISCRD_TX_TO_MEASURE_ID,
            MeasureUnit.COUNT, "c3DiscardTxTimeoutRate", SUM),
        BB_CREDIT_ZERO(TargetType.FC_PORT, "BB Credit Zero", FC_BB_CREDIT_MEASURE_ID,
            MeasureUnit.COUNT, "bbCreditZeroCnt", SUM),

        // FC Port Error Measures
        CRC_ERRORS(TargetType.FC_PORT, "CRC Errors", FC_CRC_ERROR_MEASURE_ID, MeasureUnit.COUNT,
            "invalidCrcCnt", SUM),
        /**
         * Every FC error constant in this group uses the COUNT unit and SUM aggregation, matching
         * its id's membership in ERROR_MEASURES.
         */
        SIGNAL_LOSSES(TargetType.FC_PORT, "Signal Losses", FC_SIGNAL_LOSS_MEASURE_ID,
            MeasureUnit.COUNT, "lossOfSignalRate", SUM),
        LINK_FAILURES(TargetType.FC_PORT, "Link Failures", FC_LINK_FAILURES_MEASURE_ID,
            MeasureUnit.COUNT, "linkFailureRate", SUM),
        SYNC_LOSSES(TargetType.FC_PORT, "Sync Losses", FC_SYNC_LOSS_MEASURE_ID, MeasureUnit.COUNT,
            "lossOfSyncRate", SUM),
        SEQUENCE_ERRORS(TargetType.FC_PORT, "Sequence Errors", FC_SEG_PROTOCOL_ERROR_MEASURE_ID,
            MeasureUnit.COUNT, "sequenceErrorRate", SUM),
        INVALID_TRANSMISSIONS(TargetType.FC_PORT, "Invalid Transmissions",
            FC_INVALID_TRANSMISSIONS_MEASURE_ID, MeasureUnit.COUNT, "invalidTransmissions", SUM),
        RX_LINK_RESETS(TargetType.FC_PORT, "Rx Link Resets", FC_RX_LINK_RESET_MEASURE_ID,
            MeasureUnit.COUNT, "fcPortRxLinkResetRate", SUM),
        TX_LINK_RESETS(TargetType.FC_PORT, "Tx Link Resets", FC_TX_LINK_RESET_MEASURE_ID,
            MeasureUnit.COUNT, "fcPortTxLinkResetRate", SUM),
        C3_DISCARDS(TargetType.FC_PORT, "C3 Discard", FC_C3_DISCRD_MEASURE_ID, MeasureUnit.COUNT,
            "c3DiscardRate", SUM),

        C3_DISCARDS_UNREACHABLE(TargetType.FC_PORT, "C3 Discard Unreachable",
            FC_C3_DISCRD_UNREACH_MEASURE_ID, MeasureUnit.COUNT, "c3DiscardUnreachableRate", SUM),

        C3_DISCARDS_OTHER(TargetType.FC_PORT, "C3 Discard Others", FC_C3_DISCRD_OTHER_MEASURE_ID,
            MeasureUnit.COUNT, "c3DiscardOtherRate", SUM),

        PCS_BLOCK_ERRORS(TargetType.FC_PORT, "PCS Block Error", FC_PCS_ERROR_MEASURE_ID,
            MeasureUnit.COUNT, "pcsErrorRate", SUM),

        /**
         * Only these two constants have ids for which isFECMeasure returns true.
         */
        FEC_CORRECTED_BLOCKS(TargetType.FC_PORT, "FEC Corrected Blocks",
            FC_FEC_CORRECTED_MEASURE_ID, MeasureUnit.COUNT, "fecCorrectedCnt", SUM),

        FEC_UNCORRECTED_BLOCKS(TargetType.FC_PORT, "FEC Uncorrected Blocks",
            FC_FEC_UNCORRECTED_MEASURE_ID, MeasureUnit.COUNT, "fecUncorrectedCnt", SUM),

        INVALID_ORDERED_SETS(TargetType.FC_PORT, "Invalid Ordered Sets",
            FC_INVALID_ORDERED_MEASURE_ID, MeasureUnit.COUNT, "invalidOrderedSetsCnt", SUM),
        TRUNCATED_FRAMES(TargetType.FC_PORT, "Truncated Frames", FC_TRUNCATED_FRAMES_MEASURE_ID,
            MeasureUnit.COUNT, "truncatedFramesCnt", SUM),

        ENCODE_ERROR_OUT(TargetType.FC_PORT, "Encode Error Out", FC_ENCODE_ERROR_OUT_ID,
            MeasureUnit.COUNT, "encodeOutErrorRate", SUM),
        ENCODE_ERROR_IN(TargetType.FC_PORT, "Encode Error In", FC_ENCODE_ERROR_IN_ID,
            MeasureUnit.COUNT, "insideEncodeErrorCnt", SUM),
        TOO_LONG_ERRORS(TargetType.FC_PORT, "Frame Too Long Errors", FC_TOO_LONG_ERRORS_MEASURE_ID,
            MeasureUnit.COUNT, "tooLongFramesCnt", SUM),

        CRC_ERRORS_BAD_EOF(TargetType.FC_PORT, "CRC Errors Bad EOF", FC_CRC_ERROR_BAD_EOF_MEASURE_ID,
            MeasureUnit.COUNT, "crcErrorsWithBadEofCnt", SUM),
        BAD_EOF(TargetType.FC_PORT, "Bad EOF", FC_BAD_EOF_MEASURE_ID, MeasureUnit.COUNT,
            "badEofFramesCnt", SUM),
        // Optical Measures
        SFP_VOLTAGE(TargetType.FC_PORT, "SFP Voltage", SFP_VOLTAGE_MEASURE_ID, MeasureUnit.MV,
            "sfpVoltage", AVG),
        /**
         * The optical constants use the FC_PORT target type, so
         * getPerfMonMeasuresByTargetType(FC_PORT) returns them together with the FC traffic and
         * error measures.
         */
        SFP_CURRENT(TargetType.FC_PORT, "SFP Current", SFP_CURRENT_MEASURE_ID, MeasureUnit.MA,
            "sfpCurrent", AVG),
        SFP_RX_POWER(TargetType.FC_PORT, "SFP Rx Power", SFP_RX_POWER_MEASURE_ID, MeasureUnit.DBM,
            "sfpRxPower", AVG),
        SFP_TX_POWER(TargetType.FC_PORT, "SFP Tx Power", SFP_TX_POWER_MEASURE_ID, MeasureUnit.DBM,
            "sfpTxPower", AVG),
        SFP_TEMPERATURE(TargetType.FC_PORT, "SFP Temperature", SFP_TEMPERATURE_MEASURE_ID,
            MeasureUnit.CELSIUS, "sfpTemperature", AVG),
        /**
         * Trunk constants have their own target type, E_F_PORT_TRUNK, but reuse the port labels
         * and so can never be found by getByDisplayName.
         */
        TRUNK_RX_UTILIZATION(TargetType.E_F_PORT_TRUNK, "Rx % Utilization",
            TRUNK_RX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "fcTrunkRxUtil", AVG),
        TRUNK_TX_UTILIZATION(TargetType.E_F_PORT_TRUNK, "Tx % Utilization",
            TRUNK_TX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "fcTrunkTxUtil", AVG),
        TRUNK_RX_TRAFFIC(TargetType.E_F_PORT_TRUNK, "Rx MB/sec", TRUNK_RX_MEASURE_ID,
            MeasureUnit.MBPS, "fcTrunkRxRate", AVG),
        TRUNK_TX_TRAFFIC(TargetType.E_F_PORT_TRUNK, "Tx MB/sec", TRUNK_TX_MEASURE_ID,
            MeasureUnit.MBPS, "fcTrunkTxRate", AVG),

        //FCIP Tunnel Target
        FCIP_TUNNEL_RX_UTILIZATION(TargetType.FCIP_TUNNEL, "Rx % Utilization",
            FCIP_PORT_RX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "fcExtnTunnelRxUtil", AVG),
        /**
         * The FCIP tunnel rows reuse the port labels as well; only their target type and column
         * names set them apart.
         */
        FCIP_TUNNEL_TX_UTILIZATION(TargetType.FCIP_TUNNEL, "Tx % Utilization",
            FCIP_PORT_TX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE, "fcExtnTunnelTxUtil", AVG),
        FCIP_TUNNEL_RX_TRAFFIC(TargetType.FCIP_TUNNEL, "Rx MB/sec", FCIP_PORT_RX_MEASURE_ID,
            MeasureUnit.MBPS, "fcExtnTunnelRxRate", AVG),
        FCIP_TUNNEL_TX_TRAFFIC(TargetType.FCIP_TUNNEL, "Tx MB/sec", FCIP_PORT_TX_MEASURE_ID,
            MeasureUnit.MBPS, "fcExtnTunnelTxRate", AVG),
        /**
         * Compression ratios are averaged rather than summed over a period.
         */
        FCIP_TUNNEL_CUMUL_COMPRESSION_RATIO(TargetType.FCIP_TUNNEL, "Cumulative Compression Ratio",
            FCIP_COMPRESSION_MEASURE_ID, MeasureUnit.COMPRESSION_RATIO, "cumulativeCompressionRatio",
             AVG),
        /**
         * "Average Latency" is backed by the smoothed-RTT id 103. The "Max Latency" constant
         * further down is backed by the window-size RTT id 110.
         */
        FCIP_TUNNEL_LATENCY(TargetType.FCIP_TUNNEL, "Average Latency",
            FCIP_LATENCY_MEASURE_ID, MeasureUnit.MILLISEC, "latency", AVG),

        // FCIP Entity Measures
        FCIP_TUNNEL_DROPPED_PACKETS(TargetType.FCIP_TUNNEL, "Dropped Packets",
                FCIP_DROPPED_PACKETS_MEASURE_ID, MeasureUnit.COUNT,
            "droppedPacketsCnt", SUM),

        /**
         * The tunnel retransmit and acknowledgment counters sum over a period, consistent with
         * their membership in ERROR_MEASURES.
         */
        FCIP_TUNNEL_LINK_RETRANSMITS(TargetType.FCIP_TUNNEL, "Link Retransmits",
                FCIP_LINK_RETRANSMIT_MEASURE_ID, MeasureUnit.COUNT,
            "linkRetransmitsCnt", SUM),

        FCIP_TUNNEL_TIMEOUT_RETRANSMITS(TargetType.FCIP_TUNNEL, "Timeout Retransmits",
                FCIP_TIMEOUT_RETRANSMIT_MEASURE_ID, MeasureUnit.COUNT,
            "timeoutRetransmitsCnt", SUM),

        FCIP_TUNNEL_FAST_RETRANSMITS(TargetType.FCIP_TUNNEL, "Fast Retransmits",
                FCIP_FAST_RETRANSMIT_MEASURE_ID, MeasureUnit.COUNT,
            "fastRetransmitsCnt", SUM),

        FCIP_TUNNEL_DUP_ACK_RECEIVED(TargetType.FCIP_TUNNEL, "Duplicate Ack Received",
                FCIP_DUP_ACK_RECEIVED_MEASURE_ID, MeasureUnit.COUNT,
            "duplicateAckReceivedCnt", SUM),

        /**
         * This row breaks the entity-counter pattern: its unit is MILLISEC, it aggregates with
         * AVG, and its id 110 is not an error measure.
         */
        FCIP_TUNNEL_WINDOW_SIZE_RTT(TargetType.FCIP_TUNNEL, "Max Latency",
                FCIP_WINDOW_SIZE_RTT_MEASURE_ID, MeasureUnit.MILLISEC,
            "windowSizeRtt", AVG),

        FCIP_TUNNEL_TCP_OUTOF_ORDER(TargetType.FCIP_TUNNEL, "TCP Out of Order Segments",
                FCIP_TCP_OUTOF_ORDER_MEASURE_ID, MeasureUnit.COUNT,
            "tcpOutOfOrderSegmentsCnt", SUM),

        FCIP_TUNNEL_SLOW_START_STATUS(TargetType.FCIP_TUNNEL, "Slow Start Status",
                FCIP_SLOW_START_STATUS_MEASURE_ID, MeasureUnit.COUNT,
            "slowStartsCnt", SUM),

        /**
         * One constant covers uncompressed traffic in both directions, as its label says, and it
         * averages like the other MBPS rates.
         */
        FCIP_TUNNEL_UNCOMPRESSED_BYTES(TargetType.FCIP_TUNNEL, "Uncompressed Rx/Tx MB/sec",
            FCIP_UNCOMPRESSED_BYTES_MEASURE_ID,
                MeasureUnit.MBPS, "uncompressedByteRate", AVG),
        FCIP_TUNNEL_CURRENT_COMPRESSION_RATIO(TargetType.FCIP_TUNNEL,
            "Current Compression Ratio", FCIP_REAL_TIME_COMPRESSION_RATIO_MEASURE_ID,
                MeasureUnit.COMPRESSION_RATIO, "currentCompressionRatio", AVG),

        //FCIP Circuit Measures
        FCIP_CIRCUIT_OVER_ALL_UTILIZATION(TargetType.FCIP_CIRCUIT, "Over All % Utilization",
                FCIP_CIRCUIT_OVER_ALL_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE,
            "fcExtnCircuitUtil", AVG),
        /**
         * The directional circuit rows here match the ids that sit in the SAN utilization and
         * Rx/Tx sets. The over-all row above them is in neither set.
         */
        FCIP_CIRCUIT_RX_UTILIZATION(TargetType.FCIP_CIRCUIT, "Rx % Utilization",
                FCIP_CIRCUIT_PORT_RX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE,
            "fcExtnCircuitRxUtil", AVG),
        FCIP_CIRCUIT_TX_UTILIZATION(TargetType.FCIP_CIRCUIT, "Tx % Utilization",
                FCIP_CIRCUIT_PORT_TX_UTILIZATION_MEASURE_ID, MeasureUnit.PERCENTAGE,
            "fcExtnCircuitTxUtil", AVG),
        FCIP_CIRCUIT_RX_TRAFFIC(TargetType.FCIP_CIRCUIT, "Rx MB/sec",
                FCIP_CIRCUIT_PORT_RX_MEASURE_ID, MeasureUnit.MBPS,
            "fcExtnCircuitRxRate", AVG),
        FCIP_CIRCUIT_TX_TRAFFIC(TargetType.FCIP_CIRCUIT, "Tx MB/sec",
                FCIP_CIRCUIT_PORT_TX_MEASURE_ID, MeasureUnit.MBPS,
            "fcExtnCircuitTxRate", AVG),

        /**
         * The FC-over-circuit rows use "FCIP"-prefixed labels, so they do not clash with the plain
         * circuit labels.
         */
        FCIP_CIRCUIT_OVER_ALL_FC_UTILIZATION(TargetType.FCIP_CIRCUIT,
            "Over All FC % Utilization", FCIP_CIRCUIT_OVER_ALL_FC_UTILIZATION_MEASURE_ID,
                MeasureUnit.PERCENTAGE, "fcFcipCircuitUtil", AVG),
        FCIP_CIRCUIT_FC_RX_UTILIZATION(TargetType.FCIP_CIRCUIT, "FCIP Rx % Utilization",
                FCIP_CIRCUIT_FC_RX_UTILIZATION_MEASURE_ID,
                MeasureUnit.PERCENTAGE, "fcFcipCircuitRxUtil", AVG),
        FCIP_CIRCUIT_FC_TX_UTILIZATION(TargetType.FCIP_CIRCUIT, "FCIP Tx % Utilization",
                FCIP_CIRCUIT_FC_TX_UTILIZATION_MEASURE_ID,
                MeasureUnit.PERCENTAGE, "fcFcipCircuitTxUtil", AVG),
        FCIP_CIRCUIT_FC_RX_TRAFFIC(TargetType.FCIP_CIRCUIT, "FCIP Rx MB/sec",
                FCIP_CIRCUIT_FC_RX_MEASURE_ID,
                MeasureUnit.MBPS, "fcFcipCircuitRxRate", AVG),
        FCIP_CIRCUIT_FC_TX_TRAFFIC(TargetType.FCIP_CIRCUIT, "FCIP Tx MB/sec",
                FCIP_CIRCUIT_FC_TX_MEASURE_ID,
                MeasureUnit.MBPS, "fcFcipCircuitTxRate", AVG),

        FCIP_CIRCUIT_OVER_ALL_IPEX_UTILIZATION(TargetType.FCIP_CIRCUIT,
            "Over All IPEX % Utilization", FCIP_CIRCUIT_OVER_ALL_IPEX_UTILIZATION_MEASURE_ID,
                MeasureUnit.PERCENTAGE, "fcIpexCircuitUtil", AVG),

        /**
         * The IPEX rows use their own prefix and column names; over-all, Rx and Tx utilization are
         * PERCENTAGE with AVG.
         */
        FCIP_CIRCUIT_IPEX_RX_UTILIZATION(TargetType.FCIP_CIRCUIT, "IPEX Rx % Utilization",
                FCIP_CIRCUIT_IPEX_RX_UTILIZATION_MEASURE_ID,
                MeasureUnit.PERCENTAGE, "fcIpexCircuitRxUtil", AVG),
        FCIP_CIRCUIT_IPEX_TX_UTILIZATION(TargetType.FCIP_CIRCUIT, "IPEX Tx % Utilization",
                FCIP_CIRCUIT_IPEX_TX_UTILIZATION_MEASURE_ID,
                MeasureUnit.PERCENTAGE, "fcIpexCircuitTxUtil", AVG),
        FCIP_CIRCUIT_IPEX_RX_TRAFFIC(TargetType.FCIP_CIRCUIT, "IPEX Rx MB/sec",
                FCIP_CIRCUIT_IPEX_RX_MEASURE_ID,
                MeasureUnit.MBPS, "fcIpexCircuitRxRate", AVG),
        FCIP_CIRCUIT_IPEX_TX_TRAFFIC(TargetType.FCIP_CIRCUIT, "IPEX Tx MB/sec",
                FCIP_CIRCUIT_IPEX_TX_MEASURE_ID,
                MeasureUnit.MBPS, "fcIpexCircuitTxRate", AVG),

        /**
         * Jitter and RTT are averaged milliseconds. The duplicate-ack, out-of-order and slow-start
         * rows are summed counts.
         */
        FCIP_CIRCUIT_JITTER(TargetType.FCIP_CIRCUIT, "Circuit Jitter",
            FCIP_CIRCUIT_JITTER_MEASURE_ID,
                MeasureUnit.MILLISEC, "fcExtnCircuitJitter", AVG),
        FCIP_CIRCUIT_DUP_ACK_RECEIVED(TargetType.FCIP_CIRCUIT, "Duplicate Ack Received",
            FCIP_CIRCUIT_DUP_ACK_RECEIVED_MEASURE_ID,
                MeasureUnit.COUNT, "duplicateAckCnt", SUM),

        FCIP_CIRCUIT_RTT(TargetType.FCIP_CIRCUIT, "Circuit RTT", FCIP_CIRCUIT_RTT_MEASURE_ID,
            MeasureUnit.MILLISEC, "roundTripTime", AVG),
        FCIP_CIRCUIT_OUTOF_ORDER(TargetType.FCIP_CIRCUIT, "Circuit Out of Order",
            FCIP_CIRCUIT_OUTOF_ORDER_MEASURE_ID,
                MeasureUnit.COUNT, "outOfOrderCnt", SUM),

        /**
         * The column name slowStartsCnt is shared with FCIP_TUNNEL_SLOW_START_STATUS; the target
         * type decides which table or entity the column belongs to.
         */
        FCIP_CIRCUIT_SLOW_START_STATUS(TargetType.FCIP_CIRCUIT, "Slow Start",
                FCIP_CIRCUIT_SLOW_START_STATUS_MEASURE_ID,
                MeasureUnit.COUNT, "slowStartsCnt", SUM),

        /**
         * The fallback that the lookups return on a miss. Its id is -1, so getPerfMonMeasure(-1)
         * also lands here. It must stay a constant, because getPerfMonMeasure and getByDisplayName
         * refer to it by name.
         */
        UNKNOWN(TargetType.UNKNOWN, "Unknown", -1, MeasureUnit.UNKNOWN, "unknown", SUM),;

        /**
         * These fields are not final, and each constant exists once per JVM, so a setter call
         * changes the value for every user of that constant. Java serializes enums by name, so
         * values changed by setters are not carried across serialization.
         */
        private String displayName;
        private int measureId;
        private MeasureUnit measureUnit;
        private String columnName;
        private TargetType targetType;
        private AggregationTypeEnum aggType;

        /**
         * Enum constructors run once per constant while the enum class initializes. The argument
         * order (target type first) differs from the field order above.
         */
        private PerfMonMeasure(final TargetType targetType, final String displayName, final int measureId,
                               final MeasureUnit measureUnit, final String columnName,
                               final AggregationTypeEnum aggType) {
            this.targetType = targetType;
            this.displayName = displayName;
            this.measureId = measureId;
            this.measureUnit = measureUnit;
            this.columnName = columnName;
            this.aggType = aggType;
        }

        public AggregationTypeEnum getAggType() {
            return aggType;
        }

        /**
         * Changes the aggregation for every user of this constant, not for a single widget or
         * query.
         */
        public void setAggType(AggregationTypeEnum aggType) {
            this.aggType = aggType;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        /**
         * Renaming changes what getByDisplayName matches. Giving two constants the same label
         * leaves only the earlier one reachable by label.
         */
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public int getMeasureId() {
            return this.measureId;
        }

        /**
         * Changing an id changes getPerfMonMeasure's result: another constant with the same id,
         * earlier in declaration order, would then shadow this one.
         */
        public void setMeasureId(int measureId) {
            this.measureId = measureId;
        }

        public MeasureUnit getMeasureUnit() {
            return this.measureUnit;
        }

        public void setMeasureUnit(MeasureUnit measureUnit) {
            this.measureUnit = measureUnit;
        }

        /**
         * Returns the column name passed to the constructor or set through setColumnName; use the
         * getter under its current spelling.
         */
        public String getCoulmnName() {
            return this.columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public TargetType getTargetType() {
            return this.targetType;
        }

        public void setTargetType(TargetType targetType) {
            this.targetType = targetType;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose id matches, or
         * UNKNOWN. For example, 189 returns FC_PORT_RX_TRAFFIC, and 13 returns UNKNOWN because no
         * constant carries it. Each call clones the values array and is linear in the number of
         * constants.
         */
        public static PerfMonMeasure getPerfMonMeasure(final int measureId) {
            PerfMonMeasure found = UNKNOWN;
            for (PerfMonMeasure perfmonMeasure : PerfMonMeasure.values()) {
                if (perfmonMeasure.getMeasureId() == measureId) {
                    found = perfmonMeasure;
                    break;
                }
            }
            return found;
        }

        /**
         * Compares target types by identity, which is exact for enum constants, and returns
         * matches in declaration order in a new list. A target type with no constants, or null,
         * yields an empty list.
         */
        public static List<PerfMonMeasure> getPerfMonMeasuresByTargetType(
                final TargetType targetType) {
            List<PerfMonMeasure> perfmonMeasureList = new ArrayList<PerfMonMeasure>();
            for (PerfMonMeasure perfmonMeasure : PerfMonMeasure.values()) {
                if (perfmonMeasure.getTargetType() == targetType) {
                    perfmonMeasureList.add(perfmonMeasure);
                }
            }
            return perfmonMeasureList;
        }

        /**
         * Returns a new resizable list holding CPU then MEMORY. Wrapping the Arrays.asList view in
         * an ArrayList lets callers add or remove items without touching any shared state.
         */
        public static List<PerfMonMeasure> getSupportedProductMeasures() {
            List<PerfMonMeasure> perfmonMeasureList = new ArrayList<PerfMonMeasure>();
            perfmonMeasureList.addAll(Arrays.asList(new PerfMonMeasure[]{CPU, MEMORY}));
            return perfmonMeasureList;
        }

        /**
         * Matches labels exactly and case-sensitively, and returns the first constant in
         * declaration order. "Tx MB/sec" gives FC_PORT_TX_TRAFFIC, "Unknown" gives UNKNOWN, and an
         * unmatched label also gives UNKNOWN.
         */
        public static PerfMonMeasure getByDisplayName(final String displayName) {

            // Null and empty labels are rejected with an exception instead of returning UNKNOWN,
            // so callers must check the label themselves if they want a fallback.
            if (displayName == null || displayName.isEmpty()) {
                throw new IllegalArgumentException("PerfMonMeasure: Empty or null DisplayName");
            }

            PerfMonMeasure pmMeasure = UNKNOWN;
            for (PerfMonMeasure perfmonMeasure : PerfMonMeasure.values()) {
                // Calls equals on the constant's label, not the argument. That is why the null
                // check above is needed for the argument, and a label set to null would throw
                // here.
                if (perfmonMeasure.getDisplayName().equals(displayName)) {
                    pmMeasure = perfmonMeasure;
                    break;
                }
            }
            return pmMeasure;
        }

    }

    /**
     * Prints, for each target type, the labels of its constants and their count; it reads the enum
     * only and changes nothing.
     */
    public static void main(final String[] args) {

        for (TargetType ttype : TargetType.values()) {

            // A target type with no constants gives an empty list, and it still produces two lines
            // of output: "[]" and "0".
            List<PerfMonMeasure> measures = PerfMonMeasure.getPerfMonMeasuresByTargetType(ttype);
            List<String> measureNames = measures.stream().map(PerfMonMeasure::getDisplayName)
                    .collect(Collectors.toList());
            // The labels appear in declaration order because getPerfMonMeasuresByTargetType
            // preserves it.
            System.out.println(ttype + "===>" + measureNames.toString());
            System.out.println(ttype + "===>" + measureNames.size());
        }

    }
}
