/*
 * Carries the fields of one incoming application event: descriptive strings such as severity,
 * module and description, numeric location fields such as fabric, slot, port and unit, occurrence
 * and uptime timestamps, and a source type and source GUID. Only getters are declared, so the
 * class contains no code that writes its fields, and each getter returns its field unchanged.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * An application event as it arrives in a JSON payload (Jackson fills the fields behind the getters);
 * ApplicationEventUtil.convertAppPayloadToEventDetailsPayload turns it into EventDetails.
 */
public class ApplicationEventsPayload implements Serializable {

    private static final long serialVersionUID = 1L;

    private String audit;
    private String contributors;
    private String description;
    private String eventCategory;
    private String eventKey;
    private String fabricName;
    private String messageId;
    private String module;
    private String nodeWwn;
    private String operationalStatus;
    private String origin;
    private String portName;
    private String portWwn;
    private String probableCause;
    private String productAddress;
    private String productWwn;
    private String recommendedActions;
    /**
     * severity, eventCategory and module are plain strings here, while ApplicationEventDetails
     * holds enums under the same names. No value check applies to these strings, so any text, or
     * null, can arrive in these fields.
     */
    private String severity;
    private String sourceAddress;
    private String sourceName;
    private String userName;
    /**
     * The int fields from eventCount through virtualFabricId default to 0 when never written. A
     * getter that returns 0 can therefore mean either an absent value or a real zero, such as port
     * 0 or slot 0.
     */
    private int eventCount;
    private int eventNumber;
    /**
     * fabricID is a number and fabricName is a separate string, and nothing here checks that the
     * two agree.
     */
    private int fabricID;
    private int fruCode;
    private int fruPostion;
    private int meId;
    private int port;
    private int reasonCode;
    private int slot;
    private int unit;
    private int virtualFabricId;
    /**
     * The four long time fields also default to 0 when never written. The getter names are spelled
     * differently, getFirstOccurenceHostTime with one r and getFirstOccurrenceSwitchTime with two,
     * so any binding by property name must use each spelling as it stands, as with getFruPostion.
     */
    private long firstOccurenceHostTime;
    private long firstOccurrenceSwitchTime;
    private long lastOccurrenceHostTime;
    private long productUpTime;
    /**
     * sourceType and sourceGuid are the only object fields that are not strings, and like the
     * strings they are null when never written.
     */
    private SourceType sourceType;
    private UUID sourceGuid;

    public String getAudit() {
        return audit;
    }

    public String getContributors() {
        return contributors;
    }

    public String getDescription() {
        return description;
    }

    public String getEventCategory() {
        return eventCategory;
    }

    public String getEventKey() {
        return eventKey;
    }

    public String getFabricName() {
        return fabricName;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getModule() {
        return module;
    }

    public String getNodeWwn() {
        return nodeWwn;
    }

    public String getOperationalStatus() {
        return operationalStatus;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPortName() {
        return portName;
    }

    public String getPortWwn() {
        return portWwn;
    }

    public String getProbableCause() {
        return probableCause;
    }

    public String getProductAddress() {
        return productAddress;
    }

    public String getProductWwn() {
        return productWwn;
    }

    public String getRecommendedActions() {
        return recommendedActions;
    }

    public String getSeverity() {
        return severity;
    }

    public String getSourceAddress() {
        return sourceAddress;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getUserName() {
        return userName;
    }

    public int getEventCount() {
        return eventCount;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public int getFabricID() {
        return fabricID;
    }

    public int getFruCode() {
        return fruCode;
    }

    public int getFruPostion() {
        return fruPostion;
    }

    public int getMeId() {
        return meId;
    }

    public int getPort() {
        return port;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public int getSlot() {
        return slot;
    }

    public int getUnit() {
        return unit;
    }

    public int getVirtualFabricId() {
        return virtualFabricId;
    }

    public long getFirstOccurenceHostTime() {
        return firstOccurenceHostTime;
    }

    public long getFirstOccurrenceSwitchTime() {
        return firstOccurrenceSwitchTime;
    }

    public long getLastOccurrenceHostTime() {
        return lastOccurrenceHostTime;
    }

    public long getProductUpTime() {
        return productUpTime;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public UUID getSourceGuid() {
        return sourceGuid;
    }
}
