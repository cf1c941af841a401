/*
 * Spring Data repository over the Ignite cache SwitchHealthSummaryCache, keyed by Integer, with a
 * derived lookup that returns one SwitchHealthSummary matching a UUID guid.
 */
package com.obroren.dcm.domain.repositories.dashboard;

import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;

import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "SwitchHealthSummaryCache")
public interface SwitchHealthSummaryRepository extends IgniteRepository<SwitchHealthSummary, Integer> {
	SwitchHealthSummary findByGuid(UUID guid);
}
