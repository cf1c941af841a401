package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.CollectionSourceLockManager;
import com.obroren.dcm.collection.interfaces.CommonControllableCollector;
import com.obroren.dcm.collection.interfaces.ControllableAsyncTask;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.common.util.Stopwatch;
import com.obroren.dcm.profiling.contract.ProfileContainer;
import com.obroren.dcm.profiling.contract.ProfilingEnabledTask;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;

/**
 * Encapsulates the runnable task executed by the thread pool. Has a reference
 * to the actual collector and the collection source and information about
 * it's placement in the thread group
 */
public class CollectionJob implements Comparable<CollectionJob>,Runnable, ProfilingEnabledTask{

	private static Logger log = LoggerFactory
	.getLogger(CollectionJob.class.getName());
	
	private ControllableCollector col;
	
	private CollectionSource collectionSource;
	
	private String collectorClassName;
	
	private boolean skipable = false;
	
	private String threadGroup;
	
	// not really needed but useful for hashcode and equals
	private List<String> persistenceIds;
	
	private boolean useDefaultThreadGroup = false;
	
	private int priority = 5;
	
	//The time for which the collection job waits for the lock on the collection source
	private Stopwatch lockWaitTime = new Stopwatch();
	
	private long submissionTime = 0;
	
	public CollectionJob(){
		
	}
	
	public CollectionJob(ControllableCollector cc){
		this(cc,false);
	}
	
	public CollectionJob(ControllableCollector cc,CollectionSource src){
		this(cc,src,false);
	}
	
	/**
	 * Will set the instance fields based on the {@link ControllableCollector}
	 * @param cc instance of {@link ControllableCollector}
	 * @param skipable indicates whether the job should be skipped in the thread
	 * group
	 */
	public CollectionJob(ControllableCollector cc,boolean skipable) {
		this();
		this.skipable = skipable;
		this.col = cc;
		this.collectorClassName = cc
				.getClass().getName();
		this.collectionSource = cc.getCollectionSource();
		if(this.collectionSource == null){
			throw new IllegalArgumentException("CollectionSource is null");
		}
		this.persistenceIds = this.collectionSource.getPersistenceIds();
		initThreadGroup();
	}
	
	/**
	 * Will set the instance fields based on the {@link ControllableCollector}
	 * @param cc instance of {@link ControllableCollector}
	 * @param skipable indicates whether the job should be skipped in the thread
	 * group
	 */
	public CollectionJob(ControllableCollector cc,CollectionSource src,boolean skipable) {
		this();
		this.skipable = skipable;
		this.col = cc;
		this.collectorClassName = cc
				.getClass().getName();
		this.collectionSource =src;
		if(this.collectionSource == null){
			throw new IllegalArgumentException("CollectionSource is null");
		}
		this.persistenceIds = this.collectionSource.getPersistenceIds();
		initThreadGroup();
	}
	
	/**
	 * This constructor provide an alternative to using <code>ControllableCollector</code>
	 * objects. The collector is instantiated by reflection from the given class name and
	 * its collection source is built from the given persistence ids.
	 */
	public CollectionJob(String collectorClassName, List<String> persistenceIds){
		this(collectorClassName, persistenceIds, false);
	}
	
	
	/**
	 * Creates a collection job from a collector class name and persistence ids.
	 */
	public CollectionJob(String collectorClassName, List<String> persistenceIds, boolean skipable){
		this();
		this.collectorClassName = collectorClassName;
		this.persistenceIds = persistenceIds;
		this.skipable = skipable;
		initCollectorAndSource();
		initThreadGroup();
	}
	
	@Override
	public final ProfileContainer getProfileContainer() {
		ProfileContainer result = null;
		// Returns null when the collector cannot be profiled. The container always comes from the
		// collector, never from this job.
		if (this.col != null && this.col instanceof ProfilingEnabledTask) {
			result = ((ProfilingEnabledTask) this.col).getProfileContainer();
		}
		return result;
	}
	
