package com.obroren.dcm.collection;

import com.obroren.dcm.collection.core.CollectionExecutor;
import com.obroren.dcm.collection.core.CollectionJob;
import com.obroren.dcm.collection.core.CollectionJobSet;
import com.obroren.dcm.collection.core.CollectionJobSink;
import com.obroren.dcm.collection.core.CollectionPersistence;
import com.obroren.dcm.collection.core.CollectionSourceQueueManager;
import com.obroren.dcm.collection.core.CollectionTimer;
import com.obroren.dcm.collection.core.CollectionTimestamps;
import com.obroren.dcm.collection.core.DefaultNonControllableCollectionManager;
import com.obroren.dcm.collection.core.PersistentCollectionTimestamps;
import com.obroren.dcm.collection.core.recon.ReconTaskCollectionSource;
import com.obroren.dcm.collection.core.recon.ReconTaskSharedLogger;
import com.obroren.dcm.collection.core.recon.ReconciliationTask;
import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceBinder;
import com.obroren.dcm.collection.interfaces.CollectionTriggerInfo;
import com.obroren.dcm.collection.interfaces.Collector;
import com.obroren.dcm.collection.interfaces.CollectorJMSInfo;
import com.obroren.dcm.collection.interfaces.CommonControllableCollector;
import com.obroren.dcm.collection.interfaces.ControllableAsyncTask;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.interfaces.NonControllableCollectorManager;
import com.obroren.dcm.collection.jms.GenericJMSInterpreter;
import com.obroren.dcm.collection.jms.JMSInterpreter;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements collection related functionality such as job scheduling. The CollectionFramework object is a singleton.
 * It provides the following services: a) execution and scheduling of CollectionJob's, b) on demand collection
 * initiation, c) scheduling of out of turn collection, d) JMS triggers for collectors, e) the short tick timer and
 * f) checking whether a collection is suspended.
 *
 */
public class CollectionFramework 
{  

	private static Logger log = LoggerFactory.getLogger(CollectionFramework.class.getName());

	private CollectionExecutor collectorRunExecutor;
    
	private Timer shortTickTimer;

	/**
	 * Represents the mapping: (collection source, collector) -> timestamp about
	 * data collection and processing. This api can be persistent or in memory.
	 */
	private CollectionTimestamps collTimestamps;

	private NonControllableCollectorManager nonCCManager;

	/**
	 * Keeps the collection jobs scheduled out of turn.
	 */
	private CollectionJobSet outOfTurnCollectionJobs;

	private List<JMSInterpreter> jmsInterpreters = new ArrayList<JMSInterpreter>();

	// Generic JMS interpreters keyed by topic name, used for JMS triggered collection
	private Map<String, GenericJMSInterpreter> genericInterpreters = new Hashtable<String, GenericJMSInterpreter>();
	private Map<String, CollectorJMSInfo> collectorJMSInfoMap = new Hashtable<String, CollectorJMSInfo>();
	/**
	 * The singleton instance.
	 */
	private static CollectionFramework singletonInstance;

	/** Whether the framework has been started. */
	private boolean started = false;
	
	/** The collection framework specific parmaters.*/
	private CollectionFrameworkParameters cfParameters;
	
	private CollectionSourceBinder standardCollectionSourceBinder;
	
	/** Timer object for short tick*/
	private CollectionTimer shortTickTimerTask;
	
	private ReentrantLock shortTickLock;
	
	private long lastShortTickExecutionTime;
	
	private long shortTickPeriodicity;

	/**
	 * Private constructor; instances are created through createSingletonInstance.
	 *
	 */
	private CollectionFramework(CollectionFrameworkParameters arg) {
		super();

		if ( arg == null ) {
			throw new IllegalArgumentException("Parameter to CollectionFramework constructor is null, can not instantiate");
		}
		
		this.cfParameters = arg;
		this.collectorRunExecutor = new CollectionExecutor();
		this.collTimestamps = new PersistentCollectionTimestamps();
		this.outOfTurnCollectionJobs = new CollectionJobSet(CollectionJobSet.DESCRIPTION_OUT_OF_TURN);
		// The client can replace this through setNonControllableCollectorManager.
		this.nonCCManager = new DefaultNonControllableCollectionManager();
		// The lock is fair, so waiting threads acquire it in arrival order.
		this.shortTickLock = new ReentrantLock(true);
		this.lastShortTickExecutionTime = 0L;
		log.debug("Instantiating CollectionFramework done");
	}


