/*
 * Carries one event record between JSON and Java as a mutable bean with forty-six boxed fields,
 * each starting as null. Jackson binds each field through the key in its JsonProperty annotation.
 * The Swagger annotations only describe the model for generated API docs and never check values.
 * Each property has three accessors that read or write the same field: a chaining method that
 * returns this, a getter and a void setter, so callers can mix them in any order. equals, hashCode
 * and toString each walk the full field set, so a new property must be added to all three to keep
 * them in step.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Event Details info object.
 */
@ApiModel(description = "Event Details info object.")
public class EventDetailsv1Info implements Serializable {

  /**
   * The JSON key comes from the annotation string, not the field name, so renaming a field leaves
   * the wire format unchanged while the annotation text stays the same. When a key is absent from
   * incoming JSON, the field keeps its null initializer.
   */
  @JsonProperty("eventID")
  private String eventID = null;

  /**
   * A boxed Integer rather than int lets a missing meId stay null instead of becoming 0. This
   * matters for equals: an object with meId null is not equal to one with meId 0.
   */
  @JsonProperty("meId")
  private Integer meId = null;

  /**
   * Held as free text; nothing in this class limits it to the severity names in the getter's
   * description, so an unknown or lower-case value is stored and compared exactly as given.
   */
  @JsonProperty("severity")
  private String severity = null;

  @JsonProperty("sourceName")
  private String sourceName = null;

  @JsonProperty("sourceAddress")
  private String sourceAddress = null;

  /**
   * Timestamps are raw Long values; this class neither converts nor checks their units, so the
   * caller must interpret host and switch times.
   */
  @JsonProperty("lastOccurrenceHostTime")
  private Long lastOccurrenceHostTime = null;

  /**
   * The annotation key spells "Occurence" with a single r, unlike firstOccurrenceSwitchTime, and
   * incoming JSON must use exactly that spelling for the value to land in this field.
   */
  @JsonProperty("firstOccurenceHostTime")
  private Long firstOccurenceHostTime = null;

  /**
   * Nothing ties this count to the two host times; a count of 5 with both times null is stored as
   * is.
   */
  @JsonProperty("eventCount")
  private Integer eventCount = null;

  @JsonProperty("eventRuleId")
  private Integer eventRuleId = null;

  /**
   * Origin and category below are plain Strings rather than enums, so no fixed set of values is
   * enforced at bind time.
   */
  @JsonProperty("origin")
  private String origin = null;

  @JsonProperty("eventCategory")
  private String eventCategory = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("module")
  private String module = null;

  @JsonProperty("productName")
  private String productName = null;

  @JsonProperty("productAddress")
  private String productAddress = null;

  /**
   * Contributors are held in a single String; this class does not split or parse them.
   */
  @JsonProperty("contributors")
  private String contributors = null;

  @JsonProperty("operationalStatus")
  private String operationalStatus = null;

  @JsonProperty("firstOccurrenceSwitchTime")
  private Long firstOccurrenceSwitchTime = null;

  @JsonProperty("productUpTime")
  private Long productUpTime = null;

  /**
   * Kept as a String while fabricId further down is an Integer, so comparing the two identifiers
   * needs a conversion by the caller.
   */
  @JsonProperty("virtualFabricId")
  private String virtualFabricId = null;

  @JsonProperty("userName")
  private String userName = null;

  @JsonProperty("userID")
  private Integer userID = null;

  @JsonProperty("portName")
  private String portName = null;

  /**
   * One String rather than a list; the IDs arrive already joined, and this class defines no
   * separator and does no parsing.
   */
  @JsonProperty("correlatedEventIDs")
  private String correlatedEventIDs = null;

  @JsonProperty("recommendedActions")
  private String recommendedActions = null;

  @JsonProperty("probableCause")
  private String probableCause = null;

  /**
   * messageId and eventKey further down are independent fields; setting one never fills in the
   * other.
   */
  @JsonProperty("messageId")
  private String messageId = null;

  @JsonProperty("sourceWwn")
  private String sourceWwn = null;

  @JsonProperty("fabricId")
  private Integer fabricId = null;

  @JsonProperty("fabricName")
  private String fabricName = null;

  @JsonProperty("ruleName")
  private String ruleName = null;

  @JsonProperty("rulePolicy")
  private String rulePolicy = null;

  /**
   * Acknowledgement status and the call-home and special flags below are Integers, not Booleans,
   * so any integer, including negatives, is accepted, and null means the value was not supplied.
   */
  @JsonProperty("acknowledged")
  private Integer acknowledged = null;

  @JsonProperty("ackNotes")
  private String ackNotes = null;

  @JsonProperty("ackBy")
  private String ackBy = null;

  @JsonProperty("sourceGuid")
  private String sourceGuid = null;

  @JsonProperty("fabricGuid")
  private String fabricGuid = null;

