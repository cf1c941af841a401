/*
 * Fetches the events summary for one dashboard widget from the fault backend and returns it as the
 * widget's serializable payload. summarize reads the web-socket id and user id from the inherited
 * summaryJobKey, resolves a FaultBackendRestClient through ContextProvider, and forwards both ids
 * with the widget preference.
 */
package com.obroren.dcm.fault.shared.provider;

import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;

public class EventsSummaryProvider extends AbstractSummaryProvider {
  @Override
  protected Serializable summarize(WidgetPreference widgetPreference) {
    Serializable eventSummary = null;
    LOGGER.debug("Processing Widgetrequest for Events Summary {0}", widgetPreference);
    try {
      FaultBackendRestClient faultBackendRestClient =
          ContextProvider.getBean(FaultBackendRestClient.class);

      eventSummary = faultBackendRestClient.getEventsSummaryForDashboard(summaryJobKey.getWebSocketId(),
          summaryJobKey.getUserId(), widgetPreference);

      LOGGER.debug("Processed EventsSummaryProvider Widgetrequest. Response {0}", eventSummary);
    }
    catch(Exception e) {
      // Any failure, including a failed client lookup, is logged and leaves eventSummary null, so
      // the caller receives null instead of an exception.
      LOGGER.error("Error in processing widget summary", e);
    }
    return eventSummary;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(EventsSummaryProvider.class);
  private static final long serialVersionUID = 1L;
}
