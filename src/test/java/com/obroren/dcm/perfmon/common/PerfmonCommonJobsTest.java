/*
 * Tests shared perfmon helpers inside the running application. It covers counter metadata grouped
 * by protocol type, the port speed and utilisation formulas in PerfmonUtil, and PerfmonDbUtil
 * lookups of switches and ports that the test writes directly into Ignite caches. It also
 * round-trips Avro PortMetrics through bytes. Only the Ignite test server is started, once before
 * the class, and the grid instance is injected by bean name so the test writes to the same caches
 * PerfmonDbUtil reads.
 */
package com.obroren.dcm.perfmon.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.perfmon.common.util.PerfmonDbUtil;
import com.obroren.dcm.perfmon.common.util.PerfmonMetaDataLoader;
import com.obroren.dcm.perfmon.common.util.PerfmonUtil;
import com.obroren.dcm.perfmon.model.Counter;
import com.obroren.streaming.PortMetrics;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.ignite.Ignite;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/** Perfmon common: counter metadata, utilisation maths, DB lookups (through the program, on Ignite), Avro port metrics. */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class PerfmonCommonJobsTest {

    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @BeforeClass
    public static void startIgnite() {
        IgniteTestServer.start();
    }

    @Test
    public void counterMetadataIsLoadedByProtocolType() throws Exception {
        Map<String, List<Counter>> counters = PerfmonMetaDataLoader.getInstance().getProtocolTypeToCounters();
        // The first ALL_SAN_FC_PORT counter has id "3" and this OID. ALL_SAN_TE_PORT is present
        // but holds no counters, so get returns an empty list rather than null.
        Counter rx = counters.get("ALL_SAN_FC_PORT").get(0);
        assertEquals("3", rx.getiD());
        assertEquals("1.3.6.1.3.94.4.5.1.7", rx.getoID());
        assertTrue(counters.get("ALL_SAN_TE_PORT").isEmpty());
    }

    @Test
    public void utilisationIsTheShareOfTheLineRateCappedAt100() {
        // Speed strings "10" and "8" give 1275 and 850, and a non-numeric speed such as "auto"
        // gives 0 instead of throwing.
        assertEquals(1275.0, PerfmonUtil.getPortSpeed("10", 1), 0);
        assertEquals(850.0, PerfmonUtil.getPortSpeed("8", 1), 0);
        assertEquals(0.0, PerfmonUtil.getPortSpeed("auto", 1), 0);
        // 8G FC: 850,000,000 bytes/s; 10G FC: 1,275,000,000 bytes/s
        assertEquals(50.0, PerfmonUtil.calculateFCPortUtilization(Arrays.asList(200e6, 225e6), 850.0), 1e-9);
        // 637.5e6 out of 1275e6 bytes/s is 50%, while 2e9 out of 850e6 would be over 200%, so the
        // result is capped at 100.
        assertEquals(50.0, PerfmonUtil.getFcPortPercentUtil(637.5e6, 1275.0), 1e-9);
        assertEquals(100.0, PerfmonUtil.getFcPortPercentUtil(2e9, 850.0), 0);
        // A line rate of 0 gives 0 rather than a division by zero.
        assertEquals(0.0, PerfmonUtil.calculateFCPortUtilization(Arrays.asList(1e6), 0), 0);
        assertEquals(50.0, PerfmonUtil.getExtnTunnelPercentUtil(Arrays.asList(625e6), 10), 1e-9);
        assertEquals(25.0, PerfmonUtil.getCircuitPercentUtil(Arrays.asList(31.25e6), 1e6), 1e-9);
        // Circuit utilisation uses the same cap of 100, as this 1e9 sample shows, and parseDouble
        // returns null for text it cannot parse rather than throwing.
        assertEquals(100.0, PerfmonUtil.getCircuitPercentUtil(Arrays.asList(1e9), 1e6), 0);
        assertNull(PerfmonUtil.parseDouble("n/a"));
    }

    @Test
    public void switchesAndPortsAreLookedUpInTheGrid() {
        // Rows are written directly into the grid caches named "SwitchesCache" and
        // "SwitchPortInfoCache" that PerfmonDbUtil reads.
        ignite.cache("SwitchesCache").put(new SwitchInfoKey(161, 16), switchInfo(161, 16, "10:00:00:05:1e:00:01:61"));
        ignite.cache("SwitchesCache").put(new SwitchInfoKey(162, 16), switchInfo(162, 16, "10:00:00:05:1e:00:01:62"));
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(1610);
        port.setFabricId(16);
        port.setVirtualSwitchId(161);
        port.setName("port0");
        ignite.cache("SwitchPortInfoCache").put(new SwitchPortInfoKey(1610, 16), port);

        assertEquals("10:00:00:05:1e:00:01:61", PerfmonDbUtil.getSwitchById(161).getWwn());
        // Id 169 has no row, so the lookup returns null, while fabric 16 holds both switches 161
        // and 162.
        assertNull(PerfmonDbUtil.getSwitchById(169));
        assertEquals(2, PerfmonDbUtil.getSwitchByFabricId(16).size());
        // The port is matched to switch 161 through its virtualSwitchId. Switch 162 has no ports,
        // so it gets an empty list rather than null.
        assertEquals("port0", PerfmonDbUtil.getSwitchPorts(161).get(0).getName());
        assertTrue(PerfmonDbUtil.getSwitchPorts(162).isEmpty());
    }

    @Test
    public void streamedPortMetricsAreEncodedAndDecoded() throws Exception {
        PortMetrics metrics = new PortMetrics();
        // Fills every field by schema type: strings get the field name, longs and ints get the
        // field position, and any other type gets the position as a float.
        for (org.apache.avro.Schema.Field f : PortMetrics.getClassSchema().getFields()) {
            switch (f.schema().getType()) {
            case STRING: metrics.put(f.pos(), f.name()); break;
            case LONG: metrics.put(f.pos(), (long) f.pos()); break;
            case INT: metrics.put(f.pos(), f.pos()); break;
            default: metrics.put(f.pos(), (float) f.pos()); break;
            }
        }
        ByteBuffer bytes = metrics.toByteBuffer();
        PortMetrics decoded = PortMetrics.fromByteBuffer(bytes);
        // The decoded record must equal the original field for field, and the switch WWN string
        // must hold its own field name, showing the string fields survive the encoding.
        assertEquals(metrics, decoded);
        assertEquals("switch_wwn", decoded.getSwitchWwn().toString());
    }

    private static SwitchInfo switchInfo(int id, int fabricId, String wwn) {
        // Builds a switch for the grid without saving it through a repository, setting only the
        // id, fabric id, WWN and IP.
        SwitchInfo info = new SwitchInfo();
        info.setId(id);
        info.setFabricId(fabricId);
        info.setWwn(wwn);
        info.setIpAddress("127.0.0.1");
        return info;
    }
}
