package com.obroren.dcm.framework.common.messagemgr;

import java.util.EventObject;
import java.util.List;

/**
 * Interface for Message receiver.
 * 
 */
public interface MessageListener {

	/**
	 * Receive message callback
	 * 
	 * @param obtPublisher
	 *            Message provider
	 * @param cls
	 *            listener class
	 * @param nEventType
	 *            Event type
	 * @param pszSubject
	 *            message subject
	 * @param pEvtObj
	 *            message event object
	 * @param objMessage
	 *            message data
	 * @param objExtra
	 *            additional extra parameter
	 * @param nObjectType
	 *            object type of the message data
	 */
	public void receiveMessage(Object obtPublisher, Class cls,
			int nEventType, String pszSubject, EventObject pEvtObj,
			Object objMessage, Object objExtra, int nObjectType);

	/**
	 * Receive message callback. List object message data
	 * 
	 * @param obtPublisher
	 *            Message provider
	 * @param cls
	 *            listener class
	 * @param nEventType
	 *            Event type
	 * @param pszSubject
	 *            message subject
	 * @param pEvtObj
	 *            message event object
	 * @param lstMessage
	 *            message data
	 * @param objExtra
	 *            additional extra parameter
	 * @param nObjectType
	 *            object type of the message data
	 */
	public void receiveMessage(Object obtPublisher, Class cls,
			int nEventType, String pszSubject, EventObject pEvtObj,
			List lstMessage, Object objExtra, int nObjectType);
}
