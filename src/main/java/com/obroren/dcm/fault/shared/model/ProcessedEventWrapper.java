/*
 * Holds one fault event as a flat set of String, int and long fields. Callers fill it through
 * setters and read it back through getters, and nothing is validated. Nine text setters, among
 * them those for description, message id, names and cause text, pass their argument through
 * FaultSharedUtil.unEscapeString before storing it, so their getters return the processed text
 * rather than the argument. calculateChecksum derives a long from origin, description, sourceGuid,
 * messageId and isMaintenanceMode, stores it in checksum and logs its input, so it must run after
 * those five fields are set. toString renders every instance field for logging.
 */
package com.obroren.dcm.fault.shared.model;

import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.obroren.dcm.util.CheckSumUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/**
 * An instance starts with every String null and every int and long 0, since there is no
 * constructor logic. No setter depends on another having run first, except that calculateChecksum
 * reads five fields.
 */
public class ProcessedEventWrapper {
    /**
     * Static and shared by all instances; only calculateChecksum writes to it, at debug level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ProcessedEventWrapper.class);

    private String eventID;
    private String eventCategory;
    private String description;
    private String rasLogId;
    private String origin;
    private String severity;
    private String messageId;
    private int meId;
    /**
     * This field and lastOccurrenceHostTime are raw longs with no unit conversion here, and the
     * class enforces no ordering between them.
     */
    private long firstOccurenceHostTime;
    private String sourceWwn;
    private int virtualFabricId;
    private String trapOID;
    private String sourceAddress;
    private String sourceName;
    private long productUpTime;
    /**
     * Holds whatever was last written, by setChecksum or by calculateChecksum. Until either runs
     * it reads 0, and toString prints that 0.
     */
    private long checksum;
    private String portName;
    private String module;
    private int reasonCode;
    private int slot;
    private int port;
    private int unit;
    private int fruCode;
    private int fruPostion;
    private String eventKey;
    private String nodeWwn;
    private String operationalStatus;
    private int eventNumber;
    private String userName;
    private int userID;
    private String productAddress;
    private String audit;
    private String contributors;
    private String recommendedActions;
    private String probableCause;
    private String fabricName;
    private int fabricID;
    private int eventRuleId;
    /**
     * drop and the other int flags, such as acknowledged, callhomeEvent and isLogRequired, accept
     * any int; nothing here limits them to particular values.
     */
    private int drop;
    private long lastOccurrenceHostTime;
    private int eventCount;
    private int callhomeEvent;
    private String portWwn;
    private String macAddress;
    private long productTime;
    private String sourceType;
    private String sourceGuid;
    private String fabricGuid;
    private String productName;
    /**
     * isMaintenanceMode is part of the checksum input, so changing it after calculateChecksum
     * leaves checksum stale until the method is called again.
     */
    private int isMaintenanceMode;
    private int acknowledged;
    private long ackedTime;
    private String ackNotes;
    private String ackBy;
    private int specialEvent;
    private int isLogRequired;
    private int isEmailSupported;
    private String emailBody;
    private String emailSubject;
    private String emailRecepients;
    private int isSupportSaveRequired;
    private String ruleName;
    private String rulePolicy;
    private String correlatedEventIDs;

    public String getEventID() {
        return eventID;
    }

    public void setEventID(String eventID) {
        this.eventID = eventID;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        // Stores the result of FaultSharedUtil.unEscapeString, not the argument, so getDescription
        // returns the processed text and calculateChecksum hashes that processed text. A value
        // read back and set again passes through the util a second time.
        this.description = FaultSharedUtil.unEscapeString(description);
    }

    public String getRasLogId() {
        return rasLogId;
    }

    public void setRasLogId(String rasLogId) {
        this.rasLogId = rasLogId;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        // messageId is part of the checksum input, so the checksum depends on the util's output
        // rather than on the string the caller passed.
        this.messageId = FaultSharedUtil.unEscapeString(messageId);
    }

    public int getMeId() {
        return meId;
    }

    public void setMeId(int meId) {
        this.meId = meId;
    }

    public long getFirstOccurenceHostTime() {
        return firstOccurenceHostTime;
    }

    public void setFirstOccurenceHostTime(long firstOccurenceHostTime) {
        this.firstOccurenceHostTime = firstOccurenceHostTime;
    }

