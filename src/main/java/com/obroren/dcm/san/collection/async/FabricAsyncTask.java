/*
 * Base for fabric-scoped asynchronous tasks. The constructor resolves the fabric's collection
 * source and the shared reply handler. Subclasses report results either as messages through that
 * handler or by storing delete and test outcomes in static maps keyed by fabric id, which other
 * code reads with the static getters and clears with the remove methods. Tasks are ordered by a
 * per-class priority and are ready only while the fabric is managed.
 */
package com.obroren.dcm.san.collection.async;

import com.obroren.dcm.collection.interfaces.BaseAsyncTask;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.ControllableAsyncTask;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.constants.collector.CollectorConstants;
import com.obroren.dcm.constants.fcs.FCSJmsConstants;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.collection.SwitchCollectionSource;
import com.obroren.dcm.san.collection.SwitchCollectionSourceFactory;
import com.obroren.dcm.san.collection.SwitchSourceCollectorMapper;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Destination;

public abstract class FabricAsyncTask extends BaseAsyncTask {
    private static final Logger log = LoggerFactory.getLogger(FabricAsyncTask.class);
	
	/**
	 * Set once in the constructor, after the collection source has been found.
	 */
	protected final int fabricId;
	protected CollectionSource collectionSource;
	/**
	 * Refers to the process-wide singleton handler, which every task shares.
	 */
	protected FabricAsyncTaskJmsResponseHandler jmsHandler;

	public int getFabricId() {
		return this.fabricId;
	}

	public FabricAsyncTaskJmsResponseHandler getJmsHandler() {
		return jmsHandler;
	}

	public void setCollectionSource(CollectionSource collectionSource) {
		this.collectionSource = collectionSource;
	}

    /**
     * These are concurrent maps in static fields, shared across threads. A later reply for
     * the same fabric id overwrites the earlier one.
     */
    private static Map<Integer, MonitorResponse> monCacheMap = new ConcurrentHashMap<Integer, MonitorResponse>();
    private static Map<Integer, DeleteResponse> delCacheMap = new ConcurrentHashMap<Integer, DeleteResponse>();

	/**
	 * Builds a one-element persistence id list for the fabric and resolves it through a new
	 * factory. A null result raises IllegalArgumentException before fabricId and jmsHandler are
	 * set. Getting the handler can throw DCMMessageException if its producer cannot be built.
	 */
	public FabricAsyncTask(int fabricId, Destination replyTo)
			throws DCMMessageException {
		String persistenceId = SwitchCollectionSource.getFabricPersistenceIdRepresentation(fabricId);
		List<String> persistenceIds = new ArrayList<String>();
		persistenceIds.add(persistenceId);
		SwitchCollectionSourceFactory factory = new SwitchCollectionSourceFactory(
				new SwitchSourceCollectorMapper());
		collectionSource = factory.createCollectionSource(persistenceIds);
		if (collectionSource == null) {
			throw new IllegalArgumentException("Fabric does not exist");
		}
		this.fabricId = fabricId;
        jmsHandler = FabricAsyncTaskJmsResponseHandler.getInstance();			
		log.debug("Initialized FabricAsyncTask", new Object[] {});
	}

	public CollectionSource getCollectionSource() {
		return collectionSource;
	}

	/**
	 * Returns a fresh factory, wired with a new mapper, on each call.
	 */
	public CollectionSourceFactory getCollectionSourceFactory() {
		return new SwitchCollectionSourceFactory(
				new SwitchSourceCollectorMapper());
	}

	public void init(CollectionSource collectionSource) {
		this.collectionSource = collectionSource;
	}
	/**
	 * Passes an empty error message; the handler uses uuid as the message key.
	 */
	protected void sendReply(String uuid, FCSJmsConstants.ResponseCode responseCode, Serializable response) {
		jmsHandler.sendReply(uuid, responseCode, response,"");
	}

	
	/**
	 * A null response code stores nothing and leaves any earlier entry for the fabric in place.
	 */
	protected void sendDeleteReply(FCSJmsConstants.ResponseCode responseCode, int fabId,
			String response) {
		if (responseCode != null) {
			DeleteResponse deleteResponse = new DeleteResponse();
			deleteResponse.setFabid(fabId);
			deleteResponse.setResponseCode(responseCode);
			deleteResponse.setResponse(response);
			delCacheMap.put(fabId, deleteResponse);
		}
	}

	/**
	 * Returns null when no delete outcome is stored for the fabric. Reading does not remove the
	 * entry; only removeDelObjectFromCache does.
	 */
	public static DeleteResponse getDelCacheMap(int key) {
		if (delCacheMap.containsKey(key)) {
			return delCacheMap.get(key);
		}
		return null;
	}

	public static void removeDelObjectFromCache(int key) {
		if (delCacheMap.containsKey(key)) {
			delCacheMap.remove(key);
		}
	}

	/**
	 * Stores a test outcome as a MonitorResponse in the monitor map; a null code stores nothing.
	 */
	protected void sendTestReply(FCSJmsConstants.ResponseCode responseCode, int fabId,
			String response) {
		if (responseCode != null) {
			MonitorResponse mn = new MonitorResponse();
			mn.setErrorCode(responseCode);
			mn.setErrorResponse(response);
			mn.setFabId(fabId);
			monCacheMap.put(fabId, mn);
		}
	}

	/**
	 * Returns null when nothing is stored for the key; reading leaves the entry in the map.
	 */
	public static MonitorResponse getMonCacheMap(int key) {
		if (monCacheMap.containsKey(key)) {
			return monCacheMap.get(key);
		}
		return null;
	}

	public static void removeObjectFromCache(int key) {
		if (monCacheMap.containsKey(key)) {
			monCacheMap.remove(key);
		}
	}
	/**
	 * Any collector that is not a ControllableAsyncTask compares as -1, so this task sorts before
	 * it. Otherwise both class names need a priority in CollectorConstants, and the lower value
	 * sorts first: priorities 2 and 5 give a negative result.
	 */
	@Override
	public int compareTo(ControllableCollector rhs) {
		int retval = -1;
		if (rhs instanceof ControllableAsyncTask) {
			String lhsClassName = this.getClass().getName();
			String rhsClassName = rhs.getClass().getName();

			Integer lhsPriority = CollectorConstants.getFabricAsyncTaskPriority(lhsClassName);
			Integer rhsPriority = CollectorConstants.getFabricAsyncTaskPriority(rhsClassName);
			retval = lhsPriority.compareTo(rhsPriority);
			log.debug("LHS Class = {0} lhsPriority = {1}", lhsClassName, lhsPriority);
			log.debug("RHS Class = {0} rhsPriority = {1}", rhsClassName, rhsPriority);
			log.debug("LHS Class = {0} lhsPriority = {1} RHS Class = {2} rhsPriority = {3} retVal = {4}", lhsClassName, lhsPriority,
					rhsClassName, rhsPriority, retval);
		}

		return retval;
	}
	
	/**
	 * Starts as true, so the task is still reported ready if the managed-fabric lookup throws.
	 * Otherwise the result is whether DiscoverySwitchesCache treats the fabric as managed.
	 */
	public boolean isReadyForCollection(CollectionSource source) {
		boolean isReady = true;
		try {
			log.debug("Check collector {0} is ready to run for source {1}", this.getClass().getName(), source);
			isReady = DiscoverySwitchesCache.isManagedFabric(this.fabricId);
		} catch (Exception e) {
			log.warn("Exception in checking ready state of Collector for source {0}:{1} - fabricId: {2}", e, source, this.getClass(), this.fabricId);
		}
		return isReady;
	}
}