  /**
   * Unlike the other time fields, this one has a unit stated in its getter description:
   * milliseconds.
   */
  @JsonProperty("ackedTime")
  private Long ackedTime = null;

  @JsonProperty("callhomeEvent")
  private Integer callhomeEvent = null;

  @JsonProperty("specialEvent")
  private Integer specialEvent = null;

  @JsonProperty("sourceType")
  private String sourceType = null;

  /**
   * Bound and serialized like every other field, even though its getter carries an empty model
   * description.
   */
  @JsonProperty("trapOID")
  private String trapOID = null;

  @JsonProperty("portWwn")
  private String portWwn = null;

  @JsonProperty("eventNumber")
  private Integer eventNumber = null;

  @JsonProperty("eventKey")
  private String eventKey = null;

  /**
   * Despite the "is" prefix the type is Long, so callers get a number back and must decide
   * themselves which values mean maintenance mode.
   */
  @JsonProperty("isMaintenanceMode")
  private Long isMaintenanceMode = null;

  /**
   * Stores the argument without any check, null included, and returns this. For example, new
   * EventDetailsv1Info().eventID("E1").meId(7) yields one object with those two fields set and the
   * other 44 still null.
   */
  public EventDetailsv1Info eventID(String eventID) {
    this.eventID = eventID;
    return this;
  }

  /**
   * Unique event ID.
   *
   * @return eventID
   **/
  @ApiModelProperty("Unique event ID.")
  public String getEventID() {
    // Returns the field itself with no fallback, so an unset eventID reads as null.
    return eventID;
  }

  /**
   * Same effect as the chaining form above, but returns nothing; this void shape is the usual bean
   * setter form that bean-based tools look for.
   */
  public void setEventID(String eventID) {
    this.eventID = eventID;
  }

  public EventDetailsv1Info meId(Integer meId) {
    this.meId = meId;
    return this;
  }

  /**
   * The Managed Element ID of the switch that is the cause of this event.
   *
   * @return meId
   **/
  @ApiModelProperty("The Managed Element ID of the switch that is the cause of this event.")
  public Integer getMeId() {
    return meId;
  }

  /**
   * Passing null clears a previously set meId; nothing prevents it.
   */
  public void setMeId(Integer meId) {
    this.meId = meId;
  }

  /**
   * Any string is accepted; values outside the listed severities are neither rejected nor
   * normalised.
   */
  public EventDetailsv1Info severity(String severity) {
    this.severity = severity;
    return this;
  }

  /**
   * Severity for the event. Is one of EMERGENCY, ALERT, CRITICAL, ERROR, WARNING, NOTICE, INFO, DEBUG, UNKNOWN.
   *
   * @return severity
   **/
  @ApiModelProperty("Severity for the event. Is one of EMERGENCY, ALERT, CRITICAL, ERROR, WARNING, NOTICE, INFO, DEBUG, UNKNOWN.")
  public String getSeverity() {
    return severity;
  }

  public void setSeverity(String severity) {
    this.severity = severity;
  }

  public EventDetailsv1Info sourceName(String sourceName) {
    this.sourceName = sourceName;
    return this;
  }

  /**
   * The name of the source switch which caused this event.
   *
   * @return sourceName
   **/
  @ApiModelProperty("The name of the source switch which caused this event.")
  public String getSourceName() {
    return sourceName;
  }

  public void setSourceName(String sourceName) {
    this.sourceName = sourceName;
  }

  /**
   * The address is stored as text; no format check is made, so an empty or malformed value is kept
   * unchanged.
   */
  public EventDetailsv1Info sourceAddress(String sourceAddress) {
    this.sourceAddress = sourceAddress;
    return this;
  }

  /**
   * The IP address of the source switch which caused this event.
   *
   * @return sourceAddress
   **/
  @ApiModelProperty("The IP address of the source switch which caused this event.")
  public String getSourceAddress() {
    return sourceAddress;
  }

  public void setSourceAddress(String sourceAddress) {
    this.sourceAddress = sourceAddress;
  }

  /**
   * The time setters take a boxed Long, so a primitive long argument is autoboxed and a null
   * argument clears the timestamp.
   */
  public EventDetailsv1Info lastOccurrenceHostTime(Long lastOccurrenceHostTime) {
    this.lastOccurrenceHostTime = lastOccurrenceHostTime;
    return this;
  }

  /**
   * Last time the event was received by the host that is running the Network Advisor application.
   *
   * @return lastOccurrenceHostTime
   **/
  @ApiModelProperty("Last time the event was received by the host that is running the Network Advisor application.")
  public Long getLastOccurrenceHostTime() {
    return lastOccurrenceHostTime;
  }

  public void setLastOccurrenceHostTime(Long lastOccurrenceHostTime) {
    this.lastOccurrenceHostTime = lastOccurrenceHostTime;
  }

  public EventDetailsv1Info firstOccurenceHostTime(Long firstOccurenceHostTime) {
    this.firstOccurenceHostTime = firstOccurenceHostTime;
    return this;
  }

