package com.obroren.dcm.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class PropertiesUtil {
	
    public static Map _servicePropertyMap =null;
    static Logger _logger = Logger.getLogger(PropertiesUtil.class.getName());
    private static final String FALSE = "false";

    /**
     * Get a long from the given properties object, with a default value, a minimum, and a maximum bound.
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param defaultVal			Default long value to return in case the value obtained from props is not valid
     * @param minimum				Minimum value that the long can take on
     * @param maximum				Maximum value that the long can take on
     * @param useDefault	If true, uses the default value for an out of bounds value, and if false, uses the nearest bound
     * @return						Long value obtained from trying to get a long from the given props with the given
     * 								key, if the returned value is out of bounds it is handled according to useDefault,
     * 								or if invalid value is returned, it uses the default
     * @throws IllegalArgumentException If min is greater than max
     */
    public static final long getLong(Map props, Object key, long defaultVal, long minimum, long maximum, boolean useDefault) 
	throws IllegalArgumentException {
	
	// if we have null properties return the default value
	if (props == null) {
	    return (defaultVal);
	}
	
	Object o = props.get(key);
	
	if(o instanceof String) {
	    try {
		// Long.parseLong accepts no surrounding spaces and no values past the long range. Such
		// text falls back to the default.
		long theLong = Long.parseLong((String)o);
		// For example, a value of "50" with bounds 0..10 returns the default when useDefault is
		// true and returns 10 when it is false.
		return boundedLong(theLong, defaultVal, minimum, maximum, useDefault);
	    } catch(NumberFormatException e) {
		// will fall through
	    }
	}
	// other wise we have a type or value that is wrong so return the default
	return boundedLong(defaultVal, defaultVal, minimum, maximum, useDefault);
    }
    
    /**
     * Get a long from the given properties object, with a default value, a minimum, and a maximum bound.
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param defaultval			Default long value to return in case the value obtained from props is not valid
     * @param minimum				Minimum value that the long can take on
     * @param maximum				Maximum value that the long can take on
     * @return						Long value obtained from trying to get a long from the given props with the given
     * 								key, if the returned value is out of bounds or invalid, it uses the default value
     * @throws IllegalArgumentException If min is greater than max
     */
    public static final long getLong(Map props, Object key, long defaultval, long minimum, long maximum) 
	throws IllegalArgumentException {
	
	return getLong(props, key, defaultval, minimum, maximum, true);
    }
    
    /**
     * Get a long from the given properties object, with a default value and a minimum bound.
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param defaultval			Default long value to return in case the value obtained from props is not valid
     * @param minimum				Minimum value that the long can take on
     * @return						Long value obtained from trying to get a long from the given props with the given
     * 								key, if the returned value is out of bounds or invalid, it uses the default value
     * @throws IllegalArgumentException If min is greater than max
     */
    public static final long getLong(Map props, Object key, long defaultval, long minimum) throws IllegalArgumentException {
	return getLong(props, key, defaultval, minimum, Long.MAX_VALUE, true);
    }
    
    /**
     * Get a long from the given properties object, with a default value
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param defaultval			Default long value to return in case the value obtained from props is not valid
     * @return						Long value obtained from trying to get a long from the given props with the given
     * 								key, if the returned value is invalid it uses the default value
     * @throws IllegalArgumentException If min is greater than max
     */
    public static final long getLong(Map props, Object key, long defaultval) throws IllegalArgumentException {
	return getLong(props, key, defaultval, Long.MIN_VALUE, Long.MAX_VALUE, true);
    }
    
    /**
     * Retrieve a long value stored as a string.
     * Use the supplied default value of zero if there is no real value in the property list.
     * @param props				The properties list containing the desired long
     * @param key				The name of the long that we want
     * @return long				The long value from the property list, or the default value if there is none
     * @throws IllegalArgumentException If min is greater than max
     */
    public static final long getLong(Map props, Object key) throws IllegalArgumentException {
    	return getLong(props, key, 0L, Long.MIN_VALUE, Long.MAX_VALUE, true);
    }

    /**
     * Get an int from the given properties object, with a default value, a minimum, and a maximum bound.
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param defaultval			Default int value to return in case the value obtained from props is not valid
     * @param minimum				Minimum value that the int can take on
     * @param maximum				Maximum value that the int can take on
     * @param useDefault	If true, uses the default value for an out of bounds value, and if false, uses the nearest bound
     * @return						Int value obtained from trying to get an int from the given props with the given
     * 								key, if the returned value is out of bounds it is handled according to useDefault,
     * 								or if invalid value is returned, it uses the default
     * @throws IllegalArgumentException If min is greater than max
     */
    public static final int getInt(Map props, Object key, int defaultval, int minimum, int maximum, boolean useDefault) 
	throws IllegalArgumentException {
    	
    	// if we have null properties return the default value
    	if (props == null) {
    		return (defaultval);
    	}

    	Object o = props.get(key);

    	if (o instanceof String) {
    	    try {
    		int theint = Integer.parseInt((String)o);
    		return boundedInt(theint, defaultval, minimum, maximum, useDefault);
    	    }
    	    catch(NumberFormatException e) {
    		// will fall through
    	    }
    	}

    	// other wise we have a type that is wrong so return the default
    	return boundedInt(defaultval, defaultval, minimum, maximum, useDefault);
    }

    public static final int getInt(Map props, Object key, int defaultval, int minimum, int maximum) throws IllegalArgumentException {
    	return getInt(props, key, defaultval, minimum, maximum, true);
    }

    public static final int getInt(Map props, Object key, int defaultval, int minimum, int maximum, boolean useDefault, 
    		String prependKey) {
    	// The prependKey is joined to key, and that entry wins whenever it is
    	// present. props must be non-null on this path, because only the delegated overload checks
    	// for null.
    	if (prependKey == null) return getInt(props, key, defaultval, minimum, maximum, useDefault);
    	Object oval = props.get(prependKey + key);
    	// The plain key is tried only when the prependKey entry is absent. A present but
    	// unparseable prependKey value goes straight to the default.
    	if (oval == null) oval = props.get(key);
    	if (oval instanceof String) {
    		try {
    			// valid value was found
    			int theint = Integer.parseInt((String)oval);
    			return boundedInt(theint, defaultval, minimum, maximum, useDefault);
    		} catch (NumberFormatException nfe) {
    			_logger.debug(nfe);
    		}
    	}

    	return boundedInt(defaultval, defaultval, minimum, maximum, useDefault);
    }

    public static final int getInt(Map props, Object key, int defaultval, int minimum, int maximum, String prependKey) {
    	return getInt(props, key, defaultval, minimum, maximum, true,prependKey);
    }

    public static final int getInt(Map props, Object key, int defaultval, int minimum) throws IllegalArgumentException {
    	return getInt(props, key, defaultval, minimum, Integer.MAX_VALUE, true);
    }

    public static final int getInt(Map props, Object key, int defaultval) throws IllegalArgumentException {
    	return getInt(props, key, defaultval, Integer.MIN_VALUE, Integer.MAX_VALUE, true);
    }

    public static final int getInt(Map props, Object key) throws IllegalArgumentException {
    	return getInt(props, key, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, true);
    }

    public static final int getPosInt(Map props, Object key, int defaultval) throws IllegalArgumentException {
    	return getInt(props, key, defaultval, 0, Integer.MAX_VALUE, true);
    }

    public static final int getNZPosInt(Map props, Object key, int defaultval) throws IllegalArgumentException {
    	return getInt(props, key, defaultval, 1, Integer.MAX_VALUE, true);
    }

    public static final int getNZPosInt(Map props, Object key, int defaultval, String prependKey) throws IllegalArgumentException {
    	return getInt(props, key, defaultval, 1, Integer.MAX_VALUE, true, prependKey);
    }

	
	/**
	 * Returns an Int value from a set of legal values. If the legal value
	 * stored in the props table is not valid, the default value is returned.
	 * @param props The table to query
	 * @param key A String or Object that represents the key that the value is stored under
	 * @param legalvalues A set of Integers representing allowed values for this property
	 * @param defaultvalue A default value passed in by the caller if the value is missing or invalid
	 * @return The int value (either legal or default)
	 */
    public static final int getCheckedInt(Map props, Object key, Set legalvalues, int defaultvalue) {
    	
    	Object o = props.get(key);
    	if (o instanceof String) {
    		try {
    			// The legal set must hold Integer objects. A set of Strings never matches, so the
    			// default is always returned.
    			if (!legalvalues.contains(Integer.valueOf((String)o))) {
    				return defaultvalue;
    			}
    			// valid value was found
    			return Integer.parseInt((String)o);
    			
    		} catch (NumberFormatException nfe) {
    			_logger.debug(nfe);
                return defaultvalue;
    		}
    	} else {
    		return defaultvalue;
    	}
    }

    /**
     * Returns a bounded long value.  If the <bold>useDefault</bold> parameter is true the default value is return for a value 
     * that is over/under the upper/lower bounds
     *
     * @param value the value to bound
     * @param defaultval the value returned for an out of bounds value when useDefault is true
     * @param minimum the inclusive lower bound
     * @param maximum the inclusive upper bound
     * @param useDefault this declares whether to default to the defaultval (when true) or the exceeded bound (when false) when a value falls out of
     * minimum and maximum
     */
    private static final long boundedLong(long value,long defaultval,long minimum, long maximum, boolean useDefault){
    	// Both tests check the same condition. Equal bounds are allowed and admit exactly one
    	// value.
    	if(minimum > maximum || maximum < minimum)
    		throw new IllegalArgumentException("Minimum cannot be greater than Maximum.");
    	
    	if (value < minimum)
    		return (useDefault ? defaultval : minimum);
    	if (value > maximum)
    		return (useDefault ? defaultval : maximum);
    	return value;
    }

    /**
     * Returns a bounded int value.  If the <bold>useDefault</bold> parameter is true the default value is return for a value 
     * that is over/under the upper/lower bounds
     *
     * @param value the value to bound
     * @param defaultval the value returned for an out of bounds value when useDefault is true
     * @param minimum the inclusive lower bound
     * @param maximum the inclusive upper bound
     * @param useDefault this declares whether to default to the defaultval (when true) or the exceeded bound (when false) when a value falls out of
     * minimum and maximum
     */
    private static final int boundedInt(int value,int defaultval,int minimum, int maximum, boolean useDefault){
    	if(minimum > maximum || maximum < minimum)
    		throw new IllegalArgumentException("Minimum cannot be greater than Maximum.");
    	
    	if (value < minimum) 
    		return (useDefault ? defaultval : minimum);
    	if (value > maximum) 
    		return (useDefault ? defaultval : maximum);
    	return value;
    }
    
    /**
     * Get a String from the given properties object
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param defaultval			Default string value returned if the value from props is invalid
     * @return						String value obtained from trying to get a String from the given props with the given
     * 								key, if the returned value is not a String we return the default value
     */
    public static final String getString(Map props, Object key, String defaultval) {
    	
    	Object o = props.get(key);

    	if (o instanceof String) {
    		return (String)o;
    	} else {
    		return defaultval;
    	}
    }

    /**
     * Get a String from the given properties object
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param defaultval			Default string value returned if the value from props is invalid
     * @param prependKey the string to prepend to key
     * @return						String value obtained from trying to get a String from the given props with the given
     * 								key, if the returned value is not a String we return the default value
     */
    public static final String getString(Map props, Object key, String defaultval, String prependKey) {
    	String val;
    	// The keys are joined by string concatenation. A null prependKey is looked up as "null"
    	// followed by key before the plain key is tried.
    	val = getString(props, prependKey + key, null);
    	if (val == null)
    		val = getString(props, key, defaultval);
    	return val;
    }

    /**
     * Verify that the value returned from the given properties object is contained in the set of legal values,
     * a properties object is given with a particular key, get the value stored there and make sure it is one
     * of the values stored in the given set of legal values.
     * @param props				Properties object to pull the value from
     * @param key				The key to query the properties object
     * @param legalValues		A set of acceptable values
     * @param defaultval		The value to be returned if the value from props is illegal
     * @return					The string value found in props if it is valid, or if it is not valid returns
     * 							the default value
     */
    public static final String getCheckedString(Map props, Object key, Set legalValues, String defaultval) {
    	
    	Object o = props.get(key);

    	if (o instanceof String && legalValues.contains(o)) {
    		return (String)o;
    	} else {
    		return defaultval;
    	}
    }

    /**
     * Get a String from the given properties object.  Tries a prependKey and a key - if the combination
     * does not exist, the single key value is used.
     * @param props					Properties object to pull value from
     * @param key					Key to pull value from
     * @param legalValues			Legal set of string values that one can assume value come from
     * @param defaultval			Default string value returned if the value from props is invalid
     * @param prependKey		A string to prepend to the name
     * @return						String value obtained from trying to get a String from the given props with the given
     * 								key, if the returned value is not a String we return the default value
     */
    public static final String getCheckedString(Map props, Object key, Set legalValues, String defaultval, String prependKey) {
    	
    	if (prependKey == null) {
    		return getCheckedString(props,key,legalValues,defaultval);
    	}
    	// Like getInt with a prependKey, this joins prependKey and key. An illegal combined
    	// value falls back to the plain key, then to the default.
    	Object o = props.get(prependKey + key);

    	if (o instanceof String && legalValues.contains(o)) {
    		return (String)o;
    	} else {
    		return getCheckedString(props, key, legalValues, defaultval);
    	}
    }

    /**
     * Returns a shallow copy of the list associated with key. props should have been created
     * via a call to putList (or otherwise have the entries in the correct format).
     * Note that a shallow copy means the entries in the List are the same reference objects
     * that were stored in the Map.
     * @param props The map to get the data from
     * @param key The key under which the List is stored.
     * @return a shallow copy of the list associated with key
     * @exception IllegalArgumentException If props or key are null.
     */
    public static final ArrayList getListClone(Map props, String key) {
	if (props == null || key == null) {
	    throw new IllegalArgumentException("props and key must both be non-null");
	}

	int i = 0;
	String prefix = key + ".";
	ArrayList l = new ArrayList();
	String elem = prefix + Integer.toString(i);
	// The list stops at the first missing index. Entries "k.0" and "k.2" without "k.1" return only
	// the first.
	while (props.containsKey(elem)) {
	    l.add(props.get(elem));
	    elem = prefix + Integer.toString(++i);
	}
	
	return l;
    }

    /**
     * Stores the objects in list into props under the given keyname.
     * The objects can be recovered by calling getListClone with the same keyname.
     * The actual key used will be keyname combined with a suffix starting at 0 
     * and increasing by one for each item in the list; each key is mapped to the 
     * corresponding object from the list.
     *
     * @param props The table to put the list in
     * @param list The list of objects to store
     * @param key The name used to access the list via getListClone
     * @exception IllegalArgumentException If props or key is null
     */
    public static final void putList(Map props, List list, String key){
	if (props == null || key == null) {
	    throw new IllegalArgumentException("props, list, and key must all be non-null");
	}

		String prefix = key + ".";
		// Old entries at indices past the new list's size are removed, so storing a shorter list
		// over a longer one gives back only the new entries from getListClone.
		for (int i = 0; i < list.size(); i++) {
	    	props.put(prefix + Integer.toString(i), list.get(i));
		}
		for (int i = list.size(); props.containsKey(prefix + Integer.toString(i)); i++) {
	    	props.remove(prefix + Integer.toString(i));
		}
    }

    /**
     * @param props		The map containing the value
     * @param key		The key to use to lookup up the value
     * @param defaultval	A default value to use if key is not in the table, ignored if key is in the table
     * @return boolean 		The value associated with the first occurence of key, or the default if there are none
     * @exception IllegalArgumentException If props is null.
     */
    public static final boolean getBoolean(Map props, Object key, String defaultval){
		// Boolean.valueOf treats null or any text other than "true" as false.
		return getBoolean(props, key, Boolean.valueOf(defaultval).booleanValue());
    }

    public static final boolean getBoolean(Map map, Object key, boolean defaultval) {
		if (map == null) {
	    	throw new IllegalArgumentException("null values not allowed");
		}

		Object o = map.get(key);
		if (o instanceof Boolean) {
	    	return ((Boolean)o).booleanValue();
		}
	
		if (o instanceof String) {
	    	String b = (String)o;
	    	// Any letter case of "true" returns true and any case of "false" returns false. Other
	    	// text falls back to the default.
	    	if (Boolean.valueOf(b).booleanValue()) {
				return true;
	    	}

	   		else if (FALSE.equalsIgnoreCase(b)) {
				return false;
	    	}
		}
		
		return defaultval;
    }

    /**
     * Put a value into a properties object with a default value.
     * if "newvalue" equals "defaultval" the key is removed from 
     * the properties object - ie., the default value is not stored in 
     * the properties list.
	 * @param props			the Properties object to put information into
	 * @param key			the key to put "newvalue" under
	 * @param newvalue		the value to put into "props" at "key"
	 * @param defaultval	the default value - for now may be an Integer, Long, 
	 * String or any object that implements a correct equals method, defaultval
	 * equal to null will insert newvalue regardless of equality.
	 * @return true if value was set as default, false otherwise
     */
    public static final boolean put(Map props, Object key, Object newvalue, Object defaultval) {
    	boolean isDefault = false;
		if (defaultval == null) {
	    	// if the default is a null, just put
	    	props.put(key,newvalue);
		} else if (defaultval.equals(newvalue)) {
		
			// if the default equals the new value then remove newvalue
		    isDefault = true;
	    	props.remove(key);
		} else {
	    	// else just put it if default != newvalue
	    	props.put(key,newvalue);
		}
		return isDefault;
    }

    /**
     * Put an integer value into the given properties object with a default value.
     * if newvalue equals the defaultval the key is removed from the properties object
     * @param props					Properties object to put information into
     * @param key					Key to put "newvalue" under
     * @param newvalue				The integer value to put into props at key
     * @param defaultval			The default integer value
     * @return true if value was set as default, false otherwise
     */
    public static final boolean put(Map props, Object key, int newvalue, int defaultval) {
    	return put(props, key, Integer.toString(newvalue), Integer.toString(defaultval));
    }

    /**
     * Put a long value into the given properties object with a default value.
     * If newvalue equals the defaultval, the key is removed from the properties object
     * @param props					Properties object to put information into
     * @param key					Key to put "newvalue" under
     * @param newvalue				The long value to put into props at key
     * @param defaultval			The default long value
     * @return true if value was set as default, false otherwise
     */
    public static final boolean put(Map props, Object key, long newvalue, long defaultval) {
    	return put(props, key, Long.toString(newvalue), Long.toString(defaultval));
    }
    
    /**
     * Put a boolean value into a properties object with a default value.
     * @param props			Properties object to put boolean value into
     * @param key			the name of the key to put value under
     * @param newvalue		what value to put into the props
     * @param defaultval	the default value (in string form --- i.e. "true"
     * or "false"), used for comparison
     * @return true if value was set as default, false otherwise
     */
    public static final boolean put(Map props, Object key, boolean newvalue, String defaultval) {
    	if (defaultval == null) {
			throw new IllegalArgumentException("defaultval cannot be null.");
    	}
		Boolean defaultbool = Boolean.valueOf(defaultval);
		boolean isDefault = false;
		// Stores "true" or "false" as text, never a Boolean, to match the string values that
		// getBoolean reads.
		if (defaultbool.booleanValue() == newvalue) {
	    	// if equal remove key value
	    	props.remove(key);
	    	isDefault = true;
		} else {
	    	// else put the new value
	    	props.put(key, newvalue ? "true" : FALSE);
	    }
		return isDefault;
    }
}
