/*
 * Lists the group names and checksum IDs stored for one virtual switch GUID by running a
 * hand-built SQL fields query on the Ignite cache MapsGroupDetailsCache, turning each row into a
 * MapsGroupDetails. The cache handle comes from the injected IgniteSpringBean only when the Spring
 * context refreshes, so lookups depend on that event having fired. The handle is closed when the
 * bean is destroyed. Failure paths return null rather than a list.
 */
package com.obroren.dcm.domain.repositories.maps;

import com.obroren.dcm.domain.model.maps.MapsGroupDetails;
import com.obroren.dcm.domain.model.maps.MapsGroupDetailsCacheKey;
import com.obroren.dcm.domain.model.maps.MapsGroupDetailsCacheObject;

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
public class MapsGroupDetailsRepositoryImpl implements MapsGroupDetailsRepositoryCustom {
    private static final Logger LOGGER = LoggerFactory.getLogger(MapsGroupDetailsRepositoryImpl.class);

    /**
     * Null until handleContextRefresh runs. A lookup before then throws inside the try, is logged,
     * and yields null.
     */
    private IgniteCache<MapsGroupDetailsCacheObject, MapsGroupDetailsCacheKey> mapsGroupDetailsCache;

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    public MapsGroupDetailsRepositoryImpl() {

    }

    @PostConstruct
    private final void init() {

    }

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {

        mapsGroupDetailsCache = igniteSpringBean.cache("MapsGroupDetailsCache");
    }

    @PreDestroy
    private final void cleanup() {
        try {
            // If the handle was never fetched, the exception this throws is logged at debug level
            // and shutdown goes on.
            mapsGroupDetailsCache.close();
        } catch (Exception e) {
            LOGGER.debug("Exception on cleanup : {}" , e.getLocalizedMessage());
        }

    }

    /**
     * Returns null for a null GUID or any exception, an empty list when no row matches, and
     * otherwise one entry per row in cursor order.
     */
    public List<MapsGroupDetails> findGroupDetailsbyGuid(UUID guid) {

        if (guid == null) {
            return null;
        } else {
            if (guid != null) {
                List<MapsGroupDetails> mapsGroupDetailsList = new ArrayList<MapsGroupDetails>();
                StringBuilder query = new StringBuilder();
                // The GUID's string form is placed inside single quotes in the WHERE clause, so
                // the match is on the stored virtualSwitchGuid text.
                query.append("select groupName,checksumId from MapsGroupDetails.MapsGroupDetailsCacheObject where virtualSwitchGuid = '")
                        .append(guid.toString()).append("'");
                final SqlFieldsQuery sql = new SqlFieldsQuery(query.toString());
                // The cursor is closed by try-with-resources, and the catch below also covers the
                // query call itself.
                try(QueryCursor<List<?>> cursor = mapsGroupDetailsCache.query(sql)){
                    if (cursor != null) {
                        for (List<?> row : cursor) {
                            MapsGroupDetails mapsGroupDetails = new MapsGroupDetails();
                            // Column 1 is read through toString and parsed, so a row ("g1", 42)
                            // gives checksumId 42L and groupName "g1". A null or non-numeric value
                            // throws, and the whole call returns null, dropping rows already
                            // built.
                            mapsGroupDetails.setChecksumId(Long.valueOf(row.get(1).toString()));
                            mapsGroupDetails.setVirtualSwitchGuid(guid);
                            mapsGroupDetails.setGroupName(row.get(0).toString());
                            mapsGroupDetailsList.add(mapsGroupDetails);

                        }
                        LOGGER.debug("Group details List :{}",mapsGroupDetailsList);
                        return mapsGroupDetailsList;
                    }
                } catch (Exception e) {
                    LOGGER.error("Error while getting the Group details :{0}",e.getCause());
                }


            }
            return null;
        }


    }
}