	public final void setProfileContainer(ProfileContainer info) {
		throw new UnsupportedOperationException("Profiling enabled collectors "
				+ "inherit built in Profile Container which can not be overwritten.");
	}
	/**
	 * initializes the thread group of this collection job based on the
	 * {@link CollectionPolicy}
	 */
	private void initThreadGroup(){
		// Requires col to be set; the string constructors reach here only after
		// initCollectorAndSource. When the policy is null, the thread group stays null and the
		// default flag stays false.
		CollectionPolicy policy = this.col
		.getCollectionPolicy();
		if(policy != null){
			this.threadGroup = policy.getThreadGroupName(col, this.collectionSource);
			this.useDefaultThreadGroup = policy.useDefaultThreadGroup();
		}
	}
	
	/**
	 * Utility method that will initialize <code>col</code>, a <code>ControllableCollector</code> object,
	 * via reflection using the provided collectorClassname.  It will also initialize the collectionSource
	 * object for the new Collector using the known persistenceIds list.
	 * 
	 * @throws IllegalArgumentException - if the collector class name is null, the persistence ids are
	 * missing or the collection source could not be populated
	 */
	@SuppressWarnings("unchecked")
	private void initCollectorAndSource(){
		try {
			if(collectorClassName == null){
				log.error("Unexpected error, collector class name is null for this collection job");
				throw new IllegalArgumentException("Collector class name is null");
			}
			log.debug("Will instantiate an instance of " + collectorClassName);
			Class<? extends ControllableCollector> colClass = 
				(Class<? extends ControllableCollector>) Class.forName(collectorClassName);
			this.col = colClass.newInstance();			
			
			if (this.col instanceof CommonControllableCollector){
				CollectionSourceFactory colSrcFactory = col.getCollectionSourceFactory();
				if(this.persistenceIds == null ||
						this.persistenceIds.size() <= 0){
					log.error("Unexpected error, persistence Ids of Collection source are null");
					throw new IllegalArgumentException("Persistence Ids are null");
				}
				//Populate the source using the persistence ids
				this.collectionSource = colSrcFactory.createCollectionSource(this.persistenceIds);
				if(this.collectionSource == null){
					log.info("Collection Source could not be populated with ids:{0}", this.persistenceIds);
					// The missing source is recorded before throwing, so callers that catch the
					// exception, such as createCollectionJob, still leave a trace of the ids and
					// collector.
					MissingCollectionSourceHandler.getInstance().addMissingCollectionSource(this.persistenceIds, this.collectorClassName);
					throw new IllegalArgumentException("CollectionSource could not be populated using persistence ids");
				}
			}
			
		} catch (ClassCastException e) {
			log.error("Error while instantiating collector class ",e);
		} catch (ClassNotFoundException e) {
			log.error("Error while instantiating collector class ",e);
		} catch (InstantiationException e) {
			log.error("Error while instantiating collector class ",e);
		} catch (IllegalAccessException e) {
			log.error("Error while instantiating collector class ",e);
		}
	}
	/**
	 * Prevent the scheduler from skipping this job
	 */
	public void doNotSkip(){
		this.skipable = false;
	}


	/**
	 * Gets the class name of the collector
	 */
	public String getCollectorClassName() {
		return this.collectorClassName;
	}


	/**
	 * @return the {@link ControllableCollector} or null if none has been instantiated
	 */
	public ControllableCollector getCollector() {
		return this.col;
	}


	/**
	 * Gets the list of persistence ids
	 */
	public List<String> getPersistenceIds() {
		// Lazily fills the ids from the source. This needs collectionSource to be non-null when no
		// ids were set.
		if (this.persistenceIds == null) {
			this.persistenceIds = this.collectionSource.getPersistenceIds();
		}
		return this.persistenceIds;
	}


	/**
	 * Gets the thread group name
	 */
	public String getThreadGroupName() {
		return this.threadGroup;
	}


	/**
	 * gets the skipable field
	 */
	public boolean isSkipable() {
		return this.skipable;
	}
	
	/**
	 * Will check to see if the collection job's {@link ControllableCollector}
	 * is equal to c, if it is then it will return the value of skipable
	 * @param c {@link ControllableCollector} to match
	 * @return true if skipable and c matches
	 */
	public boolean isSkipable(ControllableCollector c){
		boolean result = false;
		if(c != null){
			// Assumes col is non-null. A job whose collector failed to instantiate throws
			// NullPointerException here.
			if(this.col.equals(c)){result = this.skipable;}
		}
		return result;
	}
	
