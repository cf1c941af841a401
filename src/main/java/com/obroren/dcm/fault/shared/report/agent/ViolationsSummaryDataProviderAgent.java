/*
 * Fetches a tabular MAPS violation report under the report library's ReportDataProvider contract.
 * doFetch creates a new RestTemplate and FaultBackendRestClientImpl per call, requests the
 * violation report, and returns the body of the typed response. mapsReportResponse starts as null
 * and is set only for a non-null entity, so both a missing entity and an exception end in a null
 * return after logging the request.
 */
package com.obroren.dcm.fault.shared.report.agent;

import com.obroren.dcm.fault.shared.rest.FaultBackendRestClient;
import com.obroren.dcm.fault.shared.rest.FaultBackendRestClientImpl;
import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.swagger.model.common.ReportDataRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Class to fetch fault reports using report library {@link com.obroren.dcm.report.api.ReportDataProvider}
 */
public class ViolationsSummaryDataProviderAgent implements ReportDataProvider<ReportTableModel> {

  @Override
  public ReportResponse<ReportTableModel> doFetch(ReportDataRequest request) {
    ReportResponse<ReportTableModel> mapsReportResponse = null;
    try {
      RestTemplate restTemplate = new RestTemplate();
      FaultBackendRestClient faultBackendRestClient = new FaultBackendRestClientImpl(restTemplate);
      ResponseEntity<ReportResponse<ReportTableModel>> mapsReportEntity = faultBackendRestClient.getViolationReport(request);
      if (mapsReportEntity != null) {
        // The body is taken as is, so a response with no body also leads to a null return.
        mapsReportResponse = mapsReportEntity.getBody();
      } else {
        LOGGER.error(" No response received for request: {0}",request);
      }
    } catch (Exception e) {
      LOGGER.error(" Error when fetching maps report for request: {0}",request);
    }
    return mapsReportResponse;
  }

  private static final Logger LOGGER = LoggerFactory.getLogger(ViolationsSummaryDataProviderAgent.class);
}
