/*
 * Abstract base for per-class comparison helpers, which HierCompCommonHelper creates by reflection
 * and then gives a DB image source and a back reference to itself. Subclasses supply member
 * lookup, the persistent-copy check, diff application and exclusion updates; getProperties and
 * getMember are also left to them. The base keeps three property-name sets, with "memberClassType"
 * added to both the all and key sets at construction. getMembers asks the DB source to load a
 * persistent copy's members before calling getMembersImpl, so the source must be set first to take
 * effect.
 */
package com.obroren.dcm.common.util.hiercomp.helper;

import com.obroren.dcm.common.util.ReflectionUtilities;
import com.obroren.dcm.common.util.hiercomp.HierCompConstants;
import com.obroren.dcm.common.util.hiercomp.HierCompImageDBSource;
import com.obroren.dcm.common.util.hiercomp.HierDiff;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class HierCompBaseHelper implements HierCompHelper {
    protected static final Logger log = LoggerFactory.getLogger(HierCompBaseHelper.class);

    /**
     * These sets are handed out by reference, not copied, so a caller or updateExcludedProperties
     * that changes one changes it for every later comparison using this helper.
     */
    protected HashSet<String> allProperties = new HashSet<String>();
    protected HashSet<String> excludedProperties = new HashSet<String>();
    protected HashSet<String> keyProperties = new HashSet<String>();
    protected HierCompImageDBSource dbSrc;
    private HierCompCommonHelper commonHelper;

    public HierCompBaseHelper() {
        allProperties.add("memberClassType");
        keyProperties.add("memberClassType");
    }

    public abstract void applyDiff(Object incomingImage, HierDiff.Transformation rec, Object dao);

    /**
     * The argument is ignored: every object this helper serves gets the same excluded set
     * instance, and getKeyProperties below works the same way.
     */
    @Override
    public final Set getExcludedProperties(Object arg) {
        return excludedProperties;
    }

    @Override
    public final Set getKeyProperties(Object arg) {
        return keyProperties;
    }

    /**
     * Being final, this always gives the DB source the chance to fill in members before the
     * subclass reads them; with no source set, only getMembersImpl runs.
     */
    @Override
    public final Set getMembers(Object arg) {
        if (isPersistentCopy(arg) && dbSrc != null) {
            log.debug("Will try populating members", new Object[0]);
            dbSrc.populateMembers(arg);
        }
        return getMembersImpl(arg);
    }

    @Override
    public Map<String, Object> getTrackingProperties(Object arg, String diffAction) {
        return null;
    }

    protected abstract Set getMembersImpl(Object arg);

    /**
     * Compares null-safely: stored null with incoming null gives true, while stored null with
     * incoming "a", or stored "a" with incoming null, gives false.
     */
    @Override
    public boolean isEqual(Object arg, Object property, Object incomingPropValue) {
        Object propVal = getPropValue(arg, property);
        boolean result = false;

        if (propVal != null) {
            result = propVal.equals(incomingPropValue);
        } else if (incomingPropValue == null) {
            result = true;
        }

        return result;
    }

    @Override
    public int quickPropertyComparison(Object self, Object arg) {
        return HierCompConstants.QuickPropertyComparison.NOT_SUPPORTED.ordinal();
    }

    /**
     * Reads through the subclass's getProperties, so a missing property map and a property whose
     * value is null both yield null.
     */
    public Object getPropValue(Object arg, Object property) {
        Object result = null;
        Map propValues = getProperties(arg);

        if (propValues != null) {
            result = propValues.get(property);
        }
        return result;
    }

    public final void setImageDBSource(HierCompImageDBSource dbs) {
        this.dbSrc = dbs;
    }

    /**
     * Writes each modified property onto the entity by reflection, using the key's toString as the
     * property name, in the map's iteration order; a null record or an empty or null map changes
     * nothing.
     */
    protected void applyModifications(HierDiff.Transformation rec) {
        if (rec != null) {
            Object domainObj = rec.getEntity();
            Map modifiedProps = (Map) rec.getModifications();
            if (modifiedProps != null && !modifiedProps.isEmpty()) {
                Map.Entry e;
                for (Iterator<Map.Entry> it = modifiedProps.entrySet().iterator(); it.hasNext();) {
                    e = it.next();
                    ReflectionUtilities.setValue(domainObj, e.getKey().toString(), e.getValue());
                }
            }
        }
    }

    protected HierCompCommonHelper getCommmonHelper() {
        return commonHelper;
    }

    public abstract void updateExcludedProperties(Object anObjFromDB, Object anObjFromArg);

    /**
     * Throws NullPointerException unless setCommmonHelper was called first; helpers built by
     * HierCompCommonHelper.addHelper get it set there.
     */
    protected void incrementDBTransactionCount() {
        this.commonHelper.incrementDBTransactionCount();
    }

    protected abstract boolean isPersistentCopy(Object arg);

    protected void setCommmonHelper(HierCompCommonHelper comHelper) {
        commonHelper = comHelper;
    }

}
