/*
 * Holds one received trap: a server timestamp, the list of snmp4j VariableBinding objects, the
 * sender's IP address as a String and a UUID. Its toString adds each binding's syntax so that logs
 * show value types beside the values.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.snmp4j.smi.VariableBinding;

public class SnmpRawTrap implements Serializable {

    private static final long serialVersionUID = 1L;

    private long serverTimeStamp;

    /**
     * The bounded wildcard accepts a list of any VariableBinding subtype; the setter stores the
     * caller's list by reference.
     */
    private List<? extends VariableBinding> snmpVarbindsList;
    private String sourceIpAddress;
    private UUID uuid;

    public long getServerTimeStamp() {
        return serverTimeStamp;
    }

    public void setServerTimeStamp(long serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public List<? extends VariableBinding> getSnmpVarbindsList() {
        return snmpVarbindsList;
    }

    public void setSnmpVarbindsList(List<? extends VariableBinding> snmpVarbindsList) {
        this.snmpVarbindsList = snmpVarbindsList;
    }

    public String getSourceIpAddress() {
        return sourceIpAddress;
    }

    public void setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Stays null when the list is null, so the output then shows "syntaxList=null"; an empty
        // list gives "[]".
        String syntaxList = null;
        if (snmpVarbindsList != null) {
            // Maps each binding to its getSyntax value in list order, so the n-th entry belongs to
            // the n-th binding.
            syntaxList = snmpVarbindsList.stream().map(VariableBinding::getSyntax).collect(Collectors.toList())
                    .toString();
        }
        return "SnmpRawTrap [serverTimeStamp=" + serverTimeStamp + ", snmpVarbindsList=" + snmpVarbindsList
                + ", syntaxList=" + syntaxList + ", sourceIpAddress=" + sourceIpAddress + ", uuid=" + uuid + "]";
    }

}
