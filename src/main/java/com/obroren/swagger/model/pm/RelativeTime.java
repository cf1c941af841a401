/*
 * Jackson writes each constant as its wire string through toString and reads it back through
 * fromValue. Each string equals its constant's name.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Time range that ends now.
 */
public enum RelativeTime {
  THIRTYMINUTES("THIRTYMINUTES"),

  ONEHOUR("ONEHOUR"),

  TWOHOURS("TWOHOURS"),

  ONEDAY("ONEDAY"),

  THREEDAYS("THREEDAYS"),

  ONEWEEK("ONEWEEK"),

  ONEMONTH("ONEMONTH"),

  SIXWEEKS("SIXWEEKS");

  private String value;

  RelativeTime(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static RelativeTime fromValue(String text) {
    for (RelativeTime b : RelativeTime.values()) {
      // Matching is exact and case-sensitive, so "onehour" finds no constant. An unmatched or null
      // text ends the loop and returns null instead of throwing, so callers must check the result
      // for null.
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
