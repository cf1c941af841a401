/*
 * Reads reply messages from one destination. The constructor opens its own session and consumer on
 * the shared connection, getMessage waits for one message, and stop closes the session, which also
 * ends the consumer.
 */
package com.obroren.dcm.framework.asyncjobmanager.client;

import com.obroren.dcm.framework.asyncjobmanager.util.AsyncJobUtil;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.naming.NamingException;

public class AsyncManagerClientQueueReciever {
 
	private Session session=null;
	private MessageConsumer receiver = null;
	public AsyncManagerClientQueueReciever(Destination responseQ)
	 throws JMSException,  NamingException
	{
	 session = AsyncJobUtil.getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
	 receiver = session.createConsumer(responseQ);
	}
	public void stop() throws JMSException {
	 session.close();
	}
	public ObjectMessage getMessage(long timeout) throws JMSException {
		// Returns null if the timeout passes with no message, and a timeout of 0 blocks until a
		// message arrives.
		return (ObjectMessage) receiver.receive(timeout);
	 
	}
}
