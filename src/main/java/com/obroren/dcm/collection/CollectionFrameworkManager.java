package com.obroren.dcm.collection;

import com.obroren.dcm.collection.core.CollectionJobSink;
import com.obroren.dcm.collection.core.CollectionPersistence;
import com.obroren.dcm.collection.core.CollectionSourceQueueManager;
import com.obroren.dcm.collection.core.CollectionTimestamps;
import com.obroren.dcm.collection.core.recon.ReconTaskSharedLogger;
import com.obroren.dcm.collection.core.recon.ReconciliationTask;
import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.CollectionSourceLockManager;
import com.obroren.dcm.collection.interfaces.Collector;
import com.obroren.dcm.collection.interfaces.CollectorJMSInfo;
import com.obroren.dcm.collection.interfaces.ControllableAsyncTask;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.jms.JMSInterpreter;
import com.obroren.dcm.collection.metrics.CollectionFrameworkMetrics;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jms.Message;

/**
 * Entry point for applications to interact with the Collection Framework
 */
public class CollectionFrameworkManager {

	private static final Logger log = LoggerFactory
			.getLogger(CollectionFrameworkManager.class.getName());

	private final CollectionPersistence persistenceManager;
	private final Set<String> registeredCollectors;
	private final CollectionFramework framework;
	private final CollectionSourceQueueManager queueManager;
	private final CollectionJobSink jobSink;

	// Lazy initialization of holder class idiom for static singleton
    // will be loaded on the first execution of CollectionFrameworkManager.getInstance() call or first access 
	private static class CollectionFrameworkManagerHolder{  
		/**
		 * Built when the holder class is first touched, so the JVM's class-initialization lock
		 * makes creation thread-safe without synchronization; a failure in the constructor
		 * surfaces here as an initialization error.
		 */
		static final CollectionFrameworkManager instance = new CollectionFrameworkManager();  
	} 
	
	public static CollectionFrameworkManager getInstance() {
		return CollectionFrameworkManagerHolder.instance;
	}

	private CollectionFrameworkManager() {
		// Must run before any register call, since register(Class) reads the static service name
		// this sets.
		readServiceName();
		this.persistenceManager = CollectionPersistence.getInstance();
		this.registeredCollectors = new HashSet<String>();
		this.framework = CollectionFramework.getSingletonInstance();
		this.queueManager = CollectionSourceQueueManager.getInstance();
		this.jobSink = CollectionJobSink.getInstance();

		try {
			// The housekeeping task is registered with an empty service name rather than the
			// environment value, and a failure is only logged so the singleton is still created.
			register(ReconciliationTask.class, "");
			ReconTaskSharedLogger.getInstance().info("ReconTask housekeeping collector registered");
		} catch (CollectionException e) {
			ReconTaskSharedLogger.getInstance().warn("Unable to register house keeping collector - ReconcilationTask");
		}
	}

	/**
	 *
	 * @param collectorClassName
	 *            Name of the controllable collector class to be registered
	 *            with collection framework
	 * @throws CollectionException
	 *             in case of errors
	 */
	public void register(String collectorClassName) throws CollectionException {
		try {
			// The cast is unchecked: a class that is not a ControllableCollector passes here and
			// fails later when newInstance or the collector calls run, which the catch-all in
			// register(Class, String) turns into a CollectionException.
			register((Class<? extends ControllableCollector>) Class
					.forName(collectorClassName));
		} catch (ClassNotFoundException e) {
			throw new CollectionException(e);
		} catch (ClassCastException e) {
			throw new CollectionException(e);
		}
	}

	/**
	 *
	 * @param collectorClassName
	 *            Name of the controllable collector class to be registered
	 *            with collection framework
	 * @param jmsInfo
	 *            Contains info about the JMS triggers of the given collector
	 *            class
	 * @throws CollectionException
	 *             in case of errors
	 */
	public void register(String collectorClassName, CollectorJMSInfo jmsInfo)
			throws CollectionException {
		try {
			register(
					(Class<? extends ControllableCollector>) Class
							.forName(collectorClassName), jmsInfo);
		} catch (ClassNotFoundException e) {
			throw new CollectionException(e);
		} catch (ClassCastException e) {
			throw new CollectionException(e);
		}
	}

