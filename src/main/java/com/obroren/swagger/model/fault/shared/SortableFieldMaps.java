/*
 * Lists a second set of sortable field names, mapped to and from JSON strings in the same way as
 * SortableField. Several strings, such as "severity" and "origin", appear in both enums, so the
 * parsed constant depends on which enum type Jackson is asked to build. fromValue returns null for
 * an unknown string.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Sortable fields.
 */
public enum SortableFieldMaps {
  SEVERITY("severity"),

  SOURCENAME("sourceName"),

  RULENAME("ruleName"),

  SOURCEADDRESS("sourceAddress"),

  EVENTCATEGORY("eventCategory"),

  RULECONDITION("ruleCondition"),

  LASTOCCURRENCEHOSTTIME("lastOccurrenceHostTime"),

  VIOLATIONCATEGORY("violationCategory"),

  RECOMMENDEDACTION("recommendedAction"),

  CURRENTVALUE("currentValue"),

  SWITCHENABLEDACTIONS("switchEnabledActions"),

  FIRSTOCCURENCEHOSTTIME("firstOccurenceHostTime"),

  THRESHOLDTYPE("thresholdType"),

  ORIGIN("origin"),

  FRUNAME("fruName"),

  EXTNCIRCUITID("extnCircuitId"),

  EXTNTUNNELID("extnTunnelId"),

  PORTGUID("portGuId"),

  PORTTYPE("portType"),

  PRODUCTADDRESS("productAddress"),

  SOURCETYPE("sourceType"),

  SUBFLOWKEY("subFlowKey");

  private String value;

  SortableFieldMaps(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static SortableFieldMaps fromValue(String text) {
    for (SortableFieldMaps b : SortableFieldMaps.values()) {
      // Exact string equality, so "portGUID" does not match PORTGUID; the text must be "portGuId".
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
