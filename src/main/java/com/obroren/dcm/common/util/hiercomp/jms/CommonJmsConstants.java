/*
 * Holds the shared property keys and action codes of change messages, and declares the hooks an
 * implementation supplies to map a payload to its object type and category and to name its topic.
 */
package com.obroren.dcm.common.util.hiercomp.jms;

import java.io.Serializable;

public abstract class CommonJmsConstants {
	public static final String ACTION = "action";
	public static final String CATEGORY = "category";
	public static final String OBJECT_TYPE = "objectType";
	public static final String DBID = "dbId";
	public static final int CREATED = 1;
	public static final int MODIFIED = 2;
	public static final int DELETED = 3;
	
	public abstract int getCategory(int action, int objtype, Serializable dto);
	public abstract int getObjType(Serializable dto);
	public abstract String getTopic(); 
  
	/**
	 * Codes 1, 2 and 3 map to their words; any other value, 0 included, gives "Unknown Action".
	 */
	public static String getAction(int actionInt){
		String result = null;
		switch(actionInt){
			case CommonJmsConstants.CREATED: 
				result ="created";
				break;
			case CommonJmsConstants.MODIFIED:
				result ="modified";
				break;
			case CommonJmsConstants.DELETED:
				result ="deleted";
				break;
			default:
				result = "Unknown Action";
		}
		return result;
	}

}
