package com.obroren.dcm.topology.middleware.common;

import java.util.Map;
import java.util.Set;

/**
 * Holds a set of GUIDs and a map from id to GUID
 *
 */
public class GuidDetails {

	/**
	 * Both collections are stored and returned as given, with no copy, so callers share and can
	 * change the same instances; either may be null until set.
	 */
	private Set<String> guidSet;

	private Map<Integer, String> idToGuidMap;

	public Set<String> getGuidSet() {
		return guidSet;
	}

	public void setGuidSet(Set<String> guidSet) {
		this.guidSet = guidSet;
	}

	public Map<Integer, String> getIdToGuidMap() {
		return idToGuidMap;
	}

	public void setIdToGuidMap(Map<Integer, String> idToGuidMap) {
		this.idToGuidMap = idToGuidMap;
	}

}
