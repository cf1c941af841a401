/*
 * Carries the details of one fault event as a mutable bean that Jackson maps to and from JSON,
 * using the key named in each field's JsonProperty annotation. Every field starts as null and can
 * be filled by JSON binding, by a chaining method named after the field that assigns and returns
 * this, or by a void setter; getters return the stored value untouched. No method validates or
 * cross-checks values, so ids, names and time strings are stored exactly as received. equals,
 * hashCode and toString each walk all thirty-seven fields in the same order, so a field added
 * later must be added to all three to keep them consistent.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * The ApiModel and ApiModelProperty annotations only feed Swagger's generated API description;
 * JSON binding comes from the JsonProperty annotations on the fields. Because the class implements
 * Serializable, Java serialization also writes the Severity, Origin and EventCategory references
 * held here, so it succeeds only if those objects can be serialized as well.
 */
@ApiModel(description = "Event Details info object.")
@SuppressWarnings("all")
public class EventDetailsInfo implements Serializable {
  /**
   * Every field is a boxed type or object reference initialised to null, so a freshly constructed
   * instance, or one read from JSON that omits a key, holds null rather than 0 or false for that
   * field.
   */
  @JsonProperty("id")
  private Integer id = null;

  /**
   * Nothing in this class ties meId, fabricId and virtualFabricId to one another, so callers must
   * keep those ids consistent themselves.
   */
  @JsonProperty("meId")
  private Integer meId = null;

  @JsonProperty("fabricId")
  private Integer fabricId = null;

  @JsonProperty("fabricName")
  private String fabricName = null;

  /**
   * severityId and the severity object below are stored separately and no method derives one from
   * the other, so setting one leaves the other unchanged and the two can disagree.
   */
  @JsonProperty("severityId")
  private Integer severityId = null;

  @JsonProperty("severity")
  private Severity severity = null;

  /**
   * Boolean rather than boolean gives three states: true, false, and null when the JSON omitted
   * the key or nothing set it; unboxing it directly in a condition throws NullPointerException in
   * the null case.
   */
  @JsonProperty("acknowledged")
  private Boolean acknowledged = null;

  @JsonProperty("sourceName")
  private String sourceName = null;

  /**
   * Held as a plain string with no format check, so any text, including an empty one, is accepted
   * and compared as text.
   */
  @JsonProperty("sourceAddr")
  private String sourceAddr = null;

  /**
   * Both host times and both switch times are raw strings: nothing here parses them or checks that
   * the first occurrence precedes the last, and equals compares their text, so the same moment
   * written in two formats counts as different.
   */
  @JsonProperty("lastOccurrenceHostTime")
  private String lastOccurrenceHostTime = null;

  @JsonProperty("firstOccurrenceHostTime")
  private String firstOccurrenceHostTime = null;

  /**
   * No range check is made; zero, negative and null counts are all stored as given.
   */
  @JsonProperty("eventCount")
  private Integer eventCount = null;

  @JsonProperty("eventActionId")
  private Integer eventActionId = null;

  @JsonProperty("deviceGroupId")
  private Integer deviceGroupId = null;

  @JsonProperty("portGroupId")
  private Integer portGroupId = null;

  @JsonProperty("specialEvent")
  private Integer specialEvent = null;

  @JsonProperty("callhomeEvent")
  private Integer callhomeEvent = null;

  /**
   * The JSON key comes from this annotation, so renaming the Java field would not change the key
   * that is read or written; the key must keep its exact spelling for payloads that use it to
   * bind.
   */
  @JsonProperty("orignId")
  private Integer orignId = null;

  /**
   * origin and orignId, like eventCategory and eventCategoryDescription, are independent fields
   * with no link kept between them by any method here.
   */
  @JsonProperty("origin")
  private Origin origin = null;

  @JsonProperty("eventCategory")
  private EventCategory eventCategory = null;

  @JsonProperty("eventCategoryDescription")
  private String eventCategoryDescription = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("messageId")
  private String messageId = null;

  @JsonProperty("productAddress")
  private String productAddress = null;

  /**
   * Kept as a single string; any structure inside it is not split or parsed by this class.
   */
  @JsonProperty("contributors")
  private String contributors = null;

  @JsonProperty("nodeWwn")
  private String nodeWwn = null;

  @JsonProperty("portWwn")
  private String portWwn = null;

  @JsonProperty("operationStatus")
  private String operationStatus = null;

