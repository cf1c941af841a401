/*
 * Reads JSON messages from the dcm_events topic, converts each one to a ProcessedEventWrapper, and
 * passes it to every registered ProcessedEventHandler. One process-wide instance owns a
 * MessageConsumerCallBackHandler and is also that handler's MessageProcessor, so the worker
 * threads call process here.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.kafka.MessageConsumerCallBackHandler;
import com.obroren.dcm.fault.shared.kafka.MessageProcessor;
import com.obroren.dcm.fault.shared.kafka.MessageType;
import com.obroren.dcm.fault.shared.model.ProcessedEventWrapper;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessedEventConsumer implements MessageProcessor<JsonNode>{
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ProcessedEventConsumer.class);
	private MessageConsumerCallBackHandler<JsonNode> messageConsumerCallBackHandler;
	private List<ProcessedEventHandler> processedEventHandlers;
	private static ProcessedEventConsumer processedEventConsumer;
	private boolean consuming;
	
	private ProcessedEventConsumer(String consumerId, int threadCount){
		messageConsumerCallBackHandler = new MessageConsumerCallBackHandler<JsonNode>(this, MessageType.JSON, consumerId, threadCount);
		processedEventHandlers = new CopyOnWriteArrayList<ProcessedEventHandler>();
		// Consuming starts when the first handler is added.
	}
	
	//Singleton so as to have only one instance of consumer in the application
	public static synchronized ProcessedEventConsumer getInstance(String consumerId, int threadCount){
		// The arguments are used only on the first call; later calls return the existing instance
		// with its original consumer id and thread count.
		if(processedEventConsumer == null){
			processedEventConsumer = new ProcessedEventConsumer(consumerId, threadCount);
		}
		return processedEventConsumer;
	}

	@Override
	public void process(JsonNode jsonNode) {
		ProcessedEventWrapper processedEventWrapper = null;
		try{
			processedEventWrapper = FaultSharedUtil.getObjectFromJson(jsonNode, ProcessedEventWrapper.class);
			// The list is a CopyOnWriteArrayList that worker threads read while
			// addProcessedEventHandler may write to it.
			for (ProcessedEventHandler processedEventHandler: processedEventHandlers){
				// Handlers run in list order on a worker thread; if one throws, the catch below
				// ends the loop, so later handlers miss that message.
				processedEventHandler.process(processedEventWrapper);
			}
		}catch(Exception e) {
			LOGGER.error("Exception in processing ProcessedEventWrapper message", e);
		}
		
	}

	@Override
	public Class<JsonNode> getMessageType() {
		return JsonNode.class;
	}

	@Override
	public List<String> getTopics() {
		// MessageConsumerCallBackHandler passes this topic list to the consumer it creates.
		return Arrays.asList("dcm_events");
	}
	
	public synchronized void addProcessedEventHandler(ProcessedEventHandler processedEventHandler){
		processedEventHandlers.add(processedEventHandler);
		// The flag, guarded by this method's lock, makes startConsuming run once no matter how
		// many handlers are added.
		if(!consuming){
			consuming = true;
			messageConsumerCallBackHandler.startConsuming();
		}
	}

}