	/**
	 * registers a controllable collector with the collection framework
	 *
	 * @param collectorClass
	 *            Controllable collector class to be registered with collection
	 *            framework
	 * @throws CollectionException
	 *             in case of errors
	 */
	public void register(Class<? extends ControllableCollector> collectorClass)
			throws CollectionException {
		// Uses the service name read from the SERVICE_NAME environment variable, which is null
		// when the variable is unset.
		register(collectorClass, getServiceName());
	}

	public void register(Class<? extends ControllableCollector> collectorClass, String serviceName) throws CollectionException {
		log.debug("Registering collector class "
				+ collectorClass);
		try {
			// Requires a public no-argument constructor; the instance is created only to check for
			// a source factory and is then discarded.
			ControllableCollector col = collectorClass.newInstance();

			CollectionSourceFactory colSrc = col.getCollectionSourceFactory();
			if(colSrc == null) {
				log.warn("CollectionSourceFactory cannot be instantiated using the given collector");
				throw new CollectionException("CollectionSourceFactory cannot be instantiated using the given collector");
			}

			// The database row is written before the in-memory set is updated, so a persistence
			// failure leaves the class unregistered in both places.
			persistenceManager.createCollector(collectorClass.getName(), collectorClass.getName(), serviceName);
			registeredCollectors.add(collectorClass.getName());

		} catch (Exception e) {
			log.warn("Cannot register collector class " + collectorClass, e);
			throw new CollectionException(e);
		}

	}

	/**
	 *
	 * @param collectorClass
	 *            Controllable collector class to be registered with collection
	 *            framework
	 * @param jmsInfo
	 *            Contains info about the JMS triggers of the given collector
	 *            class
	 * @throws CollectionException
	 *             in case of errors
	 */
	public void register(Class<? extends ControllableCollector> collectorClass,
			CollectorJMSInfo jmsInfo) throws CollectionException {
		// Registration happens first; if setting JMS triggers then fails, the collector stays
		// registered without triggers.
		register(collectorClass);
		if (jmsInfo != null) {
			try {
				framework.setJMSTriggers(jmsInfo, collectorClass.getName());
			} catch (DCMMessageException e) {
				log.warn("Cannot set JMS triggers for collector class "+ collectorClass, e);
				throw new CollectionException(e);
			}
		}
	}

	/**
	 *
	 * @param collectorClassName
	 *            Name of the controllable collector class to be deregistered
	 *            from collection framework
	 * @throws CollectionException
	 *             in case of errors
	 */
	public void deregister(String collectorClassName) throws CollectionException {
		log.debug("Deregistering collector class:" + collectorClassName);
		try {
			// The end timestamps are deleted before the collector row inside one transaction. A
			// failure rolls the transaction back and is thrown, and the in-memory set and JMS
			// triggers are left unchanged when the commit does not run.
			MapperConfig.startTransaction();
			persistenceManager
					.deleteCollectionEndTimestamp(collectorClassName);
			persistenceManager.deleteCollector(collectorClassName);
			MapperConfig.commitTransaction();
			this.registeredCollectors.remove(collectorClassName);
			framework.removeJMSTriggers(collectorClassName);
		} catch (Exception e) {
			log.warn("Cannot deregister collector class " + collectorClassName);
			MapperConfig.rollbackTransaction();
			throw new CollectionException(e);
		}
	}

	/**
	 *
	 * @param collectorClass
	 *            Controllable collector class to be deregistered from
	 *            collection framework
	 * @throws CollectionException
	 *             in case of errors
	 */
	public void deregister(Class<? extends ControllableCollector> collectorClass) throws CollectionException {
		deregister(collectorClass.getName());
	}

	/**
	 * Instructs the collection framework to suspend collection activities for
	 * collector represented by collectorName for the given collection source.
	 * This method also resets the last recorded collection time stamp for this
	 * collection source
	 *
	 * @param collectionSource
	 *            Collection source
	 * @param collectorName
	 *            Name of the collector for which collection should be stopped
	 */
	public void stopCollection(String collectionSource, String collectorName) {
		log.debug("Deleting entry for collectionSource:" + collectionSource
				+ " and collectorName:" + collectorName
				+ " from the control of the collection framework");
		// Only the in-memory timestamp entries are removed; jobs already queued for the source are
		// not cancelled here.
		framework.getCollTimestamps().removeEntries(collectionSource,
				collectorName);
	}

