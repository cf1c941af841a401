/*
 * Holds one shared set of event-triggered collection jobs and turns incoming messages or objects
 * into new jobs. The scheduling methods load each named collector class and ask an instance for a
 * collection source factory. They then build one job per source, each with its own new collector
 * instance. Non-discovery jobs are added to the accumulated set, where equal jobs merge;
 * discovery-time jobs bypass it and go straight to the source queue manager. A consumer takes the
 * accumulated jobs with getAccumulatedJobs, which empties the set in one step, and the remove
 * methods prune jobs that no longer apply.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.jms.GenericMessage;
import com.obroren.dcm.common.util.Stopwatch;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Singleton that accumulates event driven collection jobs. Jobs for
 * discovery time collections are scheduled immediately instead of being
 * accumulated.
 */
public class CollectionJobSink {

    /**
     * Every add and remove in this class goes to this one set; its description marks it as holding
     * event-triggered jobs.
     */
    private CollectionJobSet accumulatedCollectionJobs = new CollectionJobSet(CollectionJobSet.DESCRIPTION_DUE_TO_EVENTS);
    /**
     * Resolved once when the sink is built, and used to drop jobs for suspended collections.
     */
    private CollectionFramework framework = CollectionFramework.getSingletonInstance();
    private static Logger  log = LoggerFactory.getLogger(CollectionJobSink.class);

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call; class initialization runs it once.
     */
    private static class CollectionJobSinkHolder {
        final static CollectionJobSink instance = new CollectionJobSink();
    }
    
