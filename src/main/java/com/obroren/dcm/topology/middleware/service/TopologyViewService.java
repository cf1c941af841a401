/*
 * Keeps one TopologyDataManager for each pair of user session and context identifier, shared by
 * every websocket session viewing that context, and counts those viewers.
 * triggerAndScheduleTopologyDataFetch adds a viewer: it creates and initializes a manager on first
 * use, or asks the existing one for a fetch. unScheduleTopologyDataFetch removes a viewer and
 * destroys the manager when the last one leaves. A one-second scheduled tick hands each registered
 * manager an event-count update on the task scheduler's threads. A deleted-user-session
 * authentication message destroys and drops every manager of that user session.
 */
package com.obroren.dcm.topology.middleware.service;

import com.obroren.dcm.authentication.common.domain.UserSession;
import com.obroren.dcm.authentication.shared.jms.AuthenticationMessage;
import com.obroren.dcm.authentication.shared.jms.MessageConstants;
import com.obroren.dcm.topology.common.AuthMessageConsumer;
import com.obroren.swagger.model.topology.ContextIdentifier;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections4.MapUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

/**
 * This class keeps tracks all the opened user sessions.
 * If server receives more than one session request from same client,
 * all subsequent sessions with server are tracked against already created data layer component instance
 * in respective client session and clients are updated the Websocket notifications.
 */
