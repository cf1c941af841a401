/*
 * Produces a performance distribution for a dashboard widget. It gathers the ids of the tunnels,
 * circuits or ports in the widget's network scope, resolves the time range and measure, and asks
 * the performance data store to bucket those resources by the measure's value. Port type, measure
 * and target type come from overridable hooks that read the inherited widgetPreference field, so
 * subclasses can change what is counted. An empty scope or any exception produces a basic
 * PerformanceDistributionData flagged as not retrieved. A successful call adds the returned range
 * buckets and flags the result as retrieved.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.dashboard.common.model.PerformanceDistributionData;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfDashboardMeasureConstants;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.DistributionByMeasureDataRequest;
import com.obroren.swagger.model.pm.DistributionByMeasureDataResponse;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestClientResponseException;

@Configurable(preConstruction = true, dependencyCheck = true)
public class PortDistributionSummaryProvider extends AbstractSummaryProvider {

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(PortDistributionSummaryProvider.class);

    @Override
    protected Serializable summarize(WidgetPreference widgetPref) {
        LOGGER.info(">summarize: Summarizing Port Distribution...");
        // Typed as Serializable so it can hold either the generateSummary result or the basic
        // response. It is assigned on every path before the return.
        Serializable summary = null;
        try {

            NetworkScopeService networkScopeService = ContextProvider.getBean(NetworkScopeService.class);
            LOGGER.info(">summarize: networkScopeService: {}", networkScopeService);
            LOGGER.info(">summarize: Widget: {}", dashboardWidget);
            LOGGER.info(">summarize: Widget Prefs: {}", widgetPref);

            // Get the User Id
            Integer userId = summaryJobKey.getUserId();

            // Get Network Scope
            NetworkScope nsScope = widgetPref.getNetworkScope();

            // A missing scope falls back to a new NetworkScope so the key can still be built.
            if (nsScope == null) {
                LOGGER.error(">summarize: NetworkScope is Empty/Null");
                nsScope = new NetworkScope();
            }

            NetworkScopeKey nsKey = new NetworkScopeKey(nsScope.getId(), nsScope.getScopeType().getId());

            // The hook's port type decides which lookup runs below and, later, the resource type
            // and the measure ids.
            PortType portType = getPortType();

            // A set, so any duplicate ids returned by the tunnel or circuit lookups are sent only
            // once.
            Set<Integer> portIdSet = new HashSet<>();

            // Collect the tunnel, circuit or port ids in the scope
            switch (portType) {
                // Tunnels and circuits are looked up as configuration ids from the scope service
                // and do not go through the port-type criteria query.
                case FCIP_TUNNEL:
                    List<Integer> tunnelIdList = networkScopeService.getExtnTunnelConfigIds(userId, nsKey);
                    portIdSet.addAll(tunnelIdList);
                    break;
                case FCIP_CIRCUIT:
                    List<Integer> circuitIdList = networkScopeService.getExtnCircuitConfigIds(userId, nsKey);
                    portIdSet.addAll(circuitIdList);
                    break;
                // All other types query ports by PortTypeCriteria. The returned map is keyed by
                // port type and is flattened to ids by WidgetProviderUtil, which replaces the set
                // created above.
                default:
                    // Get All ports for the given network scope.
                    PortTypeCriteria portTypeCriteria = new PortTypeCriteria(portType);
                    LOGGER.info("portTypeCriteria: {}", portTypeCriteria);
                    LOGGER.info("NetworkScope:  {}", nsKey);
                    Map<PortType, Collection<PortTypeContainer>> portMap = null;
                    portMap = networkScopeService.getPorts(userId, nsKey, portTypeCriteria);
                    LOGGER.debug(">summarize: Ports:\n{}", portMap);
                    portIdSet = WidgetProviderUtil.getPortIdSet(portMap);

                    // Format and Print
                    if (LOGGER.isDebugEnabled() && portMap != null) {
                        portMap.entrySet().forEach(entry -> {
                            LOGGER.debug("Port Type: {}", entry.getKey());
                            entry.getValue().stream().forEach(value -> LOGGER.debug("{}", value));
                        });
                    }

                    break;
            }

            // With no resources the data store is not called, and the response is marked as not
            // retrieved.
            if (portIdSet.isEmpty()) {
                LOGGER.warn(">summarize: No ports are found in network scope. Hence summary computation is not performed.");
                summary = makeBasicResponse(widgetPref,false);
                return summary;
            }

            // Resolve the time scope to date range
            TimeScopeDateRange dateRange = WidgetProviderUtil.resolveTimeScope(widgetPref);
            LOGGER.info(">summarize: Resolved date Range : {}", dateRange);

            // Build the resource list from the port ids
            List<ResourceListItems> resourceListItems = WidgetProviderUtil.getResourceListItems(portIdSet);
            // The resource type follows the same port type used for the id lookup, so the ids and
            // their declared type describe the same kind of resource.
            ResourceType resourceType = WidgetProviderUtil.getResourceType(portType);
            ResourceList resourceList = new ResourceList();
            resourceList = resourceList.resourceType(resourceType).items(resourceListItems);

            // Resolve the measure and its perf measure ids
            PmDashboardWidget pmWidget = DashboardDbUtil.findPmWidgetById(widgetPref.getWidgetId());
            MeasureType measureType  = getMeasure();
            LOGGER.info(">summarize: Measure Type: {} for measure ID: {}", measureType, pmWidget.getMeasureType());
            // Maps the measure and target type to data-store measure ids. The first id is the
            // primary measure, so the list must not be empty, and it needs a second entry when
            // Rx/Tx is required.
            List<Integer> perfMeasureIdList = PerfDashboardMeasureConstants.getMeasureIds(measureType, getTargetType());
            LOGGER.info(">summarize: Measure Type: {} and it's Perf Measure Ids: {}", measureType, perfMeasureIdList);
            Integer perfMeasureId = perfMeasureIdList.get(0);

            // Get Associated Measure List
            List<Integer> associatedMeasureList = new ArrayList<>();
            // Values are averaged by default. Error measures are summed instead, so errors add up
            // across the range rather than being averaged.
            WidgetPreference.AggregationTypeEnum aggrType = WidgetPreference.AggregationTypeEnum.AVG;
            if (measureType.isError()) {
                aggrType = WidgetPreference.AggregationTypeEnum.SUM;
            }

            // For measures that need both directions, the second id travels as an associated
            // measure alongside the primary one.
            if (PerfmonSharedUtil.isRxTxNeeded(measureType)) {
                associatedMeasureList.add(perfMeasureIdList.get(1));

            }
            // Integer.MAX_VALUE places no practical cap on the number of entities in the request.
            Integer topnLimit = Integer.MAX_VALUE;
            DistributionByMeasureDataRequest distributionByMeasureDataRequest =
                            new DistributionByMeasureDataRequest();
            // The aggregation is sent as the enum's ordinal, so reordering AggregationTypeEnum
            // changes the value sent. Times go from milliseconds to seconds by integer division:
            // 90,500 ms becomes 90. The bucket definitions come straight from the preference.
            distributionByMeasureDataRequest.numberOfEntitesForTopN(topnLimit)
                            .resourceList(resourceList)
                            .associatedMeasureIdList(associatedMeasureList)
                            .aggregationType(aggrType.ordinal())
                            .measureId(perfMeasureId)
                            .endTime(dateRange.getEndDate() / 1000L)
                            .startTime(dateRange.getStartDate() / 1000L)
                            .distributionRangeBuckets(widgetPref.getDistributionRangeBuckets());

            LOGGER.info(">summarize: Data Store:  request: {}", distributionByMeasureDataRequest);

            // Fetched from the application context at call time rather than held in a field.
            PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
            DistributionByMeasureDataResponse distributionDataResponse =
                            pmDataGetterDao.getDistributionDataByMeasure(summaryJobKey.getWebSocketId(), distributionByMeasureDataRequest);
            LOGGER.info(">summarize: Data Store: Response Data: {}", distributionDataResponse);

            // Generate Summary
            summary = generateSummary(widgetPref, pmWidget, distributionDataResponse);
            LOGGER.info(">summarize summary: {}", summary);
        } catch (RestClientResponseException rce) {
            LOGGER.error(">summarize: RestClientResponseException occured while summarizing.", rce.getResponseBodyAsString(),
                            rce);
            summary = makeBasicResponse(widgetPref,false);
        } catch (Exception e) {
            LOGGER.error(">summarize: Exception occured while summarizing.", e);
            summary  = makeBasicResponse(widgetPref,false);
        }

        return summary;
    }

    private Serializable generateSummary(WidgetPreference widgetPref, PmDashboardWidget pmWidget, DistributionByMeasureDataResponse distributionDataResponse) {
        // Starts from the basic response marked as retrieved, then attaches the range buckets
        // returned by the data store.
        PerformanceDistributionData perfDistData = makeBasicResponse(widgetPref,true);
        perfDistData.summaryData(distributionDataResponse.getDistributionRangeBuckets());
        return perfDistData;
    }

    /**
     * Fills the fields common to every outcome and stamps the refreshed time with the current
     * epoch milliseconds. widgetPref is dereferenced directly, so it must not be null.
     */
    private PerformanceDistributionData makeBasicResponse(WidgetPreference widgetPref, boolean dataRetrieved) {
        PerformanceDistributionData perfDistData = new PerformanceDistributionData();
        perfDistData.setPerfMeasureIds(widgetPref.getMeasureIds());
        perfDistData.setWidgetId(widgetPref.getWidgetId());
        perfDistData.setInstanceId(widgetPref.getInstanceId());
        perfDistData.setRefreshedTime(System.currentTimeMillis());
        perfDistData.setWidgetPreference(widgetPref);
        perfDistData.setDataRetrieved(dataRetrieved);
        return perfDistData;
    }

    /**
     * Uses the first measure id from the inherited widgetPreference field, not from summarize's
     * argument. With no ids, -1 is passed to MeasureType.getMeasureType.
     */
    protected MeasureType getMeasure() {
        Integer measureId = -1;
        List<Integer> measureIds = widgetPreference.getMeasureIds();
        if (!CollectionUtils.isEmpty(measureIds)) {
            measureId = measureIds.get(0);
        }
        return MeasureType.getMeasureType(measureId);
    }

    /**
     * Subclasses can override this to change which resources summarize collects.
     */
    protected PortType getPortType() {
        return PortType.getPortType(widgetPreference.getPortType());
    }

    /**
     * Maps the preference port type for measure lookup. Tunnels and circuits map to their own
     * targets, ETH_PORT to TE_PORT, GIGE_PORT to GE_PORT, and every other type to FC_PORT. For
     * example, a GIGE_PORT preference yields GE_PORT.
     */
    protected TargetType getTargetType() {
        TargetType targetType = TargetType.FC_PORT;
        PortType portType = PortType.getPortType(widgetPreference.getPortType());
        switch (portType) {
            case FCIP_TUNNEL:
                targetType = TargetType.FCIP_TUNNEL;
                break;
            case FCIP_CIRCUIT:
                targetType = TargetType.FCIP_CIRCUIT;
                break;
            case ETH_PORT:
                targetType = TargetType.TE_PORT;
                break;
            case GIGE_PORT:
                targetType = TargetType.GE_PORT;
                break;
            default:
                targetType = TargetType.FC_PORT;
                break;
        }

        return targetType;
    }
}
