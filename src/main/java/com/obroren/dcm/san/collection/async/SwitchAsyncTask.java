/*
 * Base for asynchronous tasks scoped to one virtual switch. The constructor resolves the switch's
 * collection source and container. Two tasks are equal when they share both class and switch id. A
 * task is ready only while the switch is cached and managed and one management-state bit is clear.
 */
package com.obroren.dcm.san.collection.async;

import com.obroren.dcm.collection.interfaces.BaseAsyncTask;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.fault.shared.model.EventDetails;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.collection.SwitchCollectionSource;
import com.obroren.dcm.san.collection.SwitchCollectionSourceFactory;
import com.obroren.dcm.san.collection.SwitchSourceCollectorMapper;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class SwitchAsyncTask extends BaseAsyncTask{

    private static final Logger LOG = LoggerFactory.getLogger(SwitchAsyncTask.class);
	
	private CollectionSource collectionSource;
	protected SwitchContainer switchContainer;
	protected Integer virtualSwitchId;
	protected List<EventDetails> events;
	
	/**
	 * Delegates with no events, which the main constructor turns into an empty list.
	 */
	public SwitchAsyncTask(Integer switchId) {
		this(switchId, null);
	}

	/**
	 * Throws IllegalArgumentException if the switch id resolves to no collection source. The cast
	 * that follows assumes the factory returned a SwitchCollectionSource. events is never null
	 * after construction.
	 */
	public SwitchAsyncTask(Integer switchId, List<EventDetails> events) {
		virtualSwitchId = switchId;
		String persistenceId = SwitchCollectionSource
				.getPersistenceIdRepresentation(switchId);
		List<String> persistenceIds = new ArrayList<String>();
		persistenceIds.add(persistenceId);
		SwitchCollectionSourceFactory factory = new SwitchCollectionSourceFactory(
				new SwitchSourceCollectorMapper());
		collectionSource = factory.createCollectionSource(persistenceIds);
		if (collectionSource == null) {
			throw new IllegalArgumentException("Switch does not exist");
		}
		switchContainer = ((SwitchCollectionSource) collectionSource)
				.getSwitchContainer();
		if (events != null) {
			this.events = events;
		} else
			this.events = new ArrayList<EventDetails>();

		LOG.debug("Initialized SwitchAsyncTask for switch Id {0}", switchId);
	}

	public CollectionSource getCollectionSource() {
		return collectionSource;
	}

	public CollectionSourceFactory getCollectionSourceFactory() {
		return new SwitchCollectionSourceFactory(
				new SwitchSourceCollectorMapper());
	}

	public void init(CollectionSource collectionSource) {
		this.collectionSource = collectionSource;
	}

	/**
	 * The hash depends only on virtualSwitchId, matching equals: id 7 gives 31 * 1 + 7 = 38, and a
	 * null id gives 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((virtualSwitchId == null) ? 0 : virtualSwitchId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so two different subclasses for the same switch are not
		// equal.
		if (getClass() != obj.getClass())
			return false;
		SwitchAsyncTask other = (SwitchAsyncTask) obj;
		if (virtualSwitchId == null) {
			if (other.virtualSwitchId != null)
				return false;
		} else if (!virtualSwitchId.equals(other.virtualSwitchId))
			return false;
		return true;
	}
	
	/**
	 * A switch missing from the cache is not ready. A cached switch is ready when managed, unless
	 * bit 0x10000000 of its management state is set: a state of 0x10000001 masks to 0x10000000 and
	 * yields false. If a lookup throws, the value set so far is returned, which is true when the
	 * failure came first.
	 */
	public boolean isReadyForCollection(CollectionSource source) {
		boolean isReady = true;
		try {
			LOG.debug("Check collector {0} is ready to run for virtual  source {1}", this.getClass().getName(), source);
			SwitchInfo switchInfo = DiscoverySwitchesCache.getSwitch(virtualSwitchId);
			if (switchInfo != null) {
				isReady = DiscoverySwitchesCache.isManagedSwitch(switchInfo);
				if (isReady && switchInfo.getManagementState() != null)
					if ((switchInfo.getManagementState() & 0x10000000) == 0x10000000)
						isReady = false;
			} else {
				LOG.warn("Check collection ready state. Unable to get switchInfo from cache for virtual switch {0}", virtualSwitchId);
				isReady = false;
			}
		} catch (Exception e) {
			LOG.info("Exception in checking ready state of Collector for source {0}:{1} - virtualSwitchId: {2}", e, source, this.getClass(), this.virtualSwitchId);
		}
		return isReady;
	}
}
