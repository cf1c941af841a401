/*
 * Contract the comparison engine uses to read an object's structure: key and excluded property
 * names, properties, child members, member lookup by key values, tracking properties, equality and
 * quick comparison.
 */
package com.obroren.dcm.common.util.hiercomp.helper;

import java.util.Map;
import java.util.Set;

public interface HierCompHelper {
    Set getExcludedProperties(Object arg);

    Set getKeyProperties(Object arg);

    Object getMember(Object arg, Map keyPropertiesValue);

    Set getMembers(Object arg);

    Map getProperties(Object arg);

    Map<String, Object> getTrackingProperties(Object arg, String diffAction);

    boolean isEqual(Object arg, Object property, Object incomingPropValue);

    int quickPropertyComparison(Object self, Object arg);
}
