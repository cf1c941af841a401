/*
 * Pairs a Spring ResponseEntity with a report location string through plain getters and setters,
 * with no validation; both fields stay null until set.
 */
package com.obroren.dcm.report.model.response;

import org.springframework.http.ResponseEntity;

public class ReportsMiddlewareResponse {

    /**
     * This is a raw ResponseEntity, so the body type is not checked.
     */
    private ResponseEntity middlewareResponseEntity;
    private String reportLocation;

    public ResponseEntity getMiddlewareResponseEntity() {
        return middlewareResponseEntity;
    }

    public void setMiddlewareResponseEntity(ResponseEntity middlewareResponseEntity) {
        this.middlewareResponseEntity = middlewareResponseEntity;
    }


    public String getReportLocation() {
        return reportLocation;
    }

    public void setReportLocation(String reportLocation) {
        this.reportLocation = reportLocation;
    }
}
