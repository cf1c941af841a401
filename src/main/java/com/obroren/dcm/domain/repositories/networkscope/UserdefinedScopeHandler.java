/*
 * Resolves a user-defined network scope, stored as membership rows, into the product MEs, fabrics
 * and switch ports it covers. Each public lookup first reads the scope's membership rows by scope
 * id. It then turns each row's fabric id, product ME id, switch port id, zone name or zone alias
 * into product ME ids, fabric ids, or ports grouped by port type. Port results come from helpers
 * inherited from AbstractScopeHandler (getPortsByFabric, getAllSanPorts, mergePortMaps) and are
 * merged into one map. When a repository call fails, the error is logged and whatever was gathered
 * before the failure is returned.
 */
package com.obroren.dcm.domain.repositories.networkscope;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.domain.model.dashboard.UserdefinedNetworkScope;
import com.obroren.dcm.domain.model.dashboard.UserdefinedNetworkScopeMembership;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.SimpleSwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.zoning.ZoneDevicePortInfo;
import com.obroren.dcm.domain.repositories.zoning.ZoneAliasRepository;
import com.obroren.dcm.domain.repositories.zoning.ZoneDevicePortInfoRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * This Class have methods to provide Switches and their ports based on the User
 * Defined Networkscope selected.
 */
@Component
public class UserdefinedScopeHandler extends AbstractScopeHandler {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(UserdefinedScopeHandler.class);

	/**
	 * Each repository is injected as a lazy proxy, so the real bean is resolved on first use
	 * rather than when this handler is created.
	 */
	@Autowired
	@Lazy
	private UserdefinedNetworkScopeRepository scopeRepository;

	@Autowired
	@Lazy
	private UserdefinedNetworkScopeMembershipRepository scopeMembershipRepository;

	@Autowired
	@Lazy
	private ZoneDevicePortInfoRepository zoneDevicePortInfoRepository;

	@Autowired
	@Lazy
	private ZoneAliasRepository zoneAliasRepository;

	/**
	 * Builds one NetworkScope per scope row of the user, tagged with this handler's type and keyed
	 * by the row id narrowed to int.
	 */
	@Override
	public Collection<NetworkScope> getNetworkScopes(Integer userId) {

		Collection<NetworkScope> networkScopes = new ArrayList<NetworkScope>();
		List<UserdefinedNetworkScope> userNetworkScopes = scopeRepository
				.findByUserId(userId);
		networkScopes = userNetworkScopes
				.stream()
				.map(scope -> new NetworkScope(getNetworkScopeType(), scope
						.getName(), scope.getId().intValue()))
				.collect(Collectors.toList());

		LOGGER.debug("Userdefined Scopes: \n {}", networkScopes);
		return networkScopes;
	}

	/**
	 * This method returns list of product MEs based on the user defined network
	 * scope.
	 */
	@Override
	public Collection<Integer> getSwitches(Integer userId,
			NetworkScopeKey networkScopeKey) {

		// Product ME ids go into a set, so a switch reached through several rows (its fabric,
		// itself, one of its ports) is counted once.
		LOGGER.debug("getSwitches, networkScopeKey = {}",
				networkScopeKey.getNetworkScopeId());
		Set<Integer> productMeIds = new HashSet<>();
		// If a repository call throws, the rest of the rows are skipped and the ids collected so
		// far are still returned.
		try {
			List<UserdefinedNetworkScopeMembership> userNetworkScopeMemberships = scopeMembershipRepository
					.findByScopeId(networkScopeKey.getNetworkScopeId());
			// Unlike getPorts, the checks here are independent, so a row that sets a fabric id, a
			// product ME id and a switch port id contributes through all three.
			userNetworkScopeMemberships.forEach(nsMember -> {
				Integer fabricId = nsMember.getFabricId();
				if (fabricId != null) {
					List<Integer> products = findSwitchesByFabricId(userId,
							fabricId);
					productMeIds.addAll(products);
				}
				Integer productMeId = nsMember.getProductMeId();
				if (productMeId != null) {
					productMeIds.add(productMeId);
				}
				
				Integer switchPortId = nsMember.getSwitchPortId();
				if (null != switchPortId) {
					SimpleSwitchPortInfo swPort = switchPortInfoRepository.getSimpleSwitchPortInfoById(switchPortId);
					if (null != swPort) {
						SwitchInfo swInfo = switchInfoRepository.findManagedSwitch(swPort.getVirtualSwitchId());
						// A switch port only counts when its managed switch is found and its
						// monitored flag is exactly 1.
						if (null != swInfo && swInfo.getMonitored() == 1) {
							productMeIds.add(swInfo.getManagedElementId());
						}
					}
				}
			});    
		} catch (Exception e) {
			LOGGER.error(
					"Exception while getUserDefinedNetworkScopeMembership: {}",
					e.getMessage());
		}
		LOGGER.info("getProducts, number of products = {}", productMeIds.size());
		return productMeIds;
	}

