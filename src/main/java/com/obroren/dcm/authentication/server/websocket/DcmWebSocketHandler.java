/*
 * Keeps each open websocket in a static map keyed by its websocket session id, and counts how many
 * websockets each owning session has open. On connect, the ids are read from the last two URI path
 * segments, and the session is wrapped, cached, saved to the repository and counted. On close,
 * those steps are undone. Because the map is static, sendMessage on any instance of the class
 * reaches the same sessions. initialize must run first: it starts the message receiver, a
 * processor thread and a timer that calls AuthServiceUtil.logoutStaleSession for owning sessions
 * whose count has stayed at zero for over two minutes.
 */
package com.obroren.dcm.authentication.server.websocket;

import com.obroren.dcm.authentication.server.AuthServiceUtil;
import com.obroren.dcm.authentication.server.websocket.kafka.WebsocketKafkaMessageReceiver;
import com.obroren.dcm.authentication.server.websocket.kafka.WebsocketMessageProcessor;
import com.obroren.dcm.authentication.shared.util.AuthenticationContextManager;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.context.annotation.Lazy;
import org.springframework.http.HttpHeaders;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.BinaryMessage;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.PongMessage;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.AbstractWebSocketHandler;
import org.springframework.web.socket.handler.ConcurrentWebSocketSessionDecorator;

/**
 * WebSocket handler that keeps the open websocket sessions, sends outbound text
 * messages to them and logs out sessions that have had no websocket for a while.
 */
