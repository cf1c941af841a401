/*
 * Event handed to AsyncTaskListener callbacks, carrying the firing object as source plus the
 * AsyncTask it concerns.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.util;

import com.obroren.dcm.framework.asyncjobmanager.common.interfaces.AsyncTask;

import java.util.EventObject;

public class TaskEvent extends EventObject {
	private AsyncTask asyncTask = null;

	public TaskEvent(Object source, AsyncTask task) {
		super(source);
		asyncTask = task;
	}

	public AsyncTask getAsyncTask() {
		return asyncTask;
	}

}
