/*
 * Carries one resource's summary statistic for one metric as a Jackson-mapped bean: resource and
 * measure identity, the measure's unit and display name, a value and an optional maximum. Each
 * field has a getter, a void setter and a same-named fluent setter that returns this, so an
 * instance can be built in one chained expression. The fields do not depend on one another.
 * equals, hashCode and toString all read the same seven fields, so a new field must be added to
 * all three.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.validation.constraints.NotNull;

public class ResourceSummaryData  implements Serializable {
  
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
  @JsonProperty("value")
  private Double value = null;
  @JsonProperty("maxValue")
  private Double maxValue = null;

  /**
   * Identifies the resource the statistics are from. 
   * @return resourceId
  **/
  @ApiModelProperty(value = "Identifies the resource the statistics are from. ")
  public Integer getResourceId() {
    return resourceId;
  }
  public void setResourceId(Integer resourceId) {
    this.resourceId = resourceId;
  }
  /**
   * Fluent twin of setResourceId: it assigns the same field and returns this. For example, new
   * ResourceSummaryData().resourceId(7).measureId(3) yields one object with both ids set, and the
   * other same-named methods follow this pattern.
   */
  public ResourceSummaryData resourceId(Integer resourceId) {
    this.resourceId = resourceId;
    return this;
  }
  /**
   * Display name of the resource. Eg:Port ->slot8 port30, Switch-> switch display name            
   * @return resourceDisplayName
  **/
  @ApiModelProperty(value = "Display name of the resource. Eg:Port ->slot8 port30, Switch-> switch display name            ")
  public String getResourceDisplayName() {
    return resourceDisplayName;
  }
  public void setResourceDisplayName(String resourceDisplayName) {
    this.resourceDisplayName = resourceDisplayName;
  }
  public ResourceSummaryData resourceDisplayName(String resourceDisplayName) {
    this.resourceDisplayName = resourceDisplayName;
    return this;
  }
  /**
   * Identifies the metric for which the summary need to be calculated.
   * @return measureId
  **/
  @ApiModelProperty(value = "Identifies the metric for which the summary need to be calculated.")
  public Integer getMeasureId() {
    return measureId;
  }
  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }
  public ResourceSummaryData measureId(Integer measureId) {
    this.measureId = measureId;
    return this;
  }
  /**
   * Unit of the measure
   * @return measureUnit
  **/
  @ApiModelProperty(value = "Unit of the measure")
  public String getMeasureUnit() {
    return measureUnit;
  }
  public void setMeasureUnit(String measureUnit) {
    this.measureUnit = measureUnit;
  }
  public ResourceSummaryData measureUnit(String measureUnit) {
    this.measureUnit = measureUnit;
    return this;
  }
  /**
   * Display name of the measure
   * @return measureDisplayName
  **/
  @ApiModelProperty(value = "Display name of the measure")
  public String getMeasureDisplayName() {
    return measureDisplayName;
  }
  public void setMeasureDisplayName(String measureDisplayName) {
    this.measureDisplayName = measureDisplayName;
  }
  public ResourceSummaryData measureDisplayName(String measureDisplayName) {
    this.measureDisplayName = measureDisplayName;
    return this;
  }
  /**
   * Generally is the average for regular counters and sum for the error counters over an interval. 
   * @return value
  **/
  @ApiModelProperty(required = true, value = "Generally is the average for regular counters and sum for the error counters over an interval. ")
  @NotNull
  public Double getValue() {
    // value is the one field marked required and @NotNull; the annotation takes effect only where
    // Bean Validation runs on the object, so this getter can still return null.
    return value;
  }
  public void setValue(Double value) {
    this.value = value;
  }
  public ResourceSummaryData value(Double value) {
    this.value = value;
    return this;
  }
  /**
   * The maximum value during the interval for applicable counters
   * @return maxValue
  **/
  @ApiModelProperty(value = "The maximum value during the interval for applicable counters")
  public Double getMaxValue() {
    return maxValue;
  }
  public void setMaxValue(Double maxValue) {
    this.maxValue = maxValue;
  }
  public ResourceSummaryData maxValue(Double maxValue) {
    this.maxValue = maxValue;
    return this;
  }

  /**
   * Two instances are equal only when they have the same runtime class and all seven fields match
   * by Objects.equals, where two nulls count as equal; because of the getClass check, a subclass
   * instance never equals a plain one.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceSummaryData resourceSummaryData = (ResourceSummaryData) o;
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
    // Hashes the same seven fields that equals compares, so equal objects get equal hashes;
    // changing a field after using the object as a HashMap key or HashSet element leaves it in the
    // wrong bucket.
    return Objects.hash(resourceId, resourceDisplayName, measureId, measureUnit, measureDisplayName, value, maxValue);
  }


  /**
   * Renders one field per line as name: value, indented four spaces, between class
   * ResourceSummaryData { and }; a value of 2.5 shows as "    value: 2.5".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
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
   * Returns the text null for null; otherwise it indents every line after the first of
   * o.toString() by four extra spaces, so multi-line nested text lines up under its field.
   * Single-line text such as 42 comes back unchanged.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
