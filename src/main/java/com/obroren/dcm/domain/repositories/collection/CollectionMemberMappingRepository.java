/*
 * Spring Data repository over CollectionMemberMappingCache whose two methods run explicit SQL. One
 * deletes every mapping row of a collection. The other joins mapping rows to CollectionMember rows
 * to list that collection's members.
 */
package com.obroren.dcm.domain.repositories.collection;

import com.obroren.dcm.domain.model.collection.CollectionCacheMemberMappingKey;
import com.obroren.dcm.domain.model.collection.CollectionMemberMapping;

import java.util.List;

import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "CollectionMemberMappingCache")
public interface CollectionMemberMappingRepository extends IgniteRepository<CollectionMemberMapping, CollectionCacheMemberMappingKey> {

    /**
     * The single ? placeholder is bound to collectionId, and every matching mapping row is
     * removed.
     */
    @Query("delete from CollectionMemberMapping.CollectionMemberMapping where collectionId = ?")
    void cleanCollectionMemberMapping(Integer collectionId);

    /**
     * Each row holds memberid and collectiontypeid, ordered by type id descending.
     */
    @Query("select cm.memberid,cm.collectiontypeid " + "from CollectionMemberMapping.CollectionMemberMapping as cmm,"
           + "CollectionMembers.CollectionMember as cm "
           + " where cm.id=cmm.memberid and cmm.collectionid=? order by cm.collectiontypeid desc")
    QueryCursor<List<?>> searchByCollectionId(Integer collectionId);
}
