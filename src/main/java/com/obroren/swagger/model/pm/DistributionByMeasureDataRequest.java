/*
 * Carries the parameters of a request for the distribution of one measure over a set of resources:
 * a top-N count, the measure and its associated measures, the resource list, a time window, an
 * aggregation type and a bounded list of range buckets. Each property has a field that Jackson
 * maps to a JSON key of the same name. Each also has a fluent method that sets it and returns this
 * so calls can be chained, plus a plain getter and setter. equals, hashCode and toString each
 * cover all eight fields in the same order.
 */
package com.obroren.swagger.model.pm;

import com.obroren.dcm.dashboard.common.model.DistributionRangeBucket;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Size;

/**
 * DistributionByMeasureDataRequest
 */
public class DistributionByMeasureDataRequest  implements Serializable {
  /**
   * Boxed Integer, like the other scalar fields here, so it stays null when the caller leaves it
   * unset; unboxing it into an int while null throws NullPointerException.
   */
  @JsonProperty("numberOfEntitesForTopN")
  private Integer numberOfEntitesForTopN = null;

  @JsonProperty("measureId")
  private Integer measureId = null;

  /**
   * Initialized to an empty list so addAssociatedMeasureIdListItem can append without a prior
   * setter call.
   */
  @JsonProperty("associatedMeasureIdList")
  private List<Integer> associatedMeasureIdList = new ArrayList<Integer>();

  @JsonProperty("resourceList")
  private ResourceList resourceList = null;

  /**
   * startTime and endTime are seconds since the epoch, per the getter descriptions; nothing in
   * this class checks that startTime comes before endTime or that either is set.
   */
  @JsonProperty("startTime")
  private Long startTime = null;

  @JsonProperty("endTime")
  private Long endTime = null;

  @JsonProperty("aggregationType")
  private Integer aggregationType = null;

  /**
   * Starts empty so addDistributionRangeBucketsItem can append at once.
   */
  @JsonProperty("distributionRangeBuckets")
  private List<DistributionRangeBucket> distributionRangeBuckets = new ArrayList<DistributionRangeBucket>();

  public DistributionByMeasureDataRequest numberOfEntitesForTopN(Integer numberOfEntitesForTopN) {
    this.numberOfEntitesForTopN = numberOfEntitesForTopN;
    return this;
  }

  /**
   * number of entities to pick from top
   * @return numberOfEntitesForTopN
  **/
  @ApiModelProperty(value = "number of entities to pick from top")
  public Integer getNumberOfEntitesForTopN() {
    return numberOfEntitesForTopN;
  }

  public void setNumberOfEntitesForTopN(Integer numberOfEntitesForTopN) {
    this.numberOfEntitesForTopN = numberOfEntitesForTopN;
  }

  public DistributionByMeasureDataRequest measureId(Integer measureId) {
    this.measureId = measureId;
    return this;
  }

  /**
   * A measure ID for which to compute topN
   * @return measureId
  **/
  @ApiModelProperty(value = "A measure ID for which to compute topN")
  public Integer getMeasureId() {
    return measureId;
  }

  public void setMeasureId(Integer measureId) {
    this.measureId = measureId;
  }

  public DistributionByMeasureDataRequest associatedMeasureIdList(List<Integer> associatedMeasureIdList) {
    // Keeps the caller's list reference, not a copy, so the caller and this request then share one
    // list; a null argument makes a later add-item call throw NullPointerException.
    this.associatedMeasureIdList = associatedMeasureIdList;
    return this;
  }

  public DistributionByMeasureDataRequest addAssociatedMeasureIdListItem(Integer associatedMeasureIdListItem) {
    // Appends to whichever list the field holds at that moment, which may be a list the caller
    // passed in earlier and still changes.
    this.associatedMeasureIdList.add(associatedMeasureIdListItem);
    return this;
  }

  /**
   * A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. 
   * @return associatedMeasureIdList
  **/
  @ApiModelProperty(value = "A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. ")
  public List<Integer> getAssociatedMeasureIdList() {
    return associatedMeasureIdList;
  }

  public void setAssociatedMeasureIdList(List<Integer> associatedMeasureIdList) {
    this.associatedMeasureIdList = associatedMeasureIdList;
  }

  public DistributionByMeasureDataRequest resourceList(ResourceList resourceList) {
    this.resourceList = resourceList;
    return this;
  }

