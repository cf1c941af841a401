/*
 * Maps HTTP error codes from a switch to collection status values, and suspends, resumes or
 * inspects data collection through the CollectionFrameworkManager singleton. Switch and fabric ids
 * are first turned into collection-source strings by SwitchCollectionSource. Each collector check
 * pairs a collector name with that source and skips collectors that do not apply to it.
 */
package com.obroren.dcm.fcs.util;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.common.util.CollectionStatus;
import com.obroren.dcm.http.HttpUtil;
import com.obroren.dcm.san.collection.SwitchCollectionSource;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collection;

public class CollectionStatusUtility {
    private static final Logger LOG = LoggerFactory.getLogger(CollectionStatusUtility.class.getName());
    
    /**
     * Returns the ordinal of a CollectionStatus, not the enum itself. A 403 gives
     * ACCESS_FORBIDDEN. Any other code gives UNREACHABLE_ERROR when HttpUtil.processReachability
     * returns false for it, and SUCCESS otherwise. Every call logs at error level, even when the
     * result is SUCCESS.
     */
    public static int handleFosCollectionStatus(int httpErrorCode) {
        LOG.error("handleFosCollectionStatus - http Error Code {0}", httpErrorCode);
        int collectionStatus = CollectionStatus.SUCCESS.ordinal();
        // 403: HTTP Forbidden
        if (403 == httpErrorCode) {
            collectionStatus = CollectionStatus.ACCESS_FORBIDDEN.ordinal();
        } else {
            if (false == HttpUtil.processReachability(httpErrorCode)) {
                collectionStatus = CollectionStatus.UNREACHABLE_ERROR.ordinal();
            }
        }
        LOG.debug("collectionStatus is {0}", collectionStatus);
        return collectionStatus;
    }
    
    public static void suspendOrResumeSwitchCollections(int switchId, boolean isSuspend, boolean isToRunCollectorsOnResume) throws CollectionException {
        String switchCollectionSource = SwitchCollectionSource.getPersistenceIdRepresentation(switchId);
        // Switch and fabric ids use different SwitchCollectionSource representations, so this
        // overload and the fabric one below differ only in the conversion.
        suspendOrResumeCollections(switchCollectionSource, isSuspend, isToRunCollectorsOnResume);
    }
    
    public static void suspendOrResumeFabricCollections(int fabricId, boolean isSuspend, boolean isToRunCollectorsOnResume) throws CollectionException {
        String fabricCollectionSource = SwitchCollectionSource.getFabricPersistenceIdRepresentation(fabricId);
        suspendOrResumeCollections(fabricCollectionSource, isSuspend, isToRunCollectorsOnResume);
    }
    
    /**
     * Suspending only suspends the source. Resuming resumes it and, if asked, immediately starts
     * an on-demand collection for each registered collector that applies to the source.
     */
    public static void suspendOrResumeCollections(String collectionSource, boolean isSuspend, boolean isToRunCollectorsOnResume) throws CollectionException {
        CollectionFrameworkManager collectionMgr = CollectionFrameworkManager.getInstance();
        if(isSuspend) {
            collectionMgr.suspendCollection(collectionSource);
        } else {
            collectionMgr.resumeCollection(collectionSource); 
            if(isToRunCollectorsOnResume){
                Collection<String> registeredCollectors = collectionMgr.getRegisteredCollectors(false);
                for(String collector : registeredCollectors){
                    if(collectionMgr.isCollectorApplicableForCollectionSource(collector, collectionSource)){
                        collectionMgr.onDemandCollection(collectionSource, collector);
                    }
                }
            }
        }        
    }
    
    /**
     * Uses isSwitch to choose between the switch and fabric form of the id. Returns true at the
     * first applicable registered collector that is suspended for that source. With no registered
     * or applicable collectors, the result is false.
     */
    public static boolean isAnyCollectorSuspended(int sourceId, boolean isSwitch){
        boolean isSuspended = false;
        String collectionSource =null;
        CollectionFrameworkManager collectionMgr = CollectionFrameworkManager.getInstance();
        if(isSwitch){
            collectionSource = SwitchCollectionSource.getPersistenceIdRepresentation(sourceId); 
        } else {
            collectionSource = SwitchCollectionSource.getFabricPersistenceIdRepresentation(sourceId);
        }
        Collection<String> registeredCollectors = collectionMgr.getRegisteredCollectors(false);
        for(String collector : registeredCollectors){
            if(collectionMgr.isCollectorApplicableForCollectionSource(collector, collectionSource)){
                if(collectionMgr.isCollectionSuspended(collectionSource, collector)){
                    isSuspended = true;
                    break;
                }
            }
        }
        return isSuspended;
    }

    /**
     * Runs the same check over collector names supplied by the caller instead of the registered
     * collectors. An empty collection gives false.
     */
    public static boolean isAnyCollectorSuspended(String collectionSource, Collection<String> collectors){
        boolean isSuspended = false;
        CollectionFrameworkManager collectionMgr = CollectionFrameworkManager.getInstance();
        for(String collector : collectors){
            if(collectionMgr.isCollectorApplicableForCollectionSource(collector, collectionSource)){
                if(collectionMgr.isCollectionSuspended(collectionSource, collector)){
                    isSuspended = true;
                    break;
                }
            }
        }
        return isSuspended;
    }

   
}
