/*
 * Lazily created Ignite Spring Data repository for CollectionType entities in CollectionTypeCache,
 * keyed by Integer, offering a findById lookup derived from its method name.
 */
package com.obroren.dcm.domain.repositories.collection;

import com.obroren.dcm.domain.model.collection.CollectionType;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "CollectionTypeCache")
public interface CollectionTypeRepository extends IgniteRepository<CollectionType, Integer> {
    CollectionType findById(Integer id);

}
