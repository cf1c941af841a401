/*
 * Receives collection messages from a single Kafka topic and decides, per message, what happens to
 * the collectors registered for its message id. start registers this object as the consumer
 * callback, onMessage hands each record's value to processMessage, and processMessage looks up
 * collector class names in the inherited messageCollectorMap. It instantiates each collector to
 * ask its policy, groups collectors by that policy and hands each group to the job sink or the
 * framework manager. The add and remove methods fill that shared map from trigger info, filtering
 * on this interpreter's topic.
 */
package com.obroren.dcm.collection.jms;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.core.CollectionJobSink;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionTriggerInfo;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.interfaces.TriggerMessageInfo;
import com.obroren.dcm.framework.kafka.DCMMessageConsumer;
import com.obroren.dcm.framework.kafka.config.ConsumerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;

public class GenericJMSInterpreter extends AbstractJMSInterpreter implements ConsumerMessageCallback<String, GenericMessage>{
	private static Logger log = LoggerFactory.getLogger(GenericJMSInterpreter.class.getName());
	private DCMMessageConsumer<String, GenericMessage> dcmMessageConsumer = null;
	/**
	 * Default discovery flag given at construction; processMessage reads it but then acts on the
	 * message's own flag.
	 */
	private boolean isDiscoveryTime;
	

	/**
	 * Defaults to no XML file name and a discovery flag of true.
	 */
	public GenericJMSInterpreter(String topicName) {
		this(topicName, null, true);
	}
	
	public GenericJMSInterpreter(String topicName, String xmlFileName, boolean discoveryTime) {
		super(topicName, null,xmlFileName);
		this.isDiscoveryTime = discoveryTime;
	}
	
