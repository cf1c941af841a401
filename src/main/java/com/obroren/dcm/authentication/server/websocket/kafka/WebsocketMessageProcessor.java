/*
 * Runs as a Runnable that takes WebsocketMessages from WebsocketKafkaMessageReceiver's shared
 * queue one at a time, serializes each to JSON and delivers it through WebsocketDataSender. A
 * message naming a websocket session goes to that session, either directly when forced or after
 * the session is found in WebSocketSessionRepository; otherwise it is broadcast. Broadcasting
 * resolves target users, by an Ignite SQL query over privilege and fabric filters or from the
 * message's user id, then walks each user's sessions and their websocket sessions. The
 * repositories and Ignite bean are fetched from the application context when the object is
 * constructed, so that context must be ready first.
 */
package com.obroren.dcm.authentication.server.websocket.kafka;

import com.obroren.dcm.authentication.server.websocket.WebsocketDataSender;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.domain.model.rbac.UserRoleInfo;
import com.obroren.dcm.domain.model.rbac.UserRoleInfoKey;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;

public class WebsocketMessageProcessor implements Runnable {
    private static final Logger LOGGER = LoggerFactory.getLogger(WebsocketMessageProcessor.class.getName());

    /**
     * These initializers run at construction, so creating the processor before
     * AuthenticationContextManager holds an application context fails immediately.
     */
    WebSocketSessionRepository webSocketRepository = AuthenticationContextManager.getAppContext().getBean(WebSocketSessionRepository.class);
    SessionRepository sessionRepository = AuthenticationContextManager.getAppContext().getBean(SessionRepository.class);

    IgniteSpringBean igniteSpringBean = AuthenticationContextManager.getAppContext().getBean(IgniteSpringBean.class);

    public void doProcess(WebsocketMessage wsMessage) {

        try {

            LOGGER.trace("Processing message: {0}", wsMessage);
            String jsonData = convertToJson(wsMessage);
            LOGGER.trace("Converted to Json  message: {0}", jsonData);

            // A forced message skips the repository lookup and is sent even if no stored websocket
            // session matches the id.
            if (wsMessage.getWsSessionId() != null && wsMessage.isForce()) {
                WebsocketDataSender.getInstance().sendMessage(wsMessage.getWsSessionId(), jsonData);

                LOGGER.trace("Published websocker message : {0} with JSON data {1}", wsMessage, jsonData);

            } else if(wsMessage.getWsSessionId() != null) {
                // Any exception from this lookup or the send is caught at the end of doProcess and
                // logged, and the message is dropped.
                WebSocketCache webSocketDetails = webSocketRepository.findByWebsocketSessionId(wsMessage.getWsSessionId());
                if (webSocketDetails.getWebsocketSessionId() != null) {
                        WebsocketDataSender.getInstance().sendMessage(wsMessage.getWsSessionId(), jsonData);
                        LOGGER.trace("Published websocker message : {0} with JSON data {1}", wsMessage, jsonData);
                }else{
                    LOGGER.warn("There is no valid valid session for web socker Id : {0}",wsMessage.getWsSessionId());
                }
            } else {
                broadcastWSMessage(wsMessage,jsonData);
            }

            LOGGER.trace("Sent Json  message to Client................. {0}", wsMessage);
        } catch (Exception e) {
            LOGGER.error("Failed to process  message: {0}", e, wsMessage);
        }
    }

