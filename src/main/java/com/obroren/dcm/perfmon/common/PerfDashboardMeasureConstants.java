/*
 * Maps dashboard measure types and target types (ports, FCIP tunnels and circuits, products) to
 * numeric measure ids and collector ids. It keeps four private static tables, each filled by its
 * own static block when the class is initialized. A flat table from measure type to all of its ids
 * feeds getPmDashboardMeasureIds and getAmpMeasureId. A two-level table from measure type to
 * target type to ids feeds getMeasureIds, getTargetTypeMeasureIdsMap and
 * getPMDashboardMeasureMapping; a target-type-to-collector table feeds getAssociatedCollectorIds,
 * and a measure-id-to-direction table feeds getTopnMeasureDirection. A lookup on an unmapped key
 * returns an empty collection or 0 rather than null, and no code here changes a table after
 * initialization.
 */
package com.obroren.dcm.perfmon.common;

import com.obroren.dcm.perfmon.model.TargetType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Has only static members and no instance state. The static blocks run in textual order, and each
 * assigns its final field before filling it, so every table is complete before any lookup can run.
 */
public class PerfDashboardMeasureConstants {

    /**
     * Flat table from each measure type to all of its measure ids, whatever the target type. Only
     * getPmDashboardMeasureIds and getAmpMeasureId read it, and it is never wrapped or changed
     * after the first static block fills it.
     */
    private static final Map<MeasureType, List<Integer>>         PM_DASHB_MEASURE_MAPPING;
    /**
     * Declared here but assigned only in the third static block. That later assignment is enough
     * because no static block reads this field, and getAssociatedCollectorIds can only run once
     * class initialization has finished.
     */
    private static final Map<TargetType, List<Integer>>   TARGET_TYPE_COLLECTOR_MAPPING;

    static {

        // The map must exist before the puts that follow. Each measure type is put exactly once in
        // this block; a second put of the same key would silently replace the first list.
        PM_DASHB_MEASURE_MAPPING = new HashMap<MeasureType, List<Integer>>();

        // Every value is a non-empty fixed-size list from Arrays.asList, even for a single id, so
        // getAmpMeasureId can always take element 0 of a mapped entry.
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.MEMORY, Arrays.asList(2));

        PM_DASHB_MEASURE_MAPPING.put(MeasureType.CPU, Arrays.asList(1));