  /**
   * First time the event was received by the host that is running Network Advisor application.
   *
   * @return firstOccurenceHostTime
   **/
  @ApiModelProperty("First time the event was received by the host that is running Network Advisor application.")
  public Long getFirstOccurenceHostTime() {
    return firstOccurenceHostTime;
  }

  public void setFirstOccurenceHostTime(Long firstOccurenceHostTime) {
    this.firstOccurenceHostTime = firstOccurenceHostTime;
  }

  /**
   * No range check: a negative or zero count is stored as given.
   */
  public EventDetailsv1Info eventCount(Integer eventCount) {
    this.eventCount = eventCount;
    return this;
  }

  /**
   * Number of times the event is received between first and last host occureance times.
   *
   * @return eventCount
   **/
  @ApiModelProperty("Number of times the event is received between first and last host occureance times.")
  public Integer getEventCount() {
    return eventCount;
  }

  public void setEventCount(Integer eventCount) {
    this.eventCount = eventCount;
  }

  public EventDetailsv1Info eventRuleId(Integer eventRuleId) {
    this.eventRuleId = eventRuleId;
    return this;
  }

  /**
   * The ID for the rule created in Event action.
   *
   * @return eventRuleId
   **/
  @ApiModelProperty("The ID for the rule created in Event action.")
  public Integer getEventRuleId() {
    return eventRuleId;
  }

  public void setEventRuleId(Integer eventRuleId) {
    this.eventRuleId = eventRuleId;
  }

  /**
   * Not checked against the origin names in the getter's description; an unknown name is kept
   * verbatim.
   */
  public EventDetailsv1Info origin(String origin) {
    this.origin = origin;
    return this;
  }

  /**
   * Indicates event origin such as UNKNOWN, TRAP, SYSLOG, CORRELATED_EVENT, APPLICATION_EVENTS, OTHERS.
   *
   * @return origin
   **/
  @ApiModelProperty("Indicates event origin such as UNKNOWN, TRAP, SYSLOG, CORRELATED_EVENT, APPLICATION_EVENTS, OTHERS.")
  public String getOrigin() {
    return origin;
  }

  public void setOrigin(String origin) {
    this.origin = origin;
  }

  /**
   * The category names in the description are not enforced here, so a new or misspelt category
   * passes through unchanged.
   */
  public EventDetailsv1Info eventCategory(String eventCategory) {
    this.eventCategory = eventCategory;
    return this;
  }

  /**
   * Indicates event category such as UNKNOWN, PRODUCT_EVENT, LINK_INCIDENT_EVENT, PRODUCT_AUDIT_EVENT, PRODUCT_STATUS_EVENT,  SECURITY_EVENT, USER_ACTION_EVENT, MANAGEMENT_SERVER_EVENT, ALL.
   *
   * @return eventCategory
   **/
  @ApiModelProperty("Indicates event category such as UNKNOWN, PRODUCT_EVENT, LINK_INCIDENT_EVENT, PRODUCT_AUDIT_EVENT, PRODUCT_STATUS_EVENT,  SECURITY_EVENT, USER_ACTION_EVENT, MANAGEMENT_SERVER_EVENT, ALL.")
  public String getEventCategory() {
    return eventCategory;
  }

  public void setEventCategory(String eventCategory) {
    this.eventCategory = eventCategory;
  }

  public EventDetailsv1Info description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The detailed description of the event.
   *
   * @return description
   **/
  @ApiModelProperty("The detailed description of the event.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public EventDetailsv1Info module(String module) {
    this.module = module;
    return this;
  }

  /**
   * The module of the event.
   *
   * @return module
   **/
  @ApiModelProperty("The module of the event.")
  public String getModule() {
    return module;
  }

  public void setModule(String module) {
    this.module = module;
  }

  public EventDetailsv1Info productName(String productName) {
    this.productName = productName;
    return this;
  }

  /**
   * Name of the product.
   *
   * @return productName
   **/
  @ApiModelProperty("Name of the product.")
  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public EventDetailsv1Info productAddress(String productAddress) {
    this.productAddress = productAddress;
    return this;
  }

  /**
   * The IP address of the product/switch.
   *
   * @return productAddress
   **/
  @ApiModelProperty("The IP address of the product/switch.")
  public String getProductAddress() {
    return productAddress;
  }

  public void setProductAddress(String productAddress) {
    this.productAddress = productAddress;
  }

  public EventDetailsv1Info contributors(String contributors) {
    this.contributors = contributors;
    return this;
  }

  /**
   * The event contributors.
   *
   * @return contributors
   **/
  @ApiModelProperty("The event contributors.")
  public String getContributors() {
    return contributors;
  }

  public void setContributors(String contributors) {
    this.contributors = contributors;
  }

  public EventDetailsv1Info operationalStatus(String operationalStatus) {
    this.operationalStatus = operationalStatus;
    return this;
  }

