/*
 * Implements the custom IFL connection operations directly against the Ignite cache
 * "IflConnectionsCache", using SQL text built from the given ids. The cache handle and its SQL
 * schema name are fetched when the Spring context refreshes, and every operation uses that handle.
 * A call made before that event would find it unset. The two deletes run SQL statements through
 * SqlFieldsQuery. The two lookups run SqlQuery against the schema read from the cache
 * configuration and unwrap the matching cache entries into a list. On bean destruction the cache
 * handle is closed.
 */
package com.obroren.dcm.domain.repositories.metasan;

import com.obroren.dcm.domain.model.metasan.IflConnection;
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
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.apache.ignite.cache.query.SqlQuery;
import org.apache.ignite.configuration.CacheConfiguration;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class IflConnectionRepositoryImpl implements IflConnectionCustomRepository {
    private static final Logger LOG = LoggerFactory.getLogger(IflConnectionRepositoryImpl.class);

    /**
     * Set only in handleContextRefresh and shared by every query and delete method.
     */
    private IgniteCache<Integer, IflConnection> iflConnectionCache;
    /**
     * Schema used in the FROM clause of the lookups. It stays null until the context refresh
     * handler has run.
     */
    private String schemaName = null;

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    @PostConstruct
    private final void init(){
    }

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        // Fetched on context refresh rather than at construction, so the Ignite instance is fully
        // started before the cache is requested.
        iflConnectionCache = igniteSpringBean.cache("IflConnectionsCache");
        CacheConfiguration cacheConfig = iflConnectionCache.getConfiguration(CacheConfiguration.class);
        if(cacheConfig != null){
            // Prefers the schema configured on the cache. "IflConnections" is used only when no
            // configuration comes back.
            schemaName = cacheConfig.getSqlSchema();
        }else{
            schemaName = "IflConnections";
        }
    }

    @PreDestroy
    private final void cleanup(){
        try {
            // Any failure while closing is logged at debug level and swallowed, so shutdown
            // continues.
            iflConnectionCache.close();
        } catch (Exception e) {
            LOG.debug("Exception on cleanup : {0}",e.getLocalizedMessage());
        }
    }

    @Override
    public void deleteByFabricId(int fabricId){
        StringBuilder query = new StringBuilder();
        query.append("delete from IflConnections.IflConnection where edgeFabricId=");
        query.append(fabricId);
        query.append(" or bbFabricId=");
        query.append(fabricId);
        SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
        iflConnectionCache.query(fieldsQuery);
    }

    @Override
    public void deleteIflConnections(int switchId, int fabricId){
        StringBuilder query = new StringBuilder();
        query.append("delete from IflConnections.IflConnection where (edgeFabricId=");
        query.append(fabricId);
        query.append(" and edgeSwitchId=");
        query.append(switchId);
        query.append(") or (bbFabricId=");
        query.append(fabricId);
        query.append(" and bbSwitchId=");
        query.append(switchId);
        query.append(")");
        SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
        iflConnectionCache.query(fieldsQuery);
    }

    @Override
    public List<IflConnection> getIflConnectionsBySwitchPortIds(Set<Integer> switchPortIds) {
        LOG.trace("In getIflConnectionsBySwitchPortIds with swithc ports: {0}", switchPortIds);
        List<IflConnection> iflConenctions = null;

        if(switchPortIds == null || switchPortIds.isEmpty()){
            LOG.warn("IslConnectionInfo cache impl: switchPortIds can't be null or empty");
            return iflConenctions;
        }

        // Joins the ids into an SQL IN list, so {4, 9} becomes "(4,9)". The same text is used for
        // both port columns.
        String queryData = switchPortIds.stream().map(Object::toString).collect(Collectors.joining(",","(",")"));
        LOG.trace("In getIflConnectionsBySwitchPortIds -->queryData: {0}", queryData);

        List<Object> objArray = new ArrayList<>();
        objArray.addAll(switchPortIds);

        StringBuilder qryBldr = new StringBuilder("from ").append(schemaName).append(".IflConnection ");
        qryBldr.append("where ");
        qryBldr.append(" edgePortId in ");
        qryBldr.append(queryData);
        qryBldr.append(" or ");
        qryBldr.append(" bbPortId in ");
        qryBldr.append(queryData);

        SqlQuery<Integer, IflConnection> sql = new SqlQuery(IflConnection.class, qryBldr.toString());
        LOG.debug("IflConnection cache Query ", qryBldr.toString());

        // Try-with-resources closes the cursor after getAll has read every matching entry. Only
        // the values are kept, not the cache keys.
        try (QueryCursor<Cache.Entry<Integer, IflConnection>> cursor = iflConnectionCache.query(sql)){
            iflConenctions = cursor.getAll().stream().map(entry ->{
                return entry.getValue();
            }).collect(Collectors.toList());
        }catch (Exception e){
            // The exception is logged and not rethrown, so callers see a null result.
            LOG.error("Error querying Ifl Conenctions cache for switch ports {0}", e, switchPortIds);
        }
        return iflConenctions;
    }


    @Override
    public List<IflConnection> getIflConnectionsByBbPortIds(Set<Integer> bbSwitchPortIds) {
        LOG.trace("In getIflConnectionsByBbPortIds with backbone switch port: {0}", bbSwitchPortIds);

        List<IflConnection> iflConenctions = null;

        if(bbSwitchPortIds == null || bbSwitchPortIds.isEmpty()){
            LOG.warn("IslConnection cache impl: bbSwitchPortIds can't be null or empty");
        } else {
            // Builds the same parenthesised, comma-joined IN list, for example "(21,22)".
            String queryData = bbSwitchPortIds.stream().map(Object::toString).collect(Collectors.joining(",","(",")"));
            LOG.trace("In getIflConnectionsBySwitchPortIds -->queryData: {0}", queryData);

            StringBuilder qryBldr = new StringBuilder("from ").append(schemaName).append(".IflConnection ");
            qryBldr.append("where ");
            qryBldr.append("bbPortId in ");
            qryBldr.append(queryData);

            SqlQuery<Integer, IflConnection> sql = new SqlQuery(IflConnection.class, qryBldr.toString());
            if(LOG.isDebugEnabled()){
                LOG.debug("getIflConnectionsByBbPortIds cache Query for  ", qryBldr.toString() );
            }

            try (QueryCursor<Cache.Entry<Integer, IflConnection>> cursor = iflConnectionCache.query(sql)){
                iflConenctions = cursor.getAll().stream().map(entry ->{
                    return entry.getValue();
                }).collect(Collectors.toList());

            }catch (Exception e){
                LOG.error("Error querying Ifl Conenctions cache for backbone switch ports {0}", e, bbSwitchPortIds);
            }
        }
        // Logged for every outcome, including the null result of empty input or a failed query.
        LOG.trace("Exiting getIflConnectionsByBbPortIds with backbone switch port: {0} are {1}", bbSwitchPortIds, iflConenctions);
        return iflConenctions;
    }
}
