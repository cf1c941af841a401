package com.obroren.dcm.zoning.common;

/**
 * Helpers shared by the zoning model's change records.
 */
public class ModelHelper {

    /**
     * True when the new value differs from the old one; two nulls are equal, so no change.
     */
    public static boolean changed(Object oldValue, Object newValue) {
        if (oldValue == null) {
            return newValue != null;
        }
        // Uses the old value's equals, so a Short never equals an Integer of the same value.
        return !oldValue.equals(newValue);
    }
}