	/**
	 * This method will reset the {@link ControllableCollector}, which will allow 
	 * the collection job to be resubmitted.
	 * @return false if the job has neither a collector nor a collector class name
	 */
	public boolean reset(){
		boolean result = true;
		
		// Collector instance exists, use reflection to reload collector class name and ids to for initCollectorAndSource
		if (this.col != null) {
			this.collectorClassName = this.col.getClass().getName();
			this.persistenceIds = this.col.getCollectionSource().getPersistenceIds();
		}
		// Collector instance has been removed, therefore, the collectorClassName must exist
		else if (this.collectorClassName == null) {
			log.error("Unexpected error - collection job does not have collector class name nor " +
					"have collector instance. Can not reset this collection job.");
			// Even when this returns false, col is still cleared and re-instantiation is
			// attempted, which then throws because the class name is null.
			result = false;
		}
		
		this.col = null;
		initCollectorAndSource();
		
		return result;
	}

	/**
	 * Sets the thread group name
	 * 
	 * @param threadGroup
	 *            String name of the thread group
	 */
	public void setThreadGroup(String threadGroup) {
		this.threadGroup = threadGroup;
	}

	/**
	 * Gets the <code>CollectionSource</code> referenced by the collection job
	 * @return {@link CollectionSource}
	 */
	public CollectionSource getCollectionSource(){
		return this.collectionSource;
	}
	
	/** 
	 * Is used to determine if we should try to collapse duplicate collection jobs from submitting, if the collection job
	 * contains an asynchronous collector task. Defaults to True, unless the ControllableCollector contained in this 
	 * collection job specifies otherwise.
	 * 
	 * See documentation in ControllableAsyncTask.java for details.
	 */
	public boolean shouldDedup() {
		boolean result = true;
		
		if (this.col instanceof ControllableAsyncTask) {
			ControllableAsyncTask asyncTask = (ControllableAsyncTask) this.col;
			result = asyncTask.shouldDedup();
		}
		
		return result;
	}
	
