/*
 * Unchecked exception whose message the handler returns with status 500.
 */
package com.obroren.dcm.exception;

public class InternalServerErrorException extends RuntimeException
{
	private static final long serialVersionUID = -9205951448830893339L;

	public InternalServerErrorException(String msg)
	{
		super(msg);
	}
}
