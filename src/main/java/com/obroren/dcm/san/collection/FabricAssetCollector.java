/*
 * Base for fabric-level collectors that run from a seed ("launch") switch. init binds the
 * collector to a switch container, takes its member as the launch switch and reads the fabric's
 * change-tracking flag. Subclasses then fetch their checksum map with populateChecksumMap, persist
 * new checksums and collection records through the persistence manager, and override
 * collectFabricData. run first checks whether the launch switch still exists, then collects, and
 * always logs the HTTP collector out. Last-Modified times are kept in a static map shared by all
 * collectors, keyed by fabric and checksum type.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.common.util.CollectionStatus;
import com.obroren.dcm.constants.collector.CollectorConstants;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.model.collector.FabricCollection;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.san.cache.ChecksumCache;
import com.obroren.dcm.san.cache.DiscoverySwitchesCache;
import com.obroren.dcm.san.cache.IgnitePersistenceManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All Fabric Asset Collection is done via this class
 */
public abstract class FabricAssetCollector extends SwitchSourceCollector {

    protected SwitchInfo launchSwitch;

    /**
     * True only when the fabric's trackChanges value is exactly 1; it stays false when init skips
     * binding, when the fabric is not found or when the value is null.
     */
    protected boolean isTrackingOn = false;

    /**
     * Set by subclasses; while it is null the collection timestamp is 0 and run skips logout.
     */
    protected HttpCollector httpCollector = null;

    private ChecksumCache cache = null;

    /**
     * Must be set by populateChecksumMap before createOrUpdateFabricChecksum, which writes into it
     * after a successful save.
     */
    protected Map<String, Long> cmap = null;
    /**
     * Static and concurrent because collectors for different fabrics share it across threads.
     */
    private static Map<String, Long> lastModifiedMap = new ConcurrentHashMap<>();

    static final Logger log = LoggerFactory.getLogger(FabricAssetCollector.class.getName());

    public FabricAssetCollector(boolean _discoveryTimeCollection) {
        collectionStatus = CollectionStatus.SUCCESS.getValue();
        discoveryTimeCollection = _discoveryTimeCollection;
        cache = ChecksumCache.getInstance();
    }

    @Override
    public void init(SwitchContainer swDto) {
        // With no virtual switches the call does nothing, so launchSwitch stays null and
        // stopRunning returns false; the other methods that read launchSwitch need a bound,
        // non-empty container.
        if (!swDto.getVirtualSwitches().isEmpty()) {
            switchContainer = swDto;
            refreshSwitchContainer();
            launchSwitch = switchContainer.getMember();
            Fabric fabric = IgnitePersistenceManager.getInstance()
                    .findFabricById(launchSwitch.getFabricId());
            if (fabric != null && fabric.getTrackChanges() != null) {
                isTrackingOn = fabric.getTrackChanges() == 1;
            }
        }
    }

    protected abstract String getChecksumKey();

    /**
     * Reuses the map already cached under mapKey; otherwise it registers a new empty map so that
     * the cache holds the same map this collector writes into.
     */
    protected void populateChecksumMap(String mapKey) {
        // Check if Checksum Cache Map is populated or not...
        cmap = cache.getChecksumMap(mapKey);
        if (cmap == null) {
            cmap = new HashMap<String, Long>();
            cache.putChecksumMap(mapKey, cmap);
        }
    }

    /**
     * The in-memory checksum is updated only after the persistence manager reports success, so a
     * failed write leaves cmap at the previously stored value.
     */
    protected boolean createOrUpdateFabricChecksum(long newCsum, String checksumKey) {
        int fabricId = launchSwitch.getFabricId();
        boolean success = IgnitePersistenceManager.getInstance().createOrUpdateFabricChecksum(
                fabricId, checksumKey, newCsum);
        if (success) {
            cmap.put(checksumKey, newCsum);
            log.trace(
                    "Updated fabric checksum "
                            + "value for key {0}: {1} for Seed switch fabric {2} : {3}",
                    checksumKey, newCsum,
                    this.launchSwitch.getIpAddress(), fabricId);
        }
        return success;
    }

    /**
     * Without an HTTP collector the timestamp is 0, which becomes the epoch Date in the record.
     */
    protected boolean createOrUpdateFabricCollection() {
        long timestamp = 0;
        if (httpCollector != null) {
            timestamp = httpCollector.getLastModified();
        }
        return createOrUpdateFabricCollection(timestamp);

    }

