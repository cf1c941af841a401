/*
 * Receives FASMessage records from the Kafka topic topic_dcm_FAS and fans each one out to every
 * registered FASMessageListener. The public constructor configures a DCMMessageConsumer with this
 * object as its callback and starts receiving. onMessage then walks each polled batch and hands
 * every record value to processMessage. processMessage switches on the message's object type, and
 * for some types on its category, casts the DTO and calls one private dispatch method. Each
 * dispatch method loops over the shared listener list, switches on the action to pick a callback,
 * and catches exceptions per listener. Listeners are added and removed through synchronized
 * methods, and stop closes the consumer.
 */
package com.obroren.dcm.fas.jms;

import com.obroren.dcm.assets.container.SanPortContainer;
import com.obroren.dcm.common.container.CollectionContainer;
import com.obroren.dcm.constants.fas.FASJmsConstants;
import com.obroren.dcm.constants.fas.FASJmsConstants.Action;
import com.obroren.dcm.constants.fas.FASJmsConstants.Category;
import com.obroren.dcm.constants.fas.FASJmsConstants.ObjectType;
import com.obroren.dcm.domain.container.CapabilityContainer;
import com.obroren.dcm.domain.container.DeviceEnclosureContainer;
import com.obroren.dcm.domain.container.IslTrunkContainer;
import com.obroren.dcm.domain.container.LicensedFeatureContainer;
import com.obroren.dcm.domain.container.VirtualFcoePortInfoLocal;
import com.obroren.dcm.domain.model.ced.CedApplication;
import com.obroren.dcm.domain.model.config.Fru;
import com.obroren.dcm.domain.model.config.Sensor;
import com.obroren.dcm.domain.model.device.DeviceConnectionInfo;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DeviceFdmiDetails;
import com.obroren.dcm.domain.model.device.DeviceNode;
import com.obroren.dcm.domain.model.device.DeviceNodeInfo;
import com.obroren.dcm.domain.model.device.DevicePort;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fcip.FcipTunnelCircuitInfo;
import com.obroren.dcm.domain.model.fcip.FcipTunnelInfo;
import com.obroren.dcm.domain.model.fcoe.CeePort;
import com.obroren.dcm.domain.model.fcoe.CeePortInfo;
import com.obroren.dcm.domain.model.fcoe.DevicePortGigePortLinkInfo;
import com.obroren.dcm.domain.model.fcoe.FcoeDeviceInfo;
import com.obroren.dcm.domain.model.fcoe.Lag;
import com.obroren.dcm.domain.model.isl.Isl;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.metasan.IflInfo;
import com.obroren.dcm.domain.model.others.PortCommissionState;
import com.obroren.dcm.domain.model.sw.Card;
import com.obroren.dcm.domain.model.sw.CoreSwitchDetails;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.N2fPortMap;
import com.obroren.dcm.domain.model.sw.NPort2DevicePortMap;
import com.obroren.dcm.domain.model.sw.NPortWwnMap;
import com.obroren.dcm.domain.model.sw.PortBottleneckConfigInfo;
import com.obroren.dcm.domain.model.sw.PortBottleneckStatusInfo;
import com.obroren.dcm.domain.model.sw.SanConnection;
import com.obroren.dcm.domain.model.sw.SwitchBottleneckConfig;
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.zoning.ZoneDb;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;

/**
 * The object passes itself as the callback when init creates the DCMMessageConsumer, so the
 * consumer holds a reference to it from construction on. Its listener list and consumer field are
 * the only mutable state, and every dispatch method reads that same list.
 */