	/**
	 * Throws if createSingletonInstance has not been called yet.
	 */
	public static CollectionFramework getSingletonInstance() {
		if ( singletonInstance == null ) {
			log.error("Call to getSingletonInstance before the singleton instance is created");
			throw new NullPointerException("Singlton Instance is null, not created explicitly.");
		}
		return singletonInstance;
	}
	
	/**
	 * Only one instance can ever be created. A second call throws instead of replacing it. There
	 * is no locking, so concurrent first calls are not guarded.
	 */
	public static CollectionFramework createSingletonInstance(CollectionFrameworkParameters arg) {
		if ( singletonInstance != null ) {
			log.error("Attempt to create sigleton instance again when it is already created.");
			throw new UnsupportedOperationException("Singlton Instance is already created, cannot recreate.");
		}		
		singletonInstance = new CollectionFramework(arg);
		return singletonInstance;
	}
	
	/**
	 * Starts the JMS interpreter which handles message coming on a particular jms source. 
	 * @param jmsInterpreter the JMS interpreter instance
	 * @throws DCMMessageException if there is issue reading message.
	 */
	public synchronized void addJMSInterpreter(JMSInterpreter jmsInterpreter) throws DCMMessageException {
		jmsInterpreters.add(jmsInterpreter);
		jmsInterpreter.start();
	}
	
	public synchronized void addGenericJMSInterpreter(String key, GenericJMSInterpreter jmsGenericInterpreter) throws DCMMessageException {
		log.debug("Adding JMS Triggers for key {0}", key);
		GenericJMSInterpreter  existing_jmsGenericInterpreter =genericInterpreters.get(key); 
		log.debug("Existing JMS Interpreter for the key is {0}", existing_jmsGenericInterpreter);
		
		// For a key that is already registered, the incoming interpreter is never stored or
		// started. Only its message-id-to-collectors mappings are merged into the existing one.
		if (existing_jmsGenericInterpreter != null) //if one exists, the new interpreter's message ids are added to it.
		{
			log.debug("Adding the existing messageids to JMS Interpreter {0}", existing_jmsGenericInterpreter);
			Map<String, Set<String>>  map=jmsGenericInterpreter.getMessageIdCollectorsMap();
			for(String msgIDs:map.keySet())
			 {
				log.debug("Adding the messageId {0} to JMS Interpreter ", msgIDs);
				existing_jmsGenericInterpreter.addMessageIdCollectorsMapping(msgIDs, map.get(msgIDs));
			 }
		}
		else
		{
			genericInterpreters.put(key, jmsGenericInterpreter);
			jmsGenericInterpreter.start();
			
		}
		
	}

	/**
	 * Remove configured JMS interpreter to stop listening JMS messages
	 * @param jmsInterpreter the JMS interpreter instance
	 * @throws DCMMessageException 
	 */
	public synchronized void removeJMSInterpreter(JMSInterpreter jmsInterpreter) 
	                            throws DCMMessageException {
		// The interpreter is stopped before it is removed. If stop throws, it stays in the list.
		int index = jmsInterpreters.indexOf(jmsInterpreter);
		if (index != -1) {
			JMSInterpreter interpreter = jmsInterpreters.get(index);
			interpreter.stop();
			jmsInterpreters.remove(index);
		}
	}
	
	
	/**
	 * This method is used to set the triggers for the JMS nofitiaction message
	 * @param jmsInfo
	 * @param collector
	 */
	
	public void setJMSTriggers (CollectorJMSInfo jmsInfo, String  collector) throws DCMMessageException    {
		log.debug("Setting JMS Triggers for collector {0}", collector);
		//Make a mapping for the remoteEntity with the message IDs sent for the collection 
		
		if(jmsInfo != null)
		{
			GenericJMSInterpreter  jmsGenericInterpreter = null;
			List <CollectionTriggerInfo> triggerInfo = jmsInfo.getTriggerMessageInfo();
			for (CollectionTriggerInfo  collectionTriggerInfo :triggerInfo )
			{
				String topicName = collectionTriggerInfo.getTopicName();
				log.debug("Adding JMS triggers on topic {0}", topicName);
				jmsGenericInterpreter = genericInterpreters.get(topicName);
				if (jmsGenericInterpreter == null)
				{
					jmsGenericInterpreter = new GenericJMSInterpreter(topicName);
					jmsGenericInterpreter.addMessageIdCollectorsMapping(collectionTriggerInfo, collector);
					genericInterpreters.put(topicName, jmsGenericInterpreter);
					// Interpreters created before start() are started by start() itself. Ones
					// created afterwards must be started here, otherwise they would never listen.
					if (this.started) {
						log.debug("Collection Framework is already started hence starting the interpreter for {0}", topicName);
						jmsGenericInterpreter.start();
					}
					
				}
				else
				{
					jmsGenericInterpreter.addMessageIdCollectorsMapping(collectionTriggerInfo, collector);
					
				}
				
			}
			// The jms info is kept per collector so that removeJMSTriggers can find the topics it
			// registered on. A second call for the same collector replaces the earlier entry.
			this.collectorJMSInfoMap.put(collector, jmsInfo);
			log.info("Added JMS Triggers for collector {0}", collector);
		}
		
	}
	
