/*
 * Fetches a composite fault events report under the report library's ReportDataProvider contract.
 * doFetch builds a fresh RestTemplate and FaultBackendRestClientImpl on every call, asks the
 * backend for the fault report, and returns the response body. A null entity or any exception
 * yields null.
 */
package com.obroren.dcm.fault.shared.report.agent;

import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClientImpl;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.composite.ReportCompositeModel;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.common.ReportDataRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Class to fetch fault reports using report library {@link com.obroren.dcm.report.api.ReportDataProvider}
 */
public class EventSummaryDataProviderAgent implements ReportDataProvider<ReportCompositeModel> {

  @Override
  public ReportResponse<ReportCompositeModel> doFetch(ReportDataRequest request) {
    try {
      RestTemplate restTemplate = new RestTemplate();
      // The client is wired by hand instead of being looked up through ContextProvider, so each
      // request gets its own RestTemplate with default settings.
      FaultBackendRestClient faultBackendRestClient = new FaultBackendRestClientImpl(restTemplate);
      ResponseEntity<ReportResponse> eventsReportEntity = faultBackendRestClient.getFaultReport(request);

      if (eventsReportEntity != null) {
        LOGGER.info(" Inventory Report successfully generated !!");
        // The ResponseEntity is unwrapped here; its body may itself be null, which is passed
        // through unchanged.
        return eventsReportEntity.getBody();
      } else {
        LOGGER.error(" No Report Generated {0}", eventsReportEntity );
      }
    } catch (Exception e) {
      return null;
    }
    return null;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(EventSummaryDataProviderAgent.class);
}
