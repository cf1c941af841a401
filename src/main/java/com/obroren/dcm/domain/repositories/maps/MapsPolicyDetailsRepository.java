/*
 * Lazily created Spring Data repository over the Ignite cache MapsPolicyDetailsCache, whose
 * MapsPolicyDetailsCacheObject values are keyed by MapsPolicyDetailsCacheKey. It also takes on the
 * custom policy-details lookup.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsPolicyDetails;
import com.obroren.dcm.domain.model.maps.MapsPolicyDetailsCacheKey;
import com.obroren.dcm.domain.model.maps.MapsPolicyDetailsCacheObject;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "MapsPolicyDetailsCache")
public interface MapsPolicyDetailsRepository
        extends IgniteRepository<MapsPolicyDetailsCacheObject, MapsPolicyDetailsCacheKey>,MapsPolicyDetailsRepositoryCustom {

    /**
     * Repeats the custom interface's signature. MapsPolicyDetailsRepositoryImpl supplies the body,
     * returning MapsPolicyDetails built from query rows instead of cache objects.
     */
    List<MapsPolicyDetails> findPolicyDetailsbyGuid(UUID guid);
}
