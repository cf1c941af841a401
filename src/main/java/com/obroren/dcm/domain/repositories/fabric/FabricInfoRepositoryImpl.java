/*
 * Reads fabric records from an Ignite cache named "FabricInfoCache" by building SQL text and
 * running it against that cache. The cache handle is fetched when the Spring context refreshes and
 * closed when the bean is destroyed, and every query method depends on it. Some methods run a
 * SqlQuery that returns whole FabricInfo values; others run a SqlFieldsQuery that returns rows of
 * selected columns. Filter values are either bound through "?" placeholders and setArgs or written
 * directly into the query text. Query errors are caught and logged, so callers get null, an empty
 * or partial result, or zero, depending on the method.
 */
package com.obroren.dcm.domain.repositories.fabric;

import com.obroren.dcm.domain.criteria.FabricSearchCriteria;
import com.obroren.dcm.domain.model.fabric.FabricInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.cache.Cache;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.apache.ignite.cache.query.SqlQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * Spring component created lazily, so it is built only when something first needs it.
 */
@Component
@Lazy
public class FabricInfoRepositoryImpl implements FabricInfoRepositoryCustom {
    private static final Logger LOGGER = LoggerFactory.getLogger(FabricInfoRepositoryImpl.class);
    /**
     * Stays null until handleContextRefresh assigns it, so every query method needs a
     * ContextRefreshedEvent to have fired first.
     */
    private IgniteCache<Integer, FabricInfo> fabricInfoCache;
    /**
     * The lazy injection resolves the Ignite bean only when it is first used, which here is at
     * context refresh.
     */
    @Autowired
    @Lazy
    private IgniteSpringBean igniteSpringBean;

    /**
     * Nothing is prepared at construction; the cache lookup happens in handleContextRefresh
     * instead.
     */
    @PostConstruct
    private final void init() {
        /* no-op */
    }

