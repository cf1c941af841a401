package com.obroren.dcm.domain.repositories.zoning;

import java.util.Map;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Ignite repository to retrieve Zone Alias data from the zone alias cache.
 */
@Lazy
@RepositoryConfig(cacheName = "ZoneAliasCache")
public interface ZoneAliasRepository extends IgniteRepository<Map<String, String>, Integer> {

}
