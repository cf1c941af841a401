package com.obroren.dcm.san.cache;

import com.obroren.dcm.domain.model.collector.CoreSwitchChecksum;
import com.obroren.dcm.domain.model.collector.FabricChecksum;
import com.obroren.dcm.domain.model.collector.VirtualSwitchChecksum;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cache of Checksum Map for ZoneInfo, ActiveZoneInfo, NameServerInfo, FdmiInfo, TopologyInfo and switches
 * 
 */
public class ChecksumCache {

	/** Singleton instance of cache. */
	private static ChecksumCache instance;

	/**
	 * Map for all fabric and Switches, which has changed checksum Each Map form cache consists of <id+type, map<key,checksum>>
	 * If it is zone info for fabric with id =2 it will be stored as : <ZoneInfoCollector(2)>
	 */
	private Map<String, Map<String, Long>> cache = Collections.synchronizedMap(new HashMap<String, Map<String, Long>>());

	/**
	 * Types of Checksums being fetched.
	 */
	public enum ChecksumType {
		/**
		 * valueOf(int) depends on declaration order, so new constants belong at the end.
		 */
		ZONE_CHECKSUM_TYPE, TOPOLOGY_CHECKSUM_TYPE, NAME_SERVER_CHECKSUM_TYPE, ACTIVE_ZONE_CHECKSUM_TYPE, FDMI_CHECKSUM_TYPE, SWITCH_CHECKSUM_TYPE, TRUNK_CHECKSUM_TYPE,ZONE_USER_ACTION_CHKSUM_TYPE,ACTIVE_USER_ACTION_CHKSUM_TYPE,EXTENSION_TUNNEL_CHKSUM_TYPE;

		public static ChecksumType valueOf(int ordinal) {
			for (ChecksumType chksumtype : values())
				if (ordinal == chksumtype.ordinal())
					return chksumtype;
			// An ordinal with no matching constant, negative or too large, falls back to
			// SWITCH_CHECKSUM_TYPE instead of failing.
			return ChecksumType.SWITCH_CHECKSUM_TYPE;
		}

	}

	/**
	 * Shared by the static helpers, which run without an instance.
	 */
	static Logger log = LoggerFactory.getLogger(ChecksumCache.class.getName());

	/**
	 * Gets the singleton instance of the checksum cache.
	 */
	public static synchronized ChecksumCache getInstance() {
		// The method is synchronized so that concurrent first calls build only one cache.
		if (instance == null) {
			instance = new ChecksumCache();
		}
		return instance;
	}

	/**
	 * Instantiates a new checksum cache.
	 */
	private ChecksumCache() {
	}

	/**
	 * Gets the cache.
	 * 
	 * @return the cache
	 */
	public Map<String, Map<String, Long>> getCache() {
		// The returned map is the live synchronized map; iterating it from outside needs a lock on
		// it.
		return cache;
	}

	/**
	 * Gets the map of checksum for the given Key.
	 * 
	 * @param key cache key
	 * @return the checksum map
	 */

	public Map<String, Long> getChecksumMap(String key) {
		return cache.get(key);
	}

	/**
	 * DisplayMap
	 * 
	 * @param map
	 */

	public static void displayMap(Map map) {

		// Skips the whole walk of the map when debug output would be dropped anyway.
		if (!log.isDebugEnabled()) {
			return;
		}

		StringBuffer displayMapStringBuffer = convertMapToString(map);
		log.debug(displayMapStringBuffer.toString());

	}

	@SuppressWarnings("rawtypes")
	private static StringBuffer convertMapToString(Map map) {
		if (map == null) {
			log.debug("map is null");
			return new StringBuffer();
		} else {
			log.debug("map size=" + map.size());
		}
		StringBuffer sb = new StringBuffer();
		Set set = map.keySet();
		Iterator i = set.iterator();
		while (i.hasNext()) {
			try {
				String key = (String) i.next();
				Object value = map.get(key);
				// Nested HashMaps are rendered recursively; other map types fall to the Long
				// branch and land in the catch.
				if (value instanceof HashMap) {
					HashMap hmap = (HashMap) value;
					sb.append(convertMapToString(hmap));
				} else {
					// A null value makes toHexString throw, and a non-String key or non-Long value
					// throws a cast error; each is logged and the loop goes on to the next key.
					Long val = (Long) map.get(key);
					sb.append("key=" + key + ",checksum=" + Long.toHexString(val) + "\n");
				}
			} catch (Exception e) {
				log.warn("", e);
			}
		}
		return sb;
	}

