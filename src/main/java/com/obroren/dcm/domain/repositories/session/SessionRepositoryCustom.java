/*
 * Declares session queries implemented by hand in SessionRepositoryCustomImpl. They build a user's
 * full session details from either a session id or a websocket id, list a session's websocket
 * entries, and remove those entries, returning how many were removed.
 */
package com.obroren.dcm.domain.repositories.session;

import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.model.session.WebSocketCache;

import java.util.List;

import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for SessionRepositoryCustom database operations.
 *
 */
@Lazy
@RepositoryConfig(cacheName = "SessionCacheInfo")
public interface SessionRepositoryCustom {

    public UserSessionDetailsInfo getSessionDetails(String sessioId);

    public UserSessionDetailsInfo getSessionDetailsByWebSocketId(String sessioId);

    public List<WebSocketCache> getAllWsSessionIDsBySession(String sessioId);

    public long removeWebSocketBySessionId(String sessionId);

}
