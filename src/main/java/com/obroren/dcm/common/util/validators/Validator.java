package com.obroren.dcm.common.util.validators;

/**
 * Encapsulates a single method that enables validation of passed values.
 */
public interface Validator {

	/**
	 * Validates the <code>value</code> supplied for the <code>name</code> 
	 * attribute.
	 * 
	 * This method returns quietly if the <code>value</code> satisfies the 
	 * validation criteria.
	 * 
	 * If the value is not valid then an exception will be thrown.
	 * 
	 * Implementation of this method for a specific kind of a {@link Validator}
	 * should be written to take into consideration: 
	 * It should throw the exception to define the problem defining the problem
	 * in the <code>name</code> argument.
	 * Exception object should be initialized with a meaningful message.
	 * 
	 * @param name of the object
	 * @param value of the object that should be validated
	 * @throws IllegalArgumentException or its subclass
	 */
	public void validate(String name, Object value) throws IllegalArgumentException;
}
