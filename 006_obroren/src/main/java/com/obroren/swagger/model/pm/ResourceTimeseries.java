/*
 * Holds one resource and one metric together with a list of timestamp-value series entries, as a
 * Jackson-mapped bean. Identity fields are set through getters, setters or fluent setters that
 * return this, and series entries can also be appended one at a time with addSeriesItem. equals,
 * hashCode and toString read the same six fields, including the list contents.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "A resource and its list of time-series. Identifies the resource,  and includes one or more timer series (metrics) for the resource. Limited to 10 time-series (metrics). ")
public class ResourceTimeseries  implements Serializable {
  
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
   * series starts as an empty ArrayList rather than null, so addSeriesItem works on a fresh
   * object; the limit of 10 series in the ApiModel text is documentation only, and nothing in this
   * class enforces it.
   */
  @JsonProperty("series")
  private List<TimeseriesData> series = new ArrayList<TimeseriesData>();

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
  public ResourceTimeseries resourceId(Integer resourceId) {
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
  public ResourceTimeseries resourceDisplayName(String resourceDisplayName) {
    this.resourceDisplayName = resourceDisplayName;
    return this;
  }
  /**
   * Identifies the metric for which the time-series is for.
   * @return measureId
  **/
  @ApiModelProperty(value = "Identifies the metric for which the time-series is for.")
  public Integer getMeasureId() {
    return measureId;
  }
  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }
  public ResourceTimeseries measureId(Integer measureId) {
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
  public ResourceTimeseries measureUnit(String measureUnit) {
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
  public ResourceTimeseries measureDisplayName(String measureDisplayName) {
    this.measureDisplayName = measureDisplayName;
    return this;
  }
  /**
   * The time series (timestamp-value pairs).
   * @return series
  **/
  @ApiModelProperty(value = "The time series (timestamp-value pairs).")
  public List<TimeseriesData> getSeries() {
    // Returns the stored list itself, so callers who add or remove elements change this object and
    // its equals and hashCode results.
    return series;
  }
  /**
   * Stores the caller's list reference as is, so later changes to that list show through here;
   * after setSeries(null), addSeriesItem throws NullPointerException.
   */
  public void setSeries(List<TimeseriesData> series) {
    this.series = series;
  }
  public ResourceTimeseries series(List<TimeseriesData> series) {
    this.series = series;
    return this;
  }

  /**
   * Appends to whatever list series currently holds and returns this; new
   * ResourceTimeseries().addSeriesItem(a).addSeriesItem(b) leaves a then b, in that order.
   */
  public ResourceTimeseries addSeriesItem(TimeseriesData seriesItem) {
    this.series.add(seriesItem);
    return this;
  }

  /**
   * Equality needs the same runtime class and equal fields. series is compared with List.equals,
   * so order matters and [a, b] does not equal [b, a].
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ResourceTimeseries resourceTimeseries = (ResourceTimeseries) o;
    return Objects.equals(this.resourceId, resourceTimeseries.resourceId) &&
        Objects.equals(this.resourceDisplayName, resourceTimeseries.resourceDisplayName) &&
        Objects.equals(this.measureId, resourceTimeseries.measureId) &&
        Objects.equals(this.measureUnit, resourceTimeseries.measureUnit) &&
        Objects.equals(this.measureDisplayName, resourceTimeseries.measureDisplayName) &&
        Objects.equals(this.series, resourceTimeseries.series);
  }

  @Override
  public int hashCode() {
    // Includes the list's hash, which depends on every element, so the hash changes whenever
    // series is mutated.
    return Objects.hash(resourceId, resourceDisplayName, measureId, measureUnit, measureDisplayName, series);
  }


  /**
   * The series line uses the list's own toString, and toIndentedString indents any newlines inside
   * the element text.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ResourceTimeseries {\n");
    
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    resourceDisplayName: ").append(toIndentedString(resourceDisplayName)).append("\n");
    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
    sb.append("    measureUnit: ").append(toIndentedString(measureUnit)).append("\n");
    sb.append("    measureDisplayName: ").append(toIndentedString(measureDisplayName)).append("\n");
    sb.append("    series: ").append(toIndentedString(series)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Maps null to the text null and adds four spaces after every newline, so the second line of a
   * nested element's output is indented under series.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
