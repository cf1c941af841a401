/*
 * Spring Data repository over the Ignite cache SwitchPortInfoCache, keyed by SwitchPortInfoKey,
 * that mixes queries derived from method names, two @Query SQL statements and the methods of
 * SwitchPortInfoCustomRepository. Each lookup that returns one SwitchPortInfo includes fabricId or
 * fabricGuid among its fields, and the others return lists. Many finders identify a port by
 * virtual switch id combined with slot, port number, port index, type or WWN.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

@Lazy
@RepositoryConfig(cacheName = "SwitchPortInfoCache")
public interface SwitchPortInfoRepository extends IgniteRepository<SwitchPortInfo, SwitchPortInfoKey>, SwitchPortInfoCustomRepository{
	/**
	 * Returns every port with this id; findByIdAndFabricId narrows the result to one.
	 */
	public List<SwitchPortInfo> findById(Integer id);
	public List<SwitchPortInfo> findBySwitchGuid(UUID switchGuid);
	
	/**
	 * Gives the same rows as findById, fetched by explicit SQL with the id bound to the ?.
	 */
	@Query("select * from SwitchPortInfo where id = ?")
    List<SwitchPortInfo> getAllPorts(int id);

	public List<SwitchPortInfo> findByGuid(UUID guid);

	public SwitchPortInfo findByGuidAndFabricId(UUID guid, Integer fabricId);

	public List<SwitchPortInfo> findByWwn(String wwn);

	/**
	 * Matches ports whose wwn equals the first argument or whose macAddress equals the second.
	 */
	public List<SwitchPortInfo> findByWwnOrMacAddress(String wwn, String macAddress);

	/**
	 * Spring Data splits a derived name at Or before And, so this reads as wwn = ? or (macAddress
	 * = ? and fabricId = ?), and the fabric filter applies only to the MAC branch.
	 */
	public SwitchPortInfo findByWwnOrMacAddressAndFabricId(String wwn, String macAddress, Integer fabricId);

	/**
	 * Redeclared from the inherited repository with the same Iterable type; it returns every entry
	 * in the cache.
	 */
	@Override
	public Iterable<SwitchPortInfo> findAll();

	public List<SwitchPortInfo> findByVirtualSwitchId(Integer switchId);

	public List<SwitchPortInfo> findByName(String name);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndName(Integer switchId, String name);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndPortIndex(Integer switchId, Integer portIndex);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndPortNumber(Integer switchId, Integer portNumber);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndUserPortNumber(Integer switchId, Integer userPortNumber);

	/**
	 * portNumber is a Short here but an Integer in findByVirtualSwitchIdAndPortNumber.
	 */
	public List<SwitchPortInfo> findByVirtualSwitchIdAndPortNumberAndType(Integer switchId, Short portNumber, String type);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndSlotNumberAndPortNumber(Integer switchId, Integer slotNumber, Integer portNumber);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndSlotNumberAndPortNumberAndType(Integer switchId,
			Integer slotNumber, Short portNumber, String type);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndSlotNumberAndUserPortNumber(Integer switchId, Integer slotNumber, Integer userPortNumber);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndPortNumberAndTypeAndWwn(Integer switchId, Short portNumber, String type, String wwn);

	public SwitchPortInfo findByVirtualSwitchIdAndSlotNumberAndPortNumberAndTypeAndFabricId(Integer switchId,
			Integer slotNumber, Short portNumber, String type, Integer fabricId);
	
	public List<SwitchPortInfo> findByVirtualSwitchIdAndPortNumberAndTypeAndSlotNumberAndWwn(Integer switchId,
			Short portNumber, String type, Integer slotNumber, String wwn);

	/**
	 * The Short vswId is matched against virtualFabricId and port against portIndex.
	 */
	public List<SwitchPortInfo> findByIpAddressAndVirtualFabricIdAndPortIndex(String ipAddress, Short vswId, Short port);

	public List<SwitchPortInfo> findByIpAddressAndVirtualFabricIdAndUserPortNumber(String ipAddress, Short vfid,
			Integer userPortNum);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndWwn(Integer switchId, String wwn);

	public SwitchPortInfo findByVirtualSwitchIdAndWwnAndFabricId(Integer switchId, String wwn, Integer fabricId);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndType(Integer switchId, String type);

	public List<SwitchPortInfo> findByPortIdAndType(String portId, String type);
	
	public SwitchPortInfo findByPortIdAndTypeAndFabricId(String portId, String type, Integer fabricId);

	/**
	 * The argument named portNumber is bound to portIndex, because the method name sets the field.
	 */
	public SwitchPortInfo findByVirtualSwitchIdAndSlotNumberAndPortIndexAndFabricId(int switchId, Integer slotNumber,
			Integer portNumber, Integer fabricId);
	
	public List<SwitchPortInfo> findByVirtualSwitchIdAndSlotNumberAndPortNumberAndFabricId(int switchId, Integer slotNumber,
			Short portNumber, Integer fabricId);
	
	public List<SwitchPortInfo> findByVirtualSwitchIdAndSlotNumberAndPortIndex(int switchId, Integer slotNumber,
			Integer portIndex);

	public List<SwitchPortInfo> findByFabricGuid(UUID fabricGuid);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndId(Integer virtualSwitchId, Integer id);

	public SwitchPortInfo findByVirtualSwitchIdAndIdAndFabricId(Integer virtualSwitchId, Integer id, Integer fabricId);

	public List<SwitchPortInfo> findByRemotePortWwn(String remotePortWwn);

	public SwitchPortInfo findByWwnAndFabricId(String wwn, int fabricId);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndFabricId(int switchId, int fabricId);

	public SwitchPortInfo findByIdAndFabricId(int id, int fabricId);

	/**
	 * Selects tunnel ports of one virtual switch: fcipTunnelUp = 2, port and fabric both
	 * monitored, and fakePort = 0; the ? binds switchId.
	 */
	@Query("select * from SwitchPortInfo where virtualSwitchId = ? and fcipTunnelUp = 2 and monitored = 1 "
			+ " and fabricMonitored = 1 and fakePort = 0 ")
	public List<SwitchPortInfo> findTunnelPortBySwitchId(Integer switchId);

	public SwitchPortInfo findByIdAndFabricGuid(Integer portId, UUID fabricGuid);

	public SwitchPortInfo findByGuidAndFabricGuid(UUID portGuid, UUID fabricGuid);

	public List<SwitchPortInfo> findByVirtualSwitchIdAndFabricMonitored(int switchId, int fabricMonitored);

	public List<SwitchPortInfo> findByIpAddressAndVirtualFabricId(String ipAddress, Short vswId);
}
