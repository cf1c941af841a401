/*
 * Keeps monitor status text per switch id in a static map. Callers replace the map as a whole,
 * then read or prune it one switch at a time.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class SwitchMonitorStatusCache {
	
	private static final Logger log = LoggerFactory.getLogger(SwitchMonitorStatusCache.class.getName());
	private static Map<Integer,String> switchMonitorCache = new HashMap<>();
	
	public static String getSwitchMonitorCache(int switchId){
		if(switchMonitorCache.containsKey(switchId)){
			return switchMonitorCache.get(switchId);
		}
		return null;
	}
	
	public static void setSwitchMonitorCache(Map<Integer,String> fabricMonitorCache){
		// The given map itself is kept, not copied, so removeCache alters the caller's map too.
		switchMonitorCache = fabricMonitorCache;
	}
	
	public static void removeCache(int switchId){
		if(switchMonitorCache.containsKey(switchId)){
			log.info("Switch monitor delete  cache for {0} ",switchId);
			switchMonitorCache.remove(switchId);
		}
	}
}
