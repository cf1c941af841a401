/*
 * Holds a health summary as a JSON-mapped bean: a least score, three object counts and three lists
 * of HealthSummaryDetail entries named good, degraded and poor. Each property has a fluent method
 * that sets it and returns this, plus a plain getter and setter that Jackson and Swagger reach
 * through the annotations. The lists start empty and can be grown in place or replaced whole.
 * equals, hashCode and toString all read the same seven fields, so a new field must be added to
 * all three.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * HealthSummaryData Model.
 */
public class HealthSummaryData implements Serializable {
  /**
   * The score and counts are boxed Integers left null until set, so a missing value stays distinct
   * from zero in equals and is written as null by Jackson's default settings.
   */
  @JsonProperty("leastHealthScore")
  private Integer     leastHealthScore        = null;
  @JsonProperty("goodHealthObjectCount")
  private Integer     goodHealthObjectCount   = null;
  @JsonProperty("degradedHealthObjectCount")
  private Integer     degradedHealthObjectCount   = null;
  @JsonProperty("poorHealthObjectCount")
  private Integer     poorHealthObjectCount   = null;

  /**
   * The lists start as empty ArrayLists so the add…Item methods can append on a fresh object
   * without a null check.
   */
  @JsonProperty("goodHealthDataList")
  private List<HealthSummaryDetail> goodHealthDataList        = new ArrayList<HealthSummaryDetail>();
  @JsonProperty("degradedHealthDataList")
  private List<HealthSummaryDetail> degradedHealthDataList    = new ArrayList<HealthSummaryDetail>();
  @JsonProperty("poorHealthDataList")
  private List<HealthSummaryDetail> poorHealthDataList        = new ArrayList<HealthSummaryDetail>();

