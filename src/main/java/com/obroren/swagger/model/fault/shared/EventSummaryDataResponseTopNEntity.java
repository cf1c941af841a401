/*
 * Wraps one widget result: identifiers for the widget and its instance, a flag saying whether data
 * was retrieved, and a list of EventEntityCount rows, all bound to JSON by Jackson. The list
 * starts as an empty ArrayList, so rows can be appended with addSummaryDataItem right after
 * construction. Chained methods return this. equals, hashCode and toString all include the list,
 * so they rely on each row's own equals, hashCode and toString.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EventSummaryDataResponseTopNEntity implements Serializable {

    @JsonProperty("widgetId")
    private Integer widgetId = null;

    @JsonProperty("instanceId")
    private Integer instanceId = null;

    /**
     * A Boolean, so it can be true, false or null. Nothing here ties its value to whether
     * summaryData holds any rows.
     */
    @JsonProperty("dataRetrieved")
    private Boolean dataRetrieved = null;

    /**
     * Starts non-null, so a freshly built object has an empty list and addSummaryDataItem can
     * append without a null check.
     */
    @JsonProperty("summaryData")
    private List<EventEntityCount> summaryData = new ArrayList<EventEntityCount>();

    
   

    /**
     * 
     * @param widgetId widgetId
     * @return widgetId
     */
  
    public EventSummaryDataResponseTopNEntity widgetId(Integer widgetId) {
        this.widgetId = widgetId;
        return this;
    }

  /**
   * 
   * @return widgetId
   */
  @ApiModelProperty
  public Integer getWidgetId() {
    return widgetId;
  }

  public void setWidgetId(Integer widgetId) {
    this.widgetId = widgetId;
  }

    /**
     * 
     * @param instanceId instanceId
     * @return instanceId
     */
  
    public EventSummaryDataResponseTopNEntity instanceId(Integer instanceId) {
        this.instanceId = instanceId;
        return this;
    }

  /**
   * 
   * @return instanceId
   */
  @ApiModelProperty
  public Integer getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(Integer instanceId) {
    this.instanceId = instanceId;
  }

    /**
     * 
     * @param dataRetrieved dataRetrieved
     * @return dataRetrieved
     */
  
    public EventSummaryDataResponseTopNEntity dataRetrieved(Boolean dataRetrieved) {
        this.dataRetrieved = dataRetrieved;
        return this;
    }

  /**
   * 
   * @return dataRetrieved
   */
  @ApiModelProperty
  public Boolean getDataRetrieved() {
    return dataRetrieved;
  }

  public void setDataRetrieved(Boolean dataRetrieved) {
    this.dataRetrieved = dataRetrieved;
  }

    /**
     * 
     * @param summaryData A list of matched events.
     * @return summaryData
     */
  
    public EventSummaryDataResponseTopNEntity summaryData(List<EventEntityCount> summaryData) {
        // Stores the caller's list itself, not a copy. Later changes the caller makes to that list
        // show up here, and passing null replaces the starting empty list.
        this.summaryData = summaryData;
        return this;
    }

    public EventSummaryDataResponseTopNEntity addSummaryDataItem(EventEntityCount summaryDataItem) {
        // Appends to whatever list is current. If summaryData was set to null, this throws
        // NullPointerException; if the caller supplied an unmodifiable list, the add throws
        // UnsupportedOperationException.
        this.summaryData.add(summaryDataItem);
        return this;
    }

  /**
   * A list of matched events.
   * @return summaryData
   */
  @ApiModelProperty(value = "A list of matched events.")
  public List<EventEntityCount> getSummaryData() {
    // Returns the live list, so rows a caller adds or removes through it change this object.
    return summaryData;
  }

  public void setSummaryData(List<EventEntityCount> summaryData) {
    this.summaryData = summaryData;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    EventSummaryDataResponseTopNEntity eventSummaryDataResponseTopNEntity = (EventSummaryDataResponseTopNEntity) o;
    // List equality depends on order and compares rows with EventEntityCount.equals, so the same
    // rows in a different order make two objects unequal.
    return Objects.equals(this.widgetId, eventSummaryDataResponseTopNEntity.widgetId) &&
        Objects.equals(this.instanceId, eventSummaryDataResponseTopNEntity.instanceId) &&
        Objects.equals(this.dataRetrieved, eventSummaryDataResponseTopNEntity.dataRetrieved) &&
        Objects.equals(this.summaryData, eventSummaryDataResponseTopNEntity.summaryData);
  }

  @Override
  public int hashCode() {
    // The list's hash is built from every row's hash in order, so adding a row to the list changes
    // this object's hash while it sits in a HashSet.
    return Objects.hash(widgetId, instanceId, dataRetrieved, summaryData);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EventSummaryDataResponseTopNEntity {\n");
    
    sb.append("    widgetId: ").append(toIndentedString(widgetId)).append("\n");
    sb.append("    instanceId: ").append(toIndentedString(instanceId)).append("\n");
    sb.append("    dataRetrieved: ").append(toIndentedString(dataRetrieved)).append("\n");
    // ArrayList.toString joins each row's multi-line text with commas inside brackets.
    // toIndentedString then indents every inner line by four spaces, so the rows nest under the
    // summaryData label.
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
