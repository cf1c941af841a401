package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSourceBinder;
import com.obroren.dcm.common.util.Stopwatch;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Scheduled for execution by the collection timer. Needs to make sure that the
 * "On Switch event" collection jobs are merged and also gets the collection
 * jobs which are overdue from the collection timestamps.
 */


public class CollectionJobInspector implements Runnable {

    // Private Constants and data members
	/** The log. */
    private static Logger log = LoggerFactory.getLogger(CollectionJobInspector.class.getName());
    /** The collection framework. */
    private CollectionFramework collectionFramework;
	/** The parent. */
	private CollectionTimer parent;

    /**
     * Parameterized constructor.
     *
     * @param collectionFramework - CollectionFramework instance
     */
    public CollectionJobInspector(CollectionFramework collectionFramework, CollectionTimer parent) {
        this.collectionFramework = collectionFramework;
		this.parent = parent;
    }

    /**
     * Main method of this class.
     */
    @Override
    public void run() {
        try {
            // The lock is taken inside the try, so the finally block releases it even when the
            // cancel check or any later step throws.
            collectionFramework.acquireShortTickLock();
			// Cancellation is checked only after the lock is held, so a canceled timer does no
			// collection work.
			if (!parent.isCanceled()) {
				Stopwatch s = new Stopwatch();
				s.start();
				// obtain job sets: switch collections and overdue and
				// out of turn collections
				CollectionJobSet jobsDueToEvents = new CollectionJobSet();
				CollectionJobSet overDueJobs = null;
				CollectionJobSet outOfTurnJobs = null;
				CollectionJobSet missedJobs = null;

				CollectionSourceBinder csb = collectionFramework.getStandardCollectionSourceBinder();

				// Only event-triggered jobs get the adaptive delay. It is applied before any
				// merge, so overdue, out-of-turn and missed jobs are never held back or dropped by
				// it.
				jobsDueToEvents = CollectionJobSink.getInstance().getAccumulatedJobs();

				if (jobsDueToEvents != null && !jobsDueToEvents.isEmpty()) {
					log.info("Number of collection jobs due to events {0}", jobsDueToEvents.size());
					log.debug("Jobs due to event:" + jobsDueToEvents);
				} else {
					log.debug("No collection jobs due to fault events");
				}

				// This must run before the merges below. The delay step removes jobs from this
				// set, and jobs merged in later must not be removed by it.
				applyExecutionDelay(jobsDueToEvents);

				// find out the overdue ones
				overDueJobs = findOverdueCollections();
				if (overDueJobs != null) {
					log.info("Number of collection jobs that are overdue {0}", overDueJobs.size());
					// The merge adds into the event set and returns it. A job already present is
					// not added twice; the existing entry takes its skip flag and associated
					// information instead.
					jobsDueToEvents = mergeToMainJobList(jobsDueToEvents, overDueJobs);
				}

				// pick up collection jobs scheduled to run out of turn
				outOfTurnJobs = collectionFramework.getOutOfTurnCollectionJobs();
				if (outOfTurnJobs != null) {
					log.info("Number of collection jobs that are out of turn {0}", outOfTurnJobs.size());
					jobsDueToEvents = mergeToMainJobList(jobsDueToEvents, outOfTurnJobs);
				}

				// The following code collects the collection jobs
				// which may have missed execution last time.
				missedJobs = collectionFramework.getCollectorRunExecutor().dumpMissedCollectionJobs();
				if (missedJobs != null) {
					log.info("Number of collection jobs that were missed during last cycle {0}", missedJobs.size());
					jobsDueToEvents = mergeToMainJobList(jobsDueToEvents, missedJobs);
				}

				if (jobsDueToEvents != null && jobsDueToEvents.size() > 0) {
					log.debug("Got {0} collection jobs after merging all lists", jobsDueToEvents.size());
					log.trace("Filtering out the jobs belonging to unmonitored fabrics");
					if (csb != null) {
						// Filtering changes this set in place, so the sizes logged after it
						// reflect the removals.
						csb.filterCollectionJobs(jobsDueToEvents, null);
						log.debug("Number of jobs after filtering jobs from unmonitored fabrics: {0}", jobsDueToEvents.size());
					}
					log.info("Number of collection jobs after combining and filtering all lists {0}", jobsDueToEvents.size());
					CollectionSourceQueueManager.getInstance().schedule(jobsDueToEvents);
					log.debug("Submitted following jobs for Execution--->" + jobsDueToEvents.toString());
				} else {
					log.info("No collection jobs after merging all lists");
				}
				s.stop();
				log.trace("Time profiling: CollectionJobInspector inspected and combined {0} collection jobs in {1} ms", jobsDueToEvents.size(), s.getTime());
				// handle missing objects
				log.debug("Now handling the collection jobs that have missing collection source");
				Stopwatch s1 = new Stopwatch();
				s1.start();
				// Missing collection sources are handled on every uncanceled tick, even when no
				// jobs were scheduled.
				MissingCollectionSourceHandler.getInstance().handleMissingCollectionSources();
				s1.stop();
				log.trace("Time profiling: CollectionJobInspector finished handing missing collection sources in {0} ms", s1.getTime());
			} else {
				log.info("Short tick timer that scheduled this run has been cancelled, hence skipping execution");
			}
		} catch (Exception e) {
            log.warn("Exception while processing collection jobs: {0}", e.getMessage());
			log.debug("Exception in CollectionJobInspector",e);
        } finally {
			// The end time is recorded after exceptions too, but never for a canceled timer.
			if (!parent.isCanceled()) {
				// record the last short tick execution's end time.
				log.debug("Recording last execution time of collection job inspector");
				collectionFramework.recordLastShortTickExecutionTime(System.currentTimeMillis());
			}

			// release the short tick timer run lock
            collectionFramework.releaseShortTickLock();
        }

    }