@Service
public final class TopologyViewService implements AuthMessageConsumer.AuthMessageHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyViewService.class);
    /**
     * The outer key is the user session id and the inner key is the ContextIdentifier, so lookups
     * depend on ContextIdentifier's equals and hashCode. The outer map is concurrent, but the
     * inner maps are plain HashMaps that are changed only while holding the outer map's monitor.
     * The field is null until init runs.
     */
    private Map<String, Map<ContextIdentifier, TopologyDataManagerSessionHolder>> sessionIdContextIdentifierTopologyDataMgrMap;
    @Autowired
    private ThreadPoolTaskScheduler threadPoolTaskScheduler;
    private AuthMessageConsumer authMessageConsumer;

    @PostConstruct
    private final void init() {
        // The map must exist before the consumer starts, because handle can arrive at once and
        // userLogout locks on this map.
        sessionIdContextIdentifierTopologyDataMgrMap = new ConcurrentHashMap<>();
        authMessageConsumer = new AuthMessageConsumer(this);
        authMessageConsumer.consume();
    }

    @PreDestroy
    private final void cleanup() {
        try {
            sessionIdContextIdentifierTopologyDataMgrMap.clear();
            // Once this is null, no method that locks or iterates the map may run again.
            sessionIdContextIdentifierTopologyDataMgrMap = null;//Make this eligible for GC
        } catch(Exception e) {
            LOGGER.error("Error performing TopologyViewService cleanup.", e);
        } finally {
            // Runs in finally so the message consumer is stopped even if clearing the map fails.
            authMessageConsumer.cleanup();
        }

    }

    /**
     * Trace: the first call for user session u1, context A and websocket w1 creates a holder with
     * viewers [w1] and initializes the manager. A second call with w2 for the same pair adds w2,
     * giving a count of 2, and only triggers a connectivity fetch for w2.
     */
    public void triggerAndScheduleTopologyDataFetch(ContextIdentifier contextIdentifier, final Integer userId,
                                             final String userSessionId, final String sessionId) {
        TopologyDataManager topologyDataManager = null;
        TopologyDataManagerSessionHolder topologyDataManagerSessionHolder = null;
        boolean needLoading = false;
        // Lookup, creation and registration happen under one lock, so concurrent requests for the
        // same pair get a single manager and only one of them sees needLoading.
        synchronized (sessionIdContextIdentifierTopologyDataMgrMap) {
            Map<ContextIdentifier, TopologyDataManagerSessionHolder> contextIdentifierTopologyDataMgrMap =
                    sessionIdContextIdentifierTopologyDataMgrMap.get(userSessionId);
            // isEmpty covers both an absent and an empty inner map, and either case is replaced by
            // a new one.
            if(MapUtils.isEmpty(contextIdentifierTopologyDataMgrMap)) {
                //This might be a new session
                topologyDataManagerSessionHolder = new TopologyDataManagerSessionHolder(
                        new TopologyDataManager(userId, sessionId, contextIdentifier), sessionId);
                needLoading = true;//Performing loading outside synchronized blocks
                contextIdentifierTopologyDataMgrMap = new HashMap<>();
                contextIdentifierTopologyDataMgrMap.put(contextIdentifier, topologyDataManagerSessionHolder);
                sessionIdContextIdentifierTopologyDataMgrMap
                        .put(userSessionId, contextIdentifierTopologyDataMgrMap);
                topologyDataManager = topologyDataManagerSessionHolder.getTopologyDataManager();
                LOGGER.info("No TopologyDataManager exists for user session {}, created new instance", userSessionId);
            } else {
                topologyDataManagerSessionHolder = contextIdentifierTopologyDataMgrMap.get(contextIdentifier);
                if (topologyDataManagerSessionHolder == null) {
                    topologyDataManagerSessionHolder = new TopologyDataManagerSessionHolder(
                            new TopologyDataManager(userId, sessionId, contextIdentifier), sessionId);
                    needLoading = true;//Performing loading outside synchronized blocks
                    contextIdentifierTopologyDataMgrMap.put(contextIdentifier, topologyDataManagerSessionHolder);
                    topologyDataManager = topologyDataManagerSessionHolder.getTopologyDataManager();
                    LOGGER.info("No TopologyDataManager exists for user session {}, " +
                            "with ContextIdentifier {} created new instance", userSessionId, contextIdentifier);
                } else {
                    LOGGER.info("TopologyDataManager already loaded for user session {}, with ContextIdentifier {}, " +
                                    "added the WS sessionId {} to its session list",
                            userSessionId, contextIdentifier, sessionId);
                    // The holder records the new viewer both in its own list and in the manager.
                    topologyDataManagerSessionHolder.addSession(sessionId);
                    topologyDataManager = topologyDataManagerSessionHolder.getTopologyDataManager();
                    LOGGER.debug("Number of WS sessions referring TopologyDataManager for user session {} is {}",
                            userSessionId, topologyDataManagerSessionHolder.getSessionCount());
                }
            }
        }
        // init runs outside the lock so slow loading does not hold up other sessions. The manager
        // is already registered by then, so the scheduled tick can reach it.
        if(needLoading) {
            try {
                topologyDataManager.init();
            } catch (RuntimeException e) {
                // A view that failed to start (no provider) is dropped, so neither the refresh tick nor a logout meets it
                synchronized (sessionIdContextIdentifierTopologyDataMgrMap) {
                    Map<ContextIdentifier, TopologyDataManagerSessionHolder> contextIdentifierTopologyDataMgrMap =
                            sessionIdContextIdentifierTopologyDataMgrMap.get(userSessionId);
                    // Undoes both levels of registration: it drops the context entry, and the
                    // whole user session entry if nothing else is left.
                    contextIdentifierTopologyDataMgrMap.remove(contextIdentifier);
                    if (contextIdentifierTopologyDataMgrMap.isEmpty()) {
                        sessionIdContextIdentifierTopologyDataMgrMap.remove(userSessionId);
                    }
                }
                // The original exception still reaches the caller after cleanup.
                throw e;
            }
            LOGGER.info("TopologyDataManager successfully inited for user session {}", userSessionId);
        } else {
            // An already loaded manager only fetches data for the newly added websocket session.
            topologyDataManager.triggerConnectivityViewDataFetch(sessionId);
        }
    }

    /**
     * Trace: with viewers [w1, w2], removing w1 leaves a count of 1 and only logs. Removing w2
     * then drops the entry, drops the user session map once it is empty, and destroys the manager.
     * An unknown user session or context does nothing.
     */
    public void unScheduleTopologyDataFetch(ContextIdentifier contextIdentifier, final String userSessionId, final String sessionId) {
        TopologyDataManagerSessionHolder topologyDataManagerSessionHolder = null;
        synchronized (sessionIdContextIdentifierTopologyDataMgrMap) {
            if (sessionIdContextIdentifierTopologyDataMgrMap.containsKey(userSessionId)) {
                Map<ContextIdentifier, TopologyDataManagerSessionHolder> contextIdentifierTopologyDataMgrMap =
                        sessionIdContextIdentifierTopologyDataMgrMap.get(userSessionId);
                ContextIdentifier unloadContextIdentifier = contextIdentifier;
                topologyDataManagerSessionHolder = contextIdentifierTopologyDataMgrMap.get(unloadContextIdentifier);
                if (topologyDataManagerSessionHolder != null) {
                    // Removing an id that is not in the list leaves the count unchanged. The
                    // manager's removeSession is still called.
                    topologyDataManagerSessionHolder.removeSession(sessionId);
                    if (topologyDataManagerSessionHolder.getSessionCount() > 0) {
                        LOGGER.info("View session count for TopologyDataManager for user session {}, " +
                                        "with ContextIdentifier {} reduced to {}", userSessionId, unloadContextIdentifier,
                                topologyDataManagerSessionHolder.getSessionCount());
                    } else {
                        contextIdentifierTopologyDataMgrMap.remove(unloadContextIdentifier);
                        if (contextIdentifierTopologyDataMgrMap.isEmpty()) {
                            sessionIdContextIdentifierTopologyDataMgrMap.remove(userSessionId);
                        }
                        // The manager is destroyed after it is unregistered and while the lock is
                        // still held, so no later lookup can return it.
                        topologyDataManagerSessionHolder.getTopologyDataManager().destroy();
                        LOGGER.info("TopologyDataManager unloaded for user session {}, with ContextIdentifier {}",
                                userSessionId, unloadContextIdentifier);
                    }
                }
            }
        }
    }

    /**
     * First runs one second after startup, then every second counted from the start of each run.
     * Each run only queues work, so it returns quickly.
     */
    @Scheduled(initialDelay = 1000, fixedRate = 1000)
    public void scheduleTaskWithInitialDelay() {
        LOGGER.debug("Fixed Rate Task with Initial Delay :: Execution Time - {}", new Date());
        // Iterates without the lock. Iteration over the outer concurrent map is weakly consistent,
        // so entries added or removed during a tick may or may not be seen.
        for(Map<ContextIdentifier, TopologyDataManagerSessionHolder> contextIdentifierTopologyDataMgrMap :
                sessionIdContextIdentifierTopologyDataMgrMap.values()) {
            for(TopologyDataManagerSessionHolder topologyDataManagerSessionHolder: contextIdentifierTopologyDataMgrMap.values()) {
                // One task is queued per manager per tick. The lambda captures the holder, so a
                // manager removed after its task was queued still receives that call.
                threadPoolTaskScheduler.execute(() -> {
                    topologyDataManagerSessionHolder.getTopologyDataManager().triggerEventCountUpdates();
                });
            }
        }
    }

    /**
     * Destroys every manager of the user session regardless of how many viewers each has. An
     * unknown id does nothing.
     */
    private final void userLogout(final String userSessionId) {
        synchronized (sessionIdContextIdentifierTopologyDataMgrMap) {
            if (sessionIdContextIdentifierTopologyDataMgrMap.containsKey(userSessionId)) {
                Map<ContextIdentifier, TopologyDataManagerSessionHolder> contextIdentifierTopologyDataMgrMap =
                        sessionIdContextIdentifierTopologyDataMgrMap.get(userSessionId);
                for(TopologyDataManagerSessionHolder topologyDataManagerSessionHolder :contextIdentifierTopologyDataMgrMap.values()) {
                    topologyDataManagerSessionHolder.getTopologyDataManager().destroy();
                }
                contextIdentifierTopologyDataMgrMap.clear();
                sessionIdContextIdentifierTopologyDataMgrMap.remove(userSessionId);
            }
        }
    }

    /**
     * Spring can still create the bean through reflection despite the private constructor.
     */
    private TopologyViewService() {
    }

    /**
     * Pairs a manager with the websocket session ids viewing it, and the viewer count is the list
     * size. The first id is given to the manager through its constructor by the caller. Later ids
     * reach the manager through addSession.
     */
    private static class TopologyDataManagerSessionHolder {
        private TopologyDataManager topologyDataManager;
        /**
         * A list rather than a set, so an id added twice is counted twice and must be removed
         * twice. It is changed only from calls made under the outer map's lock.
         */
        private List<String> viewSessions;

        /**
         * Creates an instance of TopologyDataManagerSessionHolder with default capacity in viewSessions
         * @param topologyDataManager the data manager to hold
         * @param sessionId the first view session referring to it
         */
        public TopologyDataManagerSessionHolder(TopologyDataManager topologyDataManager, String sessionId) {
            // Rejects nulls here so that later calls can use both values without checks.
            if (topologyDataManager == null) {
                throw new IllegalArgumentException("TopologyDataManager cannot be null");
            }
            if(sessionId == null) {
                throw new IllegalArgumentException("Session Id cannot be null");
            }
            this.topologyDataManager = topologyDataManager;
            this.viewSessions = new ArrayList<>();
            this.viewSessions.add(sessionId);
        }

        public final TopologyDataManager getTopologyDataManager() {
            return this.topologyDataManager;
        }

        public int getSessionCount() {
            return this.viewSessions.size();
        }

        public void addSession(String sessionId) {
            this.viewSessions.add(sessionId);
            this.topologyDataManager.addSession(sessionId);
            LOGGER.debug("Number of sessions referring to TopologyDataManager instance for user {} is {}",
                    topologyDataManager.getUserId(), viewSessions.size());
        }

        public void removeSession(String sessionId) {
            this.viewSessions.remove(sessionId);
            this.topologyDataManager.removeSession(sessionId);
            LOGGER.debug("Number of sessions referring to SummaryDataManager instance for user {} is {}",
                    this.topologyDataManager.getUserId(), this.viewSessions.size());
        }
    }

    /**
     * Acts only on deleted user-session messages and ignores every other action or category.
     */
    public void handle(AuthenticationMessage authMessage) {
        if (MessageConstants.Action.DELETED.equals(authMessage.getAction()) &&
                MessageConstants.Category.USER_SESSION_MESSAGE.equals(authMessage.getCategory())) {
            // The cast throws ClassCastException if the message carries some other type. A null
            // object is logged and ignored.
            UserSession userSession = (UserSession) (authMessage.getObject());
            if (userSession == null) {
                LOGGER.error("Invalid/Null User Session received in kafka message");
                return;
            }
            LOGGER.info("Deleted User session is : {}", userSession.getSessionId());
            userLogout(userSession.getSessionId());
            LOGGER.info("Cleaned up all jobs for deleted User session : {}", userSession.getSessionId());
        }
    }
}
