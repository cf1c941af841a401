/*
 * Unchecked exception mapped to a 400 reply; without a message, the detail is null.
 */
package com.obroren.dcm.exception;

public class BadRequestException extends RuntimeException
{

	private static final long serialVersionUID = 1357974433272824498L;

	public BadRequestException()
	{
	}

	public BadRequestException(String message)
	{
		super(message);
	}
}
