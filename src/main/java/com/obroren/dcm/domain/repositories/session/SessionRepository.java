/*
 * Looks up session records in SessionCacheInfo, which are keyed by a string. A lookup by session
 * id returns one record; lookups by user id or user alias return lists, so one user can own
 * several sessions.
 */
package com.obroren.dcm.domain.repositories.session;

import com.obroren.dcm.domain.model.session.SessionInfoCache;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for SessionInfoCache database operations.
 *
 */
@Lazy
@RepositoryConfig(cacheName = "SessionCacheInfo")
public interface SessionRepository extends IgniteRepository<SessionInfoCache, String> {
    SessionInfoCache findBySessionId(String sessionId);

    List<SessionInfoCache> findByUserId(int userId);

    List<SessionInfoCache> findByUserAlias(String userAlias);
}
