package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * Time series data request.
 */

public class TimeseriesDataRequest implements Serializable{

  /**
   * Defaults to true. When Jackson reads JSON without this key it keeps the true; an explicit JSON
   * null still replaces it with null.
   */
  @JsonProperty("includeZeroValueSamples")
  private Boolean includeZeroValueSamples = true;

  /**
   * No default. null and false are distinct values here and both pass through equals and toString
   * unchanged.
   */
  @JsonProperty("unloadTimeSeriesRequest")
  private Boolean unloadTimeSeriesRequest = null;

  @JsonProperty("viewChanged")
  private Boolean viewChanged = null;

  @JsonProperty("isRealTime")
  private Boolean isRealTime = null;

  /**
   * Starts as an empty mutable list, so addMeasureIdListItem works without a prior setter call.
   */
  @JsonProperty("measureIdList")
  private List<Integer> measureIdList = new ArrayList<Integer>();

  @JsonProperty("resourceList")
  private ResourceList resourceList = null;

  /**
   * Defaults to false, unlike includeZeroValueSamples; an absent key in JSON leaves false in
   * place.
   */
  @JsonProperty("isCustomDuration")
  private Boolean isCustomDuration = false;

  /**
   * Milliseconds since epoch here, while SummaryDataRequest uses seconds; 1 second is 1000 here.
   */
  @JsonProperty("startTime")
  private Long startTime = null;

  @JsonProperty("endTime")
  private Long endTime = null;

  @JsonProperty("relativeTime")
  private RelativeTime relativeTime = null;

  @JsonProperty("granularity")
  private Granularity granularity = null;

  /**
   * Defaults to false, and an absent JSON key keeps that value.
   */
  @JsonProperty("isHighGranularDataView")
  private Boolean isHighGranularDataView = false;

  public TimeseriesDataRequest includeZeroValueSamples(Boolean includeZeroValueSamples) {
    this.includeZeroValueSamples = includeZeroValueSamples;
    return this;
  }

  /**
   * This indicates if the zero value samples to be included in the response or not. The default for this property is TRUE. 
   * @return includeZeroValueSamples
  **/
  @ApiModelProperty(value = "This indicates if the zero value samples to be included in the response or not. The default for this property is TRUE. ")

  public Boolean getIncludeZeroValueSamples() {
    return includeZeroValueSamples;
  }

  public void setIncludeZeroValueSamples(Boolean includeZeroValueSamples) {
    this.includeZeroValueSamples = includeZeroValueSamples;
  }

  public TimeseriesDataRequest unloadTimeSeriesRequest(Boolean unloadTimeSeriesRequest) {
    this.unloadTimeSeriesRequest = unloadTimeSeriesRequest;
    return this;
  }

  /**
   * True or False. Set this value to true for the backend stop sending the real-time or historical time series data any more. 
   * @return unloadTimeSeriesRequest
  **/
  @ApiModelProperty(value = "True or False. Set this value to true for the backend stop sending the real-time or historical time series data any more. ")

  public Boolean getUnloadTimeSeriesRequest() {
    return unloadTimeSeriesRequest;
  }

  public void setUnloadTimeSeriesRequest(Boolean unloadTimeSeriesRequest) {
    this.unloadTimeSeriesRequest = unloadTimeSeriesRequest;
  }

  public TimeseriesDataRequest viewChanged(Boolean viewChanged) {
    this.viewChanged = viewChanged;
    return this;
  }

  /**
   * True or False. Set this value to true when the view/graph needs to be completely reloaded based on the user changes.       For example, switching real time to historical and vice versa, changing timescope..etc 
   * @return viewChanged
  **/
  @ApiModelProperty(value = "True or False. Set this value to true when the view/graph needs to be completely reloaded based on the user changes.       For example, switching real time to historical and vice versa, changing timescope..etc ")

  public Boolean getViewChanged() {
    return viewChanged;
  }

