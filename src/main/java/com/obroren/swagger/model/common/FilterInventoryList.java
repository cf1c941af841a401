package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * One filter of an ApplyFilter: the object type code (as text, e.g. "3" for switches) and its
 * criteria as a JSON string (an InventoryCondtionsDetails).
 */
public class FilterInventoryList implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The type is kept as text, so "3" and "03" are different values here. Nothing in this class
   * parses either field.
   */
  private String type = null;
  private String criteria = null;

  /**
   * Object type code
   * @return type
  **/
  @ApiModelProperty(value = "Object type code")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Criteria, as JSON
   * @return criteria
  **/
  @ApiModelProperty(value = "Criteria, as JSON")
  public String getCriteria() {
    return criteria;
  }

  public void setCriteria(String criteria) {
    this.criteria = criteria;
  }

  @Override
  public String toString() {
    // There is no equals or hashCode override, so instances compare by identity.
    return "class FilterInventoryList {\n    type: " + type + "\n    criteria: " + criteria + "\n}";
  }
}
