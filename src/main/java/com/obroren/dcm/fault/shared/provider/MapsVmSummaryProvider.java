/*
 * Fetches the MAPS VM violation summary for a dashboard widget from the fault backend. summarize
 * reads the web-socket id and user id from the inherited summaryJobKey, resolves a
 * FaultBackendRestClient through ContextProvider, and passes them with the preference to the VM
 * summary request.
 */
package com.obroren.dcm.fault.shared.provider;

import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.dashboard.provider.AbstractSummaryProvider;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;

/**
 * Provider for the MAPS VM violation widget.
 */
public class MapsVmSummaryProvider extends AbstractSummaryProvider {

  @Override
  protected Serializable summarize(WidgetPreference preference) {
    Serializable vmSummary = null;
    LOGGER.debug("Processing Widgetrequest {0}", preference);
    try {
      FaultBackendRestClient faultBackendRestClient =
          ContextProvider.getBean(FaultBackendRestClient.class);

      vmSummary = faultBackendRestClient.getVMViolationSummary(summaryJobKey.getWebSocketId(),
          summaryJobKey.getUserId(), preference);

      LOGGER.debug("processed MapsSummaryProvider Widgetrequest. Response {0}", vmSummary);
    }
    catch(Exception e) {
      // Errors are only logged; vmSummary stays null and null is returned, with no not-retrieved
      // placeholder like the out-of-range and port-health providers build.
      LOGGER.error("Error in processing widget summary", e);
    }
    return vmSummary;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(MapsVmSummaryProvider.class);
  private static final long serialVersionUID = 1L;

}
