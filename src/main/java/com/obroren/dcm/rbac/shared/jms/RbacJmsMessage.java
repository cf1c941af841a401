package com.obroren.dcm.rbac.shared.jms;

import java.io.Serializable;

/**
 * Message published on the RBAC topic (RbacJmsPublisher): the changed object and the action done
 * to it. Sent Java-serialised, so it and the object it carries must stay Serializable.
 */
public class RbacJmsMessage implements Serializable {

	/**
	 * Publisher and subscriber must agree on this value and on the field layout, or
	 * deserialisation fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private Serializable object;
	private RbacJmsConstants.Action action;

	public Serializable getObject() {
		return object;
	}

	public void setObject(Serializable object) {
		this.object = object;
	}

	public RbacJmsConstants.Action getAction() {
		return action;
	}

	public void setAction(RbacJmsConstants.Action action) {
		this.action = action;
	}
}
