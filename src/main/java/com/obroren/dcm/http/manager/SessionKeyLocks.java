package com.obroren.dcm.http.manager;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class to store the locks corresponding to session context key
 */
public class SessionKeyLocks {
    /**
     * Static, so one lock per distinct key exists for the whole JVM. Entries are never removed, so
     * each new key, including a password change, leaves its lock behind.
     */
    private static ConcurrentHashMap<SessionContextKey, ReentrantLock> lockStore = new ConcurrentHashMap<SessionContextKey, ReentrantLock>();
    private static final Logger LOG = LoggerFactory.getLogger(SessionKeyLocks.class);

    public static ReentrantLock getLock(SessionContextKey key) {
        //Check if any lock object exist corresponding to the key
        ReentrantLock lock = lockStore.get(key);
        LOG.debug("Lock for session context:{0} is {1}", new Object[]{key, lock});

        // If there is no lock for the key exists ,then create new one
        if (lock == null) {
            LOG.debug("No lock present for session context:{0}, so trying to create new", new Object[]{key});
            ReentrantLock newLock = new ReentrantLock();
            // putIfAbsent settles the race: the thread that loses gets the stored lock back and
            // drops its own, so every caller for a key receives the same instance.
            lock = lockStore.putIfAbsent(key, newLock);
            LOG.debug("Previous lock for session context:{0} is {1}", new Object[]{key, lock});
            if (lock == null) {
                LOG.debug("No previous lock entry present for {0}", new Object[]{key});
                lock = newLock;
            }

        }
        return lock;
    }
}
