/*
 * Callbacks for the four lifecycle stages of an AsyncTask: accepted, started, completed and
 * rejected.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.interfaces;

import com.obroren.dcm.framework.asyncjobmanager.common.util.TaskEvent;

public interface AsyncTaskListener {
	public void taskAccepted(TaskEvent e);
	public void taskStarted(TaskEvent te);
	public void taskCompleted(TaskEvent te);
	public void taskRejected(TaskEvent te);

}
