package com.obroren.dcm.common.util.hiercomp;

import java.util.Map;
import java.util.Set;

/**
 * Interface that must be implemented by any object that can be included within the hierarchical
 * structure used by the framework.
 *
 */
public interface HierComparable {
	/**
	 * Implementations are required to return a Set of Object(s) that represent members
	 * of the class implementing this interface. These objects must themselves implement
	 * the HierComparable interface. 
	 * Returns null if there are no members. 
	 */
	public Set getMembers();
	
	/**
	 * Used to obtain a member of the implementing object. Gets expected to return the
	 * child member object whose value is identical to criteria
	 * @param criteria properties whose values must match that of the child member
	 * @return Object corresponding to child member object that matches criteria. Null 
	 * if none.
	 */
	public Object getMember(Map criteria);
	
	/**
	 * Acquire the key properties of a HierComparable object. Implementers of this method
	 * must ensure that this method populates and returns a <b>non-null value</b>.
	 * A Strategy for implementers of this method is to return the key set of the value 
	 * returned by invoking getProperties(); 
	 * The returned key properties are usually used by consumers for a string representation.
	 * 
	 * @see #getProperties()
	 * @return Set a non-null, empty or populated set of key properties.
	 * 
	 */
	public Set getKeyProperties();
	
	/**
	 * Used to acquire all properties that are to be monitored for values that change. 
	 * Implementers must ensure that this method returns a non-null value.
	 * The returned set of properties from this method doesn't typically change after 
	 * the object has been initialized.
	 * This interface mandates that members be excluded explicitly from collection as
	 * properties.
	 * @return Map of key-value pairs, where the keys are String that represent
	 * attribute names and the values are objects that represent values of the concerned
	 * attributes
	 */
	public Map getProperties();
	
	/**
	 * Implementations may return empty set, but not null.
	 * Duplicates if any will automatically be removed by receivers of this interface.
	 * @return a Set of properties whose values must be ignored during comparisons.
	 */
	public Set getExcludedProperties();
	
	/**
	 * Invoked by the receiver to determine if a property named propName contained in p1
	 * with identical property name
	 * propName contained in p2, are equal. It is the implementers responsibility to
	 * determine what constitutes equality. 
	 * Implementations of this method must match and compare p1 and p2 if 
	 * collections of Object such as Set, List, Collection or dimensional arrays are
	 * used since an identical copy of the derived Objects in the different collections
	 * cannot be assumed to be in the same order within these collections.
	 * @param p1 Object the original property value
	 * @param p2 Object the current property value
	 * @return boolean if the original property value is identical to the current
	 * property value
	 */
	public boolean isEqual(Object p1, Object p2);
	
	/**
	 * Asks the implementing object to quickly compare itself to otherObj and determine 
	 * if it could be changed, avoiding a full comparison of a large and deep hierarchy.
	 * @param otherObj Object
	 * @return int representation of QuickPropertyComparison result.
	 * @see HierCompConstants.QuickPropertyComparison
	 */
	public int quickPropertyComparison(Object otherObj);
	
	/**
	 * Used to determine what properties have changed. Implementations should populate 
	 * M_STR_TRACKING_ACTION in their tracking properties.
	 * @param testObj String
	 * @return Map representing properties to track, and the tracking action. Null if there
	 * are no changes.
	 */
	public Map<String, Object> getTrackingProperties(String testObj);
	
}
