/*
 * Adapter for objects that describe themselves by implementing HierComparable: each method
 * forwards to the object's matching method and drops the redundant object argument. For null or
 * non-HierComparable objects the collection getters return fresh empty collections, getMember
 * returns null, isEqual returns false and quickPropertyComparison returns NOT_SUPPORTED.
 */
package com.obroren.dcm.common.util.hiercomp.helper;

import com.obroren.dcm.common.util.hiercomp.HierCompConstants;
import com.obroren.dcm.common.util.hiercomp.HierComparable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HierCompDelegationHelper implements HierCompHelper {
    @Override
    public Set getExcludedProperties(Object arg) {
        // The default is an empty mutable set rather than null, unlike HierCompCommonHelper, so
        // callers can iterate the result without a null check.
        Set result = new HashSet();

        if (arg != null && arg instanceof HierComparable) {
            result = ((HierComparable) arg).getExcludedProperties();
        }

        return result;
    }

    @Override
    public final Set getKeyProperties(Object arg) {
        Set result = new HashSet();

        if (arg != null && arg instanceof HierComparable) {
            result = ((HierComparable) arg).getKeyProperties();
        }

        return result;
    }

    /**
     * The key map is passed unchanged to the object, which decides how to match its members
     * against it.
     */
    @Override
    public final Object getMember(Object arg, Map keyPropertiesValue) {
        Object result = null;

        if (arg != null && arg instanceof HierComparable) {
            result = ((HierComparable) arg).getMember(keyPropertiesValue);
        }

        return result;
    }

    @Override
    public final Set getMembers(Object arg) {
        Set result = new HashSet();

        if (arg != null && arg instanceof HierComparable) {
            result = ((HierComparable) arg).getMembers();
        }

        return result;
    }

    @Override
    public final Map getProperties(Object arg) {
        Map result = new HashMap();

        if (arg != null && arg instanceof HierComparable) {
            result = ((HierComparable) arg).getProperties();
        }

        return result;
    }

    @Override
    public Map<String, Object> getTrackingProperties(Object arg, String diffAction) {
        Map<String, Object> result = new HashMap<String, Object>();

        if (arg != null && arg instanceof HierComparable) {
            result = ((HierComparable) arg).getTrackingProperties(diffAction);
        }

        return result;
    }

    /**
     * Returns false for a non-HierComparable object even when both values would be null, unlike
     * HierCompBaseHelper.isEqual.
     */
    @Override
    public final boolean isEqual(Object arg, Object property, Object incomingPropValue) {
        boolean result = false;

        if (arg != null && arg instanceof HierComparable) {
            result = ((HierComparable) arg).isEqual(property, incomingPropValue);
        }

        return result;
    }

    /**
     * Self supplies the comparison and arg is the object compared with it; the int is an ordinal
     * of HierCompConstants.QuickPropertyComparison.
     */
    @Override
    public int quickPropertyComparison(Object self, Object arg) {
        int result = HierCompConstants.QuickPropertyComparison.NOT_SUPPORTED.ordinal();

        if (self != null && self instanceof HierComparable) {
            result = ((HierComparable) self).quickPropertyComparison(arg);
        }

        return result;
    }
}
