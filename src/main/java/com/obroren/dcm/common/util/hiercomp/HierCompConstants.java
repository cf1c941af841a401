package com.obroren.dcm.common.util.hiercomp;

public abstract class HierCompConstants {
	/**
	 * The key whose value represents the class type of a member
	 */
	public static final String M_STR_PROP_MEMBER_CLASS_TYPE = "memberClassType";
	
	public static final String M_STR_PROP_HIER_DIFF_ID = "hierDiffId";
	
	/**
	 * Key of the tracking action in the tracking properties. The value must be one of the 
	 * string representations of HierDiffAction enums. If the supplied value is not amongst 
	 * them, INVALID HierDiffAction is assumed.
	 */	
	public static final String M_STR_TRACKING_ACTION = "trackingAction";
	
	/**
	 * This is the same text as HierDiffIdentifiable.STD_KEY_FIELD_CONNECTOR.
	 */
	public static final String M_STR_HIER_DIFF_ID_MARKER = "_";
	
	/**
	 * quickPropertyComparison returns these as an int, so the order of the constants must not
	 * change.
	 */
	public static enum QuickPropertyComparison {
		NOT_SUPPORTED,
		PROPERTIES_DIFFERENT,
		PROPERTIES_NOT_DIFFERENT
	}
}
