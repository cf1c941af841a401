/*
 * Checked exception raised by the cache lookups and createNewCache when the requested session or
 * key is missing or already present; every constructor passes its arguments straight to Exception.
 */
package com.obroren.dcm.perfmon.middleware.cache;

public class PerfmonIViewCacheException extends Exception{

	public PerfmonIViewCacheException() {
		super();
	}
	
	public PerfmonIViewCacheException(String message) {
		super(message);
	}

	public PerfmonIViewCacheException(Throwable cause) {
		super(cause);
	}

	public PerfmonIViewCacheException(String message, Throwable cause) {
		super(message, cause);
	}

	public PerfmonIViewCacheException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
