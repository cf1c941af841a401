/*
 * Static helpers for reading CAL data. The string converters turn raw values into Java types and
 * never throw on bad input: null or unparsable text becomes 0, false or "". The property getters
 * look a name up in a Property map and return the caller's default only when the entry is missing.
 * A present entry goes through a converter, so a bad value yields 0 rather than the default. The
 * operation helpers start an asynchronous extrinsic operation on a Connection and return its
 * transaction id, or turn a status Response into an AsyncResponse. The Base64 helpers wrap and
 * unwrap string property values.
 */
package com.obroren.dcm.connector.cal;

import com.obroren.dcm.connector.ConnectException;
import com.obroren.dcm.connector.ConnectionFailedException;
import com.obroren.dcm.connector.cal.dto.AsyncResponse;
import com.obroren.dcm.connector.cal.dto.OpProperties;
import com.obroren.dcm.connector.cal.dto.Property;
import com.obroren.dcm.connector.cal.dto.Response;
import com.obroren.dcm.domain.NameValue;
import com.obroren.dcm.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CALUtil {
	// Default values for the primitive data types
	public final static int DEFAULT_INT_VALUE = 0;
	public final static short DEFAULT_SHORT_VALUE = 0;
	public final static long DEFAULT_LONG_VALUE = 0;
	public final static double DEFAULT_DOUBLE_VALUE = 0;
	public final static boolean DEFAULT_BOOLEAN_VALUE = false;
	public final static String DEFAULT_STRING_VALUE = "";
	/**
	 * A single shared list instance is handed to every caller of the two-argument
	 * getPropertyNameValue whose property is missing.
	 */
	public final static List<NameValue> DEFAUL_NAMEVALUE = new ArrayList<NameValue>();

	private CALUtil() {
	}

	/*-----------------------------------------------------------------------
	 *          Methods dealing with String value representation of CAL    
	 *                 values to Java primitive types mapping               
	 * ---------------------------------------------------------------------*/
	
	/**
	 * To handle the boolean value representation in a uniform way, we expect 
	 * the value to be represented as Java string where "1" means true otherwise
	 * false. If null then false would be returned.
	 * @param value to be converted to boolean
	 * @return returns true if the value is "1" otherwise false
	 */
	public static boolean getBoolean(String value) {
		// Only the exact text "1" counts as true; "true", "yes" and " 1" all give false.
		return (value == null)?false:value.equals("1");
	}

	public static int getInt(String value) {
		// Any parse failure is swallowed and 0 returned: "12" gives 12, while "abc", "" and
		// "2147483648" (past the int range) all give 0.
		int retVal = 0;
		try {
			if (value != null) {
				retVal = Integer.parseInt(value);
			}
		} catch (Exception ex) {			
		}
		return retVal;
	}
	
	public static short getShort(String value) {
		short retVal = 0;
		try {
			if (value != null) {
				// Values outside the short range fail to parse, so "40000" gives 0, as do
				// non-numeric strings.
				retVal = Short.parseShort(value);
			}
		} catch (Exception ex) {			
		}
		return retVal;
	}
	
	public static long getLong(String value) {
		long retVal = 0;
		try {
			if (value != null) {
				retVal = Long.parseLong(value);
			}
		} catch (Exception ex) {			
		}
		return retVal;
	}

	public static double getDouble(String value) {
		double retVal = 0;
		try {
			if (value != null) {
				// Double.parseDouble accepts surrounding whitespace and forms like "1e3", unlike
				// Integer.parseInt; anything else unparsable gives 0.0.
				retVal = Double.parseDouble(value);
			}
		} catch (Exception ex) {			
		}
		return retVal;
	}

	public static String getString(String value) {
		// This maps null to "" so callers never receive a null string from the property getters.
		return (value != null)?value:"";
	}
	

	/*-----------------------------------------------------------------------
	 *             Methods dealing with CAL Property class     
	 * ---------------------------------------------------------------------*/
	public static int getPropertyIntValue(Map<String, Property> properties, String name ) {
		return getPropertyIntValue(properties, name, DEFAULT_INT_VALUE);
	}
	
	public static short getPropertyShortValue(Map<String, Property> properties, String name ) {
		return getPropertyShortValue(properties, name, DEFAULT_SHORT_VALUE );
	}

	public static long getPropertyLongValue(Map<String, Property> properties, String name ) {
		return getPropertyLongValue(properties, name, DEFAULT_LONG_VALUE );
	}

	public static double getPropertyDoubleValue(Map<String, Property> properties, String name ) {
		return getPropertyDoubleValue(properties, name, DEFAULT_DOUBLE_VALUE );
	}

	public static boolean getPropertyBooleanValue(Map<String, Property> properties, String name ) {
		return getPropertyBooleanValue(properties, name, DEFAULT_BOOLEAN_VALUE );
	}

	public static String getPropertyStringValue(Map<String, Property> properties, String name ) {
		return getPropertyStringValue(properties, name, DEFAULT_STRING_VALUE);
	}
	
	public static List<NameValue> getPropertyNameValue(Map<String, Property> properties, String name ) {
		return getPropertyNameValue(properties, name, DEFAUL_NAMEVALUE );
	}

	public static int getPropertyIntValue(Map<String, Property> properties, String name, int defaultValue) {
		Property property = properties.get(name);
		// defaultValue is used only when the name is absent; with default 5 and a property whose
		// value is "x", the result is 0, not 5.
		return (property == null)?defaultValue:getInt(property.getValue());
	}
	
	public static short getPropertyShortValue(Map<String, Property> properties, String name, short defaultValue) {
		Property property = properties.get(name);
		return (property == null)?defaultValue:getShort(property.getValue());
	}

	public static long getPropertyLongValue(Map<String, Property> properties, String name, long defaultValue) {
		Property property = properties.get(name);
		return (property == null)?defaultValue:getLong(property.getValue());
	}

	public static double getPropertyDoubleValue(Map<String, Property> properties, String name, double defaultValue) {
		Property property = properties.get(name);
		return (property == null)?defaultValue:getDouble(property.getValue());
	}

	public static boolean getPropertyBooleanValue(Map<String, Property> properties, String name, boolean defaultValue) {
		Property property = properties.get(name);
		return (property == null)?defaultValue:getBoolean(property.getValue());
	}

	public static String getPropertyStringValue(Map<String, Property> properties, String name, String defaultValue) {
		Property property = properties.get(name);
		// A property that is present but has a null value gives "" here, not defaultValue.
		return (property == null)?defaultValue:getString(property.getValue());
	}

	public static List<String> getPropertyStringListValues(Map<String, Property> properties, String name) {
		Property property = properties.get(name);
		// A missing property gives a new empty list; a present one gives the list object the
		// Property returns, not a copy made here.
		return (property == null)?new ArrayList<String>():property.getValues();
	}

	public static List<NameValue> getPropertyNameValue(Map<String, Property> properties, String name, List<NameValue> defaultValue) {
		Property property = properties.get(name);
		return (property == null)?defaultValue:property.getNameValues();
	}

	public static List<Short> getPropertyShortListValues(Map<String, Property> properties, String name) {
		Property property = properties.get(name);
		// Each entry goes through getShort, so bad entries become 0 instead of being dropped:
		// values ["3", "x"] give [3, 0]. A missing property gives an empty list.
		List<Short> shortList = new ArrayList<Short>();
		if (property != null) {
			for (String str:property.getValues())	{
				shortList.add(getShort(str));
			}
		}		
		return shortList;
	}
	
	public static List<Integer> getPropertyIntegerListValues(Map<String, Property> properties, String name) {
		Property property = properties.get(name);
		List<Integer> integerList = new ArrayList<Integer>();
		if (property != null) {
			for (String str:property.getValues())	{
				// The same rule applies as for shorts: ["7", ""] gives [7, 0].
				integerList.add(getInt(str));
			}
		}		
		return integerList;
	}

	/*-----------------------------------------------------------------------
	 *             Methods dealing with CAL Operations     
	 * ---------------------------------------------------------------------*/
	public static long getAsyncOperationTransaction(String calClassName,
			Map<String, Property> keyProperties, String action,
			List<OpProperties> opSpecificClassProperties, Connection conn) throws ConnectException,
			ConnectionFailedException, CALException {
		// 0 is returned when the reply has no "Obroren_AsyncResponse" entry or that entry is
		// empty, so callers can treat 0 as "no transaction id".
		long transactionId = 0;
		Map<String, List<Response>> responseMap =
			conn.executeExtrinsicOperation(calClassName, keyProperties, action,
                                       opSpecificClassProperties, true);
		List<Response> responses = responseMap.get("Obroren_AsyncResponse");
		AsyncResponse async = null;
		if (responses != null && responses.size() > 0) {
			// Only the first response in the list is read; any further entries are ignored.
			Response response = responses.get(0);
			async = new AsyncResponse(response.getProperties());
		}
		if (async != null) {
			transactionId = async.getId();
		}
		return transactionId;
	}

	public static AsyncResponse getAsyncOperationStatus(long transactionId, Connection conn) throws ConnectException,
	ConnectionFailedException, CALException {
		AsyncResponse async = null;
		// A null status response makes this method return null, so callers must check the result
		// before reading it.
		Response response = conn.retrieveAsyncRequestStatus(transactionId);
		if (response != null) {
			async = new AsyncResponse(response.getProperties());
		}
		return async;
	}	
	public static boolean isPropertyFound(Map<String, Property> properties, String name) {
		Property property = properties.get(name);
		// This tests only whether the key exists; a property whose value is null still counts as
		// found.
		return (property != null);
	}	
	
	public static Property getEncodedStringProperty (String key, String propValue) {
		Property prop = null;
		// A null propValue gives a null Property, not a property with an empty value.
		if (propValue != null) {
			// getBytes() uses the platform default charset, as does new String in
			// getDecodedStringProperty, so a round trip matches only when both sides share that
			// default.
			byte[] bytes = propValue.getBytes();
			String encodedValue = Base64.encode(bytes, 0, bytes.length);
			// The value is stored with type "string" and an encoding label, so the receiver can
			// tell the text is Base64.
			prop = new Property(key, "string", encodedValue);
			prop.setEncoding("Base64 Encoding");
		}
		return prop;
	}
	
	public static String getDecodedStringProperty (Map<String, Property> properties, String key) {
		String prop = null;
		// Only a null key skips decoding; a missing property is read as "" through
		// getPropertyStringValue and still passed to Base64.decode.
		if (key != null) {
			String encodedValue = getPropertyStringValue(properties, key);
			prop = new String(Base64.decode(encodedValue));
		}
		return prop;
	}		
}
