/*
 * Implements AsyncManagerRemote by forwarding each call to AsyncJobUtil, wrapped in trace logging,
 * and holds no instance state. invokeLater and invokeAndWait share AsyncJobUtil.invoke and differ
 * only in its boolean flag. invokeLaterNoMessaging takes a separate path that has no reply
 * destination.
 */
package com.obroren.dcm.framework.asyncjobmanager.ejb;

import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncManagerRemote;
import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTask;
import com.obroren.dcm.framework.asyncjobmanager.util.AsyncJobUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import javax.jms.Destination;

public class AsyncManagerBean implements AsyncManagerRemote {
	private static final Logger LOG = LoggerFactory.getLogger(AsyncManagerBean.class);
	
	public AsyncManagerBean() {
	}

	@Override
	public void invokeLater(AsyncTask work, Destination replyTo) {
		LOG.trace("Entered invoke");
		AsyncJobUtil.invoke(work, replyTo, true);
		LOG.trace("Exiting invoke");
	}

	@Override
	public void invokeAndWait(AsyncTask work, Destination replyTo) {
		LOG.trace("Entered invokeAndWait");
		// With false, AsyncJobUtil submits through JobManager.invokeAndWait instead of
		// JobManager.invoke.
		AsyncJobUtil.invoke(work, replyTo, false);
		LOG.trace("Exiting invokeAndWait");
	}

	@Override
	public void invokeLaterNoMessaging(AsyncTask work) {
		LOG.trace("Entered invokeLaterNoMessaging");
		AsyncJobUtil.invokeLaterNoMessaging(work);
		LOG.trace("Exiting invokeLaterNoMessaging");
	}
}