  @JsonProperty("firstOccurrenceSwitchTime")
  private String firstOccurrenceSwitchTime = null;

  @JsonProperty("lastOccurrenceSwitchTime")
  private String lastOccurrenceSwitchTime = null;

  @JsonProperty("virtualFabricId")
  private Integer virtualFabricId = null;

  @JsonProperty("userName")
  private String userName = null;

  @JsonProperty("portName")
  private String portName = null;

  @JsonProperty("annotatedBy")
  private String annotatedBy = null;

  /**
   * annotatedBy and annotations are plain strings not linked to acknowledged, so changing the
   * acknowledged flag neither sets nor clears them.
   */
  @JsonProperty("annotations")
  private String annotations = null;

  @JsonProperty("recommendedAction")
  private String recommendedAction = null;

  @JsonProperty("probableCause")
  private String probableCause = null;

  /**
   * Chaining setter: it assigns and returns this, so new EventDetailsInfo().id(7).meId(3) yields
   * an instance with id 7, meId 3 and every other field still null. Each field has one such method
   * plus a void setter with the same effect.
   */
  public EventDetailsInfo id(Integer id) {
    this.id = id;
    return this;
  }

  /**
   * Unique event ID.
   * @return id
   **/
  @ApiModelProperty(value = "Unique event ID.")
  public Integer getId() {
    // Returns the stored reference as is, which stays null until id(...), setId or JSON binding
    // assigns it.
    return id;
  }

  /**
   * Same assignment as id(Integer) but returns nothing, the bean-style form; passing null clears
   * the field back to its initial state.
   */
  public void setId(Integer id) {
    this.id = id;
  }

  public EventDetailsInfo meId(Integer meId) {
    this.meId = meId;
    return this;
  }

  /**
   * The Managed Element ID of the switch that is the cause of this event.
   * @return meId
   **/
  @ApiModelProperty(value = "The Managed Element ID of the switch that is the cause of this event.")
  public Integer getMeId() {
    return meId;
  }

  public void setMeId(Integer meId) {
    this.meId = meId;
  }

  public EventDetailsInfo fabricId(Integer fabricId) {
    this.fabricId = fabricId;
    return this;
  }

  /**
   * The Unique ID of the fabric.
   * @return fabricId
   **/
  @ApiModelProperty(value = "The Unique ID of the fabric.")
  public Integer getFabricId() {
    return fabricId;
  }

  public void setFabricId(Integer fabricId) {
    this.fabricId = fabricId;
  }

  public EventDetailsInfo fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

  /**
   * The name of the fabric.
   * @return fabricName
   **/
  @ApiModelProperty(value = "The name of the fabric.")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  public EventDetailsInfo severityId(Integer severityId) {
    this.severityId = severityId;
    return this;
  }

  /**
   * Unique id of the Severity
   * @return severityId
   **/
  @ApiModelProperty(value = "Unique id of the Severity")
  public Integer getSeverityId() {
    return severityId;
  }

  public void setSeverityId(Integer severityId) {
    this.severityId = severityId;
  }

  /**
   * Stores the caller's Severity reference without copying it, so this instance and the caller
   * share the same object; severityId is left unchanged.
   */
  public EventDetailsInfo severity(Severity severity) {
    this.severity = severity;
    return this;
  }

  /**
   * Get severity
   * @return severity
   **/
  @ApiModelProperty(value = "")
  public Severity getSeverity() {
    return severity;
  }

  public void setSeverity(Severity severity) {
    this.severity = severity;
  }

  /**
   * Passing null returns the flag to its unset state rather than making it false.
   */
  public EventDetailsInfo acknowledged(Boolean acknowledged) {
    this.acknowledged = acknowledged;
    return this;
  }

  /**
   * TRUE value indicates that the event is acknowledged.
   * @return acknowledged
   **/
  @ApiModelProperty(value = "TRUE value indicates that the event is acknowledged.")
  public Boolean getAcknowledged() {
    return acknowledged;
  }

  public void setAcknowledged(Boolean acknowledged) {
    this.acknowledged = acknowledged;
  }

  public EventDetailsInfo sourceName(String sourceName) {
    this.sourceName = sourceName;
    return this;
  }

