package com.obroren.dcm.common.util.hiercomp;

public interface HierCompImageDBSource {
	
	/**
	 * Callers of this method can expect an implementer of this method to 
	 * have populated members of this object.
	 * @param obj Object whose members we seek
	 */
	public void populateMembers(Object obj); 

}
