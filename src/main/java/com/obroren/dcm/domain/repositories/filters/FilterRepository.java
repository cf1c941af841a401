/*
 * Spring Data repository over the Ignite cache FilterCache, holding Filter entities by Integer
 * key, and created lazily.
 */
package com.obroren.dcm.domain.repositories.filters;

import com.obroren.dcm.domain.model.filter.Filter;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "FilterCache")
public interface FilterRepository extends IgniteRepository<Filter, Integer> {
    /**
     * Derived queries on the type and name fields, each returning a list of every match.
     */
    List<Filter> findByType(int typeId);
    List<Filter> findByName(String name);
}
