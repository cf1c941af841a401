/*
 * Looks up websocket entries in WebsocketCacheInfo, which are keyed by a string. It returns either
 * one entry by its websocket id or every entry belonging to a session id;
 * SessionRepositoryCustomImpl uses both lookups.
 */
package com.obroren.dcm.domain.repositories.session;

import com.obroren.dcm.domain.model.session.WebSocketCache;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for WebSocketCache database operations.
 *
 */
@Lazy
@RepositoryConfig(cacheName = "WebsocketCacheInfo")
public interface WebSocketSessionRepository extends IgniteRepository<WebSocketCache, String> {

	WebSocketCache findByWebsocketSessionId(String websocketSessionId);
	
	List<WebSocketCache> findBySessionId(String sessionId);
	
}