public class FASMessageDispatcher implements
        ConsumerMessageCallback<String, FASMessage> {

    /**
     * Messages use indexed placeholders such as {0} and {1}, filled from the trailing arguments.
     */
    static Logger log = LoggerFactory.getLogger(
            FASMessageDispatcher.class.getName());

    /**
     * Holds null until init finishes creating the consumer, and null again after stop. stop tests
     * it before closing, so a second stop call skips closeConsumer and leaves the field null.
     */
    private DCMMessageConsumer<String, FASMessage> dcmMessageConsumer = null;

    /**
     * The one list that every dispatch method iterates, in insertion order. LinkedList accepts
     * duplicates, so adding the same listener twice makes it receive every event twice, once per
     * entry.
     */
    private List<FASMessageListener> listeners =
            new LinkedList<FASMessageListener>();

    /**
     * Starts empty and is overwritten by the public constructor. Its value becomes the suffix of
     * the client id returned by setConsumerClientId, so two dispatchers built with different ids
     * report different client ids.
     */
    private String consumerID = new String();

    /**
     * Private so that every instance is built with a consumer id, which init needs.
     */
    private FASMessageDispatcher() throws DCMMessageException {
    }

    /**
     * Builds the Kafka consumer and starts receiving before the constructor returns. Listeners
     * added afterwards miss any records dispatched before they were registered.
     */
    public FASMessageDispatcher(String consumerID)
            throws DCMMessageException {
        // Assigned before init runs, so the field already holds the caller's id by the time the
        // consumer is created with this object as its callback.
        this.consumerID = consumerID;
        // Any DCMMessageException thrown while configuring or starting the consumer propagates out
        // of the constructor, and the caller gets no dispatcher object in that case.
        init();
    }

    /**
     * Subscribes to the single topic "topic_dcm_FAS". Keys are read with the standard string
     * deserializer and values as FASMessage.
     */
    private void init() throws DCMMessageException {
        // A one-element topic list, so the consumer subscribes to the single name added on the
        // next line and to nothing else.
        List<String> topic = new ArrayList<String>();
        topic.add("topic_dcm_FAS");
        // A new config for each dispatcher. Only the key deserializer and the value deserializer
        // class are set here; any other setting is whatever ConsumerConfig supplies on its own.
        ConsumerConfig consumerConfig = new ConsumerConfig();
        consumerConfig.setConsumerKeyDeserializer(
                "org.apache.kafka.common.serialization.StringDeserializer");
        // The value class named here matches the FASMessage type parameter used by the consumer
        // and by onMessage, which reads each record value as a FASMessage.
        consumerConfig.setConsumerValueDeserializerClass(
                "com.obroren.dcm.fas.jms.FASMessage");
        // getConsumerConfig turns the settings into the form the consumer constructor takes. The
        // consumer keeps this dispatcher as its callback, together with the one-topic list built
        // above.
        dcmMessageConsumer =
                new DCMMessageConsumer<String, FASMessage>(this,
                        consumerConfig.getConsumerConfig(), topic);
        // Records are handed to onMessage from here on, so the consumer must be fully configured
        // before this call.
        dcmMessageConsumer.receive();
    }

    /**
     * Stops the consumer's polling, which closes its broker connection, and drops the reference
     * held by this dispatcher.
     */
    public void stop() throws DCMMessageException {
        // Skips the close when init never completed or when stop has already run. Either way the
        // field is null at that point.
        if (dcmMessageConsumer != null) {
            dcmMessageConsumer.closeConsumer();
        }
        // If closeConsumer throws, the exception propagates and this assignment is skipped, so the
        // field still refers to the consumer. A later stop call will then try to close it again.
        dcmMessageConsumer = null;
    }

    /**
     * Synchronized with removal so that concurrent registrations do not corrupt the linked list.
     */
    public synchronized void addFASMessageListener(FASMessageListener l) {
        // No duplicate check is made. For example, if listener A is added twice and listener B
        // once, each event reaches A, then A again, then B, in that order.
        listeners.add(l);
    }

    /**
     * LinkedList.remove drops only the first entry equal to l, and does nothing if l is absent. A
     * listener that was added twice stays registered once after a single removal.
     */
    public synchronized void removeFASMessageListener(FASMessageListener l) {
        listeners.remove(l);
    }

    /**
     * Returns 0 if the list is ever null; otherwise it returns the current registration count.
     */
    public int getListenerCount() {
        int count = 0;
        // The field is set when the object is built and is never reassigned in this class, so in
        // practice this branch always runs and the count is the list size.
        if (listeners != null) {
            count = listeners.size();
        }
        return count;
    }

    /**
     * Each dispatcher follows the same pattern. Every listener is called in registration order,
     * each inside its own try, so one listener's exception is logged and the remaining listeners
     * still receive the event. Actions the object type does not support are logged and skipped.
     */
    private void dispatchSwitchDetailMessage(final CoreSwitchDetails dto,
            final Action action) {
        // With no listeners registered this loop, like every dispatch loop, does not run at all. A
        // message that arrives before any listener is added is then dropped without even the
        // invalid-action warning.
        for (FASMessageListener listener : listeners) {
            try {
                // A null action makes this switch throw NullPointerException inside the try. It is
                // therefore logged once per listener rather than aborting the loop, and the next
                // listener is still tried.
                switch (action) {
                    case CREATED:
                        listener.coreSwitchDetailsCreated(dto);
                        break;
                    case MODIFIED:
                        listener.coreSwitchDetailsModified(dto);
                        break;
                    // DELETED and every other action land here. Because the check sits inside the
                    // loop, a DELETED CoreSwitchDetails message with three listeners writes three
                    // identical warnings.
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                // The debug entry is given the exception object itself. The warn entry below gets
                // only getMessage, which is null for exceptions built without a message text.
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * The container is unwrapped with getList before each callback. A null container throws inside
     * the try and is logged per listener.
     */
    private void dispatchIslMessage(final CollectionContainer<Isl> dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // getList is evaluated separately for each listener call rather than once
                        // per message. Every listener therefore receives whatever the container
                        // returns at the moment it is called.
                        listener.islsCreated(dto.getList());
                        break;
                    case MODIFIED:
                        listener.islsModified(dto.getList());
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Deletions carry only ids, so the ID collection type accepts DELETED alone.
     */
    private void dispatchIslIdMessage(
            final CollectionContainer<Integer> dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        // ISL ids are unwrapped from the container the same way as ISL objects in
                        // dispatchIslMessage. A CREATED or MODIFIED action on this id type
                        // produces only a warning for each listener.
                        listener.islsDeleted(dto.getList());
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchCardMessage(final Card dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Card is one of the single-object types that accept all three of CREATED,
                // MODIFIED and DELETED, each with its own listener callback. Any other action is
                // only logged.
                switch (action) {
                    case CREATED:
                        listener.cardCreated(dto);
                        break;
                    case MODIFIED:
                        listener.cardModified(dto);
                        break;
                    case DELETED:
                        listener.cardDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchSwitchPortMessage(final SwitchPort dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // A single SwitchPort accepts only MODIFIED. Port creation and deletion arrive as
                // collections under the VIRTUAL_SWITCH object type with the SWITCH_PORT category,
                // and go through dispatchSwitchPortsMessage.
                switch (action) {
                    case MODIFIED:
                        listener.switchPortModified(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchSwitchPortInfoUDDMessage(final SwitchPortInfo dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Reached only for the SWITCH_PORT_INFO object type with the SWITCH_PORT_UDD
                // category. The DTO is one SwitchPortInfo, not a list, and all three CRUD actions
                // are forwarded.
                switch (action) {
                    case CREATED:
                        listener.switchPortInfoUDDCreated(dto);
                        break;
                    case MODIFIED:
                        listener.switchPortInfoUDDModified(dto);
                        break;
                    case DELETED:
                        listener.switchPortInfoUDDDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDevicePortInfoUDDMessage(final DevicePortInfo dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Reached only for the DEVICE_PORT_INFO object type with the DEVICE_PORT_UDD
                // category. Lists of DevicePortInfo go through dispatchDevicePortInfoMessage
                // instead, which also forwards the bulk flag.
                switch (action) {
                    case CREATED:
                        listener.devicePortInfoUDDCreated(dto);
                        break;
                    case MODIFIED:
                        listener.devicePortInfoUDDModified(dto);
                        break;
                    case DELETED:
                        listener.devicePortInfoUDDDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDeviceEnclosureInfoUDDMessage(
            final DeviceEnclosureInfo dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Reached only for the DEVICE_ENCLOSURE_UDD category. Its sibling category
                // DEVICE_ENCLOSURE_MESSAGE carries an ArrayList and goes to
                // dispatchDeviceEnclosureInfoMessage with its own callbacks.
                switch (action) {
                    case CREATED:
                        listener.deviceEnclosureInfoUDDCreated(dto);
                        break;
                    case MODIFIED:
                        listener.deviceEnclosureInfoUDDModified(dto);
                        break;
                    case DELETED:
                        listener.deviceEnclosureInfoUDDDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Each call is logged at debug with the full collection before the listener runs.
     */
    private void dispatchSwitchPortsMessage(
            final Collection<SwitchPort> dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // The debug line sits inside the listener loop, so with three listeners
                        // the same collection appears three times in the debug log for one
                        // message.
                        log.debug(
                                "Invoking switchPortsCreated() on listener with values {0}",
                                dto);
                        listener.switchPortsCreated(dto);
                        break;
                    case MODIFIED:
                        log.debug(
                                "Invoking switchPortsModified() on listener with values {0}",
                                dto);
                        listener.switchPortsModified(dto);
                        break;
                    case DELETED:
                        log.debug(
                                "Invoking switchPortsDeleted() on listener with values {0}",
                                dto);
                        listener.switchPortsDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Only PORT_COMMISSIONED is accepted. Listener failures here are logged at error level with
     * the message only, with no stack trace.
     */
    private void dispatchPortCommissionStateMessage(
            final List<PortCommissionState> dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // PORT_COMMISSIONED is an action of its own, separate from CREATED and
                    // MODIFIED. A commission-state list sent with either of those actions only
                    // produces a warning per listener.
                    case PORT_COMMISSIONED:
                        log.debug("Invoking dispatchPortCommissionStateMessage() on listener with values {0}",
                                dto);
                        listener.switchPortsCommisioned(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.error(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchVirtualFCoEPortsMessage(
            final Collection<VirtualFcoePortInfoLocal> dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // The DTO was cast from the message's Serializable payload in processMessage.
                    // Only the fact that it is a Collection was checked there, so a wrong element
                    // type surfaces only when a listener reads the elements.
                    case CREATED:
                        log.debug(
                                "Invoking virtualFCoEPortsCreated() on listener with values {0}",
                                dto);
                        listener.virtualFCoEPortsCreated(dto);
                        break;
                    case MODIFIED:
                        log.debug(
                                "Invoking virtualFCoEPortsModified() on listener with values {0}",
                                dto);
                        listener.virtualFCoEPortsModified(dto);
                        break;
                    case DELETED:
                        log.debug(
                                "Invoking virtualFCoEPortsDeleted() on listener with values {0}",
                                dto);
                        listener.virtualFCoEPortsDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchPortMembershipMessage(final VirtualSwitch dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // Shares the VirtualSwitch DTO type with dispatchVirtualSwitchMessage. The
                    // category decides which one runs: SWITCH_PORT_MEMBERSHIP comes here,
                    // SWITCH_ASSET_MESSAGE goes there.
                    case MODIFIED:
                        log.debug(
                                "Invoking switchPortMembershipModified() on listener with values {0}",
                                dto);
                        listener.switchPortMembershipModified(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Besides MODIFIED, this handles the end of a switch discovery launch, which uses its own
     * listener callback.
     */
    private void dispatchVirtualSwitchMessage(final VirtualSwitch dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case MODIFIED:
                        listener.switchModified(dto);
                        break;
                    // This action is accepted only for the SWITCH_ASSET_MESSAGE category. The same
                    // action sent with SWITCH_PORT_MEMBERSHIP reaches the membership dispatcher's
                    // default branch and is only logged.
                    case LAUNCH_SWITCH_DISCOVERY_DONE:
                        listener.launchSwitchDiscoveryDone(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchCapabilityMessage(final CapabilityContainer dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // There is no DELETED branch for capabilities, so a DELETED capability message
                // produces one warning per listener and no callback.
                switch (action) {
                    case CREATED:
                        listener.capabilityCreated(dto);
                        break;
                    case MODIFIED:
                        listener.capabilityModified(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDeviceMessage(final List<DeviceNode> deviceList,
            final Action action) {
        // The same List instance is handed to each listener in turn. A listener that changes the
        // list therefore changes what later listeners receive. This holds for every dispatcher
        // that forwards its DTO unchanged.
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.devicesCreated(deviceList);
                        break;
                    case MODIFIED:
                        listener.devicesModified(deviceList);
                        break;
                    case DELETED:
                        listener.devicesDeleted(deviceList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + deviceList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * bulkMessage is forwarded unchanged, so listeners can tell a bulk load from an incremental
     * change.
     */
    private void dispatchDeviceNodeInfoMessage(
            final List<DeviceNodeInfo> deviceNodeInfoList, final Action action,
            boolean bulkMessage) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.deviceNodeInfoCreated(deviceNodeInfoList,
                                bulkMessage);
                        break;
                    case MODIFIED:
                        listener.deviceNodeInfoModified(deviceNodeInfoList,
                                bulkMessage);
                        break;
                    // Unlike the DeviceNode id-style deletes elsewhere, DELETED here still carries
                    // full DeviceNodeInfo objects, together with the bulk flag.
                    case DELETED:
                        listener.deviceNodeInfoDeleted(deviceNodeInfoList,
                                bulkMessage);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + deviceNodeInfoList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDeviceEnclosureMessage(
            final List<DeviceEnclosureContainer> deviceList,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Enclosure containers support only CREATED and MODIFIED. Deletions arrive as ids
                // under DEVICE_ENCLOSURE_ID_COLLECTION and are handled by
                // dispatchDeviceEnclosureIdMessage.
                switch (action) {
                    case CREATED:
                        listener.deviceEnclosuresCreated(deviceList);
                        break;
                    case MODIFIED:
                        listener.deviceEnclosuresModified(deviceList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + deviceList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDeviceEnclosureIdMessage(final List<Integer> idList,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // CREATED or MODIFIED sent with an id list falls to the default branch. The
                    // warning prints the ids themselves so the dropped deletes can be traced.
                    case DELETED:
                        listener.deviceEnclosuresDeleted(idList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Device enclosure id list: "
                                + idList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDevicePortMessage(
            final List<DevicePort> devicePortList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Device ports, unlike enclosures, accept DELETED on the same object type, with
                // full DevicePort objects rather than a separate id collection.
                switch (action) {
                    case CREATED:
                        listener.devicePortsCreated(devicePortList);
                        break;
                    case MODIFIED:
                        listener.devicePortsModified(devicePortList);
                        break;
                    case DELETED:
                        listener.devicePortsDeleted(devicePortList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + devicePortList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * bulkMessage is forwarded unchanged for all three actions.
     */
    private void dispatchDevicePortInfoMessage(
            final List<DevicePortInfo> devicePortInfoList, final Action action,
            boolean bulkMessage) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.devicePortInfoCreated(devicePortInfoList,
                                bulkMessage);
                        break;
                    case MODIFIED:
                        listener.devicePortInfoModified(devicePortInfoList, bulkMessage);
                        break;
                    case DELETED:
                        listener.devicePortInfoDeleted(devicePortInfoList, bulkMessage);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + devicePortInfoList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * The fabric id comes from the message envelope, not from the ZoneDb.
     */
    private void dispatchZoneSetMessage(final ZoneDb dto,
            final Action action, final Integer fabricId) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // ZONE_SET MODIFIED calls activeZoneCfgModified. That is a different callback
                    // from ZONE_DB MODIFIED, which calls zoneDbModified, and from the
                    // FABRIC_DETAIL active-zone path, which calls activeZoneDbModified. fabricId
                    // is passed through without a check.
                    case MODIFIED:
                        listener.activeZoneCfgModified(dto, fabricId);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchZoneSetIdMessage(final Integer zoneSetId,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // The Integer id is passed as received. A null DTO survives the Integer cast
                    // in processMessage, because casting null succeeds, so listeners can receive a
                    // null id.
                    case DELETED:
                        listener.zoneSetDeleted(zoneSetId);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Zone set ID: " + zoneSetId);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchZoneDbMessage(final ZoneDb dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // zoneDbCreated is also the CREATED callback of the FABRIC_DETAIL active-zone
                    // path. A listener cannot tell from this callback alone which object type
                    // produced the create.
                    case CREATED:
                        listener.zoneDbCreated(dto);
                        break;
                    case MODIFIED:
                        listener.zoneDbModified(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * The fabric id comes from the envelope; the map is passed to listeners as received.
     */
    private void dispatchZoneAliasMessage(final Integer fabricId,
            final Map<String, String> zoneAliasMessage,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // Only MODIFIED is accepted. The map was cast without element checks in
                    // processMessage, so keys or values that are not Strings are discovered only
                    // inside listener code.
                    case MODIFIED:
                        listener.zoneAliasMessage(fabricId, zoneAliasMessage);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + zoneAliasMessage);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Active-zone CREATED reaches the same zoneDbCreated callback as ZONE_DB CREATED. Only
     * MODIFIED has an active-zone-specific callback.
     */
    private void dispatchActiveZoneMessage(final ZoneDb dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.zoneDbCreated(dto);
                        break;
                    case MODIFIED:
                        listener.activeZoneDbModified(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchTopologyMessage(final Fabric dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    // Topology changes accept only MODIFIED, with the whole Fabric as the payload.
                    // DEVICE_DISCOVERY_DONE for a Fabric is handled by the name-server dispatcher,
                    // not here.
                    case MODIFIED:
                        listener.topologyConfigurationModified(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Unsupported actions are logged at debug here, not warn, so they are invisible at default
     * levels.
     */
    private void dispatchTrunkInfoMessage(
            final List<IslTrunkContainer> trunkContainerList,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // The list holds IslTrunkContainer items. Trunk deletions come as group
                        // ids through ISL_TRUNK_GROUP_ID_COLLECTION and
                        // dispatchTrunkGroupIdMessage.
                        listener.trunksCreated(trunkContainerList);
                        break;
                    case MODIFIED:
                        listener.trunksModified(trunkContainerList);
                        break;
                    default:
                        log.debug("Invalid action for object type - Action: "
                                + action + " Object: "
                                + trunkContainerList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Trunk deletions carry only group ids, so only DELETED is accepted.
     */
    private void dispatchTrunkGroupIdMessage(final List<Integer> idList,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        listener.trunksDeleted(idList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Trunk group id list: " + idList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Licensed features support CREATED and DELETED only; MODIFIED is treated as invalid.
     */
    private void dispatchLicensedFeatureMessage(
            final LicensedFeatureContainer dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.licensedFeaturesCreated(dto);
                        break;
                    case DELETED:
                        listener.licensedFeaturesDeleted(dto);
                        break;
                    default:
                        // This warning passes action and dto as trailing arguments for the {0} and
                        // {1} placeholders, instead of concatenating them into the text as most
                        // dispatchers do.
                        log.warn(
                                "Invalid action for object type - Action: {0} Object: {1}",
                                action, dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * DEVICE_DISCOVERY_DONE passes only the Fabric; bulkMessage is forwarded only for MODIFIED.
     */
    private void dispatchNameServerMessage(final Fabric dto,
            final Action action, boolean bulkMessage) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case MODIFIED:
                        listener.nameServerConfigurationModified(dto, bulkMessage);
                        break;
                    // DEVICE_DISCOVERY_DONE is accepted only for the FABRIC_NAMESERVER_MESSAGE
                    // category. The same action with FABRIC_TOPOLOGY_MESSAGE reaches
                    // dispatchTopologyMessage's default branch and is only logged.
                    case DEVICE_DISCOVERY_DONE:
                        listener.fabricDeviceDiscoveryDone(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * CREATED starts an FDMI failure for the fabric with its message text. DELETED ends it using
     * only the fabric id, and the message text is ignored.
     */
    private void dispatchFabricFDMIAlertMessage(int fabricId,
            final String msg,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // For example, a CREATED message with db id 5 and DTO text "link down"
                        // calls fabricFDMIFailureStart(5, "link down"). A DELETED message with db
                        // id 5 calls fabricFDMIFailureEnd(5), whatever text it carries.
                        listener.fabricFDMIFailureStart(fabricId, msg);
                        break;
                    case DELETED:
                        listener.fabricFDMIFailureEnd(fabricId);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " fabric: " + fabricId);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchN2fPortMapMessage(final List<N2fPortMap> n2fPortMapList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // CREATED and DELETED are the only actions accepted. MODIFIED is logged per
                // listener and dropped for this map type.
                switch (action) {
                    case CREATED:
                        listener.n2fPortMapCreated(n2fPortMapList);
                        break;
                    case DELETED:
                        listener.n2fPortMapDeleted(n2fPortMapList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + n2fPortMapList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchNPortWnnMapMessage(final List<NPortWwnMap> nPortWnnMapList,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Same CREATED and DELETED pair as the N2F map. The list reaches listeners exactly
                // as cast in processMessage, with no element check.
                switch (action) {
                    case CREATED:
                        listener.nPortWNNMapCreated(nPortWnnMapList);
                        break;
                    case DELETED:
                        listener.nPortWNNMapDeleted(nPortWnnMapList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + nPortWnnMapList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Only APPLIED is handled. The fabric id comes from the message envelope.
     */
    private void dispatchN2DevicePortMapMessage(
            final List<NPort2DevicePortMap> n2DevicePortMapList,
            final Action action, int fabricId) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case APPLIED:
                        // fabricId is a primitive int here, unlike the Integer in
                        // dispatchZoneSetMessage, so listeners always receive a number and never
                        // null.
                        listener.agNPort2DevicePortMapApplied(n2DevicePortMapList, fabricId);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + n2DevicePortMapList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }


    /**
     * Handles both FPORT_TRUNK_GROUP_COLLECTION and FPORT_TRUNK_GROUP_ID_COLLECTION. The DTO
     * arrives as Object and is cast to a raw List, so listeners must check element types
     * themselves.
     */
    private void dispatchFportTrunkMessage(
            final Object trunkGroupList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // Both trunk-group object types share this method. A DELETED group
                        // collection and a DELETED id collection therefore both reach
                        // fportTrunksDeleted, and the listener is not told which object type it
                        // was.
                        listener.fportTrunksCreated(
                                (List) trunkGroupList);
                        break;
                    case MODIFIED:
                        // A DTO that is not a List throws ClassCastException at this cast inside
                        // the try. It is logged once per listener here rather than once by
                        // processMessage.
                        listener.fportTrunksModified(
                                (List) trunkGroupList);
                        break;
                    case DELETED:
                        listener.fportTrunksDeleted(
                                (List) trunkGroupList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + action + " Object: " + trunkGroupList);
                        break;
                }
            } catch (Exception e) {
                log.debug(
                        "Listener {0} did not process message properly", e,
                        listener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Routes one message to the dispatcher for its object type and, where one applies, its
     * category. Casts to the DTO type happen here, so a DTO that does not match its object type
     * throws ClassCastException. The outer catch logs that and returns, so one malformed record
     * never stops the rest of the batch.
     */
    private void processMessage(FASMessage message) {
        try {
            // The action, category and object type are read once here and reused by every branch
            // below. Only the DTO is fetched again in each case.
            Action action = message.getAction();
            Category category = message.getCategory();
            ObjectType objType = message.getObjectType();
            int id = message.getDbId();
            // Only four routes forward this flag: device node info, device port info, device FDMI
            // details and the name-server category. Every other dispatcher ignores it.
            boolean bulkMessage = message.isBulkMessage();
            // For generic targets the casts below are unchecked. Only the outer type, such as
            // List, Collection, CollectionContainer or Map, is verified at this point, and element
            // types are checked only when listeners read them.
            switch (objType) {
                case CORE_SWITCH_DETAILS:
                    // CORE_SWITCH_DETAILS, CARD and SWITCH_PORT ignore the category entirely and
                    // cast straight to a single object.
                    dispatchSwitchDetailMessage(
                            (CoreSwitchDetails) message.getDto(), action);
                    break;
                case CARD:
                    dispatchCardMessage((Card) message.getDto(), action);
                    break;
                case SWITCH_PORT:
                    dispatchSwitchPortMessage((SwitchPort) message.getDto(),
                            action);
                    break;
                case SWITCH_PORT_INFO:
                    // Only the SWITCH_PORT_UDD category is routed. Any other category for this
                    // object type is dropped with no log entry.
                    switch (category) {
                        case SWITCH_PORT_UDD:
                            dispatchSwitchPortInfoUDDMessage((SwitchPortInfo) message.getDto(),
                                    action);
                            break;
                        default:
                            break;
                    }
                    break;
                case VIRTUAL_SWITCH:
                    // One object type fans out to five dispatchers by category, and the DTO shape
                    // differs for each: a single VirtualSwitch, a Collection of SwitchPort, a List
                    // of PortCommissionState, or a Collection of VirtualFcoePortInfoLocal.
                    // Unmatched categories are dropped silently.
                    switch (category) {
                        case SWITCH_PORT_MEMBERSHIP:
                            dispatchPortMembershipMessage((VirtualSwitch) message
                                    .getDto(), action);
                            break;
                        case SWITCH_PORT:
                            // This is the list form of switch ports, distinct from the SWITCH_PORT
                            // object type above. That object type carries one SwitchPort and
                            // accepts only MODIFIED, while this category accepts all three CRUD
                            // actions.
                            dispatchSwitchPortsMessage(
                                    (Collection<SwitchPort>) message.getDto(),
                                    action);
                            break;
                        case PORT_COMMISSION_STATE:
                            dispatchPortCommissionStateMessage(
                                    (List<PortCommissionState>) message.getDto(),
                                    action);
                            break;
                        case SWITCH_ASSET_MESSAGE:
                            dispatchVirtualSwitchMessage((VirtualSwitch) message
                                    .getDto(), action);
                            break;
                        case VIRTUAL_FCOE_PORT:
                            dispatchVirtualFCoEPortsMessage(
                                    (Collection<VirtualFcoePortInfoLocal>) message.getDto(),
                                    action);
                            break;
                        default:
                            break;
                    }
                    break;
                case ISL_COLLECTION:
                    // ISL objects arrive wrapped in a CollectionContainer, while most other
                    // collections are bare Lists. The dispatcher unwraps the container with
                    // getList on each listener call.
                    dispatchIslMessage((CollectionContainer<Isl>) message
                            .getDto(), action);
                    break;
                case ISL_ID_COLLECTION:
                    dispatchIslIdMessage((CollectionContainer<Integer>) message
                            .getDto(), action);
                    break;
                case CAPABILITY_CONTAINER:
                    dispatchCapabilityMessage((CapabilityContainer) message
                            .getDto(), action);
                    break;
                case DEVICE_NODE_COLLECTION:
                    dispatchDeviceMessage((List<DeviceNode>) message.getDto(),
                            action);
                    break;
                case DEVICE_NODE_INFO_COLLECTION:
                    dispatchDeviceNodeInfoMessage((List<DeviceNodeInfo>) message.getDto(), action, bulkMessage);
                    break;
                case DEVICE_ENCLOSURE_CONTAINER_COLLECTION:
                    dispatchDeviceEnclosureMessage(
                            (List<DeviceEnclosureContainer>) message.getDto(),
                            action);
                    break;
                case DEVICE_ENCLOSURE_ID_COLLECTION:
                    // A bare List of Integer, not a CollectionContainer as for ISL ids. A sender
                    // using the other shape causes ClassCastException here, and the outer catch
                    // logs it.
                    dispatchDeviceEnclosureIdMessage(
                            (List<Integer>) message.getDto(), action);
                    break;
                case DEVICE_PORT_COLLECTION:
                    dispatchDevicePortMessage((List<DevicePort>) message
                            .getDto(), action);
                    break;
                case DEVICE_PORT_INFO_COLLECTION:
                    dispatchDevicePortInfoMessage((List<DevicePortInfo>) message.getDto(), action, bulkMessage);
                    break;
                case ISL_TRUNK_CONTAINER_COLLECTION:
                    dispatchTrunkInfoMessage(
                            (List<IslTrunkContainer>) message.getDto(), action);
                    break;
                case ISL_TRUNK_GROUP_ID_COLLECTION:
                    dispatchTrunkGroupIdMessage((List<Integer>) message
                            .getDto(), action);
                    break;
                case FABRIC_DETAIL:
                    // FABRIC_DETAIL messages carry a Fabric, a ZoneDb or a String depending on
                    // category. The cast must follow the category, not the object type.
                    switch (category) {
                        // The topology and name-server categories both cast to Fabric but reach
                        // different dispatchers that accept different actions.
                        case FABRIC_TOPOLOGY_MESSAGE:
                            dispatchTopologyMessage((Fabric) message.getDto(),
                                    action);
                            break;
                        case FABRIC_ACTIVE_ZONE_MESSAGE:
                            dispatchActiveZoneMessage((ZoneDb) message.getDto(),
                                        action);
                            break;
                        case FABRIC_NAMESERVER_MESSAGE:
                            dispatchNameServerMessage((Fabric) message.getDto(),
                                        action, bulkMessage);
                            break;
                        case FABRIC_FDMI_COLLECTION_MESSAGE:
                            // For FDMI alerts the message's db id is passed on as the fabric id to
                            // the listener.
                            id = message.getDbId();
                            // A null DTO passes the String cast, so listeners receive a null
                            // message text on CREATED.
                            dispatchFabricFDMIAlertMessage(id, (String) message.getDto(), action);
                            break;
                        default:
                            break;
                    }
                    break;
                case ZONE_SET:
                    // ZONE_SET takes its fabric id from the envelope through getFabricId, whereas
                    // the FDMI case above passes getDbId as the fabric id.
                    dispatchZoneSetMessage((ZoneDb) message.getDto(), action,
                            message.getFabricId());
                    break;
                case ZONE_SET_ID:
                    dispatchZoneSetIdMessage((Integer) message.getDto(),
                            action);
                    break;
                case ZONE_DB:
                    dispatchZoneDbMessage((ZoneDb) message.getDto(), action);
                    break;
                case ZONE_ALIAS_NAME:
                    // Here the fabric id comes first in the argument list, the reverse of the
                    // order used by dispatchZoneSetMessage.
                    dispatchZoneAliasMessage(message.getFabricId(), (Map<String, String>) message.getDto(),
                            action);
                    break;
                case N2F_PORT_MAP_COLLECTION:
                    // The N2F, NPORT_WNN and N2 device-port maps each have their own dispatcher.
                    // Only the N2 device-port case also passes the envelope's fabric id.
                    dispatchN2fPortMapMessage((List<N2fPortMap>) message.getDto(), action);
                    break;
				case NPORT_WNN_MAP_COLLECTION:
                    dispatchNPortWnnMapMessage((List<NPortWwnMap>) message.getDto(), action);
                    break;
                case N2_DEVICE_PORT_MAP_COLLECTION:
				    dispatchN2DevicePortMapMessage((List<NPort2DevicePortMap>) message.getDto(), action, message.getFabricId());
                    break;
                // Both trunk-group collection types go to the same dispatcher with the DTO left
                // uncast. The element type is checked only when a listener reads the raw List.
                case FPORT_TRUNK_GROUP_COLLECTION:
                    dispatchFportTrunkMessage(
                            message.getDto(), action);
                    break;
                case FPORT_TRUNK_GROUP_ID_COLLECTION:
                    dispatchFportTrunkMessage(
                            message.getDto(), action);
                    break;
                case LICENSED_FEATURE_CONTAINER:
                    // The licensed-feature container is passed whole; its dispatcher does not
                    // unwrap it the way ISL and SAN connection containers are unwrapped.
                    dispatchLicensedFeatureMessage(
                            (LicensedFeatureContainer) message.getDto(),
                            action);
                    break;
                case IFL_COLLECTION:
                    // IFL and FCIP types come in pairs: a collection type for create and modify,
                    // and an id collection type for delete, each routed to its own dispatcher.
                    dispatchIflMessage((List<IflInfo>) message.getDto(), action);
                    break;
                case IFL_ID_COLLECTION:
                    dispatchIflIdMessage((List<Integer>) message.getDto(), action);
                    break;
                case FCIP_TUNNEL_COLLECTION:
                    dispatchTunnelMessage((List<FcipTunnelInfo>) message.getDto(), action);
                    break;
                case FCIP_TUNNEL_ID_COLLECTION:
                    dispatchFcipTunnelIdMessage((List<Integer>) message.getDto(), action);
                    break;
                case FCIP_CIRCUIT_COLLECTION:
                    dispatchTunnelCircuitMessage((List<FcipTunnelCircuitInfo>) message.getDto(), action);
                    break;
                case FCIP_CIRCUIT_ID_COLLECTION:
                    dispatchFcipCircuitIdMessage((List<Integer>) message.getDto(), action);
                    break;
                case GIGE_PORT:
                    // A GIGE_PORT DTO may be a single GigePortInfo or a list. A single item is
                    // wrapped in a one-element list, so listeners always receive a List whichever
                    // form the sender used.
                    if ( message.getDto() instanceof GigePortInfo) {
                        List<GigePortInfo> list  = new ArrayList<GigePortInfo>();
                        list.add((GigePortInfo) message.getDto());
                        dispatchGigePortMessage((List<GigePortInfo>) list, action);
                    }else {
                    // A null DTO fails the instanceof test and is cast as a list. Listeners then
                    // receive null rather than an empty list.
                    dispatchGigePortMessage((List<GigePortInfo>) message.getDto(), action);
                    }
                    break;
                case DEVICEPORT_GIGEPORT_LINK_INFO:
                    // Same wrapping as GIGE_PORT: a single DevicePortGigePortLinkInfo becomes a
                    // one-element list before dispatch.
                    if (message.getDto() instanceof DevicePortGigePortLinkInfo) {
                        List<DevicePortGigePortLinkInfo> list = new ArrayList<DevicePortGigePortLinkInfo>();
                        list.add((DevicePortGigePortLinkInfo) message.getDto());
                        dispatchDevicePortGigePortLinkInfoMessage(
                                list, action);
                    } else {
                        dispatchDevicePortGigePortLinkInfoMessage(
                                (List<DevicePortGigePortLinkInfo>) message.getDto(),
                                action);
                    }
                    break;
                case FCOE_DEVICE_INFO:
                    // A single FcoeDeviceInfo is wrapped in a one-element list, so listeners
                    // always get a List.
                    if (message.getDto() instanceof FcoeDeviceInfo) {
                        List<FcoeDeviceInfo> deviceInfoList = new ArrayList<FcoeDeviceInfo>();
                        deviceInfoList.add((FcoeDeviceInfo) message.getDto());
                        dispatchFcoeDeviceInfoMessage(
                                deviceInfoList, action);
                    } else {
                        // The same null behavior applies as for GIGE_PORT: a null DTO skips the
                        // wrapping branch and reaches listeners as a null list.
                        dispatchFcoeDeviceInfoMessage(
                                (List<FcoeDeviceInfo>) message.getDto(),
                                action);
                    }
                    break;
                case LAG:
                    // A single Lag is wrapped in a one-element list; otherwise the DTO must
                    // already be a List of Lag.
                    if (message.getDto() instanceof Lag) {
                        List<Lag> lags = new ArrayList<Lag>();
                        lags.add((Lag) message.getDto());
                        dispatchLagMessage(lags, action);
                    } else {
                        dispatchLagMessage(
                                (List<Lag>) message.getDto(), action);
                    }
                    break;
                // CEE_PORT carries one CeePort and CEE_PORT_INFO a list of CeePortInfo. Neither is
                // wrapped the way GIGE_PORT and LAG are, so each sender must use the exact shape.
                case CEE_PORT:
                    dispatchCeePortMessage(
                            (CeePort) message.getDto(), action);
                    break;
                case CEE_PORT_INFO:
                    dispatchCeePortsMessage(
                            (List<CeePortInfo>) message.getDto(), action);
                    break;
                // FRU messages are routed by category to the fan, power supply or WWN card
                // dispatcher, all of which cast to a List of Fru. An unrecognized category is
                // dropped without a log.
                case FRU:
                    switch (category) {
                        case FAN_FRU_MESSAGE:
                            dispatchFanFruMessage(
                                    (List<Fru>) message.getDto(), action);
                            break;
                        case PS_FRU_MESSAGE:
                            dispatchPowerSupplyFruMessage(
                                    (List<Fru>) message.getDto(), action);
                            break;
                        case WWN_FRU_MESSAGE:
                            dispatchWWNFruMessage(
                                    (List<Fru>) message.getDto(), action);
                            break;
                        default:
                            break;
                    }
                    break;
                // Sensor categories fan out the same way as FRU, each to its own dispatcher over a
                // List of Sensor. Unmatched categories are dropped silently.
                case SENSOR:
                    switch (category) {
                        case FAN_SENSOR_MESSAGE:
                            dispatchFanSensorMessage(
                                    (List<Sensor>) message.getDto(), action);
                            break;
                        case TEMPERATURE_SENSOR_MESSAGE:
                            dispatchTemperatureSensorMessage(
                                    (List<Sensor>) message.getDto(), action);
                            break;
                        case VOLTAGE_SENSOR_MESSAGE:
                            // This case has no break and continues into default, which only
                            // breaks, so the outcome is the same as for the other two sensor
                            // categories.
                            dispatchVoltageSensorMessage(
                                    (List<Sensor>) message.getDto(), action);
                        default:
                            break;
                    }
                    break;
                // The switch bottleneck config arrives as one object for create and modify, and as
                // a bare Integer id for delete, under two separate object types.
                case SWITCH_BOTTLENECK_CONFIG:
                    dispatchSwitchBottleneckConfigMessage((SwitchBottleneckConfig)message.getDto(),action);
                    break;
                case SWITCH_BOTTLENECK_CONFIG_ID:
                    dispatchSwitchBottleneckConfigDeletedMessage((Integer)message.getDto(),action);
                    break;
                case PORT_BOTTLENECK_CONFIG_INFO_COLLECTION:
                    // Port bottleneck config and status lists each accept all three CRUD actions
                    // under a single object type.
                    dispatchPortBottleneckConfigInfoMessage((List<PortBottleneckConfigInfo>)message.getDto(),action);
                    break;
                case PORT_BOTTLENECK_STATUS_INFO_COLLECTION:
                    dispatchPortBottleneckStatusInfoMessage((List<PortBottleneckStatusInfo>)message.getDto(),action);
                    break;
                case SAN_CONNECTION_ID_COLLECTION:
                    // SAN connections use CollectionContainer like ISLs: ids for delete under this
                    // type, full objects for create and modify under SAN_CONNECTION_COLLECTION.
                    dispatchSanConnectionIdMessage((CollectionContainer<Integer>) message.getDto(), action);
                    break;
                case SAN_CONNECTION_COLLECTION:
                    dispatchSanConnectionCollectionMessage((CollectionContainer <SanConnection>)message.getDto(), action);
                    break;
                case DEVICE_FDMI_DETAILS_COLLECTION:
                    // FDMI details forward the bulk flag like the other device info collections.
                    dispatchDeviceFdmiDetailsMessage((List<DeviceFdmiDetails>) message.getDto(), action, bulkMessage);
                    break;
                case DEVICE_CONNECTION_COLLECTION:
                    // Device and ISL connection collections are bare Lists. They accept all three
                    // CRUD actions with full objects, including DELETED.
                    dispatchDeviceConnectionsMessage((List<DeviceConnectionInfo>) message.getDto(), action);
                    break;
                case ISL_CONNECTION_COLLECTION:
                    dispatchIslConnectionsMessage((List<IslConnectionInfo>) message.getDto(), action);
                    break;
                case IFL_CONNECTION_COLLECTION:
                    // IFL connections, unlike IFLs, are wrapped in a CollectionContainer. Their
                    // ids come in a container under IFL_CONNECTION_ID_COLLECTION.
                    dispatchIflConnectionsMessage((CollectionContainer<IflConnection>) message.getDto(), action);
                    break;
                case IFL_CONNECTION_ID_COLLECTION:
                    dispatchIflConnectionIdMessage((CollectionContainer<Integer>) message.getDto(), action);
                    break;
                case REMOTE_PORT_MAPPING:
                    // Both port-mapping types carry the same List of SanPortContainer shape. Only
                    // the object type decides which set of callbacks and accepted actions applies.
                    dispatchRemotePortMappingMessage((List<SanPortContainer>) message.getDto(), action);
                    break;
                case DEVICE_PORT_MAPPING:
                    dispatchDevicePortMappingMessage((List<SanPortContainer>) message.getDto(), action);
                    break;
                case DEVICE_PORT_INFO:
                    switch (category) {
                        // Only the UDD category is handled for a single DevicePortInfo. Any other
                        // category under this object type is dropped without a log entry.
                        case DEVICE_PORT_UDD:
                            dispatchDevicePortInfoUDDMessage((DevicePortInfo) message.getDto(), action);
                            break;
                        default:
                            break;
                }
                break;
                case DEVICE_ENCLOSURE_INFO:
                    switch (category) {
                    
                        case DEVICE_ENCLOSURE_UDD:
                            dispatchDeviceEnclosureInfoUDDMessage((DeviceEnclosureInfo) message.getDto(), action);
                            break;
                        case DEVICE_ENCLOSURE_MESSAGE:
                            // The DTO is cast to ArrayList, not List. A sender that uses any other
                            // List implementation gets a ClassCastException, which is logged by
                            // the outer catch.
                            dispatchDeviceEnclosureInfoMessage((ArrayList<DeviceEnclosureInfo>) message.getDto(), action);
                            break;
                        default:
                            break;
                }
                    break;
                case CED_APPLICATION:
                    // A null DTO passes this cast and reaches dispatchCedApplicationMessage. The
                    // CRUD callbacks then get null, and only the default branch's getId call would
                    // throw.
                    dispatchCedApplicationMessage((CedApplication) message.getDto(), action);
                    break;
                case CED_APPLICATION_MEMBERS:
                    // The DTO is passed on uncast because its type depends on the action; see
                    // dispatchCedMembersMessage.
                    dispatchCedMembersMessage(message.getDto(), action);
                    break;
                // Unknown object types are logged only when debug is enabled. Otherwise they are
                // dropped without a trace.
                default:
                    // The check avoids building the concatenated string when debug logging is off.
                    if (log.isDebugEnabled()) {
                        log.debug("Unsupported object type: " + objType);
                    }
                    break;
            }

        } catch (Exception e) {
            // This catch covers only failures in routing, such as a bad cast or a null object
            // type. Listener exceptions are already caught inside each dispatch method.
            log.warn("Exception while processing onMessage: ", e);
        }
    }

    /**
     * Dispatches CED application member updates to listeners.
     * @param object the member list for updates, an {@link Integer} for delete operations
     * @param action {@link Action} executed on the CED members.
     */
    private void dispatchCedMembersMessage(Serializable object, FASJmsConstants.Action action) {
        // The DTO type depends on the action: MODIFIED expects a List of members and DELETED
        // expects an Integer. A mismatch throws ClassCastException inside the per-listener try, so
        // it is logged and the next listener still runs.
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case MODIFIED:
                        // The raw List cast accepts any List. The member element types are checked
                        // only by the listener that reads them.
                        listener.cedApplicationMembersUpdated((List) object);
                        // continue skips the warning below; that warning is reached only through
                        // the default branch.
                        continue;
                    case DELETED:
                        listener.cedApplicationMembersDeleted((Integer) object);
                        continue;
                    default:
                        break;
                }
                // With a null action the switch throws NullPointerException instead, so the catch
                // logs it and this warning is not written.
                log.warn("Invalid action for object type - Action: {0} Object: {1}", action, object);
            }  catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }
    /**
     * Dispatches CED application create, modify and delete events to listeners.
     * @param cedApplication the {@link CedApplication} instance.
     * @param action is {@link Action} based on performed crud operation on application.
     */
    private void dispatchCedApplicationMessage(final CedApplication cedApplication, final Action action) {
        // Each branch uses continue instead of break. Control never falls out of the switch, so
        // nothing after it in the loop body runs.
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // The same CedApplication object goes to the created, modified and deleted
                        // callbacks. Deletions here carry the whole object, unlike CED members,
                        // whose deletion carries an Integer.
                        listener.cedApplicationCreated(cedApplication);
                        continue;
                    case MODIFIED:
                        listener.cedApplicationModified(cedApplication);
                        continue;
                    case DELETED:
                        listener.cedApplicationDeleted(cedApplication);
                        continue;
                    default:
                        // Logs only the application id rather than the whole object. This call
                        // throws NullPointerException when cedApplication is null, and the catch
                        // below handles it.
                        log.warn("Invalid action for object type - Action: {0} Object: {1} ", action, cedApplication.getId());
                        continue;
                }
            } catch (Exception e) {
                log.error("********Exception in dispatchTunnelMessage********", e);
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }


    private void dispatchIflMessage(final List<IflInfo> iflList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // IFL links accept CREATED and MODIFIED. Deletions arrive as ids through
                // IFL_ID_COLLECTION and dispatchIflIdMessage.
                switch (action) {
                    case CREATED:
                        listener.iflsCreated(iflList);
                        break;
                    case MODIFIED:
                        listener.iflsModified(iflList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + iflList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchIflIdMessage(final List<Integer> iflIdList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        // A bare List of Integer, whereas IFL connection ids come wrapped in a
                        // CollectionContainer.
                        listener.iflsDeleted(iflIdList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + iflIdList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }


    private void dispatchTunnelMessage(final List<FcipTunnelInfo> tunnelList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.fcipTunnnelsCreated(tunnelList);
                        break;
                    case MODIFIED:
                        listener.fcipTunnnelsModified(tunnelList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + tunnelList);
                        break;
                }
            } catch (Exception e) {
                // This dispatcher writes an error-level entry with the exception before the usual
                // debug and warn lines, so each listener failure produces three log entries.
                log.error("********Exception in dispatchTunnelMessage********", e);
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchTunnelCircuitMessage(final List<FcipTunnelCircuitInfo> circuitList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.fcipTunnnelCircuitsCreated(circuitList);
                        break;
                    case MODIFIED:
                        listener.fcipTunnnelCircuitsModified(circuitList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + circuitList);
                        break;
                }
            } catch (Exception e) {
                // Circuits log the same three entries per listener failure as tunnels do.
                log.error("********Exception in dispatchTunnelCircuitMessage********", e);
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchFcipCircuitIdMessage(final List<Integer> tunnelIdList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        // Circuit ids and tunnel ids are separate object types, routed to separate
                        // delete callbacks. A circuit id list sent as FCIP_TUNNEL_ID_COLLECTION
                        // would reach fcipTunnnelsDeleted instead.
                        listener.fcipTunnnelCircuitsDeleted(tunnelIdList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + tunnelIdList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchFcipTunnelIdMessage(final List<Integer> tunnelIdList, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        // Only DELETED is valid for tunnel ids; CREATED and MODIFIED tunnel
                        // changes come as full FcipTunnelInfo lists.
                        listener.fcipTunnnelsDeleted(tunnelIdList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + tunnelIdList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchGigePortMessage(final List<GigePortInfo> gigePorts, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // There is no DELETED path for GigE ports, so a DELETED message is logged once per
                // listener and dropped.
                switch (action) {
                    case CREATED:
                        listener.gigePortCreated(gigePorts);
                        break;
                    case MODIFIED:
                        listener.gigePortModified(gigePorts);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + gigePorts);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener
                        .getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDevicePortGigePortLinkInfoMessage(
            final List<DevicePortGigePortLinkInfo> objList,
            final Action eAction) {
        for (FASMessageListener objListener : listeners) {
            try {
                // Link info accepts all three actions. The list is either the sender's own or the
                // one-element list built in processMessage for a single item.
                switch (eAction) {
                    case CREATED:
                        objListener.devicePortGigePortLinkInfoCreated(objList);
                        break;
                    case MODIFIED:
                        objListener.devicePortGigePortLinkInfoModified(objList);
                        break;
                    case DELETED:
                        objListener.devicePortGigePortLinkInfoDeleted(objList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + eAction + " Object: " + objList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchFcoeDeviceInfoMessage(
            final List<FcoeDeviceInfo> objList, final Action eAction) {
        for (FASMessageListener objListener : listeners) {
            try {
                switch (eAction) {
                    // Whether the sender sent one FcoeDeviceInfo or a list, the value reaching
                    // this point is a List, or null when the DTO was null.
                    case CREATED:
                        objListener.fcoeDeviceInfoCreated(objList);
                        break;
                    case MODIFIED:
                        objListener.fcoeDeviceInfoModified(objList);
                        break;
                    case DELETED:
                        objListener.fcoeDeviceInfoDeleted(objList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: "
                                + eAction + " Object: " + objList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchLagMessage(
            final List<Lag> lags, final Action eAction) {
        for (FASMessageListener objListener : listeners) {
            try {
                // Lags accept all three actions; a single Lag was already wrapped into a
                // one-element list by processMessage.
                switch (eAction) {
                    case CREATED:
                        objListener.lagsCreated(lags);
                        break;
                    case MODIFIED:
                        objListener.lagsModified(lags);
                        break;
                    case DELETED:
                        objListener.lagsDeleted(lags);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: {0} Object: {1} ", eAction, lags);
                        break;
                }
            }  catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchCeePortMessage(final CeePort ceePort, final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                // A single CeePort has no DELETED path; the message is only logged for each
                // listener.
                switch (action) {
                    case CREATED:
                        objListener.ceePortCreated(ceePort);
                        break;
                    case MODIFIED:
                        objListener.ceePortModified(ceePort);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: {0} Object: {1} ", action, ceePort);
                        break;
                }
            }  catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchCeePortsMessage(final List<CeePortInfo> ceePortInfoList, final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                // The list form also lacks DELETED, so CeePortInfo removals cannot reach listeners
                // through this dispatcher.
                switch (action) {
                    case CREATED:
                        objListener.ceePortsCreated(ceePortInfoList);
                        break;
                    case MODIFIED:
                        objListener.ceePortsModified(ceePortInfoList);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: {0} Object: {1} ", action, ceePortInfoList);
                        break;
                }
            }  catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchFanFruMessage(final List<Fru> fruList,
            final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                // Fan FRUs accept all three actions, each with the full Fru list as received.
                switch (action) {
                    case CREATED:
                        objListener.fanFruCreated(fruList);
                        break;
                    case MODIFIED:
                        objListener.fanFruModified(fruList);
                        break;
                    case DELETED:
                        objListener.fanFruDeleted(fruList);
                        break;
                    default:
                        log.warn(
                                "Invalid action for object type - Action: {0} Object: {1} ",
                                action, fruList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchPowerSupplyFruMessage(final List<Fru> fruList,
            final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                // Power supply FRUs follow the same three-action pattern with their own callbacks.
                switch (action) {
                    case CREATED:
                        objListener.powerSupplyFruCreated(fruList);
                        break;
                    case MODIFIED:
                        objListener.powerSupplyFruModified(fruList);
                        break;
                    case DELETED:
                        objListener.powerSupplyFruDeleted(fruList);
                        break;
                    default:
                        log.warn(
                                "Invalid action for object type - Action: {0} Object: {1} ",
                                action, fruList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchWWNFruMessage(final List<Fru> fruList,
            final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                // WWN card FRUs follow the same three-action pattern with their own callbacks.
                switch (action) {
                    case CREATED:
                        objListener.wwnCardFruCreated(fruList);
                        break;
                    case MODIFIED:
                        objListener.wwnCardFruModified(fruList);
                        break;
                    case DELETED:
                        objListener.wwnCardFruDeleted(fruList);
                        break;
                    default:
                        log.warn(
                                "Invalid action for object type - Action: {0} Object: {1} ",
                                action, fruList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchVoltageSensorMessage(final List<Sensor> sensorList,
            final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        objListener.voltageSensorCreated(sensorList);
                        // The count is logged after the listener call and only when the list is
                        // non-null, so a null list reaches listeners without a debug line.
                        if (sensorList != null) {
                            log.debug(
                                    "Voltage Sensor Created JMS - total count {0}",
                                    sensorList.size());
                        }
                        break;
                    case MODIFIED:
                        // MODIFIED and DELETED write no count line; only CREATED does.
                        objListener.voltageSensorModified(sensorList);
                        break;
                    case DELETED:
                        objListener.voltageSensorDeleted(sensorList);
                        break;
                    default:
                        log.warn(
                                "Invalid action for object type - Action: {0} Object: {1} ",
                                action, sensorList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchTemperatureSensorMessage(final List<Sensor> sensorList,
            final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        objListener.temperatureSensorCreated(sensorList);
                        // Logged after the listener returns; skipped when the list is null.
                        if (sensorList != null) {
                            log.debug(
                                    "Temperature Sensor Created JMS - total count {0}",
                                    sensorList.size());
                        }
                        break;
                    case MODIFIED:
                        objListener.temperatureSensorModified(sensorList);
                        break;
                    case DELETED:
                        objListener.temperatureSensorDeleted(sensorList);
                        break;
                    default:
                        log.warn(
                                "Invalid action for object type - Action: {0} Object: {1} ",
                                action, sensorList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchFanSensorMessage(final List<Sensor> sensorList,
            final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        objListener.fanSensorCreated(sensorList);
                        // Logged after the listener returns; skipped when the list is null.
                        if (sensorList != null) {
                            log.debug("Fan Sensor Created JMS - total count {0}",
                                    sensorList.size());
                        }
                        break;
                    case MODIFIED:
                        objListener.fanSensorModified(sensorList);
                        break;
                    case DELETED:
                        objListener.fanSensorDeleted(sensorList);
                        break;
                    default:
                        log.warn(
                                "Invalid action for object type - Action: {0} Object: {1} ",
                                action, sensorList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,
                        objListener.getClass().getName());
                log.warn(
                        "Listener {0} did not process message properly - {1} ",
                        objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Listener failures for bottleneck configuration are logged at error level, not warn.
     */
    private void dispatchSwitchBottleneckConfigMessage(final SwitchBottleneckConfig dto, final Action action){
        for (FASMessageListener objListener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        objListener.switchBottleneckConfigCreated(dto);
                        break;
                    case MODIFIED:
                        objListener.switchBottleneckConfigModified(dto);
                        break;
                    default:
                        log.warn( "Invalid action for object type - Action: {0} Object: {1} ", action, dto);
                        break;
                }
            } catch (Exception e) {
                // The debug entry keeps the exception object. The error entry below carries only
                // its message text.
                log.debug("Listener {0} did not process message properly", e, objListener.getClass().getName());
                log.error("Listener {0} did not process message properly - {1} ", objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * The DTO is the deleted configuration's Integer id, so only DELETED is valid.
     */
    private void dispatchSwitchBottleneckConfigDeletedMessage(final Integer dto, final Action action){
        for (FASMessageListener objListener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        objListener.switchBottleneckConfigDeleted(dto);
                        break;
                    default:
                        log.warn( "Invalid action for object type - Action: {0} Object: {1} ", action, dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, objListener.getClass().getName());
                log.error("Listener {0} did not process message properly - {1} ", objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchPortBottleneckConfigInfoMessage(final List<PortBottleneckConfigInfo> dto, final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                // Port config info accepts all three actions and, like the switch config, logs
                // listener failures at error level.
                switch (action) {
                    case CREATED:
                        objListener.portBottleneckConfigInfoCreated(dto);
                        break;
                    case MODIFIED:
                        objListener.portBottleneckConfigInfoModified(dto);
                        break;
                    case DELETED:
                        objListener.portBottleneckConfigInfoDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: {0} Object: {1} ", action, dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,objListener.getClass().getName());
                log.error("Listener {0} did not process message properly - {1} ", objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchPortBottleneckStatusInfoMessage(final List<PortBottleneckStatusInfo> dto, final Action action) {
        for (FASMessageListener objListener : listeners) {
            try {
                // Port status info mirrors port config info: three actions and error-level failure
                // logs.
                switch (action) {
                    case CREATED:
                        objListener.portBottleneckStatusInfoCreated(dto);
                        break;
                    case MODIFIED:
                        objListener.portBottleneckStatusInfoModified(dto);
                        break;
                    case DELETED:
                        objListener.portBottleneckStatusInfoDeleted(dto);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: {0} Object: {1} ", action, dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e,objListener.getClass().getName());
                log.error("Listener {0} did not process message properly - {1} ", objListener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * The container is unwrapped with getList; only DELETED is valid for id collections.
     */
    private void dispatchSanConnectionIdMessage(final CollectionContainer<Integer> dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        listener.sanConnectionsDeleted(dto.getList());
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * The container is unwrapped with getList; only DELETED is valid for id collections.
     */
    private void dispatchIflConnectionIdMessage(final CollectionContainer<Integer> dto,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        listener.iflConnectionsDeleted(dto.getList());
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }
    private void dispatchSanConnectionCollectionMessage(final CollectionContainer<SanConnection> dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // Full SanConnection objects are used for create and modify. The container is
                // unwrapped separately for each listener call.
                switch (action) {
                    case CREATED:
                        listener.sanConnectionsCreated(dto.getList());
                        break;
                    case MODIFIED:
                        listener.sanConnectionsModified(dto.getList());
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchIflConnectionsMessage(final CollectionContainer<IflConnection> dto, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // IFL connection containers are unwrapped the same way. Only CREATED and MODIFIED
                // are accepted, with deletes arriving under the id type.
                switch (action) {
                    case CREATED:
                        listener.iflConnectionsCreated(dto.getList());
                        break;
                    case MODIFIED:
                        listener.iflConnectionsModified(dto.getList());
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + dto);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ", listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * bulkMessage is forwarded unchanged for all three actions.
     */
    private void dispatchDeviceFdmiDetailsMessage(final List<DeviceFdmiDetails> deviceFdmiDetailsList, final Action action, boolean bulkMessage) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.deviceFdmiDetailsCreated(deviceFdmiDetailsList, bulkMessage);
                        break;
                    case MODIFIED:
                        listener.deviceFdmiDetailsModified(deviceFdmiDetailsList, bulkMessage);
                        break;
                    case DELETED:
                        listener.deviceFdmiDetailsDeleted(deviceFdmiDetailsList, bulkMessage);
                        break;
                    default:
                        log.warn("Invalid action for object type - Action: " + action + " Object: " + deviceFdmiDetailsList);
                        break;
                }
            } catch (Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDeviceConnectionsMessage(final List<DeviceConnectionInfo> deviceConnections,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // All three actions are accepted, with the full DeviceConnectionInfo list even for
                // delete.
                switch (action) {
                    case CREATED:
                        listener.deviceConnectionsCreated(deviceConnections);
                        break;
                    case MODIFIED:
                        listener.deviceConnectionsModified(deviceConnections);
                        break;
                    case DELETED:
                        listener.deviceConnectionsDeleted(deviceConnections);
                        break;
                    default:
                        // The two literals join into one format string with {0} and {1}, filled
                        // from action and deviceConnections.
                        log.warn("Invalid action for device connections object type - Action: {0} " + "Object: {1} ",
                                action, deviceConnections);
                        break;
                }
            } catch (final Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchIslConnectionsMessage(final List<IslConnectionInfo> islConnections,
            final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                // ISL connections mirror device connections: three actions, full objects for each.
                switch (action) {
                    case CREATED:
                        listener.islConnectionsCreated(islConnections);
                        break;
                    case MODIFIED:
                        listener.islConnectionsModified(islConnections);
                        break;
                    case DELETED:
                        listener.islConnectionsDeleted(islConnections);
                        break;
                    default:
                        log.warn("Invalid action for device connections object type - Action: {0} " + "Object: {1} ",
                                action, islConnections);
                        break;
                }
            } catch (final Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Only MEMBERSHIP_MODIFIED is accepted for device port mappings.
     */
    private void dispatchDevicePortMappingMessage(final List<SanPortContainer> list, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case MEMBERSHIP_MODIFIED:
                        listener.devicePortAssociationModified(list);
                        break;
                    default:
                        log.warn("Invalid action for remote port mapping object type - Action: {0} " + "Object: {1} ",
                                action, list);
                        break;
                }
            } catch (final Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    /**
     * Remote port mappings accept DELETED and MEMBERSHIP_MODIFIED.
     */
    private void dispatchRemotePortMappingMessage(final List<SanPortContainer> list, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case DELETED:
                        listener.remotePortAssociationDeleted(list);
                        break;
                    case MEMBERSHIP_MODIFIED:
                        listener.remotePortAssociationModified(list);
                        break;
                    default:
                        log.warn("Invalid action for remote port mapping object type - Action: {0} " + "Object: {1} ",
                                action, list);
                        break;
                }
            } catch (final Exception e) {
                log.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }

    private void dispatchDeviceEnclosureInfoMessage(final ArrayList<DeviceEnclosureInfo> enclosureInfos, final Action action) {
        for (FASMessageListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // These callbacks are deviceEnclosureCreated, deviceEnclosureModified and
                        // deviceEnclosureDeleted, singular. They are distinct from the plural
                        // deviceEnclosures callbacks used for enclosure containers and id lists.
                        listener.deviceEnclosureCreated(enclosureInfos);
                        break;
                    case MODIFIED:
                        listener.deviceEnclosureModified(enclosureInfos);
                        break;
                    case DELETED:
                        listener.deviceEnclosureDeleted(enclosureInfos);
                        break;
                    default:
                        log.warn("Invalid device enclosure action for object type - Action: " + action + " Object: "
                                + enclosureInfos);
                        break;
                }
            } catch (final Exception e) {
                // Both log lines name the method in their text, so they can be told apart from the
                // other dispatchers' otherwise identical messages.
                log.debug("Listener {0} did not process message properly in dispatchDeviceEnclosureInfoMessage", e, listener.getClass().getName());
                log.warn("Listener {0} did not process message properly - {1} in dispatchDeviceEnclosureInfoMessage ",
                        listener.getClass().getName(), e.getMessage());
            }
        }
    }


    /**
     * Consumer callback for one polled batch. Records are handled one at a time, in the order the
     * iterator gives them, on the thread that calls this method. Each record's value is sent to
     * every registered listener before the next record starts.
     */
    @Override
    public void onMessage(ConsumerRecords<String, FASMessage> messageList) {
        // An empty batch skips the loop, and nothing is dispatched.
        Iterator<ConsumerRecord<String, FASMessage>> message = messageList.iterator();
        while (message.hasNext()) {
            ConsumerRecord<String, FASMessage> record = message.next();
            // processMessage catches its own exceptions, so one bad record does not stop the loop.
            // A null record value throws at getAction inside processMessage's try and is logged
            // there.
            processMessage(record.value());
        }
    }

    /**
     * Client id is the fixed prefix plus the consumer id, for example consumer id "7" gives
     * "FAS_Message_Consumer_7".
     */
    @Override
    public String setConsumerClientId() {
        // A null consumer id concatenates as the text null, giving FAS_Message_Consumer_null.
        return "FAS_Message_Consumer_" + consumerID;
    }

}
