package com.obroren.dcm.common.util.exceptions;

/**
 * Exception that is thrown when illegal value is passed as a parameter to a method
 * 
 * @see IllegalArgumentException
 * @see java.lang.Exception
 */

public class IllegalValueException extends IllegalArgumentException {
	/**
	 * paramName and legalValues are never null once constructed; paramValue may be null.
	 */
	private String paramName;
	/**
	 * Any object may be stored here, and the message renders it through its toString.
	 */
	private Object paramValue;
	private String legalValues;

	/**
	 * Constructs an <code>IllegalValueException</code> with the given parameter name, parameter value and the legal values of the parameters as string
	 * 
	 * @param paramName
	 *            Name of the parameter that is having illegal value in a method
	 * @param paramValue
	 *            Value of the parameter that is having illegal value in a method
	 * @param legalValues
	 *            Legal values of the parameter. Cannot be <code>null</code>.
	 */
	public IllegalValueException(String paramName, Object paramValue, String legalValues) {
		// The name is checked before the value is stored, so a null name throws
		// NullArgumentException before anything else happens.
		if (paramName == null) {
			throw new NullArgumentException("paramName");
		}
		this.paramName = paramName;

		// This might be null sometimes
		this.paramValue = paramValue;

		if (legalValues == null) {
			throw new NullArgumentException("legalValues");
		}
		this.legalValues = legalValues;
	}

	/**
	 * Returns the name of the parameter that is having illegal value
	 * 
	 * @return the name of the parameter
	 */
	public String getParamName() {
		return paramName;
	}

	/**
	 * Returns the value of the parameter that is having illegal value
	 * 
	 * @return the value of the parameter
	 */
	public Object getParamValue() {
		return paramValue;
	}

	/**
	 * Returns the string representation of the legal values of the parameters
	 * 
	 * @return string representation of the legal values of the parameters
	 */
	public String getLegalValues() {
		return legalValues;
	}

	/**
	 * Returns the detail message
	 * 
	 * @return the detail message
	 * @see java.lang.IllegalArgumentException#getMessage()
	 */
	@Override
	public String getMessage() {
		// With paramValue null, the message reads: name value is "null".
		StringBuilder sb = new StringBuilder(paramName).append(" value is \"").append(paramValue).append("\".\n");
		// This line starts with a period right after the newline, so the text reads ".It should be
		// one of ...".
		sb.append(".It should be one of ").append(legalValues).append(".");
		return sb.toString();
	}

	/**
	 * Returns the string representation of the IllegalValueException
	 * 
	 * @return the string representation of the IllegalValueException
	 * @see java.lang.IllegalArgumentException#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("IllegalValueException[paramName=");
		sb.append(paramName).append(", paramValue=").append(paramValue).append(", legalValues=").append(legalValues);
		sb.append(".]");
		return sb.toString();
	}
}