	/**
	 * This method is used to remove triggers
	 * @param collector
	 * @throws DCMMessageException
	 */
	public void removeJMSTriggers(String collector) throws DCMMessageException {
		log.debug("Removing JMS Triggers for collector {0}", collector);
		CollectorJMSInfo jmsInfo = this.collectorJMSInfoMap.get(collector);
		if (jmsInfo != null) {
		    List<CollectionTriggerInfo> triggerInfo = jmsInfo.getTriggerMessageInfo();
		    for (CollectionTriggerInfo collectionTriggerInfo : triggerInfo) {
		        String topicName = collectionTriggerInfo.getTopicName();
                log.debug("JMS Triggers were set on topic {0}", topicName);
		        GenericJMSInterpreter jmsGenericInterpreter = genericInterpreters.get(topicName);
		        if (jmsGenericInterpreter != null) {
		            log.debug("Got the GenericJMSInterpreter {0}", jmsGenericInterpreter);
		            jmsGenericInterpreter.removeMessageIdCollectorsMapping(collectionTriggerInfo, collector);
		            log.debug("Checking if the interpreter is run out of all the message ids it is tracking");
		            int size = jmsGenericInterpreter.numberOfMessageIds();
		            log.debug("Number of message Ids the interpreter is trackig is {0}", size);
		            // An interpreter is stopped and dropped from the map once it tracks no message ids.
		            if (size == 0) {
		                log.debug("No message Ids to be tracked by this interpreter, removing the entry from internal map");
		                jmsGenericInterpreter.stop();
		                genericInterpreters.remove(topicName);
		            }
		        }
		    }
		    log.info("Removeds JMS Triggers for collector {0}", collector);
		}
	}

	public CollectionExecutor getCollectorRunExecutor() {
		return collectorRunExecutor;
	}

	public CollectionTimestamps getCollTimestamps() {
		return collTimestamps;
	}

	public CollectionJobSet getOutOfTurnCollectionJobs() {
		// Returns the result of dump() on the out of turn job set, not the field itself.
		return outOfTurnCollectionJobs.dump();
	}

	void onDemandCollection(Collector col, String threadGroup) {
		this.onDemandCollection(col, null, threadGroup);
	}

	/**
	 * Initiates on demand collection on a collector.
	 * 
	 * @param col
	 *            the collector for which collection is to be initiated
	 * @param colSrc
	 *            the collection source
	 * @param threadGroup
	 *            thread group in which the collector needs to run
	 */
	void onDemandCollection(Collector col, CollectionSource colSrc, String threadGroup) {
		if (col != null) {
			if (col instanceof ControllableCollector) {
			    // When no source is given, a CommonControllableCollector that is not yet
			    // initialized is skipped entirely. Otherwise the collector's own source is used.
			    if (colSrc == null) {
			        if (col instanceof CommonControllableCollector) {
			            CommonControllableCollector ccc = (CommonControllableCollector)col;
			            if (!ccc.isInitialized()) {
			                CollectionFramework.log.info("Collector {0} is not initialized for collection source {1} " +
			                		"hence skipping the run for that collector", col.getClass().getName(), ccc.getCollectionSource());
			                return;
			            }
			        }
			        colSrc = ((ControllableCollector) col).getCollectionSource();
			    }
				ControllableCollector collector = (ControllableCollector)col;
				collector.setOnDemandCollection(true);
				CollectionJob job = new CollectionJob(collector, colSrc, false);
				job.setPriority(1);
				// Jobs already in the sink that are associated with this one are removed before
				// the priority-1 on-demand job is queued.
				CollectionJobSink.getInstance().removeAssociatedCollectionJobs(job);
				// A null or blank thread group falls back to the on-demand pool.
				// scheduleAsyncTask, by contrast, leaves the job's default group in place.
				if (threadGroup == null || threadGroup.trim().length() == 0) {
				    threadGroup = CollectionConstants.ON_DEMAND_THREAD_POOL;
				}
				job.setThreadGroup(threadGroup);
				List<CollectionJob> collectionJobs = new ArrayList<CollectionJob>();
				collectionJobs.add(job);
				CollectionSourceQueueManager.getInstance().schedule(collectionJobs);
				log.debug("Submitted onDemand collection with associated collection job : {0}", job);
			} else {
				// A collector that is not controllable is handed to the non-controllable manager
				// instead of the queue.
				if (nonCCManager != null) {
					log.debug("Submitting to FA"
							+ "Service to handle this onDemand collection request for collector class type {0}", col
							.getClass().getName());
					nonCCManager.executeCollector(col);
				} else {
					log.error("Do not have reference to an object which manages collector jobs "
							+ "which are not of type ControllableCollector.");
				}
			}
		}
	}

