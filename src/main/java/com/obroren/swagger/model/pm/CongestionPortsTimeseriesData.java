/*
 * Holds one point of a congestion time series: the interval end time plus five optional counts,
 * one per congestion state. It mirrors the summary data class but is keyed by a timestamp instead
 * of a port id. Jackson fills it from the JSON keys in @JsonProperty, or callers chain the fluent
 * methods, each setting one field and returning this. equals, hashCode and toString all read the
 * same six fields in the same order.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * The list of timestamp-value pairs comprising a single time-series. When available, the max value is also included. 
 **/
@ApiModel(description = "The list of timestamp-value pairs comprising a single time-series. When available, the max value is also included. ")

public class CongestionPortsTimeseriesData implements Serializable {
    @JsonProperty("timestamp")
    private Long timestamp = null;
    /**
     * Counts are nullable BigDecimals, so a missing count is null rather than zero, and code that
     * sums them has to handle null itself.
     */
    @JsonProperty("frameLossCount")
    private BigDecimal frameLossCount = null;
    /**
     * Like frameLossCount, this count and the three below are independent values; nothing here
     * requires them to add up to any total.
     */
    @JsonProperty("ioPerfImpactCount")
    private BigDecimal ioPerfImpactCount = null;
    @JsonProperty("mediumCount")
    private BigDecimal mediumCount = null;
    @JsonProperty("lowCount")
    private BigDecimal lowCount = null;
    @JsonProperty("infoCount")
    private BigDecimal infoCount = null;
  /**
   * The interval end time.  In seconds since epoch (1970/01/01-00:00:00 UTC). 
   **/
    public CongestionPortsTimeseriesData timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

  @ApiModelProperty(required = true, value = "The interval end time.  In seconds since epoch (1970/01/01-00:00:00 UTC). ")
  @NotNull
  public Long getTimestamp() {
    return timestamp;
  }
  /**
   * Plain setters let Jackson and other bean-based tools fill the object without chaining; unlike
   * the fluent methods, they return nothing.
   */
  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }
  /**
   * frame loss (severe) congestion count
   **/
    public CongestionPortsTimeseriesData frameLossCount(BigDecimal frameLossCount) {
        this.frameLossCount = frameLossCount;
        return this;
    }

  @ApiModelProperty(value = "frame loss (severe) congestion count")
  public BigDecimal getFrameLossCount() {
    return frameLossCount;
  }
  public void setFrameLossCount(BigDecimal frameLossCount) {
    this.frameLossCount = frameLossCount;
  }
  /**
   * io perf impact (moderate) congestion count
   **/
    public CongestionPortsTimeseriesData ioPerfImpactCount(BigDecimal ioPerfImpactCount) {
        this.ioPerfImpactCount = ioPerfImpactCount;
        return this;
    }

  @ApiModelProperty(value = "io perf impact (moderate) congestion count")
  public BigDecimal getIoPerfImpactCount() {
    return ioPerfImpactCount;
  }
  public void setIoPerfImpactCount(BigDecimal ioPerfImpactCount) {
    this.ioPerfImpactCount = ioPerfImpactCount;
  }
  /**
   * medium  congestion count
   **/
    public CongestionPortsTimeseriesData mediumCount(BigDecimal mediumCount) {
        this.mediumCount = mediumCount;
        return this;
    }

  @ApiModelProperty(value = "medium  congestion count")
  public BigDecimal getMediumCount() {
    return mediumCount;
  }
  public void setMediumCount(BigDecimal mediumCount) {
    this.mediumCount = mediumCount;
  }
  /**
   * low congestion count
   **/
    public CongestionPortsTimeseriesData lowCount(BigDecimal lowCount) {
        this.lowCount = lowCount;
        return this;
    }

  @ApiModelProperty(value = "low congestion count")
  public BigDecimal getLowCount() {
    return lowCount;
  }
  public void setLowCount(BigDecimal lowCount) {
    this.lowCount = lowCount;
  }
  /**
   * info congestion count
   **/
    public CongestionPortsTimeseriesData infoCount(BigDecimal infoCount) {
        this.infoCount = infoCount;
        return this;
    }

  @ApiModelProperty(value = "info congestion count")
  public BigDecimal getInfoCount() {
    return infoCount;
  }
  public void setInfoCount(BigDecimal infoCount) {
    this.infoCount = infoCount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass keeps a subclass from ever equaling this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CongestionPortsTimeseriesData congestionPortsTimeseriesData = (CongestionPortsTimeseriesData) o;
    // Long.equals compares value only, but BigDecimal.equals also compares scale, so counts of 2
    // and 2.00 make two otherwise identical points unequal.
    return Objects.equals(timestamp, congestionPortsTimeseriesData.timestamp) &&
        Objects.equals(frameLossCount, congestionPortsTimeseriesData.frameLossCount) &&
        Objects.equals(ioPerfImpactCount, congestionPortsTimeseriesData.ioPerfImpactCount) &&
        Objects.equals(mediumCount, congestionPortsTimeseriesData.mediumCount) &&
        Objects.equals(lowCount, congestionPortsTimeseriesData.lowCount) &&
        Objects.equals(infoCount, congestionPortsTimeseriesData.infoCount);
  }

  @Override
  public int hashCode() {
    // Built from the same fields as equals, so equal points always share a hash; BigDecimal's hash
    // also follows scale.
    return Objects.hash(timestamp, frameLossCount, ioPerfImpactCount, mediumCount, lowCount, infoCount);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CongestionPortsTimeseriesData {\n");
    
    // Prints one labelled line per field, for example timestamp: 1600 followed by frameLossCount:
    // null when no count was set.
    sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    sb.append("    frameLossCount: ").append(toIndentedString(frameLossCount)).append("\n");
    sb.append("    ioPerfImpactCount: ").append(toIndentedString(ioPerfImpactCount)).append("\n");
    sb.append("    mediumCount: ").append(toIndentedString(mediumCount)).append("\n");
    sb.append("    lowCount: ").append(toIndentedString(lowCount)).append("\n");
    sb.append("    infoCount: ").append(toIndentedString(infoCount)).append("\n");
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
        // Shifts each line after the first four spaces to the right, so a value that prints over
        // several lines stays under its label.
        return o.toString().replace("\n", "\n    ");
    }
}
