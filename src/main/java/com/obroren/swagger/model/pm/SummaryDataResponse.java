/*
 * Wraps the list of per-resource summaries for a summary request as a Jackson-mapped bean, with
 * the list under the key resourceSummaryDataList. The list can be replaced whole or grown with
 * addResourceSummaryDataListItem, and equals, hashCode and toString all follow its contents.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Size;

public class SummaryDataResponse  implements Serializable {
  
  @JsonProperty("resourceSummaryDataList")
  private List<ResourceSummaryData> resourceSummaryDataList = new ArrayList<ResourceSummaryData>();

  /**
   * The list of resources and their summary data Limited to 10 resources. 
   * @return resourceSummaryDataList
  **/
  @Size(min=0,max=10)
  @ApiModelProperty(value = "The list of resources and their summary data Limited to 10 resources. ")
  public List<ResourceSummaryData> getResourceSummaryDataList() {
    return resourceSummaryDataList;
  }
  public void setResourceSummaryDataList(List<ResourceSummaryData> resourceSummaryDataList) {
    this.resourceSummaryDataList = resourceSummaryDataList;
  }
  public SummaryDataResponse resourceSummaryDataList(List<ResourceSummaryData> resourceSummaryDataList) {
    this.resourceSummaryDataList = resourceSummaryDataList;
    return this;
  }

  /**
   * Appends and returns this for chaining; throws NullPointerException if the list was set to
   * null.
   */
  public SummaryDataResponse addResourceSummaryDataListItem(ResourceSummaryData resourceSummaryDataListItem) {
    this.resourceSummaryDataList.add(resourceSummaryDataListItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SummaryDataResponse summaryDataResponse = (SummaryDataResponse) o;
    // Compares the lists with List.equals, so the same summaries in a different order are unequal.
    return Objects.equals(this.resourceSummaryDataList, summaryDataResponse.resourceSummaryDataList);
  }

  @Override
  public int hashCode() {
    return Objects.hash(resourceSummaryDataList);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SummaryDataResponse {\n");
    
    sb.append("    resourceSummaryDataList: ").append(toIndentedString(resourceSummaryDataList)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