	void scheduleAsyncTask(ControllableAsyncTask asyncTask, String threadGroup) {
		if (asyncTask != null) {
			CollectionJob job = new CollectionJob(asyncTask, false);
			job.setPriority(1);
			if (threadGroup != null && threadGroup.trim().length() > 0) {
			    job.setThreadGroup(threadGroup);
			}
			List<CollectionJob> collectionJobs = new ArrayList<CollectionJob>();
			collectionJobs.add(job);
			CollectionSourceQueueManager.getInstance().schedule(collectionJobs);
			log.debug("Submitted onDemand collection with associated collection job : {0}", job);
		}
	}

	/**
	 * Schedules an out of turn collection, by adding to the outOfTurnJobs
	 * data structure.
	 * 
	 * @param cc the controllable collector for which collection
	 * is to be scheduled. 
	 */
	public void scheduleOutofTurnCollectionJob(ControllableCollector cc) {
		if ( cc != null ) {
			CollectionJob cj = new CollectionJob(cc);
			// Out of turn jobs get priority 2, while on demand and async jobs get priority 1.
			cj.setPriority(2);
			outOfTurnCollectionJobs.add(cj);
		}
	} 

	/**
	 * Schedules an out of turn collection, by adding to the outOfTurnJobs
	 * data structure. 
	 * 
	 * @param cc the controllable collector for which collection
	 * is to be scheduled.
	 * @param src the collection source. 
	 */
	void scheduleOutofTurnCollectionJob(ControllableCollector cc, CollectionSource src) {
		if ( cc != null ) {
			CollectionJob cj = new CollectionJob(cc, src);
			cj.setPriority(2);
			outOfTurnCollectionJobs.add(cj);
		}
	}
	
	public void setNonControllableCollectorManager(NonControllableCollectorManager nccm) {
		nonCCManager = nccm;
	}

	public CollectionSourceBinder getStandardCollectionSourceBinder() {
		return standardCollectionSourceBinder;
	}

	/**
	 * Sets the standard collection source binder.
	 * 
	 * @param csb the standard collections source binder instance
	 */
	public synchronized void setStandardCollectionSourceBinder(CollectionSourceBinder csb) {
		this.standardCollectionSourceBinder = csb;
	}
	/**
	 * Starts the Managers, Services and other housekeeping tasks
	 * @throws CollectionException 
	 */
	public void start() throws CollectionException {
	    // Schedule the Reconciliation Task as part of start of Collection framework.
	    scheduleOutofTurnCollectionJob(new ReconciliationTask(new ReconTaskCollectionSource()));
        ReconTaskSharedLogger.getInstance().info("Scheduled out of turn collection for house keeping collector - ReconciliationTask");
        try {
            Collection<GenericJMSInterpreter> genericJMSInterpreterCollection = this.genericInterpreters.values();
            for(GenericJMSInterpreter interpreter: genericJMSInterpreterCollection)
            {
                interpreter.start();

            }
        }catch(DCMMessageException e)
        {
            log.error("Unable to start Message interpreter", e);
            throw new CollectionException(e);
        }
	    // The first short tick fires two minutes (120000 msecs) after start, then repeats every
	    // configured short tick period. The period is taken from the parameters as milliseconds.
	    createShorTickTimer(2 * 60L * 1000L, cfParameters.getShortTickPeriod());
	    // The flag is set only after every generic interpreter has started and the timer is
	    // scheduled. If starting an interpreter throws, started stays false and no timer is
	    // created.
	    started = true;
	}
	/**
	 * The stop method is the counterpart to start method. It stops the JMS
	 * interpreters. The framework implementors need to stop any other threads,
	 * tasks, timers manually.
	 */	
	public void stop() throws CollectionException {
		// Each interpreter is stopped on its own, and a failure is logged so the others still
		// stop. The short tick timer is cancelled; start() creates a new one.
		log.trace("Shutting down Concurrent execution thread pools");
		if (shortTickTimer != null) {
			shortTickTimerTask.setCanceled(true);
			shortTickTimer.cancel();
		}
		
		// Shut down the JMS Interpreters
		for(JMSInterpreter interpreter: jmsInterpreters)
		{
			try{
				interpreter.stop();
			}
			catch(DCMMessageException msgEx){
				log.info("Error while shutting down JMSInterpreters",msgEx );
			}
		}
		
		Collection<GenericJMSInterpreter> genericJMSInterpreterCollection = this.genericInterpreters.values();
		for(GenericJMSInterpreter interpreter : genericJMSInterpreterCollection)
		{
			try{
				interpreter.stop();
			}
			catch(DCMMessageException msgEx){
				log.info("Error while shutting down JMSInterpreters",msgEx );
				
				}
		
		}
		started = false;
	}

