package com.obroren.dcm.san.cache;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfoExample;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfoExample;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfoExample;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfoExample;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfoExample;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.sw.GigePortInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Refreshes cache entries from rows read through ipm. Every reload path writes only while
 * isCacheLocked() holds, and throws IllegalStateException otherwise, so callers must take the
 * cache lock before calling any update method.
 */
public class CacheUpdateUtil {
	private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class.getName());
	/**
	 * Starts as null and nothing in this class assigns it, so every update method dereferences it
	 * and throws NullPointerException unless ipm is set before the first call.
	 */
	private IgnitePersistenceManager ipm = null;
	
	/**
	 * Update switches cache by core switch id.
	 *
	 * @param cswId the csw id
	 */
	private void updateSwitchesCacheByCoreSwitchId(Integer cswId) {
		LOG.trace("CacheUpdateUtil: Entering updateSwitchesCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
		SwitchInfoExample switchInfoExample = new SwitchInfoExample();
		// Selects every switch whose physical switch id equals the core switch id, so one core id
		// can refresh several switch entries.
		switchInfoExample.createCriteria().andPhysicalSwitchIdEqualTo(cswId);
		Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);
		LOG.trace("CacheUpdateUtil: SwitchesInfoMap  from DB {0} with core switch id {1}", new Object[]{switchesInfoMap, cswId});
		// A null or empty result leaves the cache untouched: stale switch entries are neither
		// removed nor overwritten, and the only sign is a trace message.
		if(switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
			reloadSwitchCache(switchesInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No switches found with Core switch id {0} in DB", new Object[]{cswId});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateSwitchesCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
	}
	
	/**
	 * Update isl cacheby switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateIslCachebySwitchGuid(UUID swGuid) {
		IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
		// Matches only on the source switch GUID, so links where swGuid is the far end are not
		// refreshed here.
		islConnectionInfoExample.createCriteria().andSrcSwitchGuidEqualTo(swGuid);
		Map<Integer, IslConnectionInfo> islConnectionsInfoMap = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
		if(islConnectionsInfoMap != null && !islConnectionsInfoMap.isEmpty()) {
			reloadIslCache(islConnectionsInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No isl connections found with  switch guid  {0} in DB", new Object[]{swGuid});
		}
	}
	
	/**
	 * Update F port trunk connectionsby switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateFPortTrunkConnectionsbySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateFPortTrunkConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
		FportTrunkConnectionInfoExample FPortTrunkConnectionsInfoExample = new FportTrunkConnectionInfoExample();
		
		FPortTrunkConnectionsInfoExample.createCriteria().andSourceSwitchGuidEqualTo(swGuid);
		// This is a second createCriteria() call on the same example, which may start a separate
		// criteria group instead of adding to the source condition. Whether the two conditions are
		// ANDed or ORed depends on the example class, so check it before relying on which trunks
		// are matched.
		FPortTrunkConnectionsInfoExample.createCriteria().andTargetSwitchGuidEqualTo(swGuid);
		Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = ipm.getFportTrunkConnectionsByCriteria(FPortTrunkConnectionsInfoExample);
		LOG.trace("CacheUpdateUtil: FPort TrunkConnections Map  from DB {0} with switch guid {1}", new Object[]{fPortTrunkConnectionsMap, swGuid});
		if(fPortTrunkConnectionsMap != null && !fPortTrunkConnectionsMap.isEmpty()) {
			reloadFporttrunkCache(fPortTrunkConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No Fport trunk connections  found with switch guid {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFPortTrunkConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update X tunnel connectionsby switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateXTunnelConnectionsbySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateXTunnelConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
		ExtnTunnelInfoExample example = new ExtnTunnelInfoExample();
		
		example.createCriteria().andSrcSwitchGuidEqualTo(swGuid);
		// This is a second createCriteria() call, as in the F-port trunk lookup, so how the source
		// and destination conditions combine depends on ExtnTunnelInfoExample.
		example.createCriteria().andDstSwitchGuidEqualTo(swGuid);
		Map<Integer, ExtnTunnelInfo> ConnectionsMap = ipm.getXTunnelConnectionsByCriteria(example);
		LOG.trace("CacheUpdateUtil: ExtnTunnelInfo Map  from DB {0} with switch guid {1}", new Object[]{ConnectionsMap, swGuid});
		if(ConnectionsMap != null && !ConnectionsMap.isEmpty()) {
			reloadExtnTunnelCache(ConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No Extn Tunnel connections  found with switch guid {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateXTunnelConnectionsbySwitchGuid with switch id {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update fport trunk connection cache by switch port.
	 *
	 * @param swPortGuids the sw port guids
	 */
	private void updateFportTrunkConnectionCacheBySwitchPort(List<UUID> swPortGuids) {
		LOG.trace("CacheUpdateUtil: Entering updateFportTrunkConnectionCacheBySwitchPort with switch port guids {0}", new Object[]{swPortGuids});
		FportTrunkConnectionInfoExample FPortTrunkConnectionsInfoExample = new FportTrunkConnectionInfoExample();
		FPortTrunkConnectionsInfoExample.createCriteria().andSourceSwitchPortGuidIn(swPortGuids);
		// This is a second createCriteria() call on the same example, so how the source and target
		// port lists combine depends on the example class. An empty or null swPortGuids list goes
		// straight into an IN condition, and the outcome of that is up to the example class and
		// the query layer.
		FPortTrunkConnectionsInfoExample.createCriteria().andTargetSwitchPortGuidIn(swPortGuids);
		Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = ipm.getFportTrunkConnectionsByCriteria(FPortTrunkConnectionsInfoExample);
		LOG.trace("CacheUpdateUtil: FPort TrunkConnections Map  from DB {0} with  switch port guids {1}", new Object[]{fPortTrunkConnectionsMap, swPortGuids});
		if(fPortTrunkConnectionsMap != null && !fPortTrunkConnectionsMap.isEmpty()) {
			reloadFporttrunkCache(fPortTrunkConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No No Fport trunk connections found with  switch port guids {0} in DB", new Object[]{swPortGuids});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFportTrunkConnectionCacheBySwitchPort with switch guids {0}", new Object[]{swPortGuids});
	}
	
	/**
	 * Update fport trunk connection cache by switch port.
	 *
	 * @param swPortGuid the sw port guid
	 */
	private void updateFportTrunkConnectionCacheBySwitchPort(UUID swPortGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateFportTrunkConnectionCacheBySwitchPort with switch id {0}", new Object[]{swPortGuid});
		FportTrunkConnectionInfoExample FPortTrunkConnectionsInfoExample = new FportTrunkConnectionInfoExample();
		FPortTrunkConnectionsInfoExample.createCriteria().andSourceSwitchPortGuidEqualTo(swPortGuid);
		// This is a second createCriteria() call, with the same combining question as the list
		// overload.
		FPortTrunkConnectionsInfoExample.createCriteria().andTargetSwitchPortGuidEqualTo(swPortGuid);
		Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = ipm.getFportTrunkConnectionsByCriteria(FPortTrunkConnectionsInfoExample);
		LOG.trace("CacheUpdateUtil: FPort TrunkConnections Map  from DB {0} with switch port guid {1}", new Object[]{fPortTrunkConnectionsMap, swPortGuid});
		if(fPortTrunkConnectionsMap != null && !fPortTrunkConnectionsMap.isEmpty()) {
			reloadFporttrunkCache(fPortTrunkConnectionsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No No Fport trunk connections found with  switch port guid {0} in DB", new Object[]{swPortGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFportTrunkConnectionCacheBySwitchPort with switch guid {0}", new Object[]{swPortGuid});
	}
	
	/**
	 * Update device port cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateDevicePortCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
		// The device-port map is keyed by Integer id. It is pushed through reloadDevicePortCache,
		// which is not defined in this class.
		devicePortInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
		LOG.trace("CacheUpdateUtil: DevicePortsMap  from DB {0} with switch Guid {1}", new Object[]{devicePortsMap, swGuid});
		if(devicePortsMap != null && !devicePortsMap.isEmpty()) {
			reloadDevicePortCache(devicePortsMap);
		} else {
			LOG.trace("CacheUpdateUtil: No device ports found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update gige port cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateGigePortCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
		// Gige ports share SwitchPortInfoKey with switch ports, but they go to their own
		// repository.
		gigePortInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
		LOG.trace("CacheUpdateUtil: GigePortsInfoMap  from DB {0} with switch Guid {1}", new Object[]{gigePortsInfoMap, swGuid});
		if(gigePortsInfoMap != null && !gigePortsInfoMap.isEmpty()) {
			reloadGigePortCache(gigePortsInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No gige ports found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update switch port cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateSwitchPortCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
		// Selects all ports of one switch, keyed by SwitchPortInfoKey. The resulting map replaces
		// or adds those entries in the switch-port cache in one save call.
		switchPortInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
		LOG.trace("CacheUpdateUtil: SwitchePortsInfoMap  from DB {0} with switch Guid {1}", new Object[]{switchePortsInfoMap, swGuid});
		if(switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
			reloadSwitchPortCache(switchePortsInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No switche ports found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update switches cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	public void updateSwitchesCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateSwitchesCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		SwitchInfoExample switchInfoExample = new SwitchInfoExample();
		switchInfoExample.createCriteria().andGuidEqualTo(swGuid);
		Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);
		LOG.trace("CacheUpdateUtil: SwitchesInfoMap  from DB {0} with switch Guid {1}", new Object[]{switchesInfoMap, swGuid});
		if(switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
			reloadSwitchCache(switchesInfoMap);
		} else {
			LOG.trace("CacheUpdateUtil: No switches found with switch guid  {0} in DB", new Object[]{swGuid});
		}
		LOG.trace("CacheUpdateUtil: Leaving updateSwitchesCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update fabrics cache by switch guid.
	 *
	 * @param swGuid the sw guid
	 */
	private void updateFabricsCacheBySwitchGuid(UUID swGuid) {
		LOG.trace("CacheUpdateUtil: Entering updateFabricsCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
		FabricInfoExample fabricInfoExample = new FabricInfoExample();
		fabricInfoExample.createCriteria().andSwitchGuidEqualTo(swGuid);
		Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
		LOG.trace("CacheUpdateUtil: FabricInfoMap  from DB {0} with switch Guid {1}", new Object[]{fabricInfoMap, swGuid});
		// Unlike the other update methods, an empty result here produces no trace message, so it
		// is silent in logs.
		if(fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
			reloadFabricCache(fabricInfoMap);
		}
		LOG.trace("CacheUpdateUtil: Leaving updateFabricsCacheBySwitchGuid with switch Guid {0}", new Object[]{swGuid});
	}
	
	/**
	 * Update fabrics cache by core switch id.
	 *
	 * @param cswId the csw id
	 */
	private void updateFabricsCacheByCoreSwitchId(Integer cswId) {
		LOG.trace("CacheUpdateUtil: Entering updateFabricsCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
		// This is a two-step lookup: first the fabric GUIDs tied to the core switch, then the
		// fabric rows themselves. The GUID list is checked before use so that an empty IN list
		// never reaches the second query.
		List<UUID> fabricGUids = ipm.getFabrIdsByCoreSwitch(cswId);
		if(fabricGUids != null && !fabricGUids.isEmpty()) {
			FabricInfoExample fabricInfoExample = new FabricInfoExample();
			fabricInfoExample.createCriteria().andGuidIn(fabricGUids);
			Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
			LOG.trace("CacheUpdateUtil: FabricInfoMap  from DB {0} with core switch id {1}", new Object[]{fabricInfoMap, cswId});
			if(fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
				reloadFabricCache(fabricInfoMap);
			}
		} else {
			LOG.trace("CacheUpdateUtil: No fabrics found with Core switch id {0} in DB", new Object[]{cswId});
		}
		// This message says "Entering" although it marks the exit.
		LOG.trace("CacheUpdateUtil: Entering updateFabricsCacheByCoreSwitchId with core switch id {0}", new Object[]{cswId});
	}
	
	/**
	 * Find fabric detailsby id.
	 *
	 * @param fabricId the fabric id
	 * @return the fabric info
	 */
	private FabricInfo findFabricDetailsbyId(Integer fabricId) {
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		return fabricsCache.getFabricInfoById(fabricId);
	}
	
	/**
	 * Reload fabric cache.
	 *
	 * @param fabricInfoMap the fabric info map
	 */
	private void reloadFabricCache(Map<Integer, FabricInfo> fabricInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadFabricCache with fabrics {0}", new Object[]{fabricInfoMap});
		// The check runs before the repository bean is fetched, so a caller without the lock gets
		// no cache write at all.
		if(isCacheLocked()) {
			FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
			// The whole map is saved in one call, so every fabric in the map is written together.
			fabricsCache.save(fabricInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadFabricCache after updating cache: fabrics {0}", new Object[]{fabricInfoMap});
		} else {
			// The same "fabric cache lock" wording is used by every reload method, including the
			// ones for switch and port caches, so the message does not identify which cache was
			// being written.
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		} 
	}
	
	/**
	 * Gets the switch detailsby id.
	 *
	 * @param swId the sw id
	 * @return the switch detailsby id
	 */
	public SwitchInfo getSwitchDetailsbyId(Integer swId) {
		// Looks up the repository bean from the application context on each call rather than
		// holding a reference. It is fetched the same way in every accessor below.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		// Returns whatever findManagedSwitch returns for swId, which may include null when no
		// managed switch matches.
		return switchesCache.findManagedSwitch(swId);
	}
	
	/**
	 * Gets the fabric.
	 *
	 * @param fabricId the fabric id
	 * @return the fabric
	 */
	private FabricInfo getFabric(Integer fabricId) {
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		return fabricsCache.findOne(fabricId);
	}
	
	/**
	 * Reload switch cache.
	 *
	 * @param switchesInfoMap the switches info map
	 */
	private void reloadSwitchCache(Map<SwitchInfoKey, SwitchInfo> switchesInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadSwitchCache with switches {0}", new Object[]{switchesInfoMap});
		// As with fabrics, the write happens only while the calling thread holds the cache lock,
		// and otherwise this throws.
		if(isCacheLocked()) {
			SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			switchesCache.save(switchesInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadSwitchCache after updating cache: switches {0}", new Object[]{switchesInfoMap});
		} else {
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		} 
	}
	
	/**
	 * Reload switch port cache.
	 *
	 * @param switchePortsInfoMap the switche ports info map
	 */
	private void reloadSwitchPortCache(Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadSwitchPortCache with switch ports {0}", new Object[]{switchePortsInfoMap});
		// The write happens only while the cache lock is held, and otherwise this throws.
		if(isCacheLocked()) {
			SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
			switchePortCache.save(switchePortsInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadSwitchPortCache with switch ports {0}", new Object[]{switchePortsInfoMap});
		} else {
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		}
	}

	
	/**
	 * Reload gige port cache.
	 *
	 * @param gigePortsInfoMap the gige ports info map
	 */
	private void reloadGigePortCache(Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap) {
		LOG.trace("CacheUpdateUtil: Entering reloadGigePortCache with gige ports {0}", new Object[]{gigePortsInfoMap});
		// The write happens only while the cache lock is held, and otherwise this throws.
		if(isCacheLocked()) {
			GigePortInfoRepository gigePortsCache = DiscoveryContextManager.getAppContext().getBean(GigePortInfoRepository.class);
			gigePortsCache.save(gigePortsInfoMap);
			LOG.trace("CacheUpdateUtil: Leaving reloadGigePortCache with gige ports {0}", new Object[]{gigePortsInfoMap});
		} else {
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		}
	}
	
	/**
	 * Gets the device port by id.
	 *
	 * @param devicePortId the device port id
	 * @return the device port by id
	 */
	private DevicePortInfo getDevicePortById(Integer devicePortId) {
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		return devicePortsCache.findById(devicePortId);
	}
	
	/**
	 * Gets the device port by WWN.
	 *
	 * @param portWWN the port WWN
	 * @return the device port by WWN
	 */
	private DevicePortInfo getDevicePortByWWN(String portWWN) {
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		// First looks up the port by WWN in the repository, then passes the result through
		// DiscoverySwitchesCache.findManagedDevicePort, so the returned port comes from that
		// filter and not directly from the lookup.
		return com.obroren.dcm.san.cache.DiscoverySwitchesCache.findManagedDevicePort(devicePortsCache.findByWwn(portWWN));
	}
}
