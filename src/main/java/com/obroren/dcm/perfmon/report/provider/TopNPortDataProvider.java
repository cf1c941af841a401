/*
 * Builds a top-N port table report: the widget's network scope becomes a resource list, report
 * filters and measure criteria narrow it, and the performance data store returns the ports with
 * the highest aggregated value of the widget's measure over the time scope. doFetch calls init and
 * initResponseTableModel before reading the time scope, port type or table model, which sit in
 * inherited state. It then queries the store once, or twice for Rx/Tx measures that have no
 * measure-criteria filter. It passes the ranked list to populateTableModel, which appends one row
 * per port to the inherited tableModel. Finally the table is written to CSV and wrapped in the
 * response.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.PortType;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.common.ReportTableColumn;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.dcm.perfmon.filter.PMFilter;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ColumnDefinition;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.swagger.model.common.AdditionalConfiguration;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.pm.MeasureCriteria;
import com.obroren.swagger.model.pm.PortFilterRequest;
import com.obroren.swagger.model.pm.PortFilterResponse;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.TopNByMeasureDataRequest;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;
import com.obroren.swagger.model.pm.TopNResponseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestClientResponseException;

public class TopNPortDataProvider extends AbstractPortDataProvider
        implements ReportDataProvider<ReportTableModel> {

    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(TopNPortDataProvider.class);

    /**
     * Only a null request throws. Any failure after that is logged, and the empty
     * ReportTableResponse created below is returned instead of a partly built table.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {
        if(request == null) {
            throw new IllegalArgumentException("Input param ReportDataRequest should not be null.");
        }
        LOGGER.info(">doFetch: request details: {}",request);
        // Stays the returned value unless every step through buildTableModelReponse succeeds.
        ReportTableResponse response = new ReportTableResponse();
        try {
            init(request);
            initResponseTableModel(request);

            TimeScopeDateRange dateRange = getTimeScope();
            Date endDate, startDate;
            // The time scope is held in epoch milliseconds, and each data store request below
            // divides it by 1000 to send seconds.
            endDate = new Date(dateRange.getEndDate());
            startDate = new Date(dateRange.getStartDate());

            PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);

            // Resolve the network scope to a resource list, then narrow it by report filters
            // and by the measure criteria of the widget
            int filterMeasureId = -1;
            // Report filters and measure criteria narrow this list by replacing its items, so
            // later steps always see the most recently narrowed list.
            ResourceList resourceList =  resolveNetworkScopeToResourceList();
            /** Apply report filters **/
            if(null != request.getFilters() && request.getFilters().size() != 0
                    && getPortType() != PortType.FCIP_TUNNEL && getPortType() != PortType.FCIP_CIRCUIT
                    ){
                PMFilter pmFilter = new PMFilter();
                ResourceList filterList = pmFilter.getPorts(request,getPortType());
                if(null != filterList && !filterList.getItems().isEmpty()){

                    resourceList.items(WidgetProviderUtil.getIntersectList(resourceList,filterList));
                }

            }
            List<AdditionalConfiguration> additionalConfigurationList =
                    request.getTemplateWidgetPreference().getWidgetDataCriteria().getAdditionalConfigurations();

            if(!PortType.FCIP_TUNNEL.equals(getPortType()) &&  !PortType.FCIP_CIRCUIT.equals(getPortType())
                    && (null != additionalConfigurationList && !additionalConfigurationList.isEmpty()) ){
                List<MeasureCriteria> datastoreMCList = new ArrayList<>();
                // If more than one entry is named measureCriteria, each one overwrites the list,
                // so the last entry wins. Each string value is parsed as JSON into a
                // MeasureCriteria.
                for(AdditionalConfiguration additionalConfiguration : additionalConfigurationList){
                    if(null != additionalConfiguration && null != additionalConfiguration.getName() &&
                            additionalConfiguration.getName().equals("measureCriteria")){
                        datastoreMCList = additionalConfiguration.getValue().stream()
                                .map(t -> WidgetProviderUtil.fromJson(t, MeasureCriteria.class)).collect(Collectors.toList());
                    }
                }

                /** Apply measure criteria filter **/
                if(null != datastoreMCList && !datastoreMCList.isEmpty()){

                    // The data store returns the port ids that meet the criteria in the window.
                    // These replace the scope as a single item with parent id -1.
                    PortFilterRequest portFilterRequest = new PortFilterRequest();
                    portFilterRequest.setPortIds(
                            WidgetProviderUtil.getResourceIdList(resourceList));
                    portFilterRequest.setEndTime(endDate.getTime()/1000);
                    portFilterRequest.setStartTime(startDate.getTime()/1000);
                    portFilterRequest.setMeasureCriteriaList(datastoreMCList);
                    portFilterRequest.setResourceType(WidgetProviderUtil.getResourceType(getPortType()));
                    PortFilterResponse portFilterResponse = pmDataGetterDao
                            .getFilteredPorts("wsid-12345678", portFilterRequest);
                    ResourceListItems resourceListItems = new ResourceListItems();
                    resourceListItems = resourceListItems.parentId(-1)
                            .resourceIdList(portFilterResponse.getPortIds());
                    List<ResourceListItems> resourceListItemsList = new ArrayList<>();
                    resourceListItemsList.add(resourceListItems);
                    resourceList.items(resourceListItemsList);
                    // Only the first criterion's measure is kept. Any value other than -1 later
                    // switches an Rx/Tx measure to the single Rx query path.
                    filterMeasureId = datastoreMCList.get(0).getMeasureId();
                    LOGGER.info("Filter measure Id: {}",filterMeasureId);

                }

            }

            LOGGER.info("resourceList after apply networkscope and filter : {}",resourceList);

            List<Integer> relatedPerfMeasureIds = new ArrayList<>();
            MeasureType measureType = getWidgetMeasure();
            LOGGER.info(">summarize: Measure Type: {} for measure ID: {}",measureType, measureType.getType());
            /* list of perf measure Ids for the measure type */
            List<Integer> perfMeasureIdList = getPerfMeasureIds(measureType, request);
            LOGGER.info(">summarize: Measure Type: {} and it's Perf Measure Ids: {}",measureType, perfMeasureIdList);
            // The first id is the main measure and the rest are sent as associated measures. For
            // example, ids [10, 11] give main 10 and related [11].
            if(perfMeasureIdList.size() > 1) {
                relatedPerfMeasureIds = perfMeasureIdList.stream().skip(1) //skipping the first element of list
                        .collect(Collectors.toList());
            }

            // Error counters are summed over the window and other measures are averaged. The
            // request carries the enum's ordinal, not its name.
            WidgetPreference.AggregationTypeEnum aggrType = WidgetPreference.AggregationTypeEnum.AVG;

            if(measureType.isError()) {
                aggrType = WidgetPreference.AggregationTypeEnum.SUM;
            }

            Integer perfMeasureId;
            Integer topnLimit = 500;
            // The same condition is tested again when the query is sent, so both places must
            // change together.
            if((measureType.isFcip() || measureType.isError()) && !PerfmonSharedUtil.isRxTxNeeded(measureType)) {
                //For FCIP and error measures, the main measure as well as its related measures are needed
                perfMeasureId = perfMeasureIdList.get(0);
                relatedPerfMeasureIds.addAll(
                        PerfmonMeasureConstants.getRelatedMeasureIds(perfMeasureId)
                        ); // Add Measure Id of associated measure
            } else {
                perfMeasureId = perfMeasureIdList.get(0);
                /**
                 * Multiplying the topN limit by 2 in case of Rx/Tx type,
                 * as Rx and Tx results are merged afterwards.
                 */
                if (filterMeasureId == -1 && PerfmonSharedUtil.isRxTxNeeded(measureType)) {
                    // The merged Rx and Tx lists can hold each port twice before duplicates are
                    // removed. The doubled limit of 1000 leaves room for 500 distinct ports after
                    // the merge.
                    topnLimit = topnLimit * 2;
                }

            }
            TopNByMeasureDataResponse topnResponse = null;
            TopNByMeasureDataRequest topNByMeasureDataRequest = new TopNByMeasureDataRequest();
            topNByMeasureDataRequest.numberOfEntitesForTopN(topnLimit)
                .resourceList(resourceList)
                .aggregationType(aggrType.ordinal())
                .measureId(perfMeasureId)
                .endTime(endDate.getTime()/1000)
                .startTime(startDate.getTime()/1000)
                .includeZeroValueSamples(true)
                ;

            if(!relatedPerfMeasureIds.isEmpty()) {
                topNByMeasureDataRequest.setAssociatedMeasureIdList(relatedPerfMeasureIds);
            }

            // Single-query path: ports whose aggregated value is not above zero are dropped, and
            // the rest are ordered from highest to lowest value.
            if((measureType.isFcip() || measureType.isError()) && !PerfmonSharedUtil.isRxTxNeeded(measureType)) {
                LOGGER.info("Data Store: http request: {}", topNByMeasureDataRequest);
                // get the aggregated value of measure data per port for the resource list and period
                topnResponse = pmDataGetterDao.getTopNPortDataByMeasure(
                        "wsid-12345678", topNByMeasureDataRequest
                );
                // It will filter out the records which has value as 0 and sort the result in descending order
                List<TopNResponseData> measureDataList = topnResponse.getTopNList();
                measureDataList = measureDataList.stream()
                        .filter(data -> {
                            return data.getValue().doubleValue() > 0;
                        })
                        .sorted(Comparator.comparing(TopNResponseData::getValue).reversed())
                        .collect(Collectors.toList());
                topnResponse.setTopNList(measureDataList);
            } else {
                LOGGER.info(">Rx & Tx Needed...");
                //Fetch the Rx values
                LOGGER.info("Rx Data Store: http request: {}", topNByMeasureDataRequest);
                TopNByMeasureDataResponse rxTopnReqsponse = pmDataGetterDao.getTopNPortDataByMeasure(
                        "wsid-12345678", topNByMeasureDataRequest
                );

                // With a measure-criteria filter, only the Rx result is used, cleaned the same way
                // as the single-query path, and no Tx query is sent.
                if (filterMeasureId != -1) {
                    topnResponse = rxTopnReqsponse;
                    List<TopNResponseData> measureDataList = topnResponse.getTopNList();
                    measureDataList = measureDataList.stream()
                            .filter(data -> {
                                return data.getValue().doubleValue() > 0;
                            })
                            .sorted(Comparator.comparing(TopNResponseData::getValue).reversed())
                            .collect(Collectors.toList());
                    topnResponse.setTopNList(measureDataList);

                } else {

                    // The Tx query uses the second perf measure id. Slot 1 is overwritten with the
                    // first id, so the Tx rows carry the Rx measure as their first associated
                    // measure; the merge sort and the averaging below read that slot.
                    perfMeasureId = perfMeasureIdList.get(1);
                    // For ids [10, 11], the Tx query measures 11, the list becomes [10, 10], and
                    // the related list is [10].
                    perfMeasureIdList.set(1, perfMeasureIdList.get(0));
                    relatedPerfMeasureIds = perfMeasureIdList.stream().skip(1) //skipping the first element of list
                            .collect(Collectors.toList());
                    LOGGER.info(">Tx is needed. So fetching top N port with avg Tx values");
                    topNByMeasureDataRequest = new TopNByMeasureDataRequest();
                    topNByMeasureDataRequest.numberOfEntitesForTopN(topnLimit)
                            .resourceList(resourceList)
                            .aggregationType(aggrType.ordinal())
                            .measureId(perfMeasureId)
                            .endTime(endDate.getTime() / 1000)
                            .startTime(startDate.getTime() / 1000);
                    topNByMeasureDataRequest.setAssociatedMeasureIdList(relatedPerfMeasureIds);

                    LOGGER.info("> Tx Data Store: http request: {}", topNByMeasureDataRequest);
                    TopNByMeasureDataResponse txTopnResponse = pmDataGetterDao.getTopNPortDataByMeasure(
                            "wsid-12345678", topNByMeasureDataRequest
                    );
                    LOGGER.debug(">Tx Data Store: Response Data: {}", txTopnResponse);

                    List<TopNResponseData> measureDataList = new ArrayList<>();
                    // Now we need to combine both the response and sort them based on row average
                    measureDataList.addAll(rxTopnReqsponse.getTopNList());
                    measureDataList.addAll(txTopnResponse.getTopNList());
                    // Each row is ranked by the average of its own value and the absolute first
                    // associated value, highest first. A row with no associated values counts that
                    // value as zero. For example, value 40 with associated 20 and value 10 with
                    // associated -50 both rank at 30.
                    Collections.sort(measureDataList, new Comparator<TopNResponseData>() {
                        @Override
                        public int compare(TopNResponseData o1, TopNResponseData o2) {
                            Double o1amValue = 0d;
                            if (!CollectionUtils.isEmpty(o1.getAssociatedMeasuresList())
                                    && o1.getAssociatedMeasuresList().size() > 0) {
                                o1amValue = Math.abs(o1.getAssociatedMeasuresList().get(0).getValue());
                            }

                            Double o2amValue = 0d;
                            if (!CollectionUtils.isEmpty(o2.getAssociatedMeasuresList())
                                    && o2.getAssociatedMeasuresList().size() > 0) {
                                o2amValue = Math.abs(o2.getAssociatedMeasuresList().get(0).getValue());
                            }
                            return Double.compare((o2.getValue().doubleValue() + o2amValue) / 2.0,
                                    (o1.getValue().doubleValue() + o1amValue) / 2.0);
                        }
                    });

                    //Remove duplicate ports, keeping the first (highest) entry of each.
                    Map<Integer, TopNResponseData> portIdToTopNResponseDataMap = new LinkedHashMap<>();
                    // Rows whose average is not above zero are dropped. This check uses the signed
                    // first associated value, not the absolute one used for sorting, so value 10
                    // with associated -30 averages -10 and is dropped.
                    Double lowerLimit = 0d;
                    for (TopNResponseData data : measureDataList) {
                        if (
                                ((data.getValue().doubleValue() + (data.getAssociatedMeasuresList().get(0)).getValue()) / 2) > lowerLimit
                        ) {
                            // The list is already sorted highest first, so the first row seen for
                            // a port is its best Rx or Tx entry. The LinkedHashMap keeps that
                            // ranked order.
                            if (!portIdToTopNResponseDataMap.containsKey((data.getResourceId()))) {
                                portIdToTopNResponseDataMap.put(data.getResourceId(), data);
                            }
                        }
                    }
                    measureDataList.clear();
                    measureDataList.addAll(portIdToTopNResponseDataMap.values());
                    LOGGER.debug(">Sorted measure Data List: {}", measureDataList);
                    // This resets the doubled query limit so the merged result holds at most 500
                    // distinct ports. Shrinking it to the list size keeps subList within bounds
                    // when fewer rows remain.
                    topnLimit = 500;
                    if (measureDataList.size() < topnLimit) {    //In case this list is small
                        topnLimit = measureDataList.size();
                    }
                    topnResponse = new TopNByMeasureDataResponse();
                    topnResponse.setTopNList(measureDataList.subList(0, topnLimit));
                }
            }
            // Every path above assigns topnResponse, so it is not null here.
            LOGGER.info("Datastore reponse has items: {}", topnResponse.getTopNList().size());
            if(LOGGER.isDebugEnabled())
                LOGGER.debug("Data Store: Response Data: {}", topnResponse);

            populateTableModel(topnResponse);
            // The CSV uses the widget's selected columns, with no sort columns, and goes to the
            // export location given in the request.
            saveTableModelToCsvFile(request, getTableModel(),
                    request.getTemplateWidgetPreference().getWidgetDataCriteria().getSelectedColumns(),
                    null /*No Sorting colNames */, request.getExportCsvLocation());
            response = buildTableModelReponse();
        } catch (RestClientResponseException rce) {
            // The HTTP response body is logged with the exception, since it usually carries the
            // data store's error detail.
            LOGGER.error("RestClientResponseException occured while summarizing: {}", rce.getResponseBodyAsString(),rce);
        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
        }
        return response;
    }

    /**
     * Appends one row per top-N item to the shared table data, in the same order as the list. Each
     * port is looked up once in the repository. Cells follow the order of the table's column
     * definitions.
     */
    protected void populateTableModel(final TopNByMeasureDataResponse topNResponse) {
        SwitchPortInfoRepository switchPortInfoRepository = ContextProvider.getBean(SwitchPortInfoRepository.class);
        List<TopNResponseData> topnList = topNResponse.getTopNList();
        TargetType targetType = getTargetType();
        List<PerfmonMeasureConstants.PerfMonMeasure> measureList = PerfmonMeasureConstants.PerfMonMeasure
                .getPerfMonMeasuresByTargetType(targetType);

        // Measures are keyed by display name to match column headers. When two measures share a
        // display name, the first one is kept.
        Map<String, PerfmonMeasureConstants.PerfMonMeasure> measureMap = measureList.stream().collect(
                Collectors.toMap(PerfmonMeasureConstants.PerfMonMeasure::getDisplayName, Function.identity(), (x, y) -> x));

        List<ColumnDefinition> columnDefList = tableModel.getColumnDefinitions();
        List<List<Object>> tableData = tableModel.getData();

        topnList.forEach(topNItem -> {
            SwitchPortInfo swPort = switchPortInfoRepository.findManagedSwitchPortById(topNItem.getResourceId());

            List<Object> tableRow = new ArrayList<>();
            for(ColumnDefinition colDef : columnDefList) {
                // A column is resolved by its display name. Names that match a port attribute case
                // take that value, and every other name falls to the measure lookup in default.
                ReportTableColumn tableColumn = ReportTableColumn.getByColumnName(colDef.getDisplayName());

                switch (tableColumn) {
                    case PORT: {
                        String portName = swPort.getName();
                        // A port with no name is shown by its user port number instead.
                        if(StringUtils.isEmpty(portName)){
                            portName = swPort.getUserPortNumber().toString();
                        }
                        tableRow.add(portName);
                        break;
                    }
                    case SWITCH: {
                        tableRow.add(swPort.getSwitchName());
                        break;
                    }
                    case FABRIC: {
                        tableRow.add(swPort.getFabricName());
                        break;
                    }
                    case TYPE: {
                        tableRow.add(swPort.getType());
                        break;
                    }
                    case WWN: {
                        tableRow.add(swPort.getWwn());
                        break;
                    }
                    case SWITCH_IP_ADDRESS: {
                        tableRow.add(swPort.getIpAddress());
                        break;
                    }
                    case MAC: {
                        tableRow.add(swPort.getMacAddress());
                        break;
                    }
                    case FID: {
                        // A virtual fabric id of -1 is shown as "-" instead of the number.
                        if (swPort.getVirtualFabricId() == (short)-1) {
                            tableRow.add("-");
                        } else {
                            tableRow.add(swPort.getVirtualFabricId());
                        }

                        break;
                    }
                    default: {
                        // A column with no matching measure, or a measure with no value, still
                        // gets an empty cell. This keeps every row the same width as the column
                        // list.
                        PerfmonMeasureConstants.PerfMonMeasure measure = measureMap.get(colDef.getDisplayName());
                        String colData = "";
                        if(null != measure) {
                            colData = getMeasureValue(topNItem, measure);
                            colData = colData != null ? colData : "";
                        } else {
                            LOGGER.warn("Missing Measure for Column: {}",colDef.getDisplayName());
                        }
                        tableRow.add(colData);
                        break;
                    }
                }

            };
            tableData.add(tableRow);
        });
    }

    @Override
    protected TargetType getTargetType() {
        // The target type follows the dashboard widget's port type. It decides which measures
        // populateTableModel can match to columns.
        PortType portType = PortType.getPortType(dashboardWidget.getPortType());
        return  WidgetProviderUtil.getTargetType(portType)  ;
    }


}
