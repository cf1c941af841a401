/*
 * Tracks a rediscovery status string for each fabric id in a static in-memory map that lives only
 * in this JVM. Statuses are added, checked, read and removed by id. setFabricRediscoverCache makes
 * the caller's map the store itself, so later changes through either reference are seen by both.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class FabricRediscoverStatusCache {
	
	final private static Logger log = LoggerFactory.getLogger(FabricRediscoverStatusCache.class.getName());	
	private static Map<Integer, String> fabricRediscoverCache = new HashMap<>();
	
    public static String getRediscoverCache(int fabricId) {
        if (fabricRediscoverCache.containsKey(fabricId)) {
            return fabricRediscoverCache.get(fabricId);
        }
        return null;
    }
    
    public static void setFabricRediscoverCache(Map<Integer, String> switchResyncCache) {
    	fabricRediscoverCache= switchResyncCache;
    }

	public static void addFabric(int fabricId, String rediscoverStatus) {		
		log.info("Fabric Rediscover add cache for fabric {0} with status {1} ", fabricId, rediscoverStatus);
		fabricRediscoverCache.put(fabricId, rediscoverStatus);
    }
	
	public static boolean hasFabric(int fabricId) {
		return fabricRediscoverCache.containsKey(fabricId);
	}

	public static void removeCache(int fabricId) {		
    	log.info("Fabric Rediscover delete  cache for {0} ", fabricId);
    	// Removing an id that is not present only writes the log line.
    	fabricRediscoverCache.remove(fabricId);    	
    }
}
