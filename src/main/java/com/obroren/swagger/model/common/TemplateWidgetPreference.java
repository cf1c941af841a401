/*
 * Holds one widget's display preferences inside a template as a Jackson-mapped, serializable bean
 * whose JSON names match the Java field names. Each property has three writers: a fluent method
 * that sets the field and returns this so calls can be chained, a plain setter, and a getter. The
 * getter carries the Swagger documentation and, for widgetDataCriteria and widgetSize, a @NotNull
 * constraint that is checked when a Bean Validation validator runs. A preference can nest further
 * preferences through widgetGroupPreferences. equals, hashCode and toString all walk that nested
 * list, so their cost and recursion depth follow the depth of nesting.
 */
package com.obroren.swagger.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * Template widget preference model
 */


public class TemplateWidgetPreference  implements Serializable {

	@JsonProperty("widgetDataCriteria")
	private WidgetDataCriteria widgetDataCriteria = null;

	@JsonProperty("widgetContainerName")
	private String widgetContainerName = null;

	@JsonProperty("legendPreference")
	private String legendPreference = null;

	@JsonProperty("toolTipPreference")
	private String toolTipPreference = null;

	@JsonProperty("chartType")
	private String chartType = null;

	@JsonProperty("showViolation")
	private String showViolation = null;

	@JsonProperty("widgetSize")
	private Integer widgetSize = null;

	/**
	 * Defaults to "Widget" rather than null, so JSON that omits widgetType still yields that
	 * value, while JSON that sends null for it overrides the default.
	 */
	@JsonProperty("widgetType")
	private String widgetType = "Widget";

	/**
	 * Starts as an empty mutable list, so addWidgetGroupPreferencesItem works on a fresh object
	 * without first assigning a list.
	 */
	@JsonProperty("widgetGroupPreferences")
	private List<TemplateWidgetPreference> widgetGroupPreferences = new ArrayList<TemplateWidgetPreference>();

	/**
	 * Fluent form of the setter: assigns and returns this, so several properties can be set in one
	 * chained expression.
	 */
	public TemplateWidgetPreference widgetDataCriteria(WidgetDataCriteria widgetDataCriteria) {
		this.widgetDataCriteria = widgetDataCriteria;
		return this;
	}

	/**
	 * Get widgetDataCriteria
	 * @return widgetDataCriteria
	 */
	@ApiModelProperty(required = true, value = "")
	@NotNull
	public WidgetDataCriteria getWidgetDataCriteria() {
		return widgetDataCriteria;
	}

	public void setWidgetDataCriteria(WidgetDataCriteria widgetDataCriteria) {
		this.widgetDataCriteria = widgetDataCriteria;
	}

	public TemplateWidgetPreference widgetContainerName(String widgetContainerName) {
		this.widgetContainerName = widgetContainerName;
		return this;
	}

	/**
	 * Get widgetContainerName
	 * @return widgetContainerName
	 */
	@ApiModelProperty(value = "")


	public String getWidgetContainerName() {
		return widgetContainerName;
	}

	public void setWidgetContainerName(String widgetContainerName) {
		this.widgetContainerName = widgetContainerName;
	}

	public TemplateWidgetPreference legendPreference(String legendPreference) {
		this.legendPreference = legendPreference;
		return this;
	}

	/**
	 * Get legendPreference
	 * @return legendPreference
	 */
	@ApiModelProperty(value = "")


	public String getLegendPreference() {
		return legendPreference;
	}

	public void setLegendPreference(String legendPreference) {
		this.legendPreference = legendPreference;
	}

	public TemplateWidgetPreference toolTipPreference(String toolTipPreference) {
		this.toolTipPreference = toolTipPreference;
		return this;
	}

	/**
	 * Get toolTipPreference
	 * @return toolTipPreference
	 */
	@ApiModelProperty(value = "")


	public String getToolTipPreference() {
		return toolTipPreference;
	}

	public void setToolTipPreference(String toolTipPreference) {
		this.toolTipPreference = toolTipPreference;
	}

	public TemplateWidgetPreference chartType(String chartType) {
		this.chartType = chartType;
		return this;
	}

	/**
	 * Get chartType
	 * @return chartType
	 */
	@ApiModelProperty(value = "")


	public String getChartType() {
		return chartType;
	}

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public TemplateWidgetPreference showViolation(String showViolation) {
		this.showViolation = showViolation;
		return this;
	}

	/**
	 * Get showViolation
	 * @return showViolation
	 */
	@ApiModelProperty(value = "")


	public String getShowViolation() {
		return showViolation;
	}

	public void setShowViolation(String showViolation) {
		this.showViolation = showViolation;
	}

	public TemplateWidgetPreference widgetSize(Integer widgetSize) {
		this.widgetSize = widgetSize;
		return this;
	}

	/**
	 * Widget size
	 * @return widgetSize
	 */
	@ApiModelProperty(required = true, value = "Widget size")
	@NotNull


	public Integer getWidgetSize() {
		// Returns the boxed Integer, which is null until set; @NotNull makes null a validation
		// failure.
		return widgetSize;
	}

