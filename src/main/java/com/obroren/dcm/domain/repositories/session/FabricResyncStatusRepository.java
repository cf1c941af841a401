package com.obroren.dcm.domain.repositories.session;

import com.obroren.dcm.domain.model.fabric.FabricResyncStatus;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Repository interface for FabricResyncStatus database operations.
 *
 */
@Lazy
@RepositoryConfig(cacheName = "FabricResyncStatusCache")
public interface FabricResyncStatusRepository extends IgniteRepository<FabricResyncStatus, Integer> {

}