	/**
	 * If the collector contained in this collection job is an asynchronous task, then equals
	 * is defined as true if the two collectors both are the same collector or are copies.
	 * 
	 * Otherwise two collection jobs are equal if they have the same collector class name and
	 * the persistenceIds of this job contain all the persistenceIds of the other job.
	 */
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		
		if (o == this) {
			result = true;
		}
		else {
			
			// The branch depends only on this job's collector type. For async tasks the argument
			// is cast without an instanceof check, so a non-CollectionJob argument throws
			// ClassCastException instead of returning false.
			if (this.col instanceof ControllableAsyncTask) {
				CollectionJob job = (CollectionJob) o;
				result = this.col.equals(job.getCollector());
			}
			else {
				if (o instanceof CollectionJob) {
					CollectionJob rhs = (CollectionJob) o;
					result = true;
					
					// Equality is one-directional. This job equals rhs when its ids contain all of
					// rhs's ids, so a job with ids [a,b] equals one with [a], but not the reverse.
					if (!this.collectorClassName.equals(rhs.collectorClassName)) {
						result = false;
					}
					else if (!this.persistenceIds.containsAll(rhs.persistenceIds)) {
						result = false;
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * The hashcode is composed of the hashcode of the string composed of the
	 * collector class name and the persistenceIds
	 */
	@Override
	public int hashCode() {
	    StringBuilder builder = new StringBuilder();

	    builder.append(this.collectorClassName);
	    builder.append(this.persistenceIds);

	    return builder.toString().hashCode();
	}

	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("CollectionJob: {");
		sb.append("collector=").append(this.collectorClassName);
		sb.append(" persistenceIds:").append(this.getPersistenceIds());
		sb.append(" skipable=").append(this.skipable);
		sb.append(" threadGroup=").append(this.threadGroup);
		sb.append(" }");
		
		return sb.toString();
	}

	/**
	 * Create a collection job using a ControllableCollector object.
	 * 
	 * @param cc - The collector object to instantiate a CollectionJob witch has all the information required for the collection job
	 * @return A new CollectionJob containing {@link ControllableCollector}
	 * - If a Collection Job could not be created then it will return null.
	 */
	public static CollectionJob createCollectionJob(ControllableCollector cc, boolean skipable) {
		// Validates the ids eagerly. A failure while building the job is only logged at debug
		// level and reported as a null result.
		CollectionSource colSource = cc.getCollectionSource();
		List<String> pIds  = colSource.getPersistenceIds();
		if(pIds == null || pIds.size() == 0){
			throw new IllegalArgumentException("Persistence ids are null");
		}
		
		CollectionJob result = null;
		// Builds through the class name, so the job holds a new reflectively created collector,
		// not cc itself.
		try{
			result = new CollectionJob(cc.getClass().getName(), 
				pIds,
				skipable);
		} catch(Exception e) {
			log.debug("Could not create Collection Job", e);
		}
		
		return result;
	}

	 /**
     * In some cases a collection job might be created using the default
     * thread group because the system does not know if it will be using
     * the standard thread group or an extended thread group
     * @return Whether the default thread group was used for this
     * collection job
     */
	public boolean useDefaultThreadGroup() {
		return this.useDefaultThreadGroup;
	}
	
	/**
	 * Set this current collection job to use the default thread group - needed when you don't know
	 * if your policy will use a standard or an extended tread group
	 * @param useDefaultThreadGroup
	 */
	public void setUseDefaultThreadGroup(boolean useDefaultThreadGroup){
		this.useDefaultThreadGroup = useDefaultThreadGroup;
	}
	
	/**
	 * Get the priority for this collection Job
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Set a user defined priority
	 * 
	 * @param priority - the priority; lower values mean higher priority
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Increase the priority of the current collection job. If the priority is at the
	 * maximum priority already i.e 1 leave it unchanged
	 */
	public void increasePriority() {
		// Floor of 1. Lower numbers mean higher priority and the field starts at 5, so at most
		// four increases have any effect.
		if (this.priority > 1) {
			--this.priority;
		}
	}

	
	/**
	 * Compares this object with the specified object for order. Returns 0 if both are equal.
	 * Returns a negative integer if this object is before the specified object in ascending order.
	 * Returns a positive integer if this object is after the specified object in ascending order.
	 * 
	 * <p>
	 * Internally, calls the compareTo method of the collectors to get their ordering if applicable.
	 * If one of the collectors is an Async Task, the Async Task gets a higher priority
	 * If one of the collection jobs is for an on demand collector, it has a higher preference.
	 * If the submission times are within a short tick period, then the ordering is derived
	 * based on the ordering of the collectors, otherwise the earlier submitted job comes first
	 * 
	 */
	@Override
	public int compareTo(CollectionJob o) {
		//If both these collectors are Async Tasks then defer the decision to the implementation
		if(this.col instanceof ControllableAsyncTask && o.col instanceof ControllableAsyncTask){
			log.debug("Both collectors in the collection job are async tasks so delegating the ordering to the implementation");
			return this.col.compareTo(o.col);
		}
		//If this collector is an Async Task then give it a higher priority
		if(this.col instanceof ControllableAsyncTask){
			log.debug("Collection Job {0} is for async task so giving it the higher priority",this);
			return -1;  
		}
		//If the other collector is an Async Task then give it a higher priority
		if(o.col instanceof ControllableAsyncTask){
			log.debug("Collection Job {0} is for async task so giving it the higher priority",o);
			return 1;
		}
		//If one of the Collectors is on demand then give it a higher priority
		if(this.col.isOnDemandCollection() && !o.col.isOnDemandCollection()){
			return -1;
		}
		
		if(o.col.isOnDemandCollection() && !this.col.isOnDemandCollection()){
			return 1;
		}
		
		//If the jobs were submitted within a short tick time of each other,
		//then the ordering should be based on the collectors
		long shortTickPeriod = CollectionFramework.getSingletonInstance().getShortTickPeriod();
		long timediff = this.submissionTime-o.submissionTime;
		if(timediff > 0){
			if(timediff >= shortTickPeriod){
				log.debug("Collection job {0} was submitted more than short tick time before {1} so giving it higher priority",o,this);
				return 1;
			}else{
				log.debug("Jobs not short tick time apart, so should be ordered based on collector ordering");
				return this.col.compareTo(o.col);
			}
		}else{
			timediff = timediff * -1;
			if(timediff >= shortTickPeriod){
				log.debug("Collection job {0} was submitted more than short tick time before {1} so giving it higher priority",this,o);
				return -1;
			}else{
				log.debug("Jobs not short tick time apart, so should be ordered based on collector ordering");
				return this.col.compareTo(o.col);
			}
		}
	}
	
	/**
	 * Method used to start a stopwatch to record the time to wait for a lock on the collection source
	 */
	public void startLockWaitStopwatch(){
		this.lockWaitTime.start();
	}
	
	/**
	 * Method used to stop a stopwatch to record the time to wait for a lock on the collection source
	 */
	public void stopLockWaitStopwatch(){
		this.lockWaitTime.stop();
	}

	/**
	 * Method used to get the recorded lock wait time. Only expected to be called after the collection job 
	 * has aquired the lock else the results are undefined and can return meaningless info.
	 * 
	 * time (ms) is returned.
	 */
	public long getLockWaitTime(){
		return this.lockWaitTime.getTime();
	}
	
	/**
	 * Method to record the submission time of the collection job
	 * Time is expressed in milliseconds
	 */
	public void recordSubmissionTime(long time){
		this.submissionTime = time;
		log.debug("Submission time of this job is {0}",this.submissionTime);
	}
	
	/**
	 * Returns the submission time of this collection job
	 * Time is expressed in milliseconds
	 */
	public long getSubmissionTime() {
		return this.submissionTime;
	}
	
	/**
	 * The implementation of this method calls the run method of the collector job.
	 */
	public void run() {
		log.trace("In run method of CollectionJob");
		
		// Exits before the try, so neither the unlock nor the queue-manager release runs for this
		// job.
		if (this.col == null) {
			log.debug("No collector to run!");
			return;
		}
		
		if (this.collectionSource == null) {
			log.info("Collector {0} does not have associated collection source, hence skipping it", this.col);
			return;
		}
		
		// Record the time it takes between job submission and collector.run
		long startTimeStamp = System.currentTimeMillis();
		long waitTime = startTimeStamp - getSubmissionTime();
		log.trace("Time profiling: Collector {0} for collection source {1} took {2} ms to get scheduled", 
				col.getClass().getName(), this.collectionSource.getPersistenceIds(), waitTime);
		
		CollectionTimestamps singletonCollectionTimestamps = CollectionFramework.getSingletonInstance().getCollTimestamps();
		
		boolean isLocked = false;
		
		//Check if the collection Manager has this collector registered; only registered collectors get time stamps
		CollectionFrameworkManager manager = CollectionFrameworkManager.getInstance();
		boolean isRegistered = manager.isRegistered(this.col.getClass().getName());
		
		// Async tasks never get timestamps, even when their class is registered.
		boolean isAsyncTask = this.col instanceof ControllableAsyncTask;
		
		Stopwatch s = new Stopwatch();
		try{
			//First thing first, need to check with the collector if he is ready for collection
			if(!this.col.isReadyForCollection(this.collectionSource)){
				log.info("Skipping Collector {0}. Is not ready to run for Collection Source {1}",col.getClass().getName(),this.collectionSource.getPersistenceIds());
				return;
			}
			
			log.trace("Checking if policy expects the " +
						"source {0} to be locked for collector {1}",this.collectionSource,this.col);
			CollectionPolicy policy = this.col.getCollectionPolicy();
			CollectionPolicy.CollectionSourceLockPolicy lockPolicy = (policy != null)
					? policy.lockCollectionSource(this.collectionSource, this.col) : null;
			
			log.trace("Collection source lock policy for source {0} is {1}", this.collectionSource, lockPolicy);
			
			if(lockPolicy == CollectionPolicy.CollectionSourceLockPolicy.LOCK_COLLECTION_SOURCE){
				// isLocked is set only after lock returns. If the lock is interrupted, the finally
				// block does not try to unlock a lock that was never acquired.
				log.debug("Locking the collection source {0} used by collector {1}",this.collectionSource,this.col);
				CollectionSourceLockManager lockManager = CollectionSourceLockManager.getInstance();
				// Can block, and can be interrupted, which is handled by the InterruptedException
				// catch below.
				lockManager.lock(this.collectionSource);
				isLocked = true;
			}
			
			log.info("Calling init method of collector {0}", this.col);
			this.col.init(this.collectionSource);//If we need any initialization
			
			//If the col.init could not initialize the collector then we should cannot do anything further
			if(!this.col.isInitialized()){ 
				log.info("Collector {0} cannot be initialized with source {1} hence skipping the run for that collector",
								this.col.getClass().getName(),this.collectionSource); 
				return;
			}
			
			if (isRegistered && !isAsyncTask) {
				log.trace("Recording the start time stamp for collector {0}",this.col);
				singletonCollectionTimestamps.addStartTimeStamp(this.col, System.currentTimeMillis());
			} else {
				log.debug("Not recording the start time stamp as the collector is either async task or not registered");
			}
			
			log.info("Calling run method of collector {0}", this.col);
			// Starts only just before col.run. On early exits the stopwatch is stopped without
			// having been started, so the profiled time only reflects the collector's run.
			s.start();
			this.col.run();//Calls the run method of the collector job
			
		} catch(InterruptedException e){
			log.info("Thread interrupted when trying to lock collection source {0}", e, this.collectionSource);
			return;
		} catch (Exception e) {
			log.info("Exception while running collector - {0} - {1}", this.col.getClass(),e.toString());
			log.debug("Exception while running collector - {0}", e, this.col.getClass());		
		}
		finally {
			s.stop();
			log.trace("Time profiling: Collector {0} took {1} ms to collect data from collection source {2}", col.getClass().getName(), 
					s.getTime(),this.collectionSource.getPersistenceIds());
			
			try {
				// Same condition as the start-stamp check, so end, failure or last-run bookkeeping
				// only happens for jobs that could have written a start stamp.
				if (isRegistered && !isAsyncTask) {
					if (this.col.isLastRun()) {
						log.debug("This is the last run of collector {0} and collection source {1}, discarding the collection", this.collectorClassName, this.collectionSource.getPersistenceIds());
						
						// Remove the CollectionTimestamp entry for this collection job from the ongoing set
						// before disabling the collection.
						singletonCollectionTimestamps.removeEntryFromOngoingSet(this.col);
						CollectionFrameworkManager.getInstance().stopCollection(this.collectionSource.getPersistenceIds(), this.collectorClassName);
					} 
					else if (this.col.isCollectionSuccessful()) {
						log.trace("Recording the end time stamp for collector {0}",this.col);
						singletonCollectionTimestamps.addEndTimeStamp(this.col,System.currentTimeMillis(),true);
					} else {
						log.debug("Collection unsuccessful for collector {0} and collection source {1} ---- {2}",this.col,this.collectionSource,this.col.getCollectionSource());
						singletonCollectionTimestamps.collectionUnsuccesful(this.col,System.currentTimeMillis());
					}
				}
			} catch (Exception e) {
				log.info("Exception on finally block of collection job - {0} - {1}", this.col.getClass(),e.toString());
				log.debug("Exception on finally block of collection job  - {0}", e, this.col.getClass());	
			}
			finally {
				// Exactly one of the two branches runs per execution. A locked source is unlocked
				// through the lock manager, and an unlocked one is reported to the queue manager
				// as released. If the unlock is skipped, later jobs for the same source can wait
				// forever.
				if(isLocked){
					try{
						log.debug("Unlocking the collection source {0} used by collector {1}",this.col,this.collectionSource);
						CollectionSourceLockManager.getInstance().unlock(this.collectionSource);
					}catch(IllegalMonitorStateException e2){
						log.debug("Attempt to unlock the source {0} when the current thread running collector {1} did not own the lock ",e2,this.collectionSource,this.col);
					} catch (Exception e2) {
						log.info("Exception on Unlocking CollectionSourceLockManager for collection job - {0} - {1}", e2, this.col, this.collectionSource);		
					}
				} else {
					log.debug("Indicating to CollectionSourceQueueManager that source {0} is free", this.collectionSource);
					CollectionSourceKey key = new CollectionSourceKey(this.collectionSource);
					CollectionSourceQueueManager.getInstance().lockReleased(key);		
				}
				log.info("Done executing collector {0}", this.col);
			}
		}		
	}
	
}
