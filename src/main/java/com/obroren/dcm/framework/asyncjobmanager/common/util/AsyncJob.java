/*
 * Base class for jobs produced by an AsyncJobHandler. Subclasses supply run and the success and
 * failure callbacks. They may send their own messages through sendObject to the reply destination
 * that AsyncJobUtil sets on each job before submission. When messaging is off, that destination is
 * null.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.util;

import com.obroren.dcm.framework.asyncjobmanager.Job;
import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.asyncjobmanager.util.AsyncJobUtil;

import java.io.Serializable;

import javax.jms.Destination;
import javax.jms.JMSException;

public abstract class AsyncJob extends Job {
	private Destination replyTo;

	public abstract void workFailed(JobResult result);

	public abstract void workSucceeded(JobResult result);

	public abstract void run();

	public Destination getDestination() {
		return replyTo;
	}

	public void setDestination(Destination queue) {
		this.replyTo = queue;
	}

	/**
	 * Goes through AsyncJobUtil.sendObject, which sends nothing when there is no reply destination.
	 */
	public void sendObject(Serializable message) throws JMSException {
		AsyncJobUtil.sendObject(replyTo, message);
	}

}
