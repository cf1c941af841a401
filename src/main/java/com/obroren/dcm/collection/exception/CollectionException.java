package com.obroren.dcm.collection.exception;

/**
 * Checked exception for the collection framework; callers must declare or catch it, unlike the
 * unchecked errors thrown elsewhere in these files.
 */
public class CollectionException extends Exception {

	private static final long serialVersionUID = 2738143981523844575L;


	/**
	 * Creates the exception with no message and no cause, so getMessage() returns null.
	 */
	public CollectionException() {
		super();
	}

	/**
	 * Constructs a <code>CollectionException</code> with the specified
	 * detail message.
	 *
	 * @param   msg   the detail message.
	 */
	public CollectionException(String msg) {
		super(msg);
	}
	
	/**
	 * Constructs a <code>CollectionException</code> with the specified
	 * detail message and cause.
	 *
	 * @param   msg   the detail message.
	 * @param   cause the cause (which is saved for later retrieval 
	 *  by the Throwable.getCause() method).
	 */
	public CollectionException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	/**
	 * Constructs a <code>CollectionException</code> with specified
	 * cause.
	 *
	 * @param   cause   the cause (which is saved for later retrieval 
	 *  by the Throwable.getCause() method).
	 */
	public CollectionException(Throwable cause) {
		super(cause);
	}

}