	/**
	 * Sets the core pool size of a thread pool.
	 * 
	 * @param threadPoolName
	 *            the thread pool name
	 * @param newCorePoolSize the new core pool size. 
	 * 
	 * @throws InvalidPoolSizeException In the call size customization would make the total thread count with in the pool 
	 * goes invalid(=0).
	 * @throws ThreadCountProvisionExceededException If the threadpool attempts to extend the core thread count beyond its provision set during creation 
	 */
	void setCorePoolSize(String threadPoolName, int newCorePoolSize) throws InvalidPoolSizeException, ThreadCountProvisionExceededException {
	    collectorRunExecutor.setCorePoolSize(threadPoolName, newCorePoolSize);
	}

	/**
	 * Sets the maximum pool size of a thread pool.
	 * 
	 * @param threadPoolName
	 *            the thread pool name
	 * @param newMaxPoolSize
	 *            new maximum pool size
	 * 
	 * @throws InvalidPoolSizeException In the call size customization would make the total thread count with in the pool 
	 * goes invalid(=0).
	 * @throws ThreadCountProvisionExceededException If the threadpool attempts to extend the max thread count beyond its provision set during creation 
	 */
	void setMaxPoolSize(String threadPoolName, int newMaxPoolSize) throws InvalidPoolSizeException, ThreadCountProvisionExceededException {
	    collectorRunExecutor.setMaxPoolSize(threadPoolName, newMaxPoolSize);
	}
	
	private void createShorTickTimer(long initialDelay, long shortTickPeriod) {
	    shortTickTimerTask = new CollectionTimer(this);
        shortTickTimer = new Timer();
        log.info("Scheduling short tick timer with {0} msecs initial delay and {1} msecs periodicity", initialDelay, shortTickPeriod);
        shortTickTimer.schedule(shortTickTimerTask, initialDelay, shortTickPeriod);
        shortTickPeriodicity = shortTickPeriod;
	}
	
	public long getShortTickPeriod() {
	    return shortTickPeriodicity;
	}
	