  /**
   * A List of resources for which stats are requested 
   * @return resourceList
  **/
  @ApiModelProperty(value = "A List of resources for which stats are requested ")
  public ResourceList getResourceList() {
    return resourceList;
  }

  public void setResourceList(ResourceList resourceList) {
    this.resourceList = resourceList;
  }

  public DistributionByMeasureDataRequest startTime(Long startTime) {
    // The fluent setters return this, so, for example, new
    // DistributionByMeasureDataRequest().measureId(5).startTime(100L).endTime(200L) builds a
    // request in one expression.
    this.startTime = startTime;
    return this;
  }

  /**
   * The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return startTime
  **/
  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public DistributionByMeasureDataRequest endTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

  /**
   * The end timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return endTime
  **/
  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  public DistributionByMeasureDataRequest aggregationType(Integer aggregationType) {
    this.aggregationType = aggregationType;
    return this;
  }

  /**
   * type to choose for computing topN - avg (default) or high
   * @return aggregationType
  **/
  @ApiModelProperty(value = "type to choose for computing topN - avg (default) or high ")
  public Integer getAggregationType() {
    return aggregationType;
  }

  public void setAggregationType(Integer aggregationType) {
    this.aggregationType = aggregationType;
  }

  public DistributionByMeasureDataRequest distributionRangeBuckets(List<DistributionRangeBucket> distributionRangeBuckets) {
    this.distributionRangeBuckets = distributionRangeBuckets;
    return this;
  }

  public DistributionByMeasureDataRequest addDistributionRangeBucketsItem(DistributionRangeBucket distributionRangeBucketsItem) {
    this.distributionRangeBuckets.add(distributionRangeBucketsItem);
    return this;
  }

   /**
   * Get distributionRangeBuckets
   * @return distributionRangeBuckets
  **/
  @ApiModelProperty(value = "")
 @Size(max=5)
  public List<DistributionRangeBucket> getDistributionRangeBuckets() {
    // The Size(max=5) on this getter is a Bean Validation constraint, checked only when a
    // validator runs on the request; a null list counts as valid, and a list of 6 buckets fails
    // it.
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
    // Only exact-class matches go on to the field comparison, so a subclass instance never
    // compares equal to this type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DistributionByMeasureDataRequest distributionByMeasureDataRequest = (DistributionByMeasureDataRequest) o;
    // Lists are compared element by element in order, so two requests with the same associated
    // measure IDs in a different order are not equal.
    return Objects.equals(this.numberOfEntitesForTopN, distributionByMeasureDataRequest.numberOfEntitesForTopN) &&
        Objects.equals(this.measureId, distributionByMeasureDataRequest.measureId) &&
        Objects.equals(this.associatedMeasureIdList, distributionByMeasureDataRequest.associatedMeasureIdList) &&
        Objects.equals(this.resourceList, distributionByMeasureDataRequest.resourceList) &&
        Objects.equals(this.startTime, distributionByMeasureDataRequest.startTime) &&
        Objects.equals(this.endTime, distributionByMeasureDataRequest.endTime) &&
        Objects.equals(this.aggregationType, distributionByMeasureDataRequest.aggregationType) &&
        Objects.equals(this.distributionRangeBuckets, distributionByMeasureDataRequest.distributionRangeBuckets);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal requests get equal hash codes;
    // changing a list after using the request as a hash key changes its hash and can make it
    // unfindable.
    return Objects.hash(numberOfEntitesForTopN, measureId, associatedMeasureIdList, resourceList, startTime, endTime, aggregationType, distributionRangeBuckets);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DistributionByMeasureDataRequest {\n");
    
    sb.append("    numberOfEntitesForTopN: ").append(toIndentedString(numberOfEntitesForTopN)).append("\n");
    sb.append("    measureId: ").append(toIndentedString(measureId)).append("\n");
    sb.append("    associatedMeasureIdList: ").append(toIndentedString(associatedMeasureIdList)).append("\n");
    sb.append("    resourceList: ").append(toIndentedString(resourceList)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    aggregationType: ").append(toIndentedString(aggregationType)).append("\n");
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
    // Indents each line after the first by four spaces so nested multi-line values sit under their
    // label; null yields the text "null".
    return o.toString().replace("\n", "\n    ");
  }
}
