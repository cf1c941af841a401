/*
 * Finds trunk connections whose source switch port lies in a given set by running an Ignite SQL
 * query against FporTrunkConnectionCache. The cache handle and SQL schema are not set at
 * construction; handleContextRefresh fetches them once the Spring context is refreshed, so
 * getTrunkConnectionsBySwitchPortIds depends on that event having run first. cleanUp closes the
 * handle when the bean is destroyed.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.cache.Cache;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlQuery;
import org.apache.ignite.configuration.CacheConfiguration;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * FportTrunkConnection Repository.
 *
 */
@Component
@Lazy
public class FportTrunkConnectionsRepositoryImpl implements FportTrunkConnectionsCustomRepository {

    @Autowired
    private IgniteSpringBean igniteSpringBean;
    /**
     * Set by handleContextRefresh and closed by cleanUp; null until the context refresh event
     * arrives.
     */
    private IgniteCache<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsCache;
    /**
     * Schema prefix put before the table name in the query, taken from the cache configuration or
     * a fixed name when none is returned.
     */
    private String schemaName = null;
    private final static Logger LOGGER = LoggerFactory.getLogger(FportTrunkConnectionsRepositoryImpl.class);

    @PostConstruct
    private void init() {
        // Do Nothing.
    }

    @PreDestroy
    private void cleanUp() {
        // Any exception here, including one from a handle that was never set, is logged rather
        // than thrown, so bean destruction goes on.
        try {
            fPortTrunkConnectionsCache.close();
        } catch (Exception e) {
            LOGGER.error("Error occurs while cleanup FportTrunkConnectionsRepositoryImpl:{0}", e);
        }
    }

    /**
     * Runs on each ContextRefreshedEvent, so a later refresh fetches the cache and schema again.
     */
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        fPortTrunkConnectionsCache = igniteSpringBean.cache("FporTrunkConnectionCache");
        CacheConfiguration cacheConfig = fPortTrunkConnectionsCache.getConfiguration(CacheConfiguration.class);
        if (cacheConfig != null){
            schemaName = cacheConfig.getSqlSchema();
        }else{
            schemaName = "fPortTrunkConnectionsCache";
        }
    }

    @Override
    public List<FportTrunkConnectionInfo> getTrunkConnectionsBySwitchPortIds(Set<Integer> switchPortIds) {
        LOGGER.trace("In getTrunkConnectionsBySwitchPortIds with swithc ports: {0}", switchPortIds);
        List<FportTrunkConnectionInfo> fPortTrunkConnections = null;
        // Null or empty input returns null rather than an empty list, so callers must check for
        // null.
        if (switchPortIds == null || switchPortIds.isEmpty()) {
            LOGGER.warn("Fport TrunkConnection cache impl: switchPortIds can't be null or empty");
            return fPortTrunkConnections;
        }

        // Builds the parenthesised list for the IN clause; ids {3, 7} give (3,7), in the set's
        // iteration order.
        final String queryData = switchPortIds.stream()
                .map(Object::toString)
                .collect(Collectors.joining(",", "(", ")"));
        LOGGER.trace("In getTrunkConnectionsBySwitchPortIds -->queryData: {0}", queryData);

        List<Object> objArray = new ArrayList();
        objArray.addAll(switchPortIds);
        // For that example the query reads from <schema>.FportTrunkConnectionInfo where
        // sourceSwitchPortId in (3,7), so only matches on the source side are returned.
        StringBuilder qryBldr = new StringBuilder("from ").append(schemaName).append(".FportTrunkConnectionInfo ");
        qryBldr.append("where ");
        qryBldr.append(" sourceSwitchPortId in ");
        qryBldr.append(queryData);
        SqlQuery<Integer, FportTrunkConnectionInfo> sql =
                new SqlQuery<>(FportTrunkConnectionInfo.class, qryBldr.toString());
        LOGGER.debug("FportTrunkConnection cache Query ", qryBldr.toString());

        // The cursor is closed by try-with-resources; a failed query is logged and leaves the
        // result null.
        try(QueryCursor<Cache.Entry<Integer, FportTrunkConnectionInfo>> cursor = fPortTrunkConnectionsCache.query(sql)) {
            fPortTrunkConnections = cursor.getAll()
                    .stream()
                    .map(entry -> entry.getValue())
                    .collect(Collectors.toList());
        } catch (Exception e) {
            LOGGER.error("Error querying FportTrunk Connectioncache for switch ports {0}", e, switchPortIds);
        }
        return fPortTrunkConnections;
    }

}
