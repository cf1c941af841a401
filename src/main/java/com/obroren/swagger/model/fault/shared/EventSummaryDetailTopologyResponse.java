/*
 * Describes one event record. It holds where the event came from (source name, address and guid),
 * which fabric it belongs to, and what it is (event and message IDs, category, type, severity and
 * description). It also holds how often the event occurred with first and last host times, and,
 * for violations, the port type and a recommended action. It is a mutable bean that Jackson binds
 * field by field under each field's own name, with every value nullable and none checked or
 * converted. Chained methods return this and plain setters return void, both writing the same
 * field. equals, hashCode and toString each list all sixteen fields in the same order, so any
 * field added must be added to all three.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class EventSummaryDetailTopologyResponse implements Serializable {

    /**
     * The source name and guid are kept independently, and nothing here checks that they refer to
     * the same source.
     */
    @JsonProperty("sourceName")
    private String sourceName = null;

    @JsonProperty("description")
    private String description = null;

    /**
     * Stored as free text; no address format is parsed or validated.
     */
    @JsonProperty("sourceAddress")
    private String sourceAddress = null;

    @JsonProperty("eventCategory")
    private String eventCategory = null;

    @JsonProperty("sourceGuid")
    private String sourceGuid = null;

    /**
     * fabricGuid and fabricName are separate fields, so one can be set while the other stays null.
     */
    @JsonProperty("fabricGuid")
    private String fabricGuid = null;

    @JsonProperty("fabricName")
    private String fabricName = null;

    /**
     * eventID and messageID are Strings, so identifiers with leading zeros keep them, and equals
     * compares them as exact text.
     */
    @JsonProperty("eventID")
    private String eventID = null;

    /**
     * Severity is a free String rather than an enum, so any value Jackson reads is accepted, and
     * equals compares it case-sensitively.
     */
    @JsonProperty("severity")
    private String severity = null;

    @JsonProperty("messageID")
    private String messageID = null;

    /**
     * An Integer, so null (unset) and 0 are distinct both in equals and in toString.
     */
    @JsonProperty("eventCount")
    private Integer eventCount = null;

    /**
     * Both occurrence times are Long and may be null. Nothing here enforces that the first time is
     * not after the last, and the class attaches no unit or time zone to them.
     */
    @JsonProperty("firstOccurenceHostTime")
    private Long firstOccurenceHostTime = null;

    @JsonProperty("lastOccurenceHostTime")
    private Long lastOccurenceHostTime = null;

    @JsonProperty("eventType")
    private String eventType = null;

    @JsonProperty("portType")
    private String portType = null;

    /**
     * portType and recommendedAction are plain text and stay null unless they are set.
     */
    @JsonProperty("recommendedAction")
    private String recommendedAction = null;

    
   

    /**
     * 
     * @param sourceName sourceName
     * @return sourceName
     */
  
    public EventSummaryDetailTopologyResponse sourceName(String sourceName) {
        // Returns this, so a detail can be built in one chain, for example new
        // EventSummaryDetailTopologyResponse().sourceName(s).severity(v).eventCount(3).
        this.sourceName = sourceName;
        return this;
    }

  /**
   * 
   * @return sourceName
   */
  @ApiModelProperty
  public String getSourceName() {
    return sourceName;
  }

  /**
   * Writes the same field as the chained method, for callers that use the bean setter form.
   */
  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

    /**
     * 
     * @param description description
     * @return description
     */
  
    public EventSummaryDetailTopologyResponse description(String description) {
        this.description = description;
        return this;
    }

  /**
   * 
   * @return description
   */
  @ApiModelProperty
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

    /**
     * 
     * @param sourceAddress sourceAddress
     * @return sourceAddress
     */
  
    public EventSummaryDetailTopologyResponse sourceAddress(String sourceAddress) {
        // Stores the given text unchanged, including null or an empty string.
        this.sourceAddress = sourceAddress;
        return this;
    }

  /**
   * 
   * @return sourceAddress
   */
  @ApiModelProperty
  public String getSourceAddress() {
    return sourceAddress;
  }

  public void setSourceAddress(String sourceAddress) {
    this.sourceAddress = sourceAddress;
  }

    /**
     * 
     * @param eventCategory eventCategory
     * @return eventCategory
     */
  
    public EventSummaryDetailTopologyResponse eventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
        return this;
    }

  /**
   * 
   * @return eventCategory
   */
  @ApiModelProperty
  public String getEventCategory() {
    return eventCategory;
  }

  public void setEventCategory(String eventCategory) {
    this.eventCategory = eventCategory;
  }

    /**
     * 
     * @param sourceGuid sourceGuid
     * @return sourceGuid
     */
  
    public EventSummaryDetailTopologyResponse sourceGuid(String sourceGuid) {
        this.sourceGuid = sourceGuid;
        return this;
    }

  /**
   * 
   * @return sourceGuid
   */
  @ApiModelProperty
  public String getSourceGuid() {
    return sourceGuid;
  }

  public void setSourceGuid(String sourceGuid) {
    this.sourceGuid = sourceGuid;
  }

    /**
     * 
     * @param fabricGuid fabricGuid
     * @return fabricGuid
     */
  
    public EventSummaryDetailTopologyResponse fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }

  /**
   * 
   * @return fabricGuid
   */
  @ApiModelProperty
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

    /**
     * 
     * @param fabricName fabricName
     * @return fabricName
     */
  
    public EventSummaryDetailTopologyResponse fabricName(String fabricName) {
        this.fabricName = fabricName;
        return this;
    }

  /**
   * 
   * @return fabricName
   */
  @ApiModelProperty
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

    /**
     * 
     * @param eventID eventID
     * @return eventID
     */
  
    public EventSummaryDetailTopologyResponse eventID(String eventID) {
        this.eventID = eventID;
        return this;
    }

  /**
   * 
   * @return eventID
   */
  @ApiModelProperty
  public String getEventID() {
    return eventID;
  }

  public void setEventID(String eventID) {
    this.eventID = eventID;
  }

    /**
     * 
     * @param severity severity
     * @return severity
     */
  
    public EventSummaryDetailTopologyResponse severity(String severity) {
        this.severity = severity;
        return this;
    }

  /**
   * 
   * @return severity
   */
  @ApiModelProperty
  public String getSeverity() {
    return severity;
  }

  public void setSeverity(String severity) {
    this.severity = severity;
  }

    /**
     * 
     * @param messageID messageID
     * @return messageID
     */
  
    public EventSummaryDetailTopologyResponse messageID(String messageID) {
        this.messageID = messageID;
        return this;
    }

  /**
   * 
   * @return messageID
   */
  @ApiModelProperty
  public String getMessageID() {
    return messageID;
  }

  public void setMessageID(String messageID) {
    this.messageID = messageID;
  }

    /**
     * 
     * @param eventCount eventCount
     * @return eventCount
     */
  
    public EventSummaryDetailTopologyResponse eventCount(Integer eventCount) {
        // Accepts null, so a caller that assigns getEventCount() to an int gets a
        // NullPointerException from unboxing whenever the count was never set.
        this.eventCount = eventCount;
        return this;
    }

  /**
   * 
   * @return eventCount
   */
  @ApiModelProperty
  public Integer getEventCount() {
    return eventCount;
  }

  public void setEventCount(Integer eventCount) {
    this.eventCount = eventCount;
  }

    /**
     * 
     * @param firstOccurenceHostTime firstOccurenceHostTime
     * @return firstOccurenceHostTime
     */
  
    public EventSummaryDetailTopologyResponse firstOccurenceHostTime(Long firstOccurenceHostTime) {
        // Takes a boxed Long, so a long argument is autoboxed, while passing null clears the time.
        this.firstOccurenceHostTime = firstOccurenceHostTime;
        return this;
    }

  /**
   * 
   * @return firstOccurenceHostTime
   */
  @ApiModelProperty
  public Long getFirstOccurenceHostTime() {
    return firstOccurenceHostTime;
  }

  public void setFirstOccurenceHostTime(Long firstOccurenceHostTime) {
    this.firstOccurenceHostTime = firstOccurenceHostTime;
  }

    /**
     * 
     * @param lastOccurenceHostTime lastOccurenceHostTime
     * @return lastOccurenceHostTime
     */
  
    public EventSummaryDetailTopologyResponse lastOccurenceHostTime(Long lastOccurenceHostTime) {
        this.lastOccurenceHostTime = lastOccurenceHostTime;
        return this;
    }

  /**
   * 
   * @return lastOccurenceHostTime
   */
  @ApiModelProperty
  public Long getLastOccurenceHostTime() {
    return lastOccurenceHostTime;
  }

  public void setLastOccurenceHostTime(Long lastOccurenceHostTime) {
    this.lastOccurenceHostTime = lastOccurenceHostTime;
  }

    /**
     * Idicates the type of event like SPECIALEVENT, MAPS etc.
     * @param eventType eventType
     * @return eventType
     */
  
    public EventSummaryDetailTopologyResponse eventType(String eventType) {
        // Any string is stored here; the event kinds named above are not checked against a fixed
        // set.
        this.eventType = eventType;
        return this;
    }

  /**
   * Idicates the type of event like SPECIALEVENT, MAPS etc.
   * @return eventType
   */
  @ApiModelProperty(value = "Idicates the type of event like SPECIALEVENT, MAPS etc.")
  public String getEventType() {
    return eventType;
  }

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

    /**
     * Type of port applicable for violations.
     * @param portType portType
     * @return portType
     */
  
    public EventSummaryDetailTopologyResponse portType(String portType) {
        // Accepts any text or null, with no link to eventType enforced, even though the value
        // applies to violations.
        this.portType = portType;
        return this;
    }

  /**
   * Type of port applicable for violations.
   * @return portType
   */
  @ApiModelProperty(value = "Type of port applicable for violations.")
  public String getPortType() {
    return portType;
  }

  public void setPortType(String portType) {
    this.portType = portType;
  }

    /**
     * Recommended action for violations.
     * @param recommendedAction recommendedAction
     * @return recommendedAction
     */
  
    public EventSummaryDetailTopologyResponse recommendedAction(String recommendedAction) {
        // Stored as given; no default action is filled in when this is left null.
        this.recommendedAction = recommendedAction;
        return this;
    }

  /**
   * Recommended action for violations.
   * @return recommendedAction
   */
  @ApiModelProperty(value = "Recommended action for violations.")
  public String getRecommendedAction() {
    return recommendedAction;
  }

  public void setRecommendedAction(String recommendedAction) {
    this.recommendedAction = recommendedAction;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    // The getClass() check means an instance of a subclass never equals this type, even when all
    // sixteen fields match.
    if (o == null || getClass() != o.getClass())
      return false;
    EventSummaryDetailTopologyResponse eventSummaryDetailTopologyResponse = (EventSummaryDetailTopologyResponse) o;
    // Fields are compared in declaration order with Objects.equals, and && stops at the first
    // difference. Two nulls count as equal, but null and an empty string do not.
    return Objects.equals(this.sourceName, eventSummaryDetailTopologyResponse.sourceName) &&
        Objects.equals(this.description, eventSummaryDetailTopologyResponse.description) &&
        Objects.equals(this.sourceAddress, eventSummaryDetailTopologyResponse.sourceAddress) &&
        Objects.equals(this.eventCategory, eventSummaryDetailTopologyResponse.eventCategory) &&
        Objects.equals(this.sourceGuid, eventSummaryDetailTopologyResponse.sourceGuid) &&
        Objects.equals(this.fabricGuid, eventSummaryDetailTopologyResponse.fabricGuid) &&
        Objects.equals(this.fabricName, eventSummaryDetailTopologyResponse.fabricName) &&
        Objects.equals(this.eventID, eventSummaryDetailTopologyResponse.eventID) &&
        Objects.equals(this.severity, eventSummaryDetailTopologyResponse.severity) &&
        Objects.equals(this.messageID, eventSummaryDetailTopologyResponse.messageID) &&
        Objects.equals(this.eventCount, eventSummaryDetailTopologyResponse.eventCount) &&
        Objects.equals(this.firstOccurenceHostTime, eventSummaryDetailTopologyResponse.firstOccurenceHostTime) &&
        Objects.equals(this.lastOccurenceHostTime, eventSummaryDetailTopologyResponse.lastOccurenceHostTime) &&
        Objects.equals(this.eventType, eventSummaryDetailTopologyResponse.eventType) &&
        Objects.equals(this.portType, eventSummaryDetailTopologyResponse.portType) &&
        Objects.equals(this.recommendedAction, eventSummaryDetailTopologyResponse.recommendedAction);
  }

  @Override
  public int hashCode() {
    // Objects.hash puts the sixteen values into an array and combines their hashes; this list must
    // keep matching the fields in equals so that equal objects hash the same.
    return Objects.hash(sourceName, description, sourceAddress, eventCategory, sourceGuid, fabricGuid, fabricName, eventID, severity, messageID, eventCount, firstOccurenceHostTime, lastOccurenceHostTime, eventType, portType, recommendedAction);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each field is printed on its own indented line, and unset fields show as null rather than
    // being skipped.
    sb.append("class EventSummaryDetailTopologyResponse {\n");
    
    sb.append("    sourceName: ").append(toIndentedString(sourceName)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    sourceAddress: ").append(toIndentedString(sourceAddress)).append("\n");
    sb.append("    eventCategory: ").append(toIndentedString(eventCategory)).append("\n");
    sb.append("    sourceGuid: ").append(toIndentedString(sourceGuid)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    eventID: ").append(toIndentedString(eventID)).append("\n");
    sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
    sb.append("    messageID: ").append(toIndentedString(messageID)).append("\n");
    sb.append("    eventCount: ").append(toIndentedString(eventCount)).append("\n");
    // The times print as raw numbers through Long.toString, not as formatted dates.
    sb.append("    firstOccurenceHostTime: ").append(toIndentedString(firstOccurenceHostTime)).append("\n");
    sb.append("    lastOccurenceHostTime: ").append(toIndentedString(lastOccurenceHostTime)).append("\n");
    sb.append("    eventType: ").append(toIndentedString(eventType)).append("\n");
    sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
    sb.append("    recommendedAction: ").append(toIndentedString(recommendedAction)).append("\n");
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
    // Strings such as description may contain newlines. For example, a description "x\ny" prints
    // as "x\n    y", so the extra line stays indented under its field.
    return o.toString().replace("\n", "\n    ");
  }
}
