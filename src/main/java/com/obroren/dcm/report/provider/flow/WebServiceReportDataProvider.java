/*
 * Fetches report data by passing the stored URL and the request to
 * ProviderResultHelper.handleWidgetQuery, which builds the whole response.
 */
package com.obroren.dcm.report.provider.flow;

import com.obroren.dcm.report.api.ReportDataProvider;
import com.obroren.dcm.report.model.response.ReportResponse;
import com.obroren.dcm.report.util.HasReportDataUrl;
import com.obroren.dcm.report.util.ProviderResultHelper;
import com.obroren.swagger.model.common.ReportDataRequest;

public class WebServiceReportDataProvider implements ReportDataProvider, HasReportDataUrl {

    /**
     * Read on every doFetch call, so a change through setUrl applies to later fetches; the
     * no-argument constructor leaves it null.
     */
    private String reportDataUrl;

    public WebServiceReportDataProvider() {
        this(null);
    }

    public WebServiceReportDataProvider(String reportDataUrl) {
        this.reportDataUrl = reportDataUrl;
    }

    @Override
    public ReportResponse<?> doFetch(ReportDataRequest request) {
        return ProviderResultHelper.handleWidgetQuery(reportDataUrl, request);
    }

    @Override
    public String getUrl() {
        return reportDataUrl;
    }

    @Override
    public void setUrl(String url) {
        this.reportDataUrl = url;
    }

}
