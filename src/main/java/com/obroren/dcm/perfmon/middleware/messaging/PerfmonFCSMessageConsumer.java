/*
 * Subscribes to the FCS Kafka topic and passes discovery events on to a list of registered
 * handlers. initializeAndConsumeMessages builds the consumer with this object as its callback.
 * Each record's value then flows from onMessage to doProcess, which branches on the message
 * category. One of three dispatch methods then branches on the action and calls the matching
 * handler method on every registered handler. Handlers only receive events that arrive after they
 * are added, so register them before consumption starts.
 */
package com.obroren.dcm.perfmon.middleware.messaging;

import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricMember;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.fcs.jms.FCSMessage;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;

/**
 * Listens for events from FC Service Such as SWITCH MONITORED, SWITCH UNMONITORED etc .
 * 
 *
 */
public class PerfmonFCSMessageConsumer implements ConsumerMessageCallback<String, FCSMessage> {
    
    /**
     * Stays null until initializeAndConsumeMessages creates and starts the consumer.
     */
    private DCMMessageConsumer<String, FCSMessage> messageConsumer = null;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonFCSMessageConsumer.class);
    
    /**
     * Each dispatched event goes to every handler in registration order. The list allows
     * duplicates, so a handler added twice is called twice per event.
     */
    private List<BaseDiscoveryMessageHandler> handlers = new ArrayList<>();

    /**
     * Add to list of handlers
     * @param handler
     */
    public void addMessageHandler(BaseDiscoveryMessageHandler handler) {
        this.handlers.add(handler);
    }
    
    /**
     * Remove from list
     * @param handler
     */
    public void removeMessageHandler(BaseDiscoveryMessageHandler handler) {
        // ArrayList.remove drops only the first equal entry and does nothing if the handler is
        // absent.
        this.handlers.remove(handler);
    }
    
    /**
     * Initializes message consumer and starts listening for FCS messages
     */
    public void initializeAndConsumeMessages() {
        List<String> topic = new ArrayList<>();
        topic.add("topic_dcm_FCS");
        ConsumerConfig consumerConfig = new ConsumerConfig();
        consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
        // The Java object deserializer is given FCSMessage as its target class, so record values
        // arrive already typed as FCSMessage.
        consumerConfig.setConsumerValueDeserializer("com.obroren.dcm.framework.kafka.deserializer.JavaObjectDeserializer");
        consumerConfig.setConsumerValueDeserializerClass(FCSMessage.class.getName());
        // Passing this as the callback is what routes each received batch into onMessage.
        messageConsumer = new DCMMessageConsumer<>(this, consumerConfig.getConsumerConfig(), topic);
        messageConsumer.receive();
        LOGGER.info("Perfmon middleware started consuming messages !!!");
    }

    @Override
    public void onMessage(ConsumerRecords<String, FCSMessage> consumerRecords) {
        // A null batch is ignored rather than iterated.
        if(consumerRecords == null) {
            return;
        }
        for (Iterator<ConsumerRecord<String, FCSMessage>> iterator = consumerRecords.iterator(); iterator.hasNext();) {
            ConsumerRecord<String, FCSMessage> record = iterator.next();
            FCSMessage fcsMessage = record.value();
            LOGGER.info(">onMessage: FCS Message : {0}", record);
            // A record whose value is null is logged but not processed.
            if (fcsMessage != null) {
                doProcess(fcsMessage);
            }
        }
    }

    private void doProcess(FCSMessage fcsMessage) {
        // get action from message
        int actionOrdinal = fcsMessage.getAction().ordinal();
        // The action is carried over by its ordinal position rather than by name, so the resulting
        // constant depends on the order in which both enums are declared.
        Action action = Action.valueOf(actionOrdinal);

        int categoryOrdinal = fcsMessage.getCategory().ordinal();
        Category category = Category.valueOf(categoryOrdinal);
        switch (category) {

        case FABRIC_DISCOVERY:
            // Fabric discovery messages are only dispatched when the object type is FABRIC. Other
            // object types in this category are dropped.
            if (FCSJmsConstants.ObjectType.FABRIC.equals(fcsMessage.getObjectType())) {
                dispatchFabricMessage((Fabric)fcsMessage.getObject(), action);
            }
            break;
        
        case SWITCH_DISCOVERY:
            // The payload is cast without a type check. A payload that is not a SwitchInfo raises
            // ClassCastException inside the loop in onMessage.
            dispatchSwitchMessage((SwitchInfo)fcsMessage.getObject(), action);
            break;
        
        case FABRIC_MEMBERSHIP:
            dispatchFabricMembershipMessage((FabricMember)fcsMessage.getObject(), action);
            break;
        
        // Categories other than the three handled above are silently ignored.
        default:
            break;
        
        }

    }

    /**
     * SWITCH_LEFT is the only membership action forwarded. Every other action is dropped.
     */
    private void dispatchFabricMembershipMessage(FabricMember fabricMember, Action action) {
        switch (action) {
        case SWITCH_LEFT:
            handlers.forEach(handler -> handler.switchLeft(fabricMember));
            break;

        default:
            break;

        }

    }

    /**
     * Dispatches to registered handlers based on the message.
     * @param fabric
     * @param action
     */
    private void dispatchFabricMessage(Fabric fabric, Action action) {
        // CREATED and FABRIC_UNMONITORED reach the handlers. Other fabric actions are ignored.
        switch (action) {
        
        case CREATED:
            handlers.forEach(handler -> handler.fabricCreated(fabric));
            break;
        case FABRIC_UNMONITORED:
            handlers.forEach(handler -> handler.fabricUnMonitored(fabric));
            break;
        default:
            break;
        }
    }
    
    /**
     * Dispatches to registered handlers based on the message.
     * @param switchInfo
     * @param action
     */
    private void dispatchSwitchMessage(SwitchInfo switchInfo, Action action) {
        // SWITCH_MONITORED and SWITCH_UNMONITORED are forwarded. Any other switch action is
        // ignored.
        switch (action) {
        
        case SWITCH_MONITORED:
            handlers.forEach(handler -> handler.switchMonitored(switchInfo));
            break;
        case SWITCH_UNMONITORED:
            handlers.forEach(handler -> handler.switchUnMonitored(switchInfo));
            break;
        default:
            break;
        }
    }

    @Override
    public String setConsumerClientId() {
        // A fixed client id identifies this consumer to the Kafka framework.
        return "perfmon-mw-fcsmessage-consumer";
    }

    public void cleanup() {

    }

}