  /**
   * Sets leastHealthScore.
   *
   * @param leastHealthScore
   *            leastHealthScore
   * @return HealthSummaryData
   */
  public HealthSummaryData leastHealthScore(Integer leastHealthScore) {
    this.leastHealthScore = leastHealthScore;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getLeastHealthScore() {
    return leastHealthScore;
  }

  public void setLeastHealthScore(Integer leastHealthScore) {
    this.leastHealthScore = leastHealthScore;
  }

  /**
   * Sets goodHealthObjectCount.
   *
   * @param goodHealthObjectCount
   *            goodHealthObjectCount
   * @return HealthSummaryData
   */
  public HealthSummaryData goodHealthObjectCount(Integer goodHealthObjectCount) {
    this.goodHealthObjectCount = goodHealthObjectCount;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getGoodHealthObjectCount() {
    return goodHealthObjectCount;
  }

  public void setGoodHealthObjectCount(Integer goodHealthObjectCount) {
    this.goodHealthObjectCount = goodHealthObjectCount;
  }

  /**
   * Sets degradedHealthObjectCount.
   *
   * @param degradedHealthObjectCount
   *            degradedHealthObjectCount
   * @return HealthSummaryData
   */
  public HealthSummaryData degradedHealthObjectCount(Integer degradedHealthObjectCount) {
    this.degradedHealthObjectCount = degradedHealthObjectCount;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getDegradedHealthObjectCount() {
    return degradedHealthObjectCount;
  }

  public void setDegradedHealthObjectCount(Integer degradedHealthObjectCount) {
    this.degradedHealthObjectCount = degradedHealthObjectCount;
  }

  /**
   * Sets poorHealthObjectCount.
   *
   * @param poorHealthObjectCount
   *            poorHealthObjectCount
   * @return HealthSummaryData
   */
  public HealthSummaryData poorHealthObjectCount(Integer poorHealthObjectCount) {
    this.poorHealthObjectCount = poorHealthObjectCount;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getPoorHealthObjectCount() {
    return poorHealthObjectCount;
  }

  public void setPoorHealthObjectCount(Integer poorHealthObjectCount) {
    this.poorHealthObjectCount = poorHealthObjectCount;
  }

  /**
   * Sets goodHealthDataList.
   *
   * @param goodHealthDataList
   *            goodHealthDataList
   * @return HealthSummaryData
   */
  public HealthSummaryData goodHealthDataList(List<HealthSummaryDetail> goodHealthDataList) {
    // Stores the caller's list itself, not a copy, so later changes to that list show up here;
    // after goodHealthDataList(null), addGoodHealthDataListItem throws NullPointerException.
    this.goodHealthDataList = goodHealthDataList;
    return this;
  }

  /**
   * Appends to whichever list is held now, which may be one the caller supplied, and returns this,
   * so addGoodHealthDataListItem(a).addGoodHealthDataListItem(b) leaves two entries in that order.
   */
  public HealthSummaryData addGoodHealthDataListItem(HealthSummaryDetail goodHealthDataListItem) {
    this.goodHealthDataList.add(goodHealthDataListItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<HealthSummaryDetail> getGoodHealthDataList() {
    // Returns the live list, so a caller that edits it changes this object's state and its
    // hashCode.
    return goodHealthDataList;
  }

  public void setGoodHealthDataList(List<HealthSummaryDetail> goodHealthDataList) {
    this.goodHealthDataList = goodHealthDataList;
  }

  /**
   * Sets degradedHealthDataList.
   *
   * @param degradedHealthDataList
   *            degradedHealthDataList
   * @return HealthSummaryData
   */
  public HealthSummaryData degradedHealthDataList(List<HealthSummaryDetail> degradedHealthDataList) {
    this.degradedHealthDataList = degradedHealthDataList;
    return this;
  }

  /**
   * Follows the same append rule as the good list and fails in the same way if the degraded list
   * was replaced with null.
   */
  public HealthSummaryData addDegradedHealthDataListItem(HealthSummaryDetail degradedHealthDataListItem) {
    this.degradedHealthDataList.add(degradedHealthDataListItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<HealthSummaryDetail> getDegradedHealthDataList() {
    return degradedHealthDataList;
  }

  public void setDegradedHealthDataList(List<HealthSummaryDetail> degradedHealthDataList) {
    this.degradedHealthDataList = degradedHealthDataList;
  }

  /**
   * Sets poorHealthDataList.
   *
   * @param poorHealthDataList
   *            poorHealthDataList
   * @return HealthSummaryData
   */
  public HealthSummaryData poorHealthDataList(List<HealthSummaryDetail> poorHealthDataList) {
    this.poorHealthDataList = poorHealthDataList;
    return this;
  }

  /**
   * Follows the same append rule, applied to the poor list.
   */
  public HealthSummaryData addPoorHealthDataListItem(HealthSummaryDetail poorHealthDataListItem) {
    this.poorHealthDataList.add(poorHealthDataListItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<HealthSummaryDetail> getPoorHealthDataList() {
    return poorHealthDataList;
  }

  public void setPoorHealthDataList(List<HealthSummaryDetail> poorHealthDataList) {
    this.poorHealthDataList = poorHealthDataList;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Equality needs the exact same runtime class and a match on all seven fields through
    // Objects.equals, where two nulls count as equal; the lists compare item by item in order, so
    // [a, b] and [b, a] differ.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HealthSummaryData healthSummaryData = (HealthSummaryData) o;
    return Objects.equals(this.leastHealthScore, healthSummaryData.leastHealthScore)
        && Objects.equals(this.goodHealthObjectCount, healthSummaryData.goodHealthObjectCount)
        && Objects.equals(this.degradedHealthObjectCount, healthSummaryData.degradedHealthObjectCount)
        && Objects.equals(this.poorHealthObjectCount, healthSummaryData.poorHealthObjectCount)
        && Objects.equals(this.goodHealthDataList, healthSummaryData.goodHealthDataList)
        && Objects.equals(this.degradedHealthDataList, healthSummaryData.degradedHealthDataList)
        && Objects.equals(this.poorHealthDataList, healthSummaryData.poorHealthDataList);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals so equal objects hash alike; because the lists are mutable
    // and may be shared, editing one after the object is stored in a hash-based collection leaves
    // it under a stale hash.
    return Objects.hash(this.leastHealthScore, this.goodHealthObjectCount, this.degradedHealthObjectCount,
        this.poorHealthObjectCount, this.goodHealthDataList, this.degradedHealthDataList, this.poorHealthDataList);
  }

  @Override
  public String toString() {
    // Builds one "field: value" line per property between "class HealthSummaryData {" and "}",
    // passing each value through toIndentedString so nested multi-line output sits one level
    // deeper.
    StringBuilder sb = new StringBuilder();
    sb.append("class HealthSummaryData {\n");
    sb.append("    leastHealthScore: ").append(toIndentedString(leastHealthScore)).append("\n");
    sb.append("    goodHealthObjectCount: ").append(toIndentedString(goodHealthObjectCount)).append("\n");
    sb.append("    degradedHealthObjectCount: ").append(toIndentedString(degradedHealthObjectCount)).append("\n");
    sb.append("    poorHealthObjectCount: ").append(toIndentedString(poorHealthObjectCount)).append("\n");
    sb.append("    goodHealthDataList: ").append(toIndentedString(goodHealthDataList)).append("\n");
    sb.append("    degradedHealthDataList: ").append(toIndentedString(degradedHealthDataList)).append("\n");
    sb.append("    poorHealthDataList: ").append(toIndentedString(poorHealthDataList)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, so a nested detail printing as "class
    // HealthSummaryDetail {\n    name: x\n}" becomes "class HealthSummaryDetail {\n        name:
    // x\n    }"; its first line gets no extra indent because it follows the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
