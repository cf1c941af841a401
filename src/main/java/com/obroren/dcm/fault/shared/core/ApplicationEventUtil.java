/*
 * Builds application fault events and publishes each one twice through a lazily created singleton.
 * One copy is wrapped for SNMP trap publishing and one for syslog publishing, and both are keyed
 * by the event's UUID. Callers can enter at any of three raiseEvent overloads. The field-based
 * overload fills an ApplicationEventDetails, which is mapped onto an EventDetails, and that is
 * stamped with host times, origin and an ID before both sends. The two publisher handlers are
 * static fields set only by the private constructor and shared by every call. A static converter
 * copies an ApplicationEventsPayload into an EventDetails without publishing it, and SNMP OIDs are
 * exposed both as strings and as parsed OID objects.
 */
package com.obroren.dcm.fault.shared.core;

import com.obroren.dcm.fault.shared.kafka.MessagePublisherHandler;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.ApplicationEventsPayload;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.model.SnmpRawTrapWrapper;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.model.SyslogWrapper;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.util.GuidGenerator;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.UUID;

import org.snmp4j.smi.OID;

/**
 * The Class ApplicationEventUtil.
 * 
 */
public final class ApplicationEventUtil {

    /** The Constant LOGGER. */
    private static final Logger LOGGER = LoggerFactory.getLogger(ApplicationEventUtil.class);

    /** The Constant SNMP_V1_GEN_TRAP_ENTERPRISE. */
    public static final int SNMP_V1_GEN_TRAP_ENTERPRISE = 6;

    /** The Constant OID_BNA_EVENT. */
    public static final String OID_BNA_EVENT = ".1.3.6.1.4.1.1991.1.13";

    /** The Constant OID_SYS_UP_TIME. */
    public static final String OID_SYS_UP_TIME = ".1.3.6.1.2.1.1.3.0";

    /** The Constant OID_APP_EVENT. */
    public static final String OID_APP_EVENT = ".1.3.6.1.4.1.1991.1.13.2.0.4";

    /** The Constant OID_TRAP_TYPE. */
    public static final String OID_TRAP_TYPE = ".1.3.6.1.6.3.1.1.4.1.0";

    /** The Constant OID_TRAP_SEVERITY. */
    public static final String OID_TRAP_SEVERITY = ".1.3.6.1.4.1.1991.1.13.2.1.4.0";

    /** The Constant OID_APP_SUBTYPE. */
    public static final String OID_APP_SUBTYPE = ".1.3.6.1.4.1.1991.1.13.2.1.18.0";

    /** The Constant OID_TRAP_ENTERPRISE. */
    public static final String OID_TRAP_ENTERPRISE = ".1.3.6.1.6.3.1.1.4.3.0";

    /** The Constant BNA_EVENT_OID. */
    public static final OID BNA_EVENT_OID = new OID(OID_BNA_EVENT);

    /** The Constant SYS_UP_TIME_OID. */
    public static final OID SYS_UP_TIME_OID = new OID(OID_SYS_UP_TIME);

    /** The Constant APP_EVENT_OID. */
    public static final OID APP_EVENT_OID = new OID(OID_APP_EVENT);

    /** The Constant TRAP_TYPE_OID. */
    public static final OID TRAP_TYPE_OID = new OID(OID_TRAP_TYPE);

    /** The Constant TRAP_SEVERITY_OID. */
    public static final OID TRAP_SEVERITY_OID = new OID(OID_TRAP_SEVERITY);

    /** The Constant APP_SUBTYPE_OID. */
    public static final OID APP_SUBTYPE_OID = new OID(OID_APP_SUBTYPE);

    /** The Constant TRAP_ENTERPRISE_OID. */
    public static final OID TRAP_ENTERPRISE_OID = new OID(OID_TRAP_ENTERPRISE);

    /** The message MessagePublisherHandler object. */
    private static MessagePublisherHandler<SyslogWrapper> messageSyslogPublisherHandler;
    /**
     * Assigned only in the constructor; if that fails, a handler stays null and raiseEvent's send
     * throws inside its own try block, so the event is logged as an error and not published.
     */
    private static MessagePublisherHandler<SnmpRawTrapWrapper> messageSnmpTrapPublisherHandler;

    // Private constructor prevents instantiation
    private ApplicationEventUtil() {

        // Any exception while creating a handler is logged and swallowed, so getInstance still
        // returns an instance.
        try {

            // The syslog handler is built first: a failure here leaves both handlers null, while a
            // failure on the next line leaves only the trap handler null.
            messageSyslogPublisherHandler = new MessagePublisherHandler<SyslogWrapper>(false, "dcm_syslog");
            messageSnmpTrapPublisherHandler = new MessagePublisherHandler<SnmpRawTrapWrapper>(false, "dcm_traps");

        } catch (Exception e) {
            LOGGER.error("Error initialising AppEventUtil", e);
        }
    }

