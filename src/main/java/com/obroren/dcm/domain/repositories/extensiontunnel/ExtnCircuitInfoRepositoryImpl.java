/*
 * Removes circuit rows from the Ignite cache ExtnCircuitInfoCache when their tunnel configs go
 * away, using SQL fields queries issued directly on the cache. The cache handle is looked up on
 * each context refresh and closed when the bean is destroyed, so
 * deleteCircuitCacheByTunnelConfigIds can run only after the Spring context has refreshed.
 * Deletion takes three statements in a fixed order: detach the source side, detach the destination
 * side, then remove the rows left with no tunnel on either side.
 */
package com.obroren.dcm.domain.repositories.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class ExtnCircuitInfoRepositoryImpl implements ExtnCircuitInfoRepositoryCustom {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExtnCircuitInfoRepositoryImpl.class);

	@Autowired
	private IgniteSpringBean igniteSpringBean;

	private IgniteCache<Integer, ExtnCircuitInfo> circuitCache;

	@PostConstruct
	private void init() {
	}

	@EventListener
	public void handleContextRefresh(ContextRefreshedEvent event) {
		// Runs on each context refresh; circuitCache stays null until the first one.
		circuitCache = igniteSpringBean.cache("ExtnCircuitInfoCache");
	}

	@PreDestroy
	private void cleanUp() {
		// If no refresh ever happened, circuitCache is null and the resulting exception is caught
		// and logged at debug level, so shutdown carries on.
		try {
			// Only close the cache; it is not destroyed on shutdown.
			circuitCache.close();
		}catch (Exception ex){
			LOGGER.debug("Exception on ExtnCircuitInfoRepositoryImpl cleanup : {0}", ex.getLocalizedMessage());
		}
	}

    @Override
    public void deleteCircuitCacheByTunnelConfigIds(List<Integer> tunnelConfigIds) {
        if (tunnelConfigIds.isEmpty()) {
            return;
        }
        StringBuilder query = new StringBuilder();
        SqlFieldsQuery fieldsQuery;
        query.append("UPDATE EXTNCIRCUITINFO.EXTNCIRCUITINFO SET SRCTUNNELID=NULL WHERE SRCTUNNELID IN (");
        // The ids are joined straight into the SQL text, for example [3,7] gives "IN (3,7)". An
        // empty list returns before any query is built.
        query.append(tunnelConfigIds.stream()
                .map(Object::toString)
                .collect(Collectors.joining(",")));
        query.append(") ");
        fieldsQuery = new SqlFieldsQuery(query.toString());
        circuitCache.query(fieldsQuery);
        query = new StringBuilder();

        // Runs after the source update, so a circuit whose two tunnels are both listed has both
        // columns null by the time the delete below runs.
        query.append("UPDATE EXTNCIRCUITINFO.EXTNCIRCUITINFO SET DSTTUNNELID=NULL WHERE DSTTUNNELID IN (");
        query.append(tunnelConfigIds.stream()
                .map(Object::toString)
                .collect(Collectors.joining(",")));
        query.append(") ");
        fieldsQuery = new SqlFieldsQuery(query.toString());
        circuitCache.query(fieldsQuery);
        query = new StringBuilder();

        // Removes every row with no tunnel on either side, whether NULL or 0, not only the rows
        // just detached. For ids [3], a row with source 3 and destination 9 keeps its destination
        // and survives. A row with source 3 and no destination is deleted.
        query.append("DELETE FROM EXTNCIRCUITINFO.EXTNCIRCUITINFO WHERE IFNULL(SRCTUNNELID,0)=0 AND IFNULL(DSTTUNNELID,0)=0 ");
        fieldsQuery = new SqlFieldsQuery(query.toString());
        circuitCache.query(fieldsQuery);
    }

}
