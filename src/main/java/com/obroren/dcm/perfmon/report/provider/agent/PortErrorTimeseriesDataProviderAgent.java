/*
 * Serves the FC port error time-series report. It builds a PortTimeseriesDataProvider for four
 * error measures, tied to the FC port error chart and table IDs, and passes the request straight
 * through.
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

public class PortErrorTimeseriesDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {

		// The four measures are BB credit zero, CRC errors, C3 discards and link failures, given
		// in that order. The list and provider are rebuilt for every request, so calls share no
		// state.
		List<PerfMonMeasure> measureList = new ArrayList<>();
		measureList.add(PerfMonMeasure.BB_CREDIT_ZERO);
		measureList.add(PerfMonMeasure.CRC_ERRORS);
		measureList.add(PerfMonMeasure.C3_DISCARDS);
		measureList.add(PerfMonMeasure.LINK_FAILURES);

		PortTimeseriesDataProvider provider = new PortTimeseriesDataProvider(measureList,
				PerfReportConstants.TIMESERIES_FC_PORT_ERROR_CHART_ID,
				PerfReportConstants.TIMESERIES_FC_PORT_ERROR_TABLE_ID);

		return provider.doFetch(request);
	}

}
