package com.obroren.dcm.common.util.exceptions;

/**
 * Exception that is thrown when a parameter of a method is <code>null</code> (or an empty String)
 * 
 * @see IllegalArgumentException
 */

public class NullArgumentException extends IllegalArgumentException {

	/**
	 * Constructs a <code>NullArgumentException</code> for the given parameter name
	 * 
	 * @param paramName
	 *            Name of the parameter that is <code>null</code> or empty
	 */
	public NullArgumentException(String paramName) {
		// The same message is used for null and for empty values; for "id" it reads "id cannot be
		// null or empty."
		super(paramName + " cannot be null or empty.");
	}
}
