/*
 * Drives each performance dashboard summary provider through summarize(key, preference) inside the
 * full Spring Boot application. The application is backed by an Ignite server and by a datastore
 * server listening on the port named in PERFMON_DATASTORE_SERVICE_NAME. Before each test, seed
 * writes into the Ignite repositories user USER's link to fabric FABRIC, two monitored ports and
 * the switch SWITCH. Each test then stores a widget definition under its own id, runs one provider
 * and checks rows, rankings or bucket counts against the samples loaded in startDatastore. Switch
 * samples sit under the physical id CORE_SWITCH, while the results report the virtual id SWITCH.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.dashboard.common.model.DistributionRangeBucket;
import com.obroren.dcm.dashboard.common.model.PerformanceDistributionData;
import com.obroren.dcm.dashboard.common.model.SummaryDataTaskKey;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.TopnPortPerformance;
import com.obroren.dcm.dashboard.common.model.TopnPortPerformanceSummaryData;
import com.obroren.dcm.dashboard.common.model.TopnProductPerformance;
import com.obroren.dcm.dashboard.common.model.TopnProductPerformanceSummaryData;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.domain.model.dashboard.DashboardWidget;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserAorInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.rbac.UserAorRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.CongestionPortSummaryDistribution;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.UUID;

import org.apache.ignite.IgniteSpringBean;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.perfmon.PerfmonDatastoreStandIn;

/**
 * The performance dashboard widgets in the running program: a provider is driven the way the dashboard drives it
 * (AbstractSummaryProvider#summarize(key, preference)), finds the ports of the user's network scope on the Ignite
 * server node and asks the datastore stand-in (PERFMON_DATASTORE_SERVICE_NAME) for their figures.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class PerfmonDashboardProvidersTest {

    /**
     * PORT_A and PORT_B are the two seeded ports. The last two digits of each id become its port
     * number and the tail of its WWN.
     */
    public static final int USER = 1, FABRIC = 71, PORT_A = 7101, PORT_B = 7102;
    /** The switch of the ports: virtual switch id, its managed element id, its core (physical) switch id. */
    public static final int SWITCH = 710, SWITCH_ME = 7100, CORE_SWITCH = 7200;
    /**
     * Samples are stamped with these values directly, while preference passes them multiplied by
     * 1000. The date range therefore runs from 1000000000 to 1003600000 and covers the samples at
     * START + 60 and START + 120.
     */
    public static final long START = 1000000L, END = 1003600L;

    /**
     * The datastore is started once for the class and stopped in stop. Samples added by one test,
     * such as port 7105's, stay for later ones.
     */
    private static PerfmonDatastoreStandIn datastore;

    @Autowired
    private ApplicationContext context;

    @BeforeClass
    public static void start() throws Exception {
        // The Ignite server and the datastore are started once, before any test runs a provider.
        IgniteTestServer.start();
        datastore = startDatastore();
    }

    /** The datastore stand-in at PERFMON_DATASTORE_SERVICE_NAME with the port traffic (Rx 189, Tx 188) of the two ports. */
    public static PerfmonDatastoreStandIn startDatastore() throws Exception {
        PerfmonDatastoreStandIn datastore = new PerfmonDatastoreStandIn();
        // The listening port is the part after the colon, so the variable has to be set in
        // host:port form or parsing throws.
        datastore.start(Integer.parseInt(System.getenv("PERFMON_DATASTORE_SERVICE_NAME").split(":")[1]));
        // PORT_A's Rx samples 10 and 12 average to 11, with Tx 30. PORT_B has Rx 50 and Tx 70.
        datastore.sample(PORT_A, 189, START + 60, 10.0);
        datastore.sample(PORT_A, 188, START + 60, 30.0);
        datastore.sample(PORT_A, 189, START + 120, 12.0);
        datastore.sample(PORT_B, 189, START + 60, 50.0);
        datastore.sample(PORT_B, 188, START + 60, 70.0);
        // Switch figures go under CORE_SWITCH: measure 1 averages (40 + 60) / 2 = 50, and measure
        // 2 is 30.
        datastore.sample(CORE_SWITCH, 1, START + 60, 40.0);
        datastore.sample(CORE_SWITCH, 1, START + 120, 60.0);
        datastore.sample(CORE_SWITCH, 2, START + 60, 30.0);
        return datastore;
    }

    @AfterClass
    public static void stop() {
        datastore.stop();
    }

    /** User USER sees the managed fabric FABRIC with two monitored, unoccupied switch ports. */
    @Before
    public void seed() {
        seed(context);
    }

    /**
     * seed saves with fixed keys, so running it before every test overwrites the same rows rather
     * than adding new ones.
     */
    public static void seed(ApplicationContext context) {
        FabricInfo fabric = new FabricInfo();
        fabric.setId(FABRIC);
        fabric.setName("fabric-" + FABRIC);
        fabric.setManaged((short) 1);
        context.getBean(FabricInfoRepository.class).save(FABRIC, fabric);
        // The key and the row carry the same user, AOR and fabric ids, linking USER to FABRIC.
        UserAorInfoKey aorKey = new UserAorInfoKey();
        aorKey.setUserId(USER);
        aorKey.setAorId(2);
        aorKey.setFabricId(FABRIC);
        UserAorInfo aor = new UserAorInfo();
        aor.setUserId(USER);
        aor.setAorId(2);
        aor.setFabricId(FABRIC);
        context.getBean(UserAorRepository.class).save(aorKey, aor);
        port(context, PORT_A, "port-a");
        port(context, PORT_B, "port-b");
        SwitchInfo sw = new SwitchInfo();
        sw.setId(SWITCH);
        sw.setManagedElementId(SWITCH_ME);
        // The physical switch id is the id under which the datastore holds this switch's samples.
        sw.setPhysicalSwitchId(CORE_SWITCH);
        sw.setName("switch-1");
        sw.setGuid(UUID.nameUUIDFromBytes("switch".getBytes()));
        sw.setWwn("10:00:00:00:00:00:00:01");
        sw.setIpAddress("127.0.0.1");
        sw.setFabricId(FABRIC);
        sw.setFabricGuid(UUID.nameUUIDFromBytes("fabric".getBytes()));
        sw.setFabricName("fabric-" + FABRIC);
        sw.setFabricManaged((short) 1);
        sw.setMonitored(1);
        sw.setType((short) SwitchType.WEDGE_SWITCH_TYPE.getSwBdType());
        sw.setFirmwareVersion("v8.2.1");
        sw.setVirtualFabricId(-1);
        context.getBean(SwitchInfoRepository.class).save(new SwitchInfoKey(SWITCH, FABRIC), sw);
    }

    /**
     * The name seeds the GUID through nameUUIDFromBytes, so the same name gives the same GUID on
     * every run. id % 100 sets the WWN tail and the port number, so 7101 gives 1.
     */
    private static SwitchPortInfo port(ApplicationContext context, int id, String name) {
        SwitchPortInfo port = new SwitchPortInfo();
        port.setId(id);
        port.setGuid(UUID.nameUUIDFromBytes(name.getBytes()));
        port.setName(name);
        port.setType("F_PORT");
        port.setWwn("20:00:00:00:00:00:00:" + (id % 100));
        port.setFabricId(FABRIC);
        port.setFabricGuid(UUID.nameUUIDFromBytes("fabric".getBytes()));
        port.setSwitchGuid(UUID.nameUUIDFromBytes("switch".getBytes()));
        port.setSwitchName("switch-1");
        port.setFabricName("fabric-" + FABRIC);
        port.setVirtualFabricId(-1);
        port.setFabricMonitored((short) 1);
        port.setMonitored((short) 1);
        // 710 is the value of SWITCH, which ties the port to the seeded switch.
        port.setVirtualSwitchId(710);
        port.setPortNumber(id % 100);
        context.getBean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(id, FABRIC), port);
        return port;
    }

    /** A widget definition (DashboardWidgetCache, PmDashboardWidgetCache) of a port type and measure. */
    public static void widget(ApplicationContext context, int id, PortType portType, MeasureType measure) {
        // The widget id keys both caches. DashboardWidget carries the port type, and
        // PmDashboardWidget carries the measure and a top/bottom count of 10.
        IgniteSpringBean ignite = context.getBean(IgniteSpringBean.class);
        DashboardWidget widget = new DashboardWidget();
        widget.setId(id);
        widget.setTitle("widget-" + id);
        widget.setPortType(PortType.getPortTypeID(portType));
        ignite.cache("DashboardWidgetCache").put(id, widget);
        PmDashboardWidget pmWidget = new PmDashboardWidget();
        pmWidget.setId(id);
        pmWidget.setMeasureType(measure.getType());
        pmWidget.setTopOrBottomN(10);
        ignite.cache("PmDashboardWidgetCache").put(id, pmWidget);
    }

    public static WidgetPreference preference(int widgetId) {
        // The scope is NetworkScopeType.ALL with id -1, and the date range is START to END scaled
        // by 1000.
        return new WidgetPreference().widgetId(widgetId)
                .networkScope(new NetworkScope(NetworkScopeType.ALL, "All", -1))
                .timeScope(new TimeScope().timeScopeType(1)
                        .dateRange(new TimeScopeDateRange().startDate(START * 1000).endDate(END * 1000)));
    }

    static SummaryDataTaskKey key() {
        // USER is the user linked to FABRIC in seed, and the session id is fixed.
        return new SummaryDataTaskKey().wsSessionId("ws-70").userId(USER);
    }

    @Test
    public void topNPortWidgetRanksThePortsOfTheScopeByTheirRxTxAverage() {
        widget(context, 7001, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.PORT_TRAFFIC);
        port(context, 7105, "port-c"); // Rx above Tx: its row is led by its Rx entry
        datastore.sample(7105, 189, START + 60, 9.0);
        datastore.sample(7105, 188, START + 60, 6.0);
        // Ports are ranked by the mean of their Rx and Tx averages: PORT_B (50 + 70) / 2 = 60,
        // PORT_A (11 + 30) / 2 = 20.5, port-c (9 + 6) / 2 = 7.5. This gives the order PORT_B,
        // PORT_A, port-c.
        TopnPortPerformance perf = (TopnPortPerformance) new TopnPortSummaryProvider().summarize(key(), preference(7001));
        // port-c is removed before the assertions, so even a failed assertion leaves later tests
        // with only the two seeded ports in scope. Its datastore samples remain.
        context.getBean(SwitchPortInfoRepository.class).delete(new SwitchPortInfoKey(7105, FABRIC));
        assertTrue(perf.getDataRetrieved());
        List<TopnPortPerformanceSummaryData> rows = perf.getSummaryData();
        assertEquals(3, rows.size());
        assertEquals(Integer.valueOf(PORT_B), rows.get(0).getPortId());
        assertEquals(50.0, rows.get(0).getRxValue(), 0.001);
        assertEquals(70.0, rows.get(0).getTxValue(), 0.001);
        assertEquals(Integer.valueOf(PORT_A), rows.get(1).getPortId());
        assertEquals(11.0, rows.get(1).getRxValue(), 0.001);
        assertEquals(Integer.valueOf(7105), rows.get(2).getPortId());
        assertEquals(9.0, rows.get(2).getRxValue(), 0.001);
        assertEquals(6.0, rows.get(2).getTxValue(), 0.001);

        // the Custom widget takes port type and measure from the preference, not from the stored widget
        widget(context, 7010, PortType.ETH_PORT, MeasureType.CPU);
        // Widget 7010 is stored as an Ethernet CPU widget, so PORT_B coming first shows that the
        // FC port-traffic values named in the preference were used.
        perf = (TopnPortPerformance) new CustomTopnPortSummaryProvider().summarize(key(), preference(7010)
                .portType(PortType.getPortTypeID(PortType.FC_SWITCH_PORT_UNOCCUPIED))
                .measureIds(Collections.singletonList(MeasureType.PORT_TRAFFIC.getType())));
        assertEquals(Integer.valueOf(PORT_B), perf.getSummaryData().get(0).getPortId());
    }

    /** Widget values are rounded to two decimals under a default locale with a decimal comma; an infinite one stays. */
    @Test
    public void widgetValuesAreFormattedUnderACommaDecimalLocale() {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so it is restored in finally for any code that runs
        // afterwards in the same JVM.
        Locale.setDefault(Locale.GERMANY);
        try {
            // 3.14159 rounds to 3.14 and must come back as that Double, even though this locale
            // writes it as 3,14.
            assertEquals(Double.valueOf(3.14), WidgetProviderUtil.formatValue(3.14159));
            assertEquals(Double.valueOf(Double.POSITIVE_INFINITY), WidgetProviderUtil.formatValue(Double.POSITIVE_INFINITY));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void portDistributionWidgetCountsThePortsOfTheScopeInEachRange() {
        widget(context, 7002, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.PORT_TRAFFIC);
        WidgetPreference preference = preference(7002).portType(PortType.getPortTypeID(PortType.FC_SWITCH_PORT_UNOCCUPIED))
                .measureIds(Collections.singletonList(MeasureType.PORT_TRAFFIC.getType()))
                .distributionRangeBuckets(Arrays.asList(new DistributionRangeBucket().minValue(0d).maxValue(20d),
                        new DistributionRangeBucket().minValue(20d).maxValue(40d), new DistributionRangeBucket().minValue(40d)));
        // The buckets are 0–20, 20–40 and one with only a minimum of 40. The two seeded ports give
        // counts 1, 0 and 1.
        PerformanceDistributionData data = (PerformanceDistributionData) new PortDistributionSummaryProvider()
                .summarize(key(), preference);
        assertTrue(data.getDataRetrieved());
        assertEquals(Arrays.asList(1, 0, 1), data.getSummaryData().stream().map(DistributionRangeBucket::getCount)
                .collect(Collectors.toList()));
    }

    @Test
    public void topNSwitchWidgetRanksTheSwitchesOfTheScopeByTheWidgetOrPreferenceMeasure() {
        widget(context, 7004, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.CPU);
        TopnProductPerformance perf = (TopnProductPerformance) new TopnProductSummaryProvider()
                .summarize(key(), preference(7004));
        assertTrue(perf.getDataRetrieved());
        // switch-1 is the only switch in scope, so it is the first row. Its value 50 is the
        // average of CORE_SWITCH's measure 1 samples, yet the row reports the virtual id SWITCH.
        TopnProductPerformanceSummaryData row = perf.getSummaryData().get(0);
        assertEquals("switch-1", row.getDeviceName());
        assertEquals(Integer.valueOf(SWITCH), row.getDeviceId());
        assertEquals(50.0, row.getValue().doubleValue(), 0.001);
        // getPerfMeasureIds lists the measure used to answer the widget, which for CPU is 1.
        assertEquals(Collections.singletonList(1), perf.getPerfMeasureIds());

        // the Custom widget takes its measure from the preference (memory, measure 2), not from the stored widget
        perf = (TopnProductPerformance) new CustomTopnProductSummaryProvider().summarize(key(),
                preference(7004).measureIds(Collections.singletonList(MeasureType.MEMORY.getType())));
        assertEquals(30.0, perf.getSummaryData().get(0).getValue().doubleValue(), 0.001);
    }

    @Test
    public void switchDistributionWidgetCountsTheSwitchesOfTheScopeInEachRange() {
        widget(context, 7005, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.CPU);
        // The switch's CPU average of 50 equals the first bucket's maximum and the second's
        // minimum. It is counted in the second bucket, giving counts 0 and 1.
        WidgetPreference preference = preference(7005).measureIds(Collections.singletonList(MeasureType.CPU.getType()))
                .distributionRangeBuckets(Arrays.asList(new DistributionRangeBucket().minValue(0d).maxValue(50d),
                        new DistributionRangeBucket().minValue(50d)));
        PerformanceDistributionData data = (PerformanceDistributionData) new ProductDistributionSummaryProvider()
                .summarize(key(), preference);
        assertTrue(data.getDataRetrieved());
        assertEquals(Arrays.asList(0, 1), data.getSummaryData().stream().map(DistributionRangeBucket::getCount)
                .collect(Collectors.toList()));
    }

    @Test
    public void congestedPortsWidgetCountsTheEAndFPortsOfStreamingSwitchesBySeverity() {
        // Both ports belong to SWITCH_ME. One congestion event is counted as severe and the other
        // as mild, and the two ports of the one switch make a single summary row.
        congestedPort(7103, "port-e", "E-Port");
        congestedPort(7104, "port-f", "F-Port");
        datastore.congestion(7103, START + 60, "frameLoss");
        datastore.congestion(7104, START + 70, "medium");
        // This widget uses MeasureType.NONE, so it names no performance measure.
        widget(context, 7006, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.NONE);
        CongestionPortSummaryDistribution summary = (CongestionPortSummaryDistribution)
                new CongestionPortDistributionSummaryProvider().summarize(key(), preference(7006));
        assertEquals(Integer.valueOf(7006), summary.getWidgetId());
        assertEquals(1, summary.getSummaryData().size());
        assertEquals(Integer.valueOf(1), summary.getSummaryData().get(0).getTotalSevereCount());
        assertEquals(Integer.valueOf(1), summary.getSummaryData().get(0).getTotalMildCount());
    }

    /** A port of the switch SWITCH_ME, as the congested-ports widget finds them (by switch managed element id and type). */
    private void congestedPort(int id, String name, String type) {
        // port() first saves the row as an F_PORT. The row is then saved again under the same key
        // with the given type and SWITCH_ME as managed element id, replacing it; these ports are
        // not deleted afterwards.
        SwitchPortInfo port = port(context, id, name);
        port.setType(type);
        port.setManagedElementId(SWITCH_ME);
        context.getBean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(id, FABRIC), port);
    }
}