    /**
     * Gets the single instance of ApplicationEventUtil.
     * 
     * @return single instance of ApplicationEventUtil
     */
    public static ApplicationEventUtil getInstance() {
        // The holder idiom makes the JVM create INSTANCE, and with it both publisher handlers,
        // once and thread-safely on the first call rather than when this class loads.
        return LazyHolder.INSTANCE;
    }

    /**
     * The Class LazyHolder.
     */
    private static class LazyHolder {

        /** The Constant INSTANCE. */
        private static final ApplicationEventUtil INSTANCE = new ApplicationEventUtil();
    }

    /**
     * Raise event.
     * 
     * @param description
     *            the description
     * @param eventSeverity
     *            the event severity
     * @param eventCategory
     *            the event category
     * @param module
     *            the module
     * @param ApplicationEventSubType
     *            the application event sub type
     * @param sourceType
     *            the source type
     * @param sourceUUID
     *            the source UUID
     * @param userId
     *            the user id
     */
    public void raiseEvent(String description, EventTypeConstants.EventSeverity eventSeverity,
            EventTypeConstants.EventCategory eventCategory, EventTypeConstants.Module module,
            EventTypeConstants.ApplicationEventSubType ApplicationEventSubType, SourceType sourceType, UUID sourceUUID,
            Integer userId) {

        // Each argument is copied as given; product name, product address and message ID are not
        // set on this path.
        ApplicationEventDetails event = new ApplicationEventDetails();
        event.setDescription(description);
        event.setSeverity(eventSeverity);
        event.setEventCategory(eventCategory);
        event.setModule(module);
        event.setApplicationEventSubType(ApplicationEventSubType);
        event.setSourceType(sourceType);
        event.setSourceGuid(sourceUUID);
        event.setUserID(userId);
        raiseEvent(event);
    }

    /**
     * Raise event.
     * 
     * @param appEvent
     *            the app event
     */
    public void raiseEvent(ApplicationEventDetails appEvent) {
        EventDetails eventDetails = new EventDetails();
        // A missing user ID becomes -1: null gives -1, while 42 stays 42, and this value is what
        // both the check below and setUserID see.
        int userId = appEvent.getUserID() == null ? -1 : appEvent.getUserID();
        // A user-action event without a user ID is only logged; it is still converted and
        // published.
        if (appEvent.getEventCategory() == EventTypeConstants.EventCategory.USER_ACTION_EVENT && userId == -1) {
            LOGGER.error("User Id not populated. {0}", appEvent);
        }
        // Because an ID is always generated here, events from this path always take the else
        // branch of the EventDetails overload and keep this ID.
        eventDetails.setEventID(GuidGenerator.generate());
        // Severity, category and module are dereferenced without null checks, and this overload
        // has no try block, so a null in any of them throws NullPointerException to the caller.
        eventDetails.setSeverity(appEvent.getSeverity().getDisplayString());
        eventDetails.setDescription(appEvent.getDescription());
        eventDetails.setEventCategory(appEvent.getEventCategory().getDisplayString());
        eventDetails.setModule(appEvent.getModule().getDisplayString());
        eventDetails.setOrigin(EventTypeConstants.EventOrigin.APPLICATION_EVENT.getDisplayString());
        eventDetails.setSourceType(appEvent.getSourceType());
        eventDetails.setSourceGuid(appEvent.getSourceGuid());
        eventDetails.setProductName(appEvent.getProductName());
        eventDetails.setProductAddress(appEvent.getProductAddress());
        eventDetails.setMessageId(appEvent.getMessageId());
        eventDetails.setUserID(userId);
        // The event key is set only when a subtype is given; otherwise it keeps whatever
        // EventDetails holds by default.
        if (appEvent.getApplicationEventSubType() != null)
            eventDetails.setEventKey(appEvent.getApplicationEventSubType().toEventKey());
        raiseEvent(eventDetails);
    }

