/*
 * Pairs one chart series' definition with its data points. The points are kept as a list of
 * untyped Objects, so the list fixes no element type and readers must cast each value.
 */
package com.obroren.dcm.report.model.response.chart;

import java.util.List;

public class ReportChartSeries {

    private SeriesDefinition seriesDefinition;
    private List<Object> data;

    public SeriesDefinition getSeriesDefinition() {
        return seriesDefinition;
    }

    public void setSeriesDefinition(SeriesDefinition seriesDefinition) {
        this.seriesDefinition = seriesDefinition;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
