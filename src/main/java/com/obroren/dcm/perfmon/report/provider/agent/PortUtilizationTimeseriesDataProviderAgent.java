/*
 * Serves the FC port utilization time-series report. It builds a PortTimeseriesDataProvider for
 * the FC port receive and transmit utilization measures, tied to the FC port utilization chart and
 * table IDs, and returns that provider's response.
 */
package com.obroren.dcm.perfmon.report.provider.agent;

import com.obroren.dcm.perfmon.common.PerfReportConstants;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.report.provider.PortTimeseriesDataProvider;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;

import java.util.ArrayList;
import java.util.List;

public class PortUtilizationTimeseriesDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(final ReportDataRequest request) {

		// The utilization measures are listed receive first, then transmit; both the list and the
		// provider are rebuilt on every request, so no state is kept between calls.
		List<PerfMonMeasure> measureList = new ArrayList<>();
		measureList.add(PerfMonMeasure.FC_PORT_RX_UTILIZATION);
		measureList.add(PerfMonMeasure.FC_PORT_TX_UTILIZATION);

		PortTimeseriesDataProvider provider = new PortTimeseriesDataProvider(measureList,
				PerfReportConstants.TIMESERIES_FC_PORT_UTILIZATION_CHART_ID,
				PerfReportConstants.TIMESERIES_FC_PORT_UTILIZATION_TABLE_ID);

		return provider.doFetch(request);
	}

}
