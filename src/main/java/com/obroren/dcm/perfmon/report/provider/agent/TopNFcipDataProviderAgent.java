/*
 * Sends each top-N FCIP report request to a new TopNFcipDataProvider and returns its response
 * unchanged.
 */
package com.obroren.dcm.perfmon.report.provider.agent;

import com.obroren.dcm.perfmon.report.provider.TopNFcipDataProvider;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;

public class TopNFcipDataProviderAgent implements ReportDataProvider<ReportTableModel> {

	@Override
	public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {

		// A new provider per call keeps each request's state separate.
		TopNFcipDataProvider provider = new TopNFcipDataProvider();
		return provider.doFetch(request);
	}

}
