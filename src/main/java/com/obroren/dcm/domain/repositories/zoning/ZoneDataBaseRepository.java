package com.obroren.dcm.domain.repositories.zoning;

import com.obroren.dcm.zoning.common.model.ZoneDatabase;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Ignite repository to retrieve Zone data from the zone database cache.
 */
@Lazy
@RepositoryConfig(cacheName = "ZoneDatabaseCache")
public interface ZoneDataBaseRepository extends IgniteRepository<ZoneDatabase, Integer> {

}