  /**
   * Indicates the operational Status of the product associated with the event.
   *
   * @return operationalStatus
   **/
  @ApiModelProperty("Indicates the operational Status of the product associated with the event.")
  public String getOperationalStatus() {
    return operationalStatus;
  }

  public void setOperationalStatus(String operationalStatus) {
    this.operationalStatus = operationalStatus;
  }

  /**
   * This is a separate field from firstOccurenceHostTime; setting one never changes the other, and
   * equals and hashCode use each of them independently.
   */
  public EventDetailsv1Info firstOccurrenceSwitchTime(Long firstOccurrenceSwitchTime) {
    this.firstOccurrenceSwitchTime = firstOccurrenceSwitchTime;
    return this;
  }

  /**
   * First time the event was received by the host that is running Network Advisor application.
   *
   * @return firstOccurrenceSwitchTime
   **/
  @ApiModelProperty("First time the event was received by the host that is running Network Advisor application.")
  public Long getFirstOccurrenceSwitchTime() {
    return firstOccurrenceSwitchTime;
  }

  public void setFirstOccurrenceSwitchTime(Long firstOccurrenceSwitchTime) {
    this.firstOccurrenceSwitchTime = firstOccurrenceSwitchTime;
  }

  /**
   * Uptime is held as a raw Long with no unit conversion in this class.
   */
  public EventDetailsv1Info productUpTime(Long productUpTime) {
    this.productUpTime = productUpTime;
    return this;
  }

  /**
   * Switch uptime.
   *
   * @return productUpTime
   **/
  @ApiModelProperty("Switch uptime.")
  public Long getProductUpTime() {
    return productUpTime;
  }

  public void setProductUpTime(Long productUpTime) {
    this.productUpTime = productUpTime;
  }

  public EventDetailsv1Info virtualFabricId(String virtualFabricId) {
    this.virtualFabricId = virtualFabricId;
    return this;
  }

  /**
   * Indicates the Virtual Fabric id of the switch which triggered the event.
   *
   * @return virtualFabricId
   **/
  @ApiModelProperty("Indicates the Virtual Fabric id of the switch which triggered the event.")
  public String getVirtualFabricId() {
    return virtualFabricId;
  }

  public void setVirtualFabricId(String virtualFabricId) {
    this.virtualFabricId = virtualFabricId;
  }

  public EventDetailsv1Info userName(String userName) {
    this.userName = userName;
    return this;
  }

  /**
   * User name for application events.
   *
   * @return userName
   **/
  @ApiModelProperty("User name for application events.")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * userID is an Integer while userName is a String; the two are set separately, and nothing here
   * checks that they refer to the same user.
   */
  public EventDetailsv1Info userID(Integer userID) {
    this.userID = userID;
    return this;
  }

  /**
   * User ID for application events.
   *
   * @return userID
   **/
  @ApiModelProperty("User ID for application events.")
  public Integer getUserID() {
    return userID;
  }

  public void setUserID(Integer userID) {
    this.userID = userID;
  }

  public EventDetailsv1Info portName(String portName) {
    this.portName = portName;
    return this;
  }

  /**
   * Name of the Port that caused this event.
   *
   * @return portName
   **/
  @ApiModelProperty("Name of the Port that caused this event.")
  public String getPortName() {
    return portName;
  }

  public void setPortName(String portName) {
    this.portName = portName;
  }

  /**
   * The caller must supply all correlated IDs already combined into one String, since there is no
   * add-one method.
   */
  public EventDetailsv1Info correlatedEventIDs(String correlatedEventIDs) {
    this.correlatedEventIDs = correlatedEventIDs;
    return this;
  }

  /**
   * Captures the eventIDs for the individual events which are part of correlation events.
   *
   * @return correlatedEventIDs
   **/
  @ApiModelProperty("Captures the eventIDs for the individual events which are part of correlation events.")
  public String getCorrelatedEventIDs() {
    return correlatedEventIDs;
  }

  public void setCorrelatedEventIDs(String correlatedEventIDs) {
    this.correlatedEventIDs = correlatedEventIDs;
  }

  public EventDetailsv1Info recommendedActions(String recommendedActions) {
    this.recommendedActions = recommendedActions;
    return this;
  }

  /**
   * Recommended action to address the this event.
   *
   * @return recommendedActions
   **/
  @ApiModelProperty("Recommended action to address the this event.")
  public String getRecommendedActions() {
    return recommendedActions;
  }

  public void setRecommendedActions(String recommendedActions) {
    this.recommendedActions = recommendedActions;
  }

  public EventDetailsv1Info probableCause(String probableCause) {
    this.probableCause = probableCause;
    return this;
  }

  /**
   * Describes the probable cause of the event.
   *
   * @return probableCause
   **/
  @ApiModelProperty("Describes the probable cause of the event.")
  public String getProbableCause() {
    return probableCause;
  }

