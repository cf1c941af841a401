/*
 * Builds the top-N product table report. doFetch first sets up the inherited provider state and
 * table model from the request. It then narrows the network-scope resource list by any switch
 * filters and asks the PM data store for the top 100 entities of the widget's measure over the
 * time scope. populateTableModel turns each returned entry into a row of the inherited table
 * model, after which the table is written to CSV and wrapped in the response. Apart from a null
 * request, every failure is logged and the default ReportTableResponse created at the start is
 * returned instead of an exception.
 */
package com.obroren.dcm.perfmon.report.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;
import com.obroren.dcm.perfmon.common.ReportTableColumn;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.dcm.perfmon.filter.PMFilter;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ColumnDefinition;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.TopNByMeasureDataRequest;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;
import com.obroren.swagger.model.pm.TopNResponseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestClientResponseException;

/**
 * Report data provider that produces a table of switches ranked by one performance measure; it
 * reuses the request-derived state and table model kept in AbstractProductDataProvider.
 */
public class TopNProductDataProvider extends AbstractProductDataProvider implements ReportDataProvider<ReportTableModel> {
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(TopNProductDataProvider.class);

	/**
	 * Runs the whole fetch in a fixed order: set up the state, resolve resources, build and send
	 * the top-N request, fill the table, export the CSV and build the response.
	 */
	@Override
	public ReportResponse<ReportTableModel> doFetch(final ReportDataRequest request) {
		// A null request is the only case that throws to the caller; every later failure is caught
		// below.
		if (request == null) {
			throw new IllegalArgumentException("Input param ReportDataRequest should not be null.");
		}

		LOGGER.info(">doFetch: request details: {}", request);

		// Created before the try so that any caught failure still returns a non-null response.
		ReportTableResponse response = new ReportTableResponse();
		try {

			// These two calls run before anything else, because populateTableModel and
			// getTableModel later read the inherited table model.
			init(request);
			initResponseTableModel(request);

			ResourceList resourceList = resolveNetworkScopeToResourceList();
			// Starts as an empty list, which populateTableModel treats as "no filter" and so
			// matches switches by virtual-switch membership instead; pmFilter.getSwitchGUIDs may
			// replace it with null, which is handled the same way.
			List<String> filterSwitchGUIDs = new ArrayList<>();
			if (null != request.getFilters() && request.getFilters().size() != 0) {
				PMFilter pmFilter = new PMFilter();
				filterSwitchGUIDs = pmFilter.getSwitchGUIDs(request);
				// Filter GUIDs are mapped to physical switch IDs, and the set drops duplicates
				// when several GUIDs share one physical switch. Intersecting keeps only the
				// resources that are both in the network scope and in the filter.
				if(null != filterSwitchGUIDs && !filterSwitchGUIDs.isEmpty())
				{
				Set<Integer> coreSwitchIds = new HashSet<>();
				coreSwitchIds.addAll(WidgetProviderUtil.getPhysicalSwitchIds(filterSwitchGUIDs));
				ResourceList filterList = WidgetProviderUtil.makeCoreSwitchResourceList(coreSwitchIds);
				resourceList.items(WidgetProviderUtil.getIntersectList(resourceList, filterList));
				}
			}
			LOGGER.info("resourceList after apply networkscope and filter : {}", resourceList);

			TimeScopeDateRange dateRange = getTimeScope();
			// The range values are turned into Dates here and sent as whole seconds below, so
			// 1,700,000,000,123 ms becomes 1,700,000,000 s.
			Date endDate = new Date(dateRange.getEndDate());
			Date startDate = new Date(dateRange.getStartDate());
			List<Integer> relatedPerfMeasureIds = new ArrayList<>();
			MeasureType measureType = this.getWidgetMeasure();
			LOGGER.info(">summarize: Measure Type: {} for measure ID: {}", measureType, measureType.getType());
			// The first ID is the primary measure sent as measureId, and any others become
			// associated measures; for [10, 11, 12] the request carries 10 with [11, 12]. An empty
			// list makes get(0) throw, which the generic catch logs.
			List<Integer> perfMeasureIdList = getPerfMeasureIds(measureType, request);
			LOGGER.info(">summarize: Measure Type: {} and it's Perf Measure Ids: {}", measureType, perfMeasureIdList);
			if (perfMeasureIdList.size() > 1) {
				relatedPerfMeasureIds = perfMeasureIdList.stream().skip(1).collect(Collectors.toList());
			}
			
			// Error measures are summed over the window and all other measures are averaged.
			WidgetPreference.AggregationTypeEnum aggrType = WidgetPreference.AggregationTypeEnum.AVG;
			if (measureType.isError()) {
				aggrType = WidgetPreference.AggregationTypeEnum.SUM;
			}
			
			Integer topnLimit = 100;
			
			TopNByMeasureDataRequest topNByMeasureDataRequest = new TopNByMeasureDataRequest();
			// The aggregation type is sent as the enum ordinal, so reordering AggregationTypeEnum
			// changes the value the data store receives. Zero-valued samples are counted.
			topNByMeasureDataRequest.numberOfEntitesForTopN(topnLimit)
			.resourceList(resourceList)
			.aggregationType(aggrType.ordinal())
			.measureId(perfMeasureIdList.get(0))
			.endTime(endDate.getTime() / 1000L)
			.startTime(startDate.getTime() / 1000L)
			.includeZeroValueSamples(true);
			
			// The associated list is set only when there is more than one measure ID.
			if (!relatedPerfMeasureIds.isEmpty()) {
				topNByMeasureDataRequest.setAssociatedMeasureIdList(relatedPerfMeasureIds);
			}

			LOGGER.info("Data Store: http request: {}", topNByMeasureDataRequest);
			// The DAO is looked up from the application context on every call rather than held in
			// a field.
			PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
			TopNByMeasureDataResponse topnResponse = pmDataGetterDao.getTopNPortDataByMeasure("wsid-12345678",topNByMeasureDataRequest);
			
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Data Store: Response Data: {}", topnResponse);
			}
			// The filter GUIDs are passed on so that rows resolve to the same switches the filter
			// picked; the CSV then uses the widget's selected columns, and only after that is the
			// response built.
			populateTableModel(topnResponse,filterSwitchGUIDs);
			saveTableModelToCsvFile(request, this.getTableModel(),request.getTemplateWidgetPreference().getWidgetDataCriteria().getSelectedColumns(),null, request.getExportCsvLocation());
			response = buildTableModelReponse();
		}catch (RestClientResponseException rce) {
			LOGGER.error("RestClientResponseException occured while summarizing.", rce.getResponseBodyAsString(), rce);
		}
		catch (Exception e) {
			LOGGER.error("Exception occured while summarizing.", e);
		}

