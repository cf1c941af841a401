package com.obroren.dcm.common.util.exceptions;

/**
 * Exception that is thrown (or caught and wrapped) when a
 * particular switch can not be contacted, usually because it is
 * busy.
 *
 * @see Exception
 */
public class SwitchBusyException extends Exception {

	private static final long serialVersionUID = 8196052965688916616L;

	/**
	 * Every constructor sets this to 503; only setErrorCode changes it afterwards.
	 */
	protected int errorCode;

	public SwitchBusyException() {
		super("Switch Busy");
		initErrorCode();
	}

	public SwitchBusyException(String msg) {
		super(msg);
		initErrorCode();
	}

	public SwitchBusyException(String msg, Throwable t) {
		super(msg, t);
		initErrorCode();
	}

	public SwitchBusyException(Throwable t) {
		super(t);
		initErrorCode();
	}

	/**
	 * This is called from every constructor so that no instance starts with the default code 0.
	 */
	private void initErrorCode(){
		setErrorCode(503);
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
