/*
 * Serializable model holding seven Integer event counts, one for each event category: product,
 * link incident, product audit, product status, security, user action and management server. Each
 * count is bound by Jackson to a JSON property of the same name. Every count has a getter, a
 * setter, and a fluent method that sets it and returns this for chaining. equals, hashCode and
 * toString each cover all seven counts in declaration order, so adding a count means updating each
 * of them as well as adding the field and its accessors.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * EventCategorySummary
 */
public class EventCategorySummary   implements Serializable {
  /**
   * Counts are boxed Integers that start as null, so an unset count stays distinct from a count of
   * zero, both in Java and in the JSON form.
   */
  @JsonProperty("productEventCount")
  private Integer productEventCount = null;

  @JsonProperty("linkIncidentEventCount")
  private Integer linkIncidentEventCount = null;

  @JsonProperty("productAuditEventCount")
  private Integer productAuditEventCount = null;

  @JsonProperty("productStatusEventCount")
  private Integer productStatusEventCount = null;

  @JsonProperty("securityEventCount")
  private Integer securityEventCount = null;

  @JsonProperty("userActionEventCount")
  private Integer userActionEventCount = null;

  @JsonProperty("managementServerEventCount")
  private Integer managementServerEventCount = null;

  /**
   * Fluent form of setProductEventCount; e.g. new
   * EventCategorySummary().productEventCount(5).securityEventCount(0) yields a summary with two
   * counts set and the other five left null.
   */
  public EventCategorySummary productEventCount(Integer productEventCount) {
    this.productEventCount = productEventCount;
    return this;
  }

  /**
   * Get productEventCount
   * @return productEventCount
  **/
  @ApiModelProperty(value = "")
  public Integer getProductEventCount() {
    return productEventCount;
  }

  /**
   * Bean-style setter; unlike the fluent form it returns nothing, and passing null sets the count
   * back to unset.
   */
  public void setProductEventCount(Integer productEventCount) {
    this.productEventCount = productEventCount;
  }

  /**
   * Like the other fluent setters, it assigns the value on this same instance and returns that
   * instance, not a copy.
   */
  public EventCategorySummary linkIncidentEventCount(Integer linkIncidentEventCount) {
    this.linkIncidentEventCount = linkIncidentEventCount;
    return this;
  }

  /**
   * Get linkIncidentEventCount
   * @return linkIncidentEventCount
  **/
  @ApiModelProperty(value = "")
  public Integer getLinkIncidentEventCount() {
    return linkIncidentEventCount;
  }

  public void setLinkIncidentEventCount(Integer linkIncidentEventCount) {
    this.linkIncidentEventCount = linkIncidentEventCount;
  }

  public EventCategorySummary productAuditEventCount(Integer productAuditEventCount) {
    this.productAuditEventCount = productAuditEventCount;
    return this;
  }

  /**
   * Get productAuditEventCount
   * @return productAuditEventCount
  **/
  @ApiModelProperty(value = "")
  public Integer getProductAuditEventCount() {
    return productAuditEventCount;
  }

  public void setProductAuditEventCount(Integer productAuditEventCount) {
    this.productAuditEventCount = productAuditEventCount;
  }

  public EventCategorySummary productStatusEventCount(Integer productStatusEventCount) {
    this.productStatusEventCount = productStatusEventCount;
    return this;
  }

  /**
   * Get productStatusEventCount
   * @return productStatusEventCount
  **/
  @ApiModelProperty(value = "")
  public Integer getProductStatusEventCount() {
    return productStatusEventCount;
  }

  public void setProductStatusEventCount(Integer productStatusEventCount) {
    this.productStatusEventCount = productStatusEventCount;
  }

  public EventCategorySummary securityEventCount(Integer securityEventCount) {
    this.securityEventCount = securityEventCount;
    return this;
  }

  /**
   * Get securityEventCount
   * @return securityEventCount
  **/
  @ApiModelProperty(value = "")
  public Integer getSecurityEventCount() {
    return securityEventCount;
  }

  public void setSecurityEventCount(Integer securityEventCount) {
    this.securityEventCount = securityEventCount;
  }

  public EventCategorySummary userActionEventCount(Integer userActionEventCount) {
    this.userActionEventCount = userActionEventCount;
    return this;
  }

  /**
   * Get userActionEventCount
   * @return userActionEventCount
  **/
  @ApiModelProperty(value = "")
  public Integer getUserActionEventCount() {
    return userActionEventCount;
  }

  public void setUserActionEventCount(Integer userActionEventCount) {
    this.userActionEventCount = userActionEventCount;
  }

  /**
   * The last of the seven fluent setters; chaining all seven fills every count on one object.
   */
  public EventCategorySummary managementServerEventCount(Integer managementServerEventCount) {
    this.managementServerEventCount = managementServerEventCount;
    return this;
  }

  /**
   * Get managementServerEventCount
   * @return managementServerEventCount
  **/
  @ApiModelProperty(value = "")
  public Integer getManagementServerEventCount() {
    return managementServerEventCount;
  }

  public void setManagementServerEventCount(Integer managementServerEventCount) {
    this.managementServerEventCount = managementServerEventCount;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass means a subclass instance never equals an EventCategorySummary, even when
    // all counts match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EventCategorySummary eventCategorySummary = (EventCategorySummary) o;
    // Objects.equals compares boxed counts by value and treats two nulls as equal, so a null count
    // never equals a count of zero.
    return Objects.equals(this.productEventCount, eventCategorySummary.productEventCount) &&
        Objects.equals(this.linkIncidentEventCount, eventCategorySummary.linkIncidentEventCount) &&
        Objects.equals(this.productAuditEventCount, eventCategorySummary.productAuditEventCount) &&
        Objects.equals(this.productStatusEventCount, eventCategorySummary.productStatusEventCount) &&
        Objects.equals(this.securityEventCount, eventCategorySummary.securityEventCount) &&
        Objects.equals(this.userActionEventCount, eventCategorySummary.userActionEventCount) &&
        Objects.equals(this.managementServerEventCount, eventCategorySummary.managementServerEventCount);
  }

  @Override
  public int hashCode() {
    // Objects.hash combines the seven counts in declaration order, with null hashing as 0, so
    // summaries that are equal under equals also hash alike.
    return Objects.hash(productEventCount, linkIncidentEventCount, productAuditEventCount, productStatusEventCount, securityEventCount, userActionEventCount, managementServerEventCount);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Writes one line per count, e.g. "    securityEventCount: 3", with each unset count shown as
    // null.
    sb.append("class EventCategorySummary {\n");
    
    sb.append("    productEventCount: ").append(toIndentedString(productEventCount)).append("\n");
    sb.append("    linkIncidentEventCount: ").append(toIndentedString(linkIncidentEventCount)).append("\n");
    sb.append("    productAuditEventCount: ").append(toIndentedString(productAuditEventCount)).append("\n");
    sb.append("    productStatusEventCount: ").append(toIndentedString(productStatusEventCount)).append("\n");
    sb.append("    securityEventCount: ").append(toIndentedString(securityEventCount)).append("\n");
    sb.append("    userActionEventCount: ").append(toIndentedString(userActionEventCount)).append("\n");
    sb.append("    managementServerEventCount: ").append(toIndentedString(managementServerEventCount)).append("\n");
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
    // Integer values contain no newlines, so for this class the replace leaves the text unchanged.
    return o.toString().replace("\n", "\n    ");
  }

}
