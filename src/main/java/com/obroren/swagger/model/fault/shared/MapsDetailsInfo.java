/*
 * Holds the details of one rule-violation event as a mutable bean: the rule and its thresholds,
 * the actions configured or enabled, the source switch, fabric, port and tunnel, and first and
 * last receive times. Jackson reads and writes it under the JSON keys named in each field's
 * annotation, and Swagger annotations document it. Each of its 48 fields starts null and is filled
 * through a set method or a same-named fluent method that returns the instance, while getters hand
 * back the stored value unchanged. equals, hashCode and toString each go through the same 48
 * fields in declaration order, so a new field must be added to all three and given accessors. No
 * call order is needed: any field may stay null, nulls match each other in equals, and toString
 * prints them as the text null.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * MAPS Event Details info object
 */
@ApiModel(description = "MAPS Event Details info object.")

public class MapsDetailsInfo implements Serializable {
  /**
   * The name of the threshold rule.
   */
  @JsonProperty("ruleName")
  private String ruleName = null;

  /**
   * The threshold condition
   */
  @JsonProperty("ruleCondition")
  private String ruleCondition = null;

  /**
   * Different actions configured for the rule like RASLOG, Email, Fence Port etc.
   */
  @JsonProperty("ruleActions")
  private String ruleActions = null;

  /**
   * The current value of the measure that triggered the violation.
   */
  @JsonProperty("currentValue")
  private String currentValue = null;

  /**
   * MAPS actions enabled on the switch at the time the violation occurred.
   */
  @JsonProperty("switchEnabledActions")
  private Integer switchEnabledActions = null;

  /**
   * Specifies the severity of the Maps Rule like Critical, Error, Warning, Info etc.
   */
  @JsonProperty("severity")
  private String severity = null;

  /**
   * Describes the message ID of the event.
   */
  @JsonProperty("messageId")
  private String messageId = null;

  /**
   * The Managed Element ID of the switch that is the cause of this event.
   */
  @JsonProperty("sourceMeId")
  private Integer sourceMeId = null;

  /**
   * First time the event was received by the host that is running Network Advisor application.
   */
  @JsonProperty("firstOccurenceHostTime")
  private Long firstOccurenceHostTime = null;

  /**
   * Last time the event was received by the host that is running Network Advisor application.
   */
  @JsonProperty("lastOccurrenceHostTime")
  private Long lastOccurrenceHostTime = null;

  /**
   * The detailed description of the event.
   */
  @JsonProperty("description")
  private String description = null;

  /**
   * Threshold Type
   */
  @JsonProperty("thresholdType")
  private String thresholdType = null;

  /**
   * violationCategory
   */
  @JsonProperty("violationCategory")
  private String violationCategory = null;

  /**
   * Indicates event origin such as UNKNOWN, TRAP, SYSLOG, CORRELATED_EVENT, APPLICATION_EVENTS, OTHERS
   */
  @JsonProperty("origin")
  private String origin = null;

  /**
   * fruname
   */
  @JsonProperty("fruName")
  private String fruName = null;

  /**
   * Extension circuit ID
   */
  @JsonProperty("extnCircuitId")
  private Integer extnCircuitId = null;

  /**
   * flowDefinitionId
   */
  @JsonProperty("flowDefinitionId")
  private Integer flowDefinitionId = null;

  /**
   * Switch Port UUI
   */
  @JsonProperty("portGuId")
  private String portGuId = null;

  /**
   * Extension tunnel ID
   */
  @JsonProperty("extnTunnelId")
  private Integer extnTunnelId = null;

  /**
   * Switch Port ID
   */
  @JsonProperty("switchPortId")
  private Integer switchPortId = null;

  /**
   * Port Type
   */
  @JsonProperty("portType")
  private String portType = null;

  /**
   * Collection name
   */
  @JsonProperty("collectionName")
  private String collectionName = null;

  /**
   * The IP address of the source switch which caused this event
   */
  @JsonProperty("productAddress")
  private String productAddress = null;

  /**
   * Name of the source switch which caused this event
   */
  @JsonProperty("productName")
  private String productName = null;

  /**
   * Indicates the Virtual Fabric id of the switch which triggered the event
   */
  @JsonProperty("virtualFabricId")
  private Integer virtualFabricId = null;

  /**
   * Recommended action to address the this event
   */
  @JsonProperty("recommendedAction")
  private String recommendedAction = null;

  /**
   * event GUID
   */
  @JsonProperty("eventID")
  private String eventID = null;

  /**
   * The name of the fabric.
   */
  @JsonProperty("fabricName")
  private String fabricName = null;

  /**
   * SourceType for the event
   */
  @JsonProperty("sourceType")
  private String sourceType = null;

  /**
   * Source GUID
   */
  @JsonProperty("sourceGuid")
  private String sourceGuid = null;

  /**
   * Fabric GUID
   */
  @JsonProperty("fabricGuid")
  private String fabricGuid = null;

  /**
   * ThresHold Unit of measure
   */
  @JsonProperty("thresHoldUnit")
  private String thresHoldUnit = null;

  /**
   * Marginal
   */
  @JsonProperty("marginal")
  private String marginal = null;

