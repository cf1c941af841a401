/*
 * Subscribes to one Kafka topic through DCMMessageConsumer, registers itself as the consumer's
 * callback, and passes each received FCSMessage on to the registered FCSJmsListener objects.
 * onMessage walks each batch of records and hands every value to processMessage. processMessage
 * turns the message's action and category into FCSJmsConstants enums, casts the payload to the
 * type the category implies, and calls one dispatch method per category. Each dispatch method then
 * calls the callback chosen by the action on every listener in registration order. Failures are
 * contained at two levels: a message that fails is logged and skipped, and a listener that throws
 * is logged while the remaining listeners still run. The consumer is created and told to receive
 * inside the public constructor, and it is closed by stop().
 */
package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.vcs.FabricVcsClusterMapKey;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;

/**
 * The Class FCSJmsDispatcher.
 */
public class FCSJmsDispatcher implements ConsumerMessageCallback<String, FCSMessage> {

    private static final Logger LOG = LoggerFactory.getLogger(FCSJmsDispatcher.class.getName());

    /** The max connections. */
    private static int maxConnections = 0;

    /**
     * Assigned by init and set back to null by stop, so a second call to stop skips closeConsumer.
     */
    private DCMMessageConsumer<String, FCSMessage> dcmMessageConsumer = null;

    /** The listeners. */
    private final List<FCSJmsListener> listeners = new LinkedList<FCSJmsListener>();

    /**
     * Its only use is as the suffix of the string returned by setConsumerClientId.
     */
    private String consumerID = new String();

    /**
     * Creates no consumer because it never calls init; only the String constructor subscribes to
     * the topic.
     */
    private FCSJmsDispatcher() throws DCMMessageException {
    }

    /**
     * Stores the id before calling init, so setConsumerClientId already has its suffix once the
     * consumer exists; a DCMMessageException from init propagates out of the constructor.
     */
    public FCSJmsDispatcher(String consumerID) throws DCMMessageException {
        this.consumerID = consumerID;
        init();
    }

    private void init() throws DCMMessageException {
        // Only one topic is subscribed; it is wrapped in a list because the consumer constructor
        // takes a list of topics.
        List<String> topic = new ArrayList<String>();
        topic.add("topic_dcm_FCS");

        ConsumerConfig consumerConfig = new ConsumerConfig();
        // Keys are deserialized as strings, matching the String key type of the records that
        // onMessage receives.
        consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.fcs.jms.FCSMessage");
        // Passing this as the callback is what routes consumed records to onMessage.
        this.dcmMessageConsumer = new DCMMessageConsumer<>(this, consumerConfig.getConsumerConfig(), topic);
        // Called after the field is assigned, so stop can find the consumer. Every dispatch loop
        // walks the listeners list, so records handled before any listener is added reach no
        // listener.
        dcmMessageConsumer.receive();
    }

    /**
     * Stops the consumer's polling, which closes its broker connection, and releases the consumer
     * reference.
     */
    public void stop() throws DCMMessageException {
        // If closeConsumer throws, the exception propagates before the field is cleared, so the
        // reference is kept.
        if (this.dcmMessageConsumer != null) {
            this.dcmMessageConsumer.closeConsumer();
        }
        this.dcmMessageConsumer = null;
    }

    /**
     * Adds the FCS jms listener.
     *
     * @param listener
     *        the listener
     */
    public synchronized void addFCSJmsListener(FCSJmsListener listener) {
        // The list keeps insertion order and allows duplicates, so a listener added twice receives
        // each event twice.
        listeners.add(listener);
    }

    /**
     * Removes the FCS jms listener.
     *
     * @param listener
     *        the listener
     */
    public synchronized void removeFCSJmsListener(FCSJmsListener listener) {
        // LinkedList.remove drops only the first element equal to the argument, so a listener
        // added twice stays registered once after one removal.
        listeners.remove(listener);
    }

    /**
     * Get total number of fcs-listeners.
     *
     * @return the number of FCS Listeners
     */
    public int getListenerCount() {
        int count = 0;
        if (listeners != null) {
            count = listeners.size();
        }
        return count;
    }

