/*
 * Publishes discovery results to websocket clients through Kafka. Each publisher takes a session
 * id and a payload, builds a new header map whose single "type" entry names the event, wraps
 * session, header and payload in a WebsocketMessage, and passes it to the producer singleton. Most
 * publishers skip the send and log at info level when the session id or payload is null. The
 * monitoring publishers and the guid overload check only the payload. sendWebsocketReply and
 * sendMonitoringWebsocketReply read the ResponseId entry of a result map to pick the publisher.
 * Shared state is limited to the logger and the constant header values.
 */
package com.obroren.dcm.san.util;

import com.obroren.dcm.common.kafka.messaging.WebsocketKafkaMessageProducer;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.helper.ConfigureResponse;
import com.obroren.dcm.helper.FabricDetailsInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Builds the header for each discovery event and hands the message to the Kafka websocket
 * producer. Every publish method catches and logs any exception, so a failed publish never reaches
 * the caller.
 */
public class DiscoveryWebsocketUtil {

    /**
     * Shared by every method. Error calls pass the message pattern, then the exception, then the
     * values for the {0} and {1} placeholders, in that order.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(DiscoveryWebsocketUtil.class);

    public static final String  HEADER_KEY_MODULE =  "module".intern();
    public static final String HEADER_VALUE_TROUBLESHOOTING = "discovery".intern();
    /**
     * The header key under which every method below places its event type. The client side picks
     * its handler from this value, so renaming any value below changes what the receiver sees.
     */
    private static final String HEADER_DISCOVERY_TYPE = "type".intern();
    /**
     * The two delete values end in success and failure, while most other error values below end in
     * error. The receiver matches the exact string, so these suffixes cannot be unified without
     * changing what the client sees.
     */
    private static final String DISCOVERY_DELETE_FABRIC_SUCCESS = "delete_fabric_success".intern();
    private static final String DISCOVERY_DELETE_FABRIC_ERROR = "delete_fabric_failure".intern();
    /**
     * Sent by publishFabricDiscoverySuccessMessage. Its counterpart, HEADER_VALUE_DISCOVERY_ERROR,
     * is the value that publishFabricDiscoveryMessage sends.
     */
    private static final String HEADER_VALUE_DISCOVERY_SUCCESS = "discovery_success".intern();
    /**
     * Sent by publishFabricDiscoverySendVFsMessage. It is the one value here whose text
     * abbreviates virtual fabrics as vfs.
     */
    private static final String DISCOVERY_MULTIPLE_VIRTUAL_FABRICS_FOUND = "discovery_multiple_vfs".intern();
    private static final String HEADER_VALUE_DISCOVERY_ERROR = "discovery_error".intern();
    /**
     * A single rediscover value. Whether the rediscover succeeded is not carried in the header,
     * only in whatever payload the caller supplies.
     */
    private static final String DISCOVERY_FABRIC_REDISCOVER = "discovery_fabric_rediscover".intern();
    /**
     * The four fabric monitor values are fixed here, while the three monitoring publishers at the
     * end of the class take their type value from the caller instead.
     */
    private static final String DISCOVERY_MONITOR_FABRIC_SUCCESS = "discovery_monitor_fabric_success".intern();
    private static final String DISCOVERY_UNMONITOR_FABRIC_SUCCESS = "discovery_unmonitor_fabric_success".intern();
    private static final String DISCOVERY_MONITOR_FABRIC_ERROR = "discovery_monitor_fabric_error".intern();
    private static final String DISCOVERY_UNMONITOR_FABRIC_ERROR = "discovery_unmonitor_fabric_error".intern();
    private static final String DISCOVERY_MONITOR_SWITCH_SUCCESS = "discovery_monitor_switch_success".intern();
    private static final String DISCOVERY_UNMONITOR_SWITCH_SUCCESS = "discovery_unmonitor_switch_success".intern();
    /**
     * These switch error values and the seed switch error value are public, so code outside this
     * class can refer to them directly. Most other values here are private.
     */
    public static final String DISCOVERY_MONITOR_SWITCH_ERROR = "discovery_monitor_switch_error".intern();
    public static final String DISCOVERY_UNMONITOR_SWITCH_ERROR =	"discovery_unmonitor_switch_error".intern();
    /**
     * Only the Serializable overload of publishDiscoveryDynamicMessage sends this value. The other
     * three overloads put the caller's string under the type key instead.
     */
    private static final String DISCOVERY_FABRIC_DYNAMIC_UPDATE = "discovery_dynamic_update".intern();
    private static final String DISCOVERY_UPDATE_SEEDSWITCH_SUCCESS = "discovery_update_seedswitch_success".intern();
    public static final String DISCOVERY_UPDATE_SEEDSWITCH_ERROR = "discovery_update_seedswitch_error".intern();
    private static final String DISCOVERY_UPDATE_MEMBERS_SUCCESS = "discovery_update_members_success".intern();
    private static final String DISCOVERY_UPDATE_MEMBERS_ERROR = "discovery_update_members_error".intern();
    /**
     * Sent only by sendSwitchConfigureMessage, whose payload parameter is typed ConfigureResponse
     * rather than Serializable.
     */
    private static final String DISCOVERY_SWITCH_CONFIGURE = "discovery_switch_configure".intern();
    /**
     * The constant's name says rediscover failure, but the string actually sent reads resync
     * failure. Go by the string when matching it on the receiving side.
     */
    public static final String DISCOVERY_FABRIC_REDISCOVER_FAILURE = "discovery_fabric_resync_failure".intern();

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryDeleteMessage
     */
    public static void publishDiscoveryDeleteSuccessMessage(String wsSessionId, Serializable response) {
        // Both the session id and the payload must be non-null; otherwise nothing is sent and only
        // an info line is logged.
        if (wsSessionId != null && response != null) {
            // Everything from building the header to sending is inside the try. A failure at any
            // step therefore ends in the error log, and the caller gets a normal return.
            try {
                // A new map per call holds exactly one entry, so no header is shared between calls
                // or between the methods of this class.
                Map<String, String> header = new HashMap<String, String>();
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_DELETE_FABRIC_SUCCESS);
                // Session id, header and payload go into the message in that order. The payload is
                // the caller's object; this method makes no copy.
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                // Any failure here, including in getInstance(), lands in the catch below and is
                // only logged.
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                // Runs only when sendMessage returned without throwing, so this info line marks a
                // send that did not fail in this call.
                LOGGER.info("DiscoveryWebsocketUtil : Delete Fabric Success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                // The session id and payload are logged with the exception, so a failed send can
                // be matched to the session and data it was meant for.
                LOGGER.error("Exception occured while publishing Delete fabric Success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryDeleteMessage is skipped because of Null publishDiscoveryDeleteMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryDeleteMessage
     */
    public static void publishDiscoveryDeleteFailureMessage(String wsSessionId, Serializable response) {
        // Same guard as the delete success publisher. A null session id or payload skips the send,
        // and the skip is logged at info level, not as an error.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Delete failures are sent with the value delete_fabric_failure, held in
                // DISCOVERY_DELETE_FABRIC_ERROR.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_DELETE_FABRIC_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Delete Fabric error message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Delete fabric error message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            // This skip text is word for word the same as in publishDiscoveryDeleteSuccessMessage.
            // A log search for it matches both delete publishers.
            LOGGER.info("Publishing  publishDiscoveryDeleteMessage is skipped because of Null publishDiscoveryDeleteMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishFabricDiscoveryMessage
     */
    public static void publishFabricDiscoveryMessage(String wsSessionId, Serializable response) {
        // The header value is the discovery error type, not success; the success variant is the
        // next method.
        if (wsSessionId != null && response != null) {
            // The null guard runs before the try, so a skipped send never reaches the error log.
            try {
                Map<String, String> header = new HashMap<String, String>();
                header.put(HEADER_DISCOVERY_TYPE, HEADER_VALUE_DISCOVERY_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                // getInstance() is called on every publish. This class holds no reference to the
                // producer between calls.
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Discover Fabric error message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Discover fabric error message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishFabricDiscoveryMessage is skipped because of Null publishFabricDiscoveryMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishFabricDiscoverySuccessMessage
     */
    public static void publishFabricDiscoverySuccessMessage(String wsSessionId, Serializable response) {
        // This method and publishFabricDiscoveryMessage differ only in the type value they put in
        // the header and in their log text.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Example: a call with session "s1" and payload p sends session s1, header
                // {type=discovery_success} and payload p.
                header.put(HEADER_DISCOVERY_TYPE, HEADER_VALUE_DISCOVERY_SUCCESS);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Discover Fabric Success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Discover fabric Success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishFabricDiscoverySuccessMessage is skipped because of Null publishFabricDiscoverySuccessMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of FabricDiscoveryMessage
     */
    public static void publishFabricDiscoverySendVFsMessage(String wsSessionId, Serializable response) {
        // Only Serializable is required of the payload, so its shape is whatever the caller
        // builds; this class does not inspect it.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // The receiver sees discovery_multiple_vfs under the type key.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_MULTIPLE_VIRTUAL_FABRICS_FOUND);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Discover Virtual fabric message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Discover Virtual fabric  message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishFabricDiscoverySendVFsMessage is skipped because of Null publishFabricDiscoverySendVFsMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryMessage
     */
    public static void publishDiscoveryMonitorFabricSuccessMessage(String wsSessionId, Serializable response) {
        // Fabric monitor publishers require a non-null session id, unlike the monitoring
        // publishers near the end of the class, which check only the payload.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_monitor_fabric_success.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_MONITOR_FABRIC_SUCCESS);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Monitor Fabric Success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Monitor fabric Success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryMonitorFabricSuccessMessage is skipped because of Null publishDiscoveryMonitorFabricSuccessMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryUnMonitorFabricSuccessMessage
     */
    public static void publishDiscoveryUnMonitorFabricSuccessMessage(String wsSessionId, Serializable response) {
        // Mirror of the monitor fabric success publisher. Only the type value and the log text
        // differ.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_unmonitor_fabric_success.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UNMONITOR_FABRIC_SUCCESS);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : UnMonitor Fabric Success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing UnMonitor fabric Success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryUnMonitorFabricSuccessMessage is skipped because of Null publishDiscoveryUnMonitorFabricSuccessMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryRediscoverMessage
     */
    public static void publishDiscoveryRediscoverMessage(String wsSessionId, Serializable response) {
        // Rediscover shares the same guard, header shape and error handling as the other
        // fixed-type publishers.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // One type value covers the rediscover event, whatever the outcome recorded in the
                // payload.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_FABRIC_REDISCOVER);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Rediscover Fabric  message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Rediscover fabric message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryRediscoverMessage is skipped because of Null publishDiscoveryRediscoverMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryMonitorFabricFailureMessage
     */
    public static void publishDiscoveryMonitorFabricFailureMessage(String wsSessionId, Serializable response) {
        // A monitor fabric failure is published the same way as a success: a skip on null input,
        // otherwise one type entry plus the payload.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_monitor_fabric_error.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_MONITOR_FABRIC_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Monitor Fabric failure message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Monitor fabric failure message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryMonitorFabricFailureMessage is skipped because of Null publishDiscoveryMonitorFabricFailureMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryUnMonitorFabricFailureMessage
     */
    public static void publishDiscoveryUnMonitorFabricFailureMessage(String wsSessionId, Serializable response) {
        // Unmonitor counterpart of the monitor fabric failure publisher.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_unmonitor_fabric_error.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UNMONITOR_FABRIC_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : UnMonitor Fabric failure message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing UnMonitor fabric failure message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryUnMonitorFabricFailureMessage is skipped because of Null publishDiscoveryUnMonitorFabricFailureMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryMonitorSwitchFailureMessage
     */
    public static void publishDiscoveryMonitorSwitchFailureMessage(String wsSessionId, Serializable response) {
        // Switch level rather than fabric level monitor result; the checks and error handling are
        // unchanged.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Uses the public DISCOVERY_MONITOR_SWITCH_ERROR, which resolves to
                // discovery_monitor_switch_error.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_MONITOR_SWITCH_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Monitor Switch failure message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Monitor switch failure message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryMonitorSwitchFailureMessage is skipped because of Null publishDiscoveryMonitorSwitchFailureMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryUnMonitorSwitchFailureMessage
     * 
     */
    public static void publishDiscoveryUnMonitorSwitchFailureMessage(String wsSessionId, Serializable response) {
        // Unmonitor counterpart of the switch failure publisher.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Uses the public DISCOVERY_UNMONITOR_SWITCH_ERROR, which resolves to
                // discovery_unmonitor_switch_error.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UNMONITOR_SWITCH_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : UnMonitor Switch failure message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing UnMonitor switch failure message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryUnMonitorSwitchFailureMessage is skipped because of Null publishDiscoveryUnMonitorSwitchFailureMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            serializable Object of DiscoveryMessage
     */
    public static void publishDiscoveryMonitorSwitchSuccessMessage(String wsSessionId, Serializable response) {
        // Switch monitor success; the guard and error handling are the same as in the failure
        // variant above.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_monitor_switch_success.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_MONITOR_SWITCH_SUCCESS);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Monitor Switch success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Monitor switch success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryMonitorSwitchSuccessMessage is skipped because of Null publishDiscoveryMonitorSwitchSuccessMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId, unique
     *            session Id
     * @param response, serializable Object of publishDiscoveryUnMonitorSwitchSuccessMessage
     */
    public static void publishDiscoveryUnMonitorSwitchSuccessMessage(String wsSessionId, Serializable response) {
        // Switch unmonitor success; the guard and error handling are the same as in its failure
        // variant.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_unmonitor_switch_success.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UNMONITOR_SWITCH_SUCCESS);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : UnMonitor Switch success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing UnMonitor switch  success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryUnMonitorSwitchSuccessMessage is skipped because of Null publishDiscoveryUnMonitorSwitchSuccessMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishDiscoveryDynamicMessage
     */
    public static void publishDiscoveryDynamicMessage(String wsSessionId, Serializable response) {
        // Unlike the other publishers, this overload logs nothing on a successful send.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // This overload alone sends the fixed value discovery_dynamic_update. The other
                // dynamic overloads take the type value from their second argument.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_FABRIC_DYNAMIC_UPDATE);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
            } catch (Exception ex) {
                // Only the exception is logged here, without the session id or payload, so this
                // line alone does not show which message failed.
                LOGGER.error("Exception occured while publishing message to websocket.", ex);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryDynamicMessage is skipped because of Null publishDiscoveryDynamicMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param discoveryFabricAdded,
     *            discovery type header value
     * @param fabricDetailsInfo,
     *            fabric details to send
     */
    public static void publishDiscoveryDynamicMessage(String wsSessionId, String discoveryFabricAdded, FabricDetailsInfo fabricDetailsInfo) {
        // The discovery type value itself is not checked; a null value is put into the header as
        // it is.
        if (wsSessionId != null && fabricDetailsInfo != null) {
            // The guard checks the session id and the fabric details, not discoveryFabricAdded.
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Whatever string the caller passes becomes the type value unchanged. It is not
                // checked against the constants of this class.
                header.put(HEADER_DISCOVERY_TYPE, discoveryFabricAdded);
                // The payload is the FabricDetailsInfo object itself, passed in the same position
                // the other publishers use for their Serializable payload.
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, fabricDetailsInfo);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing message to websocket.", ex);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryDynamicMessage is skipped because of Null publishDiscoveryDynamicMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param discoveryFabricAdded,
     *            discovery type header value
     * @param fabricDetailsInfo,
     *            fabric details to send
     */
    public static void publishDiscoveryDynamicMessage(String wsSessionId, String discoveryFabricAdded, FabricDetailsInfo fabricDetailsInfo, int discoveryPrevilegeId, UUID guid) {
        // A null wsSessionId does not stop the send in this overload, unlike the others.
        if (fabricDetailsInfo != null) {
            // Only the fabric details are checked. A null guid is also passed through unchecked.
            try {
                Map<String, String> header = new HashMap<String, String>();
                header.put(HEADER_DISCOVERY_TYPE, discoveryFabricAdded);
                // This is the only call in the class to the five-argument WebsocketMessage
                // constructor. It adds the privilege id and guid after session, header and
                // payload.
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, fabricDetailsInfo, discoveryPrevilegeId, guid);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing message to websocket.", ex);
            }
        } else {
            // The skip text here omits the session id, matching the guard above, which checks only
            // the payload.
            LOGGER.info("Publishing  publishDiscoveryDynamicMessage is skipped because of Null publishDiscoveryDynamicMessage Object ");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param discoveryFabricAdded,
     *            discovery type header value
     * @param fabricId,
     *            discovery fabric Id
     */
    public static void publishDiscoveryDynamicMessage(String wsSessionId, String discoveryFabricAdded, int fabricId) {
        // A fabric id of 0 is treated as "no fabric" and skips the send. Negative ids are still
        // sent.
        if (wsSessionId != null && fabricId != 0) {
            // Example: fabricId 7 sends the payload Integer 7, and -1 sends Integer -1. For 0
            // nothing is sent and the skip line below is logged, even though no argument is null.
            try {
                Map<String, String> header = new HashMap<String, String>();
                header.put(HEADER_DISCOVERY_TYPE, discoveryFabricAdded);
                // Integer.valueOf boxes the id, so the payload is an Integer, which implements
                // Serializable.
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, Integer.valueOf(fabricId));
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing message to websocket.", ex);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoveryDynamicMessage is skipped because of Null publishDiscoveryDynamicMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId, unique
     *            session Id
     * @param response,
     *            Object of publishDiscoverySeedSwitchUpdateSuccessMessage
     */
    public static void publishDiscoverySeedSwitchUpdateSuccessMessage(String wsSessionId, Serializable response) {
        // Seed switch update success; the guard and error handling are the same as in the other
        // fixed-type publishers.
        if (wsSessionId != null && response != null) {
            try {
                
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_update_seedswitch_success.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UPDATE_SEEDSWITCH_SUCCESS);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Update seed switch success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing seed switch success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishDiscoverySeedSwitchUpdateSuccessMessage is skipped because of Null publishDiscoverySeedSwitchUpdateSuccessMessage Object or  ws session Id");
        }
    }

    /**
     * @param wsSessionId, unique
     *            session Id
     * @param response,
     *            Object of publishDiscoverySeedSwitchUpdatefailureMessage
     */
    public static void publishDiscoverySeedSwitchUpdatefailureMessage(String wsSessionId, Serializable response) {
        // Failure counterpart of the seed switch update publisher.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Uses the public DISCOVERY_UPDATE_SEEDSWITCH_ERROR, which resolves to
                // discovery_update_seedswitch_error.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UPDATE_SEEDSWITCH_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Update seed switch failure message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing seed switch failure message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            // The method name in this skip text is spelled without the word Update, so a log
            // search by the exact method name will not find it.
            LOGGER.info("Publishing  publishDiscoverySeedSwitchfailureMessage is skipped because of Null publishDiscoverySeedSwitchfailureMessage Object or  ws session Id");
        }

    }

    /**
     * @param wsId unique session Id
     * @param response response to be sent
     * @param fabricId Fabric Id
     * */
    public static void sendWebsocketReply(String wsId, Map<String, Object> response, int fabricId) {
        // An exact match on "discovery.update.members.success" picks the success path. Any other
        // ResponseId value, including a different success id, goes to the failure path.
        if (response.get("ResponseId").equals("discovery.update.members.success")) {
            // The fabric id is used only in these trace lines; it is never put into the header or
            // the payload.
            LOGGER.trace("UpdateMembers : Sending success websocket message for fabric id {0}", fabricId);
            // The whole map is sent as the payload. The cast works only if the map's runtime class
            // implements Serializable, as HashMap does. A ClassCastException here, or a
            // NullPointerException from a null map or a missing ResponseId in the test above, is
            // thrown outside any try and reaches the caller.
            publishUpdateMembersSuccessMessage(wsId, (Serializable) response);
        } else {
            LOGGER.trace("UpdateMembers : Sending failure websocket message for fabric id {0}", fabricId);
            // Example: ResponseId "discovery.update.members.failed", or a case variant of the
            // success id, lands here and is sent with the type discovery_update_members_error.
            publishUpdateMembersFailureMessage(wsId, (Serializable) response);
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            Object of publishUpdateMembersFailureMessage
     */

    private static void publishUpdateMembersFailureMessage(String wsSessionId, Serializable response) {
        // Private; within this class it is reached only from sendWebsocketReply. A null wsId
        // passed there is stopped by this guard, after the ResponseId test has already run.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_update_members_error.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UPDATE_MEMBERS_ERROR);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Update Members Failure message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Update Members Failure message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishUpdateMembersFailureMessage is skipped because of Null publishUpdateMembersSuccessMessage Object or  wsSession Id");
        }
    }

    /**
     * @param wsSessionId,
     *            unique session Id
     * @param response,
     *            serializable Object of DiscoveryMessage
     */
    public static void publishUpdateMembersSuccessMessage(String wsSessionId, Serializable response) {
        // Public, so it can be called directly as well as through sendWebsocketReply. Both routes
        // send the same type value.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_update_members_success.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_UPDATE_MEMBERS_SUCCESS);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                LOGGER.info("DiscoveryWebsocketUtil : Update Members Success message sent, WebSocketMessage : {0} ", websocketMsg);
            } catch (Exception ex) {
                LOGGER.error("Exception occured while publishing Update Members Success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  publishUpdateMembersSuccessMessage is skipped because of Null publishUpdateMembersSuccessMessage Object or  wsSession Id");
        }
    }

    /**
     * @param wsSessionId - unique session Id
     * @param response - Object for configure response
     */

    public static void sendSwitchConfigureMessage(String wsSessionId, ConfigureResponse response) {
        // The guard applies to the ConfigureResponse just as the others apply to their
        // Serializable payloads.
        if (wsSessionId != null && response != null) {
            try {
                Map<String, String> header = new HashMap<String, String>();
                // Sends discovery_switch_configure.
                header.put(HEADER_DISCOVERY_TYPE, DISCOVERY_SWITCH_CONFIGURE);
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
                // Unlike the other publishers, this success line passes the session id as its own
                // argument, so the session appears even if the message's text form omits it.
                LOGGER.info("DiscoveryWebsocketUtil : Configure switch credentials success message sent for wsSessionId: {0}, WebSocketMessage : {1} ", wsSessionId, websocketMsg);
            } catch (Exception ex) {
                // Configure send failures are logged with both the session id and the response, as
                // in the fixed-type publishers.
                LOGGER.error("Exception occured while publishing configure switch credentials success message to websocket {0} ,response {1}", ex, wsSessionId, response);
            }
        } else {
            LOGGER.info("Publishing  sendSwitchConfigureSuccess is skipped because of Null ConfigureResponse Object or  wsSession Id");
        }
    }

    /**
     * sendMonitoringWebsocketReply
     * @param wsId, unique wsSession Id
     * @param response - Map required to identify event
     * @param fabricId, discovery fabric Id
     * @param headerMessage, websocket header message
     */
    public static void sendMonitoringWebsocketReply(String wsId, Map<String, Object> response, int fabricId, String headerMessage) {

        // Only the two exact ResponseId strings are treated as success. Anything else, for example
        // an error id, is published through the failure method.
        if (response.get("ResponseId").equals("discovery.fabric.update.monitoring")) {
            // The branch chosen here changes only the target method and its log text. All three
            // targets put the caller's headerMessage under the type key, so the type value the
            // client sees is the same on every branch.
            LOGGER.trace("Fabric is in Monitoring state: Sending websocket message for fabric id {0}", fabricId);
            // publishMonitoringSuccessMessage is public; the other two targets are private and are
            // reached only through this method. As in sendWebsocketReply, a missing ResponseId or
            // a non-Serializable map throws here without being caught.
            publishMonitoringSuccessMessage(wsId, (Serializable) response, headerMessage);
        } else if (response.get("ResponseId").equals("discovery.fabric.update.unmonitoring")) {
            LOGGER.trace("Fabric is in unMonitoring state: Sending websocket message for fabric id {0}", fabricId);
            // The second equals call repeats the map lookup; the ResponseId value is read again,
            // not cached.
            publishUnmonitoringSuccessMessage(wsId, (Serializable) response, headerMessage);
        }  else {
            LOGGER.trace("sendMonitoringWebsocketReply : Sending websocket message for fabric id {0}", fabricId);
            // Example: ResponseId "discovery.fabric.update.monitoring.failed" equals neither
            // string, so it is published through the failure method.
            publishMonitoringFailureMessage(wsId, (Serializable) response, headerMessage);
        }
    }

    /**
     * publishUnmonitoringSuccessMessage
     * @param wsSessionId, wsSession Id
     * @param response, unmonitoring success response
     * @param headerMessage, websocket header message
     */

    private static void publishUnmonitoringSuccessMessage(String wsSessionId, Serializable response, String headerMessage) {
        // headerMessage is not checked; a null value becomes a null header value.
        if (response == null) {
            // The skip text mentions a session id, but only the payload is checked in this method.
            LOGGER.info("Publishing  publishUnmonitoringSuccessMessage is skipped because of Null publishUnmonitoringSuccessMessage Object or  wsSession Id");
            // The early return replaces the if/else form of the fixed-type publishers; the effect
            // on null input is the same skip.
            return;
        }
        try {
            Map<String, String> header = new HashMap<>();
            // The type value comes from the caller, not from a constant, so this method can send
            // any event name it is given.
            header.put(HEADER_DISCOVERY_TYPE,headerMessage);
            // The session id is not checked here. A null value goes into the message as it is, and
            // any resulting failure ends in the catch below.
            WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
            // The log line is written before sendMessage, so it also appears when the send then
            // throws; the catch logs that case.
            LOGGER.info("DiscoveryWebsocketUtil : unmonitoring success message sent, WebSocketMessage : {0} ", websocketMsg);
            WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        } catch (Exception ex) {
            // As in the fixed-type publishers, failures are logged and not rethrown, so
            // sendMonitoringWebsocketReply returns normally after a failed send.
            LOGGER.error("Exception occured while publishing unmonitoring success message to websocket {0} ,response {1}", ex, wsSessionId, response);
        }
    }

    /**
     * publishMonitoringSuccessMessage
     * @param wsSessionId, unique wsSession Id
     * @param response,  monitoring success response
     * @param headerMessage, websocket header message
     */

    public static void publishMonitoringSuccessMessage(String wsSessionId, Serializable response, String headerMessage) {
        // Only the payload is checked; a null session id or header message still goes to the
        // producer.
        if (response == null) {
            LOGGER.info("Publishing  publishMonitoringSuccessMessage is skipped because of Null publishMonitoringSuccessMessage Object or  wsSession Id");
            return;
        }
        try {
            Map<String, String> header = new HashMap<>();
            // Same header shape as the unmonitoring and failure publishers: one type entry holding
            // headerMessage.
            header.put(HEADER_DISCOVERY_TYPE, headerMessage);
            WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
            // Written before sendMessage, as in publishUnmonitoringSuccessMessage. An info line
            // here without a following error line is what shows that a send did not fail.
            LOGGER.info("DiscoveryWebsocketUtil : monitoring Success message sent, WebSocketMessage : {0} ", websocketMsg);
            WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        } catch (Exception ex) {
            // A failed send is logged and swallowed here, so direct callers of this public method
            // never see the exception.
            LOGGER.error("Exception occured while publishing monitoring Success message to websocket {0} ,response {1}", ex, wsSessionId, response);
        }
    }

    /**
     *  publishMonitoringFailureMessage
     * @param wsSessionId, unique wsSession Id
     * @param response,  monitoring failure response
     * @param headerMessage, websocket header message
     */

    private static void publishMonitoringFailureMessage(String wsSessionId, Serializable response, String headerMessage) {
        // A null response is the only reason this method skips the send.
        if (response == null) {
            LOGGER.info("Publishing  publishMonitoringFailureMessage is skipped because of Null publishMonitoringFailureMessage Object or  wsSession Id");
            return;
        }
        try {
            Map<String, String> header = new HashMap<>();
            // Success and failure publishers put the same caller-given headerMessage under the
            // type key, so the receiver can tell them apart only if the caller passes different
            // values.
            header.put(HEADER_DISCOVERY_TYPE,headerMessage);
            WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
            // This info line also comes before the send; a failed send leaves both this line and
            // the error line below it in the log.
            LOGGER.info("DiscoveryWebsocketUtil : Monitoring/Unmonitoring Failure message sent, WebSocketMessage : {0} ", websocketMsg);
            WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);
        } catch (Exception ex) {
            // The shared failure text names both monitoring and unmonitoring, because every
            // ResponseId that is neither success value is published through this method.
            LOGGER.error("Exception occured while publishing Monitoring/Unmonitoring Failure message to websocket {0} ,response {1}", ex,wsSessionId, response);
        }
    }
}
