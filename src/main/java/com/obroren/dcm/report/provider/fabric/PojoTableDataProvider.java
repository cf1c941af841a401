/*
 * Builds a table response from in-memory data. ProviderResultHelper.pojoAsTableData converts
 * FabricInfo.mockData() into one table model with the five listed column headers, and its record
 * count is set to the number of rows produced. The model is wrapped in a ReportTableResponse
 * carrying the request's widget and instance ids, then serialized and printed. A main method
 * assembles a minimal request by hand and runs this provider and the chart provider from the same
 * package against it, filling the nested path that doFetch reads.
 */
package com.obroren.dcm.report.provider.fabric;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PojoTableDataProvider implements ReportDataProvider<ReportTableModel> {
    @Override
    public ReportTableResponse doFetch(final ReportDataRequest reportDataRequest) {
        final TemplateWidgetPreference templateWidgetPreference = reportDataRequest.getTemplateWidgetPreference();
        final long widgetId = templateWidgetPreference.getWidgetDataCriteria().getWidgetId().intValue();
        final long instanceId = templateWidgetPreference.getWidgetDataCriteria().getInstanceId().intValue();
        System.out.println("Widget Id,Instance Id" + widgetId + instanceId);

        try {
            // table rows come from mock data
            final List<ReportTableModel> tableDatas = new ArrayList<ReportTableModel>();
            {
                final ReportTableModel tableData =
                        ProviderResultHelper.pojoAsTableData(FabricInfo.mockData(), "ID", "NAME", "WWN", "IP Addr", "Health Status");
                // The record count equals the rows actually built, since no row limit is applied
                // to the in-memory list.
                tableData.setRecordCount((long) tableData.getData().size());
                tableDatas.add(tableData);
            }

            final ReportTableResponse dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);
            dataHolderImpl.setData(tableDatas);
            final ObjectMapper mapper = new ObjectMapper();
            final String json = mapper.writeValueAsString(dataHolderImpl);
            System.out.println(json);
            return dataHolderImpl;
        } catch (final IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static void main(final String[] args) {
        final ReportDataRequest requst = new ReportDataRequest();
        // doFetch dereferences TemplateWidgetPreference and then its WidgetDataCriteria, so both
        // must be set before the call or it fails with a NullPointerException.
        requst.setTemplateWidgetPreference(new TemplateWidgetPreference());
        final WidgetDataCriteria criteria = new WidgetDataCriteria();
        criteria.setWidgetId(10);
        criteria.setInstanceId(100);
        requst.getTemplateWidgetPreference().setWidgetDataCriteria(criteria);

        new PojoTableDataProvider().doFetch(requst);
        new PojoChartDataProvider().doFetch(requst);
    }
}