    public int getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(int virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public String getTrapOID() {
        return trapOID;
    }

    public void setTrapOID(String trapOID) {
        this.trapOID = trapOID;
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
        // sourceName is processed on the way in but, unlike sourceGuid, plays no part in the
        // checksum.
        this.sourceName = FaultSharedUtil.unEscapeString(sourceName);
    }

    public long getProductUpTime() {
        return productUpTime;
    }

    public void setProductUpTime(long productUpTime) {
        this.productUpTime = productUpTime;
    }

    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        // portName goes through the same util as the other display texts and is otherwise only
        // stored and printed.
        this.portName = FaultSharedUtil.unEscapeString(portName);
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(int reasonCode) {
        this.reasonCode = reasonCode;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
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

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public String getNodeWwn() {
        return nodeWwn;
    }

    public void setNodeWwn(String nodeWwn) {
        this.nodeWwn = nodeWwn;
    }

    public String getOperationalStatus() {
        return operationalStatus;
    }

    public void setOperationalStatus(String operationalStatus) {
        this.operationalStatus = operationalStatus;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public void setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        // userName is processed like the other display texts, while userID is stored exactly as
        // given.
        this.userName = FaultSharedUtil.unEscapeString(userName);
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getProductAddress() {
        return productAddress;
    }

    public void setProductAddress(String productAddress) {
        this.productAddress = productAddress;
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
        // Processed on the way in like description.
        this.recommendedActions = FaultSharedUtil.unEscapeString(recommendedActions);
    }

    public String getProbableCause() {
        return probableCause;
    }

    public void setProbableCause(String probableCause) {
        // Processed on the way in like description.
        this.probableCause = FaultSharedUtil.unEscapeString(probableCause);
    }

    public String getFabricName() {
        return fabricName;
    }

    public void setFabricName(String fabricName) {
        // Only the name is processed; fabricID and fabricGuid are stored exactly as given.
        this.fabricName = FaultSharedUtil.unEscapeString(fabricName);
    }

    public int getFabricID() {
        return fabricID;
    }

    public void setFabricID(int fabricID) {
        this.fabricID = fabricID;
    }

    public int getEventRuleId() {
        return eventRuleId;
    }

    public void setEventRuleId(int eventRuleId) {
        this.eventRuleId = eventRuleId;
    }

    public int getDrop() {
        return drop;
    }

    public void setDrop(int drop) {
        this.drop = drop;
    }

    public long getLastOccurrenceHostTime() {
        return lastOccurrenceHostTime;
    }

    public void setLastOccurrenceHostTime(long lastOccurrenceHostTime) {
        this.lastOccurrenceHostTime = lastOccurrenceHostTime;
    }

    public int getEventCount() {
        return eventCount;
    }

    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }

    public int getCallhomeEvent() {
        return callhomeEvent;
    }

    public void setCallhomeEvent(int callhomeEvent) {
        this.callhomeEvent = callhomeEvent;
    }

    public String getPortWwn() {
        return portWwn;
    }

    public void setPortWwn(String portWwn) {
        this.portWwn = portWwn;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getAcknowledged() {
        return acknowledged;
    }

    public void setAcknowledged(int acknowledged) {
        this.acknowledged = acknowledged;
    }

    public long getAckedTime() {
        return ackedTime;
    }

    public void setAckedTime(long ackedTime) {
        this.ackedTime = ackedTime;
    }

    public String getAckNotes() {
        return ackNotes;
    }

    public void setAckNotes(String ackNotes) {
        // ackNotes is stored exactly as passed with no conversion, and the same holds for
        // emailBody and emailSubject.
        this.ackNotes = ackNotes;
    }

    public String getAckBy() {
        return ackBy;
    }

    public void setAckBy(String ackBy) {
        this.ackBy = ackBy;
    }

    public int getSpecialEvent() {
        return specialEvent;
    }

    public void setSpecialEvent(int specialEvent) {
        this.specialEvent = specialEvent;
    }

    public String getCorrelatedEventIDs() {
        return correlatedEventIDs;
    }

    public void setCorrelatedEventIDs(String correlatedEventIDs) {
        // A single String; no splitting or format check is done here.
        this.correlatedEventIDs = correlatedEventIDs;
    }

    public int getIsLogRequired() {
        return isLogRequired;
    }

    public void setIsLogRequired(int isLogRequired) {
        this.isLogRequired = isLogRequired;
    }

    public int getIsEmailSupported() {
        return isEmailSupported;
    }

    public void setIsEmailSupported(int isEmailSupported) {
        this.isEmailSupported = isEmailSupported;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    public String getEmailRecepients() {
        return emailRecepients;
    }

    public void setEmailRecepients(String emailRecepients) {
        this.emailRecepients = emailRecepients;
    }

    public int getIsSupportSaveRequired() {
        return isSupportSaveRequired;
    }

    public void setIsSupportSaveRequired(int isSupportSaveRequired) {
        this.isSupportSaveRequired = isSupportSaveRequired;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRulePolicy() {
        return rulePolicy;
    }

    public void setRulePolicy(String rulePolicy) {
        this.rulePolicy = rulePolicy;
    }

    public String getSourceWwn() {
        return sourceWwn;
    }

    public void setSourceWwn(String sourceWwn) {
        this.sourceWwn = sourceWwn;
    }

    public long getProductTime() {
        return productTime;
    }

    public void setProductTime(long productTime) {
        this.productTime = productTime;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceGuid() {
        return sourceGuid;
    }

    public void setSourceGuid(String sourceGuid) {
        // sourceGuid is a String here and part of the checksum input. A null value enters that
        // input as the four characters "null".
        this.sourceGuid = sourceGuid;
    }

    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        // productName is processed through the util; productAddress is not, and appears only in
        // the checksum log line and toString.
        this.productName = FaultSharedUtil.unEscapeString(productName);
    }

    public int getIsMaintenanceMode() {
        return isMaintenanceMode;
    }

    public void setIsMaintenanceMode(int isMaintenanceMode) {
        this.isMaintenanceMode = isMaintenanceMode;
    }

    /**
     * Concatenates origin, description, sourceGuid, messageId and isMaintenanceMode in that fixed
     * order with no separator, passes the result to CheckSumUtil.getCheckSum and overwrites
     * checksum with it. Example: origin "A", description "B", sourceGuid "C", messageId "D" and
     * isMaintenanceMode 1 give "ABCD1"; with sourceGuid null they give "ABnullD1". Severity, the
     * times, eventCount and the other fields are not part of the input, so events that differ only
     * in those produce the same string.
     */
    public long calculateChecksum() {
        // Java concatenation turns a null reference into "null" and the int into its decimal
        // digits, so this line throws no exception even when any of the four String fields is
        // null.
        String s = origin + description + sourceGuid + messageId + isMaintenanceMode;
        checksum = CheckSumUtil.getCheckSum(s);
        // Logs the checksum, productAddress, eventID and the exact input string. The array is in
        // the same order as the numbered placeholders, so reordering it changes which value
        // appears where.
        LOGGER.debug("Created checksum:{0} for ProductAddress:{1} EventGuid:{2} String:{3}",
                new Object[]{checksum, productAddress, eventID, s});
        // Returns the value it just stored, so getChecksum returns the same number until
        // setChecksum or another call to this method changes it.
        return checksum;
    }

    @Override
    public String toString() {
        // Prints every instance field in declaration order as name=value, with null Strings shown
        // as "null". Free text such as emailBody and ackNotes is printed in full, so the result
        // can be long. A new field appears here only if it is added to this expression.
        return "ProcessedEventWrapper [eventID=" + eventID + ", eventCategory=" + eventCategory + ", description="
                + description + ", rasLogId=" + rasLogId + ", origin=" + origin + ", severity=" + severity
                + ", messageId=" + messageId + ", meId=" + meId + ", firstOccurenceHostTime=" + firstOccurenceHostTime
                + ", sourceWwn=" + sourceWwn + ", virtualFabricId=" + virtualFabricId + ", trapOID=" + trapOID
                + ", sourceAddress=" + sourceAddress + ", sourceName=" + sourceName + ", productUpTime=" + productUpTime
                + ", checksum=" + checksum + ", portName=" + portName + ", module=" + module + ", reasonCode="
                + reasonCode + ", slot=" + slot + ", port=" + port + ", unit=" + unit + ", fruCode=" + fruCode
                + ", fruPostion=" + fruPostion + ", eventKey=" + eventKey + ", nodeWwn=" + nodeWwn
                + ", operationalStatus=" + operationalStatus + ", eventNumber=" + eventNumber + ", userName=" + userName
                + ", userID=" + userID + ", productAddress=" + productAddress + ", audit=" + audit + ", contributors="
                + contributors + ", recommendedActions=" + recommendedActions + ", probableCause=" + probableCause
                + ", fabricName=" + fabricName + ", fabricID=" + fabricID + ", eventRuleId=" + eventRuleId + ", drop="
                + drop + ", lastOccurrenceHostTime=" + lastOccurrenceHostTime + ", eventCount=" + eventCount
                + ", callhomeEvent=" + callhomeEvent + ", portWwn=" + portWwn + ", macAddress=" + macAddress
                + ", productTime=" + productTime + ", sourceType=" + sourceType + ", sourceGuid=" + sourceGuid
                + ", fabricGuid=" + fabricGuid + ", productName=" + productName + ", isMaintenanceMode="
                + isMaintenanceMode + ", acknowledged=" + acknowledged + ", ackedTime=" + ackedTime + ", ackNotes="
                + ackNotes + ", ackBy=" + ackBy + ", specialEvent=" + specialEvent + ", isLogRequired=" + isLogRequired
                + ", isEmailSupported=" + isEmailSupported + ", emailBody=" + emailBody + ", emailSubject="
                + emailSubject + ", emailRecepients=" + emailRecepients + ", isSupportSaveRequired="
                + isSupportSaveRequired + ", ruleName=" + ruleName + ", rulePolicy=" + rulePolicy
                + ", correlatedEventIDs=" + correlatedEventIDs + "]";
    }

}
