/*
 * Serves table data by creating a new PojoTableDataProvider from the event package on each call
 * and returning its response unchanged.
 */
package com.obroren.dcm.report.provider.agent.event;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.provider.event.PojoTableDataProvider;
import com.obroren.swagger.model.common.ReportDataRequest;

public class EventPojoDataProviderAgent implements ReportDataProvider<ReportTableModel> {
    @Override
    public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {
        // No state is kept between fetches, because each call builds its own provider.
        PojoTableDataProvider provider = new PojoTableDataProvider();
        return provider.doFetch(request);
    }
}
