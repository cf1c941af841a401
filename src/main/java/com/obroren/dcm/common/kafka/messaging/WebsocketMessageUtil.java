/*
 * Wraps a serializable object in a WebsocketMessage whose header carries a module id and optional
 * feature id, then sends it through the websocket Kafka producer.
 */
package com.obroren.dcm.common.kafka.messaging;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebsocketMessageUtil {

	
	private static final Logger LOGGER = LoggerFactory.getLogger(WebsocketMessageUtil.class);
	
	/**
	 * Header keys under which the module and feature ids are stored.
	 */
	public static final String MODULE_ID = "module".intern();
	public static final String FEATURE_ID = "feature".intern();

	/**
	 * featureId may be null, but a null session id, module id or message throws
	 * IllegalArgumentException before anything is built. Any exception thrown while building or
	 * sending is logged with only its message and swallowed, so callers cannot tell that a send
	 * failed.
	 */
	public static final void publishMessage(String wsSessionId, String moduleId, String featureId, Serializable message) {
		if (wsSessionId == null || moduleId == null || message == null) {
			throw new IllegalArgumentException("wsSessionId/moduleId/message is null");
		}

		try {
			WebsocketMessage websocketMsg = getWebsocketMessage(wsSessionId, moduleId, featureId, message);
			WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
		} catch (Exception ex) {
			LOGGER.error("Exception occured while publishing message to websocket: {}", ex.getMessage());
		}
	}

	private static WebsocketMessage getWebsocketMessage(String wsSessionId, String moduleId, String featureId,
			Serializable dataObject) {

		Map<String, String> header = new HashMap<>();
		header.put(MODULE_ID, moduleId);
		if (featureId != null) {
			header.put(FEATURE_ID, featureId);
		}

		// The three-argument constructor leaves privilegeId -1, no fabric GUIDs and force false.
		return new WebsocketMessage(wsSessionId, header, dataObject);
	}
}
