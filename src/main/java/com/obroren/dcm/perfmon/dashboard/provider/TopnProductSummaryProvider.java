/*
 * Builds the top-N product widget payload: it ranks core switches in the widget's network scope by
 * a CPU or memory style measure and labels each ranked entry with the matching virtual switch.
 * summarize resolves the switches, time range, measure, related measures, aggregation and entry
 * count, then sends one top-N request through PmDataGetterDAO. generateSummary matches each
 * returned resource id to a virtual switch in the scope's fabrics and fills one summary row per
 * match. Both steps read the user and web socket ids from the inherited summaryJobKey. Failures
 * and empty scopes return an envelope whose dataRetrieved flag is false.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.TopnProductPerformance;
import com.obroren.dcm.dashboard.common.model.TopnProductPerformanceSummaryData;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfDashboardMeasureConstants;
import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.TopNByMeasureDataRequest;
import com.obroren.swagger.model.pm.TopNByMeasureDataResponse;
import com.obroren.swagger.model.pm.TopNResponseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestClientResponseException;

/**
 * Provider plugin for TopN Product widgets to retrieve data from Data Store.
 *
 */
public class TopnProductSummaryProvider extends AbstractSummaryProvider {

  private static final long serialVersionUID = 1L;

  private static final Logger LOGGER = LoggerFactory.getLogger(TopnProductSummaryProvider.class);

  /**
   * Returns a TopnProductPerformance in every path; only a successful data store call yields one
   * marked as retrieved.
   */
  @Override
  protected Serializable summarize(WidgetPreference widgetPref) {
    LOGGER.info(">summarize: Summarizing for widget: {}", dashboardWidget.getTitle());
    LOGGER.info(">summarize: Widget Prefs: {}", widgetPref);

    Serializable summary = null;
    try {

      PmDashboardWidget pmWidget = DashboardDbUtil.findPmWidgetById(widgetPref.getWidgetId());

      Collection<Integer> coreSwitchIds =
          WidgetProviderUtil.resolveNetworkScopeToCoreSwitches(summaryJobKey.getUserId(), widgetPref.getNetworkScope());
      LOGGER.debug(">summarize: Resolved Network Scope of Core Switch Ids: {}", coreSwitchIds);

      // With no core switches in scope, the method returns before any data store call, so the
      // widget gets a not-retrieved envelope rather than an empty ranking.
      if (CollectionUtils.isEmpty(coreSwitchIds)) {
        LOGGER.warn("No Core switches were found in network scope. "
            + "Hence summary computation is not performed.");
        summary = makeBasicResponse(widgetPref, false);
        return summary;
      }

      ResourceList resourceList = WidgetProviderUtil.makeCoreSwitchResourceList(coreSwitchIds);
      LOGGER.debug(">summarize: Resolved resource List: {}", resourceList);

      TimeScopeDateRange dateRange = WidgetProviderUtil.resolveTimeScope(widgetPref);
      LOGGER.debug(">summarize: Resolved date Range : {}", dateRange);

      // Get Measure Ids based on selected measure
      List<Integer> relatedPerfMeasureIds = new ArrayList<Integer>();

      // Unlike the distribution provider, the measure is taken from the stored widget record, not
      // from the preference's measure ids.
      MeasureType measureType = getMeasure(pmWidget);
      List<Integer> perfMeasureIdList = PerfDashboardMeasureConstants.getMeasureIds(measureType, TargetType.FOS_PRODUCT);
      LOGGER.debug(">summarize: Measure Type: {} and it's Perf Measure Ids: {}", measureType, perfMeasureIdList);

      Integer perfMeasureId = perfMeasureIdList.get(0);
      // The related ids of the primary measure are sent as the associated measure list, so the
      // data store can report them alongside the ranked measure.
      relatedPerfMeasureIds.addAll(PerfmonMeasureConstants.getRelatedMeasureIds(perfMeasureId));

      // The aggregation comes from the preference, with AVG used when it is unset, rather than
      // being chosen by measure type.
      WidgetPreference.AggregationTypeEnum aggrType = widgetPref.getAggregationType();
      if (aggrType == null) {
        LOGGER.warn(">summarize: Aggregation Type is null... default to AVG.");
        aggrType = WidgetPreference.AggregationTypeEnum.AVG;
      }
      // The entry count is resolved by the inherited getTopNLimit from the preference's limit and
      // the value 10.
      Integer topnLimit = getTopNLimit(widgetPref.getTopNlimit(), 10);

      TopNByMeasureDataRequest topNByMeasureDataRequest = new TopNByMeasureDataRequest();
      // The aggregation is sent as the enum ordinal and the range in seconds; for example, a start
      // of 1,700,000,000,500 ms is sent as 1,700,000,000.
      topNByMeasureDataRequest.numberOfEntitesForTopN(topnLimit).resourceList(resourceList)
          .aggregationType(aggrType.ordinal()).measureId(perfMeasureId)
          .endTime(dateRange.getEndDate() / 1000).startTime(dateRange.getStartDate() / 1000);

      topNByMeasureDataRequest.setAssociatedMeasureIdList(relatedPerfMeasureIds);
      LOGGER.info(">summarize: Data Store:  request: {}", topNByMeasureDataRequest);

      PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
      TopNByMeasureDataResponse topnResponse =
          pmDataGetterDao.getTopNProductDataByMeasure(summaryJobKey.getWebSocketId(), topNByMeasureDataRequest);

      LOGGER.info(">summarize: Data Store: Response Data: {}", topnResponse);

      // The stored widget is passed along because the measure ids written into the result depend
      // on its measure type.
      summary = generateSummary(widgetPref, pmWidget, topnResponse);
      LOGGER.info(">summarize summary: {}", summary);

    } catch (RestClientResponseException rce) {
      LOGGER.error("RestClientResponseException occured while summarizing.", rce.getResponseBodyAsString(), rce);
      summary = makeBasicResponse(widgetPref, false);
    } catch (Exception e) {
      LOGGER.error("Exception occured while summarizing.", e);
      summary = makeBasicResponse(widgetPref, false);
    }

    return summary;
  }

