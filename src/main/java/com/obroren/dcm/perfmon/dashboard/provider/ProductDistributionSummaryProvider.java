/*
 * Builds the payload for a product distribution widget by asking the data store how the chosen
 * performance measure is spread across range buckets for the core switches in the widget's network
 * scope. summarize resolves the scope, time range, measure and aggregation from the preference,
 * then sends one distribution request through PmDataGetterDAO. generateSummary copies the returned
 * buckets into the envelope that makeBasicResponse builds. The inherited dashboardWidget and
 * summaryJobKey supply the widget being logged, the user id and the web socket id for the call.
 * Any failure still returns an envelope, with dataRetrieved set to false.
 */
package com.obroren.dcm.perfmon.dashboard.provider;

import com.obroren.dcm.dashboard.common.model.PerformanceDistributionData;
import com.obroren.dcm.dashboard.common.model.TimeScopeDateRange;
import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.dashboard.shared.util.DashboardDbUtil;
import com.obroren.dcm.domain.model.dashboard.PmDashboardWidget;
import com.obroren.dcm.perfmon.common.MeasureType;
import com.obroren.dcm.perfmon.common.PerfDashboardMeasureConstants;
import com.obroren.dcm.perfmon.dao.PmDataGetterDAO;
import com.obroren.dcm.perfmon.model.TargetType;
import com.obroren.dcm.perfmon.util.WidgetProviderUtil;
import com.obroren.swagger.model.pm.DistributionByMeasureDataRequest;
import com.obroren.swagger.model.pm.DistributionByMeasureDataResponse;
import com.obroren.swagger.model.pm.ResourceList;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.util.CollectionUtils;
import org.springframework.web.client.RestClientResponseException;

/**
 * Provider plugin for Product Distribution widget to retrieve data from Data Store.
 *
 */
@Configurable(preConstruction = true, dependencyCheck = true)
public class ProductDistributionSummaryProvider extends AbstractSummaryProvider {

  private static final long serialVersionUID = 1L;

  private static final Logger LOGGER = LoggerFactory.getLogger(ProductDistributionSummaryProvider.class);

