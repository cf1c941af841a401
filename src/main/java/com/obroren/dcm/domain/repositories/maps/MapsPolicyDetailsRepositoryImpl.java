/*
 * Lists the policy names and checksum IDs for one virtual switch GUID by running a hand-built SQL
 * fields query on the Ignite cache MapsPolicyDetailsCache, mapping each row into a
 * MapsPolicyDetails. The cache handle is fetched from the injected IgniteSpringBean on Spring
 * context refresh and closed at bean destruction, so queries only work between those two events.
 * Any failure, or a null GUID, gives null rather than a list.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsPolicyDetails;
import com.obroren.dcm.domain.model.maps.MapsPolicyDetailsCacheKey;
import com.obroren.dcm.domain.model.maps.MapsPolicyDetailsCacheObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class MapsPolicyDetailsRepositoryImpl implements MapsPolicyDetailsRepositoryCustom {
    private static final Logger LOGGER = LoggerFactory.getLogger(MapsGroupDetailsRepositoryImpl.class);


    /**
     * Stays null until the first context refresh. A query issued earlier throws inside the try and
     * the method returns null.
     */
    private IgniteCache<MapsPolicyDetailsCacheObject, MapsPolicyDetailsCacheKey> mapsPolicyDetailsCache;

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    public MapsPolicyDetailsRepositoryImpl() {

    }

    @PostConstruct
    private final void init() {

    }

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {

        mapsPolicyDetailsCache = igniteSpringBean.cache("MapsPolicyDetailsCache");
    }

    @PreDestroy
    private final void cleanup() {
        try {
            // When no refresh ever set the handle, the exception thrown here is caught and logged
            // at debug level, so destruction is not interrupted.
            mapsPolicyDetailsCache.close();
        } catch (Exception e) {
            LOGGER.debug("Exception on cleanup : {}", e.getLocalizedMessage());
        }

    }

    /**
     * Null GUID or any exception gives null, no matching rows give an empty list, and otherwise
     * there is one entry per row.
     */
    public List<MapsPolicyDetails> findPolicyDetailsbyGuid(UUID guid) {

        if (guid == null) {
            return null;
        } else {
            if (guid != null) {
                List<MapsPolicyDetails> mapsPolicyDetailsList = new ArrayList<MapsPolicyDetails>();
                StringBuilder query = new StringBuilder();
                // The GUID text is wrapped in single quotes inside the WHERE clause and compared
                // with the stored virtualSwitchGuid column.
                query.append("select policyName,checksumId from MapsPolicyDetails.MapsPolicyDetailsCacheObject where virtualSwitchGuid = '")
                        .append(guid.toString()).append("'");
                final SqlFieldsQuery sql = new SqlFieldsQuery(query.toString());
                // Try-with-resources closes the cursor, and the catch also handles exceptions
                // raised while starting the query.
                try (QueryCursor<List<?>> cursor = mapsPolicyDetailsCache.query(sql)) {
                    if (cursor != null) {
                        for (List<?> row : cursor) {
                            MapsPolicyDetails mapsPolicyDetails = new MapsPolicyDetails();
                            // Row ("p1", 7) becomes policyName "p1" and checksumId 7L, parsed from
                            // the value's string form. A null or non-numeric cell throws, and the
                            // method then returns null and discards the rows already mapped.
                            mapsPolicyDetails.setChecksumId(Long.valueOf(row.get(1).toString()));
                            mapsPolicyDetails.setVirtualSwitchGuid(guid);
                            mapsPolicyDetails.setPolicyName(row.get(0).toString());
                            mapsPolicyDetailsList.add(mapsPolicyDetails);

                        }
                        LOGGER.debug("Policy details List :{}",mapsPolicyDetailsList);
                        return mapsPolicyDetailsList;
                    }
                } catch (Exception e) {
                    LOGGER.error("Error while getting the Policy details :{0}",e.getCause());
                }


            }
            return null;
        }


    }
}
