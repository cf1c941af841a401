package com.obroren.dcm.fault.shared.model;

/**
 * Tunnel end, whether it is the source or the destination.
 */
public enum TunnelEnd {
	/**
	 * No explicit values, so code relying on ordinal order breaks if these two are reordered.
	 */
	SOURCE,
	DESTINATION;
}
