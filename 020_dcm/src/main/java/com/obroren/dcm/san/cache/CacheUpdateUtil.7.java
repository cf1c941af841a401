package com.obroren.dcm.san.cache;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.SanConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.isl.IslConnectionInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.sw.FportTrunkConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.GigePortInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SanConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Provides utility methods to delete, update & reload cache of SAN & FCS
 * components
 * 
 *
 */

public class CacheUpdateUtil {
    private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class.getName());
    private IgnitePersistenceManager ipm = null;


    private void reloadDevicePortCache(final Map<Integer, DevicePortInfo> devicePortsMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadDevicePortCache with device ports {0}", new Object[] { devicePortsMap });
        // Every write in this class that checks the lock rejects a thread without it. The check
        // throws IllegalStateException rather than waiting, so callers must take the fabric cache
        // lock first.
        if (isCacheLocked()) {
            DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(
                DevicePortInfoRepository.class);
            devicePortsCache.save(devicePortsMap);
            LOG.trace("CacheUpdateUtil: Leaving reloadDevicePortCache with device ports {0}", new Object[] { devicePortsMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * Unlike the other reload methods, this one saves without checking the cache lock.
     */
    private void reloadDeviceEnclosureCache(final Map<Integer, DeviceEnclosureInfo> deviceEnclosureDetailsMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadDeviceEnclosureCache with device enclosures {0}", new Object[] { deviceEnclosureDetailsMap });
        DeviceEnclosureInfoRepository deviceEnclosureCache = DiscoveryContextManager.getAppContext().getBean(
            DeviceEnclosureInfoRepository.class);
        deviceEnclosureCache.save(deviceEnclosureDetailsMap);
        LOG.trace("CacheUpdateUtil: Leaving reloadDeviceEnclosureCache with device enclosures {0}", new Object[] { deviceEnclosureDetailsMap });

    }

    private void reloadIslCache(final Map<Integer, IslConnectionInfo> islConnectionsInfoMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadIslCache with ISL connections {0}", new Object[] { islConnectionsInfoMap });
        if (isCacheLocked()) {
            IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(
                IslConnectionInfoRepository.class);

            islConnectionInfoCache.save(islConnectionsInfoMap);
            LOG.trace("CacheUpdateUtil: Leaving  reloadIslCache with ISL connections {0}", new Object[] { islConnectionsInfoMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    private void reloadFporttrunkCache(final Map<Integer, FportTrunkConnectionInfo> fPortTrunkConnectionsMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadFporttrunkCache with ISL connections {0}", new Object[] { fPortTrunkConnectionsMap });
        if (isCacheLocked()) {
            FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext().getBean(
                FportTrunkConnectionsRepository.class);

            fportTrunkConnectionsCache.save(fPortTrunkConnectionsMap);
            LOG.trace("CacheUpdateUtil: Leaving  reloadFporttrunkCache with ISL connections {0}", new Object[] { fPortTrunkConnectionsMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    private void reloadExtnTunnelCache(Map<Integer, ExtnTunnelInfo> tunnelInfoMap) {
        LOG.trace("CacheUpdateUtil: Entering reloadExtnTunnelCache with tunnel connections {0}", new Object[] { tunnelInfoMap });
        if (isCacheLocked()) {
            ExtnTunnelInfoRepository tunnelCache = DiscoveryContextManager.getAppContext().getBean(ExtnTunnelInfoRepository.class);
            tunnelCache.save(tunnelInfoMap);
            LOG.trace("CacheUpdateUtil: Leaving  reloadExtnTunnelCache with tunnel connections {0}", new Object[] { tunnelInfoMap });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * Returns whatever findById gives for a missing id. No null check is made here.
     */
    private IslConnectionInfo getIslConnectionById(int islconnectionId) {
        IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(IslConnectionInfoRepository.class);
        IslConnectionInfo islConnectionInfo = islConnectionInfoCache.findById(islconnectionId);
        return islConnectionInfo;
    }


    /**
     * Copies one fabric from the persistence manager into the fabric cache. A fabric the
     * persistence manager does not return is logged and skipped. No lock check is made. ipm is
     * never assigned in this class, so it must be set before this is called, or a
     * NullPointerException follows.
     */
    public void insertFabric(int fabId) {

        // This message has no placeholder, so the fabric id is not printed.
        LOG.trace("Cache :Entering  In insertFabric cache for fabric ID ", new Object[] { fabId });

        FabricInfo fabricInfo = ipm.getFabricInfo(fabId);
        // The arguments are in the opposite order from the placeholders, so the id and the details
        // print swapped.
        LOG.trace("Cache : Going to insert fabric details  {0} for fabric ID {1}", new Object[] { fabId, fabricInfo });

        if (fabricInfo != null) {
            LOG.debug("Cache : Updating fabrics cache for fabric Unmonitor task for fabric ID:{0} ", new Object[] { fabId });
            FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
            fabricsCache.save(fabId, fabricInfo);
            LOG.info("Inserting fabric to cache with id {0}", new Object[] { fabId });

        } else {
            LOG.trace("Cache : FabricInfo is null while inserting fabric  for fabric ID : {0}", new Object[] { fabId });
        }
        LOG.trace("Cache :Leaving  In insertFabric cache for fabric ID ", new Object[] { fabId });

    }

    /**
     * Loads only the switch that matches both the id and the fabric id, and saves it to the cache.
     * A null or empty result leaves the cache unchanged. No lock check is made.
     */
    public void insertSwitch(int switchId, int fabricId) {
        LOG.trace("Cache :Entering In insertSwitch cache for switchId {0} and fabricId {1}  ", new Object[] { switchId, fabricId });
        SwitchInfoExample swExample = new SwitchInfoExample();
        swExample.createCriteria().andIdEqualTo(switchId).andFabricIdEqualTo(fabricId);

        Map<SwitchInfoKey, SwitchInfo>   switchDetailsMap = ipm.getSwtchesByCriteria(swExample);
        if (switchDetailsMap != null && !switchDetailsMap.isEmpty()) {
            SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            switchesCache.save(switchDetailsMap);
            LOG.info("Inserting switch records to cache {0}", new Object[] { switchDetailsMap.keySet() });
        }
        LOG.trace("Cache :Leaving insertSwitch cache for switchId {0} and fabricId {1}", new Object[] { switchId, fabricId });
    }


    /**
     * Removes a switch and everything tied to it, one fabric's view at a time. Throws
     * IllegalStateException unless the calling thread holds the fabric cache lock. The switch
     * record goes first, then its ports, its GigE ports, and ISL, SAN, IFL and F-port trunk
     * connections. Device ports are refreshed last so they are rebuilt only after every
     * switch-side entry for this fabric is gone.
     */
    public void deleteSwitch(int switchId, int fabricId) {
        LOG.trace("CacheUpdateUtil: Entering deleteSwitch with id {0} and fabricId {1}", new Object[] { switchId, fabricId });
        if (isCacheLocked()) {
            deleteSwitchFromCache(switchId, fabricId);
            deleteSwitchPorts(switchId, fabricId);
            deleteGigePorts(switchId, fabricId);
            deleteIslConnections(switchId, fabricId);
            deleteSanConnections(switchId, fabricId);
            deleteIflConnections(switchId, fabricId);
            deleteFportTrunkConnections(switchId, fabricId);
            // getFabric is dereferenced without a null check, so a fabricId missing from the
            // fabric cache ends in a NullPointerException. That happens after all the switch
            // entries above are already deleted, and no rollback follows.
            FabricInfo fabric = getFabric(fabricId);
            // update device port cache for the fabric impacted by removal of
            // SWITCH
            updateDevicePortCacheByFabricGuid(fabric.getGuid());
            LOG.info("Deleted switch entry from cache with switch id {0} and fabric id {1}", new Object[] { switchId, fabricId });
            LOG.trace("Cache :Leaving  In deleteSwitch with id {0} and fabricId {1}", new Object[] { switchId, fabricId });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * Deletes by switch id alone, finding the fabric from the cached switch record. An unknown id,
     * or a null or empty result, is a quiet no-op. The lock is checked here and checked again by
     * the two-argument overload.
     */
    public void deleteSwitch(int switchId) throws IllegalAccessException {
        LOG.trace("CacheUpdateUtil: Entering deleteSwitch with id {0}", new Object[] { switchId });
        if (isCacheLocked()) {
            SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            List<SwitchInfo> switches = switchesCache.getAllSwitches(switchId);
            if (switches != null && !switches.isEmpty()) {
                // check there is more than one switch impacted with deleted
                // switch id
                if (switches.size() > 1) {
                    throw new IllegalAccessException(" More than one switch record exit for given switch id " + switchId);
                }
                // Ideally expected only one switch record in this case now we
                // delete switch from cache
                SwitchInfo sw = switches.get(0);
                // Uses the record's own id and fabric id, not the argument. Both are guaranteed to
                // name the single record found.
                deleteSwitch(sw.getId(), sw.getFabricId());
            }
            LOG.trace("Cache :Leaving  In deleteSwitch with id {0}", new Object[] { switchId });

        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }


    /**
     * Ports are deleted before the connections that reference them. Both steps run under the one
     * lock check made here, and each deleteSwitchPorts call checks it again.
     */
    public void deleteSwitchPortsAndConnections(final List<SwitchPortInfoKey> switchPortKeys) {
        LOG.trace("CacheUpdateUtil: Entering deleteSwitchPortsAndConnections with keys {0}", new Object[] { switchPortKeys });
        if (isCacheLocked()) {
            deleteSwitchPorts(switchPortKeys);
            deleteConnectionByPortKeys(switchPortKeys);
            LOG.trace("CacheUpdateUtil :Leaving  In deleteSwitchPortsAndConnections with keys {0}", new Object[] { switchPortKeys });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }


    /**
     * Public and lock-guarded on its own, so callers may remove ports without touching
     * connections. Connections that point at the removed ports are then left in the cache.
     */
    public void deleteSwitchPorts(final List<SwitchPortInfoKey> switchPortKeys) {

        LOG.trace("CacheUpdateUtil: Entering deleteSwitchPorts with keys {0}", new Object[] { switchPortKeys });
        if (isCacheLocked()) {
            SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
            switchePortCache.deleteAll(switchPortKeys);
            LOG.trace("CacheUpdateUtil :Leaving  In deleteSwitchPorts with keys {0}", new Object[] { switchPortKeys });
        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }
    }

    /**
     * Connections are matched by switch port id only, so the fabric part of each key is dropped.
     * For example, keys (7, fabric 1) and (7, fabric 2) both collapse to port id 7. Connections on
     * port 7 in either fabric are then selected. A null list fails with a NullPointerException on
     * stream(). This method does not check the lock; it relies on its caller.
     */
    private void deleteConnectionByPortKeys(final List<SwitchPortInfoKey> switchPortKeys) {
        LOG.trace("CacheUpdateUtil: Entering deleteConnectionByPortKeys with keys {0}", new Object[] { switchPortKeys });
        // A Set removes duplicate port ids, so each id is queried only once.
        Set<Integer> switchPortIds = switchPortKeys.stream().map(SwitchPortInfoKey::getSwitchPortId).collect(Collectors.toSet());
        deleteIslConnectionsBySwitchPorts(switchPortIds);
        deleteIflConnectionsBySwitchPorts(switchPortIds);
        deleteSanConnectionsBySwitchPorts(switchPortIds);
        deleteFPortTrunksBySwitchPorts(switchPortIds);
        LOG.trace("CacheUpdateUtil :Leaving  In deleteConnectionByPortKeys with keys {0}", new Object[] { switchPortKeys });
    }

    /**
     * Finds the ISL connections that touch any of the given ports and deletes them by connection
     * id. A null or empty lookup result deletes nothing.
     */
    private void deleteIslConnectionsBySwitchPorts(Set<Integer> switchPortIds) {
        LOG.trace("CacheUpdateUtil: Entering deleteIslConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
        List<IslConnectionInfo> islConnections = new ArrayList<>();
        IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(
            IslConnectionInfoRepository.class);
        islConnections = islConnectionInfoCache.getIslConnectionsBySwitchPortIds(switchPortIds);
        if (islConnections != null && !islConnections.isEmpty()) {
            // Both placeholders are {0}, so only the count is printed and the port ids are never
            // shown.
            LOG.debug("CacheUpdateUtil: Islconnection count {0} for switche port ids {0}", new Object[] { islConnections.size(), switchPortIds });
            Set<Integer> islConnectionIds = islConnections.stream().map(IslConnectionInfo::getId).collect(Collectors.toSet());
            islConnectionInfoCache.deleteAll(islConnectionIds);
            // The message has one placeholder, so only the deleted connection ids are printed.
            LOG.debug("CacheUpdateUtil: Deleted islconnections for switche port ids {0}", new Object[] { islConnectionIds, switchPortIds });
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteIslConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });

    }

    /**
     * Same pattern as the ISL removal, applied to IFL connections.
     */
    private void deleteIflConnectionsBySwitchPorts(Set<Integer> switchPortIds) {
        LOG.trace("CacheUpdateUtil: Entering deleteIflConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
        List<IflConnection> iflConnections = new ArrayList<>();
        IflConnectionRepository iflConnectionCache = DiscoveryContextManager.getAppContext().getBean(IflConnectionRepository.class);
        iflConnections = iflConnectionCache.getIflConnectionsBySwitchPortIds(switchPortIds);
        if (iflConnections != null && !iflConnections.isEmpty()) {
            LOG.debug("CacheUpdateUtil: Iflconnection count {0} for switche port ids {0}", new Object[] { iflConnections.size(), switchPortIds });
            Set<Integer> iflConnectionIds = iflConnections.stream().map(IflConnection::getId).collect(Collectors.toSet());
            iflConnectionCache.deleteAll(iflConnectionIds);
            LOG.debug("CacheUpdateUtil: Deleted iflconnections for switche port ids {0}", new Object[] { iflConnectionIds, switchPortIds });
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteIflConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });

    }

    /**
     * Same pattern as the ISL removal, applied to SAN connections.
     */
    private void deleteSanConnectionsBySwitchPorts(Set<Integer> switchPortIds) {
        LOG.trace("CacheUpdateUtil: Entering deleteSanConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
        List<SanConnection> sanConnections = new ArrayList<>();
        SanConnectionsRepository sanConnectionCache = DiscoveryContextManager.getAppContext().getBean(SanConnectionsRepository.class);
        sanConnections = sanConnectionCache.getSanConnectionsBySwitchPortIds(switchPortIds);
        if (sanConnections != null && !sanConnections.isEmpty()) {
            LOG.debug("CacheUpdateUtil: sanConnections count {0} for switche port ids {0}", new Object[] { sanConnections.size(), switchPortIds });
            Set<Integer> sanConnectionIds = sanConnections.stream().map(SanConnection::getId).collect(Collectors.toSet());
            sanConnectionCache.deleteAll(sanConnectionIds);
            LOG.debug("CacheUpdateUtil: Deleted sanConnections for switche port ids {0}", new Object[] { sanConnectionIds, switchPortIds });
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteSanConnectionsBySwitchPorts with sw port ids {0}", new Object[] { switchPortIds });
    }

    /**
     * Collects the ISL connections where the switch is the source and those where it is the
     * destination within the fabric. A link between two ports of the same switch appears in both
     * lists.
     */
    private void deleteIslConnections(int switchId, int fabricId) {

        LOG.trace("CacheUpdateUtil: Entering deleteIslConnections with switch id  {0} and fabric id {1}", new Object[] { switchId, fabricId });

        IslConnectionInfoRepository islConnectionInfoCache = DiscoveryContextManager.getAppContext().getBean(IslConnectionInfoRepository.class);
        Set<Integer> islConnectionIds = null;
        int connectionCount = 0;
        List<IslConnectionInfo> islConnections = new ArrayList<>();

        List<IslConnectionInfo> srcIslConnections = islConnectionInfoCache.findBySourceSwitchIdAndFabricId(switchId, fabricId);
        List<IslConnectionInfo> dstIslConnections = islConnectionInfoCache.findByDestSwitchIdAndFabricId(switchId, fabricId);

        if (srcIslConnections != null && !srcIslConnections.isEmpty()) {
            islConnections.addAll(srcIslConnections);
        }

        if (dstIslConnections != null && !dstIslConnections.isEmpty()) {
            islConnections.addAll(dstIslConnections);
        }


        if (!islConnections.isEmpty()) {
            // Collecting into a Set removes the duplicate ids from such links, so each connection
            // is deleted once. It also makes the logged count a count of distinct connections.
            islConnectionIds = islConnections.stream().map(IslConnectionInfo::getId).collect(Collectors.toSet());
            islConnectionInfoCache.deleteAll(islConnectionIds);
            connectionCount = islConnectionIds.size();
        }

        LOG.trace("CacheUpdateUtil: Leaving deleteIslConnections with switch id  {0} , fabric id {1} and ISL connection count {2}",
            new Object[] { switchId, fabricId, connectionCount });

    }

    /**
     * The switch can sit at either end of a SAN connection, so both the source and destination
     * lookups are merged. A connection found by both lookups is deleted once, through the id Set
     * below.
     */
    private void deleteSanConnections(int switchId, int fabricId) {

        LOG.trace("CacheUpdateUtil: Entering deleteSanConnections with switch id  {0} and fabric id {1}", new Object[] { switchId, fabricId });

        SanConnectionsRepository sanConnectionCache = DiscoveryContextManager.getAppContext().getBean(SanConnectionsRepository.class);
        List<SanConnection> sanConnections = new ArrayList<>();
        int connectionCount = 0;        
        List<SanConnection> agSanConnections = sanConnectionCache.findBySourceSwitchIdAndFabricId(switchId, fabricId);
        List<SanConnection> swSanConnections = sanConnectionCache.findByDestinationSwitchIdAndFabricId(switchId, fabricId);

        if (agSanConnections != null && !agSanConnections.isEmpty()) {
            sanConnections.addAll(agSanConnections);
        }

        if (swSanConnections != null && !swSanConnections.isEmpty()) {
            sanConnections.addAll(swSanConnections);
        }

        Set<Integer> sanConnectionIds = null;
        if (!sanConnections.isEmpty()) {
            sanConnectionIds = sanConnections.stream().map(SanConnection::getId).collect(Collectors.toSet());
            sanConnectionCache.deleteAll(sanConnectionIds);
            connectionCount = sanConnectionIds.size();
        }


        LOG.trace("CacheUpdateUtil: Leaving deleteSanConnections with switch id  {0} , fabric id {1} and SAN connection count {2}",
            new Object[] { switchId, fabricId, connectionCount });
    }

    /**
     * GigE ports are found by their virtual switch id within the fabric. Each port's key is
     * rebuilt from its own id and fabric id, matching the SwitchPortInfoKey layout used by the
     * repository's deleteAll.
     */
    private void deleteGigePorts(int switchId, int fabricId) {

        LOG.trace("CacheUpdateUtil: Entering deleteGigePortsBySwitchId with fabrics {0} and fabric {1}", new Object[] { switchId, fabricId });

        GigePortInfoRepository gigePortsCache = DiscoveryContextManager.getAppContext().getBean(GigePortInfoRepository.class);
        List<GigePortInfo> gigePorts = gigePortsCache.findByVirtualSwitchIdAndFabricId(switchId, fabricId);
        int portCount = 0;
        if (gigePorts != null && !gigePorts.isEmpty()) {
            List<SwitchPortInfoKey> portKeys = new ArrayList<>();
            for (GigePortInfo gigePortInfo : gigePorts) {
                SwitchPortInfoKey gigePortKey = new SwitchPortInfoKey(gigePortInfo.getId(), gigePortInfo.getFabricId());
                portKeys.add(gigePortKey);
            }
            gigePortsCache.deleteAll(portKeys);
            portCount = portKeys.size();
        }
        LOG.trace("CacheUpdateUtil: Leaving deleteGigePortsBySwitchId with fabrics {0} and fabric {1} with gige port count {2}",
            new Object[] { switchId, fabricId, portCount });

    }


}
