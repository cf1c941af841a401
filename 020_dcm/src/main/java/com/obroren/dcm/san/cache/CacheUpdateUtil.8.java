package com.obroren.dcm.san.cache;

import com.obroren.dcm.common.util.Stopwatch;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.Card;
import com.obroren.dcm.domain.model.sw.CardKey;
import com.obroren.dcm.domain.model.sw.FportTrunkConnectionInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.sw.CardRepository;
import com.obroren.dcm.domain.repositories.sw.FportTrunkConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

public class CacheUpdateUtil {

	private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class.getName());

	// Every Fabric gets its own instance of the lock object, dictionary maintains fabric id as primary key
	private static Map<Integer, FabricKeyLock> fabricVsLockedThreads = new ConcurrentHashMap<>();

	private void deleteSwitchPorts(int switchId, int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteSwitchPorts with switch {0} and fabric {1}", new Object[] { switchId,fabricId});

		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
		List<SwitchPortInfo> swPorts = switchePortCache.findByVirtualSwitchIdAndFabricId(switchId, fabricId);
		int deletedCount = 0;
		// Null and empty results are treated alike: nothing is deleted and the logged count is 0.
		if (!(swPorts == null || swPorts.isEmpty())) {
			List<SwitchPortInfoKey> portKeys = new ArrayList<>();
			for (SwitchPortInfo switchPortInfo : swPorts) {
				// The cache key is the pair (port id, fabric id). Port id alone is not enough to
				// address an entry.
				SwitchPortInfoKey swPortKey = new SwitchPortInfoKey(switchPortInfo.getId().intValue(),
						switchPortInfo.getFabricId().intValue());
				portKeys.add(swPortKey);
			}
			//Deleting switch port keys
			switchePortCache.deleteAll(portKeys);
			deletedCount = portKeys.size();
		}
		LOG.trace("CacheUpdateUtil: Leaving deleteSwitchPorts with switch {0} and fabric {1} with switch port count {2}", new Object[] { switchId,fabricId,deletedCount});
	}

	private void deleteSwitchFromCache(int switchId, int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteSwitchFromCache with switch {0} and fabric {1}", new Object[] { switchId,fabricId});

		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		SwitchInfoKey swKey = new SwitchInfoKey(switchId, fabricId);
		switchesCache.delete(swKey);

		LOG.trace("CacheUpdateUtil: Leaving deleteSwitchFromCache with switch {0} and fabric {1}", new Object[] { switchId,fabricId});
	}

	public void deleteFabric(int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteFabric with id {0}", new Object[] { fabricId });
		// Deleting a fabric is allowed only while the calling thread holds the fabric cache lock.
		// Otherwise nothing is deleted and IllegalStateException is thrown.
		if(isCacheLocked())		{
			deleteFabricByFabricId(fabricId);
			// Device ports are found by fabric id, so they can still be located after the fabric
			// entry itself is gone.
			deleteDevicePortsByFabricId(fabricId);
			LOG.info("Deleted fabric entry from cache with fabric id {0}", new Object[] {fabricId});
			LOG.trace("Cache :Leaving  In deleteFabric with id {0}", new Object[] { fabricId });
		} else	{
			throw new IllegalStateException("Current Thread "+Thread.currentThread().getName()+" do not hold the fabric cache lock");
		}
	}

	private void deleteFabricByFabricId(int fabricId) {
		LOG.trace("CacheUpdateUtil: Entering deleteFabricByFabricId with fabric id {0}", new Object[] { fabricId });
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		fabricsCache.delete(fabricId);
		LOG.trace("CacheUpdateUtil: Leaving deleteFabricByFabricId with fabric id {0}", new Object[] { fabricId });
	}

	private void deleteDevicePortsByFabricId(int fabricId)	{
		LOG.trace("CacheUpdateUtil: Entering deleteDevicePortsByFabricId with fabric id  {0}", new Object[] { fabricId });
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		List<DevicePortInfo> devicePorts = devicePortsCache.findByFabricId(fabricId);
		int devicePortCount = 0;
		Set<Integer> devicePortIds = null;
		if (!(devicePorts == null || devicePorts.isEmpty())) {
			// collecting all device port keys, under one fabric to delete them at once
			devicePortIds = devicePorts.stream().map(DevicePortInfo::getId).collect(Collectors.toSet());
			devicePortsCache.deleteAll(devicePortIds);
			devicePortCount = devicePortIds.size();

		}
		LOG.trace("CacheUpdateUtil: Leaving deleteDevicePortsByFabricId with fabric id {0} and port count {1}", new Object[] { fabricId, devicePortCount });
	}

	private void deleteIflConnections(int switchId, int fabricId)	{
		LOG.trace("CacheUpdateUtil: Entering deleteIflConnections with switch id  {0} and fabric id {1}", new Object[] { switchId,fabricId });
		IflConnectionRepository iflConnectionsCache = DiscoveryContextManager.getAppContext().getBean(IflConnectionRepository.class);
		List<IflConnection>	iflConnections = new ArrayList<>();
		int connctionCount = 0;
		// A connection can list this switch as both backbone and edge. Collecting ids into a set
		// below deletes it once and counts it once.
		List<IflConnection> bbIflConnections = iflConnectionsCache.findByBbSwitchIdAndBbFabricId(switchId, fabricId);
		List<IflConnection> edgeIflConnections = iflConnectionsCache.findByEdgeSwitchIdAndEdgeFabricId(switchId, fabricId);
		if (!(edgeIflConnections == null || edgeIflConnections.isEmpty())) {
			iflConnections.addAll(edgeIflConnections);
		}
		if (!(bbIflConnections == null || bbIflConnections.isEmpty())) {
			iflConnections.addAll(bbIflConnections);
		}
		Set<Integer> iflConnectionIds =null;
		// When neither lookup finds anything, deleteAll is not called and the logged count stays
		// 0.
		if (!iflConnections.isEmpty()) {
			iflConnectionIds = iflConnections.stream().map(IflConnection::getId).collect(Collectors.toSet());
			iflConnectionsCache.deleteAll(iflConnectionIds);
			connctionCount =iflConnectionIds.size();
		}
		LOG.trace("CacheUpdateUtil: Leaving deleteIflConnections with switch id  {0} , fabric id {1} and IFL connection count {2}", new Object[] {switchId, fabricId, connctionCount });
	}

	private void deleteFportTrunkConnections(int switchId, int fabricId)	{
		LOG.trace("CacheUpdateUtil: Entering deleteFportTrunkConnections with switch id  {0} and fabric id {1}", new Object[] { switchId,fabricId });
		FportTrunkConnectionsRepository fportTrunkConnectionsCache = DiscoveryContextManager.getAppContext().getBean(FportTrunkConnectionsRepository.class);
		int connctionCount = 0;
		List<FportTrunkConnectionInfo> fPortTrunkConnections = fportTrunkConnectionsCache.findBySourceSwitchIdAndFabricId(switchId, fabricId);
		Set<Integer> fPortTrunkConnectionIds =null;
		if (!(fPortTrunkConnections == null || fPortTrunkConnections.isEmpty())) {
			// collecting all fport connection keys, under one fabric, to delete them at once
			fPortTrunkConnectionIds = fPortTrunkConnections.stream().map(FportTrunkConnectionInfo::getId).collect(Collectors.toSet());
			fportTrunkConnectionsCache.deleteAll(fPortTrunkConnectionIds);
			connctionCount =fPortTrunkConnectionIds.size();
		}
			LOG.trace("CacheUpdateUtil: Leaving deleteFportTrunkConnections with switch id  {0} , fabric id {1} and Fport Trunk connection count {2}", new Object[] {switchId, fabricId, connctionCount });
	}

	private DevicePortInfo getDevicePortByGuid(UUID portGuid)	{

		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		return devicePortsCache.findByGuid(portGuid);
	}

	public SwitchPortInfo getSwitchPortById(int portId)	{

		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext().getBean(SwitchPortInfoRepository.class);
		return switchePortCache.findManagedSwitchPortById(portId);
	}

	/** Update Switch Port cache by DEVICE_PORT_ID when the device port is deleted
	 * @param devicePortId
	 * @throws CacheException
	 */
    public void updateCacheByDevicePortOnDelete(Integer devicePortId) throws CacheException {

    	LOG.trace("CacheUpdateUtil: Entering updateCacheByDevicePortOnDelete with  devicePortId {0}", new Object[] {devicePortId});

		Stopwatch s = new Stopwatch();
		s.start();
		// Stopwatch time covers only the switch port cache update, and it is logged in ms at debug
		// level.
		updateSwitchPortCacheByDevicePortId(devicePortId);
		s.stop();
		LOG.debug("CacheUpdateUtil: Updating DEVICE_PORT entity related cache took  {0} ms", new Object[] { s.getTime() });

		LOG.trace("CacheUpdateUtil: Leaving updateCacheByDevicePortOnDelete with  devicePortId {0}", new Object[] {devicePortId});
	}

	/** Update Switch Port and device port caches of the fabric with the given id
	 * @param fabricId
	 * @throws RuntimeException when the fabric is not found in the cache
	 */
	public void updatePortCacheByZoneAlias(int fabricId) {

		LOG.trace("CacheUpdateUtil: Entering updateSwPortAndDevicePortCache with fabric id {0}", new Object[] {fabricId});

		// A fabric id that is not in the cache is an error here, not a no-op: it is logged and a
		// RuntimeException is thrown.
		FabricInfo fabric = findFabricDetailsbyId(fabricId);

		if (fabric != null ) {

			Stopwatch s = new Stopwatch();
			s.start();
			UUID fabricGuid = fabric.getGuid();
			// The port caches are refreshed by fabric GUID, so the id is first resolved to the
			// cached fabric.
			updatePortCachesByFabric(fabricGuid);
			s.stop();
			LOG.debug("CacheUpdateUtil: Updating updateSwPortAndDevicePortCache for fabric {0} took  {1} ms",
				new Object[] { fabricId, s.getTime() });
		}
		else {
			LOG.error("CacheUpdateUtil: Error in finding fabric in cahe for fabric id : {0} " , new Object[]{fabricId});
			throw new RuntimeException("Error in finding fabric in cahe for fabric id " + fabricId);
		}
	}

    /**
     * Exception used only as a carrier: creating it captures the caller's stack trace. It records
     * which fabric locks that caller took and when.
     */
    private static class StackTrace extends Exception {
		private static final long serialVersionUID = 1L;
		private final java.util.Date creationTime = new java.util.Date();
		private boolean logged = false;
		/**
		 * Insertion-ordered, so fabric ids print in the order the locks were added. Adding the
		 * same id again replaces its lock without changing the order.
		 */
		private Map<Integer, Lock> fabricLocks = new LinkedHashMap<>();
		private String callerDetails = null;

		StackTrace(String title) {
			super(title);
		}

		java.util.Date getCreationTime() {
			return creationTime;
		}

		void addFabricLock(Integer fabricId, Lock fabricLock) {
			// A null fabric id is ignored, so it never appears in getFabricIds.
			if (fabricId != null)
			{
				fabricLocks.put(fabricId, fabricLock);
			}
		}

		boolean isLogged() {
			return logged;
		}

		void setLogged(boolean b) {
			logged = b;
		}

		public Set<Integer> getFabricIds(){
			return fabricLocks.keySet();
		}

		public String getCallerDetails() {
			return callerDetails;
		}

		public void setCallerDetails(String callerDetails) {
			this.callerDetails = callerDetails;
		}

		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder();
			builder.append("Fabric IDs: "+getFabricIds());
			if(callerDetails != null) {
				builder.append(", Caller Details: "+callerDetails);
			}
			builder.append(", Creation Time: "+creationTime);

			return builder.toString();
		}
	}

    /**
     * Fabric lock that also records who took it last and when, so that toString can report a stuck
     * or long-held fabric lock. The state fields are only meaningful if setLockState runs right
     * after acquiring and clearLockState right before releasing.
     */
    private static class FabricKeyLock extends ReentrantLock {
    	public static enum LockStatus {
			LOCKED, NEVER_LOCKED, RELEASED
    	}
	    /**
	     * Shared by every FabricKeyLock instance and used only for formatting timestamps in
	     * toString.
	     */
	    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		private int fabricId = -1;
		private Thread lockedThread = null;
		private String lastLockedThreadName = null;
		private long lastLockedThreadId = -1;
		private long lastLockedTime = -1;
		private long lastReleasedTime = -1;
		private long lastLockDuration = -1;
		private LockStatus currentLockStatus = LockStatus.NEVER_LOCKED;

		FabricKeyLock(int fabricId)
		{
			// Fair mode: waiting threads get the fabric lock in the order they asked for it, so
			// one discovery thread cannot starve the others on the same fabric.
			super(true);
			this.fabricId = fabricId;
		}

		public void setLockState() {
			lockedThread = Thread.currentThread();
			lastLockedThreadName = lockedThread.getName();
			lastLockedThreadId = lockedThread.getId();
			lastLockedTime = System.currentTimeMillis();
			currentLockStatus = LockStatus.LOCKED;
		}

		public void clearLockState() {
			// Cleared so toString does not read a thread after release. The last owner's name and
			// id are kept for diagnostics.
			lockedThread = null;
			lastReleasedTime = System.currentTimeMillis();
			// Duration of the hold that just ended, for example locked at 1000 and released at
			// 1250 gives 250 ms. This is only valid when setLockState ran for this hold, because
			// otherwise lastLockedTime is -1 or stale.
			lastLockDuration = lastReleasedTime - lastLockedTime;
			currentLockStatus = LockStatus.RELEASED;
		}

		@Override
		public boolean isLocked() {
			return (currentLockStatus == LockStatus.LOCKED ? true : false);
		}

		public int getFabricId()
		{
			return fabricId;
		}
		@Override
		public String toString()
		{
			StringBuilder lockBuilder = new StringBuilder();
			lockBuilder.append("FabricKeyLock [Fabric ID: "+fabricId);
			lockBuilder.append(", LockStatus: "+currentLockStatus);
			if(currentLockStatus != LockStatus.NEVER_LOCKED)
			{
				lockBuilder.append(", lastLockedThread: "+lastLockedThreadName);
				lockBuilder.append(" [ThreadId: "+lastLockedThreadId+"]");
				lockBuilder.append(", Last Locked Time: "+getDateString(lastLockedTime));
				// A lock that is currently held for the first time has no release yet (-1), so
				// release time and duration are omitted.
				if (lastReleasedTime > -1)
				{
					lockBuilder.append(", Last Release Time: "+getDateString(lastReleasedTime));
					lockBuilder.append(", Last Lock Duration: "+lastLockDuration+" ms");
				}
			}

			if(currentLockStatus == LockStatus.LOCKED)
			{
				// lockedThread is non-null only while LOCKED, which is why this line is guarded by
				// the status check above.
				lockBuilder.append(", Current Thread State: "+lockedThread.getState());
				lockBuilder.append(", Lock Duration: "+ (System.currentTimeMillis()-lastLockedTime)+" ms");
			}

			return lockBuilder.toString();
		}

		private String getDateString(long epoch)
		{
			Date dateTime = new Date(epoch);
			return sdf.format(dateTime);
		}
    }
    
    public void testCache() {
    	CardRepository cardCache = DiscoveryContextManager.getAppContext().getBean(CardRepository.class);
		Card card = cardCache.findByCoreSwitchIdAndSlotNumber(6, (short) 6);
		System.out.println(card);
	}
    
    public void deleteCardCache(Integer physicalSwitchId) {
    	CardRepository cardCache = DiscoveryContextManager.getAppContext().getBean(CardRepository.class);
		List<Card> cards = cardCache.findByCoreSwitchId(physicalSwitchId);
		Set<CardKey> cardKeys = new HashSet<>();
		// For a switch with no cards, nothing is deleted.
		if (!(cards == null || cards.isEmpty())) {
			for (Card card : cards) {
                // Card key is (core switch id, slot number). Collecting the keys in a set drops
                // repeated pairs before the bulk delete.
                CardKey cardKey = new CardKey(card.getCoreSwitchId(), card.getSlotNumber());
                cardKeys.add(cardKey);
            }
           cardCache.deleteAll(cardKeys);
		}
    }

	public void deleteSwitchPortsByIds(List<Integer> portsToDelete) {
		LOG.trace("CacheUpdateUtil: Entering deleteSwitchPortsByIds with keys {0}", new Object[] { portsToDelete });
		// Null or empty input only logs. No lock check is made and nothing is deleted.
		if (portsToDelete == null || portsToDelete.isEmpty()) {
			LOG.trace("Switch ports ids cant be bull or empty", new Object[] { portsToDelete });
		} else {
			if (isCacheLocked()) {

				SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext()
						.getBean(SwitchPortInfoRepository.class);
				List<SwitchPortInfoKey> switchPortKeys = new ArrayList<>();
				// Keys are rebuilt from the cached port details, because the cache key needs both
				// port id and fabric id. Ids that are not in the cache simply produce no key.
				List<SwitchPortInfo> portDetailsByIds = switchePortCache.getSwitchPortDetailsByIds(portsToDelete);
				for (SwitchPortInfo switchPortInfo : portDetailsByIds) {
					SwitchPortInfoKey swPortKey = new SwitchPortInfoKey(switchPortInfo.getId().intValue(),
							switchPortInfo.getFabricId().intValue());
					switchPortKeys.add(swPortKey);
				}
				// Deleting switch port keys and their connections as part of switch port
				// delete operation
				switchePortCache.deleteAll(switchPortKeys);
				// Connections are looked up by the same keys, so both deletions cover exactly the
				// ports found above.
				deleteConnectionByPortKeys(switchPortKeys);
			} else {
				throw new IllegalStateException(
						"Current Thread " + Thread.currentThread().getName() + " do not hold the fabric cache lock");
			}
		}
		LOG.trace("CacheUpdateUtil :Leaving  In deleteSwitchPortsByIds with keys {0}", new Object[] { portsToDelete });
	}

	public void deleteDeviceEnclosures(List<Integer> enclosureIdsToDelete) {
		LOG.trace("CacheUpdateUtil: Entering deleteDeviceEnclosures with enclosure ids {0}", new Object[] {enclosureIdsToDelete});
		DeviceEnclosureInfoRepository deviceEnclosureCache = DiscoveryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);
		deviceEnclosureCache.deleteAll(enclosureIdsToDelete);
		LOG.trace("CacheUpdateUtil: Leaving deleteDeviceEnclosures with enclosure ids {0}", new Object[] {enclosureIdsToDelete});
	}

	public void deleteDevicePorts(List<Integer> devicePortIdsToDelete) {
		LOG.trace("CacheUpdateUtil: Entering deleteDevicePorts with device port ids {0}", new Object[] {devicePortIdsToDelete});
		DevicePortInfoRepository devicePortsCache = DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		devicePortsCache.deleteAll(devicePortIdsToDelete);
		LOG.trace("CacheUpdateUtil: Leaving deleteDevicePorts with device port ids {0}", new Object[] {devicePortIdsToDelete});
	}

	private static String getLockedThreadDetails(Integer fabricId) {
		StringBuilder lockBuilder = new StringBuilder();
		FabricKeyLock fabricKeyLock = fabricVsLockedThreads.get(fabricId);
		if (fabricKeyLock != null) {
			lockBuilder.append(fabricKeyLock);
		} else {
			lockBuilder.append("Fabric ID: " + fabricId + " not locked by any thread");
		}
		// Closes the "FabricKeyLock [" bracket opened by FabricKeyLock.toString. The trailing
		// comma lets details of several fabrics be joined into one line.
		lockBuilder.append("],");
		return lockBuilder.toString();
	}
}
