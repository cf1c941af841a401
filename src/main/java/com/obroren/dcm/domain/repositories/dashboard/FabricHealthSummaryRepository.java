/*
 * Spring Data repository over the Ignite cache FabricHealthSummaryCache, keyed by Integer, with a
 * derived lookup that returns one FabricHealthSummary matching a UUID guid.
 */
package com.obroren.dcm.domain.repositories.dashboard;

import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;

import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "FabricHealthSummaryCache")
public interface FabricHealthSummaryRepository extends IgniteRepository<FabricHealthSummary, Integer> {
	FabricHealthSummary findByGuid(UUID guid);
}
