/*
 * Spring Data repository over the Ignite cache TypeAheadDefinitionCache, holding
 * TypeAheadDefinition entries by Integer key; the bean is created lazily.
 */
package com.obroren.dcm.domain.repositories.filters;

import com.obroren.dcm.domain.model.filter.TypeAheadDefinition;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "TypeAheadDefinitionCache")
public interface TypeAheadRepository extends IgniteRepository<TypeAheadDefinition, Integer> {
    /**
     * Derived query on the filterType field that returns every definition for that type, or an
     * empty list.
     */
    List<TypeAheadDefinition> findByFilterType(int filterType);
}
