/*
 * Builds and runs Ignite SQL fields queries against the ZoneDevicePortInfoCache, which init()
 * looks up once after injection and cleanUp() closes at shutdown. Every query method reads that
 * shared cache field, so none may run before init(). removePortInfoByFabric deletes by fabric and
 * returns the count. Both getZoneScope overloads select the same five columns, add a WHERE clause
 * only when zone names are given, and bind one placeholder per distinct value in the same order as
 * the arguments. The caller owns the returned cursor and must close it.
 */
package com.obroren.dcm.domain.repositories.zoning;

import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfo;
import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfoKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Runs custom Ignite SQL queries against the zone device port info cache.
 */
@Component
@Lazy
public class ZoneDevicePortInfoCustomRepositoryImpl implements ZoneDevicePortInfoCustomRepository {

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    private IgniteCache<ZoneDevicePortInfoKey, ZoneDevicePortInfo> cache;

    private static final Logger LOGGER = LoggerFactory
            .getLogger(ZoneDevicePortInfoCustomRepositoryImpl.class);

    /**
     * Runs after autowiring, so the cache field stays null until the Ignite bean is injected.
     */
    @PostConstruct
    private void init() {
        cache = igniteSpringBean.cache("ZoneDevicePortInfoCache");
    }

    /**
     * Clean up Ignite cache.
     */
    @PreDestroy
    private void cleanUp() {
        // A failure on close is logged, not rethrown, so bean shutdown carries on.
        try {
            cache.close();
        } catch (Exception e) {
            LOGGER.error("Error occurs while cleanup FportTrunkConnectionsRepositoryImpl:{0}", e, new Object[0]);
        }
    }

    @Override
    public long removePortInfoByFabric(int fabricId) {
        // Ignite answers a DML statement with one row whose single Long column is the number of
        // rows affected, which is read below.
        SqlFieldsQuery qry = new SqlFieldsQuery("delete from ZoneDevicePortInfo.ZoneDevicePortInfo where fabricId = ? ");
        qry.setArgs(new Object[] { fabricId });
        Long result = null;
        // Try-with-resources closes the cursor once that count row has been read.
        try (QueryCursor<List<?>> cursor = cache.query(qry)) {
            List<?> res = cursor.iterator().next();
            result = (Long) res.get(0);
        }
        return result;
    }

    @Override
    public QueryCursor<List<?>> getZoneScope(int activeZoneCfgType, String[] zoneName, boolean wildCardEnabled) {
        String zoneCustomQuery = null;

        StringBuilder zoneQuery = new StringBuilder();
        List<String> zoneListing = Arrays.asList(zoneName);
        // Duplicates are dropped so that placeholders and arguments match one to one, e.g.
        // ["z1","z2","z1"] gives args [z1,z2] and placeholders "?,?".
        List<String> zoneNameArgs = zoneListing.stream().distinct().map(Object::toString).collect(Collectors.toList());
        String zoneNameList = "";

        // one bind placeholder per distinct zone name
        zoneNameList = zoneNameArgs.stream().map(name -> "?").collect(Collectors.joining(","));

        // With wildcards, each bound zone name is used as a LIKE pattern instead of being compared
        // for equality.
        if(wildCardEnabled){
            // An empty zoneName array adds no WHERE clause, so the query returns every row of
            // every config type and no arguments are set.
            if (zoneName.length > 0) {
                zoneQuery.append(" ");
                zoneQuery.append("where");
                zoneQuery.append(" zonecfgtype ");
                zoneQuery.append("=");
                // The config type is appended as an int literal rather than bound, so it takes no
                // argument slot.
                zoneQuery.append(activeZoneCfgType);

                zoneQuery.append(" and zonename like any ");
                zoneQuery.append("(array[");
                zoneQuery.append(zoneNameList);
                zoneQuery.append("])");

            }
        } else {
            if (zoneName.length > 0) {
                zoneQuery.append(" ");
                zoneQuery.append("where");
                zoneQuery.append(" zonecfgtype ");
                zoneQuery.append("=");
                zoneQuery.append(activeZoneCfgType);

                zoneQuery.append(" and zonename in  ");
                zoneQuery.append("(");
                zoneQuery.append(zoneNameList);
                zoneQuery.append(")");

            }
        }

        // For type 1 and names ["z1","z2"] without wildcards the SQL ends "where zonecfgtype =1
        // and zonename in  (?,?)" with args [z1,z2].
        zoneCustomQuery = "select deviceportfcaddress, deviceportwwn, portrole,  zonename, fabricid from ZoneDevicePortInfo.ZoneDevicePortInfo" + zoneQuery.toString();
        SqlFieldsQuery zoneqry = new SqlFieldsQuery(zoneCustomQuery);
        if (zoneName.length > 0) {
            zoneqry.setArgs(zoneNameArgs.toArray());
        }
        return cache.query(zoneqry);
    }

