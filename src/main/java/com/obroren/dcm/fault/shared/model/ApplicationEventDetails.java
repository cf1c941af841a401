/*
 * Carries one application event: the enum severity, category, module and subtype, the source type
 * and GUID, a user id, a description and message id, the product name and address, and the time
 * the event occurred. Fields are filled one by one through setters and read back through getters
 * without change, and toString renders them all in a fixed order.
 */
package com.obroren.dcm.fault.shared.model;

import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import java.io.Serializable;
import java.util.UUID;

/**
 * An application event as the services raise it (ApplicationEventUtil.raiseEvent), typed by the EventTypeConstants enums;
 * a null userID means no user.
 */
public class ApplicationEventDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The four enum fields are null until set. toString still works when they are null, because
     * string concatenation turns a null reference into the text null.
     */
    private EventTypeConstants.EventSeverity severity;
    private EventTypeConstants.EventCategory eventCategory;
    private EventTypeConstants.Module module;
    private EventTypeConstants.ApplicationEventSubType applicationEventSubType;
    private SourceType sourceType;
    /**
     * sourceGuid and sourceType are stored separately, and nothing here checks that they describe
     * the same source.
     */
    private UUID sourceGuid;
    private Integer userID;
    private String description;
    private String messageId;
    private String productName;
    private String productAddress;
    /**
     * eventOccurenceTime is a primitive long, so an event that never had it set reports 0 rather
     * than null, and callers cannot tell an unset time from time 0.
     */
    private long eventOccurenceTime;

    public EventTypeConstants.EventSeverity getSeverity() {
        return severity;
    }

    public void setSeverity(EventTypeConstants.EventSeverity severity) {
        this.severity = severity;
    }

    public EventTypeConstants.EventCategory getEventCategory() {
        return eventCategory;
    }

    public void setEventCategory(EventTypeConstants.EventCategory eventCategory) {
        this.eventCategory = eventCategory;
    }

    public EventTypeConstants.Module getModule() {
        return module;
    }

    public void setModule(EventTypeConstants.Module module) {
        this.module = module;
    }

    public EventTypeConstants.ApplicationEventSubType getApplicationEventSubType() {
        return applicationEventSubType;
    }

    public void setApplicationEventSubType(EventTypeConstants.ApplicationEventSubType applicationEventSubType) {
        this.applicationEventSubType = applicationEventSubType;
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

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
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

    public long getEventOccurenceTime() {
        return eventOccurenceTime;
    }

    public void setEventOccurenceTime(long eventOccurenceTime) {
        this.eventOccurenceTime = eventOccurenceTime;
    }


    @Override
    public String toString() {
        // Each field is appended as name=value, with comma separators and square brackets around
        // the list. An event with only a description set still lists all twelve fields: ten of
        // them show null, description shows its text, and eventOccurenceTime shows 0.
        return "ApplicationEventDetails [" + "severity=" + severity + ", " + "eventCategory=" + eventCategory + ", " + "module=" + module + ", " + "applicationEventSubType=" + applicationEventSubType + ", " + "sourceType=" + sourceType + ", " + "sourceGuid=" + sourceGuid + ", " + "userID=" + userID + ", " + "description=" + description + ", " + "messageId=" + messageId + ", " + "productName=" + productName + ", " + "productAddress=" + productAddress + ", " + "eventOccurenceTime=" + eventOccurenceTime + "]";
    }
}