    /**
     * A userId or privilegeId of -1 turns off that filter. Example: userId -1, privilegeId 5 and
     * GUIDs a and b build "... AND userrole.PRIVILEGEID = 5 AND (useraor.aorId = 1 OR
     * useraor.fabricguid in ('a','b'))", so rows with aorId 1 match whatever their fabric.
     */
    private void broadcastWSMessage(WebsocketMessage wsMessage, String jsonData) {

        LOGGER.trace("Broadcasting the WebSocket messgae {0}", jsonData);

        try {
            int privilegeId = wsMessage.getPrivilegeId();
            Set<UUID> fabricGuids = wsMessage.getFabricGuids();
            int userId = wsMessage.getUserId();
            Set<Integer> userIdColl = new HashSet<>();
            if (userId == -1) {
                StringBuilder query = new StringBuilder(
                        "SELECT DISTINCT userrole.userid AS userId "
                                + "FROM USERROLEPRIVILEGE.UserRoleInfo AS userrole,"
                                + "USERAORFABRIC.useraorInfo AS useraor "
                                + "WHERE useraor.userid = userrole.userid");

                if (privilegeId != -1) {
                    query.append(" AND userrole.PRIVILEGEID = ").append(privilegeId);
                }

                // A null or empty GUID set adds no fabric condition, so every user joined to
                // useraorInfo with the required privilege is selected.
                if (fabricGuids != null && !fabricGuids.isEmpty()) {
                    query.append(" AND (useraor.aorId = 1 OR useraor.fabricguid in (");

                    String uuids = fabricGuids.stream()
                            .map(Object::toString)
                            .collect(Collectors.joining(","));

                    // UUID strings contain no commas, so splitting the joined text gives back
                    // exactly one element per GUID, each then quoted for the IN list.
                    String[] uuidArray = uuids.split(",");

                    for (int i = 0; i < uuidArray.length; i++) {
                        query.append("'" + uuidArray[i] + "'");
                        if (i != uuidArray.length - 1) {
                            query.append(",");
                        }
                    }

                    query.append("))");
                }

                LOGGER.trace("Query to get list of users based on privilege and fabric GUIDs is {0}",query.toString());

                IgniteCache<UserRoleInfoKey, UserRoleInfo> userRoleInfoCache = igniteSpringBean.cache("UserRoleCache");

                SqlFieldsQuery qry = new SqlFieldsQuery(query.toString());

                QueryCursor<List<?>> queryCursor = userRoleInfoCache.query(qry);

                // Reads the first column, userId, of each row as an int; the set also absorbs any
                // repeats.
                queryCursor.forEach(userIds -> userIdColl.add(Integer.parseInt(userIds.get(0).toString())));

                LOGGER.trace("List of users for which the websocket message to be published  {0}",userIdColl);
            } else {
                LOGGER.trace("User ID {0} specified in websocket message {1}",userId, wsMessage);
                userIdColl.add(userId);
            }

            // An exception at any point here stops the remaining sends, and because userIdColl is
            // a HashSet the users already served before the failure are in no fixed order.
            for (Integer id : userIdColl) {
                List<SessionInfoCache> sessionList = sessionRepository.findByUserId(id);
                for (SessionInfoCache session : sessionList) {
                    if (session.getSessionId() != null) {
                        List<WebSocketCache> webSocketList = webSocketRepository.findBySessionId(session.getSessionId());
                        for (WebSocketCache webSocket : webSocketList) {
                            if (webSocket.getWebsocketSessionId() != null) {
                                WebsocketDataSender.getInstance().sendMessage(webSocket.getWebsocketSessionId(), jsonData);
                                LOGGER.trace("WebSocket message published for ID: {0} for user {1}", webSocket.getWebsocketSessionId(), id);
                            }
                        }
                    }
                }
            }
        } catch ( Exception ex ) {
            LOGGER.error("ERROR while publishing web socker message: {0}", ex, wsMessage);
        }
    }

    /**
     * Builds a fresh ObjectMapper on every call, unlike the receiver, which reuses one.
     */
    public String convertToJson(WebsocketMessage wsMessage) throws JsonProcessingException {
        ObjectMapper objectMapper = new ObjectMapper();
        return objectMapper.writeValueAsString(wsMessage);
    }

    @Override
    public void run() {
        WebsocketMessage message = null;
        try {
            // take() blocks until a message is available and never returns null, so the loop ends
            // only when an exception, such as an interrupt, escapes; doProcess catches its own
            // errors, so a single bad message does not stop it.
            while ((message = WebsocketKafkaMessageReceiver.websocketMessageQueue.take()) != null) {
                LOGGER.debug("Blocking Queue has a message: {0}", message);
                doProcess(message);
                // Clearing the variable keeps the error log below from naming an already processed
                // message when take() itself fails.
                message = null;
            }
        } catch (Exception e) {
            LOGGER.error("Unexpected exception while taking websocketmessage from queue for message {0}", e, message);
        }
    }
}
