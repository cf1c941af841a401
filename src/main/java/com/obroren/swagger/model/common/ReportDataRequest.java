/*
 * Holds the parameters of a report data request as a mutable bean that Jackson maps to and from
 * JSON under the names in its @JsonProperty annotations. Each property has a getter, a setter and
 * a fluent method that returns this, so calls can be chained, for example new
 * ReportDataRequest().granularity(g).addLocalScopeItem(s). equals, hashCode and toString all cover
 * the same nine fields.
 */
package com.obroren.swagger.model.common;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implementing Serializable lets instances go through Java serialization, but every field value
 * must also be serializable, or writing the object fails with NotSerializableException.
 */
public class ReportDataRequest implements Serializable {
  @JsonProperty("networkScope")
  private NetworkScope networkScope = null;

  @JsonProperty("timeScope")
  private TimeScope timeScope = null;

  @JsonProperty("granularity")
  private String granularity = null;

  /**
   * Starts as an empty list rather than null, so addFiltersItem works on a freshly built object,
   * and a JSON document that omits filters leaves this empty list in place.
   */
  @JsonProperty("filters")
  private List<FilterInventoryList> filters = new ArrayList<FilterInventoryList>();

  @JsonProperty("templateWidgetPreference")
  private TemplateWidgetPreference templateWidgetPreference = null;

  @JsonProperty("exportCsvLocation")
  private String exportCsvLocation = null;

  @JsonProperty("templateCreatedBy")
  private Integer templateCreatedBy = null;

  @JsonProperty("reportTimeZoneId")
  private String reportTimeZoneId = null;

  /**
   * Starts empty for the same reason as filters, so addLocalScopeItem can append before any list
   * has been set.
   */
  @JsonProperty("localScope")
  private List<String> localScope = new ArrayList<String>();

  public ReportDataRequest networkScope(NetworkScope networkScope) {
    this.networkScope = networkScope;
    return this;
  }

  @ApiModelProperty(value = "")
  public NetworkScope getNetworkScope() {
    return networkScope;
  }
  public void setNetworkScope(NetworkScope networkScope) {
    this.networkScope = networkScope;
  }

  public ReportDataRequest timeScope(TimeScope timeScope) {
    this.timeScope = timeScope;
    return this;
  }

  @ApiModelProperty(value = "")
  public TimeScope getTimeScope() {
    return timeScope;
  }
  public void setTimeScope(TimeScope timeScope) {
    this.timeScope = timeScope;
  }

