/*
 * Answers chart requests by giving a new JdbcChartDataProvider from the flow package a connection
 * from JdbcServer.connect() on each call and returning its response directly.
 */
package com.obroren.dcm.report.provider.agent.flow;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.provider.agent.JdbcServer;
import com.obroren.dcm.report.provider.flow.JdbcChartDataProvider;
import com.obroren.swagger.model.common.ReportDataRequest;

public class AmpFlowTimeseriesChartDataProviderAgent implements ReportDataProvider<ReportChartModel> {
    @Override
    public ReportResponse<ReportChartModel> doFetch(ReportDataRequest request) {
        JdbcChartDataProvider provider = new JdbcChartDataProvider();
        // The connection is attached before doFetch, and each request makes its own connect call.
        provider.setConnection(JdbcServer.connect());
        return provider.doFetch(request);
    }
}
