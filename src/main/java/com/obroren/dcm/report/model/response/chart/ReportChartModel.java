/*
 * Holds one chart block inside a ReportChartResponse: its list of series, a record count and a
 * subtitle, all as mutable bean properties.
 */
package com.obroren.dcm.report.model.response.chart;

import java.util.List;

public class ReportChartModel {

    private List<ReportChartSeries> series;
    /**
     * This is a boxed Long, so a count can be absent (null) rather than zero.
     */
    private Long recordCount;
    private String subTitle;

    public List<ReportChartSeries> getSeries() {
        return series;
    }

    public void setSeries(List<ReportChartSeries> series) {
        this.series = series;
    }

    public Long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Long recordCount) {
        this.recordCount = recordCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
