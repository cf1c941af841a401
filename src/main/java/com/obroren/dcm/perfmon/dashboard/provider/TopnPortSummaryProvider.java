/*
 * Builds the top-N port performance summary for one dashboard widget. It collects the port, tunnel
 * or circuit IDs in the widget's network scope for the job's user. It then asks the performance
 * data store for the top rows of the widget's measure over the widget's time window, and turns the
 * answer into a TopnPortPerformance. summarize drives the whole path: each data store request is
 * wrapped in a PartialTask, run through a ParallelExecutor, and read back from a shared
 * TopNSummaryProviderJoiner by the measure ID that led it. For measures that need both directions,
 * two mirrored requests are merged, ranked and reduced to one row per port before
 * generateTopnPortPerformance resolves each row to display data and fills its values by measure
 * type.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.common.util.StringUtil;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.TopnPortPerformance;
import com.obroren.dcm.dashboard.common.model.TopnPortPerformanceAdditionalMeasureData;
import com.obroren.dcm.dashboard.common.model.TopnPortPerformanceSummaryData;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.dashboard.shared.util.DashboardUtils;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnCircuitInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.framework.concurrent.common.ParallelExecutor;
import com.obroren.dcm.framework.concurrent.common.PartialTask;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfDashboardMeasureConstants;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.PerfmonDisplayNameUtil;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;
import com.obroren.swagger.model.pm.TopNAssociatedMeasureData;
import com.obroren.swagger.model.pm.TopNByMeasureDataRequest;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;
import com.obroren.swagger.model.pm.TopNResponseData;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestClientResponseException;

/**
 * Depends on state held by AbstractSummaryProvider: dashboardWidget (title and port type),
 * widgetPreference (read by getMeasure) and summaryJobKey (user and web socket IDs). All of them
 * are dereferenced without null checks, so they must be set before summarize runs. The measure,
 * port type and target type are re-derived from that state on each call rather than cached.
 */
public class TopnPortSummaryProvider extends AbstractSummaryProvider {
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(TopnPortSummaryProvider.class);

