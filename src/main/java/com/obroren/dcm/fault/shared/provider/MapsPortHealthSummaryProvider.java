/*
 * Retrieves the MAPS port-health violation summary for a dashboard widget from the fault backend.
 * summarize pulls the web-socket id and user id from the inherited summaryJobKey, resolves a
 * FaultBackendRestClient through ContextProvider, and requests the summary for the widget
 * preference. If anything throws, it builds a placeholder summary instead of returning null.
 */
package com.obroren.dcm.fault.shared.provider;

import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.fault.shared.MapsPortHealthViolationSummary;

import java.io.Serializable;

public class MapsPortHealthSummaryProvider extends AbstractSummaryProvider {
  @Override
  protected Serializable summarize(WidgetPreference widgetPreference) {
    MapsPortHealthViolationSummary mapsViolationSummary = null;
    LOGGER.debug("Processing Widgetrequest {0}", widgetPreference);
    try {
      FaultBackendRestClient faultBackendRestClient =
          ContextProvider.getBean(FaultBackendRestClient.class);
      mapsViolationSummary = faultBackendRestClient
          .getMapsPortHealthViolationSummary(summaryJobKey.getWebSocketId(),
              summaryJobKey.getUserId(), widgetPreference);

      LOGGER.debug("processed MapsSummaryProvider Widgetrequest. Response {0}", mapsViolationSummary);
    }
    catch(Exception e) {
      LOGGER.error("Error in processing widget summary", e);
      // The placeholder carries the same widget and instance ids as the request and dataRetrieved
      // set to false, so the caller can tell a failed fetch from real data; this depends on
      // widgetPreference being non-null.
      mapsViolationSummary = new MapsPortHealthViolationSummary();
      mapsViolationSummary.setWidgetId(widgetPreference.getWidgetId());
      mapsViolationSummary.setInstanceId(widgetPreference.getInstanceId());
      mapsViolationSummary.setDataRetrieved(Boolean.FALSE);
    }
    return mapsViolationSummary;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(MapsPortHealthSummaryProvider.class);
  private static final long serialVersionUID = 1L;
}
