/*
 * Sends each top-N port report request to a new TopNPortDataProvider and returns its response
 * unchanged.
 */
package com.obroren.dcm.perfmon.report.provider.agent;

import com.obroren.dcm.perfmon.report.provider.TopNPortDataProvider;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;

public class TopNPortDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {

		// A new provider per call keeps each request's state separate.
		TopNPortDataProvider provider = new TopNPortDataProvider();
		return provider.doFetch(request);
	}

}
