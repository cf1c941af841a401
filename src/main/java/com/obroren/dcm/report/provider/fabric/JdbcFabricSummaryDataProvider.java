/*
 * Assembles a composite fabric summary whose parts are table responses built from JDBC queries.
 * doFetch indexes the request's group preferences by sub-widget id and always adds the fabric
 * table first. It then adds a switch table or a device table for each sub-widget whose id matches
 * one of two constants, in the order the sub-widgets were listed. Each table helper opens
 * statements on the shared connection, converts the result set before the finally block closes the
 * statements, and stamps the table with the ids from the preference it was given. The connection
 * must be set before doFetch is called.
 */
package com.obroren.dcm.report.provider.fabric;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.composite.ReportCompositeModel;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.util.HasConnection;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Example class implementing {@link ReportDataProvider} that builds a composite
 * fabric summary (fabric, switch and device tables) from JDBC queries.
 */
public class JdbcFabricSummaryDataProvider implements ReportDataProvider<ReportCompositeModel>, HasConnection {

    /**
     * Set through the constructor or setConnection and not closed here; every table helper creates
     * its statements on it.
     */
    private Connection conn;

    /**
     * Sub-widget ids that select the switch table and the device table respectively; any other id
     * in the group preferences adds nothing.
     */
    private final static int FABRIC_SWITCHES = 997;
    private final static int FABRIC_PORTS = 998;
    private static final Logger LOGGER = LoggerFactory.getLogger(JdbcFabricSummaryDataProvider.class);

    public JdbcFabricSummaryDataProvider() {
        this(null);
    }

    public JdbcFabricSummaryDataProvider(Connection conn) {
        this.conn = conn;
    }

    @Override
    public Connection getConnection() {
        return conn;
    }

    @Override
    public void setConnection(Connection conn) {
        this.conn = conn;
    }

    // Mock test case..
    public static void main(String[] args) {
        new JdbcFabricSummaryDataProvider().doFetch(null);
    }

    @Override
    public ReportCompositeResponse doFetch(ReportDataRequest request) {
        TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
        // LinkedHashMap keeps the sub-widgets in the order they appear in the group list, which
        // fixes the order of the tables after the fabric table. If two sub-widgets share an id,
        // the later preference replaces the earlier one, but the key keeps its first position.
        Map<Integer, TemplateWidgetPreference> subWidgetPreferences = new LinkedHashMap<>();

        WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();
        List<TemplateWidgetPreference> widgetGroupPreferences = widgetPreference.getWidgetGroupPreferences();

        // The Integer ids are unboxed with intValue and widened to long. The request, its
        // preference and its criteria must all be non-null.
        long widgetId = widgetDataCriteria.getWidgetId().intValue();
        long instanceId = widgetDataCriteria.getInstanceId().intValue();
        LOGGER.info("Widget Id,Instance Id" + widgetId + instanceId);
      
        // A null or empty group list leaves the map empty, so only the fabric table is returned.
        if (widgetGroupPreferences != null && !widgetGroupPreferences.isEmpty()) {

            for (TemplateWidgetPreference templateWidgetPreference : widgetGroupPreferences) {
                WidgetDataCriteria subWidgetDataCriteria = templateWidgetPreference.getWidgetDataCriteria();
                Integer id = subWidgetDataCriteria.getWidgetId();
                subWidgetPreferences.put(id, templateWidgetPreference);
            }
        }

        ReportTableResponse table1;
        // The fabric table is built from the top-level request, so it carries the parent widget's
        // ids.
        table1 = getFabricSummaryTable(request);

        ReportTableResponse table2;
        ReportTableResponse table3;

        // The response is tagged "composite" and holds exactly one composite model, whose
        // widgetsData list carries the nested table responses.
        ReportCompositeResponse dataHolder = new ReportCompositeResponse();
        dataHolder.setType("composite");

        ReportCompositeModel data = new ReportCompositeModel();
        // The subtitle is a fixed string and is not taken from the query results.
        data.setSubTitle("DiscoveredFabric1");

        List<ReportResponse<?>> widgetsData = new ArrayList<>();

        widgetsData.add(table1);
        // Loop through user selected widgets
        if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
            // Keys unbox to int for the comparison with the constants. For example, group ids 998
            // then 997 yield the device table before the switch table.
            for (int widgetid : subWidgetPreferences.keySet()) {

                if (widgetid == FABRIC_SWITCHES) {
                    table2 = getSwitchSummaryTable(subWidgetPreferences.get(widgetid));
                    widgetsData.add(table2);
                } else if (widgetid == FABRIC_PORTS) {
                    table3 = getDeviceSummaryTable(subWidgetPreferences.get(widgetid));
                    widgetsData.add(table3);
                }
            }
        }
        data.setWidgetsData(widgetsData);
        List<ReportCompositeModel> dataset = new ArrayList<>();
        dataset.add(data);
        dataHolder.setData(dataset);
        dataHolder.setWidgetId(widgetId);
        dataHolder.setInstanceId(instanceId);

