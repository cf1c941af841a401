package com.obroren.swagger.model.pm;

import com.obroren.dcm.dashboard.common.model.DistributionRangeBucket;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Size;

/**
 * The description covers shared timestamps and granularity, but this class carries only range
 * buckets.
 */
@ApiModel(description = "One or more time series for a set of resources.  Each resource may have different time-series (metrics). Timestamp, period and granularity are the same for all time-series and all resources. ")
/**
 * One or more time series for a set of resources.  Each resource may have different time-series (metrics). Timestamp, period and granularity are the same for all time-series and all resources. 
 **/

public class DistributionByMeasureDataResponse implements Serializable {

  /**
   * The list starts empty so addDistributionRangeBucketsItem works right away. Replacing it with
   * null through a setter makes that method throw.
   */
  @JsonProperty("distributionRangeBuckets")
  private List<DistributionRangeBucket> distributionRangeBuckets = new ArrayList<DistributionRangeBucket>();

  /**
   * This keeps the caller's list reference rather than a copy, so the response and the caller
   * share one list.
   */
  public DistributionByMeasureDataResponse distributionRangeBuckets(List<DistributionRangeBucket> distributionRangeBuckets) {
    this.distributionRangeBuckets = distributionRangeBuckets;
    return this;
  }

  public DistributionByMeasureDataResponse addDistributionRangeBucketsItem(DistributionRangeBucket distributionRangeBucketsItem) {
    this.distributionRangeBuckets.add(distributionRangeBucketsItem);
    return this;
  }

   /**
   * The list of resources, the count of items in each bucket range.  
   * @return distributionRangeBuckets
  **/
  @ApiModelProperty(value = "The list of resources, the count of items in each bucket range.  ")
 @Size(max=5)
  public List<DistributionRangeBucket> getDistributionRangeBuckets() {
    return distributionRangeBuckets;
  }

  public void setDistributionRangeBuckets(List<DistributionRangeBucket> distributionRangeBuckets) {
    this.distributionRangeBuckets = distributionRangeBuckets;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DistributionByMeasureDataResponse distributionByMeasureDataResponse = (DistributionByMeasureDataResponse) o;
    // equals depends only on the bucket list, so two responses with equal bucket lists are equal
    // even when they are different objects.
    return Objects.equals(this.distributionRangeBuckets, distributionByMeasureDataResponse.distributionRangeBuckets);
  }

  @Override
  public int hashCode() {
    return Objects.hash(distributionRangeBuckets);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DistributionByMeasureDataResponse {\n");
    
    sb.append("    distributionRangeBuckets: ").append(toIndentedString(distributionRangeBuckets)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
