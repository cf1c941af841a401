/*
 * Wraps, in one list, the per-port congestion summaries returned for a summary query. Entries are
 * added one at a time through addCongestionPortsSummaryDataListItem, or the whole list is replaced
 * through the fluent method or the setter; equals, hashCode and toString all delegate to that
 * list.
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

/**
 * One or more time series for a set of resources.  
 **/
@ApiModel(description = "One or more time series for a set of resources.  ")

public class CongestionPortsSummaryResponse implements Serializable {
    @JsonProperty("congestionPortsSummaryDataList")
    private List<CongestionPortsSummaryData> congestionPortsSummaryDataList = new ArrayList<CongestionPortsSummaryData>();
  /**
   * The list of resources, with congested criteria met.         
   **/
    public CongestionPortsSummaryResponse congestionPortsSummaryDataList(List<CongestionPortsSummaryData> congestionPortsSummaryDataList) {
        this.congestionPortsSummaryDataList = congestionPortsSummaryDataList;
        return this;
    }

    public CongestionPortsSummaryResponse addCongestionPortsSummaryDataListItem(CongestionPortsSummaryData congestionPortsSummaryDataListItem) {
        this.congestionPortsSummaryDataList.add(congestionPortsSummaryDataListItem);
        return this;
    }

  @ApiModelProperty(value = "The list of resources, with congested criteria met.         ")
  @Size(max=1000)
  public List<CongestionPortsSummaryData> getCongestionPortsSummaryDataList() {
    return congestionPortsSummaryDataList;
  }
  public void setCongestionPortsSummaryDataList(List<CongestionPortsSummaryData> congestionPortsSummaryDataList) {
    this.congestionPortsSummaryDataList = congestionPortsSummaryDataList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CongestionPortsSummaryResponse congestionPortsSummaryResponse = (CongestionPortsSummaryResponse) o;
    // List equality is element by element and in order, so two responses holding the same entries
    // in a different order are unequal.
    return Objects.equals(congestionPortsSummaryDataList, congestionPortsSummaryResponse.congestionPortsSummaryDataList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(congestionPortsSummaryDataList);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CongestionPortsSummaryResponse {\n");
    
    // Each element's multi-line toString lands inside the list brackets, and the indent helper
    // pushes its inner lines four spaces to the right.
    sb.append("    congestionPortsSummaryDataList: ").append(toIndentedString(congestionPortsSummaryDataList)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}
