/*
 * Declares hand-written switch queries that SwitchInfoRepository inherits next to its derived
 * ones. They cover lookups by ids, GUIDs, fabric ids, IP address and WWN, counts, a fabric-wide
 * delete, and two methods that hand back raw SQL row cursors. Several getSwitchInfoById overloads
 * narrow the same id lookup by fabric, virtual fabric, address, WWN or type.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SwitchInfo;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.ignite.cache.query.QueryCursor;

public interface SwitchInfoRepositoryCustom {

	public List<SwitchInfo> getSwitchDetailsByFabricIds(List<Integer> ids);

	/**
	 * Returns an open Ignite cursor of raw rows, each a List of column values; QueryCursor is
	 * closeable, so the caller should close it.
	 */
	public QueryCursor<List<?>> getCustomizedSwitchInfo(List<Integer> fabricIds);

	public List<SwitchInfo> getSwitchInfoById(List<Integer> ids, Integer fabricId, Integer virtualFabricId,
			String ipAddress, String wwn);

	public List<SwitchInfo> getSwitchInfoById(List<Integer> ids);

	public List<SwitchInfo> getSwitchInfoById(List<Integer> ids, List<Integer> fabricIds);

	public List<SwitchInfo> getSwitchInfoById(List<Integer> ids, List<Integer> fabricIds, String type);

	public List<SwitchInfo> getSwitchDetailsByIds(Collection<Integer> ids);

	public List<SwitchInfo> getSwitches(Collection<Integer> ids, boolean fabricManaged);

	public List<SwitchInfo> getSwitchInfoByGuid(Collection<String> uuids);

	public List<Integer> getSwitchIdsByFabricIds(List<Integer> fabricIds);

	/**
	 * Returns a primitive int, so a caller never gets null back.
	 */
	public int getFabricId(int switchId, boolean isVirtual);

	public SwitchInfo getSwitchInfoBySwitchGuidAndFabricGuid(String switchGuid, String fabricGuid);

	public Integer countSwitch(List<Integer> fabricIds, List<Integer> excludeTypes);

	public List<SwitchInfo> selectSwitchByGuid(List<UUID> switchGuids);

	public void deleteSwitchesByFabricId(int fabricId);

	public List<SwitchInfo> getSwitchInfoByMaintenanceMode(Collection<Integer> ids);

	/**
	 * Same raw-row cursor contract as getCustomizedSwitchInfo.
	 */
	public QueryCursor<List<?>> getCoreSwitchLatestPerformanceData(int vfId);

	/**
	 * Each findManaged method returns a single SwitchInfo, unlike the list-returning lookups
	 * above.
	 */
	public SwitchInfo findManagedSwitch(Integer switchId);

	public SwitchInfo findManagedSwitchByGuid(UUID switchGuid);

	public SwitchInfo findManagedSwitchByWwn(String wwn);

	public SwitchInfo findManagedSwitchByCoreManagedElementId(Integer managedElementId);

	public SwitchInfo findManagedSwitchByManagedElementId(Integer managedElementId);

	public SwitchInfo findManagedSwitchByIpAddressAndVirtualFabricId(String ipAddress, Short virtualSwitchId);

	public SwitchInfo findManagedSwitchByPhysicalSwitchIdAndVirtualFabricId(Integer physicalSwitchId,
			Short vfId);
	
	public List<SwitchInfo> getSwitchInfoByipAddress(String ipAddress);
	
	public List<SwitchInfo> getManagedSwitchesByWwn(Set<String> wwns);

	public List<SwitchInfo> getSwitchesByCoreSwitchGuids(List<String> coreSwitchGuids);

}
