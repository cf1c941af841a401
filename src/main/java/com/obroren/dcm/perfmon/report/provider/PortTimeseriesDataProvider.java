/*
 * Builds a per-port performance timeseries report. doFetch turns the network scope and any filters
 * into a port list, splits it into batches, and queues one datastore timeseries request per batch
 * as a PartialTask. A ParallelExecutor runs the tasks with ReportTimeseriesDataJoiner, whose join
 * labels each returned series with its measure's display name and unit, groups the series by port
 * id and passes them to the three-argument populateResponse. That method builds a table for each
 * managed port and writes it to a CSV file together with the port's details. getTimeseriesTable
 * pivots series into rows keyed by timestamp, and getTimeseriesChart turns them into one chart
 * series per chart measure; chartWidgetId and tableWidgetId decide which sub-widget gets which.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.PortType;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.framework.concurrent.common.Joiner;
import com.obroren.dcm.framework.concurrent.common.ParallelExecutor;
import com.obroren.dcm.framework.concurrent.common.PartialTask;
import com.obroren.dcm.perfmon.common.MeasureUnit;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.common.ReportTableColumn;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.dcm.perfmon.filter.PMFilter;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.PerfmonDisplayNameUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartModel;
import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartSeries;
import com.obroren.dcm.report.model.response.chart.SeriesDefinition;
import com.obroren.dcm.report.model.response.composite.ReportCompositeModel;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ColumnDefinition;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.dcm.report.util.ReportUtils;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;
import com.obroren.swagger.model.pm.Granularity;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceTimeseries;
import com.obroren.swagger.model.pm.TimeseriesData;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.csv.CSVPrinter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestClientResponseException;

/**
 * Serves port timeseries widgets; the chart measures and the two widget ids are fixed by the
 * constructor and compared against each sub-widget's id when output is built.
 */
