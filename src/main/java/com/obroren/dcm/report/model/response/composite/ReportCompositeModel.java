/*
 * Holds one composite entry: a list of widget responses of mixed model types, a subtitle and a
 * record count, each read and replaced through plain accessors.
 */
package com.obroren.dcm.report.model.response.composite;

import com.obroren.dcm.report.model.response.ReportResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportCompositeModel {
    /**
     * Starts as an empty list, so getWidgetsData returns null only if setWidgetsData is given
     * null; the wildcard lets responses of different model types share this one list.
     */
    private List<ReportResponse<?>> widgetsData = new ArrayList<>();
    private String subTitle;
    /**
     * Boxed Long, so it reads as null until it is set, rather than 0.
     */
    private Long recordCount;

    public List<ReportResponse<?>> getWidgetsData() {
        return widgetsData;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * also show here.
     */
    public void setWidgetsData(List<ReportResponse<?>> widgetsData) {
        this.widgetsData = widgetsData;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public Long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Long recordCount) {
        this.recordCount = recordCount;
    }
}
