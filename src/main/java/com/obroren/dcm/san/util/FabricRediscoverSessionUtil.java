package com.obroren.dcm.san.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintain the state of fabric rediscover Sessions.
 */
public class FabricRediscoverSessionUtil {

    /**
     * A plain static HashMap shared by all callers, keyed by fabric id; it is not synchronized, so
     * concurrent access needs outside locking.
     */
    private static Map<Integer,String> rediscoverFabricSessionMap = new HashMap<Integer,String>();

    /**
     *
     * @param fabricId
     * @return String
     */
    public static String getFabricRediscoverSessionMap(int fabricId){
        // Returns null when no session has been recorded for the fabric.
        return rediscoverFabricSessionMap.get(fabricId);
    }

    /**
     *
     * @param fabricId
     * @param wsSession
     */
    public static void setFabricRediscoverSessionMap(int fabricId, String wsSession){
        // A later call for the same fabric replaces the earlier session.
        rediscoverFabricSessionMap.put(fabricId, wsSession);
    }

    /**
     *
     * @param fabricId
     */
    public static void clearSession(int fabricId){
        // Removing a missing key is already a no-op, so the check only skips that call.
        if (rediscoverFabricSessionMap.containsKey(fabricId))
            rediscoverFabricSessionMap.remove(fabricId);
    }
}
