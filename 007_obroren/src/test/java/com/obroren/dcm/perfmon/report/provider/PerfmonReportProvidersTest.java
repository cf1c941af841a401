package com.obroren.dcm.perfmon.report.provider;

import static com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest.END;
import static com.obroren.dcm.perfmon.dashboard.provider.PerfmonDashboardProvidersTest.START;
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
import com.obroren.dcm.perfmon.report.provider.agent.PortTrafficTimeseriesDataProviderAgent;
import com.obroren.dcm.perfmon.report.provider.agent.TopNPortDataProviderAgent;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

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

import stubs.perfmon.PerfmonDatastoreStandIn;

/**
 * The performance report providers in the running program, called the way the report engine calls them
 * (*DataProviderAgent#doFetch(ReportDataRequest)), on the inventory of the Ignite server node and the datastore
 * stand-in (the same data as PerfmonDashboardProvidersTest).
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class PerfmonReportProvidersTest {

    private static PerfmonDatastoreStandIn datastore;

    @Rule
    public TemporaryFolder csvFolder = new TemporaryFolder();

    @Autowired
    private ApplicationContext context;

    @BeforeClass
    public static void start() throws Exception {
        IgniteTestServer.start();
        datastore = PerfmonDashboardProvidersTest.startDatastore();
    }

    @AfterClass
    public static void stop() {
        datastore.stop();
    }

    @Before
    public void seed() {
        PerfmonDashboardProvidersTest.seed(context);
    }

    private ReportDataRequest request(int widgetId, String... columns) {
        return new ReportDataRequest().networkScope(new NetworkScope(NetworkScopeType.ALL, "All", -1))
                .timeScope(new TimeScope().timeScopeType(1)
                        .dateRange(new TimeScopeDateRange().startDate(START * 1000).endDate(END * 1000)))
                .exportCsvLocation(csvFolder.getRoot().getPath()).reportTimeZoneId("UTC")
                .templateWidgetPreference(new TemplateWidgetPreference().widgetContainerName("traffic")
                        .widgetDataCriteria(new WidgetDataCriteria().widgetId(widgetId).instanceId(1)
                                .selectedColumns(Arrays.asList(columns))));
    }

    @Test
    public void topNPortTableListsThePortsOfTheScopeBusiestFirstAndIsSavedAsCsv() throws Exception {
        PerfmonDashboardProvidersTest.widget(context, 7003, PortType.FC_SWITCH_PORT_UNOCCUPIED, MeasureType.PORT_TRAFFIC);
        ReportResponse<ReportTableModel> response = new TopNPortDataProviderAgent()
                .doFetch(request(7003, "Port", "Rx MB/sec", "Tx MB/sec"));
        List<List<Object>> rows = response.getData().get(0).getData();
        assertEquals(2, rows.size());
        assertEquals("port-b", rows.get(0).get(0));
        assertTrue(rows.get(0).get(1).toString(), rows.get(0).get(1).toString().startsWith("50"));
        assertTrue(rows.get(0).get(2).toString(), rows.get(0).get(2).toString().startsWith("70"));
        assertEquals("port-a", rows.get(1).get(0));
        File[] csv = csvFolder.getRoot().listFiles();
        assertEquals(1, csv.length);
        assertEquals(3, Files.readAllLines(csv[0].toPath(), StandardCharsets.UTF_8).size());
    }

    @Test
    public void portTrafficTimeseriesIsSavedAsOneCsvTablePerPort() throws Exception {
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
        assertTrue(portA.toString(), portA.get(portA.size() - 2).endsWith(",10.0,30.0"));
        assertTrue(portA.toString(), portA.get(portA.size() - 1).endsWith(",12.0"));
    }
}
