/*
 * Implements the chart variant of ReportResponse, whose data is a list of ReportChartModel. The
 * type field is filled from the JSON "type" property (name "chart") because the interface's type
 * info is visible. widgetId and instanceId are primitives, so they read as 0 when never set.
 */
package com.obroren.dcm.report.model.response.chart;

import com.obroren.dcm.report.model.response.ReportResponse;

import java.util.List;

public class ReportChartResponse implements ReportResponse<ReportChartModel> {

    private String type;
    private List<ReportChartModel> data;
    private long widgetId;
    private long instanceId;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public List<ReportChartModel> getData() {
        return data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(List<ReportChartModel> data) {
        this.data = data;
    }

    @Override
    public long getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(long widgetId) {
        this.widgetId = widgetId;
    }

    @Override
    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }
}