  /**
   * Critical
   */
  @JsonProperty("critical")
  private String critical = null;

  /**
   * Raslog
   */
  @JsonProperty("rasLog")
  private String rasLog = null;

  /**
   * SNMP
   */
  @JsonProperty("snmp")
  private String snmp = null;

  /**
   * portDecommission
   */
  @JsonProperty("portDecommission")
  private String portDecommission = null;

  /**
   * fence
   */
  @JsonProperty("fence")
  private String fence = null;

  /**
   * email
   */
  @JsonProperty("email")
  private String email = null;

  /**
   * fms
   */
  @JsonProperty("fms")
  private String fms = null;

  /**
   * sddq
   */
  @JsonProperty("sddq")
  private String sddq = null;

  /**
   * unquarantine
   */
  @JsonProperty("unquarantine")
  private String unquarantine = null;

  /**
   * toggle
   */
  @JsonProperty("toggle")
  private String toggle = null;

  /**
   * sfpMarginal
   */
  @JsonProperty("sfpMarginal")
  private String sfpMarginal = null;

  /**
   * objectName
   */
  @JsonProperty("objectName")
  private String objectName = null;

  /**
   * subFlowKey
   */
  @JsonProperty("subFlowKey")
  private String subFlowKey = null;

  /**
   * virtual Machine Guid
   */
  @JsonProperty("vmGuid")
  private String vmGuid = null;

  /**
   * Tunnel End - Source or destination
   */
  @JsonProperty("tunnelEnd")
  private String tunnelEnd = null;

  /**
   * Fluent form of setRuleName: it stores the argument and returns this, so values can be chained
   * on one instance, e.g. new MapsDetailsInfo().ruleName("r1").severity("Critical") yields one
   * object with both fields set and the other 46 still null.
   */
  public MapsDetailsInfo ruleName(String ruleName) {
    this.ruleName = ruleName;
    return this;
  }

  /**
   * The name of the threshold rule.
   * @return ruleName
   **/
  @ApiModelProperty("The name of the threshold rule.")
  public String getRuleName() {
    // Returns the stored reference as is, so it is null until a setter, a fluent method or
    // deserialization has written the field.
    return ruleName;
  }

  /**
   * Void bean-style counterpart of the fluent method above; both write the same field, so the last
   * call of either one wins.
   */
  public void setRuleName(String ruleName) {
    this.ruleName = ruleName;
  }

  /**
   * The condition is kept as free text; nothing here parses or checks it, so an empty or malformed
   * string is stored as given.
   */
  public MapsDetailsInfo ruleCondition(String ruleCondition) {
    this.ruleCondition = ruleCondition;
    return this;
  }

  /**
   * The threshold condition
   * @return ruleCondition
   **/
  @ApiModelProperty("The threshold condition")
  public String getRuleCondition() {
    return ruleCondition;
  }

  public void setRuleCondition(String ruleCondition) {
    this.ruleCondition = ruleCondition;
  }

  /**
   * The actions arrive as one String rather than a list, so whatever separator the sender uses
   * between action names passes through untouched and is compared as whole text in equals.
   */
  public MapsDetailsInfo ruleActions(String ruleActions) {
    this.ruleActions = ruleActions;
    return this;
  }

  /**
   * Different actions configured for the rule like RASLOG, Email, Fence Port etc.
   * @return ruleActions
   **/
  @ApiModelProperty("Different actions configured for the rule like RASLOG, Email, Fence Port etc.")
  public String getRuleActions() {
    return ruleActions;
  }

  public void setRuleActions(String ruleActions) {
    this.ruleActions = ruleActions;
  }

  /**
   * The measured value is held as text, not a number, so equals treats "10" and "10.0" as
   * different values even though they are numerically equal.
   */
  public MapsDetailsInfo currentValue(String currentValue) {
    this.currentValue = currentValue;
    return this;
  }

  /**
   * The current value of the measure that triggered the violation.
   * @return currentValue
   **/
  @ApiModelProperty("The current value of the measure that triggered the violation.")
  public String getCurrentValue() {
    return currentValue;
  }

  public void setCurrentValue(String currentValue) {
    this.currentValue = currentValue;
  }

  /**
   * Boxed Integer, so null (never set) stays distinct from 0; passing null clears a value that was
   * set before.
   */
  public MapsDetailsInfo switchEnabledActions(Integer switchEnabledActions) {
    this.switchEnabledActions = switchEnabledActions;
    return this;
  }

  /**
   * MAPS actions enabled on the switch at the time the violation occurred.
   * @return switchEnabledActions
   **/
  @ApiModelProperty("MAPS actions enabled on the switch at the time the violation occurred.")
  public Integer getSwitchEnabledActions() {
    return switchEnabledActions;
  }

  public void setSwitchEnabledActions(Integer switchEnabledActions) {
    this.switchEnabledActions = switchEnabledActions;
  }

  /**
   * No check against the severity levels listed in the field comment; any string is stored, and
   * equals compares case-sensitively, so "Critical" and "CRITICAL" make two objects unequal.
   */
  public MapsDetailsInfo severity(String severity) {
    this.severity = severity;
    return this;
  }