    /**
     * Runs on every ContextRefreshedEvent, so each refresh looks the cache up by name again and
     * replaces the handle.
     */
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        fabricInfoCache = igniteSpringBean.cache("FabricInfoCache");
    }

    @PreDestroy
    private final void cleanup() {
        // Any failure here is logged at debug level and swallowed so shutdown continues, including
        // a null handle if no refresh ever happened.
        try {
            fabricInfoCache.close();
        } catch (Exception e) {
            LOGGER.debug("Exception on cleanup : {}", e.getLocalizedMessage());
        }
    }

    /**
     * Appends one clause for each non-empty criteria list, plus the monitored flag, to an
     * always-true base condition. Each list becomes an "in" or "not in" with one "?" per element.
     * Returns the matching values, or null if the query throws, so callers must handle null.
     */
    @Override
    public List<FabricInfo> selectFabricInfoByCriteria(FabricSearchCriteria fabricSearchCriteria) {
        List<FabricInfo> fabricInfos = null;
        // Always-true condition so that every following filter can start with "and"
        StringBuilder qryBldr = new StringBuilder("from FabricInfo where 1 = 1 ");

        // Check for IDs
        boolean isFabIdListSet = false;
        // The assignment inside the condition records whether this clause was added, so the
        // binding step below adds the same values. Example: ids [3,7] append "FabricInfo.id in
        // (?,?) ".
        if (isFabIdListSet = !CollectionUtils.isEmpty(fabricSearchCriteria.getFabricIdList())) {
            qryBldr.append("and ");
            String[] paramArray = new String[fabricSearchCriteria.getFabricIdList().size()];
            Arrays.fill(paramArray, "?");
            qryBldr.append(String.format("FabricInfo.id in (%s) ", String.join(",", paramArray)));
        }

        // This clause is a literal with no placeholder, so it contributes no argument.
        if (fabricSearchCriteria.isMonitored()) {
            qryBldr.append("and FabricInfo.managed = 1 ");
        }

        // Check for one of principal switch WWNs
        boolean isPrincpalSwWwnListSet = false;
        if (isPrincpalSwWwnListSet = !CollectionUtils.isEmpty(fabricSearchCriteria.getPrincipalSwitchWwnList())) {
            qryBldr.append("and ");
            String[] paramArray = new String[fabricSearchCriteria.getPrincipalSwitchWwnList().size()];
            Arrays.fill(paramArray, "?");
            qryBldr.append(String.format("FabricInfo.principalSwitchWwn in (%s) ", String.join(",", paramArray)));
        }

        boolean isTypeNotInListSet = false;
        // The exclusion and inclusion type filters can both apply; then a type must be in the
        // include list and absent from the exclude list.
        if (isTypeNotInListSet = !CollectionUtils.isEmpty(fabricSearchCriteria.getExcludeFabricTypeList())) {
            qryBldr.append("and ");
            String[] paramArray = new String[fabricSearchCriteria.getExcludeFabricTypeList().size()];
            Arrays.fill(paramArray, "?");
            qryBldr.append(String.format("FabricInfo.type not in (%s) ", String.join(",", paramArray)));
        }

        boolean isTypeInListSet = false;
        if (isTypeInListSet = !CollectionUtils.isEmpty(fabricSearchCriteria.getFabricTypeList())) {
            qryBldr.append("and ");
            String[] paramArray = new String[fabricSearchCriteria.getFabricTypeList().size()];
            Arrays.fill(paramArray, "?");
            qryBldr.append(String.format("FabricInfo.type in (%s) ", String.join(",", paramArray)));
        }

        // Build the query
        SqlQuery<Integer, FabricInfo> sql = new SqlQuery<>(FabricInfo.class, qryBldr.toString());
        // Placeholders are positional, so arguments must be added in the order the clauses were
        // appended: ids, WWNs, excluded types, included types. Reordering either part would bind
        // values to the wrong columns. Example: ids [3] and types [5] give "id in (?) ... type in
        // (?)" with args [3,5].
        List<Object> objArray = new ArrayList<Object>();
        if (isFabIdListSet) {
            objArray.addAll(fabricSearchCriteria.getFabricIdList());
        }
        if (isPrincpalSwWwnListSet) {
            objArray.addAll(fabricSearchCriteria.getPrincipalSwitchWwnList());
        }
        if (isTypeNotInListSet) {
            objArray.addAll(fabricSearchCriteria.getExcludeFabricTypeList());
        }
        if (isTypeInListSet) {
            objArray.addAll(fabricSearchCriteria.getFabricTypeList());
        }
        // With no list filters there are no placeholders, so setArgs is skipped.
        if (!CollectionUtils.isEmpty(objArray)) {
            sql = sql.setArgs(objArray.toArray());
        }
        LOGGER.info("The query is : {}", sql);
        // The cursor is closed by try-with-resources after getAll drains it. On any exception
        // fabricInfos stays null.
        try (QueryCursor<Cache.Entry<Integer, FabricInfo>> cursor = fabricInfoCache.query(sql)) {
            fabricInfos = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
            LOGGER.info("Fetched fabrics count in selectFabricInfoByCriteria : {}", fabricInfos.size());
        } catch (Exception e) {
            LOGGER.error("Error querying fabricMember cache : " + e.getLocalizedMessage());
        }
        return fabricInfos;
    }

    /**
     * Returns a fields cursor whose columns follow the select order ID, GUID, NAME,
     * SEEDSWITCHIPADDRESS, SEEDSWITCHWWN. The cursor is not closed here, so the caller owns it. A
     * null or empty list adds no where clause and returns all rows.
     */
    @Override
    public QueryCursor<List<?>> getCustomizedFabricInfo(List<Integer> fabricIdList) {
        String finalQuery = "select ID,GUID,NAME,SEEDSWITCHIPADDRESS,SEEDSWITCHWWN from FabricsInfo.FabricInfo ";
        if (fabricIdList != null && fabricIdList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" where FabricInfo.id in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            // Ids are written into the text, and replaceFirst removes the leading separator.
            // Example: [4, 9] builds ", 4, 9", which becomes "4, 9" and then "in (4, 9)".
            for (Integer each : fabricIdList) {
                inQueryString.append(", ").append(each);
            }
            finalQuery = conditionQuery.toString()
                    .replaceAll("param1", (inQueryString.toString().replaceFirst(", ", "")));
        }
        final SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        LOGGER.info("The query is : {}", sql);
        return fabricInfoCache.query(sql);
    }

    /**
     * Same shape as getCustomizedFabricInfo but selects only ID and binds the GUIDs as arguments.
     * The caller owns the returned cursor.
     */
    @Override
    public QueryCursor<List<?>> getFabricInfoByGuid(List<String> fabricGuidList) {
        String finalQuery = "select ID from FabricsInfo.FabricInfo ";
        if (fabricGuidList != null && fabricGuidList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" where guid in (param1)");
            StringBuilder inQueryString = new StringBuilder();
            // One placeholder per GUID. Example: three GUIDs build ", ?, ?, ?", which becomes "?,
            // ?, ?".
            for (int i = 0; i < fabricGuidList.size(); i++) {
                inQueryString.append(", ?");
            }
            finalQuery = conditionQuery.toString()
                    .replaceAll("param1", (inQueryString.toString().replaceFirst(", ", "")));
        }
        final SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
        // Arguments are set only when placeholders were written; without a list the query has
        // none.
        if (fabricGuidList != null && fabricGuidList.size() > 0) {
            sql.setArgs(fabricGuidList.toArray());
        }
        LOGGER.info("The query is : {}", sql);
        return fabricInfoCache.query(sql);
    }

    /**
     * For each managed fabric, two correlated subqueries count monitored switches. Those with
     * switchMode 0, excluding types 40 and 41, go under "SwitchCount", and those with switchMode 2
     * go under "AgCount". The outer map is keyed by fabric id.
     */
    @Override
    public Map<Integer, Map<String, Integer>> getAgSwitchCountsInFabric(List<Integer> fabricIds) {
        String switchCount = "SwitchCount";
        String agCount = "AgCount";
        Map<Integer, Map<String, Integer>> result = new HashMap<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT ");
        query.append("fi.id, ");
        query.append("(SELECT count(*) FROM SwitchInfo.SwitchInfo si ");
        query.append("WHERE si.fabricId= fi.id AND si.switchMode=0 AND si.monitored=1 AND si.type not in (40,41)) as switchCount,");
        query.append("(SELECT count(*) FROM SwitchInfo.SwitchInfo si WHERE si.fabricId= fi.id AND");
        query.append(" si.switchMode=2 AND si.monitored=1) AS agCount");
        query.append(" FROM ");
        query.append("FabricsInfo.FabricInfo fi");
        query.append(" WHERE ");
        query.append("fi.managed =1 ");
        // A null or empty list leaves every managed fabric in the result.
        if (fabricIds != null && !fabricIds.isEmpty()) {
            query.append(" and fi.id in (");
            query.append(fabricIds.stream().map(Object::toString)
                    .collect(Collectors.joining(",")));
            query.append(")");
        }
        QueryCursor<List<?>> queryData = null;
        try {
            final SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            queryData = fabricInfoCache.query(fieldsQuery);
            // Positions 0, 1 and 2 follow the select order id, switchCount, agCount. Values are
            // parsed from their string form, so a count returned as a long still converts as long
            // as it fits in an int.
            queryData.forEach(fi -> {
                Map<String, Integer> countMap = new HashMap<>();
                countMap.put(switchCount, Integer.parseInt(fi.get(1).toString()));
                countMap.put(agCount, Integer.parseInt(fi.get(2).toString()));
                result.put(Integer.parseInt(fi.get(0).toString()), countMap);
            });
        } catch (Exception e) {
            LOGGER.error("Error occurs while retrieve data from cache method getTrunkMembers()!!! {0}", e.getLocalizedMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The suffix is appended verbatim after the filter, for example " order by upper(name)". Only
     * managed fabrics are returned.
     */
    @Override
    public List<FabricInfo> getFabricInfoById(List<Integer> ids, String suffix) {
        return executeQuery(createIn(ids, "id"), suffix);
    }

    /**
     * Writes the values straight into the text. Example: [2,5] with "id" gives " and id in (2,5)
     * ". A null or empty list gives "", so the caller keeps only its base condition.
     */
    private String createIn(List<Integer> values, String columnName) {
        if (values != null && !values.isEmpty()) {
            StringBuilder query = new StringBuilder(" and ");
            query.append(columnName);
            query.append(" in");
            query.append(" (");
            query.append(values.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
            return query.toString();
        }
        return "";
    }

    /**
     * Shorthand for executeQuery with no suffix.
     */
    private List<FabricInfo> executeQuery(String where) {
        return executeQuery(where, null);
    }

    /**
     * The base condition always restricts to managed = 1, so where must be empty or start with "
     * and ". Returns null if the query throws, which differs from the empty list returned when
     * nothing matches.
     */
    private List<FabricInfo> executeQuery(String where, String suffix) {
        List<FabricInfo> fabricInfoList = null;
        StringBuilder query = new StringBuilder("from FabricInfo where managed = 1 ");
        query.append(where);
        if (suffix != null) {
            query.append(suffix);
        }
        SqlQuery<Integer, FabricInfo> sql = new SqlQuery<>(FabricInfo.class, query.toString());
        LOGGER.debug("Query: getFabricInfoById(): {}", query);
        try (QueryCursor<Cache.Entry<Integer, FabricInfo>> queryCursor = fabricInfoCache.query(sql)) {
            fabricInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
            LOGGER.debug("FabricInfo: fetched list count :{}", fabricInfoList.size());
        } catch (Exception e) {
            LOGGER.error("Error while fetch fabric info data :{}", e);
        }
        return fabricInfoList;
    }

    /**
     * With a null or empty list createIn returns "", so this returns every managed fabric.
     */
    @Override
    public List<FabricInfo> getFabricInfoById(List<Integer> ids) {
        return getFabricInfoById(ids, null);
    }

    /**
     * Unlike executeQuery, this query has no managed filter. Empty or null input returns an empty
     * list without querying, and a query failure also leaves the list empty.
     */
    @Override
    public List<FabricInfo> getFabricInfoByGuids(Collection<String> fabricGuids) {
        List<FabricInfo> fabricInfoList = new ArrayList<>();
        if (CollectionUtils.isEmpty(fabricGuids)) {
            return fabricInfoList;
        }
        StringBuilder conditionQuery = new StringBuilder("from FabricInfo ");
        conditionQuery.append(" where guid in (param1)");
        StringBuilder inQuery = new StringBuilder();
        // Example: two GUIDs give "guid in (?, ?)".
        for (int i = 0; i < fabricGuids.size(); i++) {
            inQuery.append(", ?");
        }
        String query = conditionQuery.toString()
                .replaceAll("param1", (inQuery.toString().replaceFirst(", ", "")));
        SqlQuery<Integer, FabricInfo> sql = new SqlQuery<>(FabricInfo.class, query);
        sql.setArgs(fabricGuids.toArray());
        LOGGER.debug("Query: getFabricInfoByGuids() : {}", query);
        try (QueryCursor<Cache.Entry<Integer, FabricInfo>> queryCursor = fabricInfoCache.query(sql)) {
            fabricInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
            LOGGER.debug("Fabric count : {}", fabricInfoList.size());
        } catch (Exception e) {
            LOGGER.error("Error while fetch fabric info data :{}", e);
        }
        return fabricInfoList;
    }

    /**
     * Ids are written into the text and each guid column is parsed with UUID.fromString from its
     * string form. Null or empty input returns a fixed-size empty list. An error, including one
     * row failing to parse, yields an empty list.
     */
    @Override
    public List<UUID> getFabricGuidById(List<Integer> ids) {
        if ((ids != null) && !ids.isEmpty()) {
            StringBuilder query = new StringBuilder();
            query.append("select ");
            query.append("fi.guid");
            query.append(" from ");
            query.append("FabricsInfo.FabricInfo fi");
            query.append(" where ");
            query.append("fi.id");
            query.append(" in ");
            // The joining prefix and suffix wrap the ids, so [1,2] becomes "(1,2)".
            query.append(ids.stream().map(Object::toString).collect(Collectors.joining(
                    ",", "(", ")")));
            final SqlFieldsQuery sql = new SqlFieldsQuery(query.toString());
            List<UUID> fabricGuids = new ArrayList<>();
            try (QueryCursor<List<?>> cursor = fabricInfoCache.query(sql)) {
                fabricGuids = cursor.getAll().stream().map(fi -> {
                    return UUID.fromString(fi.get(0).toString());
                }).collect(Collectors.toList());
                LOGGER.debug("Fetched fabric guid counts :{}", fabricGuids.size());
            } catch (Exception e) {
                LOGGER.error("Error while fetch fabricGuidById :{}", e);
            }
            return fabricGuids;
        }
        return Arrays.asList();
    }

    /**
     * Each UUID is quoted inline, so GUIDs a and b give "('a','b')".
     */
    @Override
    public List<Integer> getFabricIdByGuid(List<UUID> fabricGuids) {
        if ((fabricGuids != null) && !fabricGuids.isEmpty()) {
            final String[] paramArray = new String[fabricGuids.size()];
            Arrays.fill(paramArray, "?");
            StringBuilder query = new StringBuilder();
            query.append("select ");
            query.append("fi.id");
            query.append(" from ");
            query.append("FabricsInfo.FabricInfo fi");
            query.append(" where ");
            query.append("fi.guid");
            query.append(" in ");
            query.append(fabricGuids.stream().map(fg -> "'" + fg.toString() + "'").collect(Collectors.joining(",", "(", ")")));
            final SqlFieldsQuery sql = new SqlFieldsQuery(query.toString());
            List<Integer> fabricIds = new ArrayList<>();
            try (QueryCursor<List<?>> cursor = fabricInfoCache.query(sql)) {
                // Ids are added as rows arrive, so an exception partway through leaves the ids
                // read so far in the result.
                cursor.forEach(fi -> {
                    fabricIds.add(Integer.parseInt(fi.get(0).toString()));
                });
                LOGGER.debug("Fetched fabric id counts :{}", fabricIds.size());
            } catch (Exception e) {
                LOGGER.error("Error while fetch fabricIdByGuid :{}", e);
            }
            return fabricIds;
        }
        return Arrays.asList();
    }

    /**
     * Returns the guid of the first row. Returning inside the loop still closes the cursor through
     * try-with-resources. Returns null for a null id, no matching row or an error.
     */
    @Override
    public UUID getFabricGuidById(Integer ids) {
        if (ids == null) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        query.append("select ");
        query.append("fi.guid");
        query.append(" from ");
        query.append("FabricsInfo.FabricInfo fi");
        query.append(" where ");
        query.append("fi.id");
        query.append(" = ");
        query.append(ids);

        final SqlFieldsQuery sql = new SqlFieldsQuery(query.toString());
        try (QueryCursor<List<?>> cursor = fabricInfoCache.query(sql)) {
            for (List<?> row : cursor) {
                UUID guid = UUID.fromString(row.get(0).toString());
                LOGGER.debug("Fetched fabric guid :{}", guid);
                return guid;
            }
        } catch (Exception e) {
            LOGGER.error("Error while fetch fabricGuidById :{}", e);
        }
        return null;
    }

    /**
     * Returns the id of the first matching row, or null for a null guid, no match or an error.
     */
    @Override
    public Integer getFabricIdByGuid(UUID guid) {
        if (guid == null) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        query.append("select ");
        query.append("fi.id");
        query.append(" from ");
        query.append("FabricsInfo.FabricInfo fi");
        query.append(" where ");
        query.append("fi.guid");
        query.append(" = '");
        query.append(guid.toString());
        query.append("'");

        final SqlFieldsQuery sql = new SqlFieldsQuery(query.toString());
        try (QueryCursor<List<?>> cursor = fabricInfoCache.query(sql)) {
            for (List<?> row : cursor) {
                Integer id = Integer.parseInt(row.get(0).toString());
                LOGGER.debug("Fetched fabric id :{}", id);
                return id;
            }
        } catch (Exception e) {
            LOGGER.error("Error while fetch fabricGuidById :{}", e);
        }
        return null;
    }

    /**
     * Counts the managed fabrics among the given ids. Null or empty input returns 0 without
     * querying. The counter is an AtomicInteger because the lambda cannot assign a local variable,
     * and it stays at 0 if the query throws.
     */
    @Override
    public Integer countFabric(List<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return 0;
        }
        StringBuilder query = new StringBuilder();
        query.append("SELECT count(*) as portCounts ");
        query.append("from FabricsInfo.FabricInfo ");
        query.append("where ");
        query.append(" managed = 1 ");
        query.append(createIn(ids, "id"));
        AtomicInteger portCounts = new AtomicInteger();
        try {
            LOGGER.debug("getFabric  count query :{0}", query);
            final SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            QueryCursor<List<?>> queryData = fabricInfoCache.query(fieldsQuery);
            // The count query yields one row, and set overwrites on each row. A null row or null
            // value counts as 0.
            queryData.forEach(cache -> {
                portCounts.set(cache == null ? 0 : (cache.get(0) == null ? 0 : Integer.parseInt(cache.get(0).toString())));
            });
        } catch (Exception e) {
            LOGGER.error(" Error in cache Access - Fabric Count - Exception {0}", e);
        }
        return portCounts.get();
    }

    /**
     * Empty input is logged and yields a new empty list. Otherwise it returns the managed fabrics
     * with these GUIDs sorted case-insensitively by name through upper(name), or null if the query
     * fails.
     */
    @Override
    public List<FabricInfo> selectFabricByGuid(List<UUID> fabUuid) {
        if (fabUuid == null || fabUuid.isEmpty()) {
            LOGGER.error("Empty access for the Fabric");
            return new ArrayList<>();
        }
        return executeQuery(createInUuid(fabUuid, "guid"), " order by upper(name)");
    }

    /**
     * Callers pass a non-empty list. Example: UUIDs a and b give " and guid in  ('a','b' )".
     */
    private String createInUuid(List<UUID> values, String columnName) {
        StringBuilder query = new StringBuilder(" and ");
        query.append(columnName + " in ");
        query.append(" (");
        for (Iterator<UUID> iterator = values.iterator(); iterator.hasNext(); ) {
            query.append("'" + iterator.next() + "'");
            if (iterator.hasNext()) {
                query.append(",");
            }
        }
        query.append(" )");
        return query.toString();
    }
}