	/**
	 * puts a map of checksum into cache with given key.
	 * 
	 * @param key
	 * @param map map of checksum
	 */
	public synchronized void putChecksumMap(String key, Map<String, Long> map) {
		// Replaces any map already stored under the key; a null map is stored but then throws when
		// its size is logged in debug mode.
		cache.put(key, map);
		if (log.isDebugEnabled()) {
			log.debug("Added to checksum Map, key=" + key + ", map size=" + map.size());
			log.debug("New Cache Size is " + cache.size());
			displayMap(map);
		}

	}

	/**
	 * Removes checksum map .
	 * 
	 * @param key
	 */
	public synchronized void removeChecksumMap(String key) {
		cache.remove(key);

		if (log.isDebugEnabled()) {
			log.debug("Removing from checksum Map, key=" + key);
			log.debug("New Cache Size is " + cache.size());
		}

	}

	/**
	 * Form the key for the Switch checksum collector cache .
	 * 
	 * @param wwn switch wwn
	 */

	public static String formCacheKey(String wwn) {
		// Switch asset keys take the WWN as given; callers trim it first, so untrimmed input gives
		// a different key.
		return "SwitchAssetCollector(" + wwn + ")";
	}
	
	public static String formTrunkCacheKey(String wwn) {
		return "SwitchTrunkInfoCollector(" + wwn + ")";
	}

	/**
	 * Forms the key for cache with respect to fabric and checksum type.
	 * 
	 * @param fabricid
	 * @param type the ChecksumType
	 * @return the string
	 */
	public static String formCacheKey(int fabricid, ChecksumType type) {

		String mapKey = null;
		// Types without a case here, such as TOPOLOGY, SWITCH, TRUNK and EXTENSION_TUNNEL, yield a
		// null key. For example, fabric 2 with ZONE_CHECKSUM_TYPE gives "ZoneInfoCollector(2)".
		switch (type) {
		case ZONE_CHECKSUM_TYPE:
			mapKey = "ZoneInfoCollector(" + fabricid + ")";
			break;
		case TOPOLOGY_CHECKSUM_TYPE:
			mapKey = "TopologyCollector(" + fabricid + ")";
			break;
		case NAME_SERVER_CHECKSUM_TYPE:
			mapKey = "NameServerInfoCollector(" + fabricid + ")";
			break;
		case ACTIVE_ZONE_CHECKSUM_TYPE:
			mapKey = "ActiveZoneInfoCollector(" + fabricid + ")";
			break;
		case FDMI_CHECKSUM_TYPE:
			mapKey = "FdmiCollector(" + fabricid + ")";
			break;
		case ZONE_USER_ACTION_CHKSUM_TYPE:
			mapKey = "ZoneUserActionKey(" + fabricid + ")";
			break;
		case ACTIVE_USER_ACTION_CHKSUM_TYPE:
			mapKey = "ActiveZoneUserActionKey(" + fabricid + ")";
			break;
		default:
			break;
		}

		return mapKey;
	}

	/**
	 * Forms the key for cache with respect to switch and checksum type.
	 * 
	 * @param swDto
	 * @param type the ChecksumType
	 * @return the string
	 */
	public static String formCacheKey(SwitchInfo swDto, ChecksumType type) {
		String mapKey = null;
		switch (type) {
		case SWITCH_CHECKSUM_TYPE:
			// A null WWN throws here.
			mapKey = formCacheKey(swDto.getWwn().trim());
			break;
		case TRUNK_CHECKSUM_TYPE:
			mapKey = formTrunkCacheKey(swDto.getWwn().trim());
			break;
		default:
			// Fabric-level types are keyed by the switch's fabric id, so every switch in one
			// fabric shares those entries.
			mapKey = formCacheKey(swDto.getFabricId(), type);

		}
		return mapKey;
	}

	/**
	 * This method loads switch Keyed cache.
	 */

