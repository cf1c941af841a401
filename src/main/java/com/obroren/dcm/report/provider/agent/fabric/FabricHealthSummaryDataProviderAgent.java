/*
 * Answers chart requests by building a new JDBC fabric health summary provider on each call,
 * giving it a connection from JdbcServer.connect(), and returning whatever that provider produces.
 */
package com.obroren.dcm.report.provider.agent.fabric;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.provider.agent.JdbcServer;
import com.obroren.dcm.report.provider.fabric.JdbcFabricHealthSummaryDataProvider;
import com.obroren.swagger.model.common.ReportDataRequest;

public class FabricHealthSummaryDataProviderAgent implements ReportDataProvider<ReportChartModel> {
    @Override
    public ReportResponse<ReportChartModel> doFetch(ReportDataRequest request) {
        JdbcFabricHealthSummaryDataProvider provider = new JdbcFabricHealthSummaryDataProvider();
        // The connection is attached before the fetch is delegated, and connect is called again on
        // every fetch rather than reused.
        provider.setConnection(JdbcServer.connect());
        return provider.doFetch(request);
    }
}
