/*
 * Builds a chart response for a widget from in-memory data instead of a database.
 * ProviderResultHelper turns the list from FabricHealthSummary.mockData() into chart series, keyed
 * by the "group" property, with "count" as the single measure labelled "Health Status". Those
 * series go into one chart model inside a ReportChartResponse stamped with the request's widget
 * and instance ids. The response is also serialized with Jackson and printed, but the caller gets
 * the object itself, not the JSON.
 */
package com.obroren.dcm.report.provider.fabric;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PojoChartDataProvider implements ReportDataProvider<ReportChartModel> {

    @Override
    public ReportChartResponse doFetch(final ReportDataRequest reportDataRequest) {
        final TemplateWidgetPreference templateWidgetPreference = reportDataRequest.getTemplateWidgetPreference();
        // Both ids are read through intValue() and widened to long, so the request's criteria must
        // carry non-null widget and instance ids.
        final long widgetId = templateWidgetPreference.getWidgetDataCriteria().getWidgetId().intValue();
        final long instanceId = templateWidgetPreference.getWidgetDataCriteria().getInstanceId().intValue();
        // The ids are appended with no separator, so widget 10 and instance 100 print as "Widget
        // Id,Instance Id10100".
        System.out.println("Widget Id,Instance Id" + widgetId + instanceId);
        final List<ReportChartModel> chartDataSet = new ArrayList<ReportChartModel>();

        try {

            {
                final List<ReportChartSeries> chartSeriesList = new ArrayList<ReportChartSeries>();
                final List<ReportChartSeries> series =
                        ProviderResultHelper.pojoAsChartSeries("group", new String[] { "count" }, new String[] { "Health Status" },
                                FabricHealthSummary.mockData());
                chartSeriesList.addAll(series);

                final ReportChartModel chartDataObject = ProviderResultHelper.resultAsChartData(chartSeriesList);
                // The record count here is the number of series in the chart, not the number of
                // data points.
                chartDataObject.setRecordCount((long) chartSeriesList.size());
                chartDataSet.add(chartDataObject);
            }

            final ReportChartResponse dataHolder = new ReportChartResponse();
            dataHolder.setType("chart");
            dataHolder.setWidgetId(widgetId);
            dataHolder.setInstanceId(instanceId);
            dataHolder.setData(chartDataSet);

            final ObjectMapper mapper = new ObjectMapper();
            final String json = mapper.writeValueAsString(dataHolder);
            System.out.println(json);
            return dataHolder;
        } catch (final IOException e) {
            e.printStackTrace();
            return null;
        }

    }
}
