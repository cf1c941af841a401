/*
 * Holds a name and a list of arbitrary values, which Jackson maps to the JSON keys "name" and
 * "value". equals and hashCode read the same two fields, so two instances with the same contents
 * count as equal, and a key in a set or map keeps working only while neither field changes.
 */
package com.obroren.swagger.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A named additional configuration of a report widget (e.g. measureCriteria) with its values.
 */
public class AdditionalConfiguration implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("value")
  private List<Object> value = null;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<Object> getValue() {
    return value;
  }

  /**
   * Keeps the caller's list itself, so later changes to that list show through getValue, equals
   * and hashCode.
   */
  public void setValue(List<Object> value) {
    this.value = value;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requiring the exact class, not instanceof, means a subclass instance never equals a plain
    // one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdditionalConfiguration other = (AdditionalConfiguration) o;
    // Objects.equals treats two nulls as equal, so two fresh instances with both fields unset
    // compare equal.
    return Objects.equals(this.name, other.name) &&
        Objects.equals(this.value, other.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AdditionalConfiguration {\n");
    sb.append("    name: ").append(name).append("\n");
    // The list prints through its own toString, e.g. [a, b], or as null when unset.
    sb.append("    value: ").append(value).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
