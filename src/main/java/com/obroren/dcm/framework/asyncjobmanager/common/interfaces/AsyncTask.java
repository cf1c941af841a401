/*
 * Serializable unit of work that names the AsyncJobHandler class that processes it.
 */
package com.obroren.dcm.framework.asyncjobmanager.common.interfaces;

import java.io.Serializable;

public interface AsyncTask extends Serializable {

	public String getAsyncJobHandlerClassName();
}