        // A serialization failure here is only printed; the built response is still returned.
        ObjectMapper mapper = new ObjectMapper();
        try {
            String json = mapper.writeValueAsString(dataHolder);
            System.out.println(json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return dataHolder;
    }

    /**
     * Returns the row of fabric 0 with an added "Switch Count" column that counts switches whose
     * fabric_id is 0, or null if any query step throws SQLException.
     */
    private ReportTableResponse getFabricSummaryTable(ReportDataRequest request) {

        Statement parentSt = null;
        Statement childSt = null;
        try {
            TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
            WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();
            long widgetId = widgetDataCriteria.getWidgetId().intValue();
            long instanceId = widgetDataCriteria.getInstanceId().intValue();

            parentSt = getConnection().createStatement();
            childSt = getConnection().createStatement();
            String parentQuery = "select *,(select  count(*) from switch where fabric_id = 0"
                    + ") as \"Switch Count\" from fabric where id=0;";

            // Both the fabric id and the subquery's fabric_id are fixed at 0, so the row returned
            // does not depend on the request.
            ResultSet parentRs = parentSt.executeQuery("select *,(select  count(*) from switch where fabric_id = 0"
                    + ") as \"Switch Count\" from fabric where id=0;");
            List<ReportTableModel> tableDatas = new ArrayList<>();
            // The result set must be fully converted here, because closing the statement in
            // finally also closes the result set.
            ReportTableModel tableData = ProviderResultHelper.resultAsTableData(parentRs);
            // Adding 0L widens the int row count to the long the setter takes.
            tableData.setRecordCount(tableData.getData().size() + 0L);
            tableDatas.add(tableData);
            ReportTableResponse dataHolderImpl;
            dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);
            dataHolderImpl.setData(tableDatas);

            return dataHolderImpl;

        } catch (SQLException e) {
            // On failure the method returns null, and doFetch adds that null to the composite's
            // widget list as it is.
            LOGGER.error("jdbcFabricDataProvider getFabricSummaryTable failed ", e.getMessage());
            return null;
        } finally {
            // Each statement is closed in its own guarded block, so one close failure does not
            // stop the other.
            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("jdbcFabricDataProvider getFabricSummaryTable failed ", ex.getMessage());
                }
            }

            if (childSt != null) {
                try {
                    childSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("jdbcFabricDataProvider getFabricSummaryTable failed ", ex.getMessage());
                }
            }

        }

    }

    /**
     * Builds the table of every switch row with fabric_id 0, stamped with the sub-widget's own
     * widget and instance ids rather than the parent's; returns null on SQLException.
     */
    private ReportTableResponse getSwitchSummaryTable(TemplateWidgetPreference widgetPreference) {

        Statement parentSt = null;
        Statement childSt = null;
        try {
            WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();
            long widgetId = widgetDataCriteria.getWidgetId().intValue();
            long instanceId = widgetDataCriteria.getInstanceId().intValue();

            parentSt = getConnection().createStatement();
            childSt = getConnection().createStatement();
            String parentQuery = "select * from switch where fabric_id=0;";

            ResultSet parentRs = parentSt.executeQuery(parentQuery);
            List<ReportTableModel> tableDatas = new ArrayList<>();
            ReportTableModel tableData = ProviderResultHelper.resultAsTableData(parentRs);
            tableData.setRecordCount(tableData.getData().size() + 0L);
            tableDatas.add(tableData);

            ReportTableResponse dataHolderImpl;
            dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);
            dataHolderImpl.setData(tableDatas);

            return dataHolderImpl;

        } catch (SQLException e) {
            LOGGER.error("jdbcFabricDataProvider getSwitchSummaryTable failed ", e.getMessage());
            return null;
        } finally {
            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (SQLException ex) {
                   LOGGER.error("jdbcFabricDataProvider getSwitchSummaryTable failed ", ex.getMessage());
                }
            }

            if (childSt != null) {
                try {
                    childSt.close();
                } catch (SQLException ex) {
                  LOGGER.error("jdbcFabricDataProvider getSwitchSummaryTable failed ", ex.getMessage());
                }
            }

        }

    }

    /**
     * Builds the table of every device row with switch_id 0 in the same way as the switch table,
     * using the sub-widget's ids; returns null on SQLException.
     */
    private ReportTableResponse getDeviceSummaryTable(TemplateWidgetPreference widgetPreference) {
        Statement parentSt = null;
        Statement childSt = null;
        try {

            WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();
            long widgetId = widgetDataCriteria.getWidgetId().intValue();
            long instanceId = widgetDataCriteria.getInstanceId().intValue();

            parentSt = getConnection().createStatement();
            childSt = getConnection().createStatement();
            String parentQuery = "select * from device where switch_id=0;";

            ResultSet parentRs = parentSt.executeQuery(parentQuery);
            List<ReportTableModel> tableDatas = new ArrayList<>();
            ReportTableModel tableData = ProviderResultHelper.resultAsTableData(parentRs);
            tableData.setRecordCount(tableData.getData().size() + 0L);
            tableDatas.add(tableData);

            ReportTableResponse dataHolderImpl;
            dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);
            dataHolderImpl.setData(tableDatas);

            return dataHolderImpl;

        } catch (SQLException e) {
            LOGGER.error("jdbcFabricDataProvider getDeviceSummaryTable failed ", e.getMessage());
            return null;
        } finally {
            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("jdbcFabricDataProvider getDeviceSummaryTable failed ", ex.getMessage());
                }
            }

            if (childSt != null) {
                try {
                    childSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("jdbcFabricDataProvider getDeviceSummaryTable failed ", ex.getMessage());
                }
            }
        }
    }

}
