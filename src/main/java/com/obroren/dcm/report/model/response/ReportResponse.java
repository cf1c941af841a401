/*
 * Describes the common shape of report payloads returned by ReportDataProvider.doFetch: typed data
 * rows plus the widget and instance ids. When deserializing, Jackson reads the "type" property to
 * pick the table, chart or composite class.
 */
package com.obroren.dcm.report.model.response;

import com.obroren.dcm.report.model.response.chart.ReportChartResponse;
import com.obroren.dcm.report.model.response.composite.ReportCompositeResponse;
import com.obroren.dcm.report.model.response.table.ReportTableResponse;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

/**
 * Because visible is true, the "type" value is also handed to the subtype's own type field.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        visible = true)
@JsonSubTypes({
        @JsonSubTypes.Type(value = ReportTableResponse.class, name = "table"),
        @JsonSubTypes.Type(value = ReportChartResponse.class, name = "chart"),
        @JsonSubTypes.Type(value = ReportCompositeResponse.class, name = "composite")}
)
public interface ReportResponse<T> {

    String getType();

    List<T> getData();

    long getWidgetId();
    long getInstanceId();
}
