/*
 * Supplies FCIP tunnel and circuit time-series data for performance reports, building on
 * PortTimeseriesDataProvider. resolveNetworkScopeToResourceList turns the report's network scope
 * and template creator into tunnel or circuit config ids, chosen by port type, and wraps them as a
 * ResourceList. The two populateResponse overloads walk the fetched time series by resource id and
 * look up the tunnel record for each id. The first builds one composite model per tunnel, with
 * chart and table sub-widgets, and writes each table to CSV. The second only writes tables to CSV,
 * adding granularity and the tunnel record.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.common.ReportTableColumn;
import com.obroren.dcm.perfmon.util.PerfmonDisplayNameUtil;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.composite.ReportCompositeModel;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.swagger.model.common.TemplateWidgetPreference;
import com.obroren.swagger.model.common.WidgetDataCriteria;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceTimeseries;
import com.obroren.swagger.model.pm.ResourceType;
import com.obroren.swagger.model.pm.TimeseriesDataResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.csv.CSVPrinter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FcipTimeseriesDataProvider extends PortTimeseriesDataProvider {
    private static final long serialVersionUID = 1L;

    /**
     * The measure list and the chart and table widget ids go to the superclass. The sub-widget
     * loops below compare each preference's widget id against chartWidgetId and tableWidgetId.
     */
    public FcipTimeseriesDataProvider(List<PerfmonMeasureConstants.PerfMonMeasure> measureList, Integer timeseriesFcipTrafficChartId,
        Integer timeseriesFcipTrafficTableId) {
        super(measureList, timeseriesFcipTrafficChartId, timeseriesFcipTrafficTableId);
    }

    /**
     * The logger is created for TopNFcipDataProvider's class, so this class's log lines appear
     * under that logger name.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TopNFcipDataProvider.class);

    @Override
    protected ResourceList resolveNetworkScopeToResourceList() throws Exception {
        NetworkScopeService networkScopeService = ContextProvider.getBean(NetworkScopeService.class);

        NetworkScope networkScope = getNetworkScope();
        // A missing scope is logged, and an empty NetworkScope takes its place so that key
        // construction can continue.
        if (networkScope == null) {
            LOGGER.error("NetworkScope is Empty/Null");
            networkScope = new NetworkScope();
        }
        // The key joins the scope id and the scope type id. Together with the template creator's
        // user id, it selects the config ids visible in that scope.
        NetworkScopeKey nsKey = new NetworkScopeKey(networkScope.getId(), networkScope.getScopeType().getId());
        Integer userId = getReportDataRequest().getTemplateCreatedBy();

        // A set drops any id that the service returns more than once.
        Set<Integer> portIdSet = new HashSet<>();
        PortType portType = getPortType();
        // A null port type would throw NullPointerException at this switch. Any type other than
        // tunnel or circuit is only logged, which leaves the set empty and yields a resource list
        // with no items.
        switch (portType) {
            case FCIP_TUNNEL:

                List<Integer> tunnelIdList = networkScopeService.getExtnTunnelConfigIds(userId, nsKey);
                portIdSet.addAll(tunnelIdList);
                break;

            case FCIP_CIRCUIT:

                List<Integer> circuitIdList = networkScopeService.getExtnCircuitConfigIds(userId, nsKey);
                portIdSet.addAll(circuitIdList);
                break;
            default:
                LOGGER.error("Unknown Port Type: {}", portType);
                break;
        }
        // The items come from the collected ids, and the resource type is derived again from the
        // same port type.
        List<ResourceListItems> resourceListItems = WidgetProviderUtil.getResourceListItems(portIdSet);
        ResourceType resourceType = WidgetProviderUtil.getResourceType(getPortType());
        ResourceList resourceList = new ResourceList();
        resourceList = resourceList.resourceType(resourceType).items(resourceListItems);
        return resourceList;
    }

    @Override
    protected void populateResponse(ReportCompositeResponse response,
        Map<Integer, List<ResourceTimeseries>> resourceIdToTimeseriesMap,
        Map<Integer, TemplateWidgetPreference> subWidgetPreferences, WidgetDataCriteria mainWidgetDataCriteria)
        throws Exception {
        // The repository bean is looked up from the application context on every call, not held as
        // a field.
        ExtnTunnelInfoRepository tunnelInfoRepository = ContextProvider.getBean(ExtnTunnelInfoRepository.class);

        List<ReportCompositeModel> reportCompositeModelList = new ArrayList<>();

        // Ids with no matching tunnel record are skipped without a log, so the composite list can
        // hold fewer entries than the map has keys.
        for (Integer resourceId : resourceIdToTimeseriesMap.keySet()) {
            // The lookup matches the id against either the source or the destination tunnel id, so
            // both ends of one tunnel resolve to the same record.
            ExtnTunnelInfo tunnel = tunnelInfoRepository.findBySrcOrDestTunnelId(resourceId);
            if (null != tunnel) {

                ReportCompositeModel switchCompositeModel = new ReportCompositeModel();
                String widgetTitle = PerfmonDisplayNameUtil.getTunnelDisplayName(tunnel, resourceId);
                // The display name is shown in parentheses, for example "(name)".
                switchCompositeModel.setSubTitle("(" + widgetTitle + ")");

                List<ReportResponse<?>> widgetsData = new ArrayList<>();
                // With no sub-widget preferences, the model gets no widgets data but is still
                // added to the list.
                if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
                    for (int subWidgetId : subWidgetPreferences.keySet()) {
                        TemplateWidgetPreference subWidgetPreference = subWidgetPreferences.get(subWidgetId);
                        WidgetDataCriteria widgetCriteria = subWidgetPreference.getWidgetDataCriteria();
                        // Chart
                        if (chartWidgetId.equals(widgetCriteria.getWidgetId())) {
                            // Charts are titled with the tunnel's name, while the composite
                            // subtitle uses the display name.
                            ReportChartResponse reportChartResponse = getTimeseriesChart(tunnel.getName(),
                                subWidgetPreference, resourceIdToTimeseriesMap.get(resourceId));
                            widgetsData.add(reportChartResponse);

                            // Table
                        } else if (tableWidgetId.equals(widgetCriteria.getWidgetId())) {
                            ReportTableResponse reportTableResponse = getTimeseriesTable(subWidgetPreference,
                                resourceIdToTimeseriesMap.get(resourceId));
                            // Only the first table model in the response is written. The CSV is
                            // named after the display title, so both ends of a tunnel can produce
                            // the same name on this path.
                            saveTableModelToCsvFile(getReportDataRequest(), reportTableResponse.getData().get(0),
                                widgetCriteria.getSelectedColumns(), widgetTitle,
                                getReportDataRequest().getExportCsvLocation());
                            widgetsData.add(reportTableResponse);
                        }
                    }
                    switchCompositeModel.setWidgetsData(widgetsData);
                }
                reportCompositeModelList.add(switchCompositeModel);
            }
        }
        response.setData(reportCompositeModelList);
        response.setWidgetId(mainWidgetDataCriteria.getWidgetId());
        response.setInstanceId(mainWidgetDataCriteria.getInstanceId());
    }

    @Override
    protected void populateResponse(Map<Integer, List<ResourceTimeseries>> resourceIdToTimeseriesMap,
        Map<Integer, TemplateWidgetPreference> subWidgetPreferences, TimeseriesDataResponse timeseriesResponse)
        throws Exception {
        LOGGER.info("Populating tunnel data in csv.");
        ExtnTunnelInfoRepository tunnelInfoRepository = ContextProvider.getBean(ExtnTunnelInfoRepository.class);

        for (Integer resourceId : resourceIdToTimeseriesMap.keySet()) {
            ExtnTunnelInfo tunnel = tunnelInfoRepository.findBySrcOrDestTunnelId(resourceId);

            if (null != tunnel) {
                String widgetTitle = PerfmonDisplayNameUtil.getTunnelDisplayName(tunnel, resourceId);
                // The suffix records which end the id is. For example, with a display name "T1"
                // and resourceId equal to srcTunnelId, the title becomes "T1_src", so each end
                // gets its own CSV name. The source is checked first, so an id that equals both
                // ends gets "_src".
                if (tunnel.getSrcTunnelId() != null && tunnel.getSrcTunnelId().equals(resourceId)) {
                    widgetTitle = widgetTitle.concat("_src");
                } else if (tunnel.getDstTunnelId() != null && tunnel.getDstTunnelId().equals(resourceId)) {
                    widgetTitle = widgetTitle.concat("_dst");
                }
                List<ReportResponse<?>> widgetsData = new ArrayList<>();
                if (subWidgetPreferences.keySet() != null && !subWidgetPreferences.keySet().isEmpty()) {
                    for (int subWidgetId : subWidgetPreferences.keySet()) {
                        TemplateWidgetPreference subWidgetPreference = subWidgetPreferences.get(subWidgetId);
                        WidgetDataCriteria widgetCriteria = subWidgetPreference.getWidgetDataCriteria();
                        // Only table sub-widgets are handled on this CSV-only path, and chart
                        // preferences are passed over.
                        if (tableWidgetId.equals(widgetCriteria.getWidgetId())) {
                            ReportTableResponse reportTableResponse = getTimeseriesTable(subWidgetPreference,
                                resourceIdToTimeseriesMap.get(resourceId));
                            // Unlike the composite path, this call also passes the current
                            // granularity from the time-series response and the tunnel record.
                            saveTableModelToCsvFile(getReportDataRequest(), reportTableResponse.getData().get(0),
                                widgetCriteria.getSelectedColumns(), widgetTitle,
                                getReportDataRequest().getExportCsvLocation(), timeseriesResponse.getCurrentGranularity(),tunnel);
                        }
                    }                     
                }
            }
        }
    }

    @Override
    protected void saveTableModelToCsvFile(CSVPrinter csvPrinter, Object object) throws Exception {
        // A null object writes no rows.
        if (null != object) {
            // Any object that is not an ExtnTunnelInfo throws ClassCastException here.
            ExtnTunnelInfo tunnel = (ExtnTunnelInfo) object;
         
            csvPrinter.printRecord(ReportTableColumn.FCIP_TUNNEL.getColumnName(), tunnel.getName());
            // The port row gives the source and then the destination as slot/port, for example
            // "3/12" and "4/7", built by string concatenation.
            csvPrinter.printRecord(ReportTableColumn.PORT.getColumnName(), tunnel.getSrcSlotNumber() + "/" + tunnel.getSrcPortNumber() + "",
                    tunnel.getDstSlotNumber() + "/" + tunnel.getDstPortNumber() + "");
      

        }
    }
    
    
}