  /**
   * Specifies the severity of the Maps Rule like Critical, Error, Warning, Info etc.
   * @return severity
   **/
  @ApiModelProperty("Specifies the severity of the Maps Rule like Critical, Error, Warning, Info etc.")
  public String getSeverity() {
    return severity;
  }

  public void setSeverity(String severity) {
    this.severity = severity;
  }

  /**
   * Stored without trimming or validation; a null argument overwrites any earlier value.
   */
  public MapsDetailsInfo messageId(String messageId) {
    this.messageId = messageId;
    return this;
  }

  /**
   * Describes the message ID of the event.
   * @return messageId
   **/
  @ApiModelProperty("Describes the message ID of the event.")
  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  /**
   * Integer compared by value in equals through Objects.equals, so two separately boxed 200s
   * match, which a reference comparison would not guarantee.
   */
  public MapsDetailsInfo sourceMeId(Integer sourceMeId) {
    this.sourceMeId = sourceMeId;
    return this;
  }

  /**
   * The Managed Element ID of the switch that is the cause of this event.
   * @return sourceMeId
   **/
  @ApiModelProperty("The Managed Element ID of the switch that is the cause of this event.")
  public Integer getSourceMeId() {
    return sourceMeId;
  }

  public void setSourceMeId(Integer sourceMeId) {
    this.sourceMeId = sourceMeId;
  }

  /**
   * A Long with no unit or range check; nothing ties it to lastOccurrenceHostTime, so the first
   * time may be set later than the last time without any error.
   */
  public MapsDetailsInfo firstOccurenceHostTime(Long firstOccurenceHostTime) {
    this.firstOccurenceHostTime = firstOccurenceHostTime;
    return this;
  }

  /**
   * First time the event was received by the host that is running Network Advisor application.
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
   * Setting this leaves firstOccurenceHostTime untouched; keeping the two consistent is up to the
   * caller.
   */
  public MapsDetailsInfo lastOccurrenceHostTime(Long lastOccurrenceHostTime) {
    this.lastOccurrenceHostTime = lastOccurrenceHostTime;
    return this;
  }

  /**
   * Last time the event was received by the host that is running Network Advisor application.
   * @return lastOccurrenceHostTime
   **/
  @ApiModelProperty("Last time the event was received by the host that is running Network Advisor application.")
  public Long getLastOccurrenceHostTime() {
    return lastOccurrenceHostTime;
  }

  public void setLastOccurrenceHostTime(Long lastOccurrenceHostTime) {
    this.lastOccurrenceHostTime = lastOccurrenceHostTime;
  }

  /**
   * The description may contain line breaks; toString indents every continuation line by four
   * spaces so the printed block stays aligned under its key.
   */
  public MapsDetailsInfo description(String description) {
    this.description = description;
    return this;
  }

  /**
   * The detailed description of the event.
   * @return description
   **/
  @ApiModelProperty("The detailed description of the event.")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stored as plain text; there is no fixed set of threshold types enforced here.
   */
  public MapsDetailsInfo thresholdType(String thresholdType) {
    this.thresholdType = thresholdType;
    return this;
  }

  /**
   * Threshold Type
   * @return thresholdType
   **/
  @ApiModelProperty("Threshold Type.")
  public String getThresholdType() {
    return thresholdType;
  }

  public void setThresholdType(String thresholdType) {
    this.thresholdType = thresholdType;
  }

  /**
   * The category is a free String, so unknown categories are kept rather than rejected.
   */
  public MapsDetailsInfo violationCategory(String violationCategory) {
    this.violationCategory = violationCategory;
    return this;
  }

  /**
   * violationCategory
   * @return violationCategory
   **/
  @ApiModelProperty("violationCategory")
  public String getViolationCategory() {
    return violationCategory;
  }

  public void setViolationCategory(String violationCategory) {
    this.violationCategory = violationCategory;
  }

  /**
   * Although the field comment lists the expected origins, the type is String, not an enum, so
   * values outside that list are stored and compared like any others.
   */
  public MapsDetailsInfo origin(String origin) {
    this.origin = origin;
    return this;
  }

  /**
   * Indicates event origin such as UNKNOWN, TRAP, SYSLOG, CORRELATED_EVENT, APPLICATION_EVENTS, OTHERS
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
   * Plain text written as given; null clears it.
   */
  public MapsDetailsInfo fruName(String fruName) {
    this.fruName = fruName;
    return this;
  }

  /**
   * Fruname
   * @return fruName
   **/
  @ApiModelProperty("Fruname.")
  public String getFruName() {
    return fruName;
  }

  public void setFruName(String fruName) {
    this.fruName = fruName;
  }

  /**
   * Integer, so an absent circuit (null) is distinct from circuit 0 in both equals and toString.
   */
  public MapsDetailsInfo extnCircuitId(Integer extnCircuitId) {
    this.extnCircuitId = extnCircuitId;
    return this;
  }

  /**
   * Extension circuit ID
   * @return extnCircuitId
   **/
  @ApiModelProperty("Extension circuit ID.")
  public Integer getExtnCircuitId() {
    return extnCircuitId;
  }

  public void setExtnCircuitId(Integer extnCircuitId) {
    this.extnCircuitId = extnCircuitId;
  }