	/**
	 * This method returns the ports of the fabrics, switches, switch ports, zones
	 * and zone aliases of the user defined scope
	 * 
	 * @param networkScope
	 * 
	 * @return ports grouped by port type
	 */

	@Override
	public Map<PortType, Collection<PortTypeContainer>> getPorts(
			Integer userId, NetworkScopeKey networkScope, PortTypeCriteria criteria) {
		LOGGER.info("getPorts, networkScopeKey = {}",
				networkScope.getNetworkScopeId());
		// Stays empty when the membership lookup fails; if a later merge fails, it keeps what was
		// merged before the failure.
		Map<PortType, Collection<PortTypeContainer>> portMap = new HashMap<>();
		try {
			List<UserdefinedNetworkScopeMembership> userNetworkScopeMemberships = 
						scopeMembershipRepository.findByScopeId(networkScope.getNetworkScopeId());
			List<Integer> fabricIdList = new ArrayList<>();
			List<SwitchInfo> switchInfoList = new ArrayList<>();
			List<SimpleSwitchPortInfo> switchPortInfoList = new ArrayList<>();
			Map<Integer, List<String>> zoneNames = new HashMap<>();
			Map<Integer, List<String>> zoneAliasNames = new HashMap<>();
			
			// The if/else chain gives each row exactly one role, checked in this order: zone name,
			// zone alias, fabric, product ME, switch port. For example, a row with fabric 5 and
			// zone "z1" is handled only as a zone of fabric 5, not as the whole fabric.
			for (UserdefinedNetworkScopeMembership nsMember : userNetworkScopeMemberships) {
				Integer fabricId = nsMember.getFabricId();
				if (null != nsMember.getZoneName()) {
					// Zones are grouped by fabric id, and that id may be null. Zones and aliases
					// without a fabric id add no ports below.
					List<String> zonesList = zoneNames.get(fabricId);
					// The first zone seen for a fabric creates that fabric's list; later zones are
					// appended to it.
					if(null == zonesList)
						zonesList = new ArrayList<String>();
					zonesList.add(nsMember.getZoneName());
					zoneNames.put(fabricId, zonesList);
				} else if(null != nsMember.getZoneAlias()) {
					List<String> zonesAliasList = zoneAliasNames.get(fabricId);
					if(null == zonesAliasList)
						zonesAliasList = new ArrayList<String>();
					zonesAliasList.add(nsMember.getZoneAlias());
					zoneAliasNames.put(fabricId, zonesAliasList);
				} else if(fabricId != null){
					fabricIdList.add(fabricId);
				} else {
					Integer productMeId = nsMember.getProductMeId();
					
					if (productMeId != null) {
						// A product ME member adds its whole managed switch, but only when the
						// switch is found and its monitored flag is above 0.
						SwitchInfo vsw = switchInfoRepository.findManagedSwitchByManagedElementId(productMeId);
						if (vsw != null && vsw.getMonitored() > 0) {
							switchInfoList.add(vsw);
						}
					} else {
						Integer switchPortId = nsMember.getSwitchPortId();
						if (null != switchPortId) {
							SimpleSwitchPortInfo switchPortInfo = switchPortInfoRepository.getSimpleSwitchPortInfoById(switchPortId);
							if (null != switchPortInfo) {
								SwitchInfo vsw = switchInfoRepository.findManagedSwitch(switchPortInfo.getVirtualSwitchId());
								// A directly listed port is kept only when its managed switch
								// exists and is monitored.
								if (null != vsw && vsw != null && vsw.getMonitored() > 0) {
									switchPortInfoList.add(switchPortInfo);
								}
							}
						}
					}
				}
			}

			// Zone and zone alias members add the switch ports that their device ports are
			// attached to: zone members from the fabric's zone device ports, alias members from
			// the fabric's map of member WWN to alias name.
			for (Map.Entry<Integer, List<String>> zones : zoneNames.entrySet()) {
				// Every zone member of the fabric is loaded once per fabric, then filtered by the
				// zone names listed for it.
				if (zones.getKey() != null) {
					for (ZoneDevicePortInfo zoneMember : zoneDevicePortInfoRepository.findByFabricId(zones.getKey())) {
						if (zones.getValue().contains(zoneMember.getZoneName())) {
							addDevicePortSwitchPort(zones.getKey(), zoneMember.getDevicePortWwn(), switchPortInfoList);
						}
					}
				}
			}
			for (Map.Entry<Integer, List<String>> aliases : zoneAliasNames.entrySet()) {
				// The alias repository returns, for one fabric, a map from member WWN to alias
				// name; a null fabric key skips the lookup.
				Map<String, String> aliasOfMember = aliases.getKey() == null ? null : zoneAliasRepository.findOne(aliases.getKey());
				if (aliasOfMember != null) {
					aliasOfMember.forEach((wwn, alias) -> {
						if (aliases.getValue().contains(alias)) {
							addDevicePortSwitchPort(aliases.getKey(), wwn, switchPortInfoList);
						}
					});
				}
			}

			// The three groups are each turned into port maps and merged into one result in this
			// order: whole fabrics, whole switches, single ports.
			if (!fabricIdList.isEmpty()) {
				mergePortMaps(portMap, getPortsByFabric(userId, fabricIdList, criteria));
			}
			if (!switchInfoList.isEmpty()) {
				mergePortMaps(portMap,getPortsBySan(switchInfoList, criteria));
			}
			if (!switchPortInfoList.isEmpty()) {
				mergePortMaps(portMap,getPortsBySwitchPort(switchPortInfoList, criteria));
			}
		}catch(Exception e) {
			LOGGER.error("Exception while getUserDefinedNetworkScopeMembership: {}",e.getMessage());
			LOGGER.info("Exception while getUserDefinedNetworkScopeMembership",e);
		}
		printPortMap(portMap);
		return portMap;
	}

