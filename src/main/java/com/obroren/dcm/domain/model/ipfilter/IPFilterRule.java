/*
 * Captures one IP filter rule read from a switch: rule number, source IP, protocol, permission, a
 * destination service and destination ports. All are written through setters only.
 */
package com.obroren.dcm.domain.model.ipfilter;

import java.io.Serializable;
import com.obroren.dcm.domain.NameValue;
import java.util.List;

/**
 * IP filter data read from a switch.
 */
public class IPFilterRule implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * destService is a single NameValue, while destinationPort is a list. setDestinationPort keeps
     * the caller's list reference without copying it.
     */
    private NameValue destService;
    private List<NameValue> destinationPort;
    private String ipFilterRulePermission;
    private String ipFilterRuleProtocol;
    /**
     * A primitive int, so an unset rule number reads as 0 rather than null.
     */
    private int ruleNumber;
    private String sourceIP;

    public void setDestService(NameValue destService) {
        this.destService = destService;
    }

    public void setDestinationPort(List<NameValue> destinationPort) {
        this.destinationPort = destinationPort;
    }

    public void setIpFilterRulePermission(String ipFilterRulePermission) {
        this.ipFilterRulePermission = ipFilterRulePermission;
    }

    public void setIpFilterRuleProtocol(String ipFilterRuleProtocol) {
        this.ipFilterRuleProtocol = ipFilterRuleProtocol;
    }

    public void setRuleNumber(int ruleNumber) {
        this.ruleNumber = ruleNumber;
    }

    public void setSourceIP(String sourceIP) {
        this.sourceIP = sourceIP;
    }
}
