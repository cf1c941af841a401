/*
 * Holds the details of one threshold-rule violation event as a mutable set of nullable fields that
 * Jackson reads from and writes to JSON under the keys named in each @JsonProperty, while the
 * Swagger annotations describe the model in generated API documentation. Each field can be set
 * through a plain setter or through a fluent method that assigns it and returns this, so calls can
 * be chained when building an instance. equals, hashCode and toString each walk the same
 * thirty-five fields in the same order, so a new field must be added to all three to keep them
 * consistent. toString renders each value through toIndentedString.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Swagger class for the shared Violations Detail object.
 */
@ApiModel(description = "Event Details info object.")


public class ViolationsDetail implements Serializable {


    /**
     * Every field starts as null and stays null until a setter, a fluent method or JSON binding
     * assigns it, so null means the value was never supplied. The explicit key keeps the JSON name
     * fixed even if the Java field is renamed.
     */
    @JsonProperty("ruleName")
    private String ruleName = null;

    @JsonProperty("ruleCondition")
    private String ruleCondition = null;

    /**
     * Held as a String even though its documented values are the numeric codes 0 to 3; nothing
     * here converts or checks them, so a value such as "2" or "Hour" passes through unchanged.
     */
    @JsonProperty("timeBase")
    private String timeBase = null;

    /**
     * A single String, even though the documented content lists several actions; this class
     * neither splits nor validates it.
     */
    @JsonProperty("actions")
    private String actions = null;

    /**
     * The measured value is kept as text, so no numeric parsing or rounding happens here and
     * callers that compare it against a threshold must parse it themselves.
     */
    @JsonProperty("currentValue")
    private String currentValue = null;

    /**
     * A boxed Integer rather than int, so an absent value stays null and is kept distinct from an
     * explicit 0 in equals, hashCode and JSON output.
     */
    @JsonProperty("switchEnabledActions")
    private Integer switchEnabledActions = null;

    @JsonProperty("severity")
    private String severity = null;

    @JsonProperty("messageId")
    private String messageId = null;

    /**
     * Boxed like the other numeric fields, so JSON without this key leaves it null instead of 0.
     */
    @JsonProperty("sourceMeId")
    private Integer sourceMeId = null;

    /**
     * The JSON key is spelled firstOccurenceHostTime while the next field uses
     * lastOccurrenceHostTime; Jackson matches keys exactly, so a payload must use each spelling as
     * written for the value to bind.
     */
    @JsonProperty("firstOccurenceHostTime")
    private Long firstOccurenceHostTime = null;

    /**
     * No ordering between the first and last times is enforced; both are independent Long values
     * and either may be null.
     */
    @JsonProperty("lastOccurrenceHostTime")
    private Long lastOccurrenceHostTime = null;

    /**
     * Not checked for sign or range; any Integer, including null or a negative count, is stored as
     * given.
     */
    @JsonProperty("eventCount")
    private Integer eventCount = null;

    @JsonProperty("description")
    private String description = null;

    @JsonProperty("thresholdType")
    private String thresholdType = null;

    @JsonProperty("violationCategory")
    private String violationCategory = null;

    @JsonProperty("origin")
    private String origin = null;

    @JsonProperty("fruName")
    private String fruName = null;

    @JsonProperty("fcipCircuitId")
    private Integer fcipCircuitId = null;

    @JsonProperty("switchPortId")
    private Integer switchPortId = null;

    @JsonProperty("fcipTunnelId")
    private Integer fcipTunnelId = null;

    @JsonProperty("portType")
    private String portType = null;

    @JsonProperty("collectionName")
    private String collectionName = null;

    @JsonProperty("productAddress")
    private String productAddress = null;

    @JsonProperty("virtualFabricId")
    private Integer virtualFabricId = null;

    /**
     * The key uses a capital ID, unlike messageId above; a payload sending eventId would not bind
     * to this field by key.
     */
    @JsonProperty("eventID")
    private String eventID = null;

    @JsonProperty("fabricName")
    private String fabricName = null;

    @JsonProperty("sourceType")
    private String sourceType = null;