public class PortTimeseriesDataProvider extends AbstractPortDataProvider
		implements ReportDataProvider<ReportTableModel> {

	private static final long serialVersionUID = 1L;
	// Port number reported for ports that are not managed; such ports are skipped
	private static final Short unManagedPortNumber = (short)-1; 

	private static final Logger LOGGER = LoggerFactory.getLogger(PortTimeseriesDataProvider.class);

	/**
	 * Measures drawn in charts, in this order; a measure is drawn only when the fetched series for
	 * the port include its id.
	 */
	protected List<PerfMonMeasure> chartMeasureList;
	/**
	 * Sub-widget id that receives a chart in the composite response built by the four-argument
	 * populateResponse.
	 */
	protected Integer chartWidgetId;

	/**
	 * Sub-widget id that receives a per-port table; the same id triggers CSV export and the table
	 * entries in prepareEmptyDataResponse.
	 */
	protected Integer tableWidgetId;

	public PortTimeseriesDataProvider(List<PerfMonMeasure> chartMeasureList, Integer chartWidgetId, Integer tableWidgetId) {
		this.chartMeasureList = chartMeasureList;
		this.chartWidgetId = chartWidgetId;
		this.tableWidgetId = tableWidgetId;
	}

	@Override
	public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {
		// Rejected up front because it falls outside the try block, so the caller gets the
		// exception instead of an empty response.
		if (request == null) {
			throw new IllegalArgumentException("Input param ReportDataRequest should not be null.");
		}
		long start = System.currentTimeMillis();
		LOGGER.info(">doFetch: request details: {}", request);
		// Stays the returned value if any later step throws, since both catch blocks only log.
		ReportResponse<ReportTableModel> response = new ReportTableResponse();
		try {
			TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
			WidgetDataCriteria mainWidgetDataCriteria = widgetPreference.getWidgetDataCriteria();
			List<TemplateWidgetPreference> widgetGroupPreferences = widgetPreference.getWidgetGroupPreferences();
			// LinkedHashMap to maintain insertion order, so that the last widget gets rendered at bottom.
			Map<Integer, TemplateWidgetPreference> subWidgetPreferences = new LinkedHashMap<>();
			// The main widget is put first, so later iteration visits it before the group widgets;
			// a group widget with the same id replaces the value but keeps that first position.
			subWidgetPreferences.put(mainWidgetDataCriteria.getWidgetId(), widgetPreference);
			if (widgetGroupPreferences != null && !widgetGroupPreferences.isEmpty()) {
				for (TemplateWidgetPreference templateWidgetPreference : widgetGroupPreferences) {
					Integer id = templateWidgetPreference.getWidgetDataCriteria().getWidgetId();
					subWidgetPreferences.put(id, templateWidgetPreference);
				}
			}
			// Runs before the scope, time range and report request getters are read below.
			init(request);
			ResourceList resourceList = resolveNetworkScopeToResourceList();
			// apply filters
            if (null != request.getFilters() && request.getFilters().size() != 0 && !(getPortType() == PortType.FCIP_TUNNEL || getPortType() == PortType.FCIP_CIRCUIT)) {
                // Filters are ignored for FCIP tunnel and FCIP circuit ports; for other types the
                // filtered ports are intersected with the scope, and a null or empty filter result
                // leaves the scope as it was instead of emptying it.
                PMFilter pmFilter = new PMFilter();
                ResourceList filterList = pmFilter.getPorts(request, this.getPortType());
                if (null != filterList && !filterList.getItems().isEmpty()) {
                    resourceList.items(WidgetProviderUtil.getIntersectList(resourceList, filterList));
                }
            }
			LOGGER.info("resourceList after apply networkscope and filter : {}", resourceList);
			List<ResourceListItems> items = resourceList.getItems();
			resourceList.setItems(items);
			// The time scope yields epoch milliseconds; they are wrapped in Date objects here and
			// turned into seconds when each request is built.
			TimeScopeDateRange dateRange = getTimeScope();
			Date endDate = new Date(dateRange.getEndDate()) ;
			Date startDate = new Date(dateRange.getStartDate());
			// Measures come from the main widget's selected columns, and their ids form the
			// measure list sent with every batch request.
			List<PerfMonMeasure> measureList = getPerfMeasures(widgetPreference);
			List<Integer> perfMeasureIdList = measureList.stream().map(PerfMonMeasure::getMeasureId)
					.collect(Collectors.toList());
			LOGGER.info("Perf Measure Ids: {}", perfMeasureIdList);
			// Batching the resourcelist
			List<ResourceList> allResourceListBatches = WidgetProviderUtil.createBatches(resourceList);
			LOGGER.info("Scale-Test Total number of batches prepared of ports {}", allResourceListBatches.size());
			long startTime = System.currentTimeMillis();
			
				int batchNum=1;				
				// Shares the same measure list and sub-widget map that the batch requests were
				// built from, so join can label and route each result.
				ReportTimeseriesDataJoiner joiner = new ReportTimeseriesDataJoiner(measureList, subWidgetPreferences);
				List<PartialTask> tasks = new ArrayList<>();
				for(ResourceList  rList : allResourceListBatches) {
	                long startbtchTime = System.currentTimeMillis();
	                
					// Only builds one request and appends its task; no data is fetched until
					// executeTasks runs.
					_allResourceListBatchesExecution(endDate, startDate, measureList, subWidgetPreferences,
							mainWidgetDataCriteria, rList, perfMeasureIdList, tasks);
					long endbtchTime = System.currentTimeMillis();
					
				}
				ParallelExecutor pe = new ParallelExecutor(tasks, joiner);
				// Runs the queued tasks together with the joiner, whose join method handles each
				// TimeseriesDataResponse that a task returns.
				pe.executeTasks();
				joiner.getResult();
				long endTime = System.currentTimeMillis();
				LOGGER.info("Scale-Test Total time taken for all batches for ports in milisec : {}", endTime-startTime);
				
			// The returned table is built from the main widget preference; per-port data reaches
			// the user through the CSV files written during join.
			response = getOneTimeseriesTable();
		}
		catch (RestClientResponseException rce) {
			// The response body of a failed REST call is passed to the logger along with the
			// exception.
			LOGGER.error("RestClientResponseException occured while summarizing.", rce.getResponseBodyAsString(), rce);
		}
		catch (Exception e) {
			LOGGER.error("Exception occured while summarizing.", e);
		}
		long end = System.currentTimeMillis();
		LOGGER.info("Time taken to generate the port timeseries report {}", end - start);
		return response;
	}

	/**
	 * Builds a composite response with one model per managed port, in map key order. Each model
	 * gets the port title in parentheses as subtitle and, for every sub-widget in insertion order,
	 * a chart when its id is chartWidgetId or a table when it is tableWidgetId; a sub-widget
	 * matching neither adds nothing. Tables are also written to CSV. Ports whose number is the
	 * unmanaged marker are logged and left out entirely.
	 */
	protected void populateResponse(ReportCompositeResponse response,
			Map<Integer, List<ResourceTimeseries>> resourceIdToTimeseriesMap,
			Map<Integer, TemplateWidgetPreference> subWidgetPreferences,
			WidgetDataCriteria mainWidgetDataCriteria) throws Exception {
		SwitchPortInfoRepository switchPortRepository = ContextProvider.getBean(SwitchPortInfoRepository.class);
		List<ReportCompositeModel> switchPortCompositeModelList = new ArrayList<>();
		for (Integer resourceId : resourceIdToTimeseriesMap.keySet()) {
            // The looked-up port is dereferenced directly, so every resource id in the map is
            // expected to resolve to a port.
            SwitchPortInfo switchPortInfo = switchPortRepository.findManagedSwitchPortById(resourceId);
            if (switchPortInfo.getPortNumber().equals(unManagedPortNumber)) {
				LOGGER.info("Port is ignored , details are : {}", switchPortInfo.getPortNumber() + ", " +
						switchPortInfo.getName() + "," +
						switchPortInfo.getFakePort());
                continue;
            }
            ReportCompositeModel switchCompositeModel = new ReportCompositeModel();
            String widgetTitle = PerfmonDisplayNameUtil.getTitle(switchPortInfo);
            switchCompositeModel.setSubTitle("("+widgetTitle+")");
			List<ReportResponse<?>> widgetsData = new ArrayList<>();
			if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
				for (int subWidgetId : subWidgetPreferences.keySet()) {
					TemplateWidgetPreference subWidgetPreference = subWidgetPreferences.get(subWidgetId);
					WidgetDataCriteria widgetCriteria = subWidgetPreference.getWidgetDataCriteria();
					if (chartWidgetId.equals(widgetCriteria.getWidgetId())) {
						ReportChartResponse reportChartDataHolder = getTimeseriesChart(widgetTitle, subWidgetPreference,
								resourceIdToTimeseriesMap.get(resourceId));
						widgetsData.add(reportChartDataHolder);
					}
					else if (tableWidgetId.equals(widgetCriteria.getWidgetId())) {
						ReportTableResponse reportTableResponse = getTimeseriesTable(subWidgetPreference,
								resourceIdToTimeseriesMap.get(resourceId));
						// Only the first table model of the response is exported, limited to the
						// widget's selected columns and headed by the port title.
						saveTableModelToCsvFile(getReportDataRequest(), reportTableResponse.getData().get(0), widgetCriteria.getSelectedColumns(), widgetTitle, getReportDataRequest().getExportCsvLocation());
						widgetsData.add(reportTableResponse);
					}
				}
				switchCompositeModel.setWidgetsData(widgetsData);
			}
            switchPortCompositeModelList.add(switchCompositeModel);
		}
		response.setData(switchPortCompositeModelList);
		response.setWidgetId(mainWidgetDataCriteria.getWidgetId());
		response.setInstanceId(mainWidgetDataCriteria.getInstanceId());
	}

	protected ReportTableResponse getTimeseriesTable(TemplateWidgetPreference widgetPreference,
			List<ResourceTimeseries> resourceTimeseriesList) {

		// Series are matched to the model's columns by measure display name; when two series share
		// a name, only the first is used.
		ReportTableModel tableModel = getResponseTableModel(widgetPreference);
		// timeSeries of each measure
		// key -> measureDisplayName
		Map<String, ResourceTimeseries> measureNameToTimeseriesMap = resourceTimeseriesList.stream()
				.collect(Collectors.toMap(ResourceTimeseries::getMeasureDisplayName, Function.identity(),
						(x, y) -> x));
		// key -> timestamp, value -> row values
		Map<Long, List<Object>> rowToColumnDataMap = new LinkedHashMap<>();
		// Will have column values at specific indexes within row
		List<List<Object>> tableModelData = tableModel.getData();
		// Column order drives value order: each row starts with its formatted date and then gets
		// one value per measure column in column-definition order. If a measure lacks a sample at
		// some timestamp, its cell in that row is left empty, or left off at the row's end.
		int valueIndex = 0;
		// Example: columns Time, A, B; A has samples at t10=1 and t20=2, B at t20=5 and t30=6. A
		// (valueIndex 1) makes rows t10=[d10,1] and t20=[d20,2]. B (valueIndex 2) extends t20 to
		// [d20,2,5] and creates t30=[d30], which is padded to [d30,null,6]. Row t10 stays [d10,1],
		// so its trailing B cell is absent rather than null.
		for (ColumnDefinition colDef : tableModel.getColumnDefinitions()) {
			if(isDateTimeColumn(colDef)) {
				// Skip the date/time column
				continue;
			}
			// Counts only measure columns and is advanced before the null check, so a column with
			// no series still reserves its position and later columns stay aligned.
			valueIndex++;
			ResourceTimeseries resourceTimeSeries = measureNameToTimeseriesMap.get(colDef.getDisplayName());
			if (resourceTimeSeries == null) {
				continue;
			}
			List<TimeseriesData> series = resourceTimeSeries.getSeries();
			for(TimeseriesData tsData : series) {
				List<Object> values = rowToColumnDataMap.get(tsData.getTimestamp());
				// if value doesn't exist for time stamp we add a new row to each column' index
                if(values == null) {
                	values = new ArrayList<>();
					// Timestamps arrive in seconds; they are converted to milliseconds and
					// formatted in the report's time zone for the first cell of each row.
					String date = ReportUtils.getTimezonedDateTime(getReportDataRequest().getReportTimeZoneId(), convertSecondsToMilli(tsData.getTimestamp()));
					values.add(date);
                	rowToColumnDataMap.put(tsData.getTimestamp(), values);
                }
                // Pads the gap left by earlier columns that had no sample at this timestamp, so
                // the value lands at position valueIndex.
                while (values.size() < valueIndex) {
                	values.add(null);
                }
			    values.add(tsData.getValue());
			}
		}
		// Rows come out in the order their timestamps were first seen, column by column, not
		// sorted by time.
		for (long rowId : rowToColumnDataMap.keySet()) {
			tableModelData.add(rowToColumnDataMap.get(rowId));
		}
		if (tableModel != null && tableModel.getData() != null) {
			// The record count equals the number of rows in the model data.
			tableModel.setRecordCount((long) tableModel.getData().size());
		}
		List<ReportTableModel> tableData = new ArrayList<>();
		tableData.add(tableModel);
		Integer widgetId = widgetPreference.getWidgetDataCriteria().getWidgetId();
		Integer instanceId = widgetPreference.getWidgetDataCriteria().getInstanceId();
		ReportTableResponse response = new ReportTableResponse();
		response.setData(tableData);
		response.setInstanceId(instanceId);
		response.setType("table");
		response.setWidgetId(widgetId);
		return response;
	}

	/**
	 * Series are matched by measure id, keeping the first one when ids repeat. For each chart
	 * measure with a series, the x-axis holds timestamps in milliseconds and the data holds the
	 * sample values in the same order.
	 */
	protected ReportChartResponse getTimeseriesChart(String chartSubTitle, TemplateWidgetPreference widgetPreference,
			List<ResourceTimeseries> resourceTimeseriesList) {
	
		List<ReportChartModel> chartDataSet = new ArrayList<>();
		// Key -> measureId, Value = ResourceTimeseries
		Map<Integer, ResourceTimeseries> measureIdToResourceTimeseriesMap = resourceTimeseriesList.stream()
				.collect(Collectors.toMap(ResourceTimeseries::getMeasureId, Function.identity(),
						(x, y) -> x));
		List<ReportChartSeries> chartSeriesList = new ArrayList<>();
		for (final PerfMonMeasure measure : chartMeasureList) {
			if (!measureIdToResourceTimeseriesMap.containsKey(measure.getMeasureId())) {
				// Chart measures with no series for this port are skipped, so the chart can
				// contain fewer series than chartMeasureList.
				LOGGER.info("The measure {} is not requested by the report template  ", measure.getCoulmnName());
				continue;
			}
			ResourceTimeseries resourceTimeSeries = measureIdToResourceTimeseriesMap.get(measure.getMeasureId());
			List<TimeseriesData> timeSeries = resourceTimeSeries.getSeries();

			List<Object> x_axis = timeSeries.stream().map(ts -> convertSecondsToMilli(ts.getTimestamp()))
					.collect(Collectors.toList());

			List<Object> y_axis = timeSeries.stream().map(TimeseriesData::getValue).collect(Collectors.toList());

			// Create SeriesDefinition
			PerfMonMeasure perfMeasure = PerfMonMeasure.getPerfMonMeasure(resourceTimeSeries.getMeasureId());
			SeriesDefinition chartSeriesDefinition = new SeriesDefinition();

			String seriesLabel = "";
			// The unit is appended only when the display name does not already contain it and it
			// is not the COUNT unit; e.g. name "Rate" with unit "U" gives the label "Rate(U)",
			// while a name that already contains "U" stays as it is.
			if (perfMeasure.getDisplayName().contains(perfMeasure.getMeasureUnit().getUnit()) || perfMeasure.getMeasureUnit().getUnit().equals(MeasureUnit.COUNT.getUnit())) {
				seriesLabel = perfMeasure.getDisplayName();
			} else {
				seriesLabel = perfMeasure.getDisplayName() + '(' + perfMeasure.getMeasureUnit().getUnit() + ')';
			}
			chartSeriesDefinition.setSeriesName(seriesLabel);
			chartSeriesDefinition.setXAxisLabels(x_axis);

			ReportChartSeries chartSeries = new ReportChartSeries();
			chartSeries.setSeriesDefinition(chartSeriesDefinition);
			chartSeries.setData(y_axis);

			// Add SeriesDefinition and Data to the response
			chartSeriesList.add(chartSeries);
		}

		// The record count is the number of series, not the number of points.
		ReportChartModel chartDataObject = ProviderResultHelper.resultAsChartData(chartSeriesList);
		chartDataObject.setSubTitle(chartSubTitle);
		chartDataObject.setRecordCount((long) chartSeriesList.size());
		chartDataSet.add(chartDataObject);
		ReportChartResponse dataHolder = new ReportChartResponse();
		dataHolder.setType("chart");
		dataHolder.setWidgetId(widgetPreference.getWidgetDataCriteria().getWidgetId());
		dataHolder.setInstanceId(widgetPreference.getWidgetDataCriteria().getInstanceId());
		dataHolder.setData(chartDataSet);
		return dataHolder;
	}

	/**
	 * Maps the widget's selected column names to measures of the current target type by display
	 * name, keeping column order. Names with no measure, or that map to UNKNOWN, are logged and
	 * dropped; when two measures share a display name, the first one wins.
	 */
	private List<PerfMonMeasure> getPerfMeasures(TemplateWidgetPreference widgetPreference) {

		List<String> columns = widgetPreference.getWidgetDataCriteria().getSelectedColumns();
		List<PerfMonMeasure> measureList = PerfMonMeasure.getPerfMonMeasuresByTargetType(getTargetType());
		Map<String, PerfMonMeasure> measureMap = measureList.stream()
				.collect(Collectors.toMap(PerfMonMeasure::getDisplayName, Function.identity(), (x, y) -> x));
		List<PerfMonMeasure> selMeasures = new ArrayList<>();
		for (String column : columns) {
			PerfMonMeasure measure = measureMap.get(column);
			if (measure == null || PerfMonMeasure.UNKNOWN.equals(measure)) {
				LOGGER.warn("Performance Measure is missing for Column: {}", column);
				continue;
			}
			selMeasures.add(measure);
		}
		return selMeasures;
	}

	@Override
	protected TargetType getTargetType() {
		// Using the PortTypes from dcm-common
		PortType portType = PortType.getPortType(dashboardWidget.getPortType());
		// The dashboard widget's port type code is turned into a PortType and then into the target
		// type used to look up measures.
		return WidgetProviderUtil.getTargetType(portType);
	}

	/**
	 * Builds the datastore request for one batch and queues it as a task without running it. Times
	 * go from milliseconds to seconds by integer division, so 12,345 ms becomes 12 s; the request
	 * asks for historical data at AUTOREPORT granularity and includes zero-valued samples.
	 */
	protected void _allResourceListBatchesExecution (Date endDate, Date startDate, List<PerfMonMeasure> measureList,
            Map<Integer, TemplateWidgetPreference> subWidgetPreferences,
                                                  WidgetDataCriteria mainWidgetDataCriteria, ResourceList resourceList, List<Integer> perfMeasureIdList,
                                                  List<PartialTask> tasks) throws Exception {
      TimeseriesDataRequest tsdRequest = new TimeseriesDataRequest();
      tsdRequest.isRealTime(false).endTime(endDate.getTime()/1000).startTime(startDate.getTime()/1000)
              .granularity(Granularity.AUTOREPORT).resourceList(resourceList).measureIdList(perfMeasureIdList)
              .includeZeroValueSamples(true);
      LOGGER.info("Data Store HTTP request: {}", tsdRequest);
	
	tasks.add(new ReportTimeseriesDataTask(tsdRequest));
     
	}
	/**
	 * Synchronous form of the batch step: it builds the same request, fetches it at once through
	 * the DAO bean, labels and groups the series, and writes the per-port CSVs through the
	 * three-argument populateResponse.
	 */
	protected void allResourceListBatchesExecution(Date endDate, Date startDate, List<PerfMonMeasure> measureList,
                                                       Map<Integer, TemplateWidgetPreference> subWidgetPreferences,
                                                       WidgetDataCriteria mainWidgetDataCriteria, ResourceList resourceList, List<Integer> perfMeasureIdList) throws Exception {
		TimeseriesDataRequest tsdRequest = new TimeseriesDataRequest();
		tsdRequest.isRealTime(false).endTime(endDate.getTime()/1000).startTime(startDate.getTime()/1000)
				.granularity(Granularity.AUTOREPORT).resourceList(resourceList).measureIdList(perfMeasureIdList)
				.includeZeroValueSamples(true);
		LOGGER.info("Data Store HTTP request: {}", tsdRequest);
		PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
		TimeseriesDataResponse timeseriesResponse = pmDataGetterDao.getTimeseries("wsid-12345678", tsdRequest);
		LOGGER.info("Data Store Timeseries Query has returned results. Results set size: {}", timeseriesResponse.getTimeSeriesList().size());
		List<ResourceTimeseries> resourceTimeSeriesList = timeseriesResponse.getTimeSeriesList();
		Map<Integer, PerfMonMeasure> idToMeasureMap = measureList.stream()
				.collect(Collectors.toMap(PerfMonMeasure::getMeasureId, Function.identity(), (x, y) -> x));
		for (ResourceTimeseries rts : resourceTimeSeriesList) {
			// Every returned series must carry a measure id from measureList; the display name set
			// here is what getTimeseriesTable later matches against column names.
			PerfMonMeasure perfMeasure = idToMeasureMap.get(rts.getMeasureId());
			rts.setMeasureDisplayName(perfMeasure.getDisplayName());
			rts.setMeasureUnit(perfMeasure.getMeasureUnit().getUnit());
		}
		// Groups series by port id, so each port's list holds one series per measure returned.
		Map<Integer, List<ResourceTimeseries>> resourceIdToTimeseriesMap =
				resourceTimeSeriesList.stream()
						.collect(Collectors.groupingBy(ResourceTimeseries::getResourceId));
		populateResponse(resourceIdToTimeseriesMap, subWidgetPreferences, timeseriesResponse);

	}


	/**
	 * Writes one CSV per managed port for the table sub-widget and adds nothing to any response
	 * object. Unmanaged ports are logged and skipped, and chart sub-widgets produce nothing here.
	 * The CSV also carries the granularity the datastore actually used and the port's details.
	 */
	protected void populateResponse(Map<Integer, List<ResourceTimeseries>> resourceIdToTimeseriesMap,
			Map<Integer, TemplateWidgetPreference> subWidgetPreferences,
			TimeseriesDataResponse timeseriesResponse) throws Exception {
		SwitchPortInfoRepository switchPortRepository = ContextProvider.getBean(SwitchPortInfoRepository.class);
		for (Integer resourceId : resourceIdToTimeseriesMap.keySet()) {
            SwitchPortInfo switchPortInfo = switchPortRepository.findManagedSwitchPortById(resourceId);
            if (switchPortInfo.getPortNumber().equals(unManagedPortNumber)) {
				LOGGER.info("Port is ignored , details are : {}", switchPortInfo.getPortNumber() + ", " +
						switchPortInfo.getName() + "," +
						switchPortInfo.getFakePort());
                continue;
            }
            String widgetTitle = PerfmonDisplayNameUtil.getTitle(switchPortInfo);
			if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
				for (int subWidgetId : subWidgetPreferences.keySet()) {
					TemplateWidgetPreference subWidgetPreference = subWidgetPreferences.get(subWidgetId);
					WidgetDataCriteria widgetCriteria = subWidgetPreference.getWidgetDataCriteria();
					if (tableWidgetId.equals(widgetCriteria.getWidgetId())) {
						ReportTableResponse reportTableResponse = getTimeseriesTable(subWidgetPreference,
								resourceIdToTimeseriesMap.get(resourceId));
						saveTableModelToCsvFile(getReportDataRequest(), reportTableResponse.getData().get(0), widgetCriteria.getSelectedColumns(), widgetTitle, getReportDataRequest().getExportCsvLocation(), timeseriesResponse.getCurrentGranularity(), switchPortInfo);
					}
				}
			}
		}
	}
	/**
	 * Fills the composite response with a single model that has no subtitle and holds one table
	 * for each sub-widget whose id is tableWidgetId, each built from the main widget preference.
	 */
	public void prepareEmptyDataResponse(ReportCompositeResponse response,
			WidgetDataCriteria mainWidgetDataCriteria,
			Map<Integer, TemplateWidgetPreference> subWidgetPreferences) {
		ReportCompositeModel switchCompositeModel = new ReportCompositeModel();
		List<ReportCompositeModel> switchPortCompositeModelList = new ArrayList<>();
		List<ReportResponse<?>> widgetsData = new ArrayList<>();
		switchPortCompositeModelList.add(switchCompositeModel);
		if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
			for (int subWidgetId : subWidgetPreferences.keySet()) {
				TemplateWidgetPreference subWidgetPreference = subWidgetPreferences.get(subWidgetId);
				WidgetDataCriteria widgetCriteria = subWidgetPreference.getWidgetDataCriteria();
				if (tableWidgetId.equals(widgetCriteria.getWidgetId())) {
					widgetsData.add(getOneTimeseriesTable());
				}
			}
		}
		switchCompositeModel.setWidgetsData(widgetsData);
		response.setData(switchPortCompositeModelList);
		response.setWidgetId(mainWidgetDataCriteria.getWidgetId());
		response.setInstanceId(mainWidgetDataCriteria.getInstanceId());
		response.setType("composite");
	}
	
	/**
	 * Wraps the column model built from the request's main widget preference in a table response;
	 * this method adds no series rows itself.
	 */
	protected ReportTableResponse getOneTimeseriesTable() {

		TemplateWidgetPreference widgetPreference = getReportDataRequest().getTemplateWidgetPreference();
		ReportTableModel tableModel = getResponseTableModel(widgetPreference);
		List<ReportTableModel> tableData = new ArrayList<>();
		tableData.add(tableModel);
		Integer widgetId = widgetPreference.getWidgetDataCriteria().getWidgetId();
		Integer instanceId = widgetPreference.getWidgetDataCriteria().getInstanceId();
		ReportTableResponse response = new ReportTableResponse();
		response.setData(tableData);
		response.setInstanceId(instanceId);
		response.setType("table");
		response.setWidgetId(widgetId);
		return response;
	}


	/**
	 * Writes the port header block, one name/value record per field, ahead of the table rows; a
	 * virtual fabric id of -1 is printed as " - ". A null object writes nothing, and a non-null
	 * one must be a SwitchPortInfo.
	 */
	@Override
	protected void saveTableModelToCsvFile(CSVPrinter csvPrinter, Object object) throws Exception {
		if (null != object) {
			SwitchPortInfo switchPortInfo = (SwitchPortInfo)object;
			csvPrinter.printRecord(ReportTableColumn.PORT.getColumnName(),switchPortInfo.getName());
			csvPrinter.printRecord(ReportTableColumn.WWN.getColumnName(),switchPortInfo.getWwn());
			csvPrinter.printRecord(ReportTableColumn.MAC.getColumnName(),switchPortInfo.getMacAddress());
			csvPrinter.printRecord(ReportTableColumn.SWITCH.getColumnName(),switchPortInfo.getSwitchName());
			csvPrinter.printRecord(ReportTableColumn.SWITCH_IP_ADDRESS.getColumnName(),switchPortInfo.getIpAddress());
			csvPrinter.printRecord(ReportTableColumn.FID, (switchPortInfo.getVirtualFabricId().shortValue() == -1? " - " :switchPortInfo.getVirtualFabricId()));
		}
	}
	
	/**
	 * One batch fetch run by the ParallelExecutor; it holds the request built by
	 * _allResourceListBatchesExecution.
	 */
	class ReportTimeseriesDataTask implements PartialTask<TimeseriesDataResponse> {
		
		TimeseriesDataRequest request;
		
		public ReportTimeseriesDataTask(TimeseriesDataRequest request) {
			this.request = request;
		}

		@Override
		public TimeseriesDataResponse perform() {

			TimeseriesDataResponse timeseriesResponse = null;
			try {
				PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
				// Each task looks up the DAO bean itself and fetches its batch synchronously on
				// the executor's thread.
				timeseriesResponse = pmDataGetterDao.getTimeseries("wsid-12345678", request);
				LOGGER.info("Response for Thread " +Thread.currentThread().getName()+ " Count = "+timeseriesResponse.getTimeSeriesList().size());

			} catch (Throwable e) {
                LOGGER.error("Error while fetching timeseries data for a batch of ports ", e);
                // Any Throwable is logged, and the task still returns a response, never null: the
                // fetched one if the fetch succeeded before the failure, otherwise a new empty
                // one.
                return timeseriesResponse != null ? timeseriesResponse : new TimeseriesDataResponse();
			}
			return timeseriesResponse != null ? timeseriesResponse : new TimeseriesDataResponse();
		}
		
	}
	
	/**
	 * Consumes batch responses one at a time, using the measure list to label series and the
	 * sub-widget map to route output; it produces no combined result.
	 */
	class ReportTimeseriesDataJoiner extends Joiner<TimeseriesDataResponse, Void> {
		
		List<PerfMonMeasure> measureList;
		Map<Integer, TemplateWidgetPreference> subWidgetPreferences;
		
		ReportTimeseriesDataJoiner(List<PerfMonMeasure> measureList,
				Map<Integer, TemplateWidgetPreference> subWidgetPreferences){
			this.measureList = measureList;
			this.subWidgetPreferences = subWidgetPreferences;
		}

		@Override
		protected Void join(TimeseriesDataResponse timeseriesResponse) {
			try {
			// Exceptions from labelling, grouping or CSV writing are logged; the outer catch ends
			// any other Throwable without logging. Either way join returns null, so one failed
			// batch does not stop the others.
			try {
				LOGGER.info("Partial Result COUNT = "+timeseriesResponse.getTimeSeriesList().size());
				List<ResourceTimeseries> resourceTimeSeriesList = timeseriesResponse.getTimeSeriesList();
	     		 // Rebuilt for every batch; when two measures share an id, the first one is used
	     		 // for labelling.
	     		 Map<Integer, PerfMonMeasure> idToMeasureMap = measureList.stream()
	    				 .collect(Collectors.toMap(PerfMonMeasure::getMeasureId, Function.identity(), (x, y) -> x));
	     		 for (ResourceTimeseries rts : resourceTimeSeriesList) {
	                 PerfMonMeasure perfMeasure = idToMeasureMap.get(rts.getMeasureId());
	                 rts.setMeasureDisplayName(perfMeasure.getDisplayName());
	                 rts.setMeasureUnit(perfMeasure.getMeasureUnit().getUnit());
	             }
	     		 Map<Integer, List<ResourceTimeseries>> resourceIdToTimeseriesMap = 
	     				resourceTimeSeriesList.stream()
	                    .collect(Collectors.groupingBy(ResourceTimeseries::getResourceId));
	     		// Calls the enclosing provider's three-argument populateResponse, so each batch's
	     		// ports are written to CSV as soon as that batch is joined.
	     		populateResponse(resourceIdToTimeseriesMap, subWidgetPreferences, timeseriesResponse);
	     		return null;
			} catch (Exception e) {
				LOGGER.error("Error while processing the partial result ", e);
				return null;
			}
			} catch (Throwable e) {
                return null;
			}
		}
		
	}

}