	/**
	 * The argument is in seconds and is multiplied by 1000 to get milliseconds, so 90 becomes
	 * 90000 msecs. The raw seconds value is what gets persisted, while the timer is rescheduled
	 * with the millisecond value.
	 */
	public void changeShortTickTimePeriod(long newShortTickTime) {
        long shortTickPeriod = newShortTickTime * 1000L;
        log.info("Request to change short tick time periodicity from {0} msecs to {1} msecs received",
            cfParameters.getShortTickPeriod(), shortTickPeriod);
        try {
            // The fair lock is held across the persist, cancel and reschedule steps, so these
            // steps do not interleave with another holder of acquireShortTickLock.
            acquireShortTickLock();
            log.debug("Updating DB value for short tick period");
            CollectionPersistence colPersist = CollectionPersistence.getInstance();
            colPersist.updateShortTickPeriod(newShortTickTime);
            log.debug("Now cancelling the timer task and timer");
            // The task is flagged as canceled before the Timer is cancelled, and a new Timer and
            // task replace them. A cancelled java.util.Timer cannot schedule again, which is why
            // createShorTickTimer builds a fresh one.
            shortTickTimerTask.setCanceled(true);
            shortTickTimer.cancel();
            long initialDelay = 0;
            long now = System.currentTimeMillis();
            // When no run has been recorded yet, lastShortTickExecutionTime is 0, so timeDiff is
            // the whole epoch time and the initial delay becomes 0.
            long timeDiff = now - lastShortTickExecutionTime;
            log.debug("Last execution of short tick timer was {0} msecs ago and the new short tick is {1} msecs", timeDiff, shortTickPeriod);
            // The new timer starts so that the next tick falls one new period after the last
            // recorded run. For example, with a 60000 msec period and a last run 20000 msecs ago,
            // the initial delay is 40000. If the last run was 60000 or more msecs ago, the tick
            // fires at once.
            if (timeDiff >= shortTickPeriod) {
                log.debug("Since last execution of short tick timer was more than {0} msecs ago the initial delay should be 0", shortTickPeriod);
            } else {
                initialDelay = shortTickPeriod - timeDiff;
                log.debug("Since last execution of short tick was only {0} msecs ago, initial delay should be {1} msecs", timeDiff, initialDelay);
            }
            createShorTickTimer(initialDelay, shortTickPeriod);
            log.info("Short tick time periodicity successfully changed to {0} msecs", shortTickPeriod);
        } catch (InterruptedException e) {
            log.warn("Interrupted while acquiring lock to reschedule short tick timer", e);
        } finally {
            // The lock is not held if acquiring it was interrupted
            if (shortTickLock.isHeldByCurrentThread()) {
                releaseShortTickLock();
            }
        }
    }
	
	public void acquireShortTickLock() throws InterruptedException {
        shortTickLock.lockInterruptibly();
    }
    
    public void releaseShortTickLock() {
        shortTickLock.unlock();
    }
    
    public void recordLastShortTickExecutionTime(long lastExeTime) {
        lastShortTickExecutionTime = lastExeTime;
    }
    
    public long getLastShortTickExecutionTime() {
        return lastShortTickExecutionTime;
    }
    
    public CollectionFrameworkParameters getParameters() {
        return cfParameters;
    }
	
	/**
	 * Check if collection for the given collection job is suspended for
	 * all persistence ids of its collection source.
	 * 
	 * @param job the collector job for which is corresponding 
	 * collection is checked for suspension.
	 * 
	 * @return true if collection is suspended, otherwise false
	 */
	public final boolean isCollectionSuspended(CollectionJob job) {
	    String collectorName = job.getCollectorClassName();
	    CollectionSource source = job.getCollectionSource();
	    List<String> persistenceIds = source.getPersistenceIds();
	    return isCollectionSuspended(persistenceIds, collectorName);
  }
	
	/**
	 * Check if collection is suspended for a given collection source and a given collector.
	 * 
	 * @param collectionSource string representing collection source identification 
	 * 
	 * @param collectorName collector name
	 * 
	 * @return true if collection is suspended for the given collection source and collector, otherwise false.
	 */
	boolean isCollectionSuspended (String collectionSource, String collectorName) {
	    boolean isSuspended = false;
	    // The timestamp entry in DB table may or may not yet exist at this moment.
        CollectionEndTimestamp endTimeStamp = 
            this.collTimestamps.getCollectionEndTimeStamp(collectionSource, collectorName);
        if ( endTimeStamp == null ) {
            log.debug("No collection for collection source {0} and collector {1} is tracked by collection framework",
                collectionSource, collectorName);
        } else {
            // A suspended value of 1 means suspended. A missing timestamp row counts as not
            // suspended.
            isSuspended = endTimeStamp.getSuspended().shortValue() == 1;
        }
        return isSuspended;
	}
	
	/**
	 * Check if collection is suspended for all given persistence ids and a given collector.
	 * 
	 * @param persistenceIds persistence ids of the collection source
	 * 
	 * @param collectorName collector name
	 * 
	 * @return true if collection is suspended for every given persistence id, otherwise false.
	 */
	boolean isCollectionSuspended(List <String> persistenceIds, String collectorName) {
	    // The result starts as true, so an empty id list reports suspended. The check stops at the
	    // first id that is not suspended.
	    boolean suspended = true;
	    for (String persistenceId : persistenceIds) {
	        if (!isCollectionSuspended(persistenceId, collectorName)) {
	            log.debug("Collection source {0} and collector {1} is not suspended",
	                persistenceId, collectorName);
	            suspended = false;
	            break;
	        }
	    }
	    return suspended;
	}
}
