package com.obroren.dcm.probe.model;

import com.obroren.dcm.domain.model.sw.SnmpCredentials;

import java.io.Serializable;
import java.util.Date;

/**
 * Discovered network device with its discovery related information.
 * 
 */
public class NetworkDevice implements Serializable {

	/**
	 * Instantiates a new network device.
	 *
	 * @param ipAddress the ip address
	 */
	public NetworkDevice(String ipAddress) {
		// The value is stored as the domain name; profile name and associated information stay
		// null.
		this(ipAddress, null, null);
	}

	/**
	 * Instantiates a new network device.
	 *
	 * @param ipAddress the ip address
	 * @param associatedInformation the associated information
	 */
	public NetworkDevice(String ipAddress, Object associatedInformation) {
		// The null must stay cast-free here, since a bare null second argument would make this
		// call ambiguous with the String overload.
		this(ipAddress, null, associatedInformation);
	}

	/**
	 * Instantiates a new network device.
	 *
	 * @param ipAddress the ip address
	 * @param discoveryProfileName the discovery profile name
	 */
	public NetworkDevice(String ipAddress, String discoveryProfileName) {
		this(ipAddress, discoveryProfileName, null);
	}

	/**
	 * Instantiates a new network device.
	 *
	 * @param domainName the domain name
	 * @param discoveryProfileName the discovery profile name
	 * @param associatedInformation the associated information
	 */
	public NetworkDevice(String domainName, String discoveryProfileName, Object associatedInformation) {
		// Every constructor ends here, so the defaults below apply to all instances: type UNKNOWN,
		// not a VDX device, no retry.
		this.domainName = domainName;
		this.discoveryProfileName = discoveryProfileName;
		this.associatedInformation = associatedInformation;
		this.type = DeviceTypeConstants.DeviceType.UNKNOWN;
		vdxDevice = false;
		shouldRetry = false;
	}

	/**
	 * Checks if the device should be retried.
	 *
	 * @return true, if the device should be retried
	 */
	public boolean isShouldRetry() {
		return shouldRetry;
	}

	/**
	 * Sets the should retry.
	 *
	 * @param shouldRetry the new should retry
	 */
	public void setShouldRetry(boolean shouldRetry) {
		this.shouldRetry = shouldRetry;
	}

	/**
	 * Gets the domain name.
	 *
	 * @return the domain name
	 */
	public String getDomainName() {
		return domainName;
	}

	/**
	 * Sets the domain name.
	 *
	 * @param domainName the new domain name
	 */
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	/**
	 * Gets the discovery profile name.
	 *
	 * @return the discovery profile name
	 */
	public String getDiscoveryProfileName() {
		return discoveryProfileName;
	}

	/**
	 * Sets the discovery profile name.
	 *
	 * @param discoveryProfileName the new discovery profile name
	 */
	public void setDiscoveryProfileName(String discoveryProfileName) {
		this.discoveryProfileName = discoveryProfileName;
	}

	/**
	 * Gets the associated information.
	 *
	 * @return the associated information
	 */
	public Object getAssociatedInformation() {
		return associatedInformation;
	}

	/**
	 * Sets the associated information.
	 *
	 * @param associatedInformation the new associated information
	 */
	public void setAssociatedInformation(Object associatedInformation) {
		this.associatedInformation = associatedInformation;
	}

	/**
	 * To string.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer();
		buff.append("(");
		// A null field prints as "null" in its slot, so the output always has five comma-separated
		// parts inside the parentheses.
		buff.append(domainName).append(COMMA).append(discoveryProfileName).append(COMMA).append(associatedInformation);
		buff.append(COMMA).append(type).append(COMMA).append(sysObjectID).append(")");
		return buff.toString();
	}

	/**
	 * Checks if is san discovery.
	 *
	 * @return true, if is san discovery
	 */
	public boolean isSanDiscovery() {
		return sanDiscovery;
	}

	/**
	 * Sets the san discovery.
	 *
	 * @param sanDiscovery the new san discovery
	 */
	public void setSanDiscovery(boolean sanDiscovery) {
		this.sanDiscovery = sanDiscovery;
	}

	/**
	 * Gets the sys object id.
	 *
	 * @return the sys object id
	 */
	public String getSysObjectID() {
		return sysObjectID;
	}

