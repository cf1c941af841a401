/*
 * Exports CPU and memory timeseries for product switches into per-switch CSV tables. doFetch
 * collects the widget and its group sub-widgets, then resolves the network scope to a resource
 * list and narrows it by any switch GUIDs picked in the request filters. It splits the list into
 * batches, and allResourceListBatchesExecution runs one data-store query per batch. Each batch
 * groups the returned series by physical switch, picks one matching virtual switch, pivots the
 * series into rows with getTimeseriesTable and writes them as CSV. The response itself is the
 * table built by getOneTimeseriesTable, so the fetched rows reach the caller only through the CSV
 * files.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.perfmon.common.PerfReportConstants;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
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
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.dcm.report.util.ReportUtils;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;
import com.obroren.swagger.model.pm.Granularity;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceTimeseries;
import com.obroren.swagger.model.pm.TimeseriesData;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.csv.CSVPrinter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestClientResponseException;

public class ProductTimeseriesDataProvider extends AbstractProductDataProvider implements ReportDataProvider<ReportTableModel> {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ProductTimeseriesDataProvider.class);

    @Override
    public ReportResponse<ReportTableModel> doFetch(final ReportDataRequest request) {
        if (request == null) {
            throw new IllegalArgumentException("Input param ReportDataRequest should not be null.");
        }


        LOGGER.info(">doFetch: request details: {}", request);

        ReportTableResponse response = new ReportTableResponse();
        try {

            TemplateWidgetPreference widgetPreference = request.getTemplateWidgetPreference();
            WidgetDataCriteria widgetDataCriteria = widgetPreference.getWidgetDataCriteria();

            List<TemplateWidgetPreference> widgetGroupPreferences = widgetPreference.getWidgetGroupPreferences();

            // Insertion order puts the top-level widget first, then the group widgets in list
            // order. A group widget with an id already present replaces that preference but keeps
            // the earlier position in the map.
            Map<Integer, TemplateWidgetPreference> subWidgetPreferences = new LinkedHashMap<>();
            subWidgetPreferences.put(widgetDataCriteria.getWidgetId(), widgetPreference);
            if (widgetGroupPreferences != null && !widgetGroupPreferences.isEmpty()) {
                for (TemplateWidgetPreference templateWidgetPreference : widgetGroupPreferences) {
                    Integer id = templateWidgetPreference.getWidgetDataCriteria().getWidgetId();
                    subWidgetPreferences.put(id, templateWidgetPreference);
                }
            }

            // Runs before the network scope, time scope and report request are read below.
            init(request);

            ResourceList resourceList = resolveNetworkScopeToResourceList();
            // Starts as an empty list, so with no filters the batch code sees no GUIDs and picks
            // virtual switches by managed element id instead.
            List<String>  filterSwitchGUIDs = new ArrayList<String>();
            if (null != request.getFilters() && request.getFilters().size() != 0) {
                PMFilter pmFilter = new PMFilter();
                filterSwitchGUIDs = pmFilter.getSwitchGUIDs(request);
                // The scope is narrowed only when the filter yields GUIDs. An empty or null result
                // leaves the full network-scope list in place.
                if(null != filterSwitchGUIDs && !filterSwitchGUIDs.isEmpty()) {
                    Set<Integer> coreSwitchIds = new HashSet<>();
                    coreSwitchIds.addAll(WidgetProviderUtil.getPhysicalSwitchIds(filterSwitchGUIDs));
                    ResourceList filterList = WidgetProviderUtil.makeCoreSwitchResourceList(coreSwitchIds);
                    // Replaces the items of the scope list with its intersection with the filtered
                    // core switches, so the batches below see only switches in both.
                    resourceList.items(WidgetProviderUtil.getIntersectList(resourceList, filterList));
                }
            }
            LOGGER.info("resourceList after apply networkscope and filter : {}",resourceList);

            TimeScopeDateRange dateRange = getTimeScope();
            // The date range values are used as epoch milliseconds here; they are cut to seconds
            // when the data-store request is built.
            Date endDate = new Date(dateRange.getEndDate());
            Date startDate = new Date(dateRange.getStartDate());

            List<PerfmonMeasureConstants.PerfMonMeasure> measureList = getAllPerfMeasures();
            LOGGER.info("Perf Measures: {}", measureList);
            // Ids keep the order of getAllPerfMeasures, so CPU comes before MEMORY in every
            // request.
            List<Integer> perfMeasureIdList = measureList.stream().map(PerfmonMeasureConstants.PerfMonMeasure::getMeasureId).collect(Collectors.toList());

            // Batches run one after another in this thread. A failing batch aborts the rest
            // through the catch blocks below, so CSV files already written by earlier batches
            // remain.
            List<ResourceList> allResourceListBatches = WidgetProviderUtil.createBatches(resourceList);
            LOGGER.info("Scale-Test Total batch prepared of product  {}", allResourceListBatches.size());

            // time measurement purpose
            long startTime = System.currentTimeMillis();
            int batchNum = 1;

            for (ResourceList rList : allResourceListBatches) {

                long eachBatchStart = System.currentTimeMillis();
                allResourceListBatchesExecution(endDate, startDate, measureList, subWidgetPreferences, rList, perfMeasureIdList, request, filterSwitchGUIDs);
                long eachBatchEnd = System.currentTimeMillis();
                // The post-increment logs the first batch as 1, the second as 2, and so on.
                LOGGER.info("Scale-Test Batch {} time taken product time series in milisec {}", batchNum ++, (eachBatchEnd - eachBatchStart));
            }

            // time measurement
            long endTime = System.currentTimeMillis();
            LOGGER.info("Scale-Test Total time taken for all batches for product time series in milisec : {}",(endTime - startTime));

            // Overwrites the empty response created above. The per-switch tables were already
            // written to CSV inside the batch loop.
            response = getOneTimeseriesTable();

        } catch (RestClientResponseException rce) {
            LOGGER.error("RestClientResponseException occured while getting product timeseries data: {}",
                    rce.getResponseBodyAsString(), rce);
            throw rce;
        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
            throw new IllegalStateException("Product timeseries export failed.", e);
        }

        return response;
    }

    /**
     * Pivots the timeseries into rows keyed by timestamp. Each row holds the formatted date
     * followed by one value per series in list order, empty where a series has no sample at that
     * timestamp.
     */
    private ReportTableResponse getTimeseriesTable(final SwitchInfo switchInfo,
            final TemplateWidgetPreference widgetPreference,
            final List<ResourceTimeseries> resourceTimeSeriesList) {

        ReportTableModel tableModel = getResponseTableModel(widgetPreference);

        // Rows are keyed by timestamp in seconds and kept in first-seen order, so row order
        // follows the order of the first series that holds each timestamp, not sorted time.
        Map<Long, List<Object>> rowToColumnDataMap = new LinkedHashMap<Long, List<Object>>();
        List<List<Object>> tableModelData = tableModel.getData();

        // One-based position of the current series among the value columns. Column 0 of each row
        // holds the formatted date, so the series with valueIndex n belongs at list index n.
        int valueIndex = 0;
        for (ResourceTimeseries resourceTimeSeries : resourceTimeSeriesList) {
            valueIndex++;
            List<TimeseriesData> series = resourceTimeSeries.getSeries();

            for (TimeseriesData tsData : series) {
                List<Object> values = rowToColumnDataMap.get(tsData.getTimestamp());
                if (values == null) {
                    values = new ArrayList<>();
                    // Sample timestamps are in seconds and are turned into milliseconds before
                    // being formatted in the report's time zone.
                    String date = ReportUtils.getTimezonedDateTime(getReportDataRequest().getReportTimeZoneId(),
                            convertSecondsToMilli(tsData.getTimestamp()));
                    values.add(date);

                    rowToColumnDataMap.put(tsData.getTimestamp(), values);
                }

                // A series that is missing a timestamp leaves its cell in that row empty, so later
                // values stay aligned under their columns.
                while (values.size() < valueIndex) {
                    values.add(null);
                }
                values.add(tsData.getValue());

            }
        }

        for (Long rowId : rowToColumnDataMap.keySet()) {
            // Rows go straight into the model's own data list, in the map's first-seen order.
            tableModelData.add(rowToColumnDataMap.get(rowId));
        }

        if (tableModel != null && tableModel.getData() != null) {
            // The record count is the number of timestamp rows, not the number of samples.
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
     * Builds one chart series per resource timeseries. X labels are the sample timestamps in
     * milliseconds and the data are the sample values. The label is the measure's display name
     * followed by its unit in parentheses, for example "<name>(<unit>)".
     */
    private ReportChartResponse getTimeseriesChart(final SwitchInfo switchInfo,
            final TemplateWidgetPreference templateWidgetPreference,
            final List<ResourceTimeseries> resourceTimeseriesList) {

        List<ReportChartModel> chartDataSet = new ArrayList<>();

        List<ReportChartSeries> chartSeriesList = new ArrayList<>();

        for (ResourceTimeseries resourceTimeSeries : resourceTimeseriesList) {
            List<TimeseriesData> timeSeries = resourceTimeSeries.getSeries();

            List<Object> xAxisLabels = timeSeries.stream()
                    .map(ts -> convertSecondsToMilli(ts.getTimestamp()))
                    .collect(Collectors.toList());

            List<Object> x_values = timeSeries.stream()
                    .map(TimeseriesData::getValue)
                    .collect(Collectors.toList());

            PerfmonMeasureConstants.PerfMonMeasure perfMeasure = PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(resourceTimeSeries.getMeasureId());

            SeriesDefinition chartSeriesDefinition = new SeriesDefinition();

            String seriesLabel = perfMeasure.getDisplayName() + "(" + perfMeasure.getMeasureUnit().getUnit() + ")";
            chartSeriesDefinition.setSeriesName(seriesLabel);
            chartSeriesDefinition.setXAxisLabels(xAxisLabels);

            ReportChartSeries chartSeries = new ReportChartSeries();
            chartSeries.setSeriesDefinition(chartSeriesDefinition);
            chartSeries.setData(x_values);
            chartSeriesList.add(chartSeries);
        }

        ReportChartModel chartDataObject = ProviderResultHelper.resultAsChartData(chartSeriesList);
        chartDataObject.setSubTitle(PerfmonDisplayNameUtil.getTitle(switchInfo));
        // The record count is the number of series, not the number of points.
        chartDataObject.setRecordCount((long) chartSeriesList.size());
        chartDataSet.add(chartDataObject);

        ReportChartResponse dataHolder = new ReportChartResponse();
        dataHolder.setType("chart");
        dataHolder.setWidgetId(templateWidgetPreference.getWidgetDataCriteria().getWidgetId());
        dataHolder.setInstanceId(templateWidgetPreference.getWidgetDataCriteria().getInstanceId());
        dataHolder.setData(chartDataSet);

        return dataHolder;

    }

    @Override
    protected TargetType getTargetType() {
        return TargetType.FOS_PRODUCT;
    }

    /**
     * A fixed two-entry list. Its order sets the order of measure ids sent in each data-store
     * request.
     */
    protected List<PerfmonMeasureConstants.PerfMonMeasure> getAllPerfMeasures(){
        List<PerfmonMeasureConstants.PerfMonMeasure> productMeasures = new ArrayList<>();
        productMeasures.add(PerfmonMeasureConstants.PerfMonMeasure.CPU);
        productMeasures.add(PerfmonMeasureConstants.PerfMonMeasure.MEMORY);
        return productMeasures;
    }

    /**
     * Handles one batch. It queries the data store for all measures over the report window, groups
     * the returned series by physical switch and picks one virtual switch per physical switch. For
     * each match it writes a CSV for the utilization table sub-widget, and physical switches
     * without a match are skipped.
     */
    protected void allResourceListBatchesExecution(Date endDate,
                                Date startDate,
                                List<PerfmonMeasureConstants.PerfMonMeasure> measureList,
                                Map<Integer, TemplateWidgetPreference> subWidgetPreferences,
                                ResourceList resourceList,List<Integer> perfMeasureIdList, ReportDataRequest request, List<String> filterSwitchGUIDs) throws Exception{

                    TimeseriesDataRequest tsdRequest = new TimeseriesDataRequest();

                    tsdRequest
                        .isRealTime(false)
                        .endTime(endDate.getTime()/1000)
                        .startTime(startDate.getTime()/1000)
                        .granularity(Granularity.AUTOREPORT)
                        .resourceList(resourceList)
                        .measureIdList(perfMeasureIdList)
                        .includeZeroValueSamples(true);

                    LOGGER.info("Data Store HTTP request: {}", tsdRequest);

                    PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
                    TimeseriesDataResponse timeseriesResponse = pmDataGetterDao.getTimeseries("wsid-12345678", tsdRequest);

                    LOGGER.info("Data Store Timeseries Query was successful. Results set size: {}", timeseriesResponse.getTimeSeriesList().size());

                    List<ResourceTimeseries> resourceTimeSeriesList = timeseriesResponse.getTimeSeriesList();

                    //Group the timeseries by resource (physical switch) id
                    Map<Integer, List<ResourceTimeseries>> resourceIdToTimeseriesMap = resourceTimeSeriesList.stream()
                            .collect(Collectors.groupingBy(ResourceTimeseries::getResourceId));

                    //Get virtual switches against the network scope
                    SwitchInfoRepository switchRepository = ContextProvider.getBean(SwitchInfoRepository.class);
                    NetworkScope nsScope = getNetworkScope();
                    NetworkScopeKey networkScopeKey = new NetworkScopeKey(nsScope.getId(), nsScope.getScopeType().getId());
                    //Find virtual switch managed element ids for the template creator and network scope
                    Collection<Integer> virtualSwitchManagedElementIds = WidgetProviderUtil.getVirtualSwitches(request.getTemplateCreatedBy(), networkScopeKey);

                    for (Integer resourceId : resourceIdToTimeseriesMap.keySet()) {
                        //Filter only the required virtual switches of given physical switch
                        List<SwitchInfo> virtualSwitchList = switchRepository.findByPhysicalSwitchId(resourceId);

                        SwitchInfo matchedSwitchInfo = null;
                        // At most one virtual switch is picked per physical switch. With filter
                        // GUIDs, it is the first whose GUID string is in the filter, and the
                        // managed-element check is skipped. Without them, it is the first whose
                        // managed element id is in the creator's set.
                        for (SwitchInfo switchInfo : virtualSwitchList) {
                            if(null != filterSwitchGUIDs && !filterSwitchGUIDs.isEmpty() ) {
                                if(!filterSwitchGUIDs.contains(switchInfo.getGuid().toString())) {
                                    continue;
                                }
                                matchedSwitchInfo = switchInfo;
                                break;
                            }
                            if (!virtualSwitchManagedElementIds.contains(switchInfo.getManagedElementId())) {
                                continue;
                            }
                            matchedSwitchInfo = switchInfo;
                            break;
                        }
                        if (null != matchedSwitchInfo) {
                            //Write the timeseries table of the matched switch to the CSV export
                            String widgetTitle = PerfmonDisplayNameUtil.getTitle(matchedSwitchInfo);
                            if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
                                // The key is unboxed to int for the comparison with the table id
                                // below.
                                for (int subWidgetId : subWidgetPreferences.keySet()) {
                                    TemplateWidgetPreference subWidgetPreference = subWidgetPreferences.get(subWidgetId);
                                    WidgetDataCriteria widgetCriteria = subWidgetPreference.getWidgetDataCriteria();

                                    // Only the product utilization table sub-widget produces a
                                    // CSV. Other sub-widget ids in the map are passed over.
                                    if (subWidgetId == PerfReportConstants.TIMESERIES_PRODUCT_UTILIZATION_TABLE_ID) {

                                        ReportTableResponse reportTableResponse = getTimeseriesTable(matchedSwitchInfo,
                                                subWidgetPreference, resourceIdToTimeseriesMap.get(resourceId));
                                        // Writes the single table model built above, along with
                                        // the sub-widget's selected columns, the switch title, the
                                        // export location and the granularity the data store
                                        // reports.
                                        saveTableModelToCsvFile(request, reportTableResponse.getData().get(0),
                                                widgetCriteria.getSelectedColumns(), widgetTitle, request.getExportCsvLocation(),
                                                timeseriesResponse.getCurrentGranularity(), matchedSwitchInfo);
                                    }
                                }
                            }
                        }
                    }
    }

    /**
     * Builds a composite response with one model. For each sub-widget whose id is the utilization
     * table id, it adds one table from getOneTimeseriesTable. That table always comes from the
     * request's top-level widget preference, not from the sub-widget's. The widget and instance
     * ids come from the criteria passed in.
     */
    public void prepareEmptyDataResponse(ReportCompositeResponse response, WidgetDataCriteria widgetDataCriteria, Map<Integer, TemplateWidgetPreference> subWidgetPreferences) {
        List<ReportCompositeModel> switchCompositeModelList = new ArrayList<>();
        ReportCompositeModel switchCompositeModel = new ReportCompositeModel();
        List<ReportResponse<?>> widgetsData = new ArrayList<>();

        if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
            for (int subWidgetId : subWidgetPreferences.keySet()) {
                TemplateWidgetPreference subWidgetPreference = subWidgetPreferences.get(subWidgetId);

                if (subWidgetId == PerfReportConstants.TIMESERIES_PRODUCT_UTILIZATION_TABLE_ID) {
                    widgetsData.add(getOneTimeseriesTable());
                }
            }
        }
        switchCompositeModel.setWidgetsData(widgetsData);
        switchCompositeModelList.add(switchCompositeModel);
        response.setData(switchCompositeModelList);
        response.setWidgetId(widgetDataCriteria.getWidgetId());
        response.setInstanceId(widgetDataCriteria.getInstanceId());
    }

    /**
     * Wraps the model from getResponseTableModel for the request's top-level widget in a table
     * response. No timeseries rows are added here, and it reads the request stored by init, so it
     * needs init to have run.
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

    @Override
    protected void saveTableModelToCsvFile(CSVPrinter csvPrinter, Object object) throws Exception {
        if (null != object) {
            SwitchInfo switchInfo = (SwitchInfo) object;
            csvPrinter.printRecord(ReportTableColumn.WWN.getColumnName(), switchInfo.getWwn());
            csvPrinter.printRecord(ReportTableColumn.SWITCH.getColumnName(), switchInfo.getName());
            csvPrinter.printRecord(ReportTableColumn.SWITCH_IP_ADDRESS.getColumnName(), switchInfo.getIpAddress());
            // A virtual fabric id of -1 is printed as " - ". Any other id is printed as is.
            csvPrinter.printRecord(ReportTableColumn.FID,
                    switchInfo.getVirtualFabricId().shortValue() == -1 ? " - " : switchInfo.getVirtualFabricId());
        }

    }
}
