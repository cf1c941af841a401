package com.obroren.dcm.common.util;

/**
 * A BladePort is a blade/port pair
 */
public class BladePortPair {

	// -----------------------
	// member variables
	// -----------------------

	/** The blade number */
	private int bladeNum;

	/** The port number */
	private int portNum;

	// -----------------------
	// constructors
	// -----------------------

	/**
	 * Creates a new blade port pair
	 * 
	 * @param bladeNum The blade number
	 * @param portNum The port number
	 */
	public BladePortPair(int bladeNum, int portNum) {
		// Both values are stored as given, with no range check.
		this.bladeNum = bladeNum;
		this.portNum = portNum;
	}

	// -----------------------
	// accessors
	// -----------------------

	/**
	 * @return The blade number
	 */
	public int getBladeNum() {
		return bladeNum;
	}

	/**
	 * @return The port number
	 */
	public int getPortNum() {
		return portNum;
	}

}
