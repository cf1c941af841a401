package com.obroren.dcm.common.util.validators;

import com.obroren.dcm.common.util.MetricUnit;
import com.obroren.dcm.common.util.exceptions.IllegalFormatException;
import com.obroren.dcm.common.util.exceptions.IllegalLengthException;
import com.obroren.dcm.common.util.exceptions.IllegalValueException;
import com.obroren.dcm.common.util.exceptions.NullArgumentException;
import com.obroren.dcm.common.util.exceptions.OutOfRangeException;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * This (abstract) class implements basic validations like checking whether the argument is non null and also provides range and pattern validations.
 * Extend from this class to add more specific validations, such as email,  ip address and so on. 
 * Subclasses implement <code>validate()</code> from {@link Validator}.
 * @see Validator#validate(java.lang.String, java.lang.Object)
 */
public abstract class AbstractTextValidator implements Validator {
	
	private static String[] booleanValues = {"on", "off", "true", "false", "0", "1", "yes", "no"};	
	static {
		// binarySearch in validateBoolean needs this array sorted; the sort runs once at class
		// load, so any value added to the list is still found.
		Arrays.sort(booleanValues);
	}
	
	
	/**
	 * Performs very basic validations on inputs 
	 * @param name  the name of the field being validated. Used in exception messages.
	 * @param value the value to  be validate
	 * @throws NullArgumentException when the name or value are null; or if Strings are empty
	 * @see Validator#validate(String, Object)
	 */	
	public void validateBasic(String name, Object value) {	
		// An empty name is treated like a null one, and the error names the "name" argument
		// itself.
		if (name == null || name.length() == 0) {
			throw new NullArgumentException("name");
		}

		if (value == null) {
			throw new NullArgumentException(name);
		}
		
		// Only String values are checked for emptiness; other types pass once they are non-null.
		if (value instanceof String) {
			String val = (String)value;
			if (val.length() == 0) {
				throw new NullArgumentException(name);
			}
		}
	}

	
	/**
	 * Range validation for comparable number values that must lie between
	 * a minimum and a maximum value (inclusive).
	 * 
	 * @param name  the name of the field being validated. Used in exception messages.
	 * @param value the value to be checked.
	 * @param minValue the minimum value
	 * @param maxValue the maximum value for the field
	 * @throws IllegalArgumentException
	 * @throws NullArgumentException if name or value is null
	 */
	public <T> void validateRange(String name, Comparable<T> value, T minValue, T maxValue) {	
		validateBasic(name, value);
		// Only exact -1 and 1 are tested, so a Comparable that returns other negative or positive
		// magnitudes would pass the range check. Both bounds are inclusive.
		if (value.compareTo(minValue) == -1 || value.compareTo(maxValue) == 1) { // either (value < minValue) or (value > maxValue)
			// The casts assume the value and bounds are Numbers; any other Comparable type fails
			// here with ClassCastException.
			throw new OutOfRangeException(name, (Number)value, (Number)minValue, (Number)maxValue);
		}
	}
	
	
	/**
	 * Range validation -- <code>value</code> must be numeric between <code>minValue
	 * and </code>maxValue</code>. </s>
	 * This function will parse the <code>value</code> argument to an integer
	 * and compare against the min and max values provided. If value is out of range
	 * an exception will be thrown.
	 * 
	 * @param name  the name of the field being validated. Used in exception messages.
	 * @param value the string value to  be validated.
	 * @param minValue the minimum value
	 * @param maxValue the maximum value for the field
	 * @throws NumberFormatException if the value does not contain parseable integer.
	 * @throws NullArgumentException if name nor value is null
	 */	
	public void validateRange(String name, String value, int minValue, int maxValue) {
		validateBasic(name,value);
		try {
			// Integer.parseInt takes an optional sign and rejects spaces, decimals and values
			// beyond the int range, which all end up as NumberFormatException.
			int val = Integer.parseInt(value);
			if (val <minValue || val > maxValue) {
				// This OutOfRangeException is not a NumberFormatException, so the catch below lets
				// it through unchanged.
				throw new OutOfRangeException(name, new Integer(value), new Integer(minValue), new Integer(maxValue));
			}
		} catch (NumberFormatException e) {
			// The parse error is rethrown with the field name and value so the message reads as a
			// user-facing validation error.
			throw new NumberFormatException(name + " value \"" + value + "\"" + " has non-digit characters.");
		}
	}
	

