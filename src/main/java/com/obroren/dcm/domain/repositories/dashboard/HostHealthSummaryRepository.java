/*
 * Spring Data repository over the Ignite cache HostHealthSummaryCache, keyed by Integer, with a
 * derived lookup that returns one HostHealthSummary matching a UUID guid.
 */
package com.obroren.dcm.domain.repositories.dashboard;

import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;

import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "HostHealthSummaryCache")
public interface HostHealthSummaryRepository extends IgniteRepository<HostHealthSummary, Integer> {
	HostHealthSummary findByGuid(UUID guid);
}
