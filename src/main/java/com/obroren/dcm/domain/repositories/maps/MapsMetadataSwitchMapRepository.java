/*
 * Lazily created Spring Data repository over the Ignite cache MapsMetadataSwitchMapCache, storing
 * MapsMetadataSwitchMap values under UUID keys. It adds nothing beyond the inherited operations.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsMetadataSwitchMap;

import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "MapsMetadataSwitchMapCache")
public interface MapsMetadataSwitchMapRepository
        extends IgniteRepository<MapsMetadataSwitchMap, UUID> {
}