	/**
	 * This performs a similar function as <code>validateRange</code>
	 * however, the size values provided are assumed to be in a given 
	 * Metric Unit.
	 * 
	 * @param name
	 * @param value
	 * @param valueUnit
	 * @param minVal
	 * @param minUnit
	 * @param maxVal
	 * @param maxUnit
	 * @param unitSuffix size units (e.g kb(s) / mb(s) etc) 
	 * @throws IllegalArgumentException
	 */
	public void validateMetricRange(String name, String value, MetricUnit valueUnit,
	                    double minVal, MetricUnit minUnit, 
	                    double maxVal, MetricUnit maxUnit, String unitSuffix) {
		validateBasic(name,value);
		try {
			// parseDouble is locale aware and parses only a leading number, so "12abc" yields 12
			// rather than failing.
			double val = parseDouble(value);
			
			// Convert all values to base units before comparing
			val = val * valueUnit.getValue();
			double min = minVal * minUnit.getValue();
			double max = maxVal * maxUnit.getValue();
			
			if (val < min || val > max) {
				StringBuilder sb = new StringBuilder(name).append(" value \"");
				sb.append(value).append(' ');
			    sb.append(valueUnit.shortName()).append(unitSuffix);
				sb.append("\" is out of range.\n");
			    sb.append("It should be between ").append(minVal);
			    sb.append(" ").append(minUnit.shortName()).append(unitSuffix).append(" and ");
			    sb.append(maxVal).append(" ").append(maxUnit.shortName()).append(unitSuffix).append(".");
				
				// The message shows the values as entered with their units, not the converted base
				// values.
				throw new IllegalArgumentException(sb.toString());
			}
		} catch (NumberFormatException e) {
			throw new NumberFormatException(name + " value \"" + value + "\"" + " has non-digit characters.");
		}
		
	}

	
	/**
	 * This method is used to validate argument as a boolean which is 
	 * represented by "on", "off", "true", "false", "yes", "no", "1" or "0" in string form
	 * (case insensitive).
	 * 
	 * @param value
	 * @throws IllegalArgumentException
	 */
	public void validateBoolean(String name, String value) {
		validateBasic(name,value);
		// Lowercasing makes the match case insensitive; the sorted array holds only lowercase
		// entries.
		String val = value.toLowerCase();
		if (Arrays.binarySearch(booleanValues,val)<0) {
			throw new IllegalValueException(name, value, Arrays.toString(booleanValues));
		}

	}

	
	/**
	 * Pattern matching -- <code>value</code> must contain alphabetic characters (both upper and lower cases are supported)
	 * and <code>value</code> length must in the range of minLength and maxLength (inclusive). 
	 * 
	 * @param name the name of the field being validated
	 * @param value the value to be validated
	 * @param minLength the minimum length that the value must be
	 * @param maxLength the maximum length that the value must be
	 * @throws IllegalFormatException if the value does not satisfy matching pattern.
	 * @throws IllegalLengthException if the value's length is not in the range of min/max length
	 * @throws NullArgumentException if name nor value is null
	 */
	public void validateAlphabet(String name, String value, int minLength, int maxLength) {
		validatePattern(name, value, "[A-Za-z]+", minLength, maxLength, name + " can contain letters only.");
	}

	
	/**
	 * Pattern matching -- <code>value</code> must contain digits only and <code>value</code> length must
	 * in the range of minLength and maxLength (inclusive). A leading zero(s) will be 
	 * accepted and will not be stripped. 
	 * 
	 * For example, "01234" will be a valid input.
	 *  
	 * @param name the name of the field being validated
	 * @param value the value to be validated
	 * @param minLength the minimum length that the value must be
	 * @param maxLength the maximum length that the value must be
	 * @throws IllegalFormatException if the value does not satisfy matching pattern.
	 * @throws IllegalLengthException if the value's length is not in the range of min/max length
	 * @throws NullArgumentException if name nor value is null
	 */
	public void validateDigits(String name, String value, int minLength, int maxLength) {
		validatePattern(name, value, "\\d+", minLength, maxLength, name + " can contain digits only.");
	}

	
	/**
	 * Pattern matching -- <code>value</code> must contain alphanumeric characters only and 
	 * <code>value</code> length must in the range of minLength and maxLength (inclusive).
	 * 
	 * @param name the name of the field being validated
	 * @param value the value to be validated
	 * @param minLength the minimum length that the value must be
	 * @param maxLength the maximum length that the value must be
	 * @throws IllegalFormatException if the value does not satisfy matching pattern.
	 * @throws IllegalLengthException if the value's length is not in the range of min/max length
	 * @throws NullArgumentException if name nor value is null
	 */
	public void validateAlphaNum(String name, String value, int minLength, int maxLength) {
		validatePattern(name, value, "[\\dA-Za-z]+", minLength, maxLength, name + " can contain letters and digits only.");
	}
	
	
	/**
	 * Pattern matching -- <code>value</code> must match the pattern supplied by <code>pattern</code>
	 * and <code>value</code> length must in the range of minLength and maxLength (inclusive).
	 * 
	 * @param name the name of the field being validated
	 * @param value the value to be validated
	 * @param minLength the minimum length that the value must be
	 * @param maxLength the maximum length that the value must be
	 * @throws IllegalFormatException if the value does not satisfy matching pattern.
	 * @throws IllegalLengthException if the value's length is not in the range of min/max length
	 * @throws NullArgumentException if name nor value is null
	 */	
	public void validatePattern(String name, String value, String format, int minLength, int maxLength) {
		validatePattern(name, value, format, minLength, maxLength, format);
	}
	

