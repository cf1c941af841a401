package com.obroren.dcm.collection;

import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/**
 *
 * used for passing parameters to CollectionFramework singleton
 *
 */
public class CollectionFrameworkParameters {

	private static Logger log = LoggerFactory
			.getLogger(CollectionFrameworkParameters.class.getName());

	/**
	 * Defaults apply until the setters are called; no validation is done, so zero or negative
	 * values pass through unchanged.
	 */
	private long shortTickPeriod = CollectionConstants.DEFAULT_SHORT_TICKER_PERIOD;
	private long lockTimeOut = CollectionConstants.DEFAULT_COLLECTION_SOURCE_LOCK_TIMEOUT;
	private boolean profilingEnabled = false;

	/**
	 * enables profiling in all of the collection framework components. Used for
	 * testing
	 *
	 * @param value true if profiling needs to be enabled for testing
	 */
	public void enableProfiling(boolean value) {
		// Only stores the flag; it takes effect only if read before the framework components are
		// built.
		this.profilingEnabled = value;
	}

	/**
	 * returns the time out for how long a given collector can wait for the
	 * collection source to be locked
	 *
	 * @return the lockTimeOut
	 */
	public long getLockTimeOut() {
		return lockTimeOut;
	}

	/**
	 * returns the short tick period
	 *
	 * @return the shortTickPeriod
	 */
	public long getShortTickPeriod() {
		return shortTickPeriod;
	}

	/**
	 * returns true if profiling is enabled
	 *
	 * @return the profilingEnabled
	 */
	public boolean isProfilingEnabled() {
		return profilingEnabled;
	}


	/**
	 * Sets the collector wait time value to to acquire lock on a collection
	 * source. By default, any collector will waiting for
	 * <code>CollectionConstants.DEFAULT_COLLECTION_SOURCE_LOCK_TIMEOUT</code>
	 * time for acquiring the lock for a given collection source before aborting
	 * the current collection attempt. This value can be overwritten at the
	 * initialization phase by the application
	 *
	 * @param lockTimeOut the lockTimeOut to set
	 */
	public void setLockTimeOut(long lockTimeOut) {
		// The value is only stored; the unit and range are left to whoever reads it.
		this.lockTimeOut = lockTimeOut;
	}


	/**
	 * set the short tick time period. Note, if not set, the defaults in {@link CollectionConstants} will be used
	 *
	 * @param shortTickPeriod the shortTickPeriod to set
	 */
	public void setShortTickPeriod(long shortTickPeriod) {
		this.shortTickPeriod = shortTickPeriod;
	}

}