    @JsonProperty("sourceGuid")
    private String sourceGuid = null;

    @JsonProperty("fabricGuid")
    private String fabricGuid = null;

    /**
     * The key keeps the capital H of thresHoldUnit, so clients must send it in that exact casing.
     */
    @JsonProperty("thresHoldUnit")
    private String thresHoldUnit = null;

    /**
     * The key keeps the casing portGuId, which differs from the Guid casing of sourceGuid and
     * fabricGuid.
     */
    @JsonProperty("portGuId")
    private String portGuId = null;

    @JsonProperty("subFlowKey")
    private String subFlowKey = null;

    @JsonProperty("flowDefinitionId")
    private Integer flowDefinitionId = null;

    @JsonProperty("objectName")
    private String objectName = null;

    @JsonProperty("switchName")
    private String switchName = null;

    /**
     * Fluent form of the setter: it assigns the field and returns this, so a caller can write new
     * ViolationsDetail().ruleName("r").severity("Critical") in one expression; every field in the
     * class has a method of this shape.
     */
    public ViolationsDetail ruleName(String ruleName) {
        this.ruleName = ruleName;
        return this;
    }

    
    @ApiModelProperty("The name of the threshold rule.")
    public String getRuleName() {
        return ruleName;
    }

    /**
     * Same effect as the fluent method but returns nothing, matching the JavaBean pattern that
     * bean-based tools look for.
     */
    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public ViolationsDetail ruleCondition(String ruleCondition) {
        this.ruleCondition = ruleCondition;
        return this;
    }

    
    @ApiModelProperty("The threshold condition")
    public String getRuleCondition() {
        return ruleCondition;
    }

    public void setRuleCondition(String ruleCondition) {
        this.ruleCondition = ruleCondition;
    }

    public ViolationsDetail timeBase(String timeBase) {
        this.timeBase = timeBase;
        return this;
    }

    
    @ApiModelProperty("The time base for the threshold. 0 - None, 1 - Minute, 2 - Hour, 3 - Day")
    public String getTimeBase() {
        return timeBase;
    }

    public void setTimeBase(String timeBase) {
        this.timeBase = timeBase;
    }

    public ViolationsDetail actions(String actions) {
        this.actions = actions;
        return this;
    }

    
    @ApiModelProperty("Different actions configured for the rule like RASLOG, Email, Fence Port etc.")
    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public ViolationsDetail currentValue(String currentValue) {
        this.currentValue = currentValue;
        return this;
    }

    
    @ApiModelProperty("The current value of the measure that triggered the violation.")
    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    /**
     * Passing null clears the field, which makes the instance unequal to one holding any number,
     * including 0.
     */
    public ViolationsDetail switchEnabledActions(Integer switchEnabledActions) {
        this.switchEnabledActions = switchEnabledActions;
        return this;
    }

    
    @ApiModelProperty("MAPS actions enabled on the switch at the time the violation occurred.")
    public Integer getSwitchEnabledActions() {
        return switchEnabledActions;
    }

    public void setSwitchEnabledActions(Integer switchEnabledActions) {
        this.switchEnabledActions = switchEnabledActions;
    }

    public ViolationsDetail severity(String severity) {
        this.severity = severity;
        return this;
    }

    
    @ApiModelProperty("Specifies the severity of the Maps Rule like Critical, Error, Warning, Info etc.")
    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public ViolationsDetail messageId(String messageId) {
        this.messageId = messageId;
        return this;
    }

    
    @ApiModelProperty("Describes the message ID of the event.")
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public ViolationsDetail sourceMeId(Integer sourceMeId) {
        this.sourceMeId = sourceMeId;
        return this;
    }

    
    @ApiModelProperty("The Managed Element ID of the switch that is the cause of this event.")
    public Integer getSourceMeId() {
        return sourceMeId;
    }

    public void setSourceMeId(Integer sourceMeId) {
        this.sourceMeId = sourceMeId;
    }

