/*
 * Spring Data repository over the Ignite cache StorageHealthSummaryCache, keyed by Integer, with a
 * derived lookup that returns one StorageHealthSummary matching a UUID guid.
 */
package com.obroren.dcm.domain.repositories.dashboard;

import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;

import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "StorageHealthSummaryCache")
public interface StorageHealthSummaryRepository extends IgniteRepository<StorageHealthSummary, Integer> {
	StorageHealthSummary findByGuid(UUID guid);
}
