/*
 * Wraps one GroupObject reference, which the accessors store and return as is.
 */
package com.obroren.dcm.maps.shared.model;

public class GroupDetailsList {
	private GroupObject groupObject;

	public GroupObject getGroupObject() {
		return groupObject;
	}

	public void setGroupObject(GroupObject groupObject) {
		this.groupObject = groupObject;
	}
	
	
}
