/*
 * Fetches the top-N entity variant of the events summary for a dashboard widget from the fault
 * backend. summarize takes the web-socket id and user id from the inherited summaryJobKey,
 * resolves a FaultBackendRestClient through ContextProvider on each call, and passes both ids plus
 * the widget preference to the top-N request.
 */
package com.obroren.dcm.fault.shared.provider;

import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;

public class EventsSummaryProviderTopNEntity extends AbstractSummaryProvider {
  @Override
  protected Serializable summarize(WidgetPreference widgetPreference) {
    Serializable topNEntitySummary = null;
    LOGGER.debug("Processing Widgetrequest for Events Summary {0}", widgetPreference);
    try {
      FaultBackendRestClient faultBackendRestClient =
          ContextProvider.getBean(FaultBackendRestClient.class);

      topNEntitySummary = faultBackendRestClient
          .getEventsSummaryTopNEntityForDashboard(summaryJobKey.getWebSocketId(),
              summaryJobKey.getUserId(), widgetPreference);

      LOGGER.debug("Processed EventsSummaryProvider Widgetrequest. Response {0}",
          topNEntitySummary);
    }
    catch(Exception e) {
      // On any exception the error is logged and null is returned; unlike the MAPS providers, no
      // placeholder summary is built.
      LOGGER.error("Error in processing widget summary", e);
    }
    return topNEntitySummary;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(EventsSummaryProviderTopNEntity.class);
  private static final long serialVersionUID = 1L;
}
