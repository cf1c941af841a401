/*
 * Checked exception for the hiercomp package, offering the four standard Exception constructor
 * forms for message and cause.
 */
package com.obroren.dcm.common.util.hiercomp;

public class HierCompException extends Exception {

	public HierCompException() {
		
	}

	public HierCompException(String message) {
		super(message);
		
	}

	public HierCompException(String message, Throwable cause) {
		super(message, cause);
		
	}

	public HierCompException(Throwable cause) {
		super(cause);
		
	}
	

}
