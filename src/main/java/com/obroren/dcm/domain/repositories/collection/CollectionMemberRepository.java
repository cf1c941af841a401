/*
 * Lazily created Ignite Spring Data repository for CollectionMember entries in
 * CollectionMemberCache, keyed by Integer, with a findById lookup derived from its method name.
 */
package com.obroren.dcm.domain.repositories.collection;

import com.obroren.dcm.domain.model.collection.CollectionMember;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "CollectionMemberCache")
public interface CollectionMemberRepository extends IgniteRepository<CollectionMember, Integer> {
    CollectionMember findById(Integer id);
}
