/*
 * Tests the AMP measure catalog and stats helpers as plain unit tests, with no Spring context or
 * grid. It covers AmpMeasure and AmpPortStatsMeasure lookups by calculated property name, group
 * and id, and building flow stats requests and responses with their measure sets. It also checks
 * how AmpFlowMeasureData converts counter values given as text, and the aging table names and unit
 * converters in AmpStatsDataUtil. Each test builds its inputs inline, and the tests share no
 * state.
 */
package com.obroren.dcm.mon.amp.shared.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.obroren.dcm.mon.amp.shared.common.flowstats.AmpFlowKey;
import com.obroren.dcm.mon.amp.shared.common.flowstats.AmpFlowMeasureData;
import com.obroren.dcm.mon.amp.shared.common.flowstats.AmpFlowStatsRequest;
import com.obroren.dcm.mon.amp.shared.common.flowstats.AmpFlowStatsResponse;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasure;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasureGroup;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpPortStatsMeasure;
import com.obroren.dcm.mon.amp.shared.common.measure.Counter;
import com.obroren.dcm.mon.amp.shared.common.util.AmpStatsDataUtil;
import com.obroren.dcm.mon.amp.shared.common.util.AmpStatsDataUtil.AgingTable;

/** The AMP jobs: measure look-up, stats requests/responses, table naming and unit conversion. */
public class AmpStatsJobsTest {

    @Test
    public void looksUpFlowAndPortStatsMeasures() {
        // RDCompTime maps to these five read latency measures in this order. The READ_COMP_TIME
        // group yields the same set, compared as EnumSets so that order does not matter.
        assertEquals(Arrays.asList(AmpMeasure.READ_LAT_8K, AmpMeasure.READ_LAT_8K_64K, AmpMeasure.READ_LAT_64K_512K,
                AmpMeasure.READ_LAT_512K, AmpMeasure.READ_LAT_ALL), AmpMeasure.getMeasureByCalPropName("RDCompTime"));
        assertEquals(EnumSet.copyOf(AmpMeasure.getMeasureByCalPropName("RDCompTime")),
                EnumSet.copyOf(AmpMeasure.getMeasureByMeasureGroup(AmpMeasureGroup.READ_COMP_TIME)));
        // The ids 579, 500, 500, null give WRITE_LAT_ALL then READ_LAT_8K: the repeated 500
        // appears once and the null adds nothing.
        assertEquals(Arrays.asList(AmpMeasure.WRITE_LAT_ALL, AmpMeasure.READ_LAT_8K),
                Arrays.asList(AmpMeasure.getMeasureByID(Arrays.asList(579, 500, 500, null)).toArray()));

        // DB column: group name plus the subtype suffix, except for the groups stored under the bare name.
        assertEquals("rct_lt_8k", AmpMeasure.READ_LAT_8K.getDbName());
        assertEquals(AmpMeasureGroup.OTHER_COMMAND_LATENCY.getDbName(), AmpMeasure.OTHER_COM_LAT.getDbName());
        assertEquals("Read Exchange Completion Time <8K", AmpMeasure.READ_LAT_8K.getDisplayName());
        assertTrue(AmpMeasure.isLatencyMeasure(AmpMeasure.READ_LAT_8K));

        // Each counter is keyed by "le-8k" plus a counter suffix, and the map must match exactly,
        // with no extra keys.
        Map<String, Counter> ids = new HashMap<String, Counter>();
        ids.put("le-8k(min)", Counter.MINIMUM);
        ids.put("le-8k(max)", Counter.MAXIMUM);
        ids.put("le-8k(Cnt)", Counter.COUNT);
        ids.put("le-8k(avg)", Counter.AVERAGE);
        assertEquals(ids, AmpMeasure.READ_LAT_8K.getCalCounterMapId());

        // Id 802 maps to a MAX and an AVG enum, while an unknown id such as 999 gives an empty
        // list rather than null.
        assertEquals(Arrays.asList(AmpPortStatsMeasure.RD_OVER_SUB_MAX, AmpPortStatsMeasure.RD_OVER_SUB_AVG),
                AmpPortStatsMeasure.getEnumByMeasureId(802));
        assertTrue(AmpPortStatsMeasure.getEnumByMeasureId(999).isEmpty());
        // Column names come in MAX, AVG pairs for each id, in the order of the id list.
        assertArrayEquals(new String[] { "RD_DEMAND_RATE_MAX", "RD_DEMAND_RATE_AVG", "ALL_PEND_IOS_MAX", "ALL_PEND_IOS_AVG" },
                AmpPortStatsMeasure.getMeasureDColNamesByMeasureId(Arrays.asList(801, 806)));
        assertEquals(Arrays.asList(801, 802, 803, 804, 805, 806), AmpPortStatsMeasure.getSupportedMeasureIdList());
        // 1572864 is 1.5 × 1048576, so RD_DEMAND_RATE_MAX divides by 1024 × 1024, while
        // RD_OVER_SUB_MAX returns 42 unchanged.
        assertEquals(1.5, AmpPortStatsMeasure.RD_DEMAND_RATE_MAX.convertTo(1572864), 0);
        assertEquals(42, AmpPortStatsMeasure.RD_OVER_SUB_MAX.convertTo(42), 0);
    }