    /**
     * Raise event.
     * 
     * @param appEvent
     *            the app eventDetails
     */
    public void raiseEvent(EventDetails appEvent) {
        try {
            // The first-occurrence time is overwritten with the current time on every call, even
            // if the caller set it, while the last-occurrence time is filled only when it is still
            // 0.
            appEvent.setFirstOccurenceHostTime(System.currentTimeMillis());
            if (appEvent.getLastOccurrenceHostTime() == 0)
                appEvent.setLastOccurrenceHostTime(System.currentTimeMillis());
            appEvent.setDescription(appEvent.getDescription());
            // The origin is forced to the application-event value regardless of what the caller
            // set, so an event converted from a payload loses its original origin here.
            appEvent.setOrigin(EventTypeConstants.EventOrigin.APPLICATION_EVENT.getDisplayString());

            UUID uuid = null;
            // A caller-supplied ID is kept; otherwise a new one is generated and written back into
            // the event, so the published event and both message keys carry the same ID.
            if (appEvent.getEventID() == null) {
                uuid = GuidGenerator.generate();
                appEvent.setEventID(uuid);
            } else {
                uuid = appEvent.getEventID();
            }

            // Send event for SNMP trap publish
            SnmpRawTrapWrapper snmpRawTrapWrapper = new SnmpRawTrapWrapper();
            snmpRawTrapWrapper.setApplicationEvent(appEvent);
            // The trap message is sent first; if it throws, the catch below logs the failure and
            // the syslog message is never sent.
            messageSnmpTrapPublisherHandler.sendMessage(uuid.toString(), snmpRawTrapWrapper);

            // Send event for syslog publish
            SyslogWrapper syslogWrapper = new SyslogWrapper();
            syslogWrapper.setAppEventDetails(appEvent);
            messageSyslogPublisherHandler.sendMessage(uuid.toString(), syslogWrapper);
        } catch (Exception ex) {
            // Every failure is logged and swallowed, so callers of all three overloads get no
            // signal that publishing failed.
            LOGGER.error("Error in raiseEvent", ex);
        }
    }

    /**
     * Convert app payload to event details payload.
     * 
     * @param appPayload
     *            the app payload
     * @return the event details
     */
    public static EventDetails convertAppPayloadToEventDetailsPayload(ApplicationEventsPayload appPayload) {
        // The result is created before the try, so a failure part-way returns a partly filled
        // EventDetails instead of throwing.
        EventDetails payload = new EventDetails();
        try {
            // If appPayload is null, this first getter throws, the catch logs it, and an empty
            // EventDetails is returned.
            payload.setAudit(appPayload.getAudit());
            payload.setContributors(appPayload.getContributors());
            payload.setDescription(appPayload.getDescription());
            payload.setEventCategory(appPayload.getEventCategory());
            payload.setEventCount(appPayload.getEventCount());
            payload.setEventKey(appPayload.getEventKey());
            payload.setEventNumber(appPayload.getEventNumber());
            payload.setFabricID(appPayload.getFabricID());
            payload.setFabricName(appPayload.getFabricName());
            payload.setFirstOccurenceHostTime(appPayload.getFirstOccurenceHostTime());
            // The switch-side first-occurrence time is stored as the product time.
            payload.setProductTime(appPayload.getFirstOccurrenceSwitchTime());
            payload.setFruCode(appPayload.getFruCode());
            payload.setFruPostion(appPayload.getFruPostion());
            payload.setLastOccurrenceHostTime(appPayload.getLastOccurrenceHostTime());
            payload.setMeId(appPayload.getMeId());
            payload.setMessageId(appPayload.getMessageId());
            payload.setModule(appPayload.getModule());
            payload.setSourceWwn(appPayload.getNodeWwn());
            payload.setOperationalStatus(appPayload.getOperationalStatus());
            payload.setOrigin(appPayload.getOrigin());
            payload.setPort(appPayload.getPort());
            payload.setPortName(appPayload.getPortName());
            payload.setPortWwn(appPayload.getPortWwn());
            payload.setProbableCause(appPayload.getProbableCause());
            payload.setProductAddress(appPayload.getProductAddress());
            payload.setProductUpTime(appPayload.getProductUpTime());
            payload.setSourceWwn(appPayload.getProductWwn());
            payload.setReasonCode(appPayload.getReasonCode());
            payload.setRecommendedActions(appPayload.getRecommendedActions());
            payload.setSeverity(appPayload.getSeverity());
            payload.setSlot(appPayload.getSlot());
            payload.setSourceAddress(appPayload.getSourceAddress());
            payload.setSourceName(appPayload.getSourceName());
            payload.setUnit(appPayload.getUnit());
            payload.setUserName(appPayload.getUserName());
            payload.setVirtualFabricId(appPayload.getVirtualFabricId());
            payload.setSourceType(appPayload.getSourceType());
            payload.setSourceGuid(appPayload.getSourceGuid());
        } catch (Exception ex) {
            LOGGER.error("Error in convertAppPayloadToEventDetailsPayload", ex);
        }
        // Unlike raiseEvent, nothing here stamps times, sets an ID or publishes; the caller
        // receives the copied fields only.
        return payload;
    }
}
