/*
 * Carries a distribution widget's result as a JSON-mapped bean: widget and instance ids, a Long
 * refreshedTime, a Boolean dataRetrieved flag, the perfMeasureIds list, optional widget
 * preferences and a list of DistributionRangeBucket entries. Each property has a chaining method
 * that returns this plus a getter and setter, and the two lists also have append methods. The
 * summary list carries a bean-validation limit of five entries. equals, hashCode and toString all
 * cover the same seven fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Size;

/**
 * PerformanceDistributionData Model.
 */

public class PerformanceDistributionData implements Serializable {

  @JsonProperty("widgetId")
  private Integer widgetId = null;

  @JsonProperty("instanceId")
  private Integer instanceId = null;

  /**
   * refreshedTime is a boxed Long with no unit fixed in this class; null means it was never set.
   */
  @JsonProperty("refreshedTime")
  private Long refreshedTime = null;

  /**
   * dataRetrieved is a Boolean rather than boolean, so it has three states, with null when unset,
   * and any caller that unboxes it must handle null first.
   */
  @JsonProperty("dataRetrieved")
  private Boolean dataRetrieved = null;

  /**
   * Both lists start empty so the add…Item methods can append straight away, while the matching
   * setters store the caller's list by reference.
   */
  @JsonProperty("perfMeasureIds")
  private List<Integer> perfMeasureIds = new ArrayList<Integer>();

  @JsonProperty("widgetPreference")
  private WidgetPreference widgetPreference = null;

  @JsonProperty("summaryData")
  private List<DistributionRangeBucket> summaryData = new ArrayList<DistributionRangeBucket>();

  /**
   * Sets widgetId.
   *
   * @param widgetId widgetId
   * @return PerformanceDistributionData
   */
  public PerformanceDistributionData widgetId(Integer widgetId) {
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

  /**
   * Sets instanceId.
   *
   * @param instanceId instanceId
   * @return PerformanceDistributionData
   */
  public PerformanceDistributionData instanceId(Integer instanceId) {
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

  /**
   * Sets refreshedTime.
   *
   * @param refreshedTime refreshedTime
   * @return PerformanceDistributionData
   */
  public PerformanceDistributionData refreshedTime(Long refreshedTime) {
    this.refreshedTime = refreshedTime;
    return this;
  }

  @ApiModelProperty(value = "")
  public Long getRefreshedTime() {
    return refreshedTime;
  }

  public void setRefreshedTime(Long refreshedTime) {
    this.refreshedTime = refreshedTime;
  }

  /**
   * Sets dataRetrieved.
   *
   * @param dataRetrieved dataRetrieved
   * @return PerformanceDistributionData
   */
  public PerformanceDistributionData dataRetrieved(Boolean dataRetrieved) {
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
   * Sets perfMeasureIds.
   *
   * @param perfMeasureIds perfMeasureIds
   * @return PerformanceDistributionData
   */
  public PerformanceDistributionData perfMeasureIds(List<Integer> perfMeasureIds) {
    // Keeps the given list as is; if null is passed, addPerfMeasureIdsItem then throws
    // NullPointerException.
    this.perfMeasureIds = perfMeasureIds;
    return this;
  }

  public PerformanceDistributionData addPerfMeasureIdsItem(Integer perfMeasureIdsItem) {
    this.perfMeasureIds.add(perfMeasureIdsItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<Integer> getPerfMeasureIds() {
    return perfMeasureIds;
  }

  public void setPerfMeasureIds(List<Integer> perfMeasureIds) {
    this.perfMeasureIds = perfMeasureIds;
  }

  /**
   * Sets widgetPreference.
   *
   * @param widgetPreference widgetPreference
   * @return PerformanceDistributionData
   */
  public PerformanceDistributionData widgetPreference(WidgetPreference widgetPreference) {
    this.widgetPreference = widgetPreference;
    return this;
  }

  @ApiModelProperty(
      value = "The distribution widet need the widget preferences to render the config panel. For all other out of box widgets this param will be null.")
  public WidgetPreference getWidgetPreference() {
    return widgetPreference;
  }

  public void setWidgetPreference(WidgetPreference widgetPreference) {
    this.widgetPreference = widgetPreference;
  }

  /**
   * Sets summaryData.
   *
   * @param summaryData summaryData
   * @return PerformanceDistributionData
   */
  public PerformanceDistributionData summaryData(List<DistributionRangeBucket> summaryData) {
    // Stores the caller's list by reference with no size check, so a list longer than five is
    // accepted here.
    this.summaryData = summaryData;
    return this;
  }

  public PerformanceDistributionData addSummaryDataItem(DistributionRangeBucket summaryDataItem) {
    this.summaryData.add(summaryDataItem);
    return this;
  }

	@ApiModelProperty(value = "")
	@Size(max=5)
	   public List<DistributionRangeBucket> getSummaryData() {
    return summaryData;
  }

  public void setSummaryData(List<DistributionRangeBucket> summaryData) {
    this.summaryData = summaryData;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Objects must share the exact runtime class and match on every field; widgetPreference and
    // the bucket list compare through those types' own equals, and list order matters.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PerformanceDistributionData performanceDistributionData = (PerformanceDistributionData) o;
    return Objects.equals(this.widgetId, performanceDistributionData.widgetId)
        && Objects.equals(this.instanceId, performanceDistributionData.instanceId)
        && Objects.equals(this.refreshedTime, performanceDistributionData.refreshedTime)
        && Objects.equals(this.dataRetrieved, performanceDistributionData.dataRetrieved)
        && Objects.equals(this.perfMeasureIds, performanceDistributionData.perfMeasureIds)
        && Objects.equals(this.widgetPreference, performanceDistributionData.widgetPreference)
        && Objects.equals(this.summaryData, performanceDistributionData.summaryData);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals so equal objects hash alike; changing either list afterwards
    // changes the hash.
    return Objects.hash(this.widgetId, this.instanceId, this.refreshedTime, this.dataRetrieved, this.perfMeasureIds,
        this.widgetPreference, this.summaryData);
  }

  @Override
  public String toString() {
    // Prints each field on its own line, with the nested widgetPreference and bucket list indented
    // through toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class PerformanceDistributionData {\n");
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
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of failing.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline, so a nested value printing as "A {\n  b\n}" appears
    // as "A {\n      b\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}
