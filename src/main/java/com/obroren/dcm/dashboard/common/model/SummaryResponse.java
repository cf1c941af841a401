/*
 * Bundles the results for a summary request into one mutable JSON bean. It holds top-N product
 * performance, top-N port performance, two distribution results typed as
 * PerformanceDistributionData (one for products, one for ports), and the SummaryDataRequest they
 * answer. Each part defaults to null, so a response can carry any subset, and absent parts
 * serialize as null unless the mapper is set to drop them. Fluent methods return this for chaining
 * and plain setters overwrite. equals, hashCode and toString cover all five fields by delegating
 * to each part's own methods.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obroren.swagger.model.pm.SummaryDataRequest;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * SummaryResponse
 */

public class SummaryResponse  implements Serializable {
  /**
   * These JSON names start with a capital letter, unlike the field names, so the wire format
   * follows the annotation strings. Renaming a field leaves the JSON unchanged, while editing a
   * string changes the name that clients must use.
   */
  @JsonProperty("TopnProductPerformanceData")
  private TopnProductPerformance topnProductPerformanceData = null;

  @JsonProperty("TopnPortPerformanceData")
  private TopnPortPerformance topnPortPerformanceData = null;

  /**
   * Product and port distributions share one type, so only the property name tells them apart in
   * JSON and in the accessors.
   */
  @JsonProperty("ProductDistributionData")
  private PerformanceDistributionData productDistributionData = null;

  @JsonProperty("PortDistributionData")
  private PerformanceDistributionData portDistributionData = null;

  /**
   * Unlike the four result fields, this one keeps a lowercase JSON name that matches the field
   * name.
   */
  @JsonProperty("summaryDataRequest")
  private SummaryDataRequest summaryDataRequest = null;

  public SummaryResponse topnProductPerformanceData(TopnProductPerformance topnProductPerformanceData) {
    this.topnProductPerformanceData = topnProductPerformanceData;
    return this;
  }

   /**
   * Get topnProductPerformanceData
   * @return topnProductPerformanceData
  **/
  @ApiModelProperty(value = "")
  public TopnProductPerformance getTopnProductPerformanceData() {
    return topnProductPerformanceData;
  }

  public void setTopnProductPerformanceData(TopnProductPerformance topnProductPerformanceData) {
    this.topnProductPerformanceData = topnProductPerformanceData;
  }

  public SummaryResponse topnPortPerformanceData(TopnPortPerformance topnPortPerformanceData) {
    this.topnPortPerformanceData = topnPortPerformanceData;
    return this;
  }

   /**
   * Get topnPortPerformanceData
   * @return topnPortPerformanceData
  **/
  @ApiModelProperty(value = "")
  public TopnPortPerformance getTopnPortPerformanceData() {
    return topnPortPerformanceData;
  }

  public void setTopnPortPerformanceData(TopnPortPerformance topnPortPerformanceData) {
    this.topnPortPerformanceData = topnPortPerformanceData;
  }

  public SummaryResponse productDistributionData(PerformanceDistributionData productDistributionData) {
    this.productDistributionData = productDistributionData;
    return this;
  }

   /**
   * Get productDistributionData
   * @return productDistributionData
  **/
  @ApiModelProperty(value = "")
  public PerformanceDistributionData getProductDistributionData() {
    return productDistributionData;
  }

  public void setProductDistributionData(PerformanceDistributionData productDistributionData) {
    this.productDistributionData = productDistributionData;
  }

  public SummaryResponse portDistributionData(PerformanceDistributionData portDistributionData) {
    this.portDistributionData = portDistributionData;
    return this;
  }

   /**
   * Get portDistributionData
   * @return portDistributionData
  **/
  @ApiModelProperty(value = "")
  public PerformanceDistributionData getPortDistributionData() {
    return portDistributionData;
  }

  public void setPortDistributionData(PerformanceDistributionData portDistributionData) {
    this.portDistributionData = portDistributionData;
  }

  public SummaryResponse summaryDataRequest(SummaryDataRequest summaryDataRequest) {
    this.summaryDataRequest = summaryDataRequest;
    return this;
  }

   /**
   * Request to fetch the data for widgets.
   * @return summaryDataRequest
  **/
  @ApiModelProperty(value = "Request to fetch the data for widgets.")
  public SummaryDataRequest getSummaryDataRequest() {
    return summaryDataRequest;
  }

  public void setSummaryDataRequest(SummaryDataRequest summaryDataRequest) {
    this.summaryDataRequest = summaryDataRequest;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SummaryResponse summaryResponse = (SummaryResponse) o;
    // Equality depends on the equals of the five nested types, so two responses match only as far
    // as those types compare their content.
    return Objects.equals(this.topnProductPerformanceData, summaryResponse.topnProductPerformanceData) &&
        Objects.equals(this.topnPortPerformanceData, summaryResponse.topnPortPerformanceData) &&
        Objects.equals(this.productDistributionData, summaryResponse.productDistributionData) &&
        Objects.equals(this.portDistributionData, summaryResponse.portDistributionData) &&
        Objects.equals(this.summaryDataRequest, summaryResponse.summaryDataRequest);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, as required for equal objects to hash alike.
    return Objects.hash(topnProductPerformanceData, topnPortPerformanceData, productDistributionData, portDistributionData, summaryDataRequest);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SummaryResponse {\n");
    
    // Nested parts print through their own toString and are indented by toIndentedString, so a
    // multi-line part forms a block under its label.
    sb.append("    topnProductPerformanceData: ").append(toIndentedString(topnProductPerformanceData)).append("\n");
    sb.append("    topnPortPerformanceData: ").append(toIndentedString(topnPortPerformanceData)).append("\n");
    sb.append("    productDistributionData: ").append(toIndentedString(productDistributionData)).append("\n");
    sb.append("    portDistributionData: ").append(toIndentedString(portDistributionData)).append("\n");
    sb.append("    summaryDataRequest: ").append(toIndentedString(summaryDataRequest)).append("\n");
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
    // Each newline in the nested text gains four spaces, so "a\nb" becomes "a\n    b"; a null part
    // prints as null.
    return o.toString().replace("\n", "\n    ");
  }

}