		return response;
	}

	/**
	 * For each top-N entry, finds the switches on that physical switch ID (resourceId) and uses
	 * the first one that passes the filter: membership in the filter GUIDs when any were given,
	 * otherwise membership in the template creator's virtual switches for the current scope.
	 * Entries with no matching switch add no row, so the table can hold fewer than the returned
	 * entries.
	 */
	private void populateTableModel(TopNByMeasureDataResponse topNResponse,List<String> filterSwitchGUIDs) {
		SwitchInfoRepository switchRepository = ContextProvider.getBean(SwitchInfoRepository.class);
		List<TopNResponseData> topnList = topNResponse.getTopNList();
		TargetType targetType = getTargetType();
		List<PerfMonMeasure> measureList = PerfMonMeasure.getPerfMonMeasuresByTargetType(targetType);
		// Keyed by display name so that measure columns can be found by their header; when two
		// measures share a name, the first one is kept.
		Map<String, PerfMonMeasure> measureMap = measureList.stream()
				.collect(Collectors.toMap(PerfMonMeasure::getDisplayName, Function.identity(), (x, y) -> x));

		List<ColumnDefinition> columnDefList = this.tableModel.getColumnDefinitions();
		List<List<Object>> tableData = this.tableModel.getData();
		
		NetworkScope nsScope = getNetworkScope();
		NetworkScopeKey networkScopeKey = new NetworkScopeKey(nsScope.getId(), nsScope.getScopeType().getId());
		// Managed element IDs of the virtual switches in scope, used only when no filter GUIDs are
		// present.
		Collection<Integer> vsMedList = WidgetProviderUtil.getVirtualSwitches(this.getReportDataRequest().getTemplateCreatedBy(), networkScopeKey);
		
		topnList.forEach(topNItem -> {
			List<SwitchInfo> vsList = switchRepository.findByPhysicalSwitchId(topNItem.getResourceId());
			SwitchInfo matchedSwitchInfo = null;
			// The loop stops at the first switch that passes, so list order decides which virtual
			// switch names the row; non-matching switches are skipped with continue.
			for (SwitchInfo switchInfo : vsList) {
				if(null != filterSwitchGUIDs && !filterSwitchGUIDs.isEmpty()) {
				if (!filterSwitchGUIDs.contains(switchInfo.getGuid().toString()) ) {
					continue;
				}
				matchedSwitchInfo = switchInfo;
				}
				else {
					if (!vsMedList.contains(switchInfo.getManagedElementId())) {
						continue;
					}
					matchedSwitchInfo = switchInfo;

				}
				break;
			}

			List<Object> tableRow = new ArrayList<>();
			if (null != matchedSwitchInfo) {
				// Cells are added in column-definition order, so each row lines up with the
				// headers.
				for (ColumnDefinition colDef : columnDefList) {
					ReportTableColumn tableColumn = ReportTableColumn.getByColumnName(colDef.getDisplayName());
					switch (tableColumn) {
					case SWITCH:
						tableRow.add(matchedSwitchInfo.getName());
						break;
					case FABRIC:
						tableRow.add(matchedSwitchInfo.getFabricName());
						break;
					case WWN:
						tableRow.add(matchedSwitchInfo.getWwn());
						break;
					case SWITCH_IP_ADDRESS:
						tableRow.add(matchedSwitchInfo.getIpAddress());
						break;
					case FID:
						// A virtual fabric ID of -1 is shown as " - " instead of the number.
						if (matchedSwitchInfo.getVirtualFabricId() == (short) -1)
							tableRow.add(" - ");
						else
							tableRow.add(matchedSwitchInfo.getVirtualFabricId());
						break;
					default:
						// Any column that is not a switch attribute is treated as a measure; an
						// unknown measure name or a null value leaves an empty string, so the row
						// keeps its width.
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
			}
		});
	}

}
