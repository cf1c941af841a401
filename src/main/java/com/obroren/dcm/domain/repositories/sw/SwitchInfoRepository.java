/*
 * Spring Data repository over the Ignite cache SwitchesCache, keyed by SwitchInfoKey, that
 * combines SQL given in @Query annotations, queries derived from method names and the methods
 * inherited from SwitchInfoRepositoryCustom. Lookups by id alone return lists, while those that
 * pair id with fabricId or fabricGuid return one switch.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "SwitchesCache")
public interface SwitchInfoRepository
		extends IgniteRepository<SwitchInfo, SwitchInfoKey>, SwitchInfoRepositoryCustom {
	/**
	 * The single ? is bound to fabricId, and select * returns full SwitchInfo rows.
	 */
	@Query("select * from SwitchInfo where fabricId = ?")
	List<SwitchInfo> getSwitches(Integer fabricId);

	/**
	 * Each argument must equal its field, and the flags are compared as plain ints.
	 */
	List<SwitchInfo> findByIdAndMonitoredAndFabricManagedAndMissing(int id, int monitored, int fabricManaged, int missing);

	List<SwitchInfo> findByIdAndMonitoredAndFabricManaged(int id, int monitored, int fabricManaged);

	List<SwitchInfo> findByFabricIdAndTypeNotIn(Integer fabricId, List<Short> types);

	/**
	 * Returns only the fabricId column, one value per matching row.
	 */
	@Query("select fabricId from SwitchInfo where id = ?")
	List<Integer> getAllFabricIds(int id);

	@Query("select * from SwitchInfo where id = ?")
	List<SwitchInfo> getAllSwitches(int id);

	List<SwitchInfo> getSwitchInfoByPhysicalId(List<Integer> physicalIds);

	/**
	 * table(...) turns each array into a one-column table that is joined in, which restricts type
	 * to the first array and fabricId to the second. For example, types {1,2} with fabricIds {10}
	 * keep the managed, monitored, FCIP-circuit-capable switches of type 1 or 2 in fabric 10 that
	 * are not in maintenance mode. A value repeated in an array repeats the rows it matches.
	 */
	@Query("SELECT sw.* FROM SwitchInfo sw join table(type int = ?) i on sw.type = i.type join table(fabricId int = ?) j on sw.fabricId = j.fabricId WHERE sw.fabricManaged = 1 and sw.monitored = 1 and sw.maintenanceMode != 1 and sw.fcipCircuitCapable = 1")
	List<SwitchInfo> findSwitchByFabricIdArray(Integer[] type, Integer[] fabricIds);

	public List<SwitchInfo> findById(Integer id);

	public SwitchInfo findByIdAndFabricId(Integer id, Integer fabricId);

	public List<SwitchInfo> findByName(String name);

	public List<SwitchInfo> findByFabricId(Integer fabricId);

	public List<SwitchInfo> findByVirtualFabricId(Integer fid);

	public List<SwitchInfo> findByPhysicalSwitchId(Integer switchId);

	public List<SwitchInfo> findByGuid(UUID guid);

	public SwitchInfo findByGuidAndFabricId(UUID guid, Integer fabricId);

	public List<SwitchInfo> findByWwn(String wwn);

	public List<SwitchInfo> findBycoreManagedElementId(Integer coreManagedElementId);

	/**
	 * Returns one switch, unlike findAllBymanagedElementId, which returns every match on the same
	 * field.
	 */
	public SwitchInfo findBymanagedElementId(Integer managedElementId);

	public List<SwitchInfo> findAllBymanagedElementId(Integer managedElementId);

	public List<SwitchInfo> findByManagedElementIdIn(List<Integer> managedElementId);
	
	/**
	 * Selects the distinct physicalSwitchGuid values for one IP address and returns them as a
	 * single UUID.
	 */
	@Query("SELECT distinct physicalSwitchGuid FROM SwitchInfo WHERE IpAddress = ?")
	public UUID getPhysicalSwitchGuid(String ipAddress);
	
	/**
	 * Arguments bind in order, ipAddress to IpAddress and fId to virtualFabricId; only the guid
	 * column is returned.
	 */
	@Query("SELECT distinct guid FROM SwitchInfo WHERE IpAddress = ? and virtualFabricId= ?")
	public UUID findByIPAddressAndFid(String ipAddress, int fId);

	public List<SwitchInfo> findByPhysicalSwitchGuid(UUID physicalSwitchGuid);

	/**
	 * The Short vswId is matched against virtualFabricId.
	 */
	public List<SwitchInfo> findByIpAddressAndVirtualFabricId(String ipAddress, Short vswId);

	public SwitchInfo findByFabricIdAndWwn(Integer fabricId, String wwn);

	public List<SwitchInfo> findByFabricGuid(UUID fabricGuid);

	public List<SwitchInfo> findByFabricIdAndDomainId(Integer fabricId, Integer domainId);

	public List<SwitchInfo> findByPhysicalSwitchIdAndVirtualFabricId(Integer physicalSwitchId, Integer virtualSwitchId);

	public List<SwitchInfo> findByIpAddress(String ipAddress);

	public SwitchInfo findByGuidAndFabricGuid(UUID switchGuid, UUID fabricGuid);
	
	public SwitchInfo findByFabricIdAndCoreManagedElementId(Integer fabricId, Integer coreManagedElementId);

	public SwitchInfo findByFabricIdAndManagedElementId(Integer fabricId, Integer mElementId);

	public SwitchInfo findByFabricIdAndIpAddressAndVirtualFabricId(Integer fabricId, String ipAddress,
			Short virtualFabricId);

	public SwitchInfo findByFabricIdAndPhysicalSwitchIdAndVirtualFabricId(Integer fabricId, Integer physicalSwitchId,
			Integer virtualFabricId);

	public SwitchInfo findByIdAndFabricGuid(Integer id, UUID fabricGuid);

	public List<SwitchInfo> findByMapsEnabledAndMonitored(int mapsEnabled, int monitored);

	public List<SwitchInfo> findByMapsEnabledAndMonitoredAndFabricId(int mapsEnabled, int monitored, int fabricId);
	
	public List<SwitchInfo> findByMonitoredAndFabricManaged(Integer monitored, Short fabricManaged);

}
