package com.obroren.dcm.common.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class NestedProperties extends Properties {

    public static final String NESTED_DELIM_STR = ".";
    public static final char NESTED_DELIM_CHAR = '.';

    /**
     * Maps each prefix before the first delimiter to a NestedProperties of the remaining key
     * parts; it is built lazily on the first prefix lookup.
     */
    private Map keyPrpMap = new HashMap();
    private boolean fullyParsed = false;

    public NestedProperties() {
        super();
    }

    public NestedProperties(Properties defaults) {
        super(defaults);
    }

    @Override
    public synchronized Object setProperty(String key, String value) {
        Object retVal = super.setProperty(key, value);
        // Before the first full parse the map is left alone; the lazy build later picks up every
        // key.
        if (fullyParsed)
            addToKeyMap(key);
        return retVal;
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        Object obj = super.put(key, value);
        if (fullyParsed)
            addToKeyMap((String) key);
        return obj;
    }

    @Override
    public synchronized Object remove(Object key) {
        Object obj = privateRemove(key);
        // Also remove from keyPrpMap if present
        if (fullyParsed)
            removeFromKeyMap((String) key);
        return obj;
    }

    private Object privateRemove(Object key) {
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        super.clear();
        keyPrpMap.clear();
    }

    /**
     * Get properties with specified prefix in key as a NestedProperties object, keyed by the rest of
     * the key after the first delimiter.
     * 
     * @param prefix the key prefix, with or without a trailing delimiter
     * @return the nested properties, or null if no key has this prefix
     */
    public synchronized NestedProperties getPropertyWithPrefix(String prefix) {
        // Remove delim from end
        if (prefix.endsWith(NESTED_DELIM_STR))
            prefix = prefix.substring(0, prefix.length() - 1);
        // Once parsed, lookups read the map under the same lock as the writers that keep it
        // current.
        if (fullyParsed)
            return (NestedProperties) keyPrpMap.get(prefix);
        synchronized (this) {
            // Builds only when the map is still empty, so a second thread entering here does not
            // add the keys twice.
            if (keyPrpMap.size() == 0 && !isEmpty()) {
                Iterator it = keySet().iterator();
                while (it.hasNext()) {
                    String _key = (String) it.next();
                    addToKeyMap(_key);
                }
            }
            // All the keys parsed
            fullyParsed = true;
        }
        return (NestedProperties) keyPrpMap.get(prefix);
    }

    private void addToKeyMap(String _key) {
        int indexOfDelm;
        // Keys with no delimiter, or with one at index 0, are not nested; "a.b.c" goes under
        // prefix "a" as "b.c".
        if ((indexOfDelm = _key.indexOf(NESTED_DELIM_CHAR)) > 0) {
            String _prefix = _key.substring(0, indexOfDelm);
            String secondaryKey = _key.substring(indexOfDelm + 1);
            NestedProperties val = (NestedProperties) keyPrpMap.get(_prefix);
            if (secondaryKey != null) {
                if (val == null) {
                    val = new NestedProperties();
                    keyPrpMap.put(_prefix, val);
                }
                // The value is read back through get, so this must run after the entry is stored.
                val.setProperty(secondaryKey, (String) get(_key));
            } else {
                if (val == null) {
                    val = new NestedProperties();
                    keyPrpMap.put(_key, val);
                }
                val.setProperty(_key, (String) get(_key));
            }
        }
    }

    private void removeFromKeyMap(String _key) {
        int indexOfDelm;
        if ((indexOfDelm = _key.indexOf(NESTED_DELIM_CHAR)) > 0) {
            String _prefix = _key.substring(0, indexOfDelm);
            String secondaryKey = _key.substring(indexOfDelm + 1);
            NestedProperties val = (NestedProperties) keyPrpMap.get(_prefix);
            if (secondaryKey != null) {
                if (val != null)
                    val.remove(secondaryKey);
            } else {
                if (val != null)
                    val.privateRemove(_key);
            }
            // An empty nested set is dropped so prefix lookups return null once all its keys are
            // gone.
            if (val != null && val.isEmpty())
                keyPrpMap.remove(_prefix);
        }
    }

}