    /**
     * Applies the adaptive execution delay for the jobs due to events. Jobs whose delay is shorter than the time
     * left until the next lazy poll are fed back to the job sink, jobs whose delay reaches the next lazy poll are
     * dropped, and the remaining jobs stay in the set for execution.
     * @param jobsDueToEvents
     */
    private void applyExecutionDelay(CollectionJobSet jobsDueToEvents){
    	log.debug("Number of jobs due to events before applying execution delay :{0}",jobsDueToEvents.size());
    	Collection<CollectionJob> collectionJobs = jobsDueToEvents.getCollectionJobs();
    	Collection<CollectionJob> jobsToFeedBack = new ArrayList<CollectionJob>();
    	Collection<CollectionJob> jobsToBeDropped = new ArrayList<CollectionJob>();
    	// These are reused across jobs, so period and shouldRemove are reset at the start of each
    	// iteration.
    	long period = 0, timeLeftForLazyPolling = 0, delay = 0, timestamp = 0;
    	boolean shouldRemove = true;
    	CollectionEndTimestamp collectionEndTimeStamp;
    	CollectionPolicy policy;
    	String collectorName;


		for(CollectionJob collectionJob:collectionJobs){

			try {
    		collectorName = collectionJob.getCollectorClassName();
			period = 0;
			shouldRemove = true;
    		log.debug("Checking adaptive execution delay for {0}",collectionJob);
    		policy = collectionJob.getCollector().getCollectionPolicy();
    		delay = policy.adaptiveExecutionDelay(collectionJob.getCollectionSource(), collectionJob.getCollector());
    		log.debug("Adaptive execution delay for collection job:{0} is {1} msecs",collectionJob, delay);
    		// A zero delay keeps the job in the set for immediate scheduling.
    		if(delay == 0){
    			log.trace("Collection job {0} will be scheduled for execution as there is no adaptive delay to be enforced",collectionJob);
    			continue;
    		}

			List<String> persistenceIds = collectionJob.getPersistenceIds();
			// Without persistence ids no timestamps can be checked, so the job stays and is
			// scheduled now.
			if (persistenceIds == null || persistenceIds.isEmpty()) {
				log.warn("Could not get persistence ids for collection job {0}, hence skipping execution delay evaluation", collectionJob);
				continue;
			}
			for (String collectionSource : persistenceIds) {
				collectionEndTimeStamp = collectionFramework.getCollTimestamps().getCollectionEndTimeStamp(collectionSource,
						collectorName);
    		// One source with no end timestamp is enough to keep the whole job for immediate
    		// scheduling.
    		if(collectionEndTimeStamp==null){
					log.debug("No collection end timestamp for collection job {0}, hence it will be scheduled right away", collectionJob);
    			shouldRemove = false;
					break;
    		}
			// With neither a success nor a failure timestamp, the last run counts as time 0, so
			// the time left is almost always negative.
			timestamp = 0;
    		if(collectionEndTimeStamp.getTimestamp()!=null){
    			timestamp = collectionEndTimeStamp.getTimestamp().getTime();
    		} else if(collectionEndTimeStamp.getLastFailureTimestamp()!=null){
    			log.debug("No last collection timestamp for {0}:{1}, hence checking last failure timestamp",collectorName,collectionSource);
    			timestamp = collectionEndTimeStamp.getLastFailureTimestamp().getTime();
    		}
				log.debug("Last run timestamp for {0}:{1} is {2}", collectorName, collectionSource, timestamp);
    		if(policy.isPeriodic()){
    			period = policy.getLazyPollingPeriod();
    		}else{
    			period = policy.getLazyPollingPeriod(collectorName,collectionSource,timestamp);
    		}
				log.debug("Lazy polling period for {0}:{1} is {2}", collectorName, collectionSource, period);
				// For example, a period of 600000 ms with the last run 400000 ms ago leaves 200000
				// ms. A delay of 60000 ms then feeds the job back to the sink, while a delay of
				// 300000 ms marks it for dropping unless another source keeps it.
				timeLeftForLazyPolling = period - (System.currentTimeMillis() - timestamp);
				log.debug("Time left for lazy  polling for {0}:{1} is {2}", collectorName, collectionSource, timeLeftForLazyPolling);
    		// The first source whose delay is shorter than its time left decides the job: it goes
    		// back to the sink for a later tick.
    		if(delay<timeLeftForLazyPolling){
					shouldRemove = false;
    			jobsToFeedBack.add(collectionJob);
    			jobsDueToEvents.remove(collectionJob);
					break;
    		}else{
					log.debug("Delay for {0}-{1} is greater than or equal to time left for lazy polling", collectorName, collectionSource);
    		}
			}
			// A job is dropped only when no source kept it, which happens when every checked
			// source's delay reaches its time left.
			if (shouldRemove) {
				log.debug("Collection job {0} will be dropped as the delay is more than time left for lazy polling", collectionJob);
				jobsToBeDropped.add(collectionJob);
				jobsDueToEvents.remove(collectionJob);
			}
			} catch (Exception e) {
				// On an exception the job keeps whatever state it had reached. If it was not yet
				// removed, it stays and is scheduled now.
				log.warn("Unexpected exception while applying adaptive delay", e);
			}

    	}
		log.debug("Number of jobs that will be feedback to job sink are: {0}", jobsToFeedBack.size());
		// Jobs fed back return to the sink and are seen again by a later run.
		CollectionJobSink.getInstance().addCollectionJobs(jobsToFeedBack);
		log.debug("Number of jobs that will be dropped are {0}", jobsToBeDropped.size());
		log.debug("Number of jobs due to events after applying execution delay:{0}", jobsDueToEvents.size());

    }

