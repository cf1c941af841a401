package com.obroren.dcm.common.util;

/**
 * Enumeration of Cluster Modes
 */
public enum ClusterMode {

	// -----------------------
	// enum constants
	// -----------------------

	/** Non-VCS mode */
	NON_VCS(-1),

	/** Standalone mode */
	STANDALONE(0),

	/** Cluster mode */
	CLUSTER(1);

	// -----------------------
	// member variables
	// -----------------------

	/** The constant value */
	private short value;

	// -----------------------
	// constructors
	// -----------------------

	/**
	 * Constructs a new cluster mode
	 * 
	 * @param val The value
	 */
	private ClusterMode(int val) {
		// Values are narrowed to short; all three fit, and getByValue compares against shorts.
		this.value = (short) val;
	}

	// -----------------------
	// static methods
	// -----------------------

	/**
	 * Gets the cluster mode with the given value
	 * 
	 * @param val The value to find
	 * @return The cluster mode or NON_VCS if not found
	 */
	public static ClusterMode getByValue(short val) {
		// Unmatched values fall back to NON_VCS, so callers cannot tell an unknown value from a
		// real -1.
		ClusterMode ret = NON_VCS;
		for (ClusterMode ctype : ClusterMode.values()) {
			if (ctype.getValue() == val) {
				ret = ctype;
				break;
			}
		}
		return ret;
	}

	// -----------------------
	// accessors
	// -----------------------

	/**
	 * @return The value
	 */
	public short getValue() {
		return this.value;
	}

}