@Component
@Lazy
public class DcmWebSocketHandler extends AbstractWebSocketHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(DcmWebSocketHandler.class.getName());
    /**
     * Static so that handler instances created elsewhere see the same sessions. It holds the
     * decorated session, added on connect and removed in cleanUpCache.
     */
    private static Map<String, WebSocketSession> websocketSessionCache = new ConcurrentHashMap<>();
    /**
     * Keyed by the owning session id. An entry stays after its count reaches zero, until the idle
     * task logs that session out successfully.
     */
    private static Map<String, WebSocketAccessDetails> webSocketSessionDetMap = new ConcurrentHashMap<>();
    private WebsocketKafkaMessageReceiver websocketKafkaMessageReceiver;
    
    /**
     * With the one-minute check below, an owning session is logged out between two and three
     * minutes after its last websocket closes, because a run must see more than 120000 ms of
     * inactivity.
     */
    private static final long SESSION_WO_WS_IDLE_TIME = 2*60*1000; // 2 minutes
    private static final long IDLE_SESSION_CHECK_DURATION = 1*60*1000; // 1 minute
    /**
     * These defaults apply until initialize replaces them. They are read only when a session is
     * wrapped, so a change affects only sessions opened afterwards.
     */
    private int sendTimeLimit = 10 * 1000; //10 seconds
    private int sendBufferSizeLimit = 512 * 1024; // 512 KB
    
    /**
     * Each call starts a new receiver, processor thread and timer.
     */
    public void initialize(int sendTimeLimit, int sendBufferSizeLimit) {
        this.sendTimeLimit = sendTimeLimit;
        this.sendBufferSizeLimit = sendBufferSizeLimit;
        initializeKafkaMessageReceiver();
    }
    
    private void initializeKafkaMessageReceiver() {
        websocketKafkaMessageReceiver = new WebsocketKafkaMessageReceiver();
        websocketKafkaMessageReceiver.initialize();
        
        WebsocketMessageProcessor websocketMessageProcessor = new WebsocketMessageProcessor();
        new Thread(websocketMessageProcessor, "Websocket message processor thread").start();
        
        // The first run comes one minute after scheduling, then one every minute, all on this
        // timer's single thread.
        Timer idleSessionCleanTimer = new Timer("Idle Session Cleanup Timer");
        idleSessionCleanTimer.schedule(new IdleSessionCleanTask(), IDLE_SESSION_CHECK_DURATION, IDLE_SESSION_CHECK_DURATION);
    }
    
    public int getSendTimeLimit() {
        return sendTimeLimit;
    }

    public void setSendTimeLimit(int sendTimeLimit) {
        this.sendTimeLimit = sendTimeLimit;
    }

    public int getSendBufferSizeLimit() {
        return sendBufferSizeLimit;
    }

    public void setSendBufferSizeLimit(int sendBufferSizeLimit) {
        this.sendBufferSizeLimit = sendBufferSizeLimit;
    }


    @Override
    public void afterConnectionEstablished(WebSocketSession session)
    {
        // Do not accept callback requests when session is not open
        if (!session.isOpen()) {
            return;
        }
        
        String clientIp = getClientIpAddress(session);
        LOGGER.info("Opened a new websocket session instance: {0} from client {1}", session.toString(), clientIp);
         
        // The decorator serializes sends made from different threads to the same session. If a
        // send exceeds the time limit or leaves more than the buffer limit queued, the decorator
        // closes the session. The decorated instance is the one cached, so every later send goes
        // through it.
        session = new ConcurrentWebSocketSessionDecorator(session, getSendTimeLimit(), getSendBufferSizeLimit());

        WebSocketCache webSocketCache = getSessionDetails(session);
        String sessionId = webSocketCache.getSessionId();
        System.out.println("websocketSessionId=" + webSocketCache.getWebsocketSessionId() + ", sessionId=" + webSocketCache.getSessionId());
        websocketSessionCache.put(webSocketCache.getWebsocketSessionId(), session);
        WebSocketSessionRepository webSocketSessionRepository =
                AuthenticationContextManager.getAppContext().getBean(WebSocketSessionRepository.class);
        webSocketCache.setCreationtime(System.currentTimeMillis());
        webSocketCache.setSessionId(webSocketCache.getSessionId());
        webSocketCache.setWebsocketSessionId(webSocketCache.getWebsocketSessionId());
        webSocketSessionRepository.save(webSocketCache.getWebsocketSessionId(), webSocketCache);

        // The counter is created on the first websocket of an owning session, and later websockets
        // of that session reuse it.
        WebSocketAccessDetails webSockSessionDet = webSocketSessionDetMap.get(sessionId);
        if(webSockSessionDet == null) {
            webSockSessionDet = new WebSocketAccessDetails(sessionId);
            webSocketSessionDetMap.put(sessionId, webSockSessionDet);
        }
        // While the count is above zero, the idle task skips this owning session.
        webSockSessionDet.incrementWsCount();
     }
    
    @Override
    public void handleTextMessage(WebSocketSession session, TextMessage message) throws Exception {
        // Inbound text messages are ignored
    }
    
    @Override
    public void handleBinaryMessage(WebSocketSession session, BinaryMessage message) throws Exception {
        // Inbound binary messages are ignored
    }
    
    @Override
    public void handlePongMessage(WebSocketSession session, PongMessage message) throws Exception {
        // Pong messages are ignored
    }
    
        
    public void sendMessage(String wsSessionId, String message)
    {
        LOGGER.debug("Sending message {0} to websocket session id {1}", message, wsSessionId);
        // An empty id or message throws IllegalArgumentException to the caller. Errors after the
        // checks, including an unknown id, are only logged.
        if (wsSessionId == null || wsSessionId.isEmpty()) {
            throw new IllegalArgumentException("Websocket Session Id is null or empty");
        }

        if (message == null || message.isEmpty()) {
            throw new IllegalArgumentException("Websocket message is null or empty");
        }
        
        try {
            WebSocketSession wsSession = websocketSessionCache.get(wsSessionId);
            if (wsSession != null) {
                wsSession.sendMessage(new TextMessage(message));
            } else {
                LOGGER.error("Unable to publish websocket message {0} to session {1} as it does not exist. It might have been removed", message, wsSessionId);
            }
        } catch (Exception e) {
            LOGGER.error("Error sending websocket message {0} to wssession id: {1}", e, message, wsSessionId);
        }
        LOGGER.debug("Sent message {0} to websocket session id {1}", message, wsSessionId);
    }

    
    @Override
    public void handleTransportError(WebSocketSession session, Throwable exception) throws Exception
    {
        String clientIp = getClientIpAddress(session);
        LOGGER.warn("WebSocket transport error from Client {0} for session {1} with URI {2}", exception, clientIp, session.getId(), session.getUri());
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus closeStatus) throws Exception
    {
        String clientIp = getClientIpAddress(session);
        LOGGER.info("Websocket session {0} from client {1} is closed with status {2}", session, clientIp, closeStatus);

        cleanUpCache(session);
    }

    private void cleanUpCache(WebSocketSession session) {
        // Rebuilds the ids from the URI, so it works both on the raw session from
        // afterConnectionClosed and on the cached decorator from closeWsSession.
        WebSocketCache webSocketCache = getSessionDetails(session);
        String sessionId = webSocketCache.getSessionId();
        String websocketSessionId = webSocketCache.getWebsocketSessionId();
        WebSocketSessionRepository webSocketSessionRepository =
                AuthenticationContextManager.getAppContext().getBean(WebSocketSessionRepository.class);
        webSocketSessionRepository.delete(websocketSessionId);

        // The count drops only if this call removed the entry. closeWsSession calls this method,
        // and the close may also trigger afterConnectionClosed, which calls it again. The second
        // call finds no entry, so each websocket is subtracted once.
        boolean removed = websocketSessionCache.remove(websocketSessionId) != null;

        WebSocketAccessDetails webSockSessionDet = webSocketSessionDetMap.get(sessionId);
        int remainingWsCount = 0;
        if(removed && webSockSessionDet != null) {
            remainingWsCount = webSockSessionDet.decrementWsCount();
        }
        LOGGER.info("Removed the cached session for websocket session id:{0} for session {1} and remaining WS sessions {2}",
                websocketSessionId, sessionId, remainingWsCount);
    }

    
    // The URI path ends with /{bnasessionid}/{wssessionid}; the ids are taken from the last two segments
    private WebSocketCache getSessionDetails(WebSocketSession session) {
        // For /ws/abc/xyz, split gives ["", "ws", "abc", "xyz"], so the last segment is xyz and
        // the one before it is abc.
        String[] pathSegments = session.getUri().getPath().split("/");
        return new WebSocketCache(pathSegments[pathSegments.length - 1], pathSegments[pathSegments.length - 2]);
    }

    
    public void closeWsSession(String wsSessionId) {
        WebSocketSession wsSession = websocketSessionCache.get(wsSessionId);
        if(wsSession != null) {
            try {
                // If close throws, cleanUpCache is skipped here and only the error is logged.
                wsSession.close(CloseStatus.GOING_AWAY);
                cleanUpCache(wsSession);
                LOGGER.info("Closing WebSocket session{0}", wsSessionId);
            } catch(Exception ex) {
                LOGGER.warn("Error while closing the web socket session for session {0} with error {1}", wsSessionId, ex.toString());
                LOGGER.debug("Error while closing the web socket session for session {0}", ex, wsSessionId);
            }
        } else {
            LOGGER.warn("No websocket session found for {0}", wsSessionId);
        }
    }

    private String getClientIpAddress(WebSocketSession session) {
        LOGGER.trace("Websocket session headers {0}", session.getHandshakeHeaders());
        // Prefer the client address forwarded by a proxy
        String clientIp = null;
        HttpHeaders headers = session.getHandshakeHeaders();
        if (headers != null) {
            // getValuesAsList splits comma-separated values, so for a header listing client,
            // proxy1 the first element, client, is used.
            List<String> values = headers.getValuesAsList("X-Forwarded-For");
            if (values != null && !values.isEmpty()) {
                clientIp = values.get(0);
            }
        }
        // Without the header, the peer address is used. The result is null when neither is
        // available, and it is only used in log messages.
        if (clientIp == null) {
            InetSocketAddress remoteAddress = session.getRemoteAddress();
            if (remoteAddress != null) {
                clientIp = remoteAddress.getHostString();
            }
        }
        return clientIp;
    }


    /**
     * Counts the open websockets of one owning session. Each count change stamps lastAccessTime,
     * so at zero the stamp marks when the last websocket closed, which is the time the idle task
     * measures from.
     */
    private class WebSocketAccessDetails {
        private String sessionId = null;
        private AtomicInteger wsCount = new AtomicInteger(0);
        private long lastAccessTime = -1;

        public WebSocketAccessDetails(String sessionId) {
            this.sessionId = sessionId;
        }

        public int incrementWsCount() {
            int result = wsCount.incrementAndGet();
            lastAccessTime = System.currentTimeMillis();

            return result;
        }

        public int decrementWsCount() {
            int result = wsCount.decrementAndGet();
            lastAccessTime = System.currentTimeMillis();

            return result;
        }

        public int getCurrentWsCount() {
            return wsCount.get();
        }

        public boolean hasWebSocketSessions() {
            return (getCurrentWsCount() > 0);
        }

        public long getLastAccessTime() {
            return lastAccessTime;
        }

        @Override
        public String toString() {
            return "WebSocketAccessDetails [sessionId=" + sessionId + ", wsCount=" + wsCount + ", lastAccessTime=" + lastAccessTime + "]";
        }
    }

    private class IdleSessionCleanTask extends TimerTask {

        public IdleSessionCleanTask() {
        }

        @Override
        public void run() {
            if(!webSocketSessionDetMap.isEmpty()) {
                // The loop iterates over a copy so the live map can change meanwhile. Removals
                // must therefore go to the live map, because removing from the copy would have no
                // effect.
                Map<String, WebSocketAccessDetails> clonedMap = new ConcurrentHashMap<>(webSocketSessionDetMap);
                Set<Map.Entry<String, WebSocketAccessDetails>> webSocketSesEntries = clonedMap.entrySet();
                for(Map.Entry<String, WebSocketAccessDetails> webSocketSesEntry : webSocketSesEntries) {
                    String sessionId = webSocketSesEntry.getKey();
                    WebSocketAccessDetails wsSessionDetails = webSocketSesEntry.getValue();
                    // Sessions with an open websocket are skipped, however old their last change
                    // is.
                    if(!wsSessionDetails.hasWebSocketSessions()) {
                        long lastAccessTime = wsSessionDetails.getLastAccessTime();
                        long currentTime = System.currentTimeMillis();
                        // Example: the last websocket closed at 100000 ms and the task runs at
                        // 250000 ms. inactiveTime is 150000, above 120000, so a logout is
                        // attempted.
                        long inactiveTime = currentTime - lastAccessTime;
                        // Written for every zero-count entry on each run, before the threshold is
                        // checked.
                        LOGGER.info("Session with session id {0} doesn't have any websocket sessions for {1} ms. So logging out", sessionId, inactiveTime);
                        if(inactiveTime > SESSION_WO_WS_IDLE_TIME) {
                            boolean logoutStatus = AuthServiceUtil.logoutStaleSession(sessionId);
                            // On a failed logout the entry is kept and retried on the next run.
                            if(logoutStatus) {
                                //Need to use the main map for removal
                                webSocketSessionDetMap.remove(sessionId);
                            }
                        }
                    }
                }
            } else {
                LOGGER.debug("No sessions. Skipping cleanup task");
            }
        }

    }

}