	/**
	 * Logs each port type with the size of its collection, noting null collections and a null map.
	 */
	private void printPortMap(Map<PortType, Collection<PortTypeContainer>> portMap) {
		if(portMap != null) {
			Set<PortType> portTypes = portMap.keySet();
			for(PortType pType: portTypes) {
				Collection<PortTypeContainer> ports = portMap.get(pType);
				LOGGER.info("portMap PortType = {}", pType);
				if(ports != null) {
					LOGGER.info("portMap PortType = {}, ports size = {}", pType, ports.size());
				} else {
					LOGGER.info("portMap PortType = {}, ports is null", pType);
				}
			}
		} else {
			LOGGER.info("portMap is NULL");
		}
	}

	/**
	 * Loads each switch's ports, classifies them with getAllSanPorts and merges the per-switch
	 * maps; a null map from a switch is skipped.
	 */
	private Map<PortType, Collection<PortTypeContainer>> getPortsBySan(List<SwitchInfo> virtualSwitchList, PortTypeCriteria criteria) {
		Map<PortType, Collection<PortTypeContainer>> portMap = new HashMap<>();
		LOGGER.info("getPortsBySan, virtualSwitchList size = {}", virtualSwitchList.size());
		for (SwitchInfo vsw : virtualSwitchList) {
			LOGGER.info("Getting ports for VirtualSwitch = {}", vsw.getId());
			List<SimpleSwitchPortInfo> switchPortInfoList = switchPortInfoRepository
					.getSimpleSwitchPortInfoByVirtualSwitchId(vsw.getId());
			LOGGER.info("Port list size = {}", switchPortInfoList.size());
			Map<PortType, Collection<PortTypeContainer>> productPortMap = 
					getAllSanPorts(switchPortInfoList, criteria);
			if (productPortMap != null) {
				mergePortMaps(portMap, productPortMap);
			}
		}
		return portMap;
	}
	
	/**
	 * Adds the switch port that the device port with this WWN in this fabric is attached to, when
	 * its switch is found and monitored and the port is not in the list yet.
	 */
	private void addDevicePortSwitchPort(Integer fabricId, String devicePortWwn, List<SimpleSwitchPortInfo> switchPortInfoList) {
		DevicePortInfo devicePort = devicePortInfoRepository.findByWwnAndFabricId(devicePortWwn, fabricId);
		// The noneMatch check compares switch port ids, so a port reached through several zones or
		// aliases, or already listed directly, is added once. The check scans the list each time.
		if (null != devicePort && null != devicePort.getSwitchPortId()
				&& switchPortInfoList.stream().noneMatch(port -> devicePort.getSwitchPortId().equals(port.getId()))) {
			SimpleSwitchPortInfo switchPortInfo = switchPortInfoRepository.getSimpleSwitchPortInfoById(devicePort.getSwitchPortId());
			if (null != switchPortInfo) {
				SwitchInfo vsw = switchInfoRepository.findManagedSwitch(switchPortInfo.getVirtualSwitchId());
				if (null != vsw && vsw.getMonitored() > 0) {
					switchPortInfoList.add(switchPortInfo);
				}
			}
		}
	}

