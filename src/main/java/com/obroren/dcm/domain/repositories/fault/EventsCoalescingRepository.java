package com.obroren.dcm.domain.repositories.fault;

import com.obroren.dcm.domain.model.event.CoalescedEventDetails;

import java.util.UUID;

/**
 * The repository for saving and retrieving coalesced event details.
 * 
 */
public interface EventsCoalescingRepository {

	/**
	 * Saves key,value to Ignite cache. Returns true if successful, false
	 * otherwise
	 */
	public boolean save(Long key, CoalescedEventDetails value);

	/**
	 * Returns CoalescedEventDetails object corresponding to given key
	 */
	public CoalescedEventDetails getCoalescedEvent(Long key);
	
	/**
	 * Deletes CoalesedEventDetails object from cache for given key
	 */
	public void removeCoalescedEvent(Long key);
	
	/**
	 * Removes every coalesced entry whose sourceType and sourceGuid both match, whatever its key.
	 */
	public void deleteBySource(String sourceType, UUID sourceGuid);

}
