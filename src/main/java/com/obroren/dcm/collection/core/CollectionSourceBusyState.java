/*
 * Holds a busy flag and a busy start time for a source as two independent fields. Setting the flag
 * leaves the start time unchanged. A new instance starts not busy at time zero.
 */
package com.obroren.dcm.collection.core;

import java.io.Serializable;

import org.apache.ignite.cache.query.annotations.QuerySqlField;

public class CollectionSourceBusyState implements  Serializable {
	private static final long serialVersionUID = 1L;

	@QuerySqlField
	private boolean busyState;
	@QuerySqlField
	private long busyStartTime;

	public boolean getBusyState() {
		return busyState;
	}

	public void setBusyState(boolean busyState) {
		this.busyState = busyState;
	}

	public long getBusyStartTime() {
		return busyStartTime;
	}

	public void setBusyStartTime(long busyStartTime) {
		this.busyStartTime = busyStartTime;
	}

	@Override
	public String toString() {
		return "Busy: " + busyState + " from: " + busyStartTime;
	}
}