  /**
   * The name of the source switch which caused this event.
   * @return sourceName
   **/
  @ApiModelProperty(value = "The name of the source switch which caused this event.")
  public String getSourceName() {
    return sourceName;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  public EventDetailsInfo sourceAddr(String sourceAddr) {
    this.sourceAddr = sourceAddr;
    return this;
  }

  /**
   * The IP address of the source switch which caused this event.
   * @return sourceAddr
   **/
  @ApiModelProperty(value = "The IP address of the source switch which caused this event.")
  public String getSourceAddr() {
    return sourceAddr;
  }

  public void setSourceAddr(String sourceAddr) {
    this.sourceAddr = sourceAddr;
  }

  /**
   * Takes the string as given; no parse or ordering check against firstOccurrenceHostTime happens
   * here or in the matching setter.
   */
  public EventDetailsInfo lastOccurrenceHostTime(String lastOccurrenceHostTime) {
    this.lastOccurrenceHostTime = lastOccurrenceHostTime;
    return this;
  }

  /**
   * Last time the event was received by the host that is running the Network Advisor application.
   * @return lastOccurrenceHostTime
   **/
  @ApiModelProperty(value = "Last time the event was received by the host that is running the Network Advisor application.")
  public String getLastOccurrenceHostTime() {
    return lastOccurrenceHostTime;
  }

  public void setLastOccurrenceHostTime(String lastOccurrenceHostTime) {
    this.lastOccurrenceHostTime = lastOccurrenceHostTime;
  }

  public EventDetailsInfo firstOccurrenceHostTime(String firstOccurrenceHostTime) {
    this.firstOccurrenceHostTime = firstOccurrenceHostTime;
    return this;
  }

  /**
   * First time the event was received by the host that is running Network Advisor application.
   * @return firstOccurrenceHostTime
   **/
  @ApiModelProperty(value = "First time the event was received by the host that is running Network Advisor application.")
  public String getFirstOccurrenceHostTime() {
    return firstOccurrenceHostTime;
  }

  public void setFirstOccurrenceHostTime(String firstOccurrenceHostTime) {
    this.firstOccurrenceHostTime = firstOccurrenceHostTime;
  }

  public EventDetailsInfo eventCount(Integer eventCount) {
    this.eventCount = eventCount;
    return this;
  }

  /**
   * Number of times the event is received between first and last host occureance times.
   * @return eventCount
   **/
  @ApiModelProperty(value = "Number of times the event is received between first and last host occureance times.")
  public Integer getEventCount() {
    return eventCount;
  }

  public void setEventCount(Integer eventCount) {
    this.eventCount = eventCount;
  }

  public EventDetailsInfo eventActionId(Integer eventActionId) {
    this.eventActionId = eventActionId;
    return this;
  }

  /**
   * Associated Event Action ID.
   * @return eventActionId
   **/
  @ApiModelProperty(value = "Associated Event Action ID.")
  public Integer getEventActionId() {
    return eventActionId;
  }

  public void setEventActionId(Integer eventActionId) {
    this.eventActionId = eventActionId;
  }

  public EventDetailsInfo deviceGroupId(Integer deviceGroupId) {
    this.deviceGroupId = deviceGroupId;
    return this;
  }

  /**
   * The Device Group ID.
   * @return deviceGroupId
   **/
  @ApiModelProperty(value = "The Device Group ID.")
  public Integer getDeviceGroupId() {
    return deviceGroupId;
  }

  public void setDeviceGroupId(Integer deviceGroupId) {
    this.deviceGroupId = deviceGroupId;
  }

  public EventDetailsInfo portGroupId(Integer portGroupId) {
    this.portGroupId = portGroupId;
    return this;
  }

  /**
   * The Port Group ID.
   * @return portGroupId
   **/
  @ApiModelProperty(value = "The Port Group ID.")
  public Integer getPortGroupId() {
    return portGroupId;
  }

  public void setPortGroupId(Integer portGroupId) {
    this.portGroupId = portGroupId;
  }

  public EventDetailsInfo specialEvent(Integer specialEvent) {
    this.specialEvent = specialEvent;
    return this;
  }

  /**
   * Get specialEvent
   * @return specialEvent
   **/
  @ApiModelProperty(value = "")
  public Integer getSpecialEvent() {
    return specialEvent;
  }

  public void setSpecialEvent(Integer specialEvent) {
    this.specialEvent = specialEvent;
  }

  public EventDetailsInfo callhomeEvent(Integer callhomeEvent) {
    this.callhomeEvent = callhomeEvent;
    return this;
  }

  /**
   * Get callhomeEvent
   * @return callhomeEvent
   **/
  @ApiModelProperty(value = "")
  public Integer getCallhomeEvent() {
    return callhomeEvent;
  }

  public void setCallhomeEvent(Integer callhomeEvent) {
    this.callhomeEvent = callhomeEvent;
  }

  public EventDetailsInfo orignId(Integer orignId) {
    this.orignId = orignId;
    return this;
  }

  /**
   * The Event Origin ID.
   * @return orignId
   **/
  @ApiModelProperty(value = "The Event Origin ID.")
  public Integer getOrignId() {
    return orignId;
  }

  public void setOrignId(Integer orignId) {
    this.orignId = orignId;
  }

  /**
   * Like severity(...), keeps the given reference rather than a copy, and orignId is not updated
   * to match it.
   */
  public EventDetailsInfo origin(Origin origin) {
    this.origin = origin;
    return this;
  }

  /**
   * Get origin
   * @return origin
   **/
  @ApiModelProperty(value = "")
  public Origin getOrigin() {
    return origin;
  }

  public void setOrigin(Origin origin) {
    this.origin = origin;
  }

  /**
   * Keeps the given reference as is; eventCategoryDescription is not updated, so a caller changing
   * the category must set the description separately if both are to agree.
   */
  public EventDetailsInfo eventCategory(EventCategory eventCategory) {
    this.eventCategory = eventCategory;
    return this;
  }

  /**
   * Get eventCategory
   * @return eventCategory
   **/
  @ApiModelProperty(value = "")
  public EventCategory getEventCategory() {
    return eventCategory;
  }

  public void setEventCategory(EventCategory eventCategory) {
    this.eventCategory = eventCategory;
  }

  public EventDetailsInfo eventCategoryDescription(String eventCategoryDescription) {
    this.eventCategoryDescription = eventCategoryDescription;
    return this;
  }

  /**
   * The Event Category Label.
   * @return eventCategoryDescription
   **/
  @ApiModelProperty(value = "The Event Category Label.")
  public String getEventCategoryDescription() {
    return eventCategoryDescription;
  }

  public void setEventCategoryDescription(String eventCategoryDescription) {
    this.eventCategoryDescription = eventCategoryDescription;
  }

  public EventDetailsInfo description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The detailed description of the event.
   * @return description
   **/
  @ApiModelProperty(value = "The detailed description of the event.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public EventDetailsInfo messageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  /**
   * A unique message ID of event. Not all events will have an ID.
   * @return messageId
   **/
  @ApiModelProperty(value = "A unique message ID of event. Not all events will have an ID.")
  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public EventDetailsInfo productAddress(String productAddress) {
    this.productAddress = productAddress;
    return this;
  }

  /**
   * The IP address of the product/switch.
   * @return productAddress
   **/
  @ApiModelProperty(value = "The IP address of the product/switch.")
  public String getProductAddress() {
    return productAddress;
  }

  public void setProductAddress(String productAddress) {
    this.productAddress = productAddress;
  }

  public EventDetailsInfo contributors(String contributors) {
    this.contributors = contributors;
    return this;
  }

  /**
   * The event contributors.
   * @return contributors
   **/
  @ApiModelProperty(value = "The event contributors.")
  public String getContributors() {
    return contributors;
  }

  public void setContributors(String contributors) {
    this.contributors = contributors;
  }

  /**
   * Stored without any format check, so node and port WWN strings compare as exact text in equals.
   */
  public EventDetailsInfo nodeWwn(String nodeWwn) {
    this.nodeWwn = nodeWwn;
    return this;
  }

  /**
   * The WWN of the product/switch.
   * @return nodeWwn
   **/
  @ApiModelProperty(value = "The WWN of the product/switch.")
  public String getNodeWwn() {
    return nodeWwn;
  }

  public void setNodeWwn(String nodeWwn) {
    this.nodeWwn = nodeWwn;
  }

  public EventDetailsInfo portWwn(String portWwn) {
    this.portWwn = portWwn;
    return this;
  }

  /**
   * The WWN of the port.
   * @return portWwn
   **/
  @ApiModelProperty(value = "The WWN of the port.")
  public String getPortWwn() {
    return portWwn;
  }

  public void setPortWwn(String portWwn) {
    this.portWwn = portWwn;
  }

  public EventDetailsInfo operationStatus(String operationStatus) {
    this.operationStatus = operationStatus;
    return this;
  }

  /**
   * The operational status of the product.
   * @return operationStatus
   **/
  @ApiModelProperty(value = "The operational status of the product.")
  public String getOperationStatus() {
    return operationStatus;
  }

  public void setOperationStatus(String operationStatus) {
    this.operationStatus = operationStatus;
  }

  public EventDetailsInfo firstOccurrenceSwitchTime(String firstOccurrenceSwitchTime) {
    this.firstOccurrenceSwitchTime = firstOccurrenceSwitchTime;
    return this;
  }

  /**
   * First time the event occured on the switch.
   * @return firstOccurrenceSwitchTime
   **/
  @ApiModelProperty(value = "First time the event occured on the switch.")
  public String getFirstOccurrenceSwitchTime() {
    return firstOccurrenceSwitchTime;
  }

  public void setFirstOccurrenceSwitchTime(String firstOccurrenceSwitchTime) {
    this.firstOccurrenceSwitchTime = firstOccurrenceSwitchTime;
  }

  public EventDetailsInfo lastOccurrenceSwitchTime(String lastOccurrenceSwitchTime) {
    this.lastOccurrenceSwitchTime = lastOccurrenceSwitchTime;
    return this;
  }

  /**
   * Last time the event occured on the switch.
   * @return lastOccurrenceSwitchTime
   **/
  @ApiModelProperty(value = "Last time the event occured on the switch.")
  public String getLastOccurrenceSwitchTime() {
    return lastOccurrenceSwitchTime;
  }

  public void setLastOccurrenceSwitchTime(String lastOccurrenceSwitchTime) {
    this.lastOccurrenceSwitchTime = lastOccurrenceSwitchTime;
  }

  public EventDetailsInfo virtualFabricId(Integer virtualFabricId) {
    this.virtualFabricId = virtualFabricId;
    return this;
  }

  /**
   * The switch's virtual fabric ID.
   * @return virtualFabricId
   **/
  @ApiModelProperty(value = "The switch's virtual fabric ID.")
  public Integer getVirtualFabricId() {
    return virtualFabricId;
  }

  public void setVirtualFabricId(Integer virtualFabricId) {
    this.virtualFabricId = virtualFabricId;
  }

  public EventDetailsInfo userName(String userName) {
    this.userName = userName;
    return this;
  }

  /**
   * User ID for application events.
   * @return userName
   **/
  @ApiModelProperty(value = "User ID for application events.")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public EventDetailsInfo portName(String portName) {
    this.portName = portName;
    return this;
  }

  /**
   * Name of the Port that caused this event.
   * @return portName
   **/
  @ApiModelProperty(value = "Name of the Port that caused this event.")
  public String getPortName() {
    return portName;
  }

  public void setPortName(String portName) {
    this.portName = portName;
  }

  public EventDetailsInfo annotatedBy(String annotatedBy) {
    this.annotatedBy = annotatedBy;
    return this;
  }

  /**
   * The name of the user who acknowledged this event.
   * @return annotatedBy
   **/
  @ApiModelProperty(value = "The name of the user who acknowledged this event.")
  public String getAnnotatedBy() {
    return annotatedBy;
  }

  public void setAnnotatedBy(String annotatedBy) {
    this.annotatedBy = annotatedBy;
  }

  public EventDetailsInfo annotations(String annotations) {
    this.annotations = annotations;
    return this;
  }

  /**
   * The acknowledge notes.
   * @return annotations
   **/
  @ApiModelProperty(value = "The acknowledge notes.")
  public String getAnnotations() {
    return annotations;
  }

  public void setAnnotations(String annotations) {
    this.annotations = annotations;
  }

  public EventDetailsInfo recommendedAction(String recommendedAction) {
    this.recommendedAction = recommendedAction;
    return this;
  }

  /**
   * Recommended action to address the this event.
   * @return recommendedAction
   **/
  @ApiModelProperty(value = "Recommended action to address the this event.")
  public String getRecommendedAction() {
    return recommendedAction;
  }

  public void setRecommendedAction(String recommendedAction) {
    this.recommendedAction = recommendedAction;
  }

  public EventDetailsInfo probableCause(String probableCause) {
    this.probableCause = probableCause;
    return this;
  }

  /**
   * Describes the probable cause of the event.
   * @return probableCause
   **/
  @ApiModelProperty(value = "Describes the probable cause of the event.")
  public String getProbableCause() {
    return probableCause;
  }

  public void setProbableCause(String probableCause) {
    this.probableCause = probableCause;
  }


  /**
   * Two instances are equal only when they have the same runtime class and all thirty-seven fields
   * match; hashCode below hashes the same fields so the two methods stay consistent.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: an object always equals itself, so the field walk is skipped.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain EventDetailsInfo even with identical fields, and a null argument returns false instead
    // of throwing.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here because the runtime class check above has already passed.
    EventDetailsInfo eventDetailsInfo = (EventDetailsInfo) o;
    // Objects.equals treats two nulls as equal and a null against a value as unequal, so an unset
    // field only matches another unset field; the && chain stops at the first field that differs.
    // For severity, origin and eventCategory the outcome depends on those classes' own equals.
    return Objects.equals(this.id, eventDetailsInfo.id) &&
        Objects.equals(this.meId, eventDetailsInfo.meId) &&
        Objects.equals(this.fabricId, eventDetailsInfo.fabricId) &&
        Objects.equals(this.fabricName, eventDetailsInfo.fabricName) &&
        Objects.equals(this.severityId, eventDetailsInfo.severityId) &&
        Objects.equals(this.severity, eventDetailsInfo.severity) &&
        Objects.equals(this.acknowledged, eventDetailsInfo.acknowledged) &&
        Objects.equals(this.sourceName, eventDetailsInfo.sourceName) &&
        Objects.equals(this.sourceAddr, eventDetailsInfo.sourceAddr) &&
        Objects.equals(this.lastOccurrenceHostTime, eventDetailsInfo.lastOccurrenceHostTime) &&
        Objects.equals(this.firstOccurrenceHostTime, eventDetailsInfo.firstOccurrenceHostTime) &&
        Objects.equals(this.eventCount, eventDetailsInfo.eventCount) &&
        Objects.equals(this.eventActionId, eventDetailsInfo.eventActionId) &&
        Objects.equals(this.deviceGroupId, eventDetailsInfo.deviceGroupId) &&
        Objects.equals(this.portGroupId, eventDetailsInfo.portGroupId) &&
        Objects.equals(this.specialEvent, eventDetailsInfo.specialEvent) &&
        Objects.equals(this.callhomeEvent, eventDetailsInfo.callhomeEvent) &&
        Objects.equals(this.orignId, eventDetailsInfo.orignId) &&
        Objects.equals(this.origin, eventDetailsInfo.origin) &&
        Objects.equals(this.eventCategory, eventDetailsInfo.eventCategory) &&
        Objects.equals(this.eventCategoryDescription, eventDetailsInfo.eventCategoryDescription) &&
        Objects.equals(this.description, eventDetailsInfo.description) &&
        Objects.equals(this.messageId, eventDetailsInfo.messageId) &&
        Objects.equals(this.productAddress, eventDetailsInfo.productAddress) &&
        Objects.equals(this.contributors, eventDetailsInfo.contributors) &&
        Objects.equals(this.nodeWwn, eventDetailsInfo.nodeWwn) &&
        Objects.equals(this.portWwn, eventDetailsInfo.portWwn) &&
        Objects.equals(this.operationStatus, eventDetailsInfo.operationStatus) &&
        Objects.equals(this.firstOccurrenceSwitchTime, eventDetailsInfo.firstOccurrenceSwitchTime) &&
        Objects.equals(this.lastOccurrenceSwitchTime, eventDetailsInfo.lastOccurrenceSwitchTime) &&
        Objects.equals(this.virtualFabricId, eventDetailsInfo.virtualFabricId) &&
        Objects.equals(this.userName, eventDetailsInfo.userName) &&
        Objects.equals(this.portName, eventDetailsInfo.portName) &&
        Objects.equals(this.annotatedBy, eventDetailsInfo.annotatedBy) &&
        Objects.equals(this.annotations, eventDetailsInfo.annotations) &&
        Objects.equals(this.recommendedAction, eventDetailsInfo.recommendedAction) &&
        Objects.equals(this.probableCause, eventDetailsInfo.probableCause);
  }

  /**
   * Must change together with equals: hashing exactly the fields equals compares keeps equal
   * instances at equal hash codes.
   */
  @Override
  public int hashCode() {
    // Objects.hash puts the fields into an array in this order and hashes it, accepting nulls.
    // Because every field is mutable, changing one after the instance is placed in a HashSet or
    // used as a HashMap key changes this value, and later lookups miss the entry.
    return Objects.hash(id, meId, fabricId, fabricName, severityId, severity, acknowledged, sourceName, sourceAddr, lastOccurrenceHostTime, firstOccurrenceHostTime, eventCount, eventActionId, deviceGroupId, portGroupId, specialEvent, callhomeEvent, orignId, origin, eventCategory, eventCategoryDescription, description, messageId, productAddress, contributors, nodeWwn, portWwn, operationStatus, firstOccurrenceSwitchTime, lastOccurrenceSwitchTime, virtualFabricId, userName, portName, annotatedBy, annotations, recommendedAction, probableCause);
  }


  /**
   * Builds a multi-line text dump: the class name line, one indented line per field in declaration
   * order, then a closing brace.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EventDetailsInfo {\n");

    // Each line is four spaces, the field name, a colon, a space and the value from
    // toIndentedString; with id set to 5 this line reads "    id: 5", and with id unset it reads "
    // id: null".
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    meId: ").append(toIndentedString(meId)).append("\n");
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    severityId: ").append(toIndentedString(severityId)).append("\n");
    sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
    sb.append("    acknowledged: ").append(toIndentedString(acknowledged)).append("\n");
    sb.append("    sourceName: ").append(toIndentedString(sourceName)).append("\n");
    sb.append("    sourceAddr: ").append(toIndentedString(sourceAddr)).append("\n");
    sb.append("    lastOccurrenceHostTime: ").append(toIndentedString(lastOccurrenceHostTime)).append("\n");
    sb.append("    firstOccurrenceHostTime: ").append(toIndentedString(firstOccurrenceHostTime)).append("\n");
    sb.append("    eventCount: ").append(toIndentedString(eventCount)).append("\n");
    sb.append("    eventActionId: ").append(toIndentedString(eventActionId)).append("\n");
    sb.append("    deviceGroupId: ").append(toIndentedString(deviceGroupId)).append("\n");
    sb.append("    portGroupId: ").append(toIndentedString(portGroupId)).append("\n");
    sb.append("    specialEvent: ").append(toIndentedString(specialEvent)).append("\n");
    sb.append("    callhomeEvent: ").append(toIndentedString(callhomeEvent)).append("\n");
    sb.append("    orignId: ").append(toIndentedString(orignId)).append("\n");
    // Objects such as origin print through their own toString, and any further lines in that text
    // are shifted four spaces right by toIndentedString so they sit under this field.
    sb.append("    origin: ").append(toIndentedString(origin)).append("\n");
    sb.append("    eventCategory: ").append(toIndentedString(eventCategory)).append("\n");
    sb.append("    eventCategoryDescription: ").append(toIndentedString(eventCategoryDescription)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
    sb.append("    productAddress: ").append(toIndentedString(productAddress)).append("\n");
    sb.append("    contributors: ").append(toIndentedString(contributors)).append("\n");
    sb.append("    nodeWwn: ").append(toIndentedString(nodeWwn)).append("\n");
    sb.append("    portWwn: ").append(toIndentedString(portWwn)).append("\n");
    sb.append("    operationStatus: ").append(toIndentedString(operationStatus)).append("\n");
    sb.append("    firstOccurrenceSwitchTime: ").append(toIndentedString(firstOccurrenceSwitchTime)).append("\n");
    sb.append("    lastOccurrenceSwitchTime: ").append(toIndentedString(lastOccurrenceSwitchTime)).append("\n");
    sb.append("    virtualFabricId: ").append(toIndentedString(virtualFabricId)).append("\n");
    sb.append("    userName: ").append(toIndentedString(userName)).append("\n");
    sb.append("    portName: ").append(toIndentedString(portName)).append("\n");
    sb.append("    annotatedBy: ").append(toIndentedString(annotatedBy)).append("\n");
    sb.append("    annotations: ").append(toIndentedString(annotations)).append("\n");
    sb.append("    recommendedAction: ").append(toIndentedString(recommendedAction)).append("\n");
    sb.append("    probableCause: ").append(toIndentedString(probableCause)).append("\n");
    // The closing brace has no trailing newline, so the result ends exactly at the brace.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is printed as the text null, which also avoids calling toString on a null
    // reference.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline but not before the first line, since that line follows
    // the field name on the caller's line; for example a value whose toString is "a\nb" becomes
    // "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
