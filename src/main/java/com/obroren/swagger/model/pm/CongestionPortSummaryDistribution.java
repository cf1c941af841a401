/*
 * Holds a widget id, an instance id and a list of per-timestamp summaries, each mapped by Jackson
 * under its own key. Every field has both a fluent setter returning this and a plain setter, so a
 * response can be built in one chain such as widgetId(1).instanceId(2).summaryData(list).
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Congested-ports distribution widget data: per timestamp, the counts by severity.
 */
public class CongestionPortSummaryDistribution implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("widgetId")
  private Integer widgetId = null;

  @JsonProperty("instanceId")
  private Integer instanceId = null;

  /**
   * Starts as an empty list, so getSummaryData gives an empty list rather than null when nothing
   * was set; summaryData and setSummaryData replace it with the caller's list, which may be null.
   */
  @JsonProperty("summaryData")
  private List<CongestionPortSummaryDistributionForTimestamp> summaryData = new ArrayList<CongestionPortSummaryDistributionForTimestamp>();

  public CongestionPortSummaryDistribution widgetId(Integer widgetId) {
    this.widgetId = widgetId;
    return this;
  }

  public Integer getWidgetId() {
    return widgetId;
  }

  public void setWidgetId(Integer widgetId) {
    this.widgetId = widgetId;
  }

  public CongestionPortSummaryDistribution instanceId(Integer instanceId) {
    this.instanceId = instanceId;
    return this;
  }

  public Integer getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(Integer instanceId) {
    this.instanceId = instanceId;
  }

  public CongestionPortSummaryDistribution summaryData(List<CongestionPortSummaryDistributionForTimestamp> summaryData) {
    this.summaryData = summaryData;
    return this;
  }

  public List<CongestionPortSummaryDistributionForTimestamp> getSummaryData() {
    return summaryData;
  }

  public void setSummaryData(List<CongestionPortSummaryDistributionForTimestamp> summaryData) {
    this.summaryData = summaryData;
  }
}
