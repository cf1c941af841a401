package com.obroren.dcm.framework.asyncjobmanager.client;

import com.obroren.dcm.framework.asyncjobmanager.common.util.TaskEvent;

/**
 * Empty implementation of every listener callback, so a subclass overrides only the events it
 * needs.
 */
public class AsyncManagerAdapter<T, V> implements AsyncManagerListener<T, V> {

	@Override
	public void taskSubmitted(final TaskEvent event) {
		// not implemented here
	}

	@Override
	public void taskAccepted(final TaskEvent event) {
		// not implemented here
	}

	@Override
	public void taskStarted(final TaskEvent event) {
		// not implemented here
	}

	@Override
	public void jobMessageReceived(final V chunk) {
		// not implemented here
	}

	@Override
	public void taskCompleted(final TaskEvent event) {
		// not implemented here
	}

	@Override
	public void taskRejected(final TaskEvent event) {
		// not implemented here
	}

	@Override
	public void messageReceiveTimedout(final TaskEvent event) {
		// not implemented here
	}

	@Override
	public void taskReturnPayloadReceieved(final T payLoad) {
		// not implemented here
	}
}
