/*
 * Unchecked exception whose message the handler returns with status 409.
 */
package com.obroren.dcm.exception;

public class ForeignKeyException extends RuntimeException
{

	private static final long serialVersionUID = 5620518075896938303L;

	public ForeignKeyException(String msg)
	{
		super(msg);
	}

}
