/*
 * Pairs a raw trap with an EventDetails object so both travel as one Serializable unit. Either may
 * be null, and toString prints each through its own toString.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;

public class SnmpRawTrapWrapper implements Serializable {
    private static final long serialVersionUID = 1L;

    private SnmpRawTrap snmpRawTrap;
    private EventDetails applicationEvent;

    public SnmpRawTrap getSnmpRawTrap() {
        return snmpRawTrap;
    }

    public void setSnmpRawTrap(SnmpRawTrap snmpRawTrap) {
        this.snmpRawTrap = snmpRawTrap;
    }

    public EventDetails getApplicationEvent() {
        return applicationEvent;
    }

    public void setApplicationEvent(EventDetails applicationEvent) {
        this.applicationEvent = applicationEvent;
    }

    @Override
    public String toString() {
        return "SnmpRawTrapWrapper [snmpRawTrap=" + snmpRawTrap + ", applicationEvent=" + applicationEvent + "]";
    }

}
