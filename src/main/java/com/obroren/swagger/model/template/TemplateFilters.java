/*
 * Holds a JSON-mapped list of filter definitions for a template. The list can be replaced through
 * a fluent method that returns this for chaining or through a plain setter, and single items can
 * be appended. Equality, hash code and text form all come from that one list, so two instances
 * match exactly when their lists hold equal elements in the same order.
 */
package com.obroren.swagger.model.template;

import com.obroren.swagger.model.common.FilterInventoryList;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TemplateFilters   {
  /**
   * Starts as an empty list, so addFilterDefinitionsItem works on a fresh instance without a prior
   * set.
   */
  @JsonProperty("filterDefinitions")
  private List<FilterInventoryList> filterDefinitions = new ArrayList<FilterInventoryList>();

  public TemplateFilters filterDefinitions(List<FilterInventoryList> filterDefinitions) {
    // Stores the caller's list itself, so later changes the caller makes to it also show up here.
    this.filterDefinitions = filterDefinitions;
    return this;
  }

  /**
   * Appends to whatever list is currently held; after the list is replaced with null, this throws
   * NullPointerException.
   */
  public TemplateFilters addFilterDefinitionsItem(FilterInventoryList filterDefinitionsItem) {
    this.filterDefinitions.add(filterDefinitionsItem);
    return this;
  }

   /**
   * Get filterDefinitions
   * @return filterDefinitions
  **/
  @ApiModelProperty("")
  public List<FilterInventoryList> getFilterDefinitions() {
    return filterDefinitions;
  }

  public void setFilterDefinitions(List<FilterInventoryList> filterDefinitions) {
    this.filterDefinitions = filterDefinitions;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TemplateFilters templateFilters = (TemplateFilters) o;
    return Objects.equals(this.filterDefinitions, templateFilters.filterDefinitions);
  }

  @Override
  public int hashCode() {
    return Objects.hash(filterDefinitions);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TemplateFilters {\n");
    
    sb.append("    filterDefinitions: ").append(toIndentedString(filterDefinitions)).append("\n");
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
