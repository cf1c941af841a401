/*
 * Wraps a list of composite models as a ReportResponse, with a type string and widget and instance
 * ids alongside the data; all four values are set and read through plain accessors.
 */
package com.obroren.dcm.report.model.response.composite;

import com.obroren.dcm.report.model.response.ReportResponse;

import java.util.List;

public class ReportCompositeResponse implements ReportResponse<ReportCompositeModel> {
    private String type;
    /**
     * Stays null until setData is called; unlike the model's widget list, it has no empty default.
     */
    private List<ReportCompositeModel> data;
    /**
     * Both ids are primitive longs, so any id that is never set reads as 0 rather than null.
     */
    private long widgetId;
    private long instanceId;

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public List<ReportCompositeModel> getData() {
        return data;
    }

    public void setData(List<ReportCompositeModel> data) {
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
