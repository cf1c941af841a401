package com.obroren.dcm.common.util.exceptions;

/**
 * Exception that is thrown when the length of a value passed as a parameter to a method falls out of
 * the specified range
 * 
 * @see IllegalArgumentException
 */

public class IllegalLengthException extends IllegalArgumentException {

	/**
	 * Constructs an <code>IllegalLengthException</code> with the given parameter name, parameter value,
	 * minLength and maxLength
	 * 
	 * @param paramName
	 *            Name of the parameter that is having a value of illegal length
	 * @param paramValue
	 *            Value of the parameter
	 * @param minLength
	 *            Minimum length that the value can have
	 * @param maxLength
	 *            Maximum length that the value can have
	 */
	public IllegalLengthException(String paramName, String paramValue, int minLength, int maxLength) {
		// The message spans two lines and quotes the value. For example, name "code", value "ab",
		// 3 and 8 give "code value "ab" is not of valid length." and then "Its length should be
		// between 3 and 8."
		super(paramName + " value \"" + paramValue + "\" is not of valid length.\nIts length should be between "
				+ minLength + " and " + maxLength + ".");
	}
}
