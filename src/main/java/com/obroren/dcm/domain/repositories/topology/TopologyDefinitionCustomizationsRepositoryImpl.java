/*
 * Implements the multi-id customization lookup as an Ignite SQL query against
 * TopologyDefinitionCustomizationsCache. The cache handle is fetched from the default Ignite node
 * when the Spring context refreshes, so the query method works only after that event; before it
 * the field is null. The destroy callback closes the same handle.
 */
package com.obroren.dcm.domain.repositories.topology;

import com.obroren.dcm.domain.model.topology.TopologyDefinitionCustomizations;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.cache.Cache;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.Ignition;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class TopologyDefinitionCustomizationsRepositoryImpl implements TopologyDefinitionCustomizationsRepositoryCustom {
    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyDefinitionCustomizationsRepositoryImpl.class);

    /**
     * Set by handleContextRefresh, read by the query method and closed by cleanup.
     */
    private IgniteCache<Integer, TopologyDefinitionCustomizations> topologyDefinitionCustomizationsCache;

    @PostConstruct
    private final void init() {

    }
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        // Ignition.ignite() returns the default-named node, so that node must already be started
        // when the context refresh event fires.
        topologyDefinitionCustomizationsCache = Ignition.ignite().cache("TopologyDefinitionCustomizationsCache");
    }

    @PreDestroy
    private final void cleanup() {
        // Any exception raised while closing, including from a handle that was never set, is
        // logged at debug level and swallowed so shutdown continues.
        try {topologyDefinitionCustomizationsCache.close(); } catch (Exception e) {
            LOGGER.debug("Exception on cleanup : {}", e.getLocalizedMessage());
        }
    }


    @Override
    public List<TopologyDefinitionCustomizations> getTopologyDefinitionCustomizationsForTopologyDefinitionIds(List<Integer> topologyDefinitionIds){
        List<TopologyDefinitionCustomizations> topologyDefinitionCustomizationsList = null;
        // One placeholder per id: for ids [4, 7, 9] the clause becomes "topologyDefinitionId in
        // (?,?,?)" and setArgs binds the three ids to the placeholders in list order.
        String[] paramArray = new String[topologyDefinitionIds.size()];
        Arrays.fill(paramArray, "?");
        String whereClause = String.format("topologyDefinitionId in (%s)", String.join(",", paramArray));
        SqlQuery<Integer, TopologyDefinitionCustomizations> sql = new SqlQuery(TopologyDefinitionCustomizations.class, whereClause)
                .setArgs(topologyDefinitionIds.toArray());

        // Any query failure is logged and the method returns null rather than an empty list, so
        // callers must handle null.
        try {
            // try-with-resources closes the cursor once getAll has drained it into the value list.
            try (QueryCursor<Cache.Entry<Integer, TopologyDefinitionCustomizations>> cursor = topologyDefinitionCustomizationsCache.query(sql)) {
                topologyDefinitionCustomizationsList = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
                LOGGER.debug("Fetched TopologyDefinitionCustomizations count in getTopologyDefinitionCustomizationsForTopologyDefinitionIds : {}", topologyDefinitionCustomizationsList.size());
            }
        }catch (Exception e){
            LOGGER.error("Error querying TopologyDefinitionCustomizations cache : {}", e.getLocalizedMessage());
        }
        return topologyDefinitionCustomizationsList;
    }
}
