/*
 * Unchecked exception answered with status 204; its message is optional and may be null.
 */
package com.obroren.dcm.exception;

public class NoContentException extends RuntimeException
{
	private static final long serialVersionUID = 1357974455272823398L;

	public NoContentException()
	{

	}

	public NoContentException(String message)
	{
		super(message);
	}

}
