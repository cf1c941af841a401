/*
 * Reads JSON messages from dcm_raw_events, the topic that ApplicationEventProducer and
 * RawEventMessagePublisher write to. Each message is converted to EventDetails and passed to every
 * registered RawEventHandler. One process-wide instance owns a MessageConsumerCallBackHandler and
 * acts as its MessageProcessor, so the worker threads call process here.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.kafka.MessageConsumerCallBackHandler;
import com.obroren.dcm.fault.shared.kafka.MessageProcessor;
import com.obroren.dcm.fault.shared.kafka.MessageType;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 
 * Single Consumer with multiple handlers for processing messages
 *
 */
public class RawEventConsumer implements MessageProcessor<JsonNode> {

	private static final Logger LOGGER = LoggerFactory.getLogger(RawEventConsumer.class);
	private MessageConsumerCallBackHandler<JsonNode> messageConsumerCallBackHandler;
	private List<RawEventHandler> rawEventHandlers;
	private static RawEventConsumer processedEventConsumer;
	private boolean consuming;

	private RawEventConsumer(String consumerId, int threadCount) {
		messageConsumerCallBackHandler = new MessageConsumerCallBackHandler<JsonNode>(this, MessageType.JSON,
				consumerId, threadCount);
		rawEventHandlers = new CopyOnWriteArrayList<RawEventHandler>();
		// Consumption starts once the first handler is registered.
	}

	// Singleton so as to have only one instance of consumer in the application
	public static synchronized RawEventConsumer getInstance(String consumerId, int threadCount) {
		// Only the first call's consumerId and threadCount are used; later calls return the same
		// instance.
		if (processedEventConsumer == null) {
			processedEventConsumer = new RawEventConsumer(consumerId, threadCount);
		}
		return processedEventConsumer;
	}

	@Override
	public void process(JsonNode jsonNode) {
		EventDetails eventDetails = null;
		try {
			// A conversion failure is caught below, so no handler sees that message.
			eventDetails = FaultSharedUtil.getObjectFromJson(jsonNode, EventDetails.class);
			for (RawEventHandler rawEventHandler : rawEventHandlers) {
				// Handlers run in list order; an exception from one skips the handlers after it
				// for this message.
				rawEventHandler.process(eventDetails);
			}
		} catch (Exception e) {
			LOGGER.error("Exception in processing EventDetails message", e);
		}

	}

	@Override
	public Class<JsonNode> getMessageType() {
		return JsonNode.class;
	}

	@Override
	public List<String> getTopics() {
		// MessageConsumerCallBackHandler subscribes to this topic.
		return Arrays.asList("dcm_raw_events");
	}

	public synchronized void addProcessedEventHandler(RawEventHandler rawEventHandler) {
		rawEventHandlers.add(rawEventHandler);
		// The flag, guarded by this method's lock, makes startConsuming run only for the first
		// handler added.
		if (!consuming) {
			consuming = true;
			messageConsumerCallBackHandler.startConsuming();
		}
	}

}
