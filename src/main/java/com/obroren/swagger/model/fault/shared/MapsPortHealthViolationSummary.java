/*
 * Wraps a list of per-port count maps together with a widget id, an instance id and a retrieval
 * flag, as a serializable value object that Jackson maps to and from JSON. Each field has a fluent
 * method returning this, a getter and a setter, and the list can also be grown one item at a time.
 * equals, hashCode and toString cover all four fields.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapsPortHealthViolationSummary  implements Serializable {
    @JsonProperty("widgetId")
    private Integer widgetId = null;
    @JsonProperty("instanceId")
    private Integer instanceId = null;
    /**
     * This starts as null, not false, so it can be null, true or false. Unboxing it to boolean
     * while it is null throws NullPointerException.
     */
    @JsonProperty("dataRetrieved")
    private Boolean dataRetrieved = null;
    /**
     * The list starts as an empty ArrayList, so addSummaryDataItem works on a new instance without
     * a list being set first.
     */
    @JsonProperty("summaryData")
    private List<MapsPortHealthViolationCountMap> summaryData = new ArrayList<MapsPortHealthViolationCountMap>();
    public MapsPortHealthViolationSummary widgetId(Integer widgetId) {
        this.widgetId = widgetId;
        return this;
    }

    @ApiModelProperty(value = "")
    public Integer getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(Integer widgetId) {
        this.widgetId = widgetId;
    }
    public MapsPortHealthViolationSummary instanceId(Integer instanceId) {
        this.instanceId = instanceId;
        return this;
    }

    @ApiModelProperty(value = "")
    public Integer getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }
    public MapsPortHealthViolationSummary dataRetrieved(Boolean dataRetrieved) {
        this.dataRetrieved = dataRetrieved;
        return this;
    }

    @ApiModelProperty(value = "")
    public Boolean getDataRetrieved() {
        return dataRetrieved;
    }

    public void setDataRetrieved(Boolean dataRetrieved) {
        this.dataRetrieved = dataRetrieved;
    }
    /**
     * The list is stored as given, not copied, so changes made through either reference are seen
     * by both. If null is passed, addSummaryDataItem later throws NullPointerException; if an
     * unmodifiable list is passed, it throws UnsupportedOperationException.
     */
    public MapsPortHealthViolationSummary summaryData(List<MapsPortHealthViolationCountMap> summaryData) {
        this.summaryData = summaryData;
        return this;
    }

    /**
     * Appends to whichever list is current and returns this. The default ArrayList accepts both
     * duplicate and null items.
     */
    public MapsPortHealthViolationSummary addSummaryDataItem(MapsPortHealthViolationCountMap summaryDataItem) {
        this.summaryData.add(summaryDataItem);
        return this;
    }

    @ApiModelProperty(value = "")
    public List<MapsPortHealthViolationCountMap> getSummaryData() {
        return summaryData;
    }

    public void setSummaryData(List<MapsPortHealthViolationCountMap> summaryData) {
        this.summaryData = summaryData;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapsPortHealthViolationSummary mapsPortHealthViolationSummary = (MapsPortHealthViolationSummary) o;
        // List.equals compares items in order, so two summaries holding the same items in a
        // different order are not equal.
        return
                Objects.equals(widgetId, mapsPortHealthViolationSummary.widgetId) &&
                        Objects.equals(instanceId, mapsPortHealthViolationSummary.instanceId) &&
                        Objects.equals(dataRetrieved, mapsPortHealthViolationSummary.dataRetrieved) &&
                        Objects.equals(summaryData, mapsPortHealthViolationSummary.summaryData);
    }

    @Override
    public int hashCode() {
        // Because the hash includes the mutable list, adding an item after the summary is stored
        // in a hash-based collection changes its hash code.
        return Objects.hash(widgetId, instanceId, dataRetrieved, summaryData);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MapsPortHealthViolationSummary {\n");

        sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
        sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
        sb.append("    dataRetrieved: ").append(toIndentedString(dataRetrieved)).append("\n");
        // The list prints through its own toString, in "[a, b]" form for ArrayList. Any newlines
        // inside the items' text are indented four spaces by toIndentedString.
        sb.append("    summaryData: ").append(toIndentedString(summaryData)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
