/*
 * Runs SQL against an Ignite cache of DevicePortInfo values keyed by Integer, either as SqlQuery,
 * which returns whole DevicePortInfo objects, or as SqlFieldsQuery, which returns rows of selected
 * columns. The cache and its SQL schema are bound when the Spring context refreshes, so every
 * query method depends on that event having fired first. Most finders build a where fragment with
 * helpers that render integer, UUID or quoted-string IN lists, then hand it to executeQuery, which
 * appends the managed and agPort filters and an optional suffix. The lite finders fill a
 * MessageFormat pattern with the schema and a where fragment, then map each 17-column row to a
 * LiteDevicePortInfo by position.
 */
package com.obroren.dcm.domain.repositories.device;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.LiteDevicePortInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
import org.apache.ignite.configuration.CacheConfiguration;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * The bean is created lazily, and its cache field is filled by the context-refresh listener rather
 * than by construction, so any query run before a ContextRefreshedEvent finds the cache field
 * still null.
 */
@Component
@Lazy
public class DevicePortInfoRepositoryImpl implements DevicePortInfoRepositoryCustom {

    private static final Logger LOGGER = LoggerFactory.getLogger(DevicePortInfoRepositoryImpl.class);

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    /**
     * Assigned in handleContextRefresh and closed in cleanUp; every query in this class runs
     * through this one cache proxy.
     */
    private IgniteCache<Integer, DevicePortInfo> devicePortInfoCache;

    //Fetch not removed records those have 'missing=0'
    private static final String LITE_DEVICE_PORT_QUERY_PATTERN = "SELECT id, guid, wwn, fabricId, fabricGuid, switchId,switchGuid, switchPortId, switchPortWwn, switchPortGuid, portId, portRole, deviceEnclosureId, deviceEnclosureGuid,portState, nodeId, virtualFcoePortId from {0}.DevicePortInfo where {1} missing=0 and proxyDevice != {2}";

    /**
     * Holds the SQL schema taken from the cache configuration, or "DevicePortsInfo" when no
     * configuration is returned; only selectDevicePortBySwitchIds and the lite-query pattern read
     * it, while the other queries name DevicePortsInfo directly.
     */
    private String schemaName = null;

    @PostConstruct
    private void init() {

    }

    /**
     * Runs on each ContextRefreshedEvent, so a second refresh looks up the cache by name again and
     * recomputes the schema.
     */
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        devicePortInfoCache = igniteSpringBean.cache("DevicePortInfoCache");