	/**
	 * As above but applies to a list of collection sources
	 *
	 * @param collectionSources
	 *            List of collection sources
	 * @param collectorName
	 *            Name of the collector for which collection should be stopped
	 */
	public void stopCollection(List<String> collectionSources,
			String collectorName) {
		log.debug("Deleting entry for collectionSource:"
				+ collectionSources
				+ " and collectorName:"
				+ collectorName
				+ " from the control of the collection framework");
		// A null list throws NullPointerException; an empty list does nothing.
		for(String collectionSource:collectionSources) {
			framework.getCollTimestamps().removeEntries(collectionSource,
					collectorName);
		}
	}

	/**
	 * As above, but the collection source details are contained in the message.
	 * It depends on the CollectionSourceFactory of a collector to provide
	 * relevant interpretation about the contents of a given message
	 *
	 * @param msg
	 *            Contains persistent identifiers in some form of encoding
	 * @param collectors
	 *            List of fully qualified collector names
	 */
	public void stopCollection(Message msg, Collection<String> collectors) {
		// Null or empty collectors are a no-op. Unloadable collector classes are skipped with a
		// debug log instead of failing the whole call.
		if(collectors != null && collectors.size() > 0) {
			for(String collectorName:collectors) {
				Class<? extends ControllableCollector> colClass = null;
				ControllableCollector col = null;
				try {
					colClass = (Class<? extends ControllableCollector>) Class
							.forName(collectorName);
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

				CollectionSourceFactory colSrcFactory = col
						.getCollectionSourceFactory();
				// The factory may return null or an empty list when the message means nothing to
				// it; that collector is then skipped.
				List<CollectionSource> colSrcs = colSrcFactory
						.createCollectionSource(msg, collectorName);
				if(colSrcs == null || colSrcs.size() == 0) {
					log.debug("Cannot create collection source from given message {0} for collector {1}", msg, collectorName);
					continue;
				}
				for(CollectionSource collectionSource:colSrcs) {
					// A source's persistence ids may hold several keys, and each one is stopped
					// separately.
					stopCollection(collectionSource.getPersistenceIds(), collectorName);
				}
			}
		}
	}

	/**
	 * As above, but the collection source details is contained in the given
	 * object. It depends on the CollectionSourceFactory of a collector to
	 * provide relevant interpretation about the contents of a given object
	 *
	 * @param obj
	 *            Contains persistent identifiers
	 * @param collectors
	 *            List of fully qualified collector names
	 */
	public void stopCollection(Object obj, Collection<String> collectors) {
		// Same flow as the message variant, but the collector's factory interprets an arbitrary
		// object.
		if(collectors != null && collectors.size() > 0) {
			for(String collectorName:collectors) {
				Class<? extends ControllableCollector> colClass = null;
				ControllableCollector col = null;
				try {
					colClass = (Class<? extends ControllableCollector>) Class
							.forName(collectorName);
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

				CollectionSourceFactory colSrcFactory = col
						.getCollectionSourceFactory();
				List<CollectionSource> colSrcs = colSrcFactory
						.createCollectionSource(obj, collectorName);
				if(colSrcs == null || colSrcs.size() == 0) {
					log.debug("Cannot create collection source from given object {0} for collector {1}", obj, collectorName);
					continue;
				}
				for(CollectionSource collectionSource:colSrcs) {
					stopCollection(collectionSource.getPersistenceIds(), collectorName);
				}
			}
		}
	}

	/**
	 * Cancels the pending collections for this collection source
	 *
	 * @param collectionSource
	 *            Collection source whose pending jobs are cancelled
	 */
	public void cancelPendingCollections(CollectionSource collectionSource) {
		// Step1- cancell the waiting jobs by the name of ComplexKey containing
		// all collectors for this colSrc
		log.debug(
				"Cancelling all the waiting jobs for collection source {0}",
				collectionSource);
		// Waiting queue jobs are cancelled before in-memory sink jobs are dropped, so jobs removed
		// from the sink are not rescheduled from the queue.
		queueManager.cancelJob(collectionSource);

		// Step2-Delete in memory collection jobs from Event job Sink for this
		// colSrc
		log.debug(
				"Removing all the accumulated jobs in event job sink for collection source {0}",
				collectionSource);
		jobSink.removeCollectionJobsBySource(collectionSource);

	}

	/**
	 * Instructs the collection framework to suspend collection activities for
	 * collector represented by collectorName for the collection sources.
	 * colSrc - a query string using % for wild-cards; Note, if the string is
	 * null, no filtering will be applied for this dimension @see
	 * CollectionPersistence#findCollectionEndTimestamps
	 *
	 * @param likeCollectionSource
	 *            Pattern of the collection sources using wild-cards
	 * @param collectorName
	 *            Name of the collector for which collection should be stopped
	 */
	public void stopCollectionByCriteria(String likeCollectionSource,
			String collectorName) {
		log.debug("Deleting entry for collectionSource:"
				+ likeCollectionSource + " and collectorName:" + collectorName
				+ " from the control of the collection framework");
		// A null pattern or collector name applies no filter for that dimension, so both null
		// stops every recorded pair.
		List<CollectionEndTimestamp> timestamps = persistenceManager
		.findCollectionEndTimestamps(likeCollectionSource, collectorName,
				null);
		for(CollectionEndTimestamp collectionEndTimestamp:timestamps ) {
			stopCollection(collectionEndTimestamp.getCollectorSource(),collectionEndTimestamp.getCollectorName());
		}
	}

	public boolean isCollectorApplicableForCollectionSourceAndNotSuspended(
			String collector, String collectionSource) {
		// Suspension is checked first, so a suspended pair reports false even when its key is
		// present.
		if (isCollectionSuspended(collectionSource, collector)) {
			return false;
		}

		return isCollectorApplicableForCollectionSource(collector,
				collectionSource);
	}

	public boolean isCollectorApplicableForCollectionSource(String collector,
			String collectionSource) {
		CollectionTimestamps collTimestamps = framework.getCollTimestamps();
		// The true flag is passed through to the timestamp lookup; its meaning lives in
		// CollectionTimestamps.
		return collTimestamps.isCollectionKeyPresent(collectionSource,
				collector, true);
	}

	public Long getCollectionEndTimeStamp(String collector,
			String collectionSource) {
		Long timestamp = null;
		CollectionTimestamps collTimestamps = framework.getCollTimestamps();
		CollectionEndTimestamp collectionEndTimeStamp = collTimestamps
				.getCollectionEndTimeStamp(collectionSource, collector);
		if (collectionEndTimeStamp != null) {
			// Converts the end time to epoch milliseconds; null means no collection end has been
			// recorded.
			timestamp = collectionEndTimeStamp.getTimestamp().getTime();
		}
		return timestamp;
	}

	/**
	 * returns a list of codecs used for encoding collection sources. Often used
	 * by agents which understands message based collection sources.
	 *
	 * @param collectorName
	 *            Name of the collector
	 * @return List of codec strings
	 */
	public List<String> getPersistenceIds(String collectorName) {
		return persistenceManager.getCollectionSource(collectorName);
	}

	/**
	 * schedules an ondemand collection in which the client provides a suitably
	 * initialized collector <code>col</code>. Note, the framework will obtain
	 * the collection source from the given collector itself
	 *
	 * @param col
	 *            Collector instance which should already be initialized to
	 *            obtain the collection source
	 */
	public void onDemandCollection(Collector col) throws CollectionException {
		framework.onDemandCollection(col, null);
	}

	/**
	 * As above, but in this case one can provide the thread pool group name to
	 * run the collection job. If this is null, then the service group
	 * associated with a collector will be used for scheduling.
	 *
	 * @param col
	 *            Collector instance which should already be initialized to
	 *            obtain the collection source
	 */
	public void onDemandCollection(Collector col, String threadGroupName) throws CollectionException {
		framework.onDemandCollection(col, threadGroupName);
	}

	/**
	 * As above, but in this case an appropriate collector instance is
	 * created from the given collector name
	 *
	 * @param collectionSource
	 *            Specifies the persisted key which by using
	 *            {@link CollectionSourceFactory}, will create a
	 *            {@link CollectionSource} object.
	 * @param collectorName
	 *            Name of the collector for which collection needs to be
	 *            scheduled
	 *
	 */
	public void onDemandCollection(String collectionSource, String collectorName)
			throws CollectionException {
		Class<? extends ControllableCollector> colClass = null;
		ControllableCollector col = null;
		try {
			// Any failure, including a class that is not a collector, becomes a
			// CollectionException.
			@SuppressWarnings("unchecked")
			Class<? extends ControllableCollector> cls = (Class<? extends ControllableCollector>) Class
					.forName(collectorName);
			colClass = cls;
			col = colClass.newInstance();
		} catch (Exception e) {
			log.warn("Error in instantiating collector {0}, hence cannot schedule ondemand collection", collectorName);
			log.debug("Exception in instantiating collector", e);
			throw new CollectionException(e);
		}

		CollectionSourceFactory colSrcFactory = col
				.getCollectionSourceFactory();
		List<String> persistenceIds = new ArrayList<String>();
		// The single persisted key is wrapped in a one-element list because the factory takes a
		// list of ids.
		persistenceIds.add(collectionSource);
		CollectionSource colSrc = colSrcFactory
				.createCollectionSource(persistenceIds);
		if (colSrc == null) {
			log.warn("Cannot create collection source from given persistenceId {0} for collector {1}", collectionSource, collectorName);
			throw new CollectionException("Cannot realize collection source represented by " + collectionSource);
		}
		scheduleOnDemandCollection(col, colSrc);
	}

	private void scheduleOnDemandCollection(ControllableCollector col,
			CollectionSource colSrc) throws CollectionException {
		try {
			// Marks the instance on-demand before the policy picks the thread group, so the policy
			// and the scheduled job both see the flag.
			col.setOnDemandCollection(true);
			CollectionPolicy collectionPolicy = col.getCollectionPolicy();
			framework.onDemandCollection(col, colSrc, collectionPolicy.getThreadGroupName(col, colSrc));
		} catch (Exception e) {
			log.warn("Unable to schedule ondemand collection for collector {0}", col.getClass().getName());
			log.debug("Exception while scheduling ondemand collection", e);
			throw new CollectionException(e);
		}
	}

	/**
	 * As above, but in this case a client provides any object which is likely
	 * to contain the collection source inside it. Framework will delegate the
	 * interpretation to {@link CollectionSourceFactory} implementation of the
	 * given controllable collector. For example if a NBI xml fragment is given
	 * as <code>obj</code>, the implementation can extract the persistence ids
	 * and create collection source.
	 *
	 * @param obj
	 *            It is a random object which can contain collection source.
	 * @param collectorName
	 *            Name of a controllable collector for which on demand
	 *            collection needs to be scheduled. Framework will that instance
	 *            of controllable collector to delegate to
	 *            CollectionSourceFactory.
	 */
	public void onDemandCollection(Object obj, String collectorName)
			throws CollectionException {
		Class<? extends ControllableCollector> colClass = null;
		ControllableCollector col = null;
		try {
			@SuppressWarnings("unchecked")
			Class<? extends ControllableCollector> cls = (Class<? extends ControllableCollector>) Class
					.forName(collectorName);
			colClass = cls;
			col = colClass.newInstance();
		} catch (Exception e) {
			log.warn("Error in instantiating collector {0}, hence cannot schedule ondemand collection", collectorName);
			log.debug("Exception in instantiating collector", e);
			throw new CollectionException(e);
		}

		CollectionSourceFactory colSrcFactory = col
				.getCollectionSourceFactory();
		List<CollectionSource> colSrcs = colSrcFactory.createCollectionSource(
				obj, collectorName);
		if (colSrcs == null || colSrcs.isEmpty()) {
			log.warn("Cannot create collection source from given object {0} for collector {1}", obj, collectorName);
			throw new CollectionException("Cannot realize collection source");
		}
		// One collector instance is reused for every source; a failure on one source stops
		// scheduling of the rest.
		for (CollectionSource collectionSource : colSrcs) {
			scheduleOnDemandCollection(col, collectionSource);
		}
	}

	public void scheduleOutofTurnCollectionJob(ControllableCollector cc)
			throws CollectionException {
		// A null collector is silently ignored. Only classes registered through this instance
		// qualify, not collectors known only from the database.
		if (cc != null) {
			if (registeredCollectors.contains(cc.getClass().getName())) {
				framework.scheduleOutofTurnCollectionJob(cc);
			} else {
				throw new CollectionException("Collector "
						+ cc.getClass().getName() + " not registered");
			}
		}
	}

	public void scheduleOutofTurnCollectionJob(ControllableCollector cc, CollectionSource src)
							throws CollectionException {
		if(cc != null) {
			if (registeredCollectors.contains(cc.getClass().getName())) {
				framework.scheduleOutofTurnCollectionJob(cc, src);
			} else {
				throw new CollectionException("Collector "
						+ cc.getClass().getName() + " not registered");
			}
		}
	}

	public boolean isRegistered(String collectorClassName) {
		return registeredCollectors.contains(collectorClassName);
	}

	/**
	 * Adds the given interpreter into the framework
	 */
	public void addJMSInterpreter(JMSInterpreter jmsInterpreter)
			throws DCMMessageException {
		framework.addJMSInterpreter(jmsInterpreter);
	}

	/**
	 * Removes the given interpreter from the framework
	 */
	public void removeJMSInterpreter(JMSInterpreter jmsInterpreter)
			throws DCMMessageException {
		framework.removeJMSInterpreter(jmsInterpreter);
	}

	/**
	 * Returns a list of collectors that have been registered with CollectionFramework.
	   * If readFromDB set to true, then retrieves the collectors from database,
	   * else retrieve the collectors that have been registered with this instance
	   * of the CollectionFramework
	 *
	 * @param readFromDB boolean indicates the object retrieve mode
	 *
	 */
	public Collection<String> getRegisteredCollectors(boolean readFromDB) {
		Set<String> collectors = new HashSet<String>();
		if(readFromDB) {
			// Returns the persistence set itself when reading from the database, but a copy of the
			// in-memory set otherwise.
			collectors = CollectionPersistence.getInstance().getRegisteredCollectors();
		} else {
			collectors.addAll(this.registeredCollectors);
		}
		return collectors;
	}

	/**
	 * Schedules an asynchronous task (eg., extracting message from a queue, running a
	 * housekeeping task, re-running a failed task on a collection source etc.)
	 *
	 * @param asyncTask
	 *            Task to be scheduled
	 */
	public void invoke(ControllableAsyncTask asyncTask) {
		invoke(asyncTask, null);
	}

	/**
	 * Schedules an asynchronous task (eg., extracting message from a queue, running a
	 * housekeeping task, re-running a failed task on a collection source etc.)
	 * in a given thread pool
	 *
	 * @param asyncTask
	 *            Task to be scheduled
	 * @param threadPoolName
	 *            Name of the thread pool to run the task in
	 */
	public void invoke(ControllableAsyncTask asyncTask, String threadPoolName) {
		this.framework.scheduleAsyncTask(asyncTask, threadPoolName);
	}

	public void suspendCollection(String collectionSource) {
		// Covers only collectors registered in this process; registeredCollectors is a plain
		// HashSet, so concurrent register calls can disturb this loop.
		for(String collectorName:registeredCollectors) {
			suspendCollection(collectionSource, collectorName);
		}
	}

	public void suspendCollection(String collectionSource, String collectorName) {
		// The flag is set before sink jobs are removed, so no new job for the pair is accumulated
		// in between.
		framework.getCollTimestamps().setSuspend(collectionSource, collectorName, true);
		jobSink.removeCollectionJobs(collectionSource, collectorName);
	}

	public void resumeCollection(String collectionSource) {
		for(String collectorName:registeredCollectors) {
			resumeCollection(collectionSource, collectorName);
		}
	}

	public void resumeCollection(String collectionSource, String collectorName) {
		// Only clears the flag; jobs removed while suspended are not restored.
		framework.getCollTimestamps().setSuspend(collectionSource, collectorName, false);
	}

	public boolean isCollectionSuspended(String collectionSource, String collectorName) {
		return framework.isCollectionSuspended(collectionSource, collectorName);
	}

	public boolean isCollectionSuspended(List<String> persistenceIds, String collectorName) {
		return framework.isCollectionSuspended(persistenceIds, collectorName);
	}

	/**
	 * Allows application to resize the thread pool at runtime
	 *
	 * @param threadPoolName Name of the thread pool which needs resizing
	 * @param newCorePoolSize Value of the newly desired core pool size for the given <code>threadPoolName</code>
	 *
	 */
	public void setCorePoolSize(String threadPoolName, int newCorePoolSize) throws InvalidPoolSizeException, ThreadCountProvisionExceededException {
		framework.setCorePoolSize(threadPoolName, newCorePoolSize);
	}

	/**
	 * Allows application to resize the thread pool at runtime
	 *
	 * @param threadPoolName Name of the thread pool which needs resizing
	 * @param newMaxPoolSize Value of the newly desired max pool size for the given <code>threadPoolName</code>
	 *
	 */
	public void setMaxPoolSize(String threadPoolName, int newMaxPoolSize) throws InvalidPoolSizeException, ThreadCountProvisionExceededException {
		framework.setMaxPoolSize(threadPoolName, newMaxPoolSize);
	}

	/**
	 * Instructs the collection framework to unlock the locked collection
	 * source.
	 *
	 * @param colSrcClassName
	 *            Collection source class name
	 * @param persistenceId
	 *            Persistence Id of the collection source
	 * @throws CollectionException
	 *             if the collection source cannot be instantiated
	 */
	public void unlock(String colSrcClassName, String persistenceId)
			throws CollectionException {
		Class<? extends CollectionSource> colSrcClass = null;
		CollectionSource colSrc = null;
		try {
			@SuppressWarnings("unchecked")
			Class<? extends CollectionSource> cls = (Class<? extends CollectionSource>) Class
					.forName(colSrcClassName);
			colSrcClass = cls;
			// Requires a public no-argument constructor on the source class; the id is loaded
			// through populate before unlocking.
			colSrc = colSrcClass.newInstance();
			List<String> persistedIds = new ArrayList<String>();
			persistedIds.add(persistenceId);
			colSrc.populate(persistedIds);
		} catch (Exception e) {
			log.warn("Error in instantiating collection source {0}", colSrcClassName);
			log.debug("Exception in instantiating collection source", e);
			throw new CollectionException(e);
		}

		// Forces the release whether or not the current caller holds the lock.
		CollectionSourceLockManager.getInstance().forceUnlock(colSrc);
	}

	/**
	 * This is similar to {@link #getCollectionEndTimeStamp(String, String)},
	 * but in this case we return instance of entire collection end time stamp
	 *
	 * @param collector
	 * @param collectionSource
	 * @return the collection end time stamp, or null if none is recorded
	 */
	public CollectionEndTimestamp getEntireCollectionEndTimeStamp(
			String collector, String collectionSource) {
		CollectionTimestamps collTimestamps = framework.getCollTimestamps();
		return collTimestamps
				.getCollectionEndTimeStamp(collectionSource, collector);
	}

	public void changeShortTickTimePeriod(long newShortTickTime) {
		framework.changeShortTickTimePeriod(newShortTickTime);
	}

	/* Gathers the collection framework metrics & returns the instance of it back to the calling agent */
	public CollectionFrameworkMetrics getMetrics() {
		log.info("CollectionFramework metrics gathering started");
		CollectionFrameworkMetrics metrics = new CollectionFrameworkMetrics();
		// Any failure is logged and the partly filled metrics object is still returned rather than
		// an exception thrown.
		try {
			metrics.setWaitingCollectionJobsCount(queueManager.getAllWaitingJobsCount());
			metrics.setAdaptiveCollectorMaxExecutionTime(framework.getCollTimestamps().getAdaptiveCollectorMaxExecutionTime());
			metrics.setCollectorLongestWaitTimeToAcquireLock(queueManager.getCollectorLongestWaitTimeToAcquireLock());
			metrics.setMostBusyCollectionSources(queueManager.getMostBusyCollectionSources());
			metrics.setAdaptiveCollectorToLastExecutionTimeMap(queueManager.getAdaptiveCollectorToExecutionTimeMap());
			metrics.setCollectionSourceToCollectorsCountMap(queueManager.getCollectionSourceToCollectorsMap());

			long allSubmittedCollectorsCount = 0L;
			// Sums the per-source collector counts into a long; for example, counts 3 and 5 give 8
			// submitted collectors over 2 sources.
			for(int collectorCount : metrics.getCollectionSourceToCollectorsCountMap().values()){
				allSubmittedCollectorsCount += collectorCount;
			}

			metrics.setAllSubmittedCollectorsCount(allSubmittedCollectorsCount);
			metrics.setCollectionSourcesCount(metrics.getCollectionSourceToCollectorsCountMap().keySet().size());
			log.info("CollectionFramework metrics gathering completed");
		}
		catch(Exception ex){
			log.error("Exception encountered while gathering CollectionFramework metrics: {0}", ex.toString());
		}
		return metrics;
	}

	public static final String SERVICE_NAME_KEY = "SERVICE_NAME";
	private static String serviceName;

	private static void readServiceName(){
		try {
			// System.getenv returns null for an unset variable without throwing, so the
			// empty-string fallback applies only when reading the environment fails.
			serviceName = System.getenv(SERVICE_NAME_KEY);
			log.info("Service name: {0} loaded from environment variable", serviceName);
		} catch (Exception e) {
			log.warn("Unable to read service name from environment variable due to {0}", e, e.getMessage());
			serviceName = "";
		}
	}

	public static String getServiceName() {
		return serviceName;
	}
}
