/*
 * Spring Data repository over the Ignite cache FilterMetadataCache, holding FilterMetadata by
 * Integer key; the bean is created lazily.
 */
package com.obroren.dcm.domain.repositories.filters;

import com.obroren.dcm.domain.model.filter.FilterMetadata;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "FilterMetadataCache")
public interface FilterMetadataRepository extends IgniteRepository<FilterMetadata, Integer> {
    /**
     * Derived query on the filterType field that returns every match, or an empty list.
     */
    List<FilterMetadata> findByFilterType(int filterTypeId);
}
