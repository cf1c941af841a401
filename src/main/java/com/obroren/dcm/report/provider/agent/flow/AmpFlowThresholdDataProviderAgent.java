/*
 * Answers table requests by giving a new JdbcTableDataProvider from the flow package a connection
 * from JdbcServer.connect() on each call and returning its result unchanged.
 */
package com.obroren.dcm.report.provider.agent.flow;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.provider.agent.JdbcServer;
import com.obroren.dcm.report.provider.flow.JdbcTableDataProvider;
import com.obroren.swagger.model.common.ReportDataRequest;

public class AmpFlowThresholdDataProviderAgent implements ReportDataProvider<ReportTableModel> {

    @Override
    public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {

        JdbcTableDataProvider provider = new JdbcTableDataProvider();
        // The connection is supplied before the fetch, and connect is invoked anew on every call.
        provider.setConnection(JdbcServer.connect());

        return provider.doFetch(request);
    }

}
