/*
 * Fills a top-N performance report table for FCIP tunnels or FCIP circuits, choosing between the
 * two by the port type inherited from TopNPortDataProvider. resolveNetworkScopeToResourceList
 * turns the report's network scope into the tunnel or circuit config ids to rank, tagged with a
 * matching resource type. populateTableModel then takes the ranked response and appends one row
 * per item to the inherited tableModel, using repositories fetched from ContextProvider. Each
 * row's cells follow the table's column definitions: identity columns come from the stored tunnel
 * or circuit, and every other column is read as a measure matched by header text.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnCircuitInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.perfmon.common.MeasureUnit;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.common.ReportTableColumn;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.report.model.response.table.ColumnDefinition;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;
import com.obroren.swagger.model.pm.TopNResponseData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"checkstyle:FinalLocalVariable",
        "checkstyle:JavadocStyle",
        "checkstyle:LeftCurly",
        "checkstyle:LineLength",
        "checkstyle:NeedBraces",
        "checkstyle:NoFinalizer",
})
public class TopNFcipDataProvider extends TopNPortDataProvider {
    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(TopNFcipDataProvider.class);


    public TopNFcipDataProvider() {
    }

    // Only FCIP_TUNNEL and FCIP_CIRCUIT produce ids; any other port type is logged and leaves the
    // set empty, so the returned list carries a resource type but no items.
    @Override
    protected ResourceList resolveNetworkScopeToResourceList() throws Exception {
        NetworkScopeService networkScopeService = ContextProvider
                .getBean(NetworkScopeService.class);
        NetworkScope networkScope = getNetworkScope();
        if (networkScope == null) {
            LOGGER.error("NetworkScope is Empty/Null");
            // A null scope is logged and replaced with a freshly constructed NetworkScope, so the
            // code continues to build a key rather than returning here.
            networkScope = new NetworkScope();
        }

        NetworkScopeKey nsKey = new NetworkScopeKey(networkScope.getId(), networkScope.getScopeType().getId());
        // The config-id lookups below are made for the template's creator.
        Integer userId = getReportDataRequest().getTemplateCreatedBy();
        // A set collapses any id the service returns more than once, so each resource appears once
        // in the resource list.
        Set<Integer> portIdSet = new HashSet<>();
        PortType portType = getPortType();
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
        }

        List<ResourceListItems> resourceListItems = WidgetProviderUtil.getResourceListItems(portIdSet);
        ResourceType resourceType = WidgetProviderUtil.getResourceType(getPortType());
        ResourceList resourceList = new ResourceList();
        resourceList = resourceList.resourceType(resourceType).items(resourceListItems);

        return resourceList;
    }

    // Dispatches on the same port type used when resolving the scope; for any other type no rows
    // are added and only an error is logged.
    @Override
    protected void populateTableModel(TopNByMeasureDataResponse topNResponse) {
        PortType portType = getPortType();
        switch (portType) {
            case FCIP_TUNNEL:
                populateTunnelTableModel(topNResponse);
                break;
            case FCIP_CIRCUIT:
                populateCircuitTableModel(topNResponse);
                break;
            default:
                LOGGER.error("Unknown Port Type: {}", portType);
        }
    }

    // Appends one row per top-N item whose circuit is stored, skipping the rest. Rows go into the
    // data list of the inherited tableModel. Cells are added in the order of its column
    // definitions, so each cell lines up with its header.
    private void populateCircuitTableModel(TopNByMeasureDataResponse topNResponse) {
        ExtnCircuitInfoRepository circuitInfoRepository = ContextProvider
                .getBean(ExtnCircuitInfoRepository.class);

        ExtnTunnelInfoRepository tunnelInfoRepository = ContextProvider
                .getBean(ExtnTunnelInfoRepository.class);

        List<TopNResponseData> topnList = topNResponse.getTopNList();
        List<PerfMonMeasure> measureList = getPerfMeasures(getWidgetMeasure(), getReportDataRequest());
        // Measures are keyed by the same text used as column headers, including the millisecond
        // suffix from getDisplayName. When two measures share a key, the merge function keeps the
        // first instead of letting toMap throw.
        Map<String, PerfMonMeasure> measureMap = measureList.stream()
                .collect(Collectors.toMap(this::getDisplayName, Function.identity(), (x, y) -> x));
        List<ColumnDefinition> columnDefList = tableModel.getColumnDefinitions();
        List<List<Object>> tableData = tableModel.getData();
        topnList.forEach(topNItem -> {
            //Populate Table row
            ExtnCircuitInfo circuit = circuitInfoRepository.findBySrcOrDestCircuitId(topNItem.getResourceId());
            if (circuit == null) {
                LOGGER.warn("Missing Circuit for Resource: {}", topNItem.getResourceId());
                return;
            }
            List<Object> tableRow = new ArrayList<>();
            for (ColumnDefinition colDef : columnDefList) {
                ReportTableColumn tableColumn = ReportTableColumn.getByColumnName(colDef.getDisplayName());
                String colValue = null;
                switch (tableColumn) {
                    case FCIP_TUNNEL:
                        // A tunnel name is looked up once per row that has this column. It relies
                        // on the circuit's tunnel id; a missing tunnel yields an empty cell.
                        Integer tunnelId = circuit.getTunnelId();
                        ExtnTunnelInfo tunnel = tunnelInfoRepository.findById(tunnelId);
                        colValue = tunnel != null ? tunnel.getName() : "";
                        tableRow.add(colValue);
                        break;
                    case PORT:
                        // The source end is used only when the resource id equals the source
                        // circuit id; any other match is taken as the destination end. For
                        // example, slot 3 and port 12 give "3/12".
                        if (topNItem.getResourceId().equals(circuit.getSrcCircuitId())) {
                            colValue = circuit.getSrcSlotNumber() + "/" + circuit.getSrcPortNumber();
                        } else {
                            colValue = circuit.getDstSlotNumber() + "/" + circuit.getDstPortNumber();
                        }
                        tableRow.add(colValue);
                        break;
                    // The circuit number shown is the one belonging to the same end that was
                    // chosen for the PORT cell.
                    case FCIP_CIRCUIT:
                        if (topNItem.getResourceId().equals(circuit.getSrcCircuitId())) {
                            colValue = Integer.toString(circuit.getSrcCircuitNumber());
                        } else {
                            colValue = Integer.toString(circuit.getDstCircuitNumber());
                        }
                        tableRow.add(colValue);
                        break;
                    // Any column without a case here, including SWITCH in this circuit table, is
                    // treated as a measure column. A missing measure or a null value yields an
                    // empty string, so every row keeps one cell per column.
                    default:
                        PerfMonMeasure measure = measureMap.get(colDef.getDisplayName());
                        String colData = "";
                        if (measure != null) {
                            colData = getMeasureValue(topNItem, measure);
                            colData = colData != null ? colData : "";
                        } else {
                            LOGGER.warn("Missing Measure for Column: {}", colDef.getDisplayName());
                        }
                        tableRow.add(colData);
                }
            }
            tableData.add(tableRow);
        });
    }

    // Appends a space and the MILLISEC unit text only for millisecond measures; other measures
    // keep their plain display name. This makes measureMap keys equal the headers of millisecond
    // columns.
    private String getDisplayName(PerfMonMeasure measure) {
        if (measure.getMeasureUnit() == MeasureUnit.MILLISEC) {
            return measure.getDisplayName() + " " + MeasureUnit.MILLISEC.getUnit();
        }
        return measure.getDisplayName();
    }

    // Follows the same row-building pattern as populateCircuitTableModel, but it reads names and
    // ends from the tunnel record. It needs only the tunnel repository, because the tunnel is
    // found directly from the resource id.
    private void populateTunnelTableModel(TopNByMeasureDataResponse topNResponse) {
        ExtnTunnelInfoRepository tunnelInfoRepository = ContextProvider
                .getBean(ExtnTunnelInfoRepository.class);
        List<TopNResponseData> topnList = topNResponse.getTopNList();
        List<PerfMonMeasure> measureList = getPerfMeasures(getWidgetMeasure(), getReportDataRequest());
        Map<String, PerfMonMeasure> measureMap = measureList.stream()
                .collect(Collectors.toMap(this::getDisplayName, Function.identity(), (x, y) -> x));
        List<ColumnDefinition> columnDefList = tableModel.getColumnDefinitions();


        List<List<Object>> tableData = tableModel.getData();
        topnList.forEach(topNItem -> {

            // The lookup matches either tunnel end; an item with no stored tunnel gets no row.
            ExtnTunnelInfo tunnel = tunnelInfoRepository.findBySrcOrDestTunnelId(topNItem.getResourceId());
            if (tunnel == null) {
                LOGGER.warn("Missing Tunnel for Resource: {}", topNItem.getResourceId());
                return;
            }
            List<Object> tableRow = new ArrayList<>();
            for (ColumnDefinition colDef : columnDefList) {
                ReportTableColumn tableColumn = ReportTableColumn.getByColumnName(colDef.getDisplayName());
                switch (tableColumn) {
                    case FCIP_TUNNEL:
                        // The stored tunnel name is added as is, so a null name gives a null cell
                        // here, not the empty string the circuit table uses.
                        String name = tunnel.getName();
                        tableRow.add(name);
                        break;
                    case PORT:
                        String portName = "";
                        // The source-or-destination choice works as in the circuit table. An id
                        // that is not the source tunnel id is treated as the destination.
                        if (topNItem.getResourceId().equals(tunnel.getSrcTunnelId())) {
                            portName = tunnel.getSrcSlotNumber() + "/" + tunnel.getSrcPortNumber();
                        } else {
                            portName = tunnel.getDstSlotNumber() + "/" + tunnel.getDstPortNumber();
                        }
                        tableRow.add(portName);
                        break;
                    // Only the tunnel table fills a switch column. The switch name comes from the
                    // same tunnel end that the PORT cell uses.
                    case SWITCH:
                        String switchName = "";
                        if (topNItem.getResourceId().equals(tunnel.getSrcTunnelId())) {
                            switchName = tunnel.getSrcSwitchName();
                        } else {
                            switchName = tunnel.getDstSwitchName();
                        }
                        tableRow.add(switchName);
                        break;
                    // Measure cells are filled as in the circuit table: they are looked up by
                    // header text, with an empty string when the measure or its value is missing.
                    default:
                        PerfMonMeasure measure = measureMap.get(colDef.getDisplayName());
                        String colData = "";
                        if (measure != null) {
                            colData = getMeasureValue(topNItem, measure);
                            colData = colData != null ? colData : "";
                        } else {
                            LOGGER.warn("Missing Measure for Column: {}", colDef.getDisplayName());
                        }
                        tableRow.add(colData);
                }
            }
            // The row is appended only after every column has a cell, so a skipped item leaves no
            // partial row behind.
            tableData.add(tableRow);
        });
    }
}
