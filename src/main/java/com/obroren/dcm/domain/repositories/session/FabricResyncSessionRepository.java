package com.obroren.dcm.domain.repositories.session;

import com.obroren.dcm.domain.model.fabric.FabricResyncSession;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for FabricResyncSession database operations.
 *
 */
@Lazy
@RepositoryConfig(cacheName = "FabricResyncSessionCache")
public interface FabricResyncSessionRepository extends IgniteRepository<FabricResyncSession, Integer> {

}
