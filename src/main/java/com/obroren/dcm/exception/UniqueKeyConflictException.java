/*
 * Unchecked exception whose message the handler returns with status 409.
 */
package com.obroren.dcm.exception;

public class UniqueKeyConflictException extends RuntimeException
{

	private static final long serialVersionUID = -5133968254486621373L;

	public UniqueKeyConflictException(String msg)
	{
		super(msg);
	}
}