    /**
     * The parameter is a Long, so a plain int literal such as 5 does not compile here because Java
     * will not widen and box in one step; callers write 5L or pass a long value.
     */
    public ViolationsDetail firstOccurenceHostTime(Long firstOccurenceHostTime) {
        this.firstOccurenceHostTime = firstOccurenceHostTime;
        return this;
    }

    
    @ApiModelProperty("First time the event was received by the host that is running Network Advisor application.")
    public Long getFirstOccurenceHostTime() {
        return firstOccurenceHostTime;
    }

    public void setFirstOccurenceHostTime(Long firstOccurenceHostTime) {
        this.firstOccurenceHostTime = firstOccurenceHostTime;
    }

    public ViolationsDetail lastOccurrenceHostTime(Long lastOccurrenceHostTime) {
        this.lastOccurrenceHostTime = lastOccurrenceHostTime;
        return this;
    }

    
    @ApiModelProperty("Last time the event was received by the host that is running Network Advisor application.")
    public Long getLastOccurrenceHostTime() {
        return lastOccurrenceHostTime;
    }

    public void setLastOccurrenceHostTime(Long lastOccurrenceHostTime) {
        this.lastOccurrenceHostTime = lastOccurrenceHostTime;
    }

    /**
     * Stores the count as given with no increment logic; repeated events are counted by whoever
     * builds the object, not by this class.
     */
    public ViolationsDetail eventCount(Integer eventCount) {
        this.eventCount = eventCount;
        return this;
    }

    
    @ApiModelProperty("Event Count.")
    public Integer getEventCount() {
        return eventCount;
    }

    public void setEventCount(Integer eventCount) {
        this.eventCount = eventCount;
    }
    
    public ViolationsDetail description(String description) {
        this.description = description;
        return this;
    }

    
    @ApiModelProperty("The detailed description of the event.")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    
    public ViolationsDetail thresholdType(String thresholdType) {
        this.thresholdType = thresholdType;
        return this;
    }

    @ApiModelProperty("Threshold Type.")
    public String getThresholdType() {
        return thresholdType;
    }

    public void setThresholdType(String thresholdType) {
        this.thresholdType = thresholdType;
    }
    
    public ViolationsDetail violationCategory(String violationCategory) {
        this.violationCategory = violationCategory;
        return this;
    }

    @ApiModelProperty("Category")
    public String getViolationCategory() {
        return violationCategory;
    }

    public void setViolationCategory(String violationCategory) {
        this.violationCategory = violationCategory;
    }
    
    /**
     * Origin is free text rather than an enum, so any string, including ones outside the
     * documented list, is accepted and serialized as is.
     */
    public ViolationsDetail origin(String origin) {
        this.origin = origin;
        return this;
    }

    @ApiModelProperty("Indicates event origin such as UNKNOWN, TRAP, SYSLOG, CORRELATED_EVENT, APPLICATION_EVENTS, OTHERS.")
    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
    
    public ViolationsDetail fruName(String fruName) {
        this.fruName = fruName;
        return this;
    }

    @ApiModelProperty("Fruname.")
    public String getFruName() {
        return fruName;
    }

    public void setFruName(String fruName) {
        this.fruName = fruName;
    }
    
    public ViolationsDetail fcipCircuitId(Integer fcipCircuitId) {
        this.fcipCircuitId = fcipCircuitId;
        return this;
    }

    @ApiModelProperty("FCIP ID.")
    public Integer getFcipCircuitId() {
        return fcipCircuitId;
    }

    public void setFcipCircuitId(Integer fcipCircuitId) {
        this.fcipCircuitId = fcipCircuitId;
    }
    
