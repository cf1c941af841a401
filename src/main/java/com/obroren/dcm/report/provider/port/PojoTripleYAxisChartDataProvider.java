/*
 * Builds a chart response for one widget from generated port metrics. It reads the widget and
 * instance ids from the request's widget preference and turns the mock PortMetric list into six
 * series keyed by time. It tags each series with a measure group, wraps them in one chart model
 * and returns it in a response typed "chart". The response is also serialized to JSON and printed;
 * if that throws, the trace is printed and null is returned.
 */
package com.obroren.dcm.report.provider.port;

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

public class PojoTripleYAxisChartDataProvider implements ReportDataProvider<ReportChartModel> {

	@Override
	public ReportChartResponse doFetch(ReportDataRequest request) {
		TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();

		long widgetId = widgetPreference.getWidgetDataCriteria().getWidgetId().intValue();
		long instanceId = widgetPreference.getWidgetDataCriteria().getInstanceId().intValue();
		
		System.out.println("Widget Id,Instance Id" +widgetId +","+instanceId);			
		
		List<ReportChartModel> chartDataSet = new ArrayList<>();

		
		try {
			List<ReportChartSeries> chartSeriesList =  new ArrayList<>();

			// The group assignments below index the returned list by position, so they rely on it
			// holding at least six series in the same order as the field names.
			List<ReportChartSeries> series = ProviderResultHelper.pojoAsChartSeries("time", 
					new String[] { "readRate", "writeRate", "readErrors", "writeErrors", "cpuUtilization", "memoryUtilization" },
					new String[] { "Read Rate (MiB/s)", "Write Rate (MiB/s)", "Read Errors (Count)", "Write Errors (Count)", "CPU Utilization (%)", "Memory Utilization (%)"},
					PortMetric.mockData());
			// Group ids come in adjacent pairs, 0/1, 10/11 and 20/21, one pair each for the rates,
			// the error counts and the utilizations.
			series.get(0).getSeriesDefinition().setGroup("measureId=0;");
			series.get(1).getSeriesDefinition().setGroup("measureId=1;");
			series.get(2).getSeriesDefinition().setGroup("measureId=10;");
			series.get(3).getSeriesDefinition().setGroup("measureId=11;");
			series.get(4).getSeriesDefinition().setGroup("measureId=20;");
			series.get(5).getSeriesDefinition().setGroup("measureId=21;");
				
			chartSeriesList.addAll(series);
			ReportChartModel chartDataObject =  ProviderResultHelper.resultAsChartData(chartSeriesList); 
			// The record count is the number of series, six here, not the number of time points.
			chartDataObject.setRecordCount((long)chartSeriesList.size());
			
			chartDataSet.add(chartDataObject);
			
			ReportChartResponse dataHolder = new ReportChartResponse();
			dataHolder.setType("chart");
			dataHolder.setWidgetId(widgetId);
			dataHolder.setInstanceId(instanceId);
			dataHolder.setData(chartDataSet);					
			ObjectMapper mapper = new ObjectMapper();
			String json =mapper.writeValueAsString(dataHolder);
			
			System.out.println(json);
			return dataHolder;		
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Reached only when JSON serialization throws.
		return null;
	}

}
