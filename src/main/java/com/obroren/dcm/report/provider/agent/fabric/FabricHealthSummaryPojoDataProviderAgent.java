/*
 * Answers chart requests by delegating to a new PojoChartDataProvider from the fabric package,
 * with no connection set up, and returns its response untouched.
 */
package com.obroren.dcm.report.provider.agent.fabric;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.provider.fabric.PojoChartDataProvider;
import com.obroren.swagger.model.common.ReportDataRequest;

public class FabricHealthSummaryPojoDataProviderAgent implements ReportDataProvider<ReportChartModel> {
    @Override
    public ReportResponse<ReportChartModel> doFetch(ReportDataRequest request) {
        // Each fetch gets a fresh provider, so nothing carries over between requests.
        PojoChartDataProvider provider = new PojoChartDataProvider();
        return provider.doFetch(request);
    }
}
