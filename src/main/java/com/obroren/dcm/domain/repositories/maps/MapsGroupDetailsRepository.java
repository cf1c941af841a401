/*
 * Lazily created Spring Data repository over the Ignite cache MapsGroupDetailsCache, whose
 * MapsGroupDetailsCacheObject values are keyed by MapsGroupDetailsCacheKey. It also takes on the
 * custom group-details lookup.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsGroupDetails;
import com.obroren.dcm.domain.model.maps.MapsGroupDetailsCacheKey;
import com.obroren.dcm.domain.model.maps.MapsGroupDetailsCacheObject;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "MapsGroupDetailsCache")
public interface MapsGroupDetailsRepository
        extends IgniteRepository<MapsGroupDetailsCacheObject, MapsGroupDetailsCacheKey>,MapsGroupDetailsRepositoryCustom {

    /**
     * Same signature as the custom interface. MapsGroupDetailsRepositoryImpl gives the body, which
     * returns MapsGroupDetails built from query rows, not cache objects.
     */
    List<MapsGroupDetails> findGroupDetailsbyGuid(UUID guid);
}
