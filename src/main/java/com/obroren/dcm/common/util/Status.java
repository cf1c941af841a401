package com.obroren.dcm.common.util;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Status", namespace = RESTConstants.TARGET_NAMESPACE_MODEL_V1)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(namespace = RESTConstants.TARGET_NAMESPACE_MODEL_V1, name = "Status")
@XmlEnum(String.class)

/**
* The Status is used for indicating status of interfaces, ports, etc.
* UNKNOWN indicates that the status is currently unknown
* MARGINAL indicates a marginal status for an object
* DOWN indicates that the status is currently not functioning/not operational.
* HEALTHY indicates that the status is currently functioning/operational.
* REACHABLE indicates that the device is reachable.
* UNREACHABLE indicates that the device is unreachable.
* PARTIALLY_REACHABLE indicates that the topology is partially reachable
* UNHEALTHY indicates that the status unhealthy.
* 
*/
public enum Status {
    /**
     * Arguments are display name, switch status code as a string, and severity. Declaration order
     * matches neither code nor severity, and valueOf(int) depends on it.
     */
    @XmlEnumValue("UNKNOWN")
    UNKNOWN("Unknown", "0", 3),
    
    @XmlEnumValue("MARGINAL")
    MARGINAL("Marginal", "2", 4),
    
    @XmlEnumValue("DOWN")
    DOWN("Critical", "3", 7),
    
    @XmlEnumValue("HEALTHY")
    HEALTHY("Healthy", "1", 1),
    
    @XmlEnumValue("REACHABLE")
    REACHABLE("Reachable", "5", 2),
    
    @XmlEnumValue("UNREACHABLE")
    UNREACHABLE("Not Reachable", "6", 6),
    
    @XmlEnumValue("PARTIALLY_REACHABLE")
    PARTIALLY_REACHABLE("Degraded Link", "4", 5),

	@XmlEnumValue("UNHEALTHY")
	UNHEALTHY("Unhealthy", "7", 8);

    /**
     * Severities 1 to 8 are all distinct, from HEALTHY 1 to UNHEALTHY 8.
     */
    private String operationalStatus;
    private String switchStatus;
    private int severity;

	/**
	 * Creates an instance of this enumeration for the given operationStatus.
	 * 
	 * @param operationStatus --
	 *            the given operationStatus for which a enumeration object needs
	 *            to be created.
	 */
	private Status(String operationStatus, String switchStatus, int severity) {
        this.operationalStatus = operationStatus;
        this.switchStatus = switchStatus;
        this.severity = severity;
    }
    
	/*
	 * Converts an integer ordinal value to the Status.
	 */
    public static Status valueOf(int ordinal) {
        for (Status category : Status.values()) {
            if (ordinal == category.ordinal()) {
                return category;
            }
        }
        return Status.UNKNOWN;
    }

	/*
	 * Gets the string value corresponding to the current Status.
	 */
    public String getName() {
        return operationalStatus;
    }

	/*
	 * Gets the integer equivalent of the string value corresponding to the
	 * current Status.
	 */
    public int getValue() {
        // Parses the switch code on every call, e.g. DOWN gives 3.
        return Integer.parseInt(switchStatus);
    }
    
    public int getSeverity() {
        return severity;
    }

	/**
	 * Gets the currISLOperationalStatus Status for the given operationalStatus
	 * status.
	 * 
	 * @param status --
	 *            The given operationalStatus status.
	 * @return The operationalStatus Status.
	 */
    public static Status getByOperationalStatus(String status) {
        // Case-insensitive match on the display name, e.g. "not reachable" gives UNREACHABLE. Null
        // or no match gives UNKNOWN.
        for (Status category : Status.values()) {
            if (category.operationalStatus.equalsIgnoreCase(status)) {
                return category;
            }
        }
        return Status.UNKNOWN;
    }
    
	/**
	 * Gets the currISLOperationalStatus Status for the given switch status.
	 * 
	 * @param status --
	 *            The given switch status.
	 * @return The operationalStatus Status.
	 */
    public static Status getBySwitchStatus(String status) {
        // Exact match apart from case, so "03" or " 3" fall back to UNKNOWN.
        for (Status category : Status.values()) {
            if (category.switchStatus.equalsIgnoreCase(status)) {
                return category;
            }
        }
        return Status.UNKNOWN;
    }
    
    /**
     * Higher severity wins, e.g. worse(MARGINAL, UNREACHABLE) is UNREACHABLE (4 vs 6). Severities
     * are distinct, so a tie only happens when both arguments are the same status. A null argument
     * throws NullPointerException.
     */
    public static Status worse(Status s1, Status s2) {
        int value1 = s1.getSeverity();
        int value2 = s2.getSeverity();
        if (value1 > value2) {
            return s1;
        }
        else if (value1 < value2) {
            return s2;
        }
        else return s1;
    }
}
