/*
 * Wraps a list of MapsVMViolationsCountMap entries together with two Integer identifiers and a
 * Boolean flag in a JSON-mapped, Serializable value object. The list starts empty rather than
 * null, so addSummaryDataItem works on a fresh instance, while the other three fields start null.
 * The fluent list setter and setSummaryData store the given list itself, so the caller and this
 * object then share one list.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapsVMViolationsSummary implements Serializable {
	@JsonProperty("widgetId")
	private Integer widgetId = null;

	@JsonProperty("instanceId")
	private Integer instanceId = null;

	/**
	 * A Boolean object, so besides true and false it can be null, meaning unset.
	 */
	@JsonProperty("dataRetrieved")
	private Boolean dataRetrieved = null;

	@JsonProperty("summaryData")
	private List<MapsVMViolationsCountMap> summaryData = new ArrayList<MapsVMViolationsCountMap>();

	public MapsVMViolationsSummary widgetId(Integer widgetId) {
		this.widgetId = widgetId;
		return this;
	}

	@ApiModelProperty("")
	public Integer getWidgetId() {
		return widgetId;
	}

	public void setWidgetId(Integer widgetId) {
		this.widgetId = widgetId;
	}

	public MapsVMViolationsSummary instanceId(Integer instanceId) {
		this.instanceId = instanceId;
		return this;
	}

	@ApiModelProperty("")
	public Integer getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}

	public MapsVMViolationsSummary dataRetrieved(Boolean dataRetrieved) {
		this.dataRetrieved = dataRetrieved;
		return this;
	}

	@ApiModelProperty("")
	public Boolean getDataRetrieved() {
		return dataRetrieved;
	}

	public void setDataRetrieved(Boolean dataRetrieved) {
		this.dataRetrieved = dataRetrieved;
	}

	public MapsVMViolationsSummary summaryData(List<MapsVMViolationsCountMap> summaryData) {
		this.summaryData = summaryData;
		return this;
	}

	/**
	 * Appends to whichever list is currently held, including a list a caller passed in earlier;
	 * after summaryData(null) or setSummaryData(null), a new list must be set before this call,
	 * because add on null throws NullPointerException.
	 */
	public MapsVMViolationsSummary addSummaryDataItem(MapsVMViolationsCountMap summaryDataItem) {
		this.summaryData.add(summaryDataItem);
		return this;
	}

	@ApiModelProperty("")
	public List<MapsVMViolationsCountMap> getSummaryData() {
		return summaryData;
	}

	public void setSummaryData(List<MapsVMViolationsCountMap> summaryData) {
		this.summaryData = summaryData;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MapsVMViolationsSummary mapsVMViolationsSummary = (MapsVMViolationsSummary) o;
		// List equality checks elements one by one in order, so the same entries in a different
		// order make two summaries unequal.
		return Objects.equals(this.widgetId, mapsVMViolationsSummary.widgetId)
				&& Objects.equals(this.instanceId, mapsVMViolationsSummary.instanceId)
				&& Objects.equals(this.dataRetrieved, mapsVMViolationsSummary.dataRetrieved)
				&& Objects.equals(this.summaryData, mapsVMViolationsSummary.summaryData);
	}

	@Override
	public int hashCode() {
		return Objects.hash(widgetId, instanceId, dataRetrieved, summaryData);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class MapsVMViolationsSummary {\n");

		sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
		sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
		sb.append("    dataRetrieved: ").append(toIndentedString(dataRetrieved)).append("\n");
		// The list's toString puts its elements in brackets separated by commas, and any line
		// breaks inside an element's text get four more spaces of indent here.
		sb.append("    summaryData: ").append(toIndentedString(summaryData)).append("\n");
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