  /**
   * Boxed Integer compared by value; null and 0 are different states.
   */
  public MapsDetailsInfo flowDefinitionId(Integer flowDefinitionId) {
    this.flowDefinitionId = flowDefinitionId;
    return this;
  }

  /**
   * flowDefinitionId
   * @return flowDefinitionId
   **/
  @ApiModelProperty("flowDefinitionId.")
  public Integer getFlowDefinitionId() {
    return flowDefinitionId;
  }

  public void setFlowDefinitionId(Integer flowDefinitionId) {
    this.flowDefinitionId = flowDefinitionId;
  }

  /**
   * Jackson reads and writes this under the exact key "portGuId" fixed by the field annotation,
   * including the capital U.
   */
  public MapsDetailsInfo portGuId(String portGuId) {
    this.portGuId = portGuId;
    return this;
  }

  /**
   * Switch Port UUI
   * @return portGuId
   **/
  @ApiModelProperty("Switch Port UUI.")
  public String getPortGuId() {
    // Returns null when no port identifier has been supplied.
    return portGuId;
  }

  public void setPortGuId(String portGuId) {
    this.portGuId = portGuId;
  }

  /**
   * Integer; an absent tunnel (null) prints as null in toString rather than 0.
   */
  public MapsDetailsInfo extnTunnelId(Integer extnTunnelId) {
    this.extnTunnelId = extnTunnelId;
    return this;
  }

  /**
   * Extension tunnel ID
   * @return extnTunnelId
   **/
  @ApiModelProperty("Extension tunnel ID.")
  public Integer getExtnTunnelId() {
    return extnTunnelId;
  }

  public void setExtnTunnelId(Integer extnTunnelId) {
    this.extnTunnelId = extnTunnelId;
  }

  /**
   * Stored as given; there is no range check on the port number.
   */
  public MapsDetailsInfo switchPortId(Integer switchPortId) {
    this.switchPortId = switchPortId;
    return this;
  }

  /**
   * Switch Port ID
   * @return switchPortId
   **/
  @ApiModelProperty("Switch Port ID.")
  public Integer getSwitchPortId() {
    return switchPortId;
  }

  public void setSwitchPortId(Integer switchPortId) {
    this.switchPortId = switchPortId;
  }

  /**
   * The port type is free text; no mapping to a fixed list happens here.
   */
  public MapsDetailsInfo portType(String portType) {
    this.portType = portType;
    return this;
  }

  /**
   * Port Type
   * @return portType
   **/
  @ApiModelProperty("Port Type")
  public String getPortType() {
    return portType;
  }

  public void setPortType(String portType) {
    this.portType = portType;
  }

  /**
   * Plain text written as given; null clears it.
   */
  public MapsDetailsInfo collectionName(String collectionName) {
    this.collectionName = collectionName;
    return this;
  }

  /**
   * Collection name
   * @return collectionName
   **/
  @ApiModelProperty("Collection name")
  public String getCollectionName() {
    return collectionName;
  }

  public void setCollectionName(String collectionName) {
    this.collectionName = collectionName;
  }

  /**
   * The address is held as an unparsed String, so any format the sender uses, or an invalid one,
   * is kept verbatim and compared as text.
   */
  public MapsDetailsInfo productAddress(String productAddress) {
    this.productAddress = productAddress;
    return this;
  }

  /**
   * The IP address of the source switch which caused this event
   * @return productAddress
   **/
  @ApiModelProperty("The IP address of the source switch which caused this event.")
  public String getProductAddress() {
    return productAddress;
  }

  public void setProductAddress(String productAddress) {
    this.productAddress = productAddress;
  }

  /**
   * Plain text; nothing checks it against productAddress or any other field.
   */
  public MapsDetailsInfo productName(String productName) {
    this.productName = productName;
    return this;
  }

  /**
   * Name of the source switch which caused this event
   * @return productName
   **/
  @ApiModelProperty("Name of the source switch which caused this event.")
  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  /**
   * Integer, so null (no virtual fabric reported) stays distinct from id 0.
   */
  public MapsDetailsInfo virtualFabricId(Integer virtualFabricId) {
    this.virtualFabricId = virtualFabricId;
    return this;
  }

  /**
   * Indicates the Virtual Fabric id of the switch which triggered the event
   * @return virtualFabricId
   **/
  @ApiModelProperty("Indicates the Virtual Fabric id of the switch which triggered the event.")
  public Integer getVirtualFabricId() {
    return virtualFabricId;
  }

  public void setVirtualFabricId(Integer virtualFabricId) {
    this.virtualFabricId = virtualFabricId;
  }

  /**
   * Free text that may span lines; toString indents the extra lines the same way as description.
   */
  public MapsDetailsInfo recommendedAction(String recommendedAction) {
    this.recommendedAction = recommendedAction;
    return this;
  }

  /**
   * Recommended action to address the this event
   * @return recommendedAction
   **/
  @ApiModelProperty("Recommended action to address the this event.")
  public String getRecommendedAction() {
    return recommendedAction;
  }

  public void setRecommendedAction(String recommendedAction) {
    this.recommendedAction = recommendedAction;
  }

