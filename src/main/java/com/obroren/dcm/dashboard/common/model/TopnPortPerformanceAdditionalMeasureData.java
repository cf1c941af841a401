/*
 * Carries one named measure with its numeric value and an associated list of measure ids, as a
 * mutable JSON bean mapped by Jackson through the @JsonProperty names. Fields are filled either by
 * chained fluent methods that return the same instance or by setters. equals, hashCode and
 * toString all work over the same four fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * TopnPortPerformanceAdditionalMeasureData
 */
public class TopnPortPerformanceAdditionalMeasureData implements Serializable {
  @JsonProperty("measureName")
  private String measureName = null;

  @JsonProperty("measureId")
  private Integer measureId = null;

  /**
   * Boxed Double, so a value that was never set stays null instead of defaulting to 0.0, and
   * toString prints it as null.
   */
  @JsonProperty("value")
  private Double value = null;

  /**
   * Initialized empty so addPerfMeasureIdsItem can append at once; after perfMeasureIds(null) or
   * setPerfMeasureIds(null) that append throws NullPointerException.
   */
  @JsonProperty("perfMeasureIds")
  private List<Integer> perfMeasureIds = new ArrayList<Integer>();

  public TopnPortPerformanceAdditionalMeasureData measureName(String measureName) {
    this.measureName = measureName;
    return this;
  }

   /**
   * Get measureName
   * @return measureName
  **/
  @ApiModelProperty(value = "")
  public String getMeasureName() {
    return measureName;
  }

  public void setMeasureName(String measureName) {
    this.measureName = measureName;
  }

  public TopnPortPerformanceAdditionalMeasureData measureId(Integer measureId) {
    this.measureId = measureId;
    return this;
  }

   /**
   * Get measureId
   * @return measureId
  **/
  @ApiModelProperty(value = "")
  public Integer getMeasureId() {
    return measureId;
  }

  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }

  public TopnPortPerformanceAdditionalMeasureData value(Double value) {
    this.value = value;
    return this;
  }

   /**
   * Get value
   * @return value
  **/
  @ApiModelProperty(value = "")
  public Double getValue() {
    return value;
  }

  public void setValue(Double value) {
    this.value = value;
  }

  /**
   * Keeps the given list by reference, so the caller and this object share one list.
   */
  public TopnPortPerformanceAdditionalMeasureData perfMeasureIds(List<Integer> perfMeasureIds) {
    this.perfMeasureIds = perfMeasureIds;
    return this;
  }

  public TopnPortPerformanceAdditionalMeasureData addPerfMeasureIdsItem(Integer perfMeasureIdsItem) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopnPortPerformanceAdditionalMeasureData topnPortPerformanceAdditionalMeasureData = (TopnPortPerformanceAdditionalMeasureData) o;
    // Objects.equals on value relies on Double.equals, which treats NaN as equal to NaN and 0.0 as
    // unequal to -0.0, unlike the == operator.
    return Objects.equals(this.measureName, topnPortPerformanceAdditionalMeasureData.measureName) &&
        Objects.equals(this.measureId, topnPortPerformanceAdditionalMeasureData.measureId) &&
        Objects.equals(this.value, topnPortPerformanceAdditionalMeasureData.value) &&
        Objects.equals(this.perfMeasureIds, topnPortPerformanceAdditionalMeasureData.perfMeasureIds);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so equal objects share a hash code.
    return Objects.hash(measureName, measureId, value, perfMeasureIds);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopnPortPerformanceAdditionalMeasureData {\n");
    
    sb.append("    measureName: ").append(toIndentedString(measureName)).append("\n");
    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    perfMeasureIds: ").append(toIndentedString(perfMeasureIds)).append("\n");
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
    // The null check first keeps toString from failing on an unset field; otherwise each newline
    // gains four spaces so nested text lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
