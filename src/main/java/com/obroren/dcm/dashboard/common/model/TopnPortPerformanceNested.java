/*
 * Holds a widget's Top N port performance payload whose summary list holds PortPerformanceData
 * entries, as a mutable bean that Jackson maps by the @JsonProperty names. It carries the same
 * widget, instance, refresh time, retrieval flag and measure id fields as TopnPortPerformance but
 * has no widget preference field. Fluent methods assign a field and return this for chaining, and
 * setters do the same without returning anything. equals, hashCode and toString all cover the same
 * six fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TopnPortPerformanceNested
 */
public class TopnPortPerformanceNested implements Serializable {
  @JsonProperty("widgetId")
  private Integer widgetId = null;

  @JsonProperty("instanceId")
  private Integer instanceId = null;

  /**
   * Boxed Long, so an unset refresh time stays null rather than 0 and prints as null in toString.
   */
  @JsonProperty("refreshedTime")
  private Long refreshedTime = null;

  /**
   * Boxed Boolean with three states: true, false, or null when never set; unboxing a null into a
   * primitive boolean would throw NullPointerException.
   */
  @JsonProperty("dataRetrieved")
  private Boolean dataRetrieved = null;

  @JsonProperty("perfMeasureIds")
  private List<Integer> perfMeasureIds = new ArrayList<Integer>();

  /**
   * Starts as an empty ArrayList so addSummaryDataItem works on a new instance; the fluent
   * summaryData method and the setter store the caller's list itself, not a copy.
   */
  @JsonProperty("summaryData")
  private List<PortPerformanceData> summaryData = new ArrayList<PortPerformanceData>();

  public TopnPortPerformanceNested widgetId(Integer widgetId) {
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

  public TopnPortPerformanceNested instanceId(Integer instanceId) {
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

  public TopnPortPerformanceNested refreshedTime(Long refreshedTime) {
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

  public TopnPortPerformanceNested dataRetrieved(Boolean dataRetrieved) {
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

  public TopnPortPerformanceNested perfMeasureIds(List<Integer> perfMeasureIds) {
    this.perfMeasureIds = perfMeasureIds;
    return this;
  }

  /**
   * Appends to whatever list perfMeasureIds currently refers to, so after perfMeasureIds(list) it
   * adds to the caller's list; if the field was set to null, this throws NullPointerException.
   */
  public TopnPortPerformanceNested addPerfMeasureIdsItem(Integer perfMeasureIdsItem) {
    this.perfMeasureIds.add(perfMeasureIdsItem);
    return this;
  }

   /**
   * Get perfMeasureIds
   * @return perfMeasureIds
  **/
  @ApiModelProperty(value = "")
  public List<Integer> getPerfMeasureIds() {
    return perfMeasureIds;
  }

  public void setPerfMeasureIds(List<Integer> perfMeasureIds) {
    this.perfMeasureIds = perfMeasureIds;
  }

  public TopnPortPerformanceNested summaryData(List<PortPerformanceData> summaryData) {
    this.summaryData = summaryData;
    return this;
  }

  public TopnPortPerformanceNested addSummaryDataItem(PortPerformanceData summaryDataItem) {
    this.summaryData.add(summaryDataItem);
    return this;
  }

   /**
   * Get summaryData
   * @return summaryData
  **/
  @ApiModelProperty(value = "")
  public List<PortPerformanceData> getSummaryData() {
    return summaryData;
  }

  public void setSummaryData(List<PortPerformanceData> summaryData) {
    this.summaryData = summaryData;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check keeps a TopnPortPerformanceNested from ever equaling a
    // TopnPortPerformance or any subclass instance, even with matching fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopnPortPerformanceNested topnPortPerformanceNested = (TopnPortPerformanceNested) o;
    return Objects.equals(this.widgetId, topnPortPerformanceNested.widgetId) &&
        Objects.equals(this.instanceId, topnPortPerformanceNested.instanceId) &&
        Objects.equals(this.refreshedTime, topnPortPerformanceNested.refreshedTime) &&
        Objects.equals(this.dataRetrieved, topnPortPerformanceNested.dataRetrieved) &&
        Objects.equals(this.perfMeasureIds, topnPortPerformanceNested.perfMeasureIds) &&
        Objects.equals(this.summaryData, topnPortPerformanceNested.summaryData);
  }

  @Override
  public int hashCode() {
    // Objects.hash runs over the same six fields that equals compares; it hashes each list's
    // current contents, so changing a list changes the hash.
    return Objects.hash(widgetId, instanceId, refreshedTime, dataRetrieved, perfMeasureIds, summaryData);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopnPortPerformanceNested {\n");
    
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
    // A summaryData list's toString also passes through here, and any newline in it becomes a
    // newline plus four spaces, so multi-line entries indent one level deeper than the field
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
