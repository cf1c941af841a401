/*
 * Sends RawMapsEventDetails objects, with a key from the caller, to the dcm_raw_maps_events topic;
 * Spring creates the bean lazily, which builds the producer on first use.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.kafka.MessagePublisherHandler;
import com.obroren.dcm.fault.shared.model.RawMapsEventDetails;

import java.util.concurrent.ExecutionException;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Raw Maps Event Message publisher will publish onto the dcm_raw_maps_events topic
 * 
 *
 */
@Lazy
@Service
public class RawMapsEventMessagePublisher {
	
	private MessagePublisherHandler<RawMapsEventDetails> rawMapsPublisher;
	
	public RawMapsEventMessagePublisher() {
		// isJson is false, so no value serializer is set here and the object goes to the producer
		// as it is.
		rawMapsPublisher = new MessagePublisherHandler<RawMapsEventDetails>(false,"dcm_raw_maps_events");
	}
	
	public void sendMessage(String key,RawMapsEventDetails rawMapsEventDetails) throws InterruptedException,
			ExecutionException {
		rawMapsPublisher.sendMessage(key, rawMapsEventDetails);
	}

}