    public static CollectionJobSink getInstance() {
        return CollectionJobSinkHolder.instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the sink.
     */
    private CollectionJobSink() {
    }

    /**
     * get all accumulated jobs from event based collection.
     * 
     * @return CollectionJobSet accumulated jobs.
     */
    public CollectionJobSet getAccumulatedJobs() {

        if (log.isDebugEnabled()) {
            log.debug("Dumping accumulated " + accumulatedCollectionJobs.size() + " collection jobs");
        }
        // dump swaps out the set's table, so this returns everything gathered so far and the sink
        // starts empty; jobs added after this call wait for the next one. The logged count can
        // differ from what dump returns if another thread adds in between.
        return accumulatedCollectionJobs.dump();
    }

    /**
     * add a collection job to the accumulated jobs
     * 
     * @param job
     *            collection job to add.
     */
    public void addCollectionJob(CollectionJob job) {
        // An equal job already waiting is merged with this one instead of being stored twice.
        accumulatedCollectionJobs.add(job);
    }

    /**
     * add collection jobs to the accumulated jobs
     * 
     * @param jobs
     *            CollectionJobSet of collection jobs to add.
     */
    public void addCollectionJobs(CollectionJobSet jobs) {
        // Passes the other set's groups through the accumulated set's add, merging equal jobs.
        accumulatedCollectionJobs.addAll(jobs);
    }

    public void addCollectionJobs(Collection<CollectionJob> jobs) {
        accumulatedCollectionJobs.addAll(jobs);
    }

    /**
     * Removes the collection job from the event list that matches collection
     * source info
     * 
     * @param collectionSource
     */
    public void removeCollectionJobsBySource(CollectionSource collectionSource) {
        // Locking the set's own monitor keeps its synchronized add and remove methods from running
        // between the read and the removals, since they lock the same object.
        synchronized(accumulatedCollectionJobs) {
            CollectionSourceKey colSrcKey = new CollectionSourceKey(collectionSource);
            log.debug("Removing collection jobs that have collection source {0}", colSrcKey);
            // getCollectionJobs returns a new list, so removing from the set inside the loop does
            // not disturb this iteration.
            Collection<CollectionJob> jobs = accumulatedCollectionJobs.getCollectionJobs();
            for (CollectionJob collectionJob : jobs) {
                CollectionSource colSrc = collectionJob.getCollectionSource();
                // Matching compares keys built from each source rather than the sources
                // themselves, and every job whose key equals the argument's is removed, not only
                // the first.
                CollectionSourceKey key = new CollectionSourceKey(colSrc);
                if (colSrcKey.equals(key)) {
                    log.debug("Found the collection job {0} matching with collection source {1}", collectionJob, colSrcKey);
                    accumulatedCollectionJobs.remove(collectionJob);
                    log.info("Removed collection job {0} from the event list", collectionJob);
                }
            }
        }
    }
    
    
    /**
     * Removes jobs from the event list whose collection source has the given
     * single persistence id and whose collector class name equals collectorName
     * 
     * @param collectionSource
     * @param collectorName
     */
    public void removeCollectionJobs(String collectionSource, String collectorName) {
        synchronized(accumulatedCollectionJobs) {
            log.debug("Removing collection jobs that have collection source {0} and collectorName {1}", collectionSource, collectorName);
            Collection<CollectionJob> jobs = accumulatedCollectionJobs.getCollectionJobs();
            for (CollectionJob collectionJob : jobs) {
                // collectorName must not be null, because it is the receiver of equals.
                if( !collectorName.equals(collectionJob.getCollectorClassName())) {
                    log.debug("Collector class name in the job is {0} but the one requested to be removed is {1}, hence keeping this job", 
                            collectionJob.getCollectorClassName(), collectorName);
                    continue;
                }
                CollectionSource colSrc = collectionJob.getCollectionSource();
                List<String> persistenceIds = colSrc.getPersistenceIds();
                // A job matches only when its source names exactly one persistence id and that id
                // is the given string. Example: ids ["a"] with "a" is removed, while ["a","b"] is
                // kept.
                if (persistenceIds != null && persistenceIds.size() == 1 && persistenceIds.contains(collectionSource)) {
                    log.debug("Found the collection job {0} matching with persistence id {1}", collectionJob, collectionSource);
                    accumulatedCollectionJobs.remove(collectionJob);
                    log.info("Removed collection job {0} from the event list", collectionJob);
                }
            }
        }
        
    }

    
    /**
     * removes the given collection job from the event list.
     * @param job
     */
    public void removeAssociatedCollectionJobs(CollectionJob job) {
        // Any exception from the removal is logged as a warning and not rethrown, so callers never
        // see a failure from this method.
        try {
            if (job != null) {
                accumulatedCollectionJobs.remove(job);
                log.debug("removed collection job from event list: {0}", job);
            } else {
                log.debug("Argument CollectionJob is null, no collection job is removed.");
            }
        } catch (Exception e) {
            log.warn("Error while removing associated jobs from event job set", e);
        }
    }


    /**
     * Creates collection jobs for the registered collectors from the given
     * message.
     * 
     * @param msg
     * @param collectors
     * @param isDiscoveryTime
     */
    public void scheduleEventBasedCollection(GenericMessage msg, Collection<String> collectors, boolean isDiscoveryTime) {
    	// The public overloads all route to the private method; only scheduleLastRun passes true
    	// for the last-run flag.
    	scheduleEventBasedCollection(msg, collectors, isDiscoveryTime, false);
    }
    
    public void scheduleEventBasedCollection(GenericMessage msg, Collection<String> collectors) {
    	scheduleEventBasedCollection(msg, collectors, false);
    }
    
    /**
     * Builds jobs whose collectors are flagged for a last run. add copies a true last-run flag
     * onto an equal job already waiting, so the flag still takes effect when an equal ordinary job
     * arrived first.
     */
    public void scheduleLastRun(GenericMessage msg, Collection<String> collectors) {
    	scheduleEventBasedCollection(msg, collectors, false, true);
    }
    
    /**
     * Does nothing when collectors is null or empty. Names not registered with the framework
     * manager are skipped, as are names whose class cannot be loaded or instantiated.
     */
    private void scheduleEventBasedCollection(GenericMessage msg, Collection<String> collectors, boolean isDiscoveryTime, boolean isLastRun) {
        List<CollectionJob> jobs = null;
        if (collectors != null && collectors.size() > 0) {
            CollectionFrameworkManager mgr = CollectionFrameworkManager.getInstance();
            jobs = new ArrayList<CollectionJob>();
            for (String collectorName : collectors) {
                if (mgr.isRegistered(collectorName)) {
                    Class<? extends ControllableCollector> colClass = null;
                    ControllableCollector col = null;
                    try {
                        colClass = (Class<? extends ControllableCollector>) Class.forName(collectorName);
                        // This instance only serves to reach the source factory and the collection
                        // policy; it never becomes a job's collector.
                        col = colClass.newInstance();
                    } catch (ClassNotFoundException e) {
                        log.debug("Cannot find class for collector " + collectorName, e);
                        continue;
                    } catch (InstantiationException e) {
                        log.debug("Cannot instantiate collector " + collectorName, e);
                        continue;
                    } catch (IllegalAccessException e) {
                        log.debug("Cannot instantiate collector " + collectorName, e);
                        continue;
                    }
                    CollectionSourceFactory colSrcFactory = col.getCollectionSourceFactory();
                    // The factory may yield several sources for one message, and each becomes a
                    // separate job; a null or empty result means this collector gets no job.
                    List<CollectionSource> colSrcs = colSrcFactory.createCollectionSource(msg, collectorName);
                    if (colSrcs != null && colSrcs.size() != 0) {
                        for (CollectionSource collectionSource : colSrcs) {
                            CollectionJob job = null;
                            try {
                                // A new collector per source keeps one job's discovery-time and
                                // last-run flags from affecting another job.
                                ControllableCollector collector = colClass.newInstance();
                                collector.setDiscoveryTimeCollection(isDiscoveryTime);
                                collector.setLastRun(isLastRun);
                                job = new CollectionJob(collector, collectionSource, false);
                                if(isDiscoveryTime) {
                                	CollectionPolicy policy = col.getCollectionPolicy();
                                	// Discovery-time jobs take their priority from the collector's
                                	// policy, asked of the first instance built for this collector
                                	// name.
                                	int priority = policy.getDiscoveryTimePriority(col); 
                                	log.debug("Setting discovery time priority of collector {0} to {1}", collectorName, priority);
                                	job.setPriority(priority);
                                }  else {
                                	log.debug("Event based job is getting higher priority");
                                    // Every non-discovery job gets the same fixed priority 4,
                                    // whatever its collector.
                                    job.setPriority(4);
                                }
                            } catch (Exception e) {
                                // A failure while building this job leaves job null, so this
                                // source is skipped and the loop goes on with the next one.
                                log.debug("Could not instantiate Collection Job", e);
                            }
                            if (job != null) {
                            	// Suspended collections are filtered here, before the job reaches
                            	// either the accumulated set or the queue.
                            	if (!framework.isCollectionSuspended(job)) {
                            		jobs.add(job);
	                            } else {
	                                log.debug("Not adding the job {0} to list as it is suspended", job);
	                            }
                            }
                        }
                    } else {
                        log.debug("Cannot create collection source from given message {0} for collector {1}", msg, collectorName);
                    }
                } else {
                    log.trace("Collector " + collectorName + " is not registered...ignoring");
                }
            }
            // Event jobs wait in the accumulated set for the next getAccumulatedJobs call, while
            // discovery jobs go to the queue manager at once, even when the list is empty.
            if(!isDiscoveryTime) {
            	log.debug("Jobs are not discovery time collections so add them to the list");
            	addCollectionJobs(jobs);
            } else {
            	log.debug("Jobs are discovery time collections so schedule their execution immediately");
            	CollectionSourceQueueManager.getInstance().schedule(jobs);
            }
        }
    }

    /**
     * Creates collection jobs for the registered collectors from the given
     * object.
     * 
     * @param obj
     * @param collectors
     */
    public void scheduleEventBasedCollection(Object obj, Collection<String> collectors) {
        scheduleEventBasedCollection(obj, collectors, false);
    }
    
    
    public void scheduleEventBasedCollection(Object obj, Collection<String> collectors, boolean isDiscoveryTime) {
    	scheduleEventBasedCollection(obj, collectors, isDiscoveryTime, false);
    }
    
    /**
     * The same last-run scheduling as the message overload, with an arbitrary object as input.
     */
    public void scheduleLastRun(Object obj, Collection<String> collectors) {
    	scheduleEventBasedCollection(obj, collectors, false, true);
    }
    
    /**
     * Follows the same flow as the message version, with an arbitrary object for the source
     * factory, and times the whole pass. Here the discovery-time priority comes from the collector
     * built for each source and that collector's policy.
     */
    private void scheduleEventBasedCollection(Object obj, Collection<String> collectors, boolean isDiscoveryTime, boolean isLastRun) {
        List<CollectionJob> jobs = null;
        if (collectors != null && collectors.size() > 0) {
            Stopwatch watch = new Stopwatch();
            watch.start();
            CollectionFrameworkManager mgr = CollectionFrameworkManager.getInstance();
            jobs = new ArrayList<CollectionJob>();
            for (String collectorName : collectors) {
                if (mgr.isRegistered(collectorName)) {
                    Class<? extends ControllableCollector> colClass = null;
                    ControllableCollector col = null;
                    try {
                        colClass = (Class<? extends ControllableCollector>) Class.forName(collectorName);
                        col = colClass.newInstance();
                        log.debug("Instantitated collector instance {0}", collectorName);
                    } catch (ClassNotFoundException e) {
                        log.debug("Cannot find class for collector " + collectorName, e);
                        continue;
                    } catch (InstantiationException e) {
                        log.debug("Cannot instantiate collector " + collectorName, e);
                        continue;
                    } catch (IllegalAccessException e) {
                        log.debug("Cannot instantiate collector " + collectorName, e);
                        continue;
                    }
                    CollectionSourceFactory colSrcFactory = col.getCollectionSourceFactory();
                    log.debug("Got the collection source factory");
                    List<CollectionSource> colSrcs = colSrcFactory.createCollectionSource(obj, collectorName);
                    if (colSrcs != null && !colSrcs.isEmpty()) {
                        for (CollectionSource collectionSource : colSrcs) {
                            CollectionJob job = null;
                            try {
                                // Each source gets its own collector, as in the message version,
                                // so the flags set below belong to this job alone.
                                ControllableCollector collector = colClass.newInstance();
                                collector.setDiscoveryTimeCollection(isDiscoveryTime);
                                collector.setLastRun(isLastRun);
                                job = new CollectionJob(collector, collectionSource, false);
                                log.debug("Completed initialization of collector {0} using collection source {1}", collectorName, collectionSource);
                                if (job != null) {
                                    if(isDiscoveryTime) {
                                        CollectionPolicy policy = collector.getCollectionPolicy();
                                        int priority = policy.getDiscoveryTimePriority(collector); 
                                        log.debug("Setting discovery time priority of collector {0} to {1}", collectorName, priority);
                                        job.setPriority(priority);
                                    }  else {
                                        log.debug("Event based job is getting higher priority");
                                        job.setPriority(4);
                                    }
                                }
                            } catch (Exception e) {
                                log.debug("Could not instantiate Collection Job", e);
                            }
                            if (job != null) {
                                if (!framework.isCollectionSuspended(job)) {
                                    jobs.add(job);
                                } else {
                                    log.debug("Not adding the job {0} to list as it is suspended", job);
                                }
                            }
                            log.debug("Added job to the job list");
                        }
                    } else {
                        log.debug("Cannot create collection source from given object {0} for collector {1}", obj, collectorName);
                    }
                } else {
                    log.trace("Collector " + collectorName + " is not registered...ignoring");
                }
            }
            // Same split as the message version: event jobs are accumulated, discovery jobs are
            // queued at once.
            if(!isDiscoveryTime) {
                log.debug("Jobs are not discovery time collections so add them to the list");
                addCollectionJobs(jobs);
            } else {
                log.debug("Jobs are discovery time collections so schedule their execution immediately");
                CollectionSourceQueueManager.getInstance().schedule(jobs);
            }
            watch.stop();
            // The logged time covers class loading, source creation and the hand-off to the set or
            // the queue.
            log.debug("Scheduling event based jobs took {0} ms", watch.getTime());
        }
    }


	/**
	 * Returns the accumulated set's listing, one line per collector class with its jobs.
	 */
	public String getDiagInfo() {
		StringBuffer sb = new StringBuffer();
		sb.append("Jobs in the job sink\n");
		return accumulatedCollectionJobs.toString();
	}
    
}
