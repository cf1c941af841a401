/*
 * Adds a Preference to the BaseTemplate summary fields. equals, hashCode and toString each call
 * the superclass version first and then fold in preferences.
 */
package com.obroren.swagger.model.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Objects;

/**
 * A saved template with its preferences.
 */
public class Template extends BaseTemplate {
  private static final long serialVersionUID = 1L;

  @JsonProperty("preferences")
  private Preference preferences = null;

  public Preference getPreferences() {
    return preferences;
  }

  public void setPreferences(Preference preferences) {
    this.preferences = preferences;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Both sides must be exactly Template, so a Template never equals a plain BaseTemplate even
    // when the base fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Template other = (Template) o;
    return super.equals(o) &&
        Objects.equals(this.preferences, other.preferences);
  }

  @Override
  public int hashCode() {
    // Combining super.hashCode with preferences keeps the hash consistent with the combined
    // equals.
    return Objects.hash(super.hashCode(), preferences);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Template {\n");
    // Nests the base text, so the output holds a class BaseTemplate block inside the class
    // Template block.
    sb.append("    ").append(super.toString()).append("\n");
    sb.append("    preferences: ").append(preferences).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
