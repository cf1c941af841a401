/*
 * Sends EventDetails as JSON to dcm_raw_events, the topic RawEventConsumer reads, through a
 * JSON-enabled MessagePublisherHandler; Spring creates the bean lazily on first use.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.kafka.MessagePublisherHandler;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.concurrent.ExecutionException;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class RawEventMessagePublisher {
	
	private MessagePublisherHandler<JsonNode> rawEventsPublisher;
	
	public RawEventMessagePublisher() {
		rawEventsPublisher = new MessagePublisherHandler<JsonNode>(true,"dcm_raw_events");
	}
	
	public void sendMessage(String key,EventDetails eventDetails) throws InterruptedException,
			ExecutionException {
		// The caller's key is passed through unchanged; convertToJson supplies the JsonNode value.
		rawEventsPublisher.sendMessage(key, FaultSharedUtil.convertToJson(eventDetails));
	}
	
	

}
