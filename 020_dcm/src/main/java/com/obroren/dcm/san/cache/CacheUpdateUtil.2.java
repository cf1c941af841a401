package com.obroren.dcm.san.cache;

import com.obroren.dcm.common.util.Stopwatch;
import com.obroren.dcm.domain.model.device.DeviceConnection;
import com.obroren.dcm.domain.model.device.DeviceEnclosure;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.SanConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.sw.SanConnectionsRepository;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CacheUpdateUtil {

    private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class.getName());

    private IgnitePersistenceManager ipm = null;

    /**
     * Update port caches associated with the fabric (Switch Ports and Device
     * Ports).
     *
     * @param fabricGuid GUID of the fabric
     * @throws CacheException in case of exceptions
     */
    public void updatePortCachesByFabric(UUID fabricGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updatePortCachesByFabric with fabric Guid {0}", new Object[]{fabricGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateSwitchPortCacheByFabricGuid(fabricGuid);
        updateDevicePortCacheByFabricGuid(fabricGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating updatePortCachesByFabric for fabric {0} took  {1} ms", new Object[]{fabricGuid, s.getTime()});

    }


    /**
     * Looks up the fabric by database id and, if found, refreshes the fabric, its switches, switch
     * ports and GigE ports by fabric GUID; device ports are not refreshed on this path. A missing
     * fabric is only logged at trace level.
     */
    public void updateCacheByFabricMember(Integer fabricId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricMember with fabric Guid {0}", new Object[]{fabricId});

        FabricInfo fabric = findFabricDetailsbyId(fabricId);

        if (fabric != null) {
            UUID guid = fabric.getGuid();
            Stopwatch s = new Stopwatch();
            s.start();

            updateFabricCache(guid);
            updateSwitcheCacheByFabricGuid(guid);
            updateSwitchPortCacheByFabricGuid(guid);
            updateGigePortCacheByFabricGuid(guid);

            s.stop();
            LOG.debug("CacheUpdateUtil: Updating FABRIC_MEMBER entity related cache took  {0} ms", new Object[]{s.getTime()});
        } else {
            LOG.trace("CacheUpdateUtil: No fabric found with fabric id  {0} in DB", new Object[]{fabricId});
        }


    }

    public void updateCacheByFabricUDD(UUID fabricGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricUDD with fabric Guid {0}", new Object[]{fabricGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricCache(fabricGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating FABRIC_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

    }

    /**
     * Same as the GUID overload but resolves the fabric first; an unknown id only logs and
     * returns.
     */
    public void updateCacheByFabricUDD(Integer fabricId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricUDD with fabric id {0}", new Object[]{fabricId});

        FabricInfo fabric = findFabricDetailsbyId(fabricId);

        if (fabric != null) {
            UUID guid = fabric.getGuid();
            Stopwatch s = new Stopwatch();
            s.start();

            updateFabricCache(guid);

            s.stop();
            LOG.debug("CacheUpdateUtil: Updating FABRIC_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});
        } else {
            LOG.trace("CacheUpdateUtil: No fabric found with fabric id  {0} in DB", new Object[]{fabricId});
        }


    }

    public void updateCacheByFabricUDD(List<UUID> fabricGuids) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByFabricUDD with list of fabric Guid {0}", new Object[]{fabricGuids});

        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricCache(fabricGuids);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating FABRIC_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

    }

    /**
     * Refreshes every cache keyed to the core switch: fabrics, switches, switch ports, GigE ports
     * and ISLs, in that order.
     */
    public void updateCacheByCoreSwitch(Integer cswId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheByCoreSwitch with core switch  {0}", new Object[]{cswId});
        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricsCacheByCoreSwitchId(cswId);
        updateSwitchesCacheByCoreSwitchId(cswId);
        updateSwitchPortCacheByCoreSwitchId(cswId);
        updateGigePortCacheByCoreSwitchId(cswId);
        updateIslsCachebyCoreSwitchId(cswId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating CORE_SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    public void updateCacheBySwitch(Integer swId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitch with  switch id {0}", new Object[]{swId});

        Stopwatch s = new Stopwatch();
        s.start();
        SwitchInfo switchInfo = getSwitchDetailsbyId(swId);

        // Failures in the per-GUID update are logged and dropped here, so callers by integer id
        // never see a CacheException even though the signature declares one.
        try {
            // A null switchInfo from getSwitchDetailsbyId makes this throw NullPointerException,
            // which the catch below does not handle; only CacheException is swallowed and logged
            // at trace level.
            updateCacheBySwitch(switchInfo.getGuid());
        } catch (CacheException e) {
            LOG.trace("Error while updating switches cache for switch ", new Object[]{swId});
        }

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    /**
     * Full refresh for one switch: fabrics, switches, ports, GigE ports, device ports, ISLs,
     * F-port trunks and tunnel connections. The first CacheException stops the remaining steps.
     */
    public void updateCacheBySwitch(UUID swGuid) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitch with  switch guid {0}", new Object[]{swGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateFabricsCacheBySwitchGuid(swGuid);
        updateSwitchesCacheBySwitchGuid(swGuid);
        updateSwitchPortCacheBySwitchGuid(swGuid);
        updateGigePortCacheBySwitchGuid(swGuid);
        updateDevicePortCacheBySwitchGuid(swGuid);
        updateIslCachebySwitchGuid(swGuid);
        updateFPortTrunkConnectionsbySwitchGuid(swGuid);
        updateXTunnelConnectionsbySwitchGuid(swGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});
    }


    /**
     * Runs the full per-switch refresh once per GUID; a null collection throws
     * NullPointerException, and a duplicate GUID is refreshed twice.
     */
    public void updateCacheBySwitch(Collection<UUID> swGuids) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitch with  switch guids {0}", new Object[]{swGuids});

        Stopwatch s = new Stopwatch();
        s.start();
        for (UUID uuid : swGuids) {
            updateCacheBySwitch(uuid);
        }
        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH entity related cache took  {0} ms", new Object[]{s.getTime()});

    }

    /**
     * User-defined data changes touch only the switch entry, not its ports or connections.
     */
    public void updateCacheBySwitchUDD(UUID swGuid) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchUDD with  switch guid {0}", new Object[]{swGuid});

        Stopwatch s = new Stopwatch();
        s.start();

        updateSwitchesCacheBySwitchGuid(swGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating VIRTUAL_SWITCH_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    /**
     * Narrower than updateCacheByCoreSwitch: only switches and switch ports under this core switch
     * are reloaded.
     */
    public void updateCacheByCoreSwitchDetails(Integer cswId) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheByCoreSwitchDetails with  core switch id {0}", new Object[]{cswId});

        Stopwatch s = new Stopwatch();
        s.start();

        // If no core switch exists for cswId, cw is null and the next line throws
        // NullPointerException before any cache is touched.
        CoreSwitch cw = ipm.getCoreSwitchById(cswId);
        UUID cwGuid = cw.getGuid();

        // Both switch and switch port lookups filter on the physical switch GUID, so every logical
        // switch on this core switch is reloaded.
        updateSwitchesCacheByCoreSwitchGuid(cwGuid);
        updateSwitchPortCacheByCoreSwitchGuid(cwGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating CORE_SWITCH_DETAILS entity related cache took  {0} ms", new Object[]{s.getTime()});
    }

    private void updateSwitchPortCacheByCoreSwitchGuid(UUID cwGuid) {

        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheBySwitchGuid with core Guid {0}", new Object[]{cwGuid});


        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(cwGuid);

        Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);

        LOG.trace("CacheUpdateUtil: SwitchePortsInfoMap  from DB {0} with core Guid {1}", new Object[]{switchePortsInfoMap, cwGuid});


        // An empty or null result leaves the cache untouched; stale port entries for this core
        // switch are not removed here.
        if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
            reloadSwitchPortCache(switchePortsInfoMap);

        } else {
            LOG.trace("CacheUpdateUtil: No switche ports found with core guid  {0} in DB", new Object[]{cwGuid});
        }


        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheBySwitchGuid with core switch Guid {0}", new Object[]{cwGuid});


    }

    private void updateSwitchesCacheByCoreSwitchGuid(UUID cwGuid) {
        LOG.trace("CacheUpdateUtil: Entering updateSwitchesCacheByCoreSwitchGuid with switch Guid {0}", new Object[]{cwGuid});

        SwitchInfoExample switchInfoExample = new SwitchInfoExample();
        switchInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(cwGuid);

        Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);

        LOG.trace("CacheUpdateUtil: SwitchesInfoMap  from DB {0} with switch Guid {1}", new Object[]{switchesInfoMap, cwGuid});


        // As with ports, a missing or empty result only logs and leaves existing switch entries in
        // place.
        if (switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
            reloadSwitchCache(switchesInfoMap);

        } else {
            LOG.trace("CacheUpdateUtil: No switches found with switch guid  {0} in DB", new Object[]{cwGuid});
        }


        LOG.trace("CacheUpdateUtil: Leaving updateSwitchesCacheByCoreSwitchGuid with switch Guid {0}", new Object[]{cwGuid});
    }


    public void updateCacheBySwitchPort(Integer swPortId) {
        SwitchPortInfo switchPortInfo = getSwitchPortById(swPortId);

        if (switchPortInfo != null) {
            // Unlike the UUID overload, this path ignores a missing port silently and logs
            // nothing.
            updateCacheBySwitchPort(switchPortInfo.getGuid());
        }

    }

    /**
     * Refreshes the port and every cache that references it: GigE, device port, ISL and F-port
     * trunk entries.
     */
    public void updateCacheBySwitchPort(UUID swPortGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchPort with  swPortGuid {0}", new Object[]{swPortGuid});


        Stopwatch s = new Stopwatch();
        s.start();
        updateSwitchPortCacheByPortGuid(swPortGuid);
        updateGigePortCacheBySwitchPort(swPortGuid);
        updateDevicePortCacheBySwitchPort(swPortGuid);
        updateIslConnectionCacheBySwitchPort(swPortGuid);
        updateFportTrunkConnectionCacheBySwitchPort(swPortGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheBySwitchPort with  swPortGuid {0}", new Object[]{swPortGuid});

    }


    public void updateCacheBySwitchPort(List<UUID> swPortGuids) throws CacheException {
        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchPort with  swPortGuids {0}", new Object[]{swPortGuids});
        Stopwatch s = new Stopwatch();
        s.start();
        updateSwitchPortCacheByPortGuid(swPortGuids);
        updateGigePortCacheBySwitchPort(swPortGuids);
        updateDevicePortCacheBySwitchPort(swPortGuids);
        updateIslConnectionCacheBySwitchPort(swPortGuids);
        updateFportTrunkConnectionCacheBySwitchPort(swPortGuids);
        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});
        LOG.trace("CacheUpdateUtil: Leaving updateCacheBySwitchPort with  swPortGuids {0}", new Object[]{swPortGuids});
    }

    public void updateCacheBySwitchPortUDD(UUID swPortGuid) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheBySwitchPortUDD with  swPortGuid {0}", new Object[]{swPortGuid});

        Stopwatch s = new Stopwatch();
        s.start();
        updateSwitchPortCacheByPortGuid(swPortGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating SWITCH_PORT_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheBySwitchPortUDD with  swPortGuid {0}", new Object[]{swPortGuid});

    }

    /**
     * The switch port owning the GigE port is refreshed first, then the GigE cache entry.
     */
    public void updateCacheByGigePort(Integer gigePortId) throws CacheException {


        LOG.trace("CacheUpdateUtil: Entering updateCacheByGigePort with  gigePortId {0}", new Object[]{gigePortId});


        Stopwatch s = new Stopwatch();
        s.start();

        //Update switch port corresponding to the Gige port
        updateSwitchPortCacheByGigePortId(gigePortId);

        //Update gigeCache
        updateGigePortCacheByGigePortId(gigePortId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating GIGE_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByGigePort with  gigePortId {0}", new Object[]{gigePortId});

    }


    /**
     * Refreshes the switch ports behind the given GigE ports, then reloads the GigE cache from the
     * supplied map; an empty map reloads nothing but still runs both steps.
     */
    public void updateGigePorts(Map<SwitchPortInfoKey, GigePortInfo> gigePortInfos) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateGigePorts with  GigE Port Info {0}", new Object[]{gigePortInfos});
        Stopwatch s = new Stopwatch();
        s.start();

        //Update switch port corresponding to the Gige ports

        Collection<GigePortInfo> gigePorts = gigePortInfos.values();
        // Collects the switch port id of every GigE port so the owning switch ports are refreshed
        // before the GigE cache itself; duplicates are passed through unchanged.
        List<Integer> swPortIds = new ArrayList<Integer>();
        for (GigePortInfo gigePort : gigePorts) {
            swPortIds.add(gigePort.getSwitchPortId());
        }

        updateSwitchPortsCache(swPortIds);

        //Update gigeCache
        reloadGigePortCache(gigePortInfos);

        // The elapsed time is measured but never logged here, unlike the other update methods.
        s.stop();
        LOG.trace("CacheUpdateUtil: Leaving updateGigePorts with  GigE Port Info {0}", new Object[]{gigePortInfos});

    }

    public void updateCacheByCard(Integer coreSwitchId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByCard with  coreSwitchId {0}", new Object[]{coreSwitchId});
        Stopwatch s = new Stopwatch();
        s.start();

        //Update gigeCache
        updateGigePortCacheByCoreSwitchId(coreSwitchId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating GIGE_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByCard with  coreSwitchId {0}", new Object[]{coreSwitchId});
    }

    /**
     * The attached switch port is refreshed before the device port entry.
     */
    public void updateCacheByDevicePort(Integer devicePortId) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePort with  devicePortId {0}", new Object[]{devicePortId});

        Stopwatch s = new Stopwatch();
        s.start();
        //Update switch port corresponding device port
        updateSwitchPortCacheByDevicePortId(devicePortId);
        //Update device cache
        updateDevicePortCacheById(devicePortId);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePort with  devicePortId {0}", new Object[]{devicePortId});


    }

    public void updateCacheByDevicePortUDD(UUID portGuid) throws CacheException {


        LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePortUDD with  portGuid {0}", new Object[]{portGuid});

        Stopwatch s = new Stopwatch();
        s.start();
        //Update switch port corresponding device port
        updateSwitchPortCacheByDevicePortGuid(portGuid);
        //Update device cache
        updateDevicePortCacheByWWN(portGuid);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePortUDD with  portGuid {0}", new Object[]{portGuid});

    }

    public void updateCacheByDevicePortUDD(String portWWN) throws CacheException {


        LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePortUDD with  devicePortId {0}", new Object[]{portWWN});

        Stopwatch s = new Stopwatch();
        s.start();
        //Update switch port corresponding device port
        updateSwitchPortCacheByDevicePortWWN(portWWN);
        //Update device cache
        updateDevicePortCacheByWWN(portWWN);

        s.stop();
        LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT_UDD entity related cache took  {0} ms", new Object[]{s.getTime()});

        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePortUDD with  devicePortId {0}", new Object[]{portWWN});

    }

    public void updateCacheByDeviceFdmiDetails(String serialNumber) throws CacheException {

        updateDevicePortCacheByDeviceFdmiSerialNumber(serialNumber);

    }

    public void updateCacheByIslTrunkGroup(Integer islTunkGroupId) throws CacheException {

        updateIslConnectionByTrunkGroup(islTunkGroupId);

    }

    /**
     * Device ports are refreshed before the enclosure entry that groups them.
     */
    public void updateCacheByEnclosure(UUID enclosureGuid) throws CacheException {

        updateDevicePortCacheByEnclosureGuid(enclosureGuid);
        updateDeviceEnclosureCacheGuid(enclosureGuid);

    }


    /**
     * The fabric id set limits which device ports are refreshed; the enclosure entry itself is
     * refreshed regardless.
     */
    public void updateCacheByEnclosure(UUID enclosureGuid, Set<Integer> fabricIds) throws CacheException {

        updateDevicePortCacheByEnclosureGuid(enclosureGuid, fabricIds);
        updateDeviceEnclosureCacheGuid(enclosureGuid);

    }

    public void updateCacheByEnclosure(List<Integer> enclosureIds, Set<Integer> fabricIds) throws CacheException {

        updateDevicePortCacheByEnclosures(enclosureIds, fabricIds);
        updateDeviceEnclosureCache(enclosureIds);

    }


    /**
     * An unknown enclosure id is ignored without logging.
     */
    public void updateCacheByEnclosure(Integer enclosureId) throws CacheException {

        DeviceEnclosure deviceEnclosure = ipm.getEnclosureById(enclosureId);

        if (deviceEnclosure != null) {
            updateCacheByEnclosure(deviceEnclosure.getGuid());
        }

    }


    public void updateCacheByEnclosureUDD(UUID enclosureGuid) throws CacheException {
        updateDeviceEnclosureCacheGuid(enclosureGuid);

    }

    /**
     * Takes a primitive int, so unlike the Integer overloads a null id cannot reach the lookup.
     */
    public void updateCacheByEnclosureUDD(int enclosureId) throws CacheException {

        DeviceEnclosure deviceEnclosure = ipm.getEnclosureById(enclosureId);

        if (deviceEnclosure != null) {
            updateDeviceEnclosureCacheGuid(deviceEnclosure.getGuid());
        }

    }


    public void updateCacheByVirtualFcoePort(String portWWN) throws CacheException {

        updateDevicePortCacheByVirtualFcoePort(portWWN);

    }

    public void updateCacheByDeviceConnection(Integer connId) throws CacheException {

        updateSwitchPortCacheByDeviceConnectionId(connId);

    }

    public void updateCacheByDeviceConnection(DeviceConnection deviceConnection) throws CacheException {

        updateSwitchPortCacheByDeviceConnectionId(deviceConnection);

    }

    public void updateSanConnections(Map<Integer, SanConnection> sanConnectionsMap) throws CacheException {

        LOG.trace("CacheUpdateUtil: Entering updateSanConnections with san connections {0}", new Object[]{sanConnectionsMap});

        // Writes to the SAN connection repository are allowed only while the current thread holds
        // the fabric cache lock; otherwise this throws IllegalStateException instead of
        // CacheException.
        if (isCacheLocked()) {

            // The repository is looked up from the discovery application context on each call
            // rather than held as a field.
            SanConnectionsRepository sanConnectionsCache = DiscoveryContextManager.getAppContext().getBean(SanConnectionsRepository.class);
            sanConnectionsCache.save(sanConnectionsMap);

        } else {
            throw new IllegalStateException("Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
        }

        LOG.trace("CacheUpdateUtil: Leaving updateSanConnections after updating cache: san connections {0}", new Object[]{sanConnectionsMap});
    }


}