  /**
   * The JSON key is exactly "eventID" with both letters of ID capitalized, as set by the field
   * annotation.
   */
  public MapsDetailsInfo eventID(String eventID) {
    this.eventID = eventID;
    return this;
  }

  /**
   * event GUID
   * @return eventID
   **/
  @ApiModelProperty("event GUID.")
  public String getEventID() {
    return eventID;
  }

  public void setEventID(String eventID) {
    this.eventID = eventID;
  }

  /**
   * Plain text written as given; null clears it.
   */
  public MapsDetailsInfo fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

  /**
   * The name of the fabric.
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
   * The source type is a free String with no fixed set of values enforced.
   */
  public MapsDetailsInfo sourceType(String sourceType) {
    this.sourceType = sourceType;
    return this;
  }

  /**
   * SourceType for the event
   * @return sourceType
   **/
  @ApiModelProperty("SourceType for the event.")
  public String getSourceType() {
    return sourceType;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }

  /**
   * The identifier is stored as text, not parsed into a UUID object, so case and formatting
   * differences make two objects unequal.
   */
  public MapsDetailsInfo sourceGuid(String sourceGuid) {
    this.sourceGuid = sourceGuid;
    return this;
  }

  /**
   * Source GUID
   * @return sourceGuid
   **/
  @ApiModelProperty("Source GUID.")
  public String getSourceGuid() {
    return sourceGuid;
  }

  public void setSourceGuid(String sourceGuid) {
    this.sourceGuid = sourceGuid;
  }

  /**
   * Same text handling as sourceGuid: no parsing, and an exact string comparison in equals.
   */
  public MapsDetailsInfo fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

  /**
   * Fabric GUID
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
   * The JSON key is exactly "thresHoldUnit" with a capital H, as fixed by the field annotation, so
   * senders must use that spelling.
   */
  public MapsDetailsInfo thresHoldUnit(String thresHoldUnit) {
    this.thresHoldUnit = thresHoldUnit;
    return this;
  }

  /**
   * ThresHold Unit of measure
   * @return thresHoldUnit
   **/
  @ApiModelProperty("ThresHold Unit of measure.")
  public String getThresHoldUnit() {
    return thresHoldUnit;
  }

  public void setThresHoldUnit(String thresHoldUnit) {
    this.thresHoldUnit = thresHoldUnit;
  }

  /**
   * Held as a String rather than a number, so the threshold is kept and compared as text.
   */
  public MapsDetailsInfo marginal(String marginal) {
    this.marginal = marginal;
    return this;
  }

  /**
   * Marginal
   * @return marginal
   **/
  @ApiModelProperty("Marginal.")
  public String getMarginal() {
    return marginal;
  }

  public void setMarginal(String marginal) {
    this.marginal = marginal;
  }

  /**
   * Same text handling as marginal: no numeric parsing and no check against marginal.
   */
  public MapsDetailsInfo critical(String critical) {
    this.critical = critical;
    return this;
  }

  /**
   * Critical
   * @return critical
   **/
  @ApiModelProperty("Critical.")
  public String getCritical() {
    return critical;
  }

  public void setCritical(String critical) {
    this.critical = critical;
  }

  /**
   * One of a group of per-action String fields (rasLog through sfpMarginal); each holds its value
   * as opaque text with no conversion to boolean.
   */
  public MapsDetailsInfo rasLog(String rasLog) {
    this.rasLog = rasLog;
    return this;
  }

  /**
   * Raslog
   * @return rasLog
   **/
  @ApiModelProperty("Raslog.")
  public String getRasLog() {
    return rasLog;
  }

  public void setRasLog(String rasLog) {
    this.rasLog = rasLog;
  }

  /**
   * Opaque text like the other per-action fields; nothing here derives it from ruleActions or
   * switchEnabledActions.
   */
  public MapsDetailsInfo snmp(String snmp) {
    this.snmp = snmp;
    return this;
  }

  /**
   * SNMP
   * @return snmp
   **/
  @ApiModelProperty("SNMP.")
  public String getSnmp() {
    return snmp;
  }

  public void setSnmp(String snmp) {
    this.snmp = snmp;
  }

  /**
   * Stored as given; no link to the other action fields is enforced.
   */
  public MapsDetailsInfo portDecommission(String portDecommission) {
    this.portDecommission = portDecommission;
    return this;
  }

  /**
   * portDecommission
   * @return portDecommission
   **/
  @ApiModelProperty("portDecommission.")
  public String getPortDecommission() {
    return portDecommission;
  }

  public void setPortDecommission(String portDecommission) {
    this.portDecommission = portDecommission;
  }

  /**
   * Opaque text; null clears it.
   */
  public MapsDetailsInfo fence(String fence) {
    this.fence = fence;
    return this;
  }

  /**
   * fence
   * @return fence
   **/
  @ApiModelProperty("fence.")
  public String getFence() {
    return fence;
  }

  public void setFence(String fence) {
    this.fence = fence;
  }

  /**
   * The value is kept as plain text with no format check.
   */
  public MapsDetailsInfo email(String email) {
    this.email = email;
    return this;
  }

  /**
   * email
   * @return email
   **/
  @ApiModelProperty("email.")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Opaque text, stored and compared as given.
   */
  public MapsDetailsInfo fms(String fms) {
    this.fms = fms;
    return this;
  }

