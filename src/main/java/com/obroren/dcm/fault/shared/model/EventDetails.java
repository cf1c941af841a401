/*
 * Carries one event as a mutable bean. The implicit no-argument constructor leaves every reference
 * field null and every numeric field 0. Each setter stores its argument as given, with no check or
 * conversion. Nothing in the class ties fields together, so a reader can't assume one field is set
 * because another is. Instances are Serializable with a fixed version id, and toString renders
 * every field in declaration order, which makes it the one method that shows the whole state at
 * once.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * An event as the fault services pass it on: raised by the application (ApplicationEventUtil), published raw on
 * dcm_raw_events as JSON, forwarded to the SNMP-trap and syslog publishers (Java-serialised). Severity, category, module and
 * origin hold the display strings of the EventTypeConstants enums.
 */
public class EventDetails implements Serializable {

    /**
     * Java serialisation compares this value between writer and reader, so changing it makes
     * instances written under the old value fail to deserialise. Keeping it lets compatible field
     * additions read back with their default values.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until setEventID is called, because nothing here generates an id; two events that were
     * never given one both carry null.
     */
    private UUID eventID;
    /**
     * Severity, category, module and origin are plain strings, so the setters accept any text or
     * null; no set of allowed values is enforced here.
     */
    private String severity;
    private String eventCategory;
    private String module;
    private String origin;
    private String eventKey;
    private String messageId;
    /**
     * The string fields default to null, and toString prints an unset one as the word null rather
     * than leaving it out.
     */
    private String description;
    private String trapOID;
    private String productName;
    private String productAddress;
    private String sourceWwn;
    /**
     * Addresses and WWNs are kept as free text: no format is parsed or checked here, so whatever
     * spelling the producer uses passes through unchanged.
     */
    private String sourceAddress;
    private String sourceName;
    private String portName;
    private String portWwn;
    private String operationalStatus;
    /**
     * The user name and the int userID are set separately, so nothing here keeps them consistent
     * with each other.
     */
    private String userName;
    private String audit;
    private String contributors;
    private String recommendedActions;
    private String probableCause;
    private String fabricName;
    /**
     * The integer fields start at 0 and have no unset marker, so an id or count that was never set
     * reads the same as an explicit 0.
     */
    private int meId;
    private int virtualFabricId;
    /**
     * Only setEventCount changes this value. Nothing here increments it, so counting repeated
     * occurrences happens outside this class.
     */
    private int eventCount;
    private int eventNumber;
    private int fabricID;
    private int fruCode;
    private int fruPostion;
    private int port;
    private int slot;
    private int unit;
    private int reasonCode;
    private int userID;
    /**
     * The four time values are longs that default to 0. Their unit and clock are whatever the
     * setter's caller supplies, since no conversion happens here.
     */
    private long firstOccurenceHostTime;
    private long lastOccurrenceHostTime;
    private long productTime;
    private long productUpTime;
    /**
     * Null until set; toString prints it through its own toString.
     */
    private SourceType sourceType;
    /**
     * The source and fabric ids are UUIDs, held apart from the string WWN and name fields and not
     * derived from them here.
     */
    private UUID sourceGuid;
    private UUID fabricGuid;

    /**
     * Getters return the fields directly. Strings and UUIDs are immutable, so a caller can't
     * change this object through a returned value.
     */
    public UUID getEventID() {
        return eventID;
    }

