/*
 * Keeps rediscovery status text per id in a static map. The setter replaces the map as a whole,
 * and it is then read or pruned one entry at a time.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class SwitchRediscoverStatusCache {

	private static final Logger log = LoggerFactory.getLogger(SwitchRediscoverStatusCache.class.getName());
	private static Map<Integer,String> switchRediscoverCache = new HashMap<>();
	
	/**
	 * Returns null both for an absent id and for an id mapped to null.
	 */
	public static String getSwitchCache(int fabricId){
		if(switchRediscoverCache.containsKey(fabricId)){
			return switchRediscoverCache.get(fabricId);
		}
		return null;
	}
	
	public static void setSwitchRediscoverCache(Map<Integer,String> switchResyncCache){
		switchRediscoverCache = switchResyncCache;
	}
	
	public static void removeCache(int fabricId){
		if(switchRediscoverCache.containsKey(fabricId)){
			log.info("Switch Rediscover delete  cache for {0} ",fabricId);
			switchRediscoverCache.remove(fabricId);
		}
	}
	
}
