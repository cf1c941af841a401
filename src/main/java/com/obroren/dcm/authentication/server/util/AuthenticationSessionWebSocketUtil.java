/*
 * Sends authentication events to a WebSocket session by wrapping a serializable payload in a
 * WebsocketMessage and passing it to the Kafka-backed producer singleton. Each of the eight
 * publish methods follows the same sequence: reject a null session id or payload, build a header
 * that tags the message with the Authentication module, send it, log it, and then have the shared
 * authUtil send a SESSION_CLEANED session-clean message for the same WebsocketMessage. The method
 * bodies differ only in their log text. generateDynamicSessionResponse builds an ordered
 * status-code and status-message map.
 */
package com.obroren.dcm.authentication.server.util;

import com.obroren.dcm.authentication.shared.jms.MessageConstants;
import com.obroren.dcm.common.kafka.messaging.WebsocketKafkaMessageProducer;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Every member is static, so the class is used without instances; its only mutable state is the
 * authUtil field.
 */
public class AuthenticationSessionWebSocketUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationSessionWebSocketUtil.class);
    /**
     * Calling intern() on a string literal returns the pooled instance the literal already refers
     * to, so these values are equal both by reference and by equals.
     */
    private static final String HEADER_MODULE  = "module".intern();
    private static final String AUTHENTICATION_MODULE  = "Authentication".intern();
    /**
     * These are the two keys of the map built by generateDynamicSessionResponse; only
     * STATUS_MESSAGE is public, so outside code can refer to the message key by constant but not
     * the code key.
     */
    private static final String STATUS_CODE = "status_code";
    public static final String STATUS_MESSAGE = "status_message";
    
    /**
     * Public, non-final and shared by all eight publish methods, so reassigning it anywhere
     * changes which object sends every later session-clean message.
     */
    public static AuthenticationUtil authUtil = new AuthenticationUtil();

    /*
     * Invoke Websocket Messaging for manual logout
     */
    public static void publishManualLogoutMessage(String wsSessionId, Serializable response) {
    	// Both arguments must be non-null; otherwise nothing is sent, no clean message follows,
    	// and the call only logs at info level. An empty session id still passes this check.
    	if (wsSessionId != null && response != null) {
    		// Any Exception from building, sending or the clean step is caught and logged here, so
    		// callers get no exception and no signal that the message was not delivered.
    		try {
    			// A new header map is created on each call, so concurrent calls never share or
    			// change one another's headers.
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			// The same message object is sent and then passed to the clean step, so both carry
    			// an identical session id, header and payload.
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		// getInstance() is looked up on every send instead of being cached, so whatever
        		// producer instance that class returns at call time is the one used.
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : Manual logout message sent message sent, WebSocketMessage : {0} ", websocketMsg);
        		// This runs only if sendMessage returned without throwing; a failed send jumps to
        		// the catch and no SESSION_CLEANED message goes out. If this step throws, the
        		// WebSocket message has already been sent and cannot be taken back.
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing Manual logout message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishManualLogoutMessage is skipped because of Null publishManualLogoutMessage Object or  ws session Id");
    	}
    }
    
    /*
     * Invoke Websocket Messaging for dashboard keep alive disabled
     */
    public static void publishDashboardDisabledMessage(String wsSessionId, Serializable response) {
    	// Same null guard, header, send-then-clean order and exception handling as
    	// publishManualLogoutMessage; only the log text differs.
    	if (wsSessionId != null && response != null) {
    		try {
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : Dashboard keep alive disabled websocket message sent, WebSocketMessage : {0} ", websocketMsg);
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing Dashboard keep alive disabled websocket message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishDashboardDisabledMessage is skipped because of Null publishDashboardDisabledMessage Object or  ws session Id");
    	}
    }
    
    /*
     * Invoke Websocket Messaging for user configuration change
     */
    public static void publishUserConfiguredMessage(String wsSessionId, Serializable response) {
    	// Identical steps to the other publish methods; a SESSION_CLEANED clean message follows
    	// here too, even though the event is a configuration change.
    	if (wsSessionId != null && response != null) {
    		try {
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : User configuration changed websocket message sent, WebSocketMessage : {0} ", websocketMsg);
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing user configuration changed websocket message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishUserConfiguredMessage is skipped because of Null publishUserConfiguredMessage Object or  ws session Id");
    	}
    }
    
    
    /*
     * Invoke Websocket Messaging for user delete
     */
    public static void publishUserDeletedMessage(String wsSessionId, Serializable response) {
    	// Same guard, send and clean sequence as the methods above; a failure is logged and
    	// swallowed, so the caller cannot tell whether the message reached the session.
    	if (wsSessionId != null && response != null) {
    		try {
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : User deletion websocket message sent, WebSocketMessage : {0} ", websocketMsg);
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing user cdeletion websocket message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishUserDeletedMessage is skipped because of Null publishUserDeletedMessage Object or  ws session Id");
    	}
    }
    
    /*
     * Invoke Websocket Messaging for dashboard keep alive enabled
     */
    public static void publishDashboardEnabledMessage(String wsSessionId, Serializable response) {
    	// Follows the same sequence as publishDashboardDisabledMessage, including the
    	// SESSION_CLEANED action, so enabling and disabling produce the same clean step.
    	if (wsSessionId != null && response != null) {
    		try {
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : Dashboard keep alive enabled websocket message sent message sent, WebSocketMessage : {0} ", websocketMsg);
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing Dashboard keep alive enabled websocket message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishDashboardEnabledMessage is skipped because of Null publishDashboardEnabledMessage Object or  ws session Id");
    	}
    }
    
    /*
     * Invoke Websocket Messaging for license expired
     */
    public static void publishLicenseExpiredMessage(String wsSessionId, Serializable response) {
    	// Same sequence as the other publish methods; a null session id or payload skips both the
    	// WebSocket message and the clean message.
    	if (wsSessionId != null && response != null) {
    		try {
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : License expired websocket message sent, WebSocketMessage : {0} ", websocketMsg);
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing license expired websocket message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishLicenseExpiredMessage is skipped because of Null publishLicenseExpiredMessage Object or  ws session Id");
    	}
    }
    
    
    /*
     * Invoke Websocket Messaging for license category changed
     */
    public static void publishLicenseCategoryChangeMessage(String wsSessionId, Serializable response) {
    	// Identical to publishLicenseExpiredMessage apart from the log text.
    	if (wsSessionId != null && response != null) {
    		try {
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : License category change websocket message sent, WebSocketMessage : {0} ", websocketMsg);
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing license category change websocket message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishLicenseCategoryChangeMessage is skipped because of Null publishLicenseCategoryChangeMessage Object or  ws session Id");
    	}
    }
    
    
    /*
     * Invoke Websocket Messaging for port count exceeded
     */
    public static void publishPortExceededMessage(String wsSessionId, Serializable response) {
    	// The last of the eight identical publish paths; any change to the shared sequence has to
    	// be repeated in each of them.
    	if (wsSessionId != null && response != null) {
    		try {
    			Map<String, String> header = new HashMap<String, String>();
    			header.put(HEADER_MODULE, AUTHENTICATION_MODULE);
    			WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId , header , response, true);
        		WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        		LOGGER.info("AuthenticationSessionWebSocketUtil : License port count exceeded websocket message sent, WebSocketMessage : {0} ", websocketMsg);
        		authUtil.sendSessionCleanMessage(websocketMsg, MessageConstants.Action.SESSION_CLEANED);
    		} catch (Exception ex) {
    			LOGGER.error("Exception occured while publishing license port count exceeded websocket message to websocket {0} ,response {1}", ex, wsSessionId, response);
    		}
    	} else {
    		LOGGER.info("Publishing  publishPortExceededMessage is skipped because of Null publishPortExceededMessage Object or  ws session Id");
    	}
    }
    
    /**
     * Builds a two-entry map whose LinkedHashMap keeps insertion order, so iteration and any
     * ordered output list status_code before status_message. For example, (401, "Session expired")
     * gives {status_code=401, status_message=Session expired}. A null message is stored as a null
     * value. The object is a LinkedHashMap, which implements Serializable, although its declared
     * type is Map.
     */
    public static  Map<String, Object> generateDynamicSessionResponse(int statusCode, String statusMessage) {
    	Map<String, Object> response = new LinkedHashMap<String, Object>();
    	// The int is autoboxed to an Integer because the map holds Object values.
    	response.put(STATUS_CODE, statusCode);
    	response.put(STATUS_MESSAGE, statusMessage);
    	return response;
    }
}
