/*
 * Runs the example report providers against the example JDBC database and checks the table, chart
 * and composite responses they build, plus a JSON round trip of one response. Each provider gets a
 * request carrying only a widget id and an instance id, which the response echoes back. The last
 * test loads providers from a JSON registry file through a class loader over a temporary
 * directory, checks that they hold the one connection passed in, and checks that registration
 * stops at a class that cannot be found.
 */
package com.obroren.dcm.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
import com.obroren.dcm.report.model.response.composite.ReportCompositeModel;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.provider.agent.JdbcServer;
import com.obroren.dcm.report.provider.agent.fabric.FabricHealthSummaryDataProviderAgent;
import com.obroren.dcm.report.provider.agent.fabric.FabricSummaryDataProviderAgent;
import com.obroren.dcm.report.provider.agent.flow.AmpFlowThresholdDataProviderAgent;
import com.obroren.dcm.report.provider.agent.flow.AmpFlowTimeseriesChartDataProviderAgent;
import com.obroren.dcm.report.util.HasConnection;
import com.obroren.dcm.report.util.JdbcDataProvider;
import com.obroren.dcm.report.util.JdbcProviderRegistryHelper;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * Report widget data (table, chart, composite) fetched by the example providers from the example report
 * database (JdbcServer), and the registry of providers sharing one JDBC connection.
 */
public class ReportProvidersTest {

    /**
     * Only the widget and instance ids are set; every other part of the request is left unset.
     */
    private static ReportDataRequest request(int widgetId, int instanceId) {
        WidgetDataCriteria criteria = new WidgetDataCriteria();
        criteria.setWidgetId(widgetId);
        criteria.setInstanceId(instanceId);
        TemplateWidgetPreference preference = new TemplateWidgetPreference();
        preference.setWidgetDataCriteria(criteria);
        ReportDataRequest request = new ReportDataRequest();
        request.setTemplateWidgetPreference(preference);
        return request;
    }

    @Test
    public void tableChartAndCompositeWidgetDataComeFromTheExampleDatabase() throws Exception {
        ReportResponse<ReportTableModel> table = new AmpFlowThresholdDataProviderAgent().doFetch(request(11, 2));
        assertTrue(table instanceof ReportTableResponse);
        assertEquals("table", table.getType());
        // The request's widget and instance ids are echoed into the response.
        assertEquals(11, table.getWidgetId());
        assertEquals(2, table.getInstanceId());
        ReportTableModel flows = table.getData().get(0);
        assertEquals("Threshold collection", flows.getSubTitle());
        // The threshold collection has three rows, and the record count agrees with the rows
        // returned.
        assertEquals(Long.valueOf(3), flows.getRecordCount());
        assertEquals(3, flows.getData().size());

        ReportResponse<ReportChartModel> chart = new FabricHealthSummaryDataProviderAgent().doFetch(request(12, 1));
        assertTrue(chart instanceof ReportChartResponse);
        // healthy (>= 80), normal, poor (<= 20), then the lowest score as the donut title
        assertEquals(Arrays.asList(1L, 1L, 1L, "15"), chart.getData().get(0).getSeries().get(0).getData());

        ReportResponse<ReportCompositeModel> composite = new FabricSummaryDataProviderAgent().doFetch(request(13, 1));
        assertTrue(composite instanceof ReportCompositeResponse);
        assertEquals("composite", composite.getType());
        // The composite nests whole widget responses; the first inner widget's first model is the
        // fabric table.
        ReportTableModel fabric = (ReportTableModel) composite.getData().get(0).getWidgetsData().get(0).getData().get(0);
        assertEquals(1, fabric.getData().size());
        // One row, which holds the fabric name among its cells.
        assertTrue(fabric.getData().get(0).contains("Fabric_A"));

        // the response travels as JSON and comes back as the same subtype through its "type"
        ObjectMapper mapper = new ObjectMapper();
        ReportResponse<?> back = mapper.readValue(mapper.writeValueAsString(table), ReportResponse.class);
        assertTrue(back instanceof ReportTableResponse);
    }

    @Test
    public void chartRecordCountCoversEveryFlowOfTheCollection() throws Exception {
        // collection 4: two flows of three rows each, two measures per row
        ReportResponse<ReportChartModel> chart = new AmpFlowTimeseriesChartDataProviderAgent().doFetch(request(14, 1));
        // 2 flows times 3 rows times 2 measures gives 12, so the count covers every flow, not just
        // the first.
        assertEquals(Long.valueOf(12), chart.getData().get(0).getRecordCount());
    }

    @Test
    public void chartSeriesKeepsOneXLabelPerDataPoint() throws Exception {
        try (Connection connection = JdbcServer.connect();
                ResultSet rows = connection.createStatement().executeQuery("select TIMESTAMP, RD_ECT_MAX from FLOW_STAT where COLLECTIONID = 4")) {
            // One value column gives one series, which is expected to hold all six points with one
            // x-axis label each.
            ReportChartSeries series = ProviderResultHelper.resultAsChartSeries("timestamp", new String[] { "rd_ect_max" }, new String[] { "max" }, rows).get(0);
            assertEquals(6, series.getData().size());
            assertEquals(6, series.getSeriesDefinition().getXAxisLabels().size());
        }
    }

    @Test
    public void registryProvidersShareOneConnectionAndAnUnknownClassEndsTheRegistry() throws Exception {
        // A temporary directory on the loader's path holds the registry file.
        Path dir = Files.createTempDirectory("registry");
        // Four entries in order; the third names a class that does not exist, and the fourth a
        // valid one after it.
        Files.write(dir.resolve("widgets.json"), ("[{\"widgetId\":1,\"className\":\"com.obroren.dcm.report.provider.flow.JdbcTableDataProvider\"},"
                + "{\"widgetId\":2,\"className\":\"com.obroren.dcm.report.provider.fabric.JdbcFabricHealthSummaryDataProvider\"},"
                + "{\"widgetId\":3,\"className\":\"com.obroren.dcm.report.provider.NoSuchProvider\"},"
                + "{\"widgetId\":4,\"className\":\"com.obroren.dcm.report.provider.flow.JdbcChartDataProvider\"}]").getBytes(StandardCharsets.UTF_8));
        try (Connection connection = JdbcServer.connect();
                URLClassLoader loader = new URLClassLoader(new URL[] { dir.toUri().toURL() }, getClass().getClassLoader())) {
            Map<Long, ReportDataProvider<?>> registry = JdbcProviderRegistryHelper.registerWidgetProviderWithConnection(loader, "widgets.json", connection);

            // Only widgets 1 and 2 are registered: the missing class at entry 3 ends registration,
            // so the valid provider at entry 4 is never reached.
            assertEquals(2, registry.size());
            assertFalse(registry.containsKey(4L));
            // Each registered provider holds the same connection instance that was passed in.
            assertSame(connection, ((HasConnection) registry.get(1L)).getConnection());
            assertSame(connection, ((JdbcDataProvider) registry.get(2L)).getConnection());
            // The registered providers work over the shared connection: the table provider returns
            // the threshold collection and the health provider a chart.
            ReportResponse<?> table = registry.get(1L).doFetch(request(1, 1));
            assertEquals("Threshold collection", ((ReportTableModel) table.getData().get(0)).getSubTitle());
            assertEquals("chart", registry.get(2L).doFetch(request(2, 1)).getType());
        }
    }
}
