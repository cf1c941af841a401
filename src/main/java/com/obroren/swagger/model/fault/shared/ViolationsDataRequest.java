package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Defines the violations criteria like time duration, violation categories, and products.
 */
@ApiModel(description = "Defines the violations criteria like time duration, violation categories, and products.")
public class ViolationsDataRequest implements Serializable {
  @JsonProperty("severityGroup")
  private SeverityGroup severityGroup = null;

  /**
   * Boxed so that an absent value stays null and can be told apart from zero. The unit is not
   * fixed by this class.
   */
  @JsonProperty("startTime")
  private Long startTime = null;

  @JsonProperty("endTime")
  private Long endTime = null;

  /**
   * Free text with no check against the listed scope names; an unlisted value is stored as given.
   */
  @JsonProperty("timeScope")
  private String timeScope = null;

  /**
   * Starts as an empty mutable list so the add methods work without a prior setter call.
   */
  @JsonProperty("violationCategory")
  private List<ViolationCategory> violationCategory = new ArrayList<>();

  @JsonProperty("productGuids")
  private List<String> productGuids = new ArrayList<>();

  public ViolationsDataRequest severityGroup(SeverityGroup severityGroup) {
    this.severityGroup = severityGroup;
    return this;
  }

  /**
   * Get severityGroup
   *
   * @return severityGroup
   **/
  @ApiModelProperty(value = "")
  public SeverityGroup getSeverityGroup() {
    return severityGroup;
  }

  public void setSeverityGroup(SeverityGroup severityGroup) {
    this.severityGroup = severityGroup;
  }

  public ViolationsDataRequest startTime(Long startTime) {
    this.startTime = startTime;
    return this;
  }

  /**
   * Start time of the Events occured. Use this field to specify custom start time for events.
   *
   * @return startTime
   **/
  @ApiModelProperty(value = "Start time of the Events occured. Use this field to specify custom start time for events.")
  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public ViolationsDataRequest endTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

  /**
   * End time of the Events occured. Use this field to specify custom end time for events. The max time duration between start and end times can't be more than 30 days.
   *
   * @return endTime
   **/
  @ApiModelProperty(value = "End time of the Events occured. Use this field to specify custom end time for events. The max time duration between start and end times can't be more than 30 days.")
  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  public ViolationsDataRequest timeScope(String timeScope) {
    this.timeScope = timeScope;
    return this;
  }

  /**
   * Time scope is last 30 min to last 30 days. Use one of the hardcoded time scope strings set value. Values THIRTY_MINUTES, ONE_HOUR, SIX_HOURS,TWELVE_HOURS, ONE_DAY,THREE_DAYS,ONE_WEEK, or ONE_MONTH.
   *
   * @return timeScope
   **/
  @ApiModelProperty(value = "Time scope is last 30 min to last 30 days. Use one of the hardcoded time scope strings set value. Values THIRTY_MINUTES, ONE_HOUR, SIX_HOURS,TWELVE_HOURS, ONE_DAY,THREE_DAYS,ONE_WEEK, or ONE_MONTH.")
  public String getTimeScope() {
    return timeScope;
  }

  public void setTimeScope(String timeScope) {
    this.timeScope = timeScope;
  }

  /**
   * Stores the caller's list reference itself, so later changes to that list show up in this
   * request. Passing null makes addViolationCategoryItem throw NullPointerException.
   */
  public ViolationsDataRequest violationCategory(List<ViolationCategory> violationCategory) {
    this.violationCategory = violationCategory;
    return this;
  }

  /**
   * Appends to whatever list is currently held; duplicates are kept, and an immutable list set
   * earlier makes this throw.
   */
  public ViolationsDataRequest addViolationCategoryItem(ViolationCategory violationCategoryItem) {
    this.violationCategory.add(violationCategoryItem);
    return this;
  }

  /**
   * Violation category of the event.
   *
   * @return violationCategory
   **/
  @ApiModelProperty(value = "Violation category of the event.")
  public List<ViolationCategory> getViolationCategory() {
    return violationCategory;
  }

  public void setViolationCategory(List<ViolationCategory> violationCategory) {
    this.violationCategory = violationCategory;
  }

  /**
   * Keeps the caller's list by reference, as violationCategory does; a null list breaks
   * addProductGuidsItem.
   */
  public ViolationsDataRequest productGuids(List<String> productGuids) {
    this.productGuids = productGuids;
    return this;
  }

  /**
   * Duplicates and null GUIDs are accepted; no format check is done on the ID.
   */
  public ViolationsDataRequest addProductGuidsItem(String productGuidsItem) {
    this.productGuids.add(productGuidsItem);
    return this;
  }

  /**
   * A list of switch UUIDs.
   *
   * @return productGuids
   **/
  @ApiModelProperty(value = "A list of switch UUIDs.")
  public List<String> getProductGuids() {
    return productGuids;
  }

  public void setProductGuids(List<String> productGuids) {
    this.productGuids = productGuids;
  }

  /**
   * Exact class match, so a subclass instance never equals a base instance. List fields compare by
   * element order, so the same categories in a different order are unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ViolationsDataRequest violationsDataRequest = (ViolationsDataRequest) o;
    return Objects.equals(this.severityGroup, violationsDataRequest.severityGroup) &&
           Objects.equals(this.startTime, violationsDataRequest.startTime) &&
           Objects.equals(this.endTime, violationsDataRequest.endTime) &&
           Objects.equals(this.timeScope, violationsDataRequest.timeScope) &&
           Objects.equals(this.violationCategory, violationsDataRequest.violationCategory) &&
           Objects.equals(this.productGuids, violationsDataRequest.productGuids);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, keeping equal objects' hashes equal. Mutating a list
    // field changes the hash, so do not change an instance while it is a key in a hash set or map.
    return Objects.hash(severityGroup, startTime, endTime, timeScope, violationCategory, productGuids);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ViolationsDataRequest {\n");

    sb.append("    severityGroup: ").append(toIndentedString(severityGroup)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    timeScope: ").append(toIndentedString(timeScope)).append("\n");
    sb.append("    violationCategory: ").append(toIndentedString(violationCategory)).append("\n");
    sb.append("    productGuids: ").append(toIndentedString(productGuids)).append("\n");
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
    // Indents continuation lines of nested multi-line output by four spaces; for example "a\nb"
    // becomes "a\n    b" under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
