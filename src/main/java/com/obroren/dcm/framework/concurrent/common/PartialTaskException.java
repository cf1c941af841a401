/*
 * Checked exception pairing a message with the Throwable that caused it.
 */
package com.obroren.dcm.framework.concurrent.common;

public class PartialTaskException extends Exception {

	private static final long serialVersionUID = -1886505470042808098L;

	public PartialTaskException(String msg, Throwable t) {
		super(msg, t);
	}
}
