/*
 * Carries one widget's result: widget and instance ids, a refresh time, a flag for whether data
 * was retrieved, a list of measure ids, an optional WidgetPreference and a list of
 * TopnProductPerformanceSummaryData rows. Jackson binds each field to a JSON key of the same name.
 * Callers build an instance with chained fluent methods or void setters, and the two list fields
 * start empty so items can be appended at once. equals, hashCode and toString cover the same seven
 * fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TopnProductPerformance implements Serializable{

    @JsonProperty("widgetId")
    private Integer widgetId = null;

    @JsonProperty("instanceId")
    private Integer instanceId = null;

    @JsonProperty("refreshedTime")
    private Long refreshedTime = null;

    /**
     * A boxed Boolean, so it has three states: null (not set) is distinct from false, and equals
     * treats them as different.
     */
    @JsonProperty("dataRetrieved")
    private Boolean dataRetrieved = null;

    /**
     * Starts empty so addPerfMeasureIdsItem can append on a fresh instance. Duplicate ids are
     * kept, since a List allows them and nothing here filters them.
     */
    @JsonProperty("perfMeasureIds")
    private List<Integer> perfMeasureIds = new ArrayList<Integer>();

    @JsonProperty("widgetPreference")
    private WidgetPreference widgetPreference = null;

    @JsonProperty("summaryData")
    private List<TopnProductPerformanceSummaryData> summaryData = new ArrayList<TopnProductPerformanceSummaryData>();
    public TopnProductPerformance widgetId(Integer widgetId) {
        this.widgetId = widgetId;
        return this;
    }

     /**
     * Get widgetId
     * @return widgetId
    **/
    @ApiModelProperty("")
    public Integer getWidgetId() {
        return widgetId;
    }

    public void setWidgetId(Integer widgetId) {
        this.widgetId = widgetId;
    }

    public TopnProductPerformance instanceId(Integer instanceId) {
        this.instanceId = instanceId;
        return this;
    }

     /**
     * Get instanceId
     * @return instanceId
    **/
    @ApiModelProperty("")
    public Integer getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(Integer instanceId) {
        this.instanceId = instanceId;
    }

    public TopnProductPerformance refreshedTime(Long refreshedTime) {
        this.refreshedTime = refreshedTime;
        return this;
    }

     /**
     * Get refreshedTime
     * @return refreshedTime
    **/
    @ApiModelProperty("")
    public Long getRefreshedTime() {
        return refreshedTime;
    }

    public void setRefreshedTime(Long refreshedTime) {
        this.refreshedTime = refreshedTime;
    }

    public TopnProductPerformance dataRetrieved(Boolean dataRetrieved) {
        this.dataRetrieved = dataRetrieved;
        return this;
    }

     /**
     * Get dataRetrieved
     * @return dataRetrieved
    **/
    @ApiModelProperty("")
    public Boolean getDataRetrieved() {
        return dataRetrieved;
    }

    public void setDataRetrieved(Boolean dataRetrieved) {
        this.dataRetrieved = dataRetrieved;
    }

    /**
     * Stores the caller's list by reference, so the caller and this object share it afterwards.
     * Passing null makes a later addPerfMeasureIdsItem throw NullPointerException.
     */
    public TopnProductPerformance perfMeasureIds(List<Integer> perfMeasureIds) {
        this.perfMeasureIds = perfMeasureIds;
        return this;
    }

    /**
     * Appends one id to the current list and returns this. For example,
     * .addPerfMeasureIdsItem(3).addPerfMeasureIdsItem(3) adds 3 twice after the ids already there.
     */
    public TopnProductPerformance addPerfMeasureIdsItem(Integer perfMeasureIdsItem) {
        this.perfMeasureIds.add(perfMeasureIdsItem);
        return this;
    }

     /**
     * Get perfMeasureIds
     * @return perfMeasureIds
    **/
    @ApiModelProperty("")
    public List<Integer> getPerfMeasureIds() {
        return perfMeasureIds;
    }

    public void setPerfMeasureIds(List<Integer> perfMeasureIds) {
        this.perfMeasureIds = perfMeasureIds;
    }

    /**
     * Assigned as given; null is accepted and is simply printed as null by toString.
     */
    public TopnProductPerformance widgetPreference(WidgetPreference widgetPreference) {
        this.widgetPreference = widgetPreference;
        return this;
    }

     /**
     * The custom Top N widet need the widget preferences to render the config panel. For all other out of box widgets this param will be null.
     * @return widgetPreference
    **/
    @ApiModelProperty("The custom Top N widet need the widget preferences to render the config panel. For all other out of box widgets this param will be null.")
    public WidgetPreference getWidgetPreference() {
        return widgetPreference;
    }

    public void setWidgetPreference(WidgetPreference widgetPreference) {
        this.widgetPreference = widgetPreference;
    }

    public TopnProductPerformance summaryData(List<TopnProductPerformanceSummaryData> summaryData) {
        this.summaryData = summaryData;
        return this;
    }

    /**
     * Appends to the current summaryData list, which must not have been set to null or to a list
     * without add support.
     */
    public TopnProductPerformance addSummaryDataItem(TopnProductPerformanceSummaryData summaryDataItem) {
        this.summaryData.add(summaryDataItem);
        return this;
    }

     /**
     * Get summaryData
     * @return summaryData
    **/
    @ApiModelProperty("")
    public List<TopnProductPerformanceSummaryData> getSummaryData() {
        // Returns the live list, so edits through it change this object's equality and hash.
        return summaryData;
    }

    public void setSummaryData(List<TopnProductPerformanceSummaryData> summaryData) {
        this.summaryData = summaryData;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means subclass instances are never equal to instances of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopnProductPerformance topnProductPerformance = (TopnProductPerformance) o;
        // Compares all seven fields null-safely. The lists must hold equal elements in the same
        // order, and widgetPreference relies on WidgetPreference's own equals.
        return Objects.equals(this.widgetId, topnProductPerformance.widgetId) &&
                Objects.equals(this.instanceId, topnProductPerformance.instanceId) &&
                Objects.equals(this.refreshedTime, topnProductPerformance.refreshedTime) &&
                Objects.equals(this.dataRetrieved, topnProductPerformance.dataRetrieved) &&
                Objects.equals(this.perfMeasureIds, topnProductPerformance.perfMeasureIds) &&
                Objects.equals(this.widgetPreference, topnProductPerformance.widgetPreference) &&
                Objects.equals(this.summaryData, topnProductPerformance.summaryData);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike. Mutating a field after
        // storing the object in a hash-based collection changes its hash.
        return Objects.hash(widgetId, instanceId, refreshedTime, dataRetrieved, perfMeasureIds, widgetPreference, summaryData);
    }


    @Override
    public String toString() {
        // Emits one indented line per field between a class header and a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class TopnProductPerformance {\n");
        
        sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
        sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
        sb.append("    refreshedTime: ").append(toIndentedString(refreshedTime)).append("\n");
        sb.append("    dataRetrieved: ").append(toIndentedString(dataRetrieved)).append("\n");
        sb.append("    perfMeasureIds: ").append(toIndentedString(perfMeasureIds)).append("\n");
        sb.append("    widgetPreference: ").append(toIndentedString(widgetPreference)).append("\n");
        sb.append("    summaryData: ").append(toIndentedString(summaryData)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Inserts four spaces after each newline so nested multi-line output stays indented under
        // its field name. A null argument is handled above and yields the text null.
        return o.toString().replace("\n", "\n    ");
    }
}