    /**
     * Produces the summary for the given preference. An empty scope and any exception caught below
     * both yield the basic response with dataRetrieved set to false, so the widget gets an empty
     * result instead of an error.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Serializable summarize(WidgetPreference widgetPref) {
        // Start of the elapsed-time log at the end of the method. The early return for an empty
        // scope happens inside the try, so it skips both the summary log and the timing log.
        long start = System.currentTimeMillis();
        Serializable summary = null;
        // One joiner collects the responses of every task submitted below. Its result map is later
        // read by the measure ID each request was built with.
        TopNSummaryProviderJoiner joiner = new TopNSummaryProviderJoiner();
        List<PartialTask> taskList = new ArrayList<PartialTask>();
        try {
            NetworkScopeService networkScopeService = ContextProvider
                    .getBean(NetworkScopeService.class);
            LOGGER.info(">summarize: Summarizing for widget: {}", dashboardWidget.getTitle());
            LOGGER.info(">summarize: Widget Prefs: {}", widgetPref);
            PmDashboardWidget pmWidget = DashboardDbUtil
                    .findPmWidgetById(widgetPref.getWidgetId());
            Integer userId = summaryJobKey.getUserId();
            NetworkScope nsScope = widgetPref.getNetworkScope();
            // A missing scope is logged and replaced by a fresh NetworkScope so processing
            // continues. If the key cannot be built from that object, the exception falls to the
            // generic catch and the basic response is returned.
            if (nsScope == null) {
                LOGGER.error("NetworkScope is Empty/Null");
                nsScope = new NetworkScope();
            }
            NetworkScopeKey nsKey =
                    new NetworkScopeKey(nsScope.getId(), nsScope.getScopeType().getId());
            Set<Integer> portIdSet = new HashSet<>();
            PortType portType = getPortType();
            // Picks where the IDs come from. Tunnel and circuit widgets take extension config IDs
            // straight from the scope service. Every other port type runs a PortTypeCriteria
            // query, and WidgetProviderUtil flattens the grouped result into a set that replaces
            // the empty one created above.
            switch (portType) {
                case FCIP_TUNNEL:
                    List<Integer> tunnelIdList =
                            networkScopeService.getExtnTunnelConfigIds(userId, nsKey);
                    portIdSet.addAll(tunnelIdList);
                    break;

                case FCIP_CIRCUIT:

                    List<Integer> circuitIdList =
                            networkScopeService.getExtnCircuitConfigIds(userId, nsKey);
                    portIdSet.addAll(circuitIdList);
                    break;
                default:
                    PortTypeCriteria portTypeCriteria = new PortTypeCriteria(portType);
                    LOGGER.info("portTypeCriteria: {}", portTypeCriteria);
                    LOGGER.info("NetworkScope:  {}", nsKey);
                    Map<PortType, Collection<PortTypeContainer>> portMap = null;
                    portMap = networkScopeService.getPorts(userId, nsKey, portTypeCriteria);
                    portIdSet = WidgetProviderUtil.getPortIdSet(portMap);
                    // The per-type dump runs only at debug level and is skipped when the scope
                    // service returned a null map.
                    if (LOGGER.isDebugEnabled() && portMap != null) {
                        portMap.entrySet().forEach(entry -> {
                            LOGGER.debug("Port Type: {}", entry.getKey());
                            entry.getValue().stream().forEach(value -> LOGGER.debug("{}", value));
                        });
                    }
                    break;
            }

            LOGGER.debug("Port Id List {}", portIdSet);
            // With no IDs there is nothing to query, so the data store is never contacted.
            if (portIdSet.isEmpty()) {
                LOGGER.warn("No ports are found in network scope. "
                        + "Hence summary computation is not performed.");
                summary = makeBasicResponse(widgetPref, false);
                return summary;
            }

            TimeScope timeScope = widgetPref.getTimeScope();
            TimeScopeDateRange dateRange = null;
            // A scope type of 0 is resolved through DashboardUtils.resolveRelativeTime, and 1 uses
            // the date range stored on the scope. Any other value leaves dateRange null, the next
            // line throws, and the generic catch returns the basic response.
            if (timeScope.getTimeScopeType().intValue() == 0) {
                dateRange = DashboardUtils.resolveRelativeTime(timeScope);
            } else if (timeScope.getTimeScopeType().intValue() == 1) {
                dateRange = timeScope.getDateRange();
            }
            Date endDate = new Date(dateRange.getEndDate().longValue());
            Date startDate = new Date(dateRange.getStartDate().longValue());
            // All IDs go into one ResourceList whose resource type is derived from the port type.
            // The same list object is shared by every request built below.
            List<ResourceListItems> resourceListItems =
                    WidgetProviderUtil.getResourceListItems(portIdSet);
            ResourceType resourceType = WidgetProviderUtil.getResourceType(portType);
            ResourceList resourceList = new ResourceList();
            resourceList = resourceList.resourceType(resourceType).items(resourceListItems);
            List<Integer> relatedPerfMeasureIds = new ArrayList<Integer>();
            MeasureType measureType = getMeasure();
            LOGGER.info(">summarize: Measure Type: {} for measure ID: {}", measureType,
                    measureType.getType());
            // Index 0 of this list is always the primary measure of the first request. For Rx/Tx
            // measures, index 1 is the measure of the mirrored second request.
            List<Integer> perfMeasureIdList = getPerfMeasureIds();
            LOGGER.info(">summarize: Measure Type: {} and it's Perf Measure Ids: {}", measureType,
                    perfMeasureIdList);
            // Error measures are summed over the window and all others averaged. The request
            // carries the enum ordinal, so the order of the constants in AggregationTypeEnum is
            // part of what the data store receives.
            WidgetPreference.AggregationTypeEnum aggrType = WidgetPreference.AggregationTypeEnum.AVG;
            if (measureType.isError()) {
                aggrType = WidgetPreference.AggregationTypeEnum.SUM;
            }
            // Combines the user's preference with the widget's own top/bottom count through the
            // inherited getTopNLimit. For Rx/Tx measures it is doubled below before any request is
            // built.
            Integer topnLimit =
                    getTopNLimit(widgetPref.getTopNlimit(), pmWidget.getTopOrBottomN());
            Integer perfMeasureId = null;
            // There are three cases. FCIP or error measures without Rx/Tx pairing ask
            // PerfmonMeasureConstants for their related measure IDs. Rx/Tx measures send the
            // second ID as the associated measure and double the limit, so a limit of 10 asks each
            // request for 20 rows. Any other measure sends no associated IDs.
            if ((measureType.isFcip() || measureType.isError())
                    && !PerfmonSharedUtil.isRxTxNeeded(measureType)) {
                perfMeasureId = perfMeasureIdList.get(0);
                List<Integer> assMeasures = PerfmonMeasureConstants.getRelatedMeasureIds(perfMeasureId);
                relatedPerfMeasureIds.addAll(assMeasures);
            } else {
                perfMeasureId = perfMeasureIdList.get(0);
                if (PerfmonSharedUtil.isRxTxNeeded(measureType)) {
                    relatedPerfMeasureIds.add(perfMeasureIdList.get(1));
                    topnLimit = topnLimit * 2;
                }
            }
            TopNByMeasureDataRequest topNByMeasureDataRequest = new TopNByMeasureDataRequest();
            // Millisecond epoch times become whole seconds by integer division; for example, 90500
            // ms becomes 90.
            topNByMeasureDataRequest.numberOfEntitesForTopN(topnLimit).resourceList(resourceList)
                    .aggregationType(aggrType.ordinal()).measureId(perfMeasureId)
                    .endTime(endDate.getTime() / 1000).startTime(startDate.getTime() / 1000);
            topNByMeasureDataRequest.setAssociatedMeasureIdList(relatedPerfMeasureIds);
            LOGGER.info("Data Store: http request: {}", topNByMeasureDataRequest);
            // The task pairs the job's web socket ID with the request. Nothing is sent until the
            // executor runs it below.
            TopNSummaryProviderTask task =
                    new TopNSummaryProviderTask(summaryJobKey.getWebSocketId(),
                            topNByMeasureDataRequest);
            taskList.add(task);
            // Single-direction measures run the one task already in taskList. Rx/Tx measures add a
            // mirrored second task and run both together.
            if (!PerfmonSharedUtil.isRxTxNeeded(measureType)) {
                ParallelExecutor executor = new ParallelExecutor(taskList, joiner);
                executor.executeTasks();
                Map<Integer, TopNByMeasureDataResponse> response =
                        joiner.getResult();
                // The response is looked up under the first measure ID, the one the single request
                // was built with.
                TopNByMeasureDataResponse topnResponse = response.get(perfMeasureIdList.get(0));
                List<TopNResponseData> measureDataList = topnResponse.getTopNList();
                // Rows with a zero or negative value are dropped, and the rest are ordered by
                // value, highest first. The list is not trimmed further here; its length is
                // whatever the data store returned for topnLimit.
                measureDataList = measureDataList.stream()
                        .filter(data -> data.getValue().doubleValue() > 0)
                        .sorted(Comparator.comparing(TopNResponseData::getValue).reversed())
                        .collect(Collectors.toList());
                topnResponse.setTopNList(measureDataList);
                summary = generateTopnPortPerformance(widgetPref, topnResponse, pmWidget);
            } else {
                LOGGER.info(">Tx is needed. So fetching top N port with avg/max Tx values");
                // The second request swaps roles. The second measure ID leads and the first
                // becomes its associated measure, with the same doubled limit, resources,
                // aggregation and window.
                perfMeasureId = perfMeasureIdList.get(1);
                relatedPerfMeasureIds = new ArrayList<Integer>();
                relatedPerfMeasureIds.add(perfMeasureIdList.get(0));
                // A fresh list and request object are built instead of mutating the first ones,
                // because the first request and its list are already held by the task added to
                // taskList.
                topNByMeasureDataRequest = new TopNByMeasureDataRequest();
                topNByMeasureDataRequest.numberOfEntitesForTopN(topnLimit)
                        .resourceList(resourceList).aggregationType(aggrType.ordinal())
                        .measureId(perfMeasureId).endTime(endDate.getTime() / 1000)
                        .startTime(startDate.getTime() / 1000);
                topNByMeasureDataRequest.setAssociatedMeasureIdList(relatedPerfMeasureIds);
                LOGGER.debug("> Tx Data Store: http request: {}", topNByMeasureDataRequest);
                TopNSummaryProviderTask task_tx =
                        new TopNSummaryProviderTask(summaryJobKey.getWebSocketId(),
                                topNByMeasureDataRequest);
                taskList.add(task_tx);
                // taskList now holds both tasks, so the two requests run through one executor and
                // both responses land in the same joiner.
                ParallelExecutor executor = new ParallelExecutor(taskList, joiner);
                executor.executeTasks();
                Map<Integer, TopNByMeasureDataResponse> response =
                        joiner.getResult();
                // Each response is read by the measure ID that led it. Their rows are merged
                // before ranking, so a port can appear twice, once led by each direction.
                TopNByMeasureDataResponse rxTopnResponse = response.get(perfMeasureIdList.get(0));
                TopNByMeasureDataResponse txTopnResponse = response.get(perfMeasureIdList.get(1));
                List<TopNResponseData> measureDataList = new ArrayList<TopNResponseData>();
                measureDataList.addAll(rxTopnResponse.getTopNList());
                measureDataList.addAll(txTopnResponse.getTopNList());
                // Order by the average of the measure and its associated (opposite direction) value, highest first
                Collections.sort(measureDataList, new Comparator<TopNResponseData>() {

                    @Override
                    public int compare(TopNResponseData o1, TopNResponseData o2) {
                        // A missing or empty associated list counts as 0 for that row, and the
                        // associated value is taken as an absolute value. For example, o1 with
                        // value 40 and associated 20 averages 30, and o2 with 10 and 60 averages
                        // 35, so o2 sorts first. The arguments to Double.compare are swapped to
                        // give descending order.
                        Double o1amValue = 0.0;
                        if (!CollectionUtils.isEmpty(o1.getAssociatedMeasuresList())
                                && o1.getAssociatedMeasuresList().size() > 0) {
                            o1amValue = Math.abs(
                                    o1.getAssociatedMeasuresList().get(0).getValue().doubleValue());
                        }

                        Double o2amValue = 0.0;
                        if (!CollectionUtils.isEmpty(o2.getAssociatedMeasuresList())
                                && o2.getAssociatedMeasuresList().size() > 0) {
                            o2amValue = Math.abs(
                                    o2.getAssociatedMeasuresList().get(0).getValue().doubleValue());
                        }
                        return Double.compare(
                                (o2.getValue().doubleValue() + o2amValue.doubleValue()) / 2.0d,
                                (o1.getValue().doubleValue() + o1amValue.doubleValue()) / 2.0d);

                    }
                });
                // Keep only the first (highest) entry per port whose average is positive
                Map<Integer, TopNResponseData> portIdToTopNResponseDataMap = new LinkedHashMap<>();
                // A row passes only when its average is strictly above this limit of zero.
                Double lowerLimit = 0.0;
                // This check reads the first associated value directly, so every merged row must
                // carry at least one associated measure; an empty list throws into the generic
                // catch. Collections.sort is stable, so when both rows of a port tie on average,
                // the row from the first response, added first, is the one kept.
                for (TopNResponseData data : measureDataList) {
                    if ((data.getValue().doubleValue()
                            + data.getAssociatedMeasuresList().get(0).getValue()) / 2.0 > lowerLimit
                            && !portIdToTopNResponseDataMap
                                    .containsKey(data.getResourceId())) {
                        portIdToTopNResponseDataMap.put(data.getResourceId(), data);
                    }
                }
                // The same list object is refilled with the unique rows in ranked order.
                measureDataList.clear();
                measureDataList.addAll(portIdToTopNResponseDataMap.values());
                LOGGER.debug(">Sorted measure Data List: {}", measureDataList);
                // The trim limit is recomputed from the preference with 10 in place of the
                // widget's top/bottom count, so the doubled request limit does not carry over. It
                // is then capped at the list size so subList stays in range; for example, 7 unique
                // ports with a limit of 10 gives subList(0, 7).
                topnLimit = getTopNLimit(widgetPref.getTopNlimit(), 10);
                if (measureDataList.size() < topnLimit.intValue()) {
                    topnLimit = measureDataList.size();
                }
                // Only the trimmed list is set on a new response object. No other field of the two
                // data store responses reaches the summary.
                TopNByMeasureDataResponse topNResposeNew = new TopNByMeasureDataResponse();
                topNResposeNew.setTopNList(measureDataList.subList(0, topnLimit.intValue()));
                LOGGER.info("> Final Top N {} measure Data Items: {}", topnLimit, topNResposeNew);
                summary = generateTopnPortPerformance(widgetPref, topNResposeNew, pmWidget);
            }
        } catch (RestClientResponseException rce) {
            LOGGER.error("RestClientResponseException occured while summarizing.",
                    rce.getResponseBodyAsString(), rce);
            summary = makeBasicResponse(widgetPref, false);
        } catch (Exception e) {
            LOGGER.error("Exception occured while summarizing.", e);
            summary = makeBasicResponse(widgetPref, false);
        }
        LOGGER.debug("Summary Data ==> {} ", summary);
        long end = System.currentTimeMillis();

        LOGGER.info("Time to summarize top N " + (end - start) + "ms");
        return summary;
    }

    /**
     * Maps the widget's measure and the port's target type to the ordered list of data store
     * measure IDs. Each call re-reads the widget through getMeasure, so summarize,
     * makeBasicResponse and generateTopnPortPerformance each trigger their own lookup.
     */
    protected List<Integer> getPerfMeasureIds() {
        MeasureType measureType = getMeasure();
        LOGGER.info(">summarize: Measure Type: {} for measure ID: {}", measureType,
                measureType.getType());
        return PerfDashboardMeasureConstants
                .getMeasureIds(MeasureType.getMeasureType(measureType.getType()), getTargetType());
    }

