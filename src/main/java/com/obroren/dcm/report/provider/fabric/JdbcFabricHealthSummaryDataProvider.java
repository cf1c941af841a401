/*
 * Builds a fabric health donut chart from the FABRIC table. It runs four aggregate queries on the
 * injected connection, each on its own statement, reads the single row each one returns, and packs
 * the three bucket counts plus the lowest health score into one chart series. The connection must
 * be set through the constructor or setConnection before doFetch. It is only read here and is not
 * closed, while the four statements are closed in the finally block. The request is not read, and
 * the widget and instance ids are fixed at 1.
 */
package com.obroren.dcm.report.provider.fabric;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
import com.obroren.dcm.report.model.response.chart.SeriesDefinition;
import com.obroren.dcm.report.provider.agent.JdbcServer;
import com.obroren.dcm.report.util.HasConnection;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Example class implementing {@link ReportDataProvider} that builds a fabric
 * health donut chart from JDBC queries.
 */
public class JdbcFabricHealthSummaryDataProvider implements ReportDataProvider<ReportChartModel>, HasConnection {

    /**
     * Shared by all four queries of a fetch; it stays null after the no-arg constructor until
     * setConnection is called.
     */
    private Connection conn;
    private static final Logger LOGGER = LoggerFactory.getLogger(JdbcFabricHealthSummaryDataProvider.class); 

    public JdbcFabricHealthSummaryDataProvider() {
        this(null);
    }

    public JdbcFabricHealthSummaryDataProvider(Connection conn) {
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

        ReportDataRequest request = null;
        new JdbcFabricHealthSummaryDataProvider(JdbcServer.connect()).doFetch(request);

    }

    @Override
    public ReportChartResponse doFetch(ReportDataRequest request) {

        long widgetId = 1;
        long instanceId = 1;

        Statement healthSt = null;
        Statement poorSt = null;
        Statement normalSt = null;
        Statement overallHealthSt = null;

        try {

            // Each query gets its own Statement because JDBC closes a statement's open ResultSet
            // when that statement executes another query, so reusing one statement would
            // invalidate the earlier counts before they are read.
            healthSt = getConnection().createStatement();
            poorSt = getConnection().createStatement();
            normalSt = getConnection().createStatement();
            overallHealthSt = getConnection().createStatement();

            // The bounds split scores into three disjoint buckets: 80 or more is healthy, 20 or
            // less is poor, and anything strictly between is normal. So a score of 80 counts as
            // healthy, 20 as poor and 50 as normal, and rows with a NULL score match none of them.
            ResultSet healthRs = healthSt.executeQuery("select count(*) as healthy  from FABRIC "
                    + "where health_score >= 80");
            ResultSet poorRs = poorSt.executeQuery("select count(*) as poor  from FABRIC "
                    + "where health_score <= 20");
            ResultSet normalRs = normalSt.executeQuery("select count(*) as normal  from FABRIC "
                    + "where health_score > 20 and health_score < 80");
            // min over an empty table still yields one row holding NULL, so the later getString
            // returns null there, whereas each count query yields 0.
            ResultSet overallRs = overallHealthSt.executeQuery("select min(health_score) as overall_health  from FABRIC ");

            // next() moves each result set onto its single row and works on forward-only result sets.
            healthRs.next();
            poorRs.next();
            normalRs.next();
            overallRs.next();

            ReportChartSeries series = new ReportChartSeries();
            SeriesDefinition seriesDefinition = new SeriesDefinition();
            seriesDefinition.setSeriesName("Fabric");
            // Labels and data are paired by index, so the data list below is filled healthy,
            // normal, poor, overall, even though the queries ran in a different order.
            List<Object> xAxisLabel = new ArrayList<>();
            xAxisLabel.add("Healthy");
            xAxisLabel.add("Normal");
            xAxisLabel.add("Poor");
            xAxisLabel.add("DONUT_TITLE");
            seriesDefinition.setXAxisLabels(xAxisLabel);
            series.setSeriesDefinition(seriesDefinition);
            List<Object> dataItems = new ArrayList<>();
            dataItems.add(healthRs.getObject("healthy"));
            dataItems.add(normalRs.getObject("normal"));
            dataItems.add(poorRs.getObject("poor"));
            // The overall score is read as a String, while the counts stay as whatever objects the
            // driver returns.
            dataItems.add(overallRs.getString("overall_health"));
            series.setData(dataItems);
            List<ReportChartSeries> chartSeriesList = new ArrayList<>();
            chartSeriesList.add(series);
          
            
            List<ReportChartModel> chartDataSet = new ArrayList<>();

            ReportChartModel chartDataObject = ProviderResultHelper.resultAsChartData(chartSeriesList);
            // There is one series, so the record count is fixed at 1.
            chartDataObject.setRecordCount(1L);
            chartDataSet.add(chartDataObject);
            ReportChartResponse dataHolder = new ReportChartResponse();
            dataHolder.setType("chart");
            dataHolder.setWidgetId(1L);
            dataHolder.setInstanceId(1L);
            dataHolder.setData(chartDataSet);

            ObjectMapper mapper = new ObjectMapper();
            String json = mapper.writeValueAsString(dataHolder);
            System.out.println(json);

            return dataHolder;

        } catch (SQLException | JsonProcessingException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Each close is guarded on its own, so a failure closing one statement still lets the
            // others close; closing a statement also closes its result set.
            if (healthSt != null) {
                try {
                    healthSt.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            if (poorSt != null) {
                try {
                    poorSt.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            if (normalSt != null) {
                try {
                    normalSt.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
            if (overallHealthSt != null) {
                try {
                    overallHealthSt.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
            }
        }

    }
}
