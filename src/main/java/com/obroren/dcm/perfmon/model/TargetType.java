/*
 * Lists the kinds of performance-monitoring target, each with a fixed short code. valueOf(int)
 * maps a numeric code back to its constant, and the is* checks group the constants by kind.
 */
package com.obroren.dcm.perfmon.model;

public enum TargetType {


	FOS_PRODUCT((short) 0), 
	
	FC_PORT((short) 1),
	GE_PORT((short) 2),
	TE_PORT((short) 3),
	FCIP_TUNNEL((short) 4),
	FCIP_CIRCUIT((short) 5),
	
	E_F_PORT_TRUNK((short) 6),
	
	FOS_DEVICE((short) 7),
	
	UNKNOWN((short) -1);


	TargetType(short code) {
		this.code = code;
	}

	short code;


	/**
	 * Scans every constant and compares codes. A code with no match, such as 8, returns null
	 * rather than UNKNOWN, while -1 returns UNKNOWN.
	 */
	public static TargetType valueOf(int v) {
		for (TargetType targetType : TargetType.values()) {
			if (targetType.getCode() == v) {
				return targetType;
			}
		}

		return null;
	}


	public short getCode() {
		return code;
	}


	public boolean isProductLevel() {
		return (this == FOS_PRODUCT);
	}


	public boolean isSanInterface() {
		return ((this == FC_PORT) || (this == TE_PORT) || (this == GE_PORT) ||
				(this == FCIP_TUNNEL) || (this == FCIP_CIRCUIT));
	}


	public boolean isFCIPTunnel() {
		return (this == FCIP_TUNNEL);
	}


	public boolean isFCIPCircuit() {
		return (this == FCIP_CIRCUIT);
	}

}