        // Asks the cache for its CacheConfiguration so the schema used in built SQL follows the
        // configured one; a null configuration selects the fixed fallback name.
        CacheConfiguration cacheConfig = devicePortInfoCache.getConfiguration(CacheConfiguration.class);
        if (null != cacheConfig) {
            schemaName = cacheConfig.getSqlSchema();
        } else {
            schemaName = "DevicePortsInfo";
        }
    }


    /**
     * Closes the cache proxy when the bean is destroyed; any exception, including a
     * NullPointerException when no refresh ever set the cache, is logged and not rethrown.
     */
    @PreDestroy
    private void cleanUp() {
        try {
            devicePortInfoCache.close();
        } catch (Exception e) {
            LOGGER.error("Error occurs while cleanup DevicePortInfoRepositoryImpl:{0}", e);
        }
    }

    /**
     * With a null or empty list no where clause is added, so GUIDs of all rows are selected; the
     * cursor is returned open and the caller iterates and closes it.
     */
    @Override
    public QueryCursor<List<?>> getDevicePortIdByEnclosureIds(List<Object> enclosureIdList) {

        String finalQuery = "select GUID from DevicePortsInfo.DevicePortInfo ";

        if (enclosureIdList != null && enclosureIdList.size() > 0) {
            StringBuilder conditionQuery = new StringBuilder(finalQuery);
            conditionQuery.append(" where DevicePortInfo.DEVICEENCLOSUREID in (param1)");
            StringBuilder inQueryString = new StringBuilder();

            // Each element is prefixed with ", " and the first ", " is removed afterwards, e.g.
            // [3, 7] gives ", 3, 7", then "3, 7", then "... DEVICEENCLOSUREID in (3, 7)".
            for (Object each : enclosureIdList) {
                inQueryString.append(", ").append(each.toString());
            }

            finalQuery = conditionQuery.toString().replaceAll("param1",
                    inQueryString.toString().replaceFirst(", ", ""));
        }

        SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);

        LOGGER.info("The query is : {0}", sql);

        return devicePortInfoCache.query(sql);
    }

    /**
     * Returns rows of [deviceEnclosureId, count] for ports whose portRole equals type; quotes in
     * type are doubled, so O'x is sent as 'O''x', and rows with a null enclosure id are left out
     * of the grouping.
     */
    @Override
    public QueryCursor<List<?>> getPortCount(String type) {

        StringBuilder query = new StringBuilder(
                "select deviceEnclosureId, count(id) from DevicePortsInfo.DevicePortInfo where portRole = '");
        query.append(escapeSqlLiteral(type))
                .append("' and deviceEnclosureId is not null group by deviceEnclosureId");
        return devicePortInfoCache.query(new SqlFieldsQuery(query.toString()));
    }

    /**
     * Same per-enclosure count restricted to the given port ids; unlike executeQuery, no managed
     * or agPort filter is added here.
     */
    @Override
    public QueryCursor<List<?>> getPortCount(List<Integer> ports) {

        StringBuilder query = new StringBuilder(
                "select deviceEnclosureId, count(id) from DevicePortsInfo.DevicePortInfo where ");
        query.append(getWhereClauseWithIntegers(ports, "id"))
                .append(" and deviceEnclosureId is not null group by deviceEnclosureId");
        return devicePortInfoCache.query(new SqlFieldsQuery(query.toString()));
    }

    /**
     * Counts ports for every enclosure that has an id, with no role, id or managed filter.
     */
    @Override
    public QueryCursor<List<?>> getPortCount() {
        StringBuilder query = new StringBuilder(
                "select deviceEnclosureId, count(id) from DevicePortsInfo.DevicePortInfo where ");
        query.append("deviceEnclosureId is not null group by deviceEnclosureId");
        return devicePortInfoCache.query(new SqlFieldsQuery(query.toString()));
    }

    /**
     * GET devicePorts by Id list
     */
    @Override
    public List<DevicePortInfo> getDevicePortInfoById(List<Integer> ids) {
        // Only managed, non-agPort rows come back because executeQuery appends those conditions,
        // e.g. ids [1, 2] become "id in  (1,2)  and managed = 1 and agPort = 0".
        return executeQuery(getWhereClauseWithIntegers(ids, "id"));
    }

    @Override
    public List<DevicePortInfo> getDevicePortInfoById(List<Integer> ids, String suffix) {
        // The suffix is appended after the fixed filters, so it must be text valid after a where
        // clause, such as an order by.
        return executeQuery(getWhereClauseWithIntegers(ids, "id"), suffix);
    }

    /**
     * Get device port information
     */
    @Override
    public List<DevicePortInfo> getDevicePortInfoByFabricUuid(List<UUID> fabricID, String portRole) {
        // Produces a fragment like "portRole = 'X' and fabricGuid in  ('<uuid1>','<uuid2>' )", to
        // which executeQuery adds the managed filters.
        StringBuilder query = new StringBuilder(" portRole = '" + escapeSqlLiteral(portRole) + "' and ");
        query.append(getWhereClauseWithUuids(fabricID, "fabricGuid"));
        return executeQuery(query.toString());
    }

    /**
     * Get device port information with no specified portRole
     */
    @Override
    public List<DevicePortInfo> getDevicePortInfoByFabricUuidReverse(List<UUID> fabricID, String portRole) {
        // Under SQL comparison rules, rows whose portRole is null do not satisfy the != test and
        // are not returned.
        StringBuilder query = new StringBuilder(" portRole != '" + escapeSqlLiteral(portRole) + "' and ");
        query.append(getWhereClauseWithUuids(fabricID, "fabricGuid"));
        return executeQuery(query.toString());
    }

    @Override
    public List<DevicePortInfo> getDevicePortInfoByEnclosureFabricUuid(UUID enclsoureID, List<UUID> fabricID,
            String portRole) {
        // The enclosure UUID is quoted via its toString, which has only hex digits and hyphens, so
        // it needs no escaping, unlike portRole.
        StringBuilder query =
                new StringBuilder(" deviceEnclosureGuid = '" + enclsoureID + "' and portRole = '" + escapeSqlLiteral(portRole) + "' and ");
        query.append(getWhereClauseWithUuids(fabricID, "fabricGuid"));
        return executeQuery(query.toString());
    }

    @Override
    public List<DevicePortInfo> getDevicePortInfoByEnclosureFabricUuid(UUID enclsoureID, List<UUID> fabricID) {
        // Same enclosure and fabric match as the overload above, without any portRole condition.
        StringBuilder query =
                new StringBuilder(" deviceEnclosureGuid = '" + enclsoureID + "' and ");
        query.append(getWhereClauseWithUuids(fabricID, "fabricGuid"));
        return executeQuery(query.toString());
    }

    @Override
    public List<Integer> getDeviceInfo() {
        // Collects the distinct non-null enclosure ids by parsing each cell's text as an int; a
        // value that does not parse throws NumberFormatException out of forEach.
        List<Integer> device = new ArrayList<>();
        StringBuilder query = new StringBuilder(
                "select distinct deviceEnclosureId from DevicePortsInfo.DevicePortInfo where deviceEnclosureId is not null");
        QueryCursor<List<?>> fieldQuery = devicePortInfoCache.query(new SqlFieldsQuery(query.toString()));
        fieldQuery.forEach(cache ->
                {
                    if (cache.get(0) != null) {
                        device.add(Integer.parseInt(cache.get(0).toString()));
                    }
                }
        );
        return device;
    }

    /**
     * Joins ids with commas inside " (" and ") ", e.g. [4, 9] with "id" gives "id in  (4,9) "; the
     * trailing space lets callers append " and ..." directly, an empty list yields empty
     * parentheses, and a null list throws.
     */
    private String getWhereClauseWithIntegers(List<Integer> ids, String columnName) {
        StringBuilder query = new StringBuilder();
        query.append(columnName + " in ");
        query.append(ids.stream().map(Object::toString).collect
                (Collectors.joining(",", " (", ") ")));
        return query.toString();
    }

    /**
     * Quotes each UUID and separates them with commas, e.g. two values give "fabricGuid in
     * ('<a>','<b>' )"; no escaping is applied since UUID text contains no quotes.
     */
    private String getWhereClauseWithUuids(List<UUID> values, String columnName) {
        StringBuilder query = new StringBuilder();
        query.append(columnName + " in ");
        query.append(" (");
        Iterator<UUID> iterator = values.iterator();
        while (iterator.hasNext()) {
            query.append("'" + iterator.next() + "'");
            if (iterator.hasNext()) {
                query.append(",");
            }
        }
        query.append(" )");
        return query.toString();
    }

    /**
     * Convert a list of values to an "IN" form by concatenating them with a comma
     */
    private String createInString(List<String> values, String columnName) {
        // Each value is escaped before quoting, so ["a'b", "c"] with "wwn" yields "wwn in
        // ('a''b','c' )"; a null element comes back from escapeSqlLiteral as null and is
        // concatenated as 'null'.
        StringBuilder query = new StringBuilder();
        query.append(columnName + " in ");
        query.append(" (");
        Iterator<String> iterator = values.iterator();
        while (iterator.hasNext()) {
            query.append("'" + escapeSqlLiteral(iterator.next()) + "'");
            if (iterator.hasNext()) {
                query.append(",");
            }
        }
        query.append(" )");
        return query.toString();
    }

    // Doubles single quotes so a value can be embedded in a quoted SQL literal
    private static String escapeSqlLiteral(String value) {
        // A null value stays null, and string concatenation then writes it as the text null, e.g.
        // portRole null yields portRole = 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    private List<DevicePortInfo> executeQuery(String where) {
        return executeQuery(where, null);
    }

    /**
     * The where argument must be a complete condition with no leading "where" and no trailing
     * "and", because " and managed = 1 and agPort = 0 " is appended right after it; any failure is
     * logged and an empty list is returned.
     */
    private List<DevicePortInfo> executeQuery(String where, String suffix) {
        List<DevicePortInfo> deviceInfoList = new ArrayList<>();
        StringBuilder query = new StringBuilder("from DevicePortsInfo.DevicePortInfo ");
        query.append(" where ");
        query.append(where);
        // These conditions are appended after the caller's fragment, so every finder that goes
        // through executeQuery returns only rows with managed = 1 and agPort = 0.
        query.append(" and managed = 1 and agPort = 0 ");
        if (suffix != null) {
            query.append(" ");
            query.append(suffix);
        }

        // The "from ..." form of SqlQuery returns cache entries whose values are the full
        // DevicePortInfo objects.
        SqlQuery<Integer, DevicePortInfo> sql = new SqlQuery<>(DevicePortInfo.class, query.toString());
        LOGGER.debug("Query: getDeviceEnclosureInfoById(): {0}", query);

        // The try-with-resources closes the cursor after getAll has loaded every matching entry
        // into memory.
        try (QueryCursor<Cache.Entry<Integer, DevicePortInfo>> queryCursor = devicePortInfoCache.query(sql)) {
            deviceInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
            LOGGER.debug("DevicePortsInfo: fetched list count :{0}", deviceInfoList.size());
        } catch (Exception e) {
            LOGGER.error("Error while fetch device enclosure port info data :{0}", e);
        }

        return deviceInfoList;
    }

    @Override
    public Integer countDevicePort(List<Integer> ids) {
        // A null or empty id list returns 0 without querying; otherwise the single count(*) row
        // sets the counter, and a null cell or null row sets 0.
        if ((ids != null) && (!ids.isEmpty())) {
            StringBuilder query = new StringBuilder();
            query.append("SELECT count(*) as portCounts from DevicePortsInfo.DevicePortInfo where ");
            query.append(getWhereClauseWithIntegers(ids, "id"));
            query.append(" and managed = 1 and agPort = 0 ");
            // An AtomicInteger is used because the forEach lambda cannot assign a local variable;
            // if the query throws, the value logged past is whatever was last set, initially 0.
            AtomicInteger portCounts = new AtomicInteger();
            try {
                LOGGER.debug("DeviceEnclosureInfo port count query :{0}", query);
                SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
                QueryCursor<List<?>> queryData = devicePortInfoCache.query(fieldsQuery);
                queryData.forEach(cache ->
                        portCounts.set(cache != null ? (cache.get(0) != null ? Integer.parseInt(cache.get(0).toString())
                                : 0) : 0));
            } catch (Exception e) {
                LOGGER.error(" Error in cache Access - Device Port Count - Exception {0}", e);
            }
            return portCounts.get();
        }
        return 0;
    }

    @Override
    public List<DevicePortInfo> selectDevicePortByGuid(List<UUID> guid) {
        if (guid != null && !guid.isEmpty()) {
            // Matches by port guid and orders the result case-insensitively by zoneAlias through
            // upper(); null or empty input logs an error and returns a new mutable list.
            return executeQuery(getWhereClauseWithUuids(guid, "guid"), " order by upper(zoneAlias)");
        }
        LOGGER.error("Empty access for the Device Port");
        return new ArrayList<>();
    }

    @Override
    public List<DevicePortInfo> selectDevicePortBySwitchPortGuid(List<UUID> guid) {
        if (guid != null && !guid.isEmpty()) {
            // Matches by switch port guid with no ordering; null or empty input returns a new
            // empty mutable list.
            return executeQuery(getWhereClauseWithUuids(guid, "switchPortGuid"));
        }
        LOGGER.error("Empty access for the Device Port");
        return new ArrayList<>();
    }

    @Override
    public List<DevicePortInfo> selectDevicePortByWwn(List<String> wwn) {
        if (wwn != null && !wwn.isEmpty()) {
            // WWN strings are quoted and escaped by createInString, so a value containing a quote
            // still forms a valid literal.
            return executeQuery(createInString(wwn, "wwn"));
        }
        LOGGER.error("Empty access for the Device Port");
        return new ArrayList<>();
    }

    @Override
    public void deleteDevicePortsByFabricId(int fabricId) {
        StringBuilder query = new StringBuilder();
        // Removes every row with the given fabricId; the int is appended as plain digits, e.g. 12
        // gives "where fabricId=12".
        query.append("delete from DevicePortsInfo.DevicePortInfo where fabricId=");
        query.append(fabricId);
        SqlFieldsQuery fieldsQuery =
                new SqlFieldsQuery(query.toString());
        devicePortInfoCache.query(fieldsQuery);
    }

    @Override
    public List<DevicePortInfo> getDevicePortInfoByFabricIds(List<Integer> fabricIds) {
        // Goes through executeQuery, so only managed, non-agPort rows for the given fabric ids are
        // returned.
        return executeQuery(getWhereClauseWithIntegers(fabricIds, "fabricId"));
    }

    @Override
    public List<DevicePortInfo> findPhysicalDevicePortsOrderedByPortRoleBySwitchGuidAndDeviceEnclosureGuidsCustom(
            List<String> deviceEnclosureGuids, String switchGuid, String fabricGuid) {
        // The fabric and switch guids are bound as ? parameters, while the enclosure guids are
        // escaped and inlined as an IN list; rows are limited by npvPhysical = 0 and agPort != 1,
        // ordered by portRole, and have no managed filter.
        StringBuilder query = new StringBuilder(
                "Select * FROM DevicePortsInfo.DevicePortInfo WHERE fabricGuid = ? AND switchGuid = ? AND " + createInString(
                        deviceEnclosureGuids, "deviceEnclosureGuid")
                        + " AND npvPhysical = 0 AND agPort != 1 ORDER BY portRole");
        List<DevicePortInfo> deviceInfoList = new ArrayList<>();
        SqlQuery<Integer, DevicePortInfo> sql = new SqlQuery<>(DevicePortInfo.class, query.toString());
        // Argument order must match the order of the placeholders: fabricGuid binds the first ?,
        // switchGuid the second.
        sql = sql.setArgs(fabricGuid, switchGuid);

        LOGGER.debug("Query: {0}", query);

        // Errors are logged and the empty list created above is returned in place of a result.
        try (QueryCursor<Cache.Entry<Integer, DevicePortInfo>> queryCursor = devicePortInfoCache.query(sql)) {
            deviceInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
            LOGGER.debug("DevicePortsInfo: fetched list count :{0}", deviceInfoList.size());
        } catch (Exception e) {
            LOGGER.error("Error while fetch device enclosure port info data :{0}", e);
        }

        return deviceInfoList;
    }

    @Override
    public List<DevicePortInfo> findPhysicalDevicePortsOrderedByPortRoleBySwitchGuidAndDevicePortIdsCustom(
            List<String> devicePortGuids, String switchGuid,
            String fabricGuid) {
        // Same query as the enclosure variant, but matching the inlined list against port guid
        // instead of deviceEnclosureGuid.
        StringBuilder query = new StringBuilder(
                "Select * FROM DevicePortsInfo.DevicePortInfo WHERE fabricGuid = ? AND switchGuid = ? AND " + createInString(
                        devicePortGuids, "guid")
                        + " AND npvPhysical = 0 AND agPort != 1 ORDER BY portRole");
        List<DevicePortInfo> deviceInfoList = new ArrayList<>();
        SqlQuery<Integer, DevicePortInfo> sql = new SqlQuery<>(DevicePortInfo.class, query.toString());
        sql = sql.setArgs(fabricGuid, switchGuid);

        LOGGER.debug("Query: {0}", query);

        try (QueryCursor<Cache.Entry<Integer, DevicePortInfo>> queryCursor = devicePortInfoCache.query(sql)) {
            deviceInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
            LOGGER.debug("DevicePortsInfo: fetched list count :{0}", deviceInfoList.size());
        } catch (Exception e) {
            LOGGER.error("Error while fetch device enclosure port info data :{0}", e);
        }

        return deviceInfoList;
    }

    @Override
    public Map<UUID, Integer> getPortCountsInDevices() {
        // Groups all rows, with no missing or managed filter, by enclosure guid; a row ["<uuid>",
        // 5] becomes the map entry <uuid> -> 5, and rows with a null or empty guid are skipped.
        Map<UUID, Integer> portcountMap = new HashMap<>();
        StringBuilder query = new StringBuilder();
        query.append("SELECT deviceEnclosureGuid, count(id) as portCounts from DevicePortsInfo.DevicePortInfo GROUP BY deviceEnclosureGuid");
        try {
            LOGGER.debug("DeviceEnclosureInfo port count with enclosure guid query :{0}", query);
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            QueryCursor<List<?>> queryData = devicePortInfoCache.query(fieldsQuery);
            queryData.forEach(cache ->
            {
                if ((cache != null) && (cache.get(0)) != null && (!cache.get(0).toString().isEmpty())) {
                    String deviceGuid = cache.get(0).toString();
                    Integer portCount = cache.get(1) != null ? Integer.parseInt(cache.get(1).toString()) : 0;
                    // UUID.fromString throws for text that is not a UUID; the outer catch then
                    // logs it and stops the loop, so the map keeps only the entries added before
                    // that row.
                    portcountMap.put(UUID.fromString(deviceGuid), portCount);
                }
            });
        } catch (Exception e) {
            LOGGER.error(" Error in cache Access - Device Port Count with enclosure guid - Exception {0}", e);
        }

        return portcountMap;

    }

    @Override
    public List<DevicePortInfo> selectDevicePortBySwitchIds(Set<Integer> switchIds) {
        // Unlike the lite finders, this returns null, not an empty list, for null or empty input
        // and when the query fails, so callers must handle null; no managed or agPort filter is
        // applied.
        LOGGER.trace("In selectDevicePortBySwitchIds with switch ids: {0}", switchIds);
        List<DevicePortInfo> devicePorts = null;
        if (switchIds != null && !switchIds.isEmpty()) {
            // Renders the ids as "(2,5)" for switchIds {2, 5}; the order follows the set's
            // iteration order, which does not affect the IN match.
            String queryData = switchIds.stream().map(Object::toString).collect
                    (Collectors.joining(",", "(", ")"));
            LOGGER.trace("In selectDevicePortBySwitchIds -->queryData: {0}", queryData);

            List<Object> objArray = new ArrayList<>();
            objArray.addAll(switchIds);
            // Uses the schema read at context refresh, giving text such as "from
            // DevicePortsInfo.DevicePortInfo where  switchId in (2,5)".
            StringBuilder qryBldr = new StringBuilder("from ").append(schemaName).append(".DevicePortInfo ");
            qryBldr.append("where ");
            qryBldr.append(" switchId in ");
            qryBldr.append(queryData);
            SqlQuery<Integer, DevicePortInfo> sql = new SqlQuery<>(DevicePortInfo.class, qryBldr.toString());
            LOGGER.debug("DevicePortInfo selectDevicePortBySwitchIds cache Query ", qryBldr.toString());
            try (QueryCursor<Cache.Entry<Integer, DevicePortInfo>> cursor = devicePortInfoCache.query(sql)) {
                devicePorts =
                        cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
            } catch (Exception e) {
                LOGGER.error("Error querying DevicePortInfo cache for switch ids {0}", e, switchIds);
            }
        } else {
            LOGGER.warn("DevicePortInfo cache impl: switchIds can't be null or empty");
        }
        return devicePorts;
    }

    @Override
    public List<LiteDevicePortInfo> selectLiteDevicePortBySwitchIds(Set<Integer> switchIds) {
        // The fragment ends with "and " because the pattern places it directly before "missing=0",
        // e.g. "switchId in  (2,5)  and agPort=0 and  missing=0 and proxyDevice != 1".
        List<LiteDevicePortInfo> liteDevicePorts = new ArrayList<>();
        LOGGER.trace("In selectDevicePortBySwitchIds with switch ids: {0}", switchIds);
        if (null != switchIds && !switchIds.isEmpty()) {

            StringBuilder whereClauseBldr = new StringBuilder();
            /*Whereclause of search for device ports for switch ids*/
            String whereClause = getWhereClauseWithIntegers(new ArrayList<>(switchIds), "switchId");
            whereClauseBldr.append(whereClause).append(" and ");

			/*Skip device ports flagged as agPort*/
            whereClauseBldr.append("agPort=0").append(" and ");

			/*Build formatted query to fetch lite device ports*/
            String queryStr = getLiteDevicePortFormattedQuery(whereClauseBldr.toString());
			/*Execute query and get formatted lite device ports*/
            liteDevicePorts = executeQueryAndGetLiteDevicePorts(queryStr);
        } else {
            LOGGER.warn("DevicePortInfo cache impl: switchIds can't be null or empty");
        }

        return liteDevicePorts;

    }

    @Override
    public List<LiteDevicePortInfo> selectLiteDevicePortByFabricGuids(Set<UUID> fabricGuids) {
        // Matches the fabric guids only, with no agPort condition, on top of the pattern's missing
        // and proxyDevice filters.
        List<LiteDevicePortInfo> liteDevicePorts = new ArrayList<>();
        LOGGER.trace("In selectLiteDevicePortByFabricGuids with fabricGuid: {0}", fabricGuids);

        if (null != fabricGuids && !fabricGuids.isEmpty()) {

            StringBuilder whereClauseBldr = new StringBuilder();
            /*Whereclause of search for device ports for fabric guids*/
            String whereClause =
                    getWhereClauseWithUuids(new ArrayList<>(fabricGuids), "fabricGuid");

            whereClauseBldr.append(whereClause).append(" and ");

			/*Build formatted query to fetch lite device ports*/
            String queryStr = getLiteDevicePortFormattedQuery(whereClauseBldr.toString());
            /*Execute query and get formatted lite device ports*/
            liteDevicePorts = executeQueryAndGetLiteDevicePorts(queryStr);

        } else {
            LOGGER.warn("DevicePortInfo cache impl: fabricGuids can't be null or empty");
        }

        return liteDevicePorts;
    }

    @Override
    public List<LiteDevicePortInfo> selectLiteDevicePortByEnclosureIds(Set<Integer> enclosureIds) {
        // Matches rows by integer enclosure id, again leaving the fragment ending in "and " for
        // the pattern.
        List<LiteDevicePortInfo> liteDevicePorts = new ArrayList<>();
        LOGGER.trace("In selectLiteDevicePortByEnclosureIds with enclosureIds: {0}", enclosureIds);

        if (null != enclosureIds && !enclosureIds.isEmpty()) {

            StringBuilder whereClauseBldr = new StringBuilder();
            /*Whereclause of search for device ports for enclosureIds*/
            String whereClause =
                    getWhereClauseWithIntegers(new ArrayList<>(enclosureIds), "deviceEnclosureId");
            whereClauseBldr.append(whereClause).append(" and ");

			/*Build formatted query to fetch lite device ports*/
            String queryStr = getLiteDevicePortFormattedQuery(whereClauseBldr.toString());
            /*Execute query and get formatted lite device ports*/
            liteDevicePorts = executeQueryAndGetLiteDevicePorts(queryStr);

        } else {
            LOGGER.warn("DevicePortInfo cache impl: enclosureIds can't be null or empty");
        }
        return liteDevicePorts;
    }

    @Override
    public List<LiteDevicePortInfo> selectAllLiteDevicePorts() {
        LOGGER.trace("In selectAllLiteDevicePorts");
		/*Build formatted query to fetch lite device ports*/
        String queryStr = getLiteDevicePortFormattedQuery(null);
        return executeQueryAndGetLiteDevicePorts(queryStr);
    }

    /**
	 * Finds the list of device port lite objects. Executes SQL query to
	 * fetch results.
     */
    public List<LiteDevicePortInfo> executeQueryAndGetLiteDevicePorts(String qryBldr) {
        List<LiteDevicePortInfo> liteDevicePorts = null;
        SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(qryBldr);
        Collection<List<?>> result = devicePortInfoCache.query(fieldsQuery).getAll();
        LOGGER.debug("Query {0} result size  is {1}", fieldsQuery, result.size());
        if (result.isEmpty()) {
            liteDevicePorts = Collections.emptyList();
        } else {
            liteDevicePorts = getLiteDevicePorts(result);
        }
        return liteDevicePorts;
    }

    /**
	 * Formats the base lite device query with the input where clause. If the
	 * input clause is null, it retrieves all the devices.
     */
    private String getLiteDevicePortFormattedQuery(String whereClauseInput) {
        LOGGER.trace("Formatting LitDevicePortInfo query with where clause input is {0}", whereClauseInput);
        String whereClause = whereClauseInput != null ? whereClauseInput : "";
        // {0} receives the schema, {1} the where fragment and {2} the number 1; MessageFormat
        // treats quotes as special only in the pattern, which has none, so quoted UUIDs inside the
        // fragment are inserted unchanged.
        String resultQuery = MessageFormat.format(
                LITE_DEVICE_PORT_QUERY_PATTERN, schemaName, whereClause, 1);
        LOGGER.trace("Formatted LiteDevicePortInfo query is {0}", resultQuery);
        return resultQuery;
    }

    /**
	 * Converts the collection of query resultset to a list of LiteDevicePortInfo
	 * objects. Each row has data in the order of the selected columns, starting
     * with id and GUID.
     */
    private List<LiteDevicePortInfo> getLiteDevicePorts(Collection<List<?>> queryResults) {
        // Reads each row by position in the SELECT column order of the lite pattern, so reordering
        // or adding columns there requires matching changes here; a column whose runtime type
        // differs from its cast fails with ClassCastException.
        LOGGER.debug("In getLiteDevicePorts with size {0}", queryResults.size());
        List<LiteDevicePortInfo> devicePorts = new ArrayList<>();
        for (List<?> result : queryResults) {
            LOGGER.trace("Processign cache device port {0}", result);
            /*Reference order of attributes returned from query*/
            Integer id = (Integer) result.get(0);
            UUID guid = (UUID) result.get(1);
            String wwn = (String) result.get(2);
            Integer fabricId = (Integer) result.get(3);
            UUID fabricGuid = (UUID) result.get(4);
            Integer switchId = (Integer) result.get(5);
            UUID switchGuid = (UUID) result.get(6);
            Integer switchPortId = (Integer) result.get(7);
            String switchPortWwn = (String) result.get(8);
            UUID switchPortGuid = (UUID) result.get(9);
            String portId = (String) result.get(10);
            String portRole = (String) result.get(11);

            Integer deviceEnclosureId = (Integer) result.get(12);
            UUID deviceEnclosureGuid = (UUID) result.get(13);

            String portState = (String) result.get(14);
            Integer nodeId = (Integer) result.get(15);
            Integer virtualFcoePortId = (Integer) result.get(16);

            // Constructor arguments follow the same order as the selected columns, from id through
            // virtualFcoePortId.
            LiteDevicePortInfo liteDevicePort = new LiteDevicePortInfo(id, guid, wwn, fabricId, fabricGuid,
                    switchId, switchGuid, switchPortId, switchPortWwn, switchPortGuid, portId, portRole,
                    deviceEnclosureId, deviceEnclosureGuid, portState, nodeId, virtualFcoePortId);
            LOGGER.trace("Converted LiteDevicePort is {0}", liteDevicePort);
            devicePorts.add(liteDevicePort);
        }
        return devicePorts;
    }

}
