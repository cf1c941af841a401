package com.obroren.dcm.report.api;

import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.swagger.model.common.ReportDataRequest;

/**
 * Any source providing data for reports should implement this interface
 */
public interface ReportDataProvider<T> {

    /**
     * Called per report request. The response type tag decides which concrete subtype is
     * serialized.
     */
    ReportResponse<T> doFetch(ReportDataRequest request);
}
