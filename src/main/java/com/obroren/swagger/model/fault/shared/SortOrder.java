/*
 * Each constant's wire text equals its name; toString is the JsonValue and fromValue the
 * JsonCreator, so Jackson writes "ASC" and reads it back.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sort order of a result list.
 */
public enum SortOrder {
  ASC("ASC"),

  DESC("DESC");

  private Object value;

  SortOrder(Object value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static SortOrder fromValue(String text) {
    for (SortOrder b : SortOrder.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    // Matching is exact and case-sensitive, so "asc" or null reach this line and yield null
    // instead of an exception.
    return null;
  }
}
