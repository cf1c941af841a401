/*
 * Collects the collection framework's settings at construction time and exposes them as one
 * CollectionFrameworkParameters object. The constructor loads every stored system property whose
 * name matches a LIKE pattern into a map, then init() parses three known keys from that map into
 * the parameters, converting units on the way. Only the short tick period can also come from a JVM
 * -D property, which takes precedence over the stored value. Keys that are absent leave the
 * corresponding parameter as the parameters object sets it by default.
 */
package com.obroren.dcm.collection.util;

import com.obroren.dcm.collection.CollectionFrameworkParameters;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.others.SystemPropertyExample;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helps Collection framework to read the parameters from system properties
 */
public class StandardCollectionParameterReader {

    private static Logger log = LoggerFactory.getLogger(StandardCollectionParameterReader.class.getName());
    /**
     * SQL LIKE pattern in which % matches any run of characters, so every stored name that begins
     * with "Collection." is selected.
     */
    private final static String WHERE_CLAUSE = "Collection.%";
    private CollectionFrameworkParameters cfParams;
    /**
     * Property name to value; if two rows share a name, the later row in the result replaces the
     * earlier one.
     */
    private Map<String, String> collectionProperties;

    /**
     * The database query and all parsing happen here, so a non-numeric value makes the constructor
     * throw NumberFormatException.
     */
    public StandardCollectionParameterReader() {
        cfParams = new CollectionFrameworkParameters();
        collectionProperties = new HashMap<String, String>();
        init();
    }

    /**
     * Queries through the MyBatis-style mapper with one name-like criterion and copies each
     * returned row into collectionProperties.
     */
    private void populateCollectionSystemProperties() {
        SystemPropertyMapper sysPropDAO = MapperConfig.getMapper(SystemPropertyMapper.class);
        SystemPropertyExample example = new SystemPropertyExample();
        example.createCriteria().andNameLike(WHERE_CLAUSE);
        List<SystemProperty> sysProperties = sysPropDAO.selectByExample(example);
        for (SystemProperty aSP : sysProperties) {
            collectionProperties.put(aSP.getName(), aSP.getValue());
        }
    }

    private void init() {
        populateCollectionSystemProperties();

        // get collection scheduled checking interval from -D property first
        String shortTickPeriod = null;
        // A JVM system property of the same name wins; the database value is used only when that
        // property is absent.
        shortTickPeriod = System.getProperty(CollectionConstants.SHORT_TICKER_PERIOD);

        // if not found, try getting from db
        if (null == shortTickPeriod
                && collectionProperties.containsKey(CollectionConstants.SHORT_TICKER_PERIOD)) {
            shortTickPeriod = collectionProperties.get(CollectionConstants.SHORT_TICKER_PERIOD);
        }

        // set it if found
        if (shortTickPeriod != null) {
            // Converts seconds to milliseconds, for example "30" becomes 30000.
            cfParams.setShortTickPeriod(Long.parseLong(shortTickPeriod) * 1000);
            log.info("{0}:{1}", CollectionConstants.SHORT_TICKER_PERIOD, cfParams.getShortTickPeriod());
        }

        if (collectionProperties.containsKey(CollectionConstants.COLLECTION_SOURCE_LOCK_TIMEOUT)) {
            // Converts minutes to milliseconds, for example "5" becomes 5 * 60 * 1000 = 300000.
            cfParams.setLockTimeOut(Long.parseLong(collectionProperties
                    .get(CollectionConstants.COLLECTION_SOURCE_LOCK_TIMEOUT))
                    * 60
                    * 1000);
            log.debug("{0}:{1}", CollectionConstants.COLLECTION_SOURCE_LOCK_TIMEOUT,
                    cfParams.getLockTimeOut());
        }
        if (collectionProperties.containsKey(CollectionConstants.COLLECTION_PROFILING_ENABLED)) {
            int collectionProfilingEnabledInt;
            collectionProfilingEnabledInt = Integer.parseInt(collectionProperties
                    .get(CollectionConstants.COLLECTION_PROFILING_ENABLED));

            // Any positive integer turns profiling on; zero or a negative value turns it off, for
            // example "2" enables and "0" disables.
            if (collectionProfilingEnabledInt > 0) {
                cfParams.enableProfiling(true);
            } else {
                cfParams.enableProfiling(false);
            }
            log.debug("{0}:{1}", CollectionConstants.COLLECTION_PROFILING_ENABLED,
                    collectionProfilingEnabledInt);
        }
    }

    /**
     * Returns the same object built in the constructor each time, so changes made to it by a
     * caller show in later calls.
     */
    public CollectionFrameworkParameters getParams() {
        return cfParams;
    }

}