  /**
   * Resolves the measure type of the given widget.
   * @param pmWidget
   * @return measure type.
   */
  protected MeasureType getMeasure(PmDashboardWidget pmWidget) {
    return MeasureType.getMeasureType(pmWidget.getMeasureType());
  }

  /**
   * Turns ranked core switch entries into display rows. The envelope is marked retrieved even when
   * no row survives matching.
   */
  private Serializable generateSummary(WidgetPreference widgetPref, PmDashboardWidget pmWidget,
      TopNByMeasureDataResponse topnResponse) {
    TopnProductPerformance topnProductPerf = makeBasicResponse(widgetPref, true);

    List<TopNResponseData> topNList = topnResponse.getTopNList();
    // An empty or null ranking returns right away, which also skips the measure id override and
    // the empty-to-null step further down.
    if (CollectionUtils.isEmpty(topNList)) {
      return topnProductPerf;
    }

    SwitchInfoRepository switchRepository = ContextProvider.getBean(SwitchInfoRepository.class);

    Integer widgetId = widgetPref.getWidgetId();

    NetworkScope nsScope = widgetPref.getNetworkScope();
    if (nsScope == null) {
      LOGGER.error("NetworkScope is Empty/Null");
      nsScope = new NetworkScope();
    }
    // The scope id and scope type id key the lookups of the user's virtual switches and fabrics
    // that are used for matching below.
    NetworkScopeKey networkScopeKey = new NetworkScopeKey(nsScope.getId(), nsScope.getScopeType().getId());
    Collection<Integer> vsMedList = WidgetProviderUtil.getVirtualSwitches(summaryJobKey.getUserId(), networkScopeKey);
    Collection<Integer> allFabrics = WidgetProviderUtil.getFabrics(summaryJobKey.getUserId(), networkScopeKey);

    // Collects every SwitchInfo under each virtual switch managed element id into one flat list
    // that is searched once per ranked entry.
    List<SwitchInfo> allVirtulaSwitch = vsMedList.stream()
        .flatMap(x -> switchRepository.findAllBymanagedElementId(x).stream()).collect(Collectors.toList());

    // The device id starts as the data store's resource id and is replaced by the matched switch's
    // id only when a match is found.
    for (TopNResponseData topNItem : topNList) {
      TopnProductPerformanceSummaryData productPerfData = new TopnProductPerformanceSummaryData();
      productPerfData.setDeviceId(topNItem.getResourceId());

      SwitchInfo matchedSwitchInfo = null;
      // find out SwitchInfo
      for (SwitchInfo virtualSw : allVirtulaSwitch) {
        if (virtualSw.getPhysicalSwitchId().equals(topNItem.getResourceId())
            && allFabrics.contains(virtualSw.getFabricId())) {
          matchedSwitchInfo = virtualSw;
          break;
        }
      }

      // Unmatched entries are only logged and never added, so the result can hold fewer rows than
      // the data store ranked.
      if (matchedSwitchInfo == null) {
        LOGGER.warn("No Virtual Switch found for Core Switch Id: {}", topNItem.getResourceId());
      } else {
        productPerfData.setDeviceName(matchedSwitchInfo.getName());
        productPerfData.setDeviceId(matchedSwitchInfo.getId());
        productPerfData.setSwitchGuid(matchedSwitchInfo.getGuid().toString());
        productPerfData.setFabricGuid(matchedSwitchInfo.getFabricGuid().toString());
        productPerfData.setTargetType((int) TargetType.FOS_PRODUCT.getCode());

        productPerfData.setValue(topNItem.getValue());
        productPerfData.setMaxValue(topNItem.getMaxValue());
        PerfmonMeasureConstants.PerfMonMeasure perfMeasure =
            PerfmonMeasureConstants.PerfMonMeasure.getPerfMonMeasure(topNItem.getMeasureId());
        // The unit comes from each entry's own measure id, not from the widget's measure type.
        productPerfData.setUnit(perfMeasure.getMeasureUnit().getUnit());
        topnProductPerf.addSummaryDataItem(productPerfData);
      }
    }

    // For MEMORY and CPU the preference's measure ids are replaced by a single fixed id; any other
    // type keeps the preference's ids and logs a warning.
    switch (getMeasure(pmWidget)) {
      case MEMORY:
        topnProductPerf.setPerfMeasureIds(Arrays.asList(2));
        break;

      case CPU:
        topnProductPerf.setPerfMeasureIds(Arrays.asList(1));
        break;

      default:
        LOGGER.warn("Unsupported widgetId: {} and measure Type: {}", widgetId, getMeasure(pmWidget));
    }

    // When no entry matched a virtual switch, the summary data is set to null rather than left as
    // an empty list.
    if (topnProductPerf.getSummaryData().isEmpty()) {
      topnProductPerf.setSummaryData(null);
    }

    return topnProductPerf;
  }

  /**
   * Shared by the success and failure paths; only dataRetrieved differs, and the refreshed time is
   * taken when the envelope is built.
   */
  private TopnProductPerformance makeBasicResponse(WidgetPreference widgetPref, boolean dataRetrieved) {
    TopnProductPerformance topnProductPerf = new TopnProductPerformance();
    topnProductPerf.setDataRetrieved(dataRetrieved);
    topnProductPerf.setWidgetId(widgetPref.getWidgetId());
    topnProductPerf.setPerfMeasureIds(widgetPref.getMeasureIds());
    topnProductPerf.setInstanceId(widgetPref.getInstanceId());
    topnProductPerf.setRefreshedTime(System.currentTimeMillis());
    topnProductPerf.setWidgetPreference(widgetPref);
    return topnProductPerf;
  }

}
