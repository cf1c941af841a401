/*
 * Sends each top-N product report request to a new TopNProductDataProvider and returns its
 * response unchanged.
 */
package com.obroren.dcm.perfmon.report.provider.agent;

import com.obroren.dcm.perfmon.report.provider.TopNProductDataProvider;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;

public class TopNProductDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {

		// A new provider per call keeps each request's state, such as its table model, separate.
		TopNProductDataProvider provider = new TopNProductDataProvider();
		return provider.doFetch(request);
	}

}
