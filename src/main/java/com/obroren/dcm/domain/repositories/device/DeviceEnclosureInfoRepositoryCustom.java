/*
 * Declares the device enclosure queries that the name-derived finders do not express: lookups by
 * lists of ids, types, creators or guids, and a count by ids.
 */
package com.obroren.dcm.domain.repositories.device;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * In the implementation, each list method returns an empty list for a null or empty argument or
 * when the query fails, without raising an error.
 */
public interface DeviceEnclosureInfoRepositoryCustom {

	/**
	 * @param ids
	 * @return
	 */
	List<DeviceEnclosureInfo> getDeviceEnclosureById(List<Integer> ids, String extraQuery);

	/**
	 * @param enclosureType
	 * @return
	 */
	List<DeviceEnclosureInfo> getDeviceEnclosureByType(List<String> enclosureType);

	/**
	 * @param createdByList 
	 * @return
	 */
	List<DeviceEnclosureInfo> getDeviceEnclosureByCreatedBy(List<Integer> createdByList);
	
	/**
	 * @param guids
	 * @return
	 */
	List<DeviceEnclosureInfo> getDeviceEnclosureInfoByGuid(Collection<String> guids);

	/**
	 * Returns how many records have an id in the list. The implementation returns 0 for a null or
	 * empty list and also when the query fails.
	 */
	Integer countDevice(List<Integer> ids);
	/**
	 * @param guids
	 * @return list
	 */
	public List<DeviceEnclosureInfo> selectDeviceByGuid(List<UUID> guids);

}
