package com.obroren.dcm.switchsupportsave.utils;

import com.obroren.dcm.common.kafka.messaging.WebsocketKafkaMessageProducer;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This utility class is used to send messages to Websocket.
 */
public class SwitchSupportSaveWebsocketUtil {
    private static final Logger LOG = LoggerFactory.getLogger(SwitchSupportSaveWebsocketUtil.class);

    /**
     * The header key under which the API type travels with each message; receivers read the type
     * from this key.
     */
    private static final String HEADER_SWITCHSUPPORTSAVE_TYPE = "type".intern();

    /*
    * Used to send message to websocket client using session id.
    * @param wsSessionId Websocket session ID
    * @param response Response to send.
    * @param type type of API.
    * */
    public static void sendWebSocketMessage(String wsSessionId, Serializable response, String type) {
        LOG.info("Entering sendWebSocketMessage to send...", new Object[0]);
        // A null session id or response is not sent; it is only logged as a warning, and the
        // caller gets no error either way.
        if(wsSessionId != null && response != null){
            try {
                // Header map
                Map<String, String> header = new HashMap<String, String>();
                // A null type is still put into the header, since HashMap accepts null values.
                header.put(HEADER_SWITCHSUPPORTSAVE_TYPE, type);
                // Websocket message
                WebsocketMessage websocketMsg = new WebsocketMessage(wsSessionId, header, response);
                // Send Message to Websocket
                WebsocketKafkaMessageProducer.getInstance().sendMessage(websocketMsg);

                LOG.info("Websocket message sent.  wsSessionId : {0}, Header : {1} "
                        + ", Response : {2} ", new Object[]{wsSessionId, header, response});
            } catch (Exception ex) {
                // Any failure while building or publishing is logged and swallowed, so callers
                // cannot tell a sent message from a failed one.
                LOG.error("Exception occured while publishing message to websocket.", ex, new Object[0]);
            }
        } else {
            LOG.warn("Error in sending websocket message. Session Id : {0}, Response : {1} ",
                    new Object[]{wsSessionId, response});
        }

    }
}
