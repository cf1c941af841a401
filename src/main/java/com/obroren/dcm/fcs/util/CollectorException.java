package com.obroren.dcm.fcs.util;

/**
 * This exception indicates error during collection of data from switch.
 */
public class CollectorException extends Exception {
	/**  The Constant serialVersionUID. */
	private static final long	serialVersionUID	= 1L;
	
	/** The ip. */
	private String				ip;
	
	/** The response code. */
	private int					responseCode;
	
	/** The response message. */
	private String				responseMessage;
	
	/** The exception. */
	private Exception			exception;
	
	
	/**
	 *  Constructs an instance with ip 0.0.0.0 and no message, cause or response.
	*/
	public CollectorException()
	{
		// Uses a placeholder ip with no message, cause or response, and a response code of 0.
		this("0.0.0.0",null,null,null,0);
	}

	/**
	 * Constructs an instance of {@code this} form the specified parameters.
	 *
	 * @param ip              the ip address of the node to which operation has been performed by LMS
	 * @param message         the user friendly message
	 * @param exception       the exception which is the root cause
	 * @param responseMessage the response message
	 * @param responseCode    the response code
	 */
	public CollectorException(String ip, String message, Exception exception, String responseMessage, int responseCode) {
		super(message);
		this.ip=ip;
		this.exception=exception;
		this.responseMessage=responseMessage;
		this.responseCode=responseCode;
	}
	
	/**
	 * set the response code for exception.
	 * 
	 * @param code
	 */
	public void setResponseCode(int code) {
		this.responseCode = code;
	}

	/**
	 * Constructs an instance of {@code this} form the specified parameters.
	 *
	 * @param ip              the ip address of the node to which operation has been performed by LMS
	 * @param message         the user friendly message
	 * @param exception       the exception which is the root cause
	 * @param responseMessage the response message
	 */
	public CollectorException(String ip, String message, Exception exception, String responseMessage) {
		this(ip,message,exception,responseMessage,0);
	}

	/**
	 * Constructs an instance of {@code this} form the specified parameters.
	 *
	 * @param ip        the ip address of the node to which operation has been performed by LMS
	 * @param message   the user friendly message
	 * @param exception the exception which is the root cause
	 */
	public CollectorException(String ip, String message, Exception exception) {
		this(ip,message,exception,null,0);
	}
	
	/**
	 * Constructs an instance of {@code this} form the specified parameters.
	 *
	 * @param ip      the ip address of the node to which operation has been performed by LMS
	 * @param message the user friendly message
	 */
	public CollectorException(String ip, String message) {
		this(ip,message,null);
	}
	
	/**
	 * Constructs an instance of {@code this} form the specified parameters.
	 *
	 * @param ip        the ip address of the node to which operation has been performed by LMS
	 * @param exception the exception which is the root cause
	 */
	public CollectorException(String ip, Exception exception) {
		this(ip,null,exception);
	}
	
	/**
	 * returns the ip address of the node to which operation has been performed by LMS.
	 *
	 * @return the ip
	 */
	public String getIP() {
		return ip;
	}
	
	/**
	 * returns the response message.
	 *
	 * @return the response message
	 */
	public String getResponseMessage() {
		return responseMessage;
	}
	
	/**
	 * returns the response code.
	 *
	 * @return the response code
	 */
	public int getResponseCode() {
		return responseCode;
	}
	
	/**
	 * returns the exception which is the root cause.
	 *
	 * @return the exception
	 */
	public Exception getException() {
		return exception;
	}
	
	/**
	 * returns the root cause exception of {@code this}. This method tries to find the deep most root cause of the
	 * exception if possible.
	 *
	 * @return the root cause
	 */
	public Exception getRootCause() {
		
		// Nested CollectorExceptions are unwrapped by recursion down to the innermost cause.
		if(exception instanceof CollectorException)
		{
			return ((CollectorException)exception).getRootCause();
		}
		else
		{
			// With no cause, this exception is its own root cause, so the result is never null.
			return ((exception==null)?(this):(exception));
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// For a nested CollectorException, the text of the inner one is used, and the ip and
		// message of the outer one are lost.
		if(exception instanceof CollectorException)
		{
			return ((CollectorException)exception).toString();
		}
		else
		{
			// The ip is printed first; without a cause the standard Throwable text with this
			// message is used.
			return ip+" "+((exception==null)?(super.toString()):(exception.toString()));
		}
	}
}
