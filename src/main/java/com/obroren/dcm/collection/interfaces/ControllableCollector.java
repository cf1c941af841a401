package com.obroren.dcm.collection.interfaces;

import java.util.List;

/**
 * Collectors are Comparable, so every implementation must define an ordering among collectors.
 */
public interface ControllableCollector extends Collector, Comparable<ControllableCollector> {

    /**
     * Each collector refers to collection source by that get data collected. The
     * collector gets an instance of collection source factory with the help of this method.
     * 
     * @return collectionSourceFactory factory to create collection source
     *         object at runtime.
     */
    public CollectionSourceFactory getCollectionSourceFactory();

    /**
     * Initializes the collector. This prepares the collector for it's data
     * collection operation. This is a good place to make necessary
     * allocations or initializations to attributes.
     * 
     * @param source collection source to which this collector will collect
     *            data
     */
    public void init(CollectionSource source);

    /**
     * Get collection source of this collector.
     * 
     * @return collection source
     */
    public CollectionSource getCollectionSource();

    /**
     * Collector contains a reference to a collection policy object to query
     * collection behavior based various conditions.
     * 
     * @return <code>CollectionPolicy</code> object
     */
    public CollectionPolicy getCollectionPolicy();

    /**
     * <p>
     * Query the collection status of the latest collection operation.
     * </p>
     * <p>
     * This let's to know from outside the success or failure of this
     * collector.
     * </p>
     * 
     * @return True if the collection is success, or else it will be False.
     */
    public boolean isCollectionSuccessful();

    /**
     * Returns whether this collection is to be done at discovery time.
     * 
     * @return if the current collection operation is to be done discovery time,
     *         it returns true
     */
    public boolean isDiscoveryTimeCollection();

    /**
     * <p>
     * Set whether this collection is to be done at discovery time.
     * </p>
     * 
     * @param val if set to true indicates that collection is to be done at
     *            discovery time
     */
    public void setDiscoveryTimeCollection(boolean val);

    /**
     * Returns the current collection state, initialized or not
     * 
     * @return true if the collection is initialized.
     */
    public boolean isInitialized();

    /**
     * Check whether current collection is on demand collection or not.
     * 
     * @return true if collection is on demand collection
     */
    public boolean isOnDemandCollection();

    /**
     * Set whether current collection is on demand collection or not.
     * 
     * @param onDemandCollection if set to true indicates that collection is on
     *            demand collection
     */
    public void setOnDemandCollection(boolean onDemandCollection);

    /**
     * Query the collection status of the latest collection operation
     * 
     * @return current collection status
     */
    int getCollectionStatus();

    /**
     * <p>
     * Returns whether this collector instance is the last for this collection source as per collection filter evaluated
     * for currently given time-range.
     * </p>
     * Used when collection filter is constrained by finite time-range (for example- one hour from 6 am to 7 am), and
     * collector instance is used to collect data only for this filtered time-range and discarded. Once discarded,
     * should trigger a recovery mechanism.
     * 
     * @return true if is the last collection for this device as per evaluated collection filter.
     */
    public boolean isLastRun();

    /**
     * <p>
     * Set whether the current collector instance is the last to be run on collection source as per evaluated collection
     * filter. If set to true, after current collection run, recovery mechanism should be triggered if the collector is
     * a async long-running collector.
     * </p>
     * 
     * @param lastRun If set to true indicates that it is the last to be run on collection source as per evaluated
     *            collection filter
     */
    public void setLastRun(boolean lastRun);

    /**
     * Return list of redundant collection tasks to be removed as current instance has been evaluated to be better than
     * the ones returned from the list.
     * 
     * @param source in context for which the collection is performed.
     * @return list of redundant collection tasks.
     */
    List<ControllableCollector> redundantTasksToRemove(CollectionSource source);

    /**
     * Returns true if the collector is ready to collect data from given collection source. Given collection source may
     * not be ready if some dependent data for collection may not have been available from discovery process in this
     * data collection cycle.
     * 
     * @param source for which its ready status for collection to be collected
     * @return true if the collector is ready to collect data from given collection source
     */
    boolean isReadyForCollection(CollectionSource source);
}
