/*
 * Carries a widget's result: widget and instance ids, a refresh time, a retrieval flag, a list of
 * measure ids and a list of ProductPerformanceData rows. Jackson binds each field to a JSON key of
 * the same name. Instances are filled through chained fluent methods or void setters, and both
 * lists start empty so their add methods work on a new object. equals, hashCode and toString all
 * cover the same six fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TopnProductPerformanceSimple implements Serializable {

    @JsonProperty("widgetId")
    private Integer widgetId = null;

    @JsonProperty("instanceId")
    private Integer instanceId = null;

    @JsonProperty("refreshedTime")
    private Long refreshedTime = null;

    /**
     * Boxed Boolean: null means not set, and equals treats it as different from false.
     */
    @JsonProperty("dataRetrieved")
    private Boolean dataRetrieved = null;

    /**
     * Both lists start empty rather than null, so a new instance serializes them as empty arrays
     * and the add methods can append straight away.
     */
    @JsonProperty("perfMeasureIds")
    private List<Integer> perfMeasureIds = new ArrayList<Integer>();

    @JsonProperty("summaryData")
    private List<ProductPerformanceData> summaryData = new ArrayList<ProductPerformanceData>();
    public TopnProductPerformanceSimple widgetId(Integer widgetId) {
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

    public TopnProductPerformanceSimple instanceId(Integer instanceId) {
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

    public TopnProductPerformanceSimple refreshedTime(Long refreshedTime) {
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

    public TopnProductPerformanceSimple dataRetrieved(Boolean dataRetrieved) {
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
     * Keeps the caller's list by reference. If that list is null or does not support add, a later
     * addPerfMeasureIdsItem throws.
     */
    public TopnProductPerformanceSimple perfMeasureIds(List<Integer> perfMeasureIds) {
        this.perfMeasureIds = perfMeasureIds;
        return this;
    }

    public TopnProductPerformanceSimple addPerfMeasureIdsItem(Integer perfMeasureIdsItem) {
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
     * Same reference semantics as perfMeasureIds: the list is shared with the caller, not copied.
     */
    public TopnProductPerformanceSimple summaryData(List<ProductPerformanceData> summaryData) {
        this.summaryData = summaryData;
        return this;
    }

    /**
     * Appends one row and returns this, so rows can be chained. The list keeps insertion order,
     * which equals also compares.
     */
    public TopnProductPerformanceSimple addSummaryDataItem(ProductPerformanceData summaryDataItem) {
        this.summaryData.add(summaryDataItem);
        return this;
    }

     /**
     * Get summaryData
     * @return summaryData
    **/
    @ApiModelProperty("")
    public List<ProductPerformanceData> getSummaryData() {
        // Returns the live list, so edits through it change equality and hash.
        return summaryData;
    }

    public void setSummaryData(List<ProductPerformanceData> summaryData) {
        this.summaryData = summaryData;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Because of the getClass check, a subclass instance is never equal to an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopnProductPerformanceSimple topnProductPerformanceSimple = (TopnProductPerformanceSimple) o;
        // Null-safe field comparison. Lists are equal only with equal elements in the same order,
        // so [a, b] and [b, a] differ.
        return Objects.equals(this.widgetId, topnProductPerformanceSimple.widgetId) &&
                Objects.equals(this.instanceId, topnProductPerformanceSimple.instanceId) &&
                Objects.equals(this.refreshedTime, topnProductPerformanceSimple.refreshedTime) &&
                Objects.equals(this.dataRetrieved, topnProductPerformanceSimple.dataRetrieved) &&
                Objects.equals(this.perfMeasureIds, topnProductPerformanceSimple.perfMeasureIds) &&
                Objects.equals(this.summaryData, topnProductPerformanceSimple.summaryData);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields as equals, so equal objects hash alike. Any later mutation
        // changes the hash of an object already stored in a hash-based collection.
        return Objects.hash(widgetId, instanceId, refreshedTime, dataRetrieved, perfMeasureIds, summaryData);
    }


    @Override
    public String toString() {
        // Builds one indented line per field between a class header and a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class TopnProductPerformanceSimple {\n");
        
        sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
        sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
        sb.append("    refreshedTime: ").append(toIndentedString(refreshedTime)).append("\n");
        sb.append("    dataRetrieved: ").append(toIndentedString(dataRetrieved)).append("\n");
        sb.append("    perfMeasureIds: ").append(toIndentedString(perfMeasureIds)).append("\n");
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
        // Indents nested multi-line output by adding four spaces after every newline. A null
        // argument is handled above and prints as null.
        return o.toString().replace("\n", "\n    ");
    }
}