    /**
     * Looks the widget up again on every call, using the inherited widgetPreference rather than
     * any argument. If the lookup or the conversion throws, the error is logged and NONE is
     * returned, so callers never see the exception.
     */
    protected MeasureType getMeasure() {
        MeasureType measure = MeasureType.NONE;
        try {
            PmDashboardWidget pmWidget =
                    DashboardDbUtil.findPmWidgetById(widgetPreference.getWidgetId());
            measure = MeasureType.getMeasureType(pmWidget.getMeasureType());
        } catch (Exception e) {
            LOGGER.error("Exception occured while fetching pm widget!: {}", e.getMessage());
        }
        return measure;
    }

    /**
     * Converted from the dashboard widget's stored port type on each call. summarize switches on
     * the result to choose where port IDs come from.
     */
    protected PortType getPortType() {
        return PortType.getPortType(dashboardWidget.getPortType());
    }

    /**
     * Builds the fields shared by every result: measure IDs, widget and instance IDs, refresh time
     * and the preference. Success paths pass true and then add summary items; the empty-scope and
     * failure paths pass false and return it unchanged.
     */
    private TopnPortPerformance makeBasicResponse(WidgetPreference widgetPref,
            boolean dataRetrieved) {
        TopnPortPerformance topnPortPerf = new TopnPortPerformance();
        topnPortPerf.setPerfMeasureIds(getPerfMeasureIds());
        topnPortPerf.setWidgetId(widgetPref.getWidgetId());
        topnPortPerf.setInstanceId(widgetPref.getInstanceId());
        topnPortPerf.setRefreshedTime(System.currentTimeMillis());
        topnPortPerf.setDataRetrieved(dataRetrieved);
        topnPortPerf.setWidgetPreference(widgetPref);
        return topnPortPerf;
    }

