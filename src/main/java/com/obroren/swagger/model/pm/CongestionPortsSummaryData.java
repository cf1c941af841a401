/*
 * Holds one port's congestion counts for the summary response: a required port id plus five
 * optional counts, one per congestion state. Values arrive either through Jackson, which maps the
 * JSON keys named in @JsonProperty onto the fields, or through the fluent methods, each of which
 * sets one field and returns the same object so calls can chain. equals, hashCode and toString all
 * read the same six fields, so adding a field means updating all three.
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
 * The list of ports summarized by congestion state with atleast 1 in any of the states 
 **/
@ApiModel(description = "The list of ports summarized by congestion state with atleast 1 in any of the states ")

public class CongestionPortsSummaryData implements Serializable {
    /**
     * Boxed BigDecimal rather than a primitive, so null means the value was never set; a fresh
     * instance has every field null.
     */
    @JsonProperty("portId")
    private BigDecimal portId = null;
    @JsonProperty("frameLossCount")
    private BigDecimal frameLossCount = null;
    @JsonProperty("ioPerfImpactCount")
    private BigDecimal ioPerfImpactCount = null;
    @JsonProperty("mediumCount")
    private BigDecimal mediumCount = null;
    @JsonProperty("lowCount")
    private BigDecimal lowCount = null;
    @JsonProperty("infoCount")
    private BigDecimal infoCount = null;
  /**
   * port id. 
   **/
    public CongestionPortsSummaryData portId(BigDecimal portId) {
        this.portId = portId;
        return this;
    }

  @ApiModelProperty(required = true, value = "port id. ")
  @NotNull
  public BigDecimal getPortId() {
    return portId;
  }
  public void setPortId(BigDecimal portId) {
    this.portId = portId;
  }
  /**
   * frame loss (severe) congestion count. 
   **/
    public CongestionPortsSummaryData frameLossCount(BigDecimal frameLossCount) {
        this.frameLossCount = frameLossCount;
        return this;
    }

  @ApiModelProperty(value = "frame loss (severe) congestion count. ")
  public BigDecimal getFrameLossCount() {
    return frameLossCount;
  }
  public void setFrameLossCount(BigDecimal frameLossCount) {
    this.frameLossCount = frameLossCount;
  }
  /**
   * io perf impact (moderate) congestion count. 
   **/
    public CongestionPortsSummaryData ioPerfImpactCount(BigDecimal ioPerfImpactCount) {
        this.ioPerfImpactCount = ioPerfImpactCount;
        return this;
    }

  @ApiModelProperty(value = "io perf impact (moderate) congestion count. ")
  public BigDecimal getIoPerfImpactCount() {
    return ioPerfImpactCount;
  }
  public void setIoPerfImpactCount(BigDecimal ioPerfImpactCount) {
    this.ioPerfImpactCount = ioPerfImpactCount;
  }
  /**
   * medium (part of mild) congestion count. 
   **/
    public CongestionPortsSummaryData mediumCount(BigDecimal mediumCount) {
        this.mediumCount = mediumCount;
        return this;
    }

  @ApiModelProperty(value = "medium (part of mild) congestion count. ")
  public BigDecimal getMediumCount() {
    return mediumCount;
  }
  public void setMediumCount(BigDecimal mediumCount) {
    this.mediumCount = mediumCount;
  }
  /**
   * low (part of mild) congestion count. 
   **/
    public CongestionPortsSummaryData lowCount(BigDecimal lowCount) {
        this.lowCount = lowCount;
        return this;
    }

  @ApiModelProperty(value = "low (part of mild) congestion count. ")
  public BigDecimal getLowCount() {
    return lowCount;
  }
  public void setLowCount(BigDecimal lowCount) {
    this.lowCount = lowCount;
  }
  /**
   * info (part of mild) congestion count. 
   **/
    public CongestionPortsSummaryData infoCount(BigDecimal infoCount) {
        this.infoCount = infoCount;
        return this;
    }

  @ApiModelProperty(value = "info (part of mild) congestion count. ")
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
    // Using getClass rather than instanceof means a subclass instance never equals a plain one,
    // even when the field values match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CongestionPortsSummaryData congestionPortsSummaryData = (CongestionPortsSummaryData) o;
    // BigDecimal.equals compares scale as well as value, so a portId of 5 and one of 5.0 make two
    // objects unequal; Objects.equals lets two null fields match.
    return Objects.equals(portId, congestionPortsSummaryData.portId) &&
        Objects.equals(frameLossCount, congestionPortsSummaryData.frameLossCount) &&
        Objects.equals(ioPerfImpactCount, congestionPortsSummaryData.ioPerfImpactCount) &&
        Objects.equals(mediumCount, congestionPortsSummaryData.mediumCount) &&
        Objects.equals(lowCount, congestionPortsSummaryData.lowCount) &&
        Objects.equals(infoCount, congestionPortsSummaryData.infoCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, and BigDecimal's hash also depends on
    // scale, so equal objects always hash alike.
    return Objects.hash(portId, frameLossCount, ioPerfImpactCount, mediumCount, lowCount, infoCount);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CongestionPortsSummaryData {\n");
    
    // Each field goes on its own line indented four spaces; a null field prints as the word null,
    // for example portId: null.
    sb.append("    portId: ").append(toIndentedString(portId)).append("\n");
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
        // Indents every line after the first of a multi-line value, so a nested object's lines sit
        // under its label; a single-line value such as 42 comes back unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
