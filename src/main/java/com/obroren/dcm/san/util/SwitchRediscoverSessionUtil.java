package com.obroren.dcm.san.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintain the state of switch rediscover Sessions.
 */
public class SwitchRediscoverSessionUtil {

    /**
     * A plain static HashMap shared by all callers and separate from the fabric session map; it is
     * not synchronized, so concurrent access needs outside locking.
     */
    private static Map<Integer,String> rediscoverSwitchSessionMap = new HashMap<Integer,String>();

    /**
     *
     * @param fabricId
     * @return String
     */
    public static String getSwichRediscoverSessionMap(int fabricId){
        // Returns null when no session has been recorded for the id.
        return rediscoverSwitchSessionMap.get(fabricId);
    }

    /**
     *
     * @param fabricId
     * @param wsSession
     */
    public static void setSwitchRediscoverSessionMap(int fabricId, String wsSession){
        // A later call for the same id replaces the earlier session.
        rediscoverSwitchSessionMap.put(fabricId, wsSession);
    }

    /**
     *
     * @param fabricId
     */
    public static void clearSession(int fabricId){
        // Removing a missing key is already a no-op, so the check only skips that call.
        if (rediscoverSwitchSessionMap.containsKey(fabricId))
            rediscoverSwitchSessionMap.remove(fabricId);
    }
}