  /**
   * fms
   * @return fms
   **/
  @ApiModelProperty("fms.")
  public String getFms() {
    return fms;
  }

  public void setFms(String fms) {
    this.fms = fms;
  }

  /**
   * Opaque text, stored and compared as given.
   */
  public MapsDetailsInfo sddq(String sddq) {
    this.sddq = sddq;
    return this;
  }

  /**
   * sddq
   * @return sddq
   **/
  @ApiModelProperty("sddq.")
  public String getSddq() {
    return sddq;
  }

  public void setSddq(String sddq) {
    this.sddq = sddq;
  }

  /**
   * Opaque text; null clears it.
   */
  public MapsDetailsInfo unquarantine(String unquarantine) {
    this.unquarantine = unquarantine;
    return this;
  }

  /**
   * unquarantine
   * @return unquarantine
   **/
  @ApiModelProperty("unquarantine.")
  public String getUnquarantine() {
    return unquarantine;
  }

  public void setUnquarantine(String unquarantine) {
    this.unquarantine = unquarantine;
  }

  /**
   * Opaque text, stored and compared as given.
   */
  public MapsDetailsInfo toggle(String toggle) {
    this.toggle = toggle;
    return this;
  }

  /**
   * toggle
   * @return toggle
   **/
  @ApiModelProperty("toggle.")
  public String getToggle() {
    return toggle;
  }

  public void setToggle(String toggle) {
    this.toggle = toggle;
  }

  /**
   * Last of the per-action String fields; like the others it is printed by toString even when
   * null.
   */
  public MapsDetailsInfo sfpMarginal(String sfpMarginal) {
    this.sfpMarginal = sfpMarginal;
    return this;
  }

  /**
   * sfpMarginal
   * @return sfpMarginal
   **/
  @ApiModelProperty("sfpMarginal.")
  public String getSfpMarginal() {
    return sfpMarginal;
  }

  public void setSfpMarginal(String sfpMarginal) {
    this.sfpMarginal = sfpMarginal;
  }

  /**
   * Plain text written as given.
   */
  public MapsDetailsInfo objectName(String objectName) {
    this.objectName = objectName;
    return this;
  }

  /**
   * objectName
   * @return objectName
   **/
  @ApiModelProperty("objectName.")
  public String getObjectName() {
    return objectName;
  }

  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  /**
   * The key is treated as opaque text; nothing here splits or parses it.
   */
  public MapsDetailsInfo subFlowKey(String subFlowKey) {
    this.subFlowKey = subFlowKey;
    return this;
  }

  /**
   * subFlowKey
   * @return subFlowKey
   **/
  @ApiModelProperty("subFlowKey.")
  public String getSubFlowKey() {
    return subFlowKey;
  }

  public void setSubFlowKey(String subFlowKey) {
    this.subFlowKey = subFlowKey;
  }

  /**
   * Stored as text without parsing, so equals compares it character by character.
   */
  public MapsDetailsInfo vmGuid(String vmGuid) {
    this.vmGuid = vmGuid;
    return this;
  }

  /**
   * virtual Machine Guid
   * @return vmGuid
   **/
  @ApiModelProperty("virtual Machine Guid.")
  public String getVmGuid() {
    return vmGuid;
  }

  public void setVmGuid(String vmGuid) {
    this.vmGuid = vmGuid;
  }

  /**
   * Last field in declaration order; it is also the last term in equals, hashCode and toString,
   * and a new field should be appended to all three in the same position.
   */
  public MapsDetailsInfo tunnelEnd(String tunnelEnd) {
    this.tunnelEnd = tunnelEnd;
    return this;
  }

  /**
   * Tunnel End - Source or destination
   * @return tunnelEnd
   **/
  @ApiModelProperty("Tunnel End - Source or destination.")
  public String getTunnelEnd() {
    return tunnelEnd;
  }

  public void setTunnelEnd(String tunnelEnd) {
    this.tunnelEnd = tunnelEnd;
  }


