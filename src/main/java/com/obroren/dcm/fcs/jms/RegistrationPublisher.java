package com.obroren.dcm.fcs.jms;

import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * This class is to publish message on the "register_topic"
 */

public class RegistrationPublisher {
	
	private static RegistrationPublisher instance;
	
	private DCMMessageProducer<String,RegistrationMessage> dcmMessageProducer = null;
	private static final Logger LOG = LoggerFactory.getLogger(RegistrationPublisher.class.getName());

	/**
	 * Lazy singleton created under the class lock; if init throws, instance stays null and the
	 * next call tries again.
	 */
	public static synchronized RegistrationPublisher getInstance() throws DCMMessageException {
		if (instance == null) {
			instance = new RegistrationPublisher();
		}
		return instance;
	}

	private RegistrationPublisher() throws DCMMessageException {
		init();
	}

	/**
	 * instantiate the producer with configuration
	 * 
	 * @throws DCMMessageException
	 */
	private void init() throws DCMMessageException {
		List<String> topics = new ArrayList<>();
		topics.add("register_topic");
		ProducerConfig produceConfig = new ProducerConfig();
		produceConfig.setProducerKeySerializer("org.apache.kafka.common.serialization.StringSerializer");
		dcmMessageProducer = new DCMMessageProducer<String,RegistrationMessage>(produceConfig,topics);

	}

	/**
	 * This API helps to send registeration message to the registation topic
	 * 
	 * @param message
	 * @throws DCMMessageException
	 */
	public synchronized void send(RegistrationMessage message) throws DCMMessageException {
		try {
				// The action name is the record key, so all messages with the same action share a
				// key.
				dcmMessageProducer.sendMessage(message.getAction().toString(), message);
				if (LOG.isTraceEnabled()) {
					LOG.trace("Produced: " + message.toString());
				}
		} 
		catch (InterruptedException | ExecutionException e) {
			// Interrupt and send failures are logged and reported to the caller. The interrupt flag
			// is restored.
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			LOG.error("Failed to Publish message on topic register_topic. {0}", new Object[]{e.getMessage()});
			throw new DCMMessageException(DCMMessageException.ErrorCode.UNKNOWN, "Failed to Publish message on topic register_topic", e);
		}
	}
	
	/**
	 * for sending a list of messages to the registration topic
	 * 
	 * @param messages
	 * @throws DCMMessageException 
	 */
	public void send(List<RegistrationMessage> messages) throws DCMMessageException {
		// Messages are sent one by one in list order; each send takes the instance lock
		// separately, so other senders may interleave.
		for(RegistrationMessage message : messages) {
			send(message);
		}
	}
	
	/**
	 * Removing dcmMessageProducer reference to let it get garbage collected
	 * @throws DCMMessageException 
	 */
	public void stop() throws DCMMessageException {
		// After stop, send throws NullPointerException because the singleton is kept and the
		// producer is not rebuilt.
		dcmMessageProducer = null;
	}
}
