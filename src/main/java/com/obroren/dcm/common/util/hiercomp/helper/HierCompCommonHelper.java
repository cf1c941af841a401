/*
 * Routes every HierCompHelper call to a per-class helper found by naming convention, so one
 * instance can compare objects of many types. For a domain class Foo it loads
 * helper.FooHierCompHelper under the caller HierDiff's package, else the configured parent
 * package, else Foo's own package. Helpers are cached by class name; when a class has no helper of
 * its own, its superclasses are tried in order and the helper found is also cached under the
 * original class name. Each HierCompBaseHelper it creates receives this instance's DB source and a
 * back reference, which lets those helpers bump the shared DB transaction count. When no helper is
 * found, the interface methods log and return null, false or NOT_SUPPORTED, while applyDiff,
 * getPropValue and updateExcludedProperties cast the result to HierCompBaseHelper directly.
 */
package com.obroren.dcm.common.util.hiercomp.helper;

import com.obroren.dcm.common.util.hiercomp.HierCompConstants;
import com.obroren.dcm.common.util.hiercomp.HierCompImageDBSource;
import com.obroren.dcm.common.util.hiercomp.HierDiff;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class HierCompCommonHelper implements HierCompHelper {
    private static final Logger log = LoggerFactory.getLogger(HierCompCommonHelper.class);

    /**
     * Maps a domain class name to its helper; one helper instance can appear under several names
     * when subclasses fall back to a superclass helper.
     */
    private Hashtable<String, HierCompHelper> helpers = new Hashtable<String, HierCompHelper>();
    /**
     * Only passed to helpers at the moment addHelper creates them, so calling setImageDBSource
     * later does not reach helpers that are already cached.
     */
    private HierCompImageDBSource dbSrc;
    /**
     * When set, its package decides where helper classes are looked for, taking precedence over
     * helperParentPackageName.
     */
    private HierDiff callerHierDiff;
    /**
     * Raised by base helpers through incrementDBTransactionCount and cleared only by
     * resetDBTransactionCount.
     */
    private int dbTransactionCount;
    private String helperParentPackageName;

    /**
     * Reached only through this() from the public constructors, each of which sets exactly one of
     * callerHierDiff or helperParentPackageName.
     */
    private HierCompCommonHelper() {
    }

    public HierCompCommonHelper(HierDiff callerDiff) {
        this();
        callerHierDiff = callerDiff;
    }

    public HierCompCommonHelper(String helperParentPkgNm) {
        this();
        helperParentPackageName = helperParentPkgNm;
    }

    /**
     * Each lookup method below follows the same pattern: find the helper for the argument's class
     * and delegate, otherwise log an error for a non-null argument or a debug message for null,
     * then return a neutral value.
     */
    @Override
    public Set getExcludedProperties(Object arg) {
        HierCompHelper h = getHelper(arg);

        if (h != null) {
            return h.getExcludedProperties(arg);
        }

        if (arg != null) {
            log.error("No helper found for " + arg.toString(), new Object[0]);
        } else {
            log.debug("Can not find excluded properties for a null argument.", new Object[0]);
        }

        return null;
    }

    @Override
    public Set getKeyProperties(Object arg) {
        HierCompHelper h = getHelper(arg);

        if (h != null) {
            return h.getKeyProperties(arg);
        }

        if (arg != null) {
            log.error("No helper found for " + arg.toString(), new Object[0]);
        } else {
            log.debug("Can not find key properties for a null argument.", new Object[0]);
        }

        return null;
    }

    @Override
    public Object getMember(Object arg, Map keyPropertiesValue) {
        HierCompHelper h = getHelper(arg);

        if (h != null) {
            return h.getMember(arg, keyPropertiesValue);
        }

        if (arg != null) {
            log.error("No helper found for " + arg.toString(), new Object[0]);
        } else {
            log.debug("Can not find a member for a null argument.", new Object[0]);
        }

        return null;
    }

    @Override
    public final Set getMembers(Object arg) {
        HierCompHelper h = getHelper(arg);

        if (h != null) {
            return h.getMembers(arg);
        }

        if (arg != null) {
            log.error("No helper found for " + arg.toString(), new Object[0]);
        } else {
            log.debug("Can not find members for a null argument.", new Object[0]);
        }

        return null;
    }

    @Override
    public Map getProperties(Object arg) {
        HierCompHelper h = getHelper(arg);

        if (h != null) {
            return h.getProperties(arg);
        }

        if (arg != null) {
            log.error("No helper found for " + arg.toString(), new Object[0]);
        } else {
            log.debug("Can not find properties for a null argument.", new Object[0]);
        }

        return null;
    }

    @Override
    public Map<String, Object> getTrackingProperties(Object arg, String diffAction) {
        HierCompHelper h = getHelper(arg);

        if (h != null) {
            return h.getTrackingProperties(arg, diffAction);
        }

        if (arg != null) {
            log.error("No helper found for " + arg.toString(), new Object[0]);
        } else {
            log.debug("Can not find tracking properties for a null argument.", new Object[0]);
        }

        return null;
    }

    @Override
    public boolean isEqual(Object arg, Object property, Object incomingPropValue) {
        HierCompHelper h = getHelper(arg);

        if (h != null) {
            return h.isEqual(arg, property, incomingPropValue);
        }

        if (arg != null) {
            log.error("No helper found for " + arg.toString(), new Object[0]);
        } else {
            log.debug("Can not determine equality for a null argument.", new Object[0]);
        }

        return false;
    }

    /**
     * The helper is chosen by self's class, but the failure message is chosen and worded from arg,
     * so a null self with a non-null arg logs an error naming arg.
     */
    @Override
    public int quickPropertyComparison(Object self, Object arg) {
        int result = HierCompConstants.QuickPropertyComparison.NOT_SUPPORTED.ordinal();
        HierCompHelper h = getHelper(self);

        if (h != null) {
            result = h.quickPropertyComparison(self, arg);
        } else {
            if (arg != null) {
                log.error("No helper found for " + arg.toString(), new Object[0]);
            } else {
                log.debug("Can not undertake quick property comparison for a null argument.", new Object[0]);
            }
        }

        return result;
    }

    /**
     * The helper is chosen by the class of the record's entity, not the incoming image; a null
     * record, no helper, or a helper that is not a HierCompBaseHelper raises an exception here.
     */
    public final void applyDiff(Object incomingImage, HierDiff.Transformation rec, Object dao) {
        HierCompBaseHelper helper = (HierCompBaseHelper) getHelper(rec.getEntity());
        helper.applyDiff(incomingImage, rec, dao);
    }

    public HierDiff getCallerHierDiff() {
        return callerHierDiff;
    }

    public final int getDBTransactionCount() {
        return dbTransactionCount;
    }

    /**
     * Unlike getProperties, this does not log on a missing helper: a null helper raises
     * NullPointerException and a non-base helper a ClassCastException.
     */
    public Object getPropValue(Object arg, Object property) {
        HierCompBaseHelper helper = (HierCompBaseHelper) getHelper(arg);
        return helper.getPropValue(arg, property);
    }

    public final void incrementDBTransactionCount() {
        dbTransactionCount++;
    }

    public final void resetDBTransactionCount() {
        dbTransactionCount = 0;
    }

    public void setImageDBSource(HierCompImageDBSource dbs) {
        dbSrc = dbs;
    }

    /**
     * Dispatches on the class of the DB-side object, so its helper's excluded set is the one
     * updated.
     */
    public void updateExcludedProperties(Object anObjFromDB, Object anObjFromArg) {
        HierCompBaseHelper helper = (HierCompBaseHelper) getHelper(anObjFromDB);
        helper.updateExcludedProperties(anObjFromDB, anObjFromArg);
    }

    /**
     * Walks the pairs the HierDiff recorded as having equal properties, keyed by the DB object,
     * and dispatches through the HierDiff's own helper rather than this instance. Example with
     * insistence on: if DB object A maps to argument object B in both tables, A's exclusions are
     * updated; if the members table has no entry for A, get returns null, the equals check fails
     * and A is skipped.
     */
    public void updateExcludedProperties(HierDiff hd, boolean insistOnMemberEquality) {
        if (hd != null) {
            HierCompCommonHelper comHelper = (HierCompCommonHelper) hd.getHierCompHelper();
            Hashtable objsWithEqMems = hd.getObjectsWithEqMembers();
            Hashtable objsWithEqProps = hd.getObjectsWithEqProperties();
            for (Enumeration objsFromDB = objsWithEqProps.keys(); objsFromDB.hasMoreElements();) {
                Object anObjFromDB = objsFromDB.nextElement();
                Object anObjFromArg = objsWithEqProps.get(anObjFromDB);
                Object anObjFromArgWithEqMems = objsWithEqMems.get(anObjFromDB);

                // When member equality is insisted on, only objects whose
                // members are also equal get their properties excluded.
                if (insistOnMemberEquality) {
                    if (anObjFromArg != null && anObjFromArg.equals(anObjFromArgWithEqMems)) {
                        comHelper.updateExcludedProperties(anObjFromDB, anObjFromArg);
                    }
                } else {
                    comHelper.updateExcludedProperties(anObjFromDB, anObjFromArg);
                }
            }
        }
    }

    /**
     * Defaults to requiring member equality as well as property equality.
     */
    public void updateExcludedProperties(HierDiff hd) {
        updateExcludedProperties(hd, true);
    }

    /**
     * Needs a public no-argument constructor on the helper class. The helper is cached only when
     * it was created and a class name is given, so a class with no helper is looked up again
     * through Class.forName on each later call.
     */
    private HierCompHelper addHelper(String argClassName, String helperClassName) {
        HierCompHelper helper = null;

        try {
            helper = (HierCompHelper) Class.forName(helperClassName).newInstance();

            if (helper instanceof HierCompBaseHelper) {
                ((HierCompBaseHelper) helper).setImageDBSource(dbSrc);
                ((HierCompBaseHelper) helper).setCommmonHelper(this);
            }
        } catch (InstantiationException e) {
            log.debug(e.toString(), new Object[0]);
        } catch (IllegalAccessException e) {
            log.debug(e.toString(), new Object[0]);
        } catch (ClassNotFoundException e) {
            log.debug("There is no helper class " + helperClassName, new Object[0]);
        } finally {
            if (helper != null) {
                if (argClassName != null) {
                    helpers.put(argClassName, helper);
                }
            }
            // Any other failure is swallowed and the (possibly null) helper returned.
            return helper;
        }
    }

    /**
     * Example: for domain class com.a.b.Order with no caller HierDiff and no parent package, the
     * name is com.a.b.helper.OrderHierCompHelper; with a caller HierDiff in com.a.diff it is
     * com.a.diff.helper.OrderHierCompHelper. A nested class keeps its Outer$Inner form in the
     * name.
     */
    private String getAssociatedHelperClassName(Class domainObjClass) {
        String helperClassName = null;

        if (domainObjClass != null) {
            String domainObjPackageName = domainObjClass.getPackage().getName();
            String domainObjClassName = domainObjClass.getName().substring(domainObjPackageName.length() + 1);
            String parentHierDiffClassPackage = domainObjPackageName;

            if (callerHierDiff != null) {
                parentHierDiffClassPackage = callerHierDiff.getClass().getPackage().getName();
            } else if (helperParentPackageName != null) {
                parentHierDiffClassPackage = helperParentPackageName;
            }

            helperClassName = parentHierDiffClassPackage + ".helper." + domainObjClassName + "HierCompHelper";
        }
        return helperClassName;
    }

    /**
     * Looks in the cache, then tries to create a helper for the exact class, then walks up the
     * superclasses, checking the cache and then creating for each. Example: Sub extends Base with
     * no SubHierCompHelper but a BaseHierCompHelper: the Base helper is created, cached under
     * Base, and cached under Sub at the end so the next Sub lookup is a single cache hit. A null
     * argument returns null.
     */
    private HierCompHelper getHelper(Object arg) {
        HierCompHelper helper = null;

        if (arg != null) {
            Class argClass = arg.getClass();
            String argClassName = argClass.getName();
            Class superClass = argClass;
            String helperClassName = getAssociatedHelperClassName(argClass);
            helper = helpers.get(argClassName);

            if (helper == null) {
                helper = addHelper(argClassName, helperClassName);
            }

            // Fall back to the helpers of the super classes.
            while (helper == null && superClass != null) {
                // The walk stops after Object, whose getSuperclass is null, so a class with no
                // helper anywhere in its chain returns null.
                superClass = superClass.getSuperclass();
                if (superClass == null) {
                    break;
                }
                helper = helpers.get(superClass.getName());

                if (helper != null) {
                    log.debug("Trying helper " + helper.toString() + " of the super class: " + superClass.getName(),
                            new Object[0]);
                } else {
                    helperClassName = getAssociatedHelperClassName(superClass);
                    helper = addHelper(superClass.getName(), helperClassName);
                    log.debug(
                            "No helper class found for the super class " + superClass.toString()
                                    + " so attempted to create " + helperClassName, new Object[0]);

                    if (helper != null) {
                        log.debug("Got the helper...", new Object[0]);
                    }
                }
            }

            if (helper != null) {
                helpers.put(argClassName, helper);
            }
        }
        return helper;
    }
}
