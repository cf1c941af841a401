package com.obroren.dcm.common.util.exceptions;

/**
 * Exception that is thrown when illegal format is passed as a parameter to a method
 * 
 * @see IllegalArgumentException
 * @see java.lang.Exception
 */

public class IllegalFormatException extends IllegalArgumentException {
	/**
	 * paramName and format are never null once constructed; only paramValue may be null, and it
	 * then prints as "null" in the message.
	 */
	private String paramName;
	private String paramValue;
	private String format;
	private int illegalCharPos;

	/**
	 * Constructs an <code>IllegalFormatException</code> with the given parameter name, parameter value, and format
	 * 
	 * @param paramName
	 *            Name of the parameter that is having illegal value in a method
	 * @param paramValue
	 *            Value of the parameter that is having illegal value in a method
	 * @param format
	 *            Legal format for the value of the parameter. Cannot be <code>null</code>.
	 */
	public IllegalFormatException(String paramName, String paramValue, String format) {
		// -1 marks that no character position is known.
		this(paramName, paramValue, format, -1);
	}

	/**
	 * Constructs an <code>IllegalFormatException</code> with the given parameter name, parameter value, character position, and format
	 * 
	 * @param paramName
	 *            Name of the parameter that is having illegal value in a method
	 * @param paramValue
	 *            Value of the parameter that is having illegal value in a method
	 * @param format
	 *            Legal format for the value of the parameter. Cannot be <code>null</code>.
	 * @param charPos
	 *            The position of the character that is having illegal value in a method
	 */
	public IllegalFormatException(String paramName, String paramValue, String format, int charPos) {
		// Name and format are checked before assignment, so a failing check leaves no half-built
		// exception in use.
		if (paramName == null) {
			throw new NullArgumentException("paramName");
		}
		this.paramName = paramName;

		// This might be null sometimes
		this.paramValue = paramValue;

		if (format == null) {
			throw new NullArgumentException("format");
		}
		this.format = format;
		// charPos is stored without range checks, so a negative value or one beyond paramValue's
		// length is kept as given.
		this.illegalCharPos = charPos;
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
		// The field is a String but is returned as Object.
		return paramValue;
	}

	/**
	 * Returns the legal format of the parameter value
	 * 
	 * @return format for the value of the parameter
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * Returns the position of the character that is having illegal value
	 * 
	 * @return the position of the character that is having illegal value
	 */
	public int getIllegalCharPos() {
		return illegalCharPos;
	}

	/**
	 * Returns the detail message
	 * 
	 * @return the detail message
	 * @see java.lang.IllegalArgumentException#getMessage()
	 */
	@Override
	public String getMessage() {
		// getMessage leaves out illegalCharPos, so callers that need the position must read it
		// through getIllegalCharPos.
		StringBuilder sb = new StringBuilder(paramName).append(" value is \"").append(paramValue).append("\".\n");
		sb.append("It does not follow the format: ").append(format).append(".");
		return sb.toString();
	}

	/**
	 * Returns the string representation of the IllegalFormatException
	 * 
	 * @return the string representation of the IllegalFormatException
	 * @see java.lang.IllegalArgumentException#toString()
	 */
	@Override
	public String toString() {
		// toString leaves out illegalCharPos as well.
		StringBuilder sb = new StringBuilder("IllegalFormatException[paramName=");
		sb.append(paramName).append(", paramValue=").append(paramValue).append(", format=").append(format);
		sb.append("]");
		return sb.toString();
	}
}
