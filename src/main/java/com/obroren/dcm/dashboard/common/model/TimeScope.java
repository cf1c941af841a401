/*
 * Describes the time window for a query as a mutable JSON bean. It holds a numeric type that, per
 * its Swagger text, selects between a relative range and a custom date range, an enum for the
 * relative choice, a single custom range, and a list of further custom ranges. Nothing here reads
 * timeScopeType to decide which other field applies. The setters accept any combination, leaving
 * that choice to the code that consumes the object. equals, hashCode and toString cover all four
 * fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * TimeScope
 */

public class TimeScope  implements Serializable {
  @JsonProperty("timeScopeType")
  private Integer timeScopeType = null;

  @JsonProperty("timeScopeId")
  private TimeScopeTypeEnum timeScopeId = null;

  @JsonProperty("dateRange")
  private TimeScopeDateRange dateRange = null;

  /**
   * Starts as an empty list, not null, so addMultipleTimeRangeItem works at once and JSON without
   * this property yields an empty list.
   */
  @JsonProperty("multipleTimeRange")
  private List<TimeScopeDateRange> multipleTimeRange = new ArrayList<TimeScopeDateRange>();

  public TimeScope timeScopeType(Integer timeScopeType) {
    this.timeScopeType = timeScopeType;
    return this;
  }

   /**
   * Time scope type 0-Relative time range, 1-Custom date range
   * @return timeScopeType
  **/
  @ApiModelProperty(required = true, value = "Time scope type 0-Relative time range, 1-Custom date range")
  @NotNull
  public Integer getTimeScopeType() {
    // @NotNull marks only this field as required for Bean Validation. The value itself is not
    // range-checked, so values other than 0 and 1 also pass.
    return timeScopeType;
  }

  public void setTimeScopeType(Integer timeScopeType) {
    this.timeScopeType = timeScopeType;
  }

  public TimeScope timeScopeId(TimeScopeTypeEnum timeScopeId) {
    this.timeScopeId = timeScopeId;
    return this;
  }

   /**
   * Enum for the relative time ranges
   * @return timeScopeId
  **/
  @ApiModelProperty(value = "Enum for the relative time ranges")
  public TimeScopeTypeEnum getTimeScopeId() {
    return timeScopeId;
  }

  public void setTimeScopeId(TimeScopeTypeEnum timeScopeId) {
    this.timeScopeId = timeScopeId;
  }

  public TimeScope dateRange(TimeScopeDateRange dateRange) {
    this.dateRange = dateRange;
    return this;
  }

   /**
   * Custom Date range
   * @return dateRange
  **/
  @ApiModelProperty(value = "Custom Date range")
  public TimeScopeDateRange getDateRange() {
    return dateRange;
  }

  public void setDateRange(TimeScopeDateRange dateRange) {
    this.dateRange = dateRange;
  }

  /**
   * Stores the caller's list directly, so the caller and this object share it. Passing null makes
   * a later addMultipleTimeRangeItem throw NullPointerException.
   */
  public TimeScope multipleTimeRange(List<TimeScopeDateRange> multipleTimeRange) {
    this.multipleTimeRange = multipleTimeRange;
    return this;
  }

  public TimeScope addMultipleTimeRangeItem(TimeScopeDateRange multipleTimeRangeItem) {
    this.multipleTimeRange.add(multipleTimeRangeItem);
    return this;
  }

   /**
   * Multiple date ranges for adding more than one custom date range
   * @return multipleTimeRange
  **/
  @ApiModelProperty(value = "Multiple date ranges for adding more than one custom date range")
  public List<TimeScopeDateRange> getMultipleTimeRange() {
    // Returns the live list, so edits made through it change this object's equals and hashCode
    // results.
    return multipleTimeRange;
  }

  public void setMultipleTimeRange(List<TimeScopeDateRange> multipleTimeRange) {
    this.multipleTimeRange = multipleTimeRange;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimeScope timeScope = (TimeScope) o;
    // The list comparison is ordered, so the same ranges in a different order make two TimeScopes
    // unequal.
    return Objects.equals(this.timeScopeType, timeScope.timeScopeType) &&
        Objects.equals(this.timeScopeId, timeScope.timeScopeId) &&
        Objects.equals(this.dateRange, timeScope.dateRange) &&
        Objects.equals(this.multipleTimeRange, timeScope.multipleTimeRange);
  }

  @Override
  public int hashCode() {
    return Objects.hash(timeScopeType, timeScopeId, dateRange, multipleTimeRange);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TimeScope {\n");
    
    sb.append("    timeScopeType: ").append(toIndentedString(timeScopeType)).append("\n");
    sb.append("    timeScopeId: ").append(toIndentedString(timeScopeId)).append("\n");
    sb.append("    dateRange: ").append(toIndentedString(dateRange)).append("\n");
    sb.append("    multipleTimeRange: ").append(toIndentedString(multipleTimeRange)).append("\n");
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
    // Indents the lines after the first by four spaces, so a nested date range or list prints as a
    // block under its label.
    return o.toString().replace("\n", "\n    ");
  }
}
