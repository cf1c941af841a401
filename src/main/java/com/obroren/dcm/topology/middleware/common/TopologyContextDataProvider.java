/*
 * Declares what a topology data provider offers: it is set up with a user, a session and a context
 * identifier, keeps a list of sessions, and records a refresh interval and the time it last
 * published. It also pushes connectivity, event-count and badging data, and hands out fabricated
 * link ids.
 */
package com.obroren.dcm.topology.middleware.common;

import com.obroren.swagger.model.topology.ContextIdentifier;

import java.time.Instant;
import java.util.List;

public interface TopologyContextDataProvider {

    void init(final Integer userId, final String sessionId, ContextIdentifier contextIdentifier);

    void cleanUp();

    ContextIdentifier getContextIdentifier();

    Long getDataRefreshInterval();

    List<String> getSessionIdList();

    void addSession(String sessionId);

    void removeSession(String sessionId);

    Integer getUerId();

    Instant getLastDataProvidedTime();

    void setLastDataProvidedTime(Instant lastDataProvidedTime);

    void publishConnectivityViewData();

    void publishConnectivityViewData(String sessionId);

    void publishEventCountUpdates();

    boolean isBadgingUpdateInProgress();

    void publishBadgingUpdates();

    String getNextAvailableFabricatedLinkId();

}