	public static void loadCache() {

		List<SwitchInfo> switches = IgnitePersistenceManager.getInstance().getAllDistinctManagedSwitches();
		for (SwitchInfo sw : switches) {
			loadCache(sw);
			// The trunk entry is only written when a trunk checksum exists, so a switch can have
			// an asset entry without a trunk entry.
			loadSwitchTrunkInfoCache(sw);
		}
	}

	/**
	 * Load cache.
	 * 
	 * @param type the ChecksumType
	 */
	public static void loadCache(ChecksumType type) {

		List<Fabric> fabrics = IgnitePersistenceManager.getInstance().getAllManagedFabrics();
		int size = fabrics.size();
		for (int i = 0; i < size; i++) {
			Fabric dto = fabrics.get(i);
			loadCache(dto, type);
		}

	}

	/**
	 * This method loads cache.
	 */

	public static void loadAllCache() {

		// Switch Asset Cache
		loadCache();
		// Fabric Keyed Cache
		loadCache(ChecksumType.NAME_SERVER_CHECKSUM_TYPE);
		// A null key from formCacheKey is still used, so every type whose key is null writes to
		// one shared null entry.
		loadCache(ChecksumType.TOPOLOGY_CHECKSUM_TYPE);
		loadCache(ChecksumType.ACTIVE_ZONE_CHECKSUM_TYPE);
		loadCache(ChecksumType.ZONE_CHECKSUM_TYPE);
		loadCache(ChecksumType.ZONE_USER_ACTION_CHKSUM_TYPE);
		loadCache(ChecksumType.ACTIVE_USER_ACTION_CHKSUM_TYPE);
	}

	/**
	 * Purge cache related to a switch.
	 * 
	 * @param swDto SwitchInfo
	 */
	public static void purgeCache(SwitchInfo swDto) {
		String mapKey = formCacheKey(swDto, ChecksumType.SWITCH_CHECKSUM_TYPE);
		ChecksumCache.getInstance().removeChecksumMap(mapKey);

		String trunkCacheKey = formCacheKey(swDto, ChecksumType.TRUNK_CHECKSUM_TYPE);
		ChecksumCache.getInstance().removeChecksumMap(trunkCacheKey);		
	}

	/**
	 * Purge a particular checksum Type of a fabric
	 * 
	 * @param fabricid
	 * @param type<ChecksumType>
	 */

	public static void purgeCache(int fabricid, ChecksumType type) {

		String mapKey = formCacheKey(fabricid, type);
		ChecksumCache.getInstance().removeChecksumMap(mapKey);
	}

	/**
	 * Purge all new checksum Type of a fabric.
	 * 
	 * @param fabricId
	 */
	public static void purgeAllFabricCache(int fabricId) {
		purgeCache(fabricId, ChecksumType.ACTIVE_ZONE_CHECKSUM_TYPE);
		purgeCache(fabricId, ChecksumType.ZONE_CHECKSUM_TYPE);
		purgeCache(fabricId, ChecksumType.TOPOLOGY_CHECKSUM_TYPE);
		purgeCache(fabricId, ChecksumType.NAME_SERVER_CHECKSUM_TYPE);
		purgeCache(fabricId, ChecksumType.ZONE_USER_ACTION_CHKSUM_TYPE);
		purgeCache(fabricId, ChecksumType.ACTIVE_USER_ACTION_CHKSUM_TYPE);
	}

	private static void loadCache(Fabric fabric, SwitchInfo swDto, ChecksumType type) {

		// A fabric with no seed switch loads nothing and leaves any previous entry untouched.
		if (swDto == null) {
			return;
		}

		String mapKey = formCacheKey(swDto, type);
		HashMap<String, Long> map = new HashMap<String, Long>();
		FabricChecksum fchecksum = IgnitePersistenceManager.getInstance().findFabricChecksum(swDto.getFabricId(), type.name());
		if (null != fchecksum) {
			// The fabric checksum is parsed as decimal, while switch and trunk checksums are
			// parsed as hex.
			long checksum = Long.valueOf(fchecksum.getChecksum());
			map.put(type.name(), checksum);
		}
		// An empty map is stored when no checksum is found, which replaces any earlier entry for
		// the key.
		ChecksumCache.getInstance().putChecksumMap(mapKey, map);
	}

	/**
	 * This method loads a type of checksum using the proxy switch for a fabric.
	 * 
	 * @param dto instance of type <Fabric>
	 * @param type type of checksum to be loaded
	 */

