/*
 * Declares hand-written switch port queries that SwitchPortInfoRepository inherits next to its
 * derived ones. They cover lookups by ids, GUIDs, fabric and switch, counts, deletes and
 * managed-port finders. Some methods return the lighter SimpleSwitchPortInfo instead of
 * SwitchPortInfo. The getSwitchPortInfoById and countSwitchPorts overloads differ in how far they
 * narrow the same query.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SimpleSwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public interface SwitchPortInfoCustomRepository {
	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> ids, Integer fabricId, Integer virtualFabricId,
			String ipAddress, String wwn);

	public List<SwitchPortInfo> getSwitchPortDetailsByIds(Collection<Integer> ids);

	public List<SwitchPortInfo> getSwitchPortInfoByGuid(Collection<String> uuids);

	/**
	 * Counts come back in a map keyed by String.
	 */
	public Map<String, Integer> getSwitchPortCounts(List<Integer> fabricIds);

	public Map<String, Integer> getSwitchPortCountsByGuidWithOutMissing(List<UUID> fabricIds);

	/**
	 * Takes fabric GUIDs and returns integer ids.
	 */
	public List<Integer> getSwitchPortIDByFabricID(List<UUID> fabricIds);

	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> ids);

	/**
	 * The fabric id is passed here as a String, unlike the List<Integer> overload below.
	 */
	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> ids, String fabricId);

	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> ids, List<Integer> fabricIds, String type);

	public List<SwitchPortInfo> getSwitchPortInfoBySwitchId(List<Integer> ids);

	public List<SwitchPortInfo> getSwitchPortInfoBySwitchId(UUID switchId);

	public List<SwitchPortInfo> getSwitchPortInfoByFabricIdSwitchId(UUID uuid, UUID switchId);

	public Integer countSwitchPorts(List<Integer> fabricIds);

	public List<SwitchPortInfo> selectSwitchPortByGuid(List<UUID> switchPortGuids);
	
	public List<SwitchPortInfo> selectSwitchPortByFabricGuid(List<UUID> fabricIds);

	public SwitchPortInfo getSwitchPortInfoByPortGuidFabricGuid(UUID portGuid, UUID fabricGuid);

	public void deleteSwitchePortsByFabricId(int fabricId);

	/**
	 * Overload that also takes a list of switch ids.
	 */
	public Integer countSwitchPorts(List<Integer> fabricIds, List<Integer> switches);

	public List<SimpleSwitchPortInfo> getSimpleSwitchPortInfoByVirtualSwitchId(Integer virtualSwitchId);

	public SimpleSwitchPortInfo getSimpleSwitchPortInfoById(Integer id);

	/**
	 * Each findManaged method returns one SwitchPortInfo, unlike the list lookups.
	 */
	public SwitchPortInfo findManagedSwitchPortById(int id);

	public SwitchPortInfo findManagedSwitchPortByGuid(UUID guid);
	
	public SwitchPortInfo findManagedPortByPortIdAndType(String portId, String type);

	/**
	 * Identifies a port by virtual switch id, slot number and port index, all primitive ints.
	 */
	public SwitchPortInfo findManagedPortByVirtualSwitchIdAndSlotNumberAndPortIndex(int virtualSwitchId,
			int slotNumber, int portIndex);

	public SwitchPortInfo findManagedPortByVirtualSwitchIdAndId(int switchId, int portNumber);

	public SwitchPortInfo findManagedSwitchPortByWwn(String wwn);

	/**
	 * Takes a port id and a fabric id, both primitive ints.
	 */
	public void deleteSwitchePorts(int portId, int fabricId);
	
	public List<SimpleSwitchPortInfo> getSimpleSwitchPortInfoByVirtualSwitchMeIdAndPortTypes(Integer virtualSwitchMeid,
			List<String> portTypes);

	public List<SwitchPortInfo> getSwitchPortInfoByVswId(int vswId, List<Short> types);

	public List<SimpleSwitchPortInfo> getSimpleSwitchPortInfoByFabricId(Integer fabricId);
	
	public List<SwitchPortInfo> getManagedExAndVexPorts(Set<Integer> virtualSwitchIds);

	public List<SwitchPortInfo> getQsfpPortsForSwitch(int virtualSwitchId, Set<Integer> switchPortIds);

	public List<SwitchPortInfo> findManagedSwitchPortInfoBySwitchId(Integer switchId);
}
