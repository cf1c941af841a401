/*
 * Retrieves the MAPS out-of-range violation summary for a dashboard widget from the fault backend.
 * summarize takes the web-socket id and user id from the inherited summaryJobKey, resolves a
 * FaultBackendRestClient through ContextProvider, and requests the summary for the given
 * preference. A failure still yields a summary object tied to the widget rather than null.
 */
package com.obroren.dcm.fault.shared.provider;

import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.fault.shared.MapsOutOfRangeViolationSummary;

import java.io.Serializable;

public class MapsOutOfRangeSummaryProvider extends AbstractSummaryProvider {

  @Override
  protected Serializable summarize(WidgetPreference widgetPreference) {
    MapsOutOfRangeViolationSummary mapsViolationSummary = null;
    LOGGER.debug("Processing Widgetrequest {0}", widgetPreference);
    try {
      FaultBackendRestClient faultBackendRestClient =
          ContextProvider.getBean(FaultBackendRestClient.class);
      mapsViolationSummary = faultBackendRestClient.getMapsOutOfRangeViolationSummary(summaryJobKey.getWebSocketId(),
          summaryJobKey.getUserId(), widgetPreference);

      LOGGER.debug("processed MapsSummaryProvider Widgetrequest. Response {0}", mapsViolationSummary);
    }
    catch(Exception e) {
      LOGGER.error("Error in processing widget summary", e);
      // The fallback copies the widget and instance ids so the result can be matched to its
      // widget, and sets dataRetrieved to false to mark the failure; widgetPreference must be
      // non-null, or this block itself throws.
      mapsViolationSummary = new MapsOutOfRangeViolationSummary();
      mapsViolationSummary.setWidgetId(widgetPreference.getWidgetId());
      mapsViolationSummary.setInstanceId(widgetPreference.getInstanceId());
      mapsViolationSummary.setDataRetrieved(Boolean.FALSE);
    }
    return mapsViolationSummary;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(MapsOutOfRangeSummaryProvider.class);
  private static final long serialVersionUID = 1L;
}
