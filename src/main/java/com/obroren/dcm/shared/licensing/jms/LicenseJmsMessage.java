package com.obroren.dcm.shared.licensing.jms;

import java.io.Serializable;

/**
 * Message published on the licence topic (LicenseJmsPublisher): the message body and the licence
 * action (expired, port count exceeded, category changed). Sent Java-serialised, so it and the
 * object it carries must stay Serializable.
 */
public class LicenseJmsMessage implements Serializable {

	/**
	 * Changing this value makes receivers reject messages serialised with the old one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Any Serializable body. The receiver needs its class on the classpath to read it.
	 */
	private Serializable object;
	private LicenseJmsConstants.Action action;

	public Serializable getObject() {
		return object;
	}

	public void setObject(Serializable object) {
		this.object = object;
	}

	public LicenseJmsConstants.Action getAction() {
		return action;
	}

	public void setAction(LicenseJmsConstants.Action action) {
		this.action = action;
	}
}
