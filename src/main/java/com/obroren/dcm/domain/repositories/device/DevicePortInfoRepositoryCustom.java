package com.obroren.dcm.domain.repositories.device;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.LiteDevicePortInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.ignite.cache.query.QueryCursor;

/**
 * Custom queries over the device port cache. Methods returning a QueryCursor hand it open to the
 * caller, who must close it.
 */
public interface DevicePortInfoRepositoryCustom  {

	/**
	 * The caller reads the counts from the cursor rows and closes the cursor.
	 */
	QueryCursor<List<?>> getPortCount(String wwn) ;

	QueryCursor<List<?>> getPortCount(List<Integer> ids) ;

	QueryCursor<List<?>> getPortCount() ;

	List<DevicePortInfo> getDevicePortInfoById(List<Integer> ids);

	List<DevicePortInfo> getDevicePortInfoById(List<Integer> ids, String suffix);

	/**
	 * To get the list of Device Ports for the given fabric Guids.
	 * @param fabricUuids
	 * @param suffix
	 * @return
	 */
	List<DevicePortInfo> getDevicePortInfoByFabricUuid(List<UUID> fabricUuids, String suffix);

	/**
	 * To get the list of Ports from enclosure which does not belongs to Fabric ID.
	 * @param fabricUuids
	 * @param suffix
	 * @return
	 */
	List<DevicePortInfo> getDevicePortInfoByFabricUuidReverse(List<UUID> fabricUuids, String suffix);

	/**
	 * Unlike the guid-based lookups, this one selects by integer fabric ids.
	 */
	List<DevicePortInfo> getDevicePortInfoByFabricIds(List<Integer> fabricIds);

	/**
	 * get Device Port info by Fabric and Enclosure uuid
	 * @param fabricUuid
	 * @param enclosureGuid
	 * @return
	 */
	List<DevicePortInfo> getDevicePortInfoByEnclosureFabricUuid(UUID fabricUuid, List<UUID> enclosureGuid, String suffix);

	/**
	 * get Device Port info by Fabric and Enclosure uuid
	 * @param fabricUuid
	 * @param enclosureGuid
	 * @return
	 */
	List<DevicePortInfo> getDevicePortInfoByEnclosureFabricUuid(UUID fabricUuid, List<UUID> enclosureGuid);

	/**
	 * Returns device port ids as integers, not full port objects.
	 */
	List<Integer> getDeviceInfo();

	/**
	 * The ids are typed as Object, so the caller decides what kind of value is passed.
	 */
	QueryCursor<List<?>> getDevicePortIdByEnclosureIds(List<Object> enclosureIds);

	/**
	 * @param ids
	 * @return count
	 */
	Integer countDevicePort(List<Integer> ids);

	/**
	 * @param guids
	 * @return DevicePortInfo list
	 */
	List<DevicePortInfo> selectDevicePortByGuid(List<UUID> guids);

	/**
	 * @param guid
	 * @return DevicePortInfo list
	 */
	public List<DevicePortInfo> selectDevicePortBySwitchPortGuid(List<UUID> guid);

	/**
	 * @param wwn
	 * @return DevicePortInfo List
	 */
	public List<DevicePortInfo> selectDevicePortByWwn(List<String> wwn);


	/**
	 * Removes all ports that belong to the given fabric id.
	 */
	public void deleteDevicePortsByFabricId(int fabricId);

	/**
	 * The fabric guid and the ordering are passed as plain strings.
	 */
	List<DevicePortInfo> findPhysicalDevicePortsOrderedByPortRoleBySwitchGuidAndDeviceEnclosureGuidsCustom(
			List<String> generateEnclosureIdFromUUID, String fabricGuid, String orderBy);

	List<DevicePortInfo> findPhysicalDevicePortsOrderedByPortRoleBySwitchGuidAndDevicePortIdsCustom(
			List<String> generateEnclosureIdFromUUID, String fabricGuid, String orderBy);

	/**
	 * Maps each device guid to the number of ports it has.
	 */
	Map<UUID, Integer> getPortCountsInDevices();

	/**
	 * To get all the Device Ports for list of switches.
	 * @param switchIds
	 * @return
	 */
	List<DevicePortInfo> selectDevicePortBySwitchIds(Set<Integer> switchIds);

	/**
	 * The Lite variants return LiteDevicePortInfo objects instead of full DevicePortInfo entities.
	 */
	List<LiteDevicePortInfo> selectLiteDevicePortBySwitchIds(Set<Integer> switchIds);
	List<LiteDevicePortInfo> selectLiteDevicePortByFabricGuids(Set<UUID> fabricGuids);
	List<LiteDevicePortInfo> selectLiteDevicePortByEnclosureIds(Set<Integer> enclosureIds);
	List<LiteDevicePortInfo> selectAllLiteDevicePorts();

}
