/*
 * Keeps pending collection jobs in a table keyed by collector class name, with a set of jobs under
 * each key. add is the one method that inserts. It scans the class's group with equals and either
 * merges the new job into an equal one already there or stores it, and both addAll overloads go
 * through it. dump hands the whole table to a new set and leaves this one empty, so a producer can
 * keep adding while a consumer works on the handed-off jobs. Readers that are not synchronized can
 * run while dump swaps the table.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Groups collection jobs by collector class name; within one class, equal jobs are merged rather
 * than stored twice. Mutators and getCollectionJobs() are synchronized on this instance, other readers are not.
 */
public class CollectionJobSet {
	
    public static String DESCRIPTION_OUT_OF_TURN = "outOfTurnCollectionJobs" ;
    public static String DESCRIPTION_DUE_TO_EVENTS = "eventTriggeredCollectionJobs" ;
    public static String DESCRIPTION_MISSED_TURN = "missedTurnCollectionJobs";
    public static String DESCRIPTION_OVER_DUE = "overDueCollectionJobs";
    public static String DESCRIPTION_DEFAULT = "defaultCollectionJobSet";
    
	private static final Logger log = LoggerFactory.getLogger(CollectionJobSet.class.getName());
	
	/**
	 * Maps a collector class name to the jobs for that class; a key stays in place holding an
	 * empty set when its jobs are removed one at a time.
	 */
	private Hashtable<String, Set<CollectionJob>> jobSet ;
    private String description = DESCRIPTION_DEFAULT;

	public CollectionJobSet() {
		jobSet = new Hashtable<String, Set<CollectionJob>>();
	}
	
	public CollectionJobSet(String description) {
		this();
		setDescription(description);
	}
	
	/**
	 * Returns false for a null job or a job with a null collector class name, and true otherwise,
	 * whether the job was stored or merged.
	 */
	public synchronized boolean add(CollectionJob job) {
		boolean result = false;
		if(job == null) {
			return result;
		}
		
		String jobKey = job.getCollectorClassName();
		if(jobKey != null) {
			Set<CollectionJob> jobs = jobSet.get(jobKey);
			if(jobs == null) {
				jobs	= new HashSet<CollectionJob>();
				jobSet.put(jobKey, jobs);
			}
			CollectionJob origJob = null;
			
			// Equality is checked by scanning rather than by the set's own lookup, because the
			// stored instance itself is needed to merge into.
			for(CollectionJob collectionJob : jobs) {
				if(!collectionJob.equals(job)) {
					continue;
				}
				
				/**
				 * An equal job is already present: accumulate the associated
				 * information into the existing job.
				 */
				origJob = collectionJob;
				
				origJob.getCollectionSource().addAssociatedInformation(job.getCollectionSource().getAssociatedInformation());
				log.trace("Accumulated associated information for collection job: {0}", origJob);
				
				/*
				 * We want the status of lastRun to be propagated across, not lose it. If lastRun is already
				 * true, do not override back to false
				 */
				if(job.getCollector().isLastRun()) {
					log.debug("Job {0} is set for last run, apply that to the job existing in the JobSet", job);
					// Only true is copied across, so merging never clears a flag already set.
					// Example: existing false plus incoming true gives true; existing true plus
					// incoming false stays true.
					origJob.getCollector().setLastRun(job.getCollector().isLastRun());
				}
				break;
			}
			
			// No equal job was found, so the incoming instance is stored as is and becomes the one
			// that later merges go into.
			if(origJob == null) {
				jobs.add(job);
			}
			result = true;
		}
		log.debug("CollectionJob added successfully to job set:" + job);
		return result;
	}
	
	public synchronized boolean addAll(Collection<CollectionJob> jobs) {
		boolean result = false;
		if(jobs != null) {
			result = true;
			for(CollectionJob j : jobs) {
				result = result && add(j);
			}
			log.debug("Number of jobs added to job set: " + jobs.size());
		}
		return result;
	}
	
