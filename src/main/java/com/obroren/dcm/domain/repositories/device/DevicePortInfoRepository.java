package com.obroren.dcm.domain.repositories.device;

import com.obroren.dcm.domain.model.device.DevicePortInfo;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.IgniteRepository;
import org.apache.ignite.springdata.repository.config.Query;
import org.apache.ignite.springdata.repository.config.RepositoryConfig;
import org.springframework.context.annotation.Lazy;

/**
 * Finder methods run against the cache named DevicePortInfoCache, keyed by Integer; the custom
 * queries come from DevicePortInfoRepositoryCustom.
 */
@Lazy
@RepositoryConfig(cacheName = "DevicePortInfoCache")
public interface DevicePortInfoRepository extends IgniteRepository<DevicePortInfo, Integer>,DevicePortInfoRepositoryCustom {

	/**
	 * A WWN may match several ports, so the result is a list.
	 */
	List<DevicePortInfo> findByWwn(String wwn);

	/**
	 * @param fabricId
	 * @return
	 */
	List<DevicePortInfo>  findByFabricId(Integer fabricId);

	/**
	 * @param guid
	 * @return
	 */
	List<DevicePortInfo> findBySwitchPortGuid(Object guid);

	/**
	 * @param id
	 * @return
	 */
	List<DevicePortInfo> findBySwitchPortId(Integer id);

    /**
     * @param deviceNodeWwn
     * @return
     */
    List<DevicePortInfo> findByDeviceNodeWwn(String deviceNodeWwn);

    /**
     * @param switchWwn
     * @return
     */
    List<DevicePortInfo> findBySwitchWwn(String switchWwn);

	/**
	 * @param switchPortWwn
	 * @return
	 */
	List<DevicePortInfo> findBySwitchPortWwn(String switchPortWwn);


	/**
	 * Looks up by the edgeSwitchPortWwn field, which differs from switchPortWwn.
	 */
	List<DevicePortInfo> findByEdgeSwitchPortWwn(String edgePortWwn);

	/**
	 * @param id
	 * @return
	 */
	DevicePortInfo findById(Integer id);

	/**
	 * @param guid
	 * @return
	 */
	DevicePortInfo findByGuid(java.util.UUID guid);

	/**
	 * @param id
	 * @param portRole
	 * @return
	 */
	DevicePortInfo findByIdAndPortRole(Integer id, String portRole);

	/**
	 * @param guid
	 * @param portRole
	 * @return
	 */
	DevicePortInfo findByGuidAndPortRole(java.util.UUID guid, String portRole);

	/**
	 * @param deviceDpId
	 * @return
	 */
	List<DevicePortInfo> findByDeviceEnclosureId(Integer deviceDpId);

	/**
	 * @param deviceDpGuid
	 * @return
	 */
	List<DevicePortInfo> findByDeviceEnclosureGuid(java.util.UUID deviceDpGuid);

	/* (non-Javadoc)
	 * @see com.obroren.dcm.domain.repositories.device.DevicePortInfoRepositoryCustom#selectDevicePortBySwitchPortGuid(java.util.List)
	 */
	@Override
	List<DevicePortInfo> selectDevicePortBySwitchPortGuid(List<UUID> guids);

	/* (non-Javadoc)
	 * @see com.obroren.dcm.domain.repositories.device.DevicePortInfoRepositoryCustom#selectDevicePortByWwn(java.util.List)
	 */
	@Override
	List<DevicePortInfo> selectDevicePortByWwn(List<String> wwns);
	
	/**
	 * This method is used to get all the device port info based on the fabric id and device port npv link type
	 * @param fabricId
	 * @param npvPhysical
	 * @return
	 */
	List<DevicePortInfo> findByFabricIdAndNpvPhysicalOrderBySwitchIdAsc(Integer fabricId, Short npvPhysical);
	
	/**
	 * This method is used to get all the device port info based on the fabric id , device port npv link type and the flag loggedtoag
	 * @param fabricId
	 * @param npvPhysical
	 * @param loggedToAg
	 * @return
	 */
	List<DevicePortInfo> findByFabricIdAndNpvPhysicalAndLoggedToAgOrderBySwitchIdAsc(Integer fabricId, Short npvPhysical, Short loggedToAg);
	
	/** 
	 * This method is used to get all the device port info based on the fabric guid , device port npv link type and loggedToAG
	 * @param fabricGuid
	 * @param npvPhysical
	 * @param loggedToAG
	 * @return
	 */
	List<DevicePortInfo> findByFabricGuidAndNpvPhysicalAndLoggedToAgOrderBySwitchIdAscPortRoleAsc(UUID fabricGuid, Short npvPhysical, Short loggedToAG);
	
	/**
	 * This method is used to get all the device port info based on the fabric guid , device port npv link type and agPort
	 * @param fabricGuid
	 * @param npvPhysical
	 * @param agPort
	 * @return
	 */
	List<DevicePortInfo> findByFabricGuidAndNpvPhysicalAndAgPortOrderBySwitchIdAscPortRoleAsc(UUID fabricGuid, Short npvPhysical, Short agPort);
	
