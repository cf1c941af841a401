package com.obroren.dcm.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

//class for Date operations
public class DateUtil{

	//formats the date in the standard display format
	public String getDisplayString(Date d)
	{
		String ds = null;
		// A new formatter is made on each call because SimpleDateFormat is not thread safe; it
		// uses the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 'at' HH:mm:ss a z");
		// A null date makes format throw.
		ds = sdf.format(d);
		return ds;
	}//end getDisplayString(Date d)

	//will convert timeInMillis to Date (from 1/1/1970 0:00) and then use this standard format
	public String getDisplayString(Long timeInMillis)
	{
		// Throws NullPointerException when timeInMillis is null; the two-argument overload accepts
		// null.
		return getDisplayString(new Date(timeInMillis.longValue()));
	}//end getDisplayString(Long timeInMillis)
	//returns ds when timeInMillis is null
	public String getDisplayString(Long timeInMillis, String ds)
	{
		if(timeInMillis != null )
			return getDisplayString(new Date(timeInMillis.longValue()));
		return ds;
	}//end getDisplayString(Long timeInMillis, String ds)
	
}//end class