	/**
	 * An empty list returns an empty map without calling getAllSanPorts.
	 */
	private Map<PortType, Collection<PortTypeContainer>> getPortsBySwitchPort(List<SimpleSwitchPortInfo> switchPortInfoList, 
															PortTypeCriteria criteria) {
		Map<PortType, Collection<PortTypeContainer>> portMap = new HashMap<>();
		if (!switchPortInfoList.isEmpty()) {
			portMap = getAllSanPorts(switchPortInfoList, criteria);
		}
		return portMap;
	}

	/**
	 * Each row adds one fabric: its own fabric id if set, else the fabric of its product ME's
	 * switch, else the fabric of its switch port's switch. Zone rows with a fabric id add that
	 * fabric; rows with none of these ids add nothing.
	 */
	@Override
	public Collection<Integer> getFabrics(Integer userId,
			NetworkScopeKey networkScope) {
		LOGGER.info("getFabrics -> NetworkScopeKey: {}",
				networkScope.getNetworkScopeId());
		Set<Integer> fabricIds = new HashSet<>();
		try {
			List<UserdefinedNetworkScopeMembership> userNetworkScopeMemberships = 
						scopeMembershipRepository.findByScopeId(networkScope.getNetworkScopeId());
			
			for (UserdefinedNetworkScopeMembership nsMember : userNetworkScopeMemberships) {
				Integer fabricId = nsMember.getFabricId();

				if (fabricId != null) {
					fabricIds.add(fabricId);
				} else {
					Integer productMeId = nsMember.getProductMeId();
					if (productMeId != null) {
						// Unlike the port lookups, no monitored check is applied here, so
						// unmonitored switches still contribute their fabric.
						SwitchInfo vsw = switchInfoRepository.findBymanagedElementId(productMeId);
						if (vsw != null) {
							// The fabric id is narrowed to int; a null one would throw and end the
							// scan through the catch below.
							fabricIds.add(vsw.getFabricId().intValue());
						}
					} else {
						Integer switchPortId = nsMember.getSwitchPortId();
						if (null != switchPortId) {
							SimpleSwitchPortInfo swPort = switchPortInfoRepository.getSimpleSwitchPortInfoById(switchPortId);
							if (null != swPort) {
								SwitchInfo vs = switchInfoRepository.findManagedSwitch(swPort.getVirtualSwitchId());
								if (null != vs) {
									fabricIds.add(vs.getFabricId().intValue());
								}
							}
						}
					}
				}
			}
		}catch(Exception e){
			LOGGER.error("Exception while getUserDefinedNetworkScopeMembership: {}",e.getMessage());
			LOGGER.info("Exception while getUserDefinedNetworkScopeMembership",e);
		}
		// The set removes duplicates, so several members of one fabric count as one.
		LOGGER.info("getFabrics, fabricIds size  = {}", fabricIds.size());
		return fabricIds;
	}

	@Override
	public NetworkScopeType getNetworkScopeType() {
		// Also the type stamped on every scope built by getNetworkScopes.
		return NetworkScopeType.USER_DEFINED;
	}

	@Override
	public List<GigePortInfo> getGigePorts(Integer userId,
			NetworkScopeKey networkScopeKey) {
		// Returns null, not an empty list, so callers must check for null.
		return null;
	}

	/**
	 * Reuses getNetworkScopes and picks the first scope whose id equals the key's scope id. It
	 * returns a blank NetworkScope when no scope matches or when the lookup throws.
	 */
	public NetworkScope getNetworkScopeById(Integer userId, NetworkScopeKey networkScopeKey) {
		NetworkScope networkScope= new NetworkScope();
		
		try {
		// The cast holds because getNetworkScopes returns the List produced by Collectors.toList.
		List<NetworkScope> networkScopeList = (List<NetworkScope>) getNetworkScopes(userId);
		List<NetworkScope> filteredNetworkScope = networkScopeList.stream()
					.filter(nwScope -> networkScopeKey.getNetworkScopeId().intValue() == nwScope.getId())
					.collect(Collectors.toList());
			if (filteredNetworkScope != null && !filteredNetworkScope.isEmpty()) {
				networkScope = filteredNetworkScope.get(0);
			}
		} catch(Exception e) {
			LOGGER.error("UserdefinedScopeHandler getNetworkScopeById");
			e.printStackTrace();
		}
		
		return networkScope;
	}
}
