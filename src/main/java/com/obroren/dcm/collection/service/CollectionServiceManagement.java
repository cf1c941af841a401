/*
 * Declares the operations that CollectionService offers to a management client, from lifecycle
 * (start, stop) to per-collector control, locking and metrics. Through JMX each method becomes an
 * attribute or an operation of the registered bean.
 */
package com.obroren.dcm.collection.service;

import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.collection.metrics.CollectionFrameworkMetrics;
import com.obroren.dcm.util.exception.DCMRuntimeException;

import java.util.List;

import javax.management.MXBean;

/**
 * The true value makes this an MXBean interface even though its name does not end in "MXBean", so
 * every parameter and return type must map to JMX open types.
 */
@MXBean(true)
public interface CollectionServiceManagement {
	
	/**
	 * Must be called before any other method, because the implementation sets up its framework and
	 * manager only here.
	 */
	void start() throws DCMRuntimeException;
	
	void stop();
		
	void stopCollection(String collectionSource, String collectorName);
	
	void stopCollectionByCriteria(String likeCollectionSource,
			String collectorName);
	/**
	 * Checks if a collector can be run now for a collection source.
	 * @param collector
	 * @param collectionSource
	 * @return true or false
	 */
	boolean isCollectorApplicableForCollectionSource(String collector,
			String collectionSource);
	
	Long getCollectionEndTimeStamp(String collector, String collectionSource);
	
	List<String> getPersistenceIds(String collectorName);
	
	boolean isRegistered(String collectorClassName);

	void suspendCollection(String collectionSource, String collectorName);

    void resumeCollection(String collectionSource, String collectorName);

    boolean isCollectionSuspended(String collectionSource, String collectorName);

    void onDemandCollection(String collectionSource, String collectorName) throws CollectionException;

    void unlock(String colSrcClassName, String persistenceId) throws CollectionException;

    void changeShortTickTimePeriod(long newShortTickTime);

    /**
     * Under MXBean rules the returned metrics object is converted to open data for JMX clients.
     */
    CollectionFrameworkMetrics getMetrics();

}
