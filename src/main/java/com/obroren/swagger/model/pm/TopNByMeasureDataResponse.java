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
public class TopNByMeasureDataResponse implements Serializable{
	
	/**
	 * Starts empty so addTopNListItem works on a new response; the list's order is kept in equals
	 * and in the JSON.
	 */
	@JsonProperty("topNList")
	private List<TopNResponseData> topNList = new ArrayList<TopNResponseData>();
	  
	  public TopNByMeasureDataResponse topNList(List<TopNResponseData> topNList) {
		    // Stores the caller's list by reference; a null argument makes later addTopNListItem
		    // calls throw NullPointerException.
		    this.topNList = topNList;
		    return this;
		  }

		  public TopNByMeasureDataResponse addTopNListItem(TopNResponseData topNListItem) {
		    this.topNList.add(topNListItem);
		    return this;
		  }
		  
		  /**
		   * The list of resources, their average values and avg values for the associated measures  
		   * @return topNList
		  **/
		  @ApiModelProperty("The list of resources, their average values and avg values for the associated measures  ")
		  public List<TopNResponseData> getTopNList() {
		    return topNList;
		  }

		  public void setTopNList(List<TopNResponseData> topNList) {
		    this.topNList = topNList;
		  }
	  
	  
	  
	  
	  
	  @Override
	  public boolean equals(java.lang.Object o) {
	    if (this == o) {
	      return true;
	    }
	    if (o == null || getClass() != o.getClass()) {
	      return false;
	    }
	    TopNByMeasureDataResponse topNByMeasureDataResponse = (TopNByMeasureDataResponse) o;
	    // Order matters: two responses with the same entries in a different order are not equal.
	    return Objects.equals(this.topNList, topNByMeasureDataResponse.topNList) ;
	  }

	 
	  @Override
	  public int hashCode() {
	    // Hashes only topNList, matching the single field that equals compares.
	    return Objects.hash(topNList);
	  }

	  @Override
	  public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("class TopNByMeasureDataResponse {\n");
	    sb.append("    topNList: ").append(toIndentedString(topNList)).append("\n");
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
	    // Indents the nested list's lines by four spaces so they sit under "topNList:".
	    return o.toString().replace("\n", "\n    ");
	  }

}
