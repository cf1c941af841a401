/*
 * Lists the widget kinds, each carrying an integer code from 0 to 2 that getStatus returns.
 */
package com.obroren.dcm.report.common;

public enum WidgetType {

    DASHBOARD(0),
    REPORT(1),
    DASHBOARD_OR_REPORT(2);

    private final int widgetType;

    WidgetType(int widgetType){
        this.widgetType=widgetType;
    }

    public int getStatus() {
        return this.widgetType;
    }

}
