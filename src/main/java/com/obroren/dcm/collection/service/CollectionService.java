/*
 * Wraps the collection framework as a manageable service that start() brings up and stop() shuts
 * down. start() reads the framework settings through StandardCollectionParameterReader, creates
 * the framework singleton from them, fetches the framework manager and then starts the framework.
 * Every later operation hands its arguments straight to that manager and returns its result
 * unchanged. The two instance fields are set only by start(), so start() must run first.
 */
package com.obroren.dcm.collection.service;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.CollectionFrameworkParameters;
import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.collection.metrics.CollectionFrameworkMetrics;
import com.obroren.dcm.collection.util.StandardCollectionParameterReader;
import com.obroren.dcm.util.exception.DCMRuntimeException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collection;
import java.util.List;

/**
 * The service for the collection framework
 *
 */
public class CollectionService implements CollectionServiceManagement {

    private static final Logger LOG = LoggerFactory.getLogger(CollectionService.class);
    /**
     * Set by start() from CollectionFramework.createSingletonInstance; stop() dereferences it, so
     * stop() before start() throws NullPointerException.
     */
    private CollectionFramework collectionFramework;
    /**
     * Set by start(); every delegating method below dereferences it, so each of them throws
     * NullPointerException if called before start().
     */
    private CollectionFrameworkManager collectionManager;

    /**
     * Builds a new reader on each call, and the reader queries the system properties in its
     * constructor, so each start() sees the current stored values.
     */
    private CollectionFrameworkParameters getCollectionFrameworkParams() {
        StandardCollectionParameterReader reader = new StandardCollectionParameterReader();
        return reader.getParams();
    }

    @Override
    public void start() throws DCMRuntimeException {
        try {
            LOG.info("Starting Collection Service");
            LOG.debug("Starting collection framework");
            // The framework is created from freshly read parameters before the manager is fetched
            // and before start() is called on it, so a bad property value fails here, before
            // anything is started.
            collectionFramework = CollectionFramework.createSingletonInstance(getCollectionFrameworkParams());
            collectionManager = CollectionFrameworkManager.getInstance();
            collectionFramework.start();
            LOG.debug("CollectionService Started");
        } catch (Exception e) {
            // Any exception from reading parameters, creating or starting the framework is
            // wrapped, so callers only have to handle DCMRuntimeException.
            throw new DCMRuntimeException(e);
        }

    }

    @Override
    public void stop() {
        try {
            collectionFramework.stop();
        } catch (CollectionException e) {
            LOG.error("Unable to stop collection framework", e);
        }
        LOG.debug("CollectionService Stopped");
    }

    @Override
    public void stopCollection(String collectionSource, String collectorName) {
        collectionManager.stopCollection(collectionSource, collectorName);
    }

    @Override
    public void stopCollectionByCriteria(String likeCollectionSource, String collectorName) {
        collectionManager.stopCollectionByCriteria(likeCollectionSource, collectorName);
    }

    @Override
    public boolean isCollectorApplicableForCollectionSource(String collector, String collectionSource) {
        return collectionManager.isCollectorApplicableForCollectionSource(collector, collectionSource);
    }

    @Override
    public Long getCollectionEndTimeStamp(String collector, String collectionSource) {
        return collectionManager.getCollectionEndTimeStamp(collector, collectionSource);
    }

    @Override
    public List<String> getPersistenceIds(String collectorName) {
        return collectionManager.getPersistenceIds(collectorName);
    }

    @Override
    public boolean isRegistered(String collectorClassName) {
        return collectionManager.isRegistered(collectorClassName);
    }

    public Collection<String> getRegisteredCollectors(boolean readFromDB) {
        return collectionManager.getRegisteredCollectors(readFromDB);
    }

    @Override
    public void suspendCollection(String collectionSource, String collectorName) {
        collectionManager.suspendCollection(collectionSource, collectorName);
    }

    @Override
    public void resumeCollection(String collectionSource, String collectorName) {
        collectionManager.resumeCollection(collectionSource, collectorName);
    }

    @Override
    public boolean isCollectionSuspended(String collectionSource, String collectorName) {
        return collectionManager.isCollectionSuspended(collectionSource, collectorName);
    }

    @Override
    public void onDemandCollection(String collectionSource, String collectorName)
            throws CollectionException {
        collectionManager.onDemandCollection(collectionSource, collectorName);
    }

    @Override
    public void unlock(String colSrcClassName, String persistenceId) throws CollectionException {
        collectionManager.unlock(colSrcClassName, persistenceId);
    }

    @Override
    public void changeShortTickTimePeriod(long newShortTickTime) {
        // The value is passed on as given; the parameter reader converts its configured short tick
        // from seconds to milliseconds, but this call does no conversion.
        collectionManager.changeShortTickTimePeriod(newShortTickTime);
    }

    @Override
    public CollectionFrameworkMetrics getMetrics() {
        return collectionManager.getMetrics();
    }
}
