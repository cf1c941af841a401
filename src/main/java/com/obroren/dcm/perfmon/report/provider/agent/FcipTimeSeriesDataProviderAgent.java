/*
 * Serves the FCIP traffic time-series report. It builds an FcipTimeseriesDataProvider for the FCIP
 * tunnel receive and transmit traffic measures, tied to the FCIP traffic chart and table IDs, and
 * returns its response unchanged.
 */
package com.obroren.dcm.perfmon.report.provider.agent;

import com.obroren.dcm.perfmon.common.PerfReportConstants;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.report.provider.FcipTimeseriesDataProvider;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;

import java.util.ArrayList;
import java.util.List;

public class FcipTimeSeriesDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {

		// Both the list and the provider are rebuilt per request, so nothing is shared between
		// calls; the measures reach the provider in this order.
		List<PerfMonMeasure> measureList = new ArrayList<>();
		measureList.add(PerfMonMeasure.FCIP_TUNNEL_RX_TRAFFIC);
		measureList.add(PerfMonMeasure.FCIP_TUNNEL_TX_TRAFFIC);

		FcipTimeseriesDataProvider provider = new FcipTimeseriesDataProvider(measureList,
				PerfReportConstants.TIMESERIES_FCIP_TRAFFIC_CHART_ID,
				PerfReportConstants.TIMESERIES_FCIP_TRAFFIC_TABLE_ID);

		return provider.doFetch(request);
	}

}
