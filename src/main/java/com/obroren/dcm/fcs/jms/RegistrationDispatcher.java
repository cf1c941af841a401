package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.constants.fcs.FCSJmsConstants.Action;
import com.obroren.dcm.constants.fcs.FCSJmsConstants.Category;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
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
 * This class acts as a filter, the register connection further
 * dispatches the message based on Action and Category
 */


public class RegistrationDispatcher implements ConsumerMessageCallback<String, RegistrationMessage>{

	private static final Logger LOG = LoggerFactory.getLogger(RegistrationDispatcher.class.getName());
	private static int maxConnections = 0;
	private DCMMessageConsumer<String, RegistrationMessage> dcmMessageConsumer =null;
	private final List<RegistrationListener> listeners = new LinkedList<>();
	private String consumerID = new String();
	
	/**
	 * RegistrationDispatcher constructor 
	 */
	private RegistrationDispatcher() throws DCMMessageException {
	}
	
	/**
	 * RegistrationDispatcher parameterized constructor 
	 * 
	 * @param consumerID
	 */
	public RegistrationDispatcher(String consumerID) throws DCMMessageException {
		// The id must be set before init, since the consumer may ask for setConsumerClientId while
		// it is being built.
		this.consumerID = consumerID;
		init();	
	}
	
	
	/**
	 * instantiate the consumer with configuration
	 * 
	 * @throws DCMMessageException
	 */
	private void init() throws DCMMessageException {
		List<String> topic = new ArrayList<>();
	    topic.add("register_topic");
		ConsumerConfig consumerConfig = new ConsumerConfig();
		consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.fcs.jms.RegistrationMessage");
		dcmMessageConsumer = new DCMMessageConsumer<String, RegistrationMessage>(this, consumerConfig.getConsumerConfig(), topic);
		// Receiving starts inside the constructor, so onMessage can run before any listener is
		// added; messages arriving then reach no one.
		dcmMessageConsumer.receive();
	}
	
	/**
	 * Stopping the consumer's receiving and removing dcmMessageConsumer reference to let it get garbage collected
	 * @throws DCMMessageException 
	 */
	public void stop() throws DCMMessageException {
		if (dcmMessageConsumer != null) {
			dcmMessageConsumer.closeConsumer();
		}
		dcmMessageConsumer = null;
	}
	
	/**
	 * This API helps to add listener to the registration topic
	 * 
	 * @param listener
	 */
	public synchronized void addFCSJmsListener(RegistrationListener listener) {
		// Adds are synchronized, but the dispatch loops iterate the LinkedList without the lock,
		// so changing listeners while a message is dispatched can throw
		// ConcurrentModificationException, which processMessage logs and the message is dropped
		// for the remaining listeners.
		listeners.add(listener);
	}
	
	/**
	 * This API helps to remove listener from the registration topic
	 * 
	 * @param listener
	 */
	public synchronized void removeFCSJmsListener(RegistrationListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Returns the number of registered listeners
	 * 
	 * @return
	 */
	public int getListenerCount() {
		int count = 0;
		if (listeners != null) {
			count = listeners.size();
		}
		return count;
	}

	/**
	 * Processes a message received by the consumer connection of the dispatcher
	 * and dispatches it based on its category.
	 * 
	 * @param message
	 */
	private void processMessage(RegistrationMessage message){
		try {
			// The enums are rebuilt from their ordinals, so producer and consumer must share the
			// same constant order.
			Action action = Action.valueOf(message.getAction().ordinal());
			Category category = Category.valueOf(message.getCategory().ordinal());
			switch (category) {
			case REGISTER:
				// The payload is cast to SwitchInfo regardless of objectType; any other payload
				// ends in the catch below and is only logged.
				dispatchSwitchRegisterMessage((SwitchInfo) message.getObject(), action);
				break;
			case UN_REGISTER:
				dispatchSwitchUnRegisterMessage((SwitchInfo) message.getObject(), action);
				break;
			default:
				LOG.warn("Unexpected category in Register message: " + category + ", " + message);
				break;
			}
		} catch (Exception e) {
			LOG.warn("Failed to process Registration message: " + message, e);
		}
	}
	
	/**
	 * for each category and action, dispatchSwitchUnRegisterMessage method calls the related listeners
	 * 
	 * @param switchInfo
	 * @param action
	 */
	private void dispatchSwitchUnRegisterMessage(SwitchInfo switchInfo, Action action) {
		// Each listener runs in its own try so one failing listener does not stop delivery to the
		// others; its exception is discarded.
		for(RegistrationListener listener : listeners) {
			try {
				LOG.info("Dispatching switch un registration message {0} , For action {1}", new Object[] {switchInfo, action});
				listener.switchUnRegistered(switchInfo, action);
			} 
			catch (Exception e) {
				
			}
		}
	}
	
	/**
	 * for each category and action, dispatchSwitchRegisterMessage method calls the related listeners
	 * 
	 * @param switchInfo
	 * @param action
	 */
	private void dispatchSwitchRegisterMessage(SwitchInfo switchInfo, Action action) {
		for(RegistrationListener listener : listeners) {
			try {
				LOG.info("Dispatching switch registration message {0} , For action {1}", new Object[] {switchInfo, action});
				listener.switchRegistered(switchInfo, action);
			} 
			catch (Exception e) {
				 
			}
		}
	}


	public void onMessage(ConsumerRecords<String,RegistrationMessage> messageList) {
		Iterator<ConsumerRecord<String,RegistrationMessage>> message = messageList.iterator();
		while(message.hasNext()) {
			ConsumerRecord<String, RegistrationMessage> record = message.next();
			// Records are handled one at a time in batch order; a failure in one record does not
			// affect the rest.
			processMessage(record.value());
		}
	} 
	
	public String setConsumerClientId() {
		
		// Prefix plus the consumer id gives each dispatcher its own client id, e.g. id "A" gives
		// "FCS_Messages_Dispatcher_A".
		return "FCS_Messages_Dispatcher_" + consumerID;
	}
	
}