	public void setWidgetSize(Integer widgetSize) {
		this.widgetSize = widgetSize;
	}

	public TemplateWidgetPreference widgetType(String widgetType) {
		this.widgetType = widgetType;
		return this;
	}

	/**
	 * widget represents singleWidget and widgetGroup represents group
	 * of widgets
	 * @return widgetType
	 */
	@ApiModelProperty(value = "widget represents singleWidget and widgetGroup represents group of widgets")


	public String getWidgetType() {
		return widgetType;
	}

	public void setWidgetType(String widgetType) {
		this.widgetType = widgetType;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes through either reference are
	 * seen by both; passing null makes a later addWidgetGroupPreferencesItem throw
	 * NullPointerException.
	 */
	public TemplateWidgetPreference widgetGroupPreferences(List<TemplateWidgetPreference> widgetGroupPreferences) {
		this.widgetGroupPreferences = widgetGroupPreferences;
		return this;
	}

	/**
	 * Appends to whatever list is currently held, so after widgetGroupPreferences or
	 * setWidgetGroupPreferences it mutates the caller's list.
	 */
	public TemplateWidgetPreference addWidgetGroupPreferencesItem(TemplateWidgetPreference widgetGroupPreferencesItem) {
		this.widgetGroupPreferences.add(widgetGroupPreferencesItem);
		return this;
	}

	/**
	 * holding the widget preferences for composite widget
	 * @return widgetGroupPreferences
	 */
	@ApiModelProperty(value = "holding the widget preferences for composite widget ")


	public List<TemplateWidgetPreference> getWidgetGroupPreferences() {
		return widgetGroupPreferences;
	}

	public void setWidgetGroupPreferences(List<TemplateWidgetPreference> widgetGroupPreferences) {
		this.widgetGroupPreferences = widgetGroupPreferences;
	}


	@Override
	public boolean equals(java.lang.Object o) {
		// The identity check skips the field-by-field comparison below.
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so an instance of a subclass never equals an
		// instance of this class, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TemplateWidgetPreference templateWidgetPreference = (TemplateWidgetPreference) o;
		// Objects.equals treats two nulls as equal, and the list comparison calls equals on each
		// nested preference in order, so two groups with the same members in a different order are
		// unequal.
		return Objects.equals(this.widgetDataCriteria, templateWidgetPreference.widgetDataCriteria) &&
				Objects.equals(this.widgetContainerName, templateWidgetPreference.widgetContainerName) &&
				Objects.equals(this.legendPreference, templateWidgetPreference.legendPreference) &&
				Objects.equals(this.toolTipPreference, templateWidgetPreference.toolTipPreference) &&
				Objects.equals(this.chartType, templateWidgetPreference.chartType) &&
				Objects.equals(this.showViolation, templateWidgetPreference.showViolation) &&
				Objects.equals(this.widgetSize, templateWidgetPreference.widgetSize) &&
				Objects.equals(this.widgetType, templateWidgetPreference.widgetType) &&
				Objects.equals(this.widgetGroupPreferences, templateWidgetPreference.widgetGroupPreferences);
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares, so equal objects get equal hashes;
		// because every field is mutable, changing one after the object becomes a HashSet member
		// or HashMap key leaves it in the wrong bucket.
		return Objects.hash(widgetDataCriteria, widgetContainerName, legendPreference, toolTipPreference, chartType, showViolation, widgetSize, widgetType, widgetGroupPreferences);
	}


	@Override
	public String toString()  {
		// Builds a multi-line dump with one four-space-indented line per field; nested values pass
		// through toIndentedString so their own lines sit one level deeper.
		StringBuilder sb = new StringBuilder();
		sb.append("class TemplateWidgetPreference {\n");

		sb.append("    widgetDataCriteria: ").append(toIndentedString(widgetDataCriteria)).append("\n");
		sb.append("    widgetContainerName: ").append(toIndentedString(widgetContainerName)).append("\n");
		sb.append("    legendPreference: ").append(toIndentedString(legendPreference)).append("\n");
		sb.append("    toolTipPreference: ").append(toIndentedString(toolTipPreference)).append("\n");
		sb.append("    chartType: ").append(toIndentedString(chartType)).append("\n");
		sb.append("    showViolation: ").append(toIndentedString(showViolation)).append("\n");
		sb.append("    widgetSize: ").append(toIndentedString(widgetSize)).append("\n");
		sb.append("    widgetType: ").append(toIndentedString(widgetType)).append("\n");
		sb.append("    widgetGroupPreferences: ").append(toIndentedString(widgetGroupPreferences)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		// Prints a null field as the literal text null instead of calling toString on it.
		if (o == null) {
			return "null";
		}
		// Indents every line after the first by four more spaces: a nested value printing "class
		// WidgetDataCriteria {\n    instanceId: 1\n}" becomes "class WidgetDataCriteria {\n
		// instanceId: 1\n    }", which lines up under the parent's field label.
		return o.toString().replace("\n", "\n    ");
	}
}
