package com.obroren.dcm.report.util;

/**
 * One entry of a provider registry file: the widget id and the ReportDataProvider class that
 * serves it, e.g. {"widgetId": 3, "className": "com.obroren.dcm.report.provider.flow.JdbcTableDataProvider"}.
 */
public class ClassLoadingInfo {

    /**
     * Boxed Long, so a registry entry without widgetId leaves null here rather than 0.
     */
    private Long widgetId;
    private String className;

    public Long getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(Long widgetId) {
        this.widgetId = widgetId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
