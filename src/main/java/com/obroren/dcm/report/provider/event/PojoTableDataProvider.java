/*
 * Builds a table response from the mock event rows. It reads the widget and instance ids from the
 * request's widget criteria and converts the events into a table restricted to six chosen
 * properties with their headers. It then wraps that single table in a response tagged "table" and
 * prints its JSON before returning it. The request must carry a widget preference with data
 * criteria, because both ids are read from it without checks.
 */
package com.obroren.dcm.report.provider.event;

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

/**
 * Example class implementing {@link ReportDataProvider} for array objects:
 * 1. Create model for data 2. Get data to the model 3. Mention the selected
 * columns 4. Define the headers for the columns
 */
public class PojoTableDataProvider implements ReportDataProvider<ReportTableModel> {

    @Override
    public ReportTableResponse doFetch(ReportDataRequest request) {

            TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
            long widgetId = widgetPreference.getWidgetDataCriteria().getWidgetId();
            long instanceId = widgetPreference.getWidgetDataCriteria().getInstanceId();
            // The ids are joined with no separator, so widget 10 and instance 100 print as "Widget
            // Id,Instance Id10100".
            System.out.println("Widget Id,Instance Id" + widgetId + instanceId);

            try {

            List<ReportTableModel> tableDatas = new ArrayList<>();
            
            
            // Property names and headers pair by position: the style token heads the severityIcon
            // column, and the five labels head the remaining five properties in order.
            ReportTableModel tableData = ProviderResultHelper.pojoAsTableDataWithSelectedColumn(
                    EventInfo.mockData(),
                    new String[]{"severityIcon", "sourceName", "description", "sourceAddress", "category", "count"},
                    "{style::severity-icon-header}",
                    "Source Name", "Description", "Source Address", "Category", "Count");
            // The record count is the number of converted rows, which is five for the current mock
            // data.
            tableData.setRecordCount((long) tableData.getData().size());
            tableDatas.add(tableData);
            ReportTableResponse dataHolderImpl = new ReportTableResponse();
            dataHolderImpl.setType("table");
            dataHolderImpl.setWidgetId(widgetId);
            dataHolderImpl.setInstanceId(instanceId);
            dataHolderImpl.setData(tableDatas);
            ObjectMapper mapper = new ObjectMapper();
            String json = mapper.writeValueAsString(dataHolderImpl);
            System.out.println(json);
            return dataHolderImpl;
        } catch (IOException e) {
                e.printStackTrace();
                return null;
                }
    }

    // Mock test case..
    public static void main(String[] args) {
        // Builds the smallest request doFetch can read, with widget id 10 and instance id 100.
        ReportDataRequest request = new ReportDataRequest();
        request.setTemplateWidgetPreference(new TemplateWidgetPreference());
        WidgetDataCriteria criteria = new WidgetDataCriteria();
        criteria.setWidgetId(10);
        criteria.setInstanceId(100);
        request.getTemplateWidgetPreference().setWidgetDataCriteria(criteria);
        new PojoTableDataProvider().doFetch(request);
    }

}