  public void setViewChanged(Boolean viewChanged) {
    this.viewChanged = viewChanged;
  }

  public TimeseriesDataRequest isRealTime(Boolean isRealTime) {
    this.isRealTime = isRealTime;
    return this;
  }

  /**
   * True or False. Indicates if Real time stats at lower granularity(eg:10s) to be collected from switch. 
   * @return isRealTime
  **/
  @ApiModelProperty(required = true, value = "True or False. Indicates if Real time stats at lower granularity(eg:10s) to be collected from switch. ")
  @NotNull

  public Boolean getIsRealTime() {
    return isRealTime;
  }

  public void setIsRealTime(Boolean isRealTime) {
    this.isRealTime = isRealTime;
  }

  /**
   * Stores the caller's list reference itself, so both sides share later changes. After a null is
   * passed, addMeasureIdListItem throws NullPointerException.
   */
  public TimeseriesDataRequest measureIdList(List<Integer> measureIdList) {
    this.measureIdList = measureIdList;
    return this;
  }

  /**
   * Appends to the list currently held. Duplicates and nulls are kept, and no size limit is
   * checked here.
   */
  public TimeseriesDataRequest addMeasureIdListItem(Integer measureIdListItem) {
    measureIdList.add(measureIdListItem);
    return this;
  }

  /**
   * A list of metric IDs, separated by commas (&#x22;,&#x22;). At least one must be provided. Limited to at most 10 metrics. 
   * @return measureIdList
  **/
  @ApiModelProperty(required = true, value = "A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. ")
  @NotNull

  public List<Integer> getMeasureIdList() {
    return measureIdList;
  }

  public void setMeasureIdList(List<Integer> measureIdList) {
    this.measureIdList = measureIdList;
  }

  public TimeseriesDataRequest resourceList(ResourceList resourceList) {
    this.resourceList = resourceList;
    return this;
  }

  /**
   * A List of resources for which stats are requested 
   * @return resourceList
  **/
  @ApiModelProperty(required = true, value = "A List of resources for which stats are requested ")
  @NotNull

  public ResourceList getResourceList() {
    return resourceList;
  }

  public void setResourceList(ResourceList resourceList) {
    this.resourceList = resourceList;
  }

  public TimeseriesDataRequest isCustomDuration(Boolean isCustomDuration) {
    this.isCustomDuration = isCustomDuration;
    return this;
  }

  /**
   * True or False. Indicates if user selected custom dates for the duration. 
   * @return isCustomDuration
  **/
  @ApiModelProperty(value = "True or False. Indicates if user selected custom dates for the duration. ")

  public Boolean getIsCustomDuration() {
    return isCustomDuration;
  }

  public void setIsCustomDuration(Boolean isCustomDuration) {
    this.isCustomDuration = isCustomDuration;
  }

  public TimeseriesDataRequest startTime(Long startTime) {
    this.startTime = startTime;
    return this;
  }

  /**
   * The start timestamp for which to retrieve data. In milliseconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return startTime
  **/
  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In milliseconds since epoch (1970/01/01-00:00:00 UTC). ")

  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public TimeseriesDataRequest endTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

  /**
   * The end timestamp for which to retrieve data. In milliseconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return endTime
  **/
  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In milliseconds since epoch (1970/01/01-00:00:00 UTC). ")

  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  public TimeseriesDataRequest relativeTime(RelativeTime relativeTime) {
    this.relativeTime = relativeTime;
    return this;
  }

  /**
   * Relative time ranges
   * @return relativeTime
  **/
  @ApiModelProperty(value = "Relative time ranges")

  public RelativeTime getRelativeTime() {
    return relativeTime;
  }

  public void setRelativeTime(RelativeTime relativeTime) {
    this.relativeTime = relativeTime;
  }

  public TimeseriesDataRequest granularity(Granularity granularity) {
    this.granularity = granularity;
    return this;
  }