    /**
     * Turns each data store row into one summary item in list order, so the ranking built in
     * summarize is preserved. The unit comes from the first perf measure ID and is applied to
     * every row, including rows led by the second measure.
     */
    private TopnPortPerformance generateTopnPortPerformance(WidgetPreference widgetPref,
            TopNByMeasureDataResponse topNResponse, PmDashboardWidget pmWidget) {
        TopnPortPerformance topnPortPerf = makeBasicResponse(widgetPref, true);
        MeasureType measureType = getMeasure();
        TargetType targetType = getTargetType();
        PerfmonMeasureConstants.PerfMonMeasure perfMeasure = PerfmonMeasureConstants.PerfMonMeasure
                .getPerfMonMeasure(topnPortPerf.getPerfMeasureIds().get(0));
        List<TopNResponseData> topnList = topNResponse.getTopNList();
        Integer widgetId = widgetPref.getWidgetId();

        // Each row is first resolved to display identity by target type, then given values by
        // measure type.
        topnList.forEach(topNItem -> {
            TopnPortPerformanceSummaryData portPerfData =
                    new TopnPortPerformanceSummaryData();
            // FC, TE and GE ports share the switch port lookup. For an unknown target type the
            // error is logged, and the item keeps only the fields set after this switch.
            switch (targetType) {
                case FC_PORT:
                case TE_PORT:
                case GE_PORT:
                    portPerfData = getSwitchPortSummaryData(topNItem,
                            ContextProvider.getBean(SwitchPortInfoRepository.class));
                    break;
                case FCIP_TUNNEL:
                    portPerfData = getFcipTunnelSummaryData(topNItem,
                            ContextProvider.getBean(ExtnTunnelInfoRepository.class));
                    break;
                case FCIP_CIRCUIT:
                    portPerfData = getFcipCircuitSummaryData(topNItem,
                            ContextProvider.getBean(ExtnCircuitInfoRepository.class));
                    break;
                default:
                    LOGGER.error("Unknown Target Type: {}", targetType.name());
                    break;
            }
            portPerfData.setTargetType(targetType.name());

            portPerfData.setUnit(perfMeasure.getMeasureUnit().getUnit());
            // Traffic and utilization rows fill both directions. The row's own value and its max
            // go to the side its measure ID belongs to, and the first associated value fills the
            // other side without a max. For example, a Tx-led row with value 50 and associated 30
            // gives tx 50, tx max from the row, and rx 30.
            switch (measureType) {
                case PORT_TRAFFIC:
                case CIRCUIT_FC_TRAFFIC:
                case CIRCUIT_IPEX_TRAFFIC:
                case PORT_PERCENT_UTILIZATION:
                case CIRCUIT_FC_UTILIZATION:
                case CIRCUIT_IPEX_UTILIZATION:
                    if (PerfmonMeasureConstants.isRxMeasure(topNItem.getMeasureId())) {
                        portPerfData.setRxValue(WidgetProviderUtil.formatValue(topNItem.getValue()));
                        portPerfData.setRxMaxValue(
                                WidgetProviderUtil.formatValue(topNItem.getMaxValue()));
                        if (!topNItem.getAssociatedMeasuresList().isEmpty()) {
                            TopNAssociatedMeasureData aData =
                                    topNItem.getAssociatedMeasuresList().get(0);
                            portPerfData.setTxValue(WidgetProviderUtil.formatValue(aData.getValue()));
                        }
                    } else {
                        portPerfData.setTxValue(WidgetProviderUtil.formatValue(topNItem.getValue()));
                        portPerfData.setTxMaxValue(
                                WidgetProviderUtil.formatValue(topNItem.getMaxValue()));
                        if (!topNItem.getAssociatedMeasuresList().isEmpty()) {
                            TopNAssociatedMeasureData aData =
                                    topNItem.getAssociatedMeasuresList().get(0);
                            portPerfData.setRxValue(WidgetProviderUtil.formatValue(aData.getValue()));
                        }
                    }
                    // Cases that fill both directions set direction -1, and every single-value
                    // case below sets 0.
                    portPerfData.setDirection(-1);
                    break;
                // The main value is stored as returned, unlike the formatted Rx/Tx values. Each
                // recognized associated measure becomes an additional data item labelled by its
                // MeasureType, and unrecognized IDs are logged and skipped.
                case CRC_ERRORS:
                    portPerfData.setValue(topNItem.getValue());
                    portPerfData.setDirection(0);
                    for (TopNAssociatedMeasureData aData : topNItem
                            .getAssociatedMeasuresList()) {
                        switch (aData.getMeasureId()) {
                            case PerfmonMeasureConstants.FC_LINK_FAILURES_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.LINK_FAILURES,
                                                aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_LINK_FAILURES_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_INVALID_TRANSMISSIONS_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.INVALID_TRANS, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_INVALID_TRANSMISSIONS_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_SEG_PROTOCOL_ERROR_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.SEQUENCE_ERRORS, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_SEG_PROTOCOL_ERROR_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_C3_DISCRD_TX_TO_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.C3_DISCARDS_TX_TO, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_C3_DISCRD_TX_TO_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_PCS_ERROR_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.PCS_BLOCK_ERRORS, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_PCS_ERROR_MEASURE_ID})));
                                break;
                            default:
                                LOGGER.error("Invalid associated meausre: {} for measure Id: {}",
                                        aData.getMeasureId(), topNItem.getMeasureId());
                                break;
                        }
                    }
                    break;
                // Same direction split as traffic, but link resets carry no max values.
                case LINK_RESETS:
                    if (PerfmonMeasureConstants.isRxMeasure(topNItem.getMeasureId())) {
                        portPerfData.setRxValue(WidgetProviderUtil.formatValue(topNItem.getValue()));
                        if (!topNItem.getAssociatedMeasuresList().isEmpty()) {
                            TopNAssociatedMeasureData aData =
                                    topNItem.getAssociatedMeasuresList().get(0);
                            portPerfData.setTxValue(WidgetProviderUtil.formatValue(aData.getValue()));
                        }
                    } else {
                        portPerfData.setTxValue(WidgetProviderUtil.formatValue(topNItem.getValue()));
                        if (!topNItem.getAssociatedMeasuresList().isEmpty()) {
                            TopNAssociatedMeasureData aData =
                                    topNItem.getAssociatedMeasuresList().get(0);
                            portPerfData.setRxValue(WidgetProviderUtil.formatValue(aData.getValue()));
                        }
                    }
                    portPerfData.setDirection(-1);
                    break;
                // Same pattern as CRC errors, but with link failures, CRC errors and invalid
                // transmissions as the recognized associated measures.
                case SYNC_LOSSES:
                    portPerfData.setValue(topNItem.getValue());
                    portPerfData.setDirection(0);
                    for (TopNAssociatedMeasureData aData : topNItem
                            .getAssociatedMeasuresList()) {
                        switch (aData.getMeasureId()) {
                            case PerfmonMeasureConstants.FC_LINK_FAILURES_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.LINK_FAILURES,
                                                aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_LINK_FAILURES_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_CRC_ERROR_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.CRC_ERRORS,
                                                aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_CRC_ERROR_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_INVALID_TRANSMISSIONS_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.INVALID_TRANS,
                                                aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_INVALID_TRANSMISSIONS_MEASURE_ID})));
                                break;
                            default:
                                LOGGER.error("Invalid associated meausre: {} for measure Id: {}",
                                        aData.getMeasureId(), topNItem.getMeasureId());
                                break;
                        }
                    }
                    break;
                // These counters carry only the main value; any associated data on the row is
                // ignored.
                case LINK_FAILURES:
                case BB_CREDIT:
                case INVALID_TRANS:
                case INVALID_ORDERED:
                case SIGNAL_LOSSES:
                case ENCODE_ERROR_OUT:
                case TOO_LONG_ERRORS:
                case ENCODE_ERROR_IN:
                case CRC_ERROR_WITH_BAD_EOF:
                case FRAMES_WITH_BAD_EOF:
                    portPerfData.setValue(topNItem.getValue());
                    portPerfData.setDirection(0);
                    break;
                // The discard total lists its Rx and Tx timeout discards as additional items.
                case C3_DISCARDS:
                    portPerfData.setValue(topNItem.getValue());
                    portPerfData.setDirection(0);
                    for (TopNAssociatedMeasureData aData : topNItem
                            .getAssociatedMeasuresList()) {
                        switch (aData.getMeasureId()) {
                            case PerfmonMeasureConstants.FC_C3_DISCRD_RX_TO_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.C3_DISCARDS_RX_TO,
                                                aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_C3_DISCRD_RX_TO_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_C3_DISCRD_TX_TO_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.C3_DISCARDS_TX_TO,
                                                aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_C3_DISCRD_TX_TO_MEASURE_ID})));
                                break;
                            default:
                                LOGGER.error("Invalid associated meausre: {} for measure Id: {}",
                                        aData.getMeasureId(), topNItem.getMeasureId());
                                break;
                        }
                    }
                    break;
                // Each timeout discard measure lists the overall discard total as its only
                // recognized associated measure.
                case C3_DISCARDS_RX_TO:
                case C3_DISCARDS_TX_TO:
                    portPerfData.setValue(topNItem.getValue());
                    portPerfData.setDirection(0);
                    for (TopNAssociatedMeasureData aData : topNItem
                            .getAssociatedMeasuresList()) {
                        switch (aData.getMeasureId()) {
                            case PerfmonMeasureConstants.FC_C3_DISCRD_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.C3_DISCARDS, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_C3_DISCRD_MEASURE_ID})));
                                break;
                            default:
                                LOGGER.error("Invalid associated meausre: {} for measure Id: {}",
                                        aData.getMeasureId(), topNItem.getMeasureId());
                                break;
                        }
                    }
                    break;
                // PCS block errors recognize the same associated measures as sync losses.
                case PCS_BLOCK_ERRORS:
                    portPerfData.setValue(topNItem.getValue());
                    portPerfData.setDirection(0);
                    for (TopNAssociatedMeasureData aData : topNItem
                            .getAssociatedMeasuresList()) {
                        switch (aData.getMeasureId()) {
                            case PerfmonMeasureConstants.FC_LINK_FAILURES_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.LINK_FAILURES, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_LINK_FAILURES_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_CRC_ERROR_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.CRC_ERRORS, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_CRC_ERROR_MEASURE_ID})));
                                break;
                            case PerfmonMeasureConstants.FC_INVALID_TRANSMISSIONS_MEASURE_ID:
                                portPerfData
                                        .addAdditionalMeasureDataItem(createAdditionalMeasureData(
                                                MeasureType.INVALID_TRANS, aData.getValue(),
                                                Arrays.asList(new Integer[] {PerfmonMeasureConstants.FC_INVALID_TRANSMISSIONS_MEASURE_ID})));
                                break;
                            default:
                                LOGGER.error("Invalid associated meausre: {} for measure Id: {}",
                                        aData.getMeasureId(), topNItem.getMeasureId());
                                break;
                        }
                    }
                    break;
                // Tunnel and circuit measures carry a single value with no additional items.
                case COMPRESSION_RATIO:
                case REAL_TIME_COMPRESSION_RATIO:
                case LATENCY:
                case DROPPED_PACKETS:
                case LINK_RETRANSMITS:
                case TIMEOUT_RETRANSMITS:
                case FAST_RETRANSMITS:
                case DUP_ACK_RECEIVED:
                case WINDOW_SIZE_RTT:
                case TCP_OUT_OF_ORDER_SEGMENTS:
                case SLOWSTART_STATUS:
                case UNCOMPRESSED_BYTES:
                case CIRCUIT_JITTER:
                case CIRCUIT_RTT:
                case OUT_OF_ORDER:
                case DUPLICATE_ACK:
                case SLOW_START:
                    portPerfData.setValue(topNItem.getValue());
                    portPerfData.setDirection(0);
                    break;

                // An unlisted measure type is logged, and the item is still added, with identity,
                // target type and unit but no value.
                default:
                    LOGGER.warn("Unsupported widgetId: {} and measure Type: {}", widgetId,
                            measureType);
                    break;
            }
            // One item is added per row, including rows whose FCIP lookup failed. The item count
            // therefore matches the row count unless a switch port lookup throws.
            topnPortPerf.addSummaryDataItem(portPerfData);

        });
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Summary Data: {}", topnList.toString());
        }

        return topnPortPerf;
    }

    /**
     * Finds the circuit whose source or destination ID equals the row's resource ID. If it matches
     * the source ID, the source end supplies the port and switch IDs; otherwise the destination
     * end does. Any failure is logged, and the partly filled item is returned instead of failing
     * the whole widget.
     */
    private TopnPortPerformanceSummaryData getFcipCircuitSummaryData(TopNResponseData topNItem,
            ExtnCircuitInfoRepository circuitInfoRepository) {
        TopnPortPerformanceSummaryData portPerfData =
                new TopnPortPerformanceSummaryData();
        try {
            ExtnCircuitInfo circuit =
                    circuitInfoRepository.findBySrcOrDestCircuitId(topNItem.getResourceId());
            String displayName = PerfmonDisplayNameUtil.getCircuitDisplayName(circuit,
                    topNItem.getResourceId());
            portPerfData.setPortIdentifier(displayName);
            portPerfData.setCircuitId(circuit.getCircuitId());
            portPerfData.setTunnelId(circuit.getTunnelId());
            if (circuit.getSrcCircuitId().equals(topNItem.getResourceId())) {
                portPerfData.setPortId(circuit.getSrcCircuitId());
                portPerfData.setSwitchId(circuit.getSrcSwitchId());
            } else {
                portPerfData.setPortId(circuit.getDstCircuitId());
                portPerfData.setSwitchId(circuit.getDstSwitchId());
            }
            // The switch GUID is left empty for circuits.
            portPerfData.setSwitchGuid(null);
        } catch (Exception e) {
            LOGGER.error("Exception occured while retrieving tunnel info for item: {}"
                    + " and Exception is ", topNItem, e.getStackTrace());
        }
        return portPerfData;
    }

    /**
     * The tunnel's own name is preferred, and PerfmonDisplayNameUtil builds one when it is empty.
     * The end whose tunnel ID matches the row supplies the port ID, switch ID and switch GUID.
     * Errors are logged and the partly filled item is returned.
     */
    private TopnPortPerformanceSummaryData getFcipTunnelSummaryData(TopNResponseData topNItem,
            ExtnTunnelInfoRepository tunnelInfoRepository) {

        TopnPortPerformanceSummaryData portPerfData =
                new TopnPortPerformanceSummaryData();
        try {
            ExtnTunnelInfo tunnel =
                    tunnelInfoRepository.findBySrcOrDestTunnelId(topNItem.getResourceId());
            String displayName = tunnel.getName();
            if (StringUtil.isStringEmpty(displayName)) {
                displayName = PerfmonDisplayNameUtil.getTunnelDisplayName(tunnel,
                        topNItem.getResourceId());
            }
            portPerfData.setPortIdentifier(displayName);
            portPerfData.setTunnelId(tunnel.getId());
            if (topNItem.getResourceId().equals(tunnel.getSrcTunnelId())) {
                portPerfData.setPortId(tunnel.getSrcTunnelId());
                portPerfData.setSwitchId(tunnel.getSrcSwitchId());
                portPerfData.setSwitchGuid(tunnel.getSrcSwitchGuid().toString());
            } else {
                portPerfData.setPortId(tunnel.getDstTunnelId());
                portPerfData.setSwitchId(tunnel.getDstSwitchId());
                portPerfData.setSwitchGuid(tunnel.getDstSwitchGuid().toString());
            }
            portPerfData.setFabricGuid(null);
        } catch (Exception e) {
            LOGGER.error("Exception occured while retrieving tunnel info for item: {}", topNItem,
                    e);
        }
        return portPerfData;
    }

    /**
     * The port name falls back to the user port number when it is empty. Unlike the FCIP lookups,
     * this method has no local catch: a missing port or a null GUID throws out of the forEach, and
     * the catch in summarize replaces the whole summary with the basic response.
     */
    private TopnPortPerformanceSummaryData getSwitchPortSummaryData(TopNResponseData topNItem,
            SwitchPortInfoRepository spiRepo) {

        TopnPortPerformanceSummaryData portPerfData =
                new TopnPortPerformanceSummaryData();
        SwitchPortInfo swPort = spiRepo.findManagedSwitchPortById(topNItem.getResourceId());

        String portName = swPort.getName();
        if (StringUtils.isEmpty(portName)) {
            portName = swPort.getUserPortNumber().toString();
        }
        portPerfData.setPortIdentifier(portName);
        portPerfData.setPortId(topNItem.getResourceId());
        portPerfData.setPortGuid(swPort.getGuid().toString());
        portPerfData.setSwitchId(swPort.getVirtualSwitchId());
        portPerfData.setSwitchGuid(swPort.getSwitchGuid().toString());
        portPerfData.setFabricGuid(swPort.getFabricGuid().toString());
        return portPerfData;
    }

    /**
     * Returns a random value in [1, 90), or [1, 20) for error measures, rounded to at most three
     * decimals through DecimalFormat. For example, nextDouble 0.5 in the non-error case gives 1 +
     * 0.5 * 89 = 45.5. A new Random is created on each call.
     */
    private Double generateDoubleValue(boolean isError) {
        double rightLimit = 90F;
        if (isError) {
            rightLimit = 20F;
        }
        DecimalFormat dFormat = new DecimalFormat(".###");
        return Double.valueOf(dFormat.format(1F + new Random().nextDouble() * (rightLimit - 1F)));
    }

    /**
     * Matches only when the measure's column name contains "Rx" in exactly that case, so "rx" or
     * "RX" does not match.
     */
    private boolean isRxMeasure(PerfmonMeasureConstants.PerfMonMeasure perfMeasure) {
        boolean matched = false;
        if (perfMeasure.getCoulmnName().indexOf("Rx") != -1) {
            matched = true;
        }
        return matched;
    }

    /**
     * Derived from the widget's port type through WidgetProviderUtil. It selects both the measure
     * ID list and the repository used for each row.
     */
    protected TargetType getTargetType() {
        PortType portType = PortType.getPortType(dashboardWidget.getPortType());
        return WidgetProviderUtil.getTargetType(portType);
    }

    /**
     * Each additional item carries the measure's name and type ID, the value formatted the same
     * way as the Rx/Tx values, and the single data store measure ID it came from.
     */
    private TopnPortPerformanceAdditionalMeasureData createAdditionalMeasureData(
            MeasureType measureType, double value,
            List<Integer> perfMeasureIds) {
        TopnPortPerformanceAdditionalMeasureData additionalData =
                new TopnPortPerformanceAdditionalMeasureData();
        additionalData.setMeasureName(measureType.getName());
        additionalData.setMeasureId(measureType.getType());
        additionalData.setValue(WidgetProviderUtil.formatValue(value));
        additionalData.setPerfMeasureIds(perfMeasureIds);
        return additionalData;

    }

}
