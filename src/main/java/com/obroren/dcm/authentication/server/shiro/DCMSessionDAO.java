/*
 * Keeps Shiro sessions in one static, synchronized map shared by every instance, keyed by the
 * string form of each session id. doCreate adds a session, doUpdate and doDelete act only on
 * sessions already held, and doReadSession looks them up. The static getSessionCount and
 * isMaxLimitReached report on the same map.
 */
package com.obroren.dcm.authentication.server.shiro;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.shiro.session.Session;
import org.apache.shiro.session.mgt.eis.EnterpriseCacheSessionDAO;

public class DCMSessionDAO extends EnterpriseCacheSessionDAO {

    private static Map<String, Session> sessionCache = Collections.synchronizedMap(new HashMap<String, Session>());
    private static final Logger logger = LoggerFactory.getLogger(DCMSessionDAO.class
                                   .getName());
    
    /**
     * Sessions above this count make isMaxLimitReached return true.
     */
    private static final int DEFAULT_MAX_SESSION_LIMIT = 25;

    // client side API methods

    public static int getSessionCount() {
        try {
            logger.info("session count:{0}", sessionCache.size());
            return sessionCache.size();
        } catch (Exception e) {
            logger.error("Error occurs while get session count:{0}", e.getMessage());
            e.printStackTrace();
            // Any exception while reading the size yields a count of 0.
            return 0;
        }
    }
    
    public static boolean isMaxLimitReached() {
        boolean isMaxLimitReached = false;
        try {
            // Strictly greater than: 25 stored sessions gives false, 26 gives true.
            if (sessionCache.size() > DEFAULT_MAX_SESSION_LIMIT) {
                isMaxLimitReached = true;
            }
        } catch (Exception e) {
            logger.error("Error occurs while checking session limt:{0}", e.getMessage());
            e.printStackTrace();
        }

        // If the check threw, the flag stays false.
        logger.info("Max sessions reached:{0} for limit: {1} and current count: {2}", isMaxLimitReached, DEFAULT_MAX_SESSION_LIMIT, sessionCache.size());
        return isMaxLimitReached;
    }  

    // abstract value methods implements

    @Override
    protected Serializable doCreate(final Session session) {
        final Serializable sessionId = generateSessionId(session);
        assignSessionId(session, sessionId);
        // The id is stored by its toString form, so update and delete below key on the same form.
        sessionCache.put(sessionId.toString(), session);

        return sessionId;
    }

    @Override
    protected Session doReadSession(final Serializable sessionId) {
        if (sessionCache.containsKey(sessionId)) {
            return sessionCache.get(sessionId);
        }
        return null;
    }

    @Override
    protected void doUpdate(final Session session) {
        // containsValue scans every entry, and a session not already stored is not added here.
        if (sessionCache.containsValue(session)) {
            sessionCache.put(session.getId().toString(), session);
        }
    }

    @Override
    protected void doDelete(final Session session) {
        // Only a session already held is removed, by the same string key used in doCreate.
        if (sessionCache.containsValue(session)) {
            sessionCache.remove(session.getId().toString());
        }
    }
}