	/**
	 * Sets the sys object id.
	 *
	 * @param sysObjectID the new sys object id
	 */
	public void setSysObjectID(String sysObjectID) {
		this.sysObjectID = sysObjectID;
	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public DeviceTypeConstants.DeviceType getType() {
		return type;
	}

	/**
	 * Sets the type.
	 *
	 * @param type the new type
	 */
	public void setType(DeviceTypeConstants.DeviceType type) {
		this.type = type;
	}

	/**
	 * Hash code.
	 *
	 * @return the int
	 */
	@Override
	public int hashCode() {
		// Only associatedInformation, discoveryProfileName, domainName, sanDiscovery, sysObjectID
		// and type take part; credentials, ping and SNMP responses, start time, vdxDevice and
		// shouldRetry do not, and equals must use the same set.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((associatedInformation == null) ? 0 : associatedInformation.hashCode());
		result = prime * result + ((discoveryProfileName == null) ? 0 : discoveryProfileName.hashCode());
		result = prime * result + ((domainName == null) ? 0 : domainName.hashCode());
		// The two distinct primes keep true and false apart in the hash.
		result = prime * result + (sanDiscovery ? 1231 : 1237);
		result = prime * result + ((sysObjectID == null) ? 0 : sysObjectID.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	/**
	 * Equals.
	 *
	 * @param obj the obj
	 * @return true, if successful
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// instanceof lets a subclass instance compare equal to a NetworkDevice with the same
		// fields.
		if (!(obj instanceof NetworkDevice)) {
			return false;
		}

		NetworkDevice other = (NetworkDevice) obj;
		// Each field is compared null-safely, so two devices with all six fields null are equal.
		if (associatedInformation == null) {
			if (other.associatedInformation != null) {
				return false;
			}
		} else if (!associatedInformation.equals(other.associatedInformation)) {
			return false;
		}

		if (discoveryProfileName == null) {
			if (other.discoveryProfileName != null) {
				return false;
			}
		} else if (!discoveryProfileName.equals(other.discoveryProfileName)) {
			return false;
		}

		if (domainName == null) {
			if (other.domainName != null) {
				return false;
			}
		} else if (!domainName.equals(other.domainName)) {
			return false;
		}

		if (sanDiscovery != other.sanDiscovery) {
			return false;
		}

		if (sysObjectID == null) {
			if (other.sysObjectID != null) {
				return false;
			}
		} else if (!sysObjectID.equals(other.sysObjectID)) {
			return false;
		}

		if (type == null) {
			if (other.type != null) {
				return false;
			}
		} else if (!type.equals(other.type)) {
			return false;
		}

		return true;
	}

	/**
	 * Gets the snmp credentials.
	 *
	 * @return the snmp credentials
	 */
	public SnmpCredentials getSnmpCredentials() {
		return snmpCredentials;
	}

	/**
	 * Sets the snmp credentials.
	 *
	 * @param snmpCredentials the new snmp credentials
	 */
	public void setSnmpCredentials(SnmpCredentials snmpCredentials) {
		this.snmpCredentials = snmpCredentials;
	}

	/**
	 * Sets the ping response.
	 *
	 * @param login the new ping response
	 */
	public void setPingResponse(boolean login) {
		// The parameter name aside, this records whether the device answered a ping.
		this.pingResponse = login;
	}

	/**
	 * Checks if is ping response.
	 *
	 * @return true, if is ping response
	 */
	public boolean isPingResponse() {
		return pingResponse;
	}

	/**
	 * Sets the snmp response.
	 *
	 * @param snmp the new snmp response
	 */
	public void setSnmpResponse(boolean snmp) {
		this.snmpResponse = snmp;
	}

	/**
	 * Checks if is snmp response.
	 *
	 * @return true, if is snmp response
	 */
	public boolean isSnmpResponse() {
		return snmpResponse;
	}

	/**
	 * Sets the discovery profile start time.
	 *
	 * @param discoveryProfileStartTimeAPI the new discovery profile start time
	 */
	public void setDiscoveryProfileStartTime(Date discoveryProfileStartTimeAPI) {
		// The Date is stored as given, so later changes to that object show through here.
		this.discoveryProfileStartTime = discoveryProfileStartTimeAPI;
	}

	/**
	 * Gets the discovery profile start time.
	 *
	 * @return the discovery profile start time
	 */
	public Date getDiscoveryProfileStartTime() {
		return discoveryProfileStartTime;
	}

	/**
	 * Checks if is vdx device.
	 *
	 * @return the vdxDevice
	 */
	public boolean isVdxDevice() {
		return vdxDevice;
	}

	/**
	 * Sets the vdx device.
	 *
	 * @param vdxDevice the vdxDevice to set
	 */
	public void setVdxDevice(boolean vdxDevice) {
		this.vdxDevice = vdxDevice;
	}

	private static final String COMMA = ",";
	
	/**
	 * Changing this breaks reading of previously serialized devices.
	 */
	private static final long serialVersionUID = 1L;
	private SnmpCredentials snmpCredentials;
	private boolean sanDiscovery;
	private String domainName;
	private String discoveryProfileName;
	private String sysObjectID;
	private DeviceTypeConstants.DeviceType type;
	private Object associatedInformation;
	private boolean pingResponse;
	private boolean snmpResponse;
	private Date discoveryProfileStartTime;
	private boolean vdxDevice;
	private boolean shouldRetry;

}
