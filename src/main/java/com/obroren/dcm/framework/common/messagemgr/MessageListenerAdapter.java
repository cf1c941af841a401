package com.obroren.dcm.framework.common.messagemgr;

import java.util.EventObject;
import java.util.List;

/**
 * MessageListener adapter class.
 * 
 */
public class MessageListenerAdapter implements MessageListener {

    /**
     * Implement MessageListener interface. <br>
     * Default empty.
     * 
     * @param obtPublisher
     *            publisher object.
     * @param cls
     *            message class subscribed
     * @param nEventType
     *            Event type
     * @param pszSubject
     *            mesage subject
     * @param pEvtObj
     *            message event
     * @param objMessage
     *            message data
     * @param objExtra
     *            extra parameter
     * @param nObjectType
     *            message object type
     */
    public void receiveMessage(Object obtPublisher, Class cls, int nEventType, String pszSubject,
            EventObject pEvtObj, Object objMessage, Object objExtra, int nObjectType) {
    }

    /**
     * Implement MessageListener interface. <br>
     * Default empty.
     * 
     * @param obtPublisher
     *            publisher object.
     * @param cls
     *            message class subscribed
     * @param nEventType
     *            Event type
     * 
     * @param pszSubject
     *            mesage subject
     * @param pEvtObj
     *            message event
     * @param lstMessage
     *            message data
     * @param objExtra
     *            extra parameter
     * @param nObjectType
     *            message object type
     */
    public void receiveMessage(Object obtPublisher, Class cls, int nEventType, String pszSubject,
            EventObject pEvtObj, List lstMessage, Object objExtra, int nObjectType) {
    }

}
