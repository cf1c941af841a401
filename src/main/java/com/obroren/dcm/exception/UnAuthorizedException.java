/*
 * Unchecked exception whose message the handler returns with status 401.
 */
package com.obroren.dcm.exception;

public class UnAuthorizedException extends RuntimeException
{

	private static final long serialVersionUID = -5145816311186007541L;

	public UnAuthorizedException(String string)
	{
		super(string);
	}

}
