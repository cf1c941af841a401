package com.obroren.dcm.perfmon.report.provider;

import static com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest.CORE_SWITCH;
import static com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest.END;
import static com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest.FABRIC;
import static com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest.START;
import static com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest.USER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfReportConstants;
import com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.perfmon.report.provider.agent.FcipTimeSeriesDataProviderAgent;
import com.obroren.dcm.perfmon.report.provider.agent.PortTrafficTimeseriesDataProviderAgent;
import com.obroren.dcm.perfmon.report.provider.agent.ProductTimeseriesDataProviderAgent;
import com.obroren.dcm.perfmon.report.provider.agent.TopNFcipDataProviderAgent;
import com.obroren.dcm.perfmon.report.provider.agent.TopNPortDataProviderAgent;
import com.obroren.dcm.perfmon.report.provider.agent.TopNProductDataProviderAgent;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.FilterInventoryList;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.junit4.SpringRunner;

import stubs.perfmon.FilterServiceStandIn;
import stubs.perfmon.PerfmonDatastoreStandIn;

/**
 * The performance report providers in the running program, called the way the report engine calls them
 * (*DataProviderAgent#doFetch(ReportDataRequest)), on the inventory of the Ignite server node and the datastore
 * stand-in (the same data as PerfmonDashboardProvidersTest).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class PerfmonReportProvidersTest {

    /** An FCIP tunnel on the VE port VE_PORT of the seeded switch, with the tunnel config id TUNNEL_SRC at its source. */
    private static final int VE_PORT = 7105, TUNNEL = 7300, TUNNEL_SRC = 7301;

    private static PerfmonDatastoreStandIn datastore;

    /**
     * A fresh folder is created for each test, and request() passes it as the CSV export location.
     * Counting files in it therefore counts only what the current test's fetch wrote.
     */
    @Rule
    public TemporaryFolder csvFolder = new TemporaryFolder();

    /**
     * The Spring context is passed to the shared seeding and widget helpers, and it is also used
     * to look up the inventory repositories.
     */
    @Autowired
    private ApplicationContext context;

    @BeforeClass
    public static void start() throws Exception {
        // The Ignite server is started before the datastore and before the context seeds its
        // caches.
        IgniteTestServer.start();
        datastore = PerfmonDashboardProvidersTest.startDatastore();
        // These are the two samples of the tunnel source id at START+60. The FCIP tests read 8.0
        // under "Rx MB/sec" and 4.0 under "Tx MB/sec", so measure 199 reports as Rx and measure
        // 200 as Tx.
        datastore.sample(TUNNEL_SRC, 199, START + 60, 8.0);
        datastore.sample(TUNNEL_SRC, 200, START + 60, 4.0);
    }

    @AfterClass
    public static void stop() {
        datastore.stop();
    }

    @Before
    public void seed() {
        // The inventory is seeded again before each test, so changes made by earlier tests do not
        // carry over into its contents.
        PerfmonDashboardProvidersTest.seed(context);
    }

    /** The VE port of the FCIP tests is in the fabric's port list: the FC port tests would report it too. */
    @After
    public void removeVePort() {
        // The VE port is deleted after every test, including tests that never added it, so no test
        // depends on which test ran before it.
        context.getBean(SwitchPortInfoRepository.class).delete(new SwitchPortInfoKey(VE_PORT, FABRIC));
    }

    /**
     * Saves a monitored VE port on the seeded switch under the key (VE_PORT, FABRIC). It then
     * saves a tunnel whose source port is that VE port and whose source tunnel id is TUNNEL_SRC,
     * which links the tunnel to the datastore samples added in start(). Slot 0 and port 24 appear
     * in the results as "0/24".
     */
    private void fcipTunnel() {
        SwitchPortInfo vePort = new SwitchPortInfo();
        vePort.setId(VE_PORT);
        // A name-based UUID gives the port the same guid in every run.
        vePort.setGuid(UUID.nameUUIDFromBytes("ve-port".getBytes()));
        vePort.setType("VE-Port");
        vePort.setWwn("20:00:00:00:00:00:00:05");
        vePort.setFabricId(FABRIC);
        vePort.setFabricMonitored((short) 1);
        vePort.setMonitored((short) 1);
        vePort.setVirtualSwitchId(PerfmonDashboardProvidersTest.SWITCH);
        context.getBean(SwitchPortInfoRepository.class).save(new SwitchPortInfoKey(VE_PORT, FABRIC), vePort);
        ExtnTunnelInfo tunnel = new ExtnTunnelInfo();
        tunnel.setId(TUNNEL);
        tunnel.setName("tunnel-1");
        tunnel.setSrcPortId(VE_PORT);
        tunnel.setSrcTunnelId(TUNNEL_SRC);
        tunnel.setSrcSwitchName("switch-1");
        tunnel.setSrcSlotNumber(0);
        tunnel.setSrcPortNumber(24);
        context.getBean(ExtnTunnelInfoRepository.class).save(TUNNEL, tunnel);
    }

    /**
     * Builds the request the agents read. The scope is the whole network, and the time range runs
     * from START to END, with the seconds multiplied by 1000 to give milliseconds. CSV files go to
     * the temporary folder, times are in UTC, the creator is USER, and the widget uses instance 1.
     * The tests read row cells in the same order as the selected columns they pass in.
     */
    private ReportDataRequest request(int widgetId, String... columns) {
        return new ReportDataRequest().networkScope(new NetworkScope(NetworkScopeType.ALL, "All", -1))
                .timeScope(new TimeScope().timeScopeType(1)
                        .dateRange(new TimeScopeDateRange().startDate(START * 1000).endDate(END * 1000)))
                .exportCsvLocation(csvFolder.getRoot().getPath()).reportTimeZoneId("UTC").templateCreatedBy(USER)
                .templateWidgetPreference(new TemplateWidgetPreference().widgetContainerName("traffic")
                        .widgetDataCriteria(new WidgetDataCriteria().widgetId(widgetId).instanceId(1)
                                .selectedColumns(Arrays.asList(columns))));
    }

    @Test
    public void topNPortTableListsThePortsOfTheScopeBusiestFirstAndIsSavedAsCsv() throws Exception {
        // Widget 7003 is registered as an FC port traffic widget, and the request below names the
        // same id.
        PerfmonDashboardProvidersTest.widget(context, 7003, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.PORT_TRAFFIC);
        ReportResponse<ReportTableModel> response = new TopNPortDataProviderAgent()
                .doFetch(request(7003, "Port", "Rx MB/sec", "Tx MB/sec"));
        List<List<Object>> rows = response.getData().get(0).getData();
        // The fabric has two ports, and the busier one, port-b, comes first. The Rx and Tx cells
        // are checked with startsWith, so values such as "50" or "50.0" both pass.
        assertEquals(2, rows.size());
        assertEquals("port-b", rows.get(0).get(0));
        assertTrue(rows.get(0).get(1).toString(), rows.get(0).get(1).toString().startsWith("50"));
        assertTrue(rows.get(0).get(2).toString(), rows.get(0).get(2).toString().startsWith("70"));
        assertEquals("port-a", rows.get(1).get(0));
        File[] csv = csvFolder.getRoot().listFiles();
        assertEquals(1, csv.length);
        // The file holds three lines: a header and the two port rows.
        assertEquals(3, Files.readAllLines(csv[0].toPath(), StandardCharsets.UTF_8).size());
    }

    @Test
    public void portTrafficTimeseriesIsSavedAsOneCsvTablePerPort() throws Exception {
        // The time-series agent writes one CSV per port, so the two seeded ports give two files,
        // and each file is found by the port name in its file name.
        int tableWidget = PerfReportConstants.TIMESERIES_FC_PORT_TRAFFIC_TABLE_ID;
        PerfmonDashboardProvidersTest.widget(context, tableWidget, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.PORT_TRAFFIC);
        ReportResponse<ReportTableModel> response = new PortTrafficTimeseriesDataProviderAgent()
                .doFetch(request(tableWidget, "Date & Time", "Rx MB/sec", "Tx MB/sec"));
        assertEquals(tableWidget, response.getWidgetId());
        File[] csv = csvFolder.getRoot().listFiles();
        assertEquals(2, csv.length);
        Arrays.sort(csv);
        List<String> portA = Files.readAllLines(
                Arrays.stream(csv).filter(f -> f.getName().contains("port-a")).findFirst().get().toPath(),
                StandardCharsets.UTF_8);
        assertTrue(portA.toString(), portA.contains("Port,port-a"));
        // The second-to-last row ends with Rx 10.0 and Tx 30.0. The last row ends with a single
        // value, 12.0.
        assertTrue(portA.toString(), portA.get(portA.size() - 2).endsWith(",10.0,30.0"));
        assertTrue(portA.toString(), portA.get(portA.size() - 1).endsWith(",12.0"));
    }

    @Test
    public void portTimeseriesKeepsEachValueUnderItsOwnMeasureColumn() throws Exception {
        // port-b: a Tx sample at a time with no Rx sample (its Tx average stays 70)
        datastore.sample(PerfmonDashboardProvidersTest.PORT_B, 188, START + 120, 70.0);
        int tableWidget = PerfReportConstants.TIMESERIES_FC_PORT_TRAFFIC_TABLE_ID;
        PerfmonDashboardProvidersTest.widget(context, tableWidget, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.PORT_TRAFFIC);
        new PortTrafficTimeseriesDataProviderAgent().doFetch(request(tableWidget, "Date & Time", "Rx MB/sec", "Tx MB/sec"));
        List<String> portB = Files.readAllLines(Arrays.stream(csvFolder.getRoot().listFiles())
                .filter(f -> f.getName().contains("port-b")).findFirst().get().toPath(), StandardCharsets.UTF_8);
        // The two commas mark an empty Rx cell, so the Tx-only sample stays in the Tx column
        // instead of moving left into Rx.
        assertTrue(portB.toString(), portB.get(portB.size() - 1).endsWith(",,70.0"));
    }

    @Test
    public void topNSwitchTableListsTheSwitchesOfTheScopeWithTheirMeasure() throws Exception {
        // Widget 7007 uses the CPU measure. The one expected row is the switch, " - " in the FID
        // column, and 50.0 for CPU, and exactly one CSV is written.
        PerfmonDashboardProvidersTest.widget(context, 7007, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.CPU);
        ReportResponse<ReportTableModel> response = new TopNProductDataProviderAgent()
                .doFetch(request(7007, "Switch", "FID", "CPU Utilization Percentage").templateCreatedBy(USER));
        assertEquals(Collections.singletonList(Arrays.asList("switch-1", " - ", "50.0")),
                response.getData().get(0).getData());
        assertEquals(1, csvFolder.getRoot().listFiles().length);
    }

    @Test
    public void topNFcipTableListsTheTunnelsOfTheScope() throws Exception {
        fcipTunnel();
        PerfmonDashboardProvidersTest.widget(context, 7008, PortType.FCIP_TUNNEL, MeasureType.PORT_TRAFFIC);
        ReportResponse<ReportTableModel> response = new TopNFcipDataProviderAgent()
                .doFetch(request(7008, "Tunnel", "Switch", "Port", "Rx MB/sec", "Tx MB/sec"));
        // The row is built from the tunnel name, the source switch name, slot/port "0/24", and the
        // two samples added in start().
        assertEquals(Collections.singletonList(Arrays.asList("tunnel-1", "switch-1", "0/24", "8.0", "4.0")),
                response.getData().get(0).getData());
    }

    @Test
    public void switchTimeseriesIsSavedAsOneCsvTablePerSwitch() throws Exception {
        int tableWidget = PerfReportConstants.TIMESERIES_PRODUCT_UTILIZATION_TABLE_ID;
        PerfmonDashboardProvidersTest.widget(context, tableWidget, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.CPU);
        new ProductTimeseriesDataProviderAgent().doFetch(request(tableWidget, "Date & Time", "CPU Utilization Percentage",
                "Memory Utilization Percentage").templateCreatedBy(USER));
        // The folder holds a single file for the one seeded switch. The second-to-last row ends
        // with CPU 40.0 and memory 30.0, and the last row ends with 60.0.
        List<String> csv = Files.readAllLines(csvFolder.getRoot().listFiles()[0].toPath(), StandardCharsets.UTF_8);
        assertTrue(csv.toString(), csv.contains("Switch,switch-1"));
        assertTrue(csv.toString(), csv.get(csv.size() - 2).endsWith(",40.0,30.0"));
        assertTrue(csv.toString(), csv.get(csv.size() - 1).endsWith(",60.0"));
    }

    @Test
    public void fcipTimeseriesIsSavedAsOneCsvTablePerTunnelEnd() throws Exception {
        fcipTunnel();
        int tableWidget = PerfReportConstants.TIMESERIES_FCIP_TRAFFIC_TABLE_ID;
        PerfmonDashboardProvidersTest.widget(context, tableWidget, PortType.FCIP_TUNNEL, MeasureType.PORT_TRAFFIC);
        new FcipTimeSeriesDataProviderAgent().doFetch(request(tableWidget, "Date & Time", "Rx MB/sec", "Tx MB/sec"));
        File[] csv = csvFolder.getRoot().listFiles();
        // Only the source end of the tunnel is configured, so there is one file and its name
        // contains "tunnel-1_src".
        assertEquals(1, csv.length);
        assertTrue(csv[0].getName(), csv[0].getName().contains("tunnel-1_src"));
        List<String> lines = Files.readAllLines(csv[0].toPath(), StandardCharsets.UTF_8);
        assertTrue(lines.toString(), lines.contains("Tunnel,tunnel-1"));
        assertTrue(lines.toString(), lines.get(lines.size() - 1).endsWith(",8.0,4.0"));
    }

    @Test
    public void fcipTimeseriesOfAUserWhoSeesNoFabricHasNoTunnel() throws Exception {
        fcipTunnel();
        int tableWidget = PerfReportConstants.TIMESERIES_FCIP_TRAFFIC_TABLE_ID;
        PerfmonDashboardProvidersTest.widget(context, tableWidget, PortType.FCIP_TUNNEL, MeasureType.PORT_TRAFFIC);
        // A creator id one greater than USER is a user who sees no fabric, so no tunnel is
        // reported and no CSV file is created.
        new FcipTimeSeriesDataProviderAgent().doFetch(request(tableWidget, "Date & Time", "Rx MB/sec", "Tx MB/sec")
                .templateCreatedBy(USER + 1));
        assertEquals(0, csvFolder.getRoot().listFiles().length);
    }

    @Test
    public void reportFilterOfTheFilterServiceNarrowsTheTopNPortTable() throws Exception {
        FilterServiceStandIn filters = new FilterServiceStandIn();
        System.setProperty("filters.middleware.host", "127.0.0.1");
        System.setProperty("filters.middleware.port", String.valueOf(filters.start(0)));
        String criteria = "{\"criteriaDefinition\":[{\"criterianame\":\"name\",\"criteriavalue\":\"port-a\"}]}";
        // This registers a type-6 object for port-a, whose guid is the name-based UUID of
        // "port-a", along with the name criterion. The request filter below carries the same type
        // and criteria.
        filters.object(6, UUID.nameUUIDFromBytes("port-a".getBytes()).toString(), null, criteria);
        try {
            PerfmonDashboardProvidersTest.widget(context, 7009, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.PORT_TRAFFIC);
            FilterInventoryList filter = new FilterInventoryList();
            filter.setType("6");
            filter.setCriteria(criteria);
            ReportResponse<ReportTableModel> response = new TopNPortDataProviderAgent()
                    .doFetch(request(7009, "Port").filters(Collections.singletonList(filter)));
            // Only port-a passes the filter, and since "Port" is the only selected column, each
            // row has a single cell.
            assertEquals(Collections.singletonList(Collections.singletonList("port-a")), response.getData().get(0).getData());
        } finally {
            filters.stop();
        }
    }
}
