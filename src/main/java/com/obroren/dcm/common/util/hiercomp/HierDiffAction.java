/*
 * Maps tracking-action strings to HierDiffAction constants, falling back to INVALID for null,
 * unknown text or unmatched objects; ordinal hard-codes the position of each named action.
 */
package com.obroren.dcm.common.util.hiercomp;

/**
 * Actions of a hierarchical diff. Each action has a string representation that 
 * can be given as the value of the M_STR_TRACKING_ACTION key in tracking properties.
 * INVALID represents an unknown String or non-String object.
 */
public enum HierDiffAction {
	UNCHANGED("unchanged"),
	MODIFIED("modified"),
	NEWADD("newlyadded"),
	NEWADD_LINK("newlyaddedLink"),
	DELETE("delete"),
	DELETE_LINK("deleteLink"),
	INVALID("invalid");
	
	private String action;
	private HierDiffAction(String act)
	{
		action = act;
	}
	
	/**
	 * Returns the action string, such as "newlyadded" for NEWADD; this no-argument instance method
	 * is separate from the built-in static valueOf(String).
	 */
	public String valueOf()
	{
		return action;
	}
	
	public static HierDiffAction getActionEnum(Object act)
	{
		HierDiffAction result = INVALID;
		if (act != null)
		{
			if (act instanceof HierDiffAction)
			{
				result = (HierDiffAction)act;
			}
			else
			{
				// Other objects are matched through their toString, so a StringBuilder holding
				// "delete" gives DELETE.
				result = getActionEnum(act.toString());
			}
		}
		
		return result;
	}
	
	public static HierDiffAction getActionEnum(String act)
	{
		// A -1 from ordinal, including for "invalid", yields INVALID; other results index values()
		// in declaration order.
		int ord = ordinal(act);
		if (ord > -1)
			return HierDiffAction.values()[ord];
		
		return INVALID;
	}
	
	public static int ordinal(String arg)
	{
		int result = -1;
		if (arg != null)
		{
			// Surrounding whitespace is trimmed, so " modified " gives 1, whereas isValid compares
			// the string without trimming.
			String act = arg.trim();
			if (act.equals(UNCHANGED.valueOf()))
				result = 0;
			else if (act.equals(MODIFIED.valueOf()))
				result = 1;
			else if (act.equals(NEWADD.valueOf()))
				result = 2;
			else if (act.equals(NEWADD_LINK.valueOf()))
				result = 3;
			else if (act.equals(DELETE.valueOf()))
				result = 4;
			else if (act.equals(DELETE_LINK.valueOf()))
				result = 5;
		}
		
		return result;
	}	
	
	public static boolean isValid(String act)
	{
		boolean result = false;
		if (act!=null && (act.equals(UNCHANGED.valueOf()) || act.equals(MODIFIED.valueOf())
				          || act.equals(NEWADD.valueOf()) || act.equals(NEWADD_LINK.valueOf())
				          || act.equals(DELETE.valueOf()) || act.equals(DELETE_LINK.valueOf())))
		{
			result = true;
		}
		return result;
	}
	
	public static boolean isValid(Object act)
	{
		if (act!=null)
		{
			return isValid(act.toString());
		}
		
		return false;
	}
}
