/*
 * Checked exception signalling that performance monitoring metadata could not be loaded; each
 * constructor passes its arguments straight to Exception.
 */
package com.obroren.dcm.perfmon.common.exception;

public class FailedToLoadPerfmonMetadataException extends Exception {
	public FailedToLoadPerfmonMetadataException() {
	}

	public FailedToLoadPerfmonMetadataException(String message) {
		super(message);
	}

	public FailedToLoadPerfmonMetadataException(Throwable cause) {
		super(cause);
	}

	public FailedToLoadPerfmonMetadataException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Lets callers turn off suppression or a writable stack trace.
	 */
	public FailedToLoadPerfmonMetadataException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
}
