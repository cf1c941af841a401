/*
 * Groups the access-control policies read from one switch: two lists, of DCC and FCS policies,
 * plus one firewall policy and one SCC policy. Each field stays null until its setter runs. The
 * setters keep the list or object passed in by reference, not a copy, so later changes by the
 * caller show here.
 */
package com.obroren.dcm.domain.model.acl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Access-control policy data read from a switch.
 */
public class ACLPolicies implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArrayList<DCCPolicy> dccPolicyList;
    private ArrayList<FCSPolicy> fcsPolicy;
    private FWPolicy fwPolicy;
    private SCCPolicy sccPolicy;

    public void setDccPolicyList(ArrayList<DCCPolicy> dccPolicyList) {
        this.dccPolicyList = dccPolicyList;
    }

    public void setFcsPolicy(ArrayList<FCSPolicy> fcsPolicy) {
        this.fcsPolicy = fcsPolicy;
    }

    public void setFwPolicy(FWPolicy fwPolicy) {
        this.fwPolicy = fwPolicy;
    }

    public void setSccPolicy(SCCPolicy sccPolicy) {
        this.sccPolicy = sccPolicy;
    }
}
