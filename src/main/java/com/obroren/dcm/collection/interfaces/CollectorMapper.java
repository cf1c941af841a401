package com.obroren.dcm.collection.interfaces;

import java.util.List;

/**
 * Implementations must return a list, possibly empty, and never null.
 */
public interface CollectorMapper {

	/**
	 * The method should return a list of collector names that can be used with the corresponding
	 * collection source object. The framework would match the given name with its available entries
	 * of collectors and run them in an out-of-turn fashion to obtain information on the collection
	 * source in question.
	 * 
	 * @param collSource A collection source object that should be used to obtain the list
	 * of collectors that can operate on that collection source object.
	 * @return List<String> List containing name of the Controllable Collectors that can act on the
	 * current collection source object. May return an empty list (but not a null list)
	 */
	public List<String> getApplicableCollectors(CollectionSource collSource);
	
}