    /**
     * Dispatch fabric message.
     *
     * @param fabric
     *        the fabric
     * @param action
     *        the action
     */
    private void dispatchFabricMessage(Fabric fabric, Action action) {
        // Each listener gets its own try block. An exception from one listener is logged at debug
        // level and the next listener is still called. An action not in the cases below is warned
        // about once per listener: three listeners give three warnings for one message, and no
        // listeners give none.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.fabricCreated(fabric);
                        break;

                    case MODIFIED:
                        listener.fabricModified(fabric);
                        break;

                    case DELETED:
                        listener.fabricDeleted(fabric);
                        break;

                    case FABRIC_MONITORED:
                        listener.fabricMonitored(fabric);
                        break;

                    case FABRIC_UNMONITORED:
                        listener.fabricUnMonitored(fabric);
                        break;

                    case FABRIC_MEMBERSHIP_DISCOVERY_DONE:
                        listener.fabricMembershipDiscoveryDone(fabric);
                        break;

                    case FABRIC_MERGED:
                        listener.fabricMerged(fabric);
                        break;

                    case FABRIC_SEGMENTED:
                        listener.fabricSegmented(fabric);
                        break;

                    case FABRIC_CONVERTED_TO_FULL:
                        listener.fabricConvertedToFull(fabric);
                        break;
                    default:
                        LOG.warn("Unexpected fabric message action: " + action + ", " + fabric);
                        break;
                }
            } catch (Exception e) {
                // The exception is swallowed here, so processMessage never sees listener failures.
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }

    /**
     * Dispatch switch message.
     *
     * @param sw
     *        the sw
     * @param action
     *        the action
     */
    private void dispatchSwitchMessage(SwitchInfo sw, Action action) {
        // Serves both the SWITCH_DISCOVERY and CHASSIS_DELETED categories, and only the action
        // chooses the callback: a CHASSIS_DELETED action goes to coreSwitchDeleted, while DELETED
        // goes to switchDeleted.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        // sw is dereferenced for logging here, so a null payload throws inside the
                        // try and is logged as that listener's failure. The cases without logging
                        // pass the payload to the listener as it is.
                        LOG.debug("SwitchInfo Created discovery message - {0} - {1}", sw.getIpAddress(),
                                sw.getPrincipalSwitchWwn());
                        listener.switchCreated(sw);
                        break;

                    case MODIFIED:
                        LOG.debug("SwitchInfo Modified discovery message - {0} - {1}", sw.getIpAddress(),
                                sw.getPrincipalSwitchWwn());
                        listener.switchModified(sw);
                        break;

                    case DELETED:
                        listener.switchDeleted(sw);
                        break;

                    case CHASSIS_DELETED:
                        listener.coreSwitchDeleted(sw);
                        break;

                    case VCS_CLUSTER_MODE_CHANGED:
                        listener.clusterModeChanged(sw);
                        break;

                    case VCS_CLUSTER_TYPE_CHANGED:
                        listener.clusterTypeChanged(sw);
                        break;
                    case SWITCH_MONITORED:
                        listener.switchMonitored(sw);
                        break;
                    case SWITCH_UNMONITORED:
                        listener.switchUnMonitored(sw);
                        break;
                    default:
                        LOG.warn("Unexpected switch message action: " + action + ", " + sw);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }

    /**
     * Dispatch fabric membership message.
     *
     * @param info
     *        the info
     * @param action
     *        the action
     */
    private void dispatchFabricMembershipMessage(FabricMember info, Action action) {
        // The payload is a FabricMember, and only the four membership actions reach a listener.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case SWITCH_JOINED:
                        listener.switchJoinedFabric(info);
                        break;

                    case SWITCH_LEFT:
                        listener.switchLeftFabric(info);
                        break;

                    case SWITCH_FOUND:
                        listener.switchFoundInFabric(info);
                        break;

                    case SWITCH_MISSING:
                        listener.switchMissingFromFabric(info);
                        break;
                    default:
                        LOG.warn("Unexpected fabric membership message action: " + action + ", " + info);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }

    /**
     * Dispatch snmp credentials message.
     *
     * @param snmpCredentials
     *        the snmp credentials
     * @param action
     *        the action
     */
    private void dispatchSnmpCredentialsMessage(SnmpCredentials snmpCredentials, Action action) {
        // Only CREATED, MODIFIED and DELETED are forwarded; any other action is warned about once
        // per listener.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.snmpCredentialsCreated(snmpCredentials);
                        break;

                    case MODIFIED:
                        listener.snmpCredentialsModified(snmpCredentials);
                        break;

                    case DELETED:
                        listener.snmpCredentialsDeleted(snmpCredentials);
                        break;
                    default:
                        LOG.warn("Unexpected snmp credentials message action: " + action + ", " + snmpCredentials);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }

    /**
     * Dispatch credentials edited by user message.
     *
     * @param sw
     *        the sw
     * @param action
     *        the action
     */
    public void dispatchCredentialsEditedByUserMessage(SwitchInfo sw, Action action) {
        // Unlike the other dispatch methods this one is public, so it can be called directly as
        // well as from processMessage for the CREDENTIALS_EDITED_BY_USER category. Only MODIFIED
        // reaches switchCredentialsEditedByUser.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case MODIFIED:
                        LOG.debug("SwitchInfo credentials modified discovery message - {0} - {1}", sw.getIpAddress(),
                                sw.getPrincipalSwitchWwn());
                        listener.switchCredentialsEditedByUser(sw);
                        break;

                    default:
                        LOG.warn("Unexpected switch credentials edit message action: " + action + ", " + sw);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }

    /**
     * Process message.
     *
     * @param message
     *        the message
     */
    private void processMessage(FCSMessage message) {
        // Any exception in this block is caught below and logged. That covers converting the
        // action or category, a payload cast that does not match the category, and a null message.
        // Because of this, one bad record does not stop the rest of the batch in onMessage.
        try {
            // The message's action and category are passed by ordinal to valueOf(int) on the
            // FCSJmsConstants enums, so routing depends on those ordinals and not on constant
            // names.
            Action action = Action.valueOf(message.getAction().ordinal());
            Category category = FCSJmsConstants.Category.valueOf(message.getCategory().ordinal());

            message.getObject();

            // The category fixes the payload type for the cast, and the action is passed along so
            // that the dispatch method can pick the callback.
            switch (category) {
                case FABRIC_DISCOVERY:
                    dispatchFabricMessage((Fabric) message.getObject(), action);
                    break;
                case FABRIC_UDD:
                    dispatchFabricUDDMessage((FabricInfo) message.getObject(), action);
                    break;
case ZONE_MAPPING: 
					dispatchZonePortMappingMessage((FabricInfo) message.getObject(), action);
					break;                    
                case SWITCH_DISCOVERY:
                    dispatchSwitchMessage((SwitchInfo) message.getObject(), action);
                    break;

                case SWITCH_UDD:
                    dispatchSwitchUDDMessage((SwitchInfo) message.getObject(), action);
                    break;

                // Sent to the same method as SWITCH_DISCOVERY; inside it the action, not the
                // category, decides which listener method runs.
                case CHASSIS_DELETED:
                    dispatchSwitchMessage((SwitchInfo) message.getObject(), action);
                    break;

                case FABRIC_MEMBERSHIP:
                    dispatchFabricMembershipMessage((FabricMember) message.getObject(), action);
                    break;

                case FABRIC_CLUSTER_MAP:
                    dispatchFabricClusterMapMessage((FabricVcsClusterMapKey) message.getObject(), action);
                    break;

                case SNMP:
                    dispatchSnmpCredentialsMessage((SnmpCredentials) message.getObject(), action);
                    break;

                case CREDENTIALS_EDITED_BY_USER:
                    dispatchCredentialsEditedByUserMessage((SwitchInfo) message.getObject(), action);
                    break;

                case ACCEPT_CHANGES:
                    // Uses the message's object id instead of its payload object and passes it on
                    // as the fabric id.
                    dispatchAcceptChangesMessage(action, message.getObjectId());
                    break;
                default:
                    LOG.warn("Unexpected category in FCS message: " + category + ", " + message);
                    break;
            }
        } catch (Exception e) {
            // After logging, the record is dropped, and the next record in the batch is still
            // processed.
            LOG.warn("Failed to process FCS message: " + message, e);
        }

    }

    /**
     * Dispatch accept changes message.
     *
     * @param action
     *        the action
     * @param fabricId
     *        the fabric id
     */
    private void dispatchAcceptChangesMessage(Action action, int fabricId) {
        // Only COMPLETED is forwarded. The listener is called before the debug line, so that line
        // is written only when acceptChangesCompleted returns normally.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case COMPLETED:
                        listener.acceptChangesCompleted(fabricId);
                        LOG.debug("Dispatching Accept changes completed  message for fabric id {0}", fabricId);
                        break;
                    default:
                        LOG.warn("Unexpected TrackingChangesMessageaction: {0} " + action);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("FCSMessage Listener {0} did not process message accept changes completed properly", e,
                        listener.getClass().getName());
            }
        }
    }

    /**
     * Dispatch fabric cluster map message.
     *
     * @param fabricClusterMap
     *        the fabric cluster map
     * @param action
     *        the action
     */
    private void
            dispatchFabricClusterMapMessage(FabricVcsClusterMapKey fabricClusterMap, Action action) {
        // Forwards only CREATED and DELETED; the listener interface has no modify callback for
        // cluster maps.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.clusterFabricMapCreated(fabricClusterMap);
                        break;

                    case DELETED:
                        listener.clusterFabricMapDeleted(fabricClusterMap);
                        break;
                    default:
                        LOG.warn("Unexpected fabric cluster map message action: " + action + ", " + fabricClusterMap);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }

    /**
     * On message. - get the message from Topic, process the message and forward to listeners for further process.
     */
    public void onMessage(ConsumerRecords<String, FCSMessage> messageList) {
        // Records are processed one at a time on the calling thread, in the order the batch
        // iterator yields them. processMessage catches its own exceptions, so a failing record
        // does not end this loop.
        Iterator<ConsumerRecord<String, FCSMessage>> message = messageList.iterator();

        while (message.hasNext()) {
            ConsumerRecord<String, FCSMessage> record = message.next();
            processMessage(record.value());
        }
    }

    /**
     * Sets the consumer client id. - set the client or consumer id.
     *
     * @return the string
     */
    public String setConsumerClientId() {
        // For example, a consumerID of node1 gives FCS_Messages_Dispatcher_node1. The method only
        // builds and returns this string; it changes no state.
        return "FCS_Messages_Dispatcher_" + this.consumerID;
    }

    /**
     * Dispatch Fabric UDD change message.
     *
     * @param fabricInfo
     *        the fabricInfo
     * @param action
     *        the action
     */
    private void dispatchFabricUDDMessage(FabricInfo fabricInfo, Action action) {
        // MODIFIED maps to fabricUDDUpdated, while CREATED and DELETED map to the callbacks of the
        // same name.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.fabricUDDCreated(fabricInfo);
                        break;

                    case MODIFIED:
                        listener.fabricUDDUpdated(fabricInfo);
                        break;

                    case DELETED:
                        listener.fabricUDDDeleted(fabricInfo);
                        break;
                    default:
                        LOG.warn("Unexpected fabricInfo message action: " + action + ", " + fabricInfo);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }

    /**
     * Dispatch Switch UDD change message.
     *
     * @param switchInfo
     *        the sw
     * @param action
     *        the action
     */
    private void dispatchSwitchUDDMessage(SwitchInfo switchInfo, Action action) {
        // Switch counterpart of dispatchFabricUDDMessage, again with MODIFIED mapped to
        // switchUDDUpdated.
        for (FCSJmsListener listener : listeners) {
            try {
                switch (action) {
                    case CREATED:
                        listener.switchUDDCreated(switchInfo);
                        break;

                    case MODIFIED:
                        listener.switchUDDUpdated(switchInfo);
                        break;

                    case DELETED:
                        listener.switchUDDDeleted(switchInfo);
                        break;
                    default:
                        LOG.warn("Unexpected fabricInfo message action: " + action + ", " + switchInfo);
                        break;
                }
            } catch (Exception e) {
                LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
            }
        }
    }
    
    /**
	 * Dispatch Zone Port Mapping change message.
	 * 
	 * @param fabricInfo
	 *            the fabricInfo
	 * @param action
	 *            the action
	 */
	private void dispatchZonePortMappingMessage(FabricInfo fabricInfo, Action action) {
		// CREATED, MODIFIED and DELETED all fall through to one callback, so a listener receives
		// the FabricInfo without the action that caused it.
		for (FCSJmsListener listener : listeners) {
			try {
				switch (action) {
				case CREATED:
				case MODIFIED:
				case DELETED:
					listener.zonePortMappingModified(fabricInfo);
					break;
				default:
					LOG.warn("Unexpected fabricInfo message action: " + action + ", " + fabricInfo);
					break;
				}
			} catch (Exception e) {
				LOG.debug("Listener {0} did not process message properly", e, listener.getClass().getName());
			}
		}
	}    
}
