/*
 * Implements the ReportResponse contract for table results with a type string, a list of table
 * models, and the ids of the widget and its instance. The getters fulfil the interface, and the
 * setters added here let callers fill the object field by field.
 */
package com.obroren.dcm.report.model.response.table;

import com.obroren.dcm.report.model.response.ReportResponse;

import java.util.List;

/**
 * Table response of a report widget; the JSON discriminator "type" is normally "table".
 */
public class ReportTableResponse implements ReportResponse<ReportTableModel> {

    /**
     * No default is set, so type is null until setType assigns a value such as "table".
     */
    private String type;
    private List<ReportTableModel> data;
    /**
     * Primitive longs, so an unset widget or instance id reads as 0 rather than null.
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
    public List<ReportTableModel> getData() {
        return data;
    }

    public void setData(List<ReportTableModel> data) {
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
