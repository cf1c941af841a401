/*
 * Identifies a port by its integer ID and PortType, with an optional UUID carried alongside;
 * equality and hashing use only the ID and the type.
 */
package com.obroren.dcm.common.keys;

import com.obroren.dcm.common.PortType;

import java.io.Serializable;
import java.util.UUID;

public class PortKey implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer portID;
	private UUID guid;
	private PortType portType;

	/**
	 * The constructor leaves guid null until setGuid is called.
	 */
	public PortKey(Integer portID, PortType portType) {
		this.portID = portID;
		this.portType = portType;
	}

	/**
	 * @return the portID
	 */
	public Integer getPortID() {
		return portID;
	}

	/**
	 * @param portID
	 *            the portID to set
	 */
	public void setPortID(Integer portID) {
		this.portID = portID;
	}

	/**
	 * @return the portType
	 */
	public PortType getPortType() {
		return portType;
	}

	/**
	 * @param portType
	 *            the portType to set
	 */
	public void setPortType(PortType portType) {
		this.portType = portType;
	}

	/**
	 * @return the guid
	 */
	public UUID getGuid() {
		return guid;
	}

	/**
	 * @param guid
	 *            the guid to set
	 */
	public void setGuid(UUID guid) {
		this.guid = guid;
	}

	/**
	 * guid is left out here and in equals, so two keys with the same ID and type but different
	 * UUIDs are equal; toString still prints it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((portID == null) ? 0 : portID.hashCode());
		result = prime * result + ((portType == null) ? 0 : portType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because of the getClass comparison, an instance of a subclass never equals a plain
		// PortKey; portType is compared by reference with !=.
		if (getClass() != obj.getClass())
			return false;
		PortKey other = (PortKey) obj;
		if (portID == null) {
			if (other.portID != null)
				return false;
		} else if (!portID.equals(other.portID))
			return false;
		if (portType != other.portType)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PortKey [portID=" + portID + ", guid=" + guid + ", portType=" + portType + "]";
	}

}
