package com.obroren.dcm.common.util;

/**
 * Key that names the owner of a shared resource; KeyGenerator hands out one instance per identifier.
 * Two keys are equal when their identifiers are equal.
 */
public final class OwnershipKey {

    private final String identifier;

    /**
     * A null identifier is allowed. Null keys equal each other and hash to 0, so such a key can
     * still be used in a map.
     */
    public OwnershipKey(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OwnershipKey)) {
            return false;
        }
        String other = ((OwnershipKey) obj).identifier;
        return identifier == null ? other == null : identifier.equals(other);
    }

    @Override
    public int hashCode() {
        return identifier == null ? 0 : identifier.hashCode();
    }

    @Override
    public String toString() {
        return "OwnershipKey[" + identifier + "]";
    }
}