        PM_DASHB_MEASURE_MAPPING.put(MeasureType.RESPONSE_TIME, Arrays.asList(205));

        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SYSTEM_UPTIME, Arrays.asList(190));

        PM_DASHB_MEASURE_MAPPING.put(MeasureType.PORTS_USED_PERCENTAGE,
                Arrays.asList(192));

        // The port, tunnel and circuit entries below list the ids of every target type together.
        // PORT_PERCENT_UTILIZATION and PORT_TRAFFIC each hold fourteen ids, covering what the
        // per-target table splits across the generic, CIRCUIT_FC and CIRCUIT_IPEX measure types.
        // Within each pair the RX id comes first, e.g. 189 before 188, as the direction table
        // records.
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.PACKET_LOSS_PERCENTAGE,
                Arrays.asList(206));

        /* FC PORT :  % UTILIZATION */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.PORT_PERCENT_UTILIZATION, Arrays.asList(
                186, 187,
                201, 202,
                193, 194,
                197, 198,
                717, 718,
                723, 724,
                728, 729));

        /* FC PORT : TRAFFIC */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.PORT_TRAFFIC,
                Arrays.asList(189, 188,
                        203, 204,
                        196, 195,
                        199, 200,
                        719, 720,
                        725, 726,
                        730, 731));

        /* FC PORT : CRC ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.CRC_ERRORS,
                Arrays.asList(89, 39));

        /* FC PORT : SIGNAL LOSSES */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SIGNAL_LOSSES,
                Arrays.asList(92));

        /* FC PORT : SYNC LOSSES */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SYNC_LOSSES,
                Arrays.asList(93));

        /* FC PORT : LINK FAILURES */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.LINK_FAILURES,
                Arrays.asList(88));

        /* FC PORT : SEQUENCE ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SEQUENCE_ERRORS,
                Arrays.asList(91));

        /* FC PORT : INVALID TRANSMISSION */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.INVALID_TRANS,
                Arrays.asList(90));

        /* FC PORT : LINK RESETS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.LINK_RESETS,
                Arrays.asList(82, 83));

        /* FC PORT : C3 DISCARDS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.C3_DISCARDS,
                Arrays.asList(77));

        /* FC PORT : C3_DISCARDS_TX_TO */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.C3_DISCARDS_TX_TO,
                Arrays.asList(242));

        /* FC PORT : C3_DISCARDS_RX_TO */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.C3_DISCARDS_RX_TO,
                Arrays.asList(240));

        /* FC PORT : C3_DISCARDS_UNREACHABLE */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.C3_DISCARDS_UNREACHABLE,
                Arrays.asList(241));

        /* FC PORT : C3_DISCARDS_OTHER */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.C3_DISCARDS_OTHER,
                Arrays.asList(243));

        /* FC PORT : PCS BLOCK ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.PCS_BLOCK_ERRORS,
                Arrays.asList(266));

        /* FC PORT : INVALID ORDERED */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.INVALID_ORDERED,
                Arrays.asList(246));

        /* FC PORT : BB_CREDITS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.BB_CREDIT,
                Arrays.asList(247));

        /* FC PORT : TRUNCATED FRAMES */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TRUNCATED_FRAMES,
                Arrays.asList(248));

        /* FC PORT : SFP POWER */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_POWER,
                Arrays.asList(214, 215));

        /* FC PORT : SFP VOLTAGE */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_VOLTAGE,
                Arrays.asList(212));

        /* FC PORT : SFP CURRENT */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_CURRENT,
                Arrays.asList(213));

        /* FC PORT : SFP TEMPERATURE */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_TEMPERATURE,
                Arrays.asList(211));

        /* FC PORT : ENCODE_ERROR_OUT */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.ENCODE_ERROR_OUT,
                Arrays.asList(366));

        /* FC PORT : TOO LONG ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TOO_LONG_ERRORS,
                Arrays.asList(95));

        /* TE PORT : RECEIVE_EOF */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.RECEIVE_EOF,
                Arrays.asList(36));

        /* TE PORT : UNDERFLOW_ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.UNDERFLOW_ERRORS,
                Arrays.asList(40));

        /* TE PORT : OVERFLOW_ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.OVERFLOW_ERRORS,
                Arrays.asList(41));

        /* TE PORT : ALIGNMENT_ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.ALIGNMENT_ERRORS,
                Arrays.asList(43));

        /* TE PORT : RUNTIME_ERRORS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.RUNTIME_ERRORS,
                Arrays.asList(42));

        /* FCIP TUNNEL : WINDOW SIZE RTT*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.WINDOW_SIZE_RTT,
                Arrays.asList(110));

        /* FCIP TUNNEL : SLOWSTART_STATUS */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SLOWSTART_STATUS,
                Arrays.asList(112));

        /* FCIP CIRCUIT : OUT OF ORDER */
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.OUT_OF_ORDER,
                Arrays.asList(707));

        /* FCIP TUNNEL : COMPRESSION_RATIO*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.COMPRESSION_RATIO,
                Arrays.asList(304));

        /* FCIP TUNNEL : REAL_TIME_COMPRESSION_RATIO*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.REAL_TIME_COMPRESSION_RATIO,
                Arrays.asList(340));

        /* FCIP TUNNEL : LATENCY*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.LATENCY,
                Arrays.asList(103));

        /* FCIP TUNNEL : DROPPED_PACKETS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.DROPPED_PACKETS,
                Arrays.asList(101));

        /* FCIP TUNNEL : LINK_RETRANSMITS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.LINK_RETRANSMITS,
                Arrays.asList(100));

        /* FCIP TUNNEL : TIMEOUT_RETRANSMITS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TIMEOUT_RETRANSMITS,
                Arrays.asList(107));

        /* FCIP TUNNEL : FAST_RETRANSMITS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.FAST_RETRANSMITS,
                Arrays.asList(108));

        /* FCIP TUNNEL : DUP_ACK_RECEIVED*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.DUP_ACK_RECEIVED,
                Arrays.asList(109));

        /* FCIP TUNNEL : TCP_OUT_OF_ORDER_SEGMENTS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TCP_OUT_OF_ORDER_SEGMENTS,
                Arrays.asList(111));

        /* FCIP TUNNEL : UNCOMPRESSED_BYTES*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.UNCOMPRESSED_BYTES,
                Arrays.asList(301));

        /* FCIP CIRCUIT : CIRCUIT RTT*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.CIRCUIT_RTT,
                Arrays.asList(706));

        /* FCIP CIRCUIT : CIRCUIT JITTER*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.CIRCUIT_JITTER,
                Arrays.asList(721));

        /* FCIP CIRCUIT : DUPLICATE_ACK*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.DUPLICATE_ACK,
                Arrays.asList(708));

        /* FCIP CIRCUIT : SLOW_START*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SLOW_START,
                Arrays.asList(709));

        /*GEN : READ_COMMANDS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.READ_COMMANDS,
                Arrays.asList(324));

        /*GEN : WRITE_COMMANDS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.WRITE_COMMANDS,
                Arrays.asList(325));

        /*GEN : READ_FRAME_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.READ_FRAME_RATE,
                Arrays.asList(326));

        /*GEN : WRITE_FRAME_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.WRITE_FRAME_RATE,
                Arrays.asList(327));

        /*GEN : READ_DATA*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.READ_DATA,
                Arrays.asList(328));

        /*GEN : WRITE_DATA*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.WRITE_DATA,
                Arrays.asList(329));

        /*GEN : READ_DATA_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.READ_DATA_RATE,
                Arrays.asList(330));

        /*GEN : WRITE_DATA_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.WRITE_DATA_RATE,
                Arrays.asList(331));

        /*GEN : TX_FRAMES*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TX_FRAMES,
                Arrays.asList(316));

        /*GEN : RX_FRAMES*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.RX_FRAMES,
                Arrays.asList(317));

        /*GEN : TX_FRAMES_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TX_FRAMES_RATE,
                Arrays.asList(318));

        /*GEN : RX_FRAMES_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.RX_FRAMES_RATE,
                Arrays.asList(319));

        /*GEN : TX_WORDS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TX_WORDS,
                Arrays.asList(320));

        /*GEN : RX_WORDS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.RX_WORDS,
                Arrays.asList(321));

        /*GEN : TX_WORDS_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.TX_WORDS_RATE,
                Arrays.asList(322));

        /*GEN : RX_WORDS_RATE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.RX_WORDS_RATE,
                Arrays.asList(323));

        /*GEN : AVE_TX_FRAME_SIZE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.AVE_TX_FRAME_SIZE,
                Arrays.asList(338));

        /*GEN : AVE_RX_FRAME_SIZE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.AVE_RX_FRAME_SIZE,
                Arrays.asList(339));

        /*GEN : GENERATOR_TRANSMIT_FRAME_COUNT*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.GENERATOR_TRANSMIT_FRAME_COUNT,
                Arrays.asList(332));

        /*GEN : GENERATOR_RECEIVE_FRAME_COUNT*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.GENERATOR_RECEIVE_FRAME_COUNT,
                Arrays.asList(333));

        /*GEN : GENERATOR_NO_OF_COMPLETE_RUNS*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.GENERATOR_NO_OF_COMPLETE_RUNS,
                Arrays.asList(364));

        /*GEN : GENERATOR_PERCENTAGE_COMPLETION_OF_CURRENT_RUN*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.GENERATOR_PERCENTAGE_COMPLETION_OF_CURRENT_RUN,
                Arrays.asList(365));

        /*GEN : MIRRORED_FRAMES_COUNT*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.MIRRORED_FRAMES_COUNT,
                Arrays.asList(334));

        /*GEN : MIRRORED_TX_FRAMES*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.MIRRORED_TX_FRAMES,
                Arrays.asList(335));

        /*GEN : MIRRORED_RX_FRAMES*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.MIRRORED_RX_FRAMES,
                Arrays.asList(336));

        /*SFP ETH : SFP_ETH_TX_POWER*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_ETH_TX_POWER,
                Arrays.asList(313,
                356,
                361));

        /*SFP ETH : SFP_ETH_RX_POWER*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_ETH_RX_POWER,
                Arrays.asList(314,
                357,
                362));

        /*SFP ETH : SFP_ETH_TEMPERATURE*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_ETH_TEMPERATURE,
                Arrays.asList(312,
                355));

        /*SFP ETH : SFP_ETH_CURRENT*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_ETH_CURRENT,
                Arrays.asList(315,
                358,
                363));

        /*FC PORT : SFP WAVELENGTH*/
        PM_DASHB_MEASURE_MAPPING.put(MeasureType.SFP_WAVELENGTH,
                Arrays.asList(359));
   }

    /**
     * Copies the flat table's ids for one measure type into a new HashSet, so order is lost and
     * duplicates collapse. An unmapped or null type gives an empty set: PORT_TRAFFIC yields its
     * fourteen ids, while CIRCUIT_FC_TRAFFIC, which is present only in the per-target table,
     * yields none.
     */
    public static Collection<Integer> getPmDashboardMeasureIds(MeasureType measureType) {
        // A fresh set per call lets the caller add or remove ids without touching the stored list
        // or affecting other callers.
        Set<Integer> measureIds = new HashSet<>();
        // The containsKey guard matters because get returns null for a missing key, and addAll
        // would throw a NullPointerException on it.
        if (PM_DASHB_MEASURE_MAPPING.containsKey(measureType)) {
            measureIds.addAll(PM_DASHB_MEASURE_MAPPING.get(measureType));
        }
        return measureIds;
    }

    /**
     * @param targetType {@link TargetType} of which collectors should be retrieved
     * @return an immutable list of collector ids associated with the specified {@link TargetType target type}
     */
    public static List<Integer> getAssociatedCollectorIds(TargetType targetType) {
        // Returns a read-only view over the stored list, so no change through the result reaches
        // the table; e.g. FCIP_CIRCUIT gives [29]. FOS_PRODUCT and any other type without an entry
        // fall through to the shared empty list.
        if (TARGET_TYPE_COLLECTOR_MAPPING.containsKey(targetType)) {
            return Collections.unmodifiableList(TARGET_TYPE_COLLECTOR_MAPPING.get(targetType));
        }
        return Collections.emptyList();
    }

    /**
     * Maps a measure id to a port direction code stored as a short. Apart from 54/53 and 240/242,
     * every id belongs to an RX/TX pair whose RX id is the first element of the matching two-id
     * list in the per-target table, e.g. 189 RX and 188 TX for FC_PORT traffic.
     */
    private static final Map<Integer, Short>        TOPN_MEASURE_DIRECTION_MAPPING;
    static {

        // Filled in the second static block. Each put narrows the direction code with a (short)
        // cast so that it fits the map's value type.
        TOPN_MEASURE_DIRECTION_MAPPING = new HashMap<Integer, Short>();
        // 54 and 53 get RX and TX here but appear in neither measure table of this class.
        TOPN_MEASURE_DIRECTION_MAPPING.put(54,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(53,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(189,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(188,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(186,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(187,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(82,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(83,
                (short) PortDirectionType.TX.getType());
        // For C3 discard timeouts, 240 is RX and 242 is TX. The other C3 discard ids, 241 and 243,
        // have no entry, so getTopnMeasureDirection returns 0 for them.
        TOPN_MEASURE_DIRECTION_MAPPING.put(240,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(242,
                (short) PortDirectionType.TX.getType());

        TOPN_MEASURE_DIRECTION_MAPPING.put(203,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(204,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(201,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(202,
                (short) PortDirectionType.TX.getType());

        // 10Gb
        TOPN_MEASURE_DIRECTION_MAPPING.put(196,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(195,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(193,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(194,
                (short) PortDirectionType.TX.getType());

        TOPN_MEASURE_DIRECTION_MAPPING.put(199,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(200,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(197,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(198,
                (short) PortDirectionType.TX.getType());

        // In the circuit pairs 719/720, 725/726 and 730/731 (traffic) and 717/718, 723/724 and
        // 728/729 (utilization), the lower id always maps to RX and the higher to TX.
        TOPN_MEASURE_DIRECTION_MAPPING.put(719,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(720,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(725,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(726,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(730,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(731,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(717,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(718,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(723,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(724,
                (short) PortDirectionType.TX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(728,
                (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(729,
                (short) PortDirectionType.TX.getType());

        // This is SFP_POWER's pair: 214, the first id of its list, is RX and 215 is TX.
        TOPN_MEASURE_DIRECTION_MAPPING.put(214, (short) PortDirectionType.RX.getType());
        TOPN_MEASURE_DIRECTION_MAPPING.put(215, (short) PortDirectionType.TX.getType());
    }

    /**
     * Returns the direction code for one measure id, or a Short of 0 for any id without an entry,
     * null included; e.g. 188 gives the TX code, while 205 (RESPONSE_TIME) gives 0. The literal 0
     * becomes a Short through assignment conversion, which narrows the constant and then boxes it.
     */
    public static Short getTopnMeasureDirection(Integer measureId) {
        if (TOPN_MEASURE_DIRECTION_MAPPING.containsKey(measureId)) {
            return TOPN_MEASURE_DIRECTION_MAPPING.get(measureId);
        }
        return 0;
    }

    static {
        // Third static block. Each target type here maps to exactly one collector id, e.g. GE_PORT
        // to [22] and TE_PORT to [12]. FOS_PRODUCT has no entry, so getAssociatedCollectorIds
        // returns an empty list for it.
        TARGET_TYPE_COLLECTOR_MAPPING = new HashMap<TargetType, List<Integer>>();

        TARGET_TYPE_COLLECTOR_MAPPING.put(TargetType.FC_PORT, Arrays.asList(11));
        TARGET_TYPE_COLLECTOR_MAPPING.put(TargetType.TE_PORT, Arrays.asList(12));
        TARGET_TYPE_COLLECTOR_MAPPING.put(TargetType.GE_PORT, Arrays.asList(22));
        TARGET_TYPE_COLLECTOR_MAPPING.put(TargetType.FCIP_TUNNEL, Arrays.asList(13));
        TARGET_TYPE_COLLECTOR_MAPPING.put(TargetType.FCIP_CIRCUIT, Arrays.asList(29));
    }

    /**
     * Returns a new mutable HashMap on each call. Each measure type in the next block needs its
     * own instance because Collections.unmodifiableMap only wraps the map, so one shared map would
     * let later puts show up under earlier measure types.
     */
    private static Map<TargetType, List<Integer>> createTargetMeasureMap() {
        return new HashMap<TargetType, List<Integer>>();
    }

    /**
     * Maps a measure type to a read-only map from target type to that target's ids. Its key set
     * differs from the flat table's: it has the CIRCUIT_FC and CIRCUIT_IPEX types, ENCODE_ERROR_IN
     * and the bad-EOF types, but no GEN types, no SFP_ETH types and no SFP_WAVELENGTH.
     */
    private static final Map<MeasureType, Map<TargetType, List<Integer>>> PM_DASH_MEASURE_TARGET_MAPPING;

    static {
        // Built last. The local map variable is reassigned for each measure type, so once a map is
        // wrapped, no reference to its mutable backing map survives outside the read-only view.
        PM_DASH_MEASURE_TARGET_MAPPING = new HashMap<MeasureType, Map<TargetType, List<Integer>>>();
        Map<TargetType, List<Integer>> targetMeasureMap;

        // System measures
        targetMeasureMap = createTargetMeasureMap();
        // System measures are keyed only by FOS_PRODUCT, so getMeasureIds(MEMORY, FC_PORT) returns
        // an empty list.
        targetMeasureMap.put(TargetType.FOS_PRODUCT, Arrays.asList(2));
        // The wrap happens once, here, so every outer value is already read-only by the time the
        // getters hand it out.
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.MEMORY, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FOS_PRODUCT, Arrays.asList(1));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CPU, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FOS_PRODUCT, Arrays.asList(205));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.RESPONSE_TIME, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FOS_PRODUCT, Arrays.asList(190));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SYSTEM_UPTIME, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FOS_PRODUCT, Arrays.asList(192));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.PORTS_USED_PERCENTAGE, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FOS_PRODUCT, Arrays.asList(206));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.PACKET_LOSS_PERCENTAGE, Collections.unmodifiableMap(targetMeasureMap));

        // Port, tunnel and circuit measures
        targetMeasureMap = createTargetMeasureMap();
        // One measure type spans several target types here, and each value is that target's RX/TX
        // pair, e.g. TE_PORT gets [193, 194].
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(186, 187));
        targetMeasureMap.put(TargetType.GE_PORT, Arrays.asList(201, 202));
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(193, 194));
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(197, 198));
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(717, 718));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.PORT_PERCENT_UTILIZATION, Collections.unmodifiableMap(targetMeasureMap));

        // FCIP circuits have three utilization measure types: the generic pair 717/718 under
        // PORT_PERCENT_UTILIZATION, 723/724 here, and 728/729 under CIRCUIT_IPEX_UTILIZATION.
        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(723, 724));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CIRCUIT_FC_UTILIZATION, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(728, 729));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CIRCUIT_IPEX_UTILIZATION, Collections.unmodifiableMap(targetMeasureMap));

        // The traffic lists put the RX id first, e.g. FC_PORT's [189, 188], so index 0 is the
        // receive side for every target type in this entry.
        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(189, 188));
        targetMeasureMap.put(TargetType.GE_PORT, Arrays.asList(203, 204));
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(196, 195));
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(199, 200));
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(719, 720));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.PORT_TRAFFIC, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(725, 726));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CIRCUIT_FC_TRAFFIC, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(730, 731));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CIRCUIT_IPEX_TRAFFIC, Collections.unmodifiableMap(targetMeasureMap));

        // CRC errors use a different id for each target type, 89 for FC_PORT and 39 for TE_PORT;
        // the flat table lists both ids under the one measure type.
        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(89));
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(39));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CRC_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(92));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SIGNAL_LOSSES, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(93));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SYNC_LOSSES, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(88));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.LINK_FAILURES, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(91));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SEQUENCE_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(90));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.INVALID_TRANS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(82, 83));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.LINK_RESETS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(77));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.C3_DISCARDS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(240));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.C3_DISCARDS_RX_TO, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(242));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.C3_DISCARDS_TX_TO, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(243));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.C3_DISCARDS_OTHER, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(241));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.C3_DISCARDS_UNREACHABLE, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(246));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.INVALID_ORDERED, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(247));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.BB_CREDIT, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(248));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.TRUNCATED_FRAMES, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(214, 215));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SFP_POWER, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(212));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SFP_VOLTAGE, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(213));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SFP_CURRENT, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(211));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SFP_TEMPERATURE, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(266));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.PCS_BLOCK_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(366));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.ENCODE_ERROR_OUT, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(95));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.TOO_LONG_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        // ENCODE_ERROR_IN and the two bad-EOF types after it exist only in this table. For them
        // getPmDashboardMeasureIds returns an empty set and getAmpMeasureId returns 0.
        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(99));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.ENCODE_ERROR_IN, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(216));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CRC_ERROR_WITH_BAD_EOF, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FC_PORT, Arrays.asList(230));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.FRAMES_WITH_BAD_EOF, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(36));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.RECEIVE_EOF, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(40));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.UNDERFLOW_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(41));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.OVERFLOW_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(43));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.ALIGNMENT_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.TE_PORT, Arrays.asList(42));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.RUNTIME_ERRORS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(304));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.COMPRESSION_RATIO, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(340));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.REAL_TIME_COMPRESSION_RATIO, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(103));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.LATENCY, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(101));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.DROPPED_PACKETS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(100));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.LINK_RETRANSMITS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(107));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.TIMEOUT_RETRANSMITS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(108));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.FAST_RETRANSMITS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(109));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.DUP_ACK_RECEIVED, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(110));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.WINDOW_SIZE_RTT, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(111));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.TCP_OUT_OF_ORDER_SEGMENTS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(112));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SLOWSTART_STATUS, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_TUNNEL, Arrays.asList(301));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.UNCOMPRESSED_BYTES, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(706));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CIRCUIT_RTT, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(721));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.CIRCUIT_JITTER, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(708));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.DUPLICATE_ACK, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(709));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.SLOW_START, Collections.unmodifiableMap(targetMeasureMap));

        targetMeasureMap = createTargetMeasureMap();
        targetMeasureMap.put(TargetType.FCIP_CIRCUIT, Arrays.asList(707));
        PM_DASH_MEASURE_TARGET_MAPPING.put(MeasureType.OUT_OF_ORDER, Collections.unmodifiableMap(targetMeasureMap));
    }

    /**
     * @param measureType {@link MeasureType} whose measure ids should be retrieved
     * @param targetType {@link TargetType} for which the measure ids are retrieved
     * @return an immutable list of measure ids associated with the specified {@link MeasureType measure type}
     *         and {@link TargetType target type}
     */
    public static List<Integer> getMeasureIds(MeasureType measureType, TargetType targetType) {
        // Two-level lookup: the measure type selects a target map, then the target type selects
        // its list, and a miss at either level returns the shared empty list. For example,
        // (PORT_PERCENT_UTILIZATION, FCIP_TUNNEL) gives [197, 198], while (LATENCY, FC_PORT) is
        // empty because LATENCY maps only FCIP_TUNNEL.
        if (PM_DASH_MEASURE_TARGET_MAPPING.containsKey(measureType)) {
            Map<TargetType, List<Integer>> targetMeasureIdsMap = PM_DASH_MEASURE_TARGET_MAPPING.get(measureType);
            // The maps built above are never null or empty, so in practice only containsKey on the
            // target type decides the result.
            if (targetMeasureIdsMap != null && !targetMeasureIdsMap.isEmpty()
                    && targetMeasureIdsMap.containsKey(targetType)) {
                // The wrap stops callers from setting elements of the stored list through the
                // returned list.
                return Collections.unmodifiableList(targetMeasureIdsMap.get(targetType));
            }
       }
       // Collections.emptyList is shared and immutable, so a caller cannot add ids to the result.
       return Collections.emptyList();
    }

    /**
     * The {@code getTargetTypeMeasureIdsMap} method gets the target type based measureIds associated to the
     * specified {@link MeasureType}.
     *
     * @param measureType
     *            {@link MeasureType}
     * @return an immutable map of target types to measure ids, or an empty map if none is mapped
     */
    public static Map<TargetType, List<Integer>> getTargetTypeMeasureIdsMap(MeasureType measureType) {
        // Returns one measure type's target map wrapped in a read-only view, or the shared empty
        // map when the type has no entry. PORT_TRAFFIC yields five entries (FC_PORT, GE_PORT,
        // TE_PORT, FCIP_TUNNEL, FCIP_CIRCUIT), while SFP_WAVELENGTH yields an empty map.
        if (PM_DASH_MEASURE_TARGET_MAPPING.containsKey(measureType)) {
            return Collections.unmodifiableMap(PM_DASH_MEASURE_TARGET_MAPPING.get(measureType));
        }
        return Collections.emptyMap();
    }

    /**
     * The {@code isVFhonurMeasureType} method verifies whether the MeasureType is a VF honour resource type or not.
     *
     * @param measureTypeId
     *            {@link Integer}
     * @return true, if MeasureType is a VF honour resource type
     */
    public static boolean isVFhonurMeasureType(Integer measureTypeId) {
        // Reads no table. It compares the id with the type codes of MEMORY, CPU, SYSTEM_UPTIME,
        // TEMPERATURE and FAN_SPEED and returns true on any match. TEMPERATURE and FAN_SPEED have
        // no entry in either measure table of this class.
        boolean isVfHonourMeasureType = false;
        if (MeasureType.MEMORY.getType() == measureTypeId || MeasureType.CPU.getType() == measureTypeId
                || MeasureType.SYSTEM_UPTIME.getType() == measureTypeId
                || MeasureType.TEMPERATURE.getType() == measureTypeId
                || MeasureType.FAN_SPEED.getType() == measureTypeId) {
            isVfHonourMeasureType = true;
        }
        return isVfHonourMeasureType;
    }

    /**
     *
     * @param measureType
     * @return associated measureId for topnable measures
     *          - by default returns '0'
     */
    public static Integer getAmpMeasureId(MeasureType measureType) {
        // Starts at 0 so that an unmapped or null type returns 0 instead of null.
        Integer measureId = 0;
        if (PM_DASHB_MEASURE_MAPPING.containsKey(measureType)) {
            // Takes the first id of the flat list, which cannot be out of bounds because every
            // stored list has at least one element. For the pair lists this is the FC_PORT RX id:
            // PORT_TRAFFIC gives 189, PORT_PERCENT_UTILIZATION gives 186 and LINK_RESETS gives 82,
            // while SFP_ETH_TX_POWER gives 313.
            measureId = PM_DASHB_MEASURE_MAPPING.get(measureType).get(0);
        }
        return measureId;
    }

    /**
     * The {@code getPMDashboardMeasureMapping} method gets the immutable measure mapping of each
     * {@link MeasureType} to its target type based measure ids.
     *
     * @return immutable measure mapping of each {@link MeasureType}
     */
    public static Map<MeasureType, Map<TargetType, List<Integer>>> getPMDashboardMeasureMapping() {
        // Returns a read-only view of the whole per-target table. Each inner map is already
        // read-only, so neither the outer map nor any inner map accepts put or remove through the
        // result.
        return Collections.unmodifiableMap(PM_DASH_MEASURE_TARGET_MAPPING);
    }
}