  public void setProbableCause(String probableCause) {
    this.probableCause = probableCause;
  }

  public EventDetailsv1Info messageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  /**
   * Describes the message ID of the event.
   *
   * @return messageId
   **/
  @ApiModelProperty("Describes the message ID of the event.")
  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public EventDetailsv1Info sourceWwn(String sourceWwn) {
    this.sourceWwn = sourceWwn;
    return this;
  }

  /**
   * WWN for source of event.
   *
   * @return sourceWwn
   **/
  @ApiModelProperty("WWN for source of event.")
  public String getSourceWwn() {
    return sourceWwn;
  }

  public void setSourceWwn(String sourceWwn) {
    this.sourceWwn = sourceWwn;
  }

  /**
   * fabricId, fabricName and fabricGuid are three unrelated fields here; setting one never derives
   * or checks the others.
   */
  public EventDetailsv1Info fabricId(Integer fabricId) {
    this.fabricId = fabricId;
    return this;
  }

  /**
   * The Unique ID of the fabric.
   *
   * @return fabricId
   **/
  @ApiModelProperty("The Unique ID of the fabric.")
  public Integer getFabricId() {
    return fabricId;
  }

  public void setFabricId(Integer fabricId) {
    this.fabricId = fabricId;
  }

  public EventDetailsv1Info fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

  /**
   * The name of the fabric.
   *
   * @return fabricName
   **/
  @ApiModelProperty("The name of the fabric.")
  public String getFabricName() {
    return fabricName;
  }

  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  /**
   * ruleName and rulePolicy are accepted for any event; nothing here restricts them to correlation
   * events.
   */
  public EventDetailsv1Info ruleName(String ruleName) {
    this.ruleName = ruleName;
    return this;
  }

  /**
   * Rule name.(Applicable for Correlation event).
   *
   * @return ruleName
   **/
  @ApiModelProperty("Rule name.(Applicable for Correlation event)")
  public String getRuleName() {
    return ruleName;
  }

  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  public EventDetailsv1Info rulePolicy(String rulePolicy) {
    this.rulePolicy = rulePolicy;
    return this;
  }

  /**
   * Policy of the event rule.(Applicable for Correlation event).
   *
   * @return rulePolicy
   **/
  @ApiModelProperty("Policy of the event rule.(Applicable for Correlation event)")
  public String getRulePolicy() {
    return rulePolicy;
  }

  public void setRulePolicy(String rulePolicy) {
    this.rulePolicy = rulePolicy;
  }

  /**
   * Nothing links this value to ackNotes, ackBy or ackedTime, so an object can have acknowledged
   * set while those three are still null.
   */
  public EventDetailsv1Info acknowledged(Integer acknowledged) {
    this.acknowledged = acknowledged;
    return this;
  }

  /**
   * Event acknowledgement status.
   *
   * @return acknowledged
   **/
  @ApiModelProperty("Event acknowledgement status.")
  public Integer getAcknowledged() {
    return acknowledged;
  }

  public void setAcknowledged(Integer acknowledged) {
    this.acknowledged = acknowledged;
  }

  public EventDetailsv1Info ackNotes(String ackNotes) {
    this.ackNotes = ackNotes;
    return this;
  }

  /**
   * Acknowledgement notes provided by user.
   *
   * @return ackNotes
   **/
  @ApiModelProperty("Acknowledgement notes provided by user.")
  public String getAckNotes() {
    return ackNotes;
  }

  public void setAckNotes(String ackNotes) {
    this.ackNotes = ackNotes;
  }

  public EventDetailsv1Info ackBy(String ackBy) {
    this.ackBy = ackBy;
    return this;
  }

  /**
   * User details performing the action.
   *
   * @return ackBy
   **/
  @ApiModelProperty("User details performing the action.")
  public String getAckBy() {
    return ackBy;
  }

  public void setAckBy(String ackBy) {
    this.ackBy = ackBy;
  }

  public EventDetailsv1Info sourceGuid(String sourceGuid) {
    this.sourceGuid = sourceGuid;
    return this;
  }

  /**
   * Source GUID.
   *
   * @return sourceGuid
   **/
  @ApiModelProperty("Source GUID.")
  public String getSourceGuid() {
    return sourceGuid;
  }

  public void setSourceGuid(String sourceGuid) {
    this.sourceGuid = sourceGuid;
  }

  public EventDetailsv1Info fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

  /**
   * Fabric GUID.
   *
   * @return fabricGuid
   **/
  @ApiModelProperty("Fabric GUID.")
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  /**
   * Stored as a raw Long; the millisecond unit in the getter description is not checked or
   * converted here.
   */
  public EventDetailsv1Info ackedTime(Long ackedTime) {
    this.ackedTime = ackedTime;
    return this;
  }

  /**
   * Acknowledged time in long milliseconds.
   *
   * @return ackedTime
   **/
  @ApiModelProperty("Acknowledged time in long milliseconds.")
  public Long getAckedTime() {
    return ackedTime;
  }

