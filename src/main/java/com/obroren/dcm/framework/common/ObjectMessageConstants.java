/*
 * Groups the two enums that ObjectMessage carries: the change made and the kind of object.
 */
package com.obroren.dcm.framework.common;

public final class ObjectMessageConstants 
{
	public enum Action
	{
		CREATED, MODIFIED, DELETED;
	}
	
	public enum ObjectType
	{
		FABRIC,
		FABRIC_MEMBER,
		VIRTUAL_SWITCH,
		CORE_SWITCH,
		TOPOLOGY_DEFINITION,
		TOPOLOGY_DEFINITION_CUSTOMIZATION;
	}
}
