package com.obroren.dcm.san.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ids of the open web sessions of this service.
 */
public class WebSessionUtil {

    private static final Set<String> SESSIONS = ConcurrentHashMap.newKeySet();

    private WebSessionUtil() {
    }

    /**
     * Returns the live set, not a copy, so callers add and remove ids directly.
     */
    public static Set<String> getSessionMap() {
        return SESSIONS;
    }
}
