/*
 * Remote entry point, with JNDI name JNDI_NAME, for submitting an AsyncTask with or without a JMS
 * reply destination.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.interfaces;

import javax.jms.Destination;

public interface AsyncManagerRemote {
	public static final String JNDI_NAME = "fw-jobexecutor/AsyncManagerBean";

	public void invokeLater(AsyncTask work, Destination replyTo);

	public void invokeAndWait(AsyncTask work, Destination replyTo);

	public void invokeLaterNoMessaging(AsyncTask work);
}
