/*
 * Serves discovery code as a static lookup layer over the cached switch, switch port, fabric,
 * device enclosure, device port and license repositories. Each method fetches the repository bean
 * from the application context via DiscoveryContextManager on every call, then filters or reshapes
 * what it returns, so no repository reference is kept between calls. Besides lookups, the class
 * keeps process-wide static state: a failed-refresh counter per fabric, an overdue timestamp per
 * collection key, and a list of director board types loaded on first use from the switch model
 * mapper. Some methods are static synchronized and so share the class monitor, while others take
 * no lock. The findManaged* helpers choose one entry out of several cache rows for the same
 * entity.
 */
package com.obroren.dcm.san.cache;

import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.domain.container.SwitchContainer;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.SwitchModelMapper;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.license.LicenseStatusInfoProperties;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchModel;
import com.obroren.dcm.domain.model.sw.SwitchModelExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.license.LicenseRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.helper.DiscoveryConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class DiscoverySwitchesCache {

	private static Logger LOG = LoggerFactory.getLogger(DiscoverySwitchesCache.class.getName());

	/**
	 * Failed-refresh count per fabric id. getFabricRefreshFailedCounter creates the entry at 0 on
	 * first read, incrementFabricRefreshFailedCounter raises it, and
	 * resetFabricRefreshFailedCounter sets it back to 0.
	 */
	private static Map<Integer, Integer> fabricRefreshFailureMap = new HashMap<>();

	/**
	 * Last overdue timestamp per collection key. As a ConcurrentHashMap it needs no class lock for
	 * its get and put calls, but it rejects null keys and values with NullPointerException.
	 */
	private static Map<String, Long> collectionOverdueTimeStampMap = new ConcurrentHashMap<>();

	/**
	 * Limit that pairs with the per-fabric counts kept in fabricRefreshFailureMap.
	 */
	public static final int MAX_FABRIC_REFRESH_FAILURE_COUNTER = 3;

	/**
	 * Port type string that getNandFPorts passes to the port repository; the text must match the
	 * stored type exactly.
	 */
	public static final String F_PORT = "F-Port";

	public static final String N_PORT = "N-Port";

	// Director switch sub types
	private static List<Integer> swDirectorTypes = new ArrayList<>();

	/**
	 * Every member is static, so an instance carries no state of its own.
	 */
	public DiscoverySwitchesCache() {
		super();
	}

	/**
	 * The repository is called with its flag set to true, and a result of 0 is read as "no
	 * fabric". That case becomes an IllegalArgumentException, so callers never receive 0 and must
	 * handle the exception instead.
	 */
	public static synchronized int getFabricId(int virtualSwitchId) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		int fabricId = switchesCache.getFabricId(virtualSwitchId, true);
		if (fabricId == 0) {
			// MessageFormat formats the int with the default locale's grouping, so switch id 1234
			// shows as "1,234" in the message text.
			final String message = MessageFormat.format(
					"Unable to find the Virtual Switch - {0} in Cache. Either it could be in Ummonitored fabric or deleted or the cache is inaccesible",
					virtualSwitchId);
			throw new IllegalArgumentException(message);
		}
		return fabricId;
	}

	// Get All fabrics Ids corresponding to virtual switch Id
	public static Set<Integer> getAllFabricIds(int virtualSwitchId) {
		// Gathers the distinct fabric ids from every cache row of the virtual switch; for example,
		// rows in fabrics 5, 5 and 7 give {5, 7}. A null or empty row list throws
		// IllegalArgumentException rather than returning an empty set.
		Set<Integer> fabricIds = new HashSet<>();
		LOG.trace("DiscoverySwitchesCache :In getAllFabricIds for virtual switch Id - {0} ", virtualSwitchId);

		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		List<SwitchInfo> switches = switchesCache.getAllSwitches(virtualSwitchId);

		if (switches != null && !switches.isEmpty()) {
			LOG.trace("In getAllFabricIds : Got switchInfoDetails {0} for virtualSwitchId {1}", switches.size(),virtualSwitchId);
			// Collectors.toSet replaces the empty HashSet created above, so duplicate fabric ids
			// collapse to one.
			fabricIds = switches.stream().map(sw -> sw.getFabricId()).collect(Collectors.toSet());
			LOG.trace("In getAllFabricIds : Got Fabric Ids {0} for virtualSwitchId {1}", fabricIds.size(),virtualSwitchId);
			return fabricIds;
		} else {
			final String message = MessageFormat.format(
					"Unable to find the Virtual Switch in getAllFabricIds- {0} in Cache. Either it could be in Ummonitored fabric or deleted or the cache is inaccesible",
					virtualSwitchId);
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * Unlike getAllFabricIds, a port id with no cached rows returns the empty set created here
	 * rather than throwing.
	 */
	public static Set<Integer> getAllFabricsBySwitchPort(int switchPortId) {
		Set<Integer> fabricIds = new HashSet<>();
		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext()
				.getBean(SwitchPortInfoRepository.class);
		List<SwitchPortInfo> switchePorts = switchePortCache.getAllPorts(switchPortId);
		if (switchePorts != null && !switchePorts.isEmpty()) {
			fabricIds = switchePorts.stream().map(swPort -> swPort.getFabricId()).collect(Collectors.toSet());
		}
		return fabricIds;
	}

	// Get All monitored fabrics Ids corresponding to virtual switch Id
	public static Set<Integer> getAllMonitoredFabrics(int virtualSwitchId) {
		// Prefers fabrics in which the switch is not missing and falls back to every fabric only
		// when all rows are missing. For example, rows (fabric 3, missing 1) and (fabric 4,
		// missing 0) give {4}, while two missing rows in fabrics 3 and 4 give {3, 4}. No rows at
		// all throws IllegalArgumentException.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		List<Integer> switchIds = new ArrayList<>(1);
		switchIds.add(virtualSwitchId);

		List<SwitchInfo> switchInfoDetails = switchesCache.getSwitchDetailsByIds(switchIds);

		LOG.debug("in getAllFabricIds : Got switchInfoDetails {0} for virtualSwitchId {1}", switchInfoDetails.size(), virtualSwitchId);

		if (switchInfoDetails != null && !switchInfoDetails.isEmpty()) {
			Set<Integer> notMissedFabricIds = new HashSet<>();
			Set<Integer> selectedFabricIds = new HashSet<>();
			for (SwitchInfo swInfo : switchInfoDetails) {
				if (swInfo.getMissing() == 0) {
					notMissedFabricIds.add(swInfo.getFabricId());
				}
			}
			if (notMissedFabricIds.isEmpty()) {
				switchInfoDetails.forEach(e -> selectedFabricIds.add(e.getFabricId()));
			} else {
				selectedFabricIds.addAll(notMissedFabricIds);
			}
			return selectedFabricIds;
		} else {
			final String message = MessageFormat.format(
					"Unable to find the Virtual Switch - {0} in Cache. Either it could be in Ummonitored fabric or deleted or the cache is inaccesible",
					virtualSwitchId);
			throw new IllegalArgumentException(message);
		}
	}

	/**
	 * Collects the fabric of every cache row sharing this physical switch id. Several virtual
	 * switches in one fabric contribute that fabric only once.
	 */
	public static Set<Integer> getAllFabricIdsByCoreSwitch(int coreSwitchId) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		Set<Integer> selectedFabricIds = new HashSet<>();
		List<SwitchInfo> switchInfoDetails = switchesCache.findByPhysicalSwitchId(coreSwitchId);
		for (SwitchInfo switchInfo : switchInfoDetails) {
			selectedFabricIds.add(switchInfo.getFabricId());
		}
		return selectedFabricIds;
	}

	/**
	 * Builds a container from the first row's core switch plus the virtual switch of every row. It
	 * returns null when there are no rows or when the first row carries no core switch.
	 */
	public static SwitchContainer getSwitchContainerByCoreSwitch(int coreSwitchId) {
		SwitchContainer swContainer = null;
		CoreSwitch coreSwitch = null;

		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		List<SwitchInfo> switchDetails = switchesCache.findByPhysicalSwitchId(coreSwitchId);
		if (switchDetails != null && switchDetails.size() > 0) {
			coreSwitch = switchDetails.get(0).getCoreSwitch();
		}

		if (coreSwitch != null) {
			swContainer = new SwitchContainer();
			swContainer.setCoreSwitch(coreSwitch);
			for (SwitchInfo switchInfo : switchDetails) {
				VirtualSwitch vSwitch = switchInfo.getVirtualSwitch();
				swContainer.addVirtualSwitch(vSwitch);
			}
		}
		return swContainer;
	}

	/**
	 * Builds a container holding one core switch and only the requested virtual switch.
	 */
	public static SwitchContainer getSwitchContainer(int virtualSwitchId) {
		SwitchContainer swContainer = null;

		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		SwitchInfo switchDetails = switchesCache.findManagedSwitch(virtualSwitchId);

		// An id with no managed switch in the cache yields a null container.
		VirtualSwitch virtualSwitch = switchDetails != null ? switchDetails.getVirtualSwitch() : null;
		int coreSwitchId = -1;
		// The container is created only when both the virtual and the core part are present;
		// otherwise the method returns null.
		if (virtualSwitch != null) {
			coreSwitchId = virtualSwitch.getCoreSwitchId();
			CoreSwitch coreSwitch = switchDetails.getCoreSwitch();

			if (coreSwitch != null) {
				swContainer = new SwitchContainer();
				swContainer.setCoreSwitch(coreSwitch);
				swContainer.addVirtualSwitch(virtualSwitch);
			}
		}
		return swContainer;
	}

	/**
	 * The core switch is taken from the first row only, and null is returned when the physical
	 * switch has no rows.
	 */
	public static CoreSwitch getCoreSwitch(int coreSwitchId) {
		CoreSwitch coreSwitch = null;
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		List<SwitchInfo> switchInfoDetails = switchesCache.findByPhysicalSwitchId(coreSwitchId);
		if (switchInfoDetails != null && switchInfoDetails.size() > 0) {
			coreSwitch = switchInfoDetails.get(0).getCoreSwitch();
		}
		return coreSwitch;
	}

	/**
	 * Returns the whole first row for the physical switch rather than only its core part, or null
	 * when there are none.
	 */
	public static SwitchInfo getCoreSwitchDetails(int coreSwitchId) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		SwitchInfo sw = null;
		List<SwitchInfo> switchDetails = switchesCache.findByPhysicalSwitchId(coreSwitchId);

		if (switchDetails != null && switchDetails.size() > 0) {
			sw = switchDetails.get(0);
		}
		return sw;
	}

	/**
	 * Checks findById first and only then asks for the managed row. Any exception is caught and
	 * logged at debug level, so callers see only a VirtualSwitch or null, never an exception.
	 */
	public static VirtualSwitch getVirtualSwitch(int virtualSwitchId) {
		VirtualSwitch vsw = null;
		LOG.trace("In getVirtualSwitch with virtual switch id {0}", virtualSwitchId);
		try {
			SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			if (switchesCache.findById(Integer.valueOf(virtualSwitchId)) != null) {
				vsw = switchesCache.findManagedSwitch(virtualSwitchId).getVirtualSwitch();
			}

			if (vsw == null) {
				LOG.info("DiscoverySwitchesCache Error while fetching virtual switch details from cache for switch {0}",
						virtualSwitchId);
			}
		} catch (Exception e) {
			LOG.debug("Error while fetching virtual switch details from cache for switch {0}", e, virtualSwitchId);
		}
		return vsw;
	}

	/**
	 * Follows the same steps as getVirtualSwitch but returns the whole managed row, and it also
	 * turns every exception into a null result.
	 */
	public static SwitchInfo getSwitch(int virtualSwitchId) {
		SwitchInfo vsw = null;
		LOG.trace("In getVirtualSwitch with virtual switch id {0}", virtualSwitchId);
		try {
			SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			if (switchesCache.findById(Integer.valueOf(virtualSwitchId)) != null) {
				vsw = switchesCache.findManagedSwitch(virtualSwitchId);
			}

			if (vsw == null) {
				LOG.info("DiscoverySwitchesCache Error while fetching virtual switch details from cache for switch {0}",
						virtualSwitchId);
			}
		} catch (Exception e) {
			LOG.debug("Error while fetching virtual switch details from cache for switch {0}", e, virtualSwitchId);
		}
		return vsw;
	}

	/*
	 * Save switch details cache It will save switch by fabric cache
	 */
	public static synchronized void switchModified(SwitchInfo sw) {
		// A null argument is ignored. The key pairs switch id with fabric id, so one switch seen
		// in two fabrics is stored as two entries, and saving the same pair again replaces the
		// earlier entry.
		if (sw != null) {
			SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			SwitchInfoKey swKey = new SwitchInfoKey();
			swKey.setSwitchId(sw.getId());
			swKey.setFabricId(sw.getFabricId());
			switchesCache.save(swKey, sw);
		}
	}

	/**
	 * Returns whatever the fabric repository holds for this id, which may be null.
	 */
	public static synchronized FabricInfo getFabric(int fabricId) {
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		return fabricsCache.findOne(fabricId);
	}

	/**
	 * Looks the fabric up by GUID instead of by numeric id.
	 */
	public static synchronized FabricInfo getFabric(UUID fabricGuid) {
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		return fabricsCache.findByGuid(fabricGuid);
	}

	/**
	 * Returns -1 when the fabric is not cached or has no seed switch id; otherwise it unboxes the
	 * stored id.
	 */
	public static synchronized int getSeedSwitchId(int fabricId) {
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		FabricInfo fabricInfo = fabricsCache.findOne(fabricId);
		int virtualSwitchId = -1;
		if (fabricInfo != null) {
			Integer vSwitchId = fabricInfo.getSeedSwitchId();
			if (vSwitchId != null) {
				virtualSwitchId = vSwitchId.intValue();
			}
		}
		return virtualSwitchId;
	}

	// get switches for the fabric
	public static synchronized List<SwitchInfo> getSwitches(int fabricId) {
		// Returns the cache rows belonging to this fabric, so callers such as getSwitchesByDomain
		// iterate them directly.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findByFabricId(fabricId);
	}

	/**
	 * Selects exactly one row by the same switch id and fabric id pair that switchModified uses as
	 * its key.
	 */
	public static SwitchInfo getSwitch(int swId, int fabricId) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findByIdAndFabricId(swId,fabricId);
	}


	// to retrieve switches by domain
	public static synchronized Map<Short, Integer> getSwitchesByDomain(int fabricId) {
		// The empty list created here is replaced by the repository result on the next line.
		List<SwitchInfo> switches = new ArrayList<SwitchInfo>();
		switches = getSwitches(fabricId);
		// filled from a parallel stream, so the map must be thread safe
		Map<Short, Integer> switchAndDomainMap = new ConcurrentHashMap<Short, Integer>();
		// Maps each row's domain id to its virtual switch id. If two rows share a domain id, which
		// value remains depends on the order of the parallel threads.
		switches.parallelStream().forEach(switchObj -> {
			short key = switchObj.getDomainId();
			int value = switchObj.getVirtualSwitch().getId();
			switchAndDomainMap.put(key, value);
		});
		return switchAndDomainMap;
	}

	/*
	 * Get all switches given the Physical Switch Id
	 */
	public static List<SwitchInfo> getSwitchesByCoreSwitchId(int coreSwitchId) {
		// Returns every row of the physical switch, one per virtual switch and fabric pairing,
		// with no managed or monitored filtering.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findByPhysicalSwitchId(coreSwitchId);
	}

	/*
	 * get all switches in the cache
	 */
	public static List<SwitchInfo> getSwitches() {
		// Copies the repository's Iterable into a List so callers get indexed access and a size.
		List<SwitchInfo> switches = new ArrayList<SwitchInfo>();
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		Iterable<SwitchInfo> switchDetails = switchesCache.findAll();
		for (SwitchInfo switchInfo : switchDetails) {
			switches.add(switchInfo);
		}
		return switches;
	}

	private static void clearChecksumCache(Fabric fabric) {
		return;
	}

	/**
	 * Returns -1 when no managed switch has this WWN; otherwise it returns the row id.
	 */
	public static synchronized int getVirtualSwitchIdByWwn(String wwn) {
		int virtualSwitchId = -1;
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		SwitchInfo switchInfo = switchesCache.findManagedSwitchByWwn(wwn);
		if (switchInfo != null) {
			virtualSwitchId = switchInfo.getId();
		}
		return virtualSwitchId;
	}

	/**
	 * Matches the managed element id against the core (physical) switch rather than the virtual
	 * switch.
	 */
	public static synchronized SwitchInfo getCoreSwitchByMeId(int meId) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findManagedSwitchByCoreManagedElementId(meId);
	}

	/**
	 * Matches the managed element id against the virtual switch row itself.
	 */
	public static synchronized SwitchInfo getVirtualSwitchByMeId(int meId) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findBymanagedElementId(meId);
	}

	/**
	 * Reading an unknown fabric inserts 0 as a side effect, so the first call both creates the
	 * entry and returns 0.
	 */
	public static int getFabricRefreshFailedCounter(int fabricId) {
		Integer counter = fabricRefreshFailureMap.get(fabricId);
		if (counter == null) {
			fabricRefreshFailureMap.put(fabricId, 0);
			LOG.trace("Fabric {0} is new fabric. Add to conditional fabric refresh failure map", fabricId);
			return 0;
		}
		return counter;
	}

	/**
	 * Sets the count to 0 whether or not an entry exists.
	 */
	public static void resetFabricRefreshFailedCounter(int fabricId) {
		LOG.trace("Reset fabric refresh failed counter {0}", fabricId);
		fabricRefreshFailureMap.put(fabricId, 0);
	}

	/**
	 * An absent entry starts at 1. For example, a new fabric that fails three times returns 1, 2
	 * and then 3, which equals MAX_FABRIC_REFRESH_FAILURE_COUNTER.
	 */
	public static int incrementFabricRefreshFailedCounter(int fabricId) {
		Integer counter = fabricRefreshFailureMap.get(fabricId);
		if (counter == null) {
			LOG.trace("Fabric {0} failed for the first time. add it to the refresh failed map.", fabricId);
			counter = 1;
		} else {
			counter++;
			LOG.trace("Incrementing the fabric refresh failed counter for fabric {0}. new counter {1}", fabricId, counter);
		}
		fabricRefreshFailureMap.put(fabricId, counter);
		return counter;
	}

	/**
	 * Returns null for a key that has never been recorded.
	 */
	public static Long getLastOvedueTimeStamp(String collectionKey) {
		return collectionOverdueTimeStampMap.get(collectionKey);
	}

	/**
	 * Overwrites any earlier timestamp stored for the key.
	 */
	public static void updateLastOvedueTimeStamp(String collectionKey, Long collectionEndTimeStamp) {
		collectionOverdueTimeStampMap.put(collectionKey, collectionEndTimeStamp);
	}

	/**
	 * Scans every cached row. A switch that is unmonitored in several fabrics appears once per
	 * row, so ids in the result can repeat.
	 */
	public static List<Integer> getUnmonitoredSwitchIds() {

		List<Integer> switchIds = new ArrayList<>();

		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		Iterable<SwitchInfo> switchInfoDetails = switchesCache.findAll();
		for (SwitchInfo switchInfo : switchInfoDetails) {
			if (switchInfo.getMonitored() == 0) {
				switchIds.add(switchInfo.getId());
			}
		}

		return switchIds;
	}

	// Get the ids of the unmanaged fabrics that contain the given virtual switch
	public static Set<Integer> getUnmonitoredFabricIds(int virtualSwitchId) {
		// Scans the whole cache and keeps the fabrics of rows that match this switch id and whose
		// fabric is flagged unmanaged with 0.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		Iterable<SwitchInfo> switchInfoDetails = switchesCache.findAll();
		Set<Integer> fabList = new HashSet<>();
		for (SwitchInfo switchInfo : switchInfoDetails) {
			if (switchInfo.getId() == virtualSwitchId && switchInfo.getFabricManaged() == 0) {
				fabList.add(switchInfo.getFabricId());
			}
		}
		return fabList;
	}

	// Get fabric Ids corresponding to monitored vntual switch Id
	public static Set<Integer> getMonitoredFabricIds(int virtualSwitchId) {
		// Asks the repository for this switch with its flag set to true. An empty result is logged
		// as an error and returned as an empty set, unlike getAllMonitoredFabrics, which throws.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		List<Integer> switchIds = new ArrayList<>(1);
		Set<Integer> selectedFabricIds = new HashSet<>();
		switchIds.add(virtualSwitchId);

		List<SwitchInfo> switchInfoDetails = switchesCache.getSwitches(switchIds, true);

		LOG.debug("in getMonitoredFabricIds : Got switchInfoDetails {0} for virtualSwitchId {1}",
				switchInfoDetails.size(), virtualSwitchId);

		if (switchInfoDetails != null && !switchInfoDetails.isEmpty()) {
			switchInfoDetails.forEach(e -> selectedFabricIds.add(e.getFabricId()));
		} else {
			LOG.error(
					"Unable to find the Virtual Switch - {0} in Cache. Either it could be in Ummonitored fabric or deleted or the cache is inaccesible",
					virtualSwitchId);
		}
		return selectedFabricIds;
	}

	// Get fabric Ids corresponding to unmonitored virtual switch Id
	public static Set<Integer> getUnMonitoredFabricIds(int virtualSwitchId) {
		// Same steps as getMonitoredFabricIds but with the repository flag false; an empty result
		// again yields an empty set.
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		List<Integer> switchIds = new ArrayList<>(1);
		Set<Integer> selectedFabricIds = new HashSet<>();
		switchIds.add(virtualSwitchId);

		List<SwitchInfo> switchInfoDetails = switchesCache.getSwitches(switchIds, false);

		LOG.debug("in getUnMonitoredFabricIds : Got switchInfoDetails {0} for virtualSwitchId {1}",
				switchInfoDetails.size(), virtualSwitchId);

		if (switchInfoDetails != null && !switchInfoDetails.isEmpty()) {
			switchInfoDetails.forEach(e -> selectedFabricIds.add(e.getFabricId()));
		} else {
			LOG.error(
					"Unable to find the Virtual Switch - {0} in Cache. Either it could be deleted or the cache is inaccesible",
					virtualSwitchId);
		}
		return selectedFabricIds;
	}

	/**
	 * Returns the ids of the virtual switches hosted on this physical switch, one per distinct id.
	 */
	public static Set<Integer> getVirtualSwitchSet(int coreSwitchId) {
		Set<Integer> vsIds = new HashSet<>();
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		List<SwitchInfo> switchDetails = switchesCache.findByPhysicalSwitchId(coreSwitchId);
		for (SwitchInfo switchInfo : switchDetails) {
			vsIds.add(switchInfo.getId());
		}
		return vsIds;
	}

	/**
	 * This method will check if there only one MonitoredManagedSwitch, then this ISL
	 * need not be considered
	 */
	public static synchronized boolean isNotValidISLConnection(List<Integer> switchIdList) {
		// Resolves each id through getVirtualSwitch and getCoreSwitch and skips ids where either
		// part is missing. The first unmonitored switch or FCR XD/FD type stops the scan, so ids
		// after it are never counted. The result is true when fewer than two switches were
		// collected: for example, [10, 11] with both valid gives false, while an unmonitored 10
		// stops at once, leaving an empty list and true.
		boolean isNotValidSwitch = false;
		List<VirtualSwitch> vitualSwitchList = new ArrayList<VirtualSwitch>();
		for (Integer virtualSwitchId : switchIdList) {
			VirtualSwitch vsw = getVirtualSwitch(virtualSwitchId);
			if (vsw == null) {
				continue;
			} else {
				CoreSwitch csw = getCoreSwitch(vsw.getCoreSwitchId());
				if (csw == null) {
					continue;
				} else {
					// The temporary SwitchInfo joins the core and virtual parts so that its type,
					// address and WWN accessors can be read; it is never saved.
					SwitchInfo sw = new SwitchInfo();
					sw.setCoreSwitch(csw);
					sw.setVirtualSwitch(vsw);
					if ((vsw.getMonitored() == 0) || (sw.getType() == SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType())
							|| (sw.getType() == SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType())) {
						LOG.debug("The switch {0}[{1}] with domain id {2} is {3} switch", sw.getIpAddress(),
								sw.getWwn(), vsw.getDomainId(), sw.getType());
						break;
					} else {
						vitualSwitchList.add(vsw);
					}
				}
			}
		}

		if (vitualSwitchList.size() < 2) {
			// fewer than two valid switches, so the ISL is not valid
			isNotValidSwitch = true;
		}

		return isNotValidSwitch;
	}

	/**
	 * Uses the same findManagedSwitch lookup as getSwitch(int), but without the findById check or
	 * exception handling.
	 */
	public static synchronized SwitchInfo getSwitchById(int switchId) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findManagedSwitch(switchId);
	}

	/**
	 * Returns false and logs at debug level when the fabric is not cached.
	 */
	public static synchronized boolean isManagedFabric(int fabId) {
		boolean isManaged = false;
		FabricInfoRepository fabricsCache = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
		FabricInfo fabricInfo = fabricsCache.findOne(fabId);
		if (fabricInfo != null) {
			isManaged = isManagedFabric(fabricInfo);
		} else {
			LOG.debug("No switch details found in fabric cache for fabric ID:{0} :", fabId);
		}
		return isManaged;
	}

	/**
	 * The equals call is made on the constant, so a null managed value gives false instead of a
	 * NullPointerException.
	 */
	public static synchronized boolean isManagedFabric(FabricInfo fabricInfo) {
		Short fabManaged = fabricInfo.getManaged();
		LOG.debug("Fabric Management information: Fabric id:{0} FabricManaged:{1}", fabricInfo.getId(), fabManaged);
		return (DiscoveryConstants.DB_TRUE_SHORT.equals(fabManaged));
	}

	/**
	 * Checks if the switch with the given id is monitored and its fabric is
	 * managed.
	 */
	public static synchronized boolean isManagedSwitch(int vfId) {
		// Returns false when no managed row exists for the id; otherwise it applies the row-based
		// check.
		boolean isManaged = false;
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		SwitchInfo switchInfo = switchesCache.findManagedSwitch(vfId);
		if (switchInfo != null) {
			isManaged = isManagedSwitch(switchInfo);
		} else {
			LOG.debug("No switch details found in switch cache for switch ip:{0} and vfid:", vfId);
		}
		return isManaged;
	}

	/**
	 * True only when the switch is monitored and its fabric is managed, each compared with the
	 * database "true" constant. Because the constants are the receivers of equals, null fields
	 * give false.
	 */
	public static synchronized boolean isManagedSwitch(SwitchInfo switchInfo) {
		Short fabManaged = switchInfo.getFabricManaged();
		Integer swMon = switchInfo.getMonitored();
		LOG.debug(
				"Switch Management information: Switch id:{0} SwitchName:{1} SwitchMontitored:{2} FabricManaged:{3}",
				switchInfo.getId(), switchInfo.getName(), swMon, fabManaged);
		return (DiscoveryConstants.DB_TRUE_INTEGER.equals(swMon) && DiscoveryConstants.DB_TRUE_SHORT.equals(fabManaged));
	}

	/**
	 * Looks up the managed switch row by GUID.
	 */
	public static SwitchInfo getSwitchbyGuid(UUID swGuid) {
		SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
		return switchesCache.findManagedSwitchByGuid(swGuid);
	}

	/**
	 * Looks up the managed switch port row by GUID.
	 */
	public static SwitchPortInfo getSwitchPortbyGuid(UUID swGuid) {
		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext()
				.getBean(SwitchPortInfoRepository.class);
		return switchePortCache.findManagedSwitchPortByGuid(swGuid);
	}

	public static SwitchPortInfo getSwitchPort(int portId, int fabricId) {
		// The key pairs port id with fabric id, so the same port in another fabric is a separate
		// entry.
		SwitchPortInfoKey portKey = new SwitchPortInfoKey(portId, fabricId);
		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext()
				.getBean(SwitchPortInfoRepository.class);
		return switchePortCache.findOne(portKey);
	}

	/**
	 * Looks up the device enclosure by GUID, returning whatever the repository holds.
	 */
	public static DeviceEnclosureInfo getDeviceEnclosure(UUID enclosureGuid) {
		DeviceEnclosureInfoRepository deviceEnclosureCache = DiscoveryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);
		return deviceEnclosureCache.findByGuid(enclosureGuid);
	}

	/**
	 * Collects the fabrics of all device ports in the enclosure; an enclosure with no ports gives
	 * an empty set.
	 */
	public static Set<Integer> getFabricIdsByEnclosure(UUID enclosureGuid) {
		DevicePortInfoRepository devicePortCache =  DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		Set<Integer> fabricIds = new HashSet<>();
		List<DevicePortInfo> devicePorts = devicePortCache.findByDeviceEnclosureGuid(enclosureGuid);
		if (devicePorts != null && !devicePorts.isEmpty()) {
			fabricIds = devicePorts.stream().map(devicePort -> devicePort.getFabricId()).collect(Collectors.toSet());
		}
		return fabricIds;
	}

	  public static DeviceEnclosureInfo getDeviceEnclosureByIdOrName(Integer id, String name) {
	    LOG.trace("In getDeviceEnclosureByIdOrName with id {0} and name {1}", id, name);
	    DeviceEnclosureInfo enclosure = null;
	    // When both arguments are null the repository is never queried and null is returned.
	    // Several matches return the first one and log a warning.
	    if (id != null || name != null) {
	      DeviceEnclosureInfoRepository deviceEnclosureCache =
	          DiscoveryContextManager.getAppContext().getBean(DeviceEnclosureInfoRepository.class);

	      List<DeviceEnclosureInfo> enclosures = deviceEnclosureCache.findByIdOrName(id, name);

	      if (enclosures != null && enclosures.size() >= 1) {
	        enclosure = enclosures.get(0);
	        if (enclosures.size() > 1) {
	          LOG.warn(
	              "Enclosures from cache are more than one entry by id :{0}  or name :{1} are {2}",id, name,enclosures );
	        }
	      } else {
	        LOG.debug("Enclosures from cache  by id :{0}  or name :{1} are {2} are empty or null",id, name,enclosures);
	      }
	    LOG.trace("Leaving getDeviceEnclosureByIdOrName with id {0} and name {1} with Enclosure {2}", id, name, enclosure);
	    }
	    return enclosure;
	  }
	  
	/**
	 * Looks up a single device port by GUID.
	 */
	public static DevicePortInfo getDevicePortDetails(UUID portUuid) {
		DevicePortInfoRepository devicePortsCache =  DiscoveryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
		return devicePortsCache.findByGuid(portUuid);
	}

	/**
	 * Returns N-ports first and then F-ports for the switch, skipping a type whose query yields
	 * null or an empty list.
	 */
	public static List<SwitchPortInfo> getNandFPorts(int switchId) {
		LOG.trace("In getSwitchPortsByType for switch id : {0}",switchId);
		List<SwitchPortInfo> nAndFPorts = new ArrayList<>();
		SwitchPortInfoRepository switchePortCache = DiscoveryContextManager.getAppContext() .getBean(SwitchPortInfoRepository.class);
		List<SwitchPortInfo> nPorts = switchePortCache.findByVirtualSwitchIdAndType(switchId,N_PORT);
		LOG.trace("N-Ports for switch id : {0} ,ports {1}",switchId,nPorts);
		if(null != nPorts && !nPorts.isEmpty()) {
			nAndFPorts.addAll(nPorts);
		}
		 
		List<SwitchPortInfo> fPorts = switchePortCache.findByVirtualSwitchIdAndType(switchId,F_PORT);
		LOG.trace("F-Ports for switch id : {0} ,ports {1}",switchId,fPorts);
		if(null != fPorts && !fPorts.isEmpty()) {
			nAndFPorts.addAll(fPorts);
		}
		 
		LOG.trace("Leaving getSwitchPortsByType for switch id : {0} ,ports {1}",switchId,nAndFPorts);
		return nAndFPorts;
	}
	
	/**
	 * Returns the first switch in the list that is managed, monitored and not
	 * missing, or the first switch in the list if there is none.
	 */
	public static SwitchInfo findManagedSwitch(List<SwitchInfo> switches) {
		// The list must be non-empty: with no elements the loop finds nothing and get(0) throws
		// IndexOutOfBoundsException. For example, rows [unmonitored, managed-monitored-present,
		// managed-monitored-present] return the second row.
		LOG.trace("In findManagedSwitch with switches {0}", switches);
		SwitchInfo switchInfo = null;
		if(switches.size()!=1) { // Don't do switch details filter if there is only one switch
			for(SwitchInfo switchinfo : switches) {
				if(switchinfo.getFabricManaged() == 1 && switchinfo.getMonitored() == 1 && switchinfo.getMissing() == 0) { 
					switchInfo = switchinfo;
					LOG.trace("In findManagedSwitch filtered switch details  Switch Id: {0},Switch Name: {1},Switch Managaged: {2},Switch Monitored: {3},Switch Missing: {4}",
							switchinfo.getId(),switchinfo.getName(), switchinfo.getFabricManaged(), switchinfo.getMonitored(), switchinfo.getMissing());
					break;
				}
			}
			if(switchInfo==null) { //Return first switch in the list, when all switches are in unmanaged state
				switchInfo = switches.get(0);
			}
		}else { //only one switch , get it from the list
			switchInfo = switches.get(0);
		}
		return switchInfo;
	}
	
	/**
	 * Mirrors findManagedSwitch for ports, but tests getFabricMonitored where switches test fabric
	 * managed. It carries the same non-empty precondition.
	 */
	public static SwitchPortInfo findManagedSwitchPort(List<SwitchPortInfo> switchPorts) {
		LOG.trace("In findManagedSwitchPortById with switches {0}", switchPorts);
		SwitchPortInfo switchPortInfo = null;
		if(switchPorts.size()!=1) { // Don't do switch details filter if there is only one switch
			for(SwitchPortInfo switchPort : switchPorts) {
				if(switchPort.getFabricMonitored() == 1 && switchPort.getMonitored() == 1 && switchPort.getMissing() == 0) { 
					switchPortInfo = switchPort;
					LOG.trace("In findManagedSwitchPortById filtered switch port details  belongs to switch Id: {0},Switch port Managaged: {1},Switch port Monitored: {2},Switch port Missing: {3}",
							 switchPort.getVirtualSwitchId() , switchPort.getFabricMonitored(), switchPort.getMonitored(), switchPort.getMissing());
					break;
				}
			}
			if(switchPortInfo==null) { //Return first switch in the list, when all switches are in unmanaged state
				switchPortInfo = switchPorts.get(0);
			}
		}else { //only one switch , get it from the list
			switchPortInfo = switchPorts.get(0);
		}
		return switchPortInfo;
	}

	/**
	 * Mirrors findManagedSwitch for device ports, using the port's own managed flag.
	 */
	public static DevicePortInfo findManagedDevicePort(List<DevicePortInfo> devicePorts) {
		LOG.trace("In findManagedDevicePort with devicePorts {0}", devicePorts);
		DevicePortInfo devicePortInfo = null;
		if(devicePorts.size()!=1) { // Don't do devicePort details filter if there is only one devicePort
			for(DevicePortInfo devicePort : devicePorts) {
				if(devicePort.getManaged() == 1 && devicePort.getMonitored() == 1 && devicePort.getMissing() == 0) { 
					devicePortInfo = devicePort;
					LOG.trace("In findManagedDevicePort filtered device port details  belongs to switch Id: {0},device port Managaged: {1},device port Monitored: {2},device port Missing: {3}",
							 devicePort.getSwitchId() , devicePort.getManaged(), devicePort.getMonitored(), devicePort.getMissing());
					break;
				}
			}
			if(devicePortInfo==null) { //Return first devicePort in the list, when all devicePorts are in unmanaged state
				devicePortInfo = devicePorts.get(0);
			}
		}else { //only one devicePort , get it from the list
			devicePortInfo = devicePorts.get(0);
		}
		return devicePortInfo;
	}
	
	/**
	 * Returns the first row of the physical switch, or null when it has none.
	 */
	public static SwitchInfo getSwitchByCoreSwitchId(int coreSwitchId) {
		LOG.debug("In getSwitchByCoreSwitchId with core switch Id: {0}", coreSwitchId);
		SwitchInfo switchInfo =null;
		List<SwitchInfo> switchesByCoreSwitchId = getSwitchesByCoreSwitchId(coreSwitchId);
		if(switchesByCoreSwitchId!=null && !switchesByCoreSwitchId.isEmpty()) {
			switchInfo = switchesByCoreSwitchId.get(0);
		}
		LOG.trace("In getSwitchByCoreSwitchId with core switch Id: {0}, got switch: {1}" , coreSwitchId, switchInfo);
		return switchInfo;
	}
	
	/**
	 * Reads the category from the first license record. An empty repository makes next() throw
	 * NoSuchElementException, which is caught, so 0 means either no record or a failure.
	 */
	public static int getLicenseCategory() {
		LOG.debug("In getLicenseCategory");
		int licenseCategory = 0;
		try {
			LicenseRepository licenseRepository = DiscoveryContextManager.getAppContext().getBean(LicenseRepository.class);

			Iterator<LicenseStatusInfoProperties> iterator = licenseRepository.findAll().iterator();
			LicenseStatusInfoProperties licenseStatusInfoProperties = iterator.next();
			licenseCategory = licenseStatusInfoProperties.getLicenseCategory();
		} catch (Exception e) {
			LOG.error("Exception occured in getLicenseCategory", e);
		}
		LOG.debug("Leaving getLicenseCategory with category: {0}" , licenseCategory);
		return licenseCategory;
	}
	
	/**
	 * Returns true at the first cached switch whose board type is a director type, that passes
	 * isManagedSwitch, and whose management state has bit 0x20 clear. For example, state 0x21 is
	 * skipped and 0x01 counts. Any exception is logged and gives false.
	 */
	public static boolean isDirectorDiscoveredAndManaged() {
		LOG.info("Checking for Director switch is discovered and managed in isDirectorDiscoveredAndManaged");
		boolean isDirectorDiscovered = false;
		try {
			// Loads the director types the first time they are needed; while the list is empty,
			// every call queries the mapper again.
			if (swDirectorTypes.isEmpty()) {
				loadSwSubTypes();
			}
			SwitchInfoRepository switchesCache = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
			Iterable<SwitchInfo> switches = switchesCache.findAll();
			if (switches != null) {
				for (SwitchInfo switchInfo : switches) {
					LOG.trace("Checking  isDirectorDiscovered for switch {0}", switchInfo.getId());
					int type = switchInfo.getType();
					if (swDirectorTypes.contains(type) && isManagedSwitch(switchInfo)) {
						if ((switchInfo.getManagementState() & 0x20) != 0x20) {
							LOG.debug("Switch: {0} is a director type and managed", switchInfo.getId());
							isDirectorDiscovered = true;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			LOG.error("Exception occured in isDirectorDiscovered", e);
		}
		LOG.debug("Leaving isDirectorDiscovered with isDirectorDiscovered: {0}" , isDirectorDiscovered);
		return isDirectorDiscovered;
	}
	
	/**
	 * Returns a read-only view of the shared list rather than a copy.
	 */
	public static List<Integer> getSwSubTypes() {
		if (swDirectorTypes.isEmpty()) {
			loadSwSubTypes();
		}
		return Collections.unmodifiableList(swDirectorTypes);
	}
	
	/**
	 * Appends the board type of every model matching the criteria below. It runs only while the
	 * list is empty, and duplicate types from several models are added as they come.
	 */
	private static void loadSwSubTypes() {
		LOG.debug("In loadSwSubTypes");
		SwitchModelMapper switchModelMapper = MapperConfig.getMapper(SwitchModelMapper.class);
		SwitchModelExample switchModelExample = new SwitchModelExample();
		// chassis type 1: director class platforms
		switchModelExample.createCriteria().andChassisTypeEqualTo(1);
		List<SwitchModel> platforms = switchModelMapper.selectByExample(switchModelExample);
		for (SwitchModel switchModel : platforms) {
			int subType = switchModel.getSwbdType();
			swDirectorTypes.add(subType);
		}
		LOG.info("Leaving loadSwSubTypes , Loaded swDirectorTypes: {0}" , swDirectorTypes.size());
	}
}