  public void setAckedTime(Long ackedTime) {
    this.ackedTime = ackedTime;
  }

  /**
   * Any integer is stored; this class does not define which values mean a call-home event.
   */
  public EventDetailsv1Info callhomeEvent(Integer callhomeEvent) {
    this.callhomeEvent = callhomeEvent;
    return this;
  }

  /**
   * Indicates if event is call home event.
   *
   * @return callhomeEvent
   **/
  @ApiModelProperty("Indicates if event is call home event.")
  public Integer getCallhomeEvent() {
    return callhomeEvent;
  }

  public void setCallhomeEvent(Integer callhomeEvent) {
    this.callhomeEvent = callhomeEvent;
  }

  public EventDetailsv1Info specialEvent(Integer specialEvent) {
    this.specialEvent = specialEvent;
    return this;
  }

  /**
   * Indicates if event is special event.
   *
   * @return specialEvent
   **/
  @ApiModelProperty("Indicates if event is special event.")
  public Integer getSpecialEvent() {
    return specialEvent;
  }

  public void setSpecialEvent(Integer specialEvent) {
    this.specialEvent = specialEvent;
  }

  /**
   * Free text: the source kinds named in the getter's description are not enforced.
   */
  public EventDetailsv1Info sourceType(String sourceType) {
    this.sourceType = sourceType;
    return this;
  }

  /**
   * Indicats source type can be one Core Switch, Virtual Switch, Host, Fabric etc.
   *
   * @return sourceType
   **/
  @ApiModelProperty("Indicats source type can be one Core Switch, Virtual Switch, Host, Fabric etc.")
  public String getSourceType() {
    return sourceType;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }

  public EventDetailsv1Info trapOID(String trapOID) {
    this.trapOID = trapOID;
    return this;
  }

  /**
   * Get trapOID.
   *
   * @return trapOID
   **/
  @ApiModelProperty("")
  public String getTrapOID() {
    // The empty ApiModelProperty gives this key no description in generated docs, but the field is
    // still read from and written to JSON through its annotation.
    return trapOID;
  }

  public void setTrapOID(String trapOID) {
    this.trapOID = trapOID;
  }

  public EventDetailsv1Info portWwn(String portWwn) {
    this.portWwn = portWwn;
    return this;
  }

  /**
   * The WWN of the port.
   *
   * @return portWwn
   **/
  @ApiModelProperty("The WWN of the port.")
  public String getPortWwn() {
    return portWwn;
  }

  public void setPortWwn(String portWwn) {
    this.portWwn = portWwn;
  }

  /**
   * eventNumber is an Integer separate from the String eventID; nothing keeps the two consistent.
   */
  public EventDetailsv1Info eventNumber(Integer eventNumber) {
    this.eventNumber = eventNumber;
    return this;
  }

  /**
   * Event Number.
   *
   * @return eventNumber
   **/
  @ApiModelProperty("Event Number.")
  public Integer getEventNumber() {
    return eventNumber;
  }

  public void setEventNumber(Integer eventNumber) {
    this.eventNumber = eventNumber;
  }

  public EventDetailsv1Info eventKey(String eventKey) {
    this.eventKey = eventKey;
    return this;
  }

  /**
   * Describes the messageID of the event generated by application.
   *
   * @return eventKey
   **/
  @ApiModelProperty("Describes the messageID of the event generated by application.")
  public String getEventKey() {
    return eventKey;
  }

  public void setEventKey(String eventKey) {
    this.eventKey = eventKey;
  }

  /**
   * Like the other chaining setters, this returns this after storing the value, so it can end a
   * builder-style chain.
   */
  public EventDetailsv1Info isMaintenanceMode(Long isMaintenanceMode) {
    this.isMaintenanceMode = isMaintenanceMode;
    return this;
  }

  /**
   * Flag that indicates if mode(maintenance/non-maintenance) of device when event is triggered.
   *
   * @return isMaintenanceMode
   **/
  @ApiModelProperty("Flag that indicates if mode(maintenance/non-maintenance) of device when event is triggered.")
  public Long getIsMaintenanceMode() {
    // The getter name maps by bean naming to the same "isMaintenanceMode" key as the field
    // annotation, so Jackson sees one property rather than two.
    return isMaintenanceMode;
  }

  public void setIsMaintenanceMode(Long isMaintenanceMode) {
    this.isMaintenanceMode = isMaintenanceMode;
  }


