/*
 * Maps interface kinds to integer ids; getById scans values() in declaration order and falls back
 * to MAX.
 */
package com.obroren.dcm.perfmon.model;

public enum InterfaceType {
	GE(4), DCE_TEN_GE(6), FCIP_TUNNEL(8), DCE_L2_TRUNK(10), MGMT(12), DCE_L2_TRUNK_INT(14), FC_PORT(16), DCE_VALN(18), XFCIP_TUNNEL(20), MAX(33);

	private Integer id;
	
	private InterfaceType(Integer id) {
		this.id = id;
	}
	
	public Integer getId() {
		return id;
	}
	
	public static InterfaceType getById(Integer id) {
		// An unmatched id such as 7, or null, returns MAX.
		InterfaceType ret = MAX;
		for (InterfaceType iType : InterfaceType.values()) {
			if (iType.getId().equals(id)) {
				ret = iType;
				break;
			}
		}
		return ret;
	}
}
