/*
 * Carries one summary figure for one measure on one resource over an interval: the ids and display
 * names of resource and measure, the unit, the summary value and the maximum. Jackson maps each
 * field to its JSON key. The @NotNull on getValue lets a Bean Validation pass reject an instance
 * whose value is missing; no other field carries a constraint. Fluent methods and setters write
 * fields in any order, and equals, hashCode and toString read all seven.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * Summary data for the resource. A summary of the values over a given interval.
 */
public class ResourceSummaryData implements Serializable {
  /**
   * Like the rest, starts null, so a JSON body without this key leaves it null.
   */
  @JsonProperty("resourceId")
  private Integer resourceId = null;

  @JsonProperty("resourceDisplayName")
  private String resourceDisplayName = null;

  @JsonProperty("measureId")
  private Integer measureId = null;

  @JsonProperty("measureUnit")
  private String measureUnit = null;

  @JsonProperty("measureDisplayName")
  private String measureDisplayName = null;

  /**
   * value and maxValue are boxed Doubles, so null is a separate "not present" state from 0.0.
   */
  @JsonProperty("value")
  private Double value = null;

  @JsonProperty("maxValue")
  private Double maxValue = null;

  /**
   * Fluent setter that returns this so calls chain; null is accepted and clears the field.
   */
  public ResourceSummaryData resourceId(Integer resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  /**
   * Identifies the resource the statistics are from. 
   * @return resourceId
   */
  @ApiModelProperty(value = "Identifies the resource the statistics are from. ")


  public Integer getResourceId() {
    return resourceId;
  }

  public void setResourceId(Integer resourceId) {
    this.resourceId = resourceId;
  }

  public ResourceSummaryData resourceDisplayName(String resourceDisplayName) {
    this.resourceDisplayName = resourceDisplayName;
    return this;
  }

  /**
   * Display name of the resource. Eg:Port ->slot8 port30, Switch-> switch display name            
   * @return resourceDisplayName
   */
  @ApiModelProperty(value = "Display name of the resource. Eg:Port ->slot8 port30, Switch-> switch display name            ")


  public String getResourceDisplayName() {
    return resourceDisplayName;
  }

  public void setResourceDisplayName(String resourceDisplayName) {
    this.resourceDisplayName = resourceDisplayName;
  }

  public ResourceSummaryData measureId(Integer measureId) {
    this.measureId = measureId;
    return this;
  }

  /**
   * Identifies the metric for which the summary need to be calculated.
   * @return measureId
   */
  @ApiModelProperty(value = "Identifies the metric for which the summary need to be calculated.")


  public Integer getMeasureId() {
    return measureId;
  }

  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }

  public ResourceSummaryData measureUnit(String measureUnit) {
    this.measureUnit = measureUnit;
    return this;
  }

  /**
   * Unit of the measure
   * @return measureUnit
   */
  @ApiModelProperty(value = "Unit of the measure")


  public String getMeasureUnit() {
    return measureUnit;
  }

  public void setMeasureUnit(String measureUnit) {
    this.measureUnit = measureUnit;
  }

  public ResourceSummaryData measureDisplayName(String measureDisplayName) {
    this.measureDisplayName = measureDisplayName;
    return this;
  }

  /**
   * Display name of the measure
   * @return measureDisplayName
   */
  @ApiModelProperty(value = "Display name of the measure")


  public String getMeasureDisplayName() {
    return measureDisplayName;
  }

  public void setMeasureDisplayName(String measureDisplayName) {
    this.measureDisplayName = measureDisplayName;
  }

  public ResourceSummaryData value(Double value) {
    this.value = value;
    return this;
  }

  /**
   * Generally is the average for regular counters and sum for the error counters over an interval. 
   * @return value
   */
  @NotNull
  @ApiModelProperty(required = true, value = "Generally is the average for regular counters and sum for the error counters over an interval. ")


  public Double getValue() {
    return value;
  }

  public void setValue(Double value) {
    this.value = value;
  }

  /**
   * Optional: left null when no maximum applies. Nothing here requires maxValue to be at least
   * value, so any pair is stored as given.
   */
  public ResourceSummaryData maxValue(Double maxValue) {
    this.maxValue = maxValue;
    return this;
  }

  /**
   * The maximum value during the interval for applicable counters
   * @return maxValue
   */
  @ApiModelProperty(value = "The maximum value during the interval for applicable counters")


  public Double getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(Double maxValue) {
    this.maxValue = maxValue;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The same instance is equal without comparing fields.
    if (this == o) {
      return true;
    }
    // Exact class match, so a subclass instance is never equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceSummaryData resourceSummaryData = (ResourceSummaryData) o;
    // Double fields compare through Double.equals, which compares bit patterns: NaN equals NaN,
    // but 0.0 and -0.0 are unequal, so two summaries that differ only in the sign of a zero value
    // are not equal.
    return Objects.equals(this.resourceId, resourceSummaryData.resourceId) &&
        Objects.equals(this.resourceDisplayName, resourceSummaryData.resourceDisplayName) &&
        Objects.equals(this.measureId, resourceSummaryData.measureId) &&
        Objects.equals(this.measureUnit, resourceSummaryData.measureUnit) &&
        Objects.equals(this.measureDisplayName, resourceSummaryData.measureDisplayName) &&
        Objects.equals(this.value, resourceSummaryData.value) &&
        Objects.equals(this.maxValue, resourceSummaryData.maxValue);
  }

  @Override
  public int hashCode() {
    // Objects.hash uses Double.hashCode for the numeric fields, which agrees with Double.equals,
    // so equal summaries always hash alike.
    return Objects.hash(resourceId, resourceDisplayName, measureId, measureUnit, measureDisplayName, value, maxValue);
  }

  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    // One labelled line per field between the class header and a closing brace; numbers print
    // through their own toString, for example 12.5.
    sb.append("class ResourceSummaryData {\n");
    
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    resourceDisplayName: ").append(toIndentedString(resourceDisplayName)).append("\n");
    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
    sb.append("    measureUnit: ").append(toIndentedString(measureUnit)).append("\n");
    sb.append("    measureDisplayName: ").append(toIndentedString(measureDisplayName)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    maxValue: ").append(toIndentedString(maxValue)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline so multi-line nested values stay indented under their
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}
