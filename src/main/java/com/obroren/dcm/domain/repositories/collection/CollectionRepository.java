/*
 * Lazily created Ignite Spring Data repository over CollectionCache for Collection entities keyed
 * by Integer, with name-derived finders; findByName returns every match as a list.
 */
package com.obroren.dcm.domain.repositories.collection;

import com.obroren.dcm.domain.model.collection.Collection;

import java.util.List;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "CollectionCache")
public interface CollectionRepository extends IgniteRepository<Collection, Integer> {
    Collection findById(Integer id);

    List<Collection> findByName(String name);
}
