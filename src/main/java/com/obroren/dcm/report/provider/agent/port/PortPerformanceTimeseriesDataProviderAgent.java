/*
 * Serves port performance timeseries chart data by handing each request straight to a new
 * PojoTripleYAxisChartDataProvider and returning its response unchanged. No state is kept between
 * calls, since a fresh delegate is built for every fetch.
 */
package com.obroren.dcm.report.provider.agent.port;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.provider.port.PojoTripleYAxisChartDataProvider;
import com.obroren.swagger.model.common.ReportDataRequest;

public class PortPerformanceTimeseriesDataProviderAgent implements ReportDataProvider<ReportChartModel> {

    @Override
    public ReportResponse<ReportChartModel> doFetch(ReportDataRequest request) {
        PojoTripleYAxisChartDataProvider provider = new PojoTripleYAxisChartDataProvider();
        return provider.doFetch(request);
    }

}