    @Override
    public QueryCursor<List<?>> getZoneScope(int activeZoneCfgType, String[] zoneName, List<String> fabricIdArray, String fabricIdColumn, boolean wildCardEnabled) {
        String zoneCustomQuery = null;

        StringBuilder zoneQuery = new StringBuilder();
        // Fabric ids are deduplicated the same way as zone names and are bound as strings.
        List<String> fabricIdArgs = fabricIdArray.stream().distinct().map(Object::toString).collect(Collectors.toList());
        // one bind placeholder per distinct fabric id
        String fabricIdsList = fabricIdArgs.stream().map(id -> "?").collect(Collectors.joining(","));
        List<String> zoneListing = Arrays.asList(zoneName);
        List<String> zoneNameArgs = zoneListing.stream().distinct().map(Object::toString).collect(Collectors.toList());
        String zoneNameList = "";

        // one bind placeholder per distinct zone name
        zoneNameList = zoneNameArgs.stream().map(name -> "?").collect(Collectors.joining(","));

        if(wildCardEnabled){
            // The fabric filter is only added when zone names are given, so an empty zoneName
            // array returns all rows whatever fabricIdArray holds.
            if (zoneName.length > 0) {
                zoneQuery.append(" ");
                zoneQuery.append("where");
                zoneQuery.append(" ");
                // fabricIdColumn is written into the SQL text as the column name to compare
                // against the fabric ids.
                zoneQuery.append(fabricIdColumn);
                zoneQuery.append(" in ");
                zoneQuery.append("(");
                zoneQuery.append(fabricIdsList);
                zoneQuery.append(")");

                // The parentheses group the config type and zone name conditions, so both are
                // ANDed with the fabric filter as one unit.
                zoneQuery.append(" and ( ");

                zoneQuery.append(" zonecfgtype ");
                zoneQuery.append("=");
                zoneQuery.append(activeZoneCfgType);
                // As in the single-fabric overload, the wildcard branch here uses "like any
                // (array[...])".
                zoneQuery.append(" and zonename like any ");
                zoneQuery.append("(array[");
                zoneQuery.append(zoneNameList);
                zoneQuery.append("])");
                zoneQuery.append(")");
            }
        } else {
            if (zoneName.length > 0) {
                zoneQuery.append(" ");
                zoneQuery.append("where");
                zoneQuery.append(" ");
                zoneQuery.append(fabricIdColumn);
                zoneQuery.append(" in ");
                zoneQuery.append("(");
                zoneQuery.append(fabricIdsList);
                zoneQuery.append(")");

                zoneQuery.append(" and ( ");

                zoneQuery.append(" zonecfgtype ");
                zoneQuery.append("=");
                zoneQuery.append(activeZoneCfgType);
                zoneQuery.append(" and zonename in ");
                zoneQuery.append("(");
                zoneQuery.append(zoneNameList);
                zoneQuery.append(")");
                zoneQuery.append(")");
            }
        }

        zoneCustomQuery = "select deviceportfcaddress, deviceportwwn,portrole,  zonename, fabricid from ZoneDevicePortInfo.ZoneDevicePortInfo" + zoneQuery.toString();
        SqlFieldsQuery zoneqry = new SqlFieldsQuery(zoneCustomQuery);
        if (zoneName.length > 0) {
            // Fabric ids go first and zone names after, matching the placeholder order in the SQL;
            // e.g. fabrics ["10","10","20"] and names ["z1"] bind [10,20,z1] to "in (?,?) and (...
            // zonename in (?))".
            List<Object> queryArgs = new ArrayList<>(fabricIdArgs);
            queryArgs.addAll(zoneNameArgs);
            zoneqry.setArgs(queryArgs.toArray());
        }
        return cache.query(zoneqry);
    }

}
