/*
 * Describes one chart series: its name, a group label and its x-axis labels, which are kept as
 * Object so they may mix strings, numbers or other values.
 */
package com.obroren.dcm.report.model.response.chart;

import java.util.List;

public class SeriesDefinition {

    private String seriesName;
    private String group;
    private List<Object> xAxisLabels;//X-axis labels

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * The list is returned and stored as given, so callers share the same instance.
     */
    public List<Object> getXAxisLabels() {
        return xAxisLabels;
    }

    public void setXAxisLabels(List<Object> xAxisLabels) {
        this.xAxisLabels = xAxisLabels;
    }
}
