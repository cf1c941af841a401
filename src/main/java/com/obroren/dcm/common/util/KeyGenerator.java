package com.obroren.dcm.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * A thread safe KeyGenerator utility to prevent multiple instance of same key.
 */
public final class KeyGenerator {

    /**
     * Lookups and inserts happen only inside the synchronized getKey, so this plain HashSet is
     * guarded by the class lock.
     */
    private static final Set<OwnershipKey> ownershipKeys = new HashSet<OwnershipKey>();

    private static final Logger LOG = LoggerFactory.getLogger(KeyGenerator.class);

    /**
     * Private constructor to prevent instantiating utility class
     */
    private KeyGenerator() {}

    /**
     * Gets an OwnershipKey instance for the given identifier from an existing set of OwnershipKey
     * instances. If there is no cached instance for this identifier, creates and saves a new one.
     * This method is thread safe.
     * 
     * @param identifier - OwnershipKey identifier
     * @return the single, cached OwnershipKey instance for this identifier
     */
    public static synchronized OwnershipKey getKey(String identifier) {
        // Keys are compared with equals, so all callers with equal identifiers share the first
        // instance stored; keys are never removed.
        OwnershipKey lookup = new OwnershipKey(identifier);
        OwnershipKey key = null;
        for (OwnershipKey ownershipKey : ownershipKeys) {
            if(ownershipKey.equals(lookup)) {
                LOG.debug("Found existing instance of key {0}", new Object[]{lookup});
                key = ownershipKey;
                break;
            }
        }

        if(key == null) {
            LOG.debug("No existing instance found for key {0} hence creating new one", new Object[]{lookup});
            key = lookup;
            ownershipKeys.add(key);
        }
        return key;
    }

    /**
     * @return size of internal set
     */
    public static int size() {
        // Reads the set without the class lock.
        return ownershipKeys.size();
    }
}
