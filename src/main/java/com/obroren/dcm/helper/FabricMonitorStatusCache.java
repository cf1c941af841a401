/*
 * Keeps a monitor status string for each fabric in an Ignite cache named FabricMonitorStatusCache,
 * keyed by fabric id. The cache handle is fetched once, when the class loads, through the Ignite
 * bean from the Spring context, so that context must be ready before any method here is first
 * called. Values are stored wrapped in ObjectWrapper and read back as text through String.valueOf.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.util.ObjectWrapper;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.util.spring.SpringContextManager;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteCache;

public class FabricMonitorStatusCache {
	
	final private static Logger log = LoggerFactory.getLogger(FabricMonitorStatusCache.class.getName());	
	private static IgniteCache<Integer, ObjectWrapper<String>> fabricMonitorCache;		
	
    static {     
        // Look up the shared Ignite instance from the Spring context
        Ignite igniteInstance = (Ignite) SpringContextManager.getAppContext().getBean("igniteInstance");
        // Create caches
        fabricMonitorCache = igniteInstance.getOrCreateCache("FabricMonitorStatusCache");
    
    }    
    
    public static String getFabricMonitorCache(int fabricId) {
        if (fabricMonitorCache.containsKey(fabricId)) {
            return String.valueOf(fabricMonitorCache.get(fabricId));
        }
        return null;
    }
    
    public static void setFabricMonitorCache(int fabricId, String monStatus) {
        if ( fabricMonitorCache != null) {
            fabricMonitorCache.put(fabricId, new ObjectWrapper<String> (monStatus));
        } else
        	log.warn("fabricMonitorCache ignite cache is null. monStatus not cached for for fabricId: {0} and monStatus:{1}", fabricId, monStatus);
    }
    
    public static void removeCache(int fabricId) {
        if (fabricMonitorCache.containsKey(fabricId)) {
        	log.info("Fabric monitor delete  cache for {0} ", fabricId);
        	fabricMonitorCache.remove(fabricId);
    	}
    }
}
