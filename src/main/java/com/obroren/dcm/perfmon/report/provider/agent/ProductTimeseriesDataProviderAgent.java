/*
 * Sends each product time-series report request to a new ProductTimeseriesDataProvider and returns
 * its response unchanged.
 */
package com.obroren.dcm.perfmon.report.provider.agent;

import com.obroren.dcm.perfmon.report.provider.ProductTimeseriesDataProvider;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;

public class ProductTimeseriesDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {

		// A provider is created per call, so no provider state is shared between requests.
		ProductTimeseriesDataProvider provider = new ProductTimeseriesDataProvider();
		return provider.doFetch(request);
	}

}
