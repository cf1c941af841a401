/*
 * Pairs one resource and one measure with a list of time-series entries as a Jackson-mapped bean.
 * series starts as an empty ArrayList so addSeriesItem can be called on a new instance right away,
 * while the scalar fields start null. series(...) and setSeries replace the list reference, and
 * addSeriesItem appends to whichever list is current. equals, hashCode and toString all cover the
 * same six fields, so a field added later has to be added to each of them.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A resource and its list of time-series. Identifies the resource,  and includes one or more timer series (metrics) for the resource. Limited to 10 time-series (metrics). 
 */
@ApiModel(description = "A resource and its list of time-series. Identifies the resource,  and includes one or more timer series (metrics) for the resource. Limited to 10 time-series (metrics). ")
public class ResourceTimeseries implements Serializable {
  /**
   * Boxed and null by default, so a missing id stays distinct from id 0.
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
   * Starts empty rather than null, so a resource with no data serializes as an empty array.
   */
  @JsonProperty("series")
  private List<TimeseriesData> series = new ArrayList<TimeseriesData>();

  /**
   * Fluent setter returning this for chaining; null is accepted and clears the field.
   */
  public ResourceTimeseries resourceId(Integer resourceId) {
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

  public ResourceTimeseries resourceDisplayName(String resourceDisplayName) {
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

  public ResourceTimeseries measureId(Integer measureId) {
    this.measureId = measureId;
    return this;
  }

  /**
   * Identifies the metric for which the time-series is for.
   * @return measureId
   */
  @ApiModelProperty(value = "Identifies the metric for which the time-series is for.")


  public Integer getMeasureId() {
    return measureId;
  }

  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }

  public ResourceTimeseries measureUnit(String measureUnit) {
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

  public ResourceTimeseries measureDisplayName(String measureDisplayName) {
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

  /**
   * Stores the caller's list itself, so the caller and this object share one list. After a null
   * list, addSeriesItem throws NullPointerException; after an unmodifiable list, it throws
   * UnsupportedOperationException.
   */
  public ResourceTimeseries series(List<TimeseriesData> series) {
    this.series = series;
    return this;
  }

  /**
   * Appends at the end, so entries keep insertion order and duplicates; nothing here sorts them by
   * timestamp or caps their number.
   */
  public ResourceTimeseries addSeriesItem(TimeseriesData seriesItem) {
    this.series.add(seriesItem);
    return this;
  }

  /**
   * The time series (timestamp-value pairs).
   * @return series
   */
  @ApiModelProperty(value = "The time series (timestamp-value pairs).")


  public List<TimeseriesData> getSeries() {
    return series;
  }

  public void setSeries(List<TimeseriesData> series) {
    this.series = series;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The same instance is equal without comparing fields.
    if (this == o) {
      return true;
    }
    // Exact class match, so subclass instances never compare equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceTimeseries resourceTimeseries = (ResourceTimeseries) o;
    // series is compared through List.equals, entry by entry in order using each entry's own
    // equals, so the same points in a different order make two objects unequal.
    return Objects.equals(this.resourceId, resourceTimeseries.resourceId) &&
        Objects.equals(this.resourceDisplayName, resourceTimeseries.resourceDisplayName) &&
        Objects.equals(this.measureId, resourceTimeseries.measureId) &&
        Objects.equals(this.measureUnit, resourceTimeseries.measureUnit) &&
        Objects.equals(this.measureDisplayName, resourceTimeseries.measureDisplayName) &&
        Objects.equals(this.series, resourceTimeseries.series);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields as equals; the list hash depends on entry order, which matches
    // the order-sensitive equality.
    return Objects.hash(resourceId, resourceDisplayName, measureId, measureUnit, measureDisplayName, series);
  }

  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    // One labelled line per field, then a closing brace.
    sb.append("class ResourceTimeseries {\n");
    
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    resourceDisplayName: ").append(toIndentedString(resourceDisplayName)).append("\n");
    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
    sb.append("    measureUnit: ").append(toIndentedString(measureUnit)).append("\n");
    sb.append("    measureDisplayName: ").append(toIndentedString(measureDisplayName)).append("\n");
    // The list prints through List.toString, which calls each entry's toString; toIndentedString
    // then indents any lines that those entries add.
    sb.append("    series: ").append(toIndentedString(series)).append("\n");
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
    // Adds four spaces after every newline so nested output lines up under its label; for example
    // "[a\nb]" becomes "[a\n    b]".
    return o.toString().replace("\n", "\n    ");
  }

}
