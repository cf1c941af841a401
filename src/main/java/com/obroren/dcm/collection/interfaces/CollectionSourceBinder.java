package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.core.CollectionJobSet;

/**
 * Implementations change the CollectionJobSet they are given in place; neither method returns a
 * result.
 */
public interface CollectionSourceBinder {

	/**
     * Allows collection task jobs to be combined. 
     * 
     * Based on the policy, one should pick up some of the collection jobs from 
     * 'newCollectionJobs' and put them and other collection jobs from 'oldCollectionJobs' 
     * and put them all into the 'combinedCollectionJobs'.
     * 
     * @param collectionJobSet
     *            Collection task jobs to be combined.
     * @param collectionSource
     *            Collection source the jobs belong to.
     */
    public void combineCollectionJobs(CollectionJobSet collectionJobSet, Object collectionSource);
    
    /**
     * Allows collection task jobs to be filtered (accepted or dropped). 
     * 
     * @param collectionJobSet
     *            Collection task jobs to be filtered.
     * @param collectionSourceId
     *            Collection source the jobs belong to.
     */
    public void filterCollectionJobs(CollectionJobSet collectionJobSet, Object collectionSourceId);
}
