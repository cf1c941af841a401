/*
 * Holds the list of congestion time-series entries returned for a set of resources, as a
 * Serializable bean whose field Jackson maps to a JSON key of the same name. The list starts
 * empty. It can be replaced through the fluent method or the setter, or grown one entry at a time.
 * Its getter carries the Swagger description and a size limit, and equality, hashing and the text
 * form all derive from that one list.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Size;

@ApiModel(description = "One or more time series for a set of resources.  ")
/**
 * One or more time series for a set of resources.  
 **/

public class CongestionPortsTimeseriesResponse implements Serializable {

  /**
   * Starting with an empty ArrayList lets addCongestionPortsTimeseriesDataListItem append without
   * a prior set call.
   */
  @JsonProperty("congestionPortsTimeseriesDataList")
  private List<CongestionPortsTimeseriesData> congestionPortsTimeseriesDataList = new ArrayList<CongestionPortsTimeseriesData>();

  public CongestionPortsTimeseriesResponse congestionPortsTimeseriesDataList(List<CongestionPortsTimeseriesData> congestionPortsTimeseriesDataList) {
    // Stores the caller's list reference itself, so later changes the caller makes to that list
    // show here; passing null makes a later add-item call throw NullPointerException.
    this.congestionPortsTimeseriesDataList = congestionPortsTimeseriesDataList;
    return this;
  }

  public CongestionPortsTimeseriesResponse addCongestionPortsTimeseriesDataListItem(CongestionPortsTimeseriesData congestionPortsTimeseriesDataListItem) {
    this.congestionPortsTimeseriesDataList.add(congestionPortsTimeseriesDataListItem);
    return this;
  }

   /**
   * The list of resources, with congested criteria met.  
   * @return congestionPortsTimeseriesDataList
  **/
  @ApiModelProperty(value = "The list of resources, with congested criteria met.  ")
 @Size(max=1000)
  public List<CongestionPortsTimeseriesData> getCongestionPortsTimeseriesDataList() {
    // The Size limit of 1000 on this getter is a Bean Validation constraint, checked only when a
    // validator runs; a null list passes it and a list of 1001 entries fails it.
    return congestionPortsTimeseriesDataList;
  }

  public void setCongestionPortsTimeseriesDataList(List<CongestionPortsTimeseriesData> congestionPortsTimeseriesDataList) {
    this.congestionPortsTimeseriesDataList = congestionPortsTimeseriesDataList;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison means an instance of a subclass never equals an instance of this
    // class, even when the lists are equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CongestionPortsTimeseriesResponse congestionPortsTimeseriesResponse = (CongestionPortsTimeseriesResponse) o;
    return Objects.equals(this.congestionPortsTimeseriesDataList, congestionPortsTimeseriesResponse.congestionPortsTimeseriesDataList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(congestionPortsTimeseriesDataList);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CongestionPortsTimeseriesResponse {\n");
    
    sb.append("    congestionPortsTimeseriesDataList: ").append(toIndentedString(congestionPortsTimeseriesDataList)).append("\n");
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
    // Indents every line after the first by four spaces, so a nested multi-line toString lines up
    // under its field label; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