  /**
   * Value equality over every field, so two distinct objects holding the same data are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: comparing an object with itself skips all 46 field comparisons.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain EventDetailsv1Info, even with identical fields, which keeps equals symmetric between
    // the two.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail, because the class check above has already matched.
    EventDetailsv1Info eventDetailsv1Info = (EventDetailsv1Info) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
    // equal. The && chain stops at the first differing field; for example, different eventID
    // values return false without looking at the remaining 45.
    return Objects.equals(this.eventID, eventDetailsv1Info.eventID)
        && Objects.equals(this.meId, eventDetailsv1Info.meId)
        && Objects.equals(this.severity, eventDetailsv1Info.severity)
        && Objects.equals(this.sourceName, eventDetailsv1Info.sourceName)
        && Objects.equals(this.sourceAddress, eventDetailsv1Info.sourceAddress)
        && Objects.equals(this.lastOccurrenceHostTime, eventDetailsv1Info.lastOccurrenceHostTime)
        && Objects.equals(this.firstOccurenceHostTime, eventDetailsv1Info.firstOccurenceHostTime)
        && Objects.equals(this.eventCount, eventDetailsv1Info.eventCount)
        && Objects.equals(this.eventRuleId, eventDetailsv1Info.eventRuleId)
        && Objects.equals(this.origin, eventDetailsv1Info.origin)
        && Objects.equals(this.eventCategory, eventDetailsv1Info.eventCategory)
        && Objects.equals(this.description, eventDetailsv1Info.description)
        && Objects.equals(this.module, eventDetailsv1Info.module)
        && Objects.equals(this.productName, eventDetailsv1Info.productName)
        && Objects.equals(this.productAddress, eventDetailsv1Info.productAddress)
        && Objects.equals(this.contributors, eventDetailsv1Info.contributors)
        && Objects.equals(this.operationalStatus, eventDetailsv1Info.operationalStatus)
        && Objects.equals(this.firstOccurrenceSwitchTime, eventDetailsv1Info.firstOccurrenceSwitchTime)
        && Objects.equals(this.productUpTime, eventDetailsv1Info.productUpTime)
        && Objects.equals(this.virtualFabricId, eventDetailsv1Info.virtualFabricId)
        && Objects.equals(this.userName, eventDetailsv1Info.userName)
        && Objects.equals(this.userID, eventDetailsv1Info.userID)
        && Objects.equals(this.portName, eventDetailsv1Info.portName)
        && Objects.equals(this.correlatedEventIDs, eventDetailsv1Info.correlatedEventIDs)
        && Objects.equals(this.recommendedActions, eventDetailsv1Info.recommendedActions)
        && Objects.equals(this.probableCause, eventDetailsv1Info.probableCause)
        && Objects.equals(this.messageId, eventDetailsv1Info.messageId)
        && Objects.equals(this.sourceWwn, eventDetailsv1Info.sourceWwn)
        && Objects.equals(this.fabricId, eventDetailsv1Info.fabricId)
        && Objects.equals(this.fabricName, eventDetailsv1Info.fabricName)
        && Objects.equals(this.ruleName, eventDetailsv1Info.ruleName)
        && Objects.equals(this.rulePolicy, eventDetailsv1Info.rulePolicy)
        && Objects.equals(this.acknowledged, eventDetailsv1Info.acknowledged)
        && Objects.equals(this.ackNotes, eventDetailsv1Info.ackNotes)
        && Objects.equals(this.ackBy, eventDetailsv1Info.ackBy)
        && Objects.equals(this.sourceGuid, eventDetailsv1Info.sourceGuid)
        && Objects.equals(this.fabricGuid, eventDetailsv1Info.fabricGuid)
        && Objects.equals(this.ackedTime, eventDetailsv1Info.ackedTime)
        && Objects.equals(this.callhomeEvent, eventDetailsv1Info.callhomeEvent)
        && Objects.equals(this.specialEvent, eventDetailsv1Info.specialEvent)
        && Objects.equals(this.sourceType, eventDetailsv1Info.sourceType)
        && Objects.equals(this.trapOID, eventDetailsv1Info.trapOID)
        && Objects.equals(this.portWwn, eventDetailsv1Info.portWwn)
        && Objects.equals(this.eventNumber, eventDetailsv1Info.eventNumber)
        && Objects.equals(this.eventKey, eventDetailsv1Info.eventKey)
        && Objects.equals(this.isMaintenanceMode, eventDetailsv1Info.isMaintenanceMode);
  }

  /**
   * Hashes the same 46 fields as equals, so equal objects get equal hashes. Because the fields are
   * mutable, changing any of them while the object sits in a HashSet or serves as a HashMap key
   * changes its hash, and that entry can no longer be found.
   */
  @Override
  public int hashCode() {
    // Objects.hash builds a new varargs array on each call and contributes 0 for null fields; the
    // result is recomputed every time, never cached.
    return Objects.hash(eventID, meId, severity, sourceName, sourceAddress, lastOccurrenceHostTime, firstOccurenceHostTime, eventCount, eventRuleId, origin, eventCategory, description, module, productName, productAddress, contributors, operationalStatus, firstOccurrenceSwitchTime, productUpTime, virtualFabricId, userName, userID, portName, correlatedEventIDs, recommendedActions, probableCause, messageId, sourceWwn, fabricId, fabricName, ruleName, rulePolicy, acknowledged, ackNotes, ackBy, sourceGuid, fabricGuid, ackedTime, callhomeEvent, specialEvent, sourceType, trapOID, portWwn, eventNumber, eventKey, isMaintenanceMode);
  }


