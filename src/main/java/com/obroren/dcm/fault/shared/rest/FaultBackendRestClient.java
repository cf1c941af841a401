/*
 * Declares the client for the fault-management backend. Five widget queries take a socket id, a
 * user id and widget preferences, and each returns a typed summary. Two report queries take a
 * ReportDataRequest and return the report wrapped in a ResponseEntity.
 */
package com.obroren.dcm.fault.shared.rest;

import com.obroren.dcm.dashboard.common.model.WidgetPreference;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.model.response.table.ReportTableModel;
import com.obroren.swagger.model.common.ReportDataRequest;
import com.obroren.swagger.model.fault.shared.EventSummaryDataResponse;
import com.obroren.swagger.model.fault.shared.EventSummaryDataResponseTopNEntity;
import com.obroren.swagger.model.fault.shared.MapsOutOfRangeViolationSummary;
import com.obroren.swagger.model.fault.shared.MapsPortHealthViolationSummary;
import com.obroren.swagger.model.fault.shared.MapsVMViolationsSummary;

import org.springframework.http.ResponseEntity;

public interface FaultBackendRestClient {
    /**
     * Each widget method takes the same three parameters and returns the backend's reply mapped to
     * its own summary type.
     */
    MapsPortHealthViolationSummary getMapsPortHealthViolationSummary(String webSocketId,
            Integer userId, WidgetPreference widgetPreference);

    MapsOutOfRangeViolationSummary getMapsOutOfRangeViolationSummary(String webSocketId,
            Integer userId, WidgetPreference widgetPreference);

    EventSummaryDataResponse getEventsSummaryForDashboard(String webSocketId, Integer userId,
            WidgetPreference widgetPreference);

    EventSummaryDataResponseTopNEntity getEventsSummaryTopNEntityForDashboard(String webSocketId,
            Integer userId, WidgetPreference widgetPreference);

    MapsVMViolationsSummary getVMViolationSummary(String webSocketId, Integer userId,
            WidgetPreference widgetPreference);

    /**
     * The two report methods differ in their result type: the fault report uses a raw
     * ReportResponse, and the violation report uses one typed to ReportTableModel.
     */
    ResponseEntity<ReportResponse> getFaultReport(ReportDataRequest request);

    ResponseEntity<ReportResponse<ReportTableModel>> getViolationReport(ReportDataRequest request);

}
