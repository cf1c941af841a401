package com.obroren.dcm.common.util.exceptions;

/**
 * Exception that is thrown when value is passed as a parameter to a method falls out of specified range
 * 
 * @see IllegalArgumentException
 * @see java.lang.Exception
 */

public class OutOfRangeException extends IllegalArgumentException {
	/**
	 * Unlike the sibling exceptions, this one checks no argument, so any field may be null and
	 * then prints as "null".
	 */
	private String paramName;
	private Number paramValue;
	private Number minValue;
	private Number maxValue;

	/**
	 * Constructs an <code>OutOfRangeException</code> with the given parameter name, parameter value, minValue and maxValue
	 * 
	 * @param paramName
	 *            Name of the parameter that is having illegal value in a method
	 * @param paramValue
	 *            Value of the parameter that is having illegal value in a method
	 * @param minValue
	 *            Minimum value that the parameter can have
	 * @param maxValue
	 *            Maximum value that the parameter can have
	 */
	public OutOfRangeException(String paramName, Number paramValue, Number minValue, Number maxValue) {
		// There is no check that minValue is at most maxValue, or that paramValue really lies
		// outside them.
		this.paramName = paramName;
		this.paramValue = paramValue;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/**
	 * Returns the parameter name
	 * 
	 * @return the parameter name
	 */
	public String getParamName() {
		return paramName;
	}

	/**
	 * Returns the value of the parameter
	 * 
	 * @return the value of the parameter
	 */
	public Number getParamValue() {
		return paramValue;
	}

	/**
	 * Returns the minimum valid value for the parameter
	 * 
	 * @return the minimum valid value for the parameter
	 */
	public Number getMinValue() {
		return minValue;
	}

	/**
	 * Returns the maximum valid value for the parameter
	 * 
	 * @return the maximum valid value for the parameter
	 */
	public Number getMaxValue() {
		return maxValue;
	}

	/**
	 * Returns the detail message
	 * 
	 * @return the detail message
	 * @see java.lang.IllegalArgumentException#getMessage()
	 */
	@Override
	public String getMessage() {
		StringBuilder sb = new StringBuilder(paramName).append(" value ");
		sb.append("\"").append(paramValue).append("\" is not in the valid range.\n");
		// With min 1 and max 10 this prints "It should be between 1 and 10."
		sb.append("It should be between ").append(minValue).append(" and ").append(maxValue);
		sb.append(".");
		return sb.toString();
	}

	/**
	 * Returns the string representation of the OutOfRangeException
	 * 
	 * @return the string representation of the OutOfRangeException
	 * @see java.lang.IllegalArgumentException#toString()
	 */
	@Override
	public String toString() {
		// The prefix here names OutOfRangeIntegerException, not this class, so any code that
		// parses toString output must match that text.
		StringBuilder sb = new StringBuilder("OutOfRangeIntegerException[paramName=");
		sb.append(paramName).append(", paramValue=").append(paramValue).append(", minValue=").append(minValue).append(", maxValue=").append(maxValue);
		sb.append(".]");
		return sb.toString();
	}
}
