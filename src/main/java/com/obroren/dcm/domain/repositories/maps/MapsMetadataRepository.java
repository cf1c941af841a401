/*
 * Lazily created Spring Data repository over the Ignite cache MapsMetadataCache, storing
 * MapsMetadata values under Long keys with only the inherited operations.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsMetadata;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "MapsMetadataCache")
public interface MapsMetadataRepository
        extends IgniteRepository<MapsMetadata, Long> {
}
