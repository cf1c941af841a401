package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One or more time series for a set of resources.  Each resource may have different time-series (metrics). Timestamp, period and granularity are the same for all time-series and all resources. 
 **/
@ApiModel(description = "One or more time series for a set of resources.  Each resource may have different time-series (metrics). Timestamp, period and granularity are the same for all time-series and all resources. ")
public class TimeseriesDataResponse implements Serializable{
	/**
	 * The list starts empty rather than null, so addTimeSeriesListItem works on a fresh instance;
	 * only the setters can later make it null.
	 */
	@JsonProperty("timeSeriesList")
	private List<ResourceTimeseries> timeSeriesList = new ArrayList<ResourceTimeseries>();
	  @JsonProperty("startTime")
	  private Long startTime = null;
	  @JsonProperty("endTime")
	  private Long endTime = null;
	  
	  /**
	   * Null until set; equals, hashCode and toString all treat a null granularity as an ordinary
	   * value.
	   */
	  @JsonProperty("nextGranularity")
	  private Granularity nextGranularity = null;
	  
	  @JsonProperty("currentGranularity")
	  private Granularity currentGranularity = null;
	  
	  public TimeseriesDataResponse timeSeriesList(List<ResourceTimeseries> timeSeriesList) {
		    // The caller's list is stored as given, not copied, so later changes to it show up
		    // here and in equals and hashCode.
		    this.timeSeriesList = timeSeriesList;
		    return this;
		  }

		  public TimeseriesDataResponse addTimeSeriesListItem(ResourceTimeseries timeSeriesListItem) {
		    // Throws NullPointerException if timeSeriesList was set to null through the fluent
		    // method, the setter or deserialization.
		    this.timeSeriesList.add(timeSeriesListItem);
		    return this;
		  }
		  
		  /**
		   * The list of resources and their time series. Each resource may have a different set of time-series (metrics). 
		   * @return timeSeriesList
		  **/
		  @ApiModelProperty("The list of resources and their time series. Each resource may have a different set of time-series (metrics). ")
		  public List<ResourceTimeseries> getTimeSeriesList() {
		    return timeSeriesList;
		  }

		  public void setTimeSeriesList(List<ResourceTimeseries> timeSeriesList) {
		    this.timeSeriesList = timeSeriesList;
		  }
	  
	  public TimeseriesDataResponse startTime(Long startTime) {
		    this.startTime = startTime;
		    return this;
		  }

		  /**
		   * The start time of the time-series (end of first interval). In seconds since epoch (1970/01/01-00:00:00 UTC). May be absent when the context implies a specific start time. 
		   * @return startTime
		  **/
		  @ApiModelProperty("The start time of the time-series (end of first interval). In seconds since epoch (1970/01/01-00:00:00 UTC). May be absent when the context implies a specific start time. ")
		  public Long getStartTime() {
		    return startTime;
		  }

		  public void setStartTime(Long startTime) {
		    this.startTime = startTime;
		  }

		  public TimeseriesDataResponse endTime(Long endTime) {
		    this.endTime = endTime;
		    return this;
		  }

		  /**
		   * The end time of the time-series (end of last interval). In seconds since epoch (1970/01/01-00:00:00 UTC). May be absent when the context implies a specific end time. 
		   * @return endTime
		  **/
		  @ApiModelProperty("The end time of the time-series (end of last interval). In seconds since epoch (1970/01/01-00:00:00 UTC). May be absent when the context implies a specific end time. ")
		  public Long getEndTime() {
		    return endTime;
		  }

		  public void setEndTime(Long endTime) {
		    this.endTime = endTime;
		  }
		  
		  
		  public TimeseriesDataResponse nextGranularity(Granularity nextGranularity) {
			    this.nextGranularity = nextGranularity;
			    return this;
			  }

			  /**
			   * Next Granularity level for the zoom and fetch data retrieval.
			   * @return nextGranularity
			  **/
			  @ApiModelProperty("Next Granularity level for the zoom and fetch data retrieval.")
			  public Granularity getNextGranularity() {
			    return nextGranularity;
			  }

			  public void setNextGranularity(Granularity nextGranularity) {
			    this.nextGranularity = nextGranularity;
			  }
			  
			  public TimeseriesDataResponse currentGranularity(Granularity currentGranularity) {
				    this.currentGranularity = currentGranularity;
				    return this;
				  }

				  /**
				   * Current Granularity level for the zoom and fetch data retrieval.
				   * @return currentGranularity
				  **/
				  @ApiModelProperty("Current Granularity level for the zoom and fetch data retrieval.")
				  public Granularity getCurrentGranularity() {
				    return currentGranularity;
				  }

				  public void setCurrentGranularity(Granularity currentGranularity) {
				    this.currentGranularity = currentGranularity;
				  }
		  
		  @Override
		  public boolean equals(java.lang.Object o) {
		    if (this == o) {
		      return true;
		    }
		    // Uses getClass rather than instanceof, so a subclass instance never equals a plain
		    // TimeseriesDataResponse.
		    if (o == null || getClass() != o.getClass()) {
		      return false;
		    }
		    TimeseriesDataResponse timeseriesDataResponse = (TimeseriesDataResponse) o;
		    // Compares the lists element by element, so two responses with the same resources in a
		    // different order are not equal.
		    return Objects.equals(this.timeSeriesList, timeseriesDataResponse.timeSeriesList) &&
		        Objects.equals(this.startTime, timeseriesDataResponse.startTime) &&
		        Objects.equals(this.endTime, timeseriesDataResponse.endTime) &&
		        Objects.equals(this.nextGranularity, timeseriesDataResponse.nextGranularity) &&
		        Objects.equals(this.currentGranularity, timeseriesDataResponse.currentGranularity);
		  }

		  @Override
		  public int hashCode() {
		    // Must hash the same five fields that equals compares; adding a field to one without
		    // the other breaks hash-based collections.
		    return Objects.hash(timeSeriesList, startTime, endTime, nextGranularity, currentGranularity);
		  }

		  @Override
		  public String toString() {
		    StringBuilder sb = new StringBuilder();
		    sb.append("class TimeseriesDataResponse {\n");
		    
		    sb.append("    timeSeriesList: ").append(toIndentedString(timeSeriesList)).append("\n");
		    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
		    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
		    sb.append("    nextGranularity: ").append(toIndentedString(nextGranularity)).append("\n");
		    sb.append("    currentGranularity: ").append(toIndentedString(currentGranularity)).append("\n");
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
		    // Indents every line after the first by four spaces, so a nested model's toString
		    // nests one level deeper inside this one.
		    return o.toString().replace("\n", "\n    ");
		  }
	 

	
}
