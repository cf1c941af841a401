/*
 * Holds one widget's Top N port performance payload as a mutable bean that Jackson maps to and
 * from JSON by the @JsonProperty names, with Swagger annotations describing each getter. Callers
 * either chain the fluent methods, each of which assigns a field and returns the same instance, or
 * use the plain setters. The two list fields start as empty ArrayLists, so the add*Item methods
 * can append without prior setup. equals, hashCode and toString all cover the same seven fields,
 * so two instances built with equal values compare equal and hash alike.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TopnPortPerformance
 */
public class TopnPortPerformance implements Serializable {
  @JsonProperty("widgetId")
  private Integer widgetId = null;

  @JsonProperty("instanceId")
  private Integer instanceId = null;

  @JsonProperty("refreshedTime")
  private Long refreshedTime = null;

  @JsonProperty("dataRetrieved")
  private Boolean dataRetrieved = null;

  /**
   * Starts empty rather than null so addPerfMeasureIdsItem works on a fresh instance; replacing it
   * with null through the setter or the fluent method makes that append throw
   * NullPointerException.
   */
  @JsonProperty("perfMeasureIds")
  private List<Integer> perfMeasureIds = new ArrayList<Integer>();

  @JsonProperty("widgetPreference")
  private WidgetPreference widgetPreference = null;

  /**
   * Same default as perfMeasureIds: empty so addSummaryDataItem can append, while a list passed to
   * summaryData or setSummaryData is kept by reference, not copied.
   */
  @JsonProperty("summaryData")
  private List<TopnPortPerformanceSummaryData> summaryData = new ArrayList<TopnPortPerformanceSummaryData>();

  public TopnPortPerformance widgetId(Integer widgetId) {
    this.widgetId = widgetId;
    return this;
  }

   /**
   * Get widgetId
   * @return widgetId
  **/
  @ApiModelProperty(value = "")
  public Integer getWidgetId() {
    return widgetId;
  }

  public void setWidgetId(Integer widgetId) {
    this.widgetId = widgetId;
  }

  public TopnPortPerformance instanceId(Integer instanceId) {
    this.instanceId = instanceId;
    return this;
  }

   /**
   * Get instanceId
   * @return instanceId
  **/
  @ApiModelProperty(value = "")
  public Integer getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(Integer instanceId) {
    this.instanceId = instanceId;
  }

  public TopnPortPerformance refreshedTime(Long refreshedTime) {
    this.refreshedTime = refreshedTime;
    return this;
  }

   /**
   * Get refreshedTime
   * @return refreshedTime
  **/
  @ApiModelProperty(value = "")
  public Long getRefreshedTime() {
    return refreshedTime;
  }

  public void setRefreshedTime(Long refreshedTime) {
    this.refreshedTime = refreshedTime;
  }

  public TopnPortPerformance dataRetrieved(Boolean dataRetrieved) {
    this.dataRetrieved = dataRetrieved;
    return this;
  }

   /**
   * Get dataRetrieved
   * @return dataRetrieved
  **/
  @ApiModelProperty(value = "")
  public Boolean getDataRetrieved() {
    return dataRetrieved;
  }

  public void setDataRetrieved(Boolean dataRetrieved) {
    this.dataRetrieved = dataRetrieved;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up in this object and in
   * its equals and hashCode results.
   */
  public TopnPortPerformance perfMeasureIds(List<Integer> perfMeasureIds) {
    this.perfMeasureIds = perfMeasureIds;
    return this;
  }

  public TopnPortPerformance addPerfMeasureIdsItem(Integer perfMeasureIdsItem) {
    this.perfMeasureIds.add(perfMeasureIdsItem);
    return this;
  }

   /**
   * Get perfMeasureIds
   * @return perfMeasureIds
  **/
  @ApiModelProperty(value = "")
  public List<Integer> getPerfMeasureIds() {
    // Returns the stored list, not a copy, so a caller adding to it changes this object.
    return perfMeasureIds;
  }

  public void setPerfMeasureIds(List<Integer> perfMeasureIds) {
    this.perfMeasureIds = perfMeasureIds;
  }

  public TopnPortPerformance widgetPreference(WidgetPreference widgetPreference) {
    this.widgetPreference = widgetPreference;
    return this;
  }

   /**
   * The custom Top N widet need the widget preferences to render the config panel. For all other out of box widgets this param will be null.
   * @return widgetPreference
  **/
  @ApiModelProperty(value = "The custom Top N widet need the widget preferences to render the config panel. For all other out of box widgets this param will be null.")
  public WidgetPreference getWidgetPreference() {
    return widgetPreference;
  }

  public void setWidgetPreference(WidgetPreference widgetPreference) {
    this.widgetPreference = widgetPreference;
  }

  public TopnPortPerformance summaryData(List<TopnPortPerformanceSummaryData> summaryData) {
    this.summaryData = summaryData;
    return this;
  }

  public TopnPortPerformance addSummaryDataItem(TopnPortPerformanceSummaryData summaryDataItem) {
    this.summaryData.add(summaryDataItem);
    return this;
  }

   /**
   * Get summaryData
   * @return summaryData
  **/
  @ApiModelProperty(value = "")
  public List<TopnPortPerformanceSummaryData> getSummaryData() {
    return summaryData;
  }

  public void setSummaryData(List<TopnPortPerformanceSummaryData> summaryData) {
    this.summaryData = summaryData;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // TopnPortPerformance, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopnPortPerformance topnPortPerformance = (TopnPortPerformance) o;
    // Objects.equals treats two null fields as equal, and lists compare element by element in
    // order, so the same ids in a different order make the objects unequal.
    return Objects.equals(this.widgetId, topnPortPerformance.widgetId) &&
        Objects.equals(this.instanceId, topnPortPerformance.instanceId) &&
        Objects.equals(this.refreshedTime, topnPortPerformance.refreshedTime) &&
        Objects.equals(this.dataRetrieved, topnPortPerformance.dataRetrieved) &&
        Objects.equals(this.perfMeasureIds, topnPortPerformance.perfMeasureIds) &&
        Objects.equals(this.widgetPreference, topnPortPerformance.widgetPreference) &&
        Objects.equals(this.summaryData, topnPortPerformance.summaryData);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal objects get equal hash codes;
    // mutating a list after the object is put in a HashSet or used as a map key changes its hash.
    return Objects.hash(widgetId, instanceId, refreshedTime, dataRetrieved, perfMeasureIds, widgetPreference, summaryData);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopnPortPerformance {\n");
    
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
    // Indents nested lines so a child model's multi-line toString sits under its field; for
    // example "class A {\n    x: 1\n}" becomes "class A {\n        x: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
