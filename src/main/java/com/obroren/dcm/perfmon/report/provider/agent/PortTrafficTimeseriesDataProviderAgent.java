/*
 * Serves the FC port traffic time-series report. It builds a PortTimeseriesDataProvider for the FC
 * port receive and transmit traffic measures, tied to the FC port traffic chart and table IDs, and
 * returns its response unchanged.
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

public class PortTrafficTimeseriesDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(final ReportDataRequest request) {

		// Receive comes before transmit in the list handed to the provider; a new list and
		// provider per call keep requests independent.
		List<PerfMonMeasure> measureList = new ArrayList<>();
		measureList.add(PerfMonMeasure.FC_PORT_RX_TRAFFIC);
		measureList.add(PerfMonMeasure.FC_PORT_TX_TRAFFIC);

		PortTimeseriesDataProvider provider = new PortTimeseriesDataProvider(measureList,
				PerfReportConstants.TIMESERIES_FC_PORT_TRAFFIC_CHART_ID,
				PerfReportConstants.TIMESERIES_FC_PORT_TRAFFIC_TABLE_ID);

		return provider.doFetch(request);
	}

}