  /**
   * Equality is by value across all 48 fields, so two separately built or deserialized objects
   * holding the same values are equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // Identity shortcut: comparing an instance with itself returns true without touching any
    // field.
    if (this == o) {
      return true;
    }
    // Comparing exact runtime classes rather than using instanceof means a subclass instance is
    // never equal to a plain instance, which keeps the comparison symmetric; null always yields
    // false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here because the class check above has already passed.
    MapsDetailsInfo mapsDetailsInfo = (MapsDetailsInfo) o;
    // Objects.equals treats two nulls as equal and null against non-null as unequal, and the &&
    // chain stops at the first mismatch; e.g. two objects differing only in tunnelEnd, one null
    // and one "SOURCE", run through all 47 earlier comparisons and then return false.
    return Objects.equals(this.ruleName, mapsDetailsInfo.ruleName) &&
        Objects.equals(this.ruleCondition, mapsDetailsInfo.ruleCondition) &&
        Objects.equals(this.ruleActions, mapsDetailsInfo.ruleActions) &&
        Objects.equals(this.currentValue, mapsDetailsInfo.currentValue) &&
        Objects.equals(this.switchEnabledActions, mapsDetailsInfo.switchEnabledActions) &&
        Objects.equals(this.severity, mapsDetailsInfo.severity) &&
        Objects.equals(this.messageId, mapsDetailsInfo.messageId) &&
        Objects.equals(this.sourceMeId, mapsDetailsInfo.sourceMeId) &&
        Objects.equals(this.firstOccurenceHostTime, mapsDetailsInfo.firstOccurenceHostTime) &&
        Objects.equals(this.lastOccurrenceHostTime, mapsDetailsInfo.lastOccurrenceHostTime) &&
        Objects.equals(this.description, mapsDetailsInfo.description) &&
        Objects.equals(this.thresholdType, mapsDetailsInfo.thresholdType) &&
        Objects.equals(this.violationCategory, mapsDetailsInfo.violationCategory) &&
        Objects.equals(this.origin, mapsDetailsInfo.origin) &&
        Objects.equals(this.fruName, mapsDetailsInfo.fruName) &&
        Objects.equals(this.extnCircuitId, mapsDetailsInfo.extnCircuitId) &&
        Objects.equals(this.flowDefinitionId, mapsDetailsInfo.flowDefinitionId) &&
        Objects.equals(this.portGuId, mapsDetailsInfo.portGuId) &&
        Objects.equals(this.extnTunnelId, mapsDetailsInfo.extnTunnelId) &&
        Objects.equals(this.switchPortId, mapsDetailsInfo.switchPortId) &&
        Objects.equals(this.portType, mapsDetailsInfo.portType) &&
        Objects.equals(this.collectionName, mapsDetailsInfo.collectionName) &&
        Objects.equals(this.productAddress, mapsDetailsInfo.productAddress) &&
        Objects.equals(this.productName, mapsDetailsInfo.productName) &&
        Objects.equals(this.virtualFabricId, mapsDetailsInfo.virtualFabricId) &&
        Objects.equals(this.recommendedAction, mapsDetailsInfo.recommendedAction) &&
        Objects.equals(this.eventID, mapsDetailsInfo.eventID) &&
        Objects.equals(this.fabricName, mapsDetailsInfo.fabricName) &&
        Objects.equals(this.sourceType, mapsDetailsInfo.sourceType) &&
        Objects.equals(this.sourceGuid, mapsDetailsInfo.sourceGuid) &&
        Objects.equals(this.fabricGuid, mapsDetailsInfo.fabricGuid) &&
        Objects.equals(this.thresHoldUnit, mapsDetailsInfo.thresHoldUnit) &&
        Objects.equals(this.marginal, mapsDetailsInfo.marginal) &&
        Objects.equals(this.critical, mapsDetailsInfo.critical) &&
        Objects.equals(this.rasLog, mapsDetailsInfo.rasLog) &&
        Objects.equals(this.snmp, mapsDetailsInfo.snmp) &&
        Objects.equals(this.portDecommission, mapsDetailsInfo.portDecommission) &&
        Objects.equals(this.fence, mapsDetailsInfo.fence) &&
        Objects.equals(this.email, mapsDetailsInfo.email) &&
        Objects.equals(this.fms, mapsDetailsInfo.fms) &&
        Objects.equals(this.sddq, mapsDetailsInfo.sddq) &&
        Objects.equals(this.unquarantine, mapsDetailsInfo.unquarantine) &&
        Objects.equals(this.toggle, mapsDetailsInfo.toggle) &&
        Objects.equals(this.sfpMarginal, mapsDetailsInfo.sfpMarginal) &&
        Objects.equals(this.objectName, mapsDetailsInfo.objectName) &&
        Objects.equals(this.subFlowKey, mapsDetailsInfo.subFlowKey) &&
        Objects.equals(this.vmGuid, mapsDetailsInfo.vmGuid) &&
        Objects.equals(this.tunnelEnd, mapsDetailsInfo.tunnelEnd);
  }

  /**
   * Uses exactly the same fields as equals, so equal objects always produce equal hash codes, as
   * hash-based collections need.
   */
  @Override
  public int hashCode() {
    // Objects.hash puts the fields into an array and applies Arrays.hashCode: starting from 1,
    // each step computes 31 times the running value plus the element's hash, with null counting as
    // 0, and int overflow simply wraps. Because every field is mutable, changing one after the
    // object is placed in a HashSet or used as a HashMap key changes this value and the entry can
    // no longer be found.
    return Objects.hash(ruleName, ruleCondition, ruleActions, currentValue, switchEnabledActions, severity, messageId, sourceMeId, firstOccurenceHostTime, lastOccurrenceHostTime, description, thresholdType, violationCategory, origin, fruName, extnCircuitId, flowDefinitionId, portGuId, extnTunnelId, switchPortId, portType, collectionName, productAddress, productName, virtualFabricId, recommendedAction, eventID, fabricName, sourceType, sourceGuid, fabricGuid, thresHoldUnit, marginal, critical, rasLog, snmp, portDecommission, fence, email, fms, sddq, unquarantine, toggle, sfpMarginal, objectName, subFlowKey, vmGuid, tunnelEnd);
  }


