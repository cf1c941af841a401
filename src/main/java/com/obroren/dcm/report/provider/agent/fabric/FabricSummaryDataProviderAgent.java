/*
 * Produces composite data by pairing a new JdbcFabricSummaryDataProvider with a connection from
 * JdbcServer.connect() on each call and returning that provider's response, typed over
 * ReportCompositeModel.
 */
package com.obroren.dcm.report.provider.agent.fabric;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.composite.ReportCompositeModel;
import com.obroren.dcm.report.provider.agent.JdbcServer;
import com.obroren.dcm.report.provider.fabric.JdbcFabricSummaryDataProvider;
import com.obroren.swagger.model.common.ReportDataRequest;

public class FabricSummaryDataProviderAgent implements ReportDataProvider<ReportCompositeModel> {
    @Override
    public ReportResponse<ReportCompositeModel> doFetch(ReportDataRequest request) {
        JdbcFabricSummaryDataProvider provider = new JdbcFabricSummaryDataProvider();
        // The connection is set before doFetch runs, and a fresh connect call is made for every
        // request.
        provider.setConnection(JdbcServer.connect());
        return provider.doFetch(request);
    }
}