    /**
     * Only sets described as missed turn, out of turn or overdue can be merged. Null sets, sets
     * with no description and default sets are all rejected.
     */
    private boolean canBeMerged(CollectionJobSet cjs) {
        boolean result = false;
        if (cjs != null) {
            String cjsDescription = cjs.getDescription();
            if (log.isDebugEnabled()) {
                log.debug("CollectionJobSet is " + cjsDescription);
            }
            if (cjsDescription != null) {
                if (!cjsDescription.equals(CollectionJobSet.DESCRIPTION_DEFAULT)) {
                    if (cjsDescription.equals(CollectionJobSet.DESCRIPTION_MISSED_TURN)
                                    || cjsDescription.equals(CollectionJobSet.DESCRIPTION_OUT_OF_TURN)
                                    || cjsDescription.equals(CollectionJobSet.DESCRIPTION_OVER_DUE)) {
                        result = true;
                    }
                }
            }
        } else {
            if (log.isDebugEnabled()) {
                log.debug("Argument CollectionJobSet is null");
            }
        }
        return result;
    }

    /**
     * Finds the Collection Jobs that are overdue and returns the set
     *
     * @return
     */
    private CollectionJobSet findOverdueCollections() {
        // get current time in milliseconds for use as reference timestamp
        long refTimestamp = System.currentTimeMillis();
        CollectionTimestamps cts = collectionFramework.getCollTimestamps();
        // The description is set right after this call, so canBeMerged accepts the overdue set.
        CollectionJobSet result = cts.findOverDueCollections(refTimestamp);
        // set the description of the job set
        result.setDescription(CollectionJobSet.DESCRIPTION_OVER_DUE);
        return result;
    }

