package com.obroren.dcm.san.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.configuration.transaction.IgniteTransactionUtil;
import com.obroren.dcm.san.cache.CacheUpdateUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Set;

import javax.cache.CacheException;

/**
 * Couples the per-fabric locks of CacheUpdateUtil with a transaction: the fabrics are locked
 * before the transaction starts and unlocked after it ends, so the database rows and the caches
 * of those fabrics change together.
 */
public final class TransactionsUtil {

    private static final Logger LOG = LoggerFactory.getLogger(TransactionsUtil.class.getName());

    private TransactionsUtil() {
    }

    /**
     * If locking fails, CacheException is thrown and no transaction starts. If startTransaction
     * throws after the lock, the fabrics stay locked until closeTxAndUnlockSafely runs.
     */
    public static void lockAndStartTransaction(Set<Integer> fabricIds, String description) {
        lock(fabricIds, description);
        MapperConfig.startTransaction();
    }

    public static void commitTransactionAndUnlock(Set<Integer> fabricIds) {
        // The commit comes first. If it throws, the unlock is skipped, and the caller must still
        // call closeTxAndUnlockSafely.
        MapperConfig.commitTransaction();
        CacheUpdateUtil.getInstance().unlock(fabricIds);
    }

    /** Rolls back a transaction still open and unlocks the fabrics; never throws. */
    public static void closeTxAndUnlockSafely(Set<Integer> fabricIds) {
        try {
            if (MapperConfig.isInTransaction()) {
                MapperConfig.rollbackTransaction();
            }
        } catch (Exception e) {
            LOG.warn("Unable to roll back the transaction of fabrics {0}", e, fabricIds);
        }
        // Unlocking runs even when the rollback failed.
        unlockSafely(fabricIds);
    }

    /**
     * Same lock-then-start order as lockAndStartTransaction, for an Ignite transaction.
     */
    public static void lockAndStartIgniteTransaction(Set<Integer> fabricIds, String description) {
        lock(fabricIds, description);
        IgniteTransactionUtil.startTransaction();
    }

    public static void commitIgniteTransactionAndUnlock(Set<Integer> fabricIds) {
        IgniteTransactionUtil.commitTransaction();
        CacheUpdateUtil.getInstance().unlock(fabricIds);
    }

    /** Rolls back an Ignite transaction still open and unlocks the fabrics; never throws. */
    public static void closeIgniteTxAndUnlockSafely(Set<Integer> fabricIds) {
        try {
            if (IgniteTransactionUtil.isInTransaction()) {
                IgniteTransactionUtil.rollbackTransaction();
            }
        } catch (Exception e) {
            LOG.warn("Unable to roll back the Ignite transaction of fabrics {0}", e, fabricIds);
        }
        unlockSafely(fabricIds);
    }

    private static void lock(Set<Integer> fabricIds, String description) {
        LOG.debug("Locking fabrics {0} for {1}", fabricIds, description);
        // A false result from lock becomes a CacheException naming the fabrics and the
        // description.
        if (!CacheUpdateUtil.getInstance().lock(fabricIds)) {
            throw new CacheException("Unable to lock fabrics " + fabricIds + " for " + description);
        }
    }

    private static void unlockSafely(Set<Integer> fabricIds) {
        // A null or empty set unlocks nothing, and neither does a cache that is no longer locked.
        try {
            // after a commit the fabrics are unlocked already
            if (fabricIds != null && !fabricIds.isEmpty() && CacheUpdateUtil.getInstance().isCacheLocked()) {
                CacheUpdateUtil.getInstance().unlock(fabricIds);
            }
        } catch (Exception e) {
            LOG.warn("Unable to unlock fabrics {0}", e, fabricIds);
        }
    }
}