	/**
	 * Pattern matching -- <code>value</code> must match the pattern supplied by <code>pattern</code>
	 * and <code>value</code> length must in the range of minLength and maxLength (inclusive).
	 * 
	 * @param name the name of the field being validated
	 * @param value the value to be validated
	 * @param minLength the minimum length that the value must be
	 * @param maxLength the maximum length that the value must be
	 * @param formatMessage the defined error message when the format has violated
	 * @throws IllegalFormatException if the value does not satisfy matching pattern.
	 * @throws IllegalLengthException if the value's length is not in the range of min/max length
	 * @throws NullArgumentException if name nor value is null
	 */
	public void validatePattern(String name, String value, String format, int minLength, int maxLength, String formatMessage) {
		validateBasic(name, value);
		// Length is checked before the pattern, so a value that is too long and malformed reports
		// the length error.
		if (value.length() < minLength || value.length() > maxLength) {
			throw new IllegalLengthException(name, value, minLength, maxLength);
		}
		// Pattern.matches must match the whole value, so the expressions need no anchors.
		if (!Pattern.matches(format, value)) {
			throw new IllegalFormatException(name, value, formatMessage );
		}
	}

	/**
	 * Accepts the value only if it equals one of the allowed entries exactly, case sensitive; an
	 * empty array rejects every value.
	 */
	public void validateValues(String name, String value, Object[] values) {
		validateBasic(name, value);
		for(Object value1: values) {
			if (value.equals(value1)) {
				return;
			}
		}
		throw new IllegalValueException(name, value, Arrays.toString(values));
	}


	/**
	 * Parses a locale formatted number string into a double.
	 *  
	 * @param doubleStr value that potentially has a parseable double
	 * @return double value of the passed string object
	 */
	public static double parseDouble(String doubleStr) 
	    throws NumberFormatException {	    		
		// The -1.0 is never returned; a parse failure throws instead.
		double result = -1.0;
		try {
			Number parseValue = NumberFormat.getNumberInstance().parse(doubleStr);
			result = parseValue.doubleValue();
		} catch (ParseException pe) {
			throw new NumberFormatException("Invalid number format " + doubleStr + pe.toString());
		}

		return result;
	}
}
