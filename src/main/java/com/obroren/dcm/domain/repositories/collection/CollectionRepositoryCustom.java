/*
 * Declares hand-written SQL queries for collections, their members, and device, switch and fabric
 * lookups, which CollectionRepositoryCustomImpl implements. Each method returns a QueryCursor of
 * field rows, one List per row, with values in the order of the selected columns.
 */
package com.obroren.dcm.domain.repositories.collection;

import java.util.List;

import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "CollectionTypeCache")
public interface CollectionRepositoryCustom {

    /**
     * The implementation treats a collectionTypeId of 0 as no type filter.
     */
    public QueryCursor<List<?>> getCollections(Integer collectionTypeId);

    public QueryCursor<List<?>> searchByCollectionId(Integer collectionId);

    public QueryCursor<List<?>> getCustomizedStorageInfo(List<Integer> storageIdList);

    public QueryCursor<List<?>> getCustomizedHostInfo(List<Integer> hostIdList);

    public QueryCursor<List<?>> getCustomizedSwitchInfoByWWN(List<String> switchWwnList);

    public QueryCursor<List<?>> getCustomizedHostByNames(List<String> hostNameList);

    public QueryCursor<List<?>> getCustomizedStorageByNames(List<String> storageNameList);

    public QueryCursor<List<?>> getCustomizedFabricByNames(List<String> fabricNameList);

    public QueryCursor<List<?>> searchByCollectionByMember(Integer memberId);

    public QueryCursor<List<?>> searchByMemberByMemberId(Integer memberId, Integer memberTypeId);

}
