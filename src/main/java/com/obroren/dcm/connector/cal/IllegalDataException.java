/*
 * An unchecked exception for invalid data that carries only a reason message.
 */
package com.obroren.dcm.connector.cal;

public class IllegalDataException extends IllegalArgumentException {

	private static final long serialVersionUID = 3258128072434594354L;

	public IllegalDataException(String reason) {
		super(reason);
	}
}