  /**
   * Returns a PerformanceDistributionData in every path: bucket data on success, or a bare
   * envelope when any step throws.
   */
  @Override
  protected Serializable summarize(WidgetPreference widgetPref) {
    LOGGER.info(">summarize: Summarizing Product Distribution...");
    LOGGER.info(">summarize: Widget Prefs: {}", widgetPref);
    LOGGER.info(">summarize: Widget: {}", dashboardWidget);

    Serializable summary = null;
    try {

      PmDashboardWidget pmWidget = DashboardDbUtil.findPmWidgetById(widgetPref.getWidgetId());

      Collection<Integer> coreSwitchIds =
          WidgetProviderUtil.resolveNetworkScopeToCoreSwitches(
              summaryJobKey.getUserId(), widgetPref.getNetworkScope());
      LOGGER.info(">summarize: Resolved Network Scope of Core Switch Ids: {}", coreSwitchIds);

      ResourceList resourceList = WidgetProviderUtil.makeCoreSwitchResourceList(coreSwitchIds);
      LOGGER.info(">summarize: Resolved resource List: {}", resourceList);

      TimeScopeDateRange dateRange = WidgetProviderUtil.resolveTimeScope(widgetPref);
      LOGGER.info(">summarize: Resolved date Range : {}", dateRange);

      // The measure comes from the preference's measure ids, while the next log line prints the
      // stored widget's measure type, so the two logged values can differ.
      MeasureType measureType = getMeasure(widgetPref);
      LOGGER.info(">summarize: Measure Type: {} for measure ID: {}", measureType, pmWidget.getMeasureType());

      List<Integer> perfMeasureIdList = PerfDashboardMeasureConstants.getMeasureIds(measureType, TargetType.FOS_PRODUCT);
      LOGGER.info(">summarize: Measure Type: {} and it's Perf Measure Ids: {}", measureType, perfMeasureIdList);

      // Only the first id is sent; if the list is empty, get(0) throws and the generic catch below
      // turns that into a not-retrieved envelope.
      Integer perfMeasureId = perfMeasureIdList.get(0);

      // Error measures are summed over the range and all others are averaged.
      WidgetPreference.AggregationTypeEnum aggrType = WidgetPreference.AggregationTypeEnum.AVG;
      if (measureType.isError()) {
        aggrType = WidgetPreference.AggregationTypeEnum.SUM;
      }

      // The largest Integer means the request sets no practical cap on how many entities are
      // included.
      Integer topnLimit = Integer.MAX_VALUE;

      DistributionByMeasureDataRequest distributionByMeasureDataRequest = new DistributionByMeasureDataRequest();
      // The aggregation is sent as the enum constant's ordinal, so reordering AggregationTypeEnum
      // changes what the data store receives; the millisecond range is sent in whole seconds, for
      // example 1,700,000,000,999 ms becomes 1,700,000,000.
      distributionByMeasureDataRequest.numberOfEntitesForTopN(topnLimit).resourceList(resourceList)
          .aggregationType(aggrType.ordinal()).measureId(perfMeasureId)
          .endTime(dateRange.getEndDate() / 1000).startTime(dateRange.getStartDate() / 1000)
          .distributionRangeBuckets(widgetPref.getDistributionRangeBuckets());
      LOGGER.info(">summarize: Data Store:  request: {}", distributionByMeasureDataRequest);

      // The DAO is fetched from the application context on each call.
      PmDataGetterDAO pmDataGetterDao = ContextProvider.getBean(PmDataGetterDAO.class);
      DistributionByMeasureDataResponse distributionDataResponse =
          pmDataGetterDao.getDistributionDataByMeasure(summaryJobKey.getWebSocketId(), distributionByMeasureDataRequest);

      LOGGER.info(">summarize: Data Store - Response Data: {}", distributionDataResponse);

      summary = generateSummary(widgetPref, pmWidget, distributionDataResponse);
      LOGGER.info(">summarize summary: {}", summary);

    } catch (RestClientResponseException rce) {
      LOGGER.error("RestClientResponseException occured while summarizing.", rce.getResponseBodyAsString(), rce);
      // A REST error status and any other exception both end here, so the caller never receives
      // null from this method.
      summary = makeBasicResponse(widgetPref, false);
    } catch (Exception e) {
      LOGGER.error("Exception occured while summarizing.", e);
      summary = makeBasicResponse(widgetPref, false);
    }

    return summary;
  }

  /**
   * Wraps the response's range buckets as summary data in an envelope marked as retrieved; the
   * preference and widget are used only for the envelope.
   */
  private Serializable generateSummary(WidgetPreference widgetPref, PmDashboardWidget pmWidget,
      DistributionByMeasureDataResponse distributionDataResponse) {
    PerformanceDistributionData perfDistData = makeBasicResponse(widgetPref, true);

    perfDistData.summaryData(distributionDataResponse.getDistributionRangeBuckets());

    return perfDistData;
  }

  /**
   * Takes the first of the preference's measure ids, or -1 when the list is null or empty, and
   * maps it to a MeasureType.
   */
  protected MeasureType getMeasure(WidgetPreference widgetPreference) {
    Integer measureId = -1;
    List<Integer> measureIds = widgetPreference.getMeasureIds();
    if (!CollectionUtils.isEmpty(measureIds)) {
      measureId = measureIds.get(0);
    }

    return MeasureType.getMeasureType(measureId);
  }

  /**
   * Shared by the success and failure paths; only the dataRetrieved flag differs, and the
   * refreshed time is the moment the envelope is built.
   */
  private PerformanceDistributionData makeBasicResponse(WidgetPreference widgetPref, boolean dataRetrieved) {
    PerformanceDistributionData perfDistData = new PerformanceDistributionData();
    perfDistData.setWidgetId(widgetPref.getWidgetId());
    perfDistData.setInstanceId(widgetPref.getInstanceId());
    perfDistData.setPerfMeasureIds(widgetPref.getMeasureIds());
    perfDistData.setRefreshedTime(System.currentTimeMillis());
    perfDistData.setWidgetPreference(widgetPref);
    perfDistData.setDataRetrieved(dataRetrieved);
    return perfDistData;
  }

}
