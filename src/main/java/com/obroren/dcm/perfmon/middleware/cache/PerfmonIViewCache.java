/*
 * Holds time-series raw data for each WebSocket session in three nested maps: session id, then
 * cache key, then oid to data. A single instance is reached through getCacheInstance. Callers
 * either create a session's map up front with createNewCache or let addCacheItem build any missing
 * level on the fly, then read back with the lookup methods. The lookups signal a missing level
 * with the checked cache exception, and the delete methods do nothing when the entry is absent.
 */
package com.obroren.dcm.perfmon.middleware.cache;

import com.obroren.dcm.perfmon.model.TimeSeriesRawData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerfmonIViewCache {
	private static Logger LOGGER = LoggerFactory.getLogger(PerfmonIViewCache.class);
	
	// webSocketId -> (cache key -> (oid -> raw data))
	private Map<String, Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>>> cache = 
			new ConcurrentHashMap<String, Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>>>();
	
	private static PerfmonIViewCache cacheInstance = null;
	
	private  PerfmonIViewCache(){
		
	}
	
	/**
	 * Creates the instance on first call and returns that same instance from then on.
	 */
	public static PerfmonIViewCache getCacheInstance() {
		if(cacheInstance==null){
			cacheInstance = new PerfmonIViewCache();
		}
		return cacheInstance;
	}
	
	/**
	 * Fails if the session already has a map; otherwise it always returns true.
	 */
	public boolean createNewCache(String webSoketId) throws PerfmonIViewCacheException{
		boolean cacheCreated = true;
		if(cache.get(webSoketId) !=null){
			throw new PerfmonIViewCacheException("Cache already exist");
		}
		
		Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>> userCache = new ConcurrentHashMap<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>>();
		cache.put(webSoketId, userCache);
		return cacheCreated;
	}
	
	public Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>> getCacheByUser(String webSocketId) throws PerfmonIViewCacheException{
		Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>> cacheObj = cache.get(webSocketId);
		if(cacheObj==null){
			throw new PerfmonIViewCacheException("Cache does not exist for this WebSocker ID");
		}
		return cacheObj;
	}
	
	/**
	 * Throws when either the session or the key is missing, so a non-null result always means data
	 * exists; the info log prints the whole cache on every call.
	 */
	public Map<String, TimeSeriesRawData> getCacheObjectByKey(String webSocketId,PerfmonIViewCacheKey key) throws PerfmonIViewCacheException{
		LOGGER.info("** Request a cache Object...Cache dump is {}",cache);
		if(cache.get(webSocketId)==null){
			throw new PerfmonIViewCacheException("Cache does not exist for this webSocket ID: "+ webSocketId);
		}
		
		Map<String, TimeSeriesRawData> perfmonIViewCacheObject = cache.get(webSocketId).get(key);
		
		if(perfmonIViewCacheObject==null){
			throw new PerfmonIViewCacheException("Cache does not exist for this webSocket ID: "+ webSocketId + " and Key: "+ key.toString());
		}
		return perfmonIViewCacheObject;
	}
	
	
	
	/**
	 * Takes the session id from the key itself; only a missing session throws, and a missing key
	 * yields null rather than an exception.
	 */
	public Map<String, TimeSeriesRawData> getCacheObjectByKey(PerfmonIViewCacheKey key) throws PerfmonIViewCacheException{
		Map<String, TimeSeriesRawData> perfmonIViewCacheObject = null;
		String webSocketId = key.getWebSockerId();
		
		if (!cache.containsKey(webSocketId)){
			throw new PerfmonIViewCacheException("Cache does not exist for Key: "+ key.toString());
		}
		
		perfmonIViewCacheObject = cache.get(webSocketId).get(key);
		
		return perfmonIViewCacheObject;
	}
	
	/**
	 * Adds one oid entry, creating whichever levels are missing. For example, on an empty cache,
	 * key (ws1, sw1, p1, m1) with oid "a" produces ws1 → {key → {a → data}}; a second call with
	 * oid "b" and an equal key takes the last branch and adds b beside a. Repeating an oid
	 * replaces its data. The innermost maps are plain HashMaps, unlike the two outer levels.
	 * Always returns true.
	 */
	public boolean addCacheItem(PerfmonIViewCacheKey key,String oid,TimeSeriesRawData tsrData){
		boolean addedSuccessfully = true;
		String webSocketId = key.getWebSockerId();
		
		Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>> cacheForsocket = cache.get(webSocketId);
		
		if(cacheForsocket == null){
			Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>> userCache = new ConcurrentHashMap<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>>();
			Map<String, TimeSeriesRawData> oidToTsrDataMap = new HashMap<String, TimeSeriesRawData>();
			oidToTsrDataMap.put(oid, tsrData);
			userCache.put(key, oidToTsrDataMap);
			cache.put(webSocketId, userCache);
		} else if(cacheForsocket.get(key) == null){
			Map<String, TimeSeriesRawData> oidToTsrDataMap = new HashMap<String, TimeSeriesRawData>();
			oidToTsrDataMap.put(oid, tsrData);
			cacheForsocket.put(key, oidToTsrDataMap);		
		} else{
			Map<String, TimeSeriesRawData> map =  cacheForsocket.get(key);
			map.put(oid, tsrData);
		}
		
		LOGGER.info("** Cache object is {}", cache);
		
		return addedSuccessfully;
	}
	
	public void deleteCacheForUser(String webSocketId){
		if(cache.containsKey(webSocketId)){
			cache.remove(webSocketId);
		}
	}	
	
	/**
	 * The key is matched with PerfmonIViewCacheKey.equals, so subMeasureId must match as well as
	 * the other four fields.
	 */
	public void deleteCacheItem(String webSocketId, PerfmonIViewCacheKey key){
		if(cache.containsKey(webSocketId)){
			Map<PerfmonIViewCacheKey, Map<String, TimeSeriesRawData>> entireCacheForUser = cache.get(webSocketId);
			if(entireCacheForUser.containsKey(key)){
				entireCacheForUser.remove(key);
			}
		}
	}
}
