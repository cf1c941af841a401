/*
 * Runs hand-built SQL field queries through Ignite for collection listings, membership lookups,
 * and device, switch and fabric details. Every method fetches the CollectionCache through the
 * injected IgniteSpringBean, creating it if absent, stores it in a field and runs a SqlFieldsQuery
 * on it. The SQL names its own schema-qualified tables, so the cache is only the entry point for
 * the query. The first four methods bind scalar arguments, catch any exception, print it and
 * return null. The lookup methods build an IN list from the given ids or names and let exceptions
 * reach the caller.
 */
package com.obroren.dcm.domain.repositories.collection;

import com.obroren.dcm.domain.model.collection.Collection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;

import java.util.List;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class CollectionRepositoryCustomImpl implements CollectionRepositoryCustom {

    /**
     * Spring-injected Ignite instance from which every method obtains its cache.
     */
    @Autowired
    private IgniteSpringBean igniteSpringBean;

    /**
     * Overwritten by every method before use; no method relies on a value left by an earlier call.
     */
    private IgniteCache<Integer, Collection> collectionCache;

    /**
     * Only getCustomizedSwitchInfoByWWN sets and reads this field, and it assigns the cache named
     * CollectionCache to it.
     */
    private IgniteCache<Integer, SwitchInfo> switchesCache;

    @SuppressWarnings("unchecked")
    @Override
    public QueryCursor<List<?>> getCollections(Integer collectionTypeId) {
        // Lists every collection with its type id, plus a correlated subquery that counts its
        // mapping rows as membercount. The join keeps only collections whose type id exists in
        // CollectionType.
        String CollectionCustomQuerys =
                        "select collection.id as ID,collection.guid as GUID, collection.name as name,"
                                + "collType.ID as collectionType,"
                                + "collection.tags as tags,createdBy as username,"
                                + "collection.description as description, collection.lastModifiedTime,"
                                + "select count(*) from CollectionMemberMapping.CollectionMemberMapping as"
                                + " collectionMemberMapping "
                                + "where collectionMemberMapping.collectionId=collection.id as membercount "
                                + "from collections.Collection as collection, "
                                + "CollectionTypes.CollectionType as collType "
                                + "where collection.collectionTypeId = collType.id";

        // Stays null if the query cannot be built or run.
        QueryCursor<List<?>> queryCursor = null;
        try {
            // 0 means all types. Any other id is appended as a numeric literal, so 5 adds "and
            // collection.collectiontypeID= 5". A null id fails on unboxing here, and the catch
            // then returns null.
            if (collectionTypeId != 0) {
                CollectionCustomQuerys =
                                CollectionCustomQuerys
                                                + " and collection.collectiontypeID= "
                                                + collectionTypeId;
            }
            collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
            SqlFieldsQuery qry = new SqlFieldsQuery(CollectionCustomQuerys);

            queryCursor = collectionCache.query(qry);
        } catch (Exception ex) {
            // The failure is printed and the method falls through to return null, so callers must
            // check for null.
            ex.printStackTrace();

        }

        return queryCursor;
    }

    @SuppressWarnings("unchecked")
    @Override
    public QueryCursor<List<?>> searchByCollectionId(Integer collectionId) {

        // Same join as CollectionMemberMappingRepository.searchByCollectionId: one row of memberid
        // and collectiontypeid per member of the collection, highest type id first.
        String CollectionCustomQuerys =
                        "select cm.memberid,cm.collectiontypeid "
                                        + "from CollectionMemberMapping.CollectionMemberMapping as cmm,"
                                        + "CollectionMembers.CollectionMember as cm "
                                        + "where cm.id=cmm.memberid and cmm.collectionid=? order by cm.collectiontypeid desc";
        QueryCursor<List<?>> queryCursor = null;
        try {
            collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
            SqlFieldsQuery qry = new SqlFieldsQuery(CollectionCustomQuerys);
            // Binds the collection id to the single ? placeholder.
            qry.setArgs(collectionId);

            queryCursor = collectionCache.query(qry);
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return queryCursor;

    }

    @Override
    public QueryCursor<List<?>> searchByCollectionByMember(Integer memberId) {

        // Returns one row of memberid and collectionid for each collection the member belongs to;
        // an empty result means the member is in no collection.
        String CollectionCustomQuerys =
                        "select cmm.memberid,cmm.collectionid "
                                        + "from CollectionMemberMapping.CollectionMemberMapping as cmm "
                                        + "where cmm.memberid=?";
        QueryCursor<List<?>> queryCursor = null;
        try {
            collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
            SqlFieldsQuery qry = new SqlFieldsQuery(CollectionCustomQuerys);
            qry.setArgs(memberId);

            queryCursor = collectionCache.query(qry);
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return queryCursor;
    }

    @Override
    public QueryCursor<List<?>> searchByMemberByMemberId(Integer memberId, Integer memberTypeId) {

        // Finds the CollectionMember ids whose memberId and collection type both match; arguments
        // bind in order, memberId first.
        String CollectionCustomQuerys =
                        "select cm.id from CollectionMembers.CollectionMember as cm "
                                        + "where cm.memberId=? and cm.collectiontypeid=?";
        QueryCursor<List<?>> queryCursor = null;
        try {
            collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
            SqlFieldsQuery qry = new SqlFieldsQuery(CollectionCustomQuerys);
            qry.setArgs(memberId, memberTypeId);

            queryCursor = collectionCache.query(qry);
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return queryCursor;
    }

    @Override
    public QueryCursor<List<?>> getCustomizedHostInfo(List<Integer> hostIdList) {
        // Without ids, every HBA Host enclosure is returned.
        String finalQuery =
                        "select ID,GUID,NAME from DeviceEnclosures.DeviceEnclosure where type='HBA Host' ";
        // Builds a numeric IN list. For [3, 7] the loop yields ", 3, 7", and replaceFirst drops
        // the leading separator to give "3, 7". param1 is then replaced with it, ending in "in (3,
        // 7)". The ids are written into the SQL text rather than bound as arguments.
        if (hostIdList != null && hostIdList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" AND DeviceEnclosure.id in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            for (Integer each : hostIdList) {
                inQueryString.append(", ").append(each);
            }
            finalQuery =
                            conditionQuery.toString().replaceAll("param1",
                                            inQueryString.toString().replaceFirst(", ", ""));
        }
        // There is no try/catch here, so query errors reach the caller.
        SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
        return collectionCache.query(sql);
    }

    @Override
    public QueryCursor<List<?>> getCustomizedStorageInfo(List<Integer> storageIdList) {
        // Same construction as getCustomizedHostInfo but for Storage Array enclosures; null or
        // empty ids return all of them.
        String finalQuery =
                        "select ID,GUID,NAME from DeviceEnclosures.DeviceEnclosure where type='Storage Array' ";
        if (storageIdList != null && storageIdList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" AND DeviceEnclosure.id in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            for (Integer each : storageIdList) {
                inQueryString.append(", ").append(each);
            }
            finalQuery =
                            conditionQuery.toString().replaceAll("param1",
                                            inQueryString.toString().replaceFirst(", ", ""));
        }
        SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
        return collectionCache.query(sql);
    }

    @Override
    public QueryCursor<List<?>> getCustomizedSwitchInfoByWWN(List<String> switchWwnList) {
        // Without WWNs no where clause is added and every switch row is returned.
        String finalQuery =
                        "select ID,GUID,NAME,WWN,IPADDRESS,FABRICID,MANAGEDELEMENTID from SwitchInfo.SwitchInfo ";
        if (switchWwnList != null && switchWwnList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" where SwitchInfo.WWN in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            // Emits one ? per WWN, so for three WWNs param1 becomes "?, ?, ?"; the loop variable
            // is only counted, never read.
            for (String each : switchWwnList) {
                inQueryString.append(", ").append("?");
            }
            finalQuery =
                            conditionQuery.toString().replaceAll("param1",
                                            inQueryString.toString().replaceFirst(", ", ""));
        }
        switchesCache = igniteSpringBean.getOrCreateCache("CollectionCache");
        SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        // values are bound as parameters, one per placeholder
        if (switchWwnList != null && switchWwnList.size() > 0) {
            // toArray keeps list order, so the nth WWN binds to the nth placeholder. This guard
            // matches the one above, so placeholders and arguments exist together or not at all.
            sql.setArgs(switchWwnList.toArray());
        }
        return switchesCache.query(sql);
    }

    @Override
    public QueryCursor<List<?>> getCustomizedHostByNames(List<String> hostNameList) {

        // Each name gets a ? placeholder inside the IN list compared with DeviceEnclosure.id, and
        // the names bind in list order below.
        String finalQuery =
                        "select ID,GUID,NAME from DeviceEnclosures.DeviceEnclosure where type='HBA Host' ";
        if (hostNameList != null && hostNameList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" AND DeviceEnclosure.id in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            for (String each : hostNameList) {
                inQueryString.append(", ").append("?");
            }
            finalQuery =
                            conditionQuery.toString().replaceAll("param1",
                                            inQueryString.toString().replaceFirst(", ", ""));
        }
        SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        if (hostNameList != null && hostNameList.size() > 0) {
            sql.setArgs(hostNameList.toArray());
        }
        collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
        return collectionCache.query(sql);
    }

    @Override
    public QueryCursor<List<?>> getCustomizedStorageByNames(List<String> storageNameList) {

        // Mirrors getCustomizedHostByNames for Storage Array enclosures; with no names, all
        // storage arrays are returned.
        String finalQuery =
                        "select ID,GUID,NAME from DeviceEnclosures.DeviceEnclosure where type='Storage Array' ";
        if (storageNameList != null && storageNameList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" AND DeviceEnclosure.id in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            for (String each : storageNameList) {
                inQueryString.append(", ").append("?");
            }
            finalQuery =
                            conditionQuery.toString().replaceAll("param1",
                                            inQueryString.toString().replaceFirst(", ", ""));
        }
        SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        if (storageNameList != null && storageNameList.size() > 0) {
            sql.setArgs(storageNameList.toArray());
        }
        collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
        return collectionCache.query(sql);
    }

    @Override
    public QueryCursor<List<?>> getCustomizedFabricByNames(List<String> fabricNameList) {
        // With no names the where clause is omitted and every FabricInfo row comes back. Otherwise
        // each name binds to one ? in the IN list, in list order.
        String finalQuery =
                        "select ID,GUID,NAME,SEEDSWITCHIPADDRESS,SEEDSWITCHWWN from FabricsInfo.FabricInfo ";
        if (fabricNameList != null && fabricNameList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" where FabricInfo.id in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            for (String each : fabricNameList) {
                inQueryString.append(", ").append("?");
            }
            finalQuery =
                            conditionQuery.toString().replaceAll("param1",
                                            inQueryString.toString().replaceFirst(", ", ""));
        }
        SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        if (fabricNameList != null && fabricNameList.size() > 0) {
            sql.setArgs(fabricNameList.toArray());
        }
        collectionCache = igniteSpringBean.getOrCreateCache("CollectionCache");
        return collectionCache.query(sql);
    }

}