    @Test
    public void buildsFlowStatsRequestsAndResponses() {
        AmpFlowKey key = new AmpFlowKey("10:00:00:00:00:00:00:01", "20:00:00:00:00:00:00:02", "0", "vtap", 7);
        AmpFlowStatsRequest request = new AmpFlowStatsRequest(key, null);
        // A null measure collection leaves the request with an empty set rather than null.
        assertTrue(request.getMeasures().isEmpty());
        // addAllMeasures returns true because the set changed. READ_LAT_8K is already present, so
        // addMeasure returns false, and removing READ_LAT_ALL leaves 4 of the 5 group measures.
        assertTrue(request.addAllMeasures(AmpMeasure.getMeasureByMeasureGroup(AmpMeasureGroup.READ_COMP_TIME)));
        assertFalse(request.addMeasure(AmpMeasure.READ_LAT_8K));
        assertTrue(request.removeMeasure(Collections.singleton(AmpMeasure.READ_LAT_ALL)));
        assertEquals(4, request.getMeasures().size());
        // Two requests built from the same five parts have equal keys, so AmpFlowKey compares by
        // value.
        assertEquals(key, new AmpFlowStatsRequest("10:00:00:00:00:00:00:01", "20:00:00:00:00:00:00:02", "0", "vtap", 7).getKey());

        // Values are stored converted by the measure group (microseconds to milliseconds, at least 5 us).
        AmpFlowMeasureData data = new AmpFlowMeasureData(AmpMeasure.READ_LAT_8K);
        // Worked values: 1234.5678 divided by 1000 is 1.2345678, which rounds to 1.235. An input
        // of 2 is raised to the floor and becomes 0.005, and text that does not parse is stored as
        // 0.
        data.add(Counter.AVERAGE, "1234.5678");
        data.add(Counter.MINIMUM, "2");
        data.add(Counter.MAXIMUM, "not-a-number");
        assertEquals(1.235, data.getData().get(Counter.AVERAGE), 0);
        assertEquals(0.005, data.getData().get(Counter.MINIMUM), 0);
        assertEquals(0, data.getData().get(Counter.MAXIMUM), 0);

        // The response keeps the key and the measure data it is given, and getVtap comes from the
        // key's fourth part.
        AmpFlowStatsResponse response = new AmpFlowStatsResponse(key, Collections.singleton(data));
        assertEquals(key, response.getKey());
        assertEquals(Collections.singleton(data), response.getMeasureData());
        assertEquals("vtap", response.getVtap());
    }

    @Test
    public void namesAgingTablesAndConvertsUnits() {
        // Each base name is a prefix followed by the aging table's appendix, e.g. "_1day" for
        // ONE_DAY_TABLE.
        assertEquals("amp_stats_5min", AmpStatsDataUtil.getBaseTableName(AgingTable.SAMPLING_TABLE));
        assertEquals("amp_port_stats_2hour", AmpStatsDataUtil.getPortStatsBaseTableName(AgingTable.TWO_HR_TABLE));
        assertEquals("amp_stats_aggr_1day", AmpStatsDataUtil.getAggregationBaseTableName(AgingTable.ONE_DAY_TABLE));
        assertEquals("collection_flow_stats_30min", AmpStatsDataUtil.getCollectionFlowStatsBaseTableName(AgingTable.THIRTY_MIN_TABLE));
        // THIRTY_MIN_TABLE ages into TWO_HR_TABLE, and ONE_DAY_TABLE is the last step, so ageTo
        // returns null for it.
        assertEquals(AgingTable.TWO_HR_TABLE, AgingTable.THIRTY_MIN_TABLE.ageTo());
        assertNull(AgingTable.ONE_DAY_TABLE.ageTo());
        assertEquals("_1day", AgingTable.ONE_DAY_TABLE.getTableAppendix());
        // The sampling table holds 6 data points, its width divided by its point interval.
        assertEquals(6, AgingTable.SAMPLING_TABLE.width() / AgingTable.SAMPLING_TABLE.dataPointInterval());
        // valueOf with an unknown int code returns null rather than throwing.
        assertNull(AgingTable.valueOf(9));

        // MICRO_TO_MILLI_SECOND divides by 1000 and rounds to three places with no floor, so 2
        // gives 0.002, whereas DEFAULT_AND_MICRO_TO_MILLI raises that to 0.005.
        assertEquals(1.235, AmpStatsDataUtil.MICRO_TO_MILLI_SECOND.convert(1234.5678), 0);
        assertEquals(0.002, AmpStatsDataUtil.MICRO_TO_MILLI_SECOND.convert(2), 0);
        assertEquals(0.005, AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI.convert(2), 0);
        // TO_THOUSANDS turns 2500.4 into 2.5, and BYTES_TO_MEGA divides by 1,000,000, not by
        // 1,048,576.
        assertEquals(2.5, AmpStatsDataUtil.TO_THOUSANDS.convert(2500.4), 0);
        assertEquals(2.5, AmpStatsDataUtil.BYTES_TO_MEGA.convert(2500000), 0);
    }
}
