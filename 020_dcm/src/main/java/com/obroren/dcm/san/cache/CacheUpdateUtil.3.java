package com.obroren.dcm.san.cache;
import com.obroren.dcm.domain.model.device.DeviceConnection;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfoExample;
import com.obroren.dcm.domain.model.isl.IslConnection;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;
import com.obroren.dcm.domain.repositories.isl.IslConnectionInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.sw.FportTrunkConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SanConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchSnmpInfoRepository;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public class CacheUpdateUtil {

    /** Logger */
    private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class.getName());

    private IgnitePersistenceManager ipm = null;

    /**
     * requires the cache lock and deletes all the records from SAN_CONNECTIONS
     * for the given list of sanconnection ids
     * 
     * @param sanConnectionIds
     * @throws CacheException
     */
    public void deleteSanConnections(List<Integer> sanConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteSanConnections with san connections {0}",
                new Object[]{sanConnectionIds});
        // Every locked method checks the fabric cache lock on the calling thread first and throws
        // IllegalStateException, not CacheException, when it is not held; nothing is touched in
        // that case.
        if (isCacheLocked()) {
            SanConnectionsRepository sanConnectionsCache = DiscoveryContextManager.getAppContext()
                    .getBean(SanConnectionsRepository.class);
            sanConnectionsCache.deleteAll(sanConnectionIds);
            LOG.trace("CacheUpdateUtil: Leaving deleteSanConnections after updating cache: san connections {0}",
                    new Object[]{sanConnectionIds});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and deletes all the records from ISLCONNECTION
     * Info for the given list of islconnection Id's
     * 
     * @param islConnectionIds
     * @throws CacheException
     */
    public void deleteIslConnections(List<Integer> islConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteIslConnections with ISL connections {0}",
                new Object[]{islConnectionIds});
        if (isCacheLocked()) {
            IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext()
                    .getBean(IslConnectionInfoRepository.class);
            islConnectionInfoCache.deleteAll(islConnectionIds);
            LOG.trace("CacheUpdateUtil: Leaving deleteIslConnections after updating cache: ISL connections {0}",
                    new Object[]{islConnectionIds});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and inserts or replaces the IFL connection cache
     * with the incoming map keyed by connection id, after refreshing the
     * switch ports of those connections
     * 
     * @param iflConnectionsMap
     * @throws CacheException
     */
    public void updateIflConnections(Map<Integer, IflConnection> iflConnectionsMap) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateIflConnections with IFL connections {0}",
                new Object[]{iflConnectionsMap});
        if (isCacheLocked()) {
            // An empty map neither refreshes ports nor saves anything, but the lock is still
            // checked first, so an unlocked caller fails even with no data.
            if (!iflConnectionsMap.isEmpty()) {
                IflConnectionRepository iflConnectionCache = DiscoveryContextManager.getAppContext()
                        .getBean(IflConnectionRepository.class);
                // Collect unique switch port id's
                Set<Integer> switchPortIds = new HashSet<>();
                for (IflConnection iflConnection : iflConnectionsMap.values()) {
                    switchPortIds.add(iflConnection.getBbPortId());
                    switchPortIds.add(iflConnection.getEdgePortId());
                }
                updateSwitchPortsCache(new ArrayList<>(switchPortIds));
                iflConnectionCache.save(iflConnectionsMap);
            }
            LOG.trace("CacheUpdateUtil: Leaving updateIflConnections after updating cache: IFL connections {0}",
                    new Object[]{iflConnectionsMap});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and deletes the IFL connections from the IFL
     * connection cache by the list of connection Id's
     * 
     * @param iflConnectionIds
     * @throws CacheException
     */
    public void deleteIflConnections(List<Integer> iflConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteIflConnections with IFL connections {0}",
                new Object[]{iflConnectionIds});
        if (isCacheLocked()) {
            // An empty id list skips the repository entirely; only the trace logs run.
            if (!iflConnectionIds.isEmpty()) {
                IflConnectionRepository iflConnectionCache = DiscoveryContextManager.getAppContext()
                        .getBean(IflConnectionRepository.class);
                // The connections are read before they are deleted, because their port ids are
                // needed to refresh the switch ports and cannot be looked up once the entries are
                // gone.
                Iterable<IflConnection> iflConnections = iflConnectionCache.findAll(iflConnectionIds);
                Set<Integer> switchPortIds = new HashSet<>();
                // With a null result no ports are collected, and updateSwitchPortsCache still runs
                // with an empty list before the delete.
                if (iflConnections != null) {
                    for (IflConnection iflConnection : iflConnections) {
                        switchPortIds.add(iflConnection.getBbPortId());
                        switchPortIds.add(iflConnection.getEdgePortId());
                    }
                }
                updateSwitchPortsCache(new ArrayList<>(switchPortIds));
                iflConnectionCache.deleteAll(iflConnectionIds);
            }
            LOG.trace("CacheUpdateUtil: Leaving deleteIflConnections after updating cache: IFL connections {0}",
                    new Object[]{iflConnectionIds});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * requires the cache lock and updates the switch snmp info cache with the
     * new Switch Snmp Info Object
     * 
     * @param swSnmpInfo
     * @throws CacheException
     */
    public void updateSwitchSnmpCredentials(SwitchSnmpInfo swSnmpInfo) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                new Object[]{swSnmpInfo});
        if (isCacheLocked()) {
            SwitchSnmpInfoRepository switchSnmpInfoCache = DiscoveryContextManager.getAppContext()
                    .getBean(SwitchSnmpInfoRepository.class);
            // The snmp entry is keyed by switch id together with fabric id, so the same switch id
            // in two fabrics gives two separate entries, and saving again under the same pair
            // replaces the entry.
            SwitchInfoKey swSnmpInfoKey = new SwitchInfoKey(swSnmpInfo.getId(), swSnmpInfo.getFabricId());
            switchSnmpInfoCache.save(swSnmpInfoKey, swSnmpInfo);
            LOG.trace("CacheUpdateUtil: Leaving updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                    new Object[]{swSnmpInfo});
        } else {
            throw new IllegalStateException(
                    "Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * inserts the incoming switchsnmpinfo object into the switchsnmpinfo
     * cache without checking the cache lock
     * 
     * @param swSnmpInfo
     * @throws CacheException
     */
    public void insertSwitchSnmpCredentials(SwitchSnmpInfo swSnmpInfo) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                new Object[]{swSnmpInfo});
        SwitchSnmpInfoRepository switchSnmpInfoCache = DiscoveryContextManager.getAppContext()
                .getBean(SwitchSnmpInfoRepository.class);
        // Same composite key as updateSwitchSnmpCredentials, so an insert for an existing switch
        // and fabric pair replaces that entry.
        SwitchInfoKey swSnmpInfoKey = new SwitchInfoKey(swSnmpInfo.getId(), swSnmpInfo.getFabricId());
        switchSnmpInfoCache.save(swSnmpInfoKey, swSnmpInfo);
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchSnmpCredentials with Switch Snmp Info {0}",
                new Object[]{swSnmpInfo});
    }

    /**
     * update switch port cache by using the connection id and the fetched
     * device connection and switch ports data from database
     * 
     * @param connId
     * @throws CacheException
     */
    private void updateSwitchPortCacheByDeviceConnectionId(Integer connId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{connId});
        DeviceConnection deviceConn = ipm.getDeviceConnection(connId);
        // An unknown connection id makes this a no-op apart from the trace logs.
        if (deviceConn != null) {
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            // Both createCriteria calls build criteria on one example; which of them the query
            // applies depends on the example class, so the lookup may match the aggregation port
            // only.
            switchPortInfoExample.createCriteria().andIdEqualTo(deviceConn.getAgPortId())
                    .andIdEqualTo(deviceConn.getSwitchPortId());
            switchPortInfoExample.createCriteria().andIdEqualTo(deviceConn.getAgPortId());
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(switchPortInfoExample);
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  connId {1}",
                    new Object[]{switchePortsInfoMap, connId});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  device connection id  {0} in DB",
                        new Object[]{connId});
            }
        }
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{connId});
    }

    /**
     * update the device port cache by using the incoming port guid and fetch
     * the required device ports data from database, if data found update in
     * the cache
     * 
     * @param portGuid
     */
    private void updateDevicePortCacheByWWN(UUID portGuid) {
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByWWN with portGuid {0}", new Object[]{portGuid});
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        devicePortInfoExample.createCriteria().andGuidEqualTo(portGuid);
        Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        // A null or empty result leaves the device port cache unchanged; entries are reloaded,
        // never removed, here.
        LOG.trace("CacheUpdateUtil: Fetched device ports from db {0}", new Object[]{devicePortsMap});
        if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
            reloadDevicePortCache(devicePortsMap);
        } else {
            LOG.trace("CacheUpdateUtil: No device ports found with portWWN  {0} in DB", new Object[]{portGuid});
        }
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByWWN with portGuid {0}", new Object[]{portGuid});
    }

    /**
     * update switch port cache with incoming port guid and fetch the switch
     * port data info from database if found data update in the cache
     * 
     * @param portGuid
     */
    private void updateSwitchPortCacheByDevicePortGuid(UUID portGuid) {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDevicePortId with portGuid {0}",
                new Object[]{portGuid});
        DevicePortInfo dp = getDevicePortByGuid(portGuid);
        // Without a device port for the guid nothing is fetched; otherwise switch ports are
        // matched by the edge switch port wwn stored on that device port.
        if (dp != null) {
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            switchPortInfoExample.createCriteria().andWwnEqualTo(dp.getEdgeSwitchPortWwn());
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(switchPortInfoExample);
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}",
                    new Object[]{switchePortsInfoMap, portGuid});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  guid  {0} in DB", new Object[]{portGuid});
            }
        }
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDevicePortId with portGuid {0}",
                new Object[]{portGuid});
    }

    /**
     * update the switch port cache using the switch port ids held by the
     * given device connection
     * 
     * @param deviceConn
     */
    private void updateSwitchPortCacheByDeviceConnectionId(DeviceConnection deviceConn) {
        // deviceConn must be non-null; unlike the Integer overload, this one has no null check and
        // dereferences it at once.
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{deviceConn.getId()});
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andIdEqualTo(deviceConn.getAgPortId())
                .andIdEqualTo(deviceConn.getSwitchPortId());
        switchPortInfoExample.createCriteria().andIdEqualTo(deviceConn.getAgPortId());
        Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                .getSwtchesPortsByCriteria(switchPortInfoExample);
        LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  connId {1}",
                new Object[]{switchePortsInfoMap, deviceConn.getId()});
        if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
            reloadSwitchPortCache(switchePortsInfoMap);
        } else {
            LOG.trace("CacheUpdateUtil: No switch ports found with  device connection id  {0} in DB",
                    new Object[]{deviceConn.getId()});
        }
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDeviceConnectionId with device connection id {0}",
                new Object[]{deviceConn.getId()});
    }

    /**
     * update device port cache with the device ports attached to the given
     * switch port wwn, fetched from the database
     * 
     * @param portWWN
     */
    private void updateDevicePortCacheByVirtualFcoePort(String portWWN) {
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByVirtualFcoePort with VirtualFcoePort wwn {0}",
                new Object[]{portWWN});
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        // Matches every device port whose switch port wwn equals portWWN, so one call may reload
        // several device ports.
        devicePortInfoExample.createCriteria().andSwitchPortWwnEqualTo(portWWN);
        Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        LOG.trace("CacheUpdateUtil: Fetched device ports from db {0}", new Object[]{devicePortsMap});
        if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
            reloadDevicePortCache(devicePortsMap);
        } else {
            LOG.trace("CacheUpdateUtil: No device ports found with portWWN  {0} in DB", new Object[]{portWWN});
        }
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByVirtualFcoePort with VirtualFcoePort WWN {0}",
                new Object[]{portWWN});
    }

    /**
     * updating switch port cache for the source switch ports of the incoming
     * ISL connections, fetching the switch port info from the database and
     * updating the cache with the new values
     * 
     * @param islConnectionInfoList
     * @throws CacheException
     */
    public void updateSwitchPortCacheByIslConnections(List<IslConnectionInfo> islConnectionInfoList)
            throws CacheException {
        // A null or empty list is a no-op; the ids are passed to an IN criterion without
        // de-duplication.
        if ((islConnectionInfoList != null) && (!islConnectionInfoList.isEmpty())) {
            List<Integer> sourceSwitchPortIds = islConnectionInfoList.stream()
                    .map(ic -> ic.getSourceSwitchPortId())
                    .collect(Collectors.toList());
            SwitchPortInfoExample example = new SwitchPortInfoExample();
            example.createCriteria().andIdIn(sourceSwitchPortIds);
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(example);
            // Only ports found in the database are reloaded; ids with no row leave their existing
            // cache entries untouched.
            if ((switchePortsInfoMap != null) && !(switchePortsInfoMap.isEmpty())) {
                reloadSwitchPortCache(switchePortsInfoMap);
                LOG.debug(
                        "CACHE UPDATE: SwitchPortInfo ->Modified Connections Count - {0} Modified connections are {1} ",
                        new Object[]{switchePortsInfoMap.size(), switchePortsInfoMap});
            }
        }
    }

    /**
     * updating ISL connection cache with the incoming list of islConnection
     * information, after updating the switch port cache for the source switch
     * ports of those connections
     * 
     * @param islConnectionInfoList
     * @throws CacheException
     */
    public void updateIslConnectionCache(List<IslConnectionInfo> islConnectionInfoList) throws CacheException {
        if ((islConnectionInfoList != null) && (!islConnectionInfoList.isEmpty())) {
            // Collect source switch port id's from all ISL Connection objects.
            List<Integer> sourceSwitchPortIds = islConnectionInfoList.stream()
                    .map(ic -> ic.getSourceSwitchPortId())
                    .collect(Collectors.toList());
            // Update switchportInfo for respective source switch ports
            updateSwitchPortsCache(sourceSwitchPortIds);
            Map<Integer, IslConnectionInfo> islConnectionMap = islConnectionInfoList.stream()
                    .collect(Collectors.toMap(IslConnectionInfo::getId,
                            Function.identity(), (islCon1, islCon2) -> {
                                LOG.debug(
                                        "Found duplicate ISLConnections for switchPortId are {1} and {2}: {0} ",
                                        new Object[]{islCon1.getSourceSwitchPortId(), islCon1,
                                        islCon2});
                                // keep the first of the duplicates
                                return islCon1;
                            }));

            // Finally update ISL connection cache with the map
            if (!(islConnectionMap == null) && !(islConnectionMap.isEmpty())) {
                reloadIslCache(islConnectionMap);
                LOG.debug(
                        "CACHE UPDATE: IslConnectionInfo ->Added Connections Count - {0} Added connections are {1}",
                        new Object[]{islConnectionInfoList.size(), islConnectionInfoList});
            }
        }
    }

    /**
     * updating Fport trunk connections cache with the incoming list of fport
     * trunk information
     * 
     * @param fPortTrunkConnections
     * @throws CacheException
     */
    public void updateFportTrunkConnectionCache(List<FportTrunkConnectionInfo> fPortTrunkConnections) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateFportTrunkConnectionCache FPort TrunkConnections {0}",
                new Object[]{fPortTrunkConnections});
        // A null or empty list does nothing between the entry and exit trace logs, and the lock is
        // not checked in this method.
        if ((fPortTrunkConnections != null) && (!fPortTrunkConnections.isEmpty())) {
            // Map connections by id, keeping the first of any duplicates
            Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap = fPortTrunkConnections.stream()
                    .collect(Collectors.toMap(FportTrunkConnectionInfo::getId,
                            Function.identity(), (fPortTrunkConnection1, fPortTrunkConnection2) -> {
                                LOG.debug("Found duplicate FportTrunkConnections for switchPortId are {1} and {2}: {0} ",
                                        new Object[]{fPortTrunkConnection1.getSourceSwitchPortId(), fPortTrunkConnection1,
                                        fPortTrunkConnection2});
                                return fPortTrunkConnection1;
                            }));

            // Finally update Fport trunk connection cache with the map
            if (!(fPortTrunkConnectionsMap == null)
                    && !(fPortTrunkConnectionsMap.isEmpty())) {
                reloadFporttrunkCache(fPortTrunkConnectionsMap);
                LOG.debug("CACHE UPDATE: FportTrunkConnectionInfo ->Added Connections Count - {0} Added connections are {1}",
                        new Object[]{fPortTrunkConnectionsMap.size(), fPortTrunkConnectionsMap});
            }
        }
        LOG.trace("CacheUpdateUtil: Leaving updateFportTrunkConnectionCache FPort TrunkConnections {0}",
                new Object[]{fPortTrunkConnections});
    }

    /**
     * requires the cache lock and deletes the Fport trunk connection
     * information by the list of trunk connection id's
     * 
     * @param fportTrunkConnectionIds
     * @throws CacheException
     */
    public void deleteFporttrunkConnections(List<Integer> fportTrunkConnectionIds) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering deleteFporttrunkConnections with Fport Trunk Connection Ids {0}",
                new Object[]{fportTrunkConnectionIds});
        // The ids are passed straight to deleteAll without an empty or null check.
        if (isCacheLocked()) {
            FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext()
                    .getBean(FportTrunkConnectionsRepository.class);
            fportTrunkConnectionsCache.deleteAll(fportTrunkConnectionIds);
            LOG.trace("CacheUpdateUtil: Leaving deleteFporttrunkConnections after updating cache: Fport Trunk ConnectionIds {0}",
                    new Object[]{fportTrunkConnectionIds});
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * Deletes the Fport trunk connections attached to the given switch ports
     * from the cache
     * 
     * @param switchPortIds
     */
    private void deleteFPortTrunksBySwitchPorts(Set<Integer> switchPortIds) {
        LOG.trace("CacheUpdateUtil: Entering deleteFPortTrunksBySwitchPorts with sw port ids {0}",
                new Object[]{switchPortIds});
        List<FportTrunkConnectionInfo> fPortTrunkConnections = new ArrayList<>();
        FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext()
                .getBean(FportTrunkConnectionsRepository.class);
        // The initial empty list is replaced by the repository result, which may be null; both
        // null and empty skip the delete.
        fPortTrunkConnections = fportTrunkConnectionsCache.getTrunkConnectionsBySwitchPortIds(switchPortIds);
        if (fPortTrunkConnections != null && !fPortTrunkConnections.isEmpty()) {
            LOG.debug("CacheUpdateUtil: FPortTrunk Connection count {0} for switche port ids {1}",
                    new Object[]{fPortTrunkConnections.size(), switchPortIds});
            // Connection ids are gathered into a set, so a trunk found through several of the
            // given switch ports is deleted once.
            Set<Integer> fPortTrunkConnectionIds = fPortTrunkConnections.stream().map(FportTrunkConnectionInfo::getId).collect(Collectors.toSet());
            fportTrunkConnectionsCache.deleteAll(fPortTrunkConnectionIds);
            LOG.debug("CacheUpdateUtil: Deleted Fport trunk connection for switche port ids {0}",
                    new Object[]{fPortTrunkConnectionIds, switchPortIds});
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteFPortTrunksBySwitchPorts with sw port ids {0}",
                new Object[]{switchPortIds});

    }

    /**
     * update the switch port cache with the incoming isl connection id, get the
     * required switch port information by passing the connection id & fetch
     * switch port information from database and update the cache.
     * 
     * @param islConnectionId
     */
    private void updateSwitchPortCacheByIslConnId(Integer islConnectionId) {
        IslConnection islConn = ipm.getIslConnectionById(islConnectionId);
        // A missing ISL connection makes this a no-op; only the source switch port of the
        // connection is refreshed, not the destination.
        if (islConn != null) {
            // The result of this lookup is not used; the port query below relies on islConn.
            getIslConnectionById(islConnectionId);
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            switchPortInfoExample.createCriteria().andIdEqualTo(islConn.getSourceSwitchPortId());
            Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                    .getSwtchesPortsByCriteria(switchPortInfoExample);
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}",
                    new Object[]{switchePortsInfoMap, islConnectionId});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  isl connection id  {0} in DB",
                        new Object[]{islConnectionId});
            }
        }
    }
}
