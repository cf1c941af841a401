/*
 * Pairs an OID string with its variable value as one SNMP notification parameter; both are plain
 * strings and neither is checked for format.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;

/**
 * This value object represents an SNMP notification parameter.
 */
public class SnmpVariableBinding implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Upper-case field name; its accessors are getOID and setOID.
     */
    private String OID;
    private String variable;

    public SnmpVariableBinding(String oid, String variable) {
        OID = oid;
        this.variable = variable;
    }

    /**
     * Leaves both OID and variable null until the setters fill them.
     */
    public SnmpVariableBinding() {
        // default
    }

    public String getOID() {
        return OID;
    }

    public void setOID(String oID) {
        OID = oID;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }
    
    @Override
    public String toString() {
        return "SnmpVariableBinding [OID=" + OID + ", variable=" + variable
                + "]";
    }
}
