package com.obroren.dcm.framework.asyncjobmanager.common.util;

import com.obroren.dcm.framework.asyncjobmanager.JobResult;

import java.io.Serializable;

/**
 * Result message describing the processing state of an asynchronous task.
 */
public class AsyncFwResult extends JobResult {
	private static final long serialVersionUID = 1L;
	private Serializable returnPayload = null;
	private String messageToken = "";
	/**
	 * Tokens are prefixed with this class name, so equality only matches values built from these
	 * constants.
	 */
	public static final String ASYNC_JOB_PROCESSING_ACCEPTED = AsyncFwResult.class
			.getName()
			+ "********JobProcessAccepted*****";
	public static final String ASYNC_JOB_PROCESSING_STARTED = AsyncFwResult.class
			.getName()
			+ "********JobProcessStarted*****";
	public static final String ASYNC_JOB_PROCESSING_COMPLETED = AsyncFwResult.class
			.getName()
			+ "********JobProcessCompleted*****";
	public static final String ASYNC_JOB_PROCESSING_REJECTED = AsyncFwResult.class
			.getName()
			+ "********JobProcessRejected*****";

	/**
	 * Payload may be null; it is sent with the completion message only.
	 */
	public AsyncFwResult(String messageToken, Serializable payload) {
		this.messageToken = messageToken;
		this.returnPayload = payload;

	}

	/**
	 * Leaves the payload null, as for the accepted, started and rejected messages.
	 */
	public AsyncFwResult(String messageToken) {
		this.messageToken = messageToken;
	}

	/**
	 * Get the token describing the processing state.
	 */
	public String getMessageToken() {
		return messageToken;
	}

	/**
	 * Sets the token describing the processing state.
	 */
	public void setMessageToken(String messageToken) {
		this.messageToken = messageToken;
	}

	/**
	 * Returns flag indicating whether this is a job accepted message
	 */
	public boolean isAccepted() {
		// Throws NullPointerException if the token was set to null.
		return messageToken.equals(ASYNC_JOB_PROCESSING_ACCEPTED);
	}

	public boolean isStarted() {
		return messageToken.equals(ASYNC_JOB_PROCESSING_STARTED);
	}

	public boolean isCompleted() {
		return messageToken.equals(ASYNC_JOB_PROCESSING_COMPLETED);
	}

	public boolean isRejected() {
		return messageToken.equals(ASYNC_JOB_PROCESSING_REJECTED);
	}

	/**
	 * Get optional user payload
	 */
	public Serializable getReturnPayload() {
		return returnPayload;
	}

	/**
	 * Set optional user payload
	 */
	public void setReturnPayload(Serializable returnPayload) {
		this.returnPayload = returnPayload;
	}
}