	/**
	 * Walks the other set's per-class groups; each group goes through addAll and so through add's
	 * merging.
	 */
	public synchronized boolean addAll(CollectionJobSet cjSet) {
		boolean result = true;
		for(Set<CollectionJob> jobs : cjSet.jobSet.values()) {
			result = result && addAll(jobs);
		}
		return result;
	}
	
    /**
     * The table object moves to the returned set and this instance gets a fresh empty one, so jobs
     * added afterwards land only here; the returned set keeps this set's description.
     */
    public synchronized CollectionJobSet dump() {
        CollectionJobSet newJS = new CollectionJobSet();
        newJS.setDescription(getDescription());
        newJS.jobSet = this.jobSet;
        this.jobSet = new Hashtable<String, Set<CollectionJob>>();
        return newJS;
    }

	/**
	 * Returns the stored set itself, not a copy, or null when the class has no entry; this method
	 * is not synchronized.
	 */
	public Set<CollectionJob> getCollectionJobs(String collectorClassName) {
		return jobSet.get(collectorClassName);
	}
	
	/**
	 * Copies every group into a new list, so callers may remove jobs from this set while walking
	 * the result.
	 */
	public synchronized Collection<CollectionJob> getCollectionJobs() {
		List<CollectionJob> jobs = new ArrayList<CollectionJob>();
		for(Set<CollectionJob> collectionJobs : jobSet.values()) {
			jobs.addAll(collectionJobs);
		}
		return jobs;
	}
	
	public String getDescription() {
		return description;
	}
	
	/**
	 * Tests for class keys only: a key left holding an empty set makes this false even when size()
	 * is 0.
	 */
	public boolean isEmpty() {
		return jobSet.isEmpty();
	}
	
	public boolean isJobPresent(CollectionJob collectionJob) {
		boolean result = false;
		// The job's class name picks the group and equals finds the match; a null argument makes
		// this call throw.
		Set<CollectionJob> jobs = jobSet.get(collectionJob.getCollectorClassName());
		if(jobs != null) {
			for(CollectionJob job : jobs) {
				if(job.equals(collectionJob)) {
					result = true;
					break;
				}
			}			
		}
		return result;
	}
	
	/**
	 * Returns the stored instance equal to job, which is the one add merges into, or null when job
	 * is null or no equal job is stored.
	 */
	public CollectionJob getCollectionJob(CollectionJob job) {
		CollectionJob colJob = null ;
		if (null != job) {
			Set<CollectionJob> jobs = jobSet.get(job.getCollectorClassName());
			if(jobs != null) {
				for(CollectionJob collectionJob : jobs) {
					if(job.equals(collectionJob)) {
						colJob = collectionJob ;
						break;
					}
				}			
			}
		}
		return colJob ;
	}

	
	public synchronized boolean remove(CollectionJob job) {
		boolean result = false;
		if (job != null) {
			Set<CollectionJob> jobs = jobSet.get(job.getCollectorClassName());
			if(jobs != null) {
				result = jobs.remove(job);
			}
		}
		return result;
	}
	
	/**
	 * Drops the whole group for a class and returns true only when that class had an entry.
	 */
	public synchronized boolean remove(String collectorClassName) {
		Set<CollectionJob> jobs = jobSet.remove(collectorClassName);
		return (jobs != null) ? true : false;
	}
	
	public synchronized boolean remove(Set<CollectionJob> jobSet) {
		boolean result = true;
		if(jobSet != null && jobSet.size() > 0) {
	        for(CollectionJob cj : jobSet) {
	        	result = result && remove(cj);
	        	
	        }
		} else {
			result = true;
		}
        return result ;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	
	/**
	 * Sums the group sizes, so the result is the total number of jobs, not the number of classes.
	 */
	public int size() {
		int size = 0;
		for(Set<CollectionJob> jobs : jobSet.values()) {
			size += jobs.size();
		}
		return size;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer() ;
		if (jobSet != null && jobSet.size() > 0) {
			Set keys = jobSet.keySet();
			Iterator iter = keys.iterator();
			while (iter.hasNext()) {
				String aKey = (String)iter.next() ;
				sb.append("Key: " + aKey
						+ " Job: " + jobSet.get(aKey) + "\n");
			}
		}
		return sb.toString();
	}

	
}
