/*
 * AsyncTaskListener whose four methods do nothing, so a subclass overrides only the events it
 * needs.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.util;

import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTaskListener;

public class AsyncTaskAdapter implements AsyncTaskListener {

	@Override
	public void taskAccepted(TaskEvent e) {
	}

	@Override
	public void taskCompleted(TaskEvent te) {
	}

	@Override
	public void taskRejected(TaskEvent te) {
	}

	@Override
	public void taskStarted(TaskEvent te) {
	}

}