  /**
   * Builds a multi-line debug text listing all 48 fields, nulls included, in declaration order.
   */
  @Override
  public String toString() {
    // A single StringBuilder collects the header, one line per field and the closing brace,
    // avoiding a new String for each concatenation.
    StringBuilder sb = new StringBuilder();
    // The header names the class literally, so a subclass would still print MapsDetailsInfo here.
    sb.append("class MapsDetailsInfo {\n");

    // Each field line is four spaces, the field name, a colon and the value run through
    // toIndentedString; e.g. an object with only ruleName set to "r1" starts with "    ruleName:
    // r1" and then "    ruleCondition: null".
    sb.append("    ruleName: ").append(toIndentedString(ruleName)).append("\n");
    sb.append("    ruleCondition: ").append(toIndentedString(ruleCondition)).append("\n");
    sb.append("    ruleActions: ").append(toIndentedString(ruleActions)).append("\n");
    sb.append("    currentValue: ").append(toIndentedString(currentValue)).append("\n");
    // Integer and Long values go through the same helper and are printed by their own toString,
    // e.g. 42 prints as "42".
    sb.append("    switchEnabledActions: ").append(toIndentedString(switchEnabledActions)).append("\n");
    sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
    sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
    sb.append("    sourceMeId: ").append(toIndentedString(sourceMeId)).append("\n");
    // The time is printed as the raw Long number; no date formatting is applied.
    sb.append("    firstOccurenceHostTime: ").append(toIndentedString(firstOccurenceHostTime)).append("\n");
    sb.append("    lastOccurrenceHostTime: ").append(toIndentedString(lastOccurrenceHostTime)).append("\n");
    // A description of "a\nb" prints as "    description: a" followed by a line of eight spaces
    // and "b", because the helper adds four spaces after each newline inside the value.
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    thresholdType: ").append(toIndentedString(thresholdType)).append("\n");
    sb.append("    violationCategory: ").append(toIndentedString(violationCategory)).append("\n");
    sb.append("    origin: ").append(toIndentedString(origin)).append("\n");
    sb.append("    fruName: ").append(toIndentedString(fruName)).append("\n");
    sb.append("    extnCircuitId: ").append(toIndentedString(extnCircuitId)).append("\n");
    sb.append("    flowDefinitionId: ").append(toIndentedString(flowDefinitionId)).append("\n");
    sb.append("    portGuId: ").append(toIndentedString(portGuId)).append("\n");
    sb.append("    extnTunnelId: ").append(toIndentedString(extnTunnelId)).append("\n");
    sb.append("    switchPortId: ").append(toIndentedString(switchPortId)).append("\n");
    sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
    sb.append("    collectionName: ").append(toIndentedString(collectionName)).append("\n");
    sb.append("    productAddress: ").append(toIndentedString(productAddress)).append("\n");
    sb.append("    productName: ").append(toIndentedString(productName)).append("\n");
    sb.append("    virtualFabricId: ").append(toIndentedString(virtualFabricId)).append("\n");
    sb.append("    recommendedAction: ").append(toIndentedString(recommendedAction)).append("\n");
    sb.append("    eventID: ").append(toIndentedString(eventID)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    sourceType: ").append(toIndentedString(sourceType)).append("\n");
    sb.append("    sourceGuid: ").append(toIndentedString(sourceGuid)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    thresHoldUnit: ").append(toIndentedString(thresHoldUnit)).append("\n");
    sb.append("    marginal: ").append(toIndentedString(marginal)).append("\n");
    sb.append("    critical: ").append(toIndentedString(critical)).append("\n");
    sb.append("    rasLog: ").append(toIndentedString(rasLog)).append("\n");
    sb.append("    snmp: ").append(toIndentedString(snmp)).append("\n");
    sb.append("    portDecommission: ").append(toIndentedString(portDecommission)).append("\n");
    sb.append("    fence: ").append(toIndentedString(fence)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    fms: ").append(toIndentedString(fms)).append("\n");
    sb.append("    sddq: ").append(toIndentedString(sddq)).append("\n");
    sb.append("    unquarantine: ").append(toIndentedString(unquarantine)).append("\n");
    sb.append("    toggle: ").append(toIndentedString(toggle)).append("\n");
    sb.append("    sfpMarginal: ").append(toIndentedString(sfpMarginal)).append("\n");
    sb.append("    objectName: ").append(toIndentedString(objectName)).append("\n");
    sb.append("    subFlowKey: ").append(toIndentedString(subFlowKey)).append("\n");
    sb.append("    vmGuid: ").append(toIndentedString(vmGuid)).append("\n");
    // Last field line; a new field needs its own line here as well, or it will be missing from the
    // output.
    sb.append("    tunnelEnd: ").append(toIndentedString(tunnelEnd)).append("\n");
    // The closing brace has no trailing newline, so callers that append the text to other output
    // add their own line break.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field becomes the four-character text null, so a null field and the string "null"
    // print the same even though equals tells them apart.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every line feed so continuation lines sit under the field's value;
    // e.g. "x\ny\nz" becomes "x\n    y\n    z", and a "\r\n" pair becomes "\r\n    " because only
    // the "\n" is matched.
    return o.toString().replace("\n", "\n    ");
  }
}