    public ViolationsDetail switchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
        return this;
    }

    @ApiModelProperty("Switch Port ID.")
    public Integer getSwitchPortId() {
        return switchPortId;
    }

    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }
    
    public ViolationsDetail fcipTunnelId(Integer fcipTunnelId) {
        this.fcipTunnelId = fcipTunnelId;
        return this;
    }

    @ApiModelProperty("Switch Port ID.")
    public Integer getFcipTunnelId() {
        return fcipTunnelId;
    }

    public void setFcipTunnelId(Integer fcipTunnelId) {
        this.fcipTunnelId = fcipTunnelId;
    }
    
    public ViolationsDetail portType(String portType) {
        this.portType = portType;
        return this;
    }

    @ApiModelProperty("Port Type")
    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }
    
    public ViolationsDetail collectionName(String collectionName) {
        this.collectionName = collectionName;
        return this;
    }

    @ApiModelProperty("Collection name")
    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    /**
     * Stored as a plain String with no address format check, so invalid text is kept unchanged.
     */
    public ViolationsDetail productAddress(String productAddress) {
        this.productAddress = productAddress;
        return this;
    }

    @ApiModelProperty("The IP address of the source switch which caused this event.")
    public String getProductAddress() {
        return productAddress;
    }

    public void setProductAddress(String productAddress) {
        this.productAddress = productAddress;
    }
    
    /**
     * Accepts null to mean no virtual fabric id was reported; no range is enforced.
     */
    public ViolationsDetail virtualFabricId(Integer virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
        return this;
    }

    @ApiModelProperty("Indicates the Virtual Fabric id of the switch which triggered the event.")
    public Integer getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(Integer virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }
    
    public ViolationsDetail eventID(String eventID) {
        this.eventID = eventID;
        return this;
    }

    @ApiModelProperty("Unique event ID.")
    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public ViolationsDetail fabricName(String fabricName) {
        this.fabricName = fabricName;
        return this;
    }

    @ApiModelProperty("The name of the fabric.")
    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    public ViolationsDetail sourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    @ApiModelProperty("SourceType for the event.")
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    
    public ViolationsDetail sourceGuid(String sourceGuid) {
        this.sourceGuid = sourceGuid;
        return this;
    }

    @ApiModelProperty("Source GUID.")
    public String getSourceGuid() {
        return sourceGuid;
    }

    public void setSourceGuid(String sourceGuid) {
        this.sourceGuid = sourceGuid;
    }
    
    public ViolationsDetail fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }

    @ApiModelProperty("Fabric GUID.")
    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }
    
    public ViolationsDetail thresHoldUnit(String thresHoldUnit) {
        this.thresHoldUnit = thresHoldUnit;
        return this;
    }

    @ApiModelProperty("ThresHold Unit of measure.")
    public String getThresHoldUnit() {
        return thresHoldUnit;
    }

    public void setThresHoldUnit(String thresHoldUnit) {
        this.thresHoldUnit = thresHoldUnit;
    }
    
    public ViolationsDetail portGuId(String portGuId) {
        this.portGuId = portGuId;
        return this;
    }

    @ApiModelProperty("Switch Port UUI.")
    public String getPortGuId() {
        return portGuId;
    }

    public void setPortGuId(String portGuId) {
        this.portGuId = portGuId;
    }
    
    public ViolationsDetail subFlowKey(String subFlowKey) {
        this.subFlowKey = subFlowKey;
        return this;
    }

    @ApiModelProperty("subFlowKey.")
    public String getSubFlowKey() {
        return subFlowKey;
    }

    public void setSubFlowKey(String subFlowKey) {
        this.subFlowKey = subFlowKey;
    }
    
    public ViolationsDetail flowDefinitionId(Integer flowDefinitionId) {
        this.flowDefinitionId = flowDefinitionId;
        return this;
    }

    @ApiModelProperty("flowDefinitionId.")
    public Integer getFlowDefinitionId() {
        return flowDefinitionId;
    }

    public void setFlowDefinitionId(Integer flowDefinitionId) {
        this.flowDefinitionId = flowDefinitionId;
    }

    public ViolationsDetail objectName(String objectName) {
        this.objectName = objectName;
        return this;
    }

    @ApiModelProperty("objectName.")
    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * This is the last field handled by equals, hashCode and toString; a field added after it has
     * to be appended to all three methods as well.
     */
    public ViolationsDetail switchName(String switchName) {
        this.switchName = switchName;
        return this;
    }

    @ApiModelProperty("The name of the switch.")
    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    /**
     * Value equality over all thirty-five fields, so two instances built separately with the same
     * values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, which skips the field-by-field walk.
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a ViolationsDetail, even with identical field values, which keeps equals
        // symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast is safe because the class check above has already passed.
        ViolationsDetail violationsDetail = (ViolationsDetail) o;
        // Objects.equals treats two nulls as equal and a null against a value as unequal; the
        // chain of && stops at the first mismatch, so for example a differing ruleName returns
        // false without checking the remaining fields.
        return Objects.equals(this.ruleName, violationsDetail.ruleName) &&
                Objects.equals(this.ruleCondition, violationsDetail.ruleCondition) &&
                Objects.equals(this.timeBase, violationsDetail.timeBase) &&
                Objects.equals(this.actions, violationsDetail.actions) &&
                Objects.equals(this.currentValue, violationsDetail.currentValue) &&
                Objects.equals(this.switchEnabledActions, violationsDetail.switchEnabledActions) &&
                Objects.equals(this.severity, violationsDetail.severity) &&
                Objects.equals(this.messageId, violationsDetail.messageId) &&
                Objects.equals(this.sourceMeId, violationsDetail.sourceMeId) &&
                Objects.equals(this.firstOccurenceHostTime, violationsDetail.firstOccurenceHostTime) &&
                Objects.equals(this.lastOccurrenceHostTime, violationsDetail.lastOccurrenceHostTime) &&
                Objects.equals(this.eventCount, violationsDetail.eventCount) &&
                Objects.equals(this.description, violationsDetail.description) &&
                Objects.equals(this.thresholdType, violationsDetail.thresholdType) &&
                Objects.equals(this.violationCategory, violationsDetail.violationCategory) &&
                Objects.equals(this.origin, violationsDetail.origin) &&
                Objects.equals(this.fruName, violationsDetail.fruName) &&
                Objects.equals(this.fcipCircuitId, violationsDetail.fcipCircuitId) &&
                Objects.equals(this.switchPortId, violationsDetail.switchPortId) &&
                Objects.equals(this.fcipTunnelId, violationsDetail.fcipTunnelId) &&
                Objects.equals(this.portType, violationsDetail.portType) &&
                Objects.equals(this.collectionName, violationsDetail.collectionName) &&
                Objects.equals(this.productAddress, violationsDetail.productAddress) &&
                Objects.equals(this.virtualFabricId, violationsDetail.virtualFabricId) &&
                Objects.equals(this.eventID, violationsDetail.eventID) &&
                Objects.equals(this.fabricName, violationsDetail.fabricName) &&
                Objects.equals(this.sourceType, violationsDetail.sourceType) &&
                Objects.equals(this.sourceGuid, violationsDetail.sourceGuid) &&
                Objects.equals(this.fabricGuid, violationsDetail.fabricGuid) &&
                Objects.equals(this.thresHoldUnit, violationsDetail.thresHoldUnit) &&
                Objects.equals(this.portGuId, violationsDetail.portGuId) &&
                Objects.equals(this.subFlowKey, violationsDetail.subFlowKey) &&
                Objects.equals(this.flowDefinitionId, violationsDetail.flowDefinitionId) &&
                Objects.equals(this.objectName, violationsDetail.objectName) &&
                Objects.equals(this.switchName, violationsDetail.switchName);
    }

    /**
     * Built from exactly the fields equals compares, so equal instances always produce the same
     * hash, which HashMap and HashSet rely on.
     */
    @Override
    public int hashCode() {
        // Objects.hash puts the values into an array and combines their hashes; a null field adds
        // 0, so an instance with every field null still hashes consistently.
        return Objects.hash(ruleName, ruleCondition, timeBase, actions, currentValue, switchEnabledActions, severity, messageId, sourceMeId, firstOccurenceHostTime, lastOccurrenceHostTime, eventCount, description, thresholdType, violationCategory, origin, fruName, fcipCircuitId, switchPortId, fcipTunnelId, portType, collectionName, productAddress, virtualFabricId, eventID, fabricName, sourceType, sourceGuid, fabricGuid, thresHoldUnit, portGuId, subFlowKey, flowDefinitionId, objectName, switchName);
    }


    /**
     * Multi-line text meant for logs and debugging, not JSON; it lists every field even when it is
     * null.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // The output starts with the class header, then one indented line per field, and closes
        // with a brace, for example class ViolationsDetail {, then lines like ruleName: r, then }.
        sb.append("class ViolationsDetail {\n");
        
        // Each field line is a four-space indent, the name, a colon and the value rendered by
        // toIndentedString, ended by a newline.
        sb.append("    ruleName: ").append(toIndentedString(ruleName)).append("\n");
        sb.append("    ruleCondition: ").append(toIndentedString(ruleCondition)).append("\n");
        sb.append("    timeBase: ").append(toIndentedString(timeBase)).append("\n");
        sb.append("    actions: ").append(toIndentedString(actions)).append("\n");
        sb.append("    currentValue: ").append(toIndentedString(currentValue)).append("\n");
        sb.append("    switchEnabledActions: ").append(toIndentedString(switchEnabledActions)).append("\n");
        sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
        sb.append("    messageId: ").append(toIndentedString(messageId)).append("\n");
        sb.append("    sourceMeId: ").append(toIndentedString(sourceMeId)).append("\n");
        sb.append("    firstOccurenceHostTime: ").append(toIndentedString(firstOccurenceHostTime)).append("\n");
        sb.append("    lastOccurrenceHostTime: ").append(toIndentedString(lastOccurrenceHostTime)).append("\n");
        sb.append("    eventCount: ").append(toIndentedString(eventCount)).append("\n");
        sb.append("    description: ").append(toIndentedString(description)).append("\n");
        sb.append("    thresholdType: ").append(toIndentedString(thresholdType)).append("\n");
        sb.append("    violationCategory: ").append(toIndentedString(violationCategory)).append("\n");
        sb.append("    origin: ").append(toIndentedString(origin)).append("\n");
        sb.append("    fruName: ").append(toIndentedString(fruName)).append("\n");
        sb.append("    fcipCircuitId: ").append(toIndentedString(fcipCircuitId)).append("\n");
        sb.append("    switchPortId: ").append(toIndentedString(switchPortId)).append("\n");
        sb.append("    fcipTunnelId: ").append(toIndentedString(fcipTunnelId)).append("\n");
        sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
        sb.append("    collectionName: ").append(toIndentedString(collectionName)).append("\n");
        sb.append("    productAddress: ").append(toIndentedString(productAddress)).append("\n");
        sb.append("    virtualFabricId: ").append(toIndentedString(virtualFabricId)).append("\n");
        sb.append("    eventID: ").append(toIndentedString(eventID)).append("\n");
        sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
        sb.append("    sourceType: ").append(toIndentedString(sourceType)).append("\n");
        sb.append("    sourceGuid: ").append(toIndentedString(sourceGuid)).append("\n");
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    thresHoldUnit: ").append(toIndentedString(thresHoldUnit)).append("\n") ;
        sb.append("    portGuId: ").append(toIndentedString(portGuId)).append("\n");
        sb.append("    subFlowKey: ").append(toIndentedString(subFlowKey)).append("\n");
        sb.append("    flowDefinitionId: ").append(toIndentedString(flowDefinitionId)).append("\n");
        sb.append("    objectName: ").append(toIndentedString(objectName)).append("\n");
        sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");

        
        // Closing brace with no trailing newline, so the text can be nested inside another model's
        // toString without an extra blank line.
        sb.append("}");
        return sb.toString();
    }


    /**
     * Converts a field value to text for toString so that a value spanning several lines stays
     * aligned under the four-space field indentation.
     */
    private String toIndentedString(Object o) {
        // A null value is shown as the four letters null, so a missing field is still listed
        // instead of being left out or throwing.
        if (o == null) {
            return "null";
        }
        // Each embedded newline gets four spaces after it, so a description of "line1\nline2" is
        // printed as "line1\n    line2", and the second line starts at the same indent as the
        // field names.
        return o.toString().replace("\n", "\n    ");
    }

}
