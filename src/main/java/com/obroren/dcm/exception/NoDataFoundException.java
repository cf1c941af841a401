/*
 * Unchecked exception whose message the handler returns with status 404.
 */
package com.obroren.dcm.exception;

public class NoDataFoundException extends RuntimeException
{

	private static final long serialVersionUID = 1357974433272823398L;

	public NoDataFoundException(String string)
	{
		super(string);
	}

}
