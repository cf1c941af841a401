/*
 * Unchecked exception returned by the handler under a JSON conversion label, status 500.
 */
package com.obroren.dcm.exception;

public class JsonException extends RuntimeException
{
	private static final long serialVersionUID = 3060785840682950478L;

	public JsonException(String msg)
	{
		super(msg);
	}

}
