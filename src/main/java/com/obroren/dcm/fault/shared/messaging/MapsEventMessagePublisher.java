/*
 * Sends MapsEventDetails as JSON to the dcm_maps_events topic through a JSON-enabled
 * MessagePublisherHandler. Spring creates the bean lazily, so the producer is built only when the
 * bean is first needed. One overload takes a key from the caller; the other uses the event's
 * checksum as the key.
 */
package com.obroren.dcm.fault.shared.messaging;

import com.obroren.dcm.fault.shared.kafka.MessagePublisherHandler;
import com.obroren.dcm.fault.shared.model.MapsEventDetails;
import com.obroren.dcm.fault.shared.util.FaultSharedUtil;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Maps Event Message Publisher will publish Maps message onto dcm_maps_events kafka topic
 * 
 *
 */
@Lazy
@Service
public class MapsEventMessagePublisher {
	
	private MessagePublisherHandler<JsonNode> mapsPublisher;
	
	public MapsEventMessagePublisher() {
		mapsPublisher = new MessagePublisherHandler<JsonNode>(true,"dcm_maps_events");
	}
	
	public void sendMessage(String key,MapsEventDetails mapsEventDetails) throws InterruptedException,
			ExecutionException {
		// FaultSharedUtil.convertToJson turns the details into the JsonNode that the handler's
		// JSON serializer expects.
		mapsPublisher.sendMessage(key, FaultSharedUtil.convertToJson(mapsEventDetails));
	}
	
	
	public void sendMessage(MapsEventDetails mapsEventDetails)
			throws InterruptedException, ExecutionException, NoSuchAlgorithmException, UnsupportedEncodingException {
		String key = null;
		// The checksum, converted with String.valueOf, becomes the message key, so events with
		// equal checksums share a key.
		mapsPublisher.sendMessage(String.valueOf(mapsEventDetails.getCheckSum()),
				FaultSharedUtil.convertToJson(mapsEventDetails));
	}

}
