/*
 * Unchecked exception whose message the handler returns with status 401, like
 * UnAuthorizedException.
 */
package com.obroren.dcm.exception;

public class UserSessionNullException extends RuntimeException
{
	private static final long serialVersionUID = -3361693106387224925L;

	public UserSessionNullException(String msg)
	{
		super(msg);
	}
}
