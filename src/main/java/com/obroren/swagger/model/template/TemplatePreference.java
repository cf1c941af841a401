/*
 * Describes a saved template preference: a favorite template id, a time scope, nested widget
 * preferences, a granularity string, a CSV flag, template filters and a local scope list, each
 * mapped to the JSON key of the same name. Fields are set either through fluent methods that
 * return this for chaining or through plain setters, and the two list fields also take single
 * appends. Three getters carry NotNull, which bean validation checks when it is run on an
 * instance. Equality, hashing and the text form cover all seven fields, and the nested
 * TemplateFilters takes part through its own equals, hashCode and toString.
 */
package com.obroren.swagger.model.template;

import com.obroren.dcm.dashboard.common.model.TimeScope;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

public class TemplatePreference   {
  @JsonProperty("favorite")
  private Integer favorite = null;

  @JsonProperty("timeScope")
  private TimeScope timeScope = null;

  /**
   * A list of lists: each outer element is a whole list of TemplateWidgetPreference. It starts
   * empty, which already satisfies NotNull on its getter; only setting it to null makes validation
   * fail.
   */
  @JsonProperty("widgetPreferences")
  private List<List<TemplateWidgetPreference>> widgetPreferences = new ArrayList<List<TemplateWidgetPreference>>();

  @JsonProperty("granularity")
  private String granularity = null;

  /**
   * A Boolean object, so it has three states: true, false, and null when never set.
   */
  @JsonProperty("csv")
  private Boolean csv = null;

  /**
   * Null until set; when present, its filter list is compared, hashed and printed through
   * TemplateFilters.
   */
  @JsonProperty("templateFilters")
  private TemplateFilters templateFilters = null;

  /**
   * Starts empty, so addLocalScopeItem can append right away; replacing it with null makes that
   * append throw NullPointerException.
   */
  @JsonProperty("localScope")
  private List<String> localScope = new ArrayList<String>();

  public TemplatePreference favorite(Integer favorite) {
    this.favorite = favorite;
    return this;
  }

   /**
   * The favorite tempalte id
   * @return favorite
  **/
  @ApiModelProperty(required = true, value = "The favorite tempalte id")
  @NotNull

  public Integer getFavorite() {
    return favorite;
  }

  public void setFavorite(Integer favorite) {
    this.favorite = favorite;
  }

  public TemplatePreference timeScope(TimeScope timeScope) {
    this.timeScope = timeScope;
    return this;
  }

   /**
   * Get timeScope
   * @return timeScope
  **/
  @ApiModelProperty(required = true, value = "")
  @NotNull

  public TimeScope getTimeScope() {
    return timeScope;
  }

  public void setTimeScope(TimeScope timeScope) {
    this.timeScope = timeScope;
  }

  /**
   * Stores the caller's list itself, so later changes the caller makes to it show up in this
   * object and in equals.
   */
  public TemplatePreference widgetPreferences(List<List<TemplateWidgetPreference>> widgetPreferences) {
    this.widgetPreferences = widgetPreferences;
    return this;
  }

  /**
   * Appends the given inner list as one element; adding a list of two preferences grows the outer
   * list by one, not two.
   */
  public TemplatePreference addWidgetPreferencesItem(List<TemplateWidgetPreference> widgetPreferencesItem) {
    this.widgetPreferences.add(widgetPreferencesItem);
    return this;
  }

   /**
   * Get widgetPreferences
   * @return widgetPreferences
  **/
  @ApiModelProperty(required = true, value = "")
  @NotNull

  public List<List<TemplateWidgetPreference>> getWidgetPreferences() {
    return widgetPreferences;
  }

  public void setWidgetPreferences(List<List<TemplateWidgetPreference>> widgetPreferences) {
    this.widgetPreferences = widgetPreferences;
  }

  public TemplatePreference granularity(String granularity) {
    this.granularity = granularity;
    return this;
  }

   /**
   * granularity value based on timescope like 5mins, 30mins, 1day and 2hours
   * @return granularity
  **/
  @ApiModelProperty("granularity value based on timescope like 5mins, 30mins, 1day and 2hours")
  public String getGranularity() {
    return granularity;
  }

  public void setGranularity(String granularity) {
    this.granularity = granularity;
  }

  public TemplatePreference csv(Boolean csv) {
    this.csv = csv;
    return this;
  }

   /**
   * whether csv files are required for report generated
   * @return csv
  **/
  @ApiModelProperty("whether csv files are required for report generated")
  public Boolean getCsv() {
    return csv;
  }

  public void setCsv(Boolean csv) {
    this.csv = csv;
  }

  public TemplatePreference templateFilters(TemplateFilters templateFilters) {
    this.templateFilters = templateFilters;
    return this;
  }

   /**
   * contains the saved and unsaved filter definition object for the template
   * @return templateFilters
  **/
  @ApiModelProperty("contains the saved and unsaved filter definition object for the template")
  public TemplateFilters getTemplateFilters() {
    return templateFilters;
  }

  public void setTemplateFilters(TemplateFilters templateFilters) {
    this.templateFilters = templateFilters;
  }

  public TemplatePreference localScope(List<String> localScope) {
    this.localScope = localScope;
    return this;
  }

  public TemplatePreference addLocalScopeItem(String localScopeItem) {
    this.localScope.add(localScopeItem);
    return this;
  }

   /**
   * Get localScope
   * @return localScope
  **/
  @ApiModelProperty("")
  public List<String> getLocalScope() {
    return localScope;
  }

  public void setLocalScope(List<String> localScope) {
    this.localScope = localScope;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TemplatePreference templatePreference = (TemplatePreference) o;
    // List fields compare element by element in order, and the inner widget lists compare the same
    // way, so the same preferences in another order are not equal.
    return Objects.equals(this.favorite, templatePreference.favorite) &&
        Objects.equals(this.timeScope, templatePreference.timeScope) &&
        Objects.equals(this.widgetPreferences, templatePreference.widgetPreferences) &&
        Objects.equals(this.granularity, templatePreference.granularity) &&
        Objects.equals(this.csv, templatePreference.csv) &&
        Objects.equals(this.templateFilters, templatePreference.templateFilters) &&
        Objects.equals(this.localScope, templatePreference.localScope);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, keeping equal objects at equal hash
    // codes.
    return Objects.hash(favorite, timeScope, widgetPreferences, granularity, csv, templateFilters, localScope);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TemplatePreference {\n");
    
    sb.append("    favorite: ").append(toIndentedString(favorite)).append("\n");
    sb.append("    timeScope: ").append(toIndentedString(timeScope)).append("\n");
    sb.append("    widgetPreferences: ").append(toIndentedString(widgetPreferences)).append("\n");
    sb.append("    granularity: ").append(toIndentedString(granularity)).append("\n");
    sb.append("    csv: ").append(toIndentedString(csv)).append("\n");
    // The nested TemplateFilters prints on several lines; toIndentedString shifts each of its
    // later lines right by four spaces so they nest under this label.
    sb.append("    templateFilters: ").append(toIndentedString(templateFilters)).append("\n");
    sb.append("    localScope: ").append(toIndentedString(localScope)).append("\n");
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
