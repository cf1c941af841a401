/*
 * Sets and clears bits in a virtual switch's management state bitmask, persists the changed
 * switch, and reports the change. Persistence adds change messages to one list and bit changes add
 * application events to another. The single-switch entry points then publish the messages in one
 * send, raise the events one by one, and log any failure instead of throwing it. The overloads
 * that take lists from the caller only persist and fill those lists, so publishing and dispatch
 * are left to the caller. Events are built from the stored switch record, with a message id chosen
 * by which single bit changed.
 */
package com.obroren.dcm.fcs.util;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.fault.shared.core.ApplicationEventUtil;
import com.obroren.dcm.fault.shared.model.ApplicationEventDetails;
import com.obroren.dcm.fault.shared.model.SourceType;
import com.obroren.dcm.fault.shared.util.EventTypeConstants;
import com.obroren.dcm.fcs.jms.FCSJmsPublisher;
import com.obroren.dcm.fcs.jms.FCSMessage;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SwitchCredentialUtil {

    private static final Logger logger = LoggerFactory.getLogger(SwitchCredentialUtil.class);

    // Management state bits
    private static final long CREDENTIALS_INVALID = 4L;
    /**
     * Each constant is a single power-of-two bit (credentials at 2^2, the others at 2^21, 2^22 and
     * 2^24), so states combine with | and are tested with &.
     */
    private static final long SWITCH_NOT_READY = 2097152L;
    private static final long SWITCH_DISABLED = 4194304L;
    private static final long SWITCH_NOT_MONITOR = 16777216L;

    /**
     * Clears the bits only when every bit in state is currently set; a partial match changes
     * nothing, persists nothing and raises nothing. Any exception is logged rather than thrown.
     */
    public static void clearManagementState(VirtualSwitch sw, long state, boolean raiseEvent) {
        List<FCSMessage> fcsMessages = new ArrayList<>();
        List<ApplicationEventDetails> events = new ArrayList<>();
        try {
            long managementState = sw.getManagementState();
            // Example: with 4|2097152 stored and state 4 the test passes and 2097152 is left; with
            // only 4 stored and state 4|2, 4 & 6 is 4, not 6, so nothing happens.
            if ((managementState & state) == state) {
                SwitchCredentialUtil.clearMgmtState(sw, state, events);
                IgnitePersistenceManager.getInstance().updateVirtualSwitch(sw, fcsMessages, false);
            }
            // Persistence runs before publishing, so a failure in updateVirtualSwitch skips both
            // the messages and the events.
            if (!fcsMessages.isEmpty()) {
                // Send all change notifications
                publishJmsMessages(fcsMessages);
            }
            if (!events.isEmpty()) {
                // Raise all Application events
                dispatchApplicationEvents(events);
            }

        } catch (Exception ex) {
            logger.error("Error while clearing management state {0} for switch {1}[{2}]",
                    ex, state, sw.getName(), sw.getId());
        }
    }

    /**
     * Unlike clearManagementState, this persists the switch even when not all bits were set, and
     * it neither publishes the messages nor raises the events; the caller owns both lists and must
     * send them.
     */
    public static void updateAndClearManagementState(VirtualSwitch sw, long state, List<FCSMessage> messages, List<ApplicationEventDetails> events)
            throws Exception {
        long managementState = sw.getManagementState();
        if ((managementState & state) == state) {
            clearMgmtState(sw, state, events);
        }
        IgnitePersistenceManager.getInstance().updateVirtualSwitch(sw, messages,true);
    }

    /**
     * A null or empty list does nothing; each event is raised separately, so one failure is logged
     * and the rest are still sent.
     */
    public static void dispatchApplicationEvents(List<ApplicationEventDetails> events) {

        if (null != events && events.size() > 0) {
            logger.debug("Dispatching application events {0}", events.size());
            for (ApplicationEventDetails event : events) {
                logger.debug("Sending application event status message: {0}", event);
                try {
                    ApplicationEventUtil.getInstance().raiseEvent(event);
                } catch (Exception e) {
                    logger.error("Sending application events failed {0}", e, event);
                }
            }
        }
    }

    private static void publishJmsMessages(List<FCSMessage> messages) throws DCMMessageException {
        // The per-message toString runs only with debug logging on; the whole list then goes out
        // in one send, whose failure propagates to the caller.
        if (logger.isDebugEnabled()) {
            for (FCSMessage message : messages) {
                logger.debug("Sending message {0}", message.toString());
            }
        }
        FCSJmsPublisher.getInstance().send(messages);
    }

    //Internal Use only
    private static void clearMgmtState(VirtualSwitch sw, long stateToBeCleared, List<ApplicationEventDetails> events) {

        // Clears every bit of stateToBeCleared with AND NOT and keeps the others, e.g. 2097156
        // with 4 cleared becomes 2097152. An event is queued for any state except
        // CREDENTIALS_INVALID; nothing is persisted here.
        long managementState = sw.getManagementState();

        //clear the passed bit
        managementState &= ~stateToBeCleared;
        sw.setManagementState(managementState);
        ApplicationEventDetails event = null;
        if (stateToBeCleared != CREDENTIALS_INVALID) {

            event = buildApplicationEvent(sw, stateToBeCleared, "");
            events.add(event);
        }

        logger.debug("Cleared {0} bit for Virtual SwitchInfo {1} and raised app event", stateToBeCleared, sw.getId());
    }

    /**
     * Sets the bits, then publishes the messages and raises the events that the four-argument
     * overload collected; any exception is logged, not rethrown.
     */
    public static void setManagementState(VirtualSwitch sw, long state) {

        List<FCSMessage> fcsMessages = new ArrayList<>();
        List<ApplicationEventDetails> events = new ArrayList<>();
        try {
            setManagementState(sw, state, fcsMessages, events);
            if (!fcsMessages.isEmpty()) {
                // Send all change notifications
                publishJmsMessages(fcsMessages);
            }
            if(!events.isEmpty())
            {
                //Raise all Application events
                dispatchApplicationEvents( events);
            }
        } catch (Exception ex) {
            logger.error("Error while clearing management state {0} for switch {1}[{2}]",
                    ex, state, sw.getName(), sw.getId());
        }
    }

    /**
     * Does nothing, not even persisting, when every bit in state is already set; otherwise ORs
     * them in and persists once, adding change messages to fcsMessages.
     */
    public static void setManagementState(VirtualSwitch sw, long state, List<FCSMessage> fcsMessages, List<ApplicationEventDetails> events) throws Exception {

        long managementState = sw.getManagementState();

        //Is state not already set
        if ((managementState & state) != state) {
            logger.debug("Setting management state {0} on switch {1}[{2}]", state, sw.getName(), sw.getId());
            managementState |= state;
            sw.setManagementState(managementState);
            logger.debug("Setting management state {0} on switch {1}", sw.getManagementState(), sw.getId());

            // if this management state is set then clear credentials
            if (state == CREDENTIALS_INVALID && !sw.getPassword().equals("")) {
                // Runs only when state is exactly CREDENTIALS_INVALID and the stored password is
                // non-empty: the calling stack frames are logged, the password is blanked and an
                // event is queued. A later call finds the bit already set and skips all of this.
                logger.info("Credentials invalidated for {0} by: {1}", sw.getId(), SwitchCredentialUtil.getStackTraceStr(new Exception().getStackTrace()));
                sw.setPassword("");
                ApplicationEventDetails event = buildApplicationEvent(sw, state, "");
                events.add(event);
            }

            IgnitePersistenceManager.getInstance().updateVirtualSwitch(sw, fcsMessages, false);
        }
    }

    /**
     * Stops after the sixth element: count is 1 for the first frame, and count++ > 5 is first true
     * on the sixth, after that frame has been appended. A shorter array is copied in full.
     */
    private static String getStackTraceStr(StackTraceElement[] elements) {
        int count = 1;
        StringBuilder buf = new StringBuilder();
        for (StackTraceElement element : elements) {
            buf.append(element).append('\n');
            if (count++ > 5) {
                break;
            }
        }
        return buf.toString();
    }

    /**
     * Builds and raises one event at once, outside the list-based flow; a failure is logged with
     * its exception message.
     */
    public static void raiseEvent(VirtualSwitch vsw, long state, String desc) {
        try {
            final ApplicationEventDetails event = buildApplicationEvent(vsw, state, desc);
            logger.debug("Raising an application event for switch {0} ", vsw.getName());
            ApplicationEventUtil.getInstance().raiseEvent(event);
        } catch (Exception ex) {
            logger.error(ex.getMessage(), ex);
        }

    }

    /**
     * Reads the switch record by id from the persistence manager instead of using vsw, so the
     * name, address, fabric id, GUID and manageability come from that record.
     */
    private static ApplicationEventDetails buildApplicationEvent(VirtualSwitch vsw, long state, String desc) {
        SwitchInfo sw = IgnitePersistenceManager.getInstance().findSwitch(vsw.getId());
        String message = "";
        String messageId = "";
        String switchName = sw.getName();
        if (sw.getName() == null || sw.getName().isEmpty()) {
            switchName = sw.getVirtualFabricId().shortValue() == -1
                    ? sw.getIpAddress() : sw.getIpAddress() + " [" + sw.getVirtualFabricId() + "]";
        }
        ApplicationEventDetails event = new ApplicationEventDetails();
        String manage = "";
        // Any nonzero bit in the stored state makes the switch Not Manageable.
        if (sw.getManagementState() == 0) {
            manage = "Manageable";
        } else {
            manage = "Not Manageable";
        }
        event.setSeverity(EventTypeConstants.EventSeverity.INFO);
        event.setEventCategory(EventTypeConstants.EventCategory.MANAGEMENT_SERVER_EVENT);
        // SSMP-DISC-3001 with name and manageability is the default. It is replaced only when
        // state equals exactly one of the known bits or zero, so a combined mask such as 4|2097152
        // keeps 3001.
        message = MessageFormat.format(FabricUtilShared.getEventMessage("SSMP-DISC-3001"), switchName, manage);
        messageId = "SSMP-DISC-3001";
        if (state == CREDENTIALS_INVALID) {
            message = MessageFormat.format(FabricUtilShared.getEventMessage("SSMP-DISC-3002"), switchName);
            messageId = "SSMP-DISC-3002";
            if (desc != null && desc.equals("Switch credentials are valid {0}")) {
            }
        } else if (state == SWITCH_NOT_READY) {
            message = MessageFormat.format(FabricUtilShared.getEventMessage("SSMP-DISC-3003"), switchName);
            messageId = "SSMP-DISC-3003";
        } else if (state == SWITCH_DISABLED) {
            message = MessageFormat.format(FabricUtilShared.getEventMessage("SSMP-DISC-3004"), switchName);
            messageId = "SSMP-DISC-3004";
        } else if (state == SWITCH_NOT_MONITOR) {
            // This message takes an empty first argument and the switch name second.
            message = MessageFormat.format(FabricUtilShared.getEventMessage("SSMP-DISC-3005"), "", switchName);
            messageId = "SSMP-DISC-3005";
        } else if (state == 0) {
            message = MessageFormat.format(FabricUtilShared.getEventMessage("SSMP-DISC-3006"), switchName);
            messageId = "SSMP-DISC-3006";
        }

        event.setMessageId(messageId);
        event.setDescription(message);
        event.setModule(EventTypeConstants.Module.FCS);
        // The event carries its build time in epoch milliseconds, the record's GUID, user id -1
        // and the virtual switch source type.
        Date now = new Date();
        event.setEventOccurenceTime(now.getTime());
        event.setSourceGuid(sw.getGuid());
        event.setUserID(-1);
        event.setSourceType(SourceType.VIRTUAL_SWITCH);
        return event;
    }

    /**
     * Same as the three-argument form with an empty description.
     */
    public static void raiseEvent(VirtualSwitch vsw, long state) {
        raiseEvent(vsw, state, "");
    }
}
