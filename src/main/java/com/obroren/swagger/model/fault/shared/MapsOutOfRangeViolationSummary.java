/*
 * Wraps a list of MapsOutOfRangeViolationCount records together with two integer identifiers and a
 * retrieval flag, as a Jackson-mapped bean. summaryData starts as an empty ArrayList and either
 * grows through addSummaryDataItem or is replaced through summaryData and setSummaryData; the
 * other fields are boxed and start as null. toString prints each record's own multi-line text
 * indented under the summaryData label through toIndentedString.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapsOutOfRangeViolationSummary implements Serializable {
  @JsonProperty("widgetId")
  private Integer widgetId = null;

  @JsonProperty("instanceId")
  private Integer instanceId = null;

  /**
   * A boxed Boolean with three states, true, false and unset null; unboxing it directly, as in if
   * (getDataRetrieved()), throws NullPointerException when unset.
   */
  @JsonProperty("dataRetrieved")
  private Boolean dataRetrieved = null;

  @JsonProperty("summaryData")
  private List<MapsOutOfRangeViolationCount> summaryData = new ArrayList<>();

  public MapsOutOfRangeViolationSummary widgetId(Integer widgetId) {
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

  public MapsOutOfRangeViolationSummary instanceId(Integer instanceId) {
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

  public MapsOutOfRangeViolationSummary dataRetrieved(Boolean dataRetrieved) {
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
   * Keeps the caller's list reference; a null argument makes a later addSummaryDataItem throw
   * NullPointerException.
   */
  public MapsOutOfRangeViolationSummary summaryData(List<MapsOutOfRangeViolationCount> summaryData) {
    this.summaryData = summaryData;
    return this;
  }

  /**
   * Appends to the held list in place, so a list passed earlier through summaryData or
   * setSummaryData changes on the caller's side too.
   */
  public MapsOutOfRangeViolationSummary addSummaryDataItem(MapsOutOfRangeViolationCount summaryDataItem) {
    this.summaryData.add(summaryDataItem);
    return this;
  }

   /**
   * Get summaryData
   * @return summaryData
  **/
  @ApiModelProperty("")

  public List<MapsOutOfRangeViolationCount> getSummaryData() {
    // Returns the live list, not a copy, so edits through it change this object and its hashCode.
    return summaryData;
  }

  public void setSummaryData(List<MapsOutOfRangeViolationCount> summaryData) {
    this.summaryData = summaryData;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MapsOutOfRangeViolationSummary mapsOutOfRangeViolationSummary = (MapsOutOfRangeViolationSummary) o;
    // Null fields count as equal; summaryData compares records pairwise in order through their own
    // equals, so reordered records make two summaries unequal.
    return Objects.equals(this.widgetId, mapsOutOfRangeViolationSummary.widgetId) &&
        Objects.equals(this.instanceId, mapsOutOfRangeViolationSummary.instanceId) &&
        Objects.equals(this.dataRetrieved, mapsOutOfRangeViolationSummary.dataRetrieved) &&
        Objects.equals(this.summaryData, mapsOutOfRangeViolationSummary.summaryData);
  }

  @Override
  public int hashCode() {
    return Objects.hash(widgetId, instanceId, dataRetrieved, summaryData);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MapsOutOfRangeViolationSummary {\n");
    
    sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
    sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
    sb.append("    dataRetrieved: ").append(toIndentedString(dataRetrieved)).append("\n");
    // The list prints as "[...]" from its own toString, with each record's inner lines shifted by
    // toIndentedString.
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
    // Example: a list holding one record gives "[class MapsOutOfRangeViolationCount {\n
    // violationCategory: ..." and each "\n" gains four spaces, placing the record's fields eight
    // spaces in.
    return o.toString().replace("\n", "\n    ");
  }
}