  /**
   * Granularity level for data retrieval.
   * @return granularity
  **/
  @ApiModelProperty(value = "Granularity level for data retrieval.")

  public Granularity getGranularity() {
    return granularity;
  }

  public void setGranularity(Granularity granularity) {
    this.granularity = granularity;
  }

  public TimeseriesDataRequest isHighGranularDataView(Boolean isHighGranularDataView) {
    this.isHighGranularDataView = isHighGranularDataView;
    return this;
  }

  /**
   * True or False. Indicates if user selected high granular data view. 
   * @return isHighGranularDataView
  **/
  @ApiModelProperty(value = "True or False. Indicates if user selected high granular data view. ")

  public Boolean getIsHighGranularDataView() {
    return isHighGranularDataView;
  }

  public void setIsHighGranularDataView(Boolean isHighGranularDataView) {
    this.isHighGranularDataView = isHighGranularDataView;
  }


  /**
   * All twelve fields take part, including the preset Boolean defaults, so a request with
   * includeZeroValueSamples left at true differs from one set to null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Equality is exact-class only, so a subclass instance never compares equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TimeseriesDataRequest timeseriesDataRequest = (TimeseriesDataRequest) o;
    return Objects.equals(this.includeZeroValueSamples, timeseriesDataRequest.includeZeroValueSamples) &&
        Objects.equals(this.unloadTimeSeriesRequest, timeseriesDataRequest.unloadTimeSeriesRequest) &&
        Objects.equals(this.viewChanged, timeseriesDataRequest.viewChanged) &&
        Objects.equals(this.isRealTime, timeseriesDataRequest.isRealTime) &&
        Objects.equals(this.measureIdList, timeseriesDataRequest.measureIdList) &&
        Objects.equals(this.resourceList, timeseriesDataRequest.resourceList) &&
        Objects.equals(this.isCustomDuration, timeseriesDataRequest.isCustomDuration) &&
        Objects.equals(this.startTime, timeseriesDataRequest.startTime) &&
        Objects.equals(this.endTime, timeseriesDataRequest.endTime) &&
        Objects.equals(this.relativeTime, timeseriesDataRequest.relativeTime) &&
        Objects.equals(this.granularity, timeseriesDataRequest.granularity) &&
        Objects.equals(this.isHighGranularDataView, timeseriesDataRequest.isHighGranularDataView);
  }

  /**
   * Hashes the same twelve fields as equals. Any field added to one must be added to the other, or
   * equal requests may hash differently.
   */
  @Override
  public int hashCode() {
    // The list is hashed by content, so changing it after the request is used as a map key breaks
    // the lookup.
    return Objects.hash(includeZeroValueSamples, unloadTimeSeriesRequest, viewChanged, isRealTime, measureIdList, resourceList, isCustomDuration, startTime, endTime, relativeTime, granularity, isHighGranularDataView);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TimeseriesDataRequest {\n");
    
    sb.append("    includeZeroValueSamples: ").append(toIndentedString(includeZeroValueSamples)).append("\n");
    sb.append("    unloadTimeSeriesRequest: ").append(toIndentedString(unloadTimeSeriesRequest)).append("\n");
    sb.append("    viewChanged: ").append(toIndentedString(viewChanged)).append("\n");
    sb.append("    isRealTime: ").append(toIndentedString(isRealTime)).append("\n");
    sb.append("    measureIdList: ").append(toIndentedString(measureIdList)).append("\n");
    sb.append("    resourceList: ").append(toIndentedString(resourceList)).append("\n");
    sb.append("    isCustomDuration: ").append(toIndentedString(isCustomDuration)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    relativeTime: ").append(toIndentedString(relativeTime)).append("\n");
    sb.append("    granularity: ").append(toIndentedString(granularity)).append("\n");
    sb.append("    isHighGranularDataView: ").append(toIndentedString(isHighGranularDataView)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null rather than throwing.
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of nested values; for example "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
