/*
 * Builds a composite report by running JDBC queries against the FLOW_STAT, FLOW_INFO and
 * COLLECTION tables on one connection held in a field. doFetch always builds the top-five table
 * first. It then walks the request's group preferences in request order and appends a time series
 * chart or a threshold table for each matching sub-widget id. Each helper opens its own statements
 * on the shared connection and loops over the collection ids returned by a grouping query. It
 * turns each result set into a model through ProviderResultHelper and closes its statements in
 * finally. A helper that catches an exception logs it and returns null.
 */
package com.obroren.dcm.report.provider.flow;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JdbcTopNDataProvider implements ReportDataProvider<ReportCompositeModel>, HasConnection {

    /**
     * Every helper gets its statements from this field through getConnection(), so it must be set
     * by the constructor or setConnection before doFetch runs.
     */
    private Connection conn;

    /**
     * Sub-widget ids that doFetch compares against the ids in the group preferences; a preference
     * with any other id adds nothing to the response.
     */
    private static final int TIMESERIES_WIDGET = 994;
    private static final int THRESHOLD_WIDGET = 995;

    private static final Logger LOGGER = LoggerFactory.getLogger(JdbcTopNDataProvider.class);

    /**
     * Leaves the connection null, so a caller must supply one through setConnection before
     * fetching.
     */
    public JdbcTopNDataProvider() {
        this(null);
    }

    public JdbcTopNDataProvider(Connection conn) {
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

    //For testing the code.
    public static void main(String args[]) {
        new JdbcTopNDataProvider().doFetch(null);
    }

    /**
     * This is one composite widget call, which will have multiple sub widgets, as specified in the input request.
     * So we need to construct the output as required, nested in series.
     */
    @Override
    public ReportCompositeResponse doFetch(ReportDataRequest request) {

        //For the request json, we know the widgets to be returned. Set up data as per the input request
        TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
        // The top-level criteria supply the widget and instance ids stamped on the composite
        // response and on the top-N table.
        WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();

        List<TemplateWidgetPreference> widgetGroupPreferences = widgetPreference.getWidgetGroupPreferences();
        // A LinkedHashMap keeps the group preferences in request order, so sub-widgets are
        // appended in that order. A repeated id keeps its first position but holds the last
        // preference seen.
        Map<Integer, TemplateWidgetPreference> subWidgetPreferences = new LinkedHashMap<>();

        // The Integer ids are narrowed with intValue() and widened back to long for the response
        // setters.
        long widgetId = widgetDataCriteria.getWidgetId().intValue();
        long instanceId = widgetDataCriteria.getInstanceId().intValue();

        LOGGER.info("Widget Id,Instance Id" + widgetId + instanceId);

        if (widgetGroupPreferences != null && !widgetGroupPreferences.isEmpty()) {
            for (TemplateWidgetPreference templateWidgetPreference : widgetGroupPreferences) {
                Integer id = templateWidgetPreference.getWidgetDataCriteria().getWidgetId();
                subWidgetPreferences.put(id, templateWidgetPreference);
            }
        }


        // The top-N table is built unconditionally and always sits at index 0 of widgetsData, even
        // when it is null after a failed query.
        ReportTableResponse table1 = getTopNTable(request);


        //Now construct the response as per the required model
        ReportCompositeResponse dataHolder = new ReportCompositeResponse();
        dataHolder.setType("composite");


        ReportCompositeModel data = new ReportCompositeModel();
        data.setSubTitle("Collection 1");

        List<ReportResponse<?>> widgetsData = new ArrayList<>();


        //Add the default widget, which is table here
        widgetsData.add(table1);


        //Add the sub widgets requested in the widget group preferences
        if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {

            // For example, group ids 995 then 994 give the list [top-N table, threshold table,
            // chart].
            for (Integer integer : subWidgetPreferences.keySet()) {
                int widgetid = integer;


                if (widgetid == TIMESERIES_WIDGET) {
                    // The sub-widget's own preference is passed, so the chart carries its own
                    // widget and instance ids rather than the composite's.
                    ReportChartResponse chart1 = getTimeseriesChart(subWidgetPreferences.get(widgetid));
                    widgetsData.add(chart1);
                }

                if (widgetid == THRESHOLD_WIDGET) {

                    ReportTableResponse table2 = getThresholdTable(subWidgetPreferences.get(widgetid));
                    widgetsData.add(table2);
                }
            }

        }


        data.setWidgetsData(widgetsData);

        // The composite payload is a list holding exactly one model, which wraps every widget
        // response.
        List<ReportCompositeModel> dataset = new ArrayList<>();

        dataset.add(data);

        dataHolder.setData(dataset);
        dataHolder.setWidgetId(widgetId);
        dataHolder.setInstanceId(instanceId);

        // The JSON goes only to standard output. A JsonProcessingException is printed and does not
        // stop the return.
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
     * Builds the time series chart sub widget, one series pair (max and average) per flow of each collection.
     *
     * @param widgetPreference
     * @return
     */
    private ReportChartResponse getTimeseriesChart(TemplateWidgetPreference widgetPreference) {

        // The statements are declared outside the try so the finally block can close whichever
        // were opened.
        Statement grandParentSt = null, parentSt = null, childSt = null;


        // This is fixed to true, so the record count is always doubled, matching the two series
        // (max and average) built for each flow.
        boolean isDualMeasure = true;
        long recordsCount = 0l;

        try {

            WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();

            long widgetId = widgetDataCriteria.getWidgetId().intValue();
            long instanceId = widgetDataCriteria.getInstanceId().intValue();

            LOGGER.info("Widget Id,Instance Id" + widgetId + instanceId);


            // grandParentSt is closed in the finally block along with the other two statements.
            grandParentSt = getConnection().createStatement();

            // Yields one row per distinct collection id in the IN list; each row becomes one chart
            // model.
            ResultSet grandParentRs = grandParentSt.executeQuery("select collectionId  from FLOW_STAT where collectionId in (4) group by collectionId");

            List<ReportChartModel> chartDataSet = new ArrayList<>();


            while (grandParentRs.next()) {

                // parentSt is scrollable because first() is called on its count result.
                parentSt = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                childSt = getConnection().createStatement();

                ResultSet parentRs = parentSt.executeQuery("select count(flowid) as recordsCount from FLOW_STAT where collectionId=" + grandParentRs.getLong("collectionId"));


                // One row holds the row count of all flows in the collection.
                parentRs.first();
                // count(flowid) counts FLOW_STAT rows, not distinct flows. For example, 10 rows
                // become a recordsCount of 20 after doubling.
                recordsCount = parentRs.getLong("recordsCount");

                if (isDualMeasure) {
                    recordsCount *= 2;
                }


                // Returns one row per distinct flow in the collection, with FLOW labelled as
                // SRC_FCID--DST_FCID for naming its series.
                String parentQuery = "select CONCAT(FLOW_INFO.SRC_FCID,'--' ,FLOW_INFO.DST_FCID) AS FLOW,FLOWID   "
                        + "from FLOW_STAT inner join FLOW_INFO on FLOW_STAT.flowId=FLOW_INFO.id "

                        + " where collectionId=" + grandParentRs.getLong("collectionId")

                        + " "

                        + " group by FLOW_STAT.flowId, FLOW_INFO.SRC_FCID,FLOW_INFO.DST_FCID";

                // Running a new query on parentSt closes the count result set, which is no longer
                // needed once recordsCount has been read.
                parentRs = parentSt.executeQuery(parentQuery);

                List<ReportChartSeries> chartSeriesList = new ArrayList<>();

                ReportChartModel chartDataObject = null;

                while (parentRs.next()) {
                    // For each flow, childSt fetches every FLOW_STAT row of that flow in the
                    // current collection, joined with its COLLECTION row.
                    ResultSet childRs = childSt.executeQuery("select * from FLOW_STAT inner join COLLECTION on FLOW_STAT.COLLECTIONID = COLLECTION.ID where collectionId=" + grandParentRs.getLong("collectionId") + " and flowId = " + parentRs.getString("flowId"));

                    // Uses timestamp as the x column and rd_ect_max and rd_ect_avg as values. It
                    // names them with the flow label, so flow A--B gives rd_ect_max_A--B and
                    // rd_ect_avg_A--B.
                    chartSeriesList.addAll(ProviderResultHelper.resultAsChartSeries("timestamp", new String[]{"rd_ect_max", "rd_ect_avg"}, new String[]{"rd_ect_max_" + parentRs.getString("flow"), "rd_ect_avg_" + parentRs.getString("flow")}, childRs));
                }

                // The series of all flows in one collection are merged into a single chart model.
                chartDataObject = ProviderResultHelper.resultAsChartData(chartSeriesList);
                chartDataObject.setRecordCount(recordsCount);

                chartDataSet.add(chartDataObject);

            }

            ReportChartResponse dataHolder = new ReportChartResponse();
            dataHolder.setType("chart");
            dataHolder.setWidgetId(widgetId);
            dataHolder.setInstanceId(instanceId);
            dataHolder.setData(chartDataSet);


            ObjectMapper mapper = new ObjectMapper();

            // The JSON is built only for the info log; if serialization fails, control passes to
            // the catch and the method returns null.
            String json = mapper.writeValueAsString(dataHolder);

            LOGGER.info(json);

            return dataHolder;


        } catch (SQLException | JsonProcessingException e) {
            // After logging, control falls through to the final return null, which doFetch appends
            // to the widget list as is.
            LOGGER.error("JdbcTopNDataProvider getTimeseriesChart failed ", e.getMessage());

        } finally {

            // Each close has its own try, so a failure closing one statement does not stop the
            // others from being closed.
            if (grandParentSt != null) {
                try {
                    grandParentSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("JdbcTopNDataProvider getTimeseriesChart failed ", ex.getMessage());
                }
            }

            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("JdbcTopNDataProvider getTimeseriesChart failed ", ex.getMessage());
                }
            }

            if (childSt != null) {
                try {
                    childSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("JdbcTopNDataProvider getTimeseriesChart failed ", ex.getMessage());

                }
            }


        }

        return null;

    }


    /**
     * Builds one table model per collection id. Each holds the five flow_stat rows with the
     * highest RD_ECT_AVG, plus a total row count for that collection.
     */
    private ReportTableResponse getTopNTable(ReportDataRequest request) {

        Statement parentSt = null, childSt = null;

        try {

            TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
            WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();

            long widgetId = widgetDataCriteria.getWidgetId().intValue();
            long instanceId = widgetDataCriteria.getInstanceId().intValue();

            LOGGER.info("Widget Id,Instance Id" + widgetId + instanceId);


            parentSt = getConnection().createStatement();
            // childSt is scrollable because first() is called on both result sets it produces.
            childSt = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            String parentQuery = "select collectionId from FLOW_STAT where collectionId in (4) group by collectionId";


            ResultSet parentRs = parentSt.executeQuery("select collectionId from FLOW_STAT where collectionId in (4) group by collectionId");

            ReportTableModel tableData = null;

            List<ReportTableModel> tableDatas = new ArrayList<>();

            while (parentRs.next()) {

                // Sorting by RD_ECT_AVG descending and limiting to 5 yields the top-five rows of
                // the collection.
                String childQueryWithLimit = "select collection.name, flow_info.*,flow_stat.RD_ECT_AVG from ( flow_stat  inner join collection on flow_stat.collectionid=collection.id) inner join  flow_info on flow_stat.flowid=flow_info.id  where collectionId =" + parentRs.getString("collectionId") + " order by RD_ECT_AVG desc limit 5";

                ResultSet childRs = childSt.executeQuery(childQueryWithLimit);

                // The cursor is placed on the first row before the result set is handed to
                // resultAsTableData.
                childRs.first();

                tableData = ProviderResultHelper.resultAsTableData(childRs);

                Map<String, Object> dataConfig = new HashMap<>();

                //Add recordsCount which tells the total number of records for the configuration
                String childQueryResultCount = "select  count(*) as recordsCount  from  flow_stat inner join flow_info on flow_stat.flowid=flow_info.id where collectionId = " + parentRs.getString("collectionId");

                dataConfig.put("name", parentRs.getString("collectionId"));

                // Executing the count on childSt closes the top-five result set, so tableData must
                // already have been built from it.
                childRs = childSt.executeQuery(childQueryResultCount);

                childRs.first();

                // The count covers every joined stat row of the collection, not just the five
                // shown. For example, 40 rows give a record count of 40 while the table holds at
                // most five.
                dataConfig.put("recordsCount", childRs.getLong("recordsCount"));

                tableData.setRecordCount(childRs.getLong("recordsCount"));

                tableDatas.add(tableData);

            }

            // The table response carries the top-level widget and instance ids taken from the
            // request.
            ReportTableResponse dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);

            dataHolderImpl.setData(tableDatas);

            return dataHolderImpl;

        } catch (SQLException e) {
            LOGGER.error("JdbcTopNDataProvider getTopNTable failed ", e.getMessage());

        } finally {

            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("JdbcTopNDataProvider getTopNTable failed ", ex.getMessage());
                }
            }
            if (childSt != null) {
                try {
                    childSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("JdbcTopNDataProvider getTopNTable failed ", ex.getMessage());
                }
            }
        }
        // Reached only when an SQLException was caught above.
        return null;


    }

    /**
     * Mirrors getTopNTable, but keeps only rows with RD_ECT_AVG above 12. It takes at most five
     * with no ordering and counts under the same filter.
     */
    private ReportTableResponse getThresholdTable(TemplateWidgetPreference widgetPreference) {

        Statement parentSt = null, childSt = null;

        try {
            WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();

            long widgetId = widgetDataCriteria.getWidgetId().intValue();
            long instanceId = widgetDataCriteria.getInstanceId().intValue();

            LOGGER.info("Widget Id,Instance Id" + widgetId + instanceId);


            parentSt = getConnection().createStatement();
            // Scrollable so first() can be called on both the limited result and the count result.
            childSt = getConnection().createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);

            String parentQuery = "select collectionId from FLOW_STAT where collectionId in (4) group by collectionId";


            ResultSet parentRs = parentSt.executeQuery("select collectionId from FLOW_STAT where collectionId in (4) group by collectionId");

            ReportTableModel tableData = null;

            List<ReportTableModel> tableDatas = new ArrayList<>();

            while (parentRs.next()) {

                // Without ORDER BY, the database decides which five matching rows are returned.
                String childQueryWithLimit = "select collection.name, flow_info.*,flow_stat.RD_ECT_AVG from ( flow_stat  inner join collection on flow_stat.collectionid=collection.id) inner join  flow_info on flow_stat.flowid=flow_info.id  where collectionId =" + parentRs.getString("collectionId") + " and RD_ECT_AVG > 12  limit 5";

                ResultSet childRs = childSt.executeQuery(childQueryWithLimit);


                // Unlike getTopNTable, the result set reaches the helper before any first() call
                // moves its cursor.
                tableData = ProviderResultHelper.resultAsTableData(childRs);

                childRs.first();

                Map<String, Object> dataConfig = new HashMap<>();

                //Add recordsCount which tells the total number of records for the configuration
                String childQueryResultCount = "select  count(*) as recordsCount  from  flow_stat inner join flow_info on flow_stat.flowid=flow_info.id where collectionId = " + parentRs.getString("collectionId") + "  and RD_ECT_AVG > 12";

                dataConfig.put("name", parentRs.getString("collectionId"));

                // Running the count query on childSt closes the limited result set, which has
                // already been read.
                childRs = childSt.executeQuery(childQueryResultCount);


                childRs.first();

                dataConfig.put("recordsCount", childRs.getLong("recordsCount"));

                // Because the count uses the same RD_ECT_AVG filter, the record count is the size
                // of the whole filtered set, of which the table shows at most five.
                tableData.setRecordCount(childRs.getLong("recordsCount"));

                tableDatas.add(tableData);

            }

            ReportTableResponse dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);

            dataHolderImpl.setData(tableDatas);

            return dataHolderImpl;

        } catch (SQLException e) {
            LOGGER.error("JdbcTopNDataProvider getThresholdTable failed ", e.getMessage());

        } finally {

            if (parentSt != null) {
                try {
                    parentSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("JdbcTopNDataProvider getThresholdTable failed ", ex.getMessage());
                }
            }
            if (childSt != null) {
                try {
                    childSt.close();
                } catch (SQLException ex) {
                    LOGGER.error("JdbcTopNDataProvider getThresholdTable failed ", ex.getMessage());
                }
            }
        }
        return null;

    }


}
