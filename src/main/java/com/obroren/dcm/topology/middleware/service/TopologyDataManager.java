/*
 * Keeps one topology context's state for a user: the user id, the sessions viewing it, its context
 * identifier and the data provider that serves it. The constructor stores only the first session,
 * and init() must run before any other method that touches the provider. init() injects this
 * object's Spring fields, picks the provider from the entity enum or the context enum, injects the
 * provider's fields, initialises it and publishes the first connectivity data. After that, session
 * changes, fetch triggers and destroy() pass through to the same provider, and badging updates are
 * limited by the provider's refresh interval and run on the injected scheduler.
 */
package com.obroren.dcm.topology.middleware.service;

import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextDataProvider;
import com.obroren.dcm.util.spring.SpringContextManager;
import com.obroren.swagger.model.topology.ContextIdentifier;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;

@Configurable(preConstruction = true)
public final class TopologyDataManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyDataManager.class);

    private Integer userId;

    /**
     * Holds duplicates, since add is unconditional, and its first element is the constructor's
     * session, which init() hands to the provider.
     */
    private List<String> sessionIdList;

    private ContextIdentifier contextIdentifier;

    /**
     * Null until init() runs, so any method that calls through it fails with NullPointerException
     * if called before init().
     */
    private TopologyContextDataProvider topologyContextDataProvider;

    /**
     * Used only by triggerEventCountUpdates, and filled when init() autowires this object.
     */
    @Autowired
    private ThreadPoolTaskScheduler threadPoolTaskScheduler;

    public TopologyDataManager(Integer userId, String sessionId, ContextIdentifier contextIdentifier) {
        this.sessionIdList = new ArrayList<>();
        this.userId = userId;
        this.sessionIdList.add(sessionId);
        this.contextIdentifier = contextIdentifier;
    }

    public final Integer getUserId() {
        return userId;
    }

    /**
     * Returns the live list rather than a copy, so callers' changes alter this manager's session
     * list.
     */
    public final List<String> getSessionIdList() {
        return sessionIdList;
    }

    public final void addSession(String sessionId) {
        this.sessionIdList.add(sessionId);
        this.topologyContextDataProvider.addSession(sessionId);
    }

    /**
     * List.remove(Object) drops only the first equal entry and does nothing if the id is absent,
     * but the provider is told to remove it either way.
     */
    public final void removeSession(String sessionId) {
        this.sessionIdList.remove(sessionId);
        this.topologyContextDataProvider.removeSession(sessionId);
    }

    public final ContextIdentifier getContextIdentifier() {
        return contextIdentifier;
    }

    public final TopologyContextDataProvider getTopologyContextDataProvider() {
        return topologyContextDataProvider;
    }

    final void triggerConnectivityViewDataFetch(String sessionId) {
        topologyContextDataProvider.publishConnectivityViewData(sessionId);
    }

    /**
     * Runs only when no badging update is in progress and the whole seconds since the last data
     * exceed or equal the interval, e.g. with interval 30, data 25s old is skipped while 30s old
     * triggers.
     */
    final void triggerEventCountUpdates() {
        if(!topologyContextDataProvider.isBadgingUpdateInProgress()
                && ChronoUnit.SECONDS.between(topologyContextDataProvider.getLastDataProvidedTime(), Instant.now())
                >= topologyContextDataProvider.getDataRefreshInterval()) {
            // execute hands the publish to the pool and returns at once, so the info log means the
            // update was submitted, not finished.
            threadPoolTaskScheduler.execute(() -> topologyContextDataProvider.publishBadgingUpdates());
            LOGGER.info("Event count update processed for context: {}.", contextIdentifier);
        } else {
            LOGGER.debug("Event count update not due, refresh interval time hasn't elapsed for context: {}.", contextIdentifier);
        }
    }

    final void init() {
        // @Configurable needs AspectJ weaving, which this build does not run: this manager and its provider, made
        // with new, get their @Autowired/@Value fields from the Spring context here
        AutowireCapableBeanFactory beanFactory = SpringContextManager.getAppContext().getAutowireCapableBeanFactory();
        beanFactory.autowireBean(this);
        this.topologyContextDataProvider =
                TopologyViewServiceUtil.isEntityContext(contextIdentifier) ?
                TopologyConstants.TopologyEntityEnum
                        .getTopologyEntityEnum(contextIdentifier.getEntityTypeId())
                            .getTopologyContextDataProvider()
                :
                TopologyConstants.TopologyContextEnum
                    .getTopologyContextEnum(contextIdentifier.getContextTypeId())
                    .getTopologyContextDataProvider();
        // The provider comes from an enum lookup rather than Spring, so it is autowired here,
        // before its init and publish calls run.
        beanFactory.autowireBean(this.topologyContextDataProvider);
        this.topologyContextDataProvider.init(userId, sessionIdList.get(0), contextIdentifier);
        this.topologyContextDataProvider.publishConnectivityViewData();
    }

    final void destroy() {
        topologyContextDataProvider.cleanUp();
    }

}
