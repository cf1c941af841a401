/*
 * Jackson bean for one health summary widget's reply, pairing the widget and instance ids and
 * refresh state with one HealthSummaryData; equality and hashing cover all five fields.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.Objects;

/**
 * Health summary widget data: the summary counts of one entity type.
 */
public class HealthSummary implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("widgetId")
  private Integer widgetId = null;

  @JsonProperty("instanceId")
  private Integer instanceId = null;

  @JsonProperty("refreshedTime")
  private Long refreshedTime = null;

  /**
   * A Boolean with three states: null when never set, otherwise true or false as given.
   */
  @JsonProperty("dataRetrieved")
  private Boolean dataRetrieved = null;

  /**
   * Compared in equals through HealthSummaryData's own equals and printed through its toString.
   */
  @JsonProperty("summaryData")
  private HealthSummaryData summaryData = null;

  public Integer getWidgetId() {
    return widgetId;
  }

  public void setWidgetId(Integer widgetId) {
    this.widgetId = widgetId;
  }

  public Integer getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(Integer instanceId) {
    this.instanceId = instanceId;
  }

  public Long getRefreshedTime() {
    return refreshedTime;
  }

  public void setRefreshedTime(Long refreshedTime) {
    this.refreshedTime = refreshedTime;
  }

  public Boolean getDataRetrieved() {
    return dataRetrieved;
  }

  public void setDataRetrieved(Boolean dataRetrieved) {
    this.dataRetrieved = dataRetrieved;
  }

  public HealthSummaryData getSummaryData() {
    return summaryData;
  }

  public void setSummaryData(HealthSummaryData summaryData) {
    this.summaryData = summaryData;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, not instanceof, so a subclass instance never equals a plain HealthSummary.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HealthSummary other = (HealthSummary) o;
    // Field-by-field comparison with Objects.equals, so matching nulls count as equal; two
    // summaries that differ only in refreshedTime are not equal.
    return Objects.equals(this.widgetId, other.widgetId) &&
        Objects.equals(this.instanceId, other.instanceId) &&
        Objects.equals(this.refreshedTime, other.refreshedTime) &&
        Objects.equals(this.dataRetrieved, other.dataRetrieved) &&
        Objects.equals(this.summaryData, other.summaryData);
  }

  /**
   * Hashes the same five fields as equals, keeping the hashes of equal objects alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(widgetId, instanceId, refreshedTime, dataRetrieved, summaryData);
  }

  /**
   * Multi-line form with one indented line per field, e.g. "    widgetId: 3" on its own line.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class HealthSummary {\n");
    sb.append("    widgetId: ").append(widgetId).append("\n");
    sb.append("    instanceId: ").append(instanceId).append("\n");
    sb.append("    refreshedTime: ").append(refreshedTime).append("\n");
    sb.append("    dataRetrieved: ").append(dataRetrieved).append("\n");
    sb.append("    summaryData: ").append(summaryData).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