  /**
   * Builds a multi-line, human-readable dump listing every field, nulls included, in the same
   * order as the field declarations.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header names the class, so the output identifies its type even when printed without
    // other context.
    sb.append("class EventDetailsv1Info {\n");

    // Each field line is four spaces, the name, a colon and the value; meId 7, for instance,
    // prints as "    meId: 7".
    sb.append("    eventID: ").append(toIndentedString(eventID)).append("\n");
    sb.append("    meId: ").append(toIndentedString(meId)).append("\n");
    sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
    sb.append("    sourceName: ").append(toIndentedString(sourceName)).append("\n");
    sb.append("    sourceAddress: ").append(toIndentedString(sourceAddress)).append("\n");
    sb.append("    lastOccurrenceHostTime: ").append(toIndentedString(lastOccurrenceHostTime)).append("\n");
    sb.append("    firstOccurenceHostTime: ").append(toIndentedString(firstOccurenceHostTime)).append("\n");
    sb.append("    eventCount: ").append(toIndentedString(eventCount)).append("\n");
    sb.append("    eventRuleId: ").append(toIndentedString(eventRuleId)).append("\n");
    sb.append("    origin: ").append(toIndentedString(origin)).append("\n");
    sb.append("    eventCategory: ").append(toIndentedString(eventCategory)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    module: ").append(toIndentedString(module)).append("\n");
    sb.append("    productName: ").append(toIndentedString(productName)).append("\n");
    sb.append("    productAddress: ").append(toIndentedString(productAddress)).append("\n");
    sb.append("    contributors: ").append(toIndentedString(contributors)).append("\n");
    sb.append("    operationalStatus: ").append(toIndentedString(operationalStatus)).append("\n");
    sb.append("    firstOccurrenceSwitchTime: ").append(toIndentedString(firstOccurrenceSwitchTime)).append("\n");
    sb.append("    productUpTime: ").append(toIndentedString(productUpTime)).append("\n");
    sb.append("    virtualFabricId: ").append(toIndentedString(virtualFabricId)).append("\n");
    sb.append("    userName: ").append(toIndentedString(userName)).append("\n");
    sb.append("    userID: ").append(toIndentedString(userID)).append("\n");
    sb.append("    portName: ").append(toIndentedString(portName)).append("\n");
    sb.append("    correlatedEventIDs: ").append(toIndentedString(correlatedEventIDs)).append("\n");
    sb.append("    recommendedActions: ").append(toIndentedString(recommendedActions)).append("\n");
    sb.append("    probableCause: ").append(toIndentedString(probableCause)).append("\n");
    sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
    sb.append("    sourceWwn: ").append(toIndentedString(sourceWwn)).append("\n");
    sb.append("    fabricId: ").append(toIndentedString(fabricId)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    ruleName: ").append(toIndentedString(ruleName)).append("\n");
    sb.append("    rulePolicy: ").append(toIndentedString(rulePolicy)).append("\n");
    sb.append("    acknowledged: ").append(toIndentedString(acknowledged)).append("\n");
    sb.append("    ackNotes: ").append(toIndentedString(ackNotes)).append("\n");
    sb.append("    ackBy: ").append(toIndentedString(ackBy)).append("\n");
    sb.append("    sourceGuid: ").append(toIndentedString(sourceGuid)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    ackedTime: ").append(toIndentedString(ackedTime)).append("\n");
    sb.append("    callhomeEvent: ").append(toIndentedString(callhomeEvent)).append("\n");
    sb.append("    specialEvent: ").append(toIndentedString(specialEvent)).append("\n");
    sb.append("    sourceType: ").append(toIndentedString(sourceType)).append("\n");
    sb.append("    trapOID: ").append(toIndentedString(trapOID)).append("\n");
    sb.append("    portWwn: ").append(toIndentedString(portWwn)).append("\n");
    sb.append("    eventNumber: ").append(toIndentedString(eventNumber)).append("\n");
    sb.append("    eventKey: ").append(toIndentedString(eventKey)).append("\n");
    // The last field line also ends with a newline, so the closing brace below sits on its own
    // line.
    sb.append("    isMaintenanceMode: ").append(toIndentedString(isMaintenanceMode)).append("\n");
    // Only the closing brace follows, with no trailing newline, so callers that add their own line
    // ending get exactly one.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the text "null" here because the o.toString() call below would otherwise throw
    // a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Only "\n" is replaced, so each embedded line break gains four spaces after it. A description
    // of "a\nb" becomes "a\n    b" and prints as "    description: a" followed by "    b". A
    // "\r\n" pair keeps its "\r" before the inserted spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