    protected boolean createOrUpdateFabricCollection(long timestamp) {
        FabricCollection fabCollection = new FabricCollection();
        fabCollection.setCollectorName(this.getClass().getName());
        fabCollection.setFabricId(launchSwitch.getFabricId());
        fabCollection.setSeedSwitchIp(launchSwitch.getIpAddress());
        fabCollection.setLastSeedSwModification(new Date(timestamp));
        return IgnitePersistenceManager.getInstance().createOrUpdateFabricCollection(fabCollection);
    }

    /**
     * A later call for the same fabric and type replaces the earlier value.
     */
    public static void updateLastModified(int fabricId, ChecksumCache.ChecksumType type, long lastModified) {
        String mapKey = ChecksumCache.formCacheKey(fabricId, type);
        lastModifiedMap.put(mapKey, lastModified);
        log.debug("Added Last-Modified = " + lastModified + " for " + mapKey);
    }

    /**
     * Returns 0 when nothing has been recorded for that fabric and type.
     */
    public static long getLastModified(int fabricId, ChecksumCache.ChecksumType type) {
        long lastModified = 0;
        String mapKey = ChecksumCache.formCacheKey(fabricId, type);
        if (lastModifiedMap.containsKey(mapKey)) {
            lastModified = lastModifiedMap.get(mapKey);
        }
        log.debug("Returned Last-Modified = " + lastModified + " for " + mapKey);
        return lastModified;
    }

    public static void purgeLastModified(int fabricId) {
        for (String aKey : lastModifiedMap.keySet()) {
            lastModifiedMap.remove(aKey);
            log.debug("Removed Last-Modified for " + aKey);
        }
    }

    @Override
    protected boolean stopRunning(String collectorName) {

        boolean quit = false;
        if (launchSwitch != null) {
            SwitchInfo dto = IgnitePersistenceManager.getInstance().getSwitch(launchSwitch.getId());
            if (dto == null) {
                quit = true;
                log.debug("FabricAssetCollector " + collectorName + " stops due to non-existent"
                                + " switch " + launchSwitch.getId() + ", Ip Address=" +
                                launchSwitch.getIpAddress());
                cache.removeChecksumMap(this.getChecksumKey());
            }
        }
        return quit;
    }

    /**
     * The finally block logs out even when collection throws or is skipped because the switch is
     * gone.
     */
    public void run() {
        try {
            if (!stopRunning(this.getClass().getName())) {
                collectFabricData();
            }
        } finally {
            if (httpCollector != null) {
                log.debug("| HttpCollector: Logging out from peer");
                httpCollector.logout();
            }
        }
    }

    /**
     * Default does nothing; subclasses override it with the actual collection.
     */
    public void collectFabricData() {
    }

    @Override
    public int compareTo(ControllableCollector collector) {

        String lhsClassName = this.getClass().getName();
        String rhsClassName = collector.getClass().getName();
        int retval = 0;

        Integer lhsPriority = CollectorConstants.getFabricCollectorPriority(lhsClassName);
        Integer rhsPriority = CollectorConstants.getFabricCollectorPriority(rhsClassName);

        retval = lhsPriority.compareTo(rhsPriority);

        log.debug("LHS Class = {0} lhsPriority = {1}",
                lhsClassName, lhsPriority);
        log.debug("RHS Class = {0} rhsPriority = {1}",
                rhsClassName, rhsPriority);

        log.debug("LHS Class = {0} lhsPriority = {1}"
                + " RHS Class = {2} rhsPriority = {3} retVal = {4}",
                lhsClassName, lhsPriority, rhsClassName, rhsPriority, retval);
        return retval;
    }

    protected SwitchInfo getLaunchSwitch() {
        return launchSwitch;
    }

    @Override
    public boolean isReadyForCollection(CollectionSource source) {
        log.debug("Check collector {0} is ready to run for source {1}",
                this.getClass().getName(), source);
        boolean isReady = true;
        try
        {
            List<String> persistenceIdList = source.getPersistenceIds();
            for (String persistenceId : persistenceIdList) {
                int fabricId = SwitchCollectionSource.getFabricIdFromPersistenceId(persistenceId);
                if (fabricId > 0) {
                    isReady = DiscoverySwitchesCache.isManagedFabric(fabricId);
                    log.debug("collector {0} ready state {1} for fabric {2}",
                            this.getClass().getName(), isReady, fabricId);
                    if (isReady) {
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            log.warn("Exception in checking ready state of Collector for source {0}:{1} ",
                    e, source, this.getClass());
        }
        return isReady;
    }
}
