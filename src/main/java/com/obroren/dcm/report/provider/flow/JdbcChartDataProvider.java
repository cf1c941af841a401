/*
 * Builds chart data from the FLOW_STAT and COLLECTION tables over JDBC with three nested queries.
 * An outer query lists the selected collection ids. For each collection, a middle query counts its
 * rows and then lists its flows with the collection name. An inner query per flow fetches that
 * flow's rows, which ProviderResultHelper turns into a max series and an avg series over
 * timestamp. Each collection yields one chart model subtitled with its name; the connection must
 * be set before doFetch, and SQL or JSON failures are rethrown as IllegalStateException.
 */
package com.obroren.dcm.report.provider.flow;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
import com.obroren.dcm.report.util.HasConnection;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JdbcChartDataProvider implements ReportDataProvider<ReportChartModel>, HasConnection


{

    /**
     * This class only creates statements on the connection; opening and closing it are left to the
     * caller.
     */
    private java.sql.Connection conn;

    /**
     * Leaves the connection null, so setConnection must be called before doFetch, otherwise
     * createStatement fails with a NullPointerException that is not caught.
     */
    public JdbcChartDataProvider() {
        this(null);
    }

    public JdbcChartDataProvider(final java.sql.Connection conn) {
        this.conn = conn;
    }

    @Override
    public java.sql.Connection getConnection() {
        return conn;
    }

    @Override
    public void setConnection(final java.sql.Connection conn) {
        this.conn = conn;
    }

    @Override
    public ReportChartResponse doFetch(final ReportDataRequest reportDataRequest) {
        final TemplateWidgetPreference templateWidgetPreference = reportDataRequest.getTemplateWidgetPreference();
        final long widgetId = templateWidgetPreference.getWidgetDataCriteria().getWidgetId().intValue();
        final long instanceId = templateWidgetPreference.getWidgetDataCriteria().getInstanceId().intValue();
        System.out.println("Widget Id,Instance Id" + widgetId + instanceId);

        Statement grandParentSt = null;
        Statement parentSt = null;
        Statement childSt = null;
        final boolean isDualMeasure = true;
        long recordsCount = 0;
        try {
            // Separate statements are used because re-executing a statement closes its open result
            // set; keeping them apart lets the outer and middle result sets stay open while the
            // inner queries run.
            grandParentSt = getConnection().createStatement();
            final ResultSet grandParentRs = grandParentSt
                    .executeQuery("select collectionId  from FLOW_STAT where collectionId in (4) group by collectionId");
            final List<ReportChartModel> chartDataSet = new ArrayList<ReportChartModel>();
            while (grandParentRs.next()) {
                // Scroll-insensitive so that first() can move back to the first row, which both
                // the count read and the later subtitle read depend on.
                parentSt = getConnection().createStatement(
                        ResultSet.TYPE_SCROLL_INSENSITIVE,
                        ResultSet.CONCUR_READ_ONLY);
                childSt = getConnection().createStatement();

                // One row is returned, holding the row count of all flows in the collection.
                ResultSet parentRs = parentSt
                        .executeQuery("select count(flowid) as recordsCount from FLOW_STAT where collectionId=" +
                                grandParentRs.getLong("collectionId"));

                parentRs.first();
                recordsCount = parentRs.getLong("recordsCount");

                // each flow contributes two measures (max and avg)
                if (isDualMeasure) {
                    // isDualMeasure is fixed to true, so the count always doubles: a count of 3
                    // becomes 6, one point per max and avg measure.
                    recordsCount *= 2;
                }

                // Re-executing parentSt closes the count result set and reuses the same scrollable
                // statement for the flow list.
                parentRs = parentSt
                        .executeQuery("select flowid,COLLECTION.NAME from FLOW_STAT " +
                                "inner join COLLECTION on FLOW_STAT.COLLECTIONID = COLLECTION.ID " +
                                "where collectionId=" +
                                grandParentRs.getLong("collectionId") +
                                " group by flowid,COLLECTION.NAME");

                final List<ReportChartSeries> chartSeriesList = new ArrayList<ReportChartSeries>();
                ReportChartModel chartDataObject = null;
                while (parentRs.next()) {
                    // childSt is reused for every flow, and each execution closes the previous
                    // childRs, so a flow's rows have to be turned into series before the loop
                    // moves on.
                    final ResultSet childRs = childSt.executeQuery("select * from FLOW_STAT where collectionId=" +
                            grandParentRs.getLong("collectionId") +
                            " and flowId = " + parentRs.getString("flowId"));
                    chartSeriesList.addAll(
                            ProviderResultHelper.resultAsChartSeries("timestamp", new String[] { "rd_ect_max", "rd_ect_avg" },
                            new String[] { "rd_ect_max_" + parentRs.getString("flowId"), "rd_ect_avg_" + parentRs.getString("flowId") },
                            childRs));

                }
                // The flow loop leaves the cursor past the last row, so it rewinds to read the
                // collection name; if the collection has no flows there is no row to read, and the
                // read throws SQLException.
                parentRs.first();
                chartDataObject = ProviderResultHelper.resultAsChartData(chartSeriesList);
                chartDataObject.setSubTitle(parentRs.getString("COLLECTION.NAME"));
                chartDataObject.setRecordCount(recordsCount);
                chartDataSet.add(chartDataObject);
            }

            final ReportChartResponse dataHolder = new ReportChartResponse();
            dataHolder.setType("chart");
            dataHolder.setWidgetId(widgetId);
            dataHolder.setInstanceId(instanceId);
            dataHolder.setData(chartDataSet);

            final ObjectMapper mapper = new ObjectMapper();
            final String json = mapper.writeValueAsString(dataHolder);
            System.out.println(json);
            return dataHolder;
        } catch (final SQLException | JsonProcessingException e) {
            throw new IllegalStateException("Failed to fetch chart data", e);
        } finally {
            // Each statement is closed in its own try, so a failure closing one does not stop the
            // others from being closed; close errors are only printed.
            if (grandParentSt != null) {
                try {
                    grandParentSt.close();
                } catch (final SQLException e) {
                    e.printStackTrace();
                }
            }
            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (final SQLException e) {
                    e.printStackTrace();
                }
            }
            if (childSt != null) {
                try {
                    childSt.close();
                } catch (final SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
