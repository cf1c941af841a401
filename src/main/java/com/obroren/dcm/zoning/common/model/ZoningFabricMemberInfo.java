package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Class for describing each fabric member in management domain. This class
 * contains the IP Address of the switch and virtual fabric ID
 *
 */
public class ZoningFabricMemberInfo implements Serializable{

	private InetAddress switchIP;

	private int vfId;

	/**
	 * Either argument may be null. A null switchIP is handled by equals and hashCode.
	 */
	public ZoningFabricMemberInfo(InetAddress switchIP, int vfId) {
	    this.switchIP = switchIP;
	    this.vfId = vfId;
    }

	/**
	 * @return the switchIP
	 */
	public InetAddress getSwitchIP() {
		return switchIP;
	}

	/**
	 * @param switchIP
	 *            the switchIP to set
	 */
	public void setSwitchIP(InetAddress switchIP) {
		this.switchIP = switchIP;
	}

	/**
	 * @return the vfId
	 */
	public int getVfId() {
		return vfId;
	}

	/**
	 * @param vfId
	 *            the vfId to set
	 */
	public void setVfId(int vfId) {
		this.vfId = vfId;
	}

	/**
	 * Combines switchIP and vfId, the same two fields equals compares. Equal members therefore
	 * hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((switchIP == null) ? 0 : switchIP.hashCode());
		result = prime * result + vfId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass instance never equals this class.
		if (getClass() != obj.getClass())
			return false;
		ZoningFabricMemberInfo other = (ZoningFabricMemberInfo) obj;
		if (switchIP == null) {
			if (other.switchIP != null)
				return false;
		} else if (!switchIP.equals(other.switchIP))
			return false;
		if (vfId != other.vfId)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Only the switch address is printed. Two members that differ only in vfId print the same.
		return "<" + switchIP + ">";
	}

}