	private static void loadCache(Fabric dto, ChecksumType type) {
		try {
			// Any failure, including in lookup or parsing, is logged so that one fabric cannot
			// stop the load of the rest.
			loadCache(dto, IgnitePersistenceManager.getInstance().findSeedSwitch(dto), type);
		} catch (Exception e) {
			log.warn("fails to find proxy switch for fabric" + dto, e);
		}

	}

	/**
	 * This method loads the cache for the switch Keyed checksums.
	 * 
	 * @param swDto instance of type <SwitchInfo>
	 */

	private static void loadCache(SwitchInfo swDto) {
		String mapKey = formCacheKey(swDto, ChecksumType.SWITCH_CHECKSUM_TYPE);
		HashMap<String, Long> map = new HashMap<String, Long>();

		List<Integer> virtualSwitchIdList = new ArrayList<Integer>();
		virtualSwitchIdList.add(swDto.getId());
		List<VirtualSwitchChecksum> vChecksums = IgnitePersistenceManager.getInstance().findVirtualSwitchChecksums(virtualSwitchIdList);
		for (VirtualSwitchChecksum virtualSwitchChecksum : vChecksums) {
			Long checksum;
			// A checksum that is not valid hex or is over 64 bits throws NumberFormatException,
			// which is not caught here and ends loadCache() for the remaining switches. For
			// example, "1f" gives 31.
			checksum=new Long(Long.parseLong(virtualSwitchChecksum.getChecksum(),16));
			map.put(virtualSwitchChecksum.getChecksumKey(), checksum);
		}

		List<Integer> coreSwitchIdList = new ArrayList<Integer>();
		coreSwitchIdList.add(swDto.getPhysicalSwitchId());
		List<CoreSwitchChecksum> cChecksums = IgnitePersistenceManager.getInstance().findCoreSwitchChecksums(coreSwitchIdList);
		for (CoreSwitchChecksum coreSwitchChecksum : cChecksums) {
			Long checksum=new Long(Long.parseLong(coreSwitchChecksum.getChecksum(),16));
			// Core checksums are put after virtual ones, so a shared checksum key keeps the core
			// value.
			map.put(coreSwitchChecksum.getChecksumKey(), checksum);
		}

		ChecksumCache.getInstance().putChecksumMap(mapKey, map);
	}
	
	/**
	 * This method loads the cache for Trunk Keyed checksum.
	 * 
	 * @param swDto instance of type <SwitchInfo>
	 */
	private static void loadSwitchTrunkInfoCache(SwitchInfo swDto) {
		VirtualSwitchChecksum checksum = null;
		checksum = IgnitePersistenceManager.getInstance().getVirtualSwitchChecksum(swDto.getId(), ChecksumType.TRUNK_CHECKSUM_TYPE.toString());
		if (checksum != null) {
			HashMap<String, Long> map = new HashMap<String, Long>();
			map.put(checksum.getChecksumKey(), new Long(Long.parseLong(checksum.getChecksum(), 16)));
			String mapKey = formTrunkCacheKey(swDto.getWwn().trim());
			ChecksumCache.getInstance().putChecksumMap(mapKey, map);
			log.debug("Loaded trunk checksum for switch {0} = {1}", swDto.getIpAddress(), checksum.getChecksum());
		}
	}

	/**
	 * This method forms all the types of Keys Used in the Cache for a particular switch and returns the same.
	 * 
	 * @param switchDto instance of type <SwitchInfo>
	 * @return list of checksum cache keys for switches
	 */

	public List<String> formAllSwitchCacheKeys(SwitchInfo switchDto) {
		List<String> switchCacheKeys = new ArrayList<String>();
		// The list has one entry per ChecksumType, including null for types with no key.
		for (ChecksumType checksumType : ChecksumType.values()) {
			switchCacheKeys.add(formCacheKey(switchDto, checksumType));
		}
		log.debug(" Following are the checksum cache keys for switch {0}", switchDto.getIpAddress());
		log.debug("{0}", switchCacheKeys);
		return switchCacheKeys;
	}

	/**
	 * Dump cache.
	 */
	public static void dumpCache() {
		Map<String, Map<String, Long>> map = getInstance().getCache();
		synchronized (map) {
			ChecksumCache.displayMap(map);
		}
	}
}