    /**
     * Stores the reference as passed, null included; every setter below behaves the same way.
     */
    public void setEventID(UUID eventID) {
        this.eventID = eventID;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTrapOID() {
        return trapOID;
    }

    public void setTrapOID(String trapOID) {
        this.trapOID = trapOID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductAddress() {
        return productAddress;
    }

    public void setProductAddress(String productAddress) {
        this.productAddress = productAddress;
    }

    public String getSourceWwn() {
        return sourceWwn;
    }

    public void setSourceWwn(String sourceWwn) {
        this.sourceWwn = sourceWwn;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        this.sourceAddress = sourceAddress;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getPortWwn() {
        return portWwn;
    }

    public void setPortWwn(String portWwn) {
        this.portWwn = portWwn;
    }

    public String getOperationalStatus() {
        return operationalStatus;
    }

    public void setOperationalStatus(String operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getContributors() {
        return contributors;
    }

    public void setContributors(String contributors) {
        this.contributors = contributors;
    }

    public String getRecommendedActions() {
        return recommendedActions;
    }

    public void setRecommendedActions(String recommendedActions) {
        this.recommendedActions = recommendedActions;
    }

    public String getProbableCause() {
        return probableCause;
    }

    public void setProbableCause(String probableCause) {
        this.probableCause = probableCause;
    }

    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    public int getMeId() {
        return meId;
    }

    public void setMeId(int meId) {
        this.meId = meId;
    }

    public int getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(int virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public void setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
    }

    public int getFabricID() {
        return fabricID;
    }

    public void setFabricID(int fabricID) {
        this.fabricID = fabricID;
    }

    public int getFruCode() {
        return fruCode;
    }

    public void setFruCode(int fruCode) {
        this.fruCode = fruCode;
    }

    public int getFruPostion() {
        return fruPostion;
    }

    public void setFruPostion(int fruPostion) {
        this.fruPostion = fruPostion;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public long getFirstOccurenceHostTime() {
        return firstOccurenceHostTime;
    }

    /**
     * First and last occurrence have independent setters, so nothing checks that the first time is
     * not later than the last.
     */
    public void setFirstOccurenceHostTime(long firstOccurenceHostTime) {
        this.firstOccurenceHostTime = firstOccurenceHostTime;
    }

    public long getLastOccurrenceHostTime() {
        return lastOccurrenceHostTime;
    }

    public void setLastOccurrenceHostTime(long lastOccurrenceHostTime) {
        this.lastOccurrenceHostTime = lastOccurrenceHostTime;
    }

    public long getProductTime() {
        return productTime;
    }

    public void setProductTime(long productTime) {
        this.productTime = productTime;
    }

    public long getProductUpTime() {
        return productUpTime;
    }

    public void setProductUpTime(long productUpTime) {
        this.productUpTime = productUpTime;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    public UUID getSourceGuid() {
        return sourceGuid;
    }

    public void setSourceGuid(UUID sourceGuid) {
        this.sourceGuid = sourceGuid;
    }

    public UUID getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(UUID fabricGuid) {
        this.fabricGuid = fabricGuid;
    }


    @Override
    public String toString() {
        // Built by plain concatenation in declaration order, so a field added to the class appears
        // here only if it is added to this chain. Numeric zeros print as 0, so in logs an unset
        // field and a real zero look the same.
        return "EventDetails [" + "eventID=" + eventID + ", " + "severity=" + severity + ", " + "eventCategory=" + eventCategory + ", " + "module=" + module + ", " + "origin=" + origin + ", " + "eventKey=" + eventKey + ", " + "messageId=" + messageId + ", " + "description=" + description + ", " + "trapOID=" + trapOID + ", " + "productName=" + productName + ", " + "productAddress=" + productAddress + ", " + "sourceWwn=" + sourceWwn + ", " + "sourceAddress=" + sourceAddress + ", " + "sourceName=" + sourceName + ", " + "portName=" + portName + ", " + "portWwn=" + portWwn + ", " + "operationalStatus=" + operationalStatus + ", " + "userName=" + userName + ", " + "audit=" + audit + ", " + "contributors=" + contributors + ", " + "recommendedActions=" + recommendedActions + ", " + "probableCause=" + probableCause + ", " + "fabricName=" + fabricName + ", " + "meId=" + meId + ", " + "virtualFabricId=" + virtualFabricId + ", " + "eventCount=" + eventCount + ", " + "eventNumber=" + eventNumber + ", " + "fabricID=" + fabricID + ", " + "fruCode=" + fruCode + ", " + "fruPostion=" + fruPostion + ", " + "port=" + port + ", " + "slot=" + slot + ", " + "unit=" + unit + ", " + "reasonCode=" + reasonCode + ", " + "userID=" + userID + ", " + "firstOccurenceHostTime=" + firstOccurenceHostTime + ", " + "lastOccurrenceHostTime=" + lastOccurrenceHostTime + ", " + "productTime=" + productTime + ", " + "productUpTime=" + productUpTime + ", " + "sourceType=" + sourceType + ", " + "sourceGuid=" + sourceGuid + ", " + "fabricGuid=" + fabricGuid + "]";
    }
}