    /**
     * Merges two sets of collection jobs and return the merged set
     * @param dueToEvent - the collection jobs due to events
     * @param jobSet - the collection job set that needs to be merged to the
     * 			      jobs due to event.
     * @return - CollectionJobSet
     */
    private CollectionJobSet mergeCollectionJobs(CollectionJobSet dueToEvent, CollectionJobSet jobSet) {
        CollectionJobSet result = dueToEvent;
        CollectionJob aJob, cjob;
        log.debug("Merging the job set due to events with job set {0}", jobSet.getDescription());
        if (jobSet != null) {
            Collection<CollectionJob> lazyJobs = jobSet.getCollectionJobs();
            for (Iterator<CollectionJob> iterator = lazyJobs.iterator(); iterator.hasNext();) {
                aJob = iterator.next();
                // The lookup finds an existing job that matches, so the same collection is never
                // queued twice.
                cjob = dueToEvent.getCollectionJob(aJob);
                if (cjob == null) {
                    dueToEvent.add(aJob);
                    log.debug("Collection job not present in the job set due to events...adding {0}", aJob);
                } else {
                    log.debug("Collection job {0} present in the job set due to events...setting skippable status appropriately", aJob);
                    // If either copy of a job is non-skippable, the merged job is non-skippable.
                    if (!aJob.isSkipable()) {
                        log.debug("Collection job {0} is not skippable so marking the job in dueToEvent list as not skippable", aJob);
                        cjob.doNotSkip();
                    }
                    // there is already a job for this particular collection
                    // hence same switch related collection source object
                    // need not appear in any other collection job
                    cjob.getCollectionSource().addAssociatedInformation(aJob.getCollectionSource().getAssociatedInformation());
                }
            }
        }
        return result;
    }

    /**
     * Merges the collection job set into the jobs due to events if its description allows merging.
     */
    private CollectionJobSet mergeToMainJobList(CollectionJobSet jobSetDueToEvents,
                                                CollectionJobSet newSet) {
        // A set that cannot be merged, or is empty, leaves the event set unchanged, and that set
        // is returned.
        CollectionJobSet result = jobSetDueToEvents;
        if (canBeMerged(newSet)) {
            String newJobSetDescription = newSet.getDescription();
            if (newSet.size() > 0) {
                log.debug("Combined switch collections of the set {0}", newJobSetDescription);
                result = mergeCollectionJobs(jobSetDueToEvents, newSet);
                log.debug("Merged job set {0} with the main job set - jobs due to event triggered", newJobSetDescription);
            } else {
                log.debug("Job set {0} is empty, nothing to add to the main job set -jobs due to event triggered", newJobSetDescription);
            }
        } else {
            log.debug("Invalid argument collection job set, can not combine to main set of jobs due to events.");
        }
        return result;
    }
}
