/*
 * Splits an AsyncTask into AsyncJobs for it and supplies the batch size, timeout, lifecycle
 * listener and final reply payload used when those jobs run.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.interfaces;

import com.obroren.dcm.framework.asyncjobmanager.common.util.AsyncJob;

import java.io.Serializable;
import java.util.List;

public interface AsyncJobHandler {
	public List<AsyncJob> prepareJobs(AsyncTask work);

	public int getBatchSize(AsyncTask work);

	public long getTimeout(AsyncTask work);

	public AsyncTaskListener getAsyncTaskListener(AsyncTask work);

	public Serializable getReturnPayload(AsyncTask work);

}
