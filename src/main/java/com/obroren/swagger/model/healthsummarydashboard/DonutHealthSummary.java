/*
 * Carries the figures for a health donut: the least health score, object counts for the good,
 * degraded and poor bands, and the guids belonging to each band. Scalar fields start null, while
 * the three guid lists start as empty ArrayLists so the add...Item calls can append right away
 * without a prior set. Each field has a fluent method that returns this for chaining, a plain
 * setter and an annotated getter, and equals, hashCode and toString span the same seven fields.
 * Counts and lists are stored independently, and no code here keeps a count equal to its list's
 * size.
 */
package com.obroren.swagger.model.healthsummarydashboard;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DonutHealthSummary implements Serializable {
  
  private Integer leastHealthScore = null;
  private Integer goodHealthObjectCount = null;
  private Integer degradedHealthObjectCount = null;
  private Integer poorHealthObjectCount = null;
  /**
   * Starts as an empty mutable list rather than null, so addGoodHealthGuidListItem works on a new
   * instance and toString prints [] instead of null.
   */
  private List<String> goodHealthGuidList = new ArrayList<String>();
  private List<String> degradedHealthGuidList = new ArrayList<String>();
  private List<String> poorHealthGuidList = new ArrayList<String>();

  public DonutHealthSummary leastHealthScore(Integer leastHealthScore) {
    this.leastHealthScore = leastHealthScore;
    return this;
  }

   /**
   * least Health Score
   * @return leastHealthScore
  **/
  @ApiModelProperty(value = "")
  public Integer getLeastHealthScore() {
    return leastHealthScore;
  }

  public void setLeastHealthScore(Integer leastHealthScore) {
    this.leastHealthScore = leastHealthScore;
  }

  public DonutHealthSummary goodHealthObjectCount(Integer goodHealthObjectCount) {
    this.goodHealthObjectCount = goodHealthObjectCount;
    return this;
  }

   /**
   * good Health Object Count
   * @return goodHealthObjectCount
  **/
  @ApiModelProperty(value = "")
  public Integer getGoodHealthObjectCount() {
    return goodHealthObjectCount;
  }

  public void setGoodHealthObjectCount(Integer goodHealthObjectCount) {
    this.goodHealthObjectCount = goodHealthObjectCount;
  }

  public DonutHealthSummary degradedHealthObjectCount(Integer degradedHealthObjectCount) {
    this.degradedHealthObjectCount = degradedHealthObjectCount;
    return this;
  }

   /**
   * degraded Health Object Count
   * @return degradedHealthObjectCount
  **/
  @ApiModelProperty(value = "")
  public Integer getDegradedHealthObjectCount() {
    return degradedHealthObjectCount;
  }

  public void setDegradedHealthObjectCount(Integer degradedHealthObjectCount) {
    this.degradedHealthObjectCount = degradedHealthObjectCount;
  }

  public DonutHealthSummary poorHealthObjectCount(Integer poorHealthObjectCount) {
    this.poorHealthObjectCount = poorHealthObjectCount;
    return this;
  }

   /**
   * poor health Object count 
   * @return poorHealthObjectCount
  **/
  @ApiModelProperty(value = "")
  public Integer getPoorHealthObjectCount() {
    return poorHealthObjectCount;
  }

  public void setPoorHealthObjectCount(Integer poorHealthObjectCount) {
    this.poorHealthObjectCount = poorHealthObjectCount;
  }

  public DonutHealthSummary goodHealthGuidList(List<String> goodHealthGuidList) {
    // Stores the caller's list itself, not a copy, so later changes the caller makes to that list
    // show through this object, and items added here land in the caller's list.
    this.goodHealthGuidList = goodHealthGuidList;
    return this;
  }

  public DonutHealthSummary addGoodHealthGuidListItem(String goodHealthGuidListItem) {
    // Appends to whatever list is currently held; if a null list was set earlier through
    // goodHealthGuidList or setGoodHealthGuidList, this call throws NullPointerException.
    // Duplicates are kept, so adding the same guid twice lists it twice.
    this.goodHealthGuidList.add(goodHealthGuidListItem);
    return this;
  }

   /**
   * Get goodHealthGuidList
   * @return goodHealthGuidList
  **/
  @ApiModelProperty(value = "")
  public List<String> getGoodHealthGuidList() {
    // Returns the held list itself, so a caller that modifies it changes this object's state and
    // its hashCode.
    return goodHealthGuidList;
  }

  public void setGoodHealthGuidList(List<String> goodHealthGuidList) {
    this.goodHealthGuidList = goodHealthGuidList;
  }

  public DonutHealthSummary degradedHealthGuidList(List<String> degradedHealthGuidList) {
    this.degradedHealthGuidList = degradedHealthGuidList;
    return this;
  }

  public DonutHealthSummary addDegradedHealthGuidListItem(String degradedHealthGuidListItem) {
    // Same append rule as the good list: a non-null list is needed and duplicates are kept.
    this.degradedHealthGuidList.add(degradedHealthGuidListItem);
    return this;
  }

   /**
   * Get degradedHealthGuidList
   * @return degradedHealthGuidList
  **/
  @ApiModelProperty(value = "")
  public List<String> getDegradedHealthGuidList() {
    return degradedHealthGuidList;
  }

  public void setDegradedHealthGuidList(List<String> degradedHealthGuidList) {
    this.degradedHealthGuidList = degradedHealthGuidList;
  }

  public DonutHealthSummary poorHealthGuidList(List<String> poorHealthGuidList) {
    this.poorHealthGuidList = poorHealthGuidList;
    return this;
  }

  public DonutHealthSummary addPoorHealthGuidListItem(String poorHealthGuidListItem) {
    // Appends to the poor list in call order, under the same non-null rule as the other two add
    // methods.
    this.poorHealthGuidList.add(poorHealthGuidListItem);
    return this;
  }

   /**
   * Get poorHealthGuidList
   * @return poorHealthGuidList
  **/
  @ApiModelProperty(value = "")
  public List<String> getPoorHealthGuidList() {
    return poorHealthGuidList;
  }

  public void setPoorHealthGuidList(List<String> poorHealthGuidList) {
    this.poorHealthGuidList = poorHealthGuidList;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DonutHealthSummary donutHealthSummary = (DonutHealthSummary) o;
    // List fields compare element by element in order, so the same guids in a different order make
    // two summaries unequal; an empty list and a null list are also unequal.
    return Objects.equals(this.leastHealthScore, donutHealthSummary.leastHealthScore) &&
        Objects.equals(this.goodHealthObjectCount, donutHealthSummary.goodHealthObjectCount) &&
        Objects.equals(this.degradedHealthObjectCount, donutHealthSummary.degradedHealthObjectCount) &&
        Objects.equals(this.poorHealthObjectCount, donutHealthSummary.poorHealthObjectCount) &&
        Objects.equals(this.goodHealthGuidList, donutHealthSummary.goodHealthGuidList) &&
        Objects.equals(this.degradedHealthGuidList, donutHealthSummary.degradedHealthGuidList) &&
        Objects.equals(this.poorHealthGuidList, donutHealthSummary.poorHealthGuidList);
  }

  @Override
  public int hashCode() {
    // Hashes the seven fields that equals compares; because the lists are mutable and may be
    // shared, adding an item after using this object as a hash key changes its hash.
    return Objects.hash(leastHealthScore, goodHealthObjectCount, degradedHealthObjectCount, poorHealthObjectCount, goodHealthGuidList, degradedHealthGuidList, poorHealthGuidList);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DonutHealthSummary {\n");
    
    sb.append("    leastHealthScore: ").append(toIndentedString(leastHealthScore)).append("\n");
    sb.append("    goodHealthObjectCount: ").append(toIndentedString(goodHealthObjectCount)).append("\n");
    sb.append("    degradedHealthObjectCount: ").append(toIndentedString(degradedHealthObjectCount)).append("\n");
    sb.append("    poorHealthObjectCount: ").append(toIndentedString(poorHealthObjectCount)).append("\n");
    // A list prints through its own toString, e.g. [g1, g2] on one line, so the indenting helper
    // leaves it unchanged unless an element contains a line break.
    sb.append("    goodHealthGuidList: ").append(toIndentedString(goodHealthGuidList)).append("\n");
    sb.append("    degradedHealthGuidList: ").append(toIndentedString(degradedHealthGuidList)).append("\n");
    sb.append("    poorHealthGuidList: ").append(toIndentedString(poorHealthGuidList)).append("\n");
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
    // Shifts continuation lines of a nested value right by four spaces; e.g. an element "x\ny"
    // prints as "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }

}