	/**
	 * Returns early, doing nothing, when the message id is null or blank or no collectors are
	 * mapped to it; any exception thrown after that is caught and logged at info level, so one bad
	 * message never stops onMessage from going on with the rest of its batch.
	 */
	public void processMessage(GenericMessage msg) {
		log.debug("Interpreting the message {0}", msg);
		try {
			String messageId = msg.getMessageId();
			if (messageId == null || messageId.trim().isEmpty()) {
				log.debug("Message does not have message Id, so ignoring the message");
				return;
			}
	
			Set<String> applicableCollectors = messageCollectorMap.get(messageId);
			if (applicableCollectors == null || applicableCollectors.size() == 0) {
				log.debug("No applicable collectors for message Id {0}! So ignorning the message", messageId);
				return;
			}
	
			boolean discoveryTime = isDiscoveryTime;
			log.debug("Discovery time value for this interpreter is {0}", isDiscoveryTime);
			// The message's own flag takes precedence over the interpreter default
			discoveryTime = msg.isDiscoveryTime();
			log.debug("Discovery time message header property is {0}", discoveryTime);
			
			log.debug("Applicable collectors for message id {0} are {1}", messageId, applicableCollectors);
	
			// CREATED is the action used when the conversion below throws NumberFormatException.
			CollectionJmsConstants.CollectionAction collectionAction = CollectionJmsConstants.CollectionAction.CREATED;
			try {
				int action = msg.getCollectionAction().ordinal();
				collectionAction = CollectionJmsConstants.CollectionAction.valueOf(action);
			} catch (NumberFormatException nfe) {
				collectionAction = CollectionJmsConstants.CollectionAction.CREATED;
			}
	
			log.debug("CollectionAction is {0}", collectionAction);
	
			// Groups collectors by the policy each returns so each policy is acted on once with
			// its whole list; e.g. A and B returning TRIGGER and C returning NO_ACTION give
			// {TRIGGER=[A, B], NO_ACTION=[C]}.
			Map<CollectionPolicy.CollectionActionPolicy, List<String>> actionPolicyMap = new HashMap<CollectionPolicy.CollectionActionPolicy, List<String>>();
	
			for (String collectorName : applicableCollectors) {
				Class<? extends ControllableCollector> colClass = null;
				ControllableCollector col = null;
	
				try {
					 // Mapped names are treated as class names; a fresh instance is built by
					 // reflection for every message, and a class that cannot be found or
					 // instantiated is logged and left out of every group.
					 colClass = (Class<? extends ControllableCollector>) Class.forName(collectorName);
					col = colClass.newInstance();
				} catch (ClassNotFoundException e) {
					log.debug("Cannot find class for collector " + collectorName, e);
					continue;
				} catch (InstantiationException e) {
					log.debug("Cannot instantiate collector " + collectorName, e);
					continue;
				} catch (IllegalAccessException e) {
					log.debug("Cannot instantiate collector " + collectorName, e);
					continue;
				}
				log.debug("Collector {0} instantiated", collectorName);
				CollectionPolicy policy = col.getCollectionPolicy();
				CollectionPolicy.CollectionActionPolicy actionPolicy = policy.onCollectionAction(
						collectionAction, messageId, col);
	
				log.debug("Policy of collector {0} for collection action {1} is {2}",
						collectorName, collectionAction, actionPolicy);
		
				// The first collector with a given policy starts that policy's list; later ones
				// are appended to the same list.
				List<String> collectors = new ArrayList<String>();
				collectors.add(collectorName);
				if (!actionPolicyMap.containsKey(actionPolicy)) {
					actionPolicyMap.put(actionPolicy, collectors);
				} else {
					List<String> collectorsInMap = actionPolicyMap.get(actionPolicy);
					collectorsInMap.addAll(collectors);
					actionPolicyMap.put(actionPolicy, collectorsInMap);
				}
			}
			// HashMap iteration order is unspecified, so the order in which the policy groups are
			// acted on is not fixed.
			for (Map.Entry<CollectionPolicy.CollectionActionPolicy, List<String>> entry : actionPolicyMap
					.entrySet()) {
				CollectionPolicy.CollectionActionPolicy actionPolicy = entry.getKey();
				List<String> collectors = entry.getValue();
				
				switch (actionPolicy) {
				case TRIGGER:
					log.debug("Triggering the collectors {0} at discovery time: {1}", collectors, discoveryTime);
					// All TRIGGER collectors go in one call, together with the message's discovery
					// flag.
					CollectionJobSink.getInstance().scheduleEventBasedCollection(msg,
							collectors, discoveryTime);
					break;
				case RUN_ONCE_THEN_DISCARD:
					log.debug("Scheduling the applicable collectors {0} to be run once and then discarded", collectors);
					CollectionJobSink.getInstance().scheduleLastRun(msg, collectors);
					break;
				case DISCARD_IMMEDIATELY:
					log.debug("Removing the applicable collectors {0} entries immediately", collectors);
					CollectionFrameworkManager.getInstance().stopCollection(msg, collectors);
					break;
				case NO_ACTION:
					log.debug("No action will be taken for collectors {0}!", collectors);
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			log.info("Error while interpreting message {0}", e, msg);
		}
	}
	
	
	/**
	 * Maps every non-null message id in the trigger info to this one collector through the
	 * inherited overload, but only when the trigger's topic equals this interpreter's topic;
	 * triggers for other topics are logged and dropped.
	 */
	public void addMessageIdCollectorsMapping(CollectionTriggerInfo collectionTriggerInfo, String collector) {
		List<String> collectors = new ArrayList<String>();
		collectors.add(collector);
		String topic = collectionTriggerInfo.getTopicName();
		if(topicName.equals(topic)){
			List<TriggerMessageInfo> triggerMessages = collectionTriggerInfo.getTriggerMessages();
			for(TriggerMessageInfo triggerMessageInfo: triggerMessages){
				String msgId = triggerMessageInfo.getMessageId();
				if(msgId!=null){
					log.debug("Adding the mapping of msg Id {0} to collectors {1}",msgId, collectors);
					addMessageIdCollectorsMapping(msgId, collectors);
				}
			}
		}else{
			log.debug("This JMSInterpreter is listening for topic {0} and hence ignorning triggers on topic {1}",topicName, topic);
		}
	}
	
	
	/**
	 * Mirror of the add method: removes this collector from each non-null message id of a trigger
	 * on the same topic and ignores other topics.
	 */
	public void removeMessageIdCollectorsMapping(CollectionTriggerInfo collectionTriggerInfo, String collector) {
		List<String> collectors = new ArrayList<String>();
		collectors.add(collector);
		String topic = collectionTriggerInfo.getTopicName();
		if(topicName.equals(topic)){
			List<TriggerMessageInfo> triggerMessages = collectionTriggerInfo.getTriggerMessages();
			for(TriggerMessageInfo triggerMessageInfo: triggerMessages){
				String msgId = triggerMessageInfo.getMessageId();
				if(msgId!=null){
					log.debug("Removing the mapping of msg Id {0} to collectors {1}",msgId, collectors);
					removeMessageIdCollectorsMapping(msgId, collectors);
				}
			}
		}else{
			log.debug("This JMSInterpreter is listening for topic {0} and hence ignorning triggers on topic {1}",topicName, topic);
		}
	}
	

	/**
	 * Counts the message ids currently held in the inherited map.
	 */
	public int numberOfMessageIds() {
		return messageCollectorMap.size();
	}
	
	/**
	 * Subscribes to this interpreter's topic only, with string keys and the value deserializer
	 * class set to GenericMessage's name, and registers this object as the callback so record
	 * batches reach onMessage.
	 */
	@Override
	public void start() throws DCMMessageException {
		 List<String> topic = new ArrayList<String>();
		 topic.add(topicName);
		 ConsumerConfig consumerConfig = new ConsumerConfig();
		 consumerConfig.setConsumerKeyDeserializer("org.apache.kafka.common.serialization.StringDeserializer");
		 consumerConfig.setConsumerValueDeserializerClass("com.obroren.dcm.collection.jms.GenericMessage");
		 dcmMessageConsumer = new DCMMessageConsumer(this, consumerConfig.getConsumerConfig(), topic);
		 dcmMessageConsumer.receive();
	}

	/**
	 * Closes the consumer only if start has created one, so calling stop first does nothing.
	 */
	@Override
	public void stop() throws DCMMessageException {
		if (dcmMessageConsumer != null) {
			dcmMessageConsumer.closeConsumer();
		}
	}

	/**
	 * Passes each record's value to processMessage in the batch's iteration order; record keys are
	 * not used.
	 */
	public void onMessage(ConsumerRecords<String, GenericMessage> messageList) {
		Iterator<ConsumerRecord<String, GenericMessage>> message = messageList.iterator();
		 while(message.hasNext()){
        	 ConsumerRecord<String, GenericMessage> record = message.next();
        	 processMessage(record.value());
         }
	}

	/**
	 * Returns the same collection consumer constant for every instance, whatever its topic.
	 */
	public String setConsumerClientId() {
		return CollectionConstants.COLLECTION_MESSAGE_CONSUMER;
	}

}