  public ReportDataRequest granularity(String granularity) {
    this.granularity = granularity;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getGranularity() {
    return granularity;
  }
  public void setGranularity(String granularity) {
    this.granularity = granularity;
  }

  /**
   * Stores the caller's list itself, not a copy, so addFiltersItem appends into the caller's list.
   * Passing null makes the next addFiltersItem throw NullPointerException, and an unmodifiable
   * list makes it throw UnsupportedOperationException.
   */
  public ReportDataRequest filters(List<FilterInventoryList> filters) {
    this.filters = filters;
    return this;
  }

  public ReportDataRequest addFiltersItem(FilterInventoryList filtersItem) {
    this.filters.add(filtersItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<FilterInventoryList> getFilters() {
    return filters;
  }
  public void setFilters(List<FilterInventoryList> filters) {
    this.filters = filters;
  }

  public ReportDataRequest templateWidgetPreference(TemplateWidgetPreference templateWidgetPreference) {
    this.templateWidgetPreference = templateWidgetPreference;
    return this;
  }

  @ApiModelProperty(value = "")
  public TemplateWidgetPreference getTemplateWidgetPreference() {
    return templateWidgetPreference;
  }
  public void setTemplateWidgetPreference(TemplateWidgetPreference templateWidgetPreference) {
    this.templateWidgetPreference = templateWidgetPreference;
  }

  public ReportDataRequest exportCsvLocation(String exportCsvLocation) {
    this.exportCsvLocation = exportCsvLocation;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getExportCsvLocation() {
    return exportCsvLocation;
  }
  public void setExportCsvLocation(String exportCsvLocation) {
    this.exportCsvLocation = exportCsvLocation;
  }

  public ReportDataRequest templateCreatedBy(Integer templateCreatedBy) {
    this.templateCreatedBy = templateCreatedBy;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getTemplateCreatedBy() {
    return templateCreatedBy;
  }
  public void setTemplateCreatedBy(Integer templateCreatedBy) {
    this.templateCreatedBy = templateCreatedBy;
  }

  public ReportDataRequest reportTimeZoneId(String reportTimeZoneId) {
    this.reportTimeZoneId = reportTimeZoneId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getReportTimeZoneId() {
    return reportTimeZoneId;
  }
  public void setReportTimeZoneId(String reportTimeZoneId) {
    this.reportTimeZoneId = reportTimeZoneId;
  }

  /**
   * Keeps the given reference, as filters() does, so null or an unmodifiable list makes a later
   * addLocalScopeItem fail.
   */
  public ReportDataRequest localScope(List<String> localScope) {
    this.localScope = localScope;
    return this;
  }

  public ReportDataRequest addLocalScopeItem(String localScopeItem) {
    this.localScope.add(localScopeItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<String> getLocalScope() {
    return localScope;
  }
  public void setLocalScope(List<String> localScope) {
    this.localScope = localScope;
  }


  /**
   * Compares all nine fields with Objects.equals, which treats two nulls as equal. The getClass
   * test means a subclass instance is never equal to a plain ReportDataRequest. Lists compare
   * element by element in order, so localScope [a, b] and [b, a] make two requests unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ReportDataRequest reportDataRequest = (ReportDataRequest) o;
    return Objects.equals(networkScope, reportDataRequest.networkScope) &&
        Objects.equals(timeScope, reportDataRequest.timeScope) &&
        Objects.equals(granularity, reportDataRequest.granularity) &&
        Objects.equals(filters, reportDataRequest.filters) &&
        Objects.equals(templateWidgetPreference, reportDataRequest.templateWidgetPreference) &&
        Objects.equals(exportCsvLocation, reportDataRequest.exportCsvLocation) &&
        Objects.equals(templateCreatedBy, reportDataRequest.templateCreatedBy) &&
        Objects.equals(reportTimeZoneId, reportDataRequest.reportTimeZoneId) &&
        Objects.equals(localScope, reportDataRequest.localScope);
  }

  /**
   * Hashes the same nine fields that equals compares, so equal requests get equal hash codes. The
   * fields are mutable, so changing one after the object is stored in a HashSet or used as a
   * HashMap key leaves it filed under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(networkScope, timeScope, granularity, filters, templateWidgetPreference, exportCsvLocation, templateCreatedBy, reportTimeZoneId, localScope);
  }


  /**
   * Builds a multi-line dump with one line per field. Each value passes through toIndentedString,
   * so nested objects that print over several lines stay indented under their field name.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ReportDataRequest {\n");
    
    sb.append("    networkScope: ").append(toIndentedString(networkScope)).append("\n");
    sb.append("    timeScope: ").append(toIndentedString(timeScope)).append("\n");
    sb.append("    granularity: ").append(toIndentedString(granularity)).append("\n");
    sb.append("    filters: ").append(toIndentedString(filters)).append("\n");
    sb.append("    templateWidgetPreference: ").append(toIndentedString(templateWidgetPreference)).append("\n");
    sb.append("    exportCsvLocation: ").append(toIndentedString(exportCsvLocation)).append("\n");
    sb.append("    templateCreatedBy: ").append(toIndentedString(templateCreatedBy)).append("\n");
    sb.append("    reportTimeZoneId: ").append(toIndentedString(reportTimeZoneId)).append("\n");
    sb.append("    localScope: ").append(toIndentedString(localScope)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of causing a NullPointerException on
    // o.toString().
    if (o == null) {
      return "null";
    }
    // For example, a nested value that prints as three lines (class X {, a: 1 and }) gets four
    // spaces before its second and third lines, which lines it up inside this object's braces.
    return o.toString().replace("\n", "\n    ");
  }
}