	/**
	 * This method is used to get all the device port info based on the fabric guid , device port npv link type, agPort and proxyDevice
	 * @param fabricGuid
	 * @param npvPhysical
	 * @param agPort
	 * @param proxyDevice
	 * @return
	 */
	List<DevicePortInfo> findByFabricGuidAndNpvPhysicalAndAgPortAndProxyDeviceOrderBySwitchIdAscPortRoleAsc(UUID fabricGuid,Short npvPhysical, Short agPort, Short proxyDevice);

	
	/**
	 * fetch all device ports where switch id is assigned.
	 * @param fabricGuid
	 * @param npvPhysical
	 * @param agPort
	 * @param proxyDevice
	 * @return
	 */
	List<DevicePortInfo> findByFabricGuidAndNpvPhysicalAndAgPortAndProxyDeviceAndSwitchIdIsNotNullOrderBySwitchIdAscPortRoleAsc(UUID fabricGuid,Short npvPhysical, Short agPort, Short proxyDevice);
		
	/*
	 * This interface is used to get the all Physical Device Nodes based on the Switch Guid
	 */
	List<DevicePortInfo> findBySwitchGuidAndNpvPhysicalAndLoggedToAgOrderByPortRoleAsc(UUID switchGuid, Short npvPhysical, Short loggedToAG);

	/*
	 * This interface is used to get the all Physical Device Nodes based on the Fabric Guid and Switch Guid
	 */
	List<DevicePortInfo> findByFabricGuidAndSwitchGuidAndNpvPhysicalAndAgPortOrderByPortRoleAsc(UUID fabricGuid, UUID switchGuid, Short npvPhysical, Short agPort);

	/*
	 * This interface is used to get the all Device Ports based on the list of Device Enclosure, Switch, NPV Physical and logged To AG 
	 */
	@Query("SELECT dpi.* FROM DevicePortInfo dpi join table(id uuid = ?) i on dpi.deviceEnclosureGuid = i.id WHERE dpi.switchGuid = ? and dpi.npvPhysical = ? and dpi.loggedToAg = ? order by dpi.portRole")
	List<DevicePortInfo> findBySwitchGuidAndNpvPhysicalAndLoggedToAgAndDeviceEnclosureGuidInOrderByPortRoleAsc(Object[] deviceEnclosureGuids, UUID switchGuid, Short npvPhysical,Short loggedToAG);
	
	/*
	 *  This interface is used to get the all Physical Ports based on the list of Device Enclosure, Switch and NPV Physical
	 */
	@Query("SELECT dpi.* FROM DevicePortInfo dpi join table(id uuid = ?) i on dpi.deviceEnclosureGuid = i.id WHERE dpi.switchGuid = ? and dpi.npvPhysical = 0 and dpi.agPort != 1 order by dpi.portRole")
	List<DevicePortInfo> findPhysicalDevicePortsOrderedByPortRoleBySwitchGuidAndDeviceEnclosureGuids(Object[] deviceEnclosureGuids, UUID switchGuid);
	
	/*
	 * This interface is used to get the all device port based on the fabric id, npv physical, and loggedToAg flag
	 */
	@Query("SELECT * FROM DevicePortInfo WHERE fabricId = ? and npvPhysical = ? and loggedToAg = ? order by switchId")
	List<DevicePortInfo> findByFabricIdAndNpvPhysicalAndLoggedToAgOrderBySwitchId(Integer fabricId, Short npvPhysical, Short loggedToAg);
	
	/*
	 * This interface is used to get device port ids based on the fabric id	
	 */
	@Query("SELECT id FROM DevicePortInfo WHERE  fabricId = ?")
	List<Integer> findAllByFabricId(Integer fabricId);

	/*
	 * This inteface is used to get device port ids based on switch wwn
	 */
	@Query("SELECT id FROM DevicePortInfo WHERE  switchwwn = ?")
	List<Integer> findAllBySwitchWwn(String switchWwn);

	/*
	 * This interface is used to get device port based on the switch guid
	 */
	List<DevicePortInfo> findBySwitchGuid(UUID guid);

	/*
	 * This interface is used to get the list of all Device Ports from the Fabric
	 */
	List<DevicePortInfo> findByFabricGuid(UUID fabricGuid);

	/**
	 * npvPhysical, loggedToAg, agPort and proxyDevice are Short flags. The annotated queries below
	 * treat npvPhysical 0 as a physical port and agPort 1 as an AG port to exclude.
	 */
	List<DevicePortInfo> findBySwitchPortWwnAndNpvPhysical(String wwn, Short npvPhysical);

	/**
	 * This method is to get the details of the Device Port based on WWN and FabricId
	 * @param wwn
	 * @param fabricId
	 * @return
	 */
	DevicePortInfo findByWwnAndFabricId(String wwn, int fabricId);

	/**
	 * The same filter as the method above, narrowed to one fabric by its guid.
	 */
	List<DevicePortInfo> findBySwitchPortWwnAndNpvPhysicalAndFabricGuid(String wwn, Short npvPhysical, UUID fabricUuid);


	/**
	 * Several ports may share one switch port within a fabric, so the result is a list.
	 */
	List<DevicePortInfo> findBySwitchPortIdAndFabricId(Integer switchPortId, Integer fabricId);

	/**
	 * To get list of DeviceNode Ports.
	 * @param enclosureGuid
	 * @param managed
	 * @return
	 */
	List<DevicePortInfo> findByDeviceEnclosureGuidAndManaged(UUID enclosureGuid, Short managed);

}
