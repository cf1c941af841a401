/*
 * Builds text renderings of an object hierarchy, and walks it to load its data, reading each
 * node's properties, key properties and members through a HierCompHelper.
 * getHierarchicalRepresentation gives every node a dotted id and renders each node with
 * getKeyPropRepresentation. It appends the lines of all descendants, gathered in one sorted set,
 * after the root line. populateHierarchy instead creates a HierCompCommonHelper for the root's
 * package and attaches the image DB source to it. It then recursively visits every member so that
 * each node's properties are requested.
 */
package com.obroren.dcm.common.util.hiercomp;

import com.obroren.dcm.common.util.hiercomp.helper.HierCompCommonHelper;
import com.obroren.dcm.common.util.hiercomp.helper.HierCompHelper;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class HierCompUtilities
{
	public static String getHierarchicalRepresentation(Object arg, HierCompHelper helper)
	{
		return getHierarchicalRepresentation(arg, helper, null);
	}
	
	public static String getHierarchicalRepresentation(Object arg, HierCompHelper helper, Set exProps)
	{
		StringBuffer sb = new StringBuffer();
		if (arg != null && helper != null)
		{
			// A TreeSet orders the descendant lines as strings, so the ids sort lexicographically
			// and "([0.10]" comes before "([0.2]".
			TreeSet<String> accumulatedReps = new TreeSet<String>();
			// The root gets id "0", and this call returns only the root line, while every
			// descendant line lands in accumulatedReps.
			sb.append(getHierarchicalRepresentation(arg, helper, exProps, "0", accumulatedReps));
			
			Iterator it = accumulatedReps.iterator();
			while (it.hasNext())
			{
				sb.append(it.next());
			}
		}
		return sb.toString();
	}
	
	private static String getHierarchicalRepresentation(Object arg, HierCompHelper helper, Set exProps, String id, TreeSet<String> accumulatedReps)
	{
		StringBuffer sb = new StringBuffer();
		if (arg != null && helper != null)
		{			
			sb.append("([" + id + "]");
			// build key property representation
			sb.append(getKeyPropRepresentation(arg, helper, exProps));
			
			// add members to string
			Set members = helper.getMembers(arg);
			if (members != null && members.isEmpty() == false)
			{
				sb.append(" {");
				Iterator it = members.iterator();
				int i=0;
				while (it.hasNext())
				{
					// Child ids append the member's position in the Set's iteration order, so the
					// third member of node 0.1 becomes 0.1.2.
					String childId = id + "." + (i++);
					// The child's own descendants are added to the shared set during the recursive
					// call, before the child's line itself is added.
					accumulatedReps.add ( getHierarchicalRepresentation(it.next(), helper, exProps, childId, accumulatedReps) );
					// Each reference keeps a trailing comma, so two members render as " {[0.0],
					// [0.1], }".
					sb.append("[" + childId + "], ");
				}
				sb.append("}");
			}		
			
			sb.append(")\n");
		}
		
		return sb.toString();
	}
	
	public static String getKeyPropRepresentation(Object arg, HierCompHelper helper)
	{
		return getKeyPropRepresentation(arg, helper, null);
	}
	
	public static String getKeyPropRepresentation(Object arg, HierCompHelper helper, Set exProps)
	{
		StringBuffer sb = new StringBuffer();
		if (arg != null)
		{
			if (helper != null)
			{
				Map propValMap = helper.getProperties(arg);
				
				// With a null or empty property map the result is an empty string, not "<>".
				if (propValMap != null && propValMap.isEmpty() == false)
				{
					sb.append("<");
					// getKeyProperties must return non-null here, and every kept pair is followed
					// by a space, giving for example "<id=7 name=x >".
					Iterator keyProp = helper.getKeyProperties(arg).iterator();
					while (keyProp.hasNext())
					{
						String aProp = (String)keyProp.next();
						if (exProps != null && exProps.contains(aProp))
						{
							continue;
						}
						Object val = propValMap.get(aProp);
						if (val != null)
						{
							sb.append(aProp + "=" + val.toString() + " ");
						}
					}
					sb.append(">");
				}				
			}
			else
			{
				// Without a helper, the object's own toString is used in place of key properties.
				sb.append(arg.toString());
			}
		}	
		else
		{
			sb.append("null");
		}	
		
		return sb.toString();
	}
	
	public static String getKeyPropRepWithShortClassName(Object arg, HierCompHelper helper, Set exProps)
	{
		StringBuffer sb = new StringBuffer();
		if (arg != null)
		{
			if (helper != null)
			{
				Map propValMap = helper.getProperties(arg);
				
				if (propValMap != null && propValMap.isEmpty() == false)
				{
					sb.append("<");
					Iterator keyProp = helper.getKeyProperties(arg).iterator();
					while (keyProp.hasNext())
					{
						String aProp = (String)keyProp.next();
						if (exProps != null && exProps.contains(aProp))
						{
							continue;
						}
						Object val = propValMap.get(aProp);
						if (val != null)
						{
							if (aProp.equals(HierCompConstants.M_STR_PROP_MEMBER_CLASS_TYPE))
							{
								String shortVal = val.toString();
								// lastIndexOf returns -1 when there is no dot, so substring(0)
								// keeps the whole value, while "a.b.Foo" becomes "Foo".
								int lastDot = shortVal.lastIndexOf(".");
								
								sb.append(aProp + "=" + shortVal.substring(lastDot+1) + " ");
							}
							else
							{
								sb.append(aProp + "=" + val.toString() + " ");
							}
						}
					}
					sb.append(">");
				}				
			}
			else
			{
				sb.append(arg.toString());
			}
		}	
		else
		{
			sb.append("null");
		}	
		
		return sb.toString();
	}
	
	/**
	 * Could be used by implementers of getHashCode() functions
	 */
	public static String getPropRepresentation(Object arg, HierCompHelper helper, Set props)
	{
		StringBuffer sb = new StringBuffer();
		if (arg != null)
		{
			// Unlike the key-property methods, the caller chooses the properties here and none are
			// excluded; a null helper or a null or empty props set falls back to toString.
			if (helper != null && props != null && props.isEmpty() == false)
			{
				Map propValMap = helper.getProperties(arg);
				if (propValMap != null && propValMap.isEmpty() == false)
				{
					sb.append("<");
					Iterator propIt = props.iterator();
					while (propIt.hasNext())
					{
						String aProp = (String)propIt.next();
						
						Object val = propValMap.get(aProp);
						if (val != null)
						{
							sb.append(aProp + "=" + val.toString() + " ");
						}
					}
					sb.append(">");						
				}
			}
			else
			{
				sb.append(arg.toString());
			}
		}	
		else
		{
			sb.append("null");
		}	
		
		return sb.toString();
	}
	
	/**
	 * Visits the hierarchy depth first, calling getProperties only for its effect and discarding
	 * the result.
	 */
	private static void populate(Object arg, HierCompHelper helper)
	{
		// get the properties. This might load missing properties from a 
		// backup source
		helper.getProperties(arg);
		// get the members
		Set memberSet = helper.getMembers(arg);
		// iterate over members, if any
		if (memberSet != null)
		{
			Iterator it = memberSet.iterator();
			while(it.hasNext())
			{
				Object aMember = it.next();
				populate(aMember, helper);
			}			
		}
	}
	
	public static void populateHierarchy(Object arg, HierCompImageDBSource dbSource)
	{
		if (arg != null)
		{
			String packageName = arg.getClass().getPackage().getName();
			// The helper is built from the root's package name and must receive dbSource before
			// populate starts.
			HierCompCommonHelper helper = new HierCompCommonHelper(packageName);
			helper.setImageDBSource(dbSource);
			
			populate(arg, helper);
		}
	}
	
	/**
	 * Populates the hierarchy rooted at the image DB source itself.
	 * @param dbSource HierCompImageDBSource
	 * @see #populateHierarchy(Object, HierCompImageDBSource)
	 */
	public static void populateHierarchy(HierCompImageDBSource dbSource)
	{
		// The source object serves both as the root of the hierarchy and as the source that loads
		// it.
		populateHierarchy(dbSource, dbSource);
	}
}
